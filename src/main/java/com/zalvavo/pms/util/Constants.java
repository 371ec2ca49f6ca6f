/*
 * Holds process-wide static settings: mutable flags and coordinates, a shared activity list, fixed
 * service base addresses, a location-permission check and a helper that colours an activity's
 * status bar.
 */
package com.zalvavo.pms.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

import com.zalvavo.module_permission.PermissionRequestManagerUtils;
import com.zalvavo.module_permission.Permissions;

import java.util.ArrayList;

public class Constants {
	public static String TAG = "jcgkinfos";
	public static boolean isFBS = false, isDebug = false;
	/**
	 * Start at 0 and are never assigned in this class, so other code must set them before they
	 * hold a real position.
	 */
	public static double latitude = 0, longitude = 0;
	public static String path = "sczdamrfiles";
	public static final String CHARSETNAME = "utf-8";
	/**
	 * Answers only by delegating to the permission module's check for the location permission set.
	 */
	public static boolean isLocServiceEnable (Context context) {
		return PermissionRequestManagerUtils.getInstance ().isHasPermission (context, Permissions.LOCATION);
	}

	/**
	 * Shared, unsynchronized list; callers add and remove activities themselves, and each entry
	 * stays referenced until removed.
	 */
	public static ArrayList<Activity> activitys = new ArrayList<Activity> ();

	public static String URL () {
		return "http://203.0.113.10:9757/ServiceWeb/";
	}

	public static String FJURL () {
		return "http://203.0.113.10:9757/ServiceWeb/";
	}

	public static String PMSURL () {
		return "http://203.0.113.20/";
	}

	public static String PMSFJURL () {
		return "http://203.0.113.20:8282/UpLoadFiles/";
	}

	public static String SiteURL () {
		return "http://site.example/";
	}

	/**
	 * Translucency is cleared and system-bar backgrounds are enabled first because the window
	 * draws the colour passed to setStatusBarColor only in that state.
	 */
	public static void setStatusBarColor (Activity activity, int statusBarColor)
	{
		Window window = activity.getWindow ();
		window.clearFlags (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); //取消状态栏透明
		window.addFlags (WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); //添加Flag把状态栏设为可绘制模式
		window.setStatusBarColor (statusBarColor); //设置状态栏颜色
		// The value is 0, so any earlier fullscreen or light-status-bar flags are dropped.
		window.getDecorView ().setSystemUiVisibility (View.SYSTEM_UI_FLAG_VISIBLE );
		ViewGroup mContentView = (ViewGroup) window.findViewById (Window.ID_ANDROID_CONTENT);
		View mChildView = mContentView.getChildAt (0);

		// The content frame has no child before a layout is set, and then only the window is
		// changed.
		if (mChildView != null)
		{
			ViewCompat.setFitsSystemWindows (mChildView, false); //使contentView全屏显示，状态栏通过定色背景显示

			//请求重新应用窗口insets
			ViewCompat.requestApplyInsets (mChildView);
		}
	}

}
