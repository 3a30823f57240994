/*
 * Stand-in for the tagged event bus org.greenrobot.eventbus.EventBus (greenrobot's own 3.x has no
 * tags). register collects the @Subscribe methods of the object's class and its superclasses;
 * post(tag, event) calls each registered method whose tag equals the posted tag and whose
 * parameter accepts the event (a method without parameter is called with none). A MainThread
 * method is called through a Handler on the main looper when the post comes from another thread,
 * and only if its object is still registered then; otherwise it is called on the posting thread.
 */
package org.greenrobot.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EventBus {
    private static volatile EventBus defaultInstance;

    /**
     * Registered objects and their subscriber methods.
     */
    private final Map<Object, List<Method>> subscribers = new IdentityHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }

    public void register(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = subscriber.getClass(); c != null && !isSystemClass(c); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                // A method overridden below was already taken from the subclass.
                String signature = method.getName() + Arrays.toString(method.getParameterTypes());
                if (method.isAnnotationPresent(Subscribe.class) && seen.add(signature)) {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        synchronized (this) {
            subscribers.put(subscriber, methods);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public synchronized boolean isRegistered(Object subscriber) {
        return subscribers.containsKey(subscriber);
    }

    public void post(String tag, final Object event) {
        Map<Object, List<Method>> snapshot;
        synchronized (this) {
            snapshot = new IdentityHashMap<>(subscribers);
        }
        boolean onMainThread = Looper.myLooper() == Looper.getMainLooper();
        for (Map.Entry<Object, List<Method>> entry : snapshot.entrySet()) {
            final Object subscriber = entry.getKey();
            for (final Method method : entry.getValue()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                Class<?>[] params = method.getParameterTypes();
                if (!subscribe.tag().equals(tag) || (params.length == 1 && !params[0].isInstance(event))) {
                    continue;
                }
                if (subscribe.threadMode() == ThreadMode.MainThread && !onMainThread) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isRegistered(subscriber)) {
                                invoke(method, subscriber, event);
                            }
                        }
                    });
                } else {
                    invoke(method, subscriber, event);
                }
            }
        }
    }

    private static void invoke(Method method, Object subscriber, Object event) {
        try {
            if (method.getParameterTypes().length == 0) {
                method.invoke(subscriber);
            } else {
                method.invoke(subscriber, event);
            }
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static boolean isSystemClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("android.");
    }
}
