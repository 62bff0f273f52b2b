// Stand-in for the Google Mobile Ads SDK, which no registry serves here: a request for one ad.
package com.google.android.gms.ads;

public class AdRequest {
    /** Error code reported when an ad is asked for without an ad unit id. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
