// Stand-in for AndroidEventBus (no registry serves it): written from the project's callers.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers a posted event, on the main thread, to each registered object's @Subscriber methods whose tag equals the
 * post's tag and whose one parameter accepts the event (a boxed event also reaches a primitive parameter).
 */
public class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        for (Subscription s : subscriptions) {
            if (s.target == subscriber) return;
        }
        for (Class<?> c = subscriber.getClass(); c != null && !c.getName().startsWith("android.") && !c.getName().startsWith("java."); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                if (annotation != null && method.getParameterTypes().length == 1) {
                    method.setAccessible(true);
                    subscriptions.add(new Subscription(subscriber, method, annotation.tag()));
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        for (Subscription s : subscriptions) {
            if (s.target == subscriber) subscriptions.remove(s);
        }
    }

    public void post(Object event) {
        post(event, Subscriber.DEFAULT_TAG);
    }

    public void post(final Object event, String tag) {
        for (final Subscription s : subscriptions) {
            if (s.tag.equals(tag) && s.accepts(event)) {
                // Each match is queued to the main thread here; AndroidEventBus picks the thread
                // from the method's ThreadMode (main by default), which this stub's @Subscriber
                // lacks.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!subscriptions.contains(s)) return;
                        try {
                            s.method.invoke(s.target, event);
                        } catch (Exception e) {
                            // A subscriber's exception is rethrown here and stops the app;
                            // AndroidEventBus prints it and goes on.
                            throw new RuntimeException(e);
                        }
                    }
                });
            }
        }
    }

    private static class Subscription {
        final Object target;
        final Method method;
        final String tag;

        Subscription(Object target, Method method, String tag) {
            this.target = target;
            this.method = method;
            this.tag = tag;
        }

        boolean accepts(Object event) {
            Class<?> type = method.getParameterTypes()[0];
            if (event == null) return false;
            if (type.isPrimitive()) {
                Class<?> e = event.getClass();
                return type == int.class ? e == Integer.class : type == long.class ? e == Long.class
                        : type == boolean.class ? e == Boolean.class : type == double.class ? e == Double.class
                        : type == float.class ? e == Float.class : type == short.class ? e == Short.class
                        : type == byte.class ? e == Byte.class : e == Character.class;
            }
            return type.isInstance(event);
        }
    }
}
