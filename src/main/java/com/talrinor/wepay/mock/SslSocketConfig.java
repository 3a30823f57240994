/*
 * Holds the socket factory that the engine's HTTPS connections use (the pinned factory once a
 * certificate is installed).
 */
package com.talrinor.wepay.mock;

import org.apache.http.conn.ssl.SSLSocketFactory;

public final class SslSocketConfig {

    private static SSLSocketFactory socketFactory = null;

    public static synchronized void setSocketFactory(SSLSocketFactory factory) {
        socketFactory = factory;
    }

    public static synchronized SSLSocketFactory getSocketFactory() {
        return socketFactory;
    }
}
