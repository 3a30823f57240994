/*
 * Helpers that treat a null list, collection, map or array like an empty one and return null or 0
 * instead of reading missing elements.
 */
package com.cyderix.newcar.common.utils;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ArrayUtils {

    public static <T> T get(List<T> items, int position) {
        T result = null;
        // Only the upper bound is checked, so a negative position reaches List.get.
        if (!isEmpty(items) && items.size() > position) {
            result = items.get(position);
        }
        return result;
    }

    public static <T> T getLast(List<T> items) {
        return !isEmpty(items) ? items.get(items.size() - 1) : null;
    }

    public static <T> boolean isEmpty(Collection<T> a) {
        return a == null || a.size() == 0;
    }

    public static boolean isEmpty(Map<?, ?> a) {
        return a == null || a.isEmpty();
    }

    public static boolean isEmpty(Object[] a) {
        return a == null || a.length == 0;
    }

    public static <T> int size(List<T> a) {
        return !isEmpty(a) ? a.size() : 0;
    }

    public static <T> String toStringWithSymbol(List<T> items, String symbol) {
        String result = "";
        if (!isEmpty(items)) {
            StringBuilder builder = new StringBuilder();
            for (T item : items) {
                // Each item's toString is followed by symbol, then the final symbol is dropped.
                // For example, [a, b] with "," gives "a,b," and then "a,b". As many characters as
                // symbol holds are removed.
                builder.append(item.toString() + symbol);
            }
            if (builder.length() > 0) {
                builder.setLength(builder.length() - String.valueOf(symbol).length());
            }
            result = builder.toString();
        }
        return result;
    }
}
