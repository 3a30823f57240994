/*
 * Takes the second entry of a new pay password and registers it when it matches the first.
 * onCreateView builds the bar, tip text and password field and attaches PayCodeConfirmWatcher; the
 * bar's operate button triggers submission. confirmPayPwd compares the entry with the code stored
 * in the shared PayInfo. On a match it sends the code through SignManager.submitCertificate;
 * otherwise it pops back to the page below.
 */
package com.talrinor.wepay.kuang.ui;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrinor.wepay.activity.BaseFragment;
import com.talrinor.wepay.kuang.signing.SignManager;
import com.talrinor.wepay.util.ResourceIdUtil;
import com.talrinor.wepay.util.SpanUtil;
import com.talrinor.wepay.util.TouchUtil;
import com.talrinor.wepay.util.ValidationUtil;
import com.talrinor.wepay.widget.CPActionBar;
import com.talrinor.wepay.widget.CPPayPasswdCheckCode;
import com.talrinor.wepay.widget.CustomToast;
import com.talrinor.wepay.widget.KeyboardController;

/**
 * 用于设置快捷支付密码的UI页面
 *
 */
public class ConfirmPayPwdFragment extends BaseFragment {
    // 标题ActionBar
    CPActionBar actionBar = null;
    // 确认文字
    private TextView tipText = null;
    // 支付码
    private CPPayPasswdCheckCode payCodeInput = null;
    // 付款信息
    PayInfo payInfo = null;

    /**
     * 支付密码输入监听
     */
    private TextWatcher payCodeWatcher = new PayCodeConfirmWatcher(this);

    /**
     * 提交确定支付密码信息
     */
    public final void confirmPayPwd() {
        String str = payCodeInput.getPayCode();
        // A failing format check and a mismatch both show the same message and pop the back stack,
        // so the password is entered again on the page below.
        if (!ValidationUtil.isSixDigits(str)) {
            CustomToast.createNearView(getString(ResourceIdUtil
                    .stringOf("wepay_setpaypwd_error")), getView()).show();
            activity.popBackStack();
            return;
        }

        // Example: typing 123456 when payInfo.payCode holds 123465 fails here; a null stored code
        // also fails, since equals returns false.
        if (!str.equals(payInfo.payCode)) {
            CustomToast.createNearView(getString(ResourceIdUtil
                    .stringOf("wepay_setpaypwd_error")), getView()).show();
            activity.popBackStack();
            return;
        }

        // Needs payState and its paymentInfo set on PayInfo. The typed code equals payCode at this
        // point, so the stored one is sent.
        new SignManager(activity).submitCertificate(payInfo.bizToken, payInfo.payState.paymentInfo.sessionCode, payInfo.payState.paymentInfo.flowType, payInfo.userInfo, payInfo.payCode, new SetPayPwdCallback(this));
    }


    /**
     * 初始化
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        payInfo = (PayInfo) uiData;
        View view = inflater.inflate(ResourceIdUtil.layoutOf("wepay_fragment_set_paypwd"), container, false);
        KeyboardController keyboardController = new KeyboardController(activity,
                ResourceIdUtil.idOf("wepay_main_keyboard_view"));

        actionBar = (CPActionBar) view.findViewById(ResourceIdUtil
                .idOf("wepay_paypwd_bar_title"));
        actionBar.setBackClickListener(new BackClickListener(this));
        actionBar.setTitleText(getString(ResourceIdUtil
                .stringOf("wepay_title_set_pwd")));
        actionBar.setOperateVisibility(View.VISIBLE);
        // Starts disabled; PayCodeConfirmWatcher enables it on the first edit.
        actionBar.setOperateEnabled(false);
        actionBar.setOperateText(getString(ResourceIdUtil
                .stringOf("wepay_title_sure")));
        actionBar.setOperateClickListener(new SubmitClickListener(this));


        tipText = (TextView) view.findViewById(ResourceIdUtil.idOf("wepay_paypwd_txt_tip"));
        tipText.setText(SpanUtil.superscriptPlus(getString(ResourceIdUtil.stringOf("wepay_setpaypwd_confirm"))));
        // The password widget is found by its tag, not by an id.
        payCodeInput = (CPPayPasswdCheckCode) view.findViewWithTag("input_checkcode");

        // 使用键盘输入密码，启用键盘逻辑
        payCodeInput.getPayCodeEdit().addTextChangedListener(payCodeWatcher);
        keyboardController.bindEditText(payCodeInput.getPayCodeEdit(), 1);
        return view;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after onCreateView, so the field exists; the simulated tap targets the password
        // edit each time view state is restored.
        TouchUtil.simulateClick(payCodeInput.getPayCodeEdit());
    }
}
