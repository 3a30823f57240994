/*
 * Routes requests either to a mock client or to the real BitmapCache transport. send and
 * sendAsyncTask first run the request's execute hook. In AppConfig.debugMode they then use one
 * lazily created MockHttpClient; otherwise they use the superclass. send wraps any non-Request in
 * a SignedRequest, which encrypts non-BaseRequest objects into extra and data parameters.
 * installCertificate swaps in a socket factory pinned to a given public key.
 */
package com.talrinor.wepay.mock;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talrinor.core.Response;
import com.talrinor.image.BitmapCache;
import com.talrinor.request.HttpRequestHolder;
import com.talrinor.request.Request;
import com.talrinor.request.RequestBase;
import com.talrinor.support.Callback;
import com.talrinor.support.TraceExceptionHandler;
import com.talrinor.wepay.env.AppConfig;
import com.talrinor.wepay.request.BaseRequest;
import com.talrinor.wepay.request.RequestParams;
import app.crypto.Md5;
import app.crypto.RsaCipher;
import app.crypto.TripleDes;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class PayApi extends BitmapCache {

	private static MockHttpClient mockClient = null;

	public PayApi() {
	}

	public PayApi(Context cxt) {
		super(cxt);
	}

	static {
		// Runs at class load; MemoryCache.getInstance reads AppConfig.context, so that must be set
		// before PayApi is first used.
		memoryCache = MemoryCache.getInstance();
	}

	public static String encryptRsa(String md5) throws IOException, Exception {
		// The Md5 result, as UTF-8 bytes, is RSA-encrypted with the embedded public key and
		// Base64-encoded; any failure propagates to the caller.
		String key = Md5.md5("", md5, "");
		String result = "";
		try {
			byte[] publicKey = RsaCipher.encryptWithPublicKey(key.getBytes("UTF-8"), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCuIPL0dTw6lB2fj627xzIqr73CrLjZ4n+1KtROdLNbvPKJhHbS+x0qO3c3QDcsJG+tVQ23xiIgz6Ma8ZVk1Byrz5/nV8yydEjFngvVEgR/txra5itVBShudqBL/jSK/AoV24cPRMx30NG371va7JtLMbPTn3YnLp3c41TOOBiqGQIDAQAB");
			sun.misc.BASE64Encoder encoder = new sun.misc.BASE64Encoder();
			result = encoder.encode(publicKey);
		} catch (Exception e) {
			throw e;
		}
		return result;
	}

	/**
	 * Installs a socket factory that pins the given public key.
	 * 
	 * @param publickey
	 *            Expected encoded public key of the server.
	 */
	public static void installCertificate(byte[] publickey) {
		try {
			Context context = AppConfig.context;

			PinnedSSLSocketFactory factory = new PinnedSSLSocketFactory(
					publickey);

			// Failures while building the factory are reported, not thrown, so callers cannot tell
			// whether pinning took effect.
			SslSocketConfig.setSocketFactory(factory);
		} catch (Exception e) {
			TraceExceptionHandler handler = new TraceExceptionHandler();
			handler.reportException(e);
		}
	}

	private static String encryptParam(String param) {
		String enc = "";

		// Null or empty input yields null; an encryption failure becomes an unchecked
		// IllegalStateException.
		if (TextUtils.isEmpty(param)) {
			return null;
		}

		try {
			enc = TripleDes.encrypt(TripleDes.defaultKey, param);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}

		return enc;
	}

	@Override
	public <DataType, MessageType> void send(RequestBase request,
			Callback<Response<DataType>> callback) {
		request.execute();

		// Non-Request objects always go through SignedRequest, which checks debugMode again
		// itself.
		if (!(request instanceof Request)) {
			new SignedRequest<DataType, MessageType>(context, request,
					callback).execute();

		} else {
			if (AppConfig.debugMode) {
				if (mockClient == null) {
					mockClient = new MockHttpClient();
				}
				mockClient.send(request, callback);
			} else {
				super.send(request, callback);
			}
		}

	}

	@Override
	public void sendAsyncTask(RequestBase request, Callback<String> callback) {
		request.execute();
		if (AppConfig.debugMode) {
			if (mockClient == null) {
				mockClient = new MockHttpClient();
			}
			mockClient.sendAsyncTask(request, callback);
		} else {
			super.sendAsyncTask(request, callback);
		}
	}

	/**
	 * Request task that encrypts plain requests before sending.
	 * 
	 * @see PayApi#send(RequestBase, Callback)
	 */
	static final class SignedRequest<DataType, MessageType> extends
			BitmapCache.RequestTask<DataType, MessageType> {

		public SignedRequest(Context context, RequestBase request,
				Callback<Response<DataType>> callback) {
			super(context, request, callback);
		}

		@Override
		public void execute() {
			// The mock client receives only the raw request and callback, so this task's
			// buildRequest and createHandler are not used on that path.
			if (AppConfig.debugMode) {
				if (mockClient == null) {
					mockClient = new MockHttpClient();
				}
				mockClient.send(request, callback);
			} else {
				super.execute();
			}
		}

		@Override
		protected HttpRequestHolder buildRequest()
				throws UnsupportedEncodingException {
			// BaseRequest subclasses keep the superclass encoding. Anything else becomes two
			// parameters: extra, the encrypted JSON of the whole request object, and data,
			// computed from extra by encryptRsa. Checked failures turn into IllegalStateException.
			if (!(request instanceof BaseRequest)) {
				RequestParams params = new RequestParams();
				String j = new Gson().toJson(request);
				params.extra = encryptParam(j);
				try {
					params.data = encryptRsa(params.extra);
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
				return factory.build(request, params);
			} else {
				return super.buildRequest();
			}
		}

		@Override
		protected BitmapCache.ResultHandler<DataType, MessageType> createHandler() {
			return new ErrorFilter(this, request, callback);
		}
	}
}
