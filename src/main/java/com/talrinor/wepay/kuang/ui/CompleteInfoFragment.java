/*
 * Collects cardholder name, ID number and mobile for one already bound card, then signs with them.
 * onCreateView reads the card index and source from the arguments, shows that card's masked number
 * and wires the buttons. submitInfo validates the three inputs in order and hands them, with the
 * card and the shared user info, to SignManager.signByBankCard.
 */
package com.talrinor.wepay.kuang.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrinor.wepay.activity.BaseFragment;
import com.talrinor.wepay.kuang.model.BankCard;
import com.talrinor.wepay.kuang.signing.SignManager;
import com.talrinor.wepay.util.ResourceIdUtil;
import com.talrinor.wepay.widget.CustomToast;
import com.talrinor.wepay.widget.input.CPEditText;
import com.talrinor.wepay.widget.input.CPIdcardInput;
import com.talrinor.wepay.widget.input.CPMobileInput;

/**
 * 补全已绑定银行卡信息（持卡人姓名、身份证号、手机号）后签约
 */
public final class CompleteInfoFragment extends BaseFragment {

    /**
     * Shared payment state, cast from the inherited uiData in onCreateView; it is null before
     * then.
     */
    PayInfo data = null;
    // 银行卡索引
    int bankcardIndex = -1;
    // 来源：choosebank（选卡列表）或start（首页）
    String source = "start";
    private CPEditText nameInput = null;
    private CPIdcardInput idCardInput = null;
    private CPMobileInput mobileInput = null;

    public CompleteInfoFragment() {
    }

    public CompleteInfoFragment(int bankcardIndex, String source) {
        // 索引和来源放在参数中（onCreateView 读取），系统用无参构造重建页面时仍在
        Bundle args = new Bundle();
        args.putInt("bankcardIndex", bankcardIndex);
        args.putString("source", source);
        setArguments(args);
    }

    /** 校验输入后以补全的信息签约 */
    final void submitInfo() {
        // Checks run name, then ID number, then mobile. The first failure shows its toast beside
        // the page and returns, so at most one message appears and nothing is sent.
        if (TextUtils.isEmpty(nameInput.getText())) {
            CustomToast.createNearView(getString(ResourceIdUtil.stringOf("wepay_verify_cardholder_void")), getView()).show();
            return;
        }
        if (!idCardInput.isValid()) {
            CustomToast.createNearView(getString(ResourceIdUtil.stringOf("wepay_verify_idcard")), getView()).show();
            return;
        }
        if (!mobileInput.isValid()) {
            CustomToast.createNearView(getString(ResourceIdUtil.stringOf("wepay_verify_mobile")), getView()).show();
            return;
        }
        // Looks up the card by the index read from the arguments; the signing result goes to
        // SignCallback.
        BankCard bankCard = data.bankCardInfo.bankCards.get(bankcardIndex);
        new SignManager(activity).signByBankCard(mobileInput.getMobile(), idCardInput.getIdNum(),
                nameInput.getText().toString(), bankCard, data.userInfo, true, new SignCallback(this));
    }

    /** {@inheritDoc} */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        data = (PayInfo) uiData;
        if (getArguments() != null) {
            // Missing keys keep the field defaults, so a fragment built with the no-arg
            // constructor keeps index -1 and source "start".
            bankcardIndex = getArguments().getInt("bankcardIndex", bankcardIndex);
            source = getArguments().getString("source", source);
        }
        View view = inflater.inflate(ResourceIdUtil.layoutOf("wepay_fragment_completeinfo"), container, false);

        TextView bankCardText = (TextView) view.findViewById(ResourceIdUtil.idOf("wepay_completeinfo_txt_bankcard"));
        // Bounds check: with three cards, index 3 or the default -1 leaves the card text as the
        // layout set it.
        if (bankcardIndex >= 0 && bankcardIndex < data.bankCardInfo.bankCards.size()) {
            bankCardText.setText(data.bankCardInfo.bankCards.get(bankcardIndex).getMaskedNumber());
        }
        nameInput = (CPEditText) view.findViewById(ResourceIdUtil.idOf("wepay_completeinfo_input_name"));
        idCardInput = (CPIdcardInput) view.findViewById(ResourceIdUtil.idOf("wepay_completeinfo_input_id_card"));
        mobileInput = (CPMobileInput) view.findViewById(ResourceIdUtil.idOf("wepay_completeinfo_input_mobile"));

        // Confirm goes to a StepClickListener holding this fragment, and cancel closes the overlay
        // through the activity.
        view.findViewById(ResourceIdUtil.idOf("wepay_completeinfo_btn_sure")).setOnClickListener(new StepClickListener(this));
        view.findViewById(ResourceIdUtil.idOf("wepay_completeinfo_btn_cancel")).setOnClickListener(new CloseOverlayClickListener(this));
        return view;
    }
}
