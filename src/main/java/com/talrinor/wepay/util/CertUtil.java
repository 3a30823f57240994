/*
 * Parses an X.509 certificate from a stream and returns its public key in the key's standard
 * encoded form.
 */
package com.talrinor.wepay.util;

import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

/**
 * X509 Certificate
 */
public final class CertUtil {

	/**
	 * The stream is read as one certificate and stays owned by the caller; malformed input raises
	 * CertificateException.
	 */
	public static byte[] readPublicKey(InputStream keyStream) throws CertificateException {
		CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
		Certificate cert = certFactory.generateCertificate(keyStream);
		return cert.getPublicKey().getEncoded();
	}

}
