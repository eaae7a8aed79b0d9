// Stand-in for the mobile ads SDK's wrapper around the project's ad listener (obfuscated name).
// Loads never fail here, so the listener's failure method is never called.
package c.d.b.b.f.a;

import c.d.b.b.a.c_2;

public class is2 {
    final c_2 listener;

    public is2(c_2 listener) {
        this.listener = listener;
    }
}
