package app.keyboard.hindi.english.typing.feature.callbacks;

/**
 * Full-screen content callback of the background list's interstitial loaded from an Apply click; it logs as
 * CreateAdContentCallback does.
 */
public class ApplyAdContentCallback extends CreateAdContentCallback {
    public ApplyAdContentCallback(c.d.b.b.a.y.b_2 loadCallback) {
        super(loadCallback);
    }
}
