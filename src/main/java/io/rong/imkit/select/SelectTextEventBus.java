/*
 * register scans the subscriber's class and its superclasses for single-parameter @Subscribe
 * methods that accept the given event type, and stores them keyed weakly by subscriber. dispatch
 * copies the map under the lock, then calls each method whose parameter accepts the event. A
 * ThreadMode.MAIN method is posted to the main looper when dispatch runs off it; everything else
 * is called inline. invoke checks registration again, so a subscriber that unregisters before its
 * posted call runs is skipped. Only the annotations come from EventBus, not its bus.
 */
package io.rong.imkit.select;

import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 文本选择的事件总线：订阅者用 @Subscribe 方法接收注册时给定类型的事件。
 * 订阅者只被弱引用，消息条目里的视图回收后自动移除。
 */
public class SelectTextEventBus {

    public static final class Companion {
        private static final SelectTextEventBus INSTANCE = new SelectTextEventBus();

        public static SelectTextEventBus getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Subscribers that are otherwise unreachable drop out. Every access to the map holds this
     * object's lock.
     */
    private final Map<Object, List<Method>> mSubscribers = new WeakHashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public synchronized boolean isRegistered(Object subscriber) {
        return mSubscribers.containsKey(subscriber);
    }

    public synchronized void register(Object subscriber, Class<?> eventType) {
        List<Method> methods = new ArrayList<>();
        // getDeclaredMethods plus setAccessible also picks up private handlers; the walk stops
        // before Object.
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Class<?>[] params = m.getParameterTypes();
                // Matches a parameter of the registered type or any supertype of it. For example,
                // registering with SelectTextEvent accepts handle(SelectTextEvent) and
                // handle(Object).
                if (m.isAnnotationPresent(Subscribe.class) && params.length == 1 && params[0].isAssignableFrom(eventType)) {
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
        }
        // Registering again replaces the earlier method list.
        mSubscribers.put(subscriber, methods);
    }

    public synchronized void unregister(Object subscriber) {
        mSubscribers.remove(subscriber);
    }

    public void dispatch(final Object event) {
        Map<Object, List<Method>> copy;
        synchronized (this) {
            // Handlers can unregister while they run (CustomPop's dismiss does), so iterating over
            // a copy keeps the live map from changing underneath the loop.
            copy = new WeakHashMap<>(mSubscribers);
        }
        for (Map.Entry<Object, List<Method>> entry : copy.entrySet()) {
            final Object subscriber = entry.getKey();
            if (subscriber == null) {
                continue;
            }
            for (final Method m : entry.getValue()) {
                if (!m.getParameterTypes()[0].isInstance(event)) {
                    continue;
                }
                boolean onMain = Looper.myLooper() == Looper.getMainLooper();
                // Methods with other thread modes, and calls made already on the main thread, run
                // inline on the dispatching thread.
                if (m.getAnnotation(Subscribe.class).threadMode() == ThreadMode.MAIN && !onMain) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            invoke(subscriber, m, event);
                        }
                    });
                } else {
                    invoke(subscriber, m, event);
                }
            }
        }
    }

    private void invoke(Object subscriber, Method m, Object event) {
        if (!isRegistered(subscriber)) {
            return;
        }
        try {
            m.invoke(subscriber, event);
        } catch (Exception e) {
            // Reflection failures and exceptions thrown by the handler both surface as a
            // RuntimeException on the thread doing the call.
            throw new RuntimeException("SelectTextEventBus: " + m, e);
        }
    }
}
