/*
 * Applies the same three-character numeric rules as CPCVVInput, on the CPMsgHintInput base.
 */
package com.talrinor.wepay.widget.input;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import com.talrinor.wepay.util.ValidationUtil;

public class CPCVVMsgInput extends CPMsgHintInput {
	public CPCVVMsgInput(Context context) {
		super(context);
		initView();
	}

	public CPCVVMsgInput(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	@Override
	protected final void initView() {
		// The superclass setup runs first, then the input type and filters set here override it.
		super.initView();
		setInputType(InputType.TYPE_CLASS_NUMBER);
		setFilters(new InputFilter[] { new InputFilter.LengthFilter(3) });
	}

	public final boolean isValid() {
		return ValidationUtil.isThreeDigits(getCVV());
	}

	public String getCVV() {
		return getText().toString();
	}
}
