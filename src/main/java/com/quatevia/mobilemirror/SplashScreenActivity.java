/*
 * Shows the splash layout, starts loading a native ad and an interstitial ad, and routes taps on
 * its buttons. Start and Policy each record their view id in a field, then show the interstitial
 * if it has loaded. The ad's close callback reads that field to open either the main screen or the
 * privacy page. When the interstitial is not ready, the same destination opens at once, so the
 * user reaches it either way. Get More opens a store search for the developer account.
 */
package com.quatevia.mobilemirror;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

/***
 * Splash Screen Activity
 *
 */
public class SplashScreenActivity extends Activity implements View.OnClickListener {

    /**
     * View id of the last Start or Policy tap, read when the interstitial closes to pick where to
     * go next.
     */
    private int id;
    /**
     * Created and loaded in loadAd; onClick shows it only once isLoaded reports true.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        //setting font
        Utility.setFont(this, findViewById(R.id.tvHeaderTitle));
        // The Start button is styled as a TextView, so its view must be a TextView subclass.
        Utility.setFont(this, findViewById(R.id.btnStart));

        // Starts both ad requests during onCreate, giving the interstitial the time spent on the
        // splash screen to finish loading.
        loadAd();

        addListener();

    }

    private void addListener() {
        findViewById(R.id.btnStart).setOnClickListener(this);
        findViewById(R.id.btnPolicy).setOnClickListener(this);
        findViewById(R.id.imgGetMore).setOnClickListener(this);
    }

    public void loadAd() {
        // Look up the AdView as a resource and load a request.
        NativeExpressAdView nAd = this.findViewById(R.id.adViewN);
        nAd.loadAd(new AdRequest.Builder().build());

        //Load ad for interstitial
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admob_inter));
        interstitial.loadAd(new AdRequest.Builder().build());
        // The listener acts only on close, which follows a show call made from onClick.
        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                // Any id other than Start or Policy closes the ad without navigating anywhere.
                switch (id) {
                    case R.id.btnStart:
                        loadMainActivity();
                        break;
                    case R.id.btnPolicy:
                        loadPrivacy();
                        break;
                }
            }
        });
    }

    private void loadPrivacy() {
        Intent intentR = new Intent(Intent.ACTION_VIEW);
        intentR.setData(Uri.parse("https://policy.example/privacy"));

        startActivity(intentR);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgGetMore:
                loadGetMore();
                break;
            case R.id.btnStart:
                // Stored before show so that onAdClosed later opens MainActivity.
                id = R.id.btnStart;

                if (interstitial != null && interstitial.isLoaded())
                    interstitial.show();  //Interstitial Ad Displays here
                else {
                    loadMainActivity();
                }
                break;
            case R.id.btnPolicy:
                // Stored before show so that onAdClosed later opens the privacy page.
                id = R.id.btnPolicy;

                if (interstitial != null && interstitial.isLoaded())
                    interstitial.show();
                else {
                    loadPrivacy();
                }
                break;
            default:
                // Any other clicked view must carry a package-name String tag, which is appended
                // to a market details URI.
                String tag = (String) v.getTag();
                Intent intentR = new Intent(Intent.ACTION_VIEW);
                intentR.setData(Uri.parse("market://details?id=" + tag));

                startActivity(intentR);
                break;
        }
    }

    private void loadGetMore() {
        Intent intentG = new Intent(Intent.ACTION_VIEW);
        // Builds a store search for apps listed under the publisher name in DEV_ACC_NAME.
        intentG.setData(Uri.parse("market://search?q=pub:" + Utility.DEV_ACC_NAME));

        try {
            startActivity(intentG);
        } catch (ActivityNotFoundException e) {
            // No app store on this device: stay on the splash screen.
        }
    }

    private void loadMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
    }
}
