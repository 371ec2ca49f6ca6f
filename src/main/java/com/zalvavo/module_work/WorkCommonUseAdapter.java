/*
 * Shows a list of app tiles followed by one fixed add entry at the end, with each app tile
 * carrying an optional message badge. Clicks on app tiles report their position to the listener,
 * and a click on the add entry calls onItemEdit instead. refreshMessageCount redraws tiles whose
 * inlet contains a tag or, with no tag, every tile that MessageUtil marks for refresh.
 */
package com.zalvavo.module_work;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_comm.model.WorkAppBean;
import com.zalvavo.module_comm.utils.MessageUtil;
import com.zalvavo.module_lib.image.ImageEngine;
import com.zalvavo.module_lib.sp.SpManager;

import java.util.List;

public class WorkCommonUseAdapter extends RecyclerView.Adapter<WorkCommonUseAdapter.ViewHodler> {
    private final Context mContext;
    private List<WorkAppBean> datas;

    public WorkCommonUseAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.work_common_use_adapter, parent, false);
        return new ViewHodler(view);

    }

    @Override
    public void onBindViewHolder(final ViewHodler holder, int position) {

        // The last position is always the add entry, because getItemCount reports one more than
        // the app count; for example, three apps use positions 0 to 2 and the entry sits at 3.
        if (position < getItemCount() - 1) {
            WorkAppBean dataBean = datas.get(position);
            holder.tv_app.setText(dataBean.getApplicationName());
            ImageEngine.getInstance().loadImage(mContext, dataBean.getApplicationPic(), holder.iv_app_icon);

            int messageCount = MessageUtil.getMessageCount(dataBean.getApplicationInlet());
            // Counts above 99 are shown as "99+", so 150 reads "99+" and 7 reads "7". When
            // MessageUtil.isPlanCount is true for the inlet, the dot instead shows the stored
            // "gongzuojihuaweek" value over the count, so 3 and 5 give "3/5".
            if (messageCount != 0) {
                holder.message.setText(messageCount > 99 ? "99+" : "" + messageCount);
                if (!MessageUtil.isPlanCount(dataBean.getApplicationInlet())) {
                    holder.dot.setText(messageCount > 99 ? "99+" : "" + messageCount);
                } else {
                    holder.dot.setText(SpManager.getInstance().getIntValue("gongzuojihuaweek") + "/" + messageCount);
                }
                // The same check drives both views, so exactly one of the two badges is visible
                // when the count is non-zero.
                holder.message.setVisibility(MessageUtil.isMessageCountAdd(dataBean.getApplicationInlet()) ? View.VISIBLE : View.INVISIBLE);
                holder.dot.setVisibility(MessageUtil.isMessageCountAdd(dataBean.getApplicationInlet()) ? View.INVISIBLE : View.VISIBLE);
            } else {
                holder.message.setVisibility(View.INVISIBLE);
                holder.dot.setVisibility(View.INVISIBLE);
            }
        } else {
            // Every view is reset here because a recycled holder may still carry an app tile's
            // text, icon and badges.
            holder.tv_app.setText("添加常用");
            holder.iv_app_icon.setImageResource(R.drawable.work_app8);
            holder.message.setVisibility(View.INVISIBLE);
            holder.dot.setVisibility(View.INVISIBLE);
        }
        holder.ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time rather than captured at bind time, so it
                    // follows the holder if items have moved since binding.
                    if (holder.getAdapterPosition() < getItemCount() - 1) {
                        onItemClickListener.onItemClick(holder.getAdapterPosition());
                    } else {
                        onItemClickListener.onItemEdit();
                    }
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        int count = datas == null ? 0 : datas.size();
        count++;
        return count;
    }

    /**
     * Only stores the reference; nothing is redrawn until the caller notifies the adapter.
     */
    public void setDatas(List<WorkAppBean> datas) {
        this.datas = datas;
    }


    class ViewHodler extends RecyclerView.ViewHolder {
        TextView tv_app;
        ImageView iv_app_icon;
        ConstraintLayout ll_parent;
        TextView message;
        TextView dot;

        public ViewHodler(View itemView) {
            super(itemView);
            tv_app = itemView.findViewById(R.id.tv_app);
            iv_app_icon = itemView.findViewById(R.id.iv_app_icon);
            ll_parent = itemView.findViewById(R.id.ll_parent);
            message = itemView.findViewById(R.id.message);
            dot = itemView.findViewById(R.id.dot);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(int position);

        void onItemEdit();
    }

    public void refreshMessageCount(String tag) {
        if (datas == null || datas.isEmpty()) return;

        // List indexes equal adapter positions because the add entry sits after all apps. Unlike
        // GroupAppAdapter, every matching tile is redrawn here, not just the first.
        for (int i = 0; i < datas.size(); i++) {
            WorkAppBean dataBean = datas.get(i);

            boolean isContains = false;
            if (TextUtils.isEmpty(tag)) {//全局刷新
                isContains = MessageUtil.checkRefreshUrl(dataBean.getApplicationInlet());
            } else {//局部刷新
                isContains = dataBean.getApplicationInlet().contains(tag);
            }
            if (isContains) {
                notifyItemChanged(i);
            }
        }
    }
}
