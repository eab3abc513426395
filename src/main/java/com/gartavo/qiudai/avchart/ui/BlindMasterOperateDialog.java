/*
 * Gives the host a dialog that steps a room through a four-stage blind process. Each button
 * requests the next state only when the current state allows it: 0 or 4 goes to 1, then 1 to 2, 2
 * to 3 and 3 to 4. The request uses RequestClient with the stored user's uid and access token. On
 * success the state returned by the server replaces mState, the icons refresh and the dialog
 * closes. setData must come before the dialog is shown, because onCreate draws the icons from
 * mState and each request reads the stored room id.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.StateBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class BlindMasterOperateDialog extends Dialog implements View.OnClickListener {
    private int resourceId;

    /**
     * Holds a state from 0 to 4; 0 and 4 are handled alike, as the states from which step 1 can
     * start.
     */
    private int mState;
    private ImageView btn_setup_1, btn_setup_2, btn_setup_3, btn_setup_4, iv_navigation_arrow_1, iv_navigation_arrow_2, iv_navigation_arrow_3;
    private View.OnClickListener positiveBtnListener;
    private Context context;

    /**
     * Used to block step 1 when all mics are empty and to report data once the state becomes 1.
     */
    CallBackOnStateOne mCallBack;
    private String mRoomId;
    private int mIndex;
    private QMUITipDialog mTipDialog;

    public BlindMasterOperateDialog(Context context, int res, int defaultTheme) {
        super(context, defaultTheme);
        this.context = context;
        if (-1 != res) {
            setContentView(res);
            this.resourceId = res;
        }
    }

    public BlindMasterOperateDialog(Context context, int res) {
        this(context, -1, res);
        resourceId = R.layout.dialog_master_blind_operate;
    }

    public BlindMasterOperateDialog(Context context) {
        this(context, R.style.dialog_default_style);
        resourceId = R.layout.dialog_master_blind_operate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(resourceId);
        try {
            ViewGroup dialog = (ViewGroup) findViewById(R.id.easy_alert_dialog_layout);
            btn_setup_1 = (ImageView) findViewById(R.id.btn_setup_1);
            btn_setup_2 = (ImageView) findViewById(R.id.btn_setup_2);
            btn_setup_3 = (ImageView) findViewById(R.id.btn_setup_3);
            btn_setup_4 = (ImageView) findViewById(R.id.btn_setup_4);
            iv_navigation_arrow_1 = (ImageView) findViewById(R.id.iv_navigation_arrow_1);
            iv_navigation_arrow_2 = (ImageView) findViewById(R.id.iv_navigation_arrow_2);
            iv_navigation_arrow_3 = (ImageView) findViewById(R.id.iv_navigation_arrow_3);
            // The tip dialog is created once here, and the null checks cover the case where
            // onCreate threw before reaching this point.
            mTipDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                    .create();


            btn_setup_1.setOnClickListener(this);
            btn_setup_2.setOnClickListener(this);
            btn_setup_3.setOnClickListener(this);
            btn_setup_4.setOnClickListener(this);
            // Draws the icons from the state passed to setData, so the dialog opens showing the
            // current step.
            updateView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setConfirmButtomListener(View.OnClickListener l) {
        this.positiveBtnListener = l;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_setup_1:
                // Step 1 shows a toast and stops when the callback reports every mic empty;
                // without a callback, the request goes ahead.
                if (mState == 0 || mState == 4) {
                    if (mCallBack != null && mCallBack.checkAllMicEmpty()) {
                        Toast.makeText(DemoCache.getContext(),
                                DemoCache.getContext().getString(R.string.msg_code_chat_blind_notenough_player), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    updateBlindState(1);
                }
                break;
            case R.id.btn_setup_2:
                // Each later step is accepted only from the state just before it, and a click out
                // of order does nothing.
                if (mState == 1) {
                    updateBlindState(2);
                }
                break;
            case R.id.btn_setup_3:
                if (mState == 2) {
                    updateBlindState(3);
                }
                break;
            case R.id.btn_setup_4:
                if (mState == 3) {
                    updateBlindState(4);
                }
                break;
        }
    }

    public void setData(String roomId, int state, CallBackOnStateOne ic) {
        this.mRoomId  = roomId;
        this.mState  = state;
        this.mCallBack  = ic;
    }

    private void updateBlindState(int state) {
        UserBean user = Preferences.getUser();
        // Without a stored user, no request is sent and no loading tip appears.
        if (user == null) return;
        if (mTipDialog != null) mTipDialog.show();
        RequestClient.setRoomBlindState(mRoomId, user.getUid(), state, user.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On error, only the stack trace is printed: mState stays unchanged, the dialog
                // stays open, and onAfter still hides the loading tip.
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    StateBean stateBean = stResponse.getObject(StateBean.class);
                    if (stateBean != null) {
                        // The server's ustatus replaces the requested state; if no object comes
                        // back, mState keeps its old value, so a step-1 request sent from 0 leaves
                        // it at 0 and skips the report.
                        mState = stateBean.getUstatus();
                    }
                    // The report is sent only when the resulting state is 1, which happens after
                    // step 1 succeeds.
                    if (mCallBack != null && mState == 1 ) {
                        mCallBack.masterReportData();
                    }
                    // Icons are refreshed before dismissing, so reopening the same instance, which
                    // does not rerun onCreate, shows the new step.
                    updateView();
                    dismiss();
                } else {
                    // A response that is not a success shows a waiting toast and leaves both the
                    // state and the dialog as they were.
                    Toast.makeText(DemoCache.getContext(),
                            DemoCache.getContext().getString(R.string.msg_code_chat_blind_calcilation_data_for_wait), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                if (mTipDialog != null) mTipDialog.dismiss();
            }
        });
    }

    private void updateView() {
        // Buttons up to the current state show their open icon, and the arrows between completed
        // steps show the checked icon; for example, state 2 opens buttons 1 and 2 and checks arrow
        // 1 only.
        switch (mState) {
            case 0:
            case 4:
                btn_setup_1.setImageResource(R.mipmap.icon_master_operate_close_1);
                btn_setup_2.setImageResource(R.mipmap.icon_master_operate_close_2);
                btn_setup_3.setImageResource(R.mipmap.icon_master_operate_close_3);
                btn_setup_4.setImageResource(R.mipmap.icon_master_operate_close_4);
                iv_navigation_arrow_1.setImageResource(R.mipmap.icon_blind_arrow_white);
                iv_navigation_arrow_2.setImageResource(R.mipmap.icon_blind_arrow_white);
                iv_navigation_arrow_3.setImageResource(R.mipmap.icon_blind_arrow_white);
                break;
            case 1:
                btn_setup_1.setImageResource(R.mipmap.icon_master_operate_open_1);
                btn_setup_2.setImageResource(R.mipmap.icon_master_operate_close_2);
                btn_setup_3.setImageResource(R.mipmap.icon_master_operate_close_3);
                btn_setup_4.setImageResource(R.mipmap.icon_master_operate_close_4);
                iv_navigation_arrow_1.setImageResource(R.mipmap.icon_blind_arrow_white);
                iv_navigation_arrow_2.setImageResource(R.mipmap.icon_blind_arrow_white);
                break;
            case 2:
                btn_setup_1.setImageResource(R.mipmap.icon_master_operate_open_1);
                btn_setup_2.setImageResource(R.mipmap.icon_master_operate_open_2);
                btn_setup_3.setImageResource(R.mipmap.icon_master_operate_close_3);
                btn_setup_4.setImageResource(R.mipmap.icon_master_operate_close_4);
                iv_navigation_arrow_1.setImageResource(R.mipmap.icon_blind_arrow_check);
                iv_navigation_arrow_2.setImageResource(R.mipmap.icon_blind_arrow_white);
                break;
            case 3:
                btn_setup_1.setImageResource(R.mipmap.icon_master_operate_open_1);
                btn_setup_2.setImageResource(R.mipmap.icon_master_operate_open_2);
                btn_setup_3.setImageResource(R.mipmap.icon_master_operate_open_3);
                btn_setup_4.setImageResource(R.mipmap.icon_master_operate_close_4);
                iv_navigation_arrow_1.setImageResource(R.mipmap.icon_blind_arrow_check);
                iv_navigation_arrow_2.setImageResource(R.mipmap.icon_blind_arrow_check);
                break;
        }
    }

    /**
     * Implemented by the caller so the dialog can query the mic state and trigger reporting.
     */
    public interface CallBackOnStateOne {
        void masterReportData();
        boolean checkAllMicEmpty();
    }
}
