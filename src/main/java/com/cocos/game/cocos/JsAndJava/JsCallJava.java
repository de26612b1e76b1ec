/*
 * Carries out the native actions the script side can request: opening this app's store page,
 * showing or hiding ads, and starting a purchase. Ad calls forward to the AdManage singleton and
 * purchases to the GooglePay singleton. Only jumpApp uses the context stored by init, so init must
 * run before it.
 */
package com.cocos.game.cocos.JsAndJava;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.cocos.game.AppActivity;
import com.cocos.game.cocos.AdManage;
import com.cocos.game.cocos.pay.GooglePay;

public class JsCallJava {
    private static final String TAG = "JsCallJava";
    private Context context = null;
    private static JsCallJava jsCallJava = null;

    public static JsCallJava getSingleton() {
        if (null == jsCallJava) {
            jsCallJava = new JsCallJava();
        }
        return jsCallJava;
    }

    public void init(final Context context) {
        this.context = context;
    }

    /**
     * 跳转到应用商店的本应用详情页
     */
    public void jumpApp() {
        // The cast requires init to have received an AppActivity; any other Context throws
        // ClassCastException here, before the try block.
        Activity appActivity = (AppActivity) this.context;
        try {
            //打开 Google Play 应用详情页
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The first choice is the market: scheme, which an installed store app handles;
            // resolveActivity returns null when nothing on the device can handle the intent.
            intent.setData(Uri.parse("market://details?id=" + appActivity.getPackageName()));
            //是否有应用商店
            if (intent.resolveActivity(this.context.getPackageManager()) != null) {
                this.context.startActivity(intent);
            } else {
                // The fallback rebuilds the intent with the https store page so that a browser can
                // open it.
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appActivity.getPackageName()));
                //是否有浏览器 GooglePlay浏览器打开
                if (intent.resolveActivity(this.context.getPackageManager()) != null) {
                    this.context.startActivity(intent);
                } else {
                    Log.i(TAG, "没有Google Play 也没有浏览器");

                }
            }
        } catch (ActivityNotFoundException anfe) {
            // An ActivityNotFoundException from startActivity is only logged, so the caller gets
            // no failure signal.
            Log.i(TAG, "GoogleMarket Intent not found");
        }
    }

    /**
     * 显示Banner广告
     */
    public void showBanner() {
        AdManage.getSingleton().showBannerAd();
    }

    /**
     * 隐藏Banner广告
     */
    public static void hideBanner() {
        AdManage.getSingleton().hideBannerAd();
    }

    /**
     * 展示 激励视频广告
     */
    public static void showRewarded() {
        AdManage.getSingleton().showRewarded();
    }

    /**
     * 展示 插页广告
     */
    public static void showInterstitial() {
        AdManage.getSingleton().showInterstitialAd();
    }

    /**
     * 展示 插页激励视频广告
     */
    public static void showRewardedInterstitialAd() {
        AdManage.getSingleton().showRewardedInterstitialAd();
    }

    /**
     * 购买商品接口
     */
    public static void buyGoods(String data) {
        Log.i(TAG, data);
        System.out.println("JsCallJavabuyGoods:" + data);
        // The raw string from the script is logged twice and passed to GooglePay unparsed.
        GooglePay.getSingleton().buy(data);
    }
}
