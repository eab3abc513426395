/*
 * Hosts a MineFragment in the R.id.layout container. onCreate creates the fragment with
 * newInstance and adds and shows it in one transaction with no transition. The transaction is
 * committed with commitAllowingStateLoss, which does not throw if the activity's state has already
 * been saved. onResume and onPause only call super.
 */
package com.gartavo.qiudai.main.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.fragment.MineFragment;
import com.netease.nim.uikit.common.activity.UI;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class MineActivity extends UI {

    MineFragment mineFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        mineFragment = MineFragment.newInstance();
        // The fragment is added on each onCreate call, and this activity keeps no other reference
        // to it besides mineFragment.
        getSupportFragmentManager()
                .beginTransaction()
                .setTransition(0)
                .add(R.id.layout, mineFragment)
                .show(mineFragment)
                .commitAllowingStateLoss();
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
