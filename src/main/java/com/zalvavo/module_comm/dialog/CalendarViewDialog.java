/*
 * Bottom-anchored date-range picker that reads a start and an end date from its arguments, lets
 * the user switch between editing either one, and hands both back through
 * OnDateCompleteClickListener when the complete button is tapped. timeSelectIndex records which
 * end is being edited. Each switch rebuilds the CalendarView with new disabled bounds, so the
 * start cannot pass the end and the end cannot pass today or fall before the start. Returned dates
 * are unpadded year-month-day strings joined by '-', or 不限 when the start is unlimited.
 */
package com.zalvavo.module_comm.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalvavo.module_comm.R;
import com.zalvavo.module_comm.widget.calendar.CalendarUtil;
import com.zalvavo.module_comm.widget.calendar.CalendarView;
import com.zalvavo.module_comm.widget.calendar.DateBean;
import com.zalvavo.module_comm.widget.calendar.OnSingleChooseListener;
import com.zalvavo.module_comm.widget.calendar.WeekView;
import com.zalvavo.module_lib.utils.DensityUtil;
import com.zalvavo.module_lib.utils.LogUtil;
import com.zalvavo.module_lib.utils.ScreenUtils;

/**
 * 日历弹窗
 */
public class CalendarViewDialog extends DialogFragment {

    /**
     * Raw argument strings, expected as year-month-day joined by '-' or as 不限; they stay null when
     * no arguments are set.
     */
    private String start_time_intent, end_time_intent;

    private OnDateCompleteClickListener onDateCompleteClickListener;

    /**
     * Must be set before the user taps complete; if it is left null, complete only dismisses the
     * dialog.
     */
    public void setOnDateCompleteClickListener(OnDateCompleteClickListener onDateCompleteClickListener) {
        this.onDateCompleteClickListener = onDateCompleteClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the arguments in onCreate so they are available before onCreateView builds the
        // views from them.
        if (getArguments() != null) {
            start_time_intent = getArguments().getString("start_time");
            end_time_intent = getArguments().getString("end_time");
        }
    }

    //控件
    private TextView tv_start_time, tv_end_time;
    private CheckBox cb_unlimited;
    private CalendarView calendarView;
    private TextView tv_date_selected;
    private FrameLayout fl_calendar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.comm_dialog_calendarview,container,false);

        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_complete = view.findViewById(R.id.tv_complete);
        LinearLayout ll_date = view.findViewById(R.id.ll_date);
        LinearLayout ll_start_date = view.findViewById(R.id.ll_start_date);
        LinearLayout ll_end_date = view.findViewById(R.id.ll_end_date);
        TextView tv_start = view.findViewById(R.id.tv_start);
        tv_start_time = view.findViewById(R.id.tv_start_time);
        TextView tv_end = view.findViewById(R.id.tv_end);
        tv_end_time = view.findViewById(R.id.tv_end_time);
        tv_date_selected = view.findViewById(R.id.tv_date_selected);
        ImageView iv_left = view.findViewById(R.id.iv_left);
        ImageView iv_right = view.findViewById(R.id.iv_right);
        //不限 CheckBox
        cb_unlimited = view.findViewById(R.id.cb_unlimited);
        //星期
        WeekView weekView = view.findViewById(R.id.weekView);
        //日期
        fl_calendar = view.findViewById(R.id.fl_calendar);

        //获取当前日期
        cDate = CalendarUtil.getCurrentDate();
        // The current date is the first highlighted day, and by default also the latest day that
        // can be picked.
        singleDate = cDate[0] + "." + cDate[1] + "." + cDate[2];
        disableEndDate = cDate[0] + "." + cDate[1] + "." + cDate[2];

        //显示时间
        if (!TextUtils.isEmpty(start_time_intent)) {
            // startTimeReturn is set before the view is built, so tapping complete straight away
            // returns the incoming value unchanged.
            startTimeReturn = start_time_intent;
            // The check box is set before its listener is attached further down, so this
            // setChecked does not trigger it.
            if (TextUtils.equals(startTimeReturn, "不限")) {
                tv_start_time.setText(start_time_intent);
                cb_unlimited.setChecked(true);
            } else {
                // A non-unlimited start needs at least three '-' separated parts, or indexing [2]
                // throws.
                String[] start_time_intents = start_time_intent.split("-");
                tv_start_time.setText(start_time_intents[0] + "-" + start_time_intents[1] + "-" + start_time_intents[2]);
                cb_unlimited.setChecked(false);
            }
        } else {
            tv_start_time.setText("不限");
            cb_unlimited.setChecked(true);
            startTimeReturn = "不限";
        }

        if (!TextUtils.isEmpty(end_time_intent)) {
            endTimeReturn = end_time_intent;
            // timeSelectIndex is still 0 while the view is first built, so the incoming end date
            // always becomes the upper bound for picking the start.
            if (timeSelectIndex == 0) {
                disableEndDate = end_time_intent.replace("-", ".");
            }
            String[] end_time_intents = end_time_intent.split("-");
            tv_end_time.setText(end_time_intents[0] + "-" + end_time_intents[1] + "-" + end_time_intents[2]);
        } else {
            // Without an incoming end date, the returned end defaults to today in '-' form, while
            // the label shows it in 年月日 form.
            endTimeReturn = String.format(cDate[0] + "-" + cDate[1] + "-" + cDate[2]);
            tv_end_time.setText(String.format("%d年%d月%d日", cDate[0], cDate[1], cDate[2]));
        }

        //设置星期
        weekView.setSelectWeek(CalendarUtil.getDayofWeekFromDate(cDate));

        // Must run after cDate, the disabled bounds and fl_calendar are set, because it reads all
        // of them.
        initCalendaView();
        iv_close.setOnClickListener(v -> CalendarViewDialog.this.dismiss());
        // Hands back whatever the two return fields hold at this moment, then closes the dialog
        // whether or not a listener is set.
        tv_complete.setOnClickListener(v -> {
            if (CalendarViewDialog.this.onDateCompleteClickListener != null) {
                CalendarViewDialog.this.onDateCompleteClickListener.completeClick(CalendarViewDialog.this.startTimeReturn, CalendarViewDialog.this.endTimeReturn);
            }
            CalendarViewDialog.this.dismiss();
        });
        iv_left.setOnClickListener(v -> calendarView.lastMonth());

        iv_right.setOnClickListener(v -> calendarView.nextMonth());

        ll_start_date.setOnClickListener(v -> {
            // Only acts when switching from end mode, so tapping the start row again does not
            // rebuild the calendar.
            if (timeSelectIndex == 1) {
                timeSelectIndex = 0;
                tv_start.setTextColor(Color.parseColor("#ffffff"));
                tv_start_time.setTextColor(Color.parseColor("#ffffff"));
                tv_end.setTextColor(Color.parseColor("#8F8F8F"));
                tv_end_time.setTextColor(Color.parseColor("#141414"));
                cb_unlimited.setVisibility(View.VISIBLE);
                // In start mode the range runs from the fixed earliest bound up to the chosen end,
                // so the start cannot be later than the end.
                disableStartDate = "2020.1.1";
                disableEndDate = endTimeReturn.replace("-", ".");
                initCalendaView();
            }
        });

        ll_end_date.setOnClickListener(v -> {
            if (timeSelectIndex == 0) {
                timeSelectIndex = 1;
                tv_start.setTextColor(Color.parseColor("#8F8F8F"));
                tv_start_time.setTextColor(Color.parseColor("#141414"));
                tv_end.setTextColor(Color.parseColor("#ffffff"));
                tv_end_time.setTextColor(Color.parseColor("#ffffff"));
                cb_unlimited.setVisibility(View.GONE);
                // In end mode the range runs from the chosen start, or from the earliest bound
                // when the start is unlimited, up to today.
                disableEndDate = cDate[0] + "." + cDate[1] + "." + cDate[2];
                disableStartDate = TextUtils.equals(startTimeReturn, "不限") ? "2020.1.1" : startTimeReturn.replace("-", ".");
                initCalendaView();
            }
        });
        //设置不限
        cb_unlimited.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Only checking has an effect; unchecking leaves the start as it was until a day is
            // picked, and picking a start day unchecks the box itself.
            if (isChecked) {
                tv_start_time.setText("不限");
                startTimeReturn = "不限";
                disableStartDate = "2020.1.1";
            }
        });
        return view;
    }

    /**
     * Today's year, month and day at indexes 0, 1 and 2, filled in onCreateView before anything
     * reads them.
     */
    private int[] cDate;
    /**
     * Disabled bounds and singleDate use year.month.day with dots, the form CalendarView is given;
     * singleDate is the last picked day, so a rebuilt calendar opens on it.
     */
    private String singleDate = "", disableStartDate = "2020.1.1", disableEndDate = "2070.12.31", singleDateStart, singleDateEnd;
    private int timeSelectIndex = 0;// 0: 开始时间 1：结束时间
    private String startTimeReturn;
    private String endTimeReturn;

    /**
     * Discards the old calendar and builds a new one, because the disabled bounds are only applied
     * through init() on a fresh view.
     */
    private void initCalendaView() {
        calendarView = null;
        fl_calendar.removeAllViews();
        calendarView = new CalendarView(requireActivity());
        LogUtil.E("123", "cDate = " + cDate);
        tv_date_selected.setText(String.format("%d年%d月", cDate[0], cDate[1]));
        // The browsable range is fixed; only the disabled bounds and the selected day change
        // between rebuilds.
        calendarView.setStartEndDate("2020.1", "2070.12")
                .setDisableStartEndDate(disableStartDate, disableEndDate)
                .setInitDate(singleDate)
                .setSingleDate(singleDate)
                .setCurrentDate(cDate[0] + "." + cDate[1] + "." + cDate[2])
                .init();
        // Keeps the header label in step with the month being shown as the user pages through
        // months.
        calendarView.setOnPagerChangeListener(yearMonth -> tv_date_selected.setText(String.format("%d年%d月", yearMonth[0], yearMonth[1])));

        calendarView.setOnSingleChooseListener(new OnSingleChooseListener() {
            @Override
            public void onSingleChoose(View view, DateBean date) {
                // Stored in every mode, so switching modes rebuilds the calendar on the last
                // picked day.
                singleDate = date.getSolar()[0] + "." + date.getSolar()[1] + "." + date.getSolar()[2];
                if (timeSelectIndex == 0) {
                    cb_unlimited.setChecked(false);
                    tv_start_time.setText(String.format("%d年%d月%d日", date.getSolar()[0], date.getSolar()[1], date.getSolar()[2]));
                    startTimeReturn = date.getSolar()[0] + "-" + date.getSolar()[1] + "-" + date.getSolar()[2];
                    // Picking a start day also raises the lower bound, but switching to end mode
                    // sets that bound again from startTimeReturn.
                    disableStartDate = date.getSolar()[0] + "." + date.getSolar()[1] + "." + date.getSolar()[2];
                } else if (timeSelectIndex == 1) {
                    tv_end_time.setText(String.format("%d年%d月%d日", date.getSolar()[0], date.getSolar()[1], date.getSolar()[2]));
                    endTimeReturn = date.getSolar()[0] + "-" + date.getSolar()[1] + "-" + date.getSolar()[2];
                    disableEndDate = date.getSolar()[0] + "." + date.getSolar()[1] + "." + date.getSolar()[2];
                }
            }
        });

        // Only added to the layout after its listeners are set, filling the whole frame.
        fl_calendar.addView(calendarView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    /**
     * Horizontal inset in dp on each side of the dialog window; at 0 the window spans the full
     * screen width.
     */
    private final float margin = 0;

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied in onStart because the dialog window only exists once the
        // dialog has been created.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.5f;
            params.gravity = Gravity.BOTTOM;
            // Width is the screen width minus twice the margin converted to pixels; with margin 0
            // this is the full width.
            params.width = ScreenUtils.getScreenWidth(requireActivity()) - 2 * DensityUtil.dip2px(margin);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setWindowAnimations(R.style.BottomToTopWindowAnimation);
            window.setAttributes(params);
            // A transparent background lets the layout's own background show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(true);
    }

    private void dealDateIntent() {
        singleDateStart = dealDate(start_time_intent);
        singleDateEnd = dealDate(end_time_intent);
    }

    /**
     * Parses a Y年M月D日 string into Y.M.D by splitting on each marker in turn; it returns null if
     * the input is null or any of the three parts is missing.
     */
    private String dealDate(String time) {
        String year = null;
        String month = null;
        String day = null;
        if (time != null && time.contains("年")) {
            year = time.split("年")[0];
            String afterYear = time.split("年")[1];
            if (afterYear.contains("月")) {
                month = afterYear.split("月")[0];
                String afterMonth = afterYear.split("月")[1];
                if (afterMonth.contains("日")) {
                    day = afterMonth.split("日")[0];
                }
            }
        }
        // All three parts must be found; a partial match such as Y年M月 gives null rather than a
        // partial date.
        return year != null && month != null && day != null ? year + "." + month + "." + day : null;
    }

    /**
     * Receives the start date (or 不限) and the end date as '-' joined strings, called once just
     * before the dialog is dismissed.
     */
    public interface OnDateCompleteClickListener {
        void completeClick(String startDate, String endDate);
    }
}
