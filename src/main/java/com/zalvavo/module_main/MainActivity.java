/*
 * Hosts the main screen: a bottom bar of tabs built from stored tab info, each tab bound to a
 * fragment from the routed chat, workspace or setting providers, or to a web fragment. Startup in
 * initView autowires the providers and intent extras, builds the bar, schedules an update check,
 * decides whether the AI button shows and warms the web page cache. initObserver then binds
 * view-model LiveData to tab badges and the AI button and fires the first network requests. Bus
 * events in acceptEvent rebuild tabs, refresh counts and tokens, or handle a login from another
 * device. oldMap and tempMap carry fragments across a rebuild so surviving tabs keep their
 * instances, and a main-looper handler runs delayed update checks.
 */
package com.zalvavo.module_main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bumptech.glide.Glide;
import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.ScanResultViewModel;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.dbimkit.PointTask;
import com.zalvavo.module_comm.dialog.HomeDialog;
import com.zalvavo.module_comm.dialog.LoginOutDialog;
import com.zalvavo.module_comm.dialog.OnDialogClickListener;
import com.zalvavo.module_comm.dialog.TipTitleDescTwoButtonDialog;
import com.zalvavo.module_comm.dialog.UpdateDialog;
import com.zalvavo.module_comm.manager.SessionCookieManager;
import com.zalvavo.module_comm.manager.TopActivityManager;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.AiFlagModel;
import com.zalvavo.module_comm.model.UserPost;
import com.zalvavo.module_comm.model.UserResponse;
import com.zalvavo.module_comm.old.OldMa;
import com.zalvavo.module_comm.provider.IChatProvider;
import com.zalvavo.module_comm.provider.IOtherProvider;
import com.zalvavo.module_comm.provider.IWorkSpaceProvider;
import com.zalvavo.module_comm.tab.TabUtil;
import com.zalvavo.module_comm.tab.model.TabModelBean;
import com.zalvavo.module_comm.update.UpdateMa;
import com.zalvavo.module_comm.utils.CommUtils;
import com.zalvavo.module_comm.utils.GsonUtil;
import com.zalvavo.module_comm.utils.MessageUtil;
import com.zalvavo.module_comm.utils.NetworkUtil;
import com.zalvavo.module_comm.web.WebViewPreloadManager;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.update.OnUpgradeListener;
import com.zalvavo.module_lib.update.UpgradeClient;
import com.zalvavo.module_lib.update.model.bean.Upgrade;
import com.zalvavo.module_lib.utils.AppInfoUtil;
import com.zalvavo.module_lib.utils.LogUtil;
import com.zalvavo.module_lib.utils.ScreenUtils;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_main.databinding.ActivityMainBinding;
import com.zalvavo.module_main.widget.MainBottomNavigationBar;
import com.zalvavo.module_main.widget.MainBottomNavigationBarItem;
import com.zalvavo.module_permission.Permissions;
import com.zalvavo.module_scan.ScanActivity;
import com.zalvavo.module_comm.constant.EventConstant;

import io.rong.imkit.activity.ConversationActivity;
import io.rong.imkit.common.ResultCallback;
import io.rong.imkit.im.IMManager;
import io.rong.imkit.notification.NotificationUtil;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@EventBus
public class MainActivity extends CommVmActivity<ActivityMainBinding, MainViewModel> {
    private final String TAG = MainActivity.class.getSimpleName();
    //当前tab
    private String currentTab = "message";
    /**
     * Tab code to fragment for the tabs currently in the bar; setBottom fills it, and refreshTab
     * moves its contents into tempMap before a rebuild.
     */
    private final HashMap<String, Fragment> oldMap = new HashMap<>();
    /**
     * Fragments from the previous build, held only during a rebuild so setBottom can reuse the
     * instance for a tab code that is still present; cleared once the bar is created.
     */
    private final HashMap<String, Fragment> tempMap = new HashMap<>();

    private LoginOutDialog quitDialog;

    private AnimatorSet animatorSet;
    /**
     * Drawer slide distance in pixels, 70% of the app screen width; on a 1080 px wide screen it is
     * 756, so the closed drawer content sits at -756.
     */
    private float translateX;//偏移量
    /**
     * Set by a one-shot global layout listener; refreshTab does nothing until the bar has been
     * laid out once.
     */
    private boolean isBottomLayoutSuccess = false;//底部导航栏是否加载完毕

    private UpdateMa mUpdateMa;

    private UpdateDialog updateDialog;

    private ScanResultViewModel scanResultViewModel;
    /**
     * Registered in initView and launched by intentScan; its reply feeds scanResultViewModel.
     */
    private ActivityResultLauncher launcher;

    /**
     * Last known AI button settings, from stored JSON or from the view model; the AI button's
     * click handler does nothing while it is null.
     */
    private AiFlagModel model = null;

    /**
     * Filled from the route path by the generated syringe when ARouterHelper.inject runs in
     * initView; null before that point.
     */
    @Autowired(name = "/module_chat/Correlation")
    IChatProvider mIChatProvider;

    @Autowired(name = "/module_work/Correlation")
    IWorkSpaceProvider mIWorkSpaceProvider;

    @Autowired(name = "/module_setting/Correlation")
    IOtherProvider mIOtherProvider;

    /**
     * When injection leaves this non-null, initObserver opens that conversation right away with
     * targetId.
     */
    @Autowired(name = "ConversationType")
    String conversationType;

    @Autowired
    String targetId;

    /**
     * Login time to report once; it is blanked after recording so initView and the IM connect
     * callback do not both report it.
     */
    @Autowired(name = "login_time")
    String loginTime;

    /**
     * Message codes for mHandler: HandleMsg runs an update check plus a token and count refresh,
     * UpdateMsg runs only the update check.
     */
    private int HandleMsg = 10001;
    private int UpdateMsg = 10002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Starts the IM connection before base class setup, using the stored user's token; with no
        // stored user nothing happens. Cookies are cleared after the base class setup.
        connectIm();
        super.onCreate(savedInstanceState);
        SessionCookieManager.removeAllCookie();
    }

    @Override
    protected ActivityMainBinding initViewBinging() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected MainViewModel initViewModel() {
        // Scoped to this activity; initObserver and the scan launcher both use this instance to
        // pass scan requests and results.
        scanResultViewModel = new ViewModelProvider(this).get(ScanResultViewModel.class);
        return new ViewModelProvider(this).get(MainViewModel.class);
    }

    @Override
    protected void initView() {
        super.initView();
        // Injection must come before initBottomBar, because getFragment calls the provider fields
        // it fills.
        ARouterHelper.inject(this);
        overridePendingTransition(com.zalvavo.module_lib.R.anim.fade_in_lib, com.zalvavo.module_lib.R.anim.fade_out_lib);
        translateX = ScreenUtils.getAppScreenWidth(this) * 0.7f;
        initBottomBar();

        // The first update check runs one second after startup through mHandler, and is skipped
        // then if no network is available.
        mHandler.sendEmptyMessageDelayed(UpdateMsg, 1000);

        // Registered during initView so the launcher exists before any scan request arrives; only
        // a RESULT_OK reply carrying data posts its "data" string extra, and postValue delivers it
        // to observers on the main thread.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (result.getData() != null) {
                    scanResultViewModel.getScanResult().postValue(result.getData().getStringExtra("data"));
                }
            }
        });

        //底部若完全加载
        mViewBinding.BottomLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                isBottomLayoutSuccess = true;
                mViewBinding.BottomLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        showNotificationPermissionWarningDialog();

        showHomeDialog();

        initWebView();

        // Records the login point once and blanks loginTime, so the IM connect callback, which
        // checks the same field, does not record it again.
        if (loginTime != null && !"".equals(loginTime)) {
            PointTask.getInstance().addLoginPoint(loginTime);
            loginTime = "";
        }
        if (UserManager.getInstance().getUserInfo() != null) {
            // One fixed user code always hides the AI button; other users need stored settings for
            // it to show.
            if (UserManager.getInstance().getUserInfo().getUserCode().equals("10000000")) {
                mViewBinding.ai.setVisibility(View.GONE);
            } else {
                // Settings are stored per user under "<userCode>_key_ai_show"; an empty value
                // hides the button.
                String aiFlagJson = SpManager.getInstance().getStringValue(UserManager.getInstance().getUserInfo().getUserCode() + "_key_ai_show", "");
                if (TextUtils.isEmpty(aiFlagJson)) {
                    mViewBinding.ai.setVisibility(View.GONE);
                } else {
                    // A parse failure or a null model throws into the catch and hides the button;
                    // on success the flag sets visibility and the icon loads from its URL with a
                    // bundled placeholder shown until it arrives.
                    try {
                        model = GsonUtil.fromJson(aiFlagJson, AiFlagModel.class);
                        mViewBinding.ai.setVisibility(model.isFlag() ? View.VISIBLE : View.GONE);
                        Glide.with(this)
                                .load(model.getIconUrl())
                                .placeholder(R.mipmap.ai_btn)  // 占位图
                                .into(mViewBinding.ai);
                    } catch (Exception e) {
                        mViewBinding.ai.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            mViewBinding.ai.setVisibility(View.GONE);
        }
    }

    private void initWebView() {
        // Initialises the shared preload manager with this activity and warms two known pages;
        // onDestroy destroys the manager.
        WebViewPreloadManager webViewPreloadManager = WebViewPreloadManager.getInstance();
        webViewPreloadManager.init(this);
        webViewPreloadManager.preloadUrl(WebViewPreloadManager.WEB_FRAME_PAGE_URL);
        webViewPreloadManager.preloadUrl(WebViewPreloadManager.APPROVE_PAGE_URL);
    }

    private void showHomeDialog() {
        //显示提示框
        boolean isFirstShow = SpManager.getInstance().getBooleanValue("is_first_show_dialog", true);
        if (isFirstShow) {
            HomeDialog homeDialog = new HomeDialog(this);
            homeDialog.show();
            SpManager.getInstance().putBooleanValue("is_first_show_dialog", false);
        }
    }

    private void showNotificationPermissionWarningDialog() {
        // Time of the last warning, defaulting to 0, so the first check shows the dialog whenever
        // notifications are off.
        long lastTime = SpManager.getInstance().getLongValue("last_first_show_permission_warning_time", 0L);
        long currentTime = System.currentTimeMillis();

        //显示提示框,如果没有开启通知权限
        if (!NotificationUtil.getInstance().isNotificationEnabled(getApplicationContext()) && (currentTime - lastTime >= 7L * 24L * 60L * 60L * 1000L)) {
            TipTitleDescTwoButtonDialog tipTitleDescTwoButtonDialog = new TipTitleDescTwoButtonDialog(this);
            tipTitleDescTwoButtonDialog.setContent("通知权限提醒", getString(R.string.module_main_notification_permission_alert, Permissions.getAppName(getApplicationContext())), "取消", "去设置", new OnDialogClickListener() {
                @Override
                public void onDialogRightClick() {
                    // The right button opens the system notification settings for this app.
                    NotificationUtil.getInstance().gotoSetNotification(getApplicationContext());
                }
            });
            tipTitleDescTwoButtonDialog.show();

            SpManager.getInstance().putLongValue("last_first_show_permission_warning_time", currentTime);
        }
    }

    private void initBottomBar() {
        // Runs on each tab click: stores the tab, reconnects IM on the message tab when it is
        // disconnected, triggers per-tab refreshes and analytics points, then styles the status
        // bar, white for the calendar tab and transparent for every other tab.
        mViewBinding.BottomLayout.setBottomItemClickListener(new MainBottomNavigationBar.OnBottomItemClickListener() {
            @Override
            public void onItemClick(String item) {
                MainActivity.this.currentTab = item;
                if (TextUtils.equals(item, "message")) {
                    //点击消息tab时，检查rongyunIm是否有连接，若无则连接
                    if (IMManager.getInstance().getConnectStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED) {
                        connectIm();
                    }
                }

                StatusBarUtil.setDarkMode(MainActivity.this);
                if (item.equals("work")) {
                    EventManager.getInstance().post(EventConstant.EVENT_REFRESH_APP);
                    if (mViewModel != null) {
                        mViewModel.getOldMessageCount();
                    }
                }
                if (item.equals("contact")) {
                    PointTask.getInstance().addCommonPoint("txlsy");
                }
                if (item.equals("calendar")) {
                    if (mViewModel != null) {
                        mViewModel.getCalendarUnread();
                    }
                    //统计工作日历页面访问数
                    PointTask.getInstance().addCommonPoint("gzrl");
                    StatusBarUtil.setWhite(MainActivity.this);
                    StatusBarUtil.setDarkMode(MainActivity.this);
                } else {
                    StatusBarUtil.setTransparentForWindow(MainActivity.this);
                    StatusBarUtil.setDarkMode(MainActivity.this);
                }
            }
        });
        // The bar needs the fragment manager and container before setBottom adds fragment items.
        mViewBinding.BottomLayout.setFragmentManager(
                getSupportFragmentManager(), findViewById(R.id.fragment_container));
        setBottom();
    }

    private void setBottom() {
        // Clears the bar first, because setBottom runs again on each refreshTab.
        mViewBinding.BottomLayout.reset();
        List<TabModelBean> tabInfo = TabUtil.getTabInfo();
        LogUtil.D(TAG, "tab的个数==>" + tabInfo.size());

        String initTab = "";
        for (TabModelBean bean : tabInfo) {
            LogUtil.D(TAG, "增加>>" + bean.getTabCode());
            // initTab is overwritten while no tab has been added yet, so it ends as the first tab
            // that passes postCanAdd; for [projectm, message, work] it becomes "message". If none
            // pass it holds the last tab's code.
            if (oldMap.isEmpty()) {
                initTab = bean.getTabCode();
            }
            if (postCanAdd(bean)) {
                MainBottomNavigationBarItem item = new MainBottomNavigationBarItem(this);
                item.setTabCode(bean.getTabCode());

                // Icons starting with "native" use bundled images picked by tab code, those
                // starting with "http" are remote URLs; any other value skips setData.
                if (bean.getTabIcon().startsWith("native")) {
                    changeNativeItemIcon(item, bean.getTabName(), bean.getTabCode());
                } else if (bean.getTabIcon().startsWith("http")) {
                    item.setData(bean.getTabName(), bean.getTabIconActive(), bean.getTabIcon());
                }
                Fragment fragment;
                // Reuses the previous build's fragment when the tab code survives a refresh,
                // keeping its state; only new codes get a fresh fragment.
                if (tempMap.containsKey(bean.getTabCode())) {
                    fragment = tempMap.get(bean.getTabCode());
                } else {
                    fragment = getFragment(bean.getTabUrl(), bean.getTabType(), bean.getTabCode());
                }
                oldMap.put(bean.getTabCode(), fragment);
                mViewBinding.BottomLayout.addItem(item, fragment);
            }
        }
        // Keeps the last selected tab when it still exists and is non-empty; otherwise create
        // selects initTab.
        if (!oldMap.containsKey(currentTab) || TextUtils.isEmpty(currentTab)) {
            currentTab = initTab;
        }
        mViewBinding.BottomLayout.create(currentTab);
        // Emptied once the bar is built, so fragments of dropped tabs are no longer referenced
        // here.
        tempMap.clear();

        if (mViewModel != null) {
            // Restores the message badge after a rebuild; a LiveData with no value yet shows 0.
            mViewBinding.BottomLayout.setMessage("message", mViewModel.getUnReadNum().getValue() == null ? 0 : mViewModel.getUnReadNum().getValue());
        }
    }

    private boolean postCanAdd(TabModelBean modelBean) {
        String tabCode = modelBean.getTabCode();

        //获取当前人身份信息
        UserResponse userInfo = UserManager.getInstance().getUserInfo();
        //到岗信息（到岗部门，公司etc）
        UserPost currentUserPost = UserManager.getInstance().getCurrentUserPost();
        // The two supervision tabs are never added; the oa tab needs a user of type 0 whose
        // current post, when present, does not have one fixed outside company id. Every other code
        // is added.
        if (tabCode.equals("projectm")) {//行业监管
            return false;
        } else if (tabCode.equals("project")) {//项目监管
            return false;
        } else if (tabCode.equals("oa")) {
            if (userInfo == null || userInfo.getUserType() != 0 || (currentUserPost != null && currentUserPost.getOutCompanyId().equals("cdc2b1e4-5068-455e-a4b2-b63f9068ce9e"))) {
                return false;
            }
        }
        return true;
    }

    private void refreshTab() {
        // Ignores rebuild requests that arrive before the bar's first layout.
        if (!isBottomLayoutSuccess) {
            return;
        }
        LogUtil.D(TAG, "刷新底部导航栏");
        //查询需要刷新的fragment(是否是新增删除或变化)
        tempMap.clear();
        tempMap.putAll(oldMap);
        oldMap.clear();
        setBottom();
    }

    private Fragment getFragment(String url, String type, String tabCode) {
        // Native tabs map to provider fragments by code; types starting with "web" get a web
        // fragment for the tab URL; any other type or native code returns null.
        if (type.equals("native")) {
            //消息tab
            if ("message".equals(tabCode)) {
                return mIChatProvider.getConversationFragment();
            } else if ("work".equals(tabCode)) {
                //工作台tab
                return mIWorkSpaceProvider.getWorkSpaceFragment();
            } else if ("contact".equals(tabCode)) {
                //联系人
                return mIChatProvider.getContactFragment();
            } else if ("mine".equals(tabCode)) {
                //设置“我”页面
                return mIOtherProvider.getMeFragment();
            }
        } else if (type.startsWith("web")) {
            return mIOtherProvider.getCordovaFragment(url);
        }
        return null;
    }

    private void changeNativeItemIcon(MainBottomNavigationBarItem barItem, String name, String tabCode) {
        LogUtil.D(TAG, tabCode);
        // Picks active and inactive bundled icons by tab code; both supervision codes and any
        // unknown code share the project icons.
        if ("message".equals(tabCode)) {
            //消息tab
            barItem.setData(name, R.mipmap.tab_message_active, R.mipmap.tab_message);
        } else if ("work".equals(tabCode)) {
            //工作台tab
            barItem.setData(name, R.mipmap.tab_work_active, R.mipmap.tab_work);
        } else if ("contact".equals(tabCode)) {
            //联系人
            barItem.setData(name, R.mipmap.tab_contract_active, R.mipmap.tab_contract);
        } else if ("mine".equals(tabCode)) {
            //设置“我”页面
            barItem.setData(name, R.mipmap.tab_me_active, R.mipmap.tab_me);
        } else if ("oa".equals(tabCode)) {
            //工作门户
            barItem.setData(name, R.mipmap.tab_oa_active, R.mipmap.tab_oa);
        } else if ("project".equals(tabCode)) {
            //项目监管
            barItem.setData(name, R.mipmap.tab_project_active, R.mipmap.tab_project);
        } else if ("projectm".equals(tabCode)) {
            //行业监管
            barItem.setData(name, R.mipmap.tab_project_active, R.mipmap.tab_project);
        } else if ("calendar".equals(tabCode)) {
            //工作日历
            barItem.setData(name, R.mipmap.tab_calendar_active, R.mipmap.tab_calendar);
        } else {
            barItem.setData(name, R.mipmap.tab_project_active, R.mipmap.tab_project);
        }
    }

    @Override
    protected void initClick() {
        super.initClick();
        // Tapping the area beside the drawer closes it.
        mViewBinding.drawLayoutRight.setOnClickListener(v -> {
            closeDrawLayout();
        });
        mViewBinding.ai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the AI page URL through the routed HTML activity with fixed options;
                // nothing happens before a model has been loaded.
                if (model != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("url_html", model.getToUrl());
                    map.put("url_is_need_header", false);
                    map.put("isOrigin", "false");
                    map.put("html_from", 3);
                    ARouterHelper.startActivity("/module_comm/HtmlActivity", map);
                }
            }
        });
    }

    @Override
    protected void initObserver() {
        // An autowired conversation type means the launching intent targeted a conversation, so
        // that screen is opened on top with the same target id.
        if (conversationType != null) {
            Intent intent = new Intent(this, ConversationActivity.class);
            intent.putExtra("ConversationType", conversationType);
            intent.putExtra("targetId", targetId);
            intent.putExtra("disableSystemEmoji", false);
            startActivity(intent);
        }
        // Each new value from the scan-start LiveData launches the scanner through launcher.
        scanResultViewModel.getStartScanResult().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                intentScan();
            }
        });

        mViewModel.getUnReadNum().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer unReadNum) {
                mViewBinding.BottomLayout.setMessage("message", unReadNum);
            }
        });
        // Applies view-model AI settings the way initView applies stored ones, except that for the
        // fixed user code nothing is changed.
        mViewModel.getAiState().observe(this, new Observer<AiFlagModel>() {
            @Override
            public void onChanged(AiFlagModel aiFlagModel) {
                if (UserManager.getInstance().getUserInfo() != null) {
                    if (UserManager.getInstance().getUserInfo().getUserCode().equals("10000000")) {
                        //不显示
                    } else {
                        model = aiFlagModel;
                        mViewBinding.ai.setVisibility(model.isFlag() ? View.VISIBLE : View.GONE);
                        Glide.with(MainActivity.this)
                                .load(model.getIconUrl())
                                .placeholder(R.mipmap.ai_btn)  // 占位图
                                .into(mViewBinding.ai);
                    }
                }
            }
        });

        mViewModel.getCalendarUnreadCount().observe(MainActivity.this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                mViewBinding.BottomLayout.setMessage("calendar", count);
            }
        });

        // These requests run after the observers are attached, so their results reach the badges
        // and the AI button.
        mViewModel.getTabInfo();
        //获取消息
        mViewModel.getOldMessageCount();

        mViewModel.checkAi();
        mViewModel.getNetTopic();

        mViewModel.getCalendarUnread();
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setDarkMode(this);
    }

    private void showDrawLayout() {
        // The animator set is shared with closeDrawLayout; a running animation is cancelled and
        // old listeners removed, so a pending close listener cannot hide the drawer after it
        // opens.
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
        }
        if (animatorSet.isRunning()) {
            animatorSet.cancel();
        }
        animatorSet.removeAllListeners();
        mViewBinding.drawLayout.setVisibility(View.VISIBLE);
        mViewBinding.drawLayoutRight.setVisibility(View.VISIBLE);
        mViewBinding.drawLayoutRight.setAlpha(0);
        // Places the content off screen before animating, so it does not appear at its resting
        // spot first.
        mViewBinding.drawLayoutContent.setTranslationX(-translateX);

        // This local shadows the field, hence this.translateX for the distance; the content slides
        // in over 300 ms while the scrim fades to 0.3 alpha starting 200 ms in.
        ObjectAnimator translateX = ObjectAnimator.ofFloat(
                mViewBinding.drawLayoutContent, "translationX", -this.translateX, 0f);

        ObjectAnimator alpha = ObjectAnimator.ofFloat(mViewBinding.drawLayoutRight, "alpha", 0, 0.3f);
        alpha.setStartDelay(200);

        animatorSet.setDuration(300);
        animatorSet.playTogether(translateX, alpha);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
    }

    private void closeDrawLayout() {
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
        }
        if (animatorSet.isRunning()) {
            animatorSet.cancel();
        }
        animatorSet.removeAllListeners();

        ObjectAnimator translateX = ObjectAnimator.ofFloat(mViewBinding.drawLayoutContent, "translationX", 0f, -this.translateX);

        // The scrim is hidden at once; the drawer container is hidden only when the slide-out
        // ends.
        mViewBinding.drawLayoutRight.setVisibility(View.GONE);

        animatorSet.setDuration(300);
        animatorSet.playTogether(translateX);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mViewBinding.drawLayout.setVisibility(View.GONE);
            }
        });
        animatorSet.start();
    }

    @Override
    protected void acceptEvent(BaseEvent event) {
        super.acceptEvent(event);
        // A tab refresh also resets the message token and reloads the old message count.
        if (event.getType() == EventConstant.EVENT_TYPE_REFRESH_TAB) {
            refreshTab();
            if (mViewModel != null) {
                MessageUtil.reSetToken();
                mViewModel.getOldMessageCount();
            }
        } else if (event.getType() == EventConstant.EVENT_TYPE_LOGIN_OUT) {
            //被人抢登后需要退出到登录页
            IMManager.getInstance().logoutAndClear();
            // After logging out of IM and clearing it, this screen closes.
            finish();
        } else if (event.getType() == EventConstant.EVENT_TYPE_LOGOUT_DIALOG) {
            // Formats the current time as month-day hour:minute for the message; the dialog is
            // shown on the top activity, and its confirm button calls quit.
            String date = CommUtils.getTimeFromTimestamp(System.currentTimeMillis(), "MM-dd HH:mm");
            String remind = "你的星河办公账号于" + date + "在其他设备登录，如果这不是你的操作，请尽快修改登录密码";
            quitDialog = new LoginOutDialog(TopActivityManager.getInstance().getCurrentActivity());
            quitDialog.setContent("账号在其他设备登录", remind, "好的", new OnDialogClickListener() {
                @Override
                public void onDialogRightClick() {
                    quit();
                }
            });
            quitDialog.show();
        } else if (event.getType() == EventConstant.EVENT_TYPE_OLD_MESSAGE_COUNT) {
            if (UserManager.getInstance().getUserInfo() != null) {
                // Count stored per user under "<userCode>_" plus OldMa.KEY_MESSAGE_COUNT,
                // defaulting to 0, shown as the work tab badge.
                int count = SpManager.getInstance().getIntValue(UserManager.getInstance().getUserInfo().getUserCode() + "_" + OldMa.KEY_MESSAGE_COUNT, 0);
                mViewBinding.BottomLayout.setMessage("work", count);
            }
        } else if (event.getType() == EventConstant.EVENT_TYPE_REFRESH_MESSAGE_COUNT) {
            if (mViewModel != null) {
                // Passes the event data as a string, or an empty string when there is none.
                mViewModel.getOldMessageCountRefresh(event.getData() == null ? "" : event.getData().toString());
            }
        } else if (event.getType() == EventConstant.EVENT_TYPE_REFRESH_IAM_TOKEN) {
            //刷新token
            if (mViewModel != null) {
                mViewModel.refreshIamToken();
            }
        } else if (event.getType() == EventConstant.EVENT_TYPE_PATCH_MERGE_FAIL) {
            String versionName = AppInfoUtil.getVersionName(this);
            // Records a failed patch merge for the running version under
            // "<versionName>_merge_result".
            SpManager.getInstance().putBooleanValue(versionName + "_merge_result", false);
        } else if (event.getType() == EventConstant.EVENT_REFRESH_VPN_STATE) {
            // Queues the check and token refresh on the main looper instead of running them
            // inline.
            mHandler.sendEmptyMessageDelayed(HandleMsg, 0);
        } else if (event.getType() == EventConstant.EVENT_REFRESH_TAB_CALENDAR_UNREAD) {
            if (mViewModel != null) {
                mViewModel.getCalendarUnread();
            }
        } else if (event.getType() == EventConstant.EVENT_WEB_URL_PREVIEW_LOAD_START) {
            // Data is cast to String; a null or empty URI is ignored.
            String uri = (String) event.getData();
            if (!TextUtils.isEmpty(uri)) {
                WebViewPreloadManager.getInstance().preloadUrl(uri);
            }
        } else if (event.getType() == EventConstant.EVENT_WEB_URL_PREVIEW_LOAD_STOP) {
            String uri = (String) event.getData();
            if (!TextUtils.isEmpty(uri)) {
                WebViewPreloadManager.getInstance().notifyPageOpened(uri);
            }
        }
    }

    private void quit() {
        // Clears stored user data and app-wide state before routing to the login screen.
        UserManager.getInstance().clearAllUserData();
        MyApp.clearAll();

        //跳转到登录界面
        ARouterHelper.startActivity("/module_login/LoginActivity");
    }

    /**
     * Bound to the main looper, so messages run on the UI thread; onDestroy removes any pending
     * ones.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HandleMsg) {
                checkUpdate();
                //刷新token
                if (mViewModel != null) {
                    MessageUtil.reSetNetToken();
                    mViewModel.getOldMessageCount();
                }
            } else if (msg.what == UpdateMsg) {
                checkUpdate();
            }
        }
    };

    private void checkUpdate() {
        // Skips the check when offline; the UpdateMa instance is created once and reused.
        if (!NetworkUtil.isNetworkAvailable(MyApp.getApplication())) {
            return;
        }
        if (mUpdateMa == null) {
            mUpdateMa = new UpdateMa(MainActivity.this);
        }
        mUpdateMa.check(new OnUpgradeListener() {
            @Override
            public void onUpdateAvailable(UpgradeClient upgrade, Upgrade upgradeEntity) {
                long lastShow = SpManager.getInstance().getLongValue("key_sp_last_show_update_dialog_time");
                long curr = System.currentTimeMillis();
                // Shows the dialog when more than 24 hours (86,400,000 ms) have passed since the
                // stored time, or at once when the entry's state is 2; a dialog shown 5 hours ago
                // stays suppressed unless the state is 2. The dialog instance is reused and given
                // the new data.
                if (curr - lastShow > 86400000L || upgradeEntity.getState() == 2) {
                    if (updateDialog == null) {
                        updateDialog = new UpdateDialog(MainActivity.this);
                    }
                    updateDialog.setData(upgrade, upgradeEntity);
                    updateDialog.show();
                }
            }

            @Override
            public void onNoNeedUpdate(Upgrade upgradeEntity) {

            }
        }, true);
    }

    private void intentScan() {
        Intent intent = new Intent(this, ScanActivity.class);
        launcher.launch(intent);
    }

    private void connectIm() {
        // Without stored user info there is no IM token, so nothing connects.
        if (UserManager.getInstance().getUserInfo() == null) {
            return;
        }
        LogUtil.D("RC:", "main:connectIm");
        IMManager.getInstance().connectIM(UserManager.getInstance().getUserInfo().getRongyunToken(), true, false, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                //链接成功就上传一个登录事件
                LogUtil.E("kai", "11111111111111111111");
                // Mirrors the check in initView: whichever runs first with a non-empty login time
                // records it and blanks it.
                if (loginTime != null && !"".equals(loginTime)) {
                    PointTask.getInstance().addLoginPoint(loginTime);
                    loginTime = "";
                }
            }

            @Override
            public void onFail(int status) {
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only reselects the first stored tab that is shown in the bar. Extras of the new intent
        // are not read here.
        super.onNewIntent(intent);
        //获取最新的tab
        List<TabModelBean> tabInfo = TabUtil.getTabInfo();
        if (tabInfo != null && tabInfo.size() > 0) {
            for (TabModelBean bean : tabInfo) {
                if (oldMap.containsKey(bean.getTabCode())) {
                    mViewBinding.BottomLayout.setCurrentTab(bean.getTabCode());
                    break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases view-model observers, the shared web preload manager, the drawer animation and
        // queued handler messages before the base class teardown.
        if (mViewModel != null) {
            mViewModel.removeObserver();
        }
        WebViewPreloadManager.getInstance().destroy();
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on the contacts tab is handed to that page by event and consumed; on any other tab
        // the task moves to the back, so this activity stays alive instead of finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentTab.equals("contact")) {
                EventManager.getInstance().post(EventConstant.BACK_CONTRACT);
                return true;
            }
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private int screenWidthDp;
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The stored width starts at 0, so the first change with a nonzero width posts the event;
        // later changes post only when the dp width differs.
        if(screenWidthDp != newConfig.screenWidthDp) {
            screenWidthDp = newConfig.screenWidthDp;
            // 屏幕宽度变化时通知其他页面
            EventManager.getInstance().post(EventConstant.EVENT_SCREEN_CHANGE);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.d("robin", "onLowMemory================================================");
        WebViewPreloadManager.getInstance().onLowMemory();
    }
}
