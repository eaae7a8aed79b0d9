// Stand-in for the mobile ads SDK's internal utilities (obfuscated name): `b` is the main-thread
// handler.
package c.d.b.b.f.a;

import android.os.Handler;
import android.os.Looper;

public final class rm {
    public static final Handler b = new Handler(Looper.getMainLooper());

    private rm() {
    }
}
