/*
 * A second BaseEvent subtype with the same type and payload constructor.
 */
package com.zalvavo.module_comm.event;

import com.zalvavo.module_lib.event.BaseEvent;

public class WaterEventHandle extends BaseEvent {
    public WaterEventHandle(int type, Object obj) {
        super(type, obj);
    }
}
