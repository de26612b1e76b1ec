// Stand-in for Google Play Billing's SkuDetails: a product's id and title, as the stand-in store answers them.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    final String type;

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    /** The product id. */
    public String a() {
        return sku;
    }

    /** The title, made from the product id. */
    public String b() {
        return sku + " (stand-in)";
    }
}
