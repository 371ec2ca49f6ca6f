/*
 * Builds the contacts home list, where each row is either a plain entry with icon and name or a
 * "my organization" entry that holds a nested, non-scrolling list of posts. getItemViewType picks
 * the layout from the runtime class of each ContractSortBean, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder fills it. Taps on a nested post are forwarded to
 * OnItemCLickListener.OnOrganization, while taps on plain rows open a screen through ARouterHelper
 * chosen by row position. The row order built in ContractViewModel.initData decides which plain
 * row opens which screen.
 */
package com.zalvavo.module_chat.contract;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_comm.model.UserPost;
import com.zalvavo.module_lib.image.ImageEngine;
import com.zalvavo.module_lib.router.ARouterHelper;

import java.util.List;

public class ContractSortRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for plain rows; any bean that is not a UserPostContractSortBean gets this type.
     */
    private final int LAYOUT_TYPE_ITEM1 = 1;
    /**
     * View type for rows whose bean is a UserPostContractSortBean, shown with a nested post list.
     */
    private final int LAYOUT_TYPE_ITEM2 = 2;
    private final List<ContractSortBean> mDatas;
    /**
     * Taken from the parent in onCreateViewHolder and used when binding to load icons, so binding
     * relies on at least one holder having been created first.
     */
    private Context context;

    public OnItemCLickListener listener;


    /**
     * Keeps the given list reference; getItemCount calls size on it, so it must not be null.
     */
    public ContractSortRecycleAdapter(List<ContractSortBean> list) {
        mDatas = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();

        if (viewType == LAYOUT_TYPE_ITEM2) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.contract_item_main_sort_my, parent, false);
            return new MyVH(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.contract_item_main_sort, parent, false);
            return new VH(v);
        }
    }

    public static class VH extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView tvName;

        public VH(View v) {
            super(v);
            imageView = (ImageView) v.findViewById(R.id.iv_icon);
            tvName = (TextView) v.findViewById(R.id.tv_name);
        }
    }

    /**
     * Each holder owns its own ContractSortMyAdapter, so nested lists in different rows never
     * share data or listeners.
     */
    public static class MyVH extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView tvName;
        public final RecyclerView rv_sort_my;

        private final LinearLayoutManager lm;
        public final ContractSortMyAdapter adapter;

        public MyVH(View v) {
            super(v);
            imageView = (ImageView) v.findViewById(R.id.iv_icon);
            tvName = (TextView) v.findViewById(R.id.tv_name);
            rv_sort_my = (RecyclerView) v.findViewById(R.id.rv_sort_my);

            // Vertical scrolling is turned off so the nested list lays out all its posts at full
            // height and the outer list does the scrolling.
            lm = new LinearLayoutManager(v.getContext()) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };


            adapter = new ContractSortMyAdapter();

            rv_sort_my.setLayoutManager(lm);
            rv_sort_my.setAdapter(adapter);
            //      设为子布局不自动滚动，使recyclerview滚动起来
            rv_sort_my.setNestedScrollingEnabled(false);

        }
    }


    @Override
    public int getItemViewType(int position) {
        // With the list from ContractViewModel.initData, index 1 holds a UserPostContractSortBean
        // and gets type 2, while indexes 0 and 2 get type 1.
        if (mDatas.get(position) instanceof UserPostContractSortBean) {
            return LAYOUT_TYPE_ITEM2;
        } else {
            return LAYOUT_TYPE_ITEM1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyVH) {
            // The cast to UserPostContractSortBean below holds because this holder type is only
            // created for that bean class.
            ImageEngine.getInstance().loadImage(context, mDatas.get(position).getIcon(), "", ((MyVH) holder).imageView);
            ((MyVH) holder).tvName.setText(mDatas.get(position).getName());

            ((MyVH) holder).adapter.setOnItemClickListener(new ContractSortMyAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(UserPost bean) {
                    if (listener != null) {
                        listener.OnOrganization(bean);
                    }
                }
            });
            ((MyVH) holder).adapter.setmList(((UserPostContractSortBean) mDatas.get(position)).getUserPosts());
        } else {
            // Plain rows route by position: with the order contacts, my organization, groups,
            // index 2 is the group bean and opens the group list, and every other plain row opens
            // the organization member list.
            ImageEngine.getInstance().loadImage(context, mDatas.get(position).getIcon(), "", ((VH) holder).imageView);
            ((VH) holder).tvName.setText(mDatas.get(position).getName());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured here is the one from this bind, so if rows move
                    // without a rebind the tap uses the old index.
                    if (position == 2) {
                        ARouterHelper.startActivity("/module_chat/group/GroupListActivity");
                    } else
                        ARouterHelper.startActivity("/module_chat/contract/NewOrganizationMemberListActivity");
                }
            });

        }
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    public void setListener(OnItemCLickListener listener) {
        this.listener = listener;
    }

    public interface OnItemCLickListener {
        /**
         * Fired with the post tapped inside the nested list of a "my organization" row.
         */
        void OnOrganization(UserPost userPost);//我的组织点击click
    }


}
