package app.keyboard.hindi.english.typing.feature.callbacks;

/**
 * Full-screen content callback of the background list's interstitial loaded from onRestart; it logs as
 * CreateAdContentCallback does.
 */
public class RestartAdContentCallback extends CreateAdContentCallback {
    public RestartAdContentCallback(c.d.b.b.a.y.b_2 loadCallback) {
        super(loadCallback);
    }
}
