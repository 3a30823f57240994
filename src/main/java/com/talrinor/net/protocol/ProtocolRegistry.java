/*
 * Maps each request class to its ProtocolAction (URL and response type). Groups of requests are
 * registered once; the engine looks a request up by its class.
 */
package com.talrinor.net.protocol;

import java.util.HashMap;
import java.util.Map;

public final class ProtocolRegistry {

    private static final ProtocolRegistry INSTANCE = new ProtocolRegistry();
    private static final Map<String, ProtocolAction> actions = new HashMap<String, ProtocolAction>();

    private ProtocolRegistry() {
    }

    public static ProtocolRegistry getInstance() {
        return INSTANCE;
    }

    public static synchronized void add(Class<?> requestClass, ProtocolAction action) {
        actions.put(requestClass.getCanonicalName(), action);
    }

    public static synchronized void register(ProtocolGroup group) {
        group.load(INSTANCE);
    }

    public boolean isRegistered(String className) {
        synchronized (ProtocolRegistry.class) {
            return actions.containsKey(className);
        }
    }

    public static synchronized ProtocolAction lookup(Class<?> requestClass) {
        return actions.get(requestClass.getCanonicalName());
    }
}
