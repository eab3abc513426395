/*
 * Lists the user's withdrawal accounts and lets them add one, unbind one or set one as default;
 * when opened for a withdrawal, it lets them pick one and return it to the caller. onCreate reads
 * the launch extras before building the views, because initView uses supportWay to show the add
 * rows and fromWithdraw to set up the adapter and the tap behaviour. Setting a default, unbinding,
 * and the add dialog reporting back through success() all end in getData. getData reloads the
 * whole list from the server and replaces the adapter's data. The loading dialog is shown in
 * getData and hidden in its onAfter callback.
 */
package com.gartavo.qiudai.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.event.WithdrawRefreshEvent;
import com.gartavo.qiudai.main.adapter.CashAccountManagerAdapter;
import com.gartavo.qiudai.main.dialog.AddTiXianTypeDialog;
import com.gartavo.qiudai.main.helper.AddDataSuccessInterface;
import com.gartavo.qiudai.main.model.TixianSettingBean;
import com.gartavo.qiudai.widget.dialog.QMUIBottomSheet;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.LinearLayoutManager;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class CashAccountManagerActivity extends UI implements View.OnClickListener, AddDataSuccessInterface {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.cashList)
    RecyclerView mCashList;
    @BindView(R.id.addCash)
    LinearLayout addCash;
    @BindView(R.id.addAli)
    LinearLayout addAli;
    /**
     * Built in initView before the first getData call, since getData shows it and onAfter
     * dismisses it.
     */
    private QMUITipDialog mTipDialog;
    CashAccountManagerAdapter mAdapter;
    /**
     * Set from the fromWithdraw extra. When true, a card tap returns the account to the caller
     * instead of opening the unbind sheet, and getData sends 1 instead of 0 to the server.
     */
    private boolean fromWithdraw = false;
    /**
     * Withdraw id from the selectId extra; each freshly loaded item with this id is flagged as
     * selected. Null or empty leaves every item unflagged.
     */
    private String mSelectId = null;
    /**
     * Comma-separated codes from the supportWay extra; initView acts only on "1" and "3".
     */
    private String supportWay = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activit_cash_account_manager);
        QMUIStatusBarHelper.translucent(this); // 沉浸式状态栏
        // Binding must come before initView, which uses every bound view.
        ButterKnife.bind(this);
        // Runs before initView because initView reads fromWithdraw and supportWay.
        initIntent();
        initView();
    }

    private void initIntent(){
        Intent intent = getIntent();
        // With no intent, the defaults stay: false, null and null.
        if (intent != null){
            fromWithdraw = intent.getBooleanExtra("fromWithdraw", false);
            mSelectId = intent.getStringExtra("selectId");
            supportWay = intent.getStringExtra("supportWay");
        }
    }

    private void initView(){
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Rows are only ever made visible here, never hidden. For example, "1,3" shows both add
        // rows and "2" shows neither. A null or empty value skips the loop and leaves both rows as
        // the layout declares them.
        if (!TextUtils.isEmpty(supportWay)){
            String[] supportWays = supportWay.split(",");
            if (supportWays != null && supportWays.length != 0){
                for (int i = 0; i < supportWays.length; i++) {
                    if ("1".equals(supportWays[i])){
                        addAli.setVisibility(View.VISIBLE);
                    }
                    if ("3".equals(supportWays[i])){
                        addCash.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        mTopBar.setTitle(getString(R.string.msg_code_cash_account_manager));
        initTopBarHeight();
        addCash.setOnClickListener(this);
        addAli.setOnClickListener(this);

        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();

        mAdapter = new CashAccountManagerAdapter(this, new ArrayList<>());
        mAdapter.setFromWithDraw(fromWithdraw);
        // In withdraw mode, a tap returns the account as the accountData extra with RESULT_OK and
        // closes the screen, and a long press offers unbinding. Otherwise a tap opens the unbind
        // sheet and a long press does nothing.
        mAdapter.setOnCashCardClickListener(new CashAccountManagerAdapter.OnCashCardClickListener() {
            @Override
            public void cardClick(TixianSettingBean data) {
                if (fromWithdraw) {
                    Intent intent = new Intent();
                    intent.putExtra("accountData", data);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    showUnbindDialog(data);
                }
            }

            @Override
            public void cardLongClick(TixianSettingBean data) {
                if (fromWithdraw) {
                    showUnbindDialog(data);
                }
            }

            @Override
            public void setDefaultWithdraw(TixianSettingBean data) {
                setDefaultWithdrawNet(data);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mCashList.setLayoutManager(manager);
        mCashList.setAdapter(mAdapter);
        getData();
    }

    private void setDefaultWithdrawNet(TixianSettingBean data){
        // Sends only the account's withdraw id, without the loading dialog. On success it reloads
        // the list so the new default shows; otherwise it shows the server's message.
        RequestClient.setDefaultWithdraw(data.getWithdrawSetVo().getWithdrawId(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                showToast(getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse initBean = STResponse.init(response);
                if (initBean.isSuccess()) {
                    showToast(getString(R.string.set_success));
                    getData();
                }else {
                    showToast(initBean.getMessage());
                }
            }
        });

    }

    /**
     * Offers two items, unbind and cancel, with the same colour and size. Only the unbind item
     * leads to a request.
     */
    private void showUnbindDialog(TixianSettingBean data) {
        List<QMUIBottomSheet.BottomListSheetBuilder.BottomSheetListItemData> list = new ArrayList<>();
        list.add(new QMUIBottomSheet.BottomListSheetBuilder.BottomSheetListItemData(
                getString(R.string.msg_code_cash_unbind_titile),
                Color.parseColor("#0c0c0c"), 14, null));
        list.add(new QMUIBottomSheet.BottomListSheetBuilder.BottomSheetListItemData(
                getString(R.string.msg_code_chat_cancel),
                Color.parseColor("#0c0c0c"), 14, null));
        showBottomSheet(list, data);
    }

    private void showBottomSheet(List<QMUIBottomSheet.BottomListSheetBuilder.BottomSheetListItemData> data_list, TixianSettingBean data) {
        // An empty or null item list shows no sheet at all.
        if (data_list == null || data_list.size() == 0) {
            return;
        }
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        for (int i = 0; i < data_list.size(); i++) {
            builder.addItem(data_list.get(i));
        }
        QMUIBottomSheet mBottomSheet = builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                // The sheet closes on any item. Unbinding runs only when the tag equals the unbind
                // title string that was used to build the first item.
                dialog.dismiss();
                if (tag.equals(getString(R.string.msg_code_cash_unbind_titile))) {
                    unbind(data);
                }
            }
        }).build();
        mBottomSheet.show();
    }

    /**
     * Returns silently when no user is stored. On success it reloads the list and posts a
     * WithdrawRefreshEvent on the default EventBus so subscribers elsewhere can refresh. A failure
     * shows the server's message and leaves the list as it was.
     */
    private void unbind(TixianSettingBean data){
        UserBean userBean = Preferences.getUser();
        if (userBean == null){
            return;
        }
        RequestClient.unSetWithdrawCash(userBean.getUid(), data.getWithdrawSetVo().getWithdrawId(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse initBean = STResponse.init(response);
                if (initBean.isSuccess()) {
                    getData();
                    showToast(DemoCache.getContext().getString(R.string.msg_code_unbind_success));
                    EventBus.getDefault().post(new WithdrawRefreshEvent());
                }else {
                    showToast(initBean.getMessage());
                }
            }
        });
    }

    /**
     * Returns before showing the dialog when there is no stored user or the uid is empty, so the
     * list keeps its current contents.
     */
    private void getData() {
        UserBean userBean = Preferences.getUser();
        if (userBean == null || TextUtils.isEmpty(userBean.getUid())){
            return;
        }
        mTipDialog.show();
        RequestClient.getWithdrawExtract(userBean.getUid(), fromWithdraw? 1 : 0, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse initBean = STResponse.init(response);
                // Items are flagged before the list reaches the adapter. For example, a selectId
                // of "12" marks the item whose withdraw id is "12". Any non-success code keeps the
                // adapter's previous data and shows the message.
                if (initBean.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    List<TixianSettingBean> list = initBean.getList(TixianSettingBean.class);
                    if (!TextUtils.isEmpty(mSelectId)){
                        for (int i = 0; i < list.size(); i++) {
                            TixianSettingBean bean = list.get(i);
                            if (mSelectId.equals(bean.getWithdrawSetVo().getWithdrawId())) {
                                bean.getWithdrawSetVo().setSelect(true);
                            }
                        }
                    }
                    // Replaces the adapter's data rather than appending to it, so each reload
                    // shows the server's full current list.
                    mAdapter.setData(list);
                } else {
                    showToast(initBean.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mTipDialog.dismiss();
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

    @Override
    public void onClick(View v) {
        // addAli opens the add dialog with type 0 and addCash with type 1.
        switch (v.getId()) {
            case R.id.addAli:
                showWithDrawTypeDialog(0);
                break;
            case R.id.addCash:
                showWithDrawTypeDialog(1);
                break;
        }
    }

    private void showWithDrawTypeDialog(int type) {
        AddTiXianTypeDialog addTiXianTypeDialog = new AddTiXianTypeDialog();
        // Registering this activity as the listener makes a completed add call success(), which
        // reloads the list.
        addTiXianTypeDialog.setAddDataSuccessListener(this);
        addTiXianTypeDialog.setWithDrawType(type);
        addTiXianTypeDialog.show(getSupportFragmentManager());
    }

    @Override
    public void success() {
        getData();
    }
}
