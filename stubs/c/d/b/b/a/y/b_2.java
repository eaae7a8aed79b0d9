// Stand-in for the mobile ads SDK's interstitial load callback (obfuscated name): `a` the load
// failed, `b` an ad was loaded. Callers override `b` either with an Object parameter or with the
// interstitial type itself; the Object form is the one the loader calls and it hands the ad on to
// the typed form.
package c.d.b.b.a.y;

import c.d.b.b.a.l;

public abstract class b_2 {
    /** The ad failed to load. Never called here: loads always succeed with a blank ad. */
    public void a(l loadAdError) {
    }

    /** An ad was loaded. */
    public void b(Object ad) {
        if (ad instanceof a_2) {
            b((a_2) ad);
        }
    }

    /** An interstitial was loaded. */
    public void b(a_2 interstitialAd) {
    }
}
