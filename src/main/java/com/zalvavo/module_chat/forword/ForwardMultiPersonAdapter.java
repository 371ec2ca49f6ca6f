/*
 * Adapter for a RecyclerView that lists forward targets (single people and groups) as either plain
 * tappable rows or checkbox rows. The current SelectType is returned as the view type for every
 * position, so setType swaps every row between the two holder kinds on the next full rebind.
 * setDatas copies rows into mDatas, and each row's checked state lives on its own ListItemModel;
 * clear, notifyItemChanged and notifyListItemChanged reset that state and then refresh everything.
 * Taps go to the OnDialogClickListener: onAdapterClick in single mode, and onMultiSelect in multi
 * mode for rows whose status is not DISABLE.
 */
package com.zalvavo.module_chat.forword;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class ForwardMultiPersonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int DEFAULT_SELECT_MAX_COUNT = 10; // 最大选择人数限制
    private ArrayList<ListItemModel> selectList = new ArrayList<>(); // 记录所选人

    /**
     * Captured from the parent in onCreateViewHolder and then used while binding, for avatar
     * loading and job-title formatting, because RecyclerView creates a holder before it binds it.
     */
    private Context context;
    private SelectType type = SelectType.SINGLE;

    /**
     * The full refresh is needed because getItemViewType reads type for every row, so existing
     * holders of the old kind must be replaced.
     */
    public void setType(SelectType type) {
        this.type = type;
        this.notifyDataSetChanged();
    }

    public enum SelectType {
        SINGLE(0), MULTI(1);
        int value;

        SelectType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Any int other than SINGLE's 0 maps to MULTI, so both 1 and -1 give MULTI; this is an
         * instance method, not the enum's static valueOf.
         */
        public SelectType valueOf(int value) {
            return value == SINGLE.value ? SINGLE : MULTI;
        }
    }

    /**
     * Owned list: setDatas copies into it, while getDatas hands out this same live instance.
     */
    private final List<ListItemModel> mDatas;

    public ForwardMultiPersonAdapter() {
        this.mDatas = new ArrayList<>();
    }

    /**
     * Clearing runs before the copy, so passing the list returned by getDatas leaves the adapter
     * empty, and a null argument throws from addAll.
     */
    public void setDatas(List<ListItemModel> searchModels) {
        mDatas.clear();
        mDatas.addAll(searchModels);
        notifyDataSetChanged();
    }

    public List<ListItemModel> getDatas() {
        return mDatas;
    }

    /**
     * Every row goes back to UNCHECKED, including rows that were DISABLE.
     */
    public void clear() {
        selectList.clear();
        for (ListItemModel model : mDatas) {
            model.setCheckStatus(ListItemModel.CheckStatus.UNCHECKED);
        }
        notifyDataSetChanged();
    }

    /**
     * 将与指定条目 id 相同的条目重置为未选中
     */
    public void notifyItemChanged(ListItemModel model) {
        // Ids are compared with TextUtils.equals, so every row sharing the id is reset, and two
        // null ids count as equal.
        for (ListItemModel item : mDatas) {
            if (TextUtils.equals(item.getId(), model.getId())) {
                item.setCheckStatus(ListItemModel.CheckStatus.UNCHECKED);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * 将与给定列表中任一条目 id 相同的条目重置为未选中
     */
    public void notifyListItemChanged(List<ListItemModel> models) {
        // The break stops scanning models once this row has matched; the cost is rows times models
        // comparisons.
        for (ListItemModel item : mDatas) {
            for (ListItemModel m : models) {
                if (TextUtils.equals(item.getId(), m.getId())) {
                    item.setCheckStatus(ListItemModel.CheckStatus.UNCHECKED);
                    break;
                }
            }
        }

        notifyDataSetChanged();
    }


    public interface OnDialogClickListener {
        void onAdapterClick(ListItemModel model);

        void onMultiSelect(ListItemModel model);
    }

    public OnDialogClickListener clickListener;

    public void setClickListener(OnDialogClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 视图类型由当前选择模式决定
     */
    @Override
    public int getItemViewType(int position) {
        // Every row has the same type: for example, SINGLE gives 0, which onCreateViewHolder turns
        // into the group_item_forword_member layout.
        return type.value;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder;

        context = parent.getContext();
        // Only 0 picks the plain VH layout; any other view type gets the checkbox layout and the
        // MULTI holder.
        if (viewType == ForwardMultiPersonAdapter.SelectType.SINGLE.value) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_item_forword_member, parent, false);
            holder = new VH(item);
        } else {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_item_forword_member_multi, parent, false);
            holder = new MULTI(item);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof VH) {
            VH holer = (VH) viewHolder;
            ImageEngine.getInstance().loadAvatar(context, mDatas.get(position).getPortraitUrl(), holer.imageView);
            // FRIEND rows hold either a SearchFriendModel search result, which carries highlight
            // ranges, or a bare Employee_Record; any other type is shown as a group.
            if (mDatas.get(position).getItemView().getType().equals(ListItemModel.ItemView.Type.FRIEND)) {
                //单聊成员展示
                Employee_Record bean;
                SearchFriendModel data = null;
                if (mDatas.get(position).getData() instanceof SearchFriendModel) {
                    data = (SearchFriendModel) mDatas.get(position).getData();
                    bean = data.getBean();
                } else {
                    bean = (Employee_Record) mDatas.get(position).getData();
                }


                // Only search results reach this branch. Whether or not the user name is empty, a
                // name start of -1 means no match and shows plain text, and any other start
                // highlights that range of the user name.
                if (data != null) {
                    if (!TextUtils.isEmpty(bean.getUserName())) {
                        if (data.getNameStart() != -1) {
                            //搜索高亮名字全称
                            holer.tvName.setText(CharacterParser.getSpannable(bean.getUserName(), data.getNameStart(), data.getNameEnd()));
                        } else {
                            holer.tvName.setText(bean.getUserName());
                        }
                    } else {
                        if (data.getNameStart() != -1) {
                            //搜索高亮名字全称
                            holer.tvName.setText(CharacterParser.getSpannable(bean.getUserName(), data.getNameStart(), data.getNameEnd()));
                        } else {
                            holer.tvName.setText(bean.getUserName());
                        }
                    }
                    if (TextUtils.isEmpty(bean.getPostName())) {
                        // 如果职位名不存在，就不显示职位行
                        holer.jobTitleTextView.setVisibility(View.GONE);
                    } else {
                        holer.jobTitleTextView.setVisibility(View.VISIBLE);
                        // The job line combines post and department names, and the isMain flag is
                        // passed with the contract_is_main drawable.
                        holer.jobTitleTextView.setText(TextViewUtils.formatText(context, R.drawable.contract_is_main, bean.getPostName(), bean.getDeptName(), bean.isMain));
                    }
                } else {
                    // A bare Employee_Record row shows the model's display name and no job line.
                    holer.jobTitleTextView.setVisibility(View.GONE);
                    holer.tvName.setText(mDatas.get(position).getDisplayName());
                }

            } else {
                //群展示
                holer.tvName.setText(mDatas.get(position).getDisplayName());
                holer.jobTitleTextView.setVisibility(View.GONE);
            }

            // The listener uses the position captured at bind time; every data change in this
            // adapter calls notifyDataSetChanged, which rebinds rows and renews it.
            holer.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ForwardMultiPersonAdapter.this.clickListener.onAdapterClick(mDatas.get(position));
                }
            });
        }

        if (viewHolder instanceof MULTI) {
            MULTI holer = (MULTI) viewHolder;
            // Kept in a local so the click listener below acts on the same model that was bound.
            ListItemModel model = mDatas.get(position);
            ImageEngine.getInstance().loadAvatar(context, model.getPortraitUrl(), holer.imageView);
            if (model.getItemView().getType().equals(ListItemModel.ItemView.Type.FRIEND)) {
                //单聊成员展示
                Employee_Record bean;

                SearchFriendModel data = null;
                if (model.getData() instanceof SearchFriendModel) {
                    data = (SearchFriendModel) model.getData();
                    bean = data.getBean();
                } else {
                    bean = (Employee_Record) model.getData();
                }


                // In multi mode a non-empty user name is highlighted with the alias range, still
                // applied to the user name text; an empty user name falls back to the name range,
                // and -1 means no highlight.
                if (data != null) {
                    if (!TextUtils.isEmpty(bean.getUserName())) {
                        if (data.getAliseStart() != -1) {
                            //搜索高亮别名全称
                            holer.tvName.setText(CharacterParser.getSpannable(bean.getUserName(), data.getAliseStart(), data.getAliseEnd()));
                        } else {
                            holer.tvName.setText(bean.getUserName());
                        }
                    } else {
                        if (data.getNameStart() != -1) {
                            //搜索高亮名字全称
                            holer.tvName.setText(CharacterParser.getSpannable(bean.getUserName(), data.getNameStart(), data.getNameEnd()));
                        } else {
                            holer.tvName.setText(bean.getUserName());
                        }
                    }

                    if (TextUtils.isEmpty(bean.getPostName())) {
                        // 如果职位名不存在，就不显示职位行
                        holer.jobTitleTextView.setVisibility(View.GONE);
                    } else {
                        holer.jobTitleTextView.setVisibility(View.VISIBLE);
                        holer.jobTitleTextView.setText(TextViewUtils.formatText(context, R.drawable.contract_is_main, bean.getPostName(), bean.getDeptName(), bean.isMain));
                    }
                } else {
                    holer.jobTitleTextView.setVisibility(View.GONE);
                    holer.tvName.setText(model.getDisplayName());
                }

            } else {
                //群展示
                holer.tvName.setText(model.getDisplayName());
                holer.jobTitleTextView.setVisibility(View.GONE);
            }

            // Set on every bind because holders are recycled; both UNCHECKED and DISABLE show as
            // unchecked.
            holer.checkbox.setChecked(model.getCheckStatus() == ListItemModel.CheckStatus.CHECKED);

            holer.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter never toggles the status itself, so the checkbox changes only
                    // after the model's status is updated and the rows are rebound.
                    if (model.getCheckStatus() != ListItemModel.CheckStatus.DISABLE && ForwardMultiPersonAdapter.this.clickListener != null) {
                        ForwardMultiPersonAdapter.this.clickListener.onMultiSelect(model);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Holder for the single-pick layout; the avatar, name and job-title views are looked up once
     * here and reused on each rebind.
     */
    public static class VH extends RecyclerView.ViewHolder {
        public final RoundedImageView imageView;
        public final TextView jobTitleTextView;
        public final TextView tvName;

        public VH(View v) {
            super(v);
            imageView = v.findViewById(R.id.portraitImageView);
            jobTitleTextView = v.findViewById(R.id.jobTitleTextView);
            tvName = v.findViewById(R.id.nameTextView);
        }
    }

    /**
     * Holder for the multi-pick layout; it finds the same three views as VH plus the checkbox that
     * onBindViewHolder syncs with the model's status.
     */
    public static class MULTI extends RecyclerView.ViewHolder {

        public final RoundedImageView imageView;
        public final TextView jobTitleTextView;
        public final TextView tvName;
        public final CheckBox checkbox;

        public MULTI(View v) {
            super(v);
            imageView = v.findViewById(R.id.portraitImageView);
            jobTitleTextView = v.findViewById(R.id.jobTitleTextView);
            tvName = v.findViewById(R.id.nameTextView);
            checkbox = v.findViewById(R.id.checkbox);
        }
    }
}
