/*
 * Static helpers that report login, registration, recharge and room-entry events to the Adjust and
 * Umeng analytics SDKs. The Adjust event token is picked on each call by
 * UrlManager.INSTANCE.isRelease(), so release and non-release builds feed separate events, while
 * Umeng events are sent with the application context from DemoCache.
 */
package com.gartavo.qiudai.module.utils;

import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.gartavo.qiudai.module.constant.SignType;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.UrlManager;
import com.umeng.analytics.MobclickAgent;

public final class MobclickAgentUtils {

    public static void loginEvent(SignType signType){
        Adjust.trackEvent(new AdjustEvent(UrlManager.INSTANCE.isRelease()?"qrkbrv":"kf14kf"));
        // Maps the sign-in type to a label by == comparisons, so any unlisted type, including
        // null, yields "" without throwing.
        String eventValue = signType == SignType.QQ?"qq_login":
                signType == SignType.WE_CHAT?"weChat_login":
                        signType == SignType.PHONE_CODE?"phone_code_login":
                                signType == SignType.PASSWORD?"password_login":
                                        signType == SignType.ONE_KEY?"one_key_login":"";
        Log.d("ZZYY","loginEvent");
        MobclickAgent.onEvent(DemoCache.getContext(), "click_login",eventValue);
    }

    /**
     * Same shape as loginEvent, with the registration tokens, labels and the click_register event
     * id.
     */
    public static void registerEvent(SignType signType){
        Adjust.trackEvent(new AdjustEvent(UrlManager.INSTANCE.isRelease()?"58e83s":"19u2m9"));
        String eventValue = signType == SignType.QQ?"qq_register":
                signType == SignType.WE_CHAT?"weChat_register":
                        signType == SignType.PHONE_CODE?"phone_code_register":
                                signType == SignType.PASSWORD?"password_register":
                                        signType == SignType.ONE_KEY?"one_key_register":"";
        Log.d("ZZYY","registerEvent");
        MobclickAgent.onEvent(DemoCache.getContext(), "click_register",eventValue);
    }

    public static void rechargeEvent(String account){
        Log.d("ZZYY","rechargeEvent");

        // Only the event id is sent; no label or attribute goes with it.
        MobclickAgent.onEvent(DemoCache.getContext(), "click_recharge");
    }

    public static void enterRoom(){
        Adjust.trackEvent(new AdjustEvent(UrlManager.INSTANCE.isRelease()?"kg10qw":"l4etch"));
    }

    public static void update(boolean isLogin){
    }
}
