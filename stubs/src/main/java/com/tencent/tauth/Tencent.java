// Stand-in for Tencent's QQ open SDK (com.tencent.tauth): QQ sign-in is an outside service this machine has not,
// so it never signs anybody in; isQQInstalled() asks the package manager for the QQ app.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class Tencent {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final int REQUEST_LOGIN = 11101;
    private static final int REQUEST_SHARE = 10102;
    private static final int ERROR_UNAVAILABLE = -1;

    private final String mAppId;

    private Tencent(String appId) {
        mAppId = appId;
    }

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

    /** Starts a QQ sign-in; here it always ends in onError, as QQ can't be reached. */
    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(ERROR_UNAVAILABLE, "QQ sign-in is not available", null));
        return ERROR_UNAVAILABLE;
    }

    /**
     * Hands a QQ activity result to the listener. No QQ answers here, so a result is a cancel or an
     * error, never a sign-in.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN && requestCode != REQUEST_SHARE) {
            return false;
        }
        if (listener != null) {
            if (resultCode == Activity.RESULT_CANCELED) {
                listener.onCancel();
            } else {
                listener.onError(new UiError(ERROR_UNAVAILABLE, "QQ did not answer", null));
            }
        }
        return true;
    }
}
