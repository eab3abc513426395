/*
 * Lets a user find another user by a typed search string, choose a room role and submit it for the
 * room passed in the intent. A search from the keyboard or the button calls queryUserBan. Its
 * callback stores the found uid in toUserId and fills the result card, and a status of 2 shows
 * tvState, which later blocks the add. showRoleList turns the chosen sheet item into
 * operationType. The add button checks the user, the eligibility and the role in that order, then
 * operationRoomRole submits the request and closes with RESULT_OK on success.
 */
package com.gartavo.qiudai.module.uc.room;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.helper.RoomRoleManager;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.extend.TextViewExtendsKt;
import com.gartavo.qiudai.module.uc.room.bean.RoleSearchUserBean;
import com.gartavo.qiudai.widget.dialog.QMUIBottomSheet;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class RoomRoleAddActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    @BindView(R.id.tvRoleSet)
    TextView tvRoleSet;

    @BindView(R.id.tvRoleDetail)
    TextView tvRoleDetail;

    @BindView(R.id.etRoomSearch)
    AppCompatEditText etRoomSearch;

    @BindView(R.id.btnSearch)
    Button btnSearch;

    @BindView(com.solbevex.nuanting.R.id.ivAvatar)
    RoundedImageView ivAvatar;

    @BindView(com.solbevex.nuanting.R.id.tvNickname)
    TextView tvNickname;

    @BindView(R.id.tvState)
    TextView tvState;

    @BindView(R.id.tvResultTip)
    TextView tvResultTip;

    @BindView(R.id.clResult)
    View clResult;

    @BindView(R.id.btnAdd)
    Button btnAdd;


    /**
     * Uid from the last successful search. It is reset to "" on every failed or empty lookup so
     * that an earlier user cannot be submitted.
     */
    private String toUserId;
    /**
     * Read from the "roomId" extra in initData; it is null if the caller did not pass one.
     */
    private String roomId;
    /**
     * Stays 0 until a role is picked in showRoleList, which sets it to 1, 3 or 5; btnAdd refuses
     * to submit while it is 0.
     */
    private int operationType;


    @Override
    public int layoutId() {
        return R.layout.activity_room_role_add;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        setShowFloatWindow(true);
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_res_room_role_manager_add_title);
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> finish());

        tvRoleSet.setOnClickListener(view -> showRoleList());

        tvRoleDetail.setOnClickListener(view -> startActivity(new Intent(this, RoomManagerDetailActivity.class)));


        //收起键盘
        Tools.hideSoftInput(this, etRoomSearch);

        // Rejects an insertion that is exactly one space, and any insertion once the field already
        // holds 15 characters. Returning null keeps the input unchanged.
        InputFilter filter = (CharSequence source, int start, int end, Spanned dest, int dstart, int dend) -> {
            if (source.equals(" ")) return "";
            if (dest.length() >= 15) return "";
            return null;
        };
        etRoomSearch.setFilters(new InputFilter[]{filter});

        // Returning false leaves the touch to the EditText, so focus and the keyboard still work
        // after the cursor is shown.
        etRoomSearch.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // 按下时显示光标
                etRoomSearch.setCursorVisible(true);
            }
            return false;
        });

        etRoomSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Catches input the filter lets through. For example, pasting 10 characters into a
                // 10-character field passes the filter, because 10 < 15, and gives 20 characters;
                // this cuts them to the first 15 and puts the cursor at the end. The re-entrant
                // call sees 15 characters and stops.
                if (s.length() > 15) {
                    etRoomSearch.setText(s.toString().substring(0, 15));
                    etRoomSearch.setSelection(15);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {

                } else {

                }
            }
        });

        // On the search action, blank or whitespace-only input keeps the cursor visible; otherwise
        // the query starts and the cursor hides. The keyboard closes in both cases, and returning
        // false leaves default action handling in place.
        etRoomSearch.setOnEditorActionListener((textView, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    //在这提交完成搜索
                    String roomCode = etRoomSearch.getText().toString();
                    if (TextUtils.isEmpty(roomCode.trim())) {
                        etRoomSearch.setCursorVisible(true);
                    } else {
                        queryUserBan(roomCode);
                        // 禁用光标显示
                        etRoomSearch.setCursorVisible(false);
                    }
                    Tools.hideSoftInput(this, etRoomSearch);
                    break;
            }
            return false;
        });

        // Same flow as the keyboard search, except that blank input leaves the cursor state
        // untouched.
        btnSearch.setOnClickListener(view -> {
            //在这提交完成搜索
            String roomCode = etRoomSearch.getText().toString();
            if (TextUtils.isEmpty(roomCode.trim())) {

            } else {
                queryUserBan(roomCode);
                // 禁用光标显示
                etRoomSearch.setCursorVisible(false);
            }
            Tools.hideSoftInput(this, etRoomSearch);
        });

        // The checks run in order: first a found user, then eligibility (tvState hidden), then a
        // chosen role. Only when all three pass is the request sent.
        btnAdd.setOnClickListener(view -> {
            if (TextUtils.isEmpty(toUserId)) {
                showToast(DemoCache.getContext().getString(R.string.msg_res_room_role_add_user));
            } else if (tvState.getVisibility() == View.VISIBLE) {
                showToast(DemoCache.getContext().getString(R.string.msg_res_room_role_set_admin_not));
            } else if (operationType == 0) {
                showToast(DemoCache.getContext().getString(R.string.msg_res_room_role_set_title));
            } else {
                operationRoomRole();
            }
        });


    }

    @Override
    public void initData() {
        // Read after the views are set up; operationRoomRole passes it unchanged.
        roomId = getIntent().getStringExtra("roomId");
    }


    //查询用户信息
    private void queryUserBan(String roomCode) {
        // Sends the raw text, not the trimmed text used for the blank check. Every outcome either
        // fills toUserId and shows the card, or clears both.
        RequestClient.queryUserBan(roomCode, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                clResult.setVisibility(View.GONE);
                toUserId = "";
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    RoleSearchUserBean bean = stResponse.getObject(RoleSearchUserBean.class);
                    // A successful response with no parsable user counts as a failed lookup.
                    if (bean != null) {
                        toUserId = bean.getUid();
                        clResult.setVisibility(View.VISIBLE);

                        ivAvatar.setImageUrl(bean.getAvatar());
                        tvNickname.setText(bean.getNickName());
                        // Status 2 shows tvState and the red error tip; any other status hides
                        // tvState and shows the green tip. tvState's visibility is what the add
                        // button later tests.
                        if (bean.getStatus() == 2) {
                            //不可设置
                            tvState.setVisibility(View.VISIBLE);
                            TextViewExtendsKt.setDrawableLeft(tvResultTip, R.mipmap.icon_error_tip);
                            tvResultTip.setTextColor(Color.parseColor("#F44336"));
                            tvResultTip.setText(getString(R.string.msg_res_room_role_set_admin_not));
                        } else {
                            tvState.setVisibility(View.GONE);
                            TextViewExtendsKt.setDrawableLeft(tvResultTip, R.mipmap.icon_room_role_set);
                            tvResultTip.setTextColor(Color.parseColor("#29ba87"));
                            tvResultTip.setText(getString(R.string.msg_res_room_role_set_admin));
                        }
                    } else {
                        toUserId = "";
                        clResult.setVisibility(View.GONE);
                        showToast(stResponse.getMessage());
                    }
                } else {
                    toUserId = "";
                    clResult.setVisibility(View.GONE);
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * Offers three fixed role titles in a bottom sheet. On a click, the tag is compared with those
     * titles: "超管" gives 1, "管理员" gives 3 and "主持" gives 5. A tag matching none of them leaves
     * operationType unchanged, even though the label still changes.
     */
    private void showRoleList() {
        String[] itemTitle = new String[]{
                "超管", "管理员", "主持"};
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(RoomRoleAddActivity.this);
        for (int i = 0; i < itemTitle.length; i++) {
            builder.addItem("" + itemTitle[i]);
        }
        builder.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
            dialog.dismiss();
            tvRoleSet.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            tvRoleSet.setText(tag);
            if ("超管".equals(tag)) {
                operationType = 1;
            } else if ("管理员".equals(tag)) {
                operationType = 3;
            } else if ("主持".equals(tag)) {
                operationType = 5;
            }

        }).build().show();
    }

    private void operationRoomRole() {
        // The callback returns null to satisfy the Kotlin function type. On false nothing happens
        // here, and the screen stays open.
        RoomRoleManager.Companion.getInstance().operationRoomRole(operationType, roomId, toUserId, b -> {
            if (b) {
                showToast(DemoCache.getContext().getString(R.string.msg_res_room_role_add_success));
                // The result is set before finish so that the calling screen receives RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }
            return null;
        });
    }
}
