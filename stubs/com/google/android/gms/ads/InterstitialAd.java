// Stand-in for the ad SDK's InterstitialAd: the ad service is not rebuilt, see README.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;

/**
 * A full-screen ad. With no ad network, a requested ad becomes ready a moment later on the main
 * thread, as a network's answer would; showing it displays nothing and closes it at once.
 */
public final class InterstitialAd {

    /** How long the stand-in takes to answer a request, in milliseconds. */
    private static final long LOAD_DELAY_MS = 1000;

    private final Handler mainHandler;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loaded = true;
            }
        }, LOAD_DELAY_MS);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * The real ad opens full screen and closes when the user dismisses it. Here onAdClosed fires
     * at once.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
