package com.zalvavo.module_comm.net;

/**
 * 接口返回 code 不为 10000 时抛出，携带服务端的 code 和 msg
 */
public class ServerResponseException extends RuntimeException {

    private final int code;

    public ServerResponseException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
