/*
 * Shows a list of picked entries (employee records, search-result friends or groups), each as a
 * round portrait and a name, and lets the user drop an entry by tapping its delete icon. Each row
 * is bound by checking the runtime type of its element. A tap on delete moves the element from
 * datas into deleteDatas and animates the row away. The getters hand out the adapter's own lists,
 * so a caller reads both afterwards to learn what stayed and what was removed.
 */
package com.zalvavo.module_chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.search.adapter.SearchFriendModel;
import com.zalvavo.module_comm.dbimkit.model.GroupEntity;
import com.zalvavo.module_comm.model.Employee_Record;
import com.zalvavo.module_lib.image.ImageEngine;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SelectTransmitAdapter extends RecyclerView.Adapter<SelectTransmitAdapter.ViewHolder> {
    private List<Object> datas = new ArrayList<>();
    /**
     * Collects elements removed through the delete icon, in the order they were tapped.
     */
    private List<Object> deleteDatas = new ArrayList<>();
    private Context context;

    public List<Object> getDatas() {
        return datas;
    }

    public List<Object> getDeleteDatas() {
        return deleteDatas;
    }

    /**
     * The caller's elements are copied into the adapter's own list, so later removals leave the
     * caller's list untouched; a null argument gives an empty adapter.
     */
    public SelectTransmitAdapter(List<Object> datas, Context context) {
        if (datas != null)
            this.datas.addAll(datas);
        this.context = context;
    }

    @Override
    public SelectTransmitAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contract_picked_user_check, parent, false);
        SelectTransmitAdapter.ViewHolder viewHolder = new SelectTransmitAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SelectTransmitAdapter.ViewHolder holder, final int position) {
        // The element is looked up by the holder's layout position rather than the position
        // argument.
        Object data = datas.get(holder.getLayoutPosition());
        if (data instanceof Employee_Record) {
            ImageEngine.getInstance().loadAvatar(context, ((Employee_Record) data).avatar, holder.ivPortrait);
            holder.tvName.setText(((Employee_Record) data).userName);
        } else if (data instanceof SearchFriendModel) {
            ImageEngine.getInstance().loadAvatar(context, ((SearchFriendModel) data).getBean().avatar, holder.ivPortrait);
            holder.tvName.setText(((SearchFriendModel) data).getBean().userName);
        } else if (data instanceof GroupEntity) {
            holder.tvName.setText(((GroupEntity) data).getName());
            ImageEngine.getInstance().loadAvatar(context, ((GroupEntity) data).getPortraitUri(), holder.ivPortrait);
        }else {
            holder.tvName.setText("");
            ImageEngine.getInstance().loadAvatar(context, "", holder.ivPortrait);
        }

    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView ivPortrait;
        private ImageView ivDelete;
        private TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ivPortrait = (CircleImageView) itemView.findViewById(R.id.iv_portrait);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            ivDelete.setOnClickListener(view -> {
                // The adapter position is -1 once the row is removed or detached. It can also fall outside the
                // list during a removal animation, so out-of-range taps are ignored.
                int position = getAdapterPosition();
                if (!(position < 0 || position >= datas.size())) {
                    // The element is recorded before it is removed, and notifyItemRemoved keeps
                    // the later rows and their positions in step with the shortened list.
                    deleteDatas.add(datas.get(position));
                    datas.remove(position);
                    notifyItemRemoved(position);
                }
            });
        }
    }
}
