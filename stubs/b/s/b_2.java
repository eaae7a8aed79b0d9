// Stand-in for the mobile ads SDK's initialiser (obfuscated name): nothing is set up; `o` only
// tells the listener, on the main thread, that initialisation is complete.
package b.s;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.d.b.b.a.w.c_2;

public final class b_2 {
    private b_2() {
    }

    public static void o(Context context, final c_2 listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(new c.d.b.b.a.w.b_2());
            }
        });
    }
}
