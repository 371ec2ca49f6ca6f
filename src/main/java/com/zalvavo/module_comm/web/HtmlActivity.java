/*
 * Hosts a Cordova web page inside an activity whose root view stacks the web view, a loading
 * cover, an error cover and a watermark layer. onCreate takes the routed extras and chooses
 * between a header and status-bar styling. It then hooks navigation, download and error callbacks,
 * and loads the URL once a Java token exists, refreshing it first and finishing if that fails.
 * Before loading, position query parameters are appended; a preview link is replaced by its
 * embedded target plus an auth token. Single sign-on authorize URLs are swapped for the redirect
 * URI from an auth-code request. Plugin methods store one CallbackContext that later launcher
 * results and EventBus events reply to, so only the latest plugin call gets a result.
 */
package com.zalvavo.module_comm.web;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.module_camera.CustomCameraActivity;
import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.OnKeyDownListener;
import com.zalvavo.module_comm.R;
import com.zalvavo.module_comm.base.CommonBean;
import com.zalvavo.module_comm.constant.EventConstant;
import com.zalvavo.module_comm.dbimkit.PointTask;
import com.zalvavo.module_comm.location.LocationEngine;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.AuthCodeModel;
import com.zalvavo.module_comm.model.UserPost;
import com.zalvavo.module_comm.net.CommonObserver;
import com.zalvavo.module_comm.net.RetrofitHelper;
import com.zalvavo.module_comm.old.OldNetRepository;
import com.zalvavo.module_comm.old.OnTokenListener;
import com.zalvavo.module_comm.utils.MessageUtil;
import com.zalvavo.module_comm.utils.NetworkUtil;
import com.zalvavo.module_comm.utils.ToastUtil;
import com.zalvavo.module_comm.utils.UrlUtils;
import com.zalvavo.module_comm.widget.CordovaErrorView;
import com.zalvavo.module_comm.widget.CusWaterView;
import com.zalvavo.module_comm.widget.LoadView;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.thread.RxHelper;
import com.zalvavo.module_lib.utils.AppInfoUtil;
import com.zalvavo.module_lib.utils.DensityUtil;
import com.zalvavo.module_lib.utils.LogUtil;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_media_picker.imagepicker.ImagePicker;
import com.zalvavo.module_media_picker.imagepicker.bean.ImageItem;
import com.zalvavo.module_media_picker.imagepicker.ui.ImageGridActivity;
import com.zalvavo.module_comm.constant.Constants;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.OnNavigationAttemptListener;
import org.apache.cordova.PluginResult;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * h5容器
 */
public class HtmlActivity extends CordovaActivity {
    /** 需要显示的url */
    @Autowired(name = "url_html")
    String url;

    /**
     * When this equals "0", onCreate turns the header off even if url_is_need_header asked for it.
     */
    @Autowired(name = "isOrigin")
    String isOrigin;

    /** 是否需要显示header */
    @Autowired(name = "url_is_need_header")
    boolean needHeader = true;

    /** header的名称 */
    @Autowired(name = "url_default_header_name")
    String defaultHeaderName = "";

    @Autowired(name = "url_html_action")
    String type = "";

    /** 状态栏颜色 */
    @Autowired(name = "url_status_color")
    int izStatusColor = 0;

    /** 大于0时在onStop中记录停留时长；1对应gzt，其它对应hhxx */
    @Autowired(name = "html_from")
    int htmlFrom = 0;

    /**
     * Inflated only when needHeader is true. It stays null otherwise, and setHeaderViewVisible and
     * the title update check for that.
     */
    private View headerView;
    private int headerHeight;
    private TextView titleText;
    private ImageButton closeImgBtn;
    private LoadView mLoadView;
    private CordovaErrorView mErrorView;
    /**
     * Callback of the most recent plugin call. Each open* method overwrites it, and the launcher
     * callbacks and onEvent all reply through it; onDestroy sets it to null.
     */
    private CallbackContext mCallbackContext;

    /**
     * Both launchers are registered from onCreate through registerActivityResultLauncher;
     * openImageGrid and openCamera launch them.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;
    private ActivityResultLauncher cameraActivityResultLauncher;
    private OldNetRepository oldNetRepository;
    private OnKeyDownListener onKeyDownListener;
    /**
     * Set on every onResume; onStop measures the stay from this moment.
     */
    private long pointStartTime;
    /**
     * True between onResume and onPause, so the finish-container event closes only the instance in
     * front.
     */
    private boolean isShow;

    /**
     * Value of the iz_post_sys query parameter of the starting url. While it is empty,
     * appendPostInfo returns URLs unchanged and the SSO redirect gets no loginCode.
     */
    private String izPostSys  = "";
    /**
     * Reload target when the error view supplies no URL, and the value onDestroy checks. For
     * preview links webLoadUrl replaces it with the embedded target without auth parameters.
     */
    private String firstUrl  = "";
    /**
     * The url exactly as received, sent with the refresh-message-count event in onDestroy.
     */
    private String orginalUrl  = "";
    /**
     * Redirect URI loaded after an SSO interception. When that page reaches 100% progress
     * onLoadProgress clears the web history, then resets this to null.
     */
    private String interceptUrl;
    /**
     * Decided once in onCreate from the received url, and read in onDestroy.
     */
    private boolean needRefreshMessage = false;

    @Override
    protected View getChildView() {
        // Views are added in z-order: the web view at the bottom, then the loading cover, the
        // error cover, and the watermark on top of everything.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout rootView = new FrameLayout(this);
        CusWaterView waterView = new CusWaterView(this);
        waterView.setLayoutParams(layoutParams);
        rootView.setBackgroundColor(Color.WHITE);
        // Cordova's own child view holding the web view.
        View viewSuper = super.getChildView();
        rootView.addView(viewSuper);

        mLoadView = new LoadView(this);
        mLoadView.setVisibility(View.GONE);
        mLoadView.setBackgroundColor(Color.WHITE);
        rootView.addView(mLoadView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mErrorView = new CordovaErrorView(this);
        mErrorView.setVisibility(View.GONE);
        mErrorView.init(true);
        rootView.addView(mErrorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Added last so the watermark also draws over the loading and error covers.
        rootView.addView(waterView);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for EventBus here and unregistered first thing in onDestroy.
        EventManager.getInstance().registerEvent(this);
        //跳转页面自动注入参数
        ARouterHelper.inject(this);
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);
        // Read as (isOrigin is "0") or (url contains iz_statusColor=2); either one hides the
        // header.
        if (!TextUtils.isEmpty(isOrigin) && TextUtils.equals("0", isOrigin)
                || url.contains("iz_statusColor=2")) {
            needHeader = false;
        }

        LogUtil.D(TAG, "请求地址为:url=" + url);
        // Both copies are taken before webLoadUrl rewrites url with appended parameters.
        firstUrl = url;
        orginalUrl = url;
        needRefreshMessage = cheUrl(url);

        if (needHeader) {
            headerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_header_html, null);
            //dp转px
            int y = DensityUtil.dip2px(44);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, y);
            ((View)headerView).setLayoutParams(layoutParams);
            initClick(headerView);
            titleText = headerView.findViewById(R.id.title);
            titleText.setText(defaultHeaderName);
            // getResources pins fontScale to 1.0, so the size from sp_18 does not follow the
            // system font-size setting.
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_18));
            setHeaderView(headerView, y);
        }                        else if (url.contains("iz_statusColor=1") || izStatusColor == 1) {
            StatusBarUtil.setColor(this, Color.parseColor("#228CFE"));
            StatusBarUtil.setLightMode(this);
        }  else {
            // iz_statusColor=2 gives a transparent status bar with dark icons, and it already
            // forced needHeader off above.
            if (url.contains("iz_statusColor=2")) {
                StatusBarUtil.setTransparentForWindow(this);
                StatusBarUtil.setDarkMode(this);
            }
        }
        init();

        setWebViewUserAgent();
        setImgSetting();

        if (url.contains("iz_post_sys")) {
            try {
                // If parsing throws, izPostSys stays "", so no position information is appended
                // anywhere.
                izPostSys = Uri.parse(url).getQueryParameter("iz_post_sys");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //errorView Action
        mErrorView.setOnCordovaErrorListener(new CordovaErrorView.OnCordovaErrorListener() {
            @Override
            public void onClose() {
                finish();
            }

            @Override
            public void onReload(String url) {
                if (mErrorView != null && mLoadView != null) {
                    mErrorView.setVisibility(View.GONE);
                    mLoadView.setVisibility(View.VISIBLE);
                    // An empty URL from the error view falls back to firstUrl, the page that was
                    // first loaded.
                    String newUrl = TextUtils.isEmpty(url) ? HtmlActivity.this.firstUrl : url;
                    loadUrl(newUrl);
                } else {
                    // The views are nulled in onDestroy, so a reload after that just finishes.
                    finish();
                }
            }
        });

        appView.setOnNavigationAttemptListener(new OnNavigationAttemptListener() {
            @Override
            public boolean onNavigationAttempt(String url) {
                // Returning true blocks the WebView navigation; this happens when the URL was an
                // SSO authorize link and the async auth-code flow has taken over.
                return interceptUrl(url);
            }

            @Override
            public void onLoadUrlError(int errorCode, String description, String failingUrl) {
                mErrorView.loadError(errorCode, failingUrl);
            }

            @Override
            public void onPageStart(String url) {
                // Posted on every page start, always carrying firstUrl rather than the page being
                // started.
                EventManager.getInstance().post(new BaseEvent(EventConstant.EVENT_WEB_URL_PREVIEW_LOAD_STOP, firstUrl ));
                // When offline, the error view is shown at once with code -1 for the starting URL.
                if (!NetworkUtil.isNetworkAvailable(MyApp.getApplication())) {
                    mErrorView.loadError(-1, url);
                }
            }
        });
        // Registration happens during onCreate, because AndroidX only accepts
        // registerForActivityResult before the activity is started.
        registerActivityResultLauncher();

        // Downloads are not handled by the WebView. The URL, size and content disposition are
        // passed to the routed download screen.
        appView.getEngine().getSystemWebView().setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                ARouter.getInstance().build("/imkit/HtmlFileDownloadActivity")
                        .withString("download_url", url)
                        .withLong("download_file_size", contentLength)
                        .withString("contentDisposition", contentDisposition)
                        .navigation();
            }
        });

        //加载Url --------------------------------------
        if (TextUtils.isEmpty(MessageUtil.getJavaToken())) {
            //JAVA的token为空，先刷新token
            if (oldNetRepository == null) {
                // Created lazily; it is only needed when the Java token must be refreshed.
                oldNetRepository = new OldNetRepository();
            }
            // Without a stored login token there is nothing to refresh with, so the activity
            // closes without loading anything.
            String token = SpManager.getInstance().getStringValue("key_token", "");
            if (TextUtils.isEmpty(token)) {
                finish();
                return;
            }

            // The page loads only after an asynchronous refresh succeeds. On failure a toast is
            // shown and the activity closes.
            oldNetRepository.refreshJavaToken(token, new OnTokenListener() {
                @Override
                public void tokenGetSuccess() {
                    webLoadUrl();
                }

                @Override
                public void tokenGetFail() {
                    ToastUtil.getInstance().showToastNoIcon("VPN正在建立连接中，请稍候再试！");
                    finish();
                }
            });
        } else {
            // A Java token already exists, so the URL loads immediately.
            webLoadUrl();
        }
    }

    /**
     * 如果是预览指定url的页面，解析出真实url并拼接auth_token，否则拼接岗位信息
     */
    private void webLoadUrl() {
        //预览指定url
        if (url.contains("urlPreviewLoad=1") && url.contains("iconstruct.html") && url.contains("url=http")) {
            int i = url.indexOf("url=");
            String substring = url.substring(i + 4);
            url = substring;
            firstUrl = substring;
            url = appendZONGGUANAuthInfo(substring);
        } else {
            url = appendPostInfo(url);
        }
        // The starting URL may itself be an SSO authorize link. In that case nothing is loaded
        // here and the redirect is loaded once the auth code arrives.
        if (!interceptUrl(url)) {
            loadUrl(url);
        }
    }

    //检查是否是需要监听更改的URL
    private boolean cheUrl(String url) {
        //结束时需要发送刷新消息的事件
        return MessageUtil.checkRefreshUrl(url);
    }

    /**
     * 拦截单点登录授权地址，换取授权码后加载回调地址
     * @return 是否已拦截
     */
    private boolean interceptUrl(String url) {
        //单点登录
        if (url.contains("iamdev.zalvavo.com/sso/oauth2.0/authorize?") || url.contains("iam.zalvavo.com/sso/oauth2.0/authorize?")) {
            SpManager.getInstance().getStringValue("key_token");
            // client_id and redirect_uri come from the query string. A missing one is null, and
            // org.json's put with a null value leaves that key out of the body.
            Map<String, String> urlParams = UrlUtils.getUrlParams(url);
            LogUtil.E(urlParams.toString());
            String client_id = urlParams.get("client_id");
            String redirect_uri = urlParams.get("redirect_uri");
            JSONObject jsonObject = new JSONObject();
            try {
                // The request body always carries an empty accessToken next to the client id and
                // redirect URI.
                jsonObject.put("accessToken", "");
                jsonObject.put("bizClientId", client_id);
                jsonObject.put("bizRedirectUri", redirect_uri);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            RetrofitHelper.getApiService().getAuthCodeByToken(body)
                    .compose(RxHelper.rxSchedulerHelper())
                    .subscribe(new CommonObserver<CommonBean<AuthCodeModel>>() {
                        @Override
                        public void onSuccess(CommonBean<AuthCodeModel> response) {
                            UserManager.getInstance().getCurrentUserPost();
                            String uri = response.getData().getRedirectUri();
                            if (!TextUtils.isEmpty(izPostSys)) {
                                uri = appendPostInfo(uri);
                                uri += "&loginCode=" + response.getData().getCode();
                            }
                            Log.d("getUrlPara", "uri=======" + uri);
                            //仅对已编码的uri解码，解码失败时保持原样
                            try {
                                if (uri.startsWith("http%3A%2F%2F") || uri.startsWith("https%3A%2F%2F")) {
                                    uri = URLDecoder.decode(uri, "UTF-8");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Remembered so onLoadProgress can clear the history once this page
                            // finishes, which keeps Back from returning to the authorize step.
                            interceptUrl = uri;
                            loadUrl(uri);
                            // Hash-routed pages ("/#/") also get a forced JavaScript reload right
                            // after the load call.
                            if (uri.contains("/#/")) {
                                loadUrl("javascript:window.location.reload(true)");
                            }
                        }
                    });
            return true;
        }

        return false;
    }

    /**
     * 拼接auth_token及岗位信息
     */
    private String appendZONGGUANAuthInfo(String url) {
        // With no current position the URL is returned unchanged, without even the auth token.
        UserPost currentUserPost = UserManager.getInstance().getCurrentUserPost();
        if (currentUserPost == null) {
            return url;
        }
        MessageUtil.getJavaToken();
        String tokenInfo = "auth_token=" + MessageUtil.getJavaToken() + "&";
        String authInfo;
        // Dept structure type "0206", or any type starting with "03", swaps the ids. company_id
        // takes the dept origin id, and dept_id and project_id take the company origin id.
        // Otherwise company_id takes the company origin id and dept_id and project_id take the
        // dept origin id.
        if (!TextUtils.isEmpty(currentUserPost.getDeptStruType()) && (TextUtils.equals(currentUserPost.getDeptStruType(), "0206") || currentUserPost.getDeptStruType().startsWith("03"))) {
            authInfo = tokenInfo
                    + "company_id=" + currentUserPost.getOutDeptOriginId()
                    + "&dept_id=" + currentUserPost.getOutCompanyOriginId()
                    + "&postion_id=" + currentUserPost.getOutPostOrganId()
                    + "&project_id=" + currentUserPost.getOutCompanyOriginId();
        } else {
            authInfo = tokenInfo
                    + "company_id=" + currentUserPost.getOutCompanyOriginId()
                    + "&dept_id=" + currentUserPost.getOutDeptOriginId()
                    + "&postion_id=" + currentUserPost.getOutPostOrganId()
                    + "&project_id=" + currentUserPost.getOutDeptOriginId();
        }

        String jointSymbol = !url.contains("?") ? "?" : "&";
        return url + jointSymbol + authInfo;
    }

    private String appendPostInfo(String url) {
        // Returns early when the url carried no iz_post_sys.
        if (TextUtils.isEmpty(izPostSys)) {
            return url;
        }
        UserPost currentUserPost = UserManager.getInstance().getCurrentUserPost();
        if (currentUserPost == null) {
            return url;
        }
        String postInfo = "";
        // "out" sends the origin ids as company_id, dept_id, post_new_id and project_id, with the
        // same 0206/03 swap as appendZONGGUANAuthInfo.
        if ("out".equals(izPostSys)) {
            if (!TextUtils.isEmpty(currentUserPost.getDeptStruType()) && (TextUtils.equals(currentUserPost.getDeptStruType(), "0206") || currentUserPost.getDeptStruType().startsWith("03"))) {
                postInfo = "company_id=" + currentUserPost.getOutDeptOriginId()
                        + "&dept_id=" + currentUserPost.getOutCompanyOriginId()
                        + "&post_new_id=" + currentUserPost.getOutPostOrganId()
                        + "&project_id=" + currentUserPost.getOutCompanyOriginId();
            } else {
                postInfo = "company_id=" + currentUserPost.getOutCompanyOriginId()
                        + "&dept_id=" + currentUserPost.getOutDeptOriginId()
                        + "&post_new_id=" + currentUserPost.getOutPostOrganId()
                        + "&project_id=" + currentUserPost.getOutDeptOriginId();
            }
        } else if ("iam".equals(izPostSys)) {
            if (!TextUtils.isEmpty(currentUserPost.getDeptStruType()) && (TextUtils.equals(currentUserPost.getDeptStruType(), "0206") || currentUserPost.getDeptStruType().startsWith("03"))) {
                postInfo = "iam_company_id=" + currentUserPost.getOutDeptId()
                        + "&iam_dept_id=" + currentUserPost.getOutCompanyId()
                        + "&iam_post_new_id=" + currentUserPost.getOutPostId()
                        + "&iam_project_id=" + currentUserPost.getOutCompanyId();
            } else {
                postInfo = "iam_company_id=" + currentUserPost.getOutCompanyId()
                        + "&iam_dept_id=" + currentUserPost.getOutDeptId()
                        + "&iam_post_new_id=" + currentUserPost.getOutPostId()
                        + "&iam_project_id=" + currentUserPost.getOutDeptId();
            }
        } else if ("all".equals(izPostSys)) {
            if (!TextUtils.isEmpty(currentUserPost.getDeptStruType()) && (TextUtils.equals(currentUserPost.getDeptStruType(), "0206") || currentUserPost.getDeptStruType().startsWith("03"))) {
                postInfo = "company_id=" + currentUserPost.getOutDeptOriginId()
                        + "&dept_id=" + currentUserPost.getOutCompanyOriginId()
                        + "&post_new_id=" + currentUserPost.getOutPostOrganId()
                        + "&project_id=" + currentUserPost.getOutCompanyOriginId();
                postInfo += "&iam_company_id=" + currentUserPost.getDeptId()
                        + "&iam_dept_id=" + currentUserPost.getCompanyId()
                        + "&iam_post_new_id=" + currentUserPost.getPostId()
                        + "&iam_project_id=" + currentUserPost.getCompanyId();
            } else {
                postInfo = "company_id=" + currentUserPost.getOutCompanyOriginId()
                        + "&dept_id=" + currentUserPost.getOutDeptOriginId()
                        + "&post_new_id=" + currentUserPost.getOutPostOrganId()
                        + "&project_id=" + currentUserPost.getOutDeptOriginId();
                postInfo += "&iam_company_id=" + currentUserPost.getCompanyId()
                        + "&iam_dept_id=" + currentUserPost.getDeptId()
                        + "&iam_post_new_id=" + currentUserPost.getPostId()
                        + "&iam_project_id=" + currentUserPost.getDeptId();
            }
        }

        String jointSymbol = !url.contains("?") ? "?" : "&";
        return url + jointSymbol + postInfo;
    }

    @Override
    protected void onTitleChange(String title) {
        super.onTitleChange(title);
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    /**
     * 设置Header的可见性
     * @param isVisible true 显示，false 隐藏
     */
    public void setHeaderViewVisible(boolean isVisible) {
        if (headerView != null) {
            if (isVisible) {
                headerView.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) appView.getView().getLayoutParams();
                layoutParams.topMargin = DensityUtil.dip2px(44);
                appView.getView().setLayoutParams(layoutParams);
            } else {
                headerView.setVisibility(View.GONE);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) appView.getView().getLayoutParams();
                layoutParams.topMargin = 0;
                appView.getView().setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    protected void onLoadProgress(int newProgress) {
        super.onLoadProgress(newProgress);
        // Work runs only at 100%, when a load has finished.
        if (newProgress == 100) {
            mLoadView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(interceptUrl)) {
                // History is cleared only when the finished page is the SSO redirect. interceptUrl
                // is reset either way, so later loads never clear history.
                if (TextUtils.equals(interceptUrl, appView.getUrl())) {
                    appView.clearHistory();
                }
                interceptUrl = null;
            }

            // The close button shows only while there is web history to go back through; otherwise
            // the back button already finishes the activity.
            if (closeImgBtn != null) {
                if (appView.canGoBack()) {
                    closeImgBtn.setVisibility(View.VISIBLE);
                } else {
                    closeImgBtn.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * 初始化相关控件
     */
    private void initClick(View headerView) {
        closeImgBtn = headerView.findViewById(R.id.ibt_close);
        closeImgBtn.setVisibility(View.INVISIBLE);
        // Back steps through the web history first and finishes only when there is none.
        headerView.findViewById(R.id.ibt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appView == null) {
                    finish();
                    return;
                }
                if (appView.canGoBack()) {
                    appView.backHistory();
                } else {
                    finish();
                }
            }
        });

        closeImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        // Only the instance in front finishes; instances lower in the back stack ignore this
        // event.
        if (event.getType() == EventConstant.EVENT_TYPE_CORDOVA_FINISH_CONTAINER_ACTIVITY) {
            if (isShow) {
                finish();
            }
        } else if (event.getType() == EventConstant.EVENT_TYPE_WATER_CAMERA_WORK_LIST) {
            // The watermark camera posts a list of image paths, which goes back to the pending
            // plugin call as tempFilePaths.
            List<String> images = (List<String>) event.getData();
            JSONObject map = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (String image : images) {
                jsonArray.put(image);
            }
            try {
                map.put("tempFilePaths", jsonArray);
                PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, map);
                this.mCallbackContext.sendPluginResult(pluginResult);
            } catch (JSONException jsonException) {
                PluginResult pluginResult = new PluginResult(PluginResult.Status.ERROR, map);
                this.mCallbackContext.sendPluginResult(pluginResult);
            }
        } else if (event.getType() == EventConstant.EVENT_TYPE_SELECT_CHAT_RECORD) {
            // A selected chat record arrives as a JSONObject and is passed to the plugin callback
            // unchanged.
            JSONObject param = (JSONObject) event.getData();
            LogUtil.D("测试数据", param.optString("num") + "," + param.optString("name"));
            PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, param);
            this.mCallbackContext.sendPluginResult(pluginResult);
        } else if (event.getType() == EventConstant.EVENT_TYPE_LOGIN_OUT) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        EventManager.getInstance().unRegisterEvent(this);
        // Checks firstUrl, so a preview link counts by its embedded target.
        if (firstUrl.contains("target=/index/Signature.html")) {
            EventManager.getInstance().post(EventConstant.EVENT_REFRESH_SIGN_IMAGE);
        }
        LocationEngine.getInstance().stopLocation();

        // Posts the refresh event with the url as received, when cheUrl matched it in onCreate.
        if (needRefreshMessage) {
            BaseEvent event = new BaseEvent(EventConstant.EVENT_TYPE_REFRESH_MESSAGE_COUNT, orginalUrl);
            EventManager.getInstance().post(event);
        }
        // super.onDestroy runs before the fields are nulled. With mErrorView null, onReload
        // finishes and displayError does nothing.
        super.onDestroy();
        mCallbackContext = null;
        onKeyDownListener = null;
        mErrorView = null;
        headerView = null;
        titleText = null;
        closeImgBtn = null;
    }

    /**
     * 在UserAgent后追加应用标识和版本号
     */
    private void setWebViewUserAgent() {
        // The app marker and version name are appended directly after the existing user agent,
        // with no separator added.
        WebSettings webSettings = appView.getEngine().getSystemWebView().getSettings();
        String userAgent = webSettings.getUserAgentString();
        String ua = userAgent + "cloudplus/iconstruction/" + AppInfoUtil.getVersionName(this);
        webSettings.setUserAgentString(ua);
    }

    private void setImgSetting(){
        WebSettings imgSettings = appView.getEngine().getSystemWebView().getSettings();
        // Network images are allowed. From API 21, compatibility mode lets some insecure content
        // load inside secure pages.
        imgSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imgSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * 注册选图和拍照的结果回调
     */
    private void registerActivityResultLauncher() {
        // The picker result is read from "extra_result_items". When the result has no data intent,
        // nothing is sent and the plugin call gets no reply.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult o) {
                if (o.getData() != null) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) o.getData().getSerializableExtra("extra_result_items");
                    JSONObject map = new JSONObject();
                    JSONArray jsonArray = new JSONArray();
                    for (ImageItem image : images) {
                        String path = image.path;
                        LogUtil.D(TAG, "width=" + image.width + "   " + image.height);
                        jsonArray.put(path);
                    }

                    try {
                        map.put("tempFilePaths", jsonArray);
                        PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, map);
                        mCallbackContext.sendPluginResult(pluginResult);
                    } catch (JSONException et) {
                        PluginResult pluginResult = new PluginResult(PluginResult.Status.ERROR, map);
                        mCallbackContext.sendPluginResult(pluginResult);
                    }

                }
            }
        });

        // Only RESULT_OK is handled. The single processed path from OUT_FILE_PATH is returned as a
        // one-element tempFilePaths array.
        cameraActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult o) {
                if (o.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = o.getData();
                    Bundle bundle = intent.getExtras();
                    String treatedPath = bundle.getString("OUT_FILE_PATH");

                    JSONObject map = new JSONObject();
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(treatedPath);

                    try {
                        map.put("tempFilePaths", jsonArray);
                        PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, map);
                        mCallbackContext.sendPluginResult(pluginResult);
                    } catch (JSONException et) {
                        PluginResult pluginResult = new PluginResult(PluginResult.Status.ERROR, map);
                        mCallbackContext.sendPluginResult(pluginResult);
                    }
                }
            }
        });
    }

    //----------------------------------------------插件方法
    public void openChatRecordActivity(int conversationType, String targetId, CallbackContext callbackContext) {
        // The result comes back later through the EVENT_TYPE_SELECT_CHAT_RECORD branch of onEvent.
        mCallbackContext = callbackContext;
        HashMap<String, Object> params = new HashMap<>();
        params.put("conversationType", conversationType);
        params.put("targetId", targetId);
        ARouterHelper.startActivity("/imkit/ChatRecordActivity", params);
    }

    public void openWaterCamera(String sizeType, CallbackContext callbackContext) {
        // The result comes back through the EVENT_TYPE_WATER_CAMERA_WORK_LIST branch of onEvent.
        mCallbackContext = callbackContext;
        ARouterHelper.startActivity("/module_camera/WaterCameraActivity", "params_water_camera_from",
                Constants.WATER_FROM_WORK);
    }

    public void openImageGrid(String sizeType, int count, CallbackContext callbackContext) {
        mCallbackContext = callbackContext;
        // Configures the shared ImagePicker for multi-selection of up to count images, with no
        // cropping and no camera tile, before launching the grid.
        ImagePicker picker = ImagePicker.getInstance();
        picker.setCrop(false);
        picker.setShowCamera(false);
        picker.setSelectLimit(count);
        picker.setMultiMode(true);
        picker.setShowMediaType(com.zalvavo.module_media_picker.imagepicker.bean.MediaType.IMAGE);
        activityResultLauncher.launch(new Intent(this, ImageGridActivity.class));
    }

    public void openCamera(String sizeType, CallbackContext callbackContext) {
        // The result comes back through cameraActivityResultLauncher.
        mCallbackContext = callbackContext;
        Intent intent = new Intent();
        intent.setClass(this, CustomCameraActivity.class);
        cameraActivityResultLauncher.launch(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the stay timer on every return to the foreground.
        pointStartTime = System.currentTimeMillis();
        isShow = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShow = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (htmlFrom > 0) {
            long currentTimeMillis = System.currentTimeMillis();
            // Whole seconds, truncated. For example, resumed at 10 000 ms and stopped at 75 999 ms
            // gives 65.
            int totalTime = (int) ((currentTimeMillis - pointStartTime) / 1000);
            String modelValue;
            // htmlFrom 1 records "gzt"; any other positive value records "hhxx".
            if (htmlFrom == 1) {
                modelValue = "gzt";
            } else {
                modelValue = "hhxx";
            }
            PointTask.getInstance().addCommonPoint("hysc", modelValue, totalTime, "hyscywyy", pointStartTime);
        }
    }

    @Override
    public Resources getResources() {
        // fontScale is forced to 1.0 on every call, so sp values resolved through these resources
        // ignore the system font-size setting.
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.fontScale = 1.0f;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void displayError(String title, String message, String button, final boolean exit) {
        // Cordova's error dialog is replaced by the error view. Title, message, button and exit
        // are ignored, and the change is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mErrorView != null) {
                    mErrorView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void setOnKeyDownListener(OnKeyDownListener onKeyDownListener) {
        this.onKeyDownListener = onKeyDownListener;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //按键按下时通知监听者
        if (onKeyDownListener != null) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                onKeyDownListener.onKeyDown(event.getKeyCode(), event);
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
