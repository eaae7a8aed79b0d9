// Stand-in for the mobile ads SDK's LoadAdError. Loads never fail here, but the project's
// failure callbacks take one and read its message.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
