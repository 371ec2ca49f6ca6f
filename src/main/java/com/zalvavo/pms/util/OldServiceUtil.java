/*
 * Encodes an image file's bytes as Base64 through Base64Util; a null path or a path that is not a
 * regular file gives an empty string.
 */
package com.zalvavo.pms.util;

import com.zalvavo.module_lib.utils.Base64Util;

import java.io.File;

/**
 * 旧版页面用到的转换工具
 */
public class OldServiceUtil {

    /**
     * 图片文件转 Base64（无换行，可直接拼进 js 字符串），失败时返回空串
     */
    public static String imgToBase64(String path) {
        if (path == null || !new File(path).isFile()) {
            return "";
        }
        return Base64Util.encodeFileToBase64Binary(new File(path));
    }
}
