/*
 * Runs the avatar screen's network calls and exposes each result as LiveData for the screen to
 * observe. Each public action sends one request through NET() and posts to its own LiveData only
 * from the success callback. Uploads post the local path, the restore check posts the server's
 * check bean, and a restore posts a timestamp. No method here posts anything when a request fails,
 * so observers just see no change.
 */
package com.zalvavo.module_setting.head;

import androidx.lifecycle.MutableLiveData;

import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.model.EmptyModel;
import com.zalvavo.module_comm.model.RestoreAvatarCheckBean;
import com.zalvavo.module_comm.net.NetRequestListener;

public class HeadImageViewModel extends CommViewModel {

    /**
     * Holds the time of the latest successful restore; observers use the change itself as the
     * signal.
     */
    private MutableLiveData<Long> restoreHeadData = new MutableLiveData<>();

    private MutableLiveData<RestoreAvatarCheckBean> needRestoreAvatarData = new MutableLiveData<>();

    /**
     * Carries the path of each uploaded picture.
     */
    private MutableLiveData<String> uploadHeadData = new MutableLiveData<>();


    /**
     * Uploads the image at path; only a successful upload emits the path.
     */
    public void uploadHead(String path) {
        // postValue can be called from any thread and delivers the value to observers on the main
        // thread.
        NET().updateHead(path, new NetRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                uploadHeadData.postValue(path);
            }
        });
    }

    public void checkNeedRestoreAvatar() {
        NET().checkNeedRestoreAvatar(new NetRequestListener<RestoreAvatarCheckBean>() {
            @Override
            public void onSuccess(RestoreAvatarCheckBean data) {
                needRestoreAvatarData.postValue(data);
            }
        });
    }

    public void restoreHead(String color) {
        NET().restoreAvatar(color, new NetRequestListener<EmptyModel>() {
            @Override
            public void onSuccess(EmptyModel data) {
                // A fresh timestamp per success gives each completed restore its own value,
                // whichever color was sent.
                restoreHeadData.postValue(System.currentTimeMillis());
            }
        });
    }


    public MutableLiveData<Long> getRestoreHeadData() {
        return restoreHeadData;
    }

    public MutableLiveData<String> getUploadHeadData() {
        return uploadHeadData;
    }

    public MutableLiveData<RestoreAvatarCheckBean> getNeedRestoreAvatarData() {
        return needRestoreAvatarData;
    }

}
