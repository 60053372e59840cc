// Stand-in for the ad SDK's AdRequest: carries nothing, as no ad service is reached; see README.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
