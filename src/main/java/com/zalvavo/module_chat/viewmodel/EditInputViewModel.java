/*
 * Sends one text entry to one of two server endpoints, chosen by a status code, with the current
 * user's details attached. executeTaskActionReturn builds a parameter map, picks the endpoint and
 * reports only success or failure through responseLiveData, so an observer cannot tell which
 * endpoint answered.
 */
package com.zalvavo.module_chat.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.EmptyModel;
import com.zalvavo.module_comm.model.UserResponse;
import com.zalvavo.module_comm.net.NetRequestListener;

import io.rong.imkit.utils.TimeUtils;

import java.util.HashMap;
import java.util.Map;

public class EditInputViewModel extends CommViewModel {
    /**
     * Read once when the view model is created, so the user fields sent reflect whoever was signed
     * in at that moment.
     */
    private final UserResponse mCurUser = UserManager.getInstance().getUserInfo();

    MutableLiveData<Boolean> responseLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getResponseLiveData() {
        return responseLiveData;
    }

    /**
     * Any status other than "3" or "4" sends nothing and posts nothing. Example: status "4", id
     * "7", cont "ok" sends id "7", verifyOpinion "ok", the current date, the user's id, code and
     * name, and isAgree "0" to saveQualityAudit.
     */
    public void executeTaskActionReturn(String status, String id, String cont) {
        // "3" saves a quality verify result, "4" saves a quality audit result

        Map<String, String> param = new HashMap<>();
        // The record id is the only key both branches share; every other key depends on the
        // status.
        param.put("id", id);

        if ("3".equals(status)) {
            param.put("auditResults", cont);
            param.put("auditDate", TimeUtils.getCurrentDate());
            param.put("auditUserId", mCurUser.getUserId());
            param.put("auditUserCode", mCurUser.getUserCode());
            param.put("auditUserName", mCurUser.getUserName());

            param.put("isAgreeAudit", "1");
            NET().saveQualityVerify(param, new NetRequestListener<EmptyModel>() {
                @Override
                public void onSuccess(EmptyModel data) {
                    responseLiveData.postValue(true);
                }

                @Override
                public void onFail(String message) {
                    // Posts false without the message, so observers learn only that the save
                    // failed.
                    responseLiveData.postValue(false);
                }
            });
        } else if ("4".equals(status)) {
            param.put("verifyOpinion", cont);
            param.put("verifyDate", TimeUtils.getCurrentDate());

            param.put("verifyUser", mCurUser.getUserId());
            param.put("verifyUserCode", mCurUser.getUserCode());
            param.put("verifyUserName", mCurUser.getUserName());

            param.put("isAgree", "0");
            NET().saveQualityAudit(param, new NetRequestListener<EmptyModel>() {
                @Override
                public void onSuccess(EmptyModel data) {
                    responseLiveData.postValue(true);
                }

                @Override
                public void onFail(String message) {
                    responseLiveData.postValue(false);
                }
            });
        }
    }
}
