package com.cocos.game;

import android.os.Bundle;

import com.cocos.game.cocos.AdManage;
import com.cocos.game.cocos.JsAndJava.JavaCallJs;
import com.cocos.game.cocos.JsAndJava.JsCallJava;
import com.cocos.game.cocos.JsbBridge;
import com.cocos.game.cocos.MyApplication;
import com.cocos.game.cocos.huawei.Analytics;
import com.cocos.game.cocos.pay.GooglePay;
import com.cocos.game.cocos.service.GoogleService;
import com.cocos.lib.CocosActivity;

/**
 * The game's activity: hands itself to the script bridge and the services, signs in and connects
 * billing for its lifetime.
 */
public class AppActivity extends CocosActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JsbBridge.getSingleton().init(this);
        JsCallJava.getSingleton().init(this);
        JavaCallJs.getSingleton().init(this);
        AdManage.getSingleton().init(this);
        GooglePay.getSingleton().init(this);
        GoogleService.getSingleton().init(this);
        Analytics.getSingleton().init(this);
        GoogleService.getSingleton().login();
        // ON_CREATE connects billing, ON_DESTROY ends the connection.
        getLifecycle().addObserver(((MyApplication) getApplication()).getBillingClientLifecycle());
    }
}
