/*
 * Displays global search results, one row per SearchModel, with each model's layout resource id
 * serving as the RecyclerView view type. onCreateViewHolder inflates that id and chooses a holder
 * by comparing it against known layouts; anything unmatched becomes a divider row. Each holder
 * receives the click listener for its row type from the constructor. updateData replaces the whole
 * row list and redraws it, and onBindViewHolder passes each model to its holder's update. The
 * group and title holders are defined here: they keep the model from their latest bind so click
 * handlers act on the row currently shown.
 */
package com.zalvavo.module_chat.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.databinding.SearchFragmentRecyclerTitleLayoutBinding;
import com.zalvavo.module_chat.databinding.SerachFragmentRecyclerGroupItemBinding;
import com.zalvavo.module_chat.search.BaseViewHolder;
import com.zalvavo.module_chat.search.listener.OnAppItemClickListener;
import com.zalvavo.module_chat.search.listener.OnChatItemClickListener;
import com.zalvavo.module_chat.search.listener.OnContactItemClickListener;
import com.zalvavo.module_chat.search.listener.OnGroupItemClickListener;
import com.zalvavo.module_chat.search.listener.OnMessageRecordClickListener;
import com.zalvavo.module_chat.search.listener.OnOrganizationItemClickListener;
import com.zalvavo.module_chat.search.listener.OnShowMoreClickListener;
import com.zalvavo.module_comm.dbimkit.model.GroupEntity;
import com.zalvavo.module_lib.image.ImageEngine;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局搜索结果列表: 按SearchModel的type(布局id)选择行的样式
 */
public class SearchAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Each listener is passed to the holder for its row type; the group and title holders here
     * check for null before calling theirs.
     */
    private final OnChatItemClickListener mChatListener;
    private final OnGroupItemClickListener mGroupListener;
    private final OnShowMoreClickListener mShowMoreListener;
    private final OnContactItemClickListener mContactListener;
    private final OnMessageRecordClickListener mMessageListener;
    private final OnAppItemClickListener mAppListener;
    private final OnOrganizationItemClickListener mOrganizationListener;
    /**
     * Compared with 1 in TitleViewHolder; only with that value can a title row show its "more"
     * link.
     */
    private final int mMenuItemId;
    /**
     * The adapter's own list: updateData clears it and copies the caller's elements in, so later
     * changes to the caller's list don't show until the next update.
     */
    private final List<SearchModel> mDatas = new ArrayList<>();

    public SearchAdapter(OnChatItemClickListener chatListener, OnGroupItemClickListener groupListener,
                         OnShowMoreClickListener showMoreListener, OnContactItemClickListener contactListener,
                         OnMessageRecordClickListener messageListener, OnAppItemClickListener appListener,
                         OnOrganizationItemClickListener organizationListener, int menuItemId) {
        mChatListener = chatListener;
        mGroupListener = groupListener;
        mShowMoreListener = showMoreListener;
        mContactListener = contactListener;
        mMessageListener = messageListener;
        mAppListener = appListener;
        mOrganizationListener = organizationListener;
        mMenuItemId = menuItemId;
    }

    public void updateData(List<SearchModel> datas) {
        updateData(datas, true);
    }

    public void updateData(List<SearchModel> datas, boolean isListEnd) {
        // A null list leaves zero rows; notifyDataSetChanged then redraws every row.
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The row type is the model's layout resource id, so onCreateViewHolder can inflate it
        // directly.
        return mDatas.get(position).getType();
    }

    @NonNull
    @Override
    @SuppressWarnings("rawtypes")
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is itself a layout id, which is why the view can be inflated before the holder
        // class is chosen.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (viewType == R.layout.serach_fragment_recycler_friend_item) {
            return new SearchFriendViewHolder(view, mContactListener);
        } else if (viewType == R.layout.serach_fragment_recycler_conversation_item) {
            return new SearchConversationViewHolder(view, mChatListener);
        } else if (viewType == R.layout.search_fragment_recycler_chatting_records_list) {
            return new SearchMessageViewHolder(view, mMessageListener);
        } else if (viewType == R.layout.serach_fragment_recycler_app_item) {
            return new SearchAppViewHolder(view, mAppListener);
        } else if (viewType == R.layout.contract_item_organization_search) {
            return new SearchOrganizationViewHolder(view, mOrganizationListener);
        } else if (viewType == R.layout.serach_fragment_recycler_group_item) {
            return new GroupViewHolder(view);
        } else if (viewType == R.layout.search_fragment_recycler_title_layout) {
            return new TitleViewHolder(view);
        }
        // Any layout id not matched above, such as the divider layout that combine in the search
        // view model adds between sections, gets the divider holder.
        return new SearchDivViewHolder(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The unchecked call relies on each model's layout id having selected the holder written
        // for that model class above.
        holder.update(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * mGroup holds the entity from the latest bind, so a click always sends the group currently on
     * screen.
     */
    private class GroupViewHolder extends BaseViewHolder<SearchModel<GroupEntity>> {
        private final SerachFragmentRecyclerGroupItemBinding mBinding;
        private GroupEntity mGroup;

        GroupViewHolder(View itemView) {
            super(itemView);
            mBinding = SerachFragmentRecyclerGroupItemBinding.bind(itemView);
            itemView.setOnClickListener(v -> {
                if (mGroupListener != null) {
                    mGroupListener.onGroupClicked(mGroup);
                }
            });
        }

        @Override
        public void update(SearchModel<GroupEntity> data) {
            mGroup = data.getBean();
            mBinding.tvName.setText(mGroup.getName());
            // The member count is wrapped in parentheses, e.g. 12 shows as (12).
            mBinding.tvGroupMemberNum.setText("(" + mGroup.getMemberCount() + ")");
            ImageEngine.getInstance().loadAvatar(itemView.getContext(), mGroup.getPortraitUri(), mBinding.ivPortrait);
        }
    }

    /**
     * 分类标题; "更多"切到该分类的标签(搜索页订阅SearchTitleModel)
     */
    private class TitleViewHolder extends BaseViewHolder<SearchTitleModel> {
        private final SearchFragmentRecyclerTitleLayoutBinding mBinding;
        private SearchTitleModel mTitle;

        TitleViewHolder(View itemView) {
            super(itemView);
            mBinding = SearchFragmentRecyclerTitleLayoutBinding.bind(itemView);
            mBinding.tvMore.setOnClickListener(v -> {
                if (mShowMoreListener != null) {
                    // Tells the listener which section to open by its priority, e.g. 2 for groups,
                    // and then posts the title model itself on the default EventBus.
                    mShowMoreListener.onSearchShowMoreClicked(mTitle.getPriority());
                }
                EventBus.getDefault().post(mTitle);
            });
        }

        @Override
        public void update(SearchTitleModel data) {
            mTitle = data;
            mBinding.tvTitle.setText(data.getBean());
            // The link shows only when the menu item id is 1 and the section had more results than
            // it displays.
            mBinding.tvMore.setVisibility(mMenuItemId == 1 && data.hasMore() ? View.VISIBLE : View.GONE);
        }
    }
}
