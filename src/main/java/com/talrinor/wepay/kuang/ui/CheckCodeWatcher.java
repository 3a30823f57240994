/*
 * Enables and shows the confirm page's operate button once every visible input is filled: the SMS
 * code, the pay password and the birthday field.
 */
package com.talrinor.wepay.kuang.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

/**
 * 短信验证码输入框监听器
 */
final class CheckCodeWatcher implements TextWatcher {
    final ConfirmPayFragment owner;

    CheckCodeWatcher(ConfirmPayFragment confirmpayfragment) {
        owner = confirmpayfragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Runs only while the button is hidden; once it is shown, later edits, even ones that
        // clear a field, do not hide it again.
        if (!owner.actionBar.isOperateShown()) {
            if (owner.smsCodeInput.getVisibility() == View.VISIBLE && TextUtils.isEmpty(owner.smsCodeInput.getCheckCode()))
                return;
            if (owner.payPasswdInput.getVisibility() == View.VISIBLE && TextUtils.isEmpty(owner.payPasswdInput.getPayCode()))
                return;
            // The birthday counts as filled when its layout is not visible or its input has text.
            if (owner.birthdayLayout.getVisibility() != View.VISIBLE || !TextUtils.isEmpty(owner.birthdayInput.getText())) {
                owner.actionBar.setOperateEnabled(true);
                owner.actionBar.showOperateButton();
                Log.d("test", "show operate button");
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
