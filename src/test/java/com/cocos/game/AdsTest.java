/*
 * Robolectric tests of the app's ads as seen from outside: app open ad logs across leaving and
 * returning to the foreground, banner visibility driven by script events, and the result codes
 * sent to the script when each full-screen ad closes. Each test launches the app through
 * AppHarness, drives it with fromScript or the activity controller, then reads the outcome from
 * log tags and from the events sent to the script. Tests that call network(false) before start
 * expect ads to stay unloaded and their close events to carry 0.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import com.cocos.game.cocos.MyApplication;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenAd;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

public class AdsTest extends AppHarness {

    /**
     * Sets the shadow ConnectivityManager's active network to a connected Wi-Fi NetworkInfo, or to
     * null when connected is false.
     */
    private static void network(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * Builds the "type":N fragment that each close event's text is searched for with contains.
     */
    private static String result(int type) {
        return "\"type\":" + type;
    }

    /**
     * At first launch the ad is not ready yet and then loads. After pause and stop, one second on
     * the main looper clock, then restart and resume, the ad shows, is dismissed and a new one
     * loads. The first two log lines from start are skipped by taking the sublist from index 2.
     */
    @Test
    public void appOpenAdLoadsOnFirstForegroundAndShowsOnReturn() throws Exception {
        AppActivity activity = start();
        assertEquals(Arrays.asList("The app open ad is not ready yet.", "onAdLoaded."), logs("AppOpenAdManager"));

        controller.pause().stop();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.restart().resume();
        idle();
        List<String> lines = logs("AppOpenAdManager");
        assertEquals(Arrays.asList("Will show ad.", "onAdShowedFullScreenContent.", "onAdDismissedFullScreenContent.", "onAdLoaded."),
                lines.subList(2, lines.size()));

        // The listener runs whether or not an ad shows: the first call shows and dismisses the
        // reloaded ad, and the second finds none ready yet still reports.
        List<String> told = new ArrayList<>();
        MyApplication app = (MyApplication) activity.getApplication();
        app.showAdIfAvailable(activity, () -> told.add("dismissed"));
        assertEquals(1, told.size());
        assertEquals("onAdDismissedFullScreenContent.", last(logs("AppOpenAdManager")));
        app.showAdIfAvailable(activity, () -> told.add("not ready"));
        assertEquals(Arrays.asList("dismissed", "not ready"), told);
        assertEquals("The app open ad is not ready yet.", last(logs("AppOpenAdManager")));
    }

    /**
     * Throws IndexOutOfBoundsException when the tag has no lines.
     */
    private static String last(List<String> lines) {
        return lines.get(lines.size() - 1);
    }

    /**
     * The banner's parent layout starts INVISIBLE; showBanner makes it VISIBLE, and hideBanner
     * hides it again. measure(0, 0) passes unspecified specs, so a nonzero measured size means the
     * banner has content of its own.
     */
    @Test
    public void bannerShowsAndHides() throws Exception {
        AppActivity activity = start();
        AdView banner = find(activity.getWindow().getDecorView());
        View layout = (View) banner.getParent();
        assertEquals(View.INVISIBLE, layout.getVisibility());
        fromScript("showBanner", "");
        assertEquals(View.VISIBLE, layout.getVisibility());
        banner.measure(0, 0);
        assertTrue(banner.getMeasuredWidth() > 0 && banner.getMeasuredHeight() > 0);
        fromScript("hideBanner", "");
        assertEquals(View.INVISIBLE, layout.getVisibility());
    }

    /**
     * Depth-first search that checks a view before its children and returns the first AdView in
     * child order, or null when the tree has none.
     */
    private static AdView find(View view) {
        if (view instanceof AdView) {
            return (AdView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AdView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * With no network at start the script already holds one close event with 0 before any show.
     * Once the network is back, the first showInterstitial still closes with 0 and the second
     * closes with 1, three events in all.
     */
    @Test
    public void interstitialClosesWithOneAfterShowAndZeroWhenNotLoaded() throws Exception {
        network(false);
        start();
        List<String> events = toScript("closeInterstitial");
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).contains(result(0)));

        network(true);
        fromScript("showInterstitial", "");
        assertTrue(toScript("closeInterstitial").get(1).contains(result(0)));
        fromScript("showInterstitial", "");
        events = toScript("closeInterstitial");
        assertEquals(3, events.size());
        assertTrue(events.get(2), events.get(2).contains(result(1)));
    }

    /**
     * Each failNextShowForTesting call precedes one show, interstitial first and then rewarded.
     * Failed shows close with 0; the next interstitial closes with 1, and the rewarded list ends
     * with 2, three events with 0 first.
     */
    @Test
    public void failedShowClosesWithZeroAndTheNextShowHasAnAd() throws Exception {
        start();
        FullScreenAd.failNextShowForTesting();
        fromScript("showInterstitial", "");
        FullScreenAd.failNextShowForTesting();
        fromScript("showRewarded", "");
        fromScript("showInterstitial", "");
        fromScript("showRewarded", "");
        List<String> interstitial = toScript("closeInterstitial");
        assertEquals(2, interstitial.size());
        assertTrue(interstitial.get(0).contains(result(0)) && interstitial.get(1).contains(result(1)));
        List<String> rewarded = toScript("closeRewardedAd");
        assertEquals(3, rewarded.size());
        assertTrue(rewarded.get(0).contains(result(0)) && rewarded.get(2).contains(result(2)));
    }

    /**
     * A shown rewarded ad sends two events under one name: 1 for the reward first, then 2 for the
     * close.
     */
    @Test
    public void rewardedClosesWithRewardThenClose() throws Exception {
        start();
        fromScript("showRewarded", "");
        List<String> events = toScript("closeRewardedAd");
        assertEquals(2, events.size());
        assertTrue(events.get(0).contains(result(1)) && events.get(1).contains(result(2)));
    }

    /**
     * The same two-event order as the rewarded ad, under its own event name.
     */
    @Test
    public void rewardedInterstitialClosesWithRewardThenClose() throws Exception {
        start();
        fromScript("showRewardedInterstitialAd", "");
        List<String> events = toScript("closeRewardedInterstitialAd");
        assertEquals(2, events.size());
        assertTrue(events.get(0).contains(result(1)) && events.get(1).contains(result(2)));
    }

    /**
     * Without network neither rewarded kind loads, so each show sends exactly one close event with
     * 0; each name is read on its own, so the two kinds never mix.
     */
    @Test
    public void rewardedKindsCloseWithZeroWhenNotReady() throws Exception {
        network(false);
        start();
        fromScript("showRewarded", "");
        fromScript("showRewardedInterstitialAd", "");
        assertEquals(1, toScript("closeRewardedAd").size());
        assertTrue(toScript("closeRewardedAd").get(0).contains(result(0)));
        assertEquals(1, toScript("closeRewardedInterstitialAd").size());
        assertTrue(toScript("closeRewardedInterstitialAd").get(0).contains(result(0)));
    }
}
