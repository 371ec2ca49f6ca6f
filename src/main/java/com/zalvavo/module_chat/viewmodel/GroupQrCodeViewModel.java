/*
 * Fetches a group's QR code data and saves a QR bitmap locally. getOrCode issues the request
 * through NET(), shows the progress dialog and sets orCode on success. saveQRCodeToLocal writes
 * the bitmap to Downloads on a worker thread and posts the saved path to orCodePath.
 */
package com.zalvavo.module_chat.viewmodel;

import android.graphics.Bitmap;

import androidx.lifecycle.MediatorLiveData;

import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.model.OrCodeBean;
import com.zalvavo.module_comm.net.NetRequestListener;
import com.zalvavo.module_comm.utils.ThreadManager;

import io.rong.imkit.utils.FileUtils;

public class GroupQrCodeViewModel extends CommViewModel {


    public final MediatorLiveData<OrCodeBean> orCode = new MediatorLiveData<>();
    public final MediatorLiveData<String> orCodePath = new MediatorLiveData<>();

    public GroupQrCodeViewModel() {
        super();
    }


    public void getOrCode(String targetId) {
        NET().getOrCode(targetId, new NetRequestListener<OrCodeBean>() {
            @Override
            public void onSuccess(OrCodeBean data) {
                orCode.setValue(data);
            }
        });
        showProgressDia();
    }


    public void saveQRCodeToLocal(final Bitmap bitmap) {

        // The name comes from the current millisecond time, so a call at 1234 ms writes
        // "1234.jpeg".
        String displayName = System.currentTimeMillis() + ".jpeg";
        ThreadManager.getInstance().runOnWorkThread(new Runnable() {
              @Override
              public void run() {
                  String  filePath = FileUtils.saveBitmapToDownload(bitmap, displayName);
                  // Uses postValue because this runs on the worker thread, not the main thread.
                  orCodePath.postValue(filePath);
              }
          });

    }
}
