/*
 * Feeds a ViewPager2 with one page per image URL, loading each into the page's ImageView with
 * Glide. The adapter keeps its own list of URLs, filled by the second constructor or replaced in
 * full by setImageUrls. Tapping an image first reports the current page position to the item
 * listener and then asks the dismiss listener to close the hosting preview.
 */
package com.zalvavo.module_comm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvavo.module_comm.databinding.ChatTaskImageItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager2 图片翻页适配器，点击图片回调 OnItemClickListener，并通知关闭（预览弹窗）
 */
public class ImagePagerAdapter extends RecyclerView.Adapter<ImagePagerAdapter.ImageHolder> {

    private final Context mContext;
    /**
     * Holds its own copies of the URL references, so later changes to the caller's list are not
     * shown until setImageUrls is called again.
     */
    private final List<String> mImageUrls = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private OnDimissClickListener mOnDimissClickListener;

    public ImagePagerAdapter(Context context) {
        mContext = context;
    }

    public ImagePagerAdapter(Context context, List<String> imageUrls) {
        mContext = context;
        if (imageUrls != null) {
            mImageUrls.addAll(imageUrls);
        }
    }

    /**
     * Replaces every page and redraws all of them; passing null leaves the pager empty with zero
     * items.
     */
    public void setImageUrls(ArrayList<String> imageUrls) {
        mImageUrls.clear();
        if (imageUrls != null) {
            mImageUrls.addAll(imageUrls);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnDimissClickListener(OnDimissClickListener onDimissClickListener) {
        mOnDimissClickListener = onDimissClickListener;
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        return new ImageHolder(ChatTaskImageItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        Glide.with(mContext).load(mImageUrls.get(position)).into(holder.binding.ivImage);
        // The position is read when the tap happens, not captured at bind time, so it follows
        // later list changes; it can be RecyclerView.NO_POSITION if the holder has just been
        // detached from the adapter.
        holder.binding.ivImage.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClicked(v, holder.getBindingAdapterPosition());
            }
            if (mOnDimissClickListener != null) {
                mOnDimissClickListener.onDismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mImageUrls.size();
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final ChatTaskImageItemBinding binding;

        ImageHolder(ChatTaskImageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(android.view.View v, int position);
    }

    public interface OnDimissClickListener {
        void onDismiss();
    }
}
