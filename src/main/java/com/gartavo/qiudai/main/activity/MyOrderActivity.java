/*
 * Hosts an OrderFragment built from the caller's isGod flag and reloads its orders whenever an
 * ACTION_WX_PAY broadcast arrives. The receiver is registered in onCreate and unregistered in
 * onDestroy, so it only fires while the activity exists.
 */
package com.gartavo.qiudai.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.fragment.OrderFragment;
import com.netease.nim.uikit.common.activity.UI;

public class MyOrderActivity extends UI {

    private WXPayReciver mWXPayReciver;
    public static  final String ACTION_WX_PAY="action_wx_pay";

    OrderFragment mOrderFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent=getIntent();
        // A missing extra falls back to false.
        boolean isGod=intent.getBooleanExtra("isGod",false);
        setContentView(R.layout.activity_my_order);
        mOrderFragment = OrderFragment.newInstance(isGod);
        mOrderFragment.setContainerId(R.id.container);
        switchContent(mOrderFragment);
        mWXPayReciver=new WXPayReciver();
        UI.registerNotExported(this, mWXPayReciver, new IntentFilter(ACTION_WX_PAY));

    }

    /**
     * Forwards to the fragment, and does nothing if onCreate has not yet created it.
     */
    public void refreshOrder(boolean isGod){
        if(mOrderFragment!=null){
            mOrderFragment.refreshOrder(isGod);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mWXPayReciver);
    }

    public class WXPayReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Ignores the broadcast's contents and always refreshes with isGod set to true.
            refreshOrder(true);
        }
    }



}
