/*
 * Screen for submitting a star rating and text comment on an order, or for editing one that
 * already exists. initView reads the optional title and orderId extras, builds the loading dialog,
 * loads the stored user and wires the submit button to comment. initData switches to edit mode
 * only when both the star and content extras are present, prefilling the stars and text and hiding
 * the tip. comment checks the user, the star count and the text, then calls RequestClient.comment
 * with the isChange flag. On a success code it toasts, broadcasts action_order_refresh and closes;
 * otherwise it shows the server message.
 */
package com.gartavo.qiudai.module.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.widget.RatingBarView;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class EvaluateActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.et_comment)
    EditText mCommentEt;
    @BindView(R.id.ratingBar)
    RatingBarView mRatingBar;
    @BindView(com.solbevex.nuanting.R.id.btn_submit)
    Button mOKBtn;
    @BindView(R.id.tvTip)
    TextView tvTip;
    /**
     * Read from Preferences in initView; while it is null, comment returns without any message.
     */
    private UserBean mUserBean;
    /**
     * Loading dialog shown just before the request and dismissed in onAfter.
     */
    private QMUITipDialog mTipDialog;

    /**
     * Stays null when the orderId extra is absent and is passed to the request unchanged.
     */
    private String mOrderId;
    /**
     * Set true only by initData when both star and content extras exist; it is passed as the first
     * argument of RequestClient.comment.
     */
    private boolean isChange = false;

    @Override
    public int layoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        setShowFloatWindow(true);
        initTopBarHeight();
        // Without a title extra the top bar keeps whatever title the layout gives it.
        if (getIntent().hasExtra("title")) {
            String title = getIntent().getStringExtra("title");
            mTopBar.setTitle(title);
        }
        if (getIntent().hasExtra("orderId")) {
            mOrderId = getIntent().getStringExtra("orderId");
        }
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> {
            finish();
        });
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.msg_code_commiting))
                .create();
        mUserBean = Preferences.getUser();

        mOKBtn.setOnClickListener(view -> {
            comment();
        });
    }

    @Override
    public void initData() {
        if (getIntent().hasExtra("star") && getIntent().hasExtra("content")) {
            isChange = true;
            // In edit mode the tip is hidden; a new comment shows it.
            tvTip.setVisibility(View.GONE);

            // Both extras were checked above, so the default of 0 applies only if star was stored
            // as a non-int.
            int star = getIntent().getIntExtra("star", 0);
            mRatingBar.setmStarCount(star);
            mRatingBar.setStar(star, false);

            String content = getIntent().getStringExtra("content");
            mCommentEt.setText(content);
        } else {
            tvTip.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Checks run in order: user, then stars, then text. For example, with 0 stars the user sees
     * the choose-stars toast, nothing is sent and the dialog never appears.
     */
    private void comment() {
        if (mUserBean == null) {
            return;
        }
        int starCount = mRatingBar.getStarCount();
        if (starCount == 0) {
            showToast(getString(R.string.msg_code_choose_comment_start));
            return;
        }

        String comment = mCommentEt.getText().toString();
        // TextUtils.isEmpty rejects only null or zero-length text, so a comment of spaces passes.
        if (TextUtils.isEmpty(comment)) {
            showToast(getString(R.string.msg_code_please_enter_comment));
            return;
        }

        // Shown only after every check passes, so no early return can leave the dialog on screen.
        mTipDialog.show();

        RequestClient.comment(isChange, mUserBean.getUid(), mUserBean.getAccessToken(), comment, mOrderId, starCount, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                // Success is judged by comparing the parsed code with RESPONSE_CODE_SUCCESS; any
                // other code shows the server's message and keeps the screen open.
                STResponse stBaseResponse = STResponse.init(response);
                if (stBaseResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    showToast(getString(R.string.msg_code_commit_ok));
                    // Broadcast before finishing so any receiver registered for
                    // action_order_refresh can reload its orders.
                    sendBroadcast(new Intent("action_order_refresh"));
                    finish();

                } else {
                    showToast(stBaseResponse.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Runs after the request ends, so the loading dialog closes on both the error and
                // the response paths.
                mTipDialog.dismiss();
            }
        });

    }
}
