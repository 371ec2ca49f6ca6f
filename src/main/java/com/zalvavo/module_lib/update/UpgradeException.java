/*
 * IOException that carries an integer error code; the no-argument constructor uses
 * ERROR_CODE_UNKNOWN.
 */
package com.zalvavo.module_lib.update;

import java.io.IOException;

/**
 * Upgrade 异常说明类.
 */
public class UpgradeException extends IOException {

    public static final int ERROR_CODE_UNKNOWN = 10045;
    public static final int ERROR_CODE_PACKAGE_INVALID = 10020;
    public static final int ERROR_CODE_BACKGROUND_INSTALL_FAIL = 10050;

    public static final int ERROR_CODE_PACKAGE_ERROR = 20020;
    public static final int ERROR_CODE_PACKAGE_COM = 20021;

    private final int code;

    public UpgradeException () {
        this(ERROR_CODE_UNKNOWN);
    }

    public UpgradeException (int code) {
        // No message or cause is set, so callers tell failures apart only through getCode.
        super();
        this.code = code;
    }

    public int getCode () {
        return code;
    }
}
