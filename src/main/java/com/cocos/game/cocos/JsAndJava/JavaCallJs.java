/*
 * Sends native results back to the script side: each method packs a result code, a message and
 * sometimes a data map into a HashMap, serializes it to a JSON string with Gson, and dispatches it
 * as a named script event through JsbBridgeWrapper. Callers reach the shared instance through
 * getSingleton.
 */
package com.cocos.game.cocos.JsAndJava;

import android.content.Context;

import com.cocos.lib.JsbBridgeWrapper;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Java调用Js<br/><br/>
 * 参考 {@link JsbBridgeWrapper#dispatchEventToScript(String, String)}
 */
public class JavaCallJs {

    private Context context = null;
    private static JavaCallJs javaCallJs = null;

    /**
     * Lazily creates the shared instance on the first call; later calls return that same object.
     */
    public static JavaCallJs getSingleton(){
        if(null==javaCallJs){
            javaCallJs = new JavaCallJs();
        }
        return javaCallJs;
    }

    public void init(final Context context) {
        this.context = context;
    }

    /**
     * 商品购买回调
     * @param data
     */
    public void buyGoods(Map<String, Object> data){
        Map<String, Object> args = new HashMap<String, Object>();
        // A purchase always reports type 1 with a fixed success message, and the caller's map is
        // nested under "data": {"id":"a"} becomes {"type":1,"msg":...,"data":{"id":"a"}}, with key
        // order not fixed because a HashMap is used.
        args.put("type", 1);
        args.put("msg", "恭喜您，商品购买成功");
        args.put("data", data);
        String result = new Gson().toJson(args);
        JsbBridgeWrapper.getInstance().dispatchEventToScript("buyGoods", result);
    }
    /**
     * 插页广告关闭回调
     * @param type
     * @param msg
     */
    public void closeInterstitial(int type,String msg){
        Map<String, Object> args = new HashMap<String, Object>();
        args.put("type", type);
        args.put("msg", msg);
        // For type 0 and msg "fail", the script receives a JSON object with type 0 and msg "fail";
        // no data key is added.
        String result = new Gson().toJson(args);
        JsbBridgeWrapper.getInstance().dispatchEventToScript("closeInterstitial", result);
    }
    /**
     * 激励广告关闭回调
     * @param type
     * @param msg
     */
    public void closeRewarded(int type,String msg){
        Map<String, Object> args = new HashMap<String, Object>();
        args.put("type", type);
        args.put("msg", msg);
        String result = new Gson().toJson(args);
        // The script-side event name here is closeRewardedAd rather than the method name, so
        // script listeners must register under that string.
        JsbBridgeWrapper.getInstance().dispatchEventToScript("closeRewardedAd", result);
    }
    /**
     * 插页激励广告关闭回调
     * @param type
     * @param msg
     */
    public void closeRewardedInterstitialAd(int type,String msg){
        Map<String, Object> args = new HashMap<String, Object>();
        args.put("type", type);
        args.put("msg", msg);
        String result = new Gson().toJson(args);
        JsbBridgeWrapper.getInstance().dispatchEventToScript("closeRewardedInterstitialAd", result);
    }

    /**
     * 返回云存档
     * @param data
     */
    public void gameProgress(Map<String, Object> data){
        Map<String, Object> args = new HashMap<String, Object>();
        // The cloud save payload has the same shape as buyGoods: fixed type 1 and message, with
        // the loaded progress map under data.
        args.put("type", 1);
        args.put("msg", "获取游戏进度成功");
        args.put("data", data);
        String result = new Gson().toJson(args);
        JsbBridgeWrapper.getInstance().dispatchEventToScript("gameProgress", result);
    }
}
