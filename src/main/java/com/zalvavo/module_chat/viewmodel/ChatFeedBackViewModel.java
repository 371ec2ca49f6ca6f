/*
 * Sends the user's feedback text as a multipart form through the app's network API and reports the
 * outcome as a Boolean in mSubmitResult, true on success and false on failure.
 */
package com.zalvavo.module_chat.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.net.NetRequestListener;

import okhttp3.MultipartBody;

/**
 * 聊天反馈: 反馈原因、具体描述和所附聊天记录作为问题反馈提交
 */
public class ChatFeedBackViewModel extends CommViewModel {

    private final MutableLiveData<Boolean> mSubmitResult = new MutableLiveData<>();

    public MutableLiveData<Boolean> getSubmitResult() {
        return mSubmitResult;
    }

    public void submit(String questionDetail) {
        // Besides the text, the form carries a fixed channel type of 1 and the OS name, plus the
        // current user's organization path and mobile number, both read at submit time.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("channelType", "1")
                .addFormDataPart("organization", UserManager.getInstance().getCurrentUserPost().getPathName())
                .addFormDataPart("osType", "Android")
                .addFormDataPart("phone", UserManager.getInstance().getUserInfo().getMobile())
                .addFormDataPart("questionDetail", questionDetail)
                .build();
        NET().saveQuestion(body, new NetRequestListener<String>() {
            @Override
            public void onSuccess(String data) {
                mSubmitResult.setValue(true);
            }

            @Override
            public void onFail(String code) {
                // Every failure becomes false; the error code is not passed on to observers.
                mSubmitResult.setValue(false);
            }
        });
    }
}
