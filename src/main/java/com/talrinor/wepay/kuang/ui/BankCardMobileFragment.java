/*
 * Page where the user types a bank card number and a mobile number before signing. onCreateView
 * binds both inputs to one keyboard controller and registers their watchers and focus listeners,
 * and the action bar's Next button gets a ForwardClickListener. submit validates the two inputs in
 * a fixed order; on success it copies them into the shared PayInfo and starts a bind-card signing
 * call whose result goes to PresignCallback. The view and model fields are package-visible so the
 * helper listener classes can reach them.
 */
package com.talrinor.wepay.kuang.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrinor.wepay.env.AppConfig;
import com.talrinor.wepay.activity.BaseFragment;
import com.talrinor.wepay.kuang.signing.SignManager;
import com.talrinor.wepay.util.MoneyUtil;
import com.talrinor.wepay.util.ResourceIdUtil;
import com.talrinor.wepay.util.SpanUtil;
import com.talrinor.wepay.widget.CPActionBar;
import com.talrinor.wepay.widget.CPAmountTextView;
import com.talrinor.wepay.widget.CustomToast;
import com.talrinor.wepay.widget.KeyboardController;
import com.talrinor.wepay.widget.input.CPBankCardInput;
import com.talrinor.wepay.widget.input.CPMobileInput;

public final class BankCardMobileFragment extends BaseFragment {

    CPActionBar actionBar = null;
    CPBankCardInput bankCardInput = null;
    TextView bankCardTitle = null;
    CPMobileInput mobileInput = null;
    TextView mobileTitle = null;
    /**
     * Shared PayInfo taken from uiData in onCreateView; it is null until then, so submit must not
     * run before the view exists.
     */
    PayInfo model = null;

    /**
     * Each listener is built once per fragment instance, holds this fragment, and is attached to
     * its view in onCreateView.
     */
    private View.OnClickListener mobileInfoClickListener = new MobileInfoClickListener(this);
    private View.OnFocusChangeListener bankCardFocusListener = new BankCardTitleFocusListener(this);
    private View.OnFocusChangeListener mobileFocusListener = new SecondTitleFocusListener(this);
    private TextWatcher bankCardWatcher = new MobileBankCardWatcher(this);
    private TextWatcher mobileWatcher = new MobileWatcher(this);
    private View.OnClickListener operateClickListener = new ForwardClickListener(this);

    /**
     * Puts both inputs back in normal mode so that only the field marked right after shows a
     * warning.
     */
    private void clearErrors() {
        bankCardInput.setNormalMode();
        mobileInput.setNormalMode();
    }

    /**
     * The card field is checked first, so when both fields are bad the card number gets focus;
     * hidden fields are skipped.
     */
    private void focusInvalidInput() {
        if (bankCardInput.getVisibility() == View.VISIBLE && !bankCardInput.isValid()) {
            bankCardInput.requestFocus();
        } else if (mobileInput.getVisibility() == View.VISIBLE && !mobileInput.isValid()) {
            mobileInput.requestFocus();
        }
    }

    public final void submit() {
        // Checks run in order: empty card, invalid card, empty mobile, invalid mobile. Only the
        // first failure gets a toast and a warning, e.g. an invalid card with an empty mobile
        // reports only the card.
        boolean validate = true;

        if (TextUtils.isEmpty(bankCardInput.getText())) {
            CustomToast.createNearView(getString(ResourceIdUtil.stringOf("wepay_verify_bankcard_void")), getView())
                    .show();
            validate = false;
        } else if (!bankCardInput.isValid()) {
            bankCardInput.markInvalid();
            CustomToast.createNearView(getString(ResourceIdUtil.stringOf("wepay_verify_bankcard")), getView()).show();
            // clearErrors runs after markInvalid and before setWarnMode so a warning left on the
            // mobile field from an earlier try is removed.
            clearErrors();
            bankCardInput.setWarnMode();
            validate = false;
        } else if (TextUtils.isEmpty(mobileInput.getText())) {
            CustomToast.createNearView(getString(ResourceIdUtil.stringOf("wepay_verify_mobile_void")), getView())
                    .show();
            validate = false;
        } else if (!mobileInput.isValid()) {
            mobileInput.markInvalid();
            CustomToast.createNearView(getString(ResourceIdUtil.stringOf("wepay_verify_mobile")), getView()).show();
            clearErrors();
            mobileInput.setWarnMode();
            validate = false;
        }

        if (!validate) {
            focusInvalidInput();
        } else {
            // The mobile number goes into both bizToken and orderId and the card number into
            // orderNo; the signing call below reads bizToken.
            model.bizToken = mobileInput.getMobile();
            model.orderId = model.bizToken;
            model.orderNo = bankCardInput.getBankCardNum();

            // The call also receives the start state set by AddCardClickListener ("ADDNEWCARD" or
            // "START") and the order's userInfo.
            SignManager manager = new SignManager(activity);
            manager.signByBindCard(
                    model.bizToken, // 手机号
                    bankCardInput.getBankCardNum(), // 银行卡号
                    model.startState,
                    model.userInfo,
                    false, new PresignCallback(this));
        }
    }

    /** {@inheritDoc} */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast assumes uiData holds a PayInfo, as WePayActivity.createUiData provides.
        model = (PayInfo) uiData;

        String eventId = getString(ResourceIdUtil.stringOf("wepay_bury_phone_card_input"));
        String label = model.bizToken;
        /* stat */AppConfig.trackEvent(eventId, model.sessionKey);

        View view = inflater.inflate(ResourceIdUtil.layoutOf("wepay_fragment_mobile"), container, false);

        KeyboardController controller = new KeyboardController(activity,
                ResourceIdUtil.idOf("wepay_main_keyboard_view"));

        actionBar = (CPActionBar) view.findViewById(ResourceIdUtil.idOf("wepay_mobile_bar_title"));
        actionBar.setTitleText(SpanUtil.superscriptPlus(getString(ResourceIdUtil.stringOf("wepay_title_mobile"))));
        actionBar.setOperateText(getString(ResourceIdUtil.stringOf("wepay_title_next")));
        actionBar.setOperateVisibility(View.VISIBLE);
        // Next starts disabled; nothing else in this class enables it.
        actionBar.setOperateEnabled(false);
        actionBar.setOperateClickListener(operateClickListener);
        actionBar.setCloseClickListener(new BankCardMobileQuitListener(this));

        CPAmountTextView amountTextView = (CPAmountTextView) view.findViewById(ResourceIdUtil.idOf("wepay_order_txt_amount"));
        amountTextView.setAmount(MoneyUtil.fromCents(model.userInfo.amountCents));

        TextView payeeTextView = (TextView) view.findViewById(ResourceIdUtil.idOf("wepay_order_txt_recipient"));
        // The payee label keeps its layout text when the source is null or empty.
        if (!TextUtils.isEmpty(model.bankCardInfo.paymentInfo.source)) {
            payeeTextView.setText(model.bankCardInfo.paymentInfo.source);
        }

        TextView commodityTextView = (TextView) view.findViewById(ResourceIdUtil.idOf("wepay_order_txt_commodity"));
        commodityTextView.setText(model.userInfo.commodityName);

        bankCardTitle = (TextView) view.findViewById(ResourceIdUtil.idOf("wepay_mobile_txt_bankcard_number_title"));

        bankCardInput = (CPBankCardInput) view.findViewById(ResourceIdUtil.idOf("wepay_mobile_input_bankcardnum"));
        bankCardInput.addTextChangedListener(bankCardWatcher);
        bankCardInput.addFocusChangeListener(bankCardFocusListener);
        bankCardInput.setBoldText(true);
        // Both inputs are bound to the same KeyboardController, created over the activity's
        // wepay_main_keyboard_view.
        controller.bindEditText(bankCardInput, 1);

        mobileTitle = (TextView) view.findViewById(ResourceIdUtil.idOf("wepay_mobile_txt_mobile_number_title"));

        mobileInput = (CPMobileInput) view.findViewById(ResourceIdUtil.idOf("wepay_mobile_input_mobile"));
        mobileInput.addTextChangedListener(mobileWatcher);
        mobileInput.addFocusChangeListener(mobileFocusListener);
        mobileInput.setBoldText(true);
        controller.bindEditText(mobileInput, 1);

        view.findViewById(ResourceIdUtil.idOf("wepay_mobile_img_mobile_info")).setOnClickListener(mobileInfoClickListener);

        return view;
    }

    /** {@inheritDoc} */
    @Override
    public final void onResume() {
        super.onResume();
        // Each time the page resumes, focus moves again to the first visible invalid input.
        focusInvalidInput();
    }
}
