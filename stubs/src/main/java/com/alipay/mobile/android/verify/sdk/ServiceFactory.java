// Stand-in for Alipay's face-verify SDK (com.alipay.mobile.android.verify.sdk): verifying a face needs Alipay
// and its servers, which this machine has not, so every verification answers "not verified".
package com.alipay.mobile.android.verify.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;

import java.util.HashMap;
import java.util.Map;

public class ServiceFactory {

    /** A failed verification: neither 9000 (passed) nor 9001 (outcome pending). */
    private static final String NOT_VERIFIED = "4000";

    public static ServiceFactory build() {
        return new ServiceFactory();
    }

    /** Names the way the verification would run: through the Alipay app, or its web page when it is missing. */
    public String getBizCode(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            return "FACE_ALIPAY_APP";
        } catch (Exception e) {
            return "FACE_WEB";
        }
    }

    public void startService(Activity activity, Map<String, ?> params, ICallback callback) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", NOT_VERIFIED);
        result.put("memo", "face verification is not available");
        // Answers on the next main-thread turn with no page opened, while the SDK runs the check
        // in Alipay or a web page first.
        new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(result));
    }
}
