/*
 * Wraps three network calls for the shortcut editor: the combined load, one category's app list,
 * and the save. Each publishes its result through its own LiveData, which the activity observes.
 * Both loads return without a request or a LiveData update when the network is unavailable. The
 * save has no such check and shows a progress dialog after the request is issued.
 */
package com.zalvavo.module_work;

import androidx.lifecycle.MutableLiveData;

import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.bean.ShortCutAppNetBean;
import com.zalvavo.module_comm.model.EmptyModel;
import com.zalvavo.module_comm.model.GroupAppIndexBean;
import com.zalvavo.module_comm.model.GroupWorkAppBean;
import com.zalvavo.module_comm.model.SaveShortCutAppDataBean;
import com.zalvavo.module_comm.net.NetRequestListener;
import com.zalvavo.module_comm.utils.NetworkUtil;

public class EditShortCutAppViewModel extends CommViewModel {

    private MutableLiveData<ShortCutAppNetBean> shortCutAppData = new MutableLiveData<>();

    public void combinationAppAndShortCut(String postId, int osType) {
        if (!NetworkUtil.isNetworkAvailable(MyApp.getApplication())) {
            return;
        }
        NET().combinationAppAndShortCut(postId, osType, new NetRequestListener<ShortCutAppNetBean>() {
            @Override
            public void onSuccess(ShortCutAppNetBean shortCutAppNetBean) {
                shortCutAppData.postValue(shortCutAppNetBean);
            }

            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                // Posting null on failure makes the activity's observer return early, leaving the
                // screen unfilled.
                shortCutAppData.postValue(null);
            }
        });
    }

    private MutableLiveData<GroupAppIndexBean> groupAppBeans = new MutableLiveData<>();

    public void getOfAddAppList(String applicationName, String postId, int osType, String moduleId) {
        if (!NetworkUtil.isNetworkAvailable(MyApp.getApplication())) {
            return;
        }
        NET().getOfAddAppList(applicationName, postId, osType, moduleId, new NetRequestListener<GroupWorkAppBean>() {
            @Override
            public void onSuccess(GroupWorkAppBean groupWorkAppBean) {
                // The reply is tagged with the requested module id, so the activity can drop
                // replies for categories that are no longer selected.
                GroupAppIndexBean indexBean = new GroupAppIndexBean();
                indexBean.setMoudleId(moduleId);
                indexBean.setGroupAppBeans(groupWorkAppBean.getModule());
                groupAppBeans.postValue(indexBean);
            }
        });
    }

    private MutableLiveData<Boolean> addShortCutAppResult = new MutableLiveData<>();

    public void saveOfShortCutApplication(SaveShortCutAppDataBean shortCutAppDataBean) {
        // There is no onFail override here, so only success updates addShortCutAppResult, and the
        // activity stays open after a failed save.
        NET().saveOfShortCutApplication(shortCutAppDataBean, new NetRequestListener<EmptyModel>() {
            @Override
            public void onSuccess(EmptyModel emptyModel) {
                addShortCutAppResult.postValue(true);
            }
        });

        showProgressDia();
    }


    public MutableLiveData<ShortCutAppNetBean> getShortCutAppData() {
        return shortCutAppData;
    }


    public MutableLiveData<GroupAppIndexBean> getGroupAppBeans() {
        return groupAppBeans;
    }

    public MutableLiveData<Boolean> getAddShortCutAppResult() {
        return addShortCutAppResult;
    }
}
