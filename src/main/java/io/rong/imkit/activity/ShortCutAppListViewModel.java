/*
 * Fetches the shortcut app list for a post id and OS type through the network layer and publishes
 * it on one LiveData that the activity observes.
 */
package io.rong.imkit.activity;

import androidx.lifecycle.MutableLiveData;

import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.model.WorkAppBean;
import com.zalvavo.module_comm.net.NetRequestListener;

import java.util.List;

public class ShortCutAppListViewModel extends CommViewModel {
    private MutableLiveData<List<WorkAppBean>> workAppBeanListLiveData = new MutableLiveData<>();

    public void getShortCutAppList(String postId, int osType) {
        NET().getShortCutAppList(postId, osType, new NetRequestListener<List<WorkAppBean>>() {
            @Override
            public void onSuccess(List<WorkAppBean> data) {
                // postValue can be called from a background thread and delivers the list on the
                // main thread. Only a successful response publishes, so observers otherwise keep
                // the previous list.
                workAppBeanListLiveData.postValue(data);
            }
        });
    }

    public MutableLiveData<List<WorkAppBean>> getWorkAppBeanListLiveData() {
        return workAppBeanListLiveData;
    }
}
