/*
 * Robolectric tests of in-app billing through the script bridge and BillingClientLifecycle, using
 * the billing client's testing hooks to pay for the next flow or to add owned purchases. A paid
 * buyGoods sends one buyGoods event with type 1 and a seven-key data object; an unknown product
 * launches no flow, and an unpaid flow sends nothing. Owned purchases are delivered at start and
 * after queryPurchases, and destroying the activity closes the connection.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.cocos.game.cocos.MyApplication;
import com.cocos.game.cocos.pay.BillingClientLifecycle;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BillingTest extends AppHarness {

    /**
     * Parses the event text as JSON and returns its data object; throws JSONException if the text
     * is not JSON or has no data object.
     */
    private static JSONObject purchaseData(String event) throws Exception {
        return new JSONObject(event).getJSONObject("data");
    }

    @Test
    public void paidBuyIsConsumedAndReachesTheScript() throws Exception {
        start();
        BillingClient.payNextFlowForTesting();
        fromScript("buyGoods", "coin_gift");
        List<String> events = toScript("buyGoods");
        assertEquals(1, events.size());
        assertTrue(events.get(0).contains("\"type\":1"));
        JSONObject data = purchaseData(events.get(0));
        // Seven keys in all: the four fixed values checked next and the three non-empty generated
        // ones checked in the loop.
        assertEquals(7, data.length());
        assertEquals("coin_gift", data.getString("productId"));
        assertEquals("com.cocos.game", data.getString("packageName"));
        assertEquals("1.0", data.getString("googleVer"));
        assertEquals("1", data.getString("versionCode"));
        for (String key : new String[]{"token", "orderId", "uid"}) {
            assertFalse(key, data.getString(key).isEmpty());
        }
    }

    /**
     * An unknown product id stops before any launchBillingFlow; without the pay hook, the
     * coin_gift flow ends as canceled and no buyGoods event is sent.
     */
    @Test
    public void unknownProductLaunchesNothingAndUnpaidFlowDeliversNothing() throws Exception {
        start();
        fromScript("buyGoods", "no_such_product");
        assertEquals("Billing Could not find SkuDetails to make purchase.", logs("GooglePay").get(0));
        assertFalse(logs("BillingLifecycle").toString().contains("launchBillingFlow"));

        fromScript("buyGoods", "coin_gift");
        assertTrue(logs("BillingLifecycle").contains("onPurchasesUpdated: User canceled the purchase"));
        assertTrue(toScript("buyGoods").isEmpty());
    }

    @Test
    public void lifecycleConnectsConsumesOwnedPurchasesAndEndsOnDestroy() throws Exception {
        // A purchase owned before start is found during start and delivered as the first buyGoods
        // event; the details map holds 14 entries by then.
        Purchase owned = BillingClient.addOwnedPurchaseForTesting(RuntimeEnvironment.getApplication(), "revive");
        AppActivity activity = start();
        BillingClientLifecycle billing = ((MyApplication) activity.getApplication()).getBillingClientLifecycle();
        Map<String, ?> details = billing.skusWithSkuDetails.getValue();
        assertEquals(14, details.size());
        assertEquals(owned.f(), purchaseData(toScript("buyGoods").get(0)).getString("token"));

        // A non-OK details answer leaves the known details as they are.
        billing.onSkuDetailsResponse(new BillingResult(BillingClient.BillingResponseCode.ERROR, "down"), null);
        idle();
        // assertSame requires the very same map object, not just equal content.
        assertSame(details, billing.skusWithSkuDetails.getValue());

        // A purchase added later is acknowledged, logged with code 0, and after queryPurchases it
        // is delivered as the second buyGoods event.
        Purchase later = BillingClient.addOwnedPurchaseForTesting(activity, "revive");
        billing.acknowledgePurchase(later.f());
        idle();
        assertTrue(logs("BillingLifecycle").contains("acknowledgePurchase: 0 "));
        billing.queryPurchases();
        idle();
        assertEquals(later.f(), purchaseData(toScript("buyGoods").get(1)).getString("token"));

        controller.pause().stop().destroy();
        // Cleared so the @After finish does not pause and destroy the activity a second time.
        controller = null;
        assertTrue(logs("BillingLifecycle").contains("BillingClient can only be used once -- closing connection"));
    }
}
