/*
 * Apache HttpClient SSL socket factory whose sockets come from a TLS context that uses only
 * PinnedTrustManager, so a server is accepted only if its leaf certificate's public key matches
 * the bytes given at construction.
 */
package com.talrinor.wepay.mock;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class PinnedSSLSocketFactory extends SSLSocketFactory {

	private SSLContext sslContext = SSLContext.getInstance("TLS");
	/**
	 * Read by PinnedTrustManager on each server check; package-private so the trust manager can
	 * reach it.
	 */
	byte[] publicKey = null;

	public PinnedSSLSocketFactory(byte[] publickKey)
			throws KeyManagementException, UnrecoverableKeyException,
			NoSuchAlgorithmException, KeyStoreException, IOException,
			CertificateException, NoSuchProviderException {
		super((KeyStore) null);

		this.publicKey = publickKey;

		// Null key managers and null randomness fall back to provider defaults; only the trust
		// manager is custom.
		sslContext.init(null, new TrustManager[] { new PinnedTrustManager(this) },
				null);
	}

	@Override
	public Socket createSocket() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port,
							   boolean autoClose) throws IOException, UnknownHostException {
		return sslContext.getSocketFactory().createSocket(socket, host, port,
				autoClose);
	}
}
