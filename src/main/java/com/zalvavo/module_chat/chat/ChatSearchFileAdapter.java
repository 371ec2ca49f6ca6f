/*
 * Lists file search results grouped by date. Each outer row is one DateMessage, drawn as a nested
 * SwipeRecyclerView whose header carries the date and whose items are that date's messages,
 * rendered through ChatSearchFileChildAdapter. The search term and the child click listener are
 * stored here and pushed into each child adapter when its row is bound, so changes reach a row
 * only on its next bind.
 */
package com.zalvavo.module_chat.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.chat.model.DateMessage;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class ChatSearchFileAdapter extends RecyclerView.Adapter<ChatSearchFileAdapter.ViewHolder> {
    private List<DateMessage> datas;
    private Context context;
    private String search;
    public static class Data {
        String title;
        List<ChatSearchFileChildAdapter.Data> childDatas;
    }

    public ChatSearchFileAdapter(Context context) {
        this.context = context;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        SwipeRecyclerView rv_child;
        LinearLayoutManager lm;
        ChatSearchFileChildAdapter adapter;
        View view;
        TextView tv_title;

        /**
         * Each holder builds its own child list, adapter and header once; recycling reuses them
         * and only rebinds the data.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rv_child = itemView.findViewById(R.id.rv_child);
            lm = new LinearLayoutManager(context);
            rv_child.setLayoutManager(lm);
            rv_child.setHasFixedSize(true);
            // Nested scrolling is turned off for the inner list, which sits inside the outer list.
            rv_child.setNestedScrollingEnabled(false);
            adapter = new ChatSearchFileChildAdapter(context);
            // Inflated with no parent, then added as the child list's header, so the date title
            // scrolls with that date's items.
            view = LayoutInflater.from(context).inflate(R.layout.chat_header_search_file, null, false);
            tv_title = view.findViewById(R.id.tv_title);
            rv_child.addHeaderView(view);
            rv_child.setAdapter(adapter);
        }

    }

    /**
     * Kept by reference with no notify; the caller must refresh the adapter after setting it.
     */
    public void setDatas(List<DateMessage> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public ChatSearchFileAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_adapter_search_file, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatSearchFileAdapter.ViewHolder holder, int position) {
        DateMessage data = datas.get(position);
        holder.tv_title.setText(data.getDate());
        // Every bind replaces the child's list, listener and search term and then redraws it
        // fully, because a recycled holder may still show another date's files.
        holder.adapter.setDatas(data.getUiMessageList());
        holder.adapter.setOnChildItemClickLinstener(onChildItemClickLinstener);
        holder.adapter.setSearch(search);
        holder.adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Read only at bind time; call a notify method so that visible rows pick up a new term.
     */
    public void setSearch(String search) {
        this.search = search;
    }

    private ChatSearchFileChildAdapter.OnChildItemClickLinstener onChildItemClickLinstener;

    public void setOnChildItemClickLinstener(ChatSearchFileChildAdapter.OnChildItemClickLinstener onChildItemClickLinstener) {
        this.onChildItemClickLinstener = onChildItemClickLinstener;
    }
}
