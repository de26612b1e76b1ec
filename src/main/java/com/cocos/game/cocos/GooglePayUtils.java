/*
 * Wraps Google Play Billing for one-time in-app products through a single shared instance.
 * connectGooglePay looks up the product's details, from productDetailsMap or an async query, and
 * passes them to buyIt. It then asks for the purchases the user owns. Purchases from that query
 * and from purchase updates both go through handlePurchase, which consumes each PURCHASED one, and
 * notifyPayResult runs only after a consume returns OK. Non-OK response codes, and -3 when no
 * billing client is set, go to onFail.
 */
package com.cocos.game.cocos;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GooglePayUtils {

    private String mNotifyUrl = "";
    private Activity _activity;
    private BillingClient billingClient;
    private static GooglePayUtils instance;
    /**
     * Cache of product details keyed by product id. It is filled from query responses and read by
     * checkSku to skip repeat queries, and an existing entry is never overwritten.
     */
    private Map<String, ProductDetails> productDetailsMap = new HashMap<String, ProductDetails>();


    /**
     * Routes purchase updates delivered to this listener into onPurchasesUpdated.
     */
    private final PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
        onPurchasesUpdated(billingResult, purchases);
    };


    /**
     * Private, so instances come only from getInstance.
     */
    private GooglePayUtils() {

    }

    public static GooglePayUtils getInstance() {

        if (instance == null) {
            instance = new GooglePayUtils();
        }

        return instance;
    }

    public void doInit(Activity activity, String NotifyUrl) {
    }

    /**
     * 连接谷歌支付
     */
    private void connectBillPay() {
        // The connection result arrives later on BillingConnectionListener, not as a return value.
        billingClient.startConnection(new BillingConnectionListener());

    }


    /**
     * Query the product details
     */
    private void checkSku(final String orderId, final String notifyUrl, final String sku) {
        // A cached product goes straight to buyIt without a network round trip.
        if (productDetailsMap.containsKey(sku)) {
            ProductDetails productDetails = productDetailsMap.get(sku);
            buyIt(orderId, notifyUrl, productDetails);
        } else {
            ProductDetailsResponseListener productDetailsResponseListener = (billingResult, productDetailsList) ->
                    onProductDetailsResponse(orderId, notifyUrl, billingResult, productDetailsList);

            List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
            productList.add(QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(sku)
                            .setProductType(BillingClient.SkuType.INAPP)
                            .build()
            );
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(
                                    productList)
                            .build();
            // The result comes back asynchronously. orderId and notifyUrl are captured by the
            // lambda so onProductDetailsResponse can pass them on to buyIt.
            billingClient.queryProductDetailsAsync(queryProductDetailsParams, productDetailsResponseListener);
        }
    }

    private void buyIt(String orderId, String notifyUrl, ProductDetails productDetails) {
    }


    /**
     * Fails with -3 if no billing client exists. Otherwise it starts two async calls back to back,
     * so their callbacks may arrive in either order.
     */
    public void connectGooglePay(final String orderId, final String notifyUrl, final String sku) {
        if (billingClient == null) {
            onFail(-3);
            return;
        }
        checkSku(orderId, notifyUrl, sku);
        queryHistory();
    }

    class BillingConnectionListener implements BillingClientStateListener {
        @Override
        public void onBillingSetupFinished(BillingResult billingResult) {
            // Only an OK setup triggers the product query. Other setup codes are ignored and not
            // retried here.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                // The BillingClient is setup successfully. You can now query product details.
                //查询所有商品信息
                queryProductDetailsAsync("");
            }
        }

        @Override
        public void onBillingServiceDisconnected() {
            // Reconnects each time the service drops, through the same listener class.
            connectBillPay();
        }
    }


    private void queryProductDetailsAsync(String sku) {
    }


    private void onProductDetailsResponse(String orderId, String notifyUrl, BillingResult billingResult,
                                          List<ProductDetails> productDetailsList) {
        int responseCode = billingResult.getResponseCode();
        // An OK code with an empty list counts as failure. For example, an unknown product id
        // gives onFail with the OK code, which is 0.
        if (responseCode == BillingClient.BillingResponseCode.OK && !productDetailsList.isEmpty()) {
            // Check productDetailsList is not empty to make sure that we have queried products successfully.
            buyIt(orderId, notifyUrl, productDetailsList.get(0));

            for (ProductDetails detail : productDetailsList) {
                if (!productDetailsMap.containsKey(detail.getProductId())) {
                    productDetailsMap.put(detail.getProductId(), detail);
                }
            }

        } else {
            onFail(responseCode);
        }
    }

    private void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            onFail(responseCode);
        } else {
            // On success the owned purchases go to handlePurchase, which consumes them.
            handlePurchase(list);
        }
    }

    public void queryHistory() {
        if (billingClient == null) {
            return;
        }
        PurchasesResponseListener purchasesResponseListener = (billingResult, list) ->
                onQueryPurchasesResponse(billingResult, list);
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                        .setProductType("inapp")
                        .build(),
                purchasesResponseListener
        );
    }

    private void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        int responseCode = billingResult.getResponseCode();
        // ITEM_ALREADY_OWNED with a non-null list is treated like OK, so the owned item still goes
        // through consumption. A null list with either code falls through to onFail.
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            onSuccess(purchases);
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED
                && purchases != null) {
            onSuccess(purchases);
        } else { // Handle any other error codes.
            onFail(responseCode);
        }


    }

    //获取app的VersionCode
    private int getVersionCode(Context mContext) {
        // Returns 0 if the package lookup fails.
        int versionCode = 0;
        PackageManager packageManager = mContext.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    //获取app的VersionName
    private String getVersionName(Context mContext) {
        // Returns an empty string if the package lookup fails.
        String versionName = "";
        PackageManager packageManager = mContext.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


    private void handlePurchase(@Nullable List<Purchase> purchases) {

        // Does nothing for a null or empty list, or when no billing client exists.
        if (purchases != null && !purchases.isEmpty() && billingClient != null) {
            for (Purchase purchase : purchases) {
                // Only PURCHASED entries are consumed; PENDING ones are skipped until a later
                // update or history query.
                if (purchase != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    consumeAsync(purchase);
                }
            }
        }
    }


    /**
     * 消耗商品
     */
    private void consumeAsync(final Purchase purchase) {
        if (purchase != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            // The lambda captures the purchase so onConsumeResponse can report the purchase that
            // was consumed.
            ConsumeResponseListener listener = (BillingResult billingResult, String purchaseToken) -> {
                // Handle the success of the consume operation.
                onConsumeResponse(purchase, billingResult, purchaseToken);

            };

            billingClient.consumeAsync(consumeParams, listener);
        } else {
            // A purchase that is not in the PURCHASED state reaches onFail with its purchase-state
            // value as the code.
            onFail(purchase.getPurchaseState());
        }
    }

    private void onConsumeResponse(Purchase purchase, BillingResult billingResult, String outToken) {
        int responseCode = billingResult.getResponseCode();
        // Only a successful consume leads to notifyPayResult. Any other code ends here with no
        // further call.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            notifyPayResult(purchase);
        }
    }

    private void notifyPayResult(Purchase purchase) {

    }

    private void onFail(int errorCode) {

    }

    private void onSuccess(List<Purchase> purchases) {
        // Purchases from the update path go through the same consume step as purchases from the
        // history query.
        handlePurchase(purchases);
    }
}
