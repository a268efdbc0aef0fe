// Stand-in for the ad SDK's AdListener: the ad service is not rebuilt, see README.
package com.google.android.gms.ads;

/** Told of an ad's events; only the close of a full-screen ad is reported here. */
public abstract class AdListener {

    /**
     * The real SDK listener also has onAdLoaded and onAdOpened.
     */
    public void onAdClosed() {
    }
}
