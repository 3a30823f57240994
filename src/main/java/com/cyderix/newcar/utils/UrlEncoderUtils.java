/*
 * Tells whether a string is already URL-encoded, so that it is not encoded twice.
 */
package com.cyderix.newcar.utils;

import java.util.regex.Pattern;

public class UrlEncoderUtils {

    private static final Pattern ENCODED = Pattern.compile("%[0-9a-fA-F]{2}");

    /**
     * True when the string holds a percent escape such as "%2B".
     */
    public static boolean hasUrlEncoded(String str) {
        return str != null && ENCODED.matcher(str).find();
    }
}
