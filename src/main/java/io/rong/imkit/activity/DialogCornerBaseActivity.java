/*
 * Base activity shown as a bottom-anchored, full-screen, transparent-backed panel with a back
 * icon, a title and a content container. onCreate sets the base layout. Subclasses then call
 * setContentView as usual, and the overrides add their view into the container instead of
 * replacing the layout. Tapping the background area or the back icon finishes the activity. finish
 * always hides the keyboard.
 */
package io.rong.imkit.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvavo.module_comm.utils.CommUtils;

import io.rong.imkit.R;

/**
 * 底部弹窗基类
 */
public abstract class DialogCornerBaseActivity extends AppCompatActivity {

    private ImageView leftBack;
    private TextView centerTitle;
    private ViewFlipper contentContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls super directly because the overridden setContentView would add into
        // contentContainer, which is still null at this point.
        super.setContentView(R.layout.activity_base_dialog_corner);
        leftBack = findViewById(R.id.iv_back);
        centerTitle = findViewById(R.id.tv_title);
        View backView = findViewById(R.id.v_bg);
        // Tapping the area behind the panel closes it, much like tapping outside a dialog.
        backView.setOnClickListener(v -> finish());
        contentContainer = findViewById(R.id.layout_container);
        leftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogCornerBaseActivity.this.finish();
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        DisplayMetrics dm = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(dm);

        View v = getWindow().getDecorView();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) v.getLayoutParams();
        // The window is forced to the bottom edge, full width and full screen height, whatever
        // size the theme gives it.
        params.gravity = Gravity.BOTTOM;

        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = getResources().getDisplayMetrics().heightPixels;

        getWindowManager().updateViewLayout(v, params);
        // A transparent window background leaves only the base layout's own drawing visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.onAttachedToWindow();
    }

    @Override
    public void setContentView(View view) {
        // Weight 1 with MATCH_PARENT makes the content fill the container. Views are added, not
        // replaced, so a second call stacks another child in the flipper.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        contentContainer.addView(view, lp);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent drops the layout root's own params; the View overload then
        // applies its own params.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    /**
     * 获取中间标题TextView
     *
     * @return TextView
     */
    public TextView getCenterTitle() {
        return centerTitle;
    }

    @Override
    public void finish() {
        // The keyboard is hidden after super.finish, so it is also dismissed when the back icon or
        // the background closes the panel.
        super.finish();
        // 使用此方法必定隐藏键盘
        CommUtils.hideKeyBoard(this);
    }
}
