// Stand-in for Google Play Billing's Purchase: a purchase kept by the stand-in store
// (always PURCHASED; the store makes no pending purchases).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Purchase {
    final String type;
    private final String productId;
    private final String packageName;
    private final String purchaseToken;
    private final Identifiers identifiers;
    boolean acknowledged;

    Purchase(String type, String productId, String packageName, String purchaseToken, Identifiers identifiers) {
        this.type = type;
        this.productId = productId;
        this.packageName = packageName;
        this.purchaseToken = purchaseToken;
        this.identifiers = identifiers;
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    /** The purchase's order id and buyer's account id. */
    public static final class Identifiers {
        private final String accountId;
        private final String orderId;

        Identifiers(String accountId, String orderId) {
            this.accountId = accountId;
            this.orderId = orderId;
        }

        /** The buyer's account id. */
        public String a() {
            return accountId;
        }

        /** The order id. */
        public String b() {
            return orderId;
        }
    }

    /** The purchase state. */
    public int e() {
        return PurchaseState.PURCHASED;
    }

    public int getPurchaseState() {
        return e();
    }

    /** The purchase token. */
    public String f() {
        return purchaseToken;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /** The product ids (one here). */
    public List<String> d() {
        return Collections.singletonList(productId);
    }

    /** The app's package name. */
    public String c() {
        return packageName;
    }

    /** Whether the purchase is acknowledged. */
    public boolean h() {
        return acknowledged;
    }

    /** The order id and buyer's account id. */
    public Identifiers a() {
        return identifiers;
    }
}
