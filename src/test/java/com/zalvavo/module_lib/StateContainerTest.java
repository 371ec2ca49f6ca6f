/*
 * Checks two parts of module_lib. StateContainer shows one of an empty, error or loading view, and
 * calls its reload listener from the empty view's body or from the error view's reload button.
 * SpManager must still return stored values after MMKV is initialised a second time, and must
 * return defaults for missing keys.
 */
package com.zalvavo.module_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.tencent.mmkv.MMKV;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.widget.StateContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StateContainerTest {

    @Test
    public void switchesStatesAndReloads() {
        Context context = RuntimeEnvironment.getApplication();
        StateContainer container = new StateContainer(context);
        // A one-element array lets the lambda count reloads, since a captured local int cannot be
        // changed inside it.
        int[] reloads = {0};
        container.setOnReloadListener(() -> reloads[0]++);

        // The third argument fills the empty view's second text line, tv_second_content.
        container.showEmptyView(-1, "暂无数据", "稍后再试");
        View empty = container.findViewById(R.id.state_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("稍后再试", ((TextView) empty.findViewById(R.id.tv_second_content)).getText().toString());
        // On the empty view the whole body, ll_parent, triggers a reload.
        empty.findViewById(R.id.ll_parent).performClick();
        assertEquals(1, reloads[0]);

        // The last argument controls the reload button: false hides it, and true shows it. Showing
        // the error view also hides the empty view.
        container.showErrorView(-1, "加载失败", false);
        View error = container.findViewById(R.id.state_error);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, error.findViewById(R.id.reload).getVisibility());

        container.showErrorView(-1, "加载失败", true);
        error.findViewById(R.id.reload).performClick();
        assertEquals(2, reloads[0]);

        container.showLoadView();
        assertEquals(View.VISIBLE, container.findViewById(R.id.state_loading).getVisibility());
        // Showing the loading view hides the error view.
        assertFalse(error.getVisibility() == View.VISIBLE);
    }

    @Test
    public void settingsSurviveAStoreReopen() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        SpManager.getInstance().putStringValue("key_token", "t1");
        SpManager.getInstance().putBooleanValue("key_first_open", false);
        // Initialising a second time is treated as reopening the store; the values written before
        // must still be read back.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        assertEquals("t1", SpManager.getInstance().getStringValue("key_token"));
        assertFalse(SpManager.getInstance().getBooleanValue("key_first_open", true));
        // For a missing key, the string getter without a default returns an empty string, and the
        // boolean getter returns the default given.
        assertEquals("", SpManager.getInstance().getStringValue("missing"));
        assertTrue(SpManager.getInstance().getBooleanValue("missing", true));
    }
}
