/*
 * Shows a guide of four images in a horizontal ViewPager2 with a matching row of indicator dots,
 * and reveals a jump button only on the last two pages. The button fades in while swiping from the
 * second-to-last page to the last. Tapping it clears the first-start flag. When the stored VPN
 * flag is set (the default), it tries the SDK's auto ticket. Success, or a later VPN-success
 * event, leads to checkUser. That routes to the main screen if a token and user exist, otherwise
 * to login, and finishes this activity.
 */
package com.zalvavo.module_login.welcome;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.utils.LogUtil;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_login.R;
import com.zalvavo.module_login.databinding.ActivityWelcomeGuideBinding;
import com.zalvavo.module_comm.constant.EventConstant;
import com.garsadex.sdk.SFUemSDK;

import java.util.ArrayList;
import java.util.List;

@EventBus
public class WelcomeGuideActivity extends CommVmActivity<ActivityWelcomeGuideBinding, WelcomeGuideViewModel> {

    /**
     * The array order is the page order, and one indicator dot is created per entry.
     */
    private int[] imageArray = {R.drawable.banner_1, R.drawable.banner_2, R.drawable.banner_3, R.drawable.banner_4};

    /**
     * Holds the drawable ids as boxed Integers. Its size drives the last-two-pages button logic.
     */
    private List<Object> views;

    private final int MSG_WHAT_LOGIN = 1;
    private final int MSG_WHAT_MAIN = 2;

    @Override
    protected WelcomeGuideViewModel initViewModel() {
        return new ViewModelProvider(this).get(WelcomeGuideViewModel.class);
    }

    @Override
    protected void initObserver() {

    }

    @Override
    protected void initView() {
        views = new ArrayList<>();

        //添加切换页面的指示点
        for (int i = 0; i < imageArray.length; i++) {
            views.add(imageArray[i]);

            ImageView ivIndicate = new ImageView(this);
            if (i == 0) {
                ivIndicate.setImageResource(R.drawable.ic_dot_selector);
            } else {
                ivIndicate.setImageResource(R.drawable.ic_dot_unselector);
            }
            mViewBinding.llIndicator.addView(ivIndicate);
            // The cast depends on the indicator container giving new children margin-capable
            // layout params through addView. Half of page_margin on each side puts adjacent dots a
            // full page_margin apart.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ivIndicate.getLayoutParams();
            layoutParams.setMargins((int) getResources().getDimension(R.dimen.page_margin) / 2, 0, (int) getResources().getDimension(R.dimen.page_margin) / 2, 0);
            ivIndicate.setLayoutParams(layoutParams);
        }

        //ViewPager2的基本设置
        //设置滑动页面的离屏限制数为1，最好也设置滑动方向为横向滑动
        mViewBinding.vpContent.setOffscreenPageLimit(1);
        // ViewPager2's first child is its internal RecyclerView. Disabling clip-to-padding lets
        // neighbouring pages draw into the padding instead of being cut off.
        RecyclerView recyclerView = (RecyclerView) mViewBinding.vpContent.getChildAt(0);
        recyclerView.setClipToPadding(false);
        mViewBinding.vpContent.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);


        // Only the margin transformer is added, so pages are separated by page_margin pixels while
        // scrolling.
        CompositePageTransformer compositeTransformer = new CompositePageTransformer();
        MarginPageTransformer marginPageTransformer = new MarginPageTransformer((int) getResources().getDimension(R.dimen.page_margin));
        ScalePageTransformer scalePageTransformer = new ScalePageTransformer();
        compositeTransformer.addTransformer(marginPageTransformer);
        mViewBinding.vpContent.setPageTransformer(compositeTransformer);

        GuidePagerAdapter adapter = new GuidePagerAdapter(this, views);
        mViewBinding.vpContent.setAdapter(adapter);

        mViewBinding.vpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // With four pages, positions 2 and 3 show the button. On position 2 its alpha is
                // reset to 0, so it only appears as the user swipes onward.
                if (position == views.size() - 1 || position == views.size() - 2) {
                    //只有最后2个页面才显示跳转主页按钮，其他页面隐藏
                    if (position == views.size() - 2) {
                        //设置倒数第二个页面跳转首页的按钮，开始是隐藏的
                        mViewBinding.tvJump2Home.setAlpha(0);
                    }
                    mViewBinding.tvJump2Home.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.tvJump2Home.setVisibility(View.GONE);
                }

                //更新页面指示器
                for (int i = 0; i < mViewBinding.llIndicator.getChildCount(); i++) {
                    ImageView imageView = (ImageView) mViewBinding.llIndicator.getChildAt(i);
                    if (i == position) {
                        imageView.setImageResource(R.drawable.ic_dot_selector);
                    } else {
                        imageView.setImageResource(R.drawable.ic_dot_unselector);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Alpha is 0 for the first half of the swipe, then offset * 2 - 1; for example
                // 0.75 gives 0.5 and 1.0 gives full opacity.
                if (position == views.size() - 2) {
                    //从倒数第二页向最后一页滑动时，按钮逐渐显示
                    mViewBinding.tvJump2Home.setAlpha(positionOffset <= 0.5f ? 0 : (positionOffset * 100 / 50f - 1));
                }
            }
        });
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setDarkMode(this);
    }


    @Override
    protected ActivityWelcomeGuideBinding initViewBinging() {
        return ActivityWelcomeGuideBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initClick() {
        mViewBinding.tvJump2Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared before routing, so the guide is marked as seen whichever
                // path follows.
                SpManager.getInstance().putBooleanValue("is_first_start_app", false);

                // When the value was never stored, the VPN path is taken by default.
                boolean isNeedVpn = SpManager.getInstance().getBooleanValue("key_vpn_open", true);

                if(isNeedVpn){
                    boolean autoTicketOk = SFUemSDK.getInstance().startAutoTicket();
                    if(autoTicketOk){
                        //vpn自动登录成功则检查用户
                        LogUtil.D("Welcome", "哈哈哈哈_startAutoTicket");
                        checkUser();
                    }
                    else{
                        // This activity stays open on this path. A later VPN-success event
                        // delivered to acceptEvent resumes routing through checkUser.
                        ARouterHelper.startActivity("/module_splash/VpnLoginActivity");
                    }
                }
                else{
                    checkUser();
                }
            }

        });
    }

    /**
     * 检测用户是否登录 决定跳转路由
     */
    private void checkUser() {
        //sp存在token 以及 用户实例不为空 直接进入主页 否则进入登录页
        String token = SpManager.getInstance().getStringValue("key_token", "");
        // Both a non-empty stored token and an in-memory user are required; either one missing
        // sends the user to login.
        if (!TextUtils.isEmpty(token) && UserManager.getInstance().getUserInfo() != null) {
            goToMain();
        } else {
            goLogin();
        }
    }

    /**
     * The first-start flag is written again here because this method is also reached from the VPN
     * event path.
     */
    private void goLogin() {
        SpManager.getInstance().putBooleanValue("is_first_start_app", false);
        ARouterHelper.startActivity("/module_login/LoginActivity");
        finish();
    }

    private void goToMain() {
        SpManager.getInstance().putBooleanValue("is_first_start_app", false);
        ARouterHelper.startActivity("/module_main/MainActivity");
        finish();
    }

    @Override
    protected void acceptEvent(BaseEvent event) {
        super.acceptEvent(event);
        // Only VPN-success events trigger routing; all other events are left to the superclass.
        if (event.getType() == EventConstant.EVENT_TYPE_VPN_SUCCESS) {
            checkUser();
        }
    }
}
