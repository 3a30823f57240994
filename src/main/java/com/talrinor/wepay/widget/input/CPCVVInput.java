/*
 * A numeric field of at most three characters whose isValid passes the raw text to
 * ValidationUtil.isThreeDigits.
 */
package com.talrinor.wepay.widget.input;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import com.talrinor.wepay.util.ValidationUtil;

public class CPCVVInput extends CPEditText
{
	public CPCVVInput(Context context)
	{
		super(context);
		initCvvInput();
	}

	public CPCVVInput(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initCvvInput();
	}

	private void initCvvInput()
    {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps input at three characters, the same count that isValid checks.
        setFilters(new InputFilter[] {
            new android.text.InputFilter.LengthFilter(3)
        });
    }

	public final boolean isValid()
    {
		return ValidationUtil.isThreeDigits(getCVV());
    }

	public String getCVV()
	{
		// Returns the text exactly as typed, without trimming.
		return getText().toString();
	}

}
