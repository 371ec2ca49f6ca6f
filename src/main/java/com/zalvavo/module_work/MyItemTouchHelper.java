/*
 * ItemTouchHelper callback that turns on long-press dragging and leaves swiping off. Each move the
 * helper reports goes to the registered listener as a from/to adapter position pair. Drags go up
 * and down in any list, and also left and right when the layout manager is a GridLayoutManager.
 */
package com.zalvavo.module_work;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag-to-reorder for the app lists (long press, no swipe). Each move is handed to the
 * OnItemChangeListener, which moves the data and notifies the adapter.
 */
public class MyItemTouchHelper extends ItemTouchHelper.Callback {

    private OnItemChangeListener onItemChangeListener;

    public void setOnItemChangeListener(OnItemChangeListener onItemChangeListener) {
        this.onItemChangeListener = onItemChangeListener;
    }

    public interface OnItemChangeListener {
        void onItemChange(int fromPosition, int toPosition);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        // Swipe flags are 0, so onSwiped is never triggered.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (onItemChangeListener != null) {
            onItemChangeListener.onItemChange(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        // Returns true even when there is no listener, so the helper treats the move as done
        // although no data moved.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }
}
