/*
 * Shows the screen where the user sets a pay password. It reads PayInfo from uiData, clears any
 * earlier pay code, and attaches PayCodeInputWatcher and a custom keyboard to the password field.
 * The action bar's operate button starts disabled and goes to PayCodeConfirmListener, and its
 * close button goes to QuitDialogListener. After the view state is restored, the input field gets
 * a simulated click.
 */
package com.talrinor.wepay.kuang.ui;

import static com.talrinor.wepay.util.ResourceIdUtil.idOf;
import static com.talrinor.wepay.util.ResourceIdUtil.layoutOf;
import static com.talrinor.wepay.util.ResourceIdUtil.stringOf;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrinor.wepay.activity.BaseFragment;
import com.talrinor.wepay.util.SpanUtil;
import com.talrinor.wepay.util.TouchUtil;
import com.talrinor.wepay.widget.CPActionBar;
import com.talrinor.wepay.widget.CPPayPasswdCheckCode;
import com.talrinor.wepay.widget.KeyboardController;

/**
 * 设置支付密码界面
 */
public class SetPayPwdFragment extends BaseFragment {
    /**
     * Set from uiData in onCreateView.
     */
    PayInfo payData;
    /**
     * 顶部操作栏
     */
    CPActionBar actionBar = null;
    /**
     * 文字提示区
     */
    private TextView tipView = null;
    /**
     * 支付密码输入框
     */
    CPPayPasswdCheckCode checkCodeView = null;
    /**
     * 支付密码输入框监听器
     */
    private TextWatcher payCodeWatcher = new PayCodeInputWatcher(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 获取支付数据
        payData = (PayInfo) uiData;
        // 加载视图
        View view = inflater.inflate(layoutOf("wepay_fragment_set_paypwd"), container, false);

        // 初始化自定义键盘
        KeyboardController keyboard = new KeyboardController(activity, idOf("wepay_main_keyboard_view"));

        // 设置支付码操作栏
        actionBar = (CPActionBar) view.findViewById(idOf("wepay_paypwd_bar_title"));
        actionBar.setTitleText(getString(stringOf("wepay_title_set_pwd")));
        actionBar.setOperateVisibility(View.VISIBLE);
        // Starts disabled, so confirming is not possible until something turns the button back on.
        actionBar.setOperateEnabled(false);
        actionBar.setOperateClickListener(new PayCodeConfirmListener(this));
        actionBar.setCloseClickListener(new QuitDialogListener(this));

        // 提示文字与密码输入框
        tipView = (TextView) view.findViewById(idOf("wepay_paypwd_txt_tip"));
        tipView.setText(SpanUtil.superscriptPlus(getString(stringOf("wepay_setpaypwd_tip"))));
        // The input box is found by tag, not by id.
        checkCodeView = (CPPayPasswdCheckCode) view.findViewWithTag("input_checkcode");
        // The stored pay code and the field are both cleared before the watcher is attached, so
        // the reset does not reach PayCodeInputWatcher.
        payData.payCode = null;
        checkCodeView.setPayCode("");
        checkCodeView.getPayCodeEdit().addTextChangedListener(payCodeWatcher);

        // 绑定键盘
        keyboard.bindEditText(checkCodeView.getPayCodeEdit(), 1);

        return view;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after super restores the state, so the field and any restored text are in place
        // before the simulated click.
        TouchUtil.simulateClick(checkCodeView.getPayCodeEdit());
    }
}
