/*
 * Holds the IM do-not-disturb state and sends set and remove requests through IMManager. The
 * status starts from IMManager's stored quiet hours when the view model is built. Each set request
 * becomes the source of setNotifiQuietHoursResult, and a SUCCESS result from it becomes the new
 * status. Remove results go to their own LiveData, which does not feed the status.
 */
package com.zalvavo.module_setting.notification;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.zalvavo.module_comm.base.CommViewModel;

import io.rong.imkit.im.IMManager;
import io.rong.imkit.model.QuietHours;
import io.rong.imkit.model.Resource;
import io.rong.imkit.model.Status;
import io.rong.imkit.utils.SingleSourceLiveData;

public class NotificationNewViewModel extends CommViewModel {

    private MediatorLiveData<QuietHours> donotDistrabStatus = new MediatorLiveData<>();
    private SingleSourceLiveData<Resource<QuietHours>> setNotifiQuietHoursResult = new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<Boolean>> removeNotifiQuietHoursResult = new SingleSourceLiveData<>();
    private IMManager imManager;

    public NotificationNewViewModel() {
        imManager = IMManager.getInstance();
        // Read synchronously at construction, so observers see the stored value, possibly null,
        // before any request completes.
        QuietHours quietHours = imManager.getNotifiQuietHours();
        donotDistrabStatus.setValue(quietHours);
        // add source
        donotDistrabStatus.addSource(setNotifiQuietHoursResult, new Observer<Resource<QuietHours>>() {
            @Override
            public void onChanged(Resource<QuietHours> quietHoursResource) {
                // Only SUCCESS results replace the status; any other status leaves the last value
                // in place.
                if (quietHoursResource.status == Status.SUCCESS) {
                    donotDistrabStatus.setValue(quietHoursResource.data);
                }
            }
        });
    }

    public LiveData<QuietHours> getDonotDistrabStatus() {
        return donotDistrabStatus;
    }

    public LiveData<Resource<Boolean>> getRemoveNotifiQuietHoursResult() {
        return removeNotifiQuietHoursResult;
    }

    public void setNotificationQuietHours(String startTime, int spanMinutes) {
        setNotifiQuietHoursResult.setSource(imManager.setNotificationQuietHours(startTime, spanMinutes, true));
    }

    public void removeNotificationQuietHours() {
        removeNotifiQuietHoursResult.setSource(imManager.removeNotificationQuietHours());
    }
}
