/*
 * Replaces directory records' portraits with chat portraits fetched per user id, and looks a user
 * up in the local user table with a blocking backend fallback. Fetched portraits are cached for
 * the whole process in sAvatars. replaceAvatar does its whole pass on the main thread: cached ids
 * are served at once, and each uncached record starts its own request. A shared countdown hands
 * the list back once every request has answered. getUserInfoSync relies on awaitValue, which
 * observes the request on the main thread while the calling thread waits on a latch. logout clears
 * the stored IM user and the portrait cache together.
 */
package io.rong.imkit.task;

import android.content.Context;
import android.os.Looper;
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
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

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
        // Keeps the application context rather than the caller's, so the task does not hold on to
        // an activity or service.
        this.context = context.getApplicationContext();
    }

    /**
     * Puts each record's chat portrait (the one set in the app) in place of the directory's,
     * and hands all the records back together on the main thread.
     */
    public void replaceAvatar(final List<Employee_Record> records, final OnReplaceResultListener listener) {
        // A null list is treated as empty: pending stays empty and the listener gets an empty list
        // at once.
        final List<Employee_Record> result = records == null ? new ArrayList<Employee_Record>() : records;
        // The pass runs on the main thread because observeForever has to be called there. The left
        // counter is then only touched from main-thread callbacks.
        ExecutorHelper.getInstance().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                final List<Employee_Record> pending = new ArrayList<>();
                for (Employee_Record record : result) {
                    // Records without a user id are left as they are and are not counted as
                    // pending.
                    if (TextUtils.isEmpty(record.userId)) {
                        continue;
                    }
                    // A cached empty value marks a user whose lookup succeeded without a portrait.
                    // That record keeps its directory portrait and is not asked for again.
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
                // A one-element array lets the anonymous observers share a count. For example, 3
                // pending records hand the list back on the third answer.
                final int[] left = {pending.size()};
                for (final Employee_Record record : pending) {
                    final LiveData<CommonBean<UserInfoBean>> call = RetrofitHelper.getApiServiceLiveData().getUserInfoByUserId(record.userId);
                    call.observeForever(new Observer<CommonBean<UserInfoBean>>() {
                        @Override
                        public void onChanged(CommonBean<UserInfoBean> response) {
                            // Detaches after the first value, so each request is handled once.
                            call.removeObserver(this);
                            // A failed or empty response is not cached, so that user is asked for
                            // again on a later call; it still counts toward left.
                            if (response != null && response.isSuccess() && response.getData() != null) {
                                String avatar = response.getData().getAvatar();
                                sAvatars.put(record.userId, avatar == null ? "" : avatar);
                                if (!TextUtils.isEmpty(avatar)) {
                                    record.avatar = avatar;
                                }
                            }
                            // The listener is called once, when the last pending request answers,
                            // whether or not that lookup succeeded.
                            if (--left[0] == 0) {
                                listener.replaceResult(result);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * The stored user, else the backend's (then stored); null when unknown. Runs on a worker
     * thread; on the main thread only the stored user is returned.
     */
    public UserInfo getUserInfoSync(String userId) {
        UserDao userDao = DBManager.getInstance(context).getUserDao();
        // Returns null without a DAO or an id, before any lookup.
        if (userDao == null || TextUtils.isEmpty(userId)) {
            return null;
        }
        UserInfo info = userDao.getUserByIdSync(userId);
        // On the main thread the backend is not tried: awaitValue posts its observer to the main
        // thread and then waits there, so the wait could only end at its timeout.
        if (info != null || Looper.myLooper() == Looper.getMainLooper()) {
            return info;
        }
        // Blocks up to 10 s. A timeout gives null, which is handled like a failed response.
        CommonBean<UserInfoBean> response = awaitValue(RetrofitHelper.getApiServiceLiveData().getUserInfoByUserId(userId));
        if (response == null || !response.isSuccess() || response.getData() == null) {
            return null;
        }
        // Builds the row with both id and userId set to userId and stores it, so the next call is
        // served by getUserByIdSync.
        info = new UserInfo();
        info.setId(userId);
        info.setUserId(userId);
        info.setName(response.getData().getUserName());
        info.setPortraitUri(response.getData().getAvatar());
        userDao.insertUser(info);
        return info;
    }

    /** Waits on a worker thread for the first value of a request's LiveData (at most 10 s). */
    static <T> T awaitValue(final LiveData<T> call) {
        // The latch and the atomic reference carry the value from the main-thread observer to the
        // waiting thread.
        final CountDownLatch latch = new CountDownLatch(1);
        final AtomicReference<T> value = new AtomicReference<>();
        ExecutorHelper.getInstance().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                call.observeForever(new Observer<T>() {
                    @Override
                    public void onChanged(T t) {
                        // Only the first value counts; removing the observer keeps later values
                        // from touching the latch.
                        call.removeObserver(this);
                        value.set(t);
                        latch.countDown();
                    }
                });
            }
        });
        try {
            // The result of await is ignored: after 10 s without a value, value is still unset and
            // null is returned.
            latch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the method then returns whatever value holds, possibly
            // null.
            Thread.currentThread().interrupt();
        }
        return value.get();
    }

    /** Forgets the signed-in user kept for the IM, and the portraits asked for. */
    public void logout() {
        new UserCache(context).logoutClear();
        sAvatars.clear();
    }
}
