// Stand-in for Chuanglan's one-key login SDK (shanyan_sdk): result of the phone-number prefetch.
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
