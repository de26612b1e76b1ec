/*
 * Wraps the Google Play Billing client for a fixed set of in-app products and hands each completed
 * purchase to the game. On the observed lifecycle's create event it builds the client with itself
 * as purchase listener and connects. Once setup answers OK, it loads product details into
 * skusWithSkuDetails and queries existing in-app purchases. Purchases from that query or from
 * onPurchasesUpdated pass through processPurchases, which consumes each one in the PURCHASED
 * state. Only a consume that returns OK sends the purchase data on through JavaCallJs. The client
 * field is set only in create, so the other methods assume create has run.
 */
package com.cocos.game.cocos.pay;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.cocos.game.cocos.JsAndJava.JavaCallJs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * One shared instance receives every asynchronous billing reply: purchase updates, setup state,
 * product details and purchase queries.
 */
public class BillingClientLifecycle
        implements LifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener, SkuDetailsResponseListener, PurchasesResponseListener {

    private static final String TAG = "BillingLifecycle";

    /**
     * The SKUs of the items the user is buying.
     */
    public static final String novice_gift = "novice_gift";
    public static final String super_gift = "super_gift";
    public static final String tuhao_gift = "tuhao_gift";

    public static final String open_boss = "open_boss";
    public static final String get_all_reward = "get_all_reward";
    public static final String coin_gift = "coin_gift";
    public static final String buchong_prop = "buchong_prop";
    public static final String buy_hanma = "buy_hanma";
    public static final String buy_paoche = "buy_paoche";
    public static final String buy_batscar = "buy_batscar";
    public static final String revive = "revive";
    public static final String smart_upgrade2 = "smart_upgrade2";
    public static final String smart_upgrade4 = "smart_upgrade4";
    public static final String smart_upgrade6 = "smart_upgrade6";

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built object.
     */
    private static volatile BillingClientLifecycle INSTANCE;

    /**
     * Used to build the billing client and to read the app's version for the purchase report.
     */
    private Application app;
    private BillingClient billingClient;
    /**
     * Every product id sent in the details query; its size (14) is the count onSkuDetailsResponse
     * expects. A product missing from this list never gets details, so GooglePay.buy cannot find
     * it.
     */
    private static final List<String> LIST_OF_SKUS = Collections.unmodifiableList(new ArrayList<String>() {{
        add(novice_gift);
        add(super_gift);
        add(tuhao_gift);
        add(open_boss);
        add(get_all_reward);
        add(coin_gift);
        add(buchong_prop);
        add(buy_hanma);
        add(buy_paoche);
        add(buy_batscar);
        add(revive);
        add(smart_upgrade2);
        add(smart_upgrade4);
        add(smart_upgrade6);
    }});
    /**
     * Maps product id to SkuDetails and is filled asynchronously with postValue. getValue() stays
     * null until the first OK details reply, and becomes an empty map if that reply carries a null
     * list.
     */
    public MutableLiveData<Map<String, SkuDetails>> skusWithSkuDetails = new MutableLiveData<>();

    /**
     * The outer check skips locking once the instance exists, and the inner check stops two first
     * callers from building two instances. The app argument of any later call is ignored.
     */
    public static BillingClientLifecycle getInstance(Application app) {
        if (INSTANCE == null) {
            synchronized (BillingClientLifecycle.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BillingClientLifecycle(app);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Stores only the application; the billing client is created later in create().
     */
    private BillingClientLifecycle(Application app) {
        this.app = app;
    }

    /**
     * Acknowledges the purchase with the given token and logs the result.
     */
    public void acknowledgePurchase(String purchaseToken) {
        Log.d(TAG, "acknowledgePurchase");
        System.out.println(TAG+"===>acknowledgePurchase");
        // Builds acknowledgement parameters from the given purchase token.
        AcknowledgePurchaseParams.Builder acknowledgePurchaseParams =
                AcknowledgePurchaseParams.b()
                        .b(purchaseToken);
        AcknowledgePurchaseParams acknowledgePurchaseParams1 =  acknowledgePurchaseParams.a();

        // The answer arrives asynchronously and is only logged; nothing is reported to the game
        // from here.
        billingClient.acknowledgePurchase(acknowledgePurchaseParams1, new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                int responseCode = billingResult.b();
                String debugMessage = billingResult.a();
                Log.d(TAG, "acknowledgePurchase: " + responseCode + " " + debugMessage);
                System.out.println(TAG+"===>acknowledgePurchase: " + responseCode + " " + debugMessage);
            }

        });
    }

    /**
     * Consumes a purchased item; the purchase is reported once the consumption succeeds.
     */
    private void consumeAsync(final Purchase purchase) {
        // A null purchase or one in any state other than PURCHASED, such as pending, is neither
        // consumed nor reported.
        if (purchase == null || purchase.e() != Purchase.PurchaseState.PURCHASED) {
            Log.d(TAG, "consumeAsync: Purchase is null or purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED");
            return;
        }

        System.out.println(TAG+"===>consumeAsync");

        // The consume parameters use the same purchase value that notifyPayResult later sends as
        // "token".
        ConsumeParams consumeParams =
                ConsumeParams.b().b(purchase.f()).a();
        // The lambda captures the whole purchase because the consume callback itself receives only
        // the result and a token.
        ConsumeResponseListener listener = (billingResult, purchaseToken) -> handleConsumeResult(purchase, billingResult, purchaseToken);

        billingClient.consumeAsync(consumeParams, listener);
    }

    /**
     * Reports the purchase only when the consume result is OK; any other response code is only
     * printed, so the game hears nothing about that purchase.
     */
    private void handleConsumeResult(Purchase purchase, @NonNull BillingResult billingResult, @NonNull String purchaseToken) {

        System.out.println(TAG+"===>ConsumeResponseListener=>billingResult=>"+billingResult+" purchaseToken=>"+purchaseToken);

        if(billingResult.b()==BillingClient.BillingResponseCode.OK){
            notifyPayResult(purchase);
        }
    }

    /**
     * Falls back to 0 when the package lookup throws, so the report then carries "0" as
     * versionCode.
     */
    private int getVersionCode(Context ctx) {
        int versionCode = 0;
        PackageManager pm = ctx.getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(ctx.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * Keeps its initial empty value when the package lookup throws.
     */
    private String getVersionName(Context ctx) {
        String versionName = "";
        PackageManager pm = ctx.getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(ctx.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * 通知支付结果
     */
    private void notifyPayResult(Purchase purchase) {

        // Holds the fields sent to the game; the versionCode is stringified, so version 12 is sent
        // as "12".
        Map<String, Object> payInfo = new HashMap<>();

        payInfo.put("token", purchase.f());
        // Only the first product of the purchase is reported, which needs a non-empty product
        // list.
        payInfo.put("productId", purchase.d().get(0));
        payInfo.put("packageName", purchase.c());
        // requireNonNull throws NullPointerException inside the consume callback when this value
        // is missing, and the game then gets no report for the purchase.
        payInfo.put("orderId", Objects.requireNonNull(purchase.a().b()));
        payInfo.put("googleVer", this.getVersionName(app.getApplicationContext()));
        payInfo.put("versionCode", String.valueOf(getVersionCode(app.getApplicationContext())));
        payInfo.put("uid", Objects.requireNonNull(purchase.a().a()));

        // Runs only after a consume returns OK, so each report matches one consumed purchase.
        JavaCallJs.getSingleton().buyGoods(payInfo);
    }

    /**
     * This is a lifecycle's event observer. When the activity is created, we start to connect to the Google
     * Play, and register the listeners to observe user's purchase actions.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void create() {
        Log.d(TAG, "ON_CREATE");
        // Built from the application context so the client is not tied to a single activity.
        BillingClient.Builder billingClientBuilder = BillingClient.newBuilder(app);

        // Register setListeners and initiate connection
        // to the Google Play billing service.
        billingClientBuilder.setListener(this);
        billingClientBuilder.b();

        // A new client replaces the field each time a create event arrives.
        billingClient = billingClientBuilder.a();

        if (!billingClient.d()) {
            Log.d(TAG, "BillingClient: Start connection...");
            System.out.println(TAG+"===>BillingClient: Start connection...");
            // The setup result arrives later in onBillingSetupFinished, which starts the product
            // and purchase queries.
            billingClient.startConnection(this);
        }
    }

    /**
     * Dereferences billingClient, so it needs create to have run first; otherwise it throws
     * NullPointerException.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        Log.d(TAG, "ON_DESTROY");
        if (billingClient.d()) {
            Log.d(TAG, "BillingClient can only be used once -- closing connection");
            System.out.println(TAG+"===>BillingClient can only be used once -- closing connection");
            billingClient.c();
        }
    }

    /**
     * Logs the purchases and consumes each purchased one.
     */
    private void processPurchases(List<Purchase> purchases) {
        // A null list is only logged, and nothing is consumed.
        if (purchases != null) {
            Log.d(TAG, "processPurchases: " + purchases.size() + " purchase(s)");
            System.out.println(TAG+"===>processPurchases: " + purchases.size() + " purchase(s)");
        } else {
            Log.d(TAG, "processPurchases: with no purchases");
            System.out.println(TAG+"===>processPurchases: with no purchases");
        }
        if (isUnchangedPurchaseList(purchases)) {
            Log.d(TAG, "processPurchases: Purchase list has not changed");
            System.out.println(TAG+"===>processPurchases: Purchase list has not changed");
            return;
        }

        if(purchases!=null){
            // The acknowledgement tally is only logged and does not decide what is consumed.
            logAcknowledgementStatus(purchases);
            // Consuming each PURCHASED item lets the same product be bought again. Only a
            // successful consume leads to the game being notified.
            for (Purchase purchase : purchases) {
                if (purchase != null
                        && purchase.e() == Purchase.PurchaseState.PURCHASED) {
                    consumeAsync(purchase);
                }
            }
        }
    }

    /**
     * Main purchase update listener. It collects purchases to process.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {

        // Receives the outcome of flows started by launchBillingFlow, since create registered this
        // object as the client's listener.
        System.out.println(TAG+"===>onPurchasesUpdated==============================");

        // Checked even though the parameter is marked @NonNull; a null result is logged and
        // nothing else happens.
        if (billingResult == null) {
            Log.wtf(TAG, "onPurchasesUpdated: null BillingResult");
            System.out.println(TAG+"===>onPurchasesUpdated: null BillingResult");
            return;
        }

        int responseCode = billingResult.b();
        String debugMessage = billingResult.a();
        Log.d(TAG, "billingResult=>"+responseCode+"====purchases=>"+debugMessage);
        System.out.println(TAG+"===>billingResult=>"+responseCode+"====purchases=>"+debugMessage);
        Log.d(TAG, String.format("onPurchasesUpdated: %s %s", responseCode, debugMessage));
        System.out.println(TAG+"===>"+String.format("onPurchasesUpdated: %s %s", responseCode, debugMessage));
        // Only OK leads to processing. Canceled, already-owned and developer-error results are
        // only logged, and any other code matches no case and does nothing.
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                // Both branches call processPurchases, which accepts a null list and only logs it.
                if (purchases == null) {
                    Log.d(TAG, "onPurchasesUpdated: null purchase list");
                    System.out.println(TAG+"===>onPurchasesUpdated: null purchase list");
                    processPurchases(null);
                } else {
                    Log.d(TAG, "onPurchasesUpdated: have purchase list");
                    System.out.println(TAG+"===>onPurchasesUpdated: have purchase list");
                    processPurchases(purchases);
                }
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                Log.i(TAG, "onPurchasesUpdated: User canceled the purchase");
                System.out.println(TAG+"===>onPurchasesUpdated: User canceled the purchase");
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                Log.i(TAG, "onPurchasesUpdated: The user already owns this item");
                System.out.println(TAG+"===>onPurchasesUpdated: The user already owns this item");
                break;
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                Log.e(TAG, "onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys."
                );
                System.out.println(TAG+"===>onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys."
                );
                break;
        }
    }

    // Listener for the Billing client state to become connected
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {


        // Setup that ends with any code other than OK runs neither query. The details cache then
        // stays null, and GooglePay.buy refuses every product.
        int responseCode = billingResult.b();
        String debugMessage = billingResult.a();
        Log.d(TAG, "onBillingSetupFinished: " + responseCode + " " + debugMessage);
        System.out.println(TAG+"===>onBillingSetupFinished: " + responseCode + " " + debugMessage);

        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // The billing client is ready.
            querySkuDetails();
            // Runs after the details request without waiting for its reply; the two queries answer
            // independently.
            queryPurchases();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected");
        System.out.println(TAG+"===>onBillingServiceDisconnected");

    }

    /**
     * Queries the SkuDetails of the in-app products in LIST_OF_SKUS.
     * This is an asynchronous call that returns immediately.
     */
    public void querySkuDetails() {
        Log.d(TAG, "querySkuDetails");

        // Requests all listed products in one call, using the same "inapp" type that
        // queryPurchases uses.
        SkuDetailsParams.Builder params = SkuDetailsParams.c()
                .setType("inapp")
                .setSkusList(LIST_OF_SKUS);

        Log.i(TAG, "querySkuDetailsAsync");
        System.out.println(TAG+"===>querySkuDetailsAsync");
        // Passes this object as the listener, so the reply arrives in onSkuDetailsResponse.
        billingClient.querySkuDetailsAsync(params.a(), this);
    }

    @Override
    public void onSkuDetailsResponse(@Nullable BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        System.out.println(TAG+"===>onSkuDetailsResponse================================");

        // Guarded despite the @Nullable parameter; a null result leaves the cache unchanged.
        if (billingResult == null) {
            Log.wtf(TAG, "onSkuDetailsResponse: null BillingResult");
            System.out.println(TAG+"===>onSkuDetailsResponse: null BillingResult");
            return;
        }

        int responseCode = billingResult.b();
        String debugMessage = billingResult.a();

        Log.wtf(TAG, "onSkuDetailsResponse===>BillingResult:"+responseCode+",skuDetailsList:"+debugMessage);
        System.out.println(TAG+"===>onSkuDetailsResponse===>BillingResult:"+responseCode+",skuDetailsList:"+debugMessage);

        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                Log.i(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                System.out.println(TAG+"===>onSkuDetailsResponse: " + responseCode + " " + debugMessage);

                // Equals the number of ids requested, 14, and is used only to compare against the
                // count that came back.
                int expectedSkuDetailsCount = LIST_OF_SKUS.size();
                if (skuDetailsList == null) {
                    // An empty map is published instead of leaving null, so later lookups find no
                    // product rather than no map.
                    skusWithSkuDetails.postValue(Collections.emptyMap());
                    Log.e(TAG, "onSkuDetailsResponse: " +
                            "Expected " + expectedSkuDetailsCount + ", " +
                            "Found null SkuDetails. " +
                            "Check to see if the SKUs you requested are correctly published " +
                            "in the Google Play Console.");
                    System.out.println(TAG+"===>onSkuDetailsResponse: " +
                            "Expected " + expectedSkuDetailsCount + ", " +
                            "Found null SkuDetails. " +
                            "Check to see if the SKUs you requested are correctly published " +
                            "in the Google Play Console.");

                } else {
                    // Keyed by the value GooglePay.buy later looks up with its skuId argument.
                    Map<String, SkuDetails> newSkusDetailList = new HashMap<>();
                    for (SkuDetails skuDetails : skuDetailsList) {
                        newSkusDetailList.put(skuDetails.a(), skuDetails);
                        Log.i(TAG,"onSkuDetailsResponse: skuDetails.getTitle "+skuDetails.b());
                        System.out.println(TAG+"onSkuDetailsResponse: skuDetails.getTitle "+skuDetails.b());
                    }
                    // Replaces the whole map, so a product absent from this reply drops out of the
                    // cache.
                    skusWithSkuDetails.postValue(newSkusDetailList);
                    int skuDetailsCount = newSkusDetailList.size();
                    // If 12 of the 14 products come back, an error is logged, yet those 12 are
                    // already published and can be bought.
                    if (skuDetailsCount == expectedSkuDetailsCount) {
                        Log.i(TAG, "onSkuDetailsResponse: Found " + skuDetailsCount + " SkuDetails");
                        System.out.println(TAG+"===>onSkuDetailsResponse: Found " + skuDetailsCount + " SkuDetails");
                    } else {
                        Log.e(TAG, "onSkuDetailsResponse: " +
                                "Expected " + expectedSkuDetailsCount + ", " +
                                "Found " + skuDetailsCount + " SkuDetails. " +
                                "Check to see if the SKUs you requested are correctly published " +
                                "in the Google Play Console.");
                        System.out.println(TAG+"===>onSkuDetailsResponse: " +
                                "Expected " + expectedSkuDetailsCount + ", " +
                                "Found " + skuDetailsCount + " SkuDetails. " +
                                "Check to see if the SKUs you requested are correctly published " +
                                "in the Google Play Console.");
                    }
                }
                break;
            // These error codes are only logged, and the cache keeps its previous value, which is
            // null if no earlier reply succeeded.
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
            case BillingClient.BillingResponseCode.ERROR:
                Log.e(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                System.out.println(TAG+"===>onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                Log.i(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                System.out.println(TAG+"===>onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                break;
            // Any code not listed above, such as a success with an unexpected code, is logged at
            // the wtf level only.
            default:
                Log.wtf(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                System.out.println(TAG+"===>onSkuDetailsResponse: " + responseCode + " " + debugMessage);
        }
    }

    public void queryPurchases() {
        if (!billingClient.d()) {
            Log.e(TAG, "queryPurchases: BillingClient is not ready");
            System.out.println(TAG+"===>queryPurchases: BillingClient is not ready");
        }

        Log.d(TAG, "queryPurchases: SUBS");
        System.out.println(TAG+"===>queryPurchases: SUBS");
        // The reply goes to onQueryPurchasesResponse and then through processPurchases, so
        // purchases that are still unconsumed at startup get consumed and reported.
        billingClient.queryPurchasesAsync("inapp", this);
    }

    /**
     * Called with the result of queryPurchases.
     */
    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult,
                                         @NonNull List<Purchase> list) {
        // The response code is only logged; the list goes to processPurchases whatever that code
        // is.
        Log.d(TAG, "onQueryPurchasesResponse" + "=>" + billingResult+"===list=>"+list);
        System.out.println(TAG+"===>onQueryPurchasesResponse=>" + billingResult+"===list=>"+list);
        processPurchases(list);
    }

    /**
     * Always reports a change, so every purchase list gets processed.
     */
    private boolean isUnchangedPurchaseList(List<Purchase> purchasesList) {
        return false;
    }

    /**
     * Needs a non-null list, which processPurchases checks before calling.
     */
    private void logAcknowledgementStatus(List<Purchase> purchasesList) {
        int ack_yes = 0;
        int ack_no = 0;
        // Tallies by purchase.h(); for example, three purchases where h() is true for one log
        // acknowledged=1 unacknowledged=2.
        for (Purchase purchase : purchasesList) {
            if (purchase.h()) {
                ack_yes++;
            } else {
                ack_no++;
            }
        }
        Log.d(TAG, "logAcknowledgementStatus: acknowledged=" + ack_yes +
                " unacknowledged=" + ack_no);
        System.out.println(TAG+"===>logAcknowledgementStatus: acknowledged=" + ack_yes +
                " unacknowledged=" + ack_no);
    }

    /**
     * Launch the billing flow. This will launch an external Activity for a result, so it requires
     * an Activity reference.
     * @param activity active activity to launch our billing flow from
     * @param params   {@link BillingFlowParams} to use in the launched billing flow
     * @return response code from launchBillingFlow to know if the the flow launched properly
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!billingClient.d()) {
            Log.e(TAG, "launchBillingFlow: BillingClient is not ready");
            System.out.println(TAG+"===>launchBillingFlow: BillingClient is not ready");
        }
        // Returns right after the flow starts; the purchase itself arrives later in
        // onPurchasesUpdated.
        BillingResult billingResult = billingClient.launchBillingFlow(activity, params);

        int responseCode = billingResult.b();
        String debugMessage = billingResult.a();
        Log.d(TAG, "launchBillingFlow: BillingResponse " + responseCode + " " +
                debugMessage);
        System.out.println(TAG+"===>launchBillingFlow: BillingResponse " + responseCode + " " +
                debugMessage);
        // The returned code tells only whether the flow launched, not whether anything was bought.
        return responseCode;
    }
}
