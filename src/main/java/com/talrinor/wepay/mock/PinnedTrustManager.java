/*
 * Trust manager that accepts a server only when the first certificate in its chain has an RSA key
 * whose encoded form equals the pinned bytes held by the owning factory; client chains are
 * accepted unchecked.
 */
package com.talrinor.wepay.mock;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.X509TrustManager;

final class PinnedTrustManager implements X509TrustManager {

	final PinnedSSLSocketFactory owner;

	PinnedTrustManager(PinnedSSLSocketFactory owner) {
		this.owner = owner;
	}

	@Override
	public final void checkClientTrusted(X509Certificate[] chain,
			String authType) throws CertificateException {
		// Client certificates are not checked.
	}

	@Override
	public final void checkServerTrusted(X509Certificate[] chain,
			String authType) throws CertificateException {
		// With no pinned key, every server is rejected.
		if (owner.publicKey == null) {
			throw new CertificateException(
					"checkServerTrusted: publickey is null");
		}

		// Asserts run only when enabled; the explicit checks after them always apply.
		assert (chain != null);
		if (chain == null) {
			throw new IllegalArgumentException(
					"checkServerTrusted: X509Certificate array is null");
		}

		assert (chain.length > 0);
		if (!(chain.length > 0)) {
			throw new IllegalArgumentException(
					"checkServerTrusted: X509Certificate is empty");
		}

		assert (null != authType && "RSA".equalsIgnoreCase(chain[0].getPublicKey().getAlgorithm()));
		// Only the leaf key's algorithm is checked; authType just has to be non-null.
		if (null == authType || !"RSA".equalsIgnoreCase(chain[0].getPublicKey().getAlgorithm())) {
			throw new CertificateException(
					"checkServerTrusted: Certificate key is not RSA");
		}

		// Check that the first certificate matches the public key.
		boolean verified = Arrays.equals(owner.publicKey, chain[0].getPublicKey().getEncoded());
		assert verified;

		// Comparison is byte-for-byte on the encoded key, the X.509 SubjectPublicKeyInfo form, so
		// the pinned bytes must use that same encoding.
		if (!verified) {
			throw new CertificateException(
					"checkServerTrusted: Not expected public key. ");
		}
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		return null;
	}
}
