/*
 * RSA (PKCS#1 v1.5) with keys given as base64 X.509 / PKCS#8 text: encrypt with a public or a
 * private key, decrypt with a public key, and make a key pair held in a map.
 */
package app.crypto;

import android.util.Base64;

import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * Stateless helper of static methods: keys travel as base64 text, and each call parses its key and
 * builds a fresh Cipher, so no cipher state is shared between calls or threads.
 */
public final class RsaCipher {

    /**
     * ECB with PKCS#1 v1.5 padding means one doFinal handles a single RSA block, so a 2048-bit key
     * like those from generateKeyPair takes at most 256 - 11 = 245 bytes of data to encrypt, and
     * longer input throws.
     */
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final String PUBLIC_KEY = "publicKey";
    private static final String PRIVATE_KEY = "privateKey";

    /**
     * Decodes the base64 text, where Base64.DEFAULT allows line breaks, and reads it as an X.509
     * public key; bad base64 or a key that is not RSA throws.
     */
    private static PublicKey publicKey(String key) throws Exception {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
    }

    private static PrivateKey privateKey(String key) throws Exception {
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
    }

    private static byte[] run(int mode, Key key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, key);
        return cipher.doFinal(data);
    }

    public static byte[] encryptWithPublicKey(byte[] data, String key) throws Exception {
        return run(Cipher.ENCRYPT_MODE, publicKey(key), data);
    }

    /**
     * Same as encryptWithPublicKey under a shorter name.
     */
    public static byte[] encrypt(byte[] data, String key) throws Exception {
        return encryptWithPublicKey(data, key);
    }

    /**
     * Pairs with decrypt: data encrypted here with the PKCS#8 private key is recovered there with
     * the matching public key.
     */
    public static byte[] encryptWithPrivateKey(byte[] data, String key) throws Exception {
        return run(Cipher.ENCRYPT_MODE, privateKey(key), data);
    }

    /** Recovers data encrypted with the private key matching this public key. */
    public static byte[] decrypt(byte[] data, String key) throws Exception {
        return run(Cipher.DECRYPT_MODE, publicKey(key), data);
    }

    /**
     * The map holds a PublicKey and a PrivateKey under the two constants, and the two ToString
     * methods read them back.
     */
    public static Map<String, Object> generateKeyPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        Map<String, Object> keys = new HashMap<String, Object>();
        keys.put(PUBLIC_KEY, pair.getPublic());
        keys.put(PRIVATE_KEY, pair.getPrivate());
        return keys;
    }

    /**
     * Encodes the key's bytes on one line (NO_WRAP), a form that publicKey() reads back; a map
     * without this entry fails with NullPointerException.
     */
    public static String publicKeyToString(Map<String, Object> keys) {
        return Base64.encodeToString(((Key) keys.get(PUBLIC_KEY)).getEncoded(), Base64.NO_WRAP);
    }

    public static String privateKeyToString(Map<String, Object> keys) {
        return Base64.encodeToString(((Key) keys.get(PRIVATE_KEY)).getEncoded(), Base64.NO_WRAP);
    }
}
