/*
 * Hosts the two-step room creation flow in one container. Step 1 shows ChooseTypeFragment, and the
 * CreateRoomEvent it posts switches to RoomInfoFragment with the chosen type. The top bar title
 * follows the step, and image picker results arriving at the activity are forwarded to the step 2
 * fragment.
 */
package com.gartavo.qiudai.module.chatroom.create;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.event.CreateRoomEvent;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 创建房间
 */

public class CreateRoomActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    /**
     * Each step fragment is built lazily on first use and reused by later switches.
     */
    private RoomInfoFragment step2Fragment;

    private ChooseTypeFragment step1Fragment;



    @Override
    public void initView() {
        initTopBarHeight();
        mTopBar.setTitle(R.string.str_create_room_type);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        switchFragment(1,"");
    }

    /**
     * Replaces the container content with the fragment for step 1 or 2 and sets the matching
     * title; any other step commits an empty transaction and clears the title.
     */
    private void switchFragment(int step, String roomTheme) {
        String title = "";
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        switch (step) {
            case 1:
                if (null == step1Fragment) {
                    step1Fragment = ChooseTypeFragment.newInstance();
                }
                ft.replace(R.id.flContainer, step1Fragment);
                title = getString(R.string.str_create_room_type);
                break;
            case 2:
                if (null == step2Fragment) {
                    step2Fragment = RoomInfoFragment.newInstance(roomTheme);
                }
                ft.replace(R.id.flContainer, step2Fragment);
                title = getString(R.string.str_create_room_base_info);
                break;
        }
        mTopBar.setTitle(title);
        ft.commit();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Runs on the main thread because it changes fragments and the top bar; the event's theme
     * becomes RoomInfoFragment's argument.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNextEvent(CreateRoomEvent event) {
        switchFragment(2, event.getRoomTheme());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one RoomInfoFragment passes to the image picker together with the
        // activity, so the result lands here and is handed on to the fragment.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // 选择图片
            if (step2Fragment != null) {
                step2Fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_room_create;
    }
}
