/*
 * Connects the two ruler views in the layout to this activity, which turns each reading they
 * report into label text. Both labels are filled with a zero reading at start, before any drag.
 */
package com.zalvavo.pms.activity.Measure;

import android.app.Activity;
import android.os.Bundle;

import com.zalvavo.module_web.databinding.ActivityRulerBinding;

import java.util.Locale;

/**
 * 屏幕直尺：上半是厘米尺(RulerViews)，下半是从右量起的毫米尺(InchRulerView)，拖动指示线显示长度
 */
public class RulerActivity extends Activity implements InchRulerView.Listener {
    private ActivityRulerBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityRulerBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.rulerView.setListener(this);
        mBinding.rulerViewInch.mListener = this;
        changeCmLenth(0);
        changeLenth(0);
    }

    /** 下方尺的读数，毫米，同时折算成英寸 */
    @Override
    public void changeLenth(int kedu) {
        // The millimetre reading is divided by 25.4 for inches, so 100 gives "100 毫米 / 3.94 英寸".
        mBinding.showInch.setText(String.format(Locale.CHINA, "%d 毫米 / %.2f 英寸", kedu, kedu / 25.4f));
    }

    /** 上方尺的读数，毫米，显示为厘米 */
    @Override
    public void changeCmLenth(int kedu) {
        // The millimetre reading is divided by 10, so 125 gives "12.5 厘米".
        mBinding.showCm.setText(String.format(Locale.CHINA, "%.1f 厘米", kedu / 10f));
    }
}
