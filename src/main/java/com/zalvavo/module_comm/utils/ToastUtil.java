/*
 * Shows a short toast near the bottom of the screen from one lazily created instance, inflating a
 * layout whose text view is sized from the message length and can take a drawable on one side. The
 * convenience methods all delegate to showToast and pass -1 to mean "use the default" for the type
 * and the layout. The shared customToast field lets each new call cancel the toast still showing
 * before it builds its own.
 */
package com.zalvavo.module_comm.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.R;
import com.zalvavo.module_lib.utils.DensityUtil;

/**
 * 自定义Toast
 */
public class ToastUtil {
    private Toast customToast;
    /**
     * The nested holder defers creating the instance until getInstance first reads it, and class
     * initialization makes that creation happen once.
     */
    private static class Holder{
        private static final ToastUtil instance = new ToastUtil();
    }

    private ToastUtil() {

    }

    public static ToastUtil getInstance() {
        return Holder.instance;
    }

    /**
     * 自定义样式 左侧图标  8dp
     */
    public void showLeftToast(String tip) {
        showToast(tip, R.drawable.comm_toast_drawable_left, -1, 8, -1);
    }

    /**
     * 自定义错误样式
     */
    public void showErrorToast(String tip) {
        showToast(tip, R.drawable.comm_toast_drawable_error, -1, 8, -1);
    }

    /**
     * 无图标
     */
    public void showToastNoIcon(String tip) {
        showToast(tip, -1, -1, 8, -1);
    }

    /**
     * 自定义样式 左侧图标  8dp
     */
    public void showLeftToast(int tipRes) {
        // The message is resolved through the application's resources, so tipRes must be a string
        // resource id.
        showToast(MyApp.getApplication().getResources().getString(tipRes), R.drawable.comm_toast_drawable_left, -1, 8, -1);
    }

    /**
     * 自定义Toast
     * //type 1:图标在文字上面 ;2:图标在文字右边 ;3 图标在文字下面; 其他:图标在文字左边
     */
    public void showToast(String tip, int drawableRes, int type, float drawablePadding, int layoutRes) {
        // A custom layout must contain tv_content, whose layout params are cast to
        // FrameLayout.LayoutParams below.
        if (layoutRes == -1) {
            layoutRes = R.layout.comm_toast;
        }
        // Cancelling first means rapid calls replace the visible toast instead of queueing behind
        // it.
        if (customToast != null) {
            customToast.cancel();
            customToast = null;
        }
        customToast = new Toast(MyApp.getApplication());
        View toastView = LayoutInflater.from(MyApp.getApplication()).inflate(layoutRes, null);
        TextView tvContent = toastView.findViewById(R.id.tv_content);
        FrameLayout flParent = toastView.findViewById(R.id.fl_parent);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tvContent.getLayoutParams();
        //根据内容长度自适应宽度
        float contentLength = tip.length() * tvContent.getTextSize();
        //加上图标间距和额外边距
        params.width = (int) (contentLength + DensityUtil.dip2px(drawablePadding) + 100);
        // The width is the character count times the text size in pixels, plus the padding
        // converted from dp, plus 100px; for example, 5 characters at 40px with 8dp at density 2
        // gives 200 + 16 + 100 = 316px.
        tvContent.setLayoutParams(params);
        if (!TextUtils.isEmpty(tip)) {
            tvContent.setText(tip);
        }
        // With -1 there is no icon; types 1, 2 and 3 put it above, to the right or below, and any
        // other type, including the -1 the convenience methods pass, puts it on the left.
        if (drawableRes != -1) {
            switch (type) {
                case 1:
                    CommUtils.setTextDrawableTop(tvContent, drawableRes, drawablePadding);
                    break;
                case 2:
                    CommUtils.setTextDrawableRight(tvContent, drawableRes, drawablePadding);
                    break;
                case 3:
                    CommUtils.setTextDrawableBottom(tvContent, drawableRes, drawablePadding);
                    break;
                default:
                    CommUtils.setTextDrawableLeft(tvContent, drawableRes, drawablePadding);
                    break;
            }
        }
        customToast.setView(toastView);
        customToast.setDuration(Toast.LENGTH_SHORT);
        // The toast sits 53dp above the bottom edge.
        customToast.setGravity(Gravity.BOTTOM, 0, DensityUtil.dip2px(53));
        customToast.show();
    }
}
