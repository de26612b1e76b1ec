// Stand-in for Google Play Billing's BillingClient: talks to a stand-in store, one per device, that answers
// on the main looper. Purchase flows are unpaid (USER_CANCELED) unless a test pays for the next one.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    private static final String ACCOUNT_ID = "stand-in-account";

    // The store, kept across BillingClient objects: owned (unconsumed) purchases, whether the next
    // flow is paid, and the counter that makes fresh tokens and order ids.
    private static final List<Purchase> owned = new ArrayList<>();
    private static boolean nextFlowPaid;
    private static int purchaseCount;

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /** Allows pending purchases (the stand-in store makes none). */
        public Builder b() {
            return this;
        }

        /** Builds the client. */
        public BillingClient a() {
            return new BillingClient(context, listener);
        }
    }

    /**
     * For tests only; nothing in the app calls it. Makes the next launchBillingFlow paid: its outcome is OK
     * with one PURCHASED, unacknowledged purchase of the flow's product, which the store keeps as owned.
     */
    public static void payNextFlowForTesting() {
        nextFlowPaid = true;
    }

    /**
     * For tests only; nothing in the app calls it. Puts an owned, unconsumed in-app purchase of productId
     * in the store, as if bought earlier, and returns it.
     */
    public static Purchase addOwnedPurchaseForTesting(Context context, String productId) {
        return own(context, SkuType.INAPP, productId);
    }

    /** Whether the client is connected. */
    public boolean d() {
        return ready;
    }

    /** Ends the connection. */
    public void c() {
        ready = false;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        post(() -> stateListener.onBillingSetupFinished(ok()));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new SkuDetails(sku, params.type));
        }
        post(() -> detailsListener.onSkuDetailsResponse(ok(), details));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params,
                                         ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            details.add(new ProductDetails(product.productId));
        }
        post(() -> detailsListener.onProductDetailsResponse(ok(), details));
    }

    public void queryPurchasesAsync(String type, PurchasesResponseListener purchasesListener) {
        List<Purchase> purchases = new ArrayList<>();
        for (Purchase purchase : owned) {
            if (purchase.type.equals(type)) {
                purchases.add(purchase);
            }
        }
        post(() -> purchasesListener.onQueryPurchasesResponse(ok(), purchases));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        queryPurchasesAsync(params.productType, purchasesListener);
    }

    /** Opens the flow (answers OK at once) and tells the PurchasesUpdatedListener its outcome. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase paid = nextFlowPaid ? own(context, params.skuDetails.type, params.skuDetails.a()) : null;
        nextFlowPaid = false;
        BillingResult outcome = paid != null ? ok()
                : new BillingResult(BillingResponseCode.USER_CANCELED, "stand-in flow not paid");
        List<Purchase> purchases = paid != null ? Collections.singletonList(paid) : null;
        post(() -> listener.onPurchasesUpdated(outcome, purchases));
        return ok();
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        Purchase purchase = findOwned(params.purchaseToken);
        owned.remove(purchase);
        BillingResult result = tokenResult(purchase);
        post(() -> consumeListener.onConsumeResponse(result, params.purchaseToken));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    AcknowledgePurchaseResponseListener acknowledgeListener) {
        Purchase purchase = findOwned(params.purchaseToken);
        if (purchase != null) {
            purchase.acknowledged = true;
        }
        BillingResult result = tokenResult(purchase);
        post(() -> acknowledgeListener.onAcknowledgePurchaseResponse(result));
    }

    private static Purchase own(Context context, String type, String productId) {
        purchaseCount++;
        Purchase purchase = new Purchase(type, productId, context.getPackageName(),
                "stand-in-token-" + purchaseCount,
                new Purchase.Identifiers(ACCOUNT_ID, "GPA.stand-in-" + purchaseCount));
        owned.add(purchase);
        return purchase;
    }

    private static Purchase findOwned(String purchaseToken) {
        for (Purchase purchase : owned) {
            if (purchase.f().equals(purchaseToken)) {
                return purchase;
            }
        }
        return null;
    }

    private static BillingResult tokenResult(Purchase purchase) {
        return purchase != null ? ok()
                : new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "no owned purchase with this token");
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
