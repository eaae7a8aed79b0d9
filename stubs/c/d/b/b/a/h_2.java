// Stand-in for the mobile ads SDK's banner view as the home screen creates it (obfuscated name).
// The home screen keeps it in a field of this type and hands it on as an AdView, so it is an
// AdView; it shows nothing and fetches nothing.
package c.d.b.b.a;

import android.content.Context;

import com.google.android.gms.ads.AdView;

public class h_2 extends AdView {
    public h_2(Context context) {
        super(context);
    }
}
