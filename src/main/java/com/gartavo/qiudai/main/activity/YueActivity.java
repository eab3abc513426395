/*
 * Shows the user's wallet balance and starts the withdrawal screen. init builds the loading dialog
 * and then fires two independent requests with the stored user's uid and token: getGodInfo fills
 * mUserInfoDetail, and getGoldCoin fills mWalletItem and the balance text. The withdraw button
 * needs both results, so it does nothing useful until both responses have arrived. A successful
 * withdrawal returns through onActivityResult, which refetches the balance.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.UserInfoDetail;
import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.Utils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class YueActivity extends UI {
    /**
     * Passed with startActivityForResult and checked in onActivityResult, so only a result from
     * the withdrawal screen triggers a refresh.
     */
    public static final int REQUEST_TIXIAN = 4353;
    /**
     * The three bound views are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.btn_lingqu)
    Button mLingquBtn;
    @BindView(R.id.tv_yue)
    TextView mYue;

    /**
     * Read once in init from Preferences; its uid and access token authorize both requests.
     */
    private UserBean mUserBean;
    /**
     * Null until a successful gold-coin response carries a non-null object; each refresh replaces
     * it.
     */
    private WalletItem mWalletItem;
    /**
     * Set only by a successful getGodInfo response; on error or a non-success code it keeps its
     * previous value, possibly null.
     */
    private UserInfoDetail mUserInfoDetail;
    /**
     * A single dialog is shown at the start of every getGoldCoin call and dismissed on both of its
     * callback paths.
     */
    QMUITipDialog mTipDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yue);
        QMUIStatusBarHelper.translucent(this);
        // Binding must follow setContentView so the views exist, and must precede init, which uses
        // mTopBar and mLingquBtn.
        ButterKnife.bind(this);
        init();
    }
    private void init() {//创建旋转loding
        // Built before the requests start, because getGoldCoin shows it straight away.
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();
        mUserBean = Preferences.getUser();
        initTopBarHeight();
        mTopBar.setTitle(getString(R.string.lgz));
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTopBar.addRightTextButton(getString(R.string.lingqu_record), R.id.topbar_right_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(YueActivity.this, TixianRecordActivity.class));
            }
        });
        mLingquBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order of checks matters: a missing wallet or a gold amount of 0 shows a
                // toast even when the detail has loaded, while a missing detail returns silently.
                if(mWalletItem==null||mWalletItem.getGoldAmount()==0){
                    showToast(getString(R.string.msg_code_yue_is_0));
                    return;
                }
                if(mUserInfoDetail==null) return;
                // The withdrawal screen receives the detail object and the rmb figure, not the
                // gold amount that gated the click.
                startActivityForResult(new Intent(YueActivity.this, TixianActivity.class).putExtra("UserInfoDetail", mUserInfoDetail).putExtra("rmb",mWalletItem.getRmb()), REQUEST_TIXIAN);
            }
        });

        // Neither request waits for the other, and their callbacks can arrive in either order.
        getGodInfo();
        getGoldCoin(mUserBean);
    }

    private void getGodInfo() {
        //获取大神信息
        if (mUserBean == null) {
            return;
        }
        RequestClient.getUserCategory(mUserBean.getUid(), mUserBean.getAccessToken(), true, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    mUserInfoDetail = stResponse.getObject(UserInfoDetail.class);
                }
            }
        });
    }

    private void getGoldCoin(final UserBean userBean) {
        mTipDialog.show();
        RequestClient.getAllGoldCoin(userBean.getUid(), userBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse= STResponse.init(response);
                // The dialog is dismissed before the success check, so it closes for every
                // response, successful or not.
                mTipDialog.dismiss();
                if(stResponse.isSuccess()){
                    mWalletItem = stResponse.getObject(WalletItem.class);
                    // A success response with no object leaves the balance text unchanged.
                    if(mWalletItem==null) return;
                    // The label shows the rmb value, while the button checks goldAmount.
                    mYue.setText(Utils.subZeroAndDot(mWalletItem.getRmb()+""));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled withdrawal or any other request code leaves the current balance as it is.
        if (requestCode == REQUEST_TIXIAN && resultCode == RESULT_OK) {
            getGoldCoin(mUserBean);
        }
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
