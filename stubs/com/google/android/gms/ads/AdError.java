// Stand-in for the mobile ads SDK's AdError: an error carrying its message. Nothing here ever
// fails, so the project only sees it in callback signatures and reads getMessage().
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    /** The error message. */
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError: " + message;
    }
}
