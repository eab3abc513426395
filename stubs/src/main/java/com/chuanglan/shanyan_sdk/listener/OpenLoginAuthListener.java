// Stand-in for Chuanglan's one-key login SDK (shanyan_sdk): whether the auth page opened.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
