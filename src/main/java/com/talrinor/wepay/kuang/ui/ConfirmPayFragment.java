/*
 * Shows the confirm-pay page for the shared PayInfo and sends the confirmation. refreshViews picks
 * the visible input from the page name: the pay password input for a pay-password confirm page,
 * otherwise the SMS code input. It shows the birthday row when needVerify is set. confirmPay
 * validates whichever inputs are visible, packs them into an ExtraInfo and calls
 * SignManager.signWithCard. switchToSmsConfirm and the SMS resend listener sign again through
 * dispatchSign. The package-private fields let listener and callback classes in this package reach
 * the views and data.
 */
package com.talrinor.wepay.kuang.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrinor.wepay.activity.BaseFragment;
import com.talrinor.wepay.env.AppConfig;
import com.talrinor.wepay.kuang.model.BankCard;
import com.talrinor.wepay.kuang.model.ExtraInfo;
import com.talrinor.wepay.kuang.model.PageInfo;
import com.talrinor.wepay.kuang.model.PageNames;
import com.talrinor.wepay.kuang.signing.SignManager;
import com.talrinor.wepay.util.ListUtil;
import com.talrinor.wepay.util.ResourceIdUtil;
import com.talrinor.wepay.widget.CPActionBar;
import com.talrinor.wepay.widget.CPPayPasswdCheckCode;
import com.talrinor.wepay.widget.CPSmsCheckCode;
import com.talrinor.wepay.widget.CustomToast;
import com.talrinor.wepay.widget.KeyboardController;
import com.talrinor.wepay.widget.input.CPBirthDayMsgInput;

/**
 * 确认付款页面：短信验证码或支付密码（及生日校验）确认付款，可切换银行卡与验证方式
 */
public final class ConfirmPayFragment extends BaseFragment {

    PayInfo data = null;
    CPActionBar actionBar = null;
    /**
     * Which of these two is visible, as set by refreshViews, decides which code confirmPay reads
     * and validates.
     */
    CPSmsCheckCode smsCodeInput = null;
    CPPayPasswdCheckCode payPasswdInput = null;
    View birthdayLayout = null;
    CPBirthDayMsgInput birthdayInput = null;
    TextView chooseCheckcodeText = null;
    private TextView payDescText = null;
    private TextView mobileDescText = null;
    private TextView bankCardText = null;

    /** 当前选中的已绑定银行卡，新卡支付时为null */
    private BankCard selectedBankCard() {
        // -1 means no bound card is chosen. With two cards, index 2 also returns null, so a
        // new-card payment yields null.
        if (data.selectedCardIndex != -1 && !ListUtil.isEmpty(data.bankCardInfo.bankCards)
                && data.selectedCardIndex < data.bankCardInfo.bankCards.size()) {
            return data.bankCardInfo.bankCards.get(data.selectedCardIndex);
        }
        return null;
    }

    /** 按页面状态显示短信验证码或支付密码输入 */
    final void refreshViews() {
        // Returns when there is no view yet or any more, since every step below writes to views
        // found in onCreateView.
        if (getView() == null) {
            return;
        }
        PageInfo info = data.bankCardInfo.paymentInfo;
        // Any page name other than pay-password confirm falls back to the SMS input; the switch
        // text then offers the other method.
        if (PageNames.isPayPwdPayConfirm(info.pageName)) {
            payPasswdInput.setVisibility(View.VISIBLE);
            smsCodeInput.setVisibility(View.GONE);
            chooseCheckcodeText.setText(getString(ResourceIdUtil.stringOf("wepay_confirmpay_use_sms")));
        } else {
            smsCodeInput.setVisibility(View.VISIBLE);
            payPasswdInput.setVisibility(View.GONE);
            chooseCheckcodeText.setText(getString(ResourceIdUtil.stringOf("wepay_confirmpay_use_paypwd")));
        }
        // The birthday row's visibility is what confirmPay later checks to decide whether a
        // birthday is required.
        birthdayLayout.setVisibility(info.needVerify ? View.VISIBLE : View.GONE);
        payDescText.setText(info.payDesc);
        mobileDescText.setText(info.mobileDesc);
        // Shows the bound card's masked number, or else the bank name from payResult; with
        // neither, the old text stays.
        BankCard bankCard = selectedBankCard();
        if (bankCard != null) {
            bankCardText.setText(bankCard.getMaskedNumber());
        } else if (data.payResult != null) {
            bankCardText.setText(data.payResult.bankName);
        }
    }

    /** 校验输入后确认付款 */
    final void submitPayment() {
        // Hides the loading indicator before confirming, so it is already gone if confirmPay
        // returns early on a failed check.
        activity.dismissLoading();
        confirmPay();
    }

    /** 确认付款：新卡短信、已绑卡短信或支付密码 */
    final void confirmPay() {
        ExtraInfo extraInfo = new ExtraInfo();
        // The visible code is checked first, then the birthday; any failure toasts and returns
        // before anything is stored or sent. The pay password goes into text, the SMS code into
        // hint and the birthday into code.
        if (payPasswdInput.getVisibility() == View.VISIBLE) {
            if (!payPasswdInput.isPayCodeValid()) {
                CustomToast.createNearView(getString(ResourceIdUtil.stringOf("wepay_verify_paypwd")), getView()).show();
                return;
            }
            extraInfo.text = payPasswdInput.getPayCode();
        } else {
            if (TextUtils.isEmpty(smsCodeInput.getCheckCode())) {
                CustomToast.createNearView(getString(ResourceIdUtil.stringOf("wepay_verify_sms_void")), getView()).show();
                return;
            }
            extraInfo.hint = smsCodeInput.getCheckCode();
        }
        if (birthdayLayout.getVisibility() == View.VISIBLE) {
            if (!birthdayInput.isValid()) {
                CustomToast.createNearView(getString(ResourceIdUtil.stringOf("wepay_verify_birthday")), getView()).show();
                return;
            }
            extraInfo.code = birthdayInput.getBirthDay();
        }
        // The filled ExtraInfo is kept on the shared PayInfo before the request starts.
        data.bankCardList = extraInfo;
        String idNo = null;
        String userName = null;
        String bankCode = null;
        // With no payResult, the three values stay null and are passed as null.
        if (data.payResult != null) {
            idNo = data.payResult.bankCode;
            userName = data.payResult.cardNumber;
            bankCode = data.payResult.tailNumber;
        }
        new SignManager(activity).signWithCard(idNo, selectedBankCard(), userName, bankCode, data.payResult,
                extraInfo, data.userInfo, new CardInfoCallback(this));
    }

    /** 从支付密码切换到短信验证：重新签约以下发短信 */
    final void switchToSmsConfirm() {
        new SignManager(activity).dispatchSign(data, selectedBankCard(), data.payResult, data.userInfo,
                new BindCardCallback(this));
    }

    /** {@inheritDoc} */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        data = (PayInfo) uiData;

        View view = inflater.inflate(ResourceIdUtil.layoutOf("wepay_fragment_confirmpay"), container, false);
        KeyboardController keyboard = new KeyboardController(activity,
                ResourceIdUtil.idOf("wepay_main_keyboard_view"));

        actionBar = (CPActionBar) view.findViewById(ResourceIdUtil.idOf("wepay_confirmpay_bar_title"));
        actionBar.setTitleText(getString(ResourceIdUtil.stringOf("wepay_title_confirmpay")));
        actionBar.setOperateText(getString(ResourceIdUtil.stringOf("wepay_title_pay")));
        actionBar.setOperateVisibility(View.VISIBLE);
        actionBar.setOperateEnabled(false);
        // The bar's operate button goes to a CallbackClickListener and its close button to a
        // QuitDialogClickListener, both holding this fragment.
        actionBar.setOperateClickListener(new CallbackClickListener(this));
        actionBar.setCloseClickListener(new QuitDialogClickListener(this));
        actionBar.addItem(keyboard);

        payDescText = (TextView) view.findViewById(ResourceIdUtil.idOf("wepay_confirmpay_txt_pay_desc"));
        mobileDescText = (TextView) view.findViewById(ResourceIdUtil.idOf("wepay_confirmpay_txt_mobile_desc"));
        bankCardText = (TextView) view.findViewById(ResourceIdUtil.idOf("wepay_confirmpay_txt_bankcard"));
        bankCardText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without bound cards the tap does nothing. Otherwise a fresh picker is cleared,
                // given a listener that knows both this fragment and the picker, and shown as an
                // animated dialog.
                if (ListUtil.isEmpty(data.bankCardInfo.bankCards)) {
                    return;
                }
                BankCardSelectFragment picker = new BankCardSelectFragment();
                picker.clearPending();
                picker.setSelectListener(new BankItemClickListener(ConfirmPayFragment.this, picker));
                activity.showDialogWithAnimation(true, picker);
            }
        });

        // One watcher instance is shared by the SMS, password and birthday inputs.
        CheckCodeWatcher watcher = new CheckCodeWatcher(this);
        smsCodeInput = (CPSmsCheckCode) view.findViewById(ResourceIdUtil.idOf("wepay_confirmpay_input_sms"));
        // The countdown timer is a static on AppConfig, so it outlives this fragment; its listener
        // is set to one holding this fragment each time the view is created.
        smsCodeInput.setCountDowner(AppConfig.countdownTimer);
        AppConfig.countdownTimer.setListener(new SmsCountdownListener(this));
        smsCodeInput.setOnClickListener(new SmsResendClickListener(this));
        smsCodeInput.getCheckCodeEdit().addTextChangedListener(watcher);
        keyboard.bindEditText(smsCodeInput.getCheckCodeEdit(), 1);

        payPasswdInput = (CPPayPasswdCheckCode) view.findViewById(ResourceIdUtil.idOf("wepay_confirmpay_input_paypwd"));
        payPasswdInput.getPayCodeEdit().addTextChangedListener(watcher);
        keyboard.bindEditText(payPasswdInput.getPayCodeEdit(), 1);

        birthdayLayout = view.findViewById(ResourceIdUtil.idOf("wepay_confirmpay_layout_birthday"));
        birthdayInput = (CPBirthDayMsgInput) view.findViewById(ResourceIdUtil.idOf("wepay_confirmpay_input_birthday"));
        birthdayInput.addTextChangedListener(watcher);
        keyboard.bindEditText(birthdayInput, 1);

        chooseCheckcodeText = (TextView) view.findViewById(ResourceIdUtil.idOf("wepay_confirmpay_txt_choose_checkcode"));
        chooseCheckcodeText.setOnClickListener(new NextStepClickListener(this));

        view.findViewById(ResourceIdUtil.idOf("wepay_confirmpay_btn_pay")).setOnClickListener(new PayClickListener(this));
        return view;
    }

    /** {@inheritDoc} */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // refreshViews must run first, because it sets the SMS input's visibility that the
        // countdown check reads.
        refreshViews();
        // 签约时已下发短信：开始倒计时
        if (data.needCheck && smsCodeInput.getVisibility() == View.VISIBLE) {
            smsCodeInput.startCountdown();
        }
        // Clearing the flag means a view created again later does not restart the countdown unless
        // a new presign sets needCheck.
        data.needCheck = false;
    }
}
