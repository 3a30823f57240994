/*
 * For the test JVM's system class loader only: RxJava 1 reads android.os.Build.VERSION.SDK_INT
 * through ClassLoader.getSystemClassLoader(), where the SDK jar's own Build cannot initialise
 * outside Robolectric's sandbox. The sandbox itself loads the SDK's real Build, preferring its jar.
 */
package android.os;

public class Build {
    public static class VERSION {
        public static final int SDK_INT = 35;
    }
}
