// Stand-in for Chuanglan's one-key login SDK (shanyan_sdk): result of a login on the auth page.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
