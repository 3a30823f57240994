/*
 * Format checks for user input: mobile number, three-digit code, MMYY expiry and six-digit code,
 * each giving false for null input.
 */
package com.talrinor.wepay.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Validation util
 */
public final class ValidationUtil {

	/**
	 * A leading +86 is removed, then exactly 11 digits must remain: "+8612345678901" passes, while
	 * "123 4567 8901" fails on the spaces.
	 */
	public static boolean isMobileNumber(String string) {
		if (null == string || string.trim().length() == 0) {
			return false;
		}
		String target = string;

		// 处理开头有+86的情况
		if (string.indexOf("+86") == 0) { // 以+86为开头
			target = string.substring(3, string.length());
		}

		String mobileRegex = "[0-9]{11}";
		Pattern pattern = Pattern.compile(mobileRegex);
		Matcher matcher = pattern.matcher(target);
		return matcher.matches();
	}

	public static boolean isThreeDigits(String string) {
		boolean rt = true;
		if (TextUtils.isEmpty(string)) {
			rt = false;
		} else if (!Pattern.compile("[0-9]*").matcher(string).matches()) {
			rt = false;
		} else if (string.length() != 3) {
			rt = false;
		}
		return rt;
	}

	/**
	 * Surrounding spaces are trimmed, then a month from 01 to 12 must be followed by two year
	 * digits, e.g. "0926" passes and "1326" fails.
	 */
	public static boolean isValidExpiry(String string) {
		if (string == null) {
			return false;
		}
		string = string.trim();
		String regex = "(0[1-9]|1[0-2])[0-9]{2}";
		return Pattern.compile(regex).matcher(string).matches();
	}

	/**
	 * Works like isThreeDigits but requires length 6; nothing is trimmed, so " 123456" fails.
	 */
	public static boolean isSixDigits(String string) {
		boolean rt = true;
		if (TextUtils.isEmpty(string)) {
			rt = false;
		} else if (!Pattern.compile("[0-9]*").matcher(string).matches()) {
			rt = false;
		} else if (string.length() != 6) {
			rt = false;
		}

		return rt;
	}

}
