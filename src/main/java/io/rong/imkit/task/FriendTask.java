/*
 * Fetches one user's details for the IM views. Each call builds a NetworkBoundResource that shows
 * the stored user row first and may request the backend's detail. The answer is merged into the
 * same row through the UserDao, so observers of that row get the new values.
 */
package io.rong.imkit.task;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalvavo.module_comm.base.CommonBean;
import com.zalvavo.module_comm.dbimkit.DBManager;
import com.zalvavo.module_comm.dbimkit.dao.UserDao;
import com.zalvavo.module_comm.dbimkit.model.UserInfo;
import com.zalvavo.module_comm.model.UserInfoDetail;
import com.zalvavo.module_comm.net.RetrofitHelper;

import io.rong.imkit.model.Resource;
import io.rong.imkit.utils.NetworkBoundResource;

/**
 * A colleague's details from the backend, kept in the local user table.
 */
public class FriendTask {
    private final DBManager dbManager;

    public FriendTask(Context context) {
        // The application context is passed so the database singleton holds no reference to the
        // caller's screen.
        dbManager = DBManager.getInstance(context.getApplicationContext());
    }

    /**
     * The stored details at once, then the backend's.
     *
     * @param fromNetwork false skips the request when the user is already stored
     */
    public LiveData<Resource<UserInfo>> getFriendInfoDetail(final String userId, final boolean fromNetwork) {
        return new NetworkBoundResource<UserInfo, CommonBean<UserInfoDetail>>() {
            @Override
            protected void saveCallResult(CommonBean<UserInfoDetail> item) {
                UserInfoDetail detail = item.getData();
                UserDao userDao = dbManager.getUserDao();
                // A response without data, or no DAO, leaves the table untouched.
                if (detail == null || userDao == null) {
                    return;
                }
                // An existing row is updated in place so that columns the backend detail does not
                // carry keep their stored values; the id is always the requested userId, even when
                // the detail's own userId differs.
                UserInfo info = userDao.getUserByIdSync(userId);
                if (info == null) {
                    info = new UserInfo();
                }
                info.setId(userId);
                info.setUserId(detail.getUserId());
                info.setName(detail.getName());
                info.setPortraitUri(detail.getPortraitUri());
                info.setPhoneNumber(detail.getPhoneNumber());
                info.setDeptName(detail.getDeptName());
                info.setPostName(detail.getPostName());
                info.setUserCode(detail.getUserCode());
                info.setUserCodeNew(detail.getUserCodeNew());
                info.setJobStatus(detail.getJobStatus());
                info.setHideResume(detail.isHideResume());
                info.setShowPostCalendar(detail.isShowPostCalendar());
                info.setPostConcurrentlyList(detail.getPostConcurrentlyList());
                userDao.insertUser(info);
            }

            @Override
            protected LiveData<UserInfo> loadFromDb() {
                UserDao userDao = dbManager.getUserDao();
                // Without a DAO the source holds null, which makes shouldFetch request the
                // backend.
                return userDao != null ? userDao.getUserById(userId) : new MutableLiveData<UserInfo>(null);
            }

            @Override
            protected boolean shouldFetch(UserInfo data) {
                // fromNetwork true requests every time; false requests only when no row exists for
                // userId.
                return fromNetwork || data == null;
            }

            @Override
            protected LiveData<CommonBean<UserInfoDetail>> createCall() {
                return RetrofitHelper.getApiServiceLiveData().getUserInfoDetail(userId);
            }
        }.asLiveData();
    }
}
