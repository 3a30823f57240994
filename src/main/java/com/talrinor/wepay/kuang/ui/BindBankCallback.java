/*
 * Handles the reply to the card-signing request started by BankItemClickListener, reaching the
 * confirm-pay screen through parent.host. Loading is shown before the request when the network is
 * up and dismissed in onFinish. On error a toast appears and the picker goes back to the card
 * still stored as selected. On success the new card data is adopted, or the sign-fail page is
 * shown.
 */
package com.talrinor.wepay.kuang.ui;

import com.talrinor.core.AsyncCallback;
import com.talrinor.wepay.kuang.model.CardSelection;
import com.talrinor.wepay.kuang.model.ExtraInfo;
import com.talrinor.wepay.kuang.model.PageNames;
import com.talrinor.wepay.widget.CustomToast;

final class BindBankCallback 
  extends AsyncCallback{

	
	@Override
	protected final boolean interceptRequest(){
		// Returns false after dismissing loading when checkNetwork reports no network; otherwise
		// it shows loading over the host view and returns true.
		boolean intercepted;
		if(!parent.host.activity.checkNetwork()){
            parent.host.activity.dismissLoading();
            intercepted = false;
		}else{
			parent.host.activity.showLoading(null, parent.host.getView());
			intercepted = true;
			
		}
		return intercepted;
	}
	
	@Override
	protected final void onError(int errorCode, String errorMessge){
		super.onError(errorCode, errorMessge);
        CustomToast.createNearView(errorMessge, parent.host.getView()).show();
        // Undoes the highlight that BankItemClickListener set before the request, because
        // data.selectedCardIndex still holds the earlier choice.
        picker.selectCard(parent.host.data.selectedCardIndex);
	}
	
	@Override
	protected final void onSuccess(Object result, String msg){
		CardSelection cardSelection = (CardSelection)result;
        // A null result or one without paymentInfo leaves the screen state untouched.
        if (cardSelection == null || cardSelection.paymentInfo == null) {
            return;
        }
        if(PageNames.isPayPwdPayConfirm(cardSelection.paymentInfo.pageName) || PageNames.isSmsPayConfirm(cardSelection.paymentInfo.pageName)){
        	parent.host.data.bankCardInfo.copyFrom(cardSelection, true);
        	parent.host.data.flowType = "signByBindBankCard";
        	// Only this path stores the picked position as the selection; payResult is cleared,
        	// needCheck is set, and the dialog is closed.
        	parent.host.data.selectedCardIndex = position;
        	parent.host.data.bankCardList = new ExtraInfo();
        	parent.host.data.needCheck = true;
        	parent.host.data.payResult = null;
        	parent.host.activity.dismissDialog(false);
        }else if(PageNames.isSignFail(cardSelection.paymentInfo.pageName)){
        	// On sign failure the picker reverts to the stored selection, and only validThru is
        	// copied from the reply.
        	picker.selectCard(parent.host.data.selectedCardIndex);
        	parent.host.data.bankCardInfo.paymentInfo.validThru = cardSelection.paymentInfo.validThru;
        	parent.host.activity.replaceFragment(new SignFailFragment());
        }
	}
	
	@Override
	protected final void onFinish(){
		parent.host.activity.dismissLoading();
	}
	
	private final int position;
	private final BankCardSelectFragment picker;
	final BankItemClickListener parent;

	BindBankCallback(BankItemClickListener l, BankCardSelectFragment picker, int position)
	{
		parent = l;
		this.picker = picker;
		this.position = position;
	}
}
