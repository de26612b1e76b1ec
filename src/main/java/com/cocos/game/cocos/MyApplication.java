/*
 * Initializes the Mobile Ads SDK at startup and shows an app open ad each time the process comes
 * to the foreground. Activity lifecycle callbacks remember the latest started activity, and a
 * ProcessLifecycleOwner observer runs onMoveToForeground on process start to ask AppOpenAdManager
 * to show an ad over that activity. AppOpenAdManager holds the loaded ad, its load time, and
 * loading and showing flags. An ad older than four hours counts as unavailable, and a new ad is
 * loaded after each dismissal or show failure. When no ad is ready, a show request only starts a
 * load, so the ad appears on a later foreground.
 */
package com.cocos.game.cocos;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.cocos.game.cocos.pay.BillingClientLifecycle;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Date;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private static final String TAG = "MyApplication";
    private Activity currentActivity;
    private AppOpenAdManager appOpenAdManager;

    /**
     * Passes the application as context to BillingClientLifecycle.getInstance on every call.
     */
    public BillingClientLifecycle getBillingClientLifecycle() {
        return BillingClientLifecycle.getInstance(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering here makes the onActivity* callbacks below fire for every activity, which
        // keeps currentActivity updated.
        registerActivityLifecycleCallbacks(this);

        // Log the Mobile Ads SDK version.
        Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener does nothing, and the ad loads below do not wait on it.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {}
                });

        // Observing the process lifecycle makes the ON_START method run when the app as a whole
        // returns to the foreground, rather than once per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenAdManager = new AppOpenAdManager();
    }

    /**
     * Runs on each process ON_START and passes the activity most recently recorded by
     * onActivityStarted.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {
        // Show the ad (if available) when the app moves to foreground.
        appOpenAdManager.showAdIfAvailable(currentActivity);
    }

    /**
     * Inner class that loads and shows app open ads.
     */
    private class AppOpenAdManager {
        /**
         * appOpenAd is null whenever no ad is loaded, and again after an ad is dismissed or fails
         * to show. isLoading blocks overlapping load requests. isShowing blocks a second show and
         * is also read by onActivityStarted.
         */
        private AppOpenAd appOpenAd = null;
        private boolean isLoading = false;
        private boolean isShowing = false;

        /**
         * 构造方法
         */
        public AppOpenAdManager() {
        }

        /**
         * 判断开屏广告是否可用（已加载且未过期）
         */
        private boolean isAdAvailable() {
            // Example: an ad loaded three hours ago is usable; at four hours or more,
            // wasLoadedWithinHours returns false and showAd requests a fresh one.
            return appOpenAd != null && wasLoadedWithinHours(4);
        }

        /**
         * 请求开屏广告，取得开屏广告对象
         */
        private void loadAd(Context context) {
            // Check if ad is already loaded or loading, if so, return.
            if (isLoading || isAdAvailable()) {
                return;
            }
            // Set before the request so that calls arriving while it is pending return early; both
            // load callbacks clear it.
            isLoading = true;

            AppOpenAd.load(
                    context,
                    "ca-app-pub-0000000000000000/0000000000",
                    new AdRequest.Builder().build(),
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                            isLoading = false;
                            // A timestamp in milliseconds, from which wasLoadedWithinHours
                            // measures the four-hour expiry.
                            loadTime = (new Date()).getTime();
                            Log.d("AppOpenAdManager", "onAdLoaded.");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            isLoading = false;
                            Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
                        }
                    });
        }

        /**
         * 这个方法的实现就是调用显示开屏广告的方法
         */
        private void showAdIfAvailable(@NonNull Activity activity) {
            // The foreground path has nothing to do after the ad, so it passes a listener with an
            // empty body.
            showAd(activity, new OnShowAdCompleteListener() {
                @Override
                public void onShowAdComplete() {

                }
            });
        }

        /**
         * 开屏广告的显示方法
         */
        private void showAd(@NonNull Activity activity, @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {
            // If the app open ad is already showing, do not show the ad again.
            if (isShowing) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
                return;
            }

            // If the app open ad is not available yet, invoke the callback then load the ad.
            if (!isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                // The listener is told at once that the show has finished, so callers don't wait
                // for an ad that isn't there; the load started next only serves a later call.
                onShowAdCompleteListener.onShowAdComplete();
                loadAd(activity);
                return;
            }

            Log.d("AppOpenAdManager", "Will show ad.");
            // The callbacks are attached before show, so either a dismissal or a failure clears
            // the state and triggers a reload.
            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowing = false;
                            Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
                            onShowAdCompleteListener.onShowAdComplete();
                            // Reloading right after dismissal keeps an ad ready for the next
                            // foreground.
                            loadAd(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A failure clears the ad and the flag in the same way as a dismissal,
                            // so the failed ad is not retried and a later show can proceed.
                            appOpenAd = null;
                            isShowing = false;
                            Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                            onShowAdCompleteListener.onShowAdComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
                        }
                    });
            // Set before show, so any activity started while the ad is up is not recorded as
            // currentActivity.
            isShowing = true;
            appOpenAd.show(activity);
        }

        /**
         * 判断开屏广告是否在指定小时数内加载
         */
        private boolean wasLoadedWithinHours(long numHours) {
            // Before any load, loadTime is 0, so the difference equals the current epoch time and
            // the check fails. With numHours 4, the limit is 3,600,000 × 4 = 14,400,000 ms.
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondPerHour = 3600000;
            return (dateDifference < (numMilliSecondPerHour * numHours));
        }

        /** Inner variable that stores the most recent load time of the app open ad. */
        private long loadTime = 0;
    }

    /**
     * Interface definition for a callback to be invoked when an app open ad is complete.
     */
    public interface OnShowAdCompleteListener {
        public void onShowAdComplete();
    }

    // Callbacks for app lifecycle states.
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // While an ad is showing, the recorded activity is left alone, so the next foreground show
        // targets the activity the ad was shown over.
        if (!appOpenAdManager.isShowing) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    /**
     * Shows an app open ad.
     *
     * @param activity                 the activity that shows the app open ad
     * @param onShowAdCompleteListener the listener to be notified when an app open ad is complete
     */
    public void showAdIfAvailable(
            @NonNull Activity activity,
            @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {
        // A public entry point for callers that need to know when the ad ends; it goes through the
        // same isShowing and availability checks as the foreground path.
        appOpenAdManager.showAd(activity, onShowAdCompleteListener);
    }
}
