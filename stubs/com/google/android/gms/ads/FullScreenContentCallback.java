// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (com.google.android.gms.ads):
// told when a full-screen ad shows, is dismissed or fails to show. Each method does nothing by default.
package com.google.android.gms.ads;

public class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
