// Stand-in for the mobile ads SDK's AdError: an error carrying its code, message and domain.
// Nothing here ever fails, so the project only sees it in callback signatures.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    /** The error message. */
    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public String toString() {
        return "AdError: " + message;
    }
}
