/*
 * Checks a password against a single regex, and rejects null.
 */
package com.zalvavo.module_comm.utils;

import java.util.regex.Pattern;

public class PwdUtil {

    /**
     * 8-20 位，需同时包含字母、数字和特殊字符
     */
    private static final Pattern RULE = Pattern.compile("^(?=.*[a-zA-Z])(?=.*\\d)(?=.*[^a-zA-Z\\d\\s]).{8,20}$");

    /**
     * "abc12345" fails because it has no special character, while "abc1234!" passes; whitespace
     * does not count as special.
     */
    public static boolean isValid(String pwd) {
        return pwd != null && RULE.matcher(pwd).matches();
    }
}
