/*
 * Runs one CertificateRequest as a Task: once executed, it hands the request to the manager's
 * cache for asynchronous sending and routes the raw reply through a CallbackAdapter to
 * SignResponseCallback, which reports to the stored callback.
 */
package com.talrinor.wepay.kuang.signing;

import com.talrinor.core.AsyncCallback;
import com.talrinor.core.CallbackAdapter;
import com.talrinor.core.Task;
import com.talrinor.wepay.kuang.request.CertificateRequest;

final class SignRequestTask extends Task {
    final SignManager manager;
    private final CertificateRequest request;
    private final AsyncCallback callback;

    SignRequestTask(SignManager signManager, AsyncCallback taskCallback, CertificateRequest request, AsyncCallback callback) {
        super(taskCallback);
        this.manager = signManager;
        this.request = request;
        this.callback = callback;
    }

    @Override
    protected final void onExecute() {
        manager.cache.sendAsyncTask(this.request, new CallbackAdapter(new SignResponseCallback(this, callback)));
    }

}
