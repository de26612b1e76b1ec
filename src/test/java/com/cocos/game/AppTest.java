/*
 * Robolectric tests of app start and the script bridge: start connects billing, sign-in and the
 * ads SDK and loads three full-screen ad kinds; every script event name reaches a handler that
 * logs it; report forwards its JSON fields to analytics; and jumpApp prefers a store link, then a
 * web link, else logs a line. Each outcome is read from the app's log tags after AppHarness
 * launches it.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppTest extends AppHarness {

    @Test
    public void startConnectsEveryServiceAndLoadsAds() throws Exception {
        start();
        // get(0) means the ads SDK version must be the first line logged under this tag, and the
        // call throws if nothing was logged.
        assertTrue(logs("MyApplication").get(0).startsWith("Google Mobile Ads SDK Version: "));
        // Billing setup must finish with response code 0, the billing library's OK.
        assertTrue(logs("BillingLifecycle").contains("onBillingSetupFinished: 0 "));
        assertTrue(logs("GoogleService").contains("signInSilently(): success"));
        List<String> ads = logs("AdManage");
        for (String loaded : new String[]{"RewardedAd onAdLoaded", "InterstitialAd onAdLoaded", "RewardedInterstitialAd onAdLoaded"}) {
            assertTrue(ads.toString(), ads.contains(loaded));
        }
    }

    @Test
    public void everyScriptEventReachesItsHandler() throws Exception {
        start();
        // Each event is sent once; report gets a JSON object with an id, and every other event
        // gets the product id coin_gift.
        List<String> events = Arrays.asList("jumpApp", "showBanner", "hideBanner", "showRewarded", "showInterstitial",
                "showRewardedInterstitialAd", "buyGoods", "report", "readGameProgress", "writeGameProgress");
        for (String event : events) {
            fromScript(event, event.equals("report") ? "{\"id\":\"level_start\"}" : "coin_gift");
        }
        // The handler logs exactly one line per event, in sending order, each starting with a
        // fixed prefix and the event name. Only report reaches analytics, as one onEvent line with
        // its id.
        List<String> handled = logs("JsbBridge");
        assertEquals(events.size(), handled.size());
        for (int i = 0; i < events.size(); i++) {
            assertTrue(handled.get(i), handled.get(i).startsWith("函数：" + events.get(i) + "， "));
        }
        assertEquals(Arrays.asList("onEvent level_start"), logs("HiAnalytics"));
    }

    @Test
    public void reportSendsOnlyTheGivenFields() throws Exception {
        start();
        // Fields beyond id follow the id in the analytics line as key=value pairs, describe before
        // type.
        fromScript("report", "{\"id\":\"level_start\",\"type\":1,\"describe\":\"first\"}");
        assertEquals(Arrays.asList("onEvent level_start describe=first type=1"), logs("HiAnalytics"));
    }

    /**
     * With nothing able to open either link, no activity starts and one line is logged. Once a
     * viewer resolves the web URL, that URL is opened; once a handler also resolves the market
     * URI, the market link is chosen over it.
     */
    @Test
    public void jumpAppOpensTheStoreAppElseTheBrowserElseLogs() throws Exception {
        AppActivity activity = start();
        fromScript("jumpApp", "");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(Arrays.asList("没有Google Play 也没有浏览器"), logs("JsCallJava"));

        String web = "https://play.google.com/store/apps/details?id=com.cocos.game";
        canOpen(web);
        fromScript("jumpApp", "");
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());

        canOpen("market://details?id=com.cocos.game");
        fromScript("jumpApp", "");
        assertEquals("market://details?id=com.cocos.game", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /**
     * Registers an activity for ACTION_VIEW on that URI with the shadow package manager, so a
     * query for that intent resolves; the package name comes from the scheme, e.g. app.for.market
     * for a market: URI.
     */
    private static void canOpen(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "app.for." + Uri.parse(uri).getScheme();
        info.activityInfo.name = "Viewer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }
}
