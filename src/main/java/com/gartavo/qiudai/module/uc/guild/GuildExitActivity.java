/*
 * Lets a guild member ask to leave a guild, either outright or amicably, and acts on the server's
 * reply. Both buttons end in godApplyQuit; the amicable one first goes through a confirmation
 * dialog. A successful reply either finishes here, after posting a GuildManagerEvent of type 2, or
 * passes the returned quit data to GuildExitAlwaysActivity so the fee can be paid. Any type-2
 * event, whoever posts it, closes this screen through onGuildEvent.
 */
package com.gartavo.qiudai.module.uc.guild;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.event.GuildManagerEvent;
import com.gartavo.qiudai.module.uc.guild.bean.GuildApplyQuitBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuildExitActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.btnExitAlways)
    Button btnExitAlways;
    @BindView(R.id.btnExitAmicable)
    Button btnExitAmicable;
    @BindView(R.id.tvGuildName)
    TextView tvGuildName;

    @Override
    public int layoutId() {
        return R.layout.activity_guild_exit;
    }

    @Override
    public void initView() {
        setShowFloatWindow(true);
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_res_guild_exit_title);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // Outright exit skips the confirmation dialog and sends type "1" at once.
        btnExitAlways.setOnClickListener(v -> godApplyQuit("1"));
        btnExitAmicable.setOnClickListener(v -> showExitCofirmDialog());
    }

    @Override
    public void initData() {
        // The guild name arrives as the "sociatyName" extra; if the caller omits it,
        // getStringExtra returns null and the label shows empty.
        String sociatyName =getIntent().getStringExtra("sociatyName");
        tvGuildName.setText(sociatyName);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    /**
     * 和谐退出
     */
    private void showExitCofirmDialog() {
        MDialog mDialog = new MDialog(this);
        mDialog.setMessage(getString(R.string.msg_res_guild_exit_amicable_tip));
        mDialog.setNegativeButton(getString(R.string.cancel), view -> {
            mDialog.dismiss();
        });
        // Only the positive button submits, with type "2" for the amicable exit; cancel just
        // closes the dialog.
        mDialog.setPositiveButton(getString(R.string.ok), view -> {
            godApplyQuit("2");
            mDialog.dismiss();
        });
    }

    /**
     * 申请退出公会
     *
     * @param type 1 直接退出 2 和谐退出
     */
    private void godApplyQuit(String type) {
        RequestClient.godApplyQuit(type, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                // Transport failures go to onError; a reply that arrives but is not a success
                // shows the server's own message instead.
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    GuildApplyQuitBean guildApplyQuitBean = stResponse.getObject(GuildApplyQuitBean.class);
                    if ("1".equals(type)) {
                        // The match is by exact string, so a price of "0" passes but "0.00" does
                        // not. In that case the payment screen opens even though the amount is
                        // zero.
                        if ("0".equals(guildApplyQuitBean.getApplayPrice()) && "26".equals(guildApplyQuitBean.getStatus())) {  //无需缴纳违约金
                            EventBus.getDefault().post(new GuildManagerEvent(2));
                            showToast(getString(R.string.msg_res_submit_success));
                        } else {
                            // The bean travels as a Parcelable under the "data" key, and
                            // GuildExitAlwaysActivity reads it back in initData to show and
                            // collect the fee.
                            startActivity(new Intent(GuildExitActivity.this, GuildExitAlwaysActivity.class).putExtra("data", guildApplyQuitBean));
                        }
                        // This screen closes on both branches, so pressing back on the payment
                        // screen does not return here.
                        finish();
                    } else {
                        showToast(getString(R.string.msg_res_submit_success));
                        // Type 2 is the value onGuildEvent below reacts to.
                        EventBus.getDefault().post(new GuildManagerEvent(2));
                        finish();
                    }
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuildEvent(GuildManagerEvent event) {
        // Any other event type is ignored. Type 2 can come from this screen's own posts or from a
        // completed payment in GuildExitAlwaysActivity.
        if (event.getType() == 2) {
            finish();
        }
    }

}
