/*
 * Renders one date's file messages as rows with an icon, name, size, sender and time, optionally
 * passing the file name through search-term matching. The parent adapter supplies the list, the
 * search term and the click listener before each notifyDataSetChanged. A tap hands the row's
 * UiMessage to OnChildItemClickLinstener.
 */
package com.zalvavo.module_chat.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_comm.utils.CommUtils;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.FileTypeUtils;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.message.FileMessage;

import java.util.List;

public class ChatSearchFileChildAdapter extends RecyclerView.Adapter<ChatSearchFileChildAdapter.ViewHolder> {
    public static class Data {
        String url;
        String fileName;
        String fileType;
        String fileFromUser;
        String fileSize;
        long time;
    }

    /**
     * Receives the full UiMessage of the tapped row, so the caller can reach the message and its
     * sent time.
     */
    public interface OnChildItemClickLinstener {
        void onChildClick(UiMessage uiMessage);
    }

    private List<UiMessage> datas;
    private Context context;
    /**
     * Null or empty means the plain file name is shown.
     */
    private String search;

    public ChatSearchFileChildAdapter(Context context) {
        this.context = context;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout csl_parent;

        ImageView iv_file;

        TextView tv_file_name;

        TextView tv_file_size;

        TextView tv_user_name;

        TextView tv_time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            csl_parent = itemView.findViewById(R.id.csl_parent);
            iv_file = itemView.findViewById(R.id.iv_file);
            tv_file_name = itemView.findViewById(R.id.tv_file_name);
            tv_file_size = itemView.findViewById(R.id.tv_file_size);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            tv_time = itemView.findViewById(R.id.tv_time);
        }

    }

    @NonNull
    @Override
    public ChatSearchFileChildAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_adapter_file_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatSearchFileChildAdapter.ViewHolder holder, int position) {
        UiMessage data = datas.get(position);
        // Every item must carry a FileMessage; any other content type throws ClassCastException
        // here.
        FileMessage content = (FileMessage) data.getContent();
        // With a term, main_color, the name and the term go to CommUtils.matcherSearchText and its
        // result is shown; with no term, the raw name is shown.
        if(TextUtils.isEmpty(search)){
            holder.tv_file_name.setText(content.getName());
        }else{
            holder.tv_file_name.setText(CommUtils.matcherSearchText(context.getResources().getColor(R.color.main_color), content.getName(), search));
        }
        // FileTypeUtils picks the icon from the file name alone.
        holder.iv_file.setImageResource(FileTypeUtils.fileTypeImageId(context, content.getName()));
        // FileTypeUtils turns the raw size from the message into display text.
        holder.tv_file_size.setText(FileTypeUtils.formatFileSize(content.getSize()));
        // The time is the message's sent time, in the same format the conversation list uses.
        String formatDate = RongDateUtils.getConversationListFormatDate(data.getSentTime(), context);
        holder.tv_time.setText(formatDate);
        // getUserInfo must be non-null for every item, or this line throws.
        holder.tv_user_name.setText(data.getUserInfo().getName());
        // The lambda captures this bind's UiMessage, and each rebind sets a new listener, so a
        // recycled row reports the item it shows now.
        holder.csl_parent.setOnClickListener(v -> {
            if(onChildItemClickLinstener!=null)onChildItemClickLinstener.onChildClick(data);
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public void setDatas(List<UiMessage> datas) {
        this.datas = datas;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    /**
     * Optional; taps are ignored while it is null.
     */
    private OnChildItemClickLinstener onChildItemClickLinstener;

    public void setOnChildItemClickLinstener(OnChildItemClickLinstener onChildItemClickLinstener) {
        this.onChildItemClickLinstener = onChildItemClickLinstener;
    }
}
