// Stand-in for the mobile ads SDK's internal checks and logging helpers (obfuscated name):
// `h` a null check, `d2` logs an error, `k2` logs a warning.
package c.d.b.b.a.v;

import android.util.Log;

public final class a_2 {
    private static final String TAG = "Ads";

    private a_2() {
    }

    /** Returns the value, or throws with the message when it is null. */
    public static <T> T h(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void d2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void k2(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
