/*
 * Binds a list of DeviceInfoBean to rows inflated from device_list_item_view, showing the device
 * number and a line of project name and position. setList swaps the whole list and redraws every
 * row, and each row's click passes its own bean to the ItemClickListener given at construction.
 */
package com.zalvavo.pms.activity.singlepawn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_web.R;
import com.zalvavo.pms.activity.singlepawn.bean.DeviceInfoBean;

import java.util.List;

/**
 * 设备列表：标题为设备号，副标题为项目名与位置，点击交给 ItemClickListener
 */
public class ItemAdaptor extends RecyclerView.Adapter<ItemAdaptor.ViewHolder> {

    public interface ItemClickListener {
        void itemClick(DeviceInfoBean bean);
    }

    private final FragmentActivity mActivity;
    /**
     * Not final: setList replaces it, and a null list is shown as empty.
     */
    private List<DeviceInfoBean> mList;
    private final ItemClickListener mListener;

    public ItemAdaptor(FragmentActivity activity, List<DeviceInfoBean> list, ItemClickListener listener) {
        mActivity = activity;
        mList = list;
        mListener = listener;
    }

    public void setList(List<DeviceInfoBean> list) {
        mList = list;
        // Rebinds every row, since nothing tracks which items changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.device_list_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DeviceInfoBean bean = mList.get(position);
        holder.title.setText(bean.getDevIdno());
        // A null position becomes empty text; two spaces separate it from the project name.
        holder.subTitle.setText(bean.getProjectName() + "  " + (bean.getPos() == null ? "" : bean.getPos()));
        // The lambda captures this row's bean, so a click reports the item bound to the row at
        // that time.
        holder.itemView.setOnClickListener(v -> mListener.itemClick(bean));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up the two text views once per row so binding does not search the view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subTitle;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            subTitle = itemView.findViewById(R.id.sub_title);
        }
    }
}
