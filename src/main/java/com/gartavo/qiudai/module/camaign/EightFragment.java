/*
 * Lists the signed-in user's categories that pass a status filter and lets the user flip each
 * one's eight status. lazyLoad fetches the categories, and the response is either filtered and
 * loaded into a MoreAdapter or replaced by the empty view. Tapping a row opens a confirm dialog;
 * confirming posts the flipped status and, on success, fetches the list again so the rows match
 * the server. mUserBean, read once in initView, supplies uid and token to both requests.
 */
package com.gartavo.qiudai.module.camaign;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.main.model.UserInfoDetail;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.camaign.holder.CampaignItemViewHolder;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.dialog.CampaignExplandDialog;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.GodCategory;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.view.EmptyView;
import com.solbevex.nuanting.R;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class EightFragment extends BaseFragment {

    public static EightFragment newInstance() {
        Bundle args = new Bundle();
        EightFragment fragment = new EightFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(com.gartavo.qiudai.R.id.tv_explain_btn)
    TextView mBtnExplain;
    @BindView(com.gartavo.qiudai.R.id.rvActs)
    RecyclerView rvActs;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    private MoreAdapter mAdapter;

    private UserBean mUserBean;

    @Override
    public void initView() {
        // Read once here; if no user is stored, getUserCategory makes no request.
        mUserBean = Preferences.getUser();

        mBtnExplain.setOnClickListener(v -> showExplainDialog());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvActs.setLayoutManager(manager);

        mAdapter = new MoreAdapter();
        // Rows are rendered by CampaignItemViewHolder and taps are routed to itemClick.
        mAdapter.register(CampaignItemViewHolder.class, itemClick, null);
        mAdapter.attachTo(rvActs);

    }

    @Override
    public void lazyLoad() {
        getUserCategory();
    }

    /**
     * Also reused as the refresh step after a successful update.
     */
    public void getUserCategory() {
        if (mUserBean == null) {
            return;
        }
        RequestClient.getUserCategory(mUserBean.getUid(), mUserBean.getAccessToken(),  true, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                rvActs.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setTitleText(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_empty_data));
            }

            @Override
            public void onResponse(String response, int id) {
                // Drops the response once the fragment is destroyed, so no views are touched
                // afterwards.
                if (isDestroyed()) {
                    return;
                }
                STResponse data = STResponse.init(response);

                if (data.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    UserInfoDetail userInfoDetail = data.getObject(UserInfoDetail.class);
                    // A success body with no object or no categories returns early, leaving
                    // whatever list or empty view was already on screen unchanged.
                    if (userInfoDetail == null
                            || userInfoDetail.getGodCategoryVoList() == null
                            || userInfoDetail.getGodCategoryVoList().size() == 0) {
                        return;
                    }
                    List<GodCategory> categories = userInfoDetail.getGodCategoryVoList();
                    List<GodCategory> newCategories = new ArrayList<>();

                    if (categories != null && categories.size() > 0) {
                        for (GodCategory categorie : categories) {
                            // Only categories with status 1 and audit status 2 are kept; one with
                            // status 1 and audit status 1, for example, is dropped, and if every
                            // category is dropped the empty view is shown.
                            if (categorie.getStatus() == 1 && categorie.getAuditStatus() == 2) {
                                newCategories.add(categorie);
                            }
                        }
                    }
                    if (newCategories.size() == 0) {
                        rvActs.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.setTitleText(getString(com.gartavo.qiudai.R.string.msg_code_empty_data));
                    } else {
                        rvActs.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        // Clearing first makes a reload replace the rows instead of appending
                        // duplicates.
                        mAdapter.removeAllData();
                        mAdapter.loadData(newCategories);
                    }

                } else {
                    showToast(data.getMessage());

                    rvActs.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setTitleText(getString(com.gartavo.qiudai.R.string.msg_code_empty_data));
                }
            }
        });
    }

    private MoreClickListener itemClick = new MoreClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {

            GodCategory categoriesBean = (GodCategory) mAdapter.getData(position);
            if (categoriesBean == null) {
                return;
            }
            updateState(categoriesBean);
        }
    };

    /**
     * Sends the flipped value: eight status 1 becomes 0, and any other value, such as 0, becomes
     * 1. mUserBean is non-null here because rows are only loaded after getUserCategory has passed
     * its null check.
     */
    private void updateCampaign(GodCategory godCategory) {
        RequestClient.updateLimitActivity(mUserBean.getUid(),
                mUserBean.getAccessToken(),
                godCategory.getCategoryId(),
                (godCategory.getEightStutas() == 1) ? 0 : 1,
                "1",
                new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        STResponse data = STResponse.init(response);
                        if (data.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                            // Reloads the list so the row shows the new status from the server.
                            getUserCategory();
                        } else {
                            showToast(data.getMessage());
                        }
                    }

                    // Network failures are ignored here, with no toast and no reload.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    private void showExplainDialog() {
        CampaignExplandDialog dialog = new CampaignExplandDialog(getActivity());
        dialog.setStatus(1);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    public void updateState(GodCategory godCategory) {

        // Status 1 picks the msg_code_cofirm_xiajia prompt and any other value the
        // msg_code_confirm_shangjia prompt, matching the direction updateCampaign will flip.
        int status = godCategory.getEightStutas();
        String content = (status == 1) ?
                getString(com.gartavo.qiudai.R.string.msg_code_cofirm_xiajia) :
                getString(com.gartavo.qiudai.R.string.msg_code_confirm_shangjia);

        EasyAlertDialogHelper.createOkCancelDiolag(getContext(),
                null,
                content,
                getString(com.gartavo.qiudai.R.string.confirm),
                getString(com.gartavo.qiudai.R.string.cancel),
                true,
                new EasyAlertDialogHelper.OnDialogActionListener() {
                    @Override
                    public void doCancelAction() {
                    }

                    @Override
                    public void doOkAction() {
                        // The request only starts on confirm; cancelling leaves the category
                        // untouched.
                        updateCampaign(godCategory);
                    }
                }).show();
    }

    @Override
    public int layoutId() {
        return com.gartavo.qiudai.R.layout.fragment_campaign_eight;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }
}
