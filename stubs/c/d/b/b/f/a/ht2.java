// Stand-in for the mobile ads SDK's native ad loader builder task (obfuscated name): `d` makes the
// loader builder (a `p`) that the native-ad screens configure.
package c.d.b.b.f.a;

import android.content.Context;

public class ht2 {
    public ht2(kt2 client, Context context, String adUnitId, dd adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new p();
    }
}
