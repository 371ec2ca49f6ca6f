/*
 * Lets the user edit the ordered list of commonly used apps for one post, shown in a five-column
 * grid above a list of all apps grouped by module. The ViewModel supplies the current list and all
 * apps through workSpaceNetData, per-module groups through groupAppBeans, and the save result
 * through addOften. Both adapters share commonUseList and allAppList, kept in step by application
 * name through each app's isAppend flag. Tapping an app moves it between the lists, dragging
 * reorders the common grid, and choosing a module from the tabs or the popup clears the groups and
 * requests that module's apps. Leaving compares the list with a snapshot taken at load, so an
 * unchanged list closes without a save request.
 */
package com.zalvavo.module_work;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.bean.WorkSpaceNetBean;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.GroupWorkAppBean;
import com.zalvavo.module_comm.model.SaveOftenDataBean;
import com.zalvavo.module_comm.model.UserResponse;
import com.zalvavo.module_comm.model.WorkAppBean;
import com.zalvavo.module_comm.model.WorkAppModuleBean;
import com.zalvavo.module_comm.utils.ToastUtil;
import com.zalvavo.module_comm.widget.ScaleTransitionPagerTitleView;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.utils.ScreenUtils;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_work.databinding.ActivityEditCommonUseAppBinding;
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

/**
 * 编辑工作台常用应用清单
 */
public class EditCommonUseAppActivity extends CommVmActivity<ActivityEditCommonUseAppBinding, EditCommUseAppViewModel> {

    /**
     * Working copy of the common apps in display order. The common grid's adapter is given this
     * same list, so removals, inserts and swaps here are what the grid shows and what a save
     * sends.
     */
    private List<WorkAppBean> commonUseList;
    /**
     * App groups of the module shown in rvAllApp. It is replaced whenever workSpaceNetData or a
     * matching groupAppBeans result arrives, and both click listeners read it.
     */
    private List<GroupWorkAppBean.GroupAppBean> allAppList;

    private WorkCommonUseEditAdapter workCommonUseEditAdapter;
    private GroupAppEditAdapter workAllAppEditAdapter;
    private WorkAppClassifyAdapter workAppClassifyAdapter = null;

    private PopupWindow appClassifyWindow;
    /**
     * Index into workAppClassifyBeans of the chosen module. The tab indicator and the popup both
     * write it, so they stay on the same module, and the groupAppBeans observer uses it to filter
     * results.
     */
    private int appClassifySelectedIndex;
    /**
     * Position of the most recently removed common app; it is read only inside the removal
     * listener.
     */
    private int delClickWorkAppBeanPos;
    private String curPostId;
    private UserResponse userResponse;

    /**
     * 原始数据，用以数据比对，防止只是进来看了一下，结果点击了保存按钮，进行了保存操作
     */
    private List<WorkAppBean> primitiveDatas = new ArrayList<>();

    /**
     * Module list the popup and tab clicks use to map an index to a module id. It is filled from
     * workSpaceNetData and is appended to rather than replaced.
     */
    private final List<WorkAppModuleBean> workAppClassifyBeans = new ArrayList<>();

    @Override
    protected EditCommUseAppViewModel initViewModel() {
        return new ViewModelProvider(this).get(EditCommUseAppViewModel.class);
    }

    private void initDatas() {
        curPostId = getIntent().getStringExtra("");
        userResponse = UserManager.getInstance().getUserInfo();
    }

    @Override
    protected void initObserver() {
        // This must run before the requests below, which all pass curPostId.
        initDatas();

        // A module list rebuilds the tabs and loads the apps of the module at index 0, matching
        // the starting value of appClassifySelectedIndex.
        mViewModel.workAppModuleBeans.observe(this, workAppModuleBeans -> {
            initIndicator(workAppModuleBeans);
            mViewModel.getOfAddAppList("", curPostId, 1, workAppModuleBeans.get(0).getId());
        });

        // The observer registered just after this call still receives the result, because LiveData
        // delivers its latest value when an observer becomes active.
        mViewModel.combinationAppAndOften(curPostId, 1);

        mViewModel.workSpaceNetData.observe(this, workSpaceNetBean -> {
            if (workSpaceNetBean == null) {
                return;
            }

            // Null or empty module and app lists become empty lists, so the indicator and
            // initAllApp can iterate over them without null checks.
            List<WorkAppModuleBean> moduleList;
            if (workSpaceNetBean.getWmoduleModelList() != null && workSpaceNetBean.getWmoduleModelList().size() > 0) {
                moduleList = workSpaceNetBean.getWmoduleModelList();
            } else {
                moduleList = new ArrayList<>();
            }

            if (workSpaceNetBean.getAppList() != null && workSpaceNetBean.getAppList().getModule().size() > 0) {
                allAppList = workSpaceNetBean.getAppList().getModule();
            } else {
                allAppList = new ArrayList<>();
            }

            // Modules are appended rather than replaced, so the popup and tab clicks see the
            // modules from every emission.
            if (workSpaceNetBean.getWmoduleModelList() != null) {
                workAppClassifyBeans.addAll(workSpaceNetBean.getWmoduleModelList());
            }

            // initCommonUse must run before initAllApp, because initAllApp reads commonUseList to
            // mark apps already added. The removal listener set up in initCommonUse also uses the
            // adapter that initAllApp creates.
            initCommonUse(workSpaceNetBean);
            initIndicator(moduleList);
            initAllApp();
        });


        mViewModel.groupAppBeans.observe(this, groupAppIndexBean -> {
            // Only a result for the module still selected is shown. If the user switched modules
            // before an earlier request returned, that result is dropped instead of overwriting
            // the current list.
            if (TextUtils.equals(groupAppIndexBean.getMoudleId(), workAppClassifyBeans.get(appClassifySelectedIndex).getId())) {
                allAppList = groupAppIndexBean.getGroupAppBeans();
                initAllApp();
            }
        });

        mViewModel.addOften.observe(this, s -> {
            // After a save, posts EVENT_TYPE_REFRESH_WORK_OFFTEN through EventManager, shows a toast and closes.
            EventManager.getInstance().post(EventConstant.EVENT_TYPE_REFRESH_WORK_OFFTEN);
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
        // The saved list is capped at 24 apps; with 25 entries the toast is shown and nothing is
        // sent.
        if (commonUseList != null) {
            if (commonUseList.size() > 24) {
                ToastUtil.getInstance().showLeftToast("最多添加24个常用应用");
                return;
            }
        }
        // An unchanged list just closes. Otherwise the addOften observer closes the screen once
        // the save reports back.
        if (checkDataChange()) {
            SaveOftenDataBean saveOftenDataBean = new SaveOftenDataBean();
            saveOftenDataBean.setSaveOftenData(commonUseList);
            saveOftenDataBean.setOsType("1");
            saveOftenDataBean.setPostId(curPostId);
            mViewModel.saveOfApplication(saveOftenDataBean);
        } else {
            exitActivity();
        }
    }

    @Override
    protected void initClose() {
        // As in onBackPressed, a changed list asks whether to save before leaving.
        if (checkDataChange()) {
            showSaveTipDialog();
        } else {
            exitActivity();
        }
    }

    /**
     * 检查当前的列表数据与原来的是否一致
     */
    private boolean checkDataChange() {
        // Any difference in length counts as a change, e.g. four original apps against five now.
        if (primitiveDatas != null && commonUseList != null && primitiveDatas.size() != commonUseList.size()) {
            return true;
        }

        //逐条进行检测，是否一致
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

    private void initCommonUse(WorkSpaceNetBean workSpaceNetBean) {
        //初始化常用应用列表
        if (workSpaceNetBean.getOftenList() != null && workSpaceNetBean.getOftenList().size() > 0) {
            commonUseList = workSpaceNetBean.getOftenList();
        } else {
            commonUseList = new ArrayList<>();
        }
        // The snapshot copies the element references into a separate list. Later removals, inserts
        // and swaps on commonUseList therefore do not change what checkDataChange compares
        // against.
        primitiveDatas.addAll(commonUseList);
        GridLayoutManager commonUseGridLayoutManager = new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false);
        mViewBinding.rvCommonUse.setLayoutManager(commonUseGridLayoutManager);
        workCommonUseEditAdapter = new WorkCommonUseEditAdapter(this);
        workCommonUseEditAdapter.setOnItemClickListener(new WorkCommonUseEditAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Removal needs allAppList to clear the matching flag, so a tap before the first
                // load does nothing.
                if (allAppList == null) {
                    return;
                }
                delClickWorkAppBeanPos = pos;

                String appName = commonUseList.get(delClickWorkAppBeanPos).getApplicationName();
                commonUseList.remove(delClickWorkAppBeanPos);
                workCommonUseEditAdapter.notifyItemRemoved(delClickWorkAppBeanPos);

                // Every group is searched for the removed app by name, and its isAppend is reset
                // to 0 so it can be added again. The break leaves only the inner loop, so a name
                // found in several groups is reset in each, and updatePos ends as the last such
                // group.
                int updatePos = -1;
                for (int i = 0; i < allAppList.size(); i++) {
                    for (int k = 0; k < allAppList.get(i).getList().size(); k++) {
                        WorkAppBean workAppBean = allAppList.get(i).getList().get(k);
                        if (TextUtils.equals(workAppBean.getApplicationName(), appName)) {
                            workAppBean.setIsAppend(0);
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

        MyItemTouchHelper myItemTouchHelper = new MyItemTouchHelper();
        myItemTouchHelper.setOnItemChangeListener(new MyItemTouchHelper.OnItemChangeListener() {
            @Override
            public void onItemChange(int fromPosition, int toPosition) {
                // Moving by adjacent swaps shifts the items in between by one, matching
                // notifyItemMoved. For example, moving 0 to 2 in [A, B, C] swaps 0–1 and then 1–2,
                // giving [B, C, A].
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(commonUseList, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(commonUseList, i, i - 1);
                    }
                }
                workCommonUseEditAdapter.notifyItemMoved(fromPosition, toPosition);
            }
        });
        ItemTouchHelper helper = new ItemTouchHelper(myItemTouchHelper);
        helper.attachToRecyclerView(mViewBinding.rvCommonUse);
    }

    private void initIndicator(List<WorkAppModuleBean> titles) {
        // A new navigator with one title per module is built on each call, replacing the earlier
        // tabs.
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView pagerTitleView = new ScaleTransitionPagerTitleView(EditCommonUseAppActivity.this);
                pagerTitleView.setText(titles.get(index).getModuleName());
                pagerTitleView.setTextSize(13);
                pagerTitleView.setMinScale(1f);
                pagerTitleView.setNormalColor(Color.parseColor("#6F7072"));
                pagerTitleView.setSelectedColor(Color.parseColor("#FF3C6BE3"));
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tab click stores the index shared with the popup, moves the indicator
                        // and requests that module's apps. The module is taken from
                        // workAppClassifyBeans by index, so the titles and that list are expected
                        // to share order.
                        appClassifySelectedIndex = index;
                        mViewBinding.miAllApp.onPageSelected(index);
                        mViewBinding.miAllApp.onPageScrolled(index, 0, 0);
                        displayAppDatas(workAppClassifyBeans.get(index));
                    }
                });
                return pagerTitleView;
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
        mViewBinding.miAllApp.setNavigator(navigator);
    }

    private void initAllApp() {
        //组装其他应用列表
        for (GroupWorkAppBean.GroupAppBean groupAppBean : allAppList) {
            List<WorkAppBean> workAppBeans = groupAppBean.getList();
            for (WorkAppBean workAppBean : workAppBeans) {
                workAppBean.setIsAppend(0);
                for (WorkAppBean commonUseBean : commonUseList) {
                    if (TextUtils.equals(workAppBean.getApplicationName(), commonUseBean.getApplicationName())) {
                        workAppBean.setIsAppend(1);
                    }
                }
            }
        }

        LinearLayoutManager allAppLayoutManager = new LinearLayoutManager(this);
        mViewBinding.rvAllApp.setLayoutManager(allAppLayoutManager);
        workAllAppEditAdapter = new GroupAppEditAdapter(this, allAppList);

        workAllAppEditAdapter.setOnItemClickListener(new GroupAppEditAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int groupPosition, int childPosition) {
                // Only apps not yet added react, so one app cannot enter the common list twice.
                // The same object is appended after postId, osType "1" and the current user id are
                // stamped on it. Its flag then shows it as added in the group list.
                if (allAppList.get(groupPosition).getList().get(childPosition).getIsAppend() == 0) {
                    allAppList.get(groupPosition).getList().get(childPosition).setIsAppend(1);
                    allAppList.get(groupPosition).getList().get(childPosition).setPostId(curPostId);
                    allAppList.get(groupPosition).getList().get(childPosition).setOsType("1");
                    allAppList.get(groupPosition).getList().get(childPosition).setUserId(UserManager.getInstance().getUserInfo().getUserId());
                    workAllAppEditAdapter.notifyItemChanged(groupPosition);
                    commonUseList.add(allAppList.get(groupPosition).getList().get(childPosition));
                    workCommonUseEditAdapter.notifyItemInserted(commonUseList.size() - 1);
                }
            }
        });
        mViewBinding.rvAllApp.setAdapter(workAllAppEditAdapter);
    }

    /**
     * 显示应用分类选择框
     */
    private void showAppClassifyWindow() {
        // The popup is built once and reused; later calls only refresh the selected index before
        // showing it.
        if (appClassifyWindow == null) {
            View windowView = LayoutInflater.from(this).inflate(R.layout.work_popupwindow_app_classify, null);
            LinearLayout ll_parent = windowView.findViewById(R.id.ll_parent);
            // Tapping the popup's root layout closes it.
            ll_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    appClassifyWindow.dismiss();
                }
            });

            RecyclerView rv_classify = windowView.findViewById(R.id.rv_classify);
            GridLayoutManager classifyGridLayoutManager = new GridLayoutManager(this, 2);
            rv_classify.setLayoutManager(classifyGridLayoutManager);

            workAppClassifyAdapter = new WorkAppClassifyAdapter(appClassifySelectedIndex);
            workAppClassifyAdapter.setOnItemClickListener(new WorkAppClassifyAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    appClassifySelectedIndex = pos;
                    mViewBinding.miAllApp.onPageSelected(pos);
                    mViewBinding.miAllApp.getNavigator().onPageScrolled(pos, 0, 0);
                    displayAppDatas(workAppClassifyBeans.get(pos));
                    appClassifyWindow.dismiss();
                }
            });
            //设置选中项
            if (appClassifySelectedIndex < workAppClassifyBeans.size()) {
                workAppClassifyBeans.get(appClassifySelectedIndex).setSelected(true);
            }
            workAppClassifyAdapter.setDatas(workAppClassifyBeans);
            rv_classify.setAdapter(workAppClassifyAdapter);

            // The popup is full screen width with a transparent background, and touches outside it
            // dismiss it.
            appClassifyWindow = new PopupWindow(ScreenUtils.getScreenWidth(this), RecyclerView.LayoutParams.WRAP_CONTENT);
            appClassifyWindow.setContentView(windowView);
            appClassifyWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            appClassifyWindow.setOutsideTouchable(true);
            appClassifyWindow.setAnimationStyle(com.zalvavo.module_comm.R.style.BottomToTopWindowAnimation);
            appClassifyWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }
        // The highlight is refreshed on every show, because the selection may have changed through
        // the tabs since the popup was built.
        workAppClassifyAdapter.setSelectIndex(appClassifySelectedIndex);
        workAppClassifyAdapter.notifyDataSetChanged();
        appClassifyWindow.showAtLocation(mViewBinding.cslParent, Gravity.CENTER, 0, 0);
    }

    private void displayAppDatas(WorkAppModuleBean workAppModuleBean) {
        // The old module's groups are cleared at once, so they are not shown while the request
        // runs. The groupAppBeans observer fills the list when the matching result arrives. A null
        // module id is sent as an empty string.
        workAllAppEditAdapter.setData(new ArrayList<>());
        workAllAppEditAdapter.notifyDataSetChanged();

        mViewModel.getOfAddAppList("", curPostId, 1, workAppModuleBean.getId() == null ? "" : workAppModuleBean.getId());
    }

    /**
     * 显示提交常用应用提示框
     */
    private void showSaveTipDialog() {
        WorkSaveTipDialog workSaveTipDialog = new WorkSaveTipDialog(this);
        workSaveTipDialog.setListener(new WorkSaveTipDialog.OnClickListener() {
            @Override
            public void onCancel() {
                // Cancel leaves without saving.
                exitActivity();
            }

            @Override
            public void onSure() {
                if (commonUseList != null) {
                    // On confirm, a list over 14 apps shows a toast and keeps the screen open.
                    // Otherwise the same save request as the title-bar button is sent, and the
                    // addOften observer closes the screen.
                    if (commonUseList.size() > 14) {
                        ToastUtil.getInstance().showLeftToast("最多添加14个常用应用");
                        return;
                    }
                }
                SaveOftenDataBean saveOftenDataBean = new SaveOftenDataBean();
                saveOftenDataBean.setSaveOftenData(commonUseList);
                saveOftenDataBean.setOsType("1");
                saveOftenDataBean.setPostId(curPostId);
                mViewModel.saveOfApplication(saveOftenDataBean);
            }
        });
        workSaveTipDialog.show();
    }

    @Override
    protected ActivityEditCommonUseAppBinding initViewBinging() {
        return ActivityEditCommonUseAppBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected String initTitle() {
        return "调整常用应用";
    }
}
