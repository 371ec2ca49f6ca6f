/*
 * Shows the selected people and groups as a row of avatars in a RecyclerView and reports a tapped
 * avatar through OnHeadItemClickListener. The list lives in selectPerson and changes through
 * addPerson, removePerson, setDatas and clear, each of which notifies the adapter. getDatas and
 * the list constructor share that list instance with the caller.
 */
package com.zalvavo.module_chat.forword;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.search.adapter.SearchFriendModel;
import com.zalvavo.module_comm.dbimkit.model.GroupEntity;
import com.zalvavo.module_comm.model.Employee_Record;
import com.zalvavo.module_lib.image.ImageEngine;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class SelectPersonAdapter extends RecyclerView.Adapter<SelectPersonAdapter.PrivateViewHolder> {

    private List<ListItemModel> selectPerson = new ArrayList<>();
    private SelectPersonAdapter.OnHeadItemClickListener onHeadItemClickListener;

    public SelectPersonAdapter() {
    }

    /**
     * Uses the caller's list directly, so changes made by either side show only after a notify
     * call.
     */
    public SelectPersonAdapter(List<ListItemModel> selectPerson) {
        this.selectPerson = selectPerson;
    }

    public void addPerson(ListItemModel user) {
        selectPerson.add(user);
        // After the add the size is at least 1, so the new item is announced at the last index;
        // e.g. size 3 gives an insert at index 2.
        if (selectPerson.size() - 1 >= 0) {
            notifyItemInserted(selectPerson.size() - 1);
        }
    }

    public void removePerson(ListItemModel user) {
        // Removes the first item equal to user by equals, then redraws everything because its old
        // position is not tracked.
        selectPerson.remove(user);
        notifyDataSetChanged();
    }

    public void setDatas(List<ListItemModel> datas) {
        // A null list leaves the selection unchanged; otherwise the items are copied into the
        // adapter's own list.
        if (datas != null) {
            selectPerson.clear();
            selectPerson.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public List<ListItemModel> getDatas() {
        return selectPerson;
    }

    @NonNull
    @Override
    public PrivateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_select_person, parent, false);
        return new PrivateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PrivateViewHolder holder, int position) {
        ListItemModel model = selectPerson.get(holder.getLayoutPosition());
        // The avatar url is chosen by the type of the item's data, and a later matching check
        // overrides an earlier one; an unmatched type passes the empty string to the image loader.
        String url = "";
        if (model.getData() instanceof Employee_Record) {
            url = ((Employee_Record) model.getData()).getAvatar();
        }
        if (model.getData() instanceof SearchFriendModel) {
            url = ((SearchFriendModel) model.getData()).getBean().getAvatar();
        }
        if (model.getData() instanceof GroupEntity) {
            url = ((GroupEntity) model.getData()).getPortraitUri();
        }
        ImageEngine.getInstance().loadAvatar(holder.itemView.getContext(),url,holder.imageView);
        // The listener field is read at click time, so a listener set after binding still receives
        // the click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onHeadItemClickListener != null) {
                    onHeadItemClickListener.onHeadItemClick(model);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return selectPerson.size();
    }

    public void clear() {
        selectPerson.clear();
        notifyDataSetChanged();
    }


    /**
     * Holds only the avatar view from layout_select_person.
     */
    protected class PrivateViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView imageView;


        PrivateViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.avatar);
        }


    }

    public void setOnHeadItemClickListener(SelectPersonAdapter.OnHeadItemClickListener onHeadItemClickListener) {
        this.onHeadItemClickListener = onHeadItemClickListener;
    }

    public interface OnHeadItemClickListener {
        void onHeadItemClick(ListItemModel user);
    }
}
