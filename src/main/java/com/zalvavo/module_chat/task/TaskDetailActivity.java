/*
 * Shows a task detail page with a title from the launching intent and a horizontally paged image
 * carousel built from the intent's URL list. One dot indicator is added per image. Tapping a page
 * opens ImagePreviewDialog at that position with the full URL list. The imageUrls field is shared
 * by the adapter, the click handler and the indicator setup. If the extra is missing or empty, the
 * field is replaced with a new empty list, so the adapter never receives null.
 */
package com.zalvavo.module_chat.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.databinding.ActivityTaskDetailBinding;
import com.zalvavo.module_comm.adapter.ImagePagerAdapter;
import com.zalvavo.module_comm.base.CommVmActivity;

import io.rong.imkit.widget.dialog.ImagePreviewDialog;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailActivity extends CommVmActivity<ActivityTaskDetailBinding, TaskDetailViewModel> {

    /**
     * Filled in initView and non-null from then on. It is also handed to the preview dialog.
     */
    private List<String> imageUrls;

    @Override
    protected ActivityTaskDetailBinding initViewBinging() {
        return ActivityTaskDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected TaskDetailViewModel initViewModel() {
        return new ViewModelProvider(this).get(TaskDetailViewModel.class);
    }

    @Override
    protected void initObserver() {
    }

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
        Intent intent = getIntent();
        // Without an intent there is no title or image list to show, so the screen closes at once.
        if (intent == null) {
            finish();
            return;
        }
        String title = intent.getStringExtra("title");
        imageUrls = intent.getStringArrayListExtra("imageUrls");
        mViewBinding.titleBar.initView(title, this::finish);
        ViewPager2 vpPicView = mViewBinding.vpPicView;
        LinearLayout llIndicator = mViewBinding.llIndicator;
        if (imageUrls == null || imageUrls.isEmpty()) {
            imageUrls = new ArrayList<String>();
            llIndicator.setVisibility(View.GONE);
        } else {
            llIndicator.setVisibility(View.VISIBLE);
            // Adds one ImageView per URL; for example, three URLs give three dots. Their images
            // are set only later, by the page-scroll callback.
            for (int i = 0; i < imageUrls.size(); i++) {
                ImageView imageView = new ImageView(this);
                llIndicator.addView(imageView);
                // After addView to a LinearLayout, the view holds LinearLayout params, which
                // extend MarginLayoutParams, so this cast holds. Each dot gets rc_margin_size_10
                // on its left and right.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
                layoutParams.setMargins((int) getResources().getDimension(R.dimen.rc_margin_size_10), 0, (int) getResources().getDimension(R.dimen.rc_margin_size_10), 0);
                imageView.setLayoutParams(layoutParams);
            }
        }
        // Keeps one page on each side of the current one laid out, so neighbouring pages are ready
        // while swiping.
        vpPicView.setOffscreenPageLimit(1);
        // ViewPager2's first child is its internal RecyclerView. Turning off clip-to-padding lets
        // pages draw into its padding.
        RecyclerView recyclerView = (RecyclerView) vpPicView.getChildAt(0);
        recyclerView.setClipToPadding(false);
        //水平滚动
        vpPicView.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        // Puts a gap of rc_margin_size_10 between adjacent pages.
        compositePageTransformer.addTransformer(new MarginPageTransformer((int) getResources().getDimension(R.dimen.rc_margin_size_10)));
        vpPicView.setPageTransformer(compositePageTransformer);
        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(this, imageUrls);
        pagerAdapter.setOnItemClickListener(new ImagePagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(View v, int pos) {
                ImagePreviewDialog dialog = new ImagePreviewDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("currPosition", pos);
                // The cast holds because imageUrls is either the ArrayList from the intent extra
                // or the new ArrayList made above.
                bundle.putStringArrayList("urls", (ArrayList<String>) imageUrls);
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager());
            }
        });
        vpPicView.setAdapter(pagerAdapter);
        vpPicView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Runs on every scroll update and marks only the dot at position as selected. For
                // example, with three images and position 1, the middle dot is selected and the
                // other two are not. With no images there are no dots, so the loop does nothing.
                for (int i = 0; i < llIndicator.getChildCount(); i++) {
                    ImageView imageView = ((ImageView) llIndicator.getChildAt(i));
                    if (i == position) {
                        imageView.setImageResource(io.rong.imkit.R.drawable.chat_ic_dot_select);
                    } else {
                        imageView.setImageResource(io.rong.imkit.R.drawable.chat_ic_dot_unselect);
                    }
                }
            }
        });

    }

}
