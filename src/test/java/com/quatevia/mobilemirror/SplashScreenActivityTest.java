/*
 * Robolectric tests of the launch screen. Each test starts the activity from the package's launch
 * intent, then inspects it through the private interstitial field, read by reflection, the
 * typeface shadows of its text views, and the next intent it started. Together they check the
 * fonts, the ad setup, both paths of the start button and the two outbound links.
 */
package com.quatevia.mobilemirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTypeface;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    private SplashScreenActivity activity;

    @Before
    public void launchAsTheLauncherDoes() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.quatevia.mobilemirror");
        // Fails early if the manifest's launcher entry does not resolve to SplashScreenActivity.
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
    }

    private InterstitialAd interstitial() {
        return ReflectionHelpers.getField(activity, "interstitial");
    }

    private String fontOf(int textViewId) {
        TextView tv = activity.findViewById(textViewId);
        return ((ShadowTypeface) shadowOf(tv.getTypeface())).getFontDescription().getFamilyName();
    }

    private String nextStartedActivity() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Explicit intents are compared by their component class; intents without one, such as the
        // two link intents, are compared by their data string.
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
    }

    @Test
    public void launchSetsFontsAndLoadsAds() {
        assertEquals("fonts/ROBOTO-MEDIUM.TTF", fontOf(R.id.tvHeaderTitle));
        assertEquals("fonts/ROBOTO-MEDIUM.TTF", fontOf(R.id.btnStart));
        assertTrue(activity.findViewById(R.id.adViewN).getBackground() instanceof ColorDrawable);
        assertEquals(activity.getString(R.string.admob_inter), ReflectionHelpers.getField(interstitial(), "adUnitId"));
    }

    @Test
    public void startBeforeTheAdIsReadyOpensTheMirrorAtOnce() {
        // Right after setup the ad's delayed load has not run yet, so the click skips the ad.
        assertFalse(interstitial().isLoaded());
        activity.findViewById(R.id.btnStart).performClick();
        assertEquals(MainActivity.class.getName(), nextStartedActivity());
    }

    @Test
    public void startOnceTheAdIsReadyShowsItThenOpensTheMirror() {
        // Loading is posted to the main looper with a one-second delay, so idling two seconds runs
        // it and marks the ad loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(interstitial().isLoaded());
        activity.findViewById(R.id.btnStart).performClick();
        // show() clears the loaded flag and reports the close to the listener, and the mirror
        // still opens afterwards.
        assertFalse(interstitial().isLoaded());
        assertEquals(MainActivity.class.getName(), nextStartedActivity());
    }

    @Test
    public void policyOpensThePrivacyPolicy() {
        activity.findViewById(R.id.btnPolicy).performClick();
        assertEquals("https://policy.example/privacy", nextStartedActivity());
    }

    @Test
    public void getMoreSearchesTheDevelopersApps() {
        activity.findViewById(R.id.imgGetMore).performClick();
        assertEquals("market://search?q=pub:Example Apps", nextStartedActivity());
    }
}
