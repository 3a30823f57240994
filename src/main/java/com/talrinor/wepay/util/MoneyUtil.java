/*
 * Money helpers on BigDecimal that cut values to two decimals by rounding down rather than to
 * nearest.
 */
package com.talrinor.wepay.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public final class MoneyUtil {

	private static DecimalFormat amountFormat = new DecimalFormat(",###,###.00");

	public static String formatAmount(BigDecimal amount) {
		// Truncates to two decimals, e.g. 12.345 becomes 12.34; null gives 0.00.
		return null == amount ? "0.00" : amount.setScale(2, BigDecimal.ROUND_DOWN).toString();
	}

	/**
	 * Divides by 100 while keeping scale 2 and rounding down, e.g. 1234 becomes 1234.00 and then
	 * 12.34.
	 */
	public static BigDecimal fromCents(long cents) {
		return BigDecimal.valueOf(cents).setScale(2, BigDecimal.ROUND_DOWN).divide(new BigDecimal(100),
				BigDecimal.ROUND_DOWN);
	}

}
