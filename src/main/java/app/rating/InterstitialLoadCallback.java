package app.rating;

/**
 * Stores a loaded ad for the manager; load errors are ignored, so the slot stays null.
 */
public final class InterstitialLoadCallback extends c.d.b.b.a.y.b_2 {

    @Override
    public void a(c.d.b.b.a.l loadAdError) {
    }

    @Override
    public void b(Object o) {
        c.d.b.b.a.y.a_2 interstitialAd = (c.d.b.b.a.y.a_2) o;
        InterstitialAdManager.interstitialAd = interstitialAd;
    }
}
