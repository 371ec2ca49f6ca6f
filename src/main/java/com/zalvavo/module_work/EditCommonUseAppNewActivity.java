/*
 * Lets the user choose which apps appear in the common-apps group of the full app grid, then saves
 * that choice. initObserver reads the current user post, observes the view model's app model and
 * seeds it from JSON cached in SharedPreferences under a key built from the post id. Each emission
 * of the model rebuilds the flattened grid and the list of selected ids. Clicking an app edits
 * appCommList, writes it back into the model and reposts it, so the same observer redraws the
 * grid. Saving compares the selected ids with the first ones seen and either sends the list to the
 * view model or just closes; on the addOften signal the model is cached and a refresh event is
 * posted.
 */
package com.zalvavo.module_work;

import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.AllAppListNewModel;
import com.zalvavo.module_comm.model.AppFirstModel;
import com.zalvavo.module_comm.model.AppSecondModel;
import com.zalvavo.module_comm.model.SaveOftenDataBean;
import com.zalvavo.module_comm.model.UserPost;
import com.zalvavo.module_comm.model.WorkAppBean;
import com.zalvavo.module_comm.utils.GsonUtil;
import com.zalvavo.module_comm.utils.ToastUtil;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.image.ImageEngine;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_work.databinding.ActivityEditCommonUseAppNewBinding;
import com.zalvavo.module_comm.constant.EventConstant;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 调整常用应用
 */
@EventBus
public class EditCommonUseAppNewActivity extends CommVmActivity<ActivityEditCommonUseAppNewBinding, EditCommUseAppViewModel> {
    /**
     * Starts at 0, so the first configuration change with any real width also calls screenChange
     * on the adapter.
     */
    private int screenWidthDp;
    private WorkFlatEditNewAdapter workFlatAdapter;
    /**
     * This is the list instance handed to the adapter in initView; the observer clears and refills
     * it in place and then calls notifyDataSetChanged, rather than assigning a new list.
     */
    private List<WorkFlatNewItem> workModels;
    private UserPost currentUserPost;
    private AllAppListNewModel allAppListNewModel;
    private List<String> appCommListId; // 常用应用的ID，这个是修改后的
    private List<String> appOrgCommListId;  // 一开始就有的常用应用相关的ID
    private List<WorkAppBean> appCommList;  // 展示的常用应用
    /**
     * Copied from currentUserPost in initData and sent as the post id of the save request.
     */
    private String curPostId;

    @Override
    protected EditCommUseAppViewModel initViewModel() {
        return new ViewModelProvider(this).get(EditCommUseAppViewModel.class);
    }

    @Override
    protected void initView() {
        super.initView();
        // The grid has 5 columns, and the span lookup below lets the adapter decide how many of
        // them each position fills.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        mViewBinding.rv.setLayoutManager(gridLayoutManager);
        workModels = new ArrayList<>();
        workFlatAdapter = new WorkFlatEditNewAdapter(this, workModels);
        workFlatAdapter.setOnAppClickListener((appBean, position, item) -> {
            handleAppClick(appBean, item);
        });
        mViewBinding.rv.setAdapter(workFlatAdapter);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return workFlatAdapter.getSpanSize(position);
            }
        });
        // With no animator, the full rebuild that follows every click redraws the grid without
        // change animations.
        mViewBinding.rv.setItemAnimator(null);
        mViewBinding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 惯性滑动的时候不加载图片，其他状态时加载图片
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    ImageEngine.getInstance().pauseRequest(EditCommonUseAppNewActivity.this);
                } else {
                    ImageEngine.getInstance().resumeRequest(EditCommonUseAppNewActivity.this);
                }
            }
        });
    }

    /**
     * Removes the app when the tapped item is already common, otherwise appends it, then pushes
     * the edited list back through the LiveData so the observer recomputes ids and items.
     */
    private void handleAppClick(WorkAppBean appBean, WorkFlatNewItem item) {
        if (item.isCommon()) { // 已经是常用了 -- 仍然在常用列表中 要删除（加减操作）
            for (WorkAppBean bean : appCommList) {
                if (bean.getApplicationId() != null && bean.getApplicationId().equals(appBean.getApplicationId())) {
                    // Only the first bean with a matching applicationId is removed; the break also
                    // ends the for-each right after the removal, before the iterator is advanced
                    // again.
                    appCommList.remove(bean);
                    break;
                }
            }
        } else {
            // With 24 apps already selected the add is refused, so the list never grows past 24
            // through this path.
            if (appCommList != null && appCommList.size()>=24) {
                ToastUtil.getInstance().showLeftToast("最多添加24个常用应用");
                return;
            }
            if (appCommList != null) {
                appCommList.add(appBean);
            }
        }
        // 更新原始对象中常用应用的数据
        List<AppFirstModel> moduleList = allAppListNewModel.getModuleList();
        if (moduleList != null && !moduleList.isEmpty()) {
            AppFirstModel appFirstModel = moduleList.get(0);
            if ("-999".equals(appFirstModel.getFirModuleId())) {
                List<AppSecondModel> secModuleList = appFirstModel.getSecModuleList();
                if (secModuleList != null && !secModuleList.isEmpty()) {
                    AppSecondModel secondModel = secModuleList.get(0);   // 常用应用
                    secondModel.setAppList(appCommList);
                }
            }
        }
        mViewModel.allAppListNewModel.postValue(allAppListNewModel);
    }

    @Override
    protected void initObserver() {
        // Must run first because loadLocalData below and the save path both read currentUserPost.
        initData();
        mViewModel.allAppListNewModel.observe(this, (allAppListNewModel) -> {
            if (allAppListNewModel == null) {
                return;
            }
            this.allAppListNewModel = allAppListNewModel;
            workModels.clear();
            // The ids are rebuilt from scratch on every emission, so they always mirror the list
            // currently in the model.
            if (appCommListId == null) {
                appCommListId = new ArrayList<>();
            }
            appCommListId.clear();
            List<AppFirstModel> moduleList = allAppListNewModel.getModuleList();
            if (moduleList != null && !moduleList.isEmpty()) {
                AppFirstModel appFirstModel = moduleList.get(0);
                if ("-999".equals(appFirstModel.getFirModuleId())) {
                    List<AppSecondModel> secModuleList = appFirstModel.getSecModuleList();
                    if (secModuleList != null && !secModuleList.isEmpty()) {
                        AppSecondModel secondModel = secModuleList.get(0);   // 常用应用
                        List<WorkAppBean> appList = secondModel.getAppList();
                        if (appList == null) {
                            appList = new ArrayList<>();
                        }
                        // appCommList now points at the list inside the model, so clicks edit the
                        // model's own list.
                        appCommList = appList;
                        Iterator<WorkAppBean> iterator = appList.iterator();
                        while (iterator.hasNext()) {
                            WorkAppBean workAppBean = iterator.next();
                            if (workAppBean.getApplicationId() != null) {
                                appCommListId.add(workAppBean.getApplicationId());
                            } else { // 这里是添加应用的标志
                                if ("add".equals(workAppBean.getId())) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                }
            }
            // 原始数据 防止修改
            if (appOrgCommListId == null) {
                appOrgCommListId = new ArrayList<>();
                appOrgCommListId.addAll(appCommListId); // 拿到常用页面原始数据
            }
            List<WorkFlatNewItem> flattenList = WorkFlatNewItem.flatten(allAppListNewModel, false, this.appCommListId);
            workModels.addAll(flattenList);
            workFlatAdapter.notifyDataSetChanged();
        });
        // The Boolean value is ignored; any emission caches the current model, asks other screens
        // to refresh through the event bus and closes.
        mViewModel.addOften.observe(this, aBoolean -> {
            saveLocalInfo(allAppListNewModel);
            EventManager.getInstance().post(EventConstant.EVENT_TYPE_REFRESH_WORK_OFFTEN);
            showToast("保存成功");
            exitActivity();
        });
        // Called after both observers are registered; if no cached JSON exists for the post,
        // nothing is posted here.
        loadLocalData(currentUserPost);
    }

    private void saveLocalInfo(AllAppListNewModel allAppListNewModel) {
        // Uses the same key prefix as loadLocalData, so the saved model is what the next visit to
        // this screen starts from.
        String saveKey = "key_work_new_local_data_" + currentUserPost.getPostId();
        String saveValue = GsonUtil.toJson(allAppListNewModel);
        SpManager.getInstance().putStringValue(saveKey, saveValue);
    }

    private void loadLocalData(UserPost currentUserPost) {
        if (currentUserPost != null) {
            String saveKey = "key_work_new_local_data_" + currentUserPost.getPostId();
            String saveOldValues = SpManager.getInstance().getStringValue(saveKey, "");
            if (!TextUtils.isEmpty(saveOldValues)) {
                mViewModel.allAppListNewModel.postValue(GsonUtil.fromJson(saveOldValues, AllAppListNewModel.class));
            }
        }
    }

    /**
     * Unlike loadLocalData, this dereferences the user post without a null check.
     */
    private void initData() {
        currentUserPost = UserManager.getInstance().getCurrentUserPost();
        curPostId = currentUserPost.getPostId();
    }

    @Override
    protected ActivityEditCommonUseAppNewBinding initViewBinging() {
        return ActivityEditCommonUseAppNewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        //设置状态栏颜色
        StatusBarUtil.setColor(this, Color.parseColor("#F1F2F4"));
        //设置状态栏是否是深色模式
        StatusBarUtil.setDarkMode(this);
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
        // A list with more than 24 entries is not saved, and a toast is shown instead.
        if (appCommList!=null && appCommList.size()>24) {
            ToastUtil.getInstance().showLeftToast("最多添加24个常用应用");
            return;
        }
        // When nothing changed, no request is sent and the screen just closes.
        if (checkDataChange()) { // 检查所有常用应用的数据是否改变
            SaveOftenDataBean saveOftenDataBean = new SaveOftenDataBean();
            // Beans added from the full grid may lack owner fields; any bean missing its post id
            // or user id gets the current post and user before the request is built.
            for (WorkAppBean workAppBean : appCommList) {
                if (workAppBean.getPostId() == null || workAppBean.getUserId() == null) {
                    workAppBean.setPostId(currentUserPost.getPostId());
                    workAppBean.setUserId(UserManager.getInstance().getUserInfo().getUserId());
                }
            }
            saveOftenDataBean.setSaveOftenData(appCommList);
            saveOftenDataBean.setOsType("1");
            saveOftenDataBean.setPostId(curPostId);
            mViewModel.saveOfApplication(saveOftenDataBean);
        } else {
            exitActivity();
        }
    }

    /**
     * 检查所有常用应用的数据是否改变
     *
     * @return 改变了返回 true
     */
    private boolean checkDataChange() {
        // Returns true when either list is null or the sizes differ. With equal sizes it returns
        // true if a new id is absent from the originals. Otherwise only order is compared:
        // original [a, b, c] against [c, a, b] passes the containment loop, but equals fails, so
        // the result is true.
        if (appCommListId != null && appOrgCommListId != null && appCommListId.size() == appOrgCommListId.size()) {
            // 数量没改变 但是有可能新加的应用和之前的应用数量没变，但是appid变了
            for (String newAppId : appCommListId) {
                if (!appOrgCommListId.contains(newAppId)) {
                    return true;
                }
            }
            // appid都没变，那也可能是改变了顺序
            return !appCommListId.equals(appOrgCommListId);
        }
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The adapter is told about the new width only when screenWidthDp actually changes.
        if (screenWidthDp != newConfig.screenWidthDp) {
            screenWidthDp = newConfig.screenWidthDp;
            workFlatAdapter.screenChange();
        }
    }

    @Override
    protected void initClose() {
        exitActivity();
    }

    private void exitActivity() {
        finish();
    }

    @Override
    protected String initTitle() {
        return "调整常用应用";
    }
}
