/*
 * Loads one order by its OrderId extra and fills in its summary, then lets the user rate it with
 * stars and a written comment and submit both. getOrderDetail runs at the end of init. comment()
 * submits nothing until that request has filled mOrderDetailBean and a user is stored. A
 * successful submit sends an action_order_refresh broadcast and closes the screen; failures show a
 * toast and keep the screen open.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.widget.RatingBarView;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.OrderDetailBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class CommentActivity extends UI {


    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.iv_user_icon)
    RoundedImageView mUserIcon;
    @BindView(R.id.tv_time)
    TextView mTime;
    /**
     * The nickname, total price and submit button ids come from the com.solbevex.nuanting R class,
     * not the package's own R.
     */
    @BindView(com.solbevex.nuanting.R.id.tv_nickname)
    TextView mNickName;
    @BindView(R.id.tv_game_name)
    TextView mGameName;
    @BindView(R.id.tv_price)
    TextView mPrice;
    @BindView(R.id.tv_count)
    TextView mOrderCount;
    @BindView(com.solbevex.nuanting.R.id.tv_total_price)
    TextView mTotalPrice;
    @BindView(R.id.et_comment)
    EditText mCommentEt;
    @BindView(R.id.tv_text_count)
    TextView mTextCount;
    @BindView(R.id.ratingBar)
    RatingBarView mRatingBarView;
    @BindView(com.solbevex.nuanting.R.id.btn_submit)
    Button mSubmitBtn;

    /**
     * Null until the detail request succeeds; both setData and comment() return early while it is
     * null.
     */
    private OrderDetailBean mOrderDetailBean;
    private UserBean mUserBean;

    private QMUITipDialog mTipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        QMUIStatusBarHelper.translucent(this); // 沉浸式状态栏
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        initTopBarHeight();
        mTopBar.setTitle(getString(R.string.msg_res_order_evaluate));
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

        // Read once here; both requests reuse this uid and access token.
        mUserBean = Preferences.getUser();
        String orderId = getIntent().getStringExtra("OrderId");

        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comment();
            }
        });

        mCommentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counts the whole field, not just the changed range. Above 50 characters the
                // counter turns red: 51 shows "51/50" in red. The input is not cut, and comment()
                // does not check the length.
                int text_count = mCommentEt.getText().toString().length();
                if (text_count > 50){
                    mTextCount.setTextColor(Color.RED);
                }else {
                    mTextCount.setTextColor(getResources().getColor(R.color.color_999999));
                }
                mTextCount.setText(String.valueOf(text_count) + "/50");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The callback does nothing; comment() reads the score from getStarCount when submitting.
        mRatingBarView.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object tag, int rating) {
            }
        });

        getOrderDetail(orderId);
    }

    private void setData(){
        if (mOrderDetailBean == null){
            return;
        }
        // The total is price times num, so a price of 10 and 3 units gives 30 after the ¥ sign.
        mTime.setText(getString(R.string.msg_code_order_take_time_text) + Tools.fomatDate(mOrderDetailBean.getOrderBeginTime(), "MM-dd HH:mm"));
        mUserIcon.setImageUrl(mOrderDetailBean.getGodInfo().getAvatar());
        mNickName.setText(mOrderDetailBean.getGodInfo().getNickname());
        mGameName.setText(mOrderDetailBean.getCategoryName());
        mPrice.setText("¥" + mOrderDetailBean.getPrice() + "/" + mOrderDetailBean.getUnit());
        mOrderCount.setText("X" + mOrderDetailBean.getNum() + getString(R.string.msg_code_order_unit_dan));
        mTotalPrice.setText("¥" + (mOrderDetailBean.getPrice() * mOrderDetailBean.getNum()));
    }

    private void getOrderDetail(String orderId){
        MLog.e("获取订单详情");
        // The log line runs even when the guard returns. Without a user or an order id, the views
        // stay empty and comment() stays blocked.
        if (mUserBean == null || TextUtils.isEmpty(orderId)){
            return;
        }
        mTipDialog.show();
        RequestClient.getOrderDetail(mUserBean.getUid(), mUserBean.getAccessToken(), orderId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                // The dialog is dismissed before parsing. A non-success code leaves the summary
                // empty and shows no message.
                mTipDialog.dismiss();
                STResponse initBean = STResponse.init(response);
                if (initBean.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    mOrderDetailBean = initBean.getObject(OrderDetailBean.class);
                    setData();
                }
            }
        });
    }

    private void comment(){
        if (mUserBean == null || mOrderDetailBean == null) return;
        int score = mRatingBarView.getStarCount();
        // A score of 0 means no star was chosen and is rejected before the text is checked.
        if (score == 0){
            showToast(getString(R.string.msg_code_choose_comment_start));
            return;
        }
        String comment = mCommentEt.getText().toString();
        // Only fully empty text is rejected here; text made of spaces alone still gets through.
        if (TextUtils.isEmpty(comment)){
            showToast(getString(R.string.msg_code_please_enter_comment));
            return;
        }
        mTipDialog.show();
        RequestClient.comment(false, mUserBean.getUid(), mUserBean.getAccessToken(), comment, mOrderDetailBean.getOrderId(), score, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                STResponse initBean = STResponse.init(response);
                if (initBean.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    showToast(getString(R.string.msg_code_commit_ok));
                    // Broadcast before finishing, so other screens registered for this action can
                    // reload their orders.
                    sendBroadcast(new Intent("action_order_refresh"));
                    finish();
                }else {
                    showToast(initBean.getMessage());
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
