/*
 * Exercises the measuring tools and the device-watching screens under Robolectric with no backend:
 * the measure list launches the ruler, protractor and notes screens, and the device screen
 * receives a Gson-parsed response passed as a Parcelable extra. ARouter keeps its initialised
 * flags in static fields, so setUp clears them by reflection and initialises ARouter again before
 * every test. start checks that each recorded Intent targets the expected class before building
 * that activity, so a wrong route fails at the launch. drag sends a single down, move, up gesture
 * at a fixed height.
 */
package com.zalvavo.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.map.MapView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_web.R;
import com.zalvavo.pms.activity.Measure.MeasureReportActivity;
import com.zalvavo.pms.activity.Measure.RulerActivity;
import com.zalvavo.pms.activity.Measure.RulerViews;
import com.zalvavo.pms.activity.Measure.anglesquare.ProtractorActivity;
import com.zalvavo.pms.activity.singlepawn.DeviceDetailActivity;
import com.zalvavo.pms.activity.singlepawn.SinglePawnActivity;
import com.zalvavo.pms.activity.singlepawn.bean.SinglePawnResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The older site tools: ruler and protractor and watching site devices. */
@RunWith(RobolectricTestRunner.class)
public class PmsToolsTest {

    @Before
    public void setUp() throws Exception {
        // ARouter and its internal _ARouter each hold a static hasInit flag. Resetting both lets
        // init run again for each test; otherwise the next test would find the flags still set
        // from the one before.
        for (String c : new String[]{ARouter.class.getName(), "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field hasInit = Class.forName(c).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        ARouterHelper.init(RuntimeEnvironment.getApplication(), false);
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Fails at once if the recorded Intent points at a different activity, then builds and
        // sets up the expected one from it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void drag(View view, float from, float to) {
        // All three events share down time t and are 10 ms apart, with y fixed at 10. The single
        // move jumps straight from `from` to `to`.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, to, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, to, 10, 0));
    }

    @Test
    public void measureListOpensTheRulerTheProtractorAndTheNotes() {
        // The value of the "introduce" extra passed here is what the notes screen displays later.
        ARouterHelper.startActivity("/module_web/MeasureListActivity", "introduce", "量测说明");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity list = start(com.zalvavo.pms.activity.Measure.MeasureListActivity.class, intent);
        assertEquals("直尺·量角器", ((TextView) list.findViewById(R.id.head_title)).getText().toString());

        list.findViewById(R.id.rely_ruler).performClick();
        RulerActivity ruler = start(RulerActivity.class, shadowOf(list).getNextStartedActivity());
        TextView cm = ruler.findViewById(R.id.show_cm);
        assertEquals("0.0 厘米", cm.getText().toString());
        RulerViews rulerView = ruler.findViewById(R.id.ruler_view);
        // mm is the pixel size of one millimetre at the test display density, and zero is 10 dp,
        // which the test uses as the ruler's zero mark. Dragging 35 mm from there must read 3.5
        // cm, since 35 mm / 10 = 3.5.
        float mm = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, ruler.getResources().getDisplayMetrics());
        float zero = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, ruler.getResources().getDisplayMetrics());
        drag(rulerView, zero, zero + 35 * mm);
        assertEquals("3.5 厘米", cm.getText().toString());
        // A drag that starts 200 px past the zero mark leaves the reading at 3.5 cm.
        drag(rulerView, zero + 200, zero + 300);
        assertEquals("3.5 厘米", cm.getText().toString());

        list.findViewById(R.id.rely_liangjiaoqi).performClick();
        ProtractorActivity protractor = start(ProtractorActivity.class, shadowOf(list).getNextStartedActivity());
        assertTrue(protractor.findViewById(R.id.angleview).isShown());

        list.findViewById(R.id.right_img).performClick();
        // right_img on the list opens the notes screen, which shows the "introduce" value given
        // when the list was routed.
        MeasureReportActivity notes = start(MeasureReportActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("量测说明", ((TextView) notes.findViewById(R.id.tv_introduce)).getText().toString());
    }

    @Test
    public void devicesAreListedByStateShownOnTheMapAndPlayed() {
        // Three devices: D-101 is online with coordinates, D-102 is online without coordinates,
        // and D-203 is offline with status "2" and coordinates.
        SinglePawnResponse response = new Gson().fromJson("{\"jsession\":\"js-1\",\"content\":["
                + "{\"devIdno\":\"D-101\",\"projectName\":\"滨河花园\",\"onlineApp\":\"1\",\"deviceStatus\":\"0\",\"pos\":\"3号楼\",\"lat\":\"36.65\",\"lng\":\"117.12\"},"
                + "{\"devIdno\":\"D-102\",\"projectName\":\"滨河花园\",\"onlineApp\":\"1\",\"deviceStatus\":\"1\",\"pos\":\"塔吊\"},"
                + "{\"devIdno\":\"D-203\",\"projectName\":\"高新区\",\"onlineApp\":\"0\",\"deviceStatus\":\"2\",\"pos\":\"南门\",\"lat\":\"36.66\",\"lng\":\"117.13\"}]}",
                SinglePawnResponse.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SinglePawnActivity.class)
                .putExtra("single_pawn_info", (Parcelable) response);
        SinglePawnActivity activity = Robolectric.buildActivity(SinglePawnActivity.class, intent).setup().get();
        // Running the pending main-looper work lets the map and lists finish building before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();

        MapView map = activity.findViewById(R.id.map_view);
        // Two map children are expected, the same number as the devices that carry lat and lng.
        assertEquals(2, map.getChildCount());
        // Child 1's second child is D-203's label, holding its id and position on two lines.
        // Tapping it fills the online and status fields beside the map with offline and the text
        // for status 2.
        View label = ((ViewGroup) map.getChildAt(1)).getChildAt(1);
        assertEquals("D-203\n南门", ((TextView) label).getText().toString());
        label.performClick();
        assertEquals("离线", ((TextView) ((View) map.getParent()).findViewById(R.id.online)).getText().toString());
        assertEquals("报废", ((TextView) ((View) map.getParent()).findViewById(R.id.status)).getText().toString());

        ((TabLayout) activity.findViewById(R.id.tab_layout_view)).getTabAt(1).select();
        // Selecting the second top tab shows the list. The state tabs count online 2 and offline
        // 1, and setting the search text alone narrows the All count to the two devices in the 滨河
        // project.
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout states = activity.findViewById(R.id.tab_layout);
        assertEquals("在线(2)", states.getTabAt(1).getText().toString());
        assertEquals("离线(1)", states.getTabAt(2).getText().toString());
        ((EditText) activity.findViewById(R.id.search_top)).setText("滨河");
        assertEquals("所有(2)", states.getTabAt(0).getText().toString());

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Measuring and laying the list out at 480 by 800 gives it a size, so holders for
        // positions 0 and 1 get bound.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The second row only toasts that the device is not initialised, while the first row opens
        // DeviceDetailActivity for D-101.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("当前设备未初始化。", ShadowToast.getTextOfLatestToast());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        DeviceDetailActivity detail = start(DeviceDetailActivity.class, shadowOf(activity).getNextStartedActivity());
        assertEquals("D-101", ((TextView) detail.findViewById(R.id.head_title)).getText().toString());
        TextView video = detail.findViewById(R.id.video_view);
        assertEquals("D-101 CH1\n等待视频流…", video.getText().toString());
        // Play clears the waiting text from the video view, and all_screen makes the full-screen
        // container visible.
        detail.findViewById(R.id.play).performClick();
        assertEquals("", video.getText().toString());
        detail.findViewById(R.id.all_screen).performClick();
        assertTrue(detail.findViewById(R.id.all_screen_view).isShown());
    }

    @Test
    public void searchKeyKeepsTheDevicesThatContainTheTypedText() {
        SinglePawnResponse response = new Gson().fromJson("{\"jsession\":\"js-1\",\"content\":["
                + "{\"devIdno\":\"D-101\",\"projectName\":\"滨河花园\",\"onlineApp\":\"1\",\"deviceStatus\":\"0\",\"pos\":\"3号楼\"},"
                + "{\"devIdno\":\"D-203\",\"projectName\":\"高新区\",\"onlineApp\":\"0\",\"deviceStatus\":\"2\",\"pos\":\"南门\"}]}",
                SinglePawnResponse.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SinglePawnActivity.class)
                .putExtra("single_pawn_info", (Parcelable) response);
        SinglePawnActivity activity = Robolectric.buildActivity(SinglePawnActivity.class, intent).setup().get();
        ((TabLayout) activity.findViewById(R.id.tab_layout_view)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        EditText search = activity.findViewById(R.id.search_top);
        search.setText("滨河");
        // Here the search text is followed by an Enter press and release. Of the two devices, only
        // D-101 contains the typed text, so All shows 1.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("所有(1)", ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(0).getText().toString());
    }
}
