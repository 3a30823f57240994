/*
 * Delays a mock request by about one second: the background step only sleeps, then onPostExecute,
 * on the main thread, passes the request, the callback and the owning client to
 * MockHttpClient.mockRequest.
 */
package com.talrinor.wepay.mock;

import android.os.AsyncTask;

import com.talrinor.request.RequestBase;
import com.talrinor.support.Callback;

final class MockRequestTask extends AsyncTask<Object, Void, String> {

    private final RequestBase request;
    private final Callback callback;
    final MockHttpClient owner;

    MockRequestTask(MockHttpClient owner, RequestBase request, Callback callback) {
        super();
        this.owner = owner;
        this.request = request;
        this.callback = callback;
    }

    /**
     * An interrupt is printed and ends the wait early; the method always returns null, which
     * onPostExecute ignores.
     */
    private static String waitOneSecond() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected final String doInBackground(Object... systemService) {
        return waitOneSecond();
    }

    @Override
    protected final void onPostExecute(String result) {
        MockHttpClient.mockRequest(owner, request, callback);
    }

}
