/*
 * Integer event codes, most in the hex range 0x90001 to 0x90042 plus 0x91000 to 0x91003, that
 * identify events passed between screens; one comment names eventbus as the carrier. Every value
 * is distinct, which receivers need to tell events apart. Declaration order does not follow
 * numeric order, so check the whole list before choosing a new code.
 */
package com.zalvavo.module_comm.constant;

public interface EventConstant {

    /**
     * Values are hexadecimal, so 0x90010 is sixteen above 0x90000, and 0x9000A to 0x9000F lie
     * unused between 0x90009 and 0x90010.
     */
    int EVENT_TYPE_PHONE_LOGIN_SUCCESS = 0x90001;
    int EVENT_TYPE_REFRESH_TAB = 0x90002;
    int EVENT_TYPE_REFRESH_WORK_OFFTEN = 0x90004;
    /**
     * Declared after 0x90004 but numerically between 0x90002 and 0x90004.
     */
    int EVENT_TYPE_LOGIN_OUT = 0x90003;
    int EVENT_TYPE_CLICK_EMPLOY_TO_CONVERSATION = 0x90005;// 群聊中选择员工
    int EVENT_TYPE_CLICK_EMPLOY_TO_PHONE = 0x90006;
    int EVENT_TYPE_FORWORD_GROUP_OMAGE = 0x90009;
    int EVENT_TYPE_REFRESH_GROUP = 0x90008;
    int EVENT_TYPE_WATER_CAMERA_DELETE = 0x90007;
    int EVENT_TYPE_FINISH = 0x90010;

    int EVENT_TYPE_RELOAD_HEAD = 0x90011;

    int EVENT_TYPE_LOGOUT_DIALOG = 0x90012;
    //转发增加选择员工
    int EVENT_TYPE_PICK_EMPLOYEE = 0x90013;
    /**
     * 水印相机列表更新
     */
    int EVENT_TYPE_WATER_CAMERA_UPDATE = 0x90015;
    /**
     * 选择员工之转发消息
     */
    int EVENT_TYPE_SELECT_EMPLOYEE = 0x90016;
    /**
     * 转发选择员工界面点击发送按钮
     */
    int EVENT_TYPE_PICK_TRANSMIT_DATAS = 0x90017;
    /**
     * 单聊、群聊离线消息条数，通过eventbus传给聊天页面
     */
    int EVENT_TYPE_OLD_MESSAGE_COUNT = 0x90018;
    /**
     * 确定清除聊天记录后，通知通讯录重新获取sdk未读数据
     */
    int EVENT_TYPE_EXIT_GROUP_UNCLEAR = 0x90014;


    //　通讯录点击组织架构时，　清除合同的已读设置为0.
    int EVENT_TYPE_CLICK_ORGANIZATION_TO_CONTRACT = 0x90023;
    /**
     * 刷新消息数量
     */
    int EVENT_TYPE_REFRESH_MESSAGE_COUNT = 0x90022;
    int EVENT_TYPE_PICK_BACK = 0x90024;
    // 更新合同用户头像
    int EVENT_TYPE_UPDATE_CONTRACT_USER_AVATAR = 0x90025;
    //获取IAM Token
    int EVENT_TYPE_REFRESH_IAM_TOKEN = 0x90026;

    int EVENT_TYPE_PATCH_MERGE_FAIL = 0x90027;
    /**
     * No code is declared at 0x90029, which lies between this value and EVENT_TYPE_CLICK_HIS
     * (0x90030).
     */
    int EVENT_TYPE_REFRESH_SHORT_CUT_APP_SWITCH_STATE = 0x90028;

    //首页点击历史消息
    int EVENT_TYPE_CLICK_HIS = 0x90030;

    //刷新签名图片
    int EVENT_REFRESH_SIGN_IMAGE = 0x90031;

    // 刷新VPN状态
    int EVENT_REFRESH_VPN_STATE = 0x90032;
    //刷新tab 日历 未读数量
    int EVENT_REFRESH_TAB_CALENDAR_UNREAD = 0x90034;
    //刷新快捷应用
    int EVENT_TYPE_REFRESH_SHORT_CUT_APP = 0x90035;
    /**
     * 选择聊天记录
     */
    int EVENT_TYPE_SELECT_CHAT_RECORD = 0x90037;
    /**
     * VPN 下载并安装成功
     */
    int EVENT_TYPE_VPN_SUCCESS = 0x90036;

    /**
     * 返回指定的合同页面
     */
    int BACK_CONTRACT = 0x90038;

    //通知重新加载群聊列表
    int EVENT_TYPE_RELOAD_GROUP_LIST = 0x91003;

    //关闭水印相机
    int EVENT_TYPE_WATER_CAMERA_CLOSE = 0x91001;
    //水印相机到工作台
    int EVENT_TYPE_WATER_CAMERA_WORK_LIST = 0x91002;

    //设置密码成功
    int EVENT_LOCK_PWD_SETTING_SUCCESS = 0x90020;
    //修改密码成功
    int EVENT_LOCK_PWD_CHANGE_SUCCESS = 0x90019;
    //修改超时事件
    int EVENT_LOCK_PWD_TIME_CHANGE = 0x90021;

    //岗位变更后刷新原生岗位
    int EVENT_POST_BACK_CHANGE = 0x90033;

    //刷新app的方法
    int EVENT_REFRESH_APP = 0x90039;

    // 屏幕方向改变
    int EVENT_SCREEN_CHANGE = 0x90040;
    // 开始预览链接
    int EVENT_WEB_URL_PREVIEW_LOAD_START = 0x90041;
    // 结束预览链接
    int EVENT_WEB_URL_PREVIEW_LOAD_STOP = 0x90042;

    /**
     * Belongs to the 0x91xxx group above with 0x91001 to 0x91003; 0x91004 is the next unused value
     * in that group.
     */
    int EVENT_TYPE_CORDOVA_FINISH_CONTAINER_ACTIVITY = 0x91000;
}
