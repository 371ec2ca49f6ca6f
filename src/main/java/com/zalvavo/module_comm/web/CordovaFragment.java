/*
 * Hosts a Cordova web view in a fragment, with a white status-bar spacer at the top plus a loading
 * view and an error view around page loads. A URL passed to loadUrl first records any iz_post_sys
 * mode from its query, then gets the current user's post ids appended, and goes through
 * interceptUrl before it is loaded. interceptUrl also runs on each navigation attempt the engine
 * reports. When a URL matches one of the two SSO authorize endpoints, interceptUrl reports it as
 * handled, sends a token-based auth-code request instead, and loads the redirect URI the server
 * returns. The iz_post_sys mode stays in a field between calls and shapes both the appended params
 * and that redirect. onViewCreated must run before loadUrl can load anything.
 */
package com.zalvavo.module_comm.web;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.baidu.location.LocationClient;
import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.R;
import com.zalvavo.module_comm.base.CommonBean;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.AuthCodeModel;
import com.zalvavo.module_comm.model.UserPost;
import com.zalvavo.module_comm.net.CommonObserver;
import com.zalvavo.module_comm.net.RetrofitHelper;
import com.zalvavo.module_comm.utils.NetworkUtil;
import com.zalvavo.module_comm.utils.UrlUtils;
import com.zalvavo.module_comm.widget.CordovaErrorView;
import com.zalvavo.module_comm.widget.LoadView;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.thread.RxHelper;
import com.zalvavo.module_lib.utils.AppInfoUtil;
import com.zalvavo.module_lib.utils.LogUtil;
import com.zalvavo.module_lib.utils.StatusBarUtil;

import java.net.URLDecoder;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.cordova.OnNavigationAttemptListener;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the CordovaView's OnWebViewListener in onViewCreated, so it is told when a
 * page finishes loading.
 */
public class CordovaFragment extends Fragment implements OnWebViewListener {

    private CordovaView mCordovaView;
    private LoadView mLoadView;
    private FrameLayout mTopView;
    /**
     * Set true in onCreateView and false in onDestroyView, so it tracks whether the fragment's
     * view currently exists.
     */
    protected boolean isFirstLoad = false;
    private CordovaErrorView mCordovaErrorView;
    /**
     * Holds the last redirect URI from the auth-code exchange; it shares its name with the
     * interceptUrl method but is a separate field.
     */
    private String interceptUrl;
    // loadUrl时传入的参数，如果有，表明需要url拼接相关参数
    private String izPostSys = "";
    private LocationClient mLocationClient;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.isFirstLoad = true;
        View view = inflater.inflate(R.layout.fragment_cordova, container, false);
        return view;
    }

    /**
     * Collapses the status-bar spacer to zero height; this only works after onViewCreated, because
     * mTopView is null until then.
     */
    protected void changeTopViewZero() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTopView.getLayoutParams();
        layoutParams.height = 0;
        mTopView.setLayoutParams(layoutParams);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCordovaView = view.findViewById(R.id.cordova_view);
        mLoadView = view.findViewById(R.id.loadView);
        mTopView = view.findViewById(R.id.top);
        mCordovaErrorView = view.findViewById(R.id.error_view);
        // The listener, Cordova setup and fragment link are wired here; loadUrl returns without
        // loading while mCordovaView is still null.
        mCordovaView.setOnWebViewListener(this);
        mCordovaView.initCordova(getActivity());
        mCordovaView.setFragment(this);
        mCordovaErrorView.init(false);
        // The spacer takes the status bar height so page content starts below the status bar.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTopView.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(requireActivity());
        mTopView.setBackgroundColor(Color.parseColor("#ffffff"));
        mTopView.setLayoutParams(layoutParams);
        //Cordova拦截
        mCordovaView.appView.setOnNavigationAttemptListener(new OnNavigationAttemptListener() {
            @Override
            public boolean onNavigationAttempt(String url) {
                return interceptUrl(url);
            }

            @Override
            public void onLoadUrlError(int errorCode, String description, String failingUrl) {
                mCordovaErrorView.loadError(errorCode, failingUrl);
            }

            @Override
            public void onPageStart(String url) {
                // With no network, the error view is shown with code -1 as soon as a page starts,
                // rather than waiting for a load error.
                if (!NetworkUtil.isNetworkAvailable(MyApp.getApplication())) {
                    mCordovaErrorView.loadError(-1, url);
                }
            }
        });
        mCordovaView.setOnReceivedErrorListener(new CordovaView.OnReceivedErrorListener() {
            @Override
            public void onReceivedError(int errorCode, String description, String failingUrl) {
                Log.d("测试", description);
            }
        });
        //修改UserAgent
        setWebViewUserAgent();
        // Reloading from the error view goes through loadUrl, so iz_post_sys parsing, post-param
        // appending and interception all apply again.
        mCordovaErrorView.setOnCordovaErrorListener(new CordovaErrorView.OnCordovaErrorListener() {
            @Override
            public void onReload(String url) {
                mCordovaErrorView.setVisibility(View.GONE);
                mLoadView.setVisibility(View.VISIBLE);
                loadUrl(url);
            }

            @Override
            public void onClose() {

            }

        });
    }

    /**
     * Does nothing if called before onViewCreated. Otherwise it appends post info and loads the
     * URL unless interceptUrl takes it over.
     */
    public void loadUrl(String url) {
        if (mCordovaView != null) {
            // izPostSys is only overwritten when the new URL contains the text, so a later URL
            // without it keeps the previous mode. If the text appears but is not a real query key,
            // getQueryParameter yields null, which appendPostInfo treats like empty.
            if (url.contains("iz_post_sys")) {
                try {
                    Uri uri = Uri.parse(url);
                    izPostSys = uri.getQueryParameter("iz_post_sys");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String newUrl = appendPostInfo(url);
            if (!interceptUrl(newUrl)) {
                mCordovaView.loadUrl(newUrl);
            }
        }
    }

    /**
     * Returns true at once and starts an async auth-code request when the URL is an SSO authorize
     * URL; otherwise it returns false so the caller loads the URL itself. The return value is
     * decided before the request finishes.
     */
    private boolean interceptUrl(String newUrl) {
        if (newUrl.contains("iamdev.corp.example/sso/oauth2.0/authorize?")
                || newUrl.contains("iam.corp.example/sso/oauth2.0/authorize?")) {
            String token = SpManager.getInstance().getStringValue("key_token");
            Map<String, String> params = UrlUtils.getUrlParams(newUrl);
            LogUtil.E(params.toString());
            // client_id and redirect_uri from the authorize URL are forwarded as bizClientId and
            // bizRedirectUri. A parameter missing from the map gives null, and org.json's put with
            // a null value leaves that key out.
            String clientId = params.get("client_id");
            String redirectUri = params.get("redirect_uri");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("accessToken", "");
                jsonObject.put("bizClientId", clientId);
                jsonObject.put("bizRedirectUri", redirectUri);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            RetrofitHelper.getApiService().getAuthCodeByToken(requestBody)
                    .compose(RxHelper.rxSchedulerHelper())
                    .subscribe(new CommonObserver<CommonBean<AuthCodeModel>>() {
                        @Override
                        public void onSuccess(CommonBean<AuthCodeModel> authCodeModelCommonBean) {
                            UserPost currentUserPost = UserManager.getInstance().getCurrentUserPost();
                            // The server's redirect URI, not the original authorize URL, is what
                            // ends up loaded.
                            String uri = authCodeModelCommonBean.getData().getRedirectUri();
                            Map<String, String> redirectParamMap = UrlUtils.getUrlParams(uri);
                            // With a mode set, the redirect also gets the post params and the
                            // returned code as loginCode. For example, h/cb?x=1 in mode out
                            // becomes h/cb?x=1&company_id=…&loginCode=<code>.
                            if (!TextUtils.isEmpty(izPostSys)) {
                                uri = appendPostInfo(uri);
                                uri += "&loginCode=" + authCodeModelCommonBean.getData().getCode();
                            }
                            Log.d("WebAuth", "uri=======" + uri);
                            //切换登录地址后，登录后地址可能携带参数，需要先解码后再次loadUrl
                            try {
                                if (uri.startsWith("http%3A%2F%2F") || uri.startsWith("https%3A%2F%2F")) {
                                    uri = URLDecoder.decode(uri, "UTF-8");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            interceptUrl = uri;
                            // The redirect is checked again, so a redirect that is itself an
                            // authorize URL starts another exchange instead of loading.
                            if (!interceptUrl(uri)) {
                                mCordovaView.loadUrl(uri);
                            }
                            //授权登录地址带#时需要刷新页面
                            if (uri.contains("#")) {
                                // A javascript: URL runs in the current page, forcing a full
                                // reload after the hash-bearing URL was loaded.
                                mCordovaView.loadUrl("javascript:window.location.reload(true)");
                            }
                        }
                    });
            return true;
        }
        return false;
    }

    /**
     * Returns the URL unchanged when no mode is set or there is no current post. Otherwise it
     * builds params for the mode and joins them with ? or &. For example, h/p in mode out gives
     * h/p?company_id=A&dept_id=B&post_new_id=C&project_id=B, where B is the dept origin id.
     */
    private String appendPostInfo(String url) {
        if (TextUtils.isEmpty(izPostSys)) {
            return url;
        }
        //拼接参数，判断当前登录是否拿到对象
        UserPost userPost = UserManager.getInstance().getCurrentUserPost();
        if (userPost == null) {
            return url;
        }
        String postStr = "";
        if ("out".equals(izPostSys)) {
            postStr = "company_id=" + userPost.getOutCompanyOriginId() +
                    "&dept_id=" + userPost.getOutDeptOriginId() +
                    "&post_new_id=" + userPost.getOutPostOrganId() +
                    "&project_id=" + userPost.getOutDeptOriginId();
        } else if ("iam".equals(izPostSys)) {
            // When the dept structure type is 0206 or starts with 03, company and dept trade
            // places: iam_company_id gets the dept id, while iam_dept_id and iam_project_id get
            // the company id.
            if (!TextUtils.isEmpty(userPost.getDeptStruType()) && (TextUtils.equals(userPost.getDeptStruType(), "0206") || userPost.getDeptStruType().startsWith("03"))) {
                postStr = "iam_company_id=" + userPost.getOutDeptId() +
                        "&iam_dept_id=" + userPost.getOutCompanyId() +
                        "&iam_post_new_id=" + userPost.getOutPostId() +
                        "&iam_project_id=" + userPost.getOutCompanyId();
            } else {
                postStr = "iam_company_id=" + userPost.getOutCompanyId() +
                        "&iam_dept_id=" + userPost.getOutDeptId() +
                        "&iam_post_new_id=" + userPost.getOutPostId() +
                        "&iam_project_id=" + userPost.getOutDeptId();
            }
        } else if ("all".equals(izPostSys)) {
            // The all mode adds the same params as out, then iam params. Unlike the iam mode, its
            // iam part reads getCompanyId, getDeptId and getPostId instead of the Out getters.
            postStr = "company_id=" + userPost.getOutCompanyOriginId() +
                    "&dept_id=" + userPost.getOutDeptOriginId() +
                    "&post_new_id=" + userPost.getOutPostOrganId() +
                    "&project_id=" + userPost.getOutDeptOriginId();
            if (!TextUtils.isEmpty(userPost.getDeptStruType()) && (TextUtils.equals(userPost.getDeptStruType(), "0206") || userPost.getDeptStruType().startsWith("03"))) {//外单位
                postStr += "&iam_company_id=" + userPost.getDeptId() +
                        "&iam_dept_id=" + userPost.getCompanyId() +
                        "&iam_post_new_id=" + userPost.getPostId() +
                        "&iam_project_id=" + userPost.getCompanyId();
            } else {
                postStr += "&iam_company_id=" + userPost.getCompanyId() +
                        "&iam_dept_id=" + userPost.getDeptId() +
                        "&iam_post_new_id=" + userPost.getPostId() +
                        "&iam_project_id=" + userPost.getDeptId();
            }
        }
        String newUrl = url + (url.contains("?") ? ("&" + postStr) : ("?" + postStr));
        return newUrl;
    }

    /**
     * Appends a fixed app marker and the version name directly onto the system user agent, with no
     * separator between them.
     */
    private void setWebViewUserAgent() {
        WebSettings webSettings = mCordovaView.appView.getEngine().getSystemWebView().getSettings();
        String userAgent = webSettings.getUserAgentString();
        userAgent += "cloudplus/iconstruction/" + AppInfoUtil.getVersionName(requireActivity());
        webSettings.setUserAgentString(userAgent);
    }

    /**
     * Activity results started from this fragment reach the Cordova view only through this
     * forwarding.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mCordovaView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.isFirstLoad = false;

    }

    @Override
    public void onWebViewLoadComplete() {
        // Hides the loading view that onReload shows; it is called by the CordovaView this
        // fragment registered with in onViewCreated.
        mLoadView.setVisibility(View.GONE);
    }


}
