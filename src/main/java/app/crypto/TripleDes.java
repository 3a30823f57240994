/*
 * Triple-DES (DESede/ECB/PKCS5) of text, carried as base64. defaultKey is the session key that
 * the client and the mock share; the first commit does not hold its value, so it is drawn at
 * random once per process.
 */
package app.crypto;

import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class TripleDes {

    private static final String TRANSFORMATION = "DESede/ECB/PKCS5Padding";

    public static final byte[] defaultKey = new byte[24];

    static {
        new SecureRandom().nextBytes(defaultKey);
    }

    public static String encrypt(byte[] key, String text) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESede"));
        return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    /** @return the decrypted text, or null when the key or the data is wrong */
    public static String decryptToString(byte[] key, String data) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "DESede"));
            return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
