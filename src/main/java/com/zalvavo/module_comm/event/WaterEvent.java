/*
 * An event that passes a type code and payload to BaseEvent.
 */
package com.zalvavo.module_comm.event;

import com.zalvavo.module_lib.event.BaseEvent;

public class WaterEvent extends BaseEvent {
    public WaterEvent(int type, Object obj) {
        super(type, obj);
    }
}
