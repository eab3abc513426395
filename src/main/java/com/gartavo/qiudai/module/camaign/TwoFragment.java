/*
 * Lists the signed-in user's categories that pass a status check, and lets the user switch each
 * one in or out of the campaign. initView builds the list and wires its click listener, and
 * lazyLoad fetches the categories through getUserCategory. A confirmed tap sends the new state
 * with updateCampaign, whose success reloads the whole list from the server. After each
 * getUserCategory answer reaches a live fragment, exactly one of the list and the empty view is
 * visible.
 */
package com.gartavo.qiudai.module.camaign;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.UserInfoDetail;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.camaign.holder.CampaignItemViewHolder;
import com.netease.nim.uikit.common.ui.dialog.CampaignExplandDialog;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.GodCategory;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.view.EmptyView;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The "buy two, get one free" campaign page beside EightFragment: the user's approved categories,
 * each switched in or out of the campaign (its fullGiveStutas).
 */
public class TwoFragment extends BaseFragment {

    public static TwoFragment newInstance() {
        TwoFragment fragment = new TwoFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    private RecyclerView rvActs;
    private EmptyView emptyView;
    private MoreAdapter mAdapter;
    private UserBean mUserBean;

    @Override
    public void initView() {
        // Read once; a null user makes getUserCategory return at once, so the screen gets no data.
        mUserBean = Preferences.getUser();
        rvActs = getView().findViewById(R.id.rvActs);
        emptyView = getView().findViewById(R.id.emptyView);
        getView().findViewById(R.id.tv_explain_btn).setOnClickListener(v -> {
            CampaignExplandDialog dialog = new CampaignExplandDialog(getActivity());
            dialog.setStatus(2);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        });
        rvActs.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MoreAdapter();
        // itemClick is a field initialised when the fragment is constructed, so it is already set
        // here even though it is declared further down.
        mAdapter.register(CampaignItemViewHolder.class, itemClick, null);
        mAdapter.attachTo(rvActs);
    }

    @Override
    public void lazyLoad() {
        getUserCategory();
    }

    public void getUserCategory() {
        if (mUserBean == null) {
            return;
        }
        RequestClient.getUserCategory(mUserBean.getUid(), mUserBean.getAccessToken(), true, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The answer may arrive after the fragment is gone; in that case its views are not
                // touched.
                if (isDestroyed()) {
                    return;
                }
                showEmpty();
            }

            @Override
            public void onResponse(String response, int id) {
                if (isDestroyed()) {
                    return;
                }
                STResponse data = STResponse.init(response);
                if (data.getCode() != STResponse.RESPONSE_CODE_SUCCESS) {
                    // A failed answer shows the server's message as well as the empty view.
                    showToast(data.getMessage());
                    showEmpty();
                    return;
                }
                UserInfoDetail detail = data.getObject(UserInfoDetail.class);
                List<GodCategory> categories = new ArrayList<>();
                if (detail != null && detail.getGodCategoryVoList() != null) {
                    for (GodCategory category : detail.getGodCategoryVoList()) {
                        // Only categories with status 1 and auditStatus 2 are listed, each marked
                        // with setFullGive(true). Example: of three categories where one has
                        // auditStatus 1, two rows show.
                        if (category.getStatus() == 1 && category.getAuditStatus() == 2) {
                            category.setFullGive(true);
                            categories.add(category);
                        }
                    }
                }
                // No matching category, or no detail at all, gives the empty view instead of an
                // empty list.
                if (categories.size() == 0) {
                    showEmpty();
                    return;
                }
                rvActs.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                // Cleared first, so a reload after a switch replaces the rows instead of adding to
                // them.
                mAdapter.removeAllData();
                mAdapter.loadData(categories);
            }
        });
    }

    private void showEmpty() {
        rvActs.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setTitleText(getString(R.string.msg_code_empty_data));
    }

    private MoreClickListener itemClick = new MoreClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            // A position without a row returns quietly.
            GodCategory category = (GodCategory) mAdapter.getData(position);
            if (category == null) {
                return;
            }
            // A category whose fullGiveStutas is 1 counts as in the campaign: the dialog asks to
            // take it out, and OK sends 0. Any other value asks to put it in, and OK sends 1.
            boolean on = category.getFullGiveStutas() == 1;
            EasyAlertDialogHelper.createOkCancelDiolag(getContext(), null,
                    getString(on ? R.string.msg_code_cofirm_xiajia : R.string.msg_code_confirm_shangjia),
                    getString(R.string.confirm), getString(R.string.cancel), true,
                    new EasyAlertDialogHelper.OnDialogActionListener() {
                        @Override
                        public void doCancelAction() {
                        }

                        @Override
                        public void doOkAction() {
                            updateCampaign(category, on ? 0 : 1);
                        }
                    }).show();
        }
    };

    /**
     * Sends the category's new state along with the fixed "2" argument. On success the list is
     * fetched again so every row shows the server's state. On failure the server's message is
     * toasted, and a network error changes nothing.
     */
    private void updateCampaign(GodCategory category, int status) {
        RequestClient.updateLimitActivity(mUserBean.getUid(), mUserBean.getAccessToken(), category.getCategoryId(),
                status, "2", new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        STResponse data = STResponse.init(response);
                        if (data.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                            getUserCategory();
                        } else {
                            showToast(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    @Override
    public int layoutId() {
        // This layout holds rvActs, emptyView and tv_explain_btn, which initView looks up.
        return R.layout.fragment_campaign_eight;
    }
}
