// Stand-in for Tencent's QQ open SDK (com.tencent.tauth): QQ is an app outside this machine. login() asks the QQ app
// (found through the package manager) for the sign-in, for a result; onActivityResultData() hands QQ's answer (the
// JSON in "key_response": openid, access_token, expires_in) to the listener. Without QQ, login() ends in onError.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final int REQUEST_LOGIN = 11101;
    private static final int REQUEST_SHARE = 10102;
    private static final int ERROR_UNAVAILABLE = -1;

    private final String mAppId;

    private Tencent(String appId) {
        mAppId = appId;
    }

    /**
     * Only appId is kept and the context goes unused in this stub, whereas the QQ SDK's
     * createInstance builds its instance with the context.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Asks QQ for the sign-in; its answer comes back to the activity's onActivityResult. */
    public int login(Activity activity, String scope, IUiListener listener) {
        if (!isQQInstalled(activity)) {
            listener.onError(new UiError(ERROR_UNAVAILABLE, "QQ is not installed", null));
            return ERROR_UNAVAILABLE;
        }
        activity.startActivityForResult(new Intent().setClassName(QQ_PACKAGE, "com.tencent.open.agent.AgentActivity")
                .putExtra("client_id", mAppId).putExtra("scope", scope), REQUEST_LOGIN);
        return 0;
    }

    /** Hands a QQ activity result to the listener: QQ's answer, a cancel, or an error. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN && requestCode != REQUEST_SHARE) {
            return false;
        }
        if (listener != null) {
            if (resultCode == Activity.RESULT_CANCELED) {
                listener.onCancel();
            } else {
                JSONObject answer = answer(data);
                if (answer != null) {
                    listener.onComplete(answer);
                } else {
                    listener.onError(new UiError(ERROR_UNAVAILABLE, "QQ did not answer", null));
                }
            }
        }
        return true;
    }

    /** QQ's answer in a result (the JSON in "key_response"), or null when it holds none. */
    private static JSONObject answer(Intent data) {
        String response = data == null ? null : data.getStringExtra("key_response");
        try {
            return response == null ? null : new JSONObject(response);
        } catch (JSONException e) {
            return null;
        }
    }
}
