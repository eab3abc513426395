/*
 * A screen that lists the user's god categories whose status is 1 and audit status is 2 in a grid,
 * and lets the user flip each one's eightStutas flag. Tapping an item opens an OK/Cancel dialog;
 * OK calls updateLimitActivity with the flipped value, and a successful reply calls
 * getUserCategory again, which filters the server's list and replaces the adapter data. The
 * explanation button only opens a CampaignExplandDialog. All requests use the uid and access token
 * of the user read from Preferences in init.
 */
package com.gartavo.qiudai.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.adapter.GodCampaignAdapter;
import com.gartavo.qiudai.main.model.UserInfoDetail;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.dialog.CampaignExplandDialog;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialog;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.GodCategory;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class GodCampaignActivity extends UI {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.gv_games)
    GridView mGameGridView;
    @BindView(R.id.tv_explain_btn)
    TextView mBtnExpain;

    /**
     * Built in init, but no request on this screen shows it.
     */
    QMUITipDialog mTipDialog;
    /**
     * Read from Preferences in init; getUserCategory returns without a request when it is null.
     */
    private UserBean mUserBean;
    private GodCampaignAdapter mGodCampaignAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_god_campaign);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        // init must run before getUserCategory, because the request callback fills
        // mGodCampaignAdapter, which init creates.
        init();
        getUserCategory();
    }

    private void init() {
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_code_title_activity_setting);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();

        mUserBean = Preferences.getUser();

        // The grid starts with an empty list, and each successful getUserCategory call replaces
        // it.
        mGodCampaignAdapter = new GodCampaignAdapter(this, new ArrayList<>());
        mGameGridView.setAdapter(mGodCampaignAdapter);

        mGameGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The item comes from the adapter, so it is the filtered GodCategory shown at that
                // grid position.
                GodCategory item = (GodCategory) parent.getAdapter().getItem(position);
                if (item == null) return;
                updateState(item);
            }
        });

        mBtnExpain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExplainDialog();
            }
        });
    }

    private void showExplainDialog() {

        CampaignExplandDialog campaignExplandDialog = new CampaignExplandDialog(this);
        campaignExplandDialog.setCanceledOnTouchOutside(true);
        campaignExplandDialog.show();
    }

    /**
     * Picks the confirm text from the current flag: one message when getEightStutas() is 1 and the
     * other for any other value.
     */
    public void updateState(GodCategory gameCategory) {

        String mesStr;
        if (gameCategory.getEightStutas() == 1) {
            mesStr = getString(R.string.msg_code_cofirm_xiajia);
        } else {
            mesStr = getString(R.string.msg_code_confirm_shangjia);
        }

        EasyAlertDialog easyAlertDialog = EasyAlertDialogHelper.createOkCancelDiolag(this, null, mesStr, getString(R.string.confirm), getString(R.string.cancel), true, new EasyAlertDialogHelper.OnDialogActionListener() {
            @Override
            public void doCancelAction() {

            }

            @Override
            public void doOkAction() {
                // Only OK sends the update; cancel does nothing and leaves the grid unchanged.
                updateCampaign(gameCategory);
            }
        });

        easyAlertDialog.show();
    }

    private void updateCampaign(GodCategory gameCategory) {

        // The new flag is the inverse of the current one: 1 becomes 0 and any other value becomes
        // 1, so both 0 and 2 become 1.
        RequestClient.updateLimitActivity(mUserBean.getUid(),
                mUserBean.getAccessToken(),
                gameCategory.getCategoryId(),
                gameCategory.getEightStutas() == 1 ? 0 : 1,
                "1",
                new StringCallback() {
                    // A network error is ignored, so the grid keeps showing the old state.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse init = STResponse.init(response);
                        if (init.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                            // Reloads from the server instead of changing the item in place, so
                            // the grid shows the server's stored state.
                            getUserCategory();
                        } else {
                            showToast(init.getMessage());
                        }
                    }
                });
    }

    public void getUserCategory() {
        if (mUserBean == null) return;
        RequestClient.getUserCategory(mUserBean.getUid(),
                mUserBean.getAccessToken(),
                true,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse init = STResponse.init(response);
                        if (init.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {

                            UserInfoDetail userInfoDetail = init.getObject(UserInfoDetail.class);
                            // If the server returns no list or an empty one, this returns before
                            // setData, so the grid keeps its previous items.
                            if (userInfoDetail == null || userInfoDetail.getGodCategoryVoList() == null || userInfoDetail.getGodCategoryVoList().size() == 0)
                                return;

                            List<GodCategory> godCategoryVoList = userInfoDetail.getGodCategoryVoList();

                            List<GodCategory> types = new ArrayList<>();

                            if (godCategoryVoList != null && godCategoryVoList.size() > 0) {
                                for (GodCategory item : godCategoryVoList) {

                                    // Only items with status 1 and audit status 2 are kept, so the
                                    // grid can be empty even when the server sent categories.
                                    if (item.getStatus() == 1 && item.getAuditStatus()== 2) {

                                        types.add(item);
                                    }
                                }
                            }
                            // Replaces the adapter's whole list with the filtered items.
                            mGodCampaignAdapter.setData(types);
                        } else {
                            showToast(init.getMessage());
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
