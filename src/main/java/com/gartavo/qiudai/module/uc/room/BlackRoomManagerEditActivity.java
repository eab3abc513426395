/*
 * Shows one room's editable settings and sends the edited name back to the server. initView fills
 * the form from Intent extras (id, name, icon, background name, ptype), and onClick routes taps to
 * a settings dialog, the role list or the background picker, each receiving the room id. save
 * normalises and length-checks the name, calls RequestClient.roomModify, and on success returns
 * RESULT_OK and closes. While open, the screen listens on EventBus for background changes and
 * updates the background label.
 */
package com.gartavo.qiudai.module.uc.room;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.RefreshLiveBackgroudEvent;
import com.gartavo.qiudai.main.activity.LiveChatBgActivity;
import com.gartavo.qiudai.main.dialog.UpdateBlackRoomDialog;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑房间
 */
public class BlackRoomManagerEditActivity extends BaseActivity {
    /**
     * These start as empty strings; icon stays empty when the Intent has no icon extra, and that
     * empty value is what save sends.
     */
    private String roomId = "";
    private String roomName = "";
    private String icon = "";
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(com.solbevex.nuanting.R.id.tvRoomId)
    TextView tvRoomId;
    @BindView(R.id.etRName)
    EditText etRName;
    @BindView(R.id.tvBgName)
    TextView tvBgName;
    @BindView(R.id.rlRoles)
    RelativeLayout rlRoles;
    @BindView(R.id.layoutSet)
    RelativeLayout layoutSet;
    @BindView(R.id.ivRoomIcon)
    RoundedImageView ivRoomIcon;


    private UserBean mUserBean;
    private QMUITipDialog mTipDialog;
    private static final int PICK_AVATAR_REQUEST = 14;
    /**
     * ctype is never changed in this class, so save always sends "0"; ptype is replaced in
     * initView by the Intent value.
     */
    private int ctype = 0;
    private int ptype = 0;

    @Override
    public int layoutId() {
        return R.layout.activity_black_room_manager_edit;
    }

    @Override
    public void initView() {
        setShowFloatWindow(true);
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_code_title_room_setting);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mUserBean = Preferences.getUser();
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();

        // The id is read without a hasExtra check and is shown as-is; every action below passes
        // this same value on.
        roomId = getIntent().getStringExtra("roomId");
        tvRoomId.setText(roomId);
        if (getIntent().hasExtra("roomName")) {
            // Line breaks are removed before trimming, so " My\nRoom " becomes "MyRoom" both in
            // the field and in roomName.
            roomName = getIntent().getStringExtra("roomName").replace("\n", "").trim();
            etRName.setText(roomName);
        }
        if (getIntent().hasExtra("icon")) {
            icon = getIntent().getStringExtra("icon");
            // A present but empty icon extra and a missing one both fall back to the default
            // avatar; otherwise the value goes through StaticData.formatImageUrl before Glide
            // loads it.
            if (TextUtils.isEmpty(icon)) {
                ivRoomIcon.setImageResource(R.mipmap.nim_avatar_default_circle);
            } else {
                Glide.with(this)
                        .load(StaticData.formatImageUrl(icon)).into(ivRoomIcon);
            }
        } else {
            ivRoomIcon.setImageResource(R.mipmap.nim_avatar_default_circle);
        }
        if (getIntent().hasExtra("roomBgName")) {
            String roomBgName = getIntent().getStringExtra("roomBgName");
            tvBgName.setText(roomBgName);
        }
        // Falls back to 1 when the Intent carries no ptype.
        ptype = getIntent().getIntExtra("ptype", 1);

        // Only the roles row is wired here; the settings and background rows and the save button
        // reach onClick through android:onClick in the layout.
        rlRoles.setOnClickListener(this::onClick);
    }

    @Override
    public void initData() {
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutSet:
                // The room id must be set before show, because the dialog gets no other link to
                // this room.
                UpdateBlackRoomDialog updateBlackRoomDialog = new UpdateBlackRoomDialog();
                updateBlackRoomDialog.setRoomId(roomId);
                updateBlackRoomDialog.show(getSupportFragmentManager());
                break;
            case R.id.right_btn:
                save();
                break;
            case R.id.rlRoles:
                Intent intent = new Intent(this, RoomRoleListActivity.class);
                intent.putExtra("roomId", roomId);
                startActivity(intent);
                break;
            // The background screen receives the id under the lowercase key "roomid", unlike the
            // "roomId" key used for the role list.
            case R.id.rlRoomBg:
                intent = new Intent(BlackRoomManagerEditActivity.this, LiveChatBgActivity.class);
                intent.putExtra("roomid", roomId);
                startActivity(intent);
                break;
        }
    }

    private void save() {
        // Uses the same normalisation as initView, so the length check ignores line breaks and
        // edge spaces.
        roomName = etRName.getText().toString().replace("\n", "").trim();
        // Accepts 4 to 15 characters after normalisation: "abcd" passes, "abc" and a 16-character
        // name fail.
        if (!TextUtils.isEmpty(roomName) && roomName.length() >= 4 && roomName.length() <= 15) {
            // Numeric types are sent as strings; with the defaults above, ptype 1 and ctype 0
            // become "1" and "0".
            RequestClient.roomModify(roomId, roomName, icon, ptype + "", ctype + "", "", new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    showToast(DemoCache.getContext().getString(R.string.msg_code_network_exception));
                }

                @Override
                public void onResponse(String response, int id) {
                    STResponse stResponse = STResponse.init(response);
                    if (stResponse.isSuccess()) {
                        showToast(getString(R.string.msg_code_room_update_ok));
                        // RESULT_OK is set only after the server reports success, so a caller
                        // waiting for a result sees it only for a saved change.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showToast(stResponse.getMessage());
                    }
                }
            });
        } else {
            showToast(getString(R.string.msg_code_room_name_text_count));
            // Only a blank result, such as input of just spaces or line breaks, clears the field;
            // too-short or too-long text stays for the user to edit.
            if (TextUtils.isEmpty(roomName)) {
                etRName.setText("");
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PICK_AVATAR_REQUEST) {
                data.getStringExtra("file_path");
            }
        }
    }

    @Override
    public boolean useEventBus() {
        // Returning true opts this screen into EventBus delivery, which
        // onRefreshLiveBackgroudEvent needs.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshLiveBackgroudEvent(RefreshLiveBackgroudEvent event) {
        if (!TextUtils.isEmpty(event.getName())) {
            tvBgName.setText(event.getName());
        }
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }
}
