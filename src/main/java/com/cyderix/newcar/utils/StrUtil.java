/*
 * String helpers: empty checks, the length of a nickname (a Chinese character counts two), name
 * and mobile checks, a money text and the replacement of one query parameter of a URL.
 */
package com.cyderix.newcar.utils;

public class StrUtil {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Length in which each character outside ASCII (e.g. Chinese) counts two, so "张三ab" is 6.
     */
    public static int String_length(String value) {
        int length = 0;
        for (int i = 0; i < value.length(); i++) {
            length += value.charAt(i) > 0x7f ? 2 : 1;
        }
        return length;
    }

    /**
     * A nickname of Chinese characters, letters, digits and underscores only.
     */
    public static boolean isName(String name) {
        return name != null && name.matches("^[\\u4e00-\\u9fa5A-Za-z0-9_]+$");
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobileNo(String mobile) {
        return Utils.isMobileNO(mobile);
    }

    /**
     * An amount in yuan as the price labels show it, rounded and grouped, e.g. "123400.0" gives
     * "￥123,400".
     */
    public static String getMoneyType(String money) {
        return "\uffe5" + Utils.addComma(String.valueOf(Math.round(Double.parseDouble(money))));
    }

    /**
     * Sets the query parameter name of url to value: its old value is replaced, or the parameter is
     * added when the url has none.
     */
    public static String replaceStringParam(String url, String name, String value) {
        if (url == null) {
            return null;
        }
        String replaced = url.replaceAll("([?&]" + name + "=)[^&#]*", "$1" + value);
        if (!replaced.equals(url) || url.matches(".*[?&]" + name + "=.*")) {
            return replaced;
        }
        return url + (url.contains("?") ? "&" : "?") + name + "=" + value;
    }
}
