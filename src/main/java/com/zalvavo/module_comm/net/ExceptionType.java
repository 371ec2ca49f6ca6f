package com.zalvavo.module_comm.net;

/**
 * 对各种异常进行处理返回
 */
public enum ExceptionType {
    /**
     * 解析错误
     */
    PARSE_ERROR,
    /**
     * 服务器异常
     */
    BAD_NETWORK,
    /**
     * 连接错误
     */
    CONNECT_ERROR,
    /**
     * 连接超时
     */
    CONNECT_TIMEOUT,
    /**
     * 未知错误
     */
    UNKNOWN_ERROR
}
