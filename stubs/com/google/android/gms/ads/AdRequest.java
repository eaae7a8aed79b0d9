// Stand-in for the mobile ads SDK's ad request: it carries nothing, since no ad is fetched.
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
