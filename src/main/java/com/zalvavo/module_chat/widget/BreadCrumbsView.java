/*
 * Horizontal breadcrumb bar backed by a list of Tabs, each holding a label and a map of values.
 * addTab appends a tab and selectAt trims the list back to a chosen tab; both rebuild the
 * adapter's labels from mTabList through refresh and report changes to the OnTabListener. Tapping
 * a segment trims to that tab and then reports it as activated.
 */
package com.zalvavo.module_chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_chat.databinding.ViewBreadcrumbsContainerBinding;
import com.zalvavo.module_chat.fg.directory.ContactBreadcrumbAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 面包屑导航: 每个Tab是一级组织, 点击前面的Tab回到那一级(其后的Tab被移除)
 */
public class BreadCrumbsView extends FrameLayout {

    /**
     * Source of truth for the bar; the adapter only receives label strings copied from it.
     */
    private final List<Tab> mTabList = new ArrayList<>();
    private final ContactBreadcrumbAdapter mAdapter = new ContactBreadcrumbAdapter();
    private final RecyclerView mRecyclerView;
    private OnTabListener mOnTabListener;

    public BreadCrumbsView(Context context) {
        this(context, null);
    }

    public BreadCrumbsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = ViewBreadcrumbsContainerBinding.inflate(LayoutInflater.from(context), this, true).breadCrumbsRecyclerView;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(mAdapter);
        // 点击前面的Tab: 回到那一级并通知
        mAdapter.setOnSegmentClickListener(position -> {
            // After selectAt the tapped tab is the last one, so onActivated receives the level now
            // shown.
            selectAt(position);
            if (mOnTabListener != null) {
                mOnTabListener.onActivated(mTabList.get(position));
            }
        });
    }

    public void setOnTabListener(OnTabListener listener) {
        mOnTabListener = listener;
    }

    public void addTab(String content, Map<String, Object> value) {
        Tab tab = new Tab(content, value);
        mTabList.add(tab);
        refresh();
        if (mOnTabListener != null) {
            mOnTabListener.onAdded(tab);
        }
    }

    /**
     * 选中第index个Tab, 移除其后的Tab
     */
    public void selectAt(int index) {
        if (index < 0 || index >= mTabList.size()) {
            return;
        }
        // Removes tabs from the end one at a time, so onRemoved sees the deepest tab first; e.g.
        // with four tabs, selectAt(1) removes indexes 3 then 2 and leaves two.
        while (mTabList.size() > index + 1) {
            Tab removed = mTabList.remove(mTabList.size() - 1);
            if (mOnTabListener != null) {
                mOnTabListener.onRemoved(removed);
            }
        }
        refresh();
    }

    public void clearAllTab() {
        // Unlike selectAt, clearing sends no onRemoved calls.
        mTabList.clear();
        refresh();
    }

    public List<Tab> getTabList() {
        // Returns the live list, so changes made through it skip refresh and the listener.
        return mTabList;
    }

    public Tab getLastTab() {
        return mTabList.isEmpty() ? null : mTabList.get(mTabList.size() - 1);
    }

    private void refresh() {
        List<String> segments = new ArrayList<>();
        for (Tab tab : mTabList) {
            segments.add(tab.getContent());
        }
        mAdapter.setSegments(segments);
        if (!segments.isEmpty()) {
            // Keeps the newest, deepest segment in view.
            mRecyclerView.scrollToPosition(segments.size() - 1);
        }
    }

    public static class Tab {
        private final String mContent;
        private final Map<String, Object> mValue;

        public Tab(String content, Map<String, Object> value) {
            mContent = content;
            mValue = value;
        }

        public String getContent() {
            return mContent;
        }

        public Map<String, Object> getValue() {
            return mValue;
        }
    }

    public interface OnTabListener {
        void onActivated(Tab tab);

        void onAdded(Tab tab);

        void onRemoved(Tab tab);
    }
}
