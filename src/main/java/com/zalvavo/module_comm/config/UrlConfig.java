/*
 * Builds the H5 page URLs the app opens and picks release or debug hosts from HttpManager's
 * isServiceRelease flag. There are two host families: the root host on port 8446, and the group
 * gateway host with no port. Most methods call getHost or getHost_ZONGGUAN and append a fixed path
 * and query.
 */
package com.zalvavo.module_comm.config;

import com.zalvavo.module_comm.net.HttpManager;

public class UrlConfig {

    public static final String HOST_DEBUG = "https://appdev.construct.example:8446";
    public static final String HOST = "https://app.construct.example:8446";
    public static final String HOST_ZONGGUAN_DEBUG = "https://appdev.construct.example";
    public static final String HOST_ZONGGUAN = "https://app.construct.example";

    /**
     * 获取根host
     */
    public static String getHost() {
        // The flag is read on every call, so a change to it in HttpManager applies to the next URL
        // built.
        return HttpManager.getInstance().isServiceRelease() ? HOST : HOST_DEBUG;
    }

    /**
     * 获取集团主网关的host
     */
    public static String getHost_ZONGGUAN() {
        return HttpManager.getInstance().isServiceRelease() ? HOST_ZONGGUAN : HOST_ZONGGUAN_DEBUG;
    }

    /**
     * 获取HCM人员履历H5地址
     */
    public static String getHCMInfoUrl(String userCode, String userCodeNew, String userId ) {
        // The three values are appended as given, with no URL encoding.
        return  getHost() + "/resume/#/app?userCode=" + userCode + "&userCodeNew=" + userCodeNew + "&userId=" + userId;
    }


    /**
     * 获取签名接口H5地址
     */
    public static String getSignUrl() {
        return  getHost_ZONGGUAN() + "/cloudplus-web/router-index/iconstruct.html?iz_post_sys=out&iz_statusColor=1&target=/index/Signature.html";
    }

    /**
     * 获取意见反馈接口H5地址
     */
    public static String getFeedbackUrl() {
        return  getHost_ZONGGUAN() + "/cloudplus-web/router-index/iconstruct.html?iz_post_sys=out&iz_statusColor=1&target=/SiteManage/ConstructionManage/Opinion_Collection_MainNew/Opinion_Collection_MainNew_ADD.html";
    }

    /**
     * 获取汇报接口H5地址
     */
    public static String getReportUrl() {
        return  getHost() + "/report/?iz_post_sys=all";
    }

    /**
     *  日历事件创建地址
     */
    public static String getCalendarEventAddUrl = getHost() + "/post_calendar_app/#/calendar-create?title=";

    /**
     * 查看下属的工作日历
     */
    public static String getSubUserPostCalendarUrl(String subUserName, String subUserId) {
        // Unlike the calendar-create field above, which is computed once when the class loads,
        // this method rebuilds from getHost() on each call and so follows the current release
        // flag.
        return getHost() + "/post_calendar_app/#/viewsub?subUserName=" + subUserName + "&subUserId=" + subUserId;
    }
}
