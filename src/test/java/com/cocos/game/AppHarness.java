package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.cocos.game.cocos.AdManage;
import com.cocos.game.cocos.JsAndJava.JavaCallJs;
import com.cocos.game.cocos.JsAndJava.JsCallJava;
import com.cocos.game.cocos.JsbBridge;
import com.cocos.game.cocos.huawei.Analytics;
import com.cocos.game.cocos.pay.BillingClientLifecycle;
import com.cocos.game.cocos.pay.GooglePay;
import com.cocos.game.cocos.service.GoogleService;
import com.cocos.lib.JsbBridgeWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Launches the app as the platform does in a new process, and reads what it sends to the script
 * side. Robolectric keeps static fields between tests, so each launch first clears the singletons
 * that a new process would not have yet.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    private static final Class<?>[] SINGLETONS = {JsbBridge.class, JsbBridgeWrapper.class, JsCallJava.class,
            JavaCallJs.class, AdManage.class, GooglePay.class, GoogleService.class, Analytics.class,
            BillingClientLifecycle.class, AppInitializer.class};

    protected ActivityController<AppActivity> controller;

    public static ActivityController<AppActivity> launch() throws Exception {
        for (Class<?> type : SINGLETONS) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && !field.getType().isPrimitive()) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // Robolectric creates manifest providers only on first use; the platform starts this one
        // at process start, and it attaches ProcessLifecycleOwner to the application.
        Robolectric.buildContentProvider(InitializationProvider.class).create();
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        idle();
        return controller;
    }

    protected AppActivity start() throws Exception {
        controller = launch();
        return controller.get();
    }

    /** Ends the process: the activity goes away and the app leaves the foreground. */
    @After
    public void finish() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ProcessLifecycleOwner.get().getLifecycle().removeObserver((LifecycleObserver) RuntimeEnvironment.getApplication());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The script side sending an event to native, through the engine. */
    public static void fromScript(String event, String arg) {
        JsbBridgeWrapper.getInstance().callByScript(event, arg);
        idle();
    }

    /** The arguments of each event sent to the script under that name, in order. */
    public static List<String> toScript(String event) {
        List<String> args = new ArrayList<>();
        String prefix = "to script: " + event + " ";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JsbBridgeWrapper")) {
            if (item.msg.startsWith(prefix)) {
                args.add(item.msg.substring(prefix.length()));
            }
        }
        return args;
    }

    /** Every log line of the app under that tag. */
    public static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }
}
