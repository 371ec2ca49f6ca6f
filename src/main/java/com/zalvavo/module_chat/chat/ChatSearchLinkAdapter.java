/*
 * Lists link search results grouped under titles. Each outer row is one Data group, drawn as a
 * nested SwipeRecyclerView with a title header and a ChatSearchLinkChildAdapter for its entries.
 * It follows the same layout as the file adapter, but it takes its own Data type and forwards no
 * click listener. Only the list and the search term are pushed to the child on bind.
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class ChatSearchLinkAdapter extends RecyclerView.Adapter<ChatSearchLinkAdapter.ViewHolder> {
    private List<Data> datas;
    private Context context;
    private String search;
    /**
     * One group: the header title and its child rows. The fields are package-private, so only code
     * in this package can fill them.
     */
    public static class Data {
        String title;
        List<ChatSearchLinkChildAdapter.Data> childDatas;
    }

    public ChatSearchLinkAdapter(Context context) {
        this.context = context;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        SwipeRecyclerView rv_child;
        LinearLayoutManager lm;
        ChatSearchLinkChildAdapter adapter;
        View view;
        TextView tv_title;

        /**
         * The child list, adapter and header are made once per holder and reused when the holder
         * is recycled.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rv_child = itemView.findViewById(R.id.rv_child);
            lm = new LinearLayoutManager(context);
            rv_child.setLayoutManager(lm);
            rv_child.setHasFixedSize(true);
            rv_child.setNestedScrollingEnabled(false);
            adapter = new ChatSearchLinkChildAdapter(context);
            // The header is inflated without a parent and attached to the child list, so the title
            // scrolls with its entries.
            view = LayoutInflater.from(context).inflate(R.layout.chat_header_search_link, null, false);
            tv_title = view.findViewById(R.id.tv_title);
            rv_child.addHeaderView(view);
            rv_child.setAdapter(adapter);
        }

    }

    /**
     * Stored by reference without notifying; refresh the adapter after calling.
     */
    public void setDatas(List<Data> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public ChatSearchLinkAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_adapter_search_link, parent, false);
        return new ChatSearchLinkAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatSearchLinkAdapter.ViewHolder holder, int position) {
        // Index comes from the position argument, which is the adapter position being bound.
        Data data = datas.get(position);
        holder.tv_title.setText(data.title);
        // Each bind swaps in this group's rows and search term and redraws the child fully,
        // because a recycled holder still holds the previous group.
        holder.adapter.setDatas(data.childDatas);
        holder.adapter.setSearch(search);
        holder.adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Takes effect for a row only when that row is next bound.
     */
    public void setSearch(String search) {
        this.search = search;
    }
}
