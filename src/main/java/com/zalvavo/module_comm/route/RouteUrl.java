/*
 * Holds the route path strings that screens are addressed by, grouped under banner comments by the
 * module each belongs to. Each path has the form "/group/Name", or "/group/sub/Name" further down,
 * and the first segment names a module such as module_chat or imkit. These are fields of an
 * interface, so every constant is implicitly public, static and final, and callers read them as
 * RouteUrl.X without an instance. Only the string value identifies the target screen, not the
 * constant name, so changing a value changes where a constant points.
 */
package com.zalvavo.module_comm.route;

/**
 * 描述：内部路由跳转工具类
 */

public interface RouteUrl {

    ////////////////////////////项目启动模块//////////////////////////////////
    /**
     * 启动页
     */
    String URL_SPLANSH_ACTIVITY = "/module_splash/SplashActivity";

    /**
     * VPN login shares the module_splash group with the launch screen, so by path it belongs to
     * the start-up module rather than to login.
     */
    String URL_VPN_LOGIN_ACTIVITY = "/module_splash/VpnLoginActivity";

    ////////////////////////////登录模块//////////////////////////////////

    /**
     * 登录注册模块跳转
     */
    String URL_LOGIN_ACTIVITY = "/module_login/LoginActivity";
    //短信验证
    String URL_CODE_CHECK = "/module_login/CodeCheckActivity";
    //找回密码第一步
    String URL_FORGET_PWD_ACTIVITY ="/module_login/ForgetPwdActivity";
    //验证手机号(第二步)
    String URL_FORGET_PWD_VERIFY_PHONE_ACTIVITY="/module_login/ForgetPwdVerifyPhoneActivity";
    //修改成功/修改密码(第三步)
    String URL_CHANGE_PWD="/module_login/ChangePwdActivity";

    //引导页
    String URL_WELCOME_GUIDE_ACTIVITY="/module_login/WelcomeGuideActivity";

    //初始化服务接口 ip 端口
    String URL_INIT_SERVICE_ACTIVITY="/module_login/InitServiceActivity";

    ////////////////////////////设置模块//////////////////////////////////

    /**
     * 设置模块跳转
     */
    String URL_SETTING_ACTIVITY = "/module_setting/SettingActivity";

    /**
     * The VPN settings path is in module_setting, while the VPN login path above is in
     * module_splash.
     */
    String URL_VPN_SETTING_ACTIVITY= "/module_setting/VpnSettingActivity";

    /**
     * 问题反馈
     */
    String URL_PROBLEM_FEEDBACK_ACTIVITY = "/module_setting/ProblemFeedbackActivity";
    /**
     * The lock and avatar screens are all in module_setting. The avatar constant is named HEAD,
     * and its path ends in HeadImageActivity.
     */
    String URL_LOCK_NUM_ACTIVITY="/module_setting/LockNumActivity";
    String URL_LOCK_SETTING_ACTIVITY="/module_setting/LockSettingActivity";
    String URL_HEAD_ACTIVITY="/module_setting/HeadImageActivity";

    /**
     * The collection list and its detail screen each have their own path, both under
     * module_setting.
     */
    String URL_COLLECT_ACTIVITY = "/module_setting/CollectActivity";
    String URL_COLLECT_DETAIL_ACTIVITY = "/module_setting/CollectDetailActivity";


    /**
     * These two Correlation paths differ only in their first segment, module_work against
     * module_setting, so choose the constant by the module wanted.
     */
    String URL_WORK_CORRELATION="/module_work/Correlation";
    String URL_OTHER_CORRELATION="/module_setting/Correlation";

    /////////////////////////////////测量工具////////////////////////////////////////
    String URL_MEASURE_LIST = "/module_web/MeasureListActivity";
    /**
     * It holds the same string as URL_MEASURE_LIST, so both constants lead to MeasureListActivity
     * in module_web.
     */
    String URL_MEASURE_ACTIVITY = "/module_web/MeasureListActivity";


    ////////////////////////////水印相机模块//////////////////////////////////
    String URL_WATER_CAMERA_ACTIVITY = "/module_camera/WaterCameraActivity";

    /**
     * These are the image handling screens for the watermark camera, and the thumb variant has its
     * own separate path.
     */
    String URL_WATER_HANDLE_IMAGE_ACTIVITY = "/module_camera/HandleImageActivity";
    String URL_WATER_HANDLE_IMAGE_THUMB_ACTIVITY = "/module_camera/HandleImageThumbActivity";
    ////////////////////////////聊天模块//////////////////////////////////
    /**
     * 会话跳转
     */
    String URL_CONVERSATION_ACTIVITY = "/imkit/ConversationActivity";
    /**
     * 聊天会话应用管理
     */
    String URL_CONVERSATION_EDIT_SHORT_CUT_APP_ACTIVITY = "/module_work/EditShortCutAppActivity";
    /**
     * This path sits under imkit, while the shortcut editing path just above it is under
     * module_work.
     */
    String URL_WORK_SHORT_CUT_APP_LIST = "/imkit/ShortCutAppListActivity";

    //聊天记录
    String URL_CHAT_RECORD_ACTIVITY = "/imkit/ChatRecordActivity";


    /**
     * This is a third Correlation path, in module_chat, beside the module_work and module_setting
     * ones above.
     */
    String URL_CHAT_CORRELATION="/module_chat/Correlation";

    String URL_CHAT_EDIT_INPUT = "/module_chat/EditInputActivity";

    //创建单聊和群聊和功能列表
    String URL_CHAT_SINGLE_ACTIVITY = "/module_chat/ChatSingleActivity";
    /**
     * This is the group chat counterpart of the single chat path, in the same module_chat group.
     */
    String URL_CHAT_GROUP_ACTIVITY = "/module_chat/ChatGroupActivity";

    /**
     * The chat detail, search, settings, feedback and group editing screens all use two-segment
     * paths under module_chat.
     */
    String URL_CHAT_USER_INFO_ACTIVITY = "/module_chat/ChatUserInfoActivity";
    String URL_CHAT_GROUP_INFO_ACTIVITY = "/module_chat/ChatGroupInfoActivity";
    String URL_CHAT_SEARCH_ACTIVITY = "/module_chat/ChatSearchActivity";
    String URL_CHAT_GROUP_SETTING_ACTIVITY = "/module_chat/ChatGroupSettingActivity";
    String URL_CHAT_PERSON_SETTING_ACTIVITY = "/module_chat/ChatPersonSettingActivity";
    String URL_CHAT_FEED_BACK_ACTIVITY = "/module_chat/ChatFeedBackActivity";
    String URL_CHAT_GROUP_MODIFY_NAME_ACTIVITY = "/module_chat/ChatModifyGroupNameActivity";
    String URL_CHAT_GROUP_AVATAR_ACTIVITY = "/module_chat/GroupAvatarActivity";
    //群成员
    String URL_GROUP_MEMBER_ACTIVITY = "/module_chat/GroupMemberActivity";

    /**
     * The task detail and member picking screens are under module_chat, not module_work.
     */
    String URL_TASK_DETAIL_ACTIVITY = "/module_chat/TaskDetailActivity";
    String URL_TASK_SELECT_MEMBER_ACTIVITY = "/module_chat/SelectMemberDialogActivity";
    String URL_MENTION_MEMBER_SELECT_ACTIVITY = "/module_chat/MentionMemberSelectActivity";

    //转发界面
    String URL_FORWARD_ACTIVITY = "/module_chat/ForwardActivity";
    /**
     * Forwarding messages has its own path, distinct from URL_FORWARD_ACTIVITY.
     */
    String URL_FORWARD_MESSAGE_ACTIVITY = "/module_chat/ForwardMessageActivity";

    String URL_SCAN_QR_CODE_JOIN_GROUP_ACTIVITY = "/module_chat/QrCodeJoinGroupctivity";

    /**
     * From here on, paths add a third segment (group, search, contract or activity) between
     * module_chat and the class name, and that segment is part of the value.
     */
    String URL_GROUP_LIST_ACTIVITY = "/module_chat/group/GroupListActivity";
    String URL_SEARCH_GROUP_LIST_ACTIVITY = "/module_chat/group/SearchGroupListActivity";

    String URL_SEARCH_ACTIVITY = "/module_chat/search/SearchActivity";

    String URL_SEARCH_MESSAGE_ACTIVITY = "/module_chat/search/SearchMessageActivity";

    String URL_CONTRACT_ORGANIZATION_MEMBER_LIST_ACTIVITY = "/module_chat/contract/OrganizationMemberListActivity";

    String URL_CONTRACT_NEW_ORGANIZATION_MEMBER_LIST_ACTIVITY = "/module_chat/contract/NewOrganizationMemberListActivity";

    String URL_CONTRACT_NEW_PICK_ORGANIZATION_MEMBER_LIST_ACTIVITY = "/module_chat/contract/NewPickOrganizationMemberListActivity";

    String URL_CONTRACT_PICK_ORGANIZATION_MEMBER_LIST_ACTIVITY = "/module_chat/contract/PickOrganizationMemberListActivity";

    String URL_CONTRACT_PICK_TRANSMIT_USER_LIST_ACTIVITY = "/module_chat/contract/SelectTransmitUserListActivity";

    /**
     * Unlike its neighbours, this path uses the activity segment instead of contract.
     */
    String URL_CONTRACT_PICK_ORGANIZATION_USER_LIST_ACTIVITY = "/module_chat/activity/SelectOrganizationUserListActivity";

    String URL_CONTRACT_SEARCH_ORGANIZATION_MEMBER_LIST_ACTIVITY = "/module_chat/contract/SearchOrganizationMemberListActivity";


    //    chat_module
    String URL_HTML_CHAT_FILE_DOWNLOAD_ACTIVITY = "/imkit/HtmlFileDownloadActivity";


    ////////////////////////////////工作台///////////////////////////////////
    /**
     * 工作台，常用应用管理
     */
    String URL_WORK_EDIT_COMM_USE_APP_ACTIVITY = "/module_work/EditCommonUseAppActivity";

    /**
     * 排序常用应用
     */
    String URL_WORK_EDIT_SORT_COMM_USE_APP_ACTIVITY = "/module_work/SortEditCommonUseActivity";
    //工作台 新设计
    String URL_WORK_EDIT_COMM_USE_APP_ACTIVITY_NEW = "/module_work/EditCommonUseAppNewActivity";


    ////////////////////////////公共模块//////////////////////////////////

    /**
     * 融云跳转服务
     */
    String URL_RONG_INIT = "/imkit/rongInit";


    /**
     * 公共界面跳转
     */
    String URL_HTML_ACTIVITY = "/module_comm/HtmlActivity";


    /**
     * It sits in module_comm beside the shared HTML screen.
     */
    String URL_ONE_PIXEL_ACTIVITY = "/module_comm/OnePixelActivity";

    /**
     * 主页跳转
     */
    String URL_MAIN_ACTIVITY = "/module_main/MainActivity";



    /**
     * This is a second web screen path in module_comm, separate from URL_HTML_ACTIVITY.
     */
    String URL_WEB_ACTIVITY="/module_comm/CommWebActivity";

}
