/*
 * Groups four suffixes for old-system storage keys; OldNetRepository stores the to-do count under
 * userCode + "_" + KEY_MESSAGE_COUNT.
 */
package com.zalvavo.module_comm.old;

/**
 * 老系统相关的本地存储键（实际键为 "用户编码_" + 常量）
 */
public interface OldMa {
    String JAVA_TOKEN = "old_java_token";
    String JAVA_REFRESH_TOKEN = "old_java_refresh_token";
    String NET_TOKEN = "old_net_token";
    String KEY_MESSAGE_COUNT = "old_message_count";
}
