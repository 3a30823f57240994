/*
 * Text styling helper: superscriptPlus marks the first plus sign in a string as a superscript at
 * 80 percent size.
 */
package com.talrinor.wepay.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;

public final class SpanUtil {

	/**
	 * Only the first '+' is styled, and a string without one comes back as a plain
	 * SpannableString. Example: for "10+" both spans cover index 2 to 3.
	 */
	public static SpannableString superscriptPlus(String string) {
		int pos = string.indexOf('+');
		SpannableString result;
		if (pos < 0) {
			result = new SpannableString(string);
		} else {
			result = new SpannableString(string);
			if (pos >= 0) {
				// Both spans cover exactly one character, and the exclusive flags keep text
				// inserted at either edge from taking the style.
				result.setSpan(new SuperscriptSpan(), pos, pos + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				result.setSpan(new RelativeSizeSpan(0.8f), pos, pos + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return result;
	}

	static final byte[] hexChars = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f', };

}
