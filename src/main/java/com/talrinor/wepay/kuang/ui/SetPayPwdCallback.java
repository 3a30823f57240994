/*
 * Handles the request that registers the confirmed pay password. interceptRequest blocks it when
 * there is no network; otherwise it disables the operate button and shows loading, and onFinish
 * undoes both. A non-null PageState is stored as payState on the shared PayInfo and a
 * ResultFragment is pushed. Errors appear as a toast.
 */
package com.talrinor.wepay.kuang.ui;

import com.talrinor.core.AsyncCallback;
import com.talrinor.wepay.kuang.model.PageState;
import com.talrinor.wepay.widget.CustomToast;

final class SetPayPwdCallback extends AsyncCallback {

	final ConfirmPayPwdFragment fragment;

    SetPayPwdCallback(ConfirmPayPwdFragment fragment) {
		this.fragment = fragment;
	}

    /** {@inheritDoc} */
    @Override
    protected final void onError(int errCode, String msg) {
        CustomToast.createNearView(msg, fragment.getView()).show();
    }

    /** {@inheritDoc} */
    @Override
    protected final void onSuccess(Object uiData, String msg) {
        PageState state = (PageState) uiData;
        // A fragment no longer added to its activity ignores the result.
        if (!fragment.isAdded()) {
            return;
        }

        if (state != null) {
        	fragment.payInfo.payState = state;
        	ResultFragment frament = new ResultFragment();
        	fragment.activity.pushFragment(frament);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected final boolean interceptRequest() {
        if (!fragment.activity.checkNetwork()) {
        	fragment.activity.dismissLoading();
            return false;
        }

        fragment.actionBar.setOperateEnabled(false);
    	fragment.activity.showLoading(null, fragment.getView());
        return true;
    }

    /** {@inheritDoc} */
    @Override
    protected final void onFinish() {
    	fragment.actionBar.setOperateEnabled(true);
    	fragment.activity.dismissLoading();
    }
}
