/*
 * Screen where the cached user submits a code through RequestClient.applySociaty. It runs in one
 * of two modes. By default it is a step of a guided flow, with a progress indicator and navigation
 * shown. When the launching intent sets "isFromMine", it is a standalone form with those step
 * views hidden. onCreate binds the views and calls init, which reads the flag, sets up the top
 * bar, loading dialog and submit handler, and loads the user from Preferences. A successful submit
 * broadcasts an "action_user" intent and closes the screen. The flag also picks the toast texts
 * and decides whether an empty code ends the screen.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.widget.FlowViewHorizontal;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.SoftKeyboardFixerForFullscreen;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ApplyStep4Activity extends UI {

    /**
     * View fields are filled by ButterKnife.bind in onCreate and stay null until then, so nothing
     * may touch them earlier.
     */
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.flowview)
    FlowViewHorizontal mFlowViewHorizontal;
    @BindView(R.id.et_conference_code)
    EditText mConferenceCodeEt;
    @BindView(com.solbevex.nuanting.R.id.btn_submit)
    Button mSubmitBtn;
    @BindView(R.id.layout_navigation)
    LinearLayout mFlowLayout;

    /**
     * False unless the launching intent sets "isFromMine", which means guided-flow mode by
     * default.
     */
    private boolean isFromMine;
    /**
     * Read once in init; if it is null, a submit with a non-empty code silently does nothing.
     */
    private UserBean mUserBean;
    /**
     * Built once in init and shown only while the apply request is in flight.
     */
    QMUITipDialog mTipDialog;
    @BindView(R.id.tv_enter_conference)
    TextView mConferenceTip;
    @BindView(R.id.tv_isneed)
    TextView mIsNeed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_step4);
        QMUIStatusBarHelper.translucent(this);
        // Binding has to follow setContentView because it looks views up in the inflated layout,
        // and init relies on the bound fields.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        isFromMine = getIntent().getBooleanExtra("isFromMine", false);
        mConferenceTip.setText(getString(R.string.msg_code_join_union));
        // In standalone mode the step hint and the navigation strip are hidden together.
        mIsNeed.setVisibility(isFromMine ? View.GONE : View.VISIBLE);
        mFlowLayout.setVisibility(isFromMine ? View.GONE : View.VISIBLE);
        SoftKeyboardFixerForFullscreen.assistActivity(this);
        initTopBarHeight();
        mTopBar.setTitle(getString(R.string.msg_code_join_union));
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The value 3 is fixed for this screen and is set even when the navigation layout is
        // hidden.
        mFlowViewHorizontal.setProgress(3);
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();
        mUserBean = Preferences.getUser();
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = mConferenceCodeEt.getText().toString();
                // An empty code is handled by mode. Standalone mode asks for a code and stays
                // open. Flow mode shows the wait-for-review message and closes without sending any
                // request.
                if (TextUtils.isEmpty(code)) {
                    showToast(isFromMine ? getString(R.string.msg_code_fill_union_code) : getString(R.string.msg_code_wait_review_result));
                    if (!isFromMine)
                        finish();
                } else {
                    applySociaty(code);
                }
            }
        });
    }

    /**
     * Returns with no feedback when no user is cached; otherwise it shows the loading dialog and
     * sends the user's uid with the typed code.
     */
    private void applySociaty(String code) {
        if (mUserBean == null) {
            return;
        }
        mTipDialog.show();
        RequestClient.applySociaty(mUserBean.getUid(), code, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                // The dialog is dismissed before the result is examined, so both branches leave it
                // closed.
                mTipDialog.dismiss();
                STResponse st = STResponse.init(response);
                // Only the success code counts; any other code shows the server's message and
                // keeps the screen open for a retry.
                if (st.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    showToast(isFromMine ? getString(R.string.msg_code_apply_union_ok) : getString(R.string.msg_code_wait_review_result));
                    // The broadcast is sent before finish, while the activity can still send it.
                    updateMine();
                    finish();
                } else {
                    showToast(st.getMessage());
                }
            }
        });
    }

    /**
     * Any receiver registered for the "action_user" action gets an intent with the boolean extra
     * "freshGod" set to true.
     */
    private void updateMine() {
        Intent intent = new Intent();
        intent.setAction("action_user");
        intent.putExtra("freshGod", true);
        sendBroadcast(intent);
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
