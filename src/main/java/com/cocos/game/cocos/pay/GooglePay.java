/*
 * Starts a Google Play purchase for a product id by looking up its SkuDetails in the cache that
 * BillingClientLifecycle fills. It then launches the billing flow from the activity stored by
 * init. The purchase result is handled later by BillingClientLifecycle, not here.
 */
package com.cocos.game.cocos.pay;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.cocos.game.AppActivity;
import com.cocos.game.cocos.MyApplication;

public class GooglePay {

    private static final String TAG = "GooglePay";
    public static GooglePay googlePay;

    private Context context = null;

    public static GooglePay getSingleton() {
        if (googlePay == null) {
            googlePay = new GooglePay();
        }
        return googlePay;
    }

    public void init(Context activity) {
        context = activity;
    }

    public void buy(String skuId){
        System.out.println(TAG+"buy"+" id:"+skuId);

        // The context stored by init must be an AppActivity; any other type makes this cast throw
        // ClassCastException.
        Activity activity = ((AppActivity)this.context);

        BillingClientLifecycle billingClientLifecycle = ((MyApplication) activity.getApplication()).getBillingClientLifecycle();
        SkuDetails skuDetails = null;
        // The cache stays null until the product details reply arrives, so a buy made before then
        // ends at the missing-details check below.
        if(billingClientLifecycle.skusWithSkuDetails.getValue() != null){
            skuDetails = billingClientLifecycle.skusWithSkuDetails.getValue().get(skuId);
        }
        if(skuDetails == null){
            Log.e(TAG,"Billing Could not find SkuDetails to make purchase.");
            System.out.println(TAG+"Billing"+"Could not find SkuDetails to make purchase.");
            return;
        }
        BillingFlowParams.Builder billingFlowParams = BillingFlowParams.a()
                .setSkuDetails(skuDetails);
        // The launch code returned here is ignored; the purchase outcome comes back through
        // BillingClientLifecycle's purchase listener.
        billingClientLifecycle.launchBillingFlow(activity,billingFlowParams.a());
    }
}
