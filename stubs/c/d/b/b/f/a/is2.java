// Stand-in for the mobile ads SDK's internal wrapper around the project's AdListener (obfuscated
// name). Loads never fail here, so the listener's failure method is never called.
package c.d.b.b.f.a;

import com.google.android.gms.ads.AdListener;

public class is2 {
    final AdListener listener;

    public is2(AdListener listener) {
        this.listener = listener;
    }
}
