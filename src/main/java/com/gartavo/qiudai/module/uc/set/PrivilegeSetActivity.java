/*
 * Lets the user turn four privilege flags on and off. Each flag is a PrivilegeItemView toggle
 * backed by a "0"/"1" string field. initData shows the loading dialog and fetches the current
 * flags, then sets every toggle from its field. Switching a toggle on goes through confirmDialog
 * before privilegeUpdate, while switching it off calls privilegeUpdate directly. privilegeUpdate
 * sends one key and value; on success it checks or unchecks only the toggle for that key, and on a
 * failed response it opens a PrivilegeTipDialog for that key.
 */
package com.gartavo.qiudai.module.uc.set;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.bean.PrivilegeConfigBean;
import com.gartavo.qiudai.module.widget.PrivilegeItemView;
import com.gartavo.qiudai.module.widget.PrivilegeTipDialog;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class PrivilegeSetActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.piv1)
    PrivilegeItemView piv1;
    @BindView(R.id.piv2)
    PrivilegeItemView piv2;
    @BindView(R.id.piv3)
    PrivilegeItemView piv3;
    @BindView(R.id.piv4)
    PrivilegeItemView piv4;

    /**
     * Each flag means on only when it equals "1". These "0" defaults are what the toggles show if
     * the fetch succeeds but returns no data.
     */
    private String enterRoom = "0";//进场特权
    private String wealth = "0";//财富等级特权
    private String charm = "0";//魅力赠礼等级特权
    private String chat = "0";//私聊特权

    /**
     * One loading dialog is shared by the fetch and every update. It is shown before each request
     * and dismissed in both the error and the response callback.
     */
    private QMUITipDialog mTipDialog;

    @Override
    public int layoutId() {
        return R.layout.activity_set_privilege;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        setShowFloatWindow(true);
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_res_set_privilege_title);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // Built here because initData and privilegeUpdate both call show() on it, so it has to
        // exist before either runs.
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading)).create();
        // The field takes the new value as soon as the toggle is clicked, before any confirmation
        // or request. The toggle's checked state is only set later, by privilegeUpdate on a
        // successful response.
        piv1.setvClickListener(is -> {
            String val = is ? "1" : "0";
            enterRoom = val;
            if (is) {
                confirmDialog("enterRoom", val, getString(R.string.msg_res_tequan_enter_room_msg));
            } else {
                privilegeUpdate("enterRoom", val);
            }
        });
        // piv2 carries the "charm" key, and piv3 below carries "wealth".
        piv2.setvClickListener(is -> {
            String val = is ? "1" : "0";
            charm = val;
            if (is) {
                confirmDialog("charm", val, getString(R.string.msg_res_tequan_charm_msg));
            } else {
                privilegeUpdate("charm", val);
            }
        });

        piv3.setvClickListener(is -> {
            String val = is ? "1" : "0";
            wealth = val;
            if (is) {
                confirmDialog("wealth", val, getString(R.string.msg_res_tequan_charm_msg));
            } else {
                privilegeUpdate("wealth", val);
            }
        });

        piv4.setvClickListener(is -> {
            String val = is ? "1" : "0";
            chat = val;
            if (is) {
                confirmDialog("chat", val, getString(R.string.msg_res_tequan_charm_msg));
            } else {
                privilegeUpdate("chat", val);
            }
        });
    }

    /**
     * steKey is the server key and olKey the "0"/"1" value. Only the positive button sends the
     * update; the negative button just dismisses.
     */
    private void confirmDialog(String steKey, String olKey, String msg) {
        MDialog mDialog = new MDialog(this);
        mDialog.setMessage(msg);
        mDialog.setNegativeButton(getString(R.string.cancel), v -> mDialog.dismiss());
        mDialog.setPositiveButton(getString(R.string.ok), v -> {
            privilegeUpdate(steKey, olKey);
            mDialog.dismiss();
        });
    }

    @Override
    public void initData() {
        mTipDialog.show();
        getPrivilege();
    }

    /**
     * On a network error only a toast appears and the toggles stay as they were. A response that
     * is not a success changes nothing.
     */
    private void getPrivilege() {
        RequestClient.getPrivilege(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_exception));
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    PrivilegeConfigBean data = stResponse.getObject(PrivilegeConfigBean.class);
                    // If the bean is null, the fields keep their current values, but the toggles
                    // below are still set from them.
                    if (data != null) {
                        enterRoom = data.getEnterRoom();
                        wealth = data.getWealth();
                        charm = data.getCharm();
                        chat = data.getChat();
                    }
                    piv1.setChecked("1".equals(enterRoom));
                    piv2.setChecked("1".equals(charm));
                    piv3.setChecked("1".equals(wealth));
                    piv4.setChecked("1".equals(chat));
                }
            }

        });
    }

    /**
     * On success the key chain picks one toggle to set. For example, steKey "wealth" with olKey
     * "1" checks piv3. A key outside the four values changes no toggle.
     */
    private void privilegeUpdate(String steKey, String olKey) {
        mTipDialog.show();
        RequestClient.privilegeUpdate(steKey, olKey, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_exception));
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    if ("enterRoom".equals(steKey)) {
                        piv1.setChecked("1".equals(olKey));
                    } else if ("charm".equals(steKey)) {
                        piv2.setChecked("1".equals(olKey));
                    } else if ("wealth".equals(steKey)) {
                        piv3.setChecked("1".equals(olKey));
                    } else if ("chat".equals(steKey)) {
                        piv4.setChecked("1".equals(olKey));
                    }
                } else {
                    //提示语弹窗
                    PrivilegeTipDialog mPrivilegeTipDialog = new PrivilegeTipDialog(PrivilegeSetActivity.this, steKey);
                    // Only a response that parses but is not a success reaches this dialog. A
                    // network error only shows the toast above.
                    mPrivilegeTipDialog.show();
                }
            }

        });
    }
}
