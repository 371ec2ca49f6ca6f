/*
 * Builds a multipart form from the feedback text, the attached image files and the current user's
 * organization path and phone number. It posts the form through the network API and reports the
 * outcome as a Boolean on LiveData that the activity observes.
 */
package com.zalvavo.module_setting.feedback;

import androidx.lifecycle.MutableLiveData;

import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.net.NetRequestListener;
import com.zalvavo.module_lib.utils.LogUtil;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProblemFeedbackViewModel extends CommViewModel {

    /**
     * True on success, false on failure, and no value until a save completes.
     */
    private final MutableLiveData<Boolean> uploadSuccessMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getUploadIsSuccess(){
        return uploadSuccessMutableLiveData;
    }

    //提交反馈
    public void saveQuestion(String question, List<String> imgList){
        // Both values come from UserManager, so a user and post must be set before saving.
        String org = UserManager.getInstance().getCurrentUserPost().getPathName();
        String phone = UserManager.getInstance().getUserInfo().getMobile();

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String path : imgList) {
            File file = new File(path);
            // Paths whose file no longer exists are skipped, so feedback still goes out with fewer
            // images; each kept file becomes its own "files" part.
            if (file.exists()){
                builder.addFormDataPart("files", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
            }
        }
        //Android提交问题反馈
        builder.addFormDataPart("channelType", "1");
        builder.addFormDataPart("organization", org);
        builder.addFormDataPart("osType", "Android");
        builder.addFormDataPart("phone", phone);
        builder.addFormDataPart("questionDetail", question);

        MultipartBody requestBody = builder.build();
        // The outcome is published only through the LiveData; the response body is not used.
        NET().saveQuestion(requestBody, new NetRequestListener<String>() {
            @Override
            public void onSuccess(String data) {
                uploadSuccessMutableLiveData.setValue(true);
            }

            @Override
            public void onFail(String code) {
                LogUtil.E("onFail");
                uploadSuccessMutableLiveData.setValue(false);

            }
        });
    }

}
