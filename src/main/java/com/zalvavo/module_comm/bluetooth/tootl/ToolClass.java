/*
 * Static helpers: a garbled-text check that looks for the Unicode replacement character, a
 * splitter that returns one field of a key-delimited string, and a check of whether GPS or network
 * location is enabled.
 */
package com.zalvavo.module_comm.bluetooth.tootl;

import android.content.Context;
import android.location.LocationManager;

public class ToolClass {



    /**
     * 判断字符串是否乱码
     */
    public static boolean pattern(String str){
        if ( str == null)
            return false;

        int length = str.length();
        // U+FFFD is the replacement character that decoders put in for bytes they cannot decode,
        // so finding it marks the string as garbled; a null string returns false.
        if (str.contains("\uFFFD")) {
            return true;
        }
        else{
        for (int i = 1; i < length; i++) {
            char front = str.charAt(i - 1);
            if (front == 0xFFFD) {
                return true;
            } }
            return false;
        }
    }


    /**
     * Returns a 0-based field of data split on key: 0, 1 and 2 give the first three fields, and
     * any other number, negative included, gives everything after the third key. For data
     * "a,b,c,d,e" and key ",", 0 gives "a", 1 gives "b", 2 gives "c" and 3 gives "d,e". If a
     * needed key is missing, indexOf returns -1 and substring throws
     * StringIndexOutOfBoundsException.
     */
    public static String analysis(final String data, int number, String key) {
        if (number == 0) {
            String first = data.substring(0, data.indexOf(key));
            return first;
        }
        if (number == 1) {
            String rest = data.substring(data.indexOf(key) + key.length());
            String second = rest.substring(0, rest.indexOf(key));
            return second;
        }
        if (number == 2){
            String second = analysis(data, 1, key);
            // Skips fields 0 and 1 and two keys by length. For "a,b,c,d,e" it skips 1+1+2=4
            // characters, giving rest "c,d,e" and then "c".
            String rest = data.substring(analysis(data, 0, key).length() + second.length() + key.length() * 2);
            String third = rest.substring(0, rest.indexOf(key));
            return third;
        }
        String first = analysis(data, 0, key);
        String second = analysis(data, 1, key);
        String third = analysis(data, 2, key);
        return data.substring(first.length() + second.length() + third.length() + key.length() * 3);
    }



    /**
     * 判断GPS是否开启，GPS或者AGPS开启一个就认为是开启的
     * @param context
     * @return true 表示开启
     */
    public static boolean isOpenGPS(final Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位，定位级别可以精确到街（通过24颗卫星定位，在室外和空旷的地方定位准确、速度快）
        boolean gps = locationManager != null ? locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) : true;
        // 通过WLAN或移动网络(3G/2G)确定的位置（也称作AGPS，辅助GPS定位。主要用于在室内或遮盖物（建筑群或茂密的深林等）密集的地方定位）
        boolean network = locationManager != null ? locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) : true;
        // Either provider being on counts as enabled; with no LocationManager both flags default
        // to true, so the method returns true.
        if (gps || network) {
            return true;
        }
        return false;
    }
}
