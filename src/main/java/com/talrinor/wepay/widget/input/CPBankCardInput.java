/*
 * A numeric field for bank card numbers that GroupingTextWatcher shows in groups, with spaces at
 * fixed positions. getBankCardNum strips the spaces, so validation and callers see digits only.
 */
package com.talrinor.wepay.widget.input;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.ArrayList;

public class CPBankCardInput extends CPEditText {

	/**
	 * Built once and reused, so setFormated removes the same instance it added.
	 */
	private GroupingTextWatcher formatWatcher = null;

	public CPBankCardInput(Context context) {
		super(context);
		initBankCardInput();
	}

	public CPBankCardInput(Context context, AttributeSet attrs) {
		super(context, attrs);
		initBankCardInput();
	}

	private void initBankCardInput() {
		setInputType(InputType.TYPE_CLASS_NUMBER);
		this.formatWatcher = getFormatTextWatcher();
		// 23 characters leaves room for 19 digits plus the four separators at indices 4, 9, 14 and
		// 19.
		setFilters(new InputFilter[] { new InputFilter.LengthFilter(23) });
		setFormated(true);
	}

	private GroupingTextWatcher getFormatTextWatcher() {
		// The field is still null during the first call from initBankCardInput, so that call
		// builds the watcher.
		if (this.formatWatcher != null)
			return this.formatWatcher;

		// positions of the separating spaces in the formatted card number
		ArrayList<Integer> spaces = new ArrayList<>();
		spaces.add(Integer.valueOf(4));
		spaces.add(Integer.valueOf(9));
		spaces.add(Integer.valueOf(14));
		spaces.add(Integer.valueOf(19));
		return new GroupingTextWatcher(this, spaces, ' ');
	}

	public final boolean isValid() {
		final String cardNum = getBankCardNum();
		// Accepts 14 to 19 digits once spaces are removed; for example, "6222 0000 0000 0000"
		// gives 16 digits and passes.
		return (!TextUtils.isEmpty(cardNum)) && (cardNum.trim().matches("[0-9]{14,19}"));
	}

	public String getBankCardNum() {
		return getText().toString().replaceAll(" ", "");
	}

	public void setFormated(boolean formated) {
		// Removing first keeps the watcher from being registered twice when the method is called
		// with true more than once.
		removeTextChangedListener(getFormatTextWatcher());
		if (formated) {
			addTextChangedListener(getFormatTextWatcher());
		}
		// Setting the stripped text again lets a newly added watcher reformat it, or leaves plain
		// digits when formatting is off.
		setText(getBankCardNum());
	}
}
