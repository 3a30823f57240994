/*
 * Points the calling thread's context class loader at the service context's class loader, through
 * one shared DelegatingClassLoader that each install call re-aims.
 */
package com.talrinor.support;

import java.lang.ref.WeakReference;

import com.talrinor.core.context.ServiceContextHolder;

public class ContextClassLoaderInstaller {
    /**
     * Weakly held, so the shared loader can be collected once nothing holds it; install then
     * builds a fresh one.
     */
    private static WeakReference<DelegatingClassLoader> cachedLoader = new WeakReference<DelegatingClassLoader>(
            null);

    /**
     * Sets the current thread's context class loader to a shared delegating
     * loader that points at the service context's class loader.
     */
    public synchronized static void install() {
        Thread thread = Thread.currentThread();
        ClassLoader delegate = ServiceContextHolder.context.getClassLoader();
        DelegatingClassLoader cl = cachedLoader.get();
        if (cl != null) {
            // Re-aiming the cached loader also changes what every other thread that installed it
            // now resolves through.
            cl.setDelegate(delegate);
        } else {
            cl = new DelegatingClassLoader(delegate);
            cachedLoader = new WeakReference<DelegatingClassLoader>(cl);
        }
        thread.setContextClassLoader(cl);
    }

}
