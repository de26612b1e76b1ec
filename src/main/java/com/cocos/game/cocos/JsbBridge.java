/*
 * Registers the script event listeners once; they route calls from the script side to native code
 * for the store jump, ad display, purchases, reporting, and cloud save reads and writes. Each
 * listener logs the event name and argument, then calls into JsCallJava, Analytics or
 * GoogleService. Registration happens inside getSingleton, so listeners exist only after the first
 * getSingleton call; init only stores a context.
 */
package com.cocos.game.cocos;

import android.content.Context;
import android.util.Log;

import com.cocos.game.cocos.JsAndJava.JsCallJava;
import com.cocos.game.cocos.huawei.Analytics;
import com.cocos.game.cocos.service.GoogleService;
import com.cocos.lib.JsbBridgeWrapper;

import java.io.UnsupportedEncodingException;

public class JsbBridge {
    private static final String TAG = "JsbBridge";

    private Context context = null;
    private static JsbBridge jsbBridge = null;

    public static JsbBridge getSingleton() {
        if (null == jsbBridge) {
            jsbBridge = new JsbBridge();
            // addEvent runs only when the instance is first created, so later getSingleton calls
            // do not register the listeners twice.
            jsbBridge.addEvent();
        }
        return jsbBridge;
    }

    void addEvent() {
        JsbBridgeWrapper jsbBridgeWrapper = JsbBridgeWrapper.getInstance();

        //跳转应用商店
        jsbBridgeWrapper.addScriptEventListener("jumpApp", arg -> {
            Log.i(TAG, "函数：jumpApp， 参数：" + arg);
            JsCallJava.getSingleton().jumpApp();
        });
        //展示 Banner广告
        jsbBridgeWrapper.addScriptEventListener("showBanner", arg -> {
            Log.i(TAG, "函数：showBanner， 参数：" + arg);
            JsCallJava.getSingleton().showBanner();
        });
        //隐藏 Banner广告
        jsbBridgeWrapper.addScriptEventListener("hideBanner", arg -> {
            Log.i(TAG, "函数：hideBanner， 参数：" + arg);
            // hideBanner, like the other ad methods except showBanner, is static in JsCallJava;
            // calling it through the instance behaves the same.
            JsCallJava.getSingleton().hideBanner();
        });
        //展示 激励视频广告
        jsbBridgeWrapper.addScriptEventListener("showRewarded", arg -> {
            Log.i(TAG, "函数：showRewarded， 参数：" + arg);
            JsCallJava.getSingleton().showRewarded();
        });
        //展示 插页广告
        jsbBridgeWrapper.addScriptEventListener("showInterstitial", arg -> {
            Log.i(TAG, "函数：showInterstitial， 参数：" + arg);
            JsCallJava.getSingleton().showInterstitial();
        });
        //展示 插页激励视频广告
        jsbBridgeWrapper.addScriptEventListener("showRewardedInterstitialAd", arg -> {
            Log.i(TAG, "函数：showRewardedInterstitialAd， 参数：" + arg);
            JsCallJava.getSingleton().showRewardedInterstitialAd();
        });
        //购买商品
        jsbBridgeWrapper.addScriptEventListener("buyGoods", arg -> {
            Log.i(TAG, "函数：buyGoods， 参数：" + arg);
            // The argument string passes through unchanged to JsCallJava.buyGoods, which hands it
            // to GooglePay.
            JsCallJava.getSingleton().buyGoods(arg);
        });
        //上报
        jsbBridgeWrapper.addScriptEventListener("report", arg -> {
            Log.i(TAG, "函数：report， 参数：" + arg);
            Analytics.getSingleton().report(arg);
        });
        //读云存档
        jsbBridgeWrapper.addScriptEventListener("readGameProgress", arg -> {
            Log.i(TAG, "函数：readGameProgress， 参数：" + arg);
            // The argument is only logged; readSnapshot takes no input.
            GoogleService.getSingleton().readSnapshot();
        });
        //写云存档
        jsbBridgeWrapper.addScriptEventListener("writeGameProgress", arg -> {
            Log.i(TAG, "函数：writeGameProgress， 参数：" + arg);
            try {
                // The progress text is encoded as UTF-8 bytes before being written as a snapshot.
                // The checked UnsupportedEncodingException must be caught even though every Java
                // platform supports UTF-8; if it were thrown, nothing would be written.
                GoogleService.getSingleton().writeSnapshot(arg.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        });
    }

    public void init(final Context context) {
        this.context = context;
    }
}
