/*
 * Keeps the tab configuration as JSON in SpManager under one key, seeding it from the bundled
 * tab.json asset when nothing usable is stored. getTabInfo returns the tabs and reads the asset
 * when the stored value is empty. saveTabInfo replaces the stored model only when the incoming
 * version number is higher, then posts a refresh-tab event. resetTab blanks the key, so the next
 * read falls back to the asset.
 */
package com.zalvavo.module_comm.tab;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.constant.EventConstant;
import com.zalvavo.module_comm.tab.model.TabModel;
import com.zalvavo.module_comm.tab.model.TabModelBean;
import com.zalvavo.module_comm.utils.GsonUtil;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.utils.AppInfoUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class TabUtil {

	private static final String KEY = "CUSTOM_TAB";

	public static void resetTab() {
		SpManager.getInstance().putStringValue(KEY, "");
	}

	public static List<TabModelBean> getTabInfo() {
		String tabString = SpManager.getInstance().getStringValue(KEY, "");
		String json = "";
		TabModel customTab = null;
		// Stored JSON is used only above version code 20001. At or below it, json stays empty, so
		// each call rereads the asset and writes it over the stored value.
		if (AppInfoUtil.getVersionCode(MyApp.getApplication()) > 20001) {
			json = tabString;
		}
		if (TextUtils.isEmpty(json)) {
			//第一次打开 读取 本地配置文件
			AssetManager assets = MyApp.getApplication().getAssets();
			BufferedReader br = null;
			StringBuilder sb = new StringBuilder();
			String line = "";
			try {
				br = new BufferedReader(new InputStreamReader(assets.open("tab.json"), StandardCharsets.UTF_8));
				while ((line = br.readLine()) != null) {
					sb.append(line);
				}
				// An IOException while reading leaves customTab null, and the method goes on to
				// parse json below.
				customTab = GsonUtil.fromJson(sb.toString(), TabModel.class);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (br != null) {
					try {
						br.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			if (customTab != null) {
				SpManager.getInstance().putStringValue(KEY, GsonUtil.toJson(customTab));
				return customTab.getTabs();
			}
		}
		TabModel tabModel = GsonUtil.fromJson(json, TabModel.class);
		return tabModel.getTabs();
	}

	public static void saveTabInfo(TabModel tabModel) {
		String tabInfo = SpManager.getInstance().getStringValue(KEY, "");
		// When nothing is stored yet, the model is saved without a version comparison and without
		// posting the refresh event.
		if (TextUtils.isEmpty(tabInfo)) {
			SpManager.getInstance().putStringValue(KEY, GsonUtil.toJson(tabModel));

		} else {
			TabModel impTab = GsonUtil.fromJson(tabInfo, TabModel.class);
			// Versions are compared as integers: a new "3" over a stored "2" replaces it and
			// posts, while an equal or lower version leaves storage untouched. A non-numeric
			// version throws NumberFormatException.
			int newVer = Integer.parseInt(tabModel.getVersion());
			int oldVer = Integer.parseInt(impTab.getVersion());
			if (newVer > oldVer) {//版本 更新
				SpManager.getInstance().putStringValue(KEY, GsonUtil.toJson(tabModel));
				EventManager.getInstance().post(EventConstant.EVENT_TYPE_REFRESH_TAB);
			}
		}
	}
}
