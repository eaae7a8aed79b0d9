// Stand-in for the mobile ads SDK's interstitial ad (obfuscated name): nothing is fetched. `a`
// loads: it answers, on the main thread, with a blank ad through the callback's success method.
// `b` sets the full-screen content callback; `d` shows the ad, which here only reports it shown
// and then dismissed to that callback.
package c.d.b.b.a.y;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.d.b.b.a.e_2;
import c.d.b.b.a.k_2;

public class a_2 {
    private k_2 callback;

    a_2() {
    }

    public static void a(Context context, String adUnitId, e_2 request, final b_2 loadCallback) {
        if (loadCallback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.b((Object) new a_2());
            }
        });
    }

    public void b(k_2 fullScreenContentCallback) {
        this.callback = fullScreenContentCallback;
    }

    public void d(Activity activity) {
        k_2 current = callback;
        if (current != null) {
            current.c();
            current.a();
        }
    }
}
