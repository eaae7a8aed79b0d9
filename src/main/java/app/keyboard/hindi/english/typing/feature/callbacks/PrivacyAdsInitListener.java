package app.keyboard.hindi.english.typing.feature.callbacks;

/**
 * The privacy screen's ads initialisation listener; the status is not used.
 */
public final class PrivacyAdsInitListener implements c.d.b.b.a.w.c_2 {

    public static final PrivacyAdsInitListener INSTANCE = new PrivacyAdsInitListener();

    @Override
    public final void a(c.d.b.b.a.w.b_2 initializationStatus) {
    }
}
