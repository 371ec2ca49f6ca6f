package com.zalvavo.pms;

/**
 * 存放全局常量
 */
public class Constant {
    /**
     * 退出登录时退到web登录还是native登录
     */
    public static String SESSION_FROM_WEB = "";
}
