// Stand-in for Google Play Billing's ConsumeParams: the token of the purchase to consume
// (built by short names in BillingClientLifecycle, by long names in GooglePayUtils).
package com.android.billingclient.api;

public class ConsumeParams {
    final String purchaseToken;

    private ConsumeParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder b() {
        return new Builder();
    }

    public static Builder newBuilder() {
        return b();
    }

    public static class Builder {
        private String purchaseToken;

        /** Sets the purchase token. */
        public Builder b(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public Builder setPurchaseToken(String purchaseToken) {
            return b(purchaseToken);
        }

        /** Builds the params. */
        public ConsumeParams a() {
            return new ConsumeParams(purchaseToken);
        }

        public ConsumeParams build() {
            return a();
        }
    }
}
