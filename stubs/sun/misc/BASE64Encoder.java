/*
 * Stand-in for sun.misc.BASE64Encoder, which neither Android nor the JDK of today has: encode writes
 * the bytes as Base64 with the platform's java.util.Base64, in lines of 76 characters as the old
 * JDK class did. It uses java.base alone, so that the test JVM can patch it into the jdk.unsupported
 * module, which owns the package sun.misc (see surefire's argLine in pom.xml).
 */
package sun.misc;

import java.util.Base64;

public class BASE64Encoder {
    public String encode(byte[] bytes) {
        String text = Base64.getEncoder().encodeToString(bytes);
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < text.length(); i += 76) {
            if (i > 0) {
                lines.append('\n');
            }
            lines.append(text, i, Math.min(text.length(), i + 76));
        }
        return lines.toString();
    }
}
