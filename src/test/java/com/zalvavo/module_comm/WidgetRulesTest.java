/*
 * Checks widget rules without a backend. SmartRefreshLayout must call refresh and load-more once
 * per pull until finished. CalendarView must let only a day inside its date range be chosen. A
 * CommDialog's positive button must call back and dismiss, and SearchView must report a query set
 * in code. drag simulates touches with a down, move and up sequence, then drains the main looper;
 * findText walks the view tree to a shown TextView with the given text. Every callback appends to
 * mCalls, so a single ordered list is compared at the end.
 */
package com.zalvavo.module_comm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalvavo.module_comm.dialog.CommDialog;
import com.zalvavo.module_comm.widget.SearchView;
import com.zalvavo.module_comm.widget.calendar.CalendarView;
import com.zalvavo.module_comm.widget.refresh.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The rules the screens rest on: pull to refresh and load more, the calendar, dialogs, search. */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    private final List<String> mCalls = new ArrayList<>();

    private static void drag(View view, float dy) {
        // All three events share one timestamp and x of 100; y starts at 400 and moves by dy, so a
        // positive dy pulls down and a negative dy pushes up.
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, 100, action == MotionEvent.ACTION_DOWN ? 400 : 400 + dy, 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
        // Idling the main looper runs posted work, such as the listeners, before the next drag or
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pullCallsRefreshAndLoadMoreOnceUntilFinished() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        SmartRefreshLayout layout = new SmartRefreshLayout(activity);
        layout.addView(new View(activity));
        layout.setOnRefreshListener(l -> mCalls.add("refresh"));
        layout.setOnLoadMoreListener(l -> mCalls.add("more"));
        activity.setContentView(layout);

        // Trace: the first pull refreshes; the second comes before finishRefresh and adds nothing;
        // the third, after the finish, refreshes again; after the next finish, a push up loads
        // more; after finishLoadMoreWithNoMoreData, the last push adds nothing, giving refresh,
        // refresh, more.
        drag(layout, 600);
        drag(layout, 600);
        layout.finishRefresh();
        drag(layout, 600);
        layout.finishRefresh();
        drag(layout, -600);
        layout.finishLoadMoreWithNoMoreData();
        drag(layout, -600);

        assertEquals(List.of("refresh", "refresh", "more"), mCalls);
    }

    private static TextView findText(View view, String text) {
        // Hidden TextViews are skipped, so only a day label that is actually shown can match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void calendarChoosesOneSelectableDay() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // The range runs from 2024.2.1 to 2024.2.20 and the month shown is February 2024; as the
        // assertions show, only days inside this range are reported when clicked.
        CalendarView calendar = new CalendarView(activity)
                .setDisableStartEndDate("2024.2.1", "2024.2.20")
                .setInitDate("2024.2");
        List<int[]> chosen = new ArrayList<>();
        calendar.setOnSingleChooseListener((v, date) -> chosen.add(date.getSolar()));
        calendar.init();
        activity.setContentView(calendar);

        ((View) findText(calendar, "10").getParent()).performClick();
        ((View) findText(calendar, "25").getParent()).performClick();

        // The clicks go to the parent of each day's text; only the 10th, inside the range, is
        // reported, as year, month and day, while the 25th is ignored.
        assertEquals(1, chosen.size());
        assertArrayEquals(new int[]{2024, 2, 10}, chosen.get(0));
    }

    @Test
    public void dialogButtonsAndSearchCallBack() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        CommDialog dialog = new CommDialog.Builder()
                .setContentMessage("确定退出？")
                .setDialogButtonClickListener(new CommDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(View v, android.os.Bundle bundle) {
                        mCalls.add("ok");
                    }

                    @Override
                    public void onNegativeClick(View v, android.os.Bundle bundle) {
                        mCalls.add("cancel");
                    }
                }).build();
        dialog.show(activity.getSupportFragmentManager(), "dialog");
        // show() commits the dialog fragment asynchronously; idling makes its view exist before
        // the click.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getView().findViewById(R.id.dialog_btn_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive click dismisses the dialog, so once the looper has run it is no longer
        // added.
        assertFalse(dialog.isAdded());

        SearchView search = new SearchView(activity);
        search.setOnQueryTextListener(text -> mCalls.add("query " + text));
        // Setting the search text alone reaches the query listener, as the final list shows.
        search.setSearch("张伟");

        assertEquals(List.of("ok", "query 张伟"), mCalls);
    }
}
