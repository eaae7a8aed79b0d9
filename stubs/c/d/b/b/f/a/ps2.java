// Stand-in for the mobile ads SDK's request converter (obfuscated name): its shared instance `a`
// turns a request into what the loader `x1` takes, here the request itself.
package c.d.b.b.f.a;

import android.content.Context;

public class ps2 {
    public static final ps2 a = new ps2();

    private ps2() {
    }

    public j1 a(Context context, j1 request) {
        return request;
    }
}
