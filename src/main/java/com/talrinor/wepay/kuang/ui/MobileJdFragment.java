/*
 * Page for paying with a card already picked in the shared PayInfo: it shows the order amount,
 * payee, commodity and the masked number of the selected card. Next is enabled at once and calls
 * submit through JdOperateClickListener. submit either opens CompleteInfoFragment as a dialog or
 * signs directly with the selected card, and SignBindCardCallback takes the result.
 */
package com.talrinor.wepay.kuang.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrinor.wepay.env.AppConfig;
import com.talrinor.wepay.activity.BaseFragment;
import com.talrinor.wepay.kuang.model.BankCard;
import com.talrinor.wepay.kuang.signing.SignManager;
import com.talrinor.wepay.util.ListUtil;
import com.talrinor.wepay.util.MoneyUtil;
import com.talrinor.wepay.util.ResourceIdUtil;
import com.talrinor.wepay.util.SpanUtil;
import com.talrinor.wepay.widget.CPActionBar;
import com.talrinor.wepay.widget.CPAmountTextView;
import com.talrinor.wepay.widget.KeyboardController;

public final class MobileJdFragment extends BaseFragment {

    CPActionBar actionBar = null;
    private TextView bankCardText = null;

    PayInfo model = null;

    private View.OnClickListener operateClickListener = new JdOperateClickListener(this);

    public final void submit() {
        /* 调用签约的前置条件：银行卡可用检测是直接拿model.bankCardInfo.bankCards */
        if (model.selectedCardIndex == -1 || ListUtil.isEmpty(model.bankCardInfo.bankCards)) {
            // With no selection (-1) or no cards there is nothing to sign, so the tap does
            // nothing; the check also keeps get from being called with -1.
            return;
        }

        BankCard selectedCard = model.bankCardInfo.bankCards.get(model.selectedCardIndex);
        // A card flagged credit- or debit-available first goes to CompleteInfoFragment with its
        // index and "start"; any other card is signed at once, with null for the two middle
        // arguments.
        if (selectedCard.creditAvailable || selectedCard.debitAvailable) {
            CompleteInfoFragment frament = new CompleteInfoFragment(model.selectedCardIndex, "start");
            activity.showDialogFragment(frament);
        } else {
            new SignManager(activity).signByBankCard(model.bizToken, null, null, selectedCard, model.userInfo, false,
                    new SignBindCardCallback(this));
        }
    }

    /** {@inheritDoc} */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        model = (PayInfo) uiData;

        /* stat */AppConfig.trackEvent(getString(ResourceIdUtil.stringOf("wepay_bury_no_fist_select_card")),
                model.sessionKey);

        View view = inflater.inflate(ResourceIdUtil.layoutOf("wepay_fragment_mobile_jd"), container, false);

        KeyboardController controller = new KeyboardController(activity,
                ResourceIdUtil.idOf("wepay_main_keyboard_view"));

        actionBar = (CPActionBar) view.findViewById(ResourceIdUtil.idOf("wepay_mobilejd_bar_title"));
        actionBar.setTitleText(SpanUtil.superscriptPlus(getString(ResourceIdUtil.stringOf("wepay_title_mobile"))));
        actionBar.setOperateText(getString(ResourceIdUtil.stringOf("wepay_title_next")));
        actionBar.setOperateVisibility(View.VISIBLE);
        // Unlike BankCardMobileFragment, Next is enabled from the start, and its wave animation
        // runs.
        actionBar.setOperateEnabled(true);
        actionBar.startWaveAnimation();
        actionBar.setOperateClickListener(operateClickListener);
        // The keyboard controller is added to the action bar here, and no input is bound to it.
        actionBar.addItem(controller);
        actionBar.setCloseClickListener(new MobileJdQuitListener(this));

        CPAmountTextView amountText = (CPAmountTextView) view.findViewById(ResourceIdUtil.idOf("wepay_order_txt_amount"));
        amountText.setAmount(MoneyUtil.fromCents(model.userInfo.amountCents));

        TextView payeeText = (TextView) view.findViewById(ResourceIdUtil.idOf("wepay_order_txt_recipient"));
        if (!TextUtils.isEmpty(model.bankCardInfo.paymentInfo.source)) {
            payeeText.setText(model.bankCardInfo.paymentInfo.source);
        }

        TextView commodityText = (TextView) view.findViewById(ResourceIdUtil.idOf("wepay_order_txt_commodity"));
        commodityText.setText(model.userInfo.commodityName);

        bankCardText = (TextView) view.findViewById(ResourceIdUtil.idOf("wepay_mobilejd_txt_select_bankcard"));
        bankCardText.setOnClickListener(new ChooseCardClickListener(this));

        return view;
    }

    /** {@inheritDoc} */
    @Override
    public final void onResume() {
        super.onResume();
    }

    /** {@inheritDoc} */
    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Same guard as submit; when it returns, the card text keeps its layout value.
        if (model.selectedCardIndex == -1 || ListUtil.isEmpty(model.bankCardInfo.bankCards)) {
            return;
        }

        BankCard selectedCard = model.bankCardInfo.bankCards.get(model.selectedCardIndex);
        // The text is set here, not in onCreateView, so it follows selectedCardIndex as it stands
        // when the view state is restored.
        bankCardText.setText(selectedCard.getMaskedNumber());
    }
}
