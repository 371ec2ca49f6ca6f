/*
 * A full-screen popup built from the folder layout. A tap on its mask view dismisses it, and its
 * list shows the adapter passed in. Item clicks are forwarded to a listener that can be set after
 * construction. setSelection scrolls the list, and setMargin pushes the list down by a top margin
 * so it sits below a bar.
 */
package com.zalvavo.module_media_picker.imagepicker.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.zalvavo.module_media_picker.R;

/**
 * 选择文件夹的弹窗：铺满屏幕的半透明遮罩，底部是文件夹列表
 */
public class FolderPopUpWindow extends PopupWindow {

    private final ListView listView;
    private OnItemClickListener onItemClickListener;

    public FolderPopUpWindow(Context context, BaseAdapter adapter) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.module_media_picker_pop_folder, null);
        listView = view.findViewById(R.id.listView);
        listView.setAdapter(adapter);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup receive key events such as back; outside touches are also
        // delivered to it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        view.findViewById(R.id.masker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The listener is read at click time, so it can be set or replaced later; clicks
                // made while it is null are dropped.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(parent, v, position, id);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setSelection(int selection) {
        listView.setSelection(selection);
    }

    /**
     * 列表上方留出的距离（顶部栏的高度）
     */
    public void setMargin(int marginPx) {
        // The cast requires the list's parent in the inflated layout to be a RelativeLayout; any
        // other parent throws ClassCastException.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) listView.getLayoutParams();
        lp.topMargin = marginPx;
        listView.setLayoutParams(lp);
    }

    /**
     * Same signature as AdapterView's listener, so the list's arguments are passed through
     * unchanged.
     */
    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
