/*
 * Intent extra key strings and request and result codes for chat group editing, contact picking,
 * search and sharing screens. Request codes are in the 1000s and result codes in the 100s, and
 * they pair by last digit: request 1001 goes with result 101, and 1008 goes with 108. What crosses
 * between screens is the string literal, not the field name, and several literals differ from
 * their names, for example USERID is "user_id" and ENTRY_TYPE is "entryType".
 */
package com.zalvavo.module_comm.constant;

public class IntentExtra {

    /**
     * 分享图片到群聊 显示分类favorite-fav
     */
    public static final String SHARE_IMAGE_GROUP = "share_image_group";

    /**
     * 分享图片到创建群聊 显示分类favorite-fav
     */
    public static final String SHARE_IMAGE_CREATE_GROUP = "share";

    /**
     * 首页到创建群聊 显示分类favorite-addGroup
     */
    public static final String CREATE_GROUP = "create_group";

    /**
     * 首页到添加群聊 显示分类favorite-addGroup
     */
    public static final String ADD_GROUP = "add_group";

    /**
     * 二维码扫描内容
     */
    public static final String ADD_GROUP_QR_CODE_CONTENT = "add_group_qr_code_content";

    //目标Id
    public static final String STR_TARGET_ID = "target_id";
    /**
     * The sender and the reader of an extra must use the same constant, since lookup is by exact
     * string.
     */
    public static final String SELECT_USER = "select_user";
    public static final String CONTACT_SELECT_TYPE = "contact_select_type";
    public static final String CONTACT_SELECT_USER = "contact_select_user";
    /**
     * A generic "source" key; any other extra with the literal "source" in the same Intent would
     * overwrite it.
     */
    public static final String STR_SOURCE = "source";

    /**
     *入口类型 survey_record 工程管理 风险排查 查看记录
     */
    public static final String ENTRY_TYPE = "entryType";

    /**
     * The maximum count for contact selection goes under this key; how an absent value is handled
     * is up to the reading screen.
     */
    public static final String CONTACT_SELECT_MAX_COUNT = "contact_select_max_count";
    public final static String USERID = "user_id";
    public static final String SERIA_CONVERSATION_VALUE = "conversation_type_value";
    public static final String SERIA_CONVERSATION_TYPE = "conversation_type";

    /**
     * Requests and results are interleaved in the declarations; match them by trailing digit, not
     * by position (1001 with 101, 1002 with 102, 1003 with 103).
     */
    public final static int REQUEST_CODE_CHAT_GROUP_INFO_NAME = 1001;//群聊天名称
    public final static int RESULT_CODE_CHAT_GROUP_INFO_NAME = 101;//群聊天名称
    public final static int REQUEST_CODE_CHAT_GROUP_INFO_DES = 1002;//群描述
    public final static int REQUEST_CODE_CHAT_GROUP_INFO_ANNOUNCE = 1003;//群聊天公告
    public final static int RESULT_CODE_CHAT_GROUP_INFO_DES = 102;//群描述
    public final static int REQUEST_CODE_CHAT_GROUP_AVATAR = 1005;//群聊天群头像
    public final static int RESULT_CODE_CHAT_GROUP_INFO_ANNOUNCE = 103;//群聊天公告
    public final static int REQUEST_CODE_CHAT_REMARK = 1004;//昵称备注
    public final static String GROUP_INFO_CONTENT = "group_info_content";
    public final static int RESULT_CODE_CHAT_REMARK = 104;//昵称备注
    public final static int RESULT_CODE_CHAT_GROUP_AVATAR = 105;//群头像
    //群聊天群成员修改
    public final static int REQUEST_CODE_CHAT_GROUP_MANAGE = 1003;//群聊天群成员增加和删除
    /**
     * Uses the same values as the announcement pair (request 1003, result 103), so code alone
     * cannot tell member management apart from announcement editing; the extras or the calling
     * screen must decide.
     */
    public final static int RESULT_CODE_CHAT_GROUP_MANAGE = 103;//群聊天群成员增加和删除
    public final static String GROUP_MANAGE_USER = "group_manage_user";//群聊天群成员增加和删除
    public final static String GROUP_MEMBER_EDIT = "group_memeber_edit";//群成员编辑
    public final static String GROUP_NICK_NAME = "group_nick_name";//群昵称
    public final static int REQUEST_CODE_CHAT_GROUP_NICK_NAME = 1006;//群昵称修改
    public final static int RESULT_CODE_CHAT_GROUP_NICK_NAME = 106;//群昵称修改
    public final static String GROUP_ADD_MEMBER_IDS = "group_add_member_ids";//群成员增加
    /**
     * Request 1008 and result 108 are declared before the 1007/107 pair below.
     */
    public final static int REQUEST_CODE_CHAT_GROUP_ADD = 1008;//群成员增加
    public final static int RESULT_CODE_CHAT_GROUP_ADD = 108;//群成员增加
    public final static String GROUP_IS_MASTER = "group_is_master";//群是否群主
    public final static int REQUEST_CODE_CHAT_GROUP_OUT = 1007;//群聊天群成员删除
    public final static int RESULT_CODE_CHAT_GROUP_OUT = 107;//群聊天群成员删除
    /**
     * No request code in this class pairs with result 109.
     */
    public final static int RESULT_CODE_CONTACT_SELECT = 109;//选择联系人

    public final static String GROUP_NAME_AVATAR = "group_name_avatar";//名称修改界面
    public final static String GROUP_NAME_AVATAR_TIME = "group_name_avatar_time";//名称修改界面
    public final static String GROUP_NAME_DES = "group_name_des";//名称修改界面
    public final static String GROUP_NAME = "group_name";//名称修改界面
    public final static String GROUP_DES = "group_des";//群描述
    public final static String GROUP_ANNOUNCE = "group_announce";//群公告
    public final static String GROUP_QR_CODE = "group_qr_code";//群二维码
    public final static String GROUP_MASTER_NAME = "group_master_name";//群主名称
    public final static String GROUP_QR_ID = "group_qr_id";//群ID
    public final static String CONTRACT_PICK_EMPLOYEE_SEARCH = "contract_pick_employee_search";//搜索员工界面
    public final static String CHAT_REMARK = "chat_remark";//昵称备注
    public final static String CHAT_SEARCH_TYPE = "chat_search_type";//聊天搜索类型

    /**
     * Date key pair; the value format is whatever the sending screen puts in.
     */
    public final static String START_TIME = "start_time";//开始日期
    public final static String END_TIME = "end_time";//结束日期
    public final static String GROUP_ADD_MEMBER_NAMES = "group_add_member_names";//群成员增加名称
    /**
     * Organization search flag and organization id keys, used alongside GROUP_ADD_MEMBER_IDS and
     * GROUP_ADD_MEMBER_NAMES when members are added.
     */
    public final static String GROUP_ADD_IS_SEARCH_ORGANIZATION = "group_add_is_search_organization";
    public final static String GROUP_ADD_ORGANIZATION_IDS = "group_add_organization_ids";
}
