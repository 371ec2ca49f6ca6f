/*
 * Shows a menu screen with entries for the ruler and the protractor, each opening its own
 * activity; the back button finishes the screen. An introduce text received in the Intent is
 * passed on to MeasureReportActivity from the more button, which is hidden here. getResources is
 * overridden so every resource lookup uses the app's saved font scale instead of the system one.
 */
package com.zalvavo.pms.activity.Measure;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvavo.module_web.R;
import com.zalvavo.pms.MyOldApp;
import com.zalvavo.pms.activity.Measure.anglesquare.ProtractorActivity;
import com.zalvavo.pms.util.Constants;

/**
 * 说明原来的activity_measure
 *
 */
public class MeasureListActivity extends Activity implements OnClickListener {
	private ImageView back;
	private TextView head_title;
	/** 测量的说明 */
	private String introduce = "";
	/** 尺 */
	RelativeLayout mZhichi;
	/** 量角器 */
	RelativeLayout mLiangjiaoqi;
	/** 更多 */
	private ImageView moreImgBtn;

	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate( savedInstanceState);
		// getResources is already the overriding version here, so the saved font scale applies
		// before the layout is inflated.
		Constants.setStatusBarColor(MeasureListActivity.this,getResources().getColor(R.color.status_bar_color));
		setContentView(R.layout.activity_measure );
		// getStringExtra returns null when the extra is absent, replacing the empty default.
		introduce = getIntent().getStringExtra("introduce");
		back = (ImageView)findViewById(R.id.head_back);
		head_title = (TextView) findViewById(R.id.head_title);
		moreImgBtn = (ImageView) findViewById(R.id.right_img);
		// With the button GONE, its click listener below can only run if something makes it
		// visible again.
		moreImgBtn.setVisibility(View.GONE);
		head_title.setText("直尺·量角器");
		mZhichi = (RelativeLayout)findViewById(R.id.rely_ruler);
		mLiangjiaoqi = (RelativeLayout) findViewById(R.id.rely_liangjiaoqi);
		mZhichi.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MeasureListActivity.this, RulerActivity.class);
                startActivity(intent);
			}
		});
		mLiangjiaoqi.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MeasureListActivity.this, ProtractorActivity.class);
				startActivity(intent);
			}
		});
		moreImgBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(MeasureListActivity.this, MeasureReportActivity.class);
				// Passes on the text received by this activity, which may be null.
				i.putExtra("introduce", introduce);
				startActivity(i);
			}
		});
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MeasureListActivity.this.finish();
			}
		});
	}
	@Override
	public void onClick(View arg0) {

	}

	/**
	 * Every call writes the fontScale saved in MMKV into the shared Configuration and applies it,
	 * so text sizes follow the in-app setting, and any font-scale change is picked up on the next
	 * lookup.
	 */
	@Override
	public Resources getResources() {
		Resources res = super.getResources();    //使用应用内保存的字体缩放值
		Configuration config=res.getConfiguration();
		config.fontScale = MyOldApp.getFontScale();
		res.updateConfiguration(config, res.getDisplayMetrics() );
		return res;
	}
}
