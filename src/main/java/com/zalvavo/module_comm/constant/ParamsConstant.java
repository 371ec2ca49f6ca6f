/*
 * Parameter key names for content pages, verification codes, user info, message forwarding,
 * watermark camera options and toast control. Each is only a name: values come from callers and
 * are read back under the same string.
 */
package com.zalvavo.module_comm.constant;

/**
 * 参数常量
 */

public interface ParamsConstant {

    String PARAM_CONTENT = "param_content";
    String PARAM_TITLE = "param_title";
    String PARAM_URL = "param_url";
    String PARAM_CODE_TYPE = "param_code_type";
    String PARAM_CODE_PHONE = "param_code_phone";
    /**
     * This and the next keys use the "params_" prefix, unlike the "param_" keys above, so copy the
     * literal exactly.
     */
    String PARAMS_CODE_ID = "params_code_id";

    String PARAMS_PHONE = "params_phone";
    String PARAMS_USER_CODE = "params_user_code";
    String PARAMS_USER_HEAD = "params_avatar_url";

    String BOOLEAN_FORWARD_USE_SDK = "forward_use_sdk";

    String FORWARD_MESSAGE = "forward_message";
    String FORWARD_MESSAGE_LIST = "forward_message_list";
    String FORWARD_MESSAGE_NUM = "forward_message_num";

    String FORWARD_IMAGE_MESSAGE_LIST = "forward_image_message_list";
    String FORWARD_TASK_IMAGE = "task_image";
    /**
     * The literal is "internal_share_type", not the field name, and any reader that looks it up by
     * string must use that literal.
     */
    String FORWARD_MESSAGE_TYPE = "internal_share_type";
    String PARAMS_WATER_CAMERA_FROM = "params_water_camera_from";

    String FORWARD_TYPE = "forward_type";

    /**
     * 水印需要的类型
     */
    String PARAMS_WATER_TYPE = "params_water_type";

    String BOOLEAN_ENABLE_TOAST = "enable_toast";
}
