// Stand-in for the ad SDK's AdRequest: the ad service is not rebuilt, see README.
package com.google.android.gms.ads;

/** A request for an ad; it carries no targeting here. */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
