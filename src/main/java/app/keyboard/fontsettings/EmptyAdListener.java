/*
 * No-op callback for ad SDK initialization, for when nothing has to wait on that step.
 */
package app.keyboard.fontsettings;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

// Listener that ignores the callback
public final class EmptyAdListener implements OnInitializationCompleteListener {
    /**
     * One shared instance is enough because the listener holds no state.
     */
    public static final EmptyAdListener instance = new EmptyAdListener();

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // Nothing to do
    }
}
