/*
 * The card a user has picked: bank code, card number and type, plus a private BankInfo item
 * attached by CardSelection.selectCard. Most getters read through that item and fall back to null
 * or false while none is attached. The card type chooses between credit and debit variants of
 * display text and required info, and display text comes from string resources via
 * AppConfig.context.
 */
package com.talrinor.wepay.kuang.model;

import android.text.TextUtils;

import com.talrinor.wepay.env.AppConfig;
import com.talrinor.wepay.util.ResourceIdUtil;

import java.io.Serializable;

public class SelectedCard implements Serializable {

	private static final long serialVersionUID = 1L;

	public String bankCode;
	public String cardNo;
	private BankInfo selectedItem;
	public String cardType = CardType.defaultType;

	public String getItemName() {
		return selectedItem == null ? null : selectedItem.bankName;
	}

	public void setItem(BankInfo item) {
		selectedItem = item;
	}

	/**
	 * CREDIT gives the credit-card string resource, DEBIT the debit one, and any other type null.
	 */
	public String getCardTypeText() {
		return "CREDIT".equals(cardType) ? AppConfig.context.getString(ResourceIdUtil.stringOf("wepay_bankcard_cc_string"))
				: "DEBIT".equals(cardType) ? AppConfig.context.getString(ResourceIdUtil.stringOf("wepay_bankcard_dc_string")) : null;
	}

	public String getItemNo() {
		return selectedItem == null ? null : selectedItem.itemNo;
	}

	public boolean isFeeFree() {
		return selectedItem == null ? false : selectedItem.feeFree;
	}

	public boolean isQuickPay() {
		return selectedItem == null ? false : selectedItem.quickPay;
	}

	/**
	 * True only when an item is attached, the type is CREDIT or DEBIT, and the item's
	 * required-info string for that type is non-empty.
	 */
	public boolean hasRequiredInfo() {
		boolean rt = false;
		if (selectedItem != null && cardType != null) {
			if (cardType.equals("CREDIT")) {
				rt = TextUtils.isEmpty(selectedItem.creditRequiredInfo) ? false : true;
			} else if (cardType.equals("DEBIT")) {
				rt = TextUtils.isEmpty(selectedItem.debitRequiredInfo) ? false : true;
			}
		}
		return rt;
	}

	/**
	 * Picks the item's credit or debit required-info string by card type; returns null while no
	 * item is attached.
	 */
	public String getRequiredInfo() {
		String rt = null;
		if (selectedItem != null) {
			if (cardType.equals("CREDIT")) {
				rt = selectedItem.creditRequiredInfo;
			} else if (cardType.equals("DEBIT")) {
				rt = selectedItem.debitRequiredInfo;
			}
		}
		return rt;
	}

	public String getLogoUrl() {
		return selectedItem == null ? null : selectedItem.logoUrl;
	}

	/** A credit card asks for its expiry date. */
	public boolean needValid() {
		return CardType.isCredit(cardType);
	}

	/** A credit card asks for its CVV2. */
	public boolean needCvv2() {
		return CardType.isCredit(cardType);
	}

	/**
	 * True when the attached item has a non-empty agreement URL; false while no item is attached.
	 */
	public boolean hasBankAgreement() {
		return !TextUtils.isEmpty(getAgreementUrl());
	}

	public String getAgreementUrl() {
		return selectedItem == null ? null : selectedItem.agreementUrl;
	}
}
