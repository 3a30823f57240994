/*
 * Handles the reply to a payment request sent from the confirm-pay screen, working on that
 * ConfirmPayFragment's fields. While the request runs, the action bar's operate button is disabled
 * and loading is shown; onFinish re-enables the button and dismisses loading. A usable reply is
 * stored as data.payState. A success or failure pushes a ResultFragment, and a pay error puts the
 * message on one input and focuses it.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

import com.talrinor.core.AsyncCallback;
import com.talrinor.wepay.kuang.model.PageState;
import com.talrinor.wepay.widget.CustomToast;

final class CardInfoCallback 
  extends AsyncCallback{

	
	@Override
	protected final boolean interceptRequest(){
		// Returns false after dismissing loading when there is no network; otherwise it locks the
		// operate button, shows loading and returns true.
		boolean intercepted;
		if(!host.activity.checkNetwork()){
            host.activity.dismissLoading();
            intercepted = false;
		} else {
	        host.actionBar.setOperateEnabled(false);
	        host.activity.showLoading(null, host.getView());
	        intercepted = true;
		}
		return intercepted;
	}
	
	@Override
	protected final void onError(int errorCode, String errorMessge){
        // On error the action bar is reset, and a toast shows the message near the host view.
        host.actionBar.reset();
        CustomToast.createNearView(errorMessge, host.getView()).show();
    }
	
	@Override
	protected final void onSuccess(Object result, String resultMessage){
		PageState payState =  (PageState)result;
		// The do/while(false) is a break target: a fragment no longer added, a null state or
		// missing paymentInfo skips all handling.
		do {
	        if (!host.isAdded() || payState == null
	                || payState.paymentInfo == null) {
	            break;
	        }
	        host.activity.dismissLoading();
	        host.data.payState = payState;
	        if (host.data.payState.isPaySuccess()) {
	            // Success and failure both turn payState into data.bankInfo for ResultFragment to
	            // read.
	            host.data.bankInfo = host.data.payState.toPaymentResult();
	            host.activity.pushFragment(new ResultFragment());
	        } else if (host.data.payState.isPayFail()) {
	            host.data.bankInfo = host.data.payState.toPaymentResult();
	            host.activity.pushFragment(new ResultFragment());
	        } else if (host.data.payState.isPayError()) {
	            // The checks run in order canPayAgain, canSign, canPay, and the first true one
	            // decides the field: birthday input, pay-password edit, then SMS code edit.
	            if (host.data.payState.canPayAgain()) {
	                host.birthdayInput.showError(host.data.payState.paymentInfo.errorMessage);
	                host.birthdayInput.requestFocus();
	            } else if (host.data.payState.canSign()) {
	                host.payPasswdInput.getPayCodeEdit().showError(host.data.payState.paymentInfo.errorMessage);
	                host.payPasswdInput.getPayCodeEdit().requestFocus();
	            } else if (host.data.payState.canPay()) {
	                host.smsCodeInput.getCheckCodeEdit().showError(host.data.payState.paymentInfo.errorMessage);
	                host.smsCodeInput.getCheckCodeEdit().requestFocus();
	            } else {
	                // When none of the three applies, visible SMS and password edits return to
	                // normal mode, and the error goes on the focused birthday input.
	                host.birthdayInput.requestFocus();
	                if (host.smsCodeInput.getVisibility() == View.VISIBLE) {
	                    host.smsCodeInput.getCheckCodeEdit().setNormalMode();
	                }
	                if (host.payPasswdInput.getVisibility() == View.VISIBLE) {
	                    host.payPasswdInput.getPayCodeEdit().setNormalMode();
	                }
	                host.birthdayInput.showError(host.data.payState.paymentInfo.errorMessage);
	            }
	        }
	        
		}while (false);
	}
	
	@Override
	protected final void onFinish(){
        host.actionBar.setOperateEnabled(true);
        host.activity.dismissLoading();
    }
	
	final ConfirmPayFragment host;

	CardInfoCallback(ConfirmPayFragment p)
	{
		host = p;
	}
}
