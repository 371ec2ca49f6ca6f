/*
 * Base activity that pairs a ViewBinding with a ViewModel and builds the whole page in onCreate.
 * When the class has @StateView, StateViewHelper may first wrap the binding root; when initTitle
 * returns text, a title bar wraps the result, and the outermost view becomes the content. If the
 * ViewModel extends BaseViewModel, its state code drives the progress dialog hooks and its toast
 * text drives showToast, with both observers tied to the activity's lifecycle. Classes with
 * @EventBus are registered with EventManager and receive BaseEvent through acceptEvent.
 */
package com.zalvavo.module_base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.annotation.StateView;
import com.zalvavo.module_lib.databinding.LibToolbarBinding;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.widget.StateContainer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 带ViewModel的Activity基类。初始化顺序：ViewBinding → 标题栏/状态视图 → initStatusBar → initView →
 * initViewModel → initObserver → initClick；标注@EventBus的页面自动注册事件，标注@StateView的页面带状态视图。
 */
public abstract class BaseVmActivity<VB extends ViewBinding, VM extends ViewModel> extends AppCompatActivity
        implements StateContainer.OnReloadListener {

    protected VB mViewBinding;
    protected VM mViewModel;
    private StateViewHelper mStateView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = initViewBinging();
        View content = mViewBinding.getRoot();
        if (getClass().isAnnotationPresent(StateView.class)) {
            // One-element array used as an out-parameter: attach stores in it the view that must
            // replace the binding root as the page root.
            View[] root = new View[1];
            mStateView = StateViewHelper.attach(content, this, root);
            content = root[0];
        }
        String title = initTitle();
        // The title bar wraps the already state-wrapped content, so the bar stays above the state
        // overlay instead of under it.
        if (title != null) {
            content = wrapWithTitleBar(content, title);
        }
        setContentView(content);
        initStatusBar();
        if (getClass().isAnnotationPresent(EventBus.class)) {
            EventManager.getInstance().registerEvent(this);
        }
        initView();
        // The ViewModel is created after initView, so mViewModel is still null inside initView;
        // work that needs it belongs in initObserver or initClick.
        mViewModel = initViewModel();
        if (mViewModel instanceof BaseViewModel) {
            BaseViewModel vm = (BaseViewModel) mViewModel;
            vm._stateValue.observe(this, state -> {
                if (state == null) {
                    return;
                }
                // -2 hides the dialog, and -1 and -3 both show the same dialog here, whereas
                // BaseVmFragment routes -3 to a separate transparent variant; null and any other
                // code are ignored.
                if (state == -2) {
                    hideProgressDia();
                } else if (state == -1 || state == -3) {
                    showProgressDia();
                }
            });
            vm._toastTip.observe(this, tip -> {
                // Null or empty tips are skipped, so posting "" never reaches showToast.
                if (!TextUtils.isEmpty(tip)) {
                    showToast(tip);
                }
            });
        }
        initObserver();
        initClick();
    }

    /**
     * Builds a vertical LinearLayout with a FrameLayout for the toolbar on top and the content
     * below it; the right-side text and button are shown only when their hook returns non-empty
     * text.
     */
    private View wrapWithTitleBar(View content, String title) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout bar = new FrameLayout(this);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 makes the content take all the height left under the wrap-content
        // bar.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LibToolbarBinding toolbar = LibToolbarBinding.inflate(getLayoutInflater(), bar);
        toolbar.tvTitle.setText(title);
        toolbar.tvTitleNum.setVisibility(View.GONE);
        toolbar.ivClose.setVisibility(View.GONE);
        // Back goes through initClose, which finishes the activity unless a subclass overrides it.
        toolbar.ivBack.setOnClickListener(v -> initClose());
        String rightTitle = initRightTitle();
        toolbar.tvRight.setVisibility(TextUtils.isEmpty(rightTitle) ? View.GONE : View.VISIBLE);
        toolbar.tvRight.setText(rightTitle);
        toolbar.tvRight.setOnClickListener(v -> initTvRightClick());
        // initRightView runs after the right text is set, so a subclass can restyle the TextView
        // without its text being overwritten afterwards.
        initRightView(toolbar.tvRight);
        String rightBtnTitle = initRightBtnTitle();
        toolbar.btnRight.setVisibility(TextUtils.isEmpty(rightBtnTitle) ? View.GONE : View.VISIBLE);
        toolbar.btnRight.setText(rightBtnTitle);
        toolbar.btnRight.setOnClickListener(v -> initBtnRightClick());
        return root;
    }

    @Override
    protected void onDestroy() {
        // Unregistration runs whether or not the class carries @EventBus.
        EventManager.getInstance().unRegisterEvent(this);
        super.onDestroy();
    }

    protected abstract VB initViewBinging();

    protected abstract VM initViewModel();

    protected void initStatusBar() {
    }

    protected void initView() {
    }

    protected void initObserver() {
    }

    protected void initClick() {
    }

    /**
     * 标题栏标题；返回null时页面不带标题栏
     */
    protected String initTitle() {
        return null;
    }

    protected String initRightTitle() {
        return null;
    }

    protected String initRightBtnTitle() {
        return null;
    }

    protected void initRightView(TextView tv_right) {
    }

    /**
     * 标题栏返回
     */
    protected void initClose() {
        finish();
    }

    protected void initTvRightClick() {
    }

    protected void initBtnRightClick() {
    }

    public void showProgressDia() {
    }

    public void hideProgressDia() {
    }

    protected void showToast(String tip) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        // EventBus delivers this on the main thread; subclasses handle the event by overriding
        // acceptEvent.
        acceptEvent(event);
    }

    protected void acceptEvent(BaseEvent event) {
    }

    @Override
    public void onReload() {
    }

    protected void initSate(int initIcon, int emptyIcon, int errorIcon, String initMsg, String emptyMsg, String emptySecondMsg, String errorMsg) {
        if (mStateView != null) {
            mStateView.initSate(initIcon, emptyIcon, errorIcon, initMsg, emptyMsg, emptySecondMsg, errorMsg);
        }
    }

    protected void initSate(int initIcon, int emptyIcon, int errorIcon, String initMsg, String emptyMsg, String errorMsg) {
        // The six-argument form passes null for the empty view's second line.
        initSate(initIcon, emptyIcon, errorIcon, initMsg, emptyMsg, null, errorMsg);
    }

    protected void showInitView() {
        if (mStateView != null) {
            mStateView.showInitView();
        }
    }

    protected void showEmptyView() {
        if (mStateView != null) {
            mStateView.showEmptyView();
        }
    }

    protected void showErrorView() {
        if (mStateView != null) {
            mStateView.showErrorView();
        }
    }

    protected void showLoadView() {
        if (mStateView != null) {
            mStateView.showLoadView();
        }
    }

    protected void loadSuccess() {
        if (mStateView != null) {
            mStateView.loadSuccess();
        }
    }
}
