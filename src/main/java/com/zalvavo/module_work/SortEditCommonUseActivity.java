/*
 * Screen for reordering and removing the frequently used apps of a post. It loads the list through
 * SortEditCommonUseViewModel and shows it with a per-row menu and drag-to-reorder. The loaded list
 * stays in workAppBeans while the adapter keeps its own copy, and checkDataChange compares the two
 * by application name to decide whether a save is needed. The close button, back and the finish
 * button all go through exit. A successful save posts a refresh event, shows a toast and finishes
 * the screen through the addOften observer.
 */
package com.zalvavo.module_work;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.model.SaveOftenDataBean;
import com.zalvavo.module_comm.model.WorkAppBean;
import com.zalvavo.module_lib.annotation.StateView;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_work.databinding.ActivitySortEditCommonUseBinding;
import com.zalvavo.module_comm.constant.EventConstant;

import java.util.Collections;
import java.util.List;

@StateView
public class SortEditCommonUseActivity extends CommVmActivity<ActivitySortEditCommonUseBinding, SortEditCommonUseViewModel> {
    private SortEditCommonUseAdater sortEditCommonUseAdater;
    private List<WorkAppBean> workAppBeans;
    private String curPostId; //岗位ID

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // curPostId is sent with both the load request and the save.
        curPostId = getIntent().getStringExtra("");
        // Configures the state view, including the empty-data image and text that showEmptyView
        // uses; loadSuccess then shows the list area before any data arrives.
        initSate(-1, R.drawable.empty_no_data, -1, "", "暂无应用", "","");
        loadSuccess();
        mViewBinding.srv.setCanScroll(false);
        mViewBinding.srv.setItemAnimator(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mViewBinding.srv.setLayoutManager(linearLayoutManager);
        sortEditCommonUseAdater = new SortEditCommonUseAdater();
        sortEditCommonUseAdater.setOnItemClickListener(new SortEditCommonUseAdater.OnItemClickListener() {
            @Override
            public void onDelete(int pos) {
                sortEditCommonUseAdater.removeData(pos);
            }

            // A tap on the row content closes any open row menu; onOpen, fired by the row's delete
            // icon, opens it.
            @Override
            public void onItemClick(int pos) {
                mViewBinding.srv.closeMenu();

            }

            @Override
            public void onOpen(int pos) {
                mViewBinding.srv.openMenu();
            }
        });
        mViewBinding.srv.setAdapter(sortEditCommonUseAdater);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this);
        mViewBinding.srv.addItemDecoration(dividerItemDecoration);

        MyItemTouchHelper myItemTouchHelper = new MyItemTouchHelper();
        myItemTouchHelper.setOnItemChangeListener(new MyItemTouchHelper.OnItemChangeListener() {
            @Override
            public void onItemChange(int fromPosition, int toPosition) {
                // The item moves one step at a time by adjacent swaps so the rows in between shift
                // by one, matching notifyItemMoved. Example: moving 1 to 3 on [A,B,C,D] swaps
                // (1,2), then (2,3), giving [A,C,D,B].
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(sortEditCommonUseAdater.getData(), i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(sortEditCommonUseAdater.getData(), i, i - 1);
                    }
                }
                sortEditCommonUseAdater.notifyItemMoved(fromPosition, toPosition);


            }
        });
        // MyItemTouchHelper is the callback; attaching it to srv enables the drag gestures that
        // end in onItemChange.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(myItemTouchHelper);
        itemTouchHelper.attachToRecyclerView(mViewBinding.srv);
    }

    @Override
    protected void initRightView(TextView tv_right) {
        super.initRightView(tv_right);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("完成");
        tv_right.setTextColor(Color.parseColor("#3C6BE3"));
        tv_right.setTextSize(16);

    }

    @Override
    protected void initTvRightClick() {
        super.initTvRightClick();
        // The finish button saves without asking when something changed, and otherwise just
        // closes.
        exit(false);

    }

    @Override
    protected SortEditCommonUseViewModel initViewModel() {
        return new ViewModelProvider(this).get(SortEditCommonUseViewModel.class);
    }

    @Override
    protected void initObserver() {
        // The request starts before the observer is registered; its result arrives through
        // postValue, and LiveData hands the latest value to the observer once it is attached and
        // active.
        mViewModel.oftenApplication(curPostId, 1);
        mViewModel.getOftenWorkAppBeans().observe(this, new Observer<List<WorkAppBean>>() {
            @Override
            public void onChanged(List<WorkAppBean> workAppBeans) {
                // Stored as the baseline for checkDataChange. A null or empty result shows the
                // empty view and leaves the adapter's contents unchanged.
                SortEditCommonUseActivity.this.workAppBeans = workAppBeans;
                if (workAppBeans != null && workAppBeans.size() > 0) {
                    loadSuccess();
                    sortEditCommonUseAdater.setData(workAppBeans);
                } else {
                    showEmptyView();
                }
            }
        });

        // The Boolean itself is ignored; any emitted value is treated as a successful save.
        mViewModel.getAddOften().observe(this, aBoolean -> {
            EventManager.getInstance().post(EventConstant.EVENT_TYPE_REFRESH_WORK_OFFTEN);
            showToast("保存成功");
            finish();
        });
    }

    @Override
    protected ActivitySortEditCommonUseBinding initViewBinging() {
        return ActivitySortEditCommonUseBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initClose() {
        // Closing asks before saving, the same as the back button.
        exit(true);
    }

    /**
     * When askFirst is true, the dialog asks first. When it is false, the list is saved
     * immediately. In both cases the screen closes only once the save succeeds, through the
     * addOften observer.
     */
    private void exit(boolean askFirst) {
        if (checkDataChange()) {
            if (askFirst)
                showSaveTipDialog();
            else {
                SaveOftenDataBean saveOftenDataBean = new SaveOftenDataBean();
                saveOftenDataBean.setSaveOftenData(sortEditCommonUseAdater.getData());
                saveOftenDataBean.setOsType("1");
                saveOftenDataBean.setPostId(curPostId);
                mViewModel.saveOfApplication(saveOftenDataBean);
            }

        } else finish();
    }

    //检查数据是否改变
    private boolean checkDataChange() {
        // If no list was ever delivered, or it was null, nothing counts as changed and exit simply
        // finishes.
        if (workAppBeans == null) return false;
        if (workAppBeans.size() != sortEditCommonUseAdater.getData().size())
            return true;
        // Names are compared position by position, so reordering apps with different names counts
        // as a change.
        for (int i = 0; i < workAppBeans.size(); i++) {
            if (!TextUtils.equals(sortEditCommonUseAdater.getData().get(i).getApplicationName(), workAppBeans.get(i).getApplicationName())) {
                return true;
            }
        }
        return false;
    }

    private void showSaveTipDialog() {
        WorkSaveTipDialog workSaveTipDialog = new WorkSaveTipDialog(this);
        // Cancel leaves without saving; Sure starts the save, and the screen stays open until the
        // addOften observer finishes it.
        workSaveTipDialog.setListener(new WorkSaveTipDialog.OnClickListener() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onSure() {
                SaveOftenDataBean saveOftenDataBean = new SaveOftenDataBean();
                saveOftenDataBean.setSaveOftenData(sortEditCommonUseAdater.getData());
                saveOftenDataBean.setOsType("1");
                saveOftenDataBean.setPostId(curPostId);
                mViewModel.saveOfApplication(saveOftenDataBean);
            }
        });
        workSaveTipDialog.show();
    }


    @Override
    public void onBackPressed() {
        // Back goes through exit's ask-first path instead of finishing directly.
        exit(true);
    }

    @Override
    protected String initTitle() {
        return "工作台设置";
    }
}
