/*
 * Shows a long toast announcing that a shortcut was created whenever any broadcast reaches it; the
 * intent's contents are never read.
 */
package com.zalvavo.pms.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * 创建快捷方式广播接收者
 */
public class InstallShortcutReceiver extends BroadcastReceiver {

  @Override public void onReceive(Context context, Intent intent) {
    Toast.makeText(context, "创建快捷方式！", Toast.LENGTH_LONG).show();
  }
}
