// Stand-in for the mobile ads SDK's OnInitializationCompleteListener.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    /** Initialisation finished. */
    void onInitializationComplete(InitializationStatus initializationStatus);
}
