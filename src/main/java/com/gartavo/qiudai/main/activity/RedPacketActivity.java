/*
 * Shows a coupon delivered as a red packet and lets the signed-in user claim it. initView reads
 * the Coupon from the launching intent, shows its amount, wires a tap on the packet image that
 * swaps in the opened artwork, and builds the loading dialog that receiveCoupon later shows.
 * Claiming sends the user id, access token and coupon id to the server, reports the result in a
 * toast and then closes the screen.
 */
package com.gartavo.qiudai.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.Coupon;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class RedPacketActivity extends UI {

    @BindView(R.id.iv_packate)
    ImageView mPackateBg;
    @BindView(R.id.layout_packet_close)
    RelativeLayout mCloseLayout;
    @BindView(R.id.layout_packet_open)
    RelativeLayout mOpenLayout;
    @BindView(R.id.btn_ok)
    Button mOkBtn;
    @BindView(R.id.tv_money)
    TextView mMoney;

    private boolean isOpen;
    private UserBean mUserBean;
    private Coupon mCoupon;
    private QMUITipDialog mTipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packet);

        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The launching intent must carry a Coupon under the key "Coupon"; without it mCoupon is
        // null and the next line throws a NullPointerException.
        mCoupon = (Coupon) getIntent().getSerializableExtra("Coupon");
        // Appending "" hands setText a CharSequence, so a numeric amount is shown as its digits
        // rather than being taken as a string resource id.
        mMoney.setText(mCoupon.getAmount()+"");
        mUserBean = Preferences.getUser();
        mPackateBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The swap runs only while isOpen is false; it changes the image to the opened
                // packet, hides the closed layout and shows the open one.
                if(!isOpen){
                    mPackateBg.setImageResource(R.mipmap.bg_red_packet_open);
                    mCloseLayout.setVisibility(View.GONE);
                    mOpenLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        mOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                receiveCoupon();
            }
        });
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }
    private void receiveCoupon() {
        // Without a stored user there is no uid or token to send, so the tap does nothing: no
        // dialog, no request, and the screen stays open.
        if (mUserBean == null){
            return;
        }
        mTipDialog.show();
        RequestClient.receiveCoupon(mUserBean.getUid(), mUserBean.getAccessToken(), mCoupon.getId(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                // The dialog is dismissed here only while the activity is still running and the
                // dialog is up, so a response that arrives after the screen has started finishing
                // leaves its window alone.
                if(!isFinishing() && mTipDialog != null && mTipDialog.isShowing()){
                    mTipDialog.dismiss();
                }
                STResponse stResponse = STResponse.init(response);
                if(stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS){
                    showToast(getString(R.string.msg_code_toast_get_ok));
                } else {
                    showToast(stResponse.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // onAfter runs once the request is over, after onError or onResponse, so the
                // screen closes whatever the outcome and this is the only place the dialog goes
                // away after a network error; finish() does not destroy the activity at once, so
                // isDestroyed is still false here and the dismiss runs.
                finish();
                if(!isDestroyed() && mTipDialog != null){
                    mTipDialog.dismiss();
                }
            }
        });
    }
}
