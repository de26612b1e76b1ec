// Stand-in for the Google Mobile Ads SDK's RewardedInterstitialAd
// (com.google.android.gms.ads.rewardedinterstitial): an interstitial that rewards the user.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedInterstitialAd extends FullScreenAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            RewardedInterstitialAdLoadCallback loadCallback) {
        // Unlike the SDK, which loads an ad for the given unit, this stub ignores the unit id and
        // request.
        answerLoad(context, new RewardedInterstitialAd(), loadCallback);
    }

    @Override
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        super.show(activity, rewardListener);
    }
}
