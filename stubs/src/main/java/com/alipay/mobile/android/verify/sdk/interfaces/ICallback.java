// Stand-in for Alipay's face-verify SDK (com.alipay.mobile.android.verify.sdk): the verification's outcome.
package com.alipay.mobile.android.verify.sdk.interfaces;

import java.util.Map;

public interface ICallback {
    void onResponse(Map<String, String> response);
}
