/*
 * Lets the user edit the shortcut app list for the current post. One combined request loads the
 * shortcut list, the category titles and the grouped full app list. Shortcuts appear in a
 * draggable five-column grid and all apps in grouped rows. Tapping an app in the full list adds it
 * to the front of the shortcuts and marks it appended; tapping a shortcut removes it and clears
 * the mark on the app with the same name. Choosing a category from the tab strip or the popup grid
 * clears the full list and asks the view model for that category's apps. Saving sends the list
 * only when names or order differ from the snapshot taken on load.
 */
package com.zalvavo.module_work;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.bean.ShortCutAppNetBean;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.GroupWorkAppBean;
import com.zalvavo.module_comm.model.SaveShortCutAppDataBean;
import com.zalvavo.module_comm.model.UserResponse;
import com.zalvavo.module_comm.model.WorkAppBean;
import com.zalvavo.module_comm.model.WorkAppModuleBean;
import com.zalvavo.module_comm.widget.ScaleTransitionPagerTitleView;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.utils.ScreenUtils;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_work.databinding.ActivityEditShortCutAppBinding;
import com.zalvavo.module_comm.constant.EventConstant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class EditShortCutAppActivity extends CommVmActivity<ActivityEditShortCutAppBinding,
        EditShortCutAppViewModel> {
    private String curPostId;//当前岗位ID
    private WorkCommonUseEditAdapter workCommonUseEditAdapter;//常用应用
    private List<WorkAppBean> commonUseList;//常用应用数据源
    /**
     * The list is separate, but its elements are the same objects as in commonUseList, so change
     * detection compares application names by position rather than item state.
     */
    private List<WorkAppBean> primitiveDatas = new ArrayList<>();//用来记录常用应用的原始数据
    private int delClickWorkAppBeanPos;//用来记录删除的某个常用应用的原始位置
    private GroupAppEditAdapter workAllAppEditAdapter; //全部应用
    private List<GroupWorkAppBean.GroupAppBean> allAppList;//全部应用的数据源

    private PopupWindow appClassifyWindow; //内容分类popupWindow
    private WorkAppClassifyAdapter workAppClassifyAdapter = null; //内容分类列表适配器
    /**
     * Starts at 0. The tab strip and the popup both set it, and the group-app observer uses it to
     * decide which category reply to accept.
     */
    private int appClassifySelectedIndex; //内容分类选中索引
    /**
     * Filled from the load response's module list, the same list used for the tab titles, so a tab
     * index and a popup position both address the same category here.
     */
    private final List<WorkAppModuleBean> workAppClassifyBeans = new ArrayList<>();

    private UserResponse userResponse;

    @Override
    protected EditShortCutAppViewModel initViewModel() {
        return new ViewModelProvider(this).get(EditShortCutAppViewModel.class);
    }

    private void initDatas() {
        // Must run before the load request, because curPostId is its argument.
        curPostId = UserManager.getInstance().getCurrentUserPost().getPostId();
        userResponse = UserManager.getInstance().getUserInfo();
    }

    @Override
    protected void initObserver() {
        initDatas();
        // The request starts before the observers are registered. Its result is still delivered,
        // because LiveData hands the latest posted value to an observer added afterwards.
        mViewModel.combinationAppAndShortCut(curPostId, 1);

        // A null value (failed load) leaves the screen empty. Otherwise categories and apps are
        // stored, and shortcuts are built before the full list, because initAllApp marks each app
        // by comparing names with commonUseList.
        mViewModel.getShortCutAppData().observe(EditShortCutAppActivity.this, shortCutAppNetBean -> {
            if (shortCutAppNetBean == null) {
                return;
            }
            // An empty fallback gives the navigator a count of 0 instead of a null list.
            List<WorkAppModuleBean> titles = shortCutAppNetBean.getWmoduleModelList() == null || shortCutAppNetBean.getWmoduleModelList().size() <= 0 ? new ArrayList<>() : shortCutAppNetBean.getWmoduleModelList();
            if (shortCutAppNetBean.getAppList() == null || shortCutAppNetBean.getAppList().getModule().size() <= 0) {
                allAppList = new ArrayList<>();
            } else {
                allAppList = shortCutAppNetBean.getAppList().getModule();
            }

            if (shortCutAppNetBean.getWmoduleModelList() != null) {
                workAppClassifyBeans.addAll(shortCutAppNetBean.getWmoduleModelList());
            }

            //初始化常用应用
            initCommonUse(shortCutAppNetBean);
            //初始化内容分类
            initIndicator(titles);
            //初始化全部应用
            initAllApp();
        });

        // A reply is used only if its module id equals the id of the currently selected category.
        // For example, if the user taps category A and then B, A's late reply carries A's id and
        // is dropped. An accepted reply rebuilds the full list and recomputes its marks.
        mViewModel.getGroupAppBeans().observe(EditShortCutAppActivity.this, groupAppIndexBean -> {
            if (TextUtils.equals(groupAppIndexBean.getMoudleId(), workAppClassifyBeans.get(appClassifySelectedIndex).getId())) {
                allAppList = groupAppIndexBean.getGroupAppBeans();
                initAllApp();
            }
        });

        // Runs only after a successful save. It broadcasts EVENT_TYPE_REFRESH_SHORT_CUT_APP, shows a toast and closes
        // the screen.
        mViewModel.getAddShortCutAppResult().observe(EditShortCutAppActivity.this, aBoolean -> {
            EventManager.getInstance().post(EventConstant.EVENT_TYPE_REFRESH_SHORT_CUT_APP);
            showToast("保存成功");
            exitActivity();
        });
    }

    private void exitActivity() {
        finish();
    }


    @Override
    protected void initRightView(TextView tv_right) {
        super.initRightView(tv_right);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("保存");
        tv_right.setTextColor(Color.parseColor("#333333"));
        tv_right.setTextSize(16);
    }

    @Override
    protected void initTvRightClick() {
        super.initTvRightClick();
        // When nothing changed, the screen closes without sending a request.
        if (checkDataChange()) {
            SaveShortCutAppDataBean saveShortCutAppDataBean = new SaveShortCutAppDataBean();
            saveShortCutAppDataBean.setSaveShortcutData(commonUseList);
            // This is the same platform code, as a string, that the load sends as the int 1.
            saveShortCutAppDataBean.setOsType("1");
            saveShortCutAppDataBean.setPostId(curPostId);
            mViewModel.saveOfShortCutApplication(saveShortCutAppDataBean);
        } else {
            exitActivity();
        }
    }

    @Override
    protected void initClose() {
        // The close button and the back key share this rule: ask before discarding edits,
        // otherwise just close.
        if (checkDataChange()) {
            showSaveTipDialog();
        } else {
            exitActivity();
        }
    }

    /**
     * Returns true when the sizes differ or any position holds a different application name.
     * Swapping [A,B] to [B,A] returns true. Removing A and then adding it back gives [A,B] again
     * and returns false, because additions go to index 0.
     */
    private boolean checkDataChange() {
        // 数据尚未加载时视为未修改
        if (commonUseList == null) {
            // Before the load arrives there is nothing to compare, so the edit counts as
            // unchanged.
            return false;
        }
        if (primitiveDatas.size() != commonUseList.size()) {
            return true;
        }
        for (int i = 0; i < primitiveDatas.size(); i++) {
            if (!TextUtils.equals(primitiveDatas.get(i).getApplicationName(), commonUseList.get(i).getApplicationName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        if (checkDataChange()) {
            showSaveTipDialog();
        } else {
            exitActivity();
        }
    }


    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initClick() {
        super.initClick();
        mViewBinding.ivAppClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAppClassifyWindow();
            }
        });
    }

    /**
     * 初始化可编辑常用应用
     */
    private void initCommonUse(ShortCutAppNetBean shortCutAppNetBean) {
        // A null or empty shortcut list becomes a fresh ArrayList, so later add, remove and swap
        // calls have a list to work on.
        if (shortCutAppNetBean.getShortcutList() != null && shortCutAppNetBean.getShortcutList().size() > 0) {
            commonUseList = shortCutAppNetBean.getShortcutList();
        } else {
            commonUseList = new ArrayList<>();
        }
        // The snapshot is taken when the list is loaded and is the baseline for checkDataChange.
        primitiveDatas.addAll(commonUseList);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false);
        mViewBinding.rvCommonUse.setLayoutManager(layoutManager);
        workCommonUseEditAdapter = new WorkCommonUseEditAdapter(this);
        workCommonUseEditAdapter.setOnItemClickListener(new WorkCommonUseEditAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Removing a shortcut also clears its mark in the full list, so taps are ignored
                // until that list exists.
                if (allAppList == null) {
                    return;
                }
                delClickWorkAppBeanPos = pos;
                String applicationName = commonUseList.get(delClickWorkAppBeanPos).getApplicationName();
                // The item is removed from the backing list before notifyItemRemoved, so the
                // adapter's count already matches when the removal animates.
                commonUseList.remove(delClickWorkAppBeanPos);

                workCommonUseEditAdapter.notifyItemRemoved(delClickWorkAppBeanPos);

                // Every group is searched for an app with the removed name. The inner break stops
                // at the first match within a group, and the outer loop continues. The cleared
                // mark lets that app be added again, and updatePos keeps the index of the last
                // group that matched.
                int updatePos = -1;
                for (int i = 0; i < allAppList.size(); i++) {
                    for (int j = 0; j < allAppList.get(i).getList().size(); j++) {
                        WorkAppBean appBean = allAppList.get(i).getList().get(j);
                        if (TextUtils.equals(appBean.getApplicationName(), applicationName)) {
                            appBean.setIsAppend(0);
                            updatePos = i;
                            workAllAppEditAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }

                if (updatePos != -1) {
                    workAllAppEditAdapter.notifyItemChanged(updatePos);
                }
            }
        });
        workCommonUseEditAdapter.setDatas(commonUseList);
        mViewBinding.rvCommonUse.setAdapter(workCommonUseEditAdapter);

        // Each drag move reported by this callback is applied to commonUseList, so the saved order
        // follows what the grid shows.
        MyItemTouchHelper callback = new MyItemTouchHelper();
        callback.setOnItemChangeListener(new MyItemTouchHelper.OnItemChangeListener() {
            @Override
            public void onItemChange(int oldPosition, int newPosition) {
                // Adjacent swaps shift every item in between by one place. For example, moving 0
                // to 2 in [A,B,C] gives [B,C,A], which is the same result notifyItemMoved shows.
                if (oldPosition < newPosition) {
                    for (int i = oldPosition; i < newPosition; i++) {
                        Collections.swap(commonUseList, i, i + 1);
                    }
                } else {
                    for (int i = oldPosition; i > newPosition; i--) {
                        Collections.swap(commonUseList, i, i - 1);
                    }
                }
                workCommonUseEditAdapter.notifyItemMoved(oldPosition, newPosition);
            }
        });
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mViewBinding.rvCommonUse);

    }

    /**
     * 初始化内容分类
     */
    private void initIndicator(List<WorkAppModuleBean> titles) {
        // Builds the category tab strip from the load's titles. Each tab updates the selected
        // index and the indicator, then requests that category's apps.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView navigatorTitleView = new ScaleTransitionPagerTitleView(EditShortCutAppActivity.this);
                navigatorTitleView.setText(titles.get(index).getModuleName());
                navigatorTitleView.setTextSize(13);
                navigatorTitleView.setMinScale(1.0f);
                navigatorTitleView.setNormalColor(Color.parseColor("#6F7072"));
                navigatorTitleView.setSelectedColor(Color.parseColor("#FF3C6BE3"));
                navigatorTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is set before the request, so the group-app observer accepts
                        // the reply for this tab.
                        appClassifySelectedIndex = index;

                        // There is no ViewPager, so the indicator is moved by hand: a page
                        // selection plus a scroll with zero offset.
                        mViewBinding.miAllApp.onPageSelected(index);
                        mViewBinding.miAllApp.onPageScrolled(index, 0, 0);
                        displayAppDatas(workAppClassifyBeans.get(index));
                    }
                });
                return navigatorTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 2.5));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setXOffset(-UIUtil.dip2px(context, 5.5));
                indicator.setColors(Color.parseColor("#FF3C6BE3"));
                return indicator;
            }
        });

        mViewBinding.miAllApp.setNavigator(commonNavigator);
    }


    /**
     * 初始化全部应用
     */
    private void initAllApp() {
        // Every app's mark is reset and then set to 1 when its name matches a shortcut. A freshly
        // received category list therefore shows the same marks as the shortcut grid.
        for (int i = 0; i < allAppList.size(); i++) {
            for (int j = 0; j < allAppList.get(i).getList().size(); j++) {
                WorkAppBean appBean = allAppList.get(i).getList().get(j);
                appBean.setIsAppend(0);
                for (WorkAppBean workAppBean : commonUseList) {
                    if (TextUtils.equals(appBean.getApplicationName(), workAppBean.getApplicationName())) {
                        appBean.setIsAppend(1);
                    }
                }
            }
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mViewBinding.rvAllApp.setLayoutManager(linearLayoutManager);
        // A new adapter is created on each call, replacing the one that the shortcut removal
        // handler notifies.
        workAllAppEditAdapter = new GroupAppEditAdapter(this, allAppList);
        workAllAppEditAdapter.setOnItemClickListener(new GroupAppEditAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int groupPos, int childPos) {
                // Only unmarked apps react, so the same app cannot be added twice from this list.
                if (allAppList.get(groupPos).getList().get(childPos).getIsAppend() == 0) {
                    allAppList.get(groupPos).getList().get(childPos).setIsAppend(1);
                    // Post id, OS type and user id are written onto the app object itself. The
                    // same object is then inserted into commonUseList and saved with these fields.
                    allAppList.get(groupPos).getList().get(childPos).setPostId(curPostId);
                    allAppList.get(groupPos).getList().get(childPos).setOsType("1");
                    allAppList.get(groupPos).getList().get(childPos).setUserId(UserManager.getInstance().getUserInfo().getUserId());
                    workAllAppEditAdapter.notifyItemChanged(groupPos);

                    // New shortcuts go to the front of the grid, position 0.
                    commonUseList.add(0, allAppList.get(groupPos).getList().get(childPos));
                    workCommonUseEditAdapter.notifyItemInserted(0);
                }
            }
        });
        mViewBinding.rvAllApp.setAdapter(workAllAppEditAdapter);
    }


    /**
     * 显示内容分类窗口
     */
    private void showAppClassifyWindow() {
        // The popup is built on the first open and reused afterwards; each open only refreshes the
        // highlighted category.
        if (appClassifyWindow == null) {
            View windowView = LayoutInflater.from(this).inflate(R.layout.work_popupwindow_app_classify, null);

            LinearLayout llParent = windowView.findViewById(R.id.ll_parent);
            llParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    appClassifyWindow.dismiss();
                }
            });

            RecyclerView rvClassify = windowView.findViewById(R.id.rv_classify);
            rvClassify.setLayoutManager(new GridLayoutManager(this, 2));
            // The index passed here is the one from the first open; setSelectIndex below keeps it
            // current on later opens.
            workAppClassifyAdapter = new WorkAppClassifyAdapter(appClassifySelectedIndex);
            workAppClassifyAdapter.setOnItemClickListener(new WorkAppClassifyAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    appClassifySelectedIndex = position;

                    mViewBinding.miAllApp.onPageSelected(position);
                    mViewBinding.miAllApp.getNavigator().onPageScrolled(position, 0, 0);
                    // This takes the same path as tapping a tab: set the index, move the
                    // indicator, then request the category's apps.
                    displayAppDatas(workAppClassifyBeans.get(position));

                    appClassifyWindow.dismiss();
                }
            });
            // With no categories, index 0 is out of range, so no item is marked.
            if (appClassifySelectedIndex < workAppClassifyBeans.size()) {
                workAppClassifyBeans.get(appClassifySelectedIndex).setSelected(true);
            }
            workAppClassifyAdapter.setDatas(workAppClassifyBeans);
            rvClassify.setAdapter(workAppClassifyAdapter);

            // The popup is as wide as the screen and as tall as its content. The transparent
            // background and outside-touchable setting let a tap outside the popup dismiss it.
            appClassifyWindow = new PopupWindow(ScreenUtils.getScreenWidth(this), ViewGroup.LayoutParams.WRAP_CONTENT);
            appClassifyWindow.setContentView(windowView);
            appClassifyWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            appClassifyWindow.setOutsideTouchable(true);
            appClassifyWindow.setAnimationStyle(com.zalvavo.module_comm.R.style.BottomToTopWindowAnimation);
            appClassifyWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });

        }
        workAppClassifyAdapter.setSelectIndex(appClassifySelectedIndex);
        workAppClassifyAdapter.notifyDataSetChanged();
        appClassifyWindow.showAtLocation(mViewBinding.cslParent, Gravity.CENTER, 0, 0);
    }

    /**
     * 刷新展示数据
     */
    private void displayAppDatas(WorkAppModuleBean workAppModuleBean) {
        // The previous category's apps are cleared immediately, so they do not stay visible while
        // the new request runs. A null module id is sent as an empty string.
        workAllAppEditAdapter.setData(new ArrayList<>());
        workAllAppEditAdapter.notifyDataSetChanged();
        mViewModel.getOfAddAppList("", curPostId, 1, workAppModuleBean.getId() == null ? "" : workAppModuleBean.getId());
    }

    private void showSaveTipDialog() {
        // Cancel discards the edits and closes the screen. Confirm sends the same save as the Save
        // button, and the screen then closes only when the save-result observer fires.
        WorkSaveTipDialog workSaveTipDialog = new WorkSaveTipDialog(this);
        workSaveTipDialog.setListener(new WorkSaveTipDialog.OnClickListener() {
            @Override
            public void onCancel() {
                exitActivity();
            }

            @Override
            public void onSure() {
                SaveShortCutAppDataBean saveShortCutAppDataBean = new SaveShortCutAppDataBean();
                saveShortCutAppDataBean.setSaveShortcutData(commonUseList);
                saveShortCutAppDataBean.setOsType("1");
                saveShortCutAppDataBean.setPostId(curPostId);
                mViewModel.saveOfShortCutApplication(saveShortCutAppDataBean);
            }
        });
        workSaveTipDialog.show();
    }

    @Override
    protected ActivityEditShortCutAppBinding initViewBinging() {
        return ActivityEditShortCutAppBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setColor(this, 0xffffffff);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected String initTitle() {
        return "快捷应用设置";
    }
}
