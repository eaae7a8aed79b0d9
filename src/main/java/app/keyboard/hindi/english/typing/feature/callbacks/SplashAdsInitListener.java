package app.keyboard.hindi.english.typing.feature.callbacks;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The splash screen's ads initialisation listener; the status is not used.
 */
public final class SplashAdsInitListener implements OnInitializationCompleteListener {

    /**
     * One shared instance serves every initialisation call, since the listener holds no state.
     */
    public static final SplashAdsInitListener INSTANCE = new SplashAdsInitListener();

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
