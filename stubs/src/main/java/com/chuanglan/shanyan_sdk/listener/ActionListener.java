// Stand-in for Chuanglan's one-key login SDK (shanyan_sdk): taps on the auth page's own controls.
package com.chuanglan.shanyan_sdk.listener;

public interface ActionListener {
    void ActionListner(int type, int code, String message);
}
