/*
 * Shows picture and video search results grouped by date. Each outer row holds a date title above
 * a nested four-column grid of that date's messages. setDatas takes DateMessage groups. Each bind
 * hands the group's UiMessage list to the row's own ChatSearchPicVideoChildAdapter and installs a
 * click handler on it. Tapping an image opens Rong's picture pager, with the message and the
 * tapped view's position for the transition. Tapping a sight message sends an implicit VIEW intent
 * to a player, addressed by a custom-scheme URI and limited to this app's package.
 */
package com.zalvavo.module_chat.chat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.chat.model.DateMessage;
import com.zalvavo.module_comm.transition.TransitionUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.rong.imkit.activity.PicturePagerActivity;
import io.rong.imkit.model.UiMessage;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;

import java.util.List;

public class ChatSearchPicVideoAdapter extends RecyclerView.Adapter<ChatSearchPicVideoAdapter.ViewHolder> {

    private Context context;
    private List<DateMessage> datas;
    private ChatSearchPicVideoChildAdapter.onChildItemClickListener onChildItemClickListener;

    public ChatSearchPicVideoAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<DateMessage> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_adapter_search_pic_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The row is chosen with holder.getLayoutPosition() rather than the position argument. The
        // value picks this row's DateMessage group.
        DateMessage dateMessage = datas.get(holder.getLayoutPosition());
        holder.tv_title.setText(dateMessage.getDate());
        holder.adapter.setDatas(dateMessage.getUiMessageList());
        // A fresh listener is installed on each bind, replacing the one from the holder's previous
        // group. The child adapter calls it with the message and the thumbnail view that was
        // tapped.
        holder.adapter.setOnChildItemClickListener(new ChatSearchPicVideoChildAdapter.onChildItemClickListener() {
            @Override
            public void onChildItemClick(UiMessage uiMessage, View v) {
                if (uiMessage.getContent() instanceof ImageMessage) {
                    Intent intent = new Intent(context, PicturePagerActivity.class);
                    intent.putExtra("message", uiMessage.getMessage());
                    // The source view's parameters let the pager animate from the tapped
                    // thumbnail. "sort" is passed to the pager as 1.
                    intent.putExtra("animBean", TransitionUtils.getSourceViewParam(v));
                    intent.putExtra("sort", 1);
                    context.startActivity(intent);
                } else if (uiMessage.getContent() instanceof SightMessage) {
                    SightMessage sightMessage = (SightMessage) uiMessage.getContent();
                    // Open the in-app sight player through its deep link
                    Uri.Builder builder = new Uri.Builder();
                    String path = builder.scheme("cscec").authority(context.getPackageName()).appendPath("sight").appendPath("player").build().toString();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
                    // Setting the package means the implicit intent resolves only to activities in
                    // this app.
                    intent.setPackage(context.getPackageName());
                    intent.putExtra("SightMessage", sightMessage);
                    intent.putExtra("Message", uiMessage.getMessage());
                    intent.putExtra("Progress", uiMessage.getProgress());
                    context.startActivity(intent);
                }
            }
        });
        // A full refresh of the child grid is needed, because the child's setDatas only swaps the
        // list reference.
        holder.adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * The nested grid, its layout manager, its adapter and its date header are built once for each
     * inflated row and kept as the row is recycled. Only the data and the listener change in
     * onBindViewHolder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        SwipeRecyclerView rv_child;
        GridLayoutManager gm;
        ChatSearchPicVideoChildAdapter adapter;
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rv_child = itemView.findViewById(R.id.rv_child);
            // With four columns, a date group of 10 items fills three grid lines (4 + 4 + 2) under
            // its header.
            gm = new GridLayoutManager(context, 4);
            rv_child.setLayoutManager(gm);
            rv_child.setHasFixedSize(true);
            // Nested scrolling is off, so the inner grid does not take scroll gestures meant for
            // the outer list.
            rv_child.setNestedScrollingEnabled(false);
            adapter = new ChatSearchPicVideoChildAdapter(context);
            // The date title is shown as a header of the child grid
            view = LayoutInflater.from(context).inflate(R.layout.chat_header_search_pic_video, null, false);
            tv_title = view.findViewById(R.id.tv_title);
            // SwipeRecyclerView shows header views ahead of the adapter's items, so the date sits
            // at the top of each group's grid.
            rv_child.addHeaderView(view);
            rv_child.setAdapter(adapter);
        }
    }


    public static class Data {
        String title;
        List<ChatSearchPicVideoChildAdapter.Data> childDatas;
    }

    public void setOnChildItemClickListener(ChatSearchPicVideoChildAdapter.onChildItemClickListener onChildItemClickListener) {
        this.onChildItemClickListener = onChildItemClickListener;
    }
}
