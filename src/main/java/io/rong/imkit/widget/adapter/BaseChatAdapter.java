/*
 * An abstract RecyclerView adapter holding its own copy of the item list. The item count comes
 * from that list, while holder creation and view type come from subclass hooks. The listener and
 * the selected time are stored for subclasses to use.
 */
package io.rong.imkit.widget.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天列表适配器基类：持有数据的一份拷贝（子类用新旧两份做差量刷新）和条目控件的监听
 */
public abstract class BaseChatAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Replaced as a whole by setDataCollection.
     */
    protected List<T> mDataList = new ArrayList<>();
    protected IViewProviderListener<T> mListener;
    /**
     * 定位到的消息时间（如从搜索结果进入），0 表示没有
     */
    protected long mSelectTime;

    public BaseChatAdapter() {
    }

    public BaseChatAdapter(IViewProviderListener<T> listener) {
        mListener = listener;
    }

    /**
     * Called for every holder the RecyclerView creates.
     */
    protected abstract ViewHolder onCreateMessageViewHolder(ViewGroup parent, int viewType);

    /**
     * The default gives every row view type 0.
     */
    protected int getMessageType(int position) {
        return 0;
    }

    public void setDataCollection(List<T> data) {
        // The list is copied, so later changes to the caller's list do not reach the adapter; null
        // gives an empty list.
        mDataList = data == null ? new ArrayList<T>() : new ArrayList<>(data);
    }

    public void setSelecTime(long selectTime) {
        mSelectTime = selectTime;
    }

    /**
     * 列表头部不另加条目
     */
    public int getHeadersCount() {
        return 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateMessageViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return getMessageType(position);
    }

    @Override
    public int getItemCount() {
        // No header rows are added to the count, in line with getHeadersCount returning 0.
        return mDataList.size();
    }
}
