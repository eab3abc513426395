/*
 * Shows the current user's blacklist in a pull-to-refresh list loaded from the server by
 * RequestClient.getBlackList. init wires the top bar, the adapter, its click callbacks and the
 * refresh listener, then loads the list once. getRecord shows either the list with its tips or the
 * EmptyView, depending on whether the response holds any entries. A tap opens GodInfoActivity with
 * the row's uid as "godUid". A long press builds a confirm dialog; its OK button removes that uid
 * from the IM SDK blacklist and reloads the list. The adapter, the bound views and the user read
 * from Preferences are shared by all of these steps.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.main.adapter.BlackListAdapter;
import com.gartavo.qiudai.main.model.BlackListBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.dialog.MWithAvatarDialog;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.MLog;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.view.EmptyView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.solbevex.nuanting.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MessageBlackListActivity extends UI {

    @BindView(com.gartavo.qiudai.R.id.lv_tixian_list)
    ListView mRecordList;
    @BindView(com.gartavo.qiudai.R.id.topbar)
    QMUITopBar mTopBar;
    /**
     * A null user, meaning Preferences had none, makes getRecord return at once, so no request is
     * ever made.
     */
    private UserBean mUserBean;
    private BlackListAdapter mAdapter;
    @BindView(com.gartavo.qiudai.R.id.tv_tips)
    TextView mTips;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.gartavo.qiudai.R.layout.activity_msg_black_list);
        QMUIStatusBarHelper.translucent(this);
        // Binding has to come after setContentView, because it looks the views up in the inflated
        // layout. init has to come after binding, because it uses the bound fields right away.
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        initTopBarHeight();
        mTopBar.setTitle(getString(com.gartavo.qiudai.R.string.msg_code_black_title));
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mUserBean = Preferences.getUser();
        // The list starts empty and is filled only by setData in getRecord's success branch.
        mAdapter = new BlackListAdapter(this, new ArrayList<>());
        mAdapter.setAdapterClickListener(new BlackListAdapter.ClickListenenr() {
            @Override
            public void click(String uid) {
                startActivity(new Intent(MessageBlackListActivity.this, GodInfoActivity.class).putExtra("godUid", uid));
            }

            @Override
            public void longClick(BlackListBean user) {
                showConfirmDialog(user);
            }
        });
        mRecordList.setAdapter(mAdapter);
        // The empty view is visible before the first response and stays visible if the user is
        // null or the request never succeeds.
        mEmptyView.show(true);
        RefreshLayout refreshLayout = findViewById(com.gartavo.qiudai.R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator is closed after a fixed delay of 1000 ms, whether or not
                // the reload below has finished.
                refreshLayout.finishRefresh(1000);
                getRecord();
            }
        });
        getRecord();
    }

    private void showConfirmDialog(BlackListBean user) {
        if (user == null)
            return;
        MWithAvatarDialog mDialog = new MWithAvatarDialog(this);
        mDialog.setHead(user.getAvatar());
        mDialog.setName(user.getNickName());
        mDialog.setNegativeButton(getString(com.gartavo.qiudai.R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.setPositiveButton(getString(com.gartavo.qiudai.R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // The uid goes to removeBlackList, which does nothing when it is null or empty.
                removeBlackList(user.getUid());
            }
        });
    }

    private void removeBlackList(String uid) {

        if (TextUtils.isEmpty(uid)) {
            return;
        }

        // The IM account id is StaticData.getIMHead() with the server uid appended to it. The SDK
        // blacklist is keyed by that combined id, not by the bare uid.
        NIMClient.getService(FriendService.class).removeFromBlackList(StaticData.getIMHead() + uid).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                // The list is fetched again from the server, so the removed entry disappears only
                // if the server list no longer holds it.
                getRecord();
                Toast.makeText(getApplicationContext(), getString(com.gartavo.qiudai.R.string.msg_code_detach_black_list_ok), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailed(int code) {
                // Code 408 gets its own network-unavailable message. Any other code is appended to
                // the failure text; for example, code 500 shows that text followed by "500".
                if (code == 408) {
                    Toast.makeText(DemoCache.getContext(), com.gartavo.qiudai.R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_remove_failed) + code, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onException(Throwable e) {
                // Exceptions are only printed, so the user sees no message in this case.
                e.printStackTrace();
            }
        });
    }

    private void getRecord() {
        if (mUserBean == null)
            return;
        RequestClient.getBlackList(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only the empty view is changed here. If the list was visible before, its old
                // rows stay on screen alongside the error text.
                mEmptyView.show(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error), null);
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                // A response with a non-success code leaves every view exactly as it was.
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    List<BlackListBean> list = stResponse.getList(BlackListBean.class);
                    // The count is read before setData, so it logs the size of the previous load.
                    MLog.e("size:" + mAdapter.getCount());
                    // A null list and an empty list both take the empty branch, which hides the
                    // list and the tips.
                    if (list != null && list.size() != 0) {
                        mTips.setVisibility(View.VISIBLE);
                        mEmptyView.hide();
                        mAdapter.setData(list);
                        mRecordList.setVisibility(View.VISIBLE);
                    } else {
                        mEmptyView.show(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_empty_black_list), null);
                        mTips.setVisibility(View.GONE);
                        mRecordList.setVisibility(View.GONE);
                    }
                }
            }
        });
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
