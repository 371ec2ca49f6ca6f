/*
 * Loads pages ahead of time in one off-screen WebView so their resources are already cached when a
 * real page opens them. preloadUrl loads one URL at a time and queues the others. When a page
 * finishes, the URL is recorded as warmed and the warmed set is saved as JSON through SpManager.
 * An idle poll on the main handler then waits for a second with no resource callbacks, after which
 * doClean starts the next queued URL that is not yet warmed, or blanks the WebView.
 * notifyPageOpened cuts a running preload short and runs the same cleanup after a short delay.
 * init must run first, or the loading methods do nothing; onLowMemory, onCacheCleared and destroy
 * each reset a different share of this state.
 */
package com.zalvavo.module_comm.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalvavo.module_comm.net.HttpManager;
import com.zalvavo.module_comm.utils.GsonUtil;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.utils.AppInfoUtil;
import com.zalvavo.module_lib.utils.LogUtil;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * WebView 预加载管理器（单例，适用于 App）
 * <p>
 * 保障：
 * 1. 空闲无请求法 - 检测 onLoadResource 是否 1 秒无回调，判定页面空闲
 * 2. 关闭后立即释放内存
 * 3. 低端机安全：内存紧张时释放资源
 */
public class WebViewPreloadManager {

    private static final String TAG = "WebViewPreloadManager";
    /**
     * 工作台web
     */
    public static final String WEB_FRAME_PAGE_URL = HttpManager.getInstance().isServiceRelease()
            ? "https://app.company.example/cloudplus-web/router-index/iconstruct.html"
            : "https://appdev.company.example/cloudplus-web/router-index/iconstruct.html";

    /**
     * Like WEB_FRAME_PAGE_URL, this is fixed once when the class initializes, from whether
     * HttpManager reports the release service at that moment.
     */
    public static final String APPROVE_PAGE_URL =
            HttpManager.getInstance().isServiceRelease()
                    ? "https://app.company.example/mobile-approve-center-slim/#/unifiedtodoToDoTask"
                    : "https://appdev.company.example/mobile-approve-center-slim/#/unifiedtodoToDoTask";

    /**
     * 空闲检测超时时间：1 秒内无资源加载视为页面空闲
     * （使用 onLoadResource 判定，与真实页面加载状态一致）
     */
    private static final long IDLE_TIMEOUT_MS = 1000L;

    /**
     * 空闲检测轮询间隔
     */
    private static final long IDLE_CHECK_INTERVAL_MS = 200L;

    /**
     * 页面已打开时，立即触发清理的延迟时间
     * （给当前页面面最后一点加载机会后释放资源）
     */
    private static final long IMMEDIATE_CLEAN_DELAY_MS = 300L;

    /**
     * volatile so the double-checked read in getInstance never sees a half-built manager from
     * another thread.
     */
    private static volatile WebViewPreloadManager instance;

    /**
     * Null until init and again after destroy; preloadUrl and notifyPageOpened return early while
     * it is null, and the reset methods skip their WebView work.
     */
    private WebView preloadWebView;
    /**
     * Bound to the main looper, so idle polls and delayed cleanups run on the UI thread, where the
     * WebView is used.
     */
    private final Handler mainHandler;

    /**
     * 当前正在预热的 URL（仅标记正在预热，不用于匹配 onPageFinished）
     */
    private String currentLoadingUrl;

    /**
     * 上次资源加载回调时间戳，用于空闲检测
     */
    private long lastResourceLoadTime;

    /**
     * 空闲检测 Runnable
     */
    private Runnable idleCheckTask;
    /**
     * 清理任务
     */
    private Runnable cleanTask;

    /**
     * 记录已预热过的 URL。
     * <p>
     * 注意：仅用于“是否已缓存预热”这一判断，不代表当前仍在预热。
     * 即使 onPageFinished("about:blank") 也不会影响该集合。
     */
    private final Set<String> warmedCacheUrls = ConcurrentHashMap.newKeySet();

    /**
     * 待预加载的 URL 队列
     */
    private final ConcurrentLinkedQueue<String> pendingQueue = new ConcurrentLinkedQueue<>();


    private WebViewPreloadManager() {
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * The second null check inside the lock stops two racing threads from both creating a manager.
     * After destroy sets instance to null, the next call builds a fresh manager that needs init
     * again.
     */
    public static WebViewPreloadManager getInstance() {
        if (instance == null) {
            synchronized (WebViewPreloadManager.class) {
                if (instance == null) {
                    instance = new WebViewPreloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化 WebView
     */
    public void init(Context context) {
        // Repeat calls are no-ops, so the settings, the client and the restore from storage happen
        // once per manager.
        if (preloadWebView != null) {
            return;
        }

        // The application context keeps this long-lived WebView from holding on to an Activity.
        preloadWebView = new WebView(context.getApplicationContext());

        final WebSettings settings = preloadWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setSupportMultipleWindows(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // 使用统一的 User-Agent
        settings.setUserAgentString(settings.getUserAgentString() + "cloudplus/iconstruction/" + AppInfoUtil.getVersionName(context));

        preloadWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Starting a page counts as activity for the idle clock.
                lastResourceLoadTime = System.currentTimeMillis();
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                // 每次资源加载回调时重置空闲计时
                lastResourceLoadTime = System.currentTimeMillis();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtil.D(TAG, "缓存预热完成: " + url);
                // Blank loads are the cleanup itself; returning here keeps them out of the warmed
                // set and stops them from starting another idle check, which would loop.
                if ("about:blank".equals(url)) return;

                // 只要页面加载完成，就认为该 URL 已具备缓存基础
                warmedCacheUrls.add(url);
                // The reported URL and the requested one can differ, for example after a redirect,
                // so both are recorded and either one later counts as warmed.
                if (currentLoadingUrl != null) {
                    warmedCacheUrls.add(currentLoadingUrl);
                }
                // 持久化 warmedCacheUrls
                persistWarmedCacheUrls();
                // With no load marked as running, the next preloadUrl call starts at once instead
                // of queueing.
                currentLoadingUrl = null;
                // 页面加载完成后启动空闲检测
                startIdleCheck();
            }
        });

        restoreWarmedCacheUrls();
        LogUtil.D(TAG, "WebViewPreloadManager 初始化完成");
    }

    /**
     * 预加载指定 URL
     * <p>
     * 注意：同一时刻只会预热一个 URL，其它调用将进入待预加载队列（pendingQueue）。
     *
     * @param url 要预加载的 URL
     */
    public void preloadUrl(String url) {
        // Calls made before init are dropped and are not queued.
        if (preloadWebView == null || TextUtils.isEmpty(url)) {
            return;
        }

        // 已预热过，直接跳过（避免重复请求、重复加入队列）
        if (warmedCacheUrls.contains(url)) {
            return;
        }

        // While a load runs, each URL is queued at most once. For example, preloadUrl(A), then B,
        // then B again, loads A and leaves the queue as [B].
        if (currentLoadingUrl != null) {
            if (!pendingQueue.contains(url) && !url.equals(currentLoadingUrl)) {
                pendingQueue.offer(url);
                LogUtil.D(TAG, "加入预加载队列: " + url);
            }
            return;
        }

        // This can also happen during an idle check, because onPageFinished has already cleared
        // currentLoadingUrl; startLoadUrl then cancels that check.
        startLoadUrl(url);
    }

    /**
     * 开始加载指定 URL 进行缓存预热
     */
    private void startLoadUrl(String url) {
        // Any pending cleanup or idle poll is cancelled, so it cannot blank the page that is about
        // to load.
        cancelClean();
        cancelIdleCheck();
        currentLoadingUrl = url;
        LogUtil.D(TAG, "开始缓存预热: " + url);
        preloadWebView.loadUrl(url);
    }

    /**
     * 判断当前 URL 是否已在 WebView 中缓存（即页面已完成加载的标记）
     * */
    public boolean isUrlWarmed(String url) {
        // Also true for URLs restored from storage at init, so the answer can outlive the
        // WebView's in-memory state.
        return warmedCacheUrls.contains(url);
    }

    /**
     * 对外提供能力 ：通知管理器某个页面已打开，用于立即释放预加载 WebView 的资源。
     * <p>
     * 当已打开的页面已等于当前正在预热的 currentLoadingUrl 时，
     * 说明预加载资源已不再需要，可短延迟后执行资源重置（about:blank + clearHistory），
     * 无需等待空闲检测或页面自然跳转，减少内存占用。
     *
     * @param url 已打开的页面 URL
     */
    public void notifyPageOpened(String url) {
        if (TextUtils.isEmpty(url) || preloadWebView == null) {
            return;
        }
        // Dropping the URL from the queue keeps a page that is already open from being preloaded
        // later.
        pendingQueue.remove(url);
        LogUtil.D(TAG,"url匹配==== " + url);
        LogUtil.D(TAG,"currentLoadingUrl匹配==== " + currentLoadingUrl);
        // Only an exact match with the URL being loaded ends the preload early. If the page has
        // already finished, currentLoadingUrl is null and the running idle check is left to
        // finish.
        if (url.equals(currentLoadingUrl)) {
            LogUtil.D(TAG, "页面已打开，提前完成预热: " + url);
            // 立即停止当前 preloadWebView 的加载
            preloadWebView.stopLoading();
            // 标记为已预热
            warmedCacheUrls.add(url);
            // 持久化 warmedCacheUrls
            persistWarmedCacheUrls();
            // The preload is marked done before the delayed cleanup, so a preloadUrl call in the
            // meantime starts straight away, and its startLoadUrl cancels that cleanup.
            currentLoadingUrl = null;
            // 短延迟触发清理
            scheduleImmediateClean();
        }
    }


    /**
     * 启动空闲检测：轮询直到连续 IDLE_TIMEOUT_MS 无 onLoadResource 回调
     */
    private void startIdleCheck() {
        // Cancelling first keeps only one poll chain alive.
        cancelIdleCheck();
        // The clock is reset at page finish, so the wait is measured from that point. With 200 ms
        // polls and no later resources, the check at about 1000 ms cleans; a resource at 700 ms
        // pushes the cleanup to the 1800 ms poll.
        lastResourceLoadTime = System.currentTimeMillis();
        idleCheckTask = new Runnable() {
            @Override
            public void run() {
                long idleDuration = System.currentTimeMillis() - lastResourceLoadTime;
                if (idleDuration >= IDLE_TIMEOUT_MS) {
                    // 空闲达标，触发清理
                    doClean();
                } else {
                    // 未达标，继续轮询
                    mainHandler.postDelayed(this, IDLE_CHECK_INTERVAL_MS);
                }
            }
        };
        // The first check runs one interval later and reposts itself until the page has been idle
        // long enough.
        mainHandler.postDelayed(idleCheckTask, IDLE_CHECK_INTERVAL_MS);
    }

    private void cancelIdleCheck() {
        if (idleCheckTask != null) {
            mainHandler.removeCallbacks(idleCheckTask);
            idleCheckTask = null;
        }
    }

    /**
     * 执行清理：释放资源，处理待预加载队列
     */
    private void doClean() {
        // The task has already run, so only the reference needs dropping.
        idleCheckTask = null;
        // 检查待预加载队列，若有则继续预热下一个（内部判断是否已在缓存）
        String next = pendingQueue.poll();
        // URLs already warmed are dropped, and the first one not yet warmed is loaded.
        while (next != null && warmedCacheUrls.contains(next)) {
            next = pendingQueue.poll();
        }
        // The next page gets its own finish and idle check, so the WebView is blanked only after
        // the queue runs dry.
        if (next != null) {
            startLoadUrl(next);
            return;
        }

        // 无待预加载，释放内存
        if (preloadWebView != null) {
            LogUtil.D(TAG, "清理预加载页面，释放内存");
            // Blanking and clearing history releases the page while the warmed set, and its stored
            // copy, stay as they are.
            preloadWebView.loadUrl("about:blank");
            preloadWebView.clearHistory();
        }
    }

    /**
     * 短延迟后触发清理任务
     */
    private void scheduleImmediateClean() {
        // Both are cancelled so that only this delayed cleanup fires, IMMEDIATE_CLEAN_DELAY_MS
        // later.
        cancelClean();
        cancelIdleCheck();
        cleanTask = () -> {
            // The task clears its own reference before doClean, so a cancelClean from startLoadUrl
            // inside doClean finds nothing to remove.
            cleanTask = null;
            doClean();
        };
        mainHandler.postDelayed(cleanTask, IMMEDIATE_CLEAN_DELAY_MS);
    }

    /**
     * 取消清理 Runnable
     */
    private void cancelClean() {
        if (cleanTask != null) {
            mainHandler.removeCallbacks(cleanTask);
            cleanTask = null;
        }
    }

    /**
     * 持久化 warmedCacheUrls 到本地
     */
    private void persistWarmedCacheUrls() {
        try {
            if (warmedCacheUrls.isEmpty()) {
                // 空集合直接清除持久化，避免无意义存储
                clearPersistedCache();
                return;
            }
            // The whole set is rewritten as one JSON string under a single preference key each
            // time.
            String json = GsonUtil.toJson(warmedCacheUrls);
            SpManager.getInstance().putStringValue("key_sp_warmed_cache_urls", json);
        } catch (Exception e) {
            LogUtil.E(TAG, "持久化 warmedCacheUrls 失败: " + e.getMessage());
        }
    }

    /**
     * 从本地恢复 warmedCacheUrls
     * <p>
     * 注意：工作台 URL（WEB_FRAME_PAGE_URL）单独处理，不纳入 warmedCacheUrls
     */
    private void restoreWarmedCacheUrls() {
        try {
            String json = SpManager.getInstance().getStringValue("key_sp_warmed_cache_urls");
            if (!TextUtils.isEmpty(json)) {
                Set<String> restoredSet = GsonUtil.fromJson(json, GsonUtil.getSetType(String.class));
                if (restoredSet != null) {
                    // 过滤掉工作台 URL
                    for (String url : restoredSet) {
                        // Blank entries and the workbench URL are skipped, so after a restart
                        // preloadUrl loads the workbench page again even if it was warmed before.
                        if (!TextUtils.isEmpty(url) && !url.equals(WEB_FRAME_PAGE_URL)) {
                            warmedCacheUrls.add(url);
                        }
                    }
                    LogUtil.D(TAG, "恢复持久化缓存 URL 数量: " + warmedCacheUrls.size());
                }
            }
        } catch (Exception e) {
            LogUtil.E(TAG, "恢复 warmedCacheUrls 失败: " + e.getMessage());
        }
    }

    /**
     * 清除持久化的 warmedCacheUrls 缓存
     */
    private void clearPersistedCache() {
        try {
            // Stored as an empty string, which the restore step treats as nothing to restore.
            SpManager.getInstance().putStringValue("key_sp_warmed_cache_urls", "");
        } catch (Exception e) {
            LogUtil.E(TAG, "清除持久化 warmedCacheUrls 失败: " + e.getMessage());
        }
    }


    /**
     * 内存紧张时调用，释放预加载 WebView 资源（低端机保障）
     */
    public void onLowMemory() {
        // Unlike onCacheCleared, this keeps the warmed set and its stored copy, and drops only the
        // queue and the running load. The blank page's finish callback is ignored by the
        // about:blank check.
        if (preloadWebView != null) {
            cancelClean();
            cancelIdleCheck();
            preloadWebView.loadUrl("about:blank");
            preloadWebView.clearHistory();
            currentLoadingUrl = null;
            pendingQueue.clear();
        }
    }

    /**
     * 当外部清理了 WebView 缓存 / 存储时调用，保证预加载逻辑状态同步。
     * 本类会立即重置状态并 loadUrl("about:blank")，避免无用的预加载页常驻占用资源。
     */
    public void onCacheCleared() {
        // The in-memory state is reset at once on the calling thread, while the WebView calls are
        // posted to the main thread.
        LogUtil.D(TAG, "外部缓存已清除，重置预加载状态");
        cancelClean();
        cancelIdleCheck();
        // 清理预热过的URL队列
        warmedCacheUrls.clear();
        // 清除持久化的 warmedCacheUrls 缓存
        clearPersistedCache();
        // 清空待预加载队列
        pendingQueue.clear();
        currentLoadingUrl = null;
        if (preloadWebView != null) {
            mainHandler.post(() -> {
                preloadWebView.stopLoading();
                preloadWebView.loadUrl("about:blank");
                preloadWebView.clearHistory();
            });
        }
    }

    /**
     * 销毁并释放资源
     */
    public void destroy() {
        // Removes every pending idle poll and cleanup, including a reset posted by onCacheCleared.
        mainHandler.removeCallbacksAndMessages(null);
        cleanTask = null;
        idleCheckTask = null;
        if (preloadWebView != null) {
            preloadWebView.stopLoading();
            // Both clients are detached before the blank load, so its callbacks no longer reach
            // this manager.
            preloadWebView.setWebViewClient(null);
            preloadWebView.setWebChromeClient(null);
            preloadWebView.clearHistory();
            preloadWebView.loadUrl("about:blank");
            preloadWebView.destroy();
            preloadWebView = null;
        }
        currentLoadingUrl = null;
        pendingQueue.clear();
        warmedCacheUrls.clear();
        // The stored set is cleared as well, so the next manager starts with nothing warmed.
        clearPersistedCache();
        // The next getInstance call creates a new manager, which needs init again.
        instance = null;
        LogUtil.D(TAG, "WebViewPreloadManager 已销毁");
    }
}
