/*
 * Gives the splash screen a login-result LiveData based on the IM connection state. It also
 * supplies a topic string cached in preferences as JSON, which is valid only in the year it names.
 */
package com.zalvavo.module_splash;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_lib.sp.SpManager;

import io.rong.imkit.im.IMManager;
import io.rong.imkit.utils.SingleSourceLiveData;
import io.rong.imlib.RongIMClient;

import java.util.Calendar;

import org.json.JSONObject;

public class SplashViewModel
        extends CommViewModel {
    /**
     * The same instance is returned on every call, so repeated observers share it.
     */
    private final SingleSourceLiveData<Boolean> autoResult = new SingleSourceLiveData<>();

    public LiveData<Boolean> getAutoLoginResult() {
        // When IM is already connected, true is posted directly; otherwise the source is set to
        // IM's own auto-login result.
        if (IMManager.getInstance().getConnectStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            autoResult.postValue(true);
        } else {
            autoResult.setSource(IMManager.getInstance().getAutoLoginResult());
        }
        autoResult.postValue(true);
        return autoResult;
    }

    public String getCacheTopic() {
        String localTopic = SpManager.getInstance().getStringValue("key_company_topic");
        String topic = "";
        // Expects JSON such as {"year": Y, "topic": "..."}. A missing year reads as 0 and never
        // matches, a stored year different from the current one gives "", and unparsable text is
        // caught and also gives "".
        if (!TextUtils.isEmpty(localTopic)) {
            try {
                JSONObject jsonObject = new JSONObject(localTopic);
                int year = jsonObject.optInt("year");
                Calendar calendar = Calendar.getInstance();
                int nowYear = calendar.get(Calendar.YEAR);
                if (nowYear == year) {
                    topic = jsonObject.optString("topic");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return topic;
    }
}
