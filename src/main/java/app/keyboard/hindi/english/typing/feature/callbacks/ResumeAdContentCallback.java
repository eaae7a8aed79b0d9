package app.keyboard.hindi.english.typing.feature.callbacks;

/**
 * Full-screen content callback of the background list's interstitial loaded from onResume; it logs as
 * CreateAdContentCallback does.
 */
public class ResumeAdContentCallback extends CreateAdContentCallback {
    public ResumeAdContentCallback(c.d.b.b.a.y.b_2 loadCallback) {
        super(loadCallback);
    }
}
