/*
 * Runs the login flows end to end against the backend that StartSupport.start brings up. The flows
 * are account login with its privacy prompt, SMS code login, resetting a forgotten password,
 * changing it while signed in, and choosing a server address through the logo. openLogin stores
 * the login type before routing to LoginActivity, and StartSupport.next picks up each activity a
 * step starts, so screens are chained by the intents they fire. tap fails on a disabled control,
 * wrong derives a code sure to differ from the sent one, and assertMainStarted checks the hand-off
 * to MainActivity. setUp turns the VPN flag off before any screen opens.
 */
package com.zalvavo.module_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvavo.AppTestSupport;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.net.HttpManager;
import com.zalvavo.module_comm.net.NetRequestListener;
import com.zalvavo.module_comm.repository.NetRepositoryImpl;
import com.zalvavo.module_comm.widget.ClearEditView;
import com.zalvavo.module_comm.widget.PwdEdView;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_login.code.CodeCheckActivity;
import com.zalvavo.module_login.code.CodeView;
import com.zalvavo.module_login.forget.ForgetPwdActivity;
import com.zalvavo.module_login.forget.ForgetPwdVerifyPhoneActivity;
import com.zalvavo.module_login.pwd.ChangePwdActivity;
import com.zalvavo.module_main.MainActivity;
import com.zalvavo.module_splash.StartSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import stub.backend.BackendServer;

/** Account and SMS login, forgotten and changed passwords, the server address. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private String mBase;

    @Before
    public void setUp() throws Exception {
        // start returns the backend's base URL, which the address test later saves as the custom
        // server.
        mBase = StartSupport.start();
        SpManager.getInstance().putBooleanValue("key_vpn_open", false);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private static LoginActivity openLogin(int type) {
        // LoginActivity's form follows login_type: the tests use 1 with the account fields and 0
        // with the phone field.
        SpManager.getInstance().putIntValue("login_type", type);
        ARouterHelper.startActivity("/module_login/LoginActivity");
        return StartSupport.next(LoginActivity.class);
    }

    private static void tap(View view) {
        // A disabled control fails the test here instead of being clicked.
        assertTrue(view.isEnabled());
        view.performClick();
    }

    private static void assertMainStarted() {
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // MainActivity must also receive a login_time extra.
        assertNotNull(main.getStringExtra("login_time"));
    }

    private static String wrong(String code) {
        // The first digit always differs from the sent code's first digit: for example, 042731
        // gives 111111 and 512340 gives 000000.
        return code.startsWith("0") ? "111111" : "000000";
    }

    @Test
    public void accountLoginSavesTheSessionAndRefusesEmptyOrUnknown() {
        LoginActivity login = openLogin(1);
        EditText name = login.findViewById(R.id.userName);
        PwdEdView pwd = login.findViewById(R.id.pwdEd);
        View button = login.findViewById(R.id.btn_account_login);
        name.setText("zhangwei");
        // With only the name filled in, the button stays disabled, so both fields are needed.
        assertFalse(button.isEnabled());
        name.setText("nobody");
        pwd.setText("Test@1234");
        // The privacy box starts unchecked, so the first tap opens the privacy dialog; its right
        // button checks the box and the login goes ahead.
        tap(button);
        Dialog privacy = ShadowDialog.getLatestDialog();
        tap(privacy.findViewById(R.id.rightBtn));
        assertTrue(((android.widget.CheckBox) login.findViewById(R.id.cb)).isChecked());
        // The unknown name gets the server's wrong-credentials toast while the screen stays open.
        AppTestSupport.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        name.setText("zhangwei");
        tap(button);
        // The known account finishes the login screen and stores the user, token, account name and
        // login type.
        AppTestSupport.waitFor(login::isFinishing);
        assertEquals("zhangwei", UserManager.getInstance().getUserInfo().getUserCode());
        assertFalse(SpManager.getInstance().getStringValue("key_token", "").isEmpty());
        assertEquals("zhangwei", SpManager.getInstance().getStringValue("login_account", ""));
        assertMainStarted();
        assertEquals(1, SpManager.getInstance().getIntValue("login_type"));
    }

    @Test
    public void phoneLoginSendsACodeAndLogsInWithIt() {
        LoginActivity login = openLogin(0);
        ClearEditView phone = login.findViewById(R.id.phoneNum);
        ((android.widget.CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        // A ten-digit number fails the local check before any request, so the toast is already
        // there without a wait.
        phone.setText("2380000000");
        tap(login.findViewById(R.id.btn_phone_login));
        assertEquals("手机号不正确", ShadowToast.getTextOfLatestToast());

        phone.setText("13800000003");
        tap(login.findViewById(R.id.btn_phone_login));
        // The code request is asynchronous, and the code screen starts only after it returns.
        AppTestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        CodeCheckActivity check = StartSupport.next(CodeCheckActivity.class);
        // smsCode reads the code the backend issued for this number.
        String sent = StartSupport.smsCode("13800000003");
        CodeView code = check.findViewById(R.id.code);
        ShadowToast.reset();
        // Filling the code field submits it without a button; a wrong code shows an error toast
        // and leaves the screen open.
        code.getEditText().setText(wrong(sent));
        AppTestSupport.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(check.isFinishing());

        code.getEditText().setText(sent);
        AppTestSupport.waitFor(check::isFinishing);
        // Success also finishes the login screen beneath the code screen.
        assertTrue(login.isFinishing());
        assertEquals("lina", UserManager.getInstance().getUserInfo().getUserCode());
        assertEquals("13800000003", SpManager.getInstance().getStringValue("login_phone", ""));
        assertMainStarted();
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        LoginActivity login = openLogin(1);
        ((EditText) login.findViewById(R.id.userName)).setText("lina");
        // The name typed on the login screen is carried to the reset screen, which shows it in its
        // user code label.
        tap(login.findViewById(R.id.forget_pwd));
        ForgetPwdVerifyPhoneActivity verify = StartSupport.next(ForgetPwdVerifyPhoneActivity.class);
        ((ClearEditView) verify.findViewById(R.id.ll_phone_num)).setText("13800000003");
        tap(verify.findViewById(R.id.btn_next));
        AppTestSupport.waitFor(verify::isFinishing);

        ForgetPwdActivity reset = StartSupport.next(ForgetPwdActivity.class);
        assertEquals("工号：lina", ((TextView) reset.findViewById(R.id.user_code)).getText().toString());
        String sent = StartSupport.smsCode("13800000003");
        CodeView code = reset.findViewById(R.id.code);
        ((PwdEdView) reset.findViewById(R.id.pwd_one)).setText("New@12345");
        ((PwdEdView) reset.findViewById(R.id.pwd_two)).setText("New@12345");
        code.getEditText().setText(wrong(sent));
        // Here the code is sent only on btn_change; clearing toasts first means the wait below
        // counts only the toast from this tap.
        ShadowToast.reset();
        tap(reset.findViewById(R.id.btn_change));
        AppTestSupport.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        code.getEditText().setText(sent);
        tap(reset.findViewById(R.id.btn_change));
        AppTestSupport.waitFor(reset::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signedInUserChangesThePassword() {
        AppTestSupport.signIn("wangfang", "Test@1234");
        ARouterHelper.startActivity("/module_login/ChangePwdActivity");
        ChangePwdActivity change = StartSupport.next(ChangePwdActivity.class);
        ((EditText) change.findViewById(R.id.ed_pwd_one)).setText("New@12345");
        ((EditText) change.findViewById(R.id.ed_pwd_two)).setText("New@123456");
        tap(change.findViewById(R.id.btn_change));
        // Mismatched entries are caught on the screen and shown at once in error_tip.
        assertEquals("两次密码输入不一次，请重新输入", ((TextView) change.findViewById(R.id.error_tip)).getText().toString());

        ((EditText) change.findViewById(R.id.ed_pwd_two)).setText("New@12345");
        tap(change.findViewById(R.id.btn_change));
        AppTestSupport.waitFor(() -> "修改密码成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void threeLogoTapsOpenTheServerAddressWhichTheNextRequestUses() {
        LoginActivity login = openLogin(1);
        View logo = login.findViewById(R.id.logo);
        // Two taps open nothing; the third starts InitServiceActivity.
        logo.performClick();
        logo.performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        logo.performClick();
        InitServiceActivity init = StartSupport.next(InitServiceActivity.class);
        init.findViewById(R.id.rb_custom_path).performClick();
        ((EditText) init.findViewById(R.id.et_custom_path)).setText("");
        // A path is saved before the empty save, so the check can show that an empty entry leaves
        // it unchanged.
        HttpManager.getInstance().saveServicePath("http://127.0.0.1:9/");
        tap(init.findViewById(R.id.btn_save));
        TextView tip = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content);
        assertEquals("请输入域名地址", tip.getText().toString());
        assertEquals("http://127.0.0.1:9/", HttpManager.getInstance().getServicePath());

        // Save stores the choice and the address as typed, then restarts the process (System.exit).
        HttpManager.getInstance().saveServiceSelect(HttpManager.SERVICE_CUSTOM);
        // Saving the backend's URL as the custom address makes the next request, the SMS code
        // below, go to that backend; its success shows the address was used.
        new ServiceViewModel().save(mBase);
        AtomicBoolean sent = new AtomicBoolean();
        new NetRepositoryImpl(null).sendLoginCode("13800000001", new NetRequestListener<String>() {
            @Override
            public void onSuccess(String data) {
                sent.set(true);
            }
        });
        AppTestSupport.waitFor(sent::get);
    }
}
