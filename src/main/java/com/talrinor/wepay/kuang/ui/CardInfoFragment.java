/*
 * Collects the details of a new card and starts signing it. The screen switches between a
 * bank-card picker and a form of holder fields. hidePicker decides from the chosen card which of
 * the expiry, CVV2 and ID rows show, and isAllFilled, focusFirstInvalid and submit only look at
 * rows that are visible. Shared input listeners and the action bar's next button call back into
 * this fragment. onCreateView must run first, because it sets model from uiData and binds every
 * view field that the other methods use.
 */
package com.talrinor.wepay.kuang.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrinor.wepay.env.AppConfig;
import com.talrinor.wepay.activity.BaseFragment;
import com.talrinor.wepay.kuang.model.CardInfo;
import com.talrinor.wepay.kuang.model.CardType;
import com.talrinor.wepay.kuang.signing.SignManager;
import com.talrinor.wepay.util.ResourceIdUtil;
import com.talrinor.wepay.util.SpanUtil;
import com.talrinor.wepay.widget.CPActionBar;
import com.talrinor.wepay.widget.CustomToast;
import com.talrinor.wepay.widget.KeyboardController;
import com.talrinor.wepay.widget.image.CPImageView;
import com.talrinor.wepay.widget.input.CPCVVInput;
import com.talrinor.wepay.widget.input.CPEditText;
import com.talrinor.wepay.widget.input.CPIdcardInput;
import com.talrinor.wepay.widget.input.CPMobileInput;
import com.talrinor.wepay.widget.input.CPValidInput;
import com.talrinor.wepay.widget.picker.BankCardPicker;

public final class CardInfoFragment extends
        BaseFragment {

    ////////// pick bankcard
    private RelativeLayout bankCardLayout;
    private CPImageView bankLogo;
    TextView bankName; // 银行名称
    TextView bankCardType; // 银行卡类型
    private ImageView arrowImage;

    private ViewGroup holderInfoLayout;
    private ViewGroup validCvvLayout;
    private LinearLayout validLayout; // 有效期
    TextView validTitle;
    private CPValidInput validInput;
    private LinearLayout cvv2Layout; // CVV2
    TextView cvv2Title;
    private CPCVVInput cvv2Input;
    private LinearLayout idCardLayout; // 证件号码
    TextView idCardTitle;
    private CPIdcardInput idCardInput;
    private LinearLayout cardHolderLayout; // 持卡人姓名
    TextView cardHolderTitle;
    CPEditText cardHolderInput;
    private LinearLayout mobileLayout; // 手机号码
    TextView mobileTitle;
    private CPMobileInput mobileInput;
    private TextView serviceAgreement;
    private TextView bankAgreement; // 银行协议

    /**
     * The next button is disabled in onCreateView and whenever the picker opens; hidePicker
     * enables it only when every visible field has text.
     */
    CPActionBar actionBar = null;

    /**
     * Set from uiData in onCreateView; fillFields, hidePicker and submit all read the chosen card
     * and prefill data from it.
     */
    PayInfo model = null;

    /**
     * Its visibility is the screen's mode flag: VISIBLE means picker mode, and togglePicker
     * switches on it.
     */
    BankCardPicker bankPicker; // 选择银行卡

    /**
     * Each listener is built once with this fragment and shared by every input that registers it
     * in onCreateView.
     */
    private View.OnClickListener clickListener = new AgreementClickListener(this);
    private View.OnFocusChangeListener focusListener = new TitleFocusListener(this);
    private TextWatcher textWatcher = new InputWatcher(this);
    private View.OnClickListener nextClickListener = new ActionClickListener(this);

    /**
     * Shows the chosen card's name, type and logo in the main text color, or the picker hint in
     * hint color with an empty type and the default logo when no card is chosen. Holder name and
     * ID number are prefilled from bankCardInfo.paymentInfo only while the input is still empty,
     * so repeated calls never overwrite what the user typed. bankCardInfo.paymentInfo must be
     * non-null here.
     */
    private void fillFields() {
        if (model.cardInfo != null) {
            bankName.setText(model.cardInfo.getItemName());
            bankCardType.setText(model.cardInfo.getCardTypeText());
            bankName.setTextColor(getResources().getColor(ResourceIdUtil.colorOf("wepay_txt_main")));
            bankCardType.setTextColor(getResources().getColor(
                    ResourceIdUtil.colorOf("wepay_txt_main")));
            bankLogo.loadImage(model.cardInfo.getLogoUrl(),
                    ResourceIdUtil.drawableOf("wepay_bank"));

        } else {
            bankName.setText(getString(ResourceIdUtil.stringOf("wepay_picker_bank")));
            bankName.setTextColor(getResources().getColor(ResourceIdUtil.colorOf("wepay_txt_hint")));
            bankCardType.setText("");
            bankLogo.loadImage(null,
                    ResourceIdUtil.drawableOf("wepay_bank"));
        }
        if (!TextUtils.isEmpty(model.bankCardInfo.paymentInfo.cardHolderName)
                && TextUtils.isEmpty(cardHolderInput.getText())) {
            cardHolderInput.setText(model.bankCardInfo.paymentInfo.cardHolderName);
        }
        if (!TextUtils.isEmpty(model.bankCardInfo.paymentInfo.idCardNumber)
                && TextUtils.isEmpty(idCardInput.getIdNum())) {
            idCardInput.setText(model.bankCardInfo.paymentInfo.idCardNumber);
            idCardInput.setBoldText(true);
        }
        if (TextUtils.isEmpty(mobileInput.getMobile())) {
            mobileInput.setText(model.bizToken);
            mobileInput.setBoldText(true);
        }
    }

    /**
     * Enters picker mode by hiding the holder form, disabling the next button and the card row,
     * and flipping the arrow up. The wheel starts at the current card only when one is already
     * chosen.
     */
    final void showPicker() {
        bankPicker.setVisibility(View.VISIBLE);
        holderInfoLayout.setVisibility(View.GONE);
        actionBar.setOperateEnabled(false);
        if (model.cardInfo != null) {
            bankPicker.setDefaultWheelPosition(model.cardInfo);
        }
        arrowImage.setImageResource(ResourceIdUtil.drawableOf("wepay_ic_uparrow"));
        bankCardLayout.setEnabled(false);
        bankPicker.open();
        fillFields();
    }

    // restores every input title to its default color
    static void resetTitleColors(CardInfoFragment fragment) {
        fragment.validTitle.setTextColor(fragment.getResources().getColor(
                ResourceIdUtil.colorOf("wepay_txt_title_default")));
        fragment.cvv2Title.setTextColor(fragment.getResources().getColor(
                ResourceIdUtil.colorOf("wepay_txt_title_default")));
        fragment.cardHolderTitle.setTextColor(fragment.getResources().getColor(
                ResourceIdUtil.colorOf("wepay_txt_title_default")));
        fragment.idCardTitle.setTextColor(fragment.getResources().getColor(
                ResourceIdUtil.colorOf("wepay_txt_title_default")));
        fragment.mobileTitle.setTextColor(fragment.getResources().getColor(
                ResourceIdUtil.colorOf("wepay_txt_title_default")));
    }

    /**
     * Returns to form mode, then sets row visibility from the card type. For a credit card, expiry
     * and CVV2 rows follow needValid and needCvv2, and their shared container hides only when both
     * are hidden. For example, needValid true and needCvv2 false leave expiry VISIBLE, CVV2 GONE
     * and the container VISIBLE. A debit card hides all three, and both types show the ID row. A
     * type that is neither leaves these rows as they were.
     */
    final void hidePicker() {
        bankPicker.close();
        holderInfoLayout.setVisibility(View.VISIBLE);
        bankCardLayout.setEnabled(true);
        arrowImage.setImageResource(ResourceIdUtil.drawableOf("wepay_ic_downarrow"));

        if (CardType.isCredit(model.cardInfo.cardType)) {
            if (model.cardInfo.needValid()) {
                validLayout.setVisibility(View.VISIBLE);
            } else {
                validLayout.setVisibility(View.GONE);
            }
            if (model.cardInfo.needCvv2()) {
                cvv2Layout.setVisibility(View.VISIBLE);
            } else {
                cvv2Layout.setVisibility(View.GONE);
            }
            if (cvv2Layout.getVisibility() == View.GONE
                    && validLayout.getVisibility() == View.GONE) {
                validCvvLayout.setVisibility(View.GONE);
            } else {
                validCvvLayout.setVisibility(View.VISIBLE);
            }

            idCardLayout.setVisibility(View.VISIBLE);
        } else if (CardType.isDebit(model.cardInfo.cardType)) {
            validLayout.setVisibility(View.GONE);
            cvv2Layout.setVisibility(View.GONE);
            validCvvLayout.setVisibility(View.GONE);

            idCardLayout.setVisibility(View.VISIBLE);
        }

        if (model.cardInfo != null) {
            // Exactly one agreement link is left visible: the bank's when the card has a bank
            // agreement, otherwise the service agreement.
            if (model.cardInfo.hasBankAgreement()) {
                bankAgreement.setVisibility(View.VISIBLE);
                serviceAgreement.setVisibility(View.GONE);
                bankAgreement.setText(getString(ResourceIdUtil.stringOf("wepay_content_agreement_bank")));
            } else {
                serviceAgreement.setOnClickListener(clickListener);
                serviceAgreement.setVisibility(View.VISIBLE);

                bankAgreement.setVisibility(View.GONE);
            }
        }
        fillFields();
        focusFirstInvalid();
        // This only ever turns the button on; an incomplete form keeps whatever state it had,
        // which is disabled after showPicker or onCreateView.
        if(isAllFilled()) {
            actionBar.setOperateEnabled(true);
        }
    }

    /**
     * Focuses the first visible field that fails its check, in the order expiry, CVV2, holder
     * name, ID, mobile, so at most one field takes focus. Holder name has no format check and
     * counts as failing only when empty.
     */
    private void focusFirstInvalid() {
        if (validLayout.getVisibility() == View.VISIBLE && !validInput.isValid()) {
            validInput.requestFocus();
        } else if (cvv2Layout.getVisibility() == View.VISIBLE && !cvv2Input.isValid()) {
            cvv2Input.requestFocus();
        } else if (cardHolderInput.getVisibility() == View.VISIBLE
                && TextUtils.isEmpty(cardHolderInput.getText())) {
            cardHolderInput.requestFocus();
            // Once the holder name field has focus, HideKeyboardRunnable is posted on it to run
            // 300 ms later.
            cardHolderInput.postDelayed(new HideKeyboardRunnable(this), 300);
        } else if (idCardLayout.getVisibility() == View.VISIBLE && !idCardInput.isValid()) {
            idCardInput.requestFocus();
        } else if (mobileLayout.getVisibility() == View.VISIBLE && !mobileInput.isValid()) {
            mobileInput.requestFocus();
        }
    }

    /**
     * Flips between the two modes by reading the picker's visibility, so hidePicker runs when the
     * picker shows and showPicker otherwise.
     */
    static void togglePicker(CardInfoFragment fragment) {
        if (fragment.bankPicker.getVisibility() == View.VISIBLE) {
            fragment.hidePicker();
        } else {
            fragment.showPicker();
        }
    }

    /**
     * Checks only for text, not validity, and hidden rows never count. The else-if chain stops at
     * the first empty visible field; for example, an empty CVV2 with a filled expiry returns false
     * without looking further.
     */
    final boolean isAllFilled() {
        boolean allFilled = true;
        if (validLayout.getVisibility() == View.VISIBLE
                && TextUtils.isEmpty(validInput.getText())) {
            allFilled = false;
        } else if (cvv2Layout.getVisibility() == View.VISIBLE
                && TextUtils.isEmpty(cvv2Input.getText())) {
            allFilled = false;
        } else if (cardHolderLayout.getVisibility() == View.VISIBLE
                && TextUtils.isEmpty(cardHolderInput.getText())) {
            allFilled = false;
        } else if (idCardLayout.getVisibility() == View.VISIBLE
                && TextUtils.isEmpty(idCardInput.getText())) {
            allFilled = false;
        } else if (mobileLayout.getVisibility() == View.VISIBLE
                && TextUtils.isEmpty(mobileInput.getText())) {
            allFilled = false;
        }
        return allFilled;
    }

    /**
     * Clears warn styling from all five inputs, so after a failed check only the field put in warn
     * mode next stands out.
     */
    private void resetInputs() {
        validInput.setNormalMode();
        cvv2Input.setNormalMode();
        cardHolderInput.setNormalMode();
        idCardInput.setNormalMode();
        mobileInput.setNormalMode();
    }

    /**
     * Checks the visible fields in a fixed order: expiry, CVV2, ID, mobile, then holder name,
     * which differs from focusFirstInvalid's order. An empty field shows its "_void" toast and
     * stops. For the first four, a value that fails isValid is also marked invalid, all inputs are
     * reset and that one alone is put in warn mode. The do/while(false) gives break a target, and
     * isHaveError ends true only when every check passes.
     */
    public final void submit() {
        boolean isHaveError;
        do {
            if (validLayout.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(validInput.getText())) {
                    CustomToast.createNearView(
                            getString(ResourceIdUtil.stringOf("wepay_verify_valid_void")),
                            getView()).show();
                    isHaveError = false;
                    break;
                }
                if (!validInput.isValid()) {
                    validInput.markInvalid();
                    CustomToast.createNearView(
                            getString(ResourceIdUtil.stringOf("wepay_verify_valid")),
                            getView()).show();
                    resetInputs();
                    validInput.setWarnMode();
                    isHaveError = false;
                    break;
                }
            }
            if (cvv2Layout.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(cvv2Input.getText())) {
                    CustomToast.createNearView(
                            getString(ResourceIdUtil.stringOf("wepay_verify_cvv2_void")),
                            getView()).show();
                    isHaveError = false;
                    break;
                } else {
                    if (!cvv2Input.isValid()) {
                        cvv2Input.markInvalid();
                        CustomToast
                                .createNearView(
                                        getString(ResourceIdUtil.stringOf("wepay_verify_cvv2")),
                                        getView()).show();
                        resetInputs();
                        cvv2Input.setWarnMode();
                        isHaveError = false;
                        break;
                    }
                }
            }
            if (idCardLayout.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(idCardInput.getText())) {
                    CustomToast.createNearView(
                            getString(ResourceIdUtil.stringOf("wepay_verify_idcard_void")),
                            getView()).show();
                    isHaveError = false;
                    break;
                } else {
                    // The emptiness test repeats the one above, so only the isValid result decides
                    // this branch.
                    if (!TextUtils.isEmpty(idCardInput.getText()) && !idCardInput.isValid()) {
                        idCardInput.markInvalid();
                        CustomToast.createNearView(
                                getString(ResourceIdUtil.stringOf("wepay_verify_idcard")),
                                getView()).show();
                        resetInputs();
                        idCardInput.setWarnMode();
                        isHaveError = false;
                        break;
                    }
                }
            }
            if (mobileLayout.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(mobileInput.getText())) {
                    CustomToast.createNearView(
                            getString(ResourceIdUtil.stringOf("wepay_verify_mobile_void")),
                            getView()).show();
                    isHaveError = false;
                    break;
                } else {
                    if (!mobileInput.isValid()) {
                        mobileInput.markInvalid();
                        CustomToast.createNearView(
                                getString(ResourceIdUtil.stringOf("wepay_verify_mobile")),
                                getView()).show();
                        resetInputs();
                        mobileInput.setWarnMode();
                        isHaveError = false;
                        break;
                    }
                }
            }
            // Holder name is checked last and only for emptiness, so it gets no warn mode.
            if (cardHolderLayout.getVisibility() == View.VISIBLE
                    && TextUtils.isEmpty(cardHolderInput.getText())) {
                CustomToast.createNearView(
                        getString(ResourceIdUtil.stringOf("wepay_verify_cardholder_void")),
                        getView()).show();
                isHaveError = false;
                break;
            }
            isHaveError = true;
        } while (false);
        if (isHaveError) {
            // payResult is created once and then reused, so a later submit overwrites the same
            // object; card fields are copied only when a card is chosen.
            if (model.payResult == null) {
                model.payResult = new CardInfo();
            }
            if (model.cardInfo != null) {
                model.payResult.bankName = model.cardInfo.getItemName();
                model.payResult.tailNumber = model.cardInfo.bankCode;
                model.payResult.cardKind = model.cardInfo.cardType;
            }
            model.payResult.cardOwner = model.orderNo;
            model.payResult.mobileNo = validInput.getValidYear();
            model.payResult.validThru = validInput.getValidMonth();
            model.payResult.cvv = validInput.getValid();
            model.payResult.signCode = cvv2Input.getCVV();
            model.payResult.bankCode = idCardInput.getIdNum();
            model.payResult.cardNumber = cardHolderInput.getText().toString();
            model.bizToken = mobileInput.getMobile();
            // Signing goes through a fresh SignManager for this activity, and SignNewCardCallback,
            // given this fragment, handles the reply.
            new SignManager(activity).signByNewCard(model.bizToken, model.orderId, model.userInfo,
                    model.payResult, false, model.startState, new SignNewCardCallback(this));
        } else {
            // After a failed check, focus moves to the first visible field that still fails, which
            // need not be the field that was toasted.
            focusFirstInvalid();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // uiData must be a PayInfo, since the cast throws for any other type.
        model = (PayInfo) uiData;
        String s1 = getString(ResourceIdUtil.stringOf("wepay_bury_cardinfo"));
        String s2 = model.bizToken;
        // A page-view event is tracked under the session key before the layout is inflated.
        AppConfig.trackEvent(s1, model.sessionKey);
        View view = inflater.inflate(ResourceIdUtil.layoutOf("wepay_fragment_cardinfo"), container,
                false);
        // One KeyboardController is shared by the bound inputs below, and it is added to the
        // action bar as an item.
        KeyboardController keyboard =
                new KeyboardController(activity, ResourceIdUtil.idOf("wepay_main_keyboard_view"));
        actionBar = (CPActionBar) view.findViewById(ResourceIdUtil.idOf("wepay_cardinfo_bar_title"));
        actionBar.setTitleText(getString(ResourceIdUtil.stringOf("wepay_title_cardinfo")));
        actionBar.setOperateText(getString(ResourceIdUtil.stringOf("wepay_title_next")));
        actionBar.setOperateVisibility(View.VISIBLE);
        actionBar.setOperateEnabled(false);
        // Back clears the selection through ClearSelectionClickListener, and the operate button
        // runs nextClickListener.
        actionBar.setBackClickListener(new ClearSelectionClickListener(this));
        actionBar.setOperateClickListener(nextClickListener);
        actionBar.addItem(keyboard);

        bankCardLayout = (RelativeLayout) view
                .findViewById(ResourceIdUtil.idOf("wepay_cardinfo_layout_bankcard"));
        bankCardLayout.setOnClickListener(new TogglePickerClickListener(this));
        bankLogo = (CPImageView) view.findViewById(ResourceIdUtil.idOf("wepay_cardinfo_img_bank_logo"));
        bankPicker = (BankCardPicker) view
                .findViewById(ResourceIdUtil.idOf("wepay_cardinfo_layout_picker"));
        // The picker lists bankCardInfo.cardItems; one listener handles wheel changes and the
        // other handles a confirmed choice.
        bankPicker.setBankList(model.bankCardInfo.cardItems);
        bankPicker.setonBankCardChangeListener(new BankCardSelectedListener(this));
        bankPicker.setOnBankCardSelectListener(new BankCardChosenListener(this));
        bankName = (TextView) view.findViewById(ResourceIdUtil.idOf("wepay_cardinfo_txt_bank"));
        bankCardType = (TextView) view.findViewById(ResourceIdUtil.idOf("wepay_cardinfo_txt_bankcard_type"));
        arrowImage = (ImageView) view.findViewById(ResourceIdUtil.idOf("wepay_cardinfo_img_arrow"));
        holderInfoLayout = (ViewGroup) view
                .findViewById(ResourceIdUtil.idOf("wepay_cardinfo_layout_holder_info"));

        validLayout =
                (LinearLayout) view.findViewById(ResourceIdUtil.idOf("wepay_cardinfo_layout_valid"));
        validTitle =
                (TextView) view.findViewById(ResourceIdUtil.idOf("wepay_cardinfo_txt_valid_title"));
        validInput =
                (CPValidInput) view.findViewById(ResourceIdUtil.idOf("wepay_cardinfo_input_valid"));
        validInput.setBoldText(true);
        // Each input carries a FieldTag, so the shared focus and text listeners can find that
        // input's title view and verify message from the View alone.
        FieldTag fieldTag = new FieldTag();
        fieldTag.titleView = validTitle;
        fieldTag.messageResId = ResourceIdUtil.stringOf("wepay_verify_valid");
        validInput.setTag(fieldTag);
        validInput.addFocusChangeListener(focusListener);
        validInput.addTextChangedListener(textWatcher);
        keyboard.bindEditText(validInput, 1);

        cvv2Layout =
                (LinearLayout) view.findViewById(ResourceIdUtil.idOf("wepay_cardinfo_layout_cvv2"));
        cvv2Title =
                (TextView) view.findViewById(ResourceIdUtil.idOf("wepay_cardinfo_txt_cvv2_title"));
        cvv2Input =
                (CPCVVInput) view.findViewById(ResourceIdUtil.idOf("wepay_cardinfo_input_cvv2"));
        cvv2Input.setBoldText(true);
        fieldTag = new FieldTag();
        fieldTag.titleView = cvv2Title;
        fieldTag.messageResId = ResourceIdUtil.stringOf("wepay_verify_cvv2");
        cvv2Input.setTag(fieldTag);
        cvv2Input.addFocusChangeListener(focusListener);
        cvv2Input.addTextChangedListener(textWatcher);
        keyboard.bindEditText(cvv2Input, 1);
        validCvvLayout = (ViewGroup) view
                .findViewById(ResourceIdUtil.idOf("wepay_cardinfo_layout_valid_cvv"));

        cardHolderLayout =
                (LinearLayout) view
                        .findViewById(ResourceIdUtil.idOf("wepay_cardinfo_layout_card_holder_name"));
        cardHolderTitle =
                (TextView) view
                        .findViewById(ResourceIdUtil.idOf("wepay_cardinfo_txt_card_holder_name_title"));
        cardHolderInput =
                (CPEditText) view
                        .findViewById(ResourceIdUtil.idOf("wepay_cardinfo_input_card_holder_name"));
        fieldTag = new FieldTag();
        fieldTag.titleView = cardHolderTitle;
        // Holder name uses -1 instead of a string resource id and is not bound to the keyboard,
        // unlike the other inputs.
        fieldTag.messageResId = -1;
        cardHolderInput.setTag(fieldTag);
        cardHolderInput.addFocusChangeListener(focusListener);
        cardHolderInput.addTextChangedListener(textWatcher);

        idCardLayout =
                (LinearLayout) view
                        .findViewById(ResourceIdUtil.idOf("wepay_cardinfo_layout_id_card"));
        idCardTitle =
                (TextView) view
                        .findViewById(ResourceIdUtil.idOf("wepay_cardinfo_txt_id_card_title"));
        idCardInput =
                (CPIdcardInput) view
                        .findViewById(ResourceIdUtil.idOf("wepay_cardinfo_input_id_card"));
        idCardInput.setBoldText(true);
        fieldTag = new FieldTag();
        fieldTag.titleView = idCardTitle;
        fieldTag.messageResId = ResourceIdUtil.stringOf("wepay_verify_idcard");
        idCardInput.setTag(fieldTag);
        idCardInput.addFocusChangeListener(focusListener);
        idCardInput.addTextChangedListener(textWatcher);
        // The ID input is bound with mode 0, while expiry, CVV2 and mobile use 1.
        keyboard.bindEditText(idCardInput, 0);

        mobileLayout =
                (LinearLayout) view
                        .findViewById(ResourceIdUtil.idOf("wepay_cardinfo_layout_mobile"));
        mobileTitle =
                (TextView) view
                        .findViewById(ResourceIdUtil.idOf("wepay_cardinfo_txt_mobile_title"));
        mobileInput =
                (CPMobileInput) view
                        .findViewById(ResourceIdUtil.idOf("wepay_cardinfo_input_mobile"));
        mobileInput.setBoldText(true);
        fieldTag = new FieldTag();
        fieldTag.titleView = mobileTitle;
        fieldTag.messageResId = ResourceIdUtil.stringOf("wepay_verify_mobile");
        mobileInput.setTag(fieldTag);
        mobileInput.addFocusChangeListener(focusListener);
        mobileInput.addTextChangedListener(textWatcher);
        keyboard.bindEditText(mobileInput, 1);

        serviceAgreement =
                (TextView) view
                        .findViewById(ResourceIdUtil.idOf("wepay_cardinfo_txt_agreement_talrinor"));
        // The service agreement text is wrapped by SpanUtil.superscriptPlus before display; both
        // agreement links share clickListener.
        serviceAgreement.setText(SpanUtil.superscriptPlus(getString(ResourceIdUtil.stringOf("wepay_content_agreement"))));
        serviceAgreement.setOnClickListener(clickListener);
        bankAgreement =
                (TextView) view.findViewById(ResourceIdUtil.idOf("wepay_cardinfo_txt_agreement_bank"));
        bankAgreement.setOnClickListener(clickListener);
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume moves focus back to the first visible field that fails its check.
        focusFirstInvalid();
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (model.cardInfo != null) {
            hidePicker();
        } else {
            showPicker();
        }
    }

    /**
     * Set as the View tag on each input: titleView is the label that listeners recolor, and
     * messageResId is the verify message resource, or -1 for holder name.
     */
    final class FieldTag {
        TextView titleView;
        int messageResId;
    }
}
