/*
 * Builds a BaseVmActivity subclass under Robolectric and checks several things in one test: the
 * order of its setup hooks, the title text, how it reacts to the view model's state and toast
 * values, event delivery before and after destroy, and the empty and success state views.
 * SampleActivity overrides each hook and UI callback only to record what happened in its lists and
 * counters. The test then reads those fields back instead of inspecting real dialogs or toasts.
 */
package com.zalvavo.module_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_lib.R;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.annotation.StateView;
import com.zalvavo.module_lib.databinding.LayoutStateLoadingBinding;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_comm.constant.EventConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseVmActivityTest {

    /**
     * The test expects posted events to reach acceptEvent and a state_empty view to exist on this
     * class, which carries both annotations.
     */
    @EventBus
    @StateView
    public static class SampleActivity extends BaseVmActivity<LayoutStateLoadingBinding, BaseViewModel> {
        /**
         * Filled in the order the base class calls the hooks; the test compares its toString with
         * one fixed list.
         */
        final List<String> calls = new ArrayList<>();
        final List<Integer> events = new ArrayList<>();
        String toast;
        /**
         * Counts shows minus hides, so one show gives 1 and a matching hide brings it back to 0.
         */
        int progress;

        @Override
        protected LayoutStateLoadingBinding initViewBinging() {
            calls.add("binding");
            return LayoutStateLoadingBinding.inflate(getLayoutInflater());
        }

        @Override
        protected void initView() {
            // Records whether mViewModel is already set; the expected noVm proves that initView
            // runs before initViewModel.
            calls.add("view:" + (mViewModel == null ? "noVm" : "vm"));
        }

        @Override
        protected BaseViewModel initViewModel() {
            calls.add("viewModel");
            return new ViewModelProvider(this).get(BaseViewModel.class);
        }

        @Override
        protected void initObserver() {
            calls.add("observer");
        }

        @Override
        protected void initClick() {
            calls.add("click");
        }

        @Override
        protected String initTitle() {
            return "标题";
        }

        @Override
        public void showProgressDia() {
            progress++;
        }

        @Override
        public void hideProgressDia() {
            progress--;
        }

        @Override
        protected void showToast(String tip) {
            toast = tip;
        }

        @Override
        protected void acceptEvent(BaseEvent event) {
            events.add(event.getType());
        }
    }

    @Test
    public void buildsInOrderWithTitleStateAndEvents() {
        ActivityController<SampleActivity> controller = Robolectric.buildActivity(SampleActivity.class).setup();
        SampleActivity activity = controller.get();
        assertEquals("[binding, view:noVm, viewModel, observer, click]", activity.calls.toString());
        assertEquals("标题", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // Per the assertions, state -1 calls showProgressDia and -2 calls hideProgressDia, while a
        // toast value reaches showToast.
        activity.mViewModel._stateValue.setValue(-1);
        activity.mViewModel._toastTip.setValue("保存成功");
        assertEquals(1, activity.progress);
        assertEquals("保存成功", activity.toast);
        activity.mViewModel._stateValue.setValue(-2);
        assertEquals(0, activity.progress);

        EventManager.getInstance().post(EventConstant.EVENT_TYPE_VPN_SUCCESS);
        // The main looper is idled so that any delivery queued on it runs before the count is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.events.size());

        // The second text given here is the one the empty view's tv_content is expected to show.
        activity.initSate(-1, -1, -1, "初始", "暂无数据", "第二行", "失败");
        activity.showEmptyView();
        TextView content = activity.findViewById(R.id.state_empty).findViewById(R.id.tv_content);
        assertEquals("暂无数据", content.getText().toString());
        activity.loadSuccess();
        View empty = activity.findViewById(R.id.state_empty);
        assertTrue(!empty.isShown());

        // After destroy the same post must leave the count at 1, so the activity no longer
        // receives events.
        controller.destroy();
        EventManager.getInstance().post(EventConstant.EVENT_TYPE_VPN_SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.events.size());
    }
}
