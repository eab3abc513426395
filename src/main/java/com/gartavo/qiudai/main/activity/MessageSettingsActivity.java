/*
 * Message-settings screen with switches for system messages, greetings and do-not-disturb, plus a
 * row that opens the system notification page. initData loads the system-message and greeting
 * states through getGodInfo into mUserInfoDetail, and loads the do-not-disturb flag through
 * getUserRules into ifDnd. A tap never changes an icon directly; icons change only after a
 * successful server response. For the first two switches, updateMessageSet refetches through
 * getGodInfo. For do-not-disturb, setDbnState flips ifDnd locally. onResume rereads the
 * notification-permission state each time the screen returns to the front.
 */
package com.gartavo.qiudai.main.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.UserInfoDetail;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.mode.UserRulesBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.NotificationPageHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class MessageSettingsActivity extends UI implements View.OnClickListener {

    @BindView(R.id.layout_message_settings)
    RelativeLayout mMsgSettingsLayout;
    @BindView(R.id.tv_settings_status)
    TextView mSettingStatus;
    @BindView(R.id.iv_arrow)
    ImageView mSettingArrow;
    @BindView(R.id.iv_switch_sys_msg)
    ImageView mSwitchSysMsg;
    @BindView(R.id.iv_switch_say_hello)
    ImageView mSwitchSayHello;
    @BindView(R.id.god_system_msg_settings)
    LinearLayout godSystemMsgLayout;
    @BindView(R.id.iv_switch_sys_disturbance)
    ImageView mSwitchDbn;
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    private QMUITipDialog mTipDialog;
    private UserInfoDetail mUserInfoDetail;
    private UserBean mUserBean;
    /**
     * A value of 1 means do-not-disturb is on and shows the open icon; any other value counts as
     * off. It stays 0 until getUserRules returns.
     */
    private int ifDnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_setting);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        // initUI has to run first, because initData needs mUserBean and getGodInfo's onAfter
        // dismisses mTipDialog.
        initUI();
        initData();
    }

    private void initUI() {
        initTopBarHeight();
        mMsgSettingsLayout.setOnClickListener(this);
        mSwitchSysMsg.setOnClickListener(this);
        mSwitchSayHello.setOnClickListener(this);
        mSwitchDbn.setOnClickListener(this);

        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTopBar.setTitle(R.string.msg_code_title_msg_setting);
        // A single loading dialog is shared by two methods. It is shown only by updateMessageSet,
        // and the onAfter of both updateMessageSet and getGodInfo dismisses it.
        mTipDialog = new QMUITipDialog.Builder(MessageSettingsActivity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.msg_code_msg_settinging))
                .create();

        mUserBean = Preferences.getUser();
    }

    private void initData() {
        if (mUserBean == null)
            return;
        getGodInfo();
        // On error the failure is only logged, and the do-not-disturb icon keeps whatever the
        // layout set.
        RequestClient.getUserRules(mUserBean.getUid(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    UserRulesBean userRulesBean = stResponse.getObject(UserRulesBean.class);
                    if (userRulesBean != null) {
                        ifDnd = userRulesBean.getIfDnd();
                        mSwitchDbn.setImageResource(ifDnd == 1 ? R.mipmap.icon_switch_open_msg : R.mipmap.icon_switch_close_msg);
                    }
                }
            }
        });

    }

    /**
     * 设置通知免打扰状态
     * @param status 免打扰(1启用/0禁用)
     */
    private void setDbnState(int status) {
        // The status is chosen by the caller. On success ifDnd is flipped rather than set to
        // status. For example, with ifDnd 0 the tap sends 1, and success makes ifDnd 1 and shows
        // the open icon.
        RequestClient.setUserRules(status, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    ifDnd = ifDnd == 1 ? 0 : 1;
                    mSwitchDbn.setImageResource(ifDnd == 1 ? R.mipmap.icon_switch_open_msg : R.mipmap.icon_switch_close_msg);
                } else {
                    // Every non-success response opens the same failure dialog, whatever the
                    // actual reason was.
                    showOpenFailedDialog();
                }
            }
        });
    }

    /**
     * 开启免打扰校验失败弹窗
     */
    private void showOpenFailedDialog() {
        MDialog mDialog = new MDialog(this);
        mDialog.setMessage("由于你是主播用户,您需要同时满足以下条件才能开启该功能：\n" +
                "1.关闭所有接单资质;\n" +
                "2.关闭我要上广场推荐;\n" +
                "3.没有正在服务中的订单和未结束的订单。");
        mDialog.setPositiveButton(getString(R.string.iknow), v -> mDialog.dismiss(), true);
        mDialog.setMessageGravity(Gravity.LEFT);
        mDialog.show();
    }

    /**
     * type 1 is the system-message switch and type 2 is the greeting switch, as onClick passes
     * them. The OK button sends that type and status through updateMessageSet.
     */
    private void showConfrimDialog(String message, int type, int status) {
        MDialog mDialog = new MDialog(this);
        mDialog.setMessage(message);
        mDialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.setPositiveButton(getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                updateMessageSet(type, status);
            }
        });
    }

    @Override
    public void getTokenData(UserBean data) {
        if (data != null) {
            data.getIfGod();
        }
    }

    @Override
    public void onClick(View view) {
        // The two profile switches do nothing until getGodInfo has stored mUserInfoDetail. The
        // do-not-disturb switch works at any time, using the current ifDnd.
        switch (view.getId()) {
            case R.id.layout_message_settings:
                NotificationPageHelper.toAppDetail(this);
                break;
            // Nothing happens until getGodInfo has set mUserInfoDetail.
            case R.id.iv_switch_sys_msg:
                //系统消息开关
                if (mUserInfoDetail != null) {
                    // An ifOrder value of 1 means on. Turning it off goes through the confirm
                    // dialog with type 1 and status 0. Any other value turns it on at once with
                    // type 1 and status 1.
                    int ifOrderStatus = mUserInfoDetail.getIfOrder();
                    if (ifOrderStatus == 1) {
                        //关闭
                        showConfrimDialog(getString(R.string.msg_setting_sys_off), 1, 0);
                    } else {
                        updateMessageSet(1, 1);
                    }
                }
                break;
            case R.id.iv_switch_say_hello:
                //招手状态开关
                if (mUserInfoDetail != null) {
                    // The greeting switch follows the same rule with type 2: a value of 1 is
                    // turned off through the dialog, and any other value is turned on at once.
                    int ifGreet = mUserInfoDetail.getIfGreet();
                    if (ifGreet == 1) {
                        //关闭
                        showConfrimDialog(getString(R.string.msg_setting_say_hello_off), 2, 0);
                    } else {
                        updateMessageSet(2, 1);
                    }
                }
                break;
            case R.id.iv_switch_sys_disturbance:
                //通知免打扰
                setDbnState(ifDnd == 1 ? 0 : 1);
                break;
        }
    }

    private void getGodInfo() {
        if (mUserBean == null)
            return;
        RequestClient.getUserCategory(mUserBean.getUid(), mUserBean.getAccessToken(), true, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                // A failed response code leaves mUserInfoDetail and both icons unchanged.
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    mUserInfoDetail = stResponse.getObject(UserInfoDetail.class);
                    // A successful response with no object still replaces mUserInfoDetail with
                    // null, so both profile switches ignore taps after that.
                    if (mUserInfoDetail == null)
                        return;
                    mSwitchSysMsg.setImageResource(mUserInfoDetail.getIfOrder() == 1 ? R.mipmap.icon_switch_open_msg : R.mipmap.icon_switch_close_msg);
                    mSwitchSayHello.setImageResource(mUserInfoDetail.getIfGreet() == 1 ? R.mipmap.icon_switch_open_msg : R.mipmap.icon_switch_close_msg);
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // The dismiss is skipped once the activity is destroyed, because its window no
                // longer exists.
                if (!isDestroyed()) {
                    mTipDialog.dismiss();
                }
            }
        });
    }

    private void updateMessageSet(int type, int status) {
        if (mUserBean == null)
            return;
        // The loading dialog stays up until this request's onAfter runs, whatever the outcome.
        mTipDialog.show();
        RequestClient.updateMessageSet(mUserBean.getUid(), mUserBean.getAccessToken(), type, status, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    // After an update, the icons are redrawn from a fresh server read instead of
                    // being toggled locally.
                    getGodInfo();
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                if (!isDestroyed()) {
                    mTipDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is checked on every resume, so coming back from the system notification page
        // updates the label.
        boolean showNotice = NotificationPageHelper.isNotificationEnabled(this);
        mSettingStatus.setText(getString(showNotice ? R.string.msg_code_msg_opened : R.string.msg_code_msg_go_open));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
