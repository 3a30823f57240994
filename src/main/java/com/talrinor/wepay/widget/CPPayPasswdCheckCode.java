/*
 * Combines a check-code input and a show-password image in one layout for entering a pay password.
 * The input is put into password mode at start, and touches on the image go to
 * PasswordTouchListener. Callers read or set the code, check it with ValidationUtil.isSixDigits,
 * or take the input view for direct access. setHintText builds a two-part hint whose spans undo
 * the input's horizontal text scaling.
 */
package com.talrinor.wepay.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.TypefaceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talrinor.wepay.util.ResourceIdUtil;
import com.talrinor.wepay.util.ValidationUtil;
import com.talrinor.wepay.widget.input.CPCheckCodeInput;
import com.talrinor.wepay.widget.input.CPEditText;

public class CPPayPasswdCheckCode extends LinearLayout
{

    CPCheckCodeInput payCodeInput;
    private ImageView showPasswordButton;

    private void initView()
    {
        // With a non-null root and no attach flag, inflate attaches the layout to this view, so
        // findViewById on this finds the inflated children.
        LayoutInflater.from(getContext()).inflate(ResourceIdUtil.layoutOf("wepay_pay_passwd_checkcode"), this);
        payCodeInput = (CPCheckCodeInput)findViewById(ResourceIdUtil.idOf("wepay_paypwdcheckcode_input_pay_checkcode_info"));
        payCodeInput.setPassword(true);
        showPasswordButton = (ImageView)findViewById(ResourceIdUtil.idOf("wepay_paypwdcheckcode_img_show_passwd"));
        showPasswordButton.setOnTouchListener(new PasswordTouchListener(this));
        showPasswordButton.setEnabled(true);
        showPasswordButton.setClickable(true);
    }

    public CPPayPasswdCheckCode(Context context)
    {
        super(context);
        payCodeInput = null;
        showPasswordButton = null;
        initView();
    }

    public CPPayPasswdCheckCode(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        payCodeInput = null;
        showPasswordButton = null;
        initView();
    }

    public void setHintText(String s, String s1)
    {
        SpannableStringBuilder spannablestringbuilder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(s))
        {
            SpannableStringBuilder spannablestringbuilder1 = new SpannableStringBuilder(s);
            spannablestringbuilder.append(spannablestringbuilder1);
            // A ScaleXSpan of 1/textScaleX cancels the input's own horizontal scale: a scale of 2
            // gives 0.5, so the hint renders at normal width. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
            // At this point the builder holds only s, so the spans cover just that part.
            spannablestringbuilder.setSpan(new ScaleXSpan(1.0F / payCodeInput.getTextScaleX()), 0, spannablestringbuilder.length(), 33);
            spannablestringbuilder.setSpan(new TypefaceSpan("default"), 0, spannablestringbuilder.length(), 33);
        }
        if (!TextUtils.isEmpty(s1))
        {
            SpannableStringBuilder spannablestringbuilder2 = new SpannableStringBuilder(s1);
            spannablestringbuilder2.setSpan(new ScaleXSpan(1.0F / payCodeInput.getTextScaleX()), 0, spannablestringbuilder2.length(), 33);
            // The second part is also drawn at 80% of the text size; when both parts are empty,
            // the hint is set to an empty builder.
            spannablestringbuilder2.setSpan(new RelativeSizeSpan(0.8F), 0, spannablestringbuilder2.length(), 33);
            spannablestringbuilder2.setSpan(new TypefaceSpan("default"), 0, spannablestringbuilder2.length(), 33);
            spannablestringbuilder.append(spannablestringbuilder2);
        }
        payCodeInput.setHint(spannablestringbuilder);
    }

    public final boolean isPayCodeValid()
    {
        // Passes the current text, or null when the input is missing, to
        // ValidationUtil.isSixDigits.
        return ValidationUtil.isSixDigits(getPayCode());
    }

    public String getPayCode()
    {
        String s = null;
        if (payCodeInput != null)
            s = payCodeInput.getText().toString();
        return s;
    }

    /**
     * Exposes the live input view, so changes made through it act on this widget directly.
     */
    public CPEditText getPayCodeEdit()
    {
        return payCodeInput;
    }

    public void setPayCode(String s)
    {
        if (payCodeInput != null)
            payCodeInput.setText(s);
    }

}
