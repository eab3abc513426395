/*
 * Shows the signed-in user's god categories (qualifications) in a list and lets the user switch
 * all of them on or off at once. init sets up the top bar, list adapter, pull-to-refresh and a
 * refresh broadcast receiver, then loads categories through getUserCategory. That response fills
 * the adapter and calls setBatchShelf, which sets isHasOpen and the batch-toggle icon. Tapping the
 * icon asks for confirmation and calls batchShelf with the opposite status, and a successful call
 * reloads the list. The "more" button checks real-name certification in the cached or freshly
 * fetched user-center info before opening the add-qualification screen.
 */
package com.gartavo.qiudai.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.main.adapter.QualificationAdapter;
import com.gartavo.qiudai.main.model.UserCenterInfo;
import com.gartavo.qiudai.main.model.UserCertReviewBean;
import com.gartavo.qiudai.main.model.UserInfoDetail;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.GodCategory;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的资质，批量上下架
 */

public class QualificationActivity extends UI {
    /**
     * Action for the refresh broadcast; when received, QualificationRefresh reloads categories
     * without replacing the adapter's rows.
     */
    public static final String ACTION_REFRESH_QUALIFICATION = "action_refresh_qualification";

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    /**
     * The empty-view id comes from the com.solbevex.nuanting R class, not the app's own R; the
     * binding class looks it up with the same id.
     */
    @BindView(com.solbevex.nuanting.R.id.emptyView)
    QMUIEmptyView mEmptyView;
    @BindView(R.id.lv_qualification)
    ListView mQualificationList;
    @BindView(R.id.tv_zizhi_title)
    TextView mZizhiTitle;

    private QualificationAdapter mAdapter;
    private UserBean mUserBean;
    private QMUITipDialog mTipDialog;
    /**
     * Stays null until getUserInfo succeeds; after that the more button reuses it without another
     * request.
     */
    private UserCenterInfo mUserCenterInfo;
    private QualificationRefresh mQualificationRefresh;

    /**
     * Batch-toggle icon in the top bar; only setBatchShelf changes its image.
     */
    private ImageView rightView;
    /**
     * True when at least one category has audit status 2 and status 1; it decides whether the
     * toggle sends 0 (close all) or 1 (open all).
     */
    private boolean isHasOpen = false;//是否有开通

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qualification);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);

        // init depends on the views bound by ButterKnife.bind above, so it must run after that
        // call.
        init();
    }

    private void init() {
        initTopBarHeight();
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTopBar.setTitle(R.string.msg_code_title_my_qualification);
        mTopBar.addRightImageButton(R.mipmap.icon_more3,R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the info is not loaded yet, getUserInfo fetches it and runs the same
                // certificate check in its response, so the first tap still navigates or shows the
                // tip.
                if (mUserCenterInfo == null) {
                    getUserInfo();
                }else {
                    // A non-empty certificate number counts as passed real-name certification;
                    // only then is ApplyStep2Activity opened with isAdd=true.
                    if (mUserCenterInfo.getUserCertVo() != null && !TextUtils.isEmpty(mUserCenterInfo.getUserCertVo().getCertNo())) {
                        startActivity(new Intent(QualificationActivity.this, ApplyStep2Activity.class).putExtra("isAdd", true));
                    } else {
                        showTipsDialog();
                    }
                }
            }
        });
        rightView = new ImageView(QualificationActivity.this);
        RelativeLayout.LayoutParams layoutParams =new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rightView.setLayoutParams(layoutParams);
        rightView.setOnClickListener(v->{
            //关闭和打开  1是开启；0是关闭
            final int status = isHasOpen?0:1;
            String shelfTitle = getString(status==0?R.string.msg_code_confirm_close_all_play:R.string.msg_code_confirm_open_all_play);
            String shelfMessage = getString(status==0?R.string.msg_code_qualification_prompt_a:R.string.msg_code_qualification_prompt_b);
            SpannableString spannable=new SpannableString(shelfMessage);
            // Colors the whole message, from index 0 to its full length.
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#6b60d9")),0, shelfMessage.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            EasyAlertDialogHelper.createOkCancelDiolag2(QualificationActivity.this,
                    null, shelfTitle, spannable,
                    getString(R.string.confirm), getString(R.string.cancel), true, new EasyAlertDialogHelper.OnDialogActionListener() {
                        @Override
                        public void doCancelAction() {

                        }

                        @Override
                        public void doOkAction() {
                            // Only OK triggers the request; cancel does nothing beyond closing the
                            // dialog.
                            batchShelf(status);
                        }
            }).show();
        });
        // The toggle uses the topbar_right_text id so it does not clash with the more button's
        // topbar_right_btn id.
        mTopBar.addRightView(rightView,R.id.topbar_right_text);


        // Read once; if no user is stored, getUserInfo, getUserCategory and batchShelf all return
        // at once and the empty view keeps its loading state.
        mUserBean = Preferences.getUser();
        // The loading state stays until getUserCategory replaces it with the list, a
        // no-qualification message or a network error.
        mEmptyView.show(true);
        mAdapter = new QualificationAdapter(this, new ArrayList<>());
        mQualificationList.setAdapter(mAdapter);
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();
        // The first load passes true so the adapter receives the fetched list.
        getUserCategory(true);

        RefreshLayout refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh animation ends after a fixed delay, whatever the request below
                // returns.
                refreshlayout.finishRefresh(1000);
                getUserCategory(true);
            }
        });
        refreshLayout.setEnableLoadMore(false);

        mQualificationRefresh = new QualificationRefresh();
        // Registered here and unregistered in onDestroy, so broadcasts reach this screen for its
        // whole lifetime.
        UI.registerNotExported(this, mQualificationRefresh, new IntentFilter(ACTION_REFRESH_QUALIFICATION));
    }

    /**
     * Shows the loading dialog and dismisses it on both error and response; a non-success code
     * leaves mUserCenterInfo unchanged and shows nothing.
     */
    private void getUserInfo() {
        if (mUserBean == null)
            return;

        mTipDialog.show();
        RequestClient.getUserCenterInfoV4(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }
            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                STResponse resp = STResponse.init(response);
                if (resp.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    mUserCenterInfo = resp.getObject(UserCenterInfo.class);
                    // With no object in the response there is nothing to check, and the next tap
                    // fetches again.
                    if (mUserCenterInfo == null)
                        return;

                    UserCertReviewBean item = mUserCenterInfo.getUserCertVo();
                    if (item != null && !TextUtils.isEmpty(item.getCertNo())) {
                        startActivity(new Intent(QualificationActivity.this, ApplyStep2Activity.class).putExtra("isAdd", true));
                    } else {
                        showTipsDialog();
                    }
                }
            }
        });
    }

    private void showTipsDialog() {
        final String qualificationTitle = "";
        final String qualificationNotice = "请先提交实名认证并通过审核后，才能提交资质申请";
        EasyAlertDialogHelper.showOneButtonDiolag(QualificationActivity.this,
                qualificationTitle, qualificationNotice, "去完善", true,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //实名验证
                        startActivity(new Intent(QualificationActivity.this, GodAccountSettingsActivity.class).putExtra("isGod", true));
                    }
                });
    }

    /**
     * isReLoad only decides whether the adapter's list is replaced; the toggle icon, empty view
     * and title update either way. With false, as from the broadcast, old rows stay while
     * isHasOpen is recomputed. A non-success code changes nothing on screen.
     */
    public void getUserCategory(boolean isReLoad) {
        if (mUserBean == null)
            return;
        RequestClient.getUserCategory(mUserBean.getUid(),
                mUserBean.getAccessToken(), true, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_network_error), null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse resp = STResponse.init(response);
                        if (resp.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                            UserInfoDetail detail = resp.getObject(UserInfoDetail.class);
                            // A null detail, a null list and an empty list all show the
                            // no-qualification message.
                            if (detail != null && detail.getGodCategoryVoList()!=null && detail.getGodCategoryVoList().size()!=0) {
                                mEmptyView.hide();
                                if (isReLoad)
                                    mAdapter.setData(detail.getGodCategoryVoList());
                                setBatchShelf(detail.getGodCategoryVoList());
                                mZizhiTitle.setVisibility(View.GONE);
                            } else {
                                mEmptyView.show(getString(R.string.msg_code_no_zizhi), null);
                                mZizhiTitle.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Resets isHasOpen, then stops at the first category with audit status 2 and status 1.
     * Example: [audit 2/status 0, audit 2/status 1] gives true and the all-off icon; a list where
     * every audit status is 1 gives false and the all-on icon.
     */
    private void setBatchShelf(List<GodCategory>  mUserGodCategoryList){
        isHasOpen = false;//是否有开通
        for(GodCategory  godCategory : mUserGodCategoryList){
            if(godCategory.getAuditStatus()==2 && godCategory.getStatus() == 1){
                isHasOpen = true;
                break;
            }
        }
        if(isHasOpen){
            rightView.setImageResource(R.mipmap.putaway_off);//全部下架
        }else{
            rightView.setImageResource(R.mipmap.putaway_on);//全部上架
        }
    }

    /**
     * 批量上架和下架
     */
    final void batchShelf(int shelf){
        // shelf is sent as the string "0" or "1". On success the list reloads with isReLoad true,
        // so the rows and the icon show the new statuses; otherwise the server's message is shown.
        if (mUserBean == null)
            return;
        //1是开启；0是关闭
        RequestClient.batchShelf(mUserBean.getUid(), shelf+"", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }
            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()){
                    getUserCategory(true);
                }else{
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver is not registered; the exception is caught so
        // onDestroy still completes.
        try{
            unregisterReceiver(mQualificationRefresh);
        }catch (Exception e){}

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Reloads through getUserCategory(false): the empty view and toggle icon update, but the
     * adapter keeps its current rows.
     */
    private class QualificationRefresh extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            MLog.e("收到资质刷新广播");
            getUserCategory(false);
        }
    }
}
