package com.zalvavo.module_login.welcome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_login.databinding.LayoutItemGuideBinding;

import java.util.List;

/**
 * 引导页适配器：每页一张图片（图片资源id）
 */
public class GuidePagerAdapter extends RecyclerView.Adapter<GuidePagerAdapter.GuideHolder> {

    private final Context mContext;
    private final List<Object> mImages;

    public GuidePagerAdapter(Context context, List<Object> images) {
        mContext = context;
        mImages = images;
    }

    @NonNull
    @Override
    public GuideHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GuideHolder(LayoutItemGuideBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GuideHolder holder, int position) {
        holder.mBinding.ivGuide.setImageResource((Integer) mImages.get(position));
    }

    @Override
    public int getItemCount() {
        return mImages == null ? 0 : mImages.size();
    }

    static class GuideHolder extends RecyclerView.ViewHolder {
        final LayoutItemGuideBinding mBinding;

        GuideHolder(LayoutItemGuideBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
