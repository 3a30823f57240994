/*
 * Holds the state of the card-choice step: the bank items offered, the user's bound cards, a
 * selected card and a PageInfo whose bankCode marks the current choice. indexOfSelected finds that
 * choice among the bound cards, selectCard checks a candidate against the offered items, and
 * copyFrom merges a newer selection into this one in place.
 */
package com.talrinor.wepay.kuang.model;

import com.talrinor.wepay.util.ListUtil;

import java.io.Serializable;
import java.util.List;

public class CardSelection implements Serializable {

	private static final long serialVersionUID = 1L;

	public List<BankInfo> cardItems;
	public PageInfo paymentInfo;
	public List<BankCard> bankCards;
	public SelectedCard selectedCard;

	/**
	 * Compares each card's bank code with paymentInfo.bankCode and returns the first match's
	 * index; gives -1 for no cards, no code or no match. Example: cards with codes A and B and a
	 * code of B give 1.
	 */
	public int indexOfSelected() {
		if (ListUtil.isEmpty(bankCards) || this.paymentInfo.bankCode == null) {
			return -1;
		}

		for (int i = 0; i < bankCards.size(); i++) {
			BankCard bankCard = bankCards.get(i);
			if (bankCard.getBankCode().equals(this.paymentInfo.bankCode)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Accepts the candidate only if an offered item has its bank code and supports its type
	 * (credit or debit); on success the item is attached to the passed object and that same object
	 * is returned, otherwise null.
	 */
	public SelectedCard selectCard(SelectedCard selectedCard) {
		if (ListUtil.isEmpty(cardItems) || selectedCard == null) {
			return null;
		}
		for (BankInfo bankInfo : cardItems) {
			if (bankInfo.bankCode.equals(selectedCard.bankCode)) {
				if ((bankInfo.creditSupported && CardType.isCredit(selectedCard.cardType))
						|| (bankInfo.debitSupported && CardType.isDebit(selectedCard.cardType))) {
					selectedCard.setItem(bankInfo);
					return selectedCard;
				}
			}
		}
		selectedCard = null;
		return selectedCard;
	}

	/**
	 * Card items are replaced only by a non-empty list, while paymentInfo fields are copied one by
	 * one into this object's existing paymentInfo, so both paymentInfo objects must be non-null.
	 */
	public void copyFrom(CardSelection selection, boolean selective) {
		if (selection != null) {
			cardItems = ListUtil.isEmpty(selection.cardItems) ? cardItems : selection.cardItems;
			paymentInfo.pageName = selection.paymentInfo.pageName;
			paymentInfo.extraCode = selection.paymentInfo.extraCode;
			paymentInfo.extraText = selection.paymentInfo.extraText;
			paymentInfo.versionCode = selection.paymentInfo.versionCode;
			paymentInfo.extraHint = selection.paymentInfo.extraHint;
			paymentInfo.enabledFlag = selection.paymentInfo.enabledFlag;
			paymentInfo.timeoutMillis = selection.paymentInfo.timeoutMillis;
			paymentInfo.retryCount = selection.paymentInfo.retryCount;
			paymentInfo.payDesc = selection.paymentInfo.payDesc;
			paymentInfo.mobileDesc = selection.paymentInfo.mobileDesc;
			paymentInfo.needVerify = selection.paymentInfo.needVerify;
			if (selective) {
				// keep the current cards when the new list is empty
				bankCards = ListUtil.isEmpty(selection.bankCards) ? bankCards : selection.bankCards;
			} else {
				// Non-selective mode takes the new list as it is, even when null or empty.
				bankCards = selection.bankCards;
			}
			paymentInfo.bankCode = selection.paymentInfo.bankCode;
		}
	}

}
