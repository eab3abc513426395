/*
 * Shows the room background list in a fragment and lets the user open their own backgrounds. The
 * room ID read from the "roomid" extra is passed on under the key "roomId".
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.os.Bundle;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.fragment.LiveBackgroudForTypeFragment;
import com.netease.nim.uikit.common.activity.UI;

/**
 * The room's backgrounds (every category) for the room named by the "roomid" extra, with the way
 * to the user's own backgrounds.
 */
public class LiveChatBgActivity extends UI {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_chat_backgroud);
        String roomId = getIntent().getStringExtra("roomid");
        findViewById(R.id.tv_my_bg).setOnClickListener(v -> {
            Intent intent = new Intent(this, LiveChatBgForMineActivity.class);
            intent.putExtra("roomId", roomId);
            startActivity(intent);
        });
        // After recreation the fragment manager restores the fragment itself. Adding it only on a
        // fresh start avoids a second copy in layout_bg_list.
        if (savedInstanceState == null) {
            LiveBackgroudForTypeFragment fragment = new LiveBackgroudForTypeFragment();
            fragment.setData(roomId, 0);
            getSupportFragmentManager().beginTransaction().add(R.id.layout_bg_list, fragment).commit();
        }
    }
}
