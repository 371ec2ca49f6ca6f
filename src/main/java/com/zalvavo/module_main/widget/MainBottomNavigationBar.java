/*
 * Bottom tab bar: a horizontal row of MainBottomNavigationBarItem views, each mapped by tab code
 * to a Fragment shown in a container view. Call setFragmentManager first, then addItem for each
 * tab, then create(code) to show the first tab. After that, clicks and setCurrentTab highlight the
 * matching item, swap fragments with hide/show transactions and notify the listener. A global
 * layout listener hides the bar while the soft keyboard covers the window and shows it again when
 * the keyboard closes. setMessage updates one tab's badge and pushes the total of the message and
 * work badges to the app icon badge.
 */
package com.zalvavo.module_main.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalvavo.module_comm.utils.BadgeNumberManager;
import com.zalvavo.module_main.R;

import java.util.HashMap;
import java.util.Map;

public class MainBottomNavigationBar extends LinearLayout implements View.OnClickListener {
    private final String TAG = MainBottomNavigationBar.class.getSimpleName();
    /**
     * Fragment manager and container view both come from setFragmentManager and must be set before
     * create, since every transaction uses them.
     */
    private FragmentManager manager;
    private View containerView;
    /**
     * Null until the first selection, which makes the first transaction a replace rather than a
     * hide/show.
     */
    private Fragment currentFragment;
    /**
     * Set by create and must be non-null before any click or setCurrentTab, since both call equals
     * on it.
     */
    private String currentTab;
    //客户自定义颜色
    private ColorStateList itemColorStateList;
    /**
     * Keyed by tab code; adding a second item with the same code replaces the earlier fragment.
     */
    private final Map<String, Fragment> fragmentMap;
    //item点击监听
    private MainBottomNavigationBar.OnBottomItemClickListener bottomItemClickListener;
    // 构造方法
    public MainBottomNavigationBar(Context context) {
        this(context, null);
    }

    public MainBottomNavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainBottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Without attrs the color list stays null, and that null is what addItem passes to
            // every item.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MainBottomNavigationBar);
            itemColorStateList = typedArray.getColorStateList(R.styleable.MainBottomNavigationBar_mainBottomNavigationBarItemTextColor);
            typedArray.recycle();
        }
        fragmentMap = new HashMap<>();
        getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    public void setBottomItemClickListener(MainBottomNavigationBar.OnBottomItemClickListener listener) {
        this.bottomItemClickListener = listener;
    }

    // 键盘弹出监听
    private final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // rect表示窗口可视区域大小
            Rect rect = new Rect();
            // 获取根视图的高度
            int mRootViewHeight = getRootView().getHeight();
            // 获取窗口可视区域的大小
            getWindowVisibleDisplayFrame(rect);
            // 根视图高度-屏幕可见高度 > 一定比例 --键盘弹出
            if ((mRootViewHeight - rect.bottom) > (mRootViewHeight * 0.15)) {
                setVisibility(GONE);
            } else {// 键盘关闭
                try {
                    // Showing the bar again is posted 100 ms later; if posting throws, it is shown
                    // at once instead.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setVisibility(VISIBLE);
                        }
                    }, 100);
                }catch (Exception e){
                    setVisibility(VISIBLE);
                }
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters the keyboard listener so it no longer fires for a bar that has left the
        // window.
        getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);

    }
    public void setFragmentManager(FragmentManager fragmentManager, View view) {
        this.manager = fragmentManager;
        this.containerView = view;
    }


    public void reset() {
        // Clears the items and their fragment mappings, but currentTab and currentFragment keep
        // their last values.
        removeAllViews();
        if (fragmentMap != null) {
            fragmentMap.clear();
        }
    }

    public void addItem(MainBottomNavigationBarItem item, Fragment fragment) {
        item.setItemColorStateList(itemColorStateList);
        // 因为添加到  LinearLayout 里面，所以使用 LayoutParams
        LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1f;
        //加入到 view 容器中
        addView(item, layoutParams);
        //加入列表中
        fragmentMap.put(item.getTabCode(), fragment);
        //设置tab item tag,方便点击管理Fragment直接获取
        item.setTag(item.getTabCode());
        //item 添加监听事件
        item.setOnClickListener(this);
    }

    //创建首次展示的fragment
    public void create(String code) {
        // Only the matching item is highlighted; other items are not switched off here.
        for (int i = 0; i < getChildCount(); i++) {
            MainBottomNavigationBarItem item = (MainBottomNavigationBarItem) getChildAt(i);
            if (code.equals(item.getTabCode())) {
                item.active(true);
                break;
            }
        }
        currentTab = code;
        Fragment fragment = fragmentMap.get(code);
        // Skips the transaction when the requested fragment is already the one shown.
        if (currentFragment != fragment) {
            selectFragment(fragment);
        }
    }

    private void selectFragment(Fragment fragment) {
        hiddenFragment(currentFragment, fragment);
    }

    private void hiddenFragment(Fragment from, Fragment to) {
        FragmentTransaction transaction = manager.beginTransaction();
        // A first selection, or a reselection of the same fragment, replaces the whole container
        // content.
        if (null == from || from == to) {
            transaction.replace(containerView.getId(), to);
        } else if (to.isAdded()) {
            transaction.hide(from).show(to);
        } else {
            transaction.add(containerView.getId(), to).hide(from).show(to);
        }
        // Runs the transaction at once, and does not throw if the activity state has already been
        // saved.
        transaction.commitNowAllowingStateLoss();
        currentFragment = to;
    }

    @Override
    public void onClick(View v) {
        String tabCode = (String) v.getTag();
        // Clicking the tab that is already current does nothing, not even notifying the listener.
        if (currentTab.equals(tabCode)) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            MainBottomNavigationBarItem item = (MainBottomNavigationBarItem) getChildAt(i);
            item.active(tabCode.equals(item.getTabCode()));
        }
        // The fragment is swapped before currentTab changes and before the listener runs, so the
        // listener sees the new fragment already shown.
        selectFragment(fragmentMap.get(tabCode));
        currentTab = tabCode;
        if (bottomItemClickListener != null) {
            bottomItemClickListener.onItemClick(tabCode);
        }
    }

    /**
     * Programmatic tab switch with the same steps as a click, including the listener callback.
     */
    public void setCurrentTab(String code) {
        if (currentTab.equals(code)) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            MainBottomNavigationBarItem item = (MainBottomNavigationBarItem) getChildAt(i);
            item.active(code.equals(item.getTabCode()));
        }
        selectFragment(fragmentMap.get(code));
        currentTab = code;
        if (bottomItemClickListener != null) {
            bottomItemClickListener.onItemClick(code);
        }
    }

    public void setMessage(String code, int count) {
        // Unknown codes skip the badge update, but the app badge total is still recomputed.
        if (fragmentMap.containsKey(code)) {
            for (int i = 0; i < getChildCount(); i++) {
                MainBottomNavigationBarItem item = (MainBottomNavigationBarItem) getChildAt(i);
                if (code.equals(item.getTabCode())) {
                    item.setMessage(count);
                    break;
                }
            }
        }
        getTotalMessageCount();
    }

    private void getTotalMessageCount(){
        int num = 0;
        for (int i = 0; i < getChildCount(); i++) {
            MainBottomNavigationBarItem item = (MainBottomNavigationBarItem) getChildAt(i);
            // Only tabs coded message and work count. A badge showing 99+ adds 100, so 150 and 5
            // give 105.
            if(item.getTabCode().equals("message") || item.getTabCode().equals("work")){
                num += item.getMessage();
            }
        }
        BadgeNumberManager.setAppBadgeNumber(getContext(),num);
    }

    public interface OnBottomItemClickListener {
        void onItemClick(String code);
    }

}
