/*
 * AES for the values the app and its server exchange encoded: phone, ID and card numbers (encode
 * and decode, hex text), address and real name (encodeBase64 and decodeBase64, Base64 text), the
 * user id and the password an H5 page hands over. AES/ECB/PKCS5Padding over UTF-8, with the key
 * shared with the server read from the string resource aes_key (16, 24 or 32 bytes).
 */
package com.cyderix.newcar.utils;

import android.util.Base64;

import com.cyderix.newcar.R;
import com.cyderix.newcar.app.YXCarLoanApp;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String encode(String content) {
        if (StrUtil.isEmpty(content)) {
            return content;
        }
        byte[] encrypted = crypt(Cipher.ENCRYPT_MODE, content.getBytes(UTF8));
        return encrypted == null ? null : toHex(encrypted);
    }

    public static String decode(String content) {
        if (StrUtil.isEmpty(content)) {
            return content;
        }
        byte[] plain = crypt(Cipher.DECRYPT_MODE, fromHex(content));
        // A value that is no cipher text is kept: UserModel.setUser decodes again a user it holds.
        return plain == null ? content : new String(plain, UTF8);
    }

    public static String encodeBase64(String content) {
        if (StrUtil.isEmpty(content)) {
            return content;
        }
        byte[] encrypted = crypt(Cipher.ENCRYPT_MODE, content.getBytes(UTF8));
        return encrypted == null ? null : Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public static String decodeBase64(String content) {
        if (StrUtil.isEmpty(content)) {
            return content;
        }
        byte[] plain;
        try {
            plain = crypt(Cipher.DECRYPT_MODE, Base64.decode(content, Base64.NO_WRAP));
        } catch (IllegalArgumentException e) {
            return content;
        }
        return plain == null ? content : new String(plain, UTF8);
    }

    /**
     * Encodes a new password the same way as encode.
     */
    public static String aes(String content) {
        return encode(content);
    }

    private static byte[] crypt(int mode, byte[] input) {
        if (input == null) {
            return null;
        }
        try {
            byte[] key = YXCarLoanApp.getAppContext().getString(R.string.aes_key).getBytes(UTF8);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(input);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02X", b & 0xff));
        }
        return builder.toString();
    }

    private static byte[] fromHex(String hex) {
        if (hex.length() % 2 != 0 || !hex.matches("[0-9a-fA-F]+")) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
