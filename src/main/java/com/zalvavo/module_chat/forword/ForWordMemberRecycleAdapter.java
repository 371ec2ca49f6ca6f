/*
 * Adapter that lists members for forwarding. setDatas replaces the whole list and redraws it. Each
 * bound row loads an avatar and a name, and a tap passes that row's item to the listener from
 * setClickListener. Friend rows backed by a search result may highlight the matched part of the
 * name and show a post line; every other row shows only the display name. The listener must be set
 * before rows are tapped, because the click handler calls it directly.
 */
package com.zalvavo.module_chat.forword;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.search.adapter.SearchFriendModel;
import com.zalvavo.module_comm.model.Employee_Record;
import com.zalvavo.module_lib.image.ImageEngine;
import com.makeramen.roundedimageview.RoundedImageView;

import io.rong.imkit.utils.CharacterParser;
import io.rong.imkit.utils.TextViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ForWordMemberRecycleAdapter extends RecyclerView.Adapter<ForWordMemberRecycleAdapter.VH> {
    public OnDialogClickListener clickListener;
    /**
     * The adapter keeps its own list; setDatas copies entries into it, so later changes to the
     * caller's list do not show here until setDatas is called again.
     */
    private final List<ListItemModel> mDatas = new ArrayList<>();
    private Context context;

    public void setDatas(final List<ListItemModel> searchModels) {
        mDatas.clear();
        mDatas.addAll(searchModels);
        notifyDataSetChanged();
    }

    public void setClickListener(OnDialogClickListener onDialogClickListener) {
        clickListener = onDialogClickListener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_item_forword_member, parent, false);
        // The context is taken from the parent whenever a holder is created, and binding uses it
        // for avatar loading and post formatting.
        context = parent.getContext();
        return new VH(itemView);
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        // The avatar loads for every row, whatever its type.
        ImageEngine.getInstance().loadAvatar(context, mDatas.get(position).getPortraitUrl(), holder.imageView);

        if (mDatas.get(position).getItemView().getType().equals(ListItemModel.ItemView.Type.FRIEND)) {
            SearchFriendModel searchModel = null;
            Employee_Record bean;
            // A friend item's data is either a search hit wrapping the employee record or the
            // record itself; only the search hit carries match positions.
            if (mDatas.get(position).getData() instanceof SearchFriendModel) {
                searchModel = (SearchFriendModel) mDatas.get(position).getData();
                bean = searchModel.getBean();
            } else {
                bean = (Employee_Record) mDatas.get(position).getData();
            }

            if (searchModel != null) {
                if (!TextUtils.isEmpty(bean.getUserName())) {
                    // A start of -1 means the query did not match the name, so it is shown plain;
                    // otherwise the span from start to end is highlighted.
                    if (searchModel.getNameStart() != -1) {
                        holder.tvName.setText(CharacterParser.getSpannable(bean.getUserName(), searchModel.getNameStart(), searchModel.getNameEnd()));
                    } else {
                        holder.tvName.setText(bean.getUserName());
                    }
                } else {
                    // The empty-name branch applies the same highlight rule as the one above.
                    if (searchModel.getNameStart() != -1) {
                        holder.tvName.setText(CharacterParser.getSpannable(bean.getUserName(), searchModel.getNameStart(), searchModel.getNameEnd()));
                    } else {
                        holder.tvName.setText(bean.getUserName());
                    }
                }

                if (!TextUtils.isEmpty(bean.getPostName())) {
                    holder.jobTitleTextView.setVisibility(View.VISIBLE);
                    // The post line combines the post and department names and passes the
                    // main-post flag along with the contract_is_main drawable.
                    holder.jobTitleTextView.setText(TextViewUtils.formatText(context, R.drawable.contract_is_main, bean.getPostName(), bean.getDeptName(), bean.isMain));
                } else {
                    holder.jobTitleTextView.setVisibility(View.GONE);
                }
            } else {
                // A friend without search data has no match info, so it falls back to the item's
                // display name and hides the post line.
                holder.jobTitleTextView.setVisibility(View.GONE);
                holder.tvName.setText(mDatas.get(position).getDisplayName());
            }
        } else {
            holder.tvName.setText(mDatas.get(position).getDisplayName());
            // Visibility is set on every branch because holders are recycled and may still show a
            // previous row's post line.
            holder.jobTitleTextView.setVisibility(View.GONE);
        }
        // A fresh listener is set on each bind, so a recycled view always reports its current row,
        // looked up by the captured position when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onAdapterClick(mDatas.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface OnDialogClickListener {
        void onAdapterClick(ListItemModel searchModel);
    }

    /**
     * Holds the avatar, name and post views, found once per inflated row.
     */
    public static class VH extends RecyclerView.ViewHolder {
        public final RoundedImageView imageView;
        public final TextView tvName;
        public final TextView jobTitleTextView;

        public VH(View view) {
            super(view);
            imageView = itemView.findViewById(R.id.portraitImageView);
            jobTitleTextView = itemView.findViewById(R.id.jobTitleTextView);
            tvName = itemView.findViewById(R.id.nameTextView);
        }
    }
}
