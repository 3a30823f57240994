/*
 * Computes MD5 digests and renders them as uppercase hex. getMD5Str encodes the string as UTF-8
 * bytes and passes them to getMD5Byte.
 */
package com.cyderix.newcar.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密类
 */
public class MD5Util {
    public static String getMD5Byte(byte[] byteArray) {
        MessageDigest messagedigest = null;
        try {
            messagedigest = MessageDigest.getInstance("MD5");
            messagedigest.reset();
            messagedigest.update(byteArray);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        byte[] md = messagedigest.digest();
        StringBuilder strBuilder = new StringBuilder();

        if (md != null) {
            for (int i = 0; i < md.length; i++) {
                // Each byte is masked to 0–255 and padded to two hex digits, so 0x0A becomes "0a"
                // rather than "a". This keeps the 16-byte digest at 32 characters.
                if (Integer.toHexString(md[i] & 0xFF).length() == 1) {
                    strBuilder.append("0").append(Integer.toHexString(md[i] & 0xFF));
                } else {
                    strBuilder.append(Integer.toHexString(md[i] & 0xFF));
                }
            }
        }
        // Uppercasing turns that example byte into "0A".
        return strBuilder.toString().toUpperCase();
    }

    public static String getMD5Str(String string) {

        String str = null;

        try {
            // A fixed UTF-8 encoding means the same text always hashes to the same bytes. If the
            // encoding exception is caught, null is returned.
            str = getMD5Byte(string.getBytes("UTF-8"));
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }

        return str;
    }

}
