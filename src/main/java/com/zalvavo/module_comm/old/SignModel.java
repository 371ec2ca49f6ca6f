/*
 * Response holder for a signature image: a success flag, a message, and a nested object holding
 * the image as a base64 string. It has getters only, so its values come from deserialization.
 */
package com.zalvavo.module_comm.old;

/**
 * 签名图片（base64）
 */
public class SignModel {

    private boolean success;
    private String msg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String base64;

        public String getBase64() {
            return base64;
        }
    }
}
