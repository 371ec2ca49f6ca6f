/*
 * Holds process-wide static helpers: shared HTTP clients, file paths under external storage, a
 * font scale read from MMKV, and dialogs. initMyAsync creates the clients once, so it must run
 * before the client fields are used. showDialog stores the latest progress dialog in a static
 * field, and closeDialog cancels that one. The path strings are built once, when the class is
 * first loaded, from getSDPath.
 */
package com.zalvavo.pms;

import android.content.Context;
import android.os.Environment;

import com.zalvavo.pms.view.CustomProgressDialog;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.dialog.widget.NormalDialog;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.SyncHttpClient;
import com.tencent.mmkv.MMKV;

import java.io.File;

public class MyOldApp {
	/**
	 * 异步Http请求的操作类
	 * 设置超时时间为10秒
	 */
	public static AsyncHttpClient asyncHttpClient;
	/**
	 * 同步Http请求的操作类
	 */
	public static SyncHttpClient syncHttpClient;

	/**
	 * SD路径
	 */
	public static String my_PATH = getSDPath() + File.separator + "jzbj_file" +
			File.separator + "CADFILES";
	/**
	 * All these paths are computed a single time at class load. If storage is not mounted then,
	 * the prefix is empty and each path begins at File.separator; later mounting does not change
	 * them.
	 */
	public static String my_PATH_txt = getSDPath() + File.separator + "jzbj_file" +
			File.separator + "TXTFILES";
	public static String my_PATH_ZHU = getSDPath() + File.separator + "jzbj_file" +
			File.separator + "ZHUDATAS";
	public static String my_PATH_QIANG = getSDPath() + File.separator + "jzbj_file" +
			File.separator + "QIANGDATAS";
	public static String my_PATH_BAN = getSDPath() + File.separator + "jzbj_file" +
			File.separator + "BANDATAS";
	public static String my_PATH_QITI = getSDPath() + File.separator + "jzbj_file" +
			File.separator + "QITIDATAS";
	public static String my_PATH_SYS = getSDPath() + File.separator + "jzbj_file" +
			File.separator + "SCZDSYSDATAS";

	/**
	 * 获取字体缩放值
	 * @return 字体缩放值，默认1
	 */
	public static float getFontScale() {
		// Reads the font_scale key from the default MMKV instance, or 1f if none is saved; the
		// activities use it to override the system font scale.
		return MMKV.defaultMMKV().getFloat("font_scale", 1f);
	}

	/**
	 * 弹出 对话框
	 *
	 */
    public static NormalDialog normalDialog(Context context, String content) {
		final NormalDialog dialog = new NormalDialog(context);
		// bas_in is a static field set at class initialization, so it is ready before any call,
		// even though it is declared below.
		dialog.content(content).showAnim(bas_in).show();
		return dialog;
	}

	private static BaseAnimatorSet bas_in = new FadeEnter();

	/**
	 * 弹出进度对话框
	 */
	public static CustomProgressDialog dialog = null;

	public static void showDialog(Context context) {
		// Each call replaces the stored dialog, so closeDialog can only cancel the most recently
		// shown one.
		dialog = CustomProgressDialog.createDialog(context);
		dialog.show();
	}

	public static void closeDialog() {
		if (dialog != null) {
			// Does nothing when no dialog has been shown yet.
			dialog.cancel();
		}
	}

	/**
	 * 初始化http 请求
	 */
	public static void initMyAsync() {
		// Both clients are created in the same branch, so syncHttpClient is also made only on the
		// first call, when asyncHttpClient is still null.
		if (asyncHttpClient == null) {
			asyncHttpClient = new AsyncHttpClient();
			// Timeouts are in milliseconds: 10 s to connect and 20 s to wait for a response.
			asyncHttpClient.setConnectTimeout(10000);
			asyncHttpClient.setResponseTimeout(20000);
			syncHttpClient = new SyncHttpClient();
		}
	}

	/**
	 * 获得SD卡根目录路径
	 * @return String 路径
	 */
	public static String getSDPath() {
		File sdDir = null;
		// The external storage directory is used only when its state is MEDIA_MOUNTED; otherwise
		// the method returns an empty string.
		boolean sdCardExist = Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED);
		if(sdCardExist) {
			sdDir = Environment.getExternalStorageDirectory();
		}

		if (sdDir == null) {
			return "";
		}
		return sdDir.toString();
	}
}
