package com.zalvavo.module_comm.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zalvavo.module_comm.databinding.ItemMonthLayoutBinding;

/**
 * 月历：显示一个月（星期日开头），lastMonth/nextMonth 在 setStartEndDate 的范围内翻月，
 * 可点击 setDisableStartEndDate 之间的日期单选。设置完成后调用 init()。
 */
public class CalendarView extends LinearLayout {

    private int[] mStartMonth = {1900, 1, 1};
    private int[] mEndMonth = {2100, 12, 1};
    private int[] mDisableStart;
    private int[] mDisableEnd;
    private int[] mInitDate;
    private int[] mSingleDate;
    private int[] mCurrentDate;
    /** 当前显示的年月 */
    private int mYear;
    private int mMonth;
    private OnPagerChangeListener mPagerChangeListener;
    private OnSingleChooseListener mSingleChooseListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** 可显示的月份范围，如 "2020.1"、"2070.12" */
    public CalendarView setStartEndDate(String startDate, String endDate) {
        mStartMonth = CalendarUtil.strToArray(startDate);
        mEndMonth = CalendarUtil.strToArray(endDate);
        return this;
    }

    /** 可点击的日期范围，如 "2020.1.1"，为空不限制 */
    public CalendarView setDisableStartEndDate(String startDate, String endDate) {
        mDisableStart = CalendarUtil.strToArray(startDate);
        mDisableEnd = CalendarUtil.strToArray(endDate);
        return this;
    }

    /** 初始显示的月份 */
    public CalendarView setInitDate(String date) {
        mInitDate = CalendarUtil.strToArray(date);
        return this;
    }

    /** 初始选中的日期 */
    public CalendarView setSingleDate(String date) {
        mSingleDate = CalendarUtil.strToArray(date);
        return this;
    }

    /** 今天 */
    public CalendarView setCurrentDate(String date) {
        mCurrentDate = CalendarUtil.strToArray(date);
        return this;
    }

    public void init() {
        int[] show = mInitDate != null ? mInitDate : CalendarUtil.getCurrentDate();
        mYear = show[0];
        mMonth = show[1];
        showMonth();
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        mPagerChangeListener = listener;
    }

    public void setOnSingleChooseListener(OnSingleChooseListener listener) {
        mSingleChooseListener = listener;
    }

    public void lastMonth() {
        int year = mMonth == 1 ? mYear - 1 : mYear;
        int month = mMonth == 1 ? 12 : mMonth - 1;
        if (year * 12 + month >= mStartMonth[0] * 12 + mStartMonth[1]) {
            mYear = year;
            mMonth = month;
            onMonthChanged();
        }
    }

    public void nextMonth() {
        int year = mMonth == 12 ? mYear + 1 : mYear;
        int month = mMonth == 12 ? 1 : mMonth + 1;
        if (year * 12 + month <= mEndMonth[0] * 12 + mEndMonth[1]) {
            mYear = year;
            mMonth = month;
            onMonthChanged();
        }
    }

    private void onMonthChanged() {
        showMonth();
        if (mPagerChangeListener != null) {
            mPagerChangeListener.onPagerChanged(new int[]{mYear, mMonth, 1});
        }
    }

    private boolean isSelectable(int[] date) {
        return (mDisableStart == null || CalendarUtil.compare(date, mDisableStart) >= 0)
                && (mDisableEnd == null || CalendarUtil.compare(date, mDisableEnd) <= 0);
    }

    private void showMonth() {
        removeAllViews();
        int firstWeek = CalendarUtil.getDayofWeekFromDate(new int[]{mYear, mMonth, 1});
        int days = CalendarUtil.getMonthDays(mYear, mMonth);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        LinearLayout row = null;
        int cells = ((firstWeek + days + 6) / 7) * 7;
        for (int i = 0; i < cells; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            ItemMonthLayoutBinding item = ItemMonthLayoutBinding.inflate(inflater, row, false);
            row.addView(item.getRoot(), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            item.lunarDay.setVisibility(View.GONE);
            int day = i - firstWeek + 1;
            if (day < 1 || day > days) {
                item.getRoot().setVisibility(View.INVISIBLE);
                continue;
            }
            final int[] date = {mYear, mMonth, day};
            item.solarDay.setText(String.valueOf(day));
            boolean selected = mSingleDate != null && CalendarUtil.compare(date, mSingleDate) == 0;
            boolean today = mCurrentDate != null && CalendarUtil.compare(date, mCurrentDate) == 0;
            if (!isSelectable(date)) {
                item.solarDay.setTextColor(Color.parseColor("#C0C0C0"));
                continue;
            }
            item.solarDay.setTextColor(selected ? Color.WHITE : Color.parseColor(today ? "#2A65F1" : "#333333"));
            item.getRoot().setBackgroundColor(selected ? Color.parseColor("#2A65F1") : Color.TRANSPARENT);
            item.getRoot().setOnClickListener(v -> {
                mSingleDate = date;
                showMonth();
                if (mSingleChooseListener != null) {
                    mSingleChooseListener.onSingleChoose(v, new DateBean(date));
                }
            });
        }
    }

    /**
     * 翻月回调，date 为 {年, 月, 1}
     */
    public interface OnPagerChangeListener {
        void onPagerChanged(int[] date);
    }
}
