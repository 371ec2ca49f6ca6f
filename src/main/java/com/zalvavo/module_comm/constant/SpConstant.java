/*
 * Declares twenty-five string constants in one interface, each with a different value. Interface
 * fields are implicitly public static final, so any class can read them as compile-time constants
 * without implementing the interface.
 */
package com.zalvavo.module_comm.constant;

/**
 * Callers use the values, not the names, as keys. Renaming a constant changes nothing at run time,
 * but editing a value points every caller at a different entry. Values must stay unique, as they
 * all are now, or two constants would refer to the same entry.
 */
public interface SpConstant {
    String KEY_SP_TOKEN = "key_token";
    String KEY_SP_REFRESH_TOKEN = "key_refresh_token";
    String KEY_SP_IS_FIRST_SHOW_DIALOG = "is_first_show_dialog";
    String KEY_SP_IS_FIRST_START_APP = "is_first_start_app";
    String KEY_SP_USER_INFO = "key_sp_user_info";
    String KEY_SP_CURRENT_POST = "key_sp_current_post";
    String KEY_SP_SHORT_CUT_DATA = "key_sp_short_cut_data";
    String KEY_COMPANY_TOPIC = "key_company_topic";
    String KEY_VPN_OPEN = "key_vpn_open";

    String KEY_SP_WATER_CAMERA_INFO = "key_sp_water_camera_info";
    String KEY_SP_WORK_DATA = "key_sp_work_data";
    String KEY_WORK_NEW_LOCAL_DATA = "key_work_new_local_data";
    String KEY_SP_EMJ_RECENT = "key_sp_emj_recent";

    String KEY_BANNER_LIST = "key_banner_list";

    String KEY_LOCK_PWD = "key_lock_pwd";
    String KEY_LOCK_PWD_TIME = "key_lock_pwd_time";
    String KEY_LOCK_ENABLE = "key_lock_enable";
    String KEY_LOCK_FINGER_ENABLE = "key_lock_finger_enable";

    String KEY_CALENDAR_UNREAD = "key_calendar_unread";

    /**
     * The value's wording does not match the constant's name; anything that uses the raw string
     * must use the value shown here.
     */
    String KEY_SP_LAST_SHOW_NOTIFICATION_PERMISSION_WARNING_TIME = "last_first_show_permission_warning_time";
    String KEY_SP_LAST_SHOW_UPDATE_DIALOG_TIME = "key_sp_last_show_update_dialog_time";

    String KEY_SP_NEED_UPDATE = "key_sp_need_update";

    String KEY_AI_SHOW = "key_ai_show";

    //上次预热的Url资源列表
    String KEY_SP_WARMED_CACHE_URLS = "key_sp_warmed_cache_urls";
    /*** 不同意隐私政策*/
    String KEY_UNAGREE_PRIVACY = "key_first_open";
}
