/*
 * Shared constants: the OS type code, chat message type names, message list filter keys, watermark
 * source codes, selection flags, page sizes, login screen codes and login type keys and values,
 * and two fixed remote addresses. Every member is an implicitly public static final interface
 * constant, so it is inlined wherever it is used.
 */
package com.zalvavo.module_comm.constant;

/**
 * 用于存储使用到的常量
 *
 */

public interface Constants {
    /**
     * OS系统类型： 1 - Android
     */
    int OS_TYPE = 1;

    String CHAT_TASK_ASSISTANT_TARGET_ID = "01";

    /**
     * Page size for message loading; pageSize below is a separate value of 15.
     */
    int DEFAULT_MESSAGE_PAGE_COUNT = 20;

    /**
     * Type names use a prefix:name form with RC, CD or CSCEC prefixes. They are exact strings, so
     * case and spelling matter in any comparison.
     */
    String MESSAGE_TYPE_NAME_COLLECT_COMBINE = "CD:Collect_Multiple_CombineMsg";    // 汇总消息
    String MESSAGE_TYPE_NAME_COMBINE = "RC:CombineMsg";                             // 合并转发消息
    String MESSAGE_TYPE_NAME_IMAGE = "RC:ImgMsg";                                   // 图片消息
    String MESSAGE_TYPE_NAME_TEXT = "RC:TxtMsg";                                    // 文本消息
    String MESSAGE_TYPE_NAME_VOICE = "RC:VcMsg";                                    // 语音消息
    String MESSAGE_TYPE_NAME_HQ_VOICE = "RC:HQVCMsg";                               // 高清语音消息
    String MESSAGE_TYPE_NAME_FILE = "RC:FileMsg";                                   // 文件消息
    String MESSAGE_TYPE_NAME_PROFILE = "CSCEC:ProfileMsg";
    String MESSAGE_TYPE_NAME_TASK = "CSCEC:TaskMsg";                                // 任务消息
    String MESSAGE_TYPE_NAME_VIDEO = "RC:SightMsg";                                 // 小视频消息
    String MESSAGE_TYPE_NAME_GIF = "RC:GIFMsg";                                  // gif 动图消息
    String MESSAGE_TYPE_NAME_LOCATION = "RC:LBSMsg";                                // 位置消息
    String MESSAGE_TYPE_NAME_LINK = "CSCEC:LinkMsg";                                // 链接消息
    String MESSAGE_TYPE_NAME_BULLETIN = "CSCEC:BulletinMsg";                        // 公告
    String MESSAGE_TYPE_NAME_REFERENCE = "RC:ReferenceMsg";                         // 引用消息
    String MESSAGE_TYPE_NAME_TASK_NOTICE = "CSCEC:TaskNotice";                        // 任务提醒
    String MESSAGE_TYPE_NAME_IMAGE_TEXT = "RC:ImgTextMsg";                        // 图文消息

    /**
     * Lower-case keys for message classification filters.
     */
    String CLASSIFY_MESSAGE_ALL = "all";
    String CLASSIFY_MESSAGE_MENTION = "mention";
    String CLASSIFY_MESSAGE_UNREAD = "unread";
    String CLASSIFY_MESSAGE_GROUP = "group";
    String POST_ID = "";


    /**
     * 水印来源：直接拍照使用
     */
    int WATER_FROM_DIRECT = 0x111;

    /**
     * 水印来源：工作台
     */
    int WATER_FROM_WORK = 0x112;

    /**
     * 是否选中：0--为未选中(unchecked) 1--选中(checked)
     */
    int WORK_SELECTED = 0x000001;
    /**
     * WORK_SELECTED and WORK_UN_SELECTED are just 1 and 0 written in hex.
     */
    int WORK_UN_SELECTED = 0x000000;
    int pageSize = 15;



    /**
     * 当前编码类型(登录界面)
     */
    String CODE_TYPE_LOGIN = "10001";

    /**
     * 当前界面(设置界面)
     */
    String CODE_TYPE_PWD = "10002";

    /**
     * 登录类型：
     * 手机号验证码登录 0
     * 账号+密码方式 1
     */
    String LOGIN_TYPE = "login_type";
    /**
     * LOGIN_TYPE, LOGIN_PHONE and LOGIN_ACCOUNT are key names; LOGIN_TYPE_PHONE (0) and
     * LOGIN_TYPE_ACCOUNT (1) are the values for LOGIN_TYPE.
     */
    String LOGIN_PHONE = "login_phone";
    String LOGIN_ACCOUNT = "login_account";
    int LOGIN_TYPE_PHONE = 0;
    int LOGIN_TYPE_ACCOUNT = 1;
    /**
     * 中文冒号
     */
    String CHAR_CHINESE_COLON = "：";


    /**
     * These addresses are fixed and, unlike the hosts in UrlConfig, do not switch with the release
     * flag.
     */
    String imageUrl = "https://app.construct.example:9000/iconstruction/iconstruction-workbench/applicationInfo/01/01.png";
    String privacy_url = "https://cloud.construct.example/applet/iconstruction/privacyAgreement/AndroidprivacyAgreement.html";

}
