/*
 * Decides whether a failed operation may be retried. The first call requests garbage collection,
 * the first two calls each sleep one second and return true, and later calls return false because
 * the counter only grows.
 */
package app.keyboard.input;

import android.util.Log;

public class GcRetryHelper {

    public static GcRetryHelper instance = new GcRetryHelper();

    public int retryCount = 0;

    public boolean retry(String tag, Throwable t) {
        if (retryCount == 0) System.gc();
        retryCount++;
        if (retryCount > 2) return false;
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            Log.e("GCUtils", "Sleep was interrupted.");
            return false;
        }
        return true;
    }
}
