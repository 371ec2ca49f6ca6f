/*
 * Reads a whole file as UTF-8 text with surrounding whitespace trimmed; a missing path, a
 * directory and a read error all give an empty string, just like an empty file.
 */
package com.zalvavo.pms.service;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 旧版业务的文件工具
 */
public class ServiceUtils {

    /**
     * 读取文本文件的内容（UTF-8），文件不存在或读取失败时返回空串
     */
    public static String readFile(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return "";
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return "";
        }
    }
}
