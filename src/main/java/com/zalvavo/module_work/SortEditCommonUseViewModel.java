/*
 * Holds two LiveData streams for the sort-edit screen. oftenApplication loads the frequently used
 * apps for a post into oftenWorkAppBeans, and saveOfApplication sends the edited list and signals
 * success through addOff. Both show a progress dialog right after starting their request, and only
 * success callbacks are handled here.
 */
package com.zalvavo.module_work;

import androidx.lifecycle.MutableLiveData;

import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.model.EmptyModel;
import com.zalvavo.module_comm.model.SaveOftenDataBean;
import com.zalvavo.module_comm.model.WorkAppBean;
import com.zalvavo.module_comm.net.NetRequestListener;
import com.zalvavo.module_comm.utils.NetworkUtil;

import java.util.List;

public class SortEditCommonUseViewModel extends CommViewModel {

    private MutableLiveData<List<WorkAppBean>> oftenWorkAppBeans = new MutableLiveData<>();
    private MutableLiveData<Boolean> addOften = new MutableLiveData<>();


    public void oftenApplication(String postId, int type) {
        // With no network the method returns before sending or showing progress, so nothing is
        // posted and the screen keeps its initial state.
        if (!NetworkUtil.isNetworkAvailable(MyApp.getApplication())) return;
        NET().getOftenApplication(postId, type, new NetRequestListener<List<WorkAppBean>>() {
            @Override
            public void onSuccess(List<WorkAppBean> data) {
                // postValue lets this callback run off the main thread; observers still receive
                // the value on the main thread.
                oftenWorkAppBeans.postValue(data);
            }
        });
        showProgressDia();
    }


    public void saveOfApplication(SaveOftenDataBean saveOftenDataBean) {
        NET().saveOfApplication(saveOftenDataBean, new NetRequestListener<EmptyModel>() {
            @Override
            public void onSuccess(EmptyModel data) {
                // Always posts true, and observers treat any emitted value as success.
                addOften.postValue(true);
            }
        });
        showProgressDia();
    }

    public MutableLiveData<List<WorkAppBean>> getOftenWorkAppBeans() {
        return oftenWorkAppBeans;
    }

    public MutableLiveData<Boolean> getAddOften() {
        return addOften;
    }
}
