package app.keyboard.hindi.english.typing.feature.callbacks;

/**
 * The splash screen's ads initialisation listener; the status is not used.
 */
public final class SplashAdsInitListener implements c.d.b.b.a.w.c_2 {

    public static final SplashAdsInitListener INSTANCE = new SplashAdsInitListener();

    @Override
    public final void a(c.d.b.b.a.w.b_2 initializationStatus) {
    }
}
