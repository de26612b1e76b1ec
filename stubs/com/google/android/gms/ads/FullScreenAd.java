// Part of the stand-in for the Google Mobile Ads SDK: what its full-screen ads (app open, interstitial,
// rewarded, rewarded interstitial) share. An ad shows once, at once; showing it again fails, and a test
// can make the next show fail.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;
    private boolean shown;
    private static boolean failNextShow;

    protected static <AdT extends FullScreenAd> void answerLoad(Context context, AdT ad, AdLoadCallback<AdT> loadCallback) {
        AdLoadCallback.answer(context, ad, loadCallback);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** For tests only; nothing in the app calls it. The next show of any full-screen ad fails. */
    public static void failNextShowForTesting() {
        failNextShow = true;
    }

    /** Shown, then the reward if a listener is given (the rewarded kinds), then dismissed. */
    protected void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        if (shown || failNextShow) {
            failNextShow = false;
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1,
                        shown ? "The ad has already been shown." : "The ad failed to show.", AdError.DOMAIN));
            }
            return;
        }
        shown = true;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        if (rewardListener != null) {
            rewardListener.onUserEarnedReward(new RewardItem(1, "coins"));
        }
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
