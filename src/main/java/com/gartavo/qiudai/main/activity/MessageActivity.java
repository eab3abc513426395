/*
 * Shows the message list screen by hosting a MessageFragment in R.id.layout, adding it on first
 * creation and reusing the copy the fragment manager restores after recreation.
 */
package com.gartavo.qiudai.main.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.message.MessageFragment;
import com.netease.nim.uikit.common.activity.UI;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class MessageActivity extends UI {

    MessageFragment messageFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mine);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        // Without this check a recreated activity would add a second fragment on top of the
        // restored one.
        if (savedInstanceState == null) {
        messageFragment = MessageFragment.newInstance();
        getSupportFragmentManager().beginTransaction().setTransition(0).add(R.id.layout, messageFragment).show(messageFragment).commitAllowingStateLoss();
        } else {
            messageFragment = (MessageFragment) getSupportFragmentManager().findFragmentById(R.id.layout);
        }



    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
