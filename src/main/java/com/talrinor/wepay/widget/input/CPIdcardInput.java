/*
 * An ID-number field of up to 18 characters whose key input goes through IdcardKeyListener.
 * isValid accepts 15 or 18 digits, 17 digits followed by x or X, or masked forms with asterisks
 * between the first and the last character.
 */
package com.talrinor.wepay.widget.input;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

public class CPIdcardInput
		extends CPEditText {

	public CPIdcardInput(Context context) {
		super(context);
		initIdcardInput();
	}

	public CPIdcardInput(Context context, AttributeSet attrs) {
		super(context, attrs);
		initIdcardInput();
	}

	private void initIdcardInput() {
		setKeyListener(new IdcardKeyListener(this));
		setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
	}

	public final boolean isValid() {
		boolean flag = true;
		String idnum = getIdNum();
		if (idnum == null)
			return false;
		// Only lengths 15 and 18 reach the pattern checks; for example, a 16-character value is
		// rejected here.
		if ((idnum.trim().length() == 0) || ((idnum.length() != 15) && (idnum.length() != 18))) {
			return false;
		}
		// flag stays true for 17 digits followed by x or X; otherwise it is true only for
		// all-digit values of length 15 or 18.
		if (!idnum.matches("[0-9]{17}x"))
			if (!idnum.matches("[0-9]{17}X"))
				if ((idnum.matches("[0-9]{15}")) || (idnum.matches("[0-9]{18}"))){
					flag = true;
				}else{
					flag = false;
				}

		// numbers with a masked middle part are accepted as well
		if (!flag && !idnum.matches("[0-9]\\*{16}x")) {
			if ((idnum.matches("[0-9]\\*{16}X")) || (idnum.matches("[0-9]\\*{16}[0-9]")) || (idnum.matches("[0-9]\\*{13}[0-9]")))
				return true;

			return false;
		}

		return true;
	}

	public String getIdNum() {
		// Spaces are removed before any check.
		return getText().toString().replaceAll(" ", "");
	}

}
