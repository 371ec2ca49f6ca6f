/*
 * Loads workspace data through NET() and hands each result to the UI by writing it into one of the
 * MutableLiveData fields below, which observers watch. The read requests first check NetworkUtil
 * and return when the device is offline, without issuing the request or updating any field. The
 * two save calls skip that check. Banners follow their own path: a JSON copy cached in SpManager
 * is posted first, then replaced by the network result, which also rewrites the cache.
 */
package com.zalvavo.module_work;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.bean.WorkSpaceNetBean;
import com.zalvavo.module_comm.model.AllAppListNewModel;
import com.zalvavo.module_comm.model.BannerModel;
import com.zalvavo.module_comm.model.EmptyModel;
import com.zalvavo.module_comm.model.GroupAppIndexBean;
import com.zalvavo.module_comm.model.GroupWorkAppBean;
import com.zalvavo.module_comm.model.SaveOftenDataBean;
import com.zalvavo.module_comm.model.WorkAppBean;
import com.zalvavo.module_comm.model.WorkAppModuleBean;
import com.zalvavo.module_comm.net.NetRequestListener;
import com.zalvavo.module_comm.utils.GsonUtil;
import com.zalvavo.module_comm.utils.NetworkUtil;
import com.zalvavo.module_comm.utils.ToastUtil;
import com.zalvavo.module_lib.sp.SpManager;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class WorkSpaceViewModel extends CommViewModel {

    MutableLiveData<List<WorkAppModuleBean>> workAppModuleBeans = new MutableLiveData<>();

    /**
     * Shared by combinationAppAndOften and combinationAppAndOftenAndHis, so observers see
     * whichever of their responses was posted last.
     */
    MutableLiveData<WorkSpaceNetBean> workSpaceNetData = new MutableLiveData<>();

    /**
     * Each value pairs the returned app groups with the moduleId that was requested, letting
     * observers tell which module a result belongs to.
     */
    MutableLiveData<GroupAppIndexBean> groupAppBeans = new MutableLiveData<>();

    MutableLiveData<Boolean> checkOften = new MutableLiveData<>();

    /**
     * Set to true only after saveOfApplication succeeds; a failed save leaves it unchanged and
     * shows a toast instead.
     */
    MutableLiveData<Boolean> addOften = new MutableLiveData<>();

    /**
     * Set to true after saveFrequency succeeds; nothing is posted on failure.
     */
    MutableLiveData<Boolean> saveFrequency = new MutableLiveData<>();

    MutableLiveData<List<WorkAppBean>> oftenWorkAppBeans = new MutableLiveData<>();

    MutableLiveData<List<BannerModel>> bannerMutableLiveData = new MutableLiveData<>();



    /**
     * Posted null when getAllAppListNew fails, so observers must treat a null value as the failure
     * signal.
     */
    MutableLiveData<AllAppListNewModel> allAppListNewModel = new MutableLiveData<>();

    public void getModuleList() {

        // Offline calls return here, before the request and before the progress dialog, so
        // observers get no update at all.
        if (!NetworkUtil.isNetworkAvailable(MyApp.getApplication())) return;

        NET().getModuleList(new NetRequestListener<List<WorkAppModuleBean>>() {
            @Override
            public void onSuccess(List<WorkAppModuleBean> data) {
                // Unlike the other callbacks this uses setValue, which LiveData accepts only on
                // the main thread.
                workAppModuleBeans.setValue(data);

            }
        });
        // Reached only when the offline check passed; the dialog is shown after the request has
        // been issued.
        showProgressDia();
    }

    public void getAllAppListNew(String postId, int groupId) {

        if (!NetworkUtil.isNetworkAvailable(MyApp.getApplication())) return;

        NET().getAllAppListNew(postId, groupId, new NetRequestListener<AllAppListNewModel>() {
            @Override
            public void onSuccess(AllAppListNewModel data) {
                allAppListNewModel.postValue(data);
            }

            @Override
            public void onFail(String message) {
                allAppListNewModel.postValue(null);
            }
        });
    }

    public void getOfAddAppList(String applicationName, String postId, int groupId, String moduleId) {

        if (!NetworkUtil.isNetworkAvailable(MyApp.getApplication())) return;

        // moduleId "-1" selects the frequency-list endpoint, which takes no applicationName. Any
        // other value, null included, goes to getOfAddAppList. For example "-1" calls
        // getFrequencyList(postId, groupId), while "12" calls getOfAddAppList with the name as
        // well.
        if("-1".equals(moduleId)){
            NET().getFrequencyList(postId, groupId, new NetRequestListener<GroupWorkAppBean>() {
                @Override
                public void onSuccess(GroupWorkAppBean data) {
                    // Both branches wrap the module list the same way, tagging it with the
                    // requested moduleId, so observers handle the two endpoints alike.
                    GroupAppIndexBean indexBean = new GroupAppIndexBean();
                    indexBean.setMoudleId(moduleId);
                    indexBean.setGroupAppBeans(data.getModule());
                    groupAppBeans.postValue(indexBean);
                }
            });
        }else {
            NET().getOfAddAppList(applicationName, postId, groupId, moduleId, new NetRequestListener<GroupWorkAppBean>() {
                @Override
                public void onSuccess(GroupWorkAppBean data) {
                    GroupAppIndexBean indexBean = new GroupAppIndexBean();
                    indexBean.setMoudleId(moduleId);
                    indexBean.setGroupAppBeans(data.getModule());
                    groupAppBeans.postValue(indexBean);
                }
            });
        }


    }

    public void oftenApplication(String postId, int groupId) {

        if (!NetworkUtil.isNetworkAvailable(MyApp.getApplication())) return;

        NET().getOftenApplication(postId, groupId, new NetRequestListener<List<WorkAppBean>>() {
            @Override
            public void onSuccess(List<WorkAppBean> workAppBeans) {
                oftenWorkAppBeans.postValue(workAppBeans);
            }
        });
        showProgressDia();
    }

    public void saveFrequency(WorkAppBean data) {
        // No network check here, so the request is sent even when offline, and a failure goes to
        // the listener's default onFail.
        NET().saveFrequency(data, new NetRequestListener<EmptyModel>() {
            @Override
            public void onSuccess(EmptyModel o) {
                saveFrequency.postValue(true);
            }
        });
    }


    public void saveOfApplication(SaveOftenDataBean bean) {

        NET().saveOfApplication(bean, new NetRequestListener<EmptyModel>() {
            @Override
            public void onSuccess(EmptyModel o) {
                addOften.postValue(true);
            }

            @Override
            public void onFail(String message) {
                // After the default failure handling a bad-network toast is shown. addOften is not
                // posted, so observers see no change.
                super.onFail(message);
                ToastUtil.getInstance().showLeftToast(R.string.bad_network);
            }
        });

        showProgressDia();
    }

    public void combinationAppAndOften(String postId, int groupId) {

        if (!NetworkUtil.isNetworkAvailable(MyApp.getApplication())) return;

        NET().combinationAppAndOften(postId, groupId, new NetRequestListener<WorkSpaceNetBean>() {
            @Override
            public void onSuccess(WorkSpaceNetBean workSpaceNetBean) {
                workSpaceNetData.postValue(workSpaceNetBean);
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
            }
        });

    }

    public void combinationAppAndOftenAndHis(String postId, int groupId) {

        if (!NetworkUtil.isNetworkAvailable(MyApp.getApplication())) return;

        NET().combinationAppAndOftenAndHis(postId, groupId, new NetRequestListener<WorkSpaceNetBean>() {
            @Override
            public void onSuccess(WorkSpaceNetBean workSpaceNetBean) {
                workSpaceNetData.postValue(workSpaceNetBean);
            }
            @Override
            public void onFail(String message) {
                super.onFail(message);
            }
        });

    }


    public void getBannerList() {
        // Reads the cached banner JSON. The empty default means nothing is cached and parsing is
        // skipped.
        String localData = SpManager.getInstance().getStringValue("key_banner_list", "");

        if (!TextUtils.isEmpty(localData)) {
            // A parse failure is logged and swallowed so that the network refresh below still
            // runs. An empty or null parsed list is not posted.
            try {
                List<BannerModel> localList = GsonUtil
                        .fromJson(localData, new TypeToken<List<BannerModel>>() {
                        }.getType());
                if (localList != null && !localList.isEmpty()) {
                    bannerMutableLiveData.postValue(localList);
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
        }

        // The cached list has already been posted even when offline; only the refresh is skipped.
        if (!NetworkUtil.isNetworkAvailable(MyApp.getApplication())) return;

        NET().getBannerList(1, new NetRequestListener<List<BannerModel>>() {
            @Override
            public void onSuccess(List<BannerModel> bannerModelList) {
                // A null or empty response clears the cache so the next call posts nothing from
                // storage. The list is still posted, which lets observers drop banners shown
                // earlier from the cache.
                if (bannerModelList == null || bannerModelList.isEmpty()) {
                    //清空
                    SpManager.getInstance().putStringValue("key_banner_list", "");
                } else {
                    SpManager.getInstance().putStringValue("key_banner_list", GsonUtil.toJson(bannerModelList));
                }
                bannerMutableLiveData.postValue(bannerModelList);
            }
        });
    }
}
