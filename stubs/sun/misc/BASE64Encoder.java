/*
 * Stand-in for sun.misc.BASE64Encoder, which Android does not have: encode writes the bytes as
 * Base64 through android.util.Base64, in lines of 76 characters as the JDK class does.
 */
package sun.misc;

import android.util.Base64;

public class BASE64Encoder {
    public String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }
}
