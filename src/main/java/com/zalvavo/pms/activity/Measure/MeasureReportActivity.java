/*
 * Shows a title and the introduce text passed in the launching Intent, under a header whose back
 * button finishes the activity. Like MeasureListActivity, it overrides getResources so layouts and
 * colours use the font scale saved in the app.
 */
package com.zalvavo.pms.activity.Measure;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvavo.module_web.R;
import com.zalvavo.pms.MyOldApp;
import com.zalvavo.pms.util.Constants;

/**
 * 说明 shuoming activity
 *
 */
public class MeasureReportActivity extends Activity {
	/** 返回键 */
	private ImageView back;
	/** 标题 */
    private TextView head_title;
    /** 说明 */
	private TextView mTvIntroduce;
	/** 说明 */
	private String introduce = "";

	@Override
	protected void onCreate( Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Constants.setStatusBarColor(MeasureReportActivity.this,getResources().getColor(R.color.status_bar_color));
		setContentView(R.layout.activity_shuoming );

        // null when the extra is absent; TextView shows a null text as empty.
        introduce = getIntent().getStringExtra("introduce");

		back = (ImageView)findViewById(R.id.head_back);
		head_title = (TextView)findViewById(R.id.head_title);
		head_title.setText("说明");
        mTvIntroduce = (TextView)findViewById(R.id.tv_introduce);
        mTvIntroduce.setText(introduce);
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MeasureReportActivity.this.finish();
			}
		});
	}

	/**
	 * Reapplies the saved font scale on every resource lookup, including the colour read before
	 * setContentView.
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
