/*
 * Forwards class loading, resource lookup and assertion settings to a delegate loader that can be
 * swapped at runtime. One instance can therefore stay installed somewhere while the loader it
 * actually reads from changes.
 */
package com.talrinor.support;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;

/**
 * Class loader that forwards every call to a replaceable delegate.
 */
public class DelegatingClassLoader extends ClassLoader {
    /**
     * Replaced by setDelegate, and read afresh by every forwarding method, so calls made after a
     * swap reach the new loader.
     */
    private ClassLoader delegate;

    public DelegatingClassLoader(ClassLoader delegate) {
        this.delegate = delegate;
    }

    public void setDelegate(ClassLoader delegate) {
        this.delegate = delegate;
    }

    @Override
    public void clearAssertionStatus() {
        // No method checks the delegate, so a null delegate makes every forwarding call throw
        // NullPointerException.
        delegate.clearAssertionStatus();
    }

    @Override
    public URL getResource(String name) {
        return delegate.getResource(name);
    }

    @Override
    public InputStream getResourceAsStream(String name) {
        return delegate.getResourceAsStream(name);
    }

    @Override
    public Enumeration<URL> getResources(String name) throws IOException {
        return delegate.getResources(name);
    }

    @Override
    public Class<?> loadClass(String name) throws ClassNotFoundException {
        return delegate.loadClass(name);
    }

    @Override
    public void setClassAssertionStatus(String className, boolean enabled) {
        delegate.setClassAssertionStatus(className, enabled);
    }

    @Override
    public void setDefaultAssertionStatus(boolean enabled) {
        delegate.setDefaultAssertionStatus(enabled);
    }

    @Override
    public void setPackageAssertionStatus(String packageName, boolean enabled) {
        delegate.setPackageAssertionStatus(packageName, enabled);
    }

}
