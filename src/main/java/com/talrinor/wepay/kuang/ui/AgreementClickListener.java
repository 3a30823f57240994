/*
 * Opens an agreement page as an animated dialog, picked by the clicked view's resource id: either
 * the app agreement web page or the bank agreement selector.
 */
package com.talrinor.wepay.kuang.ui;

import static com.talrinor.wepay.util.ResourceIdUtil.idOf;
import static com.talrinor.wepay.util.ResourceIdUtil.stringOf;

import android.text.SpannableString;
import android.view.View;

import com.talrinor.wepay.env.AppConfig;
import com.talrinor.wepay.util.SpanUtil;

/**
 * 用户协议点击回调
 */
final class AgreementClickListener implements View.OnClickListener {
    final CardInfoFragment owner;

    AgreementClickListener(CardInfoFragment cardinfofragment) {
        owner = cardinfofragment;
    }

    @Override
    public final void onClick(View view) {
        // The bank branch also needs a selected card in the model, so a click on any other view,
        // or on the bank link before a card is chosen, does nothing.
        if (view.getId() == idOf("wepay_cardinfo_txt_agreement_talrinor")) {
            // 显示用户协议
            SpannableString title = SpanUtil.superscriptPlus(owner.getString(stringOf("wepay_title_agreement")));
            // The true flag sets the web page's rotation support.
            WebFragment web = new WebFragment(title, AppConfig.agreementUrl, true);
            owner.activity.showDialogWithAnimation(true, web);
        } else if (view.getId() == idOf("wepay_cardinfo_txt_agreement_bank") && owner.model.cardInfo != null) {
            // 显示银行协议页
            AgreementSelectFragment web = new AgreementSelectFragment();
            owner.activity.showDialogWithAnimation(true, web);
        }
    }
}
