package com.zalvavo.module_comm.widget.calendar;

import android.view.View;

/**
 * 日历单选日期回调
 */
public interface OnSingleChooseListener {
    void onSingleChoose(View view, DateBean date);
}
