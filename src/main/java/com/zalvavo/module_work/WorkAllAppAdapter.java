/*
 * Binds a list of WorkAppBean into grid cells that show a name, an icon and a count badge that
 * MessageUtil looks up by the app's inlet. Each cell has two badge views, message and dot. When
 * the count is non-zero, MessageUtil.isMessageCountAdd picks which one shows, and the other stays
 * hidden. Taps report the adapter position to the registered listener, and setDatas replaces the
 * list and redraws every cell.
 */
package com.zalvavo.module_work;

import android.content.Context;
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

/**
 * Grid of one group's apps, each with its icon, name and message badge.
 */
public class WorkAllAppAdapter extends RecyclerView.Adapter<WorkAllAppAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Null until setDatas is called; getItemCount treats null as empty, so nothing is bound before
     * then.
     */
    private List<WorkAppBean> datas;
    private OnItemClickListener onItemClickListener;

    public WorkAllAppAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.work_common_use_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        WorkAppBean dataBean = datas.get(position);
        holder.tv_app.setText(dataBean.getApplicationName());
        ImageEngine.getInstance().loadImage(mContext, dataBean.getApplicationPic(), holder.iv_app_icon, R.drawable.work_app_default, R.drawable.work_app_default);

        // A count of 0 hides both badges; any other count shows exactly one of them.
        int messageCount = MessageUtil.getMessageCount(dataBean.getApplicationInlet());
        if (messageCount != 0) {
            // Counts above 99 are capped in the text: 150 shows "99+" and 42 shows "42".
            holder.message.setText(messageCount > 99 ? "99+" : "" + messageCount);
            if (!MessageUtil.isPlanCount(dataBean.getApplicationInlet())) {
                holder.dot.setText(messageCount > 99 ? "99+" : "" + messageCount);
            } else {
                // Plan-count apps show the int stored under the gongzuojihuaweek preference key,
                // then a slash, then the message count: 3 and 7 give "3/7". This text is not
                // capped at 99.
                holder.dot.setText(SpManager.getInstance().getIntValue("gongzuojihuaweek") + "/" + messageCount);
            }
            // The two visibility lines test the same flag with opposite results, so only one badge
            // shows. INVISIBLE, not GONE, keeps the cell layout fixed.
            holder.message.setVisibility(MessageUtil.isMessageCountAdd(dataBean.getApplicationInlet()) ? View.VISIBLE : View.INVISIBLE);
            holder.dot.setVisibility(MessageUtil.isMessageCountAdd(dataBean.getApplicationInlet()) ? View.INVISIBLE : View.VISIBLE);
        } else {
            holder.message.setVisibility(View.INVISIBLE);
            holder.dot.setVisibility(View.INVISIBLE);
        }
        holder.ll_parent.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at tap time rather than taken from the bind-time position,
                // so it follows later moves.
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public List<WorkAppBean> getDatas() {
        return datas;
    }

    public void setDatas(List<WorkAppBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_app;
        ImageView iv_app_icon;
        ConstraintLayout ll_parent;
        TextView message;
        TextView dot;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_app = itemView.findViewById(R.id.tv_app);
            iv_app_icon = itemView.findViewById(R.id.iv_app_icon);
            ll_parent = itemView.findViewById(R.id.ll_parent);
            message = itemView.findViewById(R.id.message);
            dot = itemView.findViewById(R.id.dot);
        }
    }
}
