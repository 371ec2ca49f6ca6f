/*
 * Binds link-message search results into rows that show the sender's avatar and name, the link
 * title, the link text and a formatted time. The owner passes rows through setDatas and the
 * current query through setSearch. Neither call refreshes the list, so a notify call on the
 * adapter must follow before the change shows. When a query is set, the title goes through a
 * shared helper, with the app's main color, so that matches are marked.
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
import com.zalvavo.module_lib.image.ImageEngine;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.utils.RongDateUtils;

import java.util.List;

public class ChatSearchLinkChildAdapter extends RecyclerView.Adapter<ChatSearchLinkChildAdapter.ViewHolder> {
    private List<Data> datas;
    private Context context;
    private String search;

    public ChatSearchLinkChildAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_adapter_link_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Rows are read by bind position. getItemCount reports a null list as empty, so binding
        // only starts once setDatas has supplied rows.
        Data data = datas.get(position);
        // Highlight the search keyword in the title when one is set
        if (TextUtils.isEmpty(search))
            holder.tv_title.setText(data.linkTitle);
        else
            holder.tv_title.setText(CommUtils.matcherSearchText(context.getResources().getColor(R.color.main_color), data.linkTitle, search));
        holder.tv_link.setText(data.link);
        // The raw time value goes to Rong's date helper, which formats it in the same style as the
        // conversation list.
        String conversationListFormatDate = RongDateUtils.getConversationListFormatDate(data.time, context);
        holder.tv_time.setText(conversationListFormatDate);
        holder.tv_user_name.setText(data.userName);
        // The avatar is loaded again on every bind, so a recycled holder shows this row's sender
        // and not the previous one.
        ImageEngine.getInstance().loadImage(context, data.headUrl, holder.civ_head);
    }

    @Override
    public int getItemCount() {
        // A null list, as before setDatas is called, counts as zero items rather than failing.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView civ_head;
        ConstraintLayout csl_link;
        TextView tv_user_name;
        TextView tv_title;
        ImageView iv_icon;
        TextView tv_link;
        TextView tv_time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            civ_head = itemView.findViewById(R.id.civ_head);
            csl_link = itemView.findViewById(R.id.csl_link);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_link = itemView.findViewById(R.id.tv_link);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
    public void setDatas(List<Data> datas) {
        this.datas = datas;
    }

    /**
     * A null or empty query turns off highlighting, because onBindViewHolder checks it with
     * TextUtils.isEmpty.
     */
    public void setSearch(String search) {
        this.search = search;
    }

    /**
     * Its fields are package-private, so only code in this package can fill them. onBindViewHolder
     * reads linkTitle, link, time, userName and headUrl.
     */
    public static class Data {
        String url;
        String linkTitle;
        String link;
        String headUrl;
        String userName;
        long time;
        String linkimg;
    }
}
