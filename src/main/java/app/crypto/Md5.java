/*
 * MD5 digest of prefix + text + suffix, as lower-case hex.
 */
package app.crypto;

import java.security.MessageDigest;

public final class Md5 {

    public static String md5(String prefix, String text, String suffix) {
        String input = (prefix == null ? "" : prefix) + (text == null ? "" : text) + (suffix == null ? "" : suffix);
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5").digest(input.getBytes("UTF-8"));
        } catch (Exception e) {
            // MD5 and UTF-8 are always present
            throw new IllegalStateException(e);
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
