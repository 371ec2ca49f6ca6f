package io.rong.imkit.task;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.zalvavo.module_comm.base.CommonBean;
import com.zalvavo.module_comm.dbimkit.DBManager;
import com.zalvavo.module_comm.dbimkit.dao.UserDao;
import com.zalvavo.module_comm.dbimkit.model.UserInfo;
import com.zalvavo.module_comm.model.Employee_Record;
import com.zalvavo.module_comm.model.UserInfoBean;
import com.zalvavo.module_comm.net.RetrofitHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.imkit.listener.OnReplaceResultListener;
import io.rong.imkit.sp.UserCache;
import io.rong.imkit.utils.ExecutorHelper;

/**
 * The signed-in user's local data, and the chat portraits of colleagues in directory lists.
 */
public class UserTask {
    /** The chat portrait of each user already asked for. */
    private static final Map<String, String> sAvatars = new ConcurrentHashMap<>();

    private final Context context;

    public UserTask(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Puts each record's chat portrait (the one set in the app) in place of the directory's,
     * and hands all the records back together on the main thread.
     */
    public void replaceAvatar(final List<Employee_Record> records, final OnReplaceResultListener listener) {
        final List<Employee_Record> result = records == null ? new ArrayList<Employee_Record>() : records;
        ExecutorHelper.getInstance().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                final List<Employee_Record> pending = new ArrayList<>();
                for (Employee_Record record : result) {
                    if (TextUtils.isEmpty(record.userId)) {
                        continue;
                    }
                    String avatar = sAvatars.get(record.userId);
                    if (avatar != null) {
                        if (!avatar.isEmpty()) {
                            record.avatar = avatar;
                        }
                    } else {
                        pending.add(record);
                    }
                }
                if (pending.isEmpty()) {
                    listener.replaceResult(result);
                    return;
                }
                final int[] left = {pending.size()};
                for (final Employee_Record record : pending) {
                    final LiveData<CommonBean<UserInfoBean>> call = RetrofitHelper.getApiServiceLiveData().getUserInfoByUserId(record.userId);
                    call.observeForever(new Observer<CommonBean<UserInfoBean>>() {
                        @Override
                        public void onChanged(CommonBean<UserInfoBean> response) {
                            call.removeObserver(this);
                            if (response != null && response.isSuccess() && response.getData() != null) {
                                String avatar = response.getData().getAvatar();
                                sAvatars.put(record.userId, avatar == null ? "" : avatar);
                                if (!TextUtils.isEmpty(avatar)) {
                                    record.avatar = avatar;
                                }
                            }
                            if (--left[0] == 0) {
                                listener.replaceResult(result);
                            }
                        }
                    });
                }
            }
        });
    }

    /** The stored user, on the calling (worker) thread; null when unknown. */
    public UserInfo getUserInfoSync(String userId) {
        UserDao userDao = DBManager.getInstance(context).getUserDao();
        return userDao == null ? null : userDao.getUserByIdSync(userId);
    }

    /** Forgets the signed-in user kept for the IM, and the portraits asked for. */
    public void logout() {
        new UserCache(context).logoutClear();
        sAvatars.clear();
    }
}
