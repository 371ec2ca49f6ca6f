/*
 * Immutable event holding only a type string, which subscribers compare against the names they
 * handle.
 */
package io.rong.imkit.select;

/**
 * 文本选择相关弹窗之间的通知，type 如 dismissAllPop、dismissAllPopDelayed、dismissOperatePop
 */
public class SelectTextEvent {

    private final String mType;

    public SelectTextEvent(String type) {
        mType = type;
    }

    public String getType() {
        return mType;
    }
}
