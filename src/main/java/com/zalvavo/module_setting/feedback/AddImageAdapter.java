/*
 * Shows a RecyclerView of images followed by an add tile, which appears only while fewer than five
 * images are held. datas holds the strings Glide loads, and getItemCount and getItemViewType both
 * work out the rows from datas.size(). Each method that changes datas sends a notify call matching
 * how the rows shift, and rebinds everything when the add tile appears or disappears. Taps are
 * only passed through OnItemClickedListener with the tapped position; the caller then changes
 * datas through addImage, insertData, removeImage or refreshData.
 */
package com.zalvavo.module_setting.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zalvavo.module_setting.R;

import io.rong.imkit.IMCenter;
import io.rong.imkit.picture.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class AddImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Used to inflate both row layouts and as the Glide request's context.
     */
    private Context context;
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int ADD_VIEW = 1;
    private static final int COMMON_VIEW = 2;

    /**
     * One string per image row, in adapter order, passed to Glide.load; refreshData swaps in the
     * caller's list object.
     */
    private List<String> datas;


    /**
     * Optional; every click handler checks it for null at tap time, so taps before it is set do
     * nothing.
     */
    private OnItemClickedListener onItemClickedListener;

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    public AddImageAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    public void addImage(String url) {
        datas.add(url);
        // As in insertData: reaching 5 removes the add tile, so the whole list is rebound.
        if (datas.size() < 5) {
            notifyItemInserted(datas.size() - 1);
        } else {
            notifyDataSetChanged();
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ADD_VIEW) {
            // Inflated with attachToRoot false because RecyclerView attaches rows itself.
            View v = LayoutInflater.from(context).inflate(R.layout.layout_image_add, parent, false);
            return new AddViewHolder(v);
        } else if (viewType == COMMON_VIEW) {
            View v = LayoutInflater.from(context).inflate(R.layout.layout_image_common, parent, false);
            return new ImageViewHolder(v);
        }
        return null;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped
            // image; the radius is 4dp converted to pixels using the IM kit's context.
            Glide.with(context).load(datas.get(position)).transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(IMCenter.getInstance().getContext(), 4f))).into(imageViewHolder.imageView);
            // Listeners are set on every bind, replacing the previous item's; position is read
            // from the holder at tap time, so it stays right after inserts or removals that did
            // not rebind this row.
            imageViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickedListener != null) {
                        onItemClickedListener.onImageClicked(v, holder.getAbsoluteAdapterPosition());
                    }
                }
            });
            imageViewHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickedListener != null) {
                        onItemClickedListener.onImageDelete(v, holder.getAbsoluteAdapterPosition());
                    }
                }
            });

        }
        // The add tile carries no data, so a tap anywhere on it only calls onImageAdd.
        if (holder instanceof AddViewHolder) {
            AddViewHolder addViewHolder = (AddViewHolder) holder;
            addViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickedListener != null) {
                        onItemClickedListener.onImageAdd();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 images give 4 rows, the last being the add tile; 5 images give 5 rows with no
        // tile.
        return datas.size() < 5 ? datas.size() + 1 : datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the slot just past the last image is the add tile, and only below five images; with
        // 3 images, position 3 is ADD_VIEW and positions 0 to 2 are COMMON_VIEW.
        if (position == datas.size() && datas.size() < 5) {
            return ADD_VIEW;
        }
        return COMMON_VIEW;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_content);
            delete = itemView.findViewById(R.id.iv_delete);
        }

        ImageView imageView;
        ImageView delete;
    }

    class AddViewHolder extends RecyclerView.ViewHolder {

        public AddViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    interface OnItemClickedListener {
        void onImageClicked(View v, int position);

        void onImageDelete(View v, int position);

        void onImageAdd();
    }

    public void insertData(List<String> list) {
        insertData(list, datas.size());
    }

    /**
     * index goes to List.addAll, so it must lie in 0 to datas.size(). Example: 2 held plus 2
     * inserted gives newTotal 4, so only the range is announced and the tile moves down; 2 plus 3
     * gives 5, the tile vanishes, and all rows are rebound.
     */
    public void insertData(List<String> list, int index) {
        int newTotal = datas.size() + list.size();
        datas.addAll(index, list);
        if (newTotal < 5) {
            notifyItemRangeInserted(index, list.size());
        } else {
            notifyDataSetChanged();
        }
    }

    public void refreshData(List<String> list) {
        // The list object passed in becomes datas itself, so later addImage or removeImage calls
        // change that same list.
        datas = list;
        notifyDataSetChanged();
    }

    public void removeImage(int position) {
        // Positions at or past datas.size(), such as the add tile's, change nothing and send no
        // notification.
        if (datas.size() > position) {
            datas.remove(position);
            // Under 5 held, the add tile stays last and only this slot goes. From 5 or more the
            // whole list is rebound, as dropping to 4 brings the add tile back.
            if (datas.size() < 4) {
                notifyItemRemoved(position);
            } else {
                notifyDataSetChanged();
            }
        }

    }


}
