/*
 * Computes the MD5 digest of a string and renders it as hex. encrypt converts the string to bytes
 * and digests them with MessageDigest. byteToString then maps each of the 16 digest bytes through
 * byteToArrayString to two uppercase hex characters, giving 32 characters. The two-argument form
 * can lowercase that result.
 */
package com.zalvavo.module_comm.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5工具类
 */
public class MD5 {

	private static final String TAG = "MD5";

    private static final String[] strDigits = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D",
        "E", "F"};
	
	/**
     * 转换字节为16进制字串
     */
    private static String byteToArrayString(byte bByte) {
        // Java bytes are signed, so adding 256 moves -128 to -1 into 128 to 255 before the split
        // into high and low nibble. For example, -1 becomes 255, which gives 15 and 15, or "FF",
        // and 10 gives "0A".
        int iRet = bByte;
        if (iRet < 0) {
            iRet += 256;
        }
        int iD1 = iRet / 16;
        int iD2 = iRet % 16;
        return strDigits[iD1] + strDigits[iD2];
    }

    /**
     * 转换字节数组为16进制字串
     */
    private static String byteToString(byte[] bByte) {
        StringBuffer sbBuffer = new StringBuffer();
        for (int i = 0; i < bByte.length; i++) {
            sbBuffer.append(byteToArrayString(bByte[i]));
        }
        return sbBuffer.toString();
    }

    /***********************************************************************
     * 摘  要: 返回MD5加密字符串（大写）
     * 参  数: psInput 参数字符串
     * 返回值: String MD5加密字符串
     ***********************************************************************/
    public static String encrypt(String psInput) {
    	String resultString = null;
        try {
            resultString = new String(psInput);
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so for non-ASCII input the digest covers
            // the bytes in that encoding.
            resultString = byteToString(md.digest(resultString.getBytes()));
        } catch (NoSuchAlgorithmException e) {
        }
        return resultString;
    }
    
    /***********************************************************************
     * 摘  要: 返回MD5加密字符串
     * 参  数: psInput 参数字符串
     * 参  数：toLower 是否转换为小写
     * 返回值: String MD5加密字符串
     ***********************************************************************/
    public static String encrypt(String psInput, boolean toLower) {
    	String resultString = null;
        try {
            resultString = new String(psInput);
            MessageDigest md = MessageDigest.getInstance("MD5");
            resultString = byteToString(md.digest(resultString.getBytes()));
            // Lowercasing is applied only after the uppercase hex has been built.
            if(toLower) {
            	resultString = resultString.toLowerCase();
            }
        } catch (NoSuchAlgorithmException e) {
        }
        return resultString;
    }
}
