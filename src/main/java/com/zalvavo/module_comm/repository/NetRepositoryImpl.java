/*
 * Implements the network repository. Each method builds a request (a JSON body from GsonUtil, a
 * multipart file part, or plain arguments), calls an ApiService taken from RetrofitHelper, applies
 * an RxHelper scheduler transformer and subscribes a CommonObserver. That observer's hooks hand
 * the unwrapped CommonBean data to a NetRequestListener. Most observers also post -2 to the shared
 * stateValue LiveData in onFinish, and release() nulls that field so later completions skip the
 * post. The two login flows store tokens, clear web cookies and storage, then fetch user info; the
 * workspace methods chain two requests and park the first result in an instance field until the
 * second returns. checkVpn is the one method that uses a bare OkHttp call instead of Retrofit.
 */
package com.zalvavo.module_comm.repository;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;

import androidx.lifecycle.MutableLiveData;

import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.base.CommonBean;
import com.zalvavo.module_comm.bean.SencondUnitBean;
import com.zalvavo.module_comm.bean.ShortCutAppNetBean;
import com.zalvavo.module_comm.bean.UploadFileResponse;
import com.zalvavo.module_comm.bean.WorkSpaceNetBean;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.AddCollectRequest;
import com.zalvavo.module_comm.model.AiFlagModel;
import com.zalvavo.module_comm.model.AllAppListNewModel;
import com.zalvavo.module_comm.model.AppFirstModel;
import com.zalvavo.module_comm.model.AppSecondModel;
import com.zalvavo.module_comm.model.AppUpdateModel;
import com.zalvavo.module_comm.model.AppUpdateRequest;
import com.zalvavo.module_comm.model.BannerModel;
import com.zalvavo.module_comm.model.BusinessUserInfoModel;
import com.zalvavo.module_comm.model.CalendarUnread;
import com.zalvavo.module_comm.model.ChangePwdRequest;
import com.zalvavo.module_comm.model.CollectModel;
import com.zalvavo.module_comm.model.Employee;
import com.zalvavo.module_comm.model.EmptyModel;
import com.zalvavo.module_comm.model.GroupAddMemberParams;
import com.zalvavo.module_comm.model.GroupDetailBean;
import com.zalvavo.module_comm.model.GroupInfoVoBean;
import com.zalvavo.module_comm.model.GroupWorkAppBean;
import com.zalvavo.module_comm.model.LoginByUserNameRequest;
import com.zalvavo.module_comm.model.LoginResponse;
import com.zalvavo.module_comm.model.OrCodeBean;
import com.zalvavo.module_comm.model.Organization;
import com.zalvavo.module_comm.model.PageModel;
import com.zalvavo.module_comm.model.RestoreAvatarCheckBean;
import com.zalvavo.module_comm.model.SaveOftenDataBean;
import com.zalvavo.module_comm.model.SaveShortCutAppDataBean;
import com.zalvavo.module_comm.model.SearchOrganizationBean;
import com.zalvavo.module_comm.model.SendPwdCodeResponse;
import com.zalvavo.module_comm.model.SendTaskRequest;
import com.zalvavo.module_comm.model.StruUserNumBean;
import com.zalvavo.module_comm.model.SwitchStateBean;
import com.zalvavo.module_comm.model.TaskQualityRequest;
import com.zalvavo.module_comm.model.TopicModel;
import com.zalvavo.module_comm.model.UserResponse;
import com.zalvavo.module_comm.model.WeatherResponse;
import com.zalvavo.module_comm.model.WorkAppBean;
import com.zalvavo.module_comm.model.WorkAppModuleBean;
import com.zalvavo.module_comm.net.ApiService;
import com.zalvavo.module_comm.net.CommonObserver;
import com.zalvavo.module_comm.net.HttpManager;
import com.zalvavo.module_comm.net.NetRequestListener;
import com.zalvavo.module_comm.net.RetrofitHelper;
import com.zalvavo.module_comm.point.BurialPointCommonEntity;
import com.zalvavo.module_comm.point.BurialPointLoginEntity;
import com.zalvavo.module_comm.tab.TabUtil;
import com.zalvavo.module_comm.tab.model.TabModel;
import com.zalvavo.module_comm.utils.CommUtils;
import com.zalvavo.module_comm.utils.GsonUtil;
import com.zalvavo.module_comm.utils.SM2Util;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.thread.RxHelper;
import com.zalvavo.module_lib.utils.AppInfoUtil;
import com.zalvavo.module_lib.utils.LogUtil;
import com.hjq.toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Besides stateValue, an instance keeps commData and workSpaceNetBean between the two stages of
 * its chained requests. Overlapping calls of the same chained method on one instance therefore
 * read and overwrite the same field.
 */
public class NetRepositoryImpl implements INetRepository {
    /**
     * Receives -2 from the onFinish hooks when a request ends. It is null after release() and may
     * be null from the constructor, which is why every write is guarded.
     */
    private MutableLiveData<Integer> stateValue;

    /**
     * The state LiveData is kept by reference, so the owner observes the same object this class
     * writes to. Passing null is allowed; every onFinish checks it before posting.
     */
    public NetRepositoryImpl(MutableLiveData<Integer> state) {
        this.stateValue = state;
    }

    @Override
    public void getWeather(Map<String, String> map, NetRequestListener<WeatherResponse> listener) {
        // The query map is handed to ApiService.getWeather unchanged. Only success is forwarded,
        // and only when a listener was given; failures reach the listener in no form and
        // stateValue is left alone.
        RetrofitHelper.getApiService()
                .getWeather(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<WeatherResponse>>() {
                    @Override
                    public void onSuccess(CommonBean<WeatherResponse> response) {
                        if (listener != null) {
                            listener.onSuccess(response.getData());
                        }
                    }
                });
    }

    @Override
    public void loginByPhone(String phoneNum, String verifyCode, NetRequestListener<UserResponse> listener) {
        // The constructor takes the verification code first and the phone number second, so the
        // argument order here must match LoginByUserNameRequest's constructor rather than this
        // method's parameters.
        LoginByUserNameRequest qrCodeRequest = new LoginByUserNameRequest(verifyCode, phoneNum);
        MediaType mediaType = MediaType.parse("application/json");
        // The request object is serialized by GsonUtil into a JSON string and sent as an
        // application/json body rather than as form fields.
        RequestBody requestBody = RequestBody.create(mediaType, GsonUtil.toJson(qrCodeRequest));
        // Two requests run in series: the login response is consumed in doOnNext, then flatMap
        // starts the user-info request, and only that second response reaches the observer. If the
        // login fails, the user-info call is never made.
        RetrofitHelper.getApiService()
                .loginByPhone(requestBody)
                .compose(RxHelper.rxSchedulerHelperIO())
                .doOnNext(new Consumer<CommonBean<LoginResponse>>() {
                    @Override
                    public void accept(CommonBean<LoginResponse> loginResponseCommonBean) throws Exception {
                        // Web cookies and storage are wiped before the new tokens are written.
                        // Because clearCache catches its own exceptions, a failure there does not
                        // stop the login chain.
                        NetRepositoryImpl.clearCache();
                        // Both tokens are written to SpManager before flatMap issues getUserInfo,
                        // so that request runs after the new credentials are stored. A null
                        // getData() throws here, which RxJava turns into onError and ends the
                        // chain.
                        SpManager.getInstance().putStringValue("key_token", loginResponseCommonBean.getData().getAccessToken());
                        SpManager.getInstance().putStringValue("key_refresh_token", loginResponseCommonBean.getData().getRefreshToken());
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<CommonBean<LoginResponse>, ObservableSource<CommonBean<UserResponse>>>() {
                    @Override
                    public ObservableSource<CommonBean<UserResponse>> apply(CommonBean<LoginResponse> loginResponseCommonBean) throws Exception {
                        // Builds a fresh user-info observable for each login response; the login
                        // payload itself is not passed along.
                        return RetrofitHelper.getApiService().getUserInfo();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<CommonBean<UserResponse>>() {
                    @Override
                    public void onSuccess(CommonBean<UserResponse> response) {
                        // UserManager is updated before the listener is told, so code in the
                        // listener already sees the new user data. The listener has no null check
                        // here and must be supplied.
                        UserManager.getInstance().saveUserResponse(response.getData());
                        listener.onSuccess(response.getData());
                    }

                    /*当请求失败*/
                    @Override
                    public void onFailure(int type, String errorMsg) {
                        super.onFailure(type, errorMsg);
                        // The server or network message is shown as a toast after the base
                        // handling; the listener is not called on failure, so callers learn of it
                        // only through the toast and the state post.
                        ToastUtils.show(errorMsg);
                    }

                    /*请求结束*/
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            // setValue on LiveData must run on the main thread; the
                            // observeOn(mainThread) placed just before subscribe is what makes
                            // this post, and the listener call, legal.
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    /**
     * Clears all WebView cookies and web storage for the app. It is static because it reads no
     * instance state and runs from inside the login chains' doOnNext callbacks.
     */
    private static void clearCache() {
        try {
            // A CookieSyncManager instance is created first, because on older platform versions
            // CookieManager.getInstance() expects it to exist.
            CookieSyncManager.createInstance(MyApp.getApplication());
            CookieManager cookieManager = CookieManager.getInstance();
            // Both branches remove session and persistent cookies. From Lollipop on, flush()
            // writes the change to disk; below it, CookieSyncManager.sync() does that job.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.removeSessionCookies(null);
                cookieManager.removeAllCookie();
                cookieManager.flush();
            } else {
                cookieManager.removeSessionCookies(null);
                cookieManager.removeAllCookie();
                CookieSyncManager.getInstance().sync();
            }
            // Cookie removal does not touch data saved by web pages through the storage APIs, so
            // that is deleted separately here.
            WebStorage.getInstance().deleteAllData();
        } catch (Exception e) {
            // Any exception is only printed, so a cleanup problem never breaks the login that
            // called this.
            e.printStackTrace();
        }
    }

    @Override
    public void LoginByUserName(LoginByUserNameRequest request, NetRequestListener<UserResponse> listener) {
        // The encrypt-mode flag is set on the request before the password is replaced, and both
        // fields travel together in the JSON body.
        request.setPwdEncryptModeType(1);
        // The caller's request object is changed in place: its password becomes the
        // SM2Util.encrypt output for the constant shown. Passing the same object in again would
        // encrypt the already encrypted value.
        request.setPassword(SM2Util.encrypt(request.getPassword(),
                "04f472798fff129c72d88993296f285b1d41a0f2ac85ff857446dfd4ab40a65711b6a63d4e376a0e3c4095401ab565416f4e26931eee5d361e50e7ca50c499f417"));
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(mediaType, GsonUtil.toJson(request));
        // Same two-stage flow as loginByPhone: tokens are stored and web data cleared in doOnNext,
        // then flatMap fetches user info. Only that result is saved to UserManager and handed to
        // the listener.
        RetrofitHelper.getApiService()
                .loginByUserName(requestBody)
                .compose(RxHelper.rxSchedulerHelperIO())
                .doOnNext(new Consumer<CommonBean<LoginResponse>>() {
                    @Override
                    public void accept(CommonBean<LoginResponse> loginResponseCommonBean) throws Exception {
                        NetRepositoryImpl.clearCache();
                        SpManager.getInstance().putStringValue("key_token", loginResponseCommonBean.getData().getAccessToken());
                        SpManager.getInstance().putStringValue("key_refresh_token", loginResponseCommonBean.getData().getRefreshToken());
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<CommonBean<LoginResponse>, ObservableSource<CommonBean<UserResponse>>>() {
                    @Override
                    public ObservableSource<CommonBean<UserResponse>> apply(CommonBean<LoginResponse> loginResponseCommonBean) throws Exception {
                        return RetrofitHelper.getApiService().getUserInfo();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<CommonBean<UserResponse>>() {
                    @Override
                    public void onSuccess(CommonBean<UserResponse> response) {
                        UserManager.getInstance().saveUserResponse(response.getData());
                        listener.onSuccess(response.getData());
                    }

                    /*当请求失败*/
                    @Override
                    public void onFailure(int type, String errorMsg) {
                        super.onFailure(type, errorMsg);
                        ToastUtils.show(errorMsg);
                    }

                    /*请求结束*/
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void getUserInfo() {
        // Refreshes the cached user in UserManager with no listener and no state post; success is
        // seen only by code that reads UserManager afterwards.
        RetrofitHelper.getApiService().getUserInfo()
                .compose(RxHelper.rxSchedulerHelperIO())
                .subscribe(new CommonObserver<CommonBean<UserResponse>>() {
                    @Override
                    public void onSuccess(CommonBean<UserResponse> response) {
                        UserManager.getInstance().saveUserResponse(response.getData());
                    }
                });
    }

    @Override
    public void sendLoginCode(String phoneNum, NetRequestListener<String> listener) {
        // The body is a one-entry JSON object keyed "mobile", serialized from a HashMap by
        // GsonUtil.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("mobile", phoneNum);
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(mediaType, GsonUtil.toJson(hashMap));
        RetrofitHelper.getApiService().sendLoginCode(requestBody)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<EmptyModel>>() {
                    @Override
                    public void onSuccess(CommonBean<EmptyModel> response) {
                        // The EmptyModel payload is ignored and the phone number the caller passed
                        // in is handed back, so the listener knows which number the code went to.
                        listener.onSuccess(phoneNum);
                    }

                    /*当请求失败*/
                    @Override
                    public void onFailure(int type, String errorMsg) {
                        super.onFailure(type, errorMsg);
                        ToastUtils.show(errorMsg);
                    }

                    /*请求结束*/
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void refreshToken(NetRequestListener<Boolean> listener) {
        // Reads the refresh token that the login flows stored under "key_refresh_token". If none
        // was ever stored, whatever SpManager returns for a missing key is sent as is.
        String refreshToken = SpManager.getInstance().getStringValue("key_refresh_token");
        HashMap<String, String> map = new HashMap<>();
        map.put("refreshToken", refreshToken);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtil.toJson(map));
        RetrofitHelper.getApiService().refreshIamToken(body)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<LoginResponse>>() {
                    @Override
                    public void onSuccess(CommonBean<LoginResponse> response) {
                        // Only the access token is replaced; the stored refresh token stays as it
                        // was. A failed refresh never reaches the listener, since no failure hook
                        // is overridden.
                        SpManager.getInstance().putStringValue("key_token", response.getData().getAccessToken());
                        if (listener != null) {
                            listener.onSuccess(true);
                        }
                    }
                });
    }

    @Override
    public void sendForgetPwdCode(String string, String phoneNum, NetRequestListener<SendPwdCodeResponse> listener) {
        // The JSON carries both the user code and the phone number, keyed "userCode" and
        // "userPhone", in one object.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("userCode", string);
        hashMap.put("userPhone", phoneNum);
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(mediaType, GsonUtil.toJson(hashMap));
        RetrofitHelper.getApiService().sendForgetPwdCode(requestBody)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<SendPwdCodeResponse>>() {
                    @Override
                    public void onSuccess(CommonBean<SendPwdCodeResponse> response) {
                        listener.onSuccess(response.getData());
                    }

                    /*当请求失败*/
                    @Override
                    public void onFailure(int type, String errorMsg) {
                        super.onFailure(type, errorMsg);
                        ToastUtils.show(errorMsg);
                    }

                    /*请求结束*/
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void changePwd(ChangePwdRequest request, NetRequestListener<Boolean> listener) {
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(mediaType, GsonUtil.toJson(request));
        // The ChangePwdRequest is serialized as is; unlike the username login, no encryption is
        // applied here. Success is reported as plain true because the payload is EmptyModel.
        RetrofitHelper.getApiService().changePwd(requestBody)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<EmptyModel>>() {
                    @Override
                    public void onSuccess(CommonBean<EmptyModel> response) {
                        listener.onSuccess(true);
                    }

                    /*当请求失败*/
                    @Override
                    public void onFailure(int type, String errorMsg) {
                        super.onFailure(type, errorMsg);
                        ToastUtils.show(errorMsg);
                    }

                    /*请求结束*/
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void updateHead(String path, NetRequestListener<Boolean> listener) {
        // The path must point to an existing readable file; the file body is only read when OkHttp
        // writes the request.
        File file = new File(path);
        // The part is always labelled image/png, whatever the file's real format or extension.
        MediaType mediaType = MediaType.parse("image/png");
        RequestBody requestBody = RequestBody.create(mediaType, file);
        // The multipart field name is "userPic", and the file's own name is sent as the upload
        // file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("userPic", file.getName(), requestBody);
        RetrofitHelper.getApiService().uploadHead(part)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<EmptyModel>>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }

                    @Override
                    public void onSuccess(CommonBean<EmptyModel> response) {
                        // Only success reaches the listener; a failed upload is reported solely
                        // through the state post in onFinish.
                        listener.onSuccess(true);
                    }
                });
    }

    @Override
    public void checkUpdate(AppUpdateRequest request, NetRequestListener<AppUpdateModel> listener) {
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(mediaType, GsonUtil.toJson(request));
        // Passes the caller's AppUpdateRequest through unchanged, unlike checkUpdatePatch, which
        // builds its own.
        RetrofitHelper.getApiService().checkUpdate(requestBody)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<AppUpdateModel>>() {
                    @Override
                    public void onSuccess(CommonBean<AppUpdateModel> response) {
                        if (listener != null) {
                            listener.onSuccess(response.getData());
                        }
                    }
                });
    }

    @Override
    public void checkUpdatePatch(NetRequestListener<AppUpdateModel> listener) {
        // Builds the request from fixed values plus the installed version, so callers supply
        // nothing. For example, an installed version name and code from AppInfoUtil go out as
        // curVersionName and curVersionCode under appCode "iconstruction" and deviceType
        // "android".
        AppUpdateRequest appUpdateRequest = new AppUpdateRequest();
        appUpdateRequest.setAppCode("iconstruction");
        appUpdateRequest.setDeviceType("android");
        appUpdateRequest.setCurVersionName(AppInfoUtil.getVersionName(MyApp.getApplication()));
        appUpdateRequest.setCurVersionCode(AppInfoUtil.getVersionCode(MyApp.getApplication()));
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(mediaType, GsonUtil.toJson(appUpdateRequest));
        RetrofitHelper.getApiService().checkUpdatePatch(requestBody)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<AppUpdateModel>>() {
                    @Override
                    public void onSuccess(CommonBean<AppUpdateModel> response) {
                        if (listener != null) {
                            listener.onSuccess(response.getData());
                        }
                    }
                });
    }

    @Override
    public void getTabInfo() {
        // Asks for the tab layout with deviceType "android". The result goes to TabUtil storage
        // and not to a listener, so callers must read it from there.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("deviceType", "android");
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(mediaType, GsonUtil.toJson(hashMap));
        RetrofitHelper.getApiService().getTabInfo(requestBody)
                .compose(RxHelper.rxSchedulerHelperIO())
                .subscribe(new CommonObserver<CommonBean<TabModel>>() {
                    @Override
                    public void onSuccess(CommonBean<TabModel> response) {
                        // Stores the received TabModel through TabUtil; on failure nothing is
                        // stored and the previous tab info stays in effect.
                        TabUtil.saveTabInfo(response.getData());
                    }
                });
    }

    @Override
    public void test(MutableLiveData<String> data, MutableLiveData<Integer> state) {
        // Schedulers are set explicitly here instead of through RxHelper: the request is
        // subscribed on the IO pool and results are delivered on the main thread, which setValue
        // needs.
        RetrofitHelper.getApiService().test()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<CommonBean<ResponseBody>>() {
                    @Override
                    public void onSuccess(CommonBean<ResponseBody> response) {
                        // The response body is not read; data only receives an empty string as a
                        // signal that the call succeeded.
                        data.setValue("");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (state != null) {
                            state.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void test1(MutableLiveData<String> data1, MutableLiveData<String> data2, MutableLiveData<Integer> state) {
        // test1 runs first and test2 starts only after test1 emits. The doOnNext step does
        // nothing, and the final success hook ignores the test2 response; only state is posted at
        // the end.
        RetrofitHelper.getApiService().test1()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<CommonBean<ResponseBody>>() {
                    @Override
                    public void accept(CommonBean<ResponseBody> responseBodyCommonBean) throws Exception {

                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<CommonBean<ResponseBody>, ObservableSource<CommonBean<ResponseBody>>>() {
                    @Override
                    public ObservableSource<CommonBean<ResponseBody>> apply(CommonBean<ResponseBody> responseBodyCommonBean) throws Exception {
                        // A new test2 observable is returned for each test1 emission, so test2 is
                        // requested once per item test1 emits.
                        return RetrofitHelper.getApiService().test2();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<CommonBean<ResponseBody>>() {
                    @Override
                    public void onSuccess(CommonBean<ResponseBody> response) {

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (state != null) {
                            state.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void test2(MutableLiveData<String> data1, MutableLiveData<String> data2, MutableLiveData<Integer> state) {
        // merge subscribes to test3 and test4 together and forwards items from both as they
        // arrive, in no fixed order. state is not null-checked in this observer, so it must be
        // non-null.
        Observable.merge(RetrofitHelper.getApiService().test3(), RetrofitHelper.getApiService().test4())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Both LiveData values are set to an empty string on each emission; with
                        // one item from each source, that happens twice.
                        data1.setValue("");
                        data2.setValue("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // merge stops at the first error from either source, so one failure ends
                        // the whole pair, and state gets -2 here instead of in onComplete.
                        state.setValue(-2);
                    }

                    @Override
                    public void onComplete() {
                        // onComplete fires only after both sources complete without error, so
                        // state receives -2 once on either path.
                        state.setValue(-2);
                    }
                });
    }

    @Override
    public void joinGroupByORCode(String qrcode, NetRequestListener<EmptyModel> listener) {
        // The scanned QR code string is sent as is. Unlike most methods here, failures are passed
        // on to the listener.
        RetrofitHelper.getApiService().joinGroupByORCode(qrcode)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<EmptyModel>>() {
                    @Override
                    public void onSuccess(CommonBean<EmptyModel> response) {
                        listener.onSuccess(response.getData());
                    }

                    /*请求结束*/
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }

                    @Override
                    public void onFailure(int type, String errorMsg) {
                        super.onFailure(type, errorMsg);
                        // The base failure handling runs first, then the listener gets the
                        // message; the listener must be non-null because it is not checked.
                        listener.onFail(errorMsg);
                    }
                });
    }


    @Override
    public void searchGroupList(String groupName, NetRequestListener<List<GroupInfoVoBean>> listener) {
        // The group name is passed straight through as the search term; failures are not
        // forwarded, only the state post happens.
        RetrofitHelper.getApiService().searchGroupList(groupName)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<List<GroupInfoVoBean>>>() {
                    @Override
                    public void onSuccess(CommonBean<List<GroupInfoVoBean>> response) {
                        listener.onSuccess(response.getData());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }


    @Override
    public void createGroup(GroupInfoVoBean body, NetRequestListener<String> listener) {
        // No onFinish override, so stateValue is not posted for this variant; the
        // GroupAddMemberParams overload below does post it, though both call createGroup1.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtil.toJson(body));
        RetrofitHelper.getApiService().createGroup1(requestBody)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<String>>() {
                    @Override
                    public void onSuccess(CommonBean<String> response) {
                        listener.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(int type, String errorMsg) {
                        super.onFailure(type, errorMsg);
                        listener.onFail(errorMsg);
                    }
                });
    }

    @Override
    public void getOrCode(String id, NetRequestListener<OrCodeBean> listener) {
        // The id selects whose QR code is fetched; the OrCodeBean payload is passed on unchanged.
        RetrofitHelper.getApiService().getOrCode(id)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<OrCodeBean>>() {
                    @Override
                    public void onSuccess(CommonBean<OrCodeBean> response) {
                        listener.onSuccess(response.getData());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void getGroupDetail(String id, NetRequestListener<GroupDetailBean> listener) {
        // Calls the getGroupDetailOb endpoint and returns its GroupDetailBean without changes.
        RetrofitHelper.getApiService().getGroupDetailOb(id)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<GroupDetailBean>>() {
                    @Override
                    public void onSuccess(CommonBean<GroupDetailBean> response) {
                        listener.onSuccess(response.getData());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void selectStruPerson(String struName, int pageSize, int pageNum, NetRequestListener<List<Organization>> listener) {
        // The search name, page size and page number are passed in that order, matching the
        // ApiService signature, so callers must give page size before page number.
        RetrofitHelper.getApiService().selectStruPerson(struName, pageSize, pageNum)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<List<Organization>>>() {
                    @Override
                    public void onSuccess(CommonBean<List<Organization>> response) {
                        listener.onSuccess(response.getData());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void getStruByParentId(String parentId, String struId, NetRequestListener<List<Organization>> listener) {
        // The third argument is not from the caller but from CommUtils.getStruIds(), so the query
        // is always narrowed by that shared value.
        RetrofitHelper.getApiService().getStruByParentId(parentId, struId, CommUtils.getStruIds())
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<List<Organization>>>() {
                    @Override
                    public void onSuccess(CommonBean<List<Organization>> response) {
                        listener.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(int type, String errorMsg) {
                        super.onFailure(type, errorMsg);
                        if (listener != null) {
                            listener.onFail(errorMsg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void getStruByParentId(String parentId, String struId, String struIds, String struName, NetRequestListener<SearchOrganizationBean> listener) {
        // This overload takes struIds from the caller instead of CommUtils and adds a name filter.
        // It also wraps the result so the listener knows which search text produced it.
        RetrofitHelper.getApiService().getStruByParentId(parentId, struId, struIds, struName)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<List<Organization>>>() {
                    @Override
                    public void onSuccess(CommonBean<List<Organization>> response) {
                        // The organization list and the original struName are packed into one
                        // SearchOrganizationBean. A listener that gets a late reply can compare
                        // the echoed search text with its current input.
                        SearchOrganizationBean searchOrganizationBean = new SearchOrganizationBean();
                        searchOrganizationBean.setOrganizations(response.getData());
                        searchOrganizationBean.setSearch(struName);
                        listener.onSuccess(searchOrganizationBean);
                    }

                    @Override
                    public void onFailure(int type, String errorMsg) {
                        super.onFailure(type, errorMsg);
                        if (listener != null) {
                            listener.onFail(errorMsg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void getUsersByParentId(String parentId, String subParentIds, String userName, int pageSize, int pageNum, NetRequestListener<Employee> listener) {
        // Filters users under parentId and the comma-style subParentIds string by userName, one
        // page at a time, with page size before page number.
        RetrofitHelper.getApiService().getUsersByParentId(parentId, subParentIds, userName, pageSize, pageNum)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<Employee>>() {
                    @Override
                    public void onSuccess(CommonBean<Employee> response) {
                        // The query text is stamped into the returned Employee before delivery.
                        // This assumes getData() is non-null; a null payload would throw here
                        // instead of reaching the listener.
                        response.getData().setSearch(userName);
                        listener.onSuccess(response.getData());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void getModuleList(NetRequestListener<List<WorkAppModuleBean>> listener) {
        // Fetches the module list with no parameters and forwards it unchanged; failures are seen
        // only through the state post.
        RetrofitHelper.getApiService().getModuleList()
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<List<WorkAppModuleBean>>>() {
                    @Override
                    public void onSuccess(CommonBean<List<WorkAppModuleBean>> response) {
                        listener.onSuccess(response.getData());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    /**
     * Holds the often-used app list from the first stage of getAllAppListNew until the second
     * stage's result arrives on the main thread.
     */
    private List<WorkAppBean> commData;

    @Override
    public void getAllAppListNew(String mobileType, int source, NetRequestListener<AllAppListNewModel> listener) {
        // Cleared at the start so a list left over from an earlier call cannot be merged into this
        // result if the first stage fails to set it.
        commData = null;
        // Both observables are created up front. The all-app one is handed to flatMap and
        // subscribed only after the often-used list has come back, so the two requests run one
        // after the other.
        Observable<CommonBean<List<WorkAppBean>>> itemObservable = RetrofitHelper.getApiService().oftenApplication(mobileType, source);
        Observable<CommonBean<AllAppListNewModel>> appBeanObservable = RetrofitHelper.getApiService().getAllAppListNew(mobileType, source);
        // Stage one fetches the often-used apps and stores them, stage two fetches all apps; the
        // observer then merges the two on the main thread.
        itemObservable.compose(RxHelper.rxSchedulerHelperIO())
                .doOnNext(new Consumer<CommonBean<List<WorkAppBean>>>() {
                    @Override
                    public void accept(CommonBean<List<WorkAppBean>> listCommonBean) throws Exception {
                        // A null payload leaves commData null, which later skips the merge but
                        // still delivers the full app list.
                        commData = listCommonBean.getData();
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<CommonBean<List<WorkAppBean>>, ObservableSource<CommonBean<AllAppListNewModel>>>() {
                    @Override
                    public ObservableSource<CommonBean<AllAppListNewModel>> apply(CommonBean<List<WorkAppBean>> listCommonBean) throws Exception {
                        // The same pre-built observable is returned for each emission of stage
                        // one.
                        return appBeanObservable;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<CommonBean<AllAppListNewModel>>() {
                    @Override
                    public void onSuccess(CommonBean<AllAppListNewModel> response) {
                        // When commData is set and moduleList is non-empty, a synthetic group is
                        // put first. Example: modules [A, B] plus 5 often-used apps become ["我的常用"
                        // with id "-999" holding one second-level group of those 5 apps, A, B].
                        AllAppListNewModel data = response.getData();
                        List<AppFirstModel> moduleList = data.getModuleList();
                        if (commData != null) {
                            // A null or empty module list gets no often-used group, so an account
                            // with no modules never shows the synthetic group alone.
                            if (moduleList != null && !moduleList.isEmpty()) {
                                AppFirstModel one = new AppFirstModel();
                                one.setFirModuleName("我的常用");
                                // The id "-999" marks the inserted group as not coming from the
                                // server, so code reading the list can tell it apart.
                                one.setFirModuleId("-999");
                                AppSecondModel model = new AppSecondModel();
                                model.setAppList(commData);
                                List<AppSecondModel> secondModels = new ArrayList<>();
                                secondModels.add(model);
                                one.setSecModuleList(secondModels);
                                // The server's list object is changed in place, so the delivered
                                // data already contains the inserted first entry.
                                moduleList.add(0, one);
                            }
                        }
                        // The listener receives the model in every success case, merged or not;
                        // its null check is absent, so it must be supplied.
                        listener.onSuccess(data);
                    }

                    @Override
                    public void onFailure(int type, String errorMsg) {
                        super.onFailure(type, errorMsg);
                        // Business failures from either stage end here, and the listener gets the
                        // server message.
                        listener.onFail(errorMsg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Transport errors pass the exception message, which can be null, to the
                        // listener after the base handling.
                        listener.onFail(e.getMessage());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void getOfAddAppList(String struId, String mobileType, int source, String moduleId, NetRequestListener<GroupWorkAppBean> listener) {
        // Fetches the apps that may be added for one structure and module, keyed also by mobile
        // type and source, and forwards the grouped result unchanged.
        RetrofitHelper.getApiService().getOfAddAppList(struId, mobileType, source, moduleId)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<GroupWorkAppBean>>() {
                    @Override
                    public void onSuccess(CommonBean<GroupWorkAppBean> response) {
                        listener.onSuccess(response.getData());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void combinationAppAndOften(String mobileType, int source, NetRequestListener<WorkSpaceNetBean> listener) {
        // A single request for the workspace bean; combinationAppAndOftenAndHis wraps this same
        // endpoint with a history fetch.
        RetrofitHelper.getApiService().combinationAppAndOften(mobileType, source)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<WorkSpaceNetBean>>() {
                    @Override
                    public void onSuccess(CommonBean<WorkSpaceNetBean> response) {
                        listener.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(int type, String errorMsg) {
                        super.onFailure(type, errorMsg);
                        listener.onFail(errorMsg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Transport errors give the listener an empty message, while business
                        // failures in onFailure give the server text.
                        listener.onFail("");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void getFrequencyList(String mobileType, int source, NetRequestListener<GroupWorkAppBean> listener) {
        // Wraps the flat list into a GroupWorkAppBean so callers can render it like the grouped
        // lists from other endpoints.
        RetrofitHelper.getApiService().getFrequencyList(mobileType, source)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<List<WorkAppBean>>>() {
                    @Override
                    public void onSuccess(CommonBean<List<WorkAppBean>> response) {
                        List<WorkAppBean> listBean = response.getData();
                        GroupWorkAppBean groupWorkAppBean = new GroupWorkAppBean();
                        GroupWorkAppBean.GroupAppBean groupAppBean = new GroupWorkAppBean.GroupAppBean();
                        // The list goes into a single group titled "最近使用"; the result always holds
                        // exactly one group, even when the list is empty or null.
                        groupAppBean.setTitle("最近使用");
                        groupAppBean.setList(listBean);
                        List<GroupWorkAppBean.GroupAppBean> appBeans = new ArrayList<>();
                        appBeans.add(groupAppBean);
                        groupWorkAppBean.setModule(appBeans);
                        // Only success is delivered, and only to a non-null listener; failures and
                        // state are not reported.
                        if (listener != null) {
                            listener.onSuccess(groupWorkAppBean);
                        }
                    }
                });
    }

    /**
     * Keeps the first-stage result of combinationAppAndOftenAndHis so the observer can still
     * deliver it if the second stage fails.
     */
    private WorkSpaceNetBean workSpaceNetBean;

    @Override
    public void combinationAppAndOftenAndHis(String mobileType, int source, NetRequestListener<WorkSpaceNetBean> listener) {
        // Reset so a bean from an earlier call is not taken as this call's first-stage result when
        // this call's first request fails.
        workSpaceNetBean = null;
        // Stage one loads the workspace bean and stores it. Stage two loads the frequency list,
        // which is saved as history; the listener then receives the stage-one bean, not the list.
        RetrofitHelper.getApiService().combinationAppAndOften(mobileType, source)
                .compose(RxHelper.rxSchedulerHelperIO())
                .doOnNext(new Consumer<CommonBean<WorkSpaceNetBean>>() {
                    @Override
                    public void accept(CommonBean<WorkSpaceNetBean> workSpaceNetBeanCommonBean) throws Exception {
                        // Stored before flatMap runs, so the failure hooks can tell whether stage
                        // one succeeded by checking this field for null.
                        workSpaceNetBean = workSpaceNetBeanCommonBean.getData();
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<CommonBean<WorkSpaceNetBean>, ObservableSource<CommonBean<List<WorkAppBean>>>>() {
                    @Override
                    public ObservableSource<CommonBean<List<WorkAppBean>>> apply(CommonBean<WorkSpaceNetBean> workSpaceNetBeanCommonBean) throws Exception {
                        // mobileType and source come from the outer method arguments captured by
                        // this anonymous class.
                        return RetrofitHelper.getApiService().getFrequencyList(mobileType, source);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<CommonBean<List<WorkAppBean>>>() {
                    @Override
                    public void onSuccess(CommonBean<List<WorkAppBean>> response) {
                        // With no logged-in user the history is not saved and the listener is not
                        // called at all, though onFinish still posts the state.
                        if (UserManager.getInstance().getUserInfo() != null) {
                            // History is saved under the current user's id and the mobileType, so
                            // each user and device type keeps a separate list.
                            UserManager.getInstance().saveHis(UserManager.getInstance().getUserInfo().getUserId(),
                                    mobileType, response.getData());
                            listener.onSuccess(workSpaceNetBean);
                        }
                    }

                    @Override
                    public void onFailure(int type, String errorMsg) {
                        super.onFailure(type, errorMsg);
                        // If stage one succeeded, a stage-two failure still delivers the workspace
                        // bean as success; the listener gets onFail only when nothing was loaded.
                        if (workSpaceNetBean != null) {
                            listener.onSuccess(workSpaceNetBean);
                        } else {
                            listener.onFail(errorMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Same fallback for transport errors: a stored bean goes out as success;
                        // otherwise the listener gets an empty message.
                        if (workSpaceNetBean != null) {
                            listener.onSuccess(workSpaceNetBean);
                        } else {
                            listener.onFail("");
                        }
                    }


                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void getOftenApplication(String mobileType, int source, NetRequestListener<List<WorkAppBean>> listener) {
        // Returns the raw often-used list without the grouping that getAllAppListNew adds.
        RetrofitHelper.getApiService().oftenApplication(mobileType, source)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<List<WorkAppBean>>>() {
                    @Override
                    public void onSuccess(CommonBean<List<WorkAppBean>> response) {
                        listener.onSuccess(response.getData());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void saveFrequency(WorkAppBean data, NetRequestListener<EmptyModel> listener) {
        // Sends one WorkAppBean as JSON to record a use; the EmptyModel payload is passed on.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtil.toJson(data));
        RetrofitHelper.getApiService().saveFrequency(body)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<EmptyModel>>() {
                    @Override
                    public void onSuccess(CommonBean<EmptyModel> response) {
                        listener.onSuccess(response.getData());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void saveOfApplication(SaveOftenDataBean body, NetRequestListener<EmptyModel> listener) {
        // Posts the user's chosen often-used set as JSON. Transport errors reach the listener with
        // an empty message, while business failures go only to the base handling.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtil.toJson(body));
        RetrofitHelper.getApiService().saveOfApplication(requestBody)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<EmptyModel>>() {
                    @Override
                    public void onSuccess(CommonBean<EmptyModel> response) {
                        listener.onSuccess(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An empty string is passed instead of the exception text, so the listener
                        // cannot tell error kinds apart here.
                        listener.onFail("");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void saveOfShortCutApplication(SaveShortCutAppDataBean body, NetRequestListener<EmptyModel> listener) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtil.toJson(body));
        // Saves the shortcut app set as JSON; only success and the state post are reported.
        RetrofitHelper.getApiService().saveOfShortCutApplication(requestBody)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<EmptyModel>>() {
                    @Override
                    public void onSuccess(CommonBean<EmptyModel> response) {
                        listener.onSuccess(response.getData());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void deleteAssemble(String appName, NetRequestListener<EmptyModel> listener) {
        // The app name is the only key sent, so removal is by name rather than by id.
        RetrofitHelper.getApiService().deleteAssemble(appName)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<EmptyModel>>() {
                    @Override
                    public void onSuccess(CommonBean<EmptyModel> response) {
                        listener.onSuccess(response.getData());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void joinAssemble(AddCollectRequest addCollectRequest, NetRequestListener<EmptyModel> listener) {
        // Serializes the AddCollectRequest to JSON; failures are not forwarded to the listener.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtil.toJson(addCollectRequest));
        RetrofitHelper.getApiService().joinAssemble(body)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<EmptyModel>>() {
                    @Override
                    public void onSuccess(CommonBean<EmptyModel> response) {
                        listener.onSuccess(response.getData());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void listAssemble(String pageSize, String pageNum, String dataLimit, NetRequestListener<PageModel<CollectModel>> listener) {
        // Paging values arrive as strings and are passed through without parsing, so no range
        // check is made here.
        RetrofitHelper.getApiService().listAssemble(pageSize, pageNum, dataLimit)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<PageModel<CollectModel>>>() {
                    @Override
                    public void onSuccess(CommonBean<PageModel<CollectModel>> response) {
                        listener.onSuccess(response.getData());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }

                    @Override
                    public void onFailure(int type, String errorMsg) {
                        super.onFailure(type, errorMsg);
                        listener.onFail(errorMsg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail(e.getMessage());
                    }
                });
    }

    @Override
    public void sendTaskToUser(SendTaskRequest body, NetRequestListener<EmptyModel> listener) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtil.toJson(body));
        // Goes through the task service from getTaskApiService() instead of getApiService(), like
        // the other task methods below.
        RetrofitHelper.getTaskApiService().receiveTaskCardInfo(requestBody)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<EmptyModel>>() {
                    @Override
                    public void onSuccess(CommonBean<EmptyModel> response) {
                        listener.onSuccess(response.getData());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void uploadTaskFile(String type, File file, NetRequestListener<UploadFileResponse> listener) {
        // The upload is always labelled image/jpeg and sent in the "file" field under the file's
        // own name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part multipartBodyPart = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        ApiService apiService = RetrofitHelper.getTaskApiService();
        Observable<CommonBean<UploadFileResponse>> observable = null;
        // "2".equals(type) is null-safe. Type "2" goes to the quality endpoint; any other value,
        // including null or "1", goes to the security endpoint.
        if ("2".equals(type)) {
            observable = apiService.uploadQualityFile(multipartBodyPart);
        } else {
            observable = apiService.uploadSecurityFile(multipartBodyPart);
        }
        observable.compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<UploadFileResponse>>() {
                    @Override
                    public void onSuccess(CommonBean<UploadFileResponse> response) {
                        listener.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(int type, String errorMsg) {
                        // super is not called in either failure hook here, and there is no
                        // onFinish override, so this upload never posts to stateValue.
                        listener.onFail(errorMsg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFail(e.getMessage());
                    }
                });
    }

    @Override
    public void saveQualityTask(TaskQualityRequest taskQuality, NetRequestListener<EmptyModel> listener) {
        // The full TaskQualityRequest is serialized once, and the same body goes to whichever
        // endpoint is chosen below.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtil.toJson(taskQuality));
        ApiService apiService = RetrofitHelper.getTaskApiService();
        Observable<CommonBean<EmptyModel>> observable = null;
        // The route depends on riskType: "2" saves as a quality task and any other value, null
        // included, as a security task.
        if ("2".equals(taskQuality.getRiskType())) {
            observable = apiService.saveQualityTask(body);
        } else {
            observable = apiService.saveSecurityTask(body);
        }
        observable.compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<EmptyModel>>() {
                    @Override
                    public void onSuccess(CommonBean<EmptyModel> response) {
                        listener.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(int type, String errorMsg) {
                        // Failures go to the listener without the base handling, since super is
                        // not called; onFinish still posts the state.
                        listener.onFail(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void saveSecurityVerify(Map<String, String> params, NetRequestListener<EmptyModel> listener) {
        // The parameter map becomes the JSON body unchanged. This and the audit, quality and
        // subcontract saves that follow differ only in the task-service endpoint they call.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtil.toJson(params));
        RetrofitHelper.getTaskApiService().saveSecurityVerify(body)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<EmptyModel>>() {
                    @Override
                    public void onSuccess(CommonBean<EmptyModel> response) {
                        listener.onSuccess(response.getData());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void saveSecurityAudit(Map<String, String> params, NetRequestListener<EmptyModel> listener) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtil.toJson(params));
        // Same shape as saveSecurityVerify: map to JSON, task service, success and state only.
        RetrofitHelper.getTaskApiService().saveSecurityAudit(body)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<EmptyModel>>() {
                    @Override
                    public void onSuccess(CommonBean<EmptyModel> response) {
                        listener.onSuccess(response.getData());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void saveQualityVerify(Map<String, String> params, NetRequestListener<EmptyModel> listener) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtil.toJson(params));
        // Quality counterpart of saveSecurityVerify, using the saveQualityVerify endpoint.
        RetrofitHelper.getTaskApiService().saveQualityVerify(body)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<EmptyModel>>() {
                    @Override
                    public void onSuccess(CommonBean<EmptyModel> response) {
                        listener.onSuccess(response.getData());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void saveQualityAudit(Map<String, String> params, NetRequestListener<EmptyModel> listener) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtil.toJson(params));
        // Quality counterpart of saveSecurityAudit, using the saveQualityAudit endpoint.
        RetrofitHelper.getTaskApiService().saveQualityAudit(body)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<EmptyModel>>() {
                    @Override
                    public void onSuccess(CommonBean<EmptyModel> response) {
                        listener.onSuccess(response.getData());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void saveSubcontract(Map<String, String> params, NetRequestListener<EmptyModel> listener) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtil.toJson(params));
        // Sends the subcontract map to the task service; failures are seen only through the state
        // post.
        RetrofitHelper.getTaskApiService().saveSubcontract(body)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<EmptyModel>>() {
                    @Override
                    public void onSuccess(CommonBean<EmptyModel> response) {
                        listener.onSuccess(response.getData());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });

    }

    @Override
    public void getUsersByLevelCode(String struId, String userName, NetRequestListener<Employee> listener) {
        // Looks up users within a structure filtered by name. Unlike getUsersByParentId, the
        // search text is not stamped into the result.
        RetrofitHelper.getApiService().getUsersByLevelCode(struId, userName)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<Employee>>() {
                    @Override
                    public void onSuccess(CommonBean<Employee> response) {
                        listener.onSuccess(response.getData());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void getSubStruByProjectId(String parentId, String struId, NetRequestListener<List<Organization>> listener) {
        // Fetches sub-organizations for a project given parent and structure ids, forwarding the
        // list unchanged.
        RetrofitHelper.getApiService().getSubStruByProjectId(parentId, struId)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<List<Organization>>>() {
                    @Override
                    public void onSuccess(CommonBean<List<Organization>> response) {
                        listener.onSuccess(response.getData());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void getOutIdById(String eid, String channelCode, String type, NetRequestListener<BusinessUserInfoModel> listener) {
        // Resolves the external id for a user from eid, channel code and type. Failures are passed
        // on only when a listener is present.
        RetrofitHelper.getApiService().getOutIdById(eid, channelCode, type)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<BusinessUserInfoModel>>() {
                    @Override
                    public void onSuccess(CommonBean<BusinessUserInfoModel> response) {
                        listener.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(int type, String errorMsg) {
                        super.onFailure(type, errorMsg);
                        if (listener != null) {
                            listener.onFail(errorMsg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void getSecondUnitData(String orgId, NetRequestListener<SencondUnitBean> listener) {
        // Fetches second-level unit data for one organization id and forwards success or failure.
        RetrofitHelper.getApiService().getSecondUnitData(orgId)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<SencondUnitBean>>() {
                    @Override
                    public void onSuccess(CommonBean<SencondUnitBean> response) {
                        listener.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(int type, String errorMsg) {
                        super.onFailure(type, errorMsg);
                        if (listener != null) {
                            listener.onFail(errorMsg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void saveQuestion(RequestBody body, NetRequestListener<String> listener) {
        // The caller builds the RequestBody itself, so the content type and encoding are theirs to
        // choose.
        RetrofitHelper.getApiService().saveQuestion(body)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<String>>() {
                    @Override
                    public void onSuccess(CommonBean<String> response) {
                        LogUtil.E("onSuccess");
                        listener.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(int type, String errorMsg) {
                        // The failure is logged with its type and message. super is not called, so
                        // the base failure handling is skipped for this request.
                        LogUtil.E("onFail " + type + "," + errorMsg);
                        if (listener != null) {
                            listener.onFail(errorMsg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void restoreAvatar(String url, NetRequestListener<EmptyModel> listener) {
        // The raw CommonBean type is used because the payload is not read; success always hands
        // the listener a new EmptyModel.
        RetrofitHelper.getApiService().restoreAvatar(url)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean response) {
                        listener.onSuccess(new EmptyModel());
                    }

                    @Override
                    public void onFailure(int type, String errorMsg) {
                        // Only the base handling runs on failure; the listener is never told that
                        // the restore failed.
                        super.onFailure(type, errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void checkNeedRestoreAvatar(NetRequestListener<RestoreAvatarCheckBean> listener) {
        // Returns the server's RestoreAvatarCheckBean as is; failures reach the listener in no
        // form.
        RetrofitHelper.getApiService().checkNeedRestoreAvatar()
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<RestoreAvatarCheckBean>>() {
                    @Override
                    public void onSuccess(CommonBean<RestoreAvatarCheckBean> response) {
                        listener.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(int type, String errorMsg) {
                        super.onFailure(type, errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void createGroup(GroupAddMemberParams memberList, NetRequestListener<String> listener) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtil.toJson(memberList));
        // Same createGroup1 endpoint as the GroupInfoVoBean overload, but the body comes from
        // GroupAddMemberParams and this variant posts the state on finish.
        RetrofitHelper.getApiService().createGroup1(body)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<String>>() {
                    @Override
                    public void onSuccess(CommonBean<String> response) {
                        listener.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(int type, String errorMsg) {
                        super.onFailure(type, errorMsg);
                        listener.onFail(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void addGroupMember(String groupId, GroupAddMemberParams memberList, NetRequestListener<String> listener) {
        // The group id is written into the caller's params object before serializing, so the
        // object stays changed after the call.
        memberList.setGroupId(groupId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtil.toJson(memberList));
        RetrofitHelper.getApiService().addGroupMember1(body)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean response) {
                        // The response body is ignored and the group id the caller passed is
                        // handed back.
                        listener.onSuccess(groupId);
                    }

                    @Override
                    public void onFailure(int type, String errorMsg) {
                        super.onFailure(type, errorMsg);
                        listener.onFail(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void combinationAppAndShortCut(String mobileType, int source, NetRequestListener<ShortCutAppNetBean> listener) {
        // Loads the apps and shortcut set as one bean. Business failures pass the server message;
        // transport errors pass an empty string.
        RetrofitHelper.getApiService().combinationAppAndShortCut(mobileType, source)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<ShortCutAppNetBean>>() {
                    @Override
                    public void onSuccess(CommonBean<ShortCutAppNetBean> response) {
                        listener.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(int type, String errorMsg) {
                        super.onFailure(type, errorMsg);
                        listener.onFail(errorMsg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail("");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void uploadCombineHtmlFile(String type, File file, NetRequestListener<UploadFileResponse> listener) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
        MultipartBody.Part multipartBodyPart = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RetrofitHelper.getApiService().uploadCombineHtmlFile(multipartBodyPart)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<UploadFileResponse>>() {
                    @Override
                    public void onSuccess(CommonBean<UploadFileResponse> response) {
                        listener.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(int type, String errorMsg) {
                        super.onFailure(type, errorMsg);
                        listener.onFail(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (stateValue != null) {
                            stateValue.setValue(-2);
                        }
                    }
                });
    }

    @Override
    public void pointLogin(List<BurialPointLoginEntity> map, NetRequestListener<String> listener) {
        // Sends the login event records as one JSON array. The listener is never called, so
        // results are not reported.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtil.toJson(map));
        RetrofitHelper.getApiService().pointLogin(body)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<String>>() {
                    // An empty success hook: the event upload is fire-and-forget.
                    @Override
                    public void onSuccess(CommonBean<String> response) {

                    }
                });
    }

    @Override
    public void pointCommon(List<BurialPointCommonEntity> map, NetRequestListener<String> listener) {
        // Same as pointLogin for general event records; nothing is reported back to the listener.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtil.toJson(map));
        RetrofitHelper.getApiService().pointCommon(body)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<String>>() {
                    @Override
                    public void onSuccess(CommonBean<String> response) {

                    }
                });
    }

    @Override
    public void setSwitchState(HashMap<String, String> params, NetRequestListener<Boolean> listener) {
        // The listener gets true on success, the server message on business failure, and an empty
        // string on transport error.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtil.toJson(params));
        RetrofitHelper.getApiService().setSwitchState(body)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<EmptyModel>>() {
                    @Override
                    public void onSuccess(CommonBean<EmptyModel> response) {
                        listener.onSuccess(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onFail("");
                    }

                    @Override
                    public void onFailure(int type, String errorMsg) {
                        super.onFailure(type, errorMsg);
                        listener.onFail(errorMsg);
                    }
                });
    }

    @Override
    public void getSwitchState(NetRequestListener<SwitchStateBean> listener) {
        // The switch key is fixed to "shortcut", so only that switch's state can be read here; the
        // state LiveData is not posted.
        RetrofitHelper.getApiService().getSwitchState("shortcut")
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<SwitchStateBean>>() {
                    @Override
                    public void onSuccess(CommonBean<SwitchStateBean> response) {
                        listener.onSuccess(response.getData());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    @Override
    public void getShortCutAppList(String deviceType, int osType, NetRequestListener<List<WorkAppBean>> listener) {
        // Device type and OS type select the list; only success is delivered.
        RetrofitHelper.getApiService().getShortCutAppList(deviceType, osType)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<List<WorkAppBean>>>() {
                    @Override
                    public void onSuccess(CommonBean<List<WorkAppBean>> response) {
                        listener.onSuccess(response.getData());
                    }
                });
    }

    @Override
    public void getUserNumByStru(String struName, NetRequestListener<StruUserNumBean> listener) {
        // Counts users for the given structure name; failures are not forwarded.
        RetrofitHelper.getApiService().getUserNumByStru(struName)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<StruUserNumBean>>() {
                    @Override
                    public void onSuccess(CommonBean<StruUserNumBean> response) {
                        listener.onSuccess(response.getData());
                    }
                });
    }


    @Override
    public void getBannerList(int osType, NetRequestListener<List<BannerModel>> listener) {
        // Success in the observer does not mean the response succeeded, so isSuccess() is checked
        // here before data is delivered.
        RetrofitHelper.getApiService().getBannerList(osType)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<List<BannerModel>>>() {
                    @Override
                    public void onSuccess(CommonBean<List<BannerModel>> response) {
                        // A transport-level success whose body is not isSuccess() goes to onFail
                        // with the server message instead of onSuccess.
                        if (response.isSuccess()) {
                            if (listener != null) {
                                listener.onSuccess(response.getData());
                            }
                        } else {
                            if (listener != null) {
                                listener.onFail(response.getMsg());
                            }
                        }

                    }
                });
    }

    @Override
    public void checkUserInShuKe(NetRequestListener<AiFlagModel> listener) {
        // Calls userIsExitInStru and forwards the AiFlagModel only on success.
        RetrofitHelper.getApiService().userIsExitInStru()
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<AiFlagModel>>() {
                    @Override
                    public void onSuccess(CommonBean<AiFlagModel> response) {
                        // When isSuccess() is false or the listener is null, nothing is reported,
                        // so a caller waiting on this gets no callback.
                        if (response.isSuccess() && listener != null) {
                            listener.onSuccess(response.getData());
                        }
                    }
                });
    }

    @Override
    public void checkVpn(NetRequestListener<Boolean> listener) {
        // A new OkHttpClient is built for each check, so none of the Retrofit client's settings
        // apply. In release service mode the fixed host is probed; otherwise the current base URL
        // from HttpManager is probed.
        OkHttpClient client = new OkHttpClient();
        // A custom server (InitServiceActivity) is checked in place of the gateway.
        String url = HttpManager.getInstance().isServiceRelease() ? "https://app.company.example" : HttpManager.getInstance().getBaseUrl();
        // A plain GET whose body is never read; only the status code decides the result.
        Request request = new Request.Builder().url(url).get().build();
        client.newCall(request).enqueue(new Callback() {
            // OkHttp calls this and onResponse on its own background thread, so listeners must not
            // touch views or call LiveData.setValue directly.
            @Override
            public void onFailure(Call call, IOException e) {
                // Any network failure, such as no route or a timeout, is reported with an empty
                // message.
                if (listener != null) {
                    listener.onFail("");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Closing first frees the connection; the status code stays readable on the closed
                // response.
                response.close();
                // Only 200 counts as reachable. A redirect that OkHttp follows to a 200 also
                // passes, while 204 or 404 fail.
                if (response.code() == 200) {
                    if (listener != null) {
                        listener.onSuccess(true);
                    }
                } else {
                    if (listener != null) {
                        listener.onFail("");
                    }
                }
            }
        });
    }

    @Override
    public void getTopic(NetRequestListener<TopicModel> listener) {
        RetrofitHelper.getApiService().getTopic()
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<TopicModel>>() {
                    @Override
                    public void onSuccess(CommonBean<TopicModel> response) {
                        listener.onSuccess(response.getData());
                    }
                });
    }

    @Override
    public void getCalendarUnread(NetRequestListener<CalendarUnread> listener) {
        RetrofitHelper.getApiService().getCalendarUnread()
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<CalendarUnread>>() {
                    @Override
                    public void onSuccess(CommonBean<CalendarUnread> response) {
                        listener.onSuccess(response.getData());
                    }
                });
    }

    /**
     * Only stateValue is dropped. Requests already in flight keep running, and their onFinish
     * hooks find null and skip the post; listeners are not detached.
     */
    @Override
    public void release() {
        stateValue = null;
    }
}
