/*
 * Converts between text and bytes for Bluetooth payloads, either as hexadecimal digits or through
 * a named charset. Both methods throw UnsupportedEncodingException for an unknown charset name in
 * text mode.
 */
package com.zalvavo.module_comm.bluetooth;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

/**
 * 蓝牙收发数据的编码转换：十六进制文本与字节互转，或按字符集转换
 */
public class Analysis {

    /**
     * @param data    isHex 时为十六进制文本（如 "4142"），否则为普通文本
     * @param charset 普通文本的字符集，如 "GBK"
     */
    public static byte[] getBytes(String data, String charset, boolean isHex) throws UnsupportedEncodingException {
        if (!isHex) {
            return data.getBytes(charset);
        }
        // Whitespace is removed and an odd digit count is padded on the left: "A BC" becomes
        // "0ABC", giving bytes 0x0A and 0xBC. Any non-hex character makes parseInt throw
        // NumberFormatException, and an empty string gives an empty array.
        String hex = data.replaceAll("\\s", "");
        if (hex.length() % 2 != 0) {
            hex = "0" + hex;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * @param isHex 为true时转为大写十六进制文本，否则按字符集解码
     * @param space 十六进制时每个字节之间是否加空格
     */
    public static String getByteToString(byte[] data, String charset, boolean isHex, boolean space) throws UnsupportedEncodingException {
        if (!isHex) {
            return new String(data, charset);
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            if (space && sb.length() > 0) {
                sb.append(' ');
            }
            // Masking with 0xFF turns a negative byte such as -1 into 255, printed as FF. With
            // space set, bytes 0x41 and 0x42 give "41 42"; without it they give "4142".
            sb.append(String.format(Locale.US, "%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
