/*
 * Shows AdMob banner, interstitial, rewarded and rewarded-interstitial ads for the game and
 * reports each full-screen outcome back to the script side through JavaCallJs. One shared instance
 * holds the context passed to init, which every method casts to AppActivity. init starts the loads
 * and attaches a hidden banner to the activity. Each full-screen ad sits in its own field, which
 * stays null until its load callback succeeds. The show methods run on the UI thread and report
 * code 0 at once when no ad is ready. When an ad ends, its field is cleared and a new load starts,
 * so the next show has a fresh ad.
 */
package com.cocos.game.cocos;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.cocos.game.AppActivity;
import com.cocos.game.cocos.JsAndJava.JavaCallJs;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public class AdManage {

    private static final String TAG = "AdManage";
    /**
     * Created on the first getSingleton call; the ad callbacks also reach state through
     * getSingleton, so they act on this same instance.
     */
    private static AdManage adManage = null;
    /**
     * Set only by init. Every load and show method uses it, so init must run before any of them,
     * and it must be an AppActivity or the casts throw ClassCastException.
     */
    private Context context = null;
    /**
     * These three fields double as readiness flags: the show methods test them for null, and both
     * the dismiss and the show-failure callbacks set them back to null.
     */
    private InterstitialAd interstitialAd;
    private RewardedAd rewardedAd;
    private RewardedInterstitialAd rewardedInterstitialAd;
    private AdView mAdView;
    private LinearLayout bannerLayout;

    private static final String AD_BANNER_ID = "YOUR_AD_UNIT_ID_BANNER";
    private static final String AD_VIDEO_ID = "YOUR_AD_UNIT_ID_REWARDED";
    private static final String AD_Interstitial = "YOUR_AD_UNIT_ID_INTERSTITIAL";
    private static final String AD_Interstitial_RewardedAd = "YOUR_AD_UNIT_ID_REWARDED_INTERSTITIAL";


    /**
     * Set to true before a load request and back to false in both load callbacks. loadRewardedAd
     * and loadInterstitialAd check their flag so repeated calls while a request is in flight do
     * not start a second request.
     */
    boolean isRewardedAdLoading = false;
    boolean isInterstitialAdLoading = false;
    boolean isRewardedInterstitialAdLoading = false;

    public static AdManage getSingleton() {


        if (AdManage.adManage == null) {
            AdManage.adManage = new AdManage();
        }
        return AdManage.adManage;
    }

    /**
     * Starts all four loads in one pass. loadBannerAd adds a view to the activity directly, so
     * this should be called on the UI thread.
     */
    public void init(Context context) {
        this.context = context;
        loadRewardedInterstitialAd();
        loadInterstitialAd();

        loadBannerAd();

        loadRewardedAd();
    }

    public void loadBannerAd() {

        // The AdView is wrapped in this layout, and show and hide toggle the wrapper's visibility
        // rather than the AdView's.
        bannerLayout = new LinearLayout(this.context);
        bannerLayout.setOrientation(LinearLayout.VERTICAL);

        mAdView = new AdView(this.context);
        mAdView.setAdSize(AdSize.FULL_BANNER);
        mAdView.setAdUnitId(AD_BANNER_ID);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        bannerLayout.addView(mAdView);
        // The banner request is sent once here. Showing and hiding later only change visibility
        // and do not issue a new request.
        mAdView.loadAd(adRequest);

        Activity nowActivity = ((AppActivity) context);
        // Full width, wrap-content height and BOTTOM gravity place the banner as an overlay along
        // the bottom of the activity's content frame.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = (Gravity.BOTTOM);
        nowActivity.addContentView(bannerLayout, params);

        // The banner keeps loading while invisible, so showBannerAd can reveal it without waiting
        // for a request.
        bannerLayout.setVisibility(View.INVISIBLE);
    }

    public void loadRewardedAd() {
        // Skips the request if an ad is already held or already loading, so a caller can invoke
        // this freely after a show.
        if (rewardedAd == null && isRewardedAdLoading == false) {
            isRewardedAdLoading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(context, AD_VIDEO_ID,
                    adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull RewardedAd ad) {
                            Log.d(TAG, "RewardedAd onAdLoaded");
                            rewardedAd = ad;
                            isRewardedAdLoading = false;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.d(TAG, loadAdError.getMessage() + "==========" + loadAdError.toString());
                            // A failed load does not retry on its own. The next retry happens when
                            // showRewarded finds no ad and calls this method again.
                            rewardedAd = null;
                            isRewardedAdLoading = false;
                            Log.d(TAG, "RewardedAd onAdFailedToLoad");
                        }
                    });
        }
    }

    public void loadRewardedInterstitialAd() {

        // Unlike the other two loaders, the guard here tests only the ad field.
        if (rewardedInterstitialAd == null) {
            isRewardedInterstitialAdLoading = true;
            AdRequest adRequest = new AdRequest.Builder().build();

            RewardedInterstitialAd.load(context, AD_Interstitial_RewardedAd,
                    adRequest, new RewardedInterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedInterstitialAd ad) {
                            // The rewardedInterstitialAd reference will be null until
                            // an ad is loaded.
                            Log.d(TAG, "RewardedInterstitialAd onAdLoaded");
                            rewardedInterstitialAd = ad;
                            isRewardedInterstitialAdLoading = false;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d(TAG, "RewardedInterstitialAd onAdFailedToLoad: " + loadAdError.getMessage());
                            rewardedInterstitialAd = null;
                            isRewardedInterstitialAdLoading = false;

                        }
                    });
        }
    }

    public void loadInterstitialAd() {

        if (interstitialAd == null && isInterstitialAdLoading == false) {
            isInterstitialAdLoading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(context, AD_Interstitial, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd ad) {
                            // The interstitialAd reference will be null until
                            // an ad is loaded.
                            Log.i(TAG, "InterstitialAd onAdLoaded");
                            // Writes through getSingleton, so the ad lands on the shared instance
                            // that showInterstitialAd reads.
                            getSingleton().interstitialAd = ad;
                            isInterstitialAdLoading = false;

                            // The full-screen callback is attached when the ad loads, not when it
                            // is shown, so it covers whichever showInterstitialAd call uses this
                            // ad.
                            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    Log.d(TAG, "InterstitialAd onAdDismissedFullScreenContent");
                                    // The field must be null before loadInterstitialAd runs, or
                                    // its guard would skip the reload. After that, JS gets code 1
                                    // for a normal close.
                                    getSingleton().interstitialAd = null;
                                    isInterstitialAdLoading = false;
                                    loadInterstitialAd();
                                    JavaCallJs.getSingleton().closeInterstitial(1, "插屏广告关闭");
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    Log.d(TAG, "InterstitialAd onAdFailedToShowFullScreenContent");
                                    // Same reset-and-reload order as after a dismiss, but JS gets
                                    // code 0.
                                    getSingleton().interstitialAd = null;
                                    isInterstitialAdLoading = false;
                                    loadInterstitialAd();
                                    JavaCallJs.getSingleton().closeInterstitial(0, "插屏广告播放失败");
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    Log.d(TAG, "InterstitialAd onAdShowedFullScreenContent");
                                }
                            });

                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.i(TAG, loadAdError.getMessage());
                            getSingleton().interstitialAd = null;
                            isInterstitialAdLoading = false;
                            String error = String.format(
                                    "domain: %s, code: %d, message: %s",
                                    loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                            Log.i(TAG, "InterstitialAd " + error);
                            // A load failure also reports closeInterstitial with code 0, even when
                            // no show was requested. The script side can therefore receive this
                            // outside a show.
                            JavaCallJs.getSingleton().closeInterstitial(0, "插屏广告加載失敗");
                        }
                    });
        }
    }

    public void showBannerAd() {

        AppActivity activity = ((AppActivity) context);
        // The visibility change is posted to the UI thread, so this can be called from any thread.
        // hideBannerAd does the same.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                getSingleton().bannerLayout.setVisibility(View.VISIBLE);
            }

        });

    }

    public void hideBannerAd() {

        AppActivity activity = ((AppActivity) getSingleton().context);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getSingleton().bannerLayout.setVisibility(View.INVISIBLE);
            }
        });

    }

    public void showInterstitialAd() {

        final AppActivity activity = ((AppActivity) context);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // interstitialAd is only non-null after a successful load, so a null here means
                // the ad is still loading or the last load failed.
                if (interstitialAd != null) {

                    interstitialAd.show(activity);
                } else {
                    Log.i(TAG, "InterstitialAd Ad did not load");
                    // Requests a load and reports code 0 right away. The show is not retried when
                    // that load finishes, so the script must call show again.
                    getSingleton().loadInterstitialAd();
                    JavaCallJs.getSingleton().closeInterstitial(0, "插屏广告还未加載");
                }
            }
        });
    }


    public void showRewarded() {

        AppActivity activity = ((AppActivity) context);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If no ad is ready, a load is started and JS gets code 0 at once, the same as for
                // interstitials.
                if (rewardedAd == null) {
                    Log.d(TAG, "The rewarded ad wasn't ready yet.");
                    loadRewardedAd();
                    JavaCallJs.getSingleton().closeRewarded(0, "激励视频还未加载");
                    return;
                }

                // The callback is replaced on every show. Dismiss reports 2 and show failure
                // reports 0, and both clear the field and reload.
                rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d(TAG, "RewardedAd onAdDismissedFullScreenContent");
                        // Clearing before loadRewardedAd matters because its guard only loads when
                        // rewardedAd is null. isRewardedAdLoading was already reset by the load
                        // callback.
                        rewardedAd = null;
                        loadRewardedAd();
                        JavaCallJs.getSingleton().closeRewarded(2, "激励视频关闭");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d(TAG, "RewardedAd onAdFailedToShowFullScreenContent");
                        rewardedAd = null;
                        loadRewardedAd();
                        JavaCallJs.getSingleton().closeRewarded(0, "激励视频播放失败");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d(TAG, "RewardedAd onAdShowedFullScreenContent");

                    }
                });

                // The reward listener reports code 1 separately from the dismiss callback's code
                // 2, so one viewing that earns a reward can send JS both codes.
                rewardedAd.show(((AppActivity) AdManage.getSingleton().context), new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        Log.d(TAG, "RewardedAd The user earned the reward.");
                        rewardItem.getAmount();
                        rewardItem.getType();
                        JavaCallJs.getSingleton().closeRewarded(1, "激励视频观看完成");
                    }
                });

            }
        });
    }

    public void showRewardedInterstitialAd() {
        final AppActivity activity = ((AppActivity) context);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same not-ready path as showRewarded, reported through
                // closeRewardedInterstitialAd with code 0.
                if (rewardedInterstitialAd == null) {
                    Log.d(TAG, "The rewarded interstitial ad wasn't ready yet.");
                    loadRewardedInterstitialAd();
                    JavaCallJs.getSingleton().closeRewardedInterstitialAd(0, "插页激励视频还未加载");
                    return;
                }


                rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Nulling first lets loadRewardedInterstitialAd pass its null check and
                        // fetch the next ad.
                        rewardedInterstitialAd = null;
                        Log.d(TAG, "RewardedInterstitialAd onAdDismissedFullScreenContent");
                        loadRewardedInterstitialAd();
                        JavaCallJs.getSingleton().closeRewardedInterstitialAd(2, "插页激励视频关闭");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d(TAG, "RewardedInterstitialAd onAdFailedToShowFullScreenContent: " + adError.getMessage());
                        rewardedInterstitialAd = null;
                        loadRewardedInterstitialAd();
                        JavaCallJs.getSingleton().closeRewardedInterstitialAd(0, "插页激励视频播放失败");

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d(TAG, "RewardedInterstitialAd onAdShowedFullScreenContent");
                    }
                });

                // Codes match the rewarded ad: 1 when the reward is earned, 2 on dismiss, 0 on
                // show failure.
                rewardedInterstitialAd.show(activity, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        // Handle the reward.
                        Log.d(TAG, "RewardedInterstitialAd The user earned the reward.");
                        JavaCallJs.getSingleton().closeRewardedInterstitialAd(1, "插页激励视频观看完成");
                    }
                });
            }
        });

    }

}
