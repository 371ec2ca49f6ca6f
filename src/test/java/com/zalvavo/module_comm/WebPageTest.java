/*
 * Opens HtmlActivity and a web tab fragment against the local backend and inspects their WebView
 * through Robolectric shadows. It checks the URL last loaded, a title bar that follows the page
 * title, the handling of a single sign-on URL, and what happens to the old-system token after the
 * session has expired. findWebView walks the view tree to reach the WebView. request builds the
 * minimal WebResourceRequest that the WebViewClient is called with. Each test starts the backend
 * itself, and tearDown stops it.
 */
package com.zalvavo.module_comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.AppTestSupport;
import com.zalvavo.module_comm.provider.IOtherProvider;
import com.zalvavo.module_comm.utils.MessageUtil;
import com.zalvavo.module_comm.web.HtmlActivity;
import com.zalvavo.module_lib.sp.SpManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import stub.backend.BackendServer;

/** A web page opened in the app, with its header, the page's title, its old-system token and single sign-on; and a web tab. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Depth-first search in child order: returns the first WebView found, or null when the tree
     * holds none.
     */
    static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Only getUrl carries data; the other methods describe a main-frame GET with a user gesture
     * and no headers.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void pageLoadsUnderItsHeaderAndSingleSignOnLoadsTheRedirect() {
        String base = AppTestSupport.useBackend();
        AppTestSupport.signIn("zhangwei", "Test@1234");
        // url_html gives the page to load, and url_default_header_name gives the title shown until
        // the page reports its own.
        Intent intent = new Intent(MyApp.getApplication(), HtmlActivity.class)
                .putExtra("url_html", base + "h5/notice.html?iz_post_sys=in")
                .putExtra("url_default_header_name", "通知公告");
        HtmlActivity activity = Robolectric.buildActivity(HtmlActivity.class, intent).setup().get();
        WebView web = findWebView(activity.getWindow().getDecorView());
        // Loading starts after setup, hence the wait for the first loaded URL.
        AppTestSupport.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);

        // startsWith is used rather than equals because the loaded URL may carry more than the one
        // given.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(base + "h5/notice.html?iz_post_sys=in"));
        // The title view is reached through the back button's parent, the header bar that holds
        // both.
        TextView title = ((View) activity.findViewById(R.id.ibt_back).getParent()).findViewById(R.id.title);
        assertEquals("通知公告", title.getText().toString());
        // Calling the chrome client directly acts as the page reporting its title, which replaces
        // the header text.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "本周安排");
        assertEquals("本周安排", title.getText().toString());

        String sso = "https://iam.zalvavo.com/sso/oauth2.0/authorize?client_id=c1&redirect_uri=" + base + "h5/back";
        // The client claims the authorize URL by returning true, then later loads the redirect_uri
        // target with a loginCode parameter added.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(sso)));
        AppTestSupport.waitFor(() -> shadowOf(web).getLastLoadedUrl().contains("loginCode="));
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(base + "h5/back"));

        // The back button finishes the activity.
        activity.findViewById(R.id.ibt_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void afterTheSignInExpiredTheJavaTokenComesWithARefreshOrThePageCloses() {
        String base = AppTestSupport.useBackend();
        AppTestSupport.signIn("zhangwei", "Test@1234");
        // With only the access token expired, opening the page must still end with a non-empty
        // old-system token, obtained through the refresh.
        SpManager.getInstance().putStringValue("key_token", "expired");
        Intent intent = new Intent(MyApp.getApplication(), HtmlActivity.class).putExtra("url_html", base + "h5/notice.html");
        WebView web = findWebView(Robolectric.buildActivity(HtmlActivity.class, intent).setup().get().getWindow().getDecorView());
        AppTestSupport.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertFalse(MessageUtil.getJavaToken().isEmpty());

        // the refresh refused too: the page says so on the main thread and closes
        MessageUtil.reSetToken();
        // Both stored tokens are now ones the backend refuses, so the second page cannot get a
        // token.
        SpManager.getInstance().putStringValue("key_token", "expired");
        SpManager.getInstance().putStringValue("key_refresh_token", "refused");
        HtmlActivity closing = Robolectric.buildActivity(HtmlActivity.class, intent).setup().get();
        // The page finishes itself after the failure, so waiting on isFinishing covers the
        // asynchronous path.
        AppTestSupport.waitFor(closing::isFinishing);
        // The toast uses a custom view, so its text is read from tv_content inside that view.
        assertEquals("VPN正在建立连接中，请稍候再试！", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void webTabFromTheProviderLoadsItsUrl() {
        String base = AppTestSupport.useBackend();
        AppTestSupport.initRouter();
        // The router resolves this path to an IOtherProvider; initRouter above must run first.
        IOtherProvider provider = (IOtherProvider) ARouter.getInstance().build("/module_setting/Correlation").navigation();
        Fragment tab = provider.getCordovaFragment(base + "h5/portal.html");
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        // commitNow attaches the fragment at once, so its view and WebView exist for the check
        // below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        assertTrue(shadowOf(findWebView(tab.getView())).getLastLoadedUrl().startsWith(base + "h5/portal.html"));
    }
}
