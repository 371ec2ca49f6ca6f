/*
 * Shows the shortcut apps for the current user's post and opens the one the user picks.
 * initObserver subscribes to the view model's LiveData before it requests the list, so each list
 * that arrives switches the tip text and the empty state and then replaces the adapter's data.
 * Tapping a row's open control first records a point, then requires a connected IM session, and
 * then routes by the app's inlet string to a native screen or a web page. A refresh event sends
 * the same request again, and the observer handles the result.
 */
package io.rong.imkit.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.constant.EventConstant;
import com.zalvavo.module_comm.dbimkit.PointTask;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.WorkAppBean;
import com.zalvavo.module_comm.utils.CommUtils;
import com.zalvavo.module_comm.utils.ToastUtil;
import com.zalvavo.module_comm.widget.RecycleViewDivider;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.annotation.StateView;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.utils.DensityUtil;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_comm.constant.Constants;

import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.activity.adapter.ShortCutAppListAdapter;
import io.rong.imkit.databinding.ActivityShortCutAppListBinding;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 快捷应用栏
 */
@EventBus
@StateView
public class ShortCutAppListActivity extends CommVmActivity<ActivityShortCutAppListBinding, ShortCutAppListViewModel> {

    private ShortCutAppListAdapter adapter;

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected String initTitle() {
        return "快捷应用栏";
    }

    @Override
    protected void initRightView(TextView tv_right) {
        super.initRightView(tv_right);
        // The right-hand title text becomes a visible "管理" entry, with a settings icon drawn 3dp
        // to the left of the text.
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("管理");
        CommUtils.setTextDrawableLeft(tv_right, R.drawable.work_setting, DensityUtil.dip2px(3f));
        tv_right.setTextColor(Color.parseColor("#333333"));
        tv_right.setTextSize(16f);
    }

    @Override
    protected void initTvRightClick() {
        super.initTvRightClick();
        // Opens the editing screen by its route path; this list reloads only when the refresh
        // event arrives in acceptEvent.
        ARouterHelper.startActivity("/module_work/EditShortCutAppActivity");
    }

    @Override
    protected ActivityShortCutAppListBinding initViewBinging() {
        return ActivityShortCutAppListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ShortCutAppListViewModel initViewModel() {
        return new ViewModelProvider(this).get(ShortCutAppListViewModel.class);
    }

    @Override
    protected void initView() {
        super.initView();
        // Sets the empty state to the no-data drawable with "暂无应用". loadSuccess then shows the
        // content state, so the list is visible before the first response arrives.
        initSate(-1, R.drawable.empty_no_data, -1, "", "暂无应用", "", "");
        loadSuccess();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mViewBinding.rvContent.setLayoutManager(manager);
        // Puts a 12dp gap in #F1F2F7 between rows.
        RecycleViewDivider divider = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DensityUtil.dip2px(12f), Color.parseColor("#F1F2F7"));
        mViewBinding.rvContent.addItemDecoration(divider);
        adapter = new ShortCutAppListAdapter();
        adapter.setOnItemClickListener(bean -> {
            // The point is recorded before the connection check, so taps that the check blocks are
            // still counted.
            PointTask.getInstance().addCommonPoint("gztyy", "kjyy", bean.getApplicationId(), bean.getApplicationName());
            // Any IM connection status other than CONNECTED shows a toast and stops, so no screen
            // opens while disconnected.
            if (IMCenter.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                ToastUtil.getInstance().showLeftToast("网络开小差了，请稍后重试");
                return;
            }
            // The literal is on the left of equals, so a null inlet matches neither native scheme
            // and falls to the web branch without an exception.
            if ("native://camera".equals(bean.getApplicationInlet())) {
                ARouterHelper.startActivity("/module_camera/WaterCameraActivity", "params_water_camera_from", Constants.WATER_FROM_DIRECT);
            } else if ("native://measure".equals(bean.getApplicationInlet())) {
                ARouterHelper.startActivity("/module_web/MeasureListActivity");
            } else {
                // Any other inlet is treated as a page address for HtmlActivity, sent with the
                // header flag, the app's isOrigin value and html_from set to 2.
                Map<String, Object> map = new HashMap<>();
                map.put("url_html", bean.getApplicationInlet());
                map.put("url_is_need_header", true);
                map.put("isOrigin", bean.getIsOrigin());
                map.put("html_from", 2);
                ARouterHelper.startActivity("/module_comm/HtmlActivity", map);
            }
        });
        mViewBinding.rvContent.setAdapter(adapter);
    }

    @Override
    protected void initObserver() {
        mViewModel.getWorkAppBeanListLiveData().observe(this, new Observer<List<WorkAppBean>>() {
            @Override
            public void onChanged(List<WorkAppBean> workAppBeans) {
                // An empty list hides the tip and shows the empty view. The data is still handed
                // to the adapter below, so it reports zero rows.
                if (workAppBeans.size() <= 0) {
                    mViewBinding.tvTip.setVisibility(View.GONE);
                    showEmptyView();
                } else {
                    mViewBinding.tvTip.setVisibility(View.VISIBLE);
                    loadSuccess();
                }
                // The adapter keeps this list reference, and notifyDataSetChanged redraws every
                // row.
                adapter.setData(workAppBeans);
                adapter.notifyDataSetChanged();
            }
        });
        // The request goes out after observe is registered, so the posted result reaches the
        // observer. It uses the current user's post id and osType 1.
        mViewModel.getShortCutAppList(UserManager.getInstance().getCurrentUserPost().getPostId(), 1);
    }

    @Override
    protected void acceptEvent(BaseEvent event) {
        super.acceptEvent(event);
        // Only the refresh-short-cut-app event type reloads; other events go only to the
        // superclass.
        if (event.getType() == EventConstant.EVENT_TYPE_REFRESH_SHORT_CUT_APP) {
            mViewModel.getShortCutAppList(UserManager.getInstance().getCurrentUserPost().getPostId(), 1);
        }
    }
}
