/*
 * Result handler that each SignedRequest creates for itself; it keeps a back-reference to that
 * request, and its accept method returns false for every response, including RequestMarker
 * payloads.
 */
package com.talrinor.wepay.mock;

import com.talrinor.core.Response;
import com.talrinor.image.BitmapCache;
import com.talrinor.request.RequestBase;
import com.talrinor.support.Callback;
import com.talrinor.wepay.request.RequestMarker;

final class ErrorFilter extends
		BitmapCache.ResultHandler {

	final PayApi.SignedRequest owner;

	ErrorFilter(PayApi.SignedRequest owner,
			RequestBase request, Callback callback) {

		super(request, callback);
		this.owner = owner;

	}

	@Override
	protected boolean accept(Response data) {
		if (data.data != null && data.data instanceof RequestMarker) {
			Object marker = data.data;
		}

		return false;
	}

}
