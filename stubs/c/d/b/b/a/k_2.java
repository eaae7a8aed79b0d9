// Stand-in for the mobile ads SDK's full-screen content callback (obfuscated name): `a` dismissed,
// `b` failed to show, `c` shown. The stand-in interstitial calls `c` then `a` when it is shown.
package c.d.b.b.a;

public abstract class k_2 {
    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad failed to show. */
    public void b(a_2 adError) {
    }

    /** The ad was shown. */
    public void c() {
    }
}
