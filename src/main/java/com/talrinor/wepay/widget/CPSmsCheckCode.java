/*
 * Combines a tip line, a check-code input and a resend button for entering an SMS code. Clicks on
 * the resend button go to SmsClickListener. The countdown runs on an SmsCountdownTimer, which a
 * caller must supply through setCountDowner before startCountdown has any effect. startCountdown
 * disables the button while counting, and resetSendButton stops the timer and restores the
 * original label and the enabled state. setHintText builds the same two-part scaled hint as the
 * pay-password widget.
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
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrinor.wepay.mock.SmsCountdownTimer;
import com.talrinor.wepay.util.ResourceIdUtil;
import com.talrinor.wepay.util.ValidationUtil;
import com.talrinor.wepay.widget.input.CPCheckCodeInput;
import com.talrinor.wepay.widget.input.CPEditText;

public class CPSmsCheckCode extends LinearLayout
{

    private CPCheckCodeInput checkCodeInput;
    /**
     * Holds the listener passed to setOnClickListener; it is stored here and never registered on
     * the layout itself.
     */
    View.OnClickListener clickListener;
    private SmsCountdownTimer countDowner;
    private TextView sendButton;
    private View.OnClickListener sendListener;
    private TextView tipView;

    private void initView()
    {
        LayoutInflater.from(getContext()).inflate(ResourceIdUtil.layoutOf("wepay_sms_checkcode"), this);
        tipView = (TextView)findViewById(ResourceIdUtil.idOf("wepay_smscheckcode_sms_tip"));
        checkCodeInput = (CPCheckCodeInput)findViewById(ResourceIdUtil.idOf("wepay_smscheckcode_input_sms_checkcode_info"));
        sendButton = (TextView)findViewById(ResourceIdUtil.idOf("wepay_smscheckcode_btn_sms_send"));
        // The button starts with the wepay_repeat_send_sms label, and resetSendButton restores the
        // same string.
        String s = getContext().getString(ResourceIdUtil.stringOf("wepay_repeat_send_sms"));
        sendButton.setText(s);
        sendButton.setOnClickListener(sendListener);
    }

    public CPSmsCheckCode(Context context)
    {
        super(context);
        tipView = null;
        checkCodeInput = null;
        sendButton = null;
        countDowner = null;
        clickListener = null;
        // Created before initView, which registers it on the send button.
        sendListener = new SmsClickListener(this);
        initView();
    }

    public CPSmsCheckCode(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        tipView = null;
        checkCodeInput = null;
        sendButton = null;
        countDowner = null;
        clickListener = null;
        sendListener = new SmsClickListener(this);
        initView();
    }

    public final void startCountdown()
    {
        // Without a timer, this returns without disabling the button.
        if (countDowner == null)
        {
            return;
        } else
        {
            sendButton.setEnabled(false);
            countDowner.startCountdown();
            return;
        }
    }

    public void setHintText(String s, String s1)
    {
        SpannableStringBuilder spannablestringbuilder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(s))
        {
            SpannableStringBuilder spannablestringbuilder1 = new SpannableStringBuilder(s);
            spannablestringbuilder.append(spannablestringbuilder1);
            // The reciprocal of the input's textScaleX cancels its horizontal scale for the hint;
            // flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
            spannablestringbuilder.setSpan(new ScaleXSpan(1.0F / checkCodeInput.getTextScaleX()), 0, spannablestringbuilder.length(), 33);
            spannablestringbuilder.setSpan(new TypefaceSpan("default"), 0, spannablestringbuilder.length(), 33);
        }
        if (!TextUtils.isEmpty(s1))
        {
            SpannableStringBuilder spannablestringbuilder2 = new SpannableStringBuilder(s1);
            spannablestringbuilder2.setSpan(new ScaleXSpan(1.0F / checkCodeInput.getTextScaleX()), 0, spannablestringbuilder2.length(), 33);
            // The secondary part is drawn at 0.8 of the text size.
            spannablestringbuilder2.setSpan(new RelativeSizeSpan(0.8F), 0, spannablestringbuilder2.length(), 33);
            spannablestringbuilder2.setSpan(new TypefaceSpan("default"), 0, spannablestringbuilder2.length(), 33);
            spannablestringbuilder.append(spannablestringbuilder2);
        }
        checkCodeInput.setHint(spannablestringbuilder);
    }

    public final void resetSendButton()
    {
        // With no timer set, only the label and the enabled state are reset.
        if (countDowner != null)
            countDowner.stopCountdown();
        String s = getContext().getString(ResourceIdUtil.stringOf("wepay_repeat_send_sms"));
        sendButton.setText(s);
        sendButton.setEnabled(true);
    }

    public final boolean isCheckCodeValid()
    {
        // Null text, which occurs when the input is missing, is passed to
        // ValidationUtil.isSixDigits as is.
        return ValidationUtil.isSixDigits(getCheckCode());
    }

    public String getCheckCode()
    {
        String s = null;
        if (checkCodeInput != null)
            s = checkCodeInput.getText().toString();
        return s;
    }

    public CPEditText getCheckCodeEdit()
    {
        return checkCodeInput;
    }

    public void setCheckCode(String s)
    {
        if (checkCodeInput != null)
            checkCodeInput.setText(s);
    }

    /**
     * Once a non-null timer is set, later calls are ignored, so the first timer stays for the life
     * of the widget.
     */
    public void setCountDowner(SmsCountdownTimer smscountdowntimer)
    {
        if (countDowner == null)
            countDowner = smscountdowntimer;
    }

    public void setMessage(String s)
    {
        // The text is always replaced, but only a non-empty message changes visibility, to 0
        // (VISIBLE); an empty one leaves the current visibility unchanged.
        tipView.setText(s);
        if (!TextUtils.isEmpty(s))
            tipView.setVisibility(0);
    }

    @Override
    public void setOnClickListener(View.OnClickListener onclicklistener)
    {
        // Does not call the View method, so the layout gets no click handler from this; the
        // listener is only stored in clickListener.
        clickListener = onclicklistener;
    }

    public void setSmsBtnEnable(boolean flag)
    {
        // A direct toggle that does not touch the countdown.
        sendButton.setEnabled(flag);
    }

    public void setSmsBtnTxt(String s)
    {
        sendButton.setText(s);
    }

}
