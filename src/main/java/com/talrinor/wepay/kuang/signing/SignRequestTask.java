package com.talrinor.wepay.kuang.signing;

import com.talrinor.core.Callback;
import com.talrinor.core.Task;
import com.talrinor.wepay.kuang.request.CertificateRequest;

final class SignRequestTask extends Task {
    final SignManager manager;
    private final CertificateRequest request;
    private final Callback callback;

    SignRequestTask(SignManager signManager, Callback taskCallback, CertificateRequest request, Callback callback) {
        super(taskCallback);
        this.manager = signManager;
        this.request = request;
        this.callback = callback;
    }

    @Override
    protected final void run() {
        manager.cache.send(this.request, new SignResponseCallback(this, callback));
    }

}
