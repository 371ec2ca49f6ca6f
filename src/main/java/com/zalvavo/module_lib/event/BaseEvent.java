/*
 * Immutable event made of an int type and an optional payload; the one-argument constructor leaves
 * the payload null.
 */
package com.zalvavo.module_lib.event;

/**
 * 功能：事件基类，type区分事件，data携带数据
 */
public class BaseEvent {
    private final int type;
    private final Object data;

    public BaseEvent(int type) {
        this(type, null);
    }

    public BaseEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
