/*
 * Maps kit error codes to Chinese messages held in a static SparseArray. init must run before
 * getMessage can return anything but the fallback text. Calling init again overwrites the same
 * four keys.
 */
package io.rong.imkit.common;

import android.content.Context;
import android.util.SparseArray;

/**
 * Readable texts of the kit's error codes.
 */
public class ErrorCode {
    public static final int NETWORK_ERROR = -1;
    public static final int IM_ERROR = -2;
    public static final int TOKEN_INCORRECT = 31004;
    public static final int NOT_CONNECTED = 30001;

    private static final SparseArray<String> sMessages = new SparseArray<>();

    public static void init(Context context) {
        sMessages.put(NETWORK_ERROR, "网络不可用");
        sMessages.put(IM_ERROR, "消息服务异常");
        sMessages.put(TOKEN_INCORRECT, "登录凭证无效，请重新登录");
        sMessages.put(NOT_CONNECTED, "消息服务未连接");
    }

    public static String getMessage(int code) {
        String message = sMessages.get(code);
        // Codes not in the table give a generic text with the code, for example 12345 gives
        // "未知错误(12345)".
        return message != null ? message : "未知错误(" + code + ")";
    }
}
