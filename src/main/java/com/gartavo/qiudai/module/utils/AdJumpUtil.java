package com.gartavo.qiudai.module.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.main.activity.GodQualificationDetailActivity;
import com.gartavo.qiudai.main.activity.H5CommonActivity;
import com.gartavo.qiudai.main.fragment.H5DialogFragment;
import com.gartavo.qiudai.module.event.MainTabEvent;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 广告跳转工具类
 */
public class AdJumpUtil {


    /**
     * 常规H5广告跳转
     *
     * @param context 上下文
     * @param title   H5标题
     * @param url     H5链接
     */
    public static void adJump(Context context, String title, String url) {
        // The simplest form: no result request (requestCode 0), the current page stays open, and
        // the H5 content opens as a page.
        adJump(context, title, url, false, 0, false, false, false);
    }

    /**
     * 常规H5广告跳转
     *
     * @param context       上下文
     * @param title         H5标题
     * @param url           H5链接
     * @param finishCurrent 是否结束当前页面
     */
    public static void adJump(Context context, String title, String url, boolean finishCurrent) {
        adJump(context, title, url, false, 0, finishCurrent, false, false);
    }

    /**
     * 页面跳转, 或者H5常规跳转
     *
     * @param context       上下文
     * @param title         H5标题
     * @param url           页面跳转或者 H5链接
     * @param finishCurrent 是否结束当前页面
     */
    public static void adJump(Context context, String title, String url, boolean forResult, int requestCode, boolean finishCurrent) {
        adJump(context, title, url, forResult, requestCode, finishCurrent, false, false);
    }

    public static void adJump(Context context, String title, String url, boolean forResult, int requestCode,
                               boolean finishCurrent, boolean enterFlag, boolean inDialog) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("nuanting://")) {//页面跳转
            Uri intentUri = Uri.parse(url);
            String authority = intentUri.getAuthority();
            if ("enterRoom".equals(authority)) {// 直播间跳转
                String roomId = intentUri.getQueryParameter("roomId");
                if (TextUtils.isEmpty(roomId)) {
                    Toast.makeText(context, context.getString(R.string.msg_res_error_request), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Unlike the other branches, this branch finishes nothing itself; finishCurrent is
                // only passed on as the third argument.
                enterRoomById(context, roomId, finishCurrent, enterFlag);
            } else if ("godInfoDetail".equals(authority)) {//大神详情页跳转
                String uid = intentUri.getQueryParameter("godId");
                if (TextUtils.isEmpty(uid)) {
                    Toast.makeText(context, context.getString(R.string.msg_res_error_request), Toast.LENGTH_SHORT).show();
                    return;
                }
                jumpGodInfoDetail(context, uid);
                // The current page is finished after the new one starts, and only when the context
                // is an Activity, since only an Activity can be finished.
                if (finishCurrent && context instanceof Activity) {
                    ((Activity) context).finish();
                }
            } else if ("godQualifications".equals(authority)) {//大神资质页跳转
                String uid = intentUri.getQueryParameter("godId");
                String categoryId = intentUri.getQueryParameter("categoryId");

                if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(categoryId)) {
                    Toast.makeText(context, context.getString(R.string.msg_res_error_request), Toast.LENGTH_SHORT).show();
                    return;
                }
                jumpGodQualifications(context, uid, categoryId);
                if (finishCurrent && context instanceof Activity) {
                    ((Activity) context).finish();
                }
            } else if ("accompanyToPlay".equals(authority)) {//大神列表页跳转
                String categoryId = intentUri.getQueryParameter("categoryId");
                if (TextUtils.isEmpty(categoryId)) {
                    Toast.makeText(context, context.getString(R.string.msg_res_error_request), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The tab event is posted before any finish, so a subscriber can act on it while
                // this page is still open.
                jumpAccompanyToPlay(categoryId);
                if (finishCurrent && context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        } else {
            // If inDialog is set but the context is not a LiveActivity, nothing opens and
            // finishCurrent is ignored.
            if (inDialog) {
                if (context instanceof LiveActivity) {
                    LiveActivity mContext = (LiveActivity) context;
                    H5DialogFragment h5DialogFragment = new H5DialogFragment();
                    h5DialogFragment.setMUrl(url);
                    h5DialogFragment.show(mContext.getSupportFragmentManager(), "123");
                }
            } else {
                Intent intent = new Intent(context, H5CommonActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                // A result request needs an Activity context. Otherwise the page is started
                // normally and requestCode is not used.
                if (forResult && context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    context.startActivity(intent);
                }
                if (finishCurrent && context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        }
    }

    /**
     * An empty roomId does nothing. adJump rejects empty ids before calling this, so the guard
     * matters for direct callers.
     */
    public static void enterRoomById(Context context, String roomId, boolean fromAd, boolean enterFlag) {
        //进入直播间
        if (!TextUtils.isEmpty(roomId)) {
            ChatRoomEnterUtils.getInstance().enterRoomByGame(context, roomId);
        }
    }

    public static void jumpGodInfoDetail(Context context, String uid) {
        // The uid goes under the key "godUid" here, while the qualifications page below takes it
        // under "uid".
        context.startActivity(new Intent(context, GodInfoActivity.class).putExtra("godUid", uid).putExtra("isEightEnter", false));
    }

    public static void jumpGodQualifications(Context context, String uid, String categoryId) {
        context.startActivity(new Intent(context, GodQualificationDetailActivity.class).putExtra("uid", uid).putExtra("categoryId", categoryId).putExtra("isEightEnter",false));
    }

    /**
     * Opens no screen itself. Only subscribers on the default EventBus act on the MainTabEvent,
     * which carries the number 1 and the categoryId.
     */
    public static void jumpAccompanyToPlay(String categoryId) {
        EventBus.getDefault().post(new MainTabEvent(1, categoryId));
    }
}
