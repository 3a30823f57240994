/*
 * Opens an agreement web page for a tapped row of the agreement table by pushing a WebFragment
 * onto the activity.
 */
package com.talrinor.wepay.kuang.ui;

import com.talrinor.wepay.env.AppConfig;
import com.talrinor.wepay.util.ResourceIdUtil;
import com.talrinor.wepay.util.SpanUtil;
import com.talrinor.wepay.widget.tableview.CPTableView;

final class AgreementItemClickListener implements CPTableView.OnItemClickListener {

	final AgreementSelectFragment fragment;

	AgreementItemClickListener(AgreementSelectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(int position) {
		// Row 0 shows the app agreement from AppConfig and row 1 the bank agreement of the card in
		// cardInfo; any other position does nothing.
		if (position == 0) {
			String title = fragment.getString(ResourceIdUtil.stringOf("wepay_title_agreement"));
			WebFragment frament = new WebFragment(SpanUtil.superscriptPlus(title), AppConfig.agreementUrl, false);
			fragment.activity.pushFragment(frament);
		} else if (position == 1) {
			String title = fragment.getString(ResourceIdUtil.stringOf("wepay_title_bank_agreement"));
			WebFragment frament = new WebFragment(title, fragment.payInfo.cardInfo.getAgreementUrl());
			fragment.activity.pushFragment(frament);
		}
	}
}
