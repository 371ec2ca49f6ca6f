/*
 * Persists a badge count, a user code and a notification text, each under one key in its own
 * private SharedPreferences file of the application. Setters write with apply, which saves
 * asynchronously, but a getter called right afterwards already sees the new value. Passing null to
 * either string setter clears that file. The static sp field is reassigned on every call and
 * carries nothing from one call to the next.
 */
package com.zalvavo.pms.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalvavo.module_comm.MyApp;

public class LocalCache {

    private static SharedPreferences sp;

    /**
     * Negative counts are clamped before saving, and the saved value is returned; for example -3
     * stores and returns 0.
     */
    public static int setBadgeNumber(int number) {
        if(number<0)
            number=0;
        sp = MyApp.getApplication().getSharedPreferences("badge", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("badgeCount", number);
        editor.apply();
        return number;
    }

    public static int getBadgeNumber() {
        int number;
        try{
            sp = MyApp.getApplication().getSharedPreferences("badge", Context.MODE_PRIVATE);
            number = sp.getInt("badgeCount", 0);
        }catch (Exception ex){
            // -1 marks a failure to reach the application or its preferences, distinct from the
            // stored default of 0.
            return -1;
        }
        return number;
    }


    public static void setUserCode(String code) {
        if (code != null) {
            sp = MyApp.getApplication().getSharedPreferences("userCode", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("userCode", code);
            editor.apply();
        }else {
            sp = MyApp.getApplication().getSharedPreferences("userCode", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.clear();
            editor.apply();
        }
    }

    public static String getUserCode() {
        String code;
        sp = MyApp.getApplication().getSharedPreferences("userCode", Context.MODE_PRIVATE);
        // An empty string is returned both when nothing was ever saved and after a null argument
        // cleared the file.
        code = sp.getString("userCode", "");
        return code;
    }


    public static void setNotificationString(String text) {
        if (text != null) {
            sp = MyApp.getApplication().getSharedPreferences("notification", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("notification", text);
            editor.apply();
        }else {
            sp = MyApp.getApplication().getSharedPreferences("notification", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.clear();
            editor.apply();
        }
    }

    public static String getNotificationString() {
        String notification;
        sp = MyApp.getApplication().getSharedPreferences("notification", Context.MODE_PRIVATE);
        // As with the user code, an empty string covers both "never saved" and "cleared by null".
        notification = sp.getString("notification", "");
        return notification;
    }
}
