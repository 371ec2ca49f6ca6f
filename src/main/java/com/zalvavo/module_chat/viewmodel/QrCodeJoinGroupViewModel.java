/*
 * Backs a join-by-QR-code screen. Group info is loaded through GroupTask, while group details and
 * QR data are fetched through NET(), and a join request is sent with a code. Each result lands in
 * its own LiveData and is exposed by a getter. The join and detail requests show the progress
 * dialog first; on failure they run the listener's default onFail and then toast the message.
 */
package com.zalvavo.module_chat.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.dbimkit.model.GroupEntity;
import com.zalvavo.module_comm.model.EmptyModel;
import com.zalvavo.module_comm.model.GroupDetailBean;
import com.zalvavo.module_comm.model.OrCodeBean;
import com.zalvavo.module_comm.net.NetRequestListener;
import com.zalvavo.module_comm.utils.ToastUtil;

import io.rong.imkit.model.Resource;
import io.rong.imkit.task.GroupTask;
import io.rong.imkit.utils.SingleSourceLiveData;

public class QrCodeJoinGroupViewModel extends CommViewModel {

    private MutableLiveData<EmptyModel> getJoinGroupResult = new MutableLiveData<>();
    //获取群二维码
    private MutableLiveData<OrCodeBean> getQrCodeResult = new MutableLiveData<>();
    //群详情
    private MutableLiveData<GroupDetailBean> groupDetailLiveData = new MutableLiveData<>();
    /**
     * Each requestGroupDetail call replaces this LiveData's single source with GroupTask's
     * LiveData for the new group id.
     */
    private final SingleSourceLiveData<Resource<GroupEntity>> groupInfoLiveData
            = new SingleSourceLiveData<Resource<GroupEntity>>();
    private GroupTask groupTask;

    public QrCodeJoinGroupViewModel() {
        super();
        groupTask = new GroupTask(MyApp.getApplication());
    }

    /**
     * Takes a group id and reads through GroupTask, unlike getGroupDetail, which sends a code over
     * the network.
     */
    public void requestGroupDetail(String groupId) {
        groupInfoLiveData.setSource(groupTask.getGroupInfo(groupId));
    }

    public LiveData<Resource<GroupEntity>> getGroupInfo() {
        return groupInfoLiveData;
    }

    public void joinGroup(String code) {
        showProgressDia();
        NET().joinGroupByORCode(code, new NetRequestListener<EmptyModel>() {
            @Override
            public void onSuccess(EmptyModel data) {
                // Uses postValue, so the result is delivered whatever thread the callback runs on.
                getJoinGroupResult.postValue(data);
            }

            @Override
            public void onFail(String msg) {
                // The listener's default failure handling runs before the message is toasted.
                super.onFail(msg);
                ToastUtil.getInstance().showLeftToast(msg);
            }
        });
    }


    /**
     * Looks the group up by its QR code string, not by its id.
     */
    public void getGroupDetail(String code) {
        showProgressDia();
        NET().getGroupDetail(code, new NetRequestListener<GroupDetailBean>() {
            @Override
            public void onSuccess(GroupDetailBean data) {
                groupDetailLiveData.postValue(data);
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                ToastUtil.getInstance().showLeftToast(msg);
            }
        });
    }


    public void requestOrCode(String groupId) {
        NET().getOrCode(groupId, new NetRequestListener<OrCodeBean>() {
            @Override
            public void onSuccess(OrCodeBean data) {
                // Uses setValue, unlike the other callbacks, which use postValue.
                getQrCodeResult.setValue(data);
            }
        });
        showProgressDia();
    }

    /**
     * Returns the MutableLiveData itself, so callers can also set values on it.
     */
    public MutableLiveData<EmptyModel> getGetJoinGroupResult() {
        return getJoinGroupResult;
    }

    public MutableLiveData<OrCodeBean> getGetQrCodeResult() {
        return getQrCodeResult;
    }

    public MutableLiveData<GroupDetailBean> getGroupDetailLiveData() {
        return groupDetailLiveData;
    }
}
