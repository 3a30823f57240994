/*
 * A four-character numeric field built on CPMsgHintInput. showError is overridden to mark the
 * field with a warning colour and a shake animation instead of a toast.
 */
package com.talrinor.wepay.widget.input;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talrinor.wepay.util.ResourceIdUtil;

public class CPBirthDayMsgInput extends CPMsgHintInput {
	public CPBirthDayMsgInput(Context context) {
		super(context);
		initView();
	}

	public CPBirthDayMsgInput(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	@Override
	protected final void initView() {
		super.initView();
		setInputType(InputType.TYPE_CLASS_NUMBER);
		// Replaces any earlier filters, so the field accepts at most four characters.
		setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
	}

	@Override
	public final void showError(String msg) {
		setTextColor(getResources().getColor(ResourceIdUtil.colorOf("wepay_txt_amount")));
		Animation anim = AnimationUtils.loadAnimation(this.getContext(), ResourceIdUtil.animOf("wepay_shake"));
		// The shake animation reports its events to a BirthDayAnimationListener bound to this
		// field.
		anim.setAnimationListener(new BirthDayAnimationListener(this));
		startAnimation(anim);
	}

	public final boolean isValid() {
		final String birthDay = getBirthDay();
		// Only the length is checked; for example, "0312" passes and "312" fails.
		return (!TextUtils.isEmpty(birthDay)) && (birthDay.length() == 4);
	}

	public String getBirthDay() {
		return super.getText().toString();
	}
}
