/*
 * Holds the settings screen's cache size and runs cache clearing and logout. getCacheSize measures
 * the app cache directory and publishes a formatted string. clearCache wipes WebView cookies, web
 * storage and the cache directory inside an Rx stream, then measures again and posts a success
 * state and a toast. The stream's subscription is kept in a CompositeDisposable, which onCleared
 * disposes.
 */
package com.zalvavo.module_setting.setting;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;

import androidx.lifecycle.MutableLiveData;

import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.utils.FileUtils;
import com.zalvavo.module_comm.web.WebViewPreloadManager;
import com.zalvavo.module_lib.thread.RxHelper;
import com.zalvavo.module_lib.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.rong.imkit.im.IMManager;
import io.rong.imkit.task.UserTask;

public class SettingViewModel extends CommViewModel {

    /**
     * Holds the clear-cache subscription; cleared and set to null in onCleared.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private final MutableLiveData<String> _cacheSize = new MutableLiveData<>();

    public MutableLiveData<String> cacheSize() {
        return _cacheSize;
    }

    // 获取缓存大小

    public void getCacheSize() {
        // Any failure while measuring or formatting is only printed, and the last published size
        // stays unchanged.
        try {
            // Multiplying by 1.0 turns the folder size into a double for getFormatSize.
            double size = FileUtils.getFolderSize(MyApp.getApplication().getCacheDir())*1.0;
            String sizeStr = FileUtils.getFormatSize(size);
            _cacheSize.setValue(sizeStr);
            LogUtil.D("缓存大小", sizeStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 清除缓存
    public void clearCache() {
        mCompositeDisposable.add(
            Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                    // CookieSyncManager has to be created before its getInstance is called in the
                    // pre-Lollipop branch below.
                    CookieSyncManager.createInstance(MyApp.getApplication());
                    CookieManager cookieManager = CookieManager.getInstance();
                   // From API 21 the cookie store is persisted with flush; older versions need
                   // CookieSyncManager.sync instead.
                   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        cookieManager.removeSessionCookies(null);
                        cookieManager.removeAllCookie();
                        cookieManager.flush();
                    } else {
                        cookieManager.removeSessionCookie();
                        cookieManager.removeAllCookie();
                        CookieSyncManager.getInstance().sync();
                    }
                    WebStorage.getInstance().deleteAllData();
                    // 清除预加载缓存
                    WebViewPreloadManager.getInstance().onCacheCleared();

                    FileUtils.deleteFile(MyApp.getApplication().getCacheDir());
                    // Emits once after all deletions. An exception thrown above goes to the error
                    // consumer instead.
                    emitter.onNext(true);
                    emitter.onComplete();
                }
            }).compose(RxHelper.rxSchedulerHelper())
            .subscribe((new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    // On success the size is measured again so the row shows the new value, then
                    // state -2 and the toast are published.
                    getCacheSize();
                    _stateValue.setValue(-2);
                    _toastTip.setValue("清除成功");
                }
            }), new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Errors are only printed; no state or toast is posted.
                    throwable.printStackTrace();
                }
            }));
    }


    // 退出登录
    private IMManager imManager = IMManager.getInstance();
    /**
     * Both logout helpers are created along with the view model, using the application context.
     */
    private final UserTask userTask = new UserTask(MyApp.getApplication());
    public void logout() {
        imManager.logout();
        userTask.logout();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (mCompositeDisposable != null) {
            // Disposing here stops a late clear-cache result from touching this view model after
            // it is gone.
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }
}
