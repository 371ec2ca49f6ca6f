/*
 * Exercises the network layer against a local backend started for each test. It covers
 * HttpManager's choice of base URL, the login repository path that changes the password in the
 * request and stores a token, the failure path that reports through a state LiveData and a toast,
 * and token refresh as seen through a blocking API call. setUp points the app at the backend and
 * records its URL, which the address test compares against. tearDown unregisters this object from
 * the event bus and stops the server. Events that reach onEvent are gathered in mEvents, which
 * only the refusal test reads, after it registers.
 */
package com.zalvavo.module_comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.MutableLiveData;

import com.zalvavo.AppTestSupport;
import com.zalvavo.module_comm.base.CommonBean;
import com.zalvavo.module_comm.constant.EventConstant;
import com.zalvavo.module_comm.model.LoginByUserNameRequest;
import com.zalvavo.module_comm.model.UserResponse;
import com.zalvavo.module_comm.net.HttpManager;
import com.zalvavo.module_comm.net.NetRequestListener;
import com.zalvavo.module_comm.net.RetrofitHelper;
import com.zalvavo.module_comm.repository.NetRepositoryImpl;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.sp.SpManager;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stub.backend.BackendServer;

/** The server address, login and the session kept alive by token refresh. */
@RunWith(RobolectricTestRunner.class)
public class NetSessionTest {

    private String mUrl;
    /**
     * JUnit builds a new instance for each test method, so this list starts empty in every test
     * and is filled only while this object is registered.
     */
    private final List<Integer> mEvents = new ArrayList<>();

    @Before
    public void setUp() {
        // useBackend returns the backend's base URL; the first test expects HttpManager to report
        // exactly this string for both base URLs.
        mUrl = AppTestSupport.useBackend();
    }

    @After
    public void tearDown() {
        // Undoes the registration made by the refusal test, so a later test does not keep this
        // instance subscribed.
        EventManager.getInstance().unRegisterEvent(this);
        BackendServer.stop();
    }

    @Subscribe
    public void onEvent(BaseEvent event) {
        // Only the event type is kept, so the assertions can compare it with EventConstant values.
        mEvents.add(event.getType());
    }

    @Test
    public void savedCustomAddressIsUsedAndDefaultOtherwise() {
        HttpManager http = HttpManager.getInstance();
        // With the backend address from setUp in effect, both base URLs equal it and the service
        // does not count as release.
        assertEquals(mUrl, http.getBaseUrl());
        assertEquals(mUrl, http.getTaskBaseUrl());
        assertFalse(http.isServiceRelease());

        // Selecting SERVICE_DEFAULT switches the base URL to BuildConfig.HTTP_API with "/"
        // appended, and that choice counts as release.
        http.saveServiceSelect(HttpManager.SERVICE_DEFAULT);
        assertEquals(BuildConfig.HTTP_API + "/", http.getBaseUrl());
        assertTrue(http.isServiceRelease());
    }

    @Test
    public void loginSendsCipherTextAndHandsTheUserToTheListener() {
        // The password comes first and the user code second, as the assertions below show.
        LoginByUserNameRequest request = new LoginByUserNameRequest("Test@1234", "zhangwei");
        AtomicReference<UserResponse> user = new AtomicReference<>();
        // No state LiveData is passed here; the user arrives only through the listener on another
        // thread, hence the wait below.
        new NetRepositoryImpl(null).LoginByUserName(request, new NetRequestListener<UserResponse>() {
            @Override
            public void onSuccess(UserResponse data) {
                user.set(data);
            }
        });
        AppTestSupport.waitFor(() -> user.get() != null);

        assertEquals("zhangwei", user.get().getUserCode());
        // The request object itself is changed: its password field now holds a hex string of at
        // least 100 digits in place of the plain text.
        assertNotEquals("Test@1234", request.getPassword());
        assertTrue(request.getPassword().matches("[0-9a-fA-F]{100,}"));
        // A successful login also stores a non-empty token under key_token.
        assertFalse(SpManager.getInstance().getStringValue("key_token", "").isEmpty());
    }

    @Test
    public void serverErrorIsShownAndEndsTheLoading() {
        MutableLiveData<Integer> state = new MutableLiveData<>();
        // An unknown user makes the server refuse the login, so the outcome shows only in the
        // state LiveData and the toast.
        new NetRepositoryImpl(state).LoginByUserName(new LoginByUserNameRequest("x", "nobody"), new NetRequestListener<UserResponse>() {
            @Override
            public void onSuccess(UserResponse data) {
                throw new AssertionError("no user for a failed login");
            }
        });
        // The wait ends at the first value posted to the state, which must already be the final
        // one checked below.
        AppTestSupport.waitFor(() -> state.getValue() != null);

        assertEquals(Integer.valueOf(-2), state.getValue());
        // The toast shows the server's message for a wrong name or password.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredTokenIsRefreshedOnceAndTheCallGoesOn() {
        // signIn leaves a valid token pair; overwriting only the access token makes the server
        // reject the next call while the stored refresh token still works.
        AppTestSupport.signIn("zhangwei", "Test@1234");
        String refresh = SpManager.getInstance().getStringValue("key_refresh_token", "");
        SpManager.getInstance().putStringValue("key_token", "expired");

        // blockingFirst runs the call on this thread, so the refresh and the retry must both
        // happen inside it for this single result to be a success.
        CommonBean<UserResponse> bean = RetrofitHelper.getApiService().getUserInfo().blockingFirst();

        assertTrue(bean.isSuccess());
        assertEquals("zhangwei", bean.getData().getUserCode());
        // Both stored tokens change, so the refresh replaces the refresh token as well as the
        // access token.
        assertNotEquals("expired", SpManager.getInstance().getStringValue("key_token", ""));
        assertNotEquals(refresh, SpManager.getInstance().getStringValue("key_refresh_token", ""));
    }

    @Test
    public void refusedRefreshAsksTheUserToSignInAgain() {
        // Registering before the call lets onEvent record what is posted when the refresh fails.
        EventManager.getInstance().registerEvent(this);
        SpManager.getInstance().putStringValue("key_token", "expired");
        SpManager.getInstance().putStringValue("key_refresh_token", "refused");

        // The call may end in an exception; the test needs it only to finish before the events are
        // checked.
        try {
            RetrofitHelper.getApiService().getUserInfo().blockingFirst();
        } catch (RuntimeException expected) {
            // the 401 reaches the caller
        }

        // Exactly one event, of the logout-dialog type, is posted for the refused refresh.
        assertEquals(1, mEvents.size());
        assertEquals(EventConstant.EVENT_TYPE_LOGOUT_DIALOG, (int) mEvents.get(0));
    }
}
