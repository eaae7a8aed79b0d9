// Stand-in for the mobile ads SDK's InitializationStatus: handed to the initialisation listener;
// it carries nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
