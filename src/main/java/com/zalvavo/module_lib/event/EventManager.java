/*
 * Single process-wide wrapper around the default EventBus: it registers and unregisters
 * subscribers only when that changes something, and posts BaseEvent objects built from a type and
 * optional data.
 */
package com.zalvavo.module_lib.event;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：事件管理类（基于EventBus）
 */
public class EventManager {

    private EventManager() {
    }

    public static EventManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The holder class is loaded on the first getInstance call, which creates the instance lazily
     * under the JVM's class-initialization lock.
     */
    private static final class InstanceHolder {
        static final EventManager instance = new EventManager();
    }

    public void registerEvent(Object subscriber) {
        // Checking first turns a repeated registration into a no-op instead of an EventBus
        // exception.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unRegisterEvent(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public void post(BaseEvent event) {
        EventBus.getDefault().post(event);
    }

    public void post(int type) {
        post(new BaseEvent(type));
    }

    public void post(int type, Object data) {
        post(new BaseEvent(type, data));
    }
}
