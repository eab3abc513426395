/*
 * Screen for turning the user's recommendation setting on or off. initView sets up the top bar,
 * fills an HTML explanation text and wires the switch. initData then fetches the user-center info,
 * whose ifRecommend value picks the switch icon. A tap asks for confirmation and sends the
 * opposite value, and after a successful update the info is fetched again so the icon and cached
 * state follow the server.
 */
package com.gartavo.qiudai.module.camaign;

import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gartavo.qiudai.main.model.UserCenterInfo;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.solbevex.nuanting.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class RecommendSetActivity extends BaseActivity {

    @BindView(com.gartavo.qiudai.R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.ivSwitch)
    ImageView ivSwitch;

    /**
     * Stored user; both requests are skipped while it is null.
     */
    private UserBean mUserBean;
    /**
     * Cached server state; null until getGodInfo succeeds, and replaced on every later successful
     * fetch.
     */
    private UserCenterInfo mUserInfoDetail;

    @Override
    public int layoutId() {
        return com.gartavo.qiudai.R.layout.activity_recommend_set;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        initTopBarHeight();
        mTopBar.setTitle(com.gartavo.qiudai.R.string.msg_code_title_recommend_set);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        mUserBean = Preferences.getUser();

        String contentStr = getString(com.gartavo.qiudai.R.string.msg_code_recommendset_role_a1) +
                getString(com.gartavo.qiudai.R.string.msg_code_recommendset_role_a2);
        // Parsed as HTML, so tags inside the string resources render as formatting rather than as
        // text.
        tvContent.setText(Html.fromHtml(contentStr));

        ivSwitch.setOnClickListener(v -> {
            // Taps do nothing until the first successful fetch has filled mUserInfoDetail.
            if (mUserInfoDetail == null) {
                return;
            }
            // 0关闭，1开启
            int ifRecommend = mUserInfoDetail.getIfRecommend();

            // Flips the stored value: 0 yields 1 and anything else yields 0; for example
            // ifRecommend 1 gives status 0 and the msg_code_recommend_set_text_b message.
            int status = (ifRecommend == 0) ? 1 : 0;
            String message = getString((status == 0) ?
                    com.gartavo.qiudai.R.string.msg_code_recommend_set_text_b :
                    com.gartavo.qiudai.R.string.msg_code_recommend_set_text_c);

            String aText = getString(com.gartavo.qiudai.R.string.msg_code_recommend_set_text_a);
            SpannableString spForthText = new SpannableString(aText);
            ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#6b60d9"));
            // The colour span covers the whole string from 0 to its length; with
            // SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start would take the colour and text
            // added at the end would not.
            spForthText.setSpan(fcs, 0, aText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            EasyAlertDialogHelper.createOkCancelDiolag2(this, null,
                    message,
                    spForthText,
                    getString(com.gartavo.qiudai.R.string.confirm),
                    getString(com.gartavo.qiudai.R.string.cancel),
                    true,
                    new EasyAlertDialogHelper.OnDialogActionListener() {
                        @Override
                        public void doCancelAction() {
                        }

                        @Override
                        public void doOkAction() {
                            // status is captured when the dialog is built, so a reload that
                            // finishes while the dialog is open does not change what is sent.
                            setRecommend(status);
                        }
                    }).show();
        });

    }

    @Override
    public void initData() {
        getGodInfo();
    }

    /**
     * 获取大神信息
     */
    private void getGodInfo() {
        // Returns early without a stored user, even though the request itself takes no uid or
        // token.
        if (mUserBean == null) {
            return;
        }
        RequestClient.getUserCenterInfoV4(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {

                STResponse data = STResponse.init(response);
                if (data.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    mUserInfoDetail = data.getObject(UserCenterInfo.class);
                    // ifRecommend 0 shows the closed icon and any other value shows the open icon.
                    ivSwitch.setImageResource(mUserInfoDetail.getIfRecommend() == 0 ?
                            com.gartavo.qiudai.R.mipmap.icon_switch_close_msg :
                            com.gartavo.qiudai.R.mipmap.icon_switch_open_msg);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }


    /**
     * 设置推荐状态
     * status ：  0 关闭 1 开启
     */
    final void setRecommend(int status) {
        if (mUserBean == null) {
            return;
        }

        // mUserInfoDetail is not changed locally; its new value only arrives through getGodInfo
        // after success, so a tap before that reload still sees the old value.
        RequestClient.updateRecommendState(mUserBean.getUid(),
                mUserBean.getAccessToken(),
                status,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse data = STResponse.init(response);
                        if (data.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                            // Status 0 is confirmed with the closed toast and status 1 with the
                            // opened toast.
                            showToast(getString(status == 0 ?
                                    com.gartavo.qiudai.R.string.msg_code_recommend_closed :
                                    com.gartavo.qiudai.R.string.msg_code_recommend_opened));
                            getGodInfo();
                        } else {
                            showToast(data.getMessage());
                        }
                    }
                });
    }
}
