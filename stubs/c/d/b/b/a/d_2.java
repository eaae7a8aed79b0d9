// Stand-in for the mobile ads SDK's ad loader (obfuscated name). The project reads its fields
// directly: `a` the request converter, `b` the context, `c_4` the loader that takes the request.
package c.d.b.b.a;

import android.content.Context;

import c.d.b.b.f.a.ps2;
import c.d.b.b.f.a.x1;

public class d_2 {
    public final ps2 a;
    public final Context b;
    public final x1 c_4;

    public d_2(Context context, x1 loader, ps2 converter) {
        this.b = context;
        this.c_4 = loader;
        this.a = converter;
    }
}
