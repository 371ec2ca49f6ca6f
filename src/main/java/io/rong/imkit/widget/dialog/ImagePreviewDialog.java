/*
 * Shows a full-width, swipeable pager of images. The URL list and starting index come from the
 * fragment arguments under "urls" and "currPosition", the keys both other dialogs here fill in.
 * initView reads those arguments and builds one indicator dot per URL. It then sets up the pager
 * with page margins, hands the list to the adapter and jumps to the requested page. Scrolling
 * swaps each dot's drawable so only the dot for the current position looks selected. Tapping the
 * background, or the adapter's dismiss callback, closes the dialog.
 */
package io.rong.imkit.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvavo.module_comm.adapter.ImagePagerAdapter;

import io.rong.imkit.R;
import io.rong.imkit.picture.widget.BaseDialogFragment;

import java.util.List;

public class ImagePreviewDialog extends BaseDialogFragment {
    private ViewPager2 imagePager;
    private LinearLayout llIndicator;
    /**
     * Page to open first; stays 0 when no arguments are supplied.
     */
    private int currPosition = 0;
    private List<String> urlList;
    private ConstraintLayout csl_parent;

    @Override
    protected int getScreenHeightProportion() {
        return -1;
    }

    @Override
    protected float getScreenWidthProportion() {
        return 1.0f;
    }

    @Override
    protected int getContentView() {
        return R.layout.chat_dialog_image_preview;
    }

    @Override
    protected void findView() {
        imagePager = mRootView.findViewById(R.id.vp_pic_view);
        llIndicator = mRootView.findViewById(R.id.ll_indicator);
        csl_parent = mRootView.findViewById(R.id.csl_parent);
    }

    @Override
    public void bindData() {

    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        csl_parent.setOnClickListener(v -> {
            dismiss();
        });
        if (bundle != null) {
            // Keys must match what the callers put in the Bundle; a missing "currPosition" reads
            // as 0 and a missing "urls" leaves urlList null, which hides the indicator below.
            currPosition = bundle.getInt("currPosition");
            urlList = bundle.getStringArrayList("urls");
        }
        if (urlList != null && !urlList.isEmpty()) {
            llIndicator.setVisibility(View.VISIBLE);

            for (int i = 0; i < urlList.size(); i++) {
                ImageView img = new ImageView(requireContext());
                llIndicator.addView(img);
                // A new ImageView has no layout params until it is added, so addView must come
                // first. The LinearLayout then gives it params that extend MarginLayoutParams,
                // which is what makes this cast hold.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) img.getLayoutParams();
                //设置子view左右的margin
                layoutParams.setMargins((int) getResources().getDimension(R.dimen.rc_margin_size_10), 0, (int) getResources().getDimension(R.dimen.rc_margin_size_10), 0);
                img.setLayoutParams(layoutParams);
            }
        } else {
            llIndicator.setVisibility(View.GONE);
        }

        imagePager.setOffscreenPageLimit(1);
        // ViewPager2 hosts its pages in an internal RecyclerView as its first child. Turning off
        // clip-to-padding on it lets neighbouring pages draw into the padding area.
        RecyclerView recyclerView = (RecyclerView) imagePager.getChildAt(0);
        recyclerView.setClipToPadding(false);
        imagePager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        CompositePageTransformer transformer = new CompositePageTransformer();
        transformer.addTransformer(new MarginPageTransformer((int) getResources().getDimension(R.dimen.rc_margin_size_10)));
        imagePager.setPageTransformer(transformer);

        ImagePagerAdapter adapter = new ImagePagerAdapter(requireContext(), urlList);
        adapter.setOnDimissClickListener(() -> {
            dismiss();
        });
        imagePager.setAdapter(adapter);
        imagePager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback(){
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // The dot whose index equals the leftmost visible page gets the selected drawable
                // and every other dot the unselected one. For example, with 3 URLs and position 1,
                // dots 0 and 2 are unselected.
                for (int i = 0; i < llIndicator.getChildCount(); i++) {
                    ImageView img = (ImageView) llIndicator.getChildAt(i);
                    if (i == position) {
                        img.setImageResource(R.drawable.chat_ic_dot_select);
                    } else {
                        img.setImageResource(R.drawable.chat_ic_dot_unselect);
                    }
                }
            }
        });
        // Called after the adapter is set so the pager already has items to move to.
        imagePager.setCurrentItem(currPosition);
        csl_parent.setOnClickListener(v ->{
            dismiss();
        });
    }
}
