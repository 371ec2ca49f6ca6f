/*
 * Drives the launcher through each start path under Robolectric: a first run through the privacy
 * dialog, guide pages and a skipped VPN sign-in that ends at login; quitting from the privacy
 * dialog; a VPN sign-in with password and SMS steps; and a stored session that goes straight to
 * the main screen. Each test sets SpManager flags to pick its path. It then follows the chain of
 * started intents with StartSupport.next, which builds each screen from the intent the previous
 * one started. setUp gives each test reset singletons and a running backend, and tearDown stops
 * it.
 */
package com.zalvavo.module_splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.garsadex.sdk.SFUemSDK;
import com.garsadex.sdk.base.SFAuthStatus;
import com.zalvavo.AppTestSupport;
import com.zalvavo.module_comm.widget.PwdEdView;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_login.LoginActivity;
import com.zalvavo.module_login.R;
import com.zalvavo.module_login.welcome.WelcomeGuideActivity;
import com.zalvavo.module_main.MainActivity;
import com.zalvavo.module_splash.dialog.SplashPrivacyDialog;
import com.zalvavo.module_splash.dialog.VpnSkipDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

import io.rong.imkit.IMCenter;

import stub.backend.BackendServer;

/** The launcher's way through privacy, the guide and VPN sign-in to login or main. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Before
    public void setUp() throws Exception {
        // Clears the EventBus and VPN SDK singletons, re-initialises the router and wipes user
        // data. It also captures stdout so smsCode can later find codes printed during the test,
        // and starts the backend for this test's application.
        StartSupport.start();
    }

    @After
    public void tearDown() {
        // Stops the backend so the next test's setUp starts its own.
        BackendServer.stop();
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by millis and runs every task that becomes due; idle(0)
        // runs only what is already pending, such as callbacks posted by a click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void firstStartAgreesReadsGuideSkipsVpnAndReachesLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof SplashPrivacyDialog && privacy.isShowing());
        // Agreeing clears key_first_open, initialises the IM kit with the application context and
        // finishes the splash, as the next three checks show.
        privacy.findViewById(R.id.next).performClick();
        assertFalse(SpManager.getInstance().getBooleanValue("key_first_open", true));
        assertSame(RuntimeEnvironment.getApplication(), IMCenter.getInstance().getContext());
        assertTrue(splash.isFinishing());

        // The splash hands over to the guide; next fails unless the last started intent names
        // exactly this class.
        WelcomeGuideActivity guide = StartSupport.next(WelcomeGuideActivity.class);
        TextView enter = guide.findViewById(R.id.tvJump2Home);
        // The enter button stays hidden until the pager reaches the page at index 3.
        assertEquals(View.GONE, enter.getVisibility());
        ((ViewPager2) guide.findViewById(R.id.vp_content)).setCurrentItem(3, false);
        // Page change callbacks run on the main looper, so the visibility only updates after this
        // idle.
        idle(0);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertFalse(SpManager.getInstance().getBooleanValue("is_first_start_app", true));

        // Entering from the guide stored is_first_start_app as false and started the VPN sign-in.
        VpnLoginActivity vpn = StartSupport.next(VpnLoginActivity.class);
        vpn.findViewById(R.id.skip).performClick();
        Dialog skip = ShadowDialog.getLatestDialog();
        assertTrue(skip instanceof VpnSkipDialog);
        // Confirming the skip dialog turns key_vpn_open off, so later starts bypass VPN sign-in,
        // and it finishes the VPN screen.
        skip.findViewById(R.id.rightBtn).performClick();
        assertFalse(SpManager.getInstance().getBooleanValue("key_vpn_open", true));
        assertTrue(vpn.isFinishing());

        // The guide is checked as finishing only here, after login has started.
        LoginActivity login = StartSupport.next(LoginActivity.class);
        assertTrue(guide.isFinishing());
        assertTrue(login.findViewById(R.id.phoneNum).isShown());
    }

    @Test
    public void quittingThePrivacyDialogClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        // Cancel does not quit at once: it shows a second view, two_view, whose left button then
        // closes the app.
        privacy.findViewById(R.id.cancel).performClick();
        assertEquals(View.VISIBLE, privacy.findViewById(R.id.two_view).getVisibility());
        privacy.findViewById(R.id.leftBtn).performClick();
        assertTrue(splash.isFinishing());
        // Quitting never agreed, so key_first_open keeps its default true and no activity is
        // started; the next start shows the dialog again.
        assertTrue(SpManager.getInstance().getBooleanValue("key_first_open", true));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void vpnSignInAsksForTheSmsCodeAndThenGoesOn() {
        // With both first-run flags false, the splash skips privacy and the guide and goes
        // straight to VPN sign-in.
        SpManager.getInstance().putBooleanValue("key_first_open", false);
        SpManager.getInstance().putBooleanValue("is_first_start_app", false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        VpnLoginActivity vpn = StartSupport.next(VpnLoginActivity.class);
        ((EditText) vpn.findViewById(R.id.userName)).setText("wangfang");
        PwdEdView pwd = vpn.findViewById(R.id.pwdEd);
        pwd.setText("wrong");
        // A wrong password gives the wrong-credentials toast and leaves the screen on the account
        // step.
        vpn.findViewById(R.id.btn_account_login).performClick();
        idle(0);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());

        pwd.setText("Test@1234");
        vpn.findViewById(R.id.btn_account_login).performClick();
        idle(0);
        // The right password moves to the SMS step and hides skip, so sign-in cannot be skipped
        // halfway.
        assertTrue(vpn.findViewById(R.id.sms).isShown());
        assertEquals(View.GONE, vpn.findViewById(R.id.skip).getVisibility());
        EditText code = vpn.findViewById(R.id.code_ed);
        // Reads the last six-digit code printed for this number from the captured stdout.
        String sent = StartSupport.smsCode("13800000002");
        // Picks a code sure to differ from the sent one. If sent is 012345, the test enters
        // 111111; otherwise it enters 000000, which cannot match a code that does not start with
        // 0.
        code.setText(sent.startsWith("0") ? "111111" : "000000");
        vpn.findViewById(R.id.btn_code).performClick();
        idle(0);
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());
        code.setText(sent);
        vpn.findViewById(R.id.btn_code).performClick();
        // 800 ms lets the delayed step after a correct code run, so the screen finishes and starts
        // login.
        idle(800);

        assertTrue(vpn.isFinishing());
        assertEquals(SFAuthStatus.AuthStatusAuthOk, SFUemSDK.getInstance().getAuthStatus());
        // Only the user name is stored; vpn_pwd stays empty.
        assertEquals("wangfang", SpManager.getInstance().getStringValue("vpn_user", ""));
        assertEquals("", SpManager.getInstance().getStringValue("vpn_pwd", ""));
        StartSupport.next(LoginActivity.class);
    }

    @Test
    public void savedSessionGoesToMain() {
        // A signed-in user with all three flags turned off is the path with no prompts at all.
        AppTestSupport.signIn("zhangwei", "Test@1234");
        SpManager.getInstance().putBooleanValue("key_first_open", false);
        SpManager.getInstance().putBooleanValue("is_first_start_app", false);
        SpManager.getInstance().putBooleanValue("key_vpn_open", false);
        // The year comes from Calendar at run time, so the stored topic carries the current year
        // whenever the test runs.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        SpManager.getInstance().putStringValue("key_company_topic", "{\"year\":" + year + ",\"topic\":\"安全第一\"}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("安全第一", ((TextView) splash.findViewById(R.id.tv_topic)).getText().toString());
        // The splash moves on after a delay; 800 ms of looper time is enough for it to finish and
        // start MainActivity.
        idle(800);
        assertTrue(splash.isFinishing());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
