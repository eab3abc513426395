/*
 * Shows the user's guild contract and lets them act on pending guild requests. initData fetches
 * the guild detail from the server. A successful reply is stored in guildBean, and setGuildStatus
 * fills the text views and picks which buttons, tips and list to show. When the detail carries
 * apply or change records, they are listed in rvStatus. Tapping accept or refuse on a row sends an
 * audit request, and its success re-fetches the detail and redraws the screen. EventBus events
 * delivered on the main thread can also trigger a re-fetch or close the screen.
 */
package com.gartavo.qiudai.module.uc.guild;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.event.GuildManagerEvent;
import com.gartavo.qiudai.module.uc.guild.bean.GuildBean;
import com.gartavo.qiudai.module.uc.guild.bean.SociatyApplyBean;
import com.gartavo.qiudai.module.widget.GuildRenewalDialog;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.solbevex.nuanting.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公会管理界面
 */

public class GuildManagerActivity extends BaseActivity {
    @BindView(com.gartavo.qiudai.R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(com.gartavo.qiudai.R.id.btnThreeNext)
    AppCompatButton btnThreeNext;
    @BindView(com.gartavo.qiudai.R.id.btnExit)
    AppCompatButton btnExit;
    @BindView(com.gartavo.qiudai.R.id.btnRenewal)
    AppCompatButton btnRenewal;
    @BindView(com.gartavo.qiudai.R.id.tvGuildName)
    TextView tvGuildName;
    @BindView(com.gartavo.qiudai.R.id.tvContactName)
    TextView tvContactName;
    @BindView(com.gartavo.qiudai.R.id.tvIdentity)
    TextView tvIdentity;
    @BindView(com.gartavo.qiudai.R.id.tvSettlement)
    TextView tvSettlement;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(com.gartavo.qiudai.R.id.tvStart2End)
    TextView tvStart2End;
    @BindView(com.gartavo.qiudai.R.id.tvDateTip)
    TextView tvDateTip;
    @BindView(com.gartavo.qiudai.R.id.llAddAndExit)
    View llAddAndExit;
    @BindView(com.gartavo.qiudai.R.id.tvManagerTip)
    TextView tvManagerTip;
    @BindView(com.gartavo.qiudai.R.id.rvStatus)
    RecyclerView rvStatus;

    /**
     * Adapter for rvStatus, created in initView; setGuildStatus clears and refills it on every
     * successful detail reply and relies on it already being set.
     */
    private MoreAdapter mAdapter;
    /**
     * Last successfully fetched guild detail. It stays null until the first successful response,
     * and a failed or rejected response leaves the previous value in place.
     */
    private GuildBean guildBean;
    /**
     * Guild name copied from guildBean in setGuildStatus; until that first runs, both exit buttons
     * pass a null extra.
     */
    private String sociatyName;

    @Override
    public int layoutId() {
        return com.gartavo.qiudai.R.layout.activity_guild_manager;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initView() {
        setShowFloatWindow(true);

        initTopBarHeight();
        mTopBar.setTitle(com.gartavo.qiudai.R.string.msg_res_guild_title);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        // This button and btnExit open the same exit screen with the guild name; setGuildStatus
        // decides which of them the user can see.
        btnThreeNext.setOnClickListener(v -> startActivity(new Intent(GuildManagerActivity.this,
                GuildExitActivity.class).putExtra("sociatyName", sociatyName)));
        btnExit.setOnClickListener(v -> startActivity(new Intent(GuildManagerActivity.this, GuildExitActivity.class)
                .putExtra("sociatyName", sociatyName)));
        btnRenewal.setOnClickListener(v -> new GuildRenewalDialog(this).show());

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvStatus.setLayoutManager(linearLayoutManager);
        mAdapter = new MoreAdapter();
        // Rows are built by GuildManagerApplyViewHolder, and clicks on their buttons come back to
        // itemClick.
        mAdapter.register(GuildManagerApplyViewHolder.class, itemClick, null);
        mAdapter.attachTo(rvStatus);
    }

    /**
     * Created when the activity is constructed, so it is already set when initView registers it.
     * The row's status picks the request: 40 goes to the change audit and 30 to the renewal audit,
     * with 1 sent for accept and 2 for refuse. Any other status, or a click on any other view,
     * does nothing.
     */
    private MoreClickListener itemClick = new MoreClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            SociatyApplyBean sociatyApplyBean = (SociatyApplyBean) mAdapter.getData(position);
            switch (v.getId()) {
                case R.id.btnAccept:
                    if (sociatyApplyBean.getStatus() == 40) {
                        auditChange(1, sociatyApplyBean.getId());
                    } else if (sociatyApplyBean.getStatus() == 30) {
                        auditRenewal(1, sociatyApplyBean.getId());
                    }
                    break;
                case R.id.btnRefuse:
                    if (sociatyApplyBean.getStatus() == 40) {
                        auditChange(2, sociatyApplyBean.getId());
                    } else if (sociatyApplyBean.getStatus() == 30) {
                        auditRenewal(2, sociatyApplyBean.getId());
                    }
                    break;
            }
        }
    };

    @Override
    public void initData() {
        querySociatyDetail();
    }

    /**
     * 查询公会详情。
     */
    private void querySociatyDetail() {
        RequestClient.querySociatyDetail(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a transport failure only a toast is shown; guildBean and the screen keep
                // their previous state.
                showToast(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    // guildBean is replaced before setGuildStatus runs, so the redraw reflects
                    // this reply.
                    guildBean = stResponse.getObject(GuildBean.class);
                    setGuildStatus();//设置显示状态
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * 设置公会状态布局显示
     */
    private void setGuildStatus() {
        if (guildBean == null) {
            return;
        }
        sociatyName = guildBean.getSociatyName();
        String startTime, endTime;
        long timeDiff;
        long period;
        tvGuildName.setText(sociatyName);
        tvContactName.setText(guildBean.getContact());
        tvIdentity.setText("主播");
        tvSettlement.setText(guildBean.getProportion() + "%");
        timeDiff = guildBean.getEndTime() - guildBean.getStartTime();
        // Integer division turns the contract length into whole 360-day periods, truncating at
        // each step. A 365-day contract gives 365 days, then 12 months, then 1 period, so the
        // first label is shown. A 730-day contract gives 24 months and 2 periods, so the second
        // label is shown. Any length of 720 days or more shows the second label.
        period = timeDiff / 1000 / 60 / 60 / 24 / 30 / 12;
        tvDate.setText(period < 2 ? "一年" : "两年");
        startTime = Tools.fomatDate(guildBean.getStartTime(), "yyyy-MM-dd HH:mm");
        endTime = Tools.fomatDate(guildBean.getEndTime(), "yyyy-MM-dd HH:mm");
        tvStart2End.setText(startTime + "至" + endTime);
        // Any pending apply or change record switches the screen to list mode: the expiry tip, the
        // llAddAndExit row, btnThreeNext and the manager tip are hidden, and only the list
        // remains.
        if ((guildBean.getSociatyApplyRecordList() != null && guildBean.getSociatyApplyRecordList().size() != 0) ||
                (guildBean.getSociatyChangeRecordsList() != null && guildBean.getSociatyChangeRecordsList().size() != 0)) {
            tvDateTip.setVisibility(View.GONE);
            llAddAndExit.setVisibility(View.GONE);
            btnThreeNext.setVisibility(View.GONE);
            tvManagerTip.setVisibility(View.GONE);
            // Apply records come first, then change records. Both lists hold SociatyApplyBean, so
            // the adapter sees a single row type.
            List<SociatyApplyBean> data = new ArrayList<>();
            if (guildBean.getSociatyApplyRecordList() != null && guildBean.getSociatyApplyRecordList().size() > 0) {
                for (int i = 0; i < guildBean.getSociatyApplyRecordList().size(); i++) {
                    // Each record gets the guild-level new phone value, so a row can read it from
                    // its own bean.
                    guildBean.getSociatyApplyRecordList().get(i).setNewPhone(guildBean.getNewPhone());
                }
                data.addAll(guildBean.getSociatyApplyRecordList());
            }
            if (guildBean.getSociatyChangeRecordsList() != null && guildBean.getSociatyChangeRecordsList().size() > 0) {
                for (int i = 0; i < guildBean.getSociatyChangeRecordsList().size(); i++) {
                    guildBean.getSociatyChangeRecordsList().get(i).setNewPhone(guildBean.getNewPhone());
                }
                data.addAll(guildBean.getSociatyChangeRecordsList());
            }
            // Clearing before loading makes each refresh replace the rows instead of appending to
            // the previous ones.
            mAdapter.removeAllData();
            mAdapter.loadData(data);
        } else {
            // With no records the list is emptied, so rows from an earlier reply vanish once the
            // requests have been handled.
            mAdapter.removeAllData();
            tvManagerTip.setVisibility(View.GONE);
            long diff = System.currentTimeMillis();
            // Whole days left until endTime, truncated toward zero, and negative once the contract
            // has ended. For example, 4.9 days left gives 4, which shows the expiry tip; 5.2 days
            // gives 5, which does not.
            int day = Integer.parseInt((guildBean.getEndTime() - diff) / 1000 / 60 / 60 / 24 + "");//距离到期还有几天
            // Within five days of the end, or after it, the expiry date and the llAddAndExit row
            // are shown and btnThreeNext is hidden. Otherwise only btnThreeNext and the manager
            // tip appear.
            if (day < 5) {
                tvDateTip.setVisibility(View.VISIBLE);
                tvDateTip.setText("签约将在" + Tools.fomatDate(guildBean.getEndTime(), "MM-dd HH:mm") + "到期");
                llAddAndExit.setVisibility(View.VISIBLE);
                btnThreeNext.setVisibility(View.GONE);
                tvManagerTip.setVisibility(View.VISIBLE);
            } else {
                tvDateTip.setVisibility(View.GONE);
                llAddAndExit.setVisibility(View.GONE);
                btnThreeNext.setVisibility(View.VISIBLE);
                tvManagerTip.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 变更申请的审核
     * @param inCmd 1.接受 2.拒绝
     * @param signId 申请记录ID
     */
    private void auditChange(int inCmd, String signId) {
        RequestClient.auditChange(inCmd + "", signId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    // A successful audit re-fetches the detail, and that reply redraws the list
                    // and buttons through setGuildStatus.
                    querySociatyDetail();
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * 续约申请的审核
     * @param inCmd 1.接受 2.拒绝
     * @param signId 申请记录ID
     */
    private void auditRenewal(int inCmd, String signId) {
        RequestClient.auditRenewal(inCmd + "", signId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    // Same refresh as after a change audit, so the handled renewal row drops out
                    // once the server stops returning it.
                    querySociatyDetail();
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * MAIN delivery keeps the re-fetch and the finish on the UI thread, whichever thread posted
     * the event. Types other than 1 and 2 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuildEvent(GuildManagerEvent event) {
        if (event.getType() == 1) {//刷新公会详情
            querySociatyDetail();
        } else if (event.getType() == 2) {//结束
            finish();
        }
    }
}
