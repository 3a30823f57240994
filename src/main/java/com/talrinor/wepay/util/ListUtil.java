/*
 * Emptiness check that accepts null: a null list and a list with no elements both count as empty.
 */
package com.talrinor.wepay.util;

import java.util.List;

public final class ListUtil {

	public static boolean isEmpty(List<?> list) {
		return null == list || list.size() <= 0;
	}

}
