/*
 * Shows the sign failure page. It reads the shared PayInfo from uiData, records a tracking event
 * with the session key, fills the content text from that data and wires the confirm button to a
 * RetryClickListener.
 */
package com.talrinor.wepay.kuang.ui;

import static com.talrinor.wepay.util.ResourceIdUtil.idOf;
import static com.talrinor.wepay.util.ResourceIdUtil.layoutOf;
import static com.talrinor.wepay.util.ResourceIdUtil.stringOf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrinor.wepay.env.AppConfig;
import com.talrinor.wepay.activity.BaseFragment;

public final class SignFailFragment extends BaseFragment {
    private PayInfo payData;

    public SignFailFragment() {
        payData = null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        // uiData must already hold a PayInfo, since its bank card info is read below without a
        // null check.
        payData = (PayInfo) uiData;
        String eventName = getString(stringOf("wepay_bury_sign_fail"));
        String bizToken = payData.bizToken;
        AppConfig.trackEvent(eventName, payData.sessionKey);
        View view = layoutinflater.inflate(layoutOf("wepay_fragment_signfail"), viewgroup, false);
        TextView textview = (TextView) view.findViewById(idOf("wepay_signfail_txt_content"));
        // The selectedCardIndex copied in by the sign callbacks is shown as the message; when it
        // is null, a fixed fallback text is used instead.
        if (payData.bankCardInfo.paymentInfo.selectedCardIndex != null)
            textview.setText(payData.bankCardInfo.paymentInfo.selectedCardIndex);
        else
            textview.setText("\u7B7E\u7EA6\u5931\u8D25\uFF01 ");
        view.findViewById(idOf("wepay_signfail_btn_sure")).setOnClickListener(new RetryClickListener(this));
        return view;
    }
}
