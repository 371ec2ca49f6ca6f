/*
 * Shows the breadcrumb path of directory levels in a RecyclerView and turns taps on earlier
 * segments into a position callback. setSegments replaces the whole list and rebinds it. The last
 * segment counts as the current level: it loses its arrow and ignores taps. navigateToParentLevel
 * sends the second-last position through the same listener, so a back action and a tap on that
 * segment reach the caller the same way.
 */
package com.zalvavo.module_chat.fg.directory;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_chat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 面包屑列表，使用 {@code view_breadcrumbs_tab} 布局。
 */
public class ContactBreadcrumbAdapter extends RecyclerView.Adapter<ContactBreadcrumbAdapter.Vh> {

    public interface OnSegmentClickListener {
        /**
         * @param position 目标面包屑下标
         */
        void onSegmentClick(int position);
    }

    /**
     * Filled only by setSegments. A null argument leaves it empty, which gives zero items and
     * makes navigateToParentLevel return false.
     */
    private final List<String> segments = new ArrayList<>();
    private OnSegmentClickListener segmentClickListener;

    private static final int COLOR_DEFAULT = Color.parseColor("#485666");
    private static final int COLOR_CURRENT_LEVEL = Color.parseColor("#3C6BE3");

    public void setOnSegmentClickListener(@Nullable OnSegmentClickListener l) {
        segmentClickListener = l;
    }

    public void setSegments(List<String> newSegments) {
        segments.clear();
        if (newSegments != null) segments.addAll(newSegments);
        notifyDataSetChanged();
    }

    /**
     * 返回一级；在多段面包屑时跳转到上一层。
     *
     * <p>以当前 {@link #segments} 为顶层：{@code result = segments.size() - 2}（即倒数第二段的下标）。
     *
     * @return 是否触发导航
     */
    public boolean navigateToParentLevel() {
        // With three segments, count is 3 and the listener gets position 1. With zero or one
        // segment, or with no listener, nothing is sent, and false tells the caller the back
        // action was not consumed.
        int count = segments.size();
        if (count <= 1 || segmentClickListener == null) {
            return false;
        }
        segmentClickListener.onSegmentClick(count - 2);
        return true;
    }

    @Override
    public int getItemCount() {
        return segments.size();
    }

    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_breadcrumbs_tab, parent, false);
        return new Vh(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {
        final String title = segments.get(position);
        holder.textView.setText(title);
        // 当前层（最后一段）不可点击
        final boolean isCurrentLevel = position == segments.size() - 1;
        holder.arrow.setVisibility(isCurrentLevel ? View.GONE : View.VISIBLE);
        // The last segment is drawn in COLOR_DEFAULT and every earlier one in COLOR_CURRENT_LEVEL.
        holder.textView.setTextColor(isCurrentLevel ? COLOR_DEFAULT : COLOR_CURRENT_LEVEL);
        final boolean disablePress = isCurrentLevel;
        // The listener field is read at tap time, so a listener set after binding still gets taps.
        // The position is the one captured at bind, and setSegments refreshes it by rebinding all
        // rows.
        holder.itemView.setOnClickListener(b -> {
            if (disablePress) return;
            if (segmentClickListener != null) {
                segmentClickListener.onSegmentClick(position);
            }
        });
    }

    static class Vh extends RecyclerView.ViewHolder {
        final TextView textView;
        final ImageView arrow;

        Vh(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_content);
            arrow = itemView.findViewById(R.id.iv_arrow);
        }
    }
}
