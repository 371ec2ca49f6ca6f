/*
 * Converts dp to pixels using the system display density, and hashes strings to hex MD5.
 */
package io.rong.imkit.utils;

import android.content.res.Resources;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class RongUtils {

    /**
     * The density comes from the system resources, not from an activity. Adding 0.5 rounds
     * positive values to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5, which is 28.
     */
    public static int dip2px(float dipValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Lower-case hex MD5 of the string's UTF-8 bytes, or "" when it is null.
     */
    public static String md5(String str) {
        if (str == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The mask turns the signed byte into 0-255, so each byte becomes exactly two hex
                // digits: -1 gives "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            return "";
        }
    }
}
