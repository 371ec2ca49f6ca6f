/*
 * Lets the user choose how long the app may stay in the background before it must be unlocked,
 * from five fixed millisecond values. initView connects the adapter to the shared models list.
 * initObserver fills that list and marks the stored choice, then notifies mAdapter, so initView
 * must run first. A tap saves the new time and posts EVENT_LOCK_PWD_TIME_CHANGE so
 * LockSettingActivity refreshes its texts.
 */
package com.zalvavo.module_setting.lock;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_setting.R;
import com.zalvavo.module_setting.databinding.ActivityLockTimeChangeBinding;
import com.zalvavo.module_comm.constant.EventConstant;

import java.util.ArrayList;
import java.util.List;

public class LockTimeChangeActivity extends CommVmActivity<ActivityLockTimeChangeBinding, LockTimeChangeViewModel> {

    /**
     * The adapter uses this list directly, so changes here show after a notify call.
     */
    private final List<LockTimeModel> models = new ArrayList<>();
    private LockTimeChangeAdapter mAdapter;

    @Override
    protected ActivityLockTimeChangeBinding initViewBinging() {
        return ActivityLockTimeChangeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected LockTimeChangeViewModel initViewModel() {
        return new ViewModelProvider(this).get(LockTimeChangeViewModel.class);
    }


    @Override
    protected void initView() {
        super.initView();
        mViewBinding.actionBar.initView("锁定时间", () -> {
            finish();
        });
        mViewBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LockTimeChangeAdapter(R.layout.item_lock_time_change, models);
        mViewBinding.rv.setAdapter(mAdapter);
    }

    @Override
    protected void initObserver() {
        // Same per-user key and 60000 ms default as LockSettingActivity, so an unset time selects
        // the one-minute row.
        long pwdTime = SpManager.getInstance().getLongValue(UserManager.getInstance().getUserInfo().getUserCode() + "_key_lock_pwd_time", 60000L);
        // Exactly one row is selected when the stored value is one of these five. Any other value
        // leaves no row selected.
        models.add(new LockTimeModel("立即", 0L, pwdTime == 0));
        models.add(new LockTimeModel("1分钟", 60000L, pwdTime == 60000L));
        models.add(new LockTimeModel("5分钟", 300000L, pwdTime == 300000L));
        models.add(new LockTimeModel("10分钟", 600000L, pwdTime == 600000L));
        models.add(new LockTimeModel("15分钟", 900000L, pwdTime == 900000L));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initClick() {
        super.initClick();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row that is already selected saves nothing and posts no event.
                if (models.get(position).isSelect()) return;
                // The time is saved before the event is posted because the receiver reads it back
                // from storage.
                SpManager.getInstance().putLongValue(UserManager.getInstance().getUserInfo().getUserCode() + "_key_lock_pwd_time", models.get(position).getTime());
                EventManager.getInstance().post(EventConstant.EVENT_LOCK_PWD_TIME_CHANGE);
                // Clears the old selection, stopping at the first marked row. For example, going
                // from 1 minute to 10 minutes clears index 1, then index 3 is set.
                for (int i = 0; i < models.size(); i++) {
                    if (models.get(i).isSelect()) {
                        models.get(i).setSelect(false);
                        mAdapter.notifyItemChanged(i);
                        break;
                    }
                }
                models.get(position).setSelect(true);
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.comm_bc));
        StatusBarUtil.setDarkMode(this);
    }

}
