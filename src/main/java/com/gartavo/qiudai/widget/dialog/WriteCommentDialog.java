/*
 * Bottom sheet for rating and reviewing an order. The user picks a star count and types text, and
 * the submit button sends both together with the stored user's uid, access token and the order id
 * from setData (null if setData was never called). A loading tip stays up during the request and
 * closes in onAfter. On a success code the dialog broadcasts action_order_refresh and closes;
 * otherwise it shows the server's message and stays open.
 */
package com.gartavo.qiudai.widget.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.widget.RatingBarView;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import me.shaohui.bottomdialog.BaseBottomDialog;

import okhttp3.Call;

public class WriteCommentDialog extends BaseBottomDialog implements View.OnClickListener {

    private EditText mCommentEt;
    private RatingBarView mRatingBar;
    private Button mOKBtn;
    private TextView mScore;
    private ImageView mClose;
    TextView mTextCount;
    private QMUITipDialog mTipDialog;
    private String mOrderId;
    private UserBean mUserBean;

    @Override
    public float getDimAmount() {
        // Dims the content behind the sheet to 60 percent.
        return 0.6f;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_write_comment;
    }

    @Override
    public void bindView(View v) {
        mCommentEt = v.findViewById(R.id.et_comment);
        mRatingBar = v.findViewById(R.id.ratingBar);
        mOKBtn = v.findViewById(com.solbevex.nuanting.R.id.btn_submit);
        mScore = v.findViewById(R.id.tv_score);
        mClose = v.findViewById(com.solbevex.nuanting.R.id.iv_close);
        mTextCount = v.findViewById(R.id.tv_text_count);
        // Built once per bindView and reused for every submit.
        mTipDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();
        mOKBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                comment();
            }
        });
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The user is read once here; if none is stored, comment() silently does nothing.
        mUserBean = Preferences.getUser();
        mCommentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole field, not just the changed range. For example, 53 characters
                // shows "53/50" in red, and 50 or fewer shows in gray. The counter only warns;
                // submitting longer text is not blocked here.
                int length = mCommentEt.getText().toString().length ();
                if(length>50){
                    mTextCount.setTextColor(Color.RED);
                }else{
                    mTextCount.setTextColor(getResources().getColor(R.color.color_999999));
                }
                mTextCount.setText(String.valueOf(length)+"/50");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mRatingBar.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object o, int star) {
                // Reads the count from the bar rather than using the star argument.
                mScore.setText(mRatingBar.getStarCount()+getString(R.string.msg_code_sorce));
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    public void setData(String orderId){
        // Stored as given and sent with the request without any check.
        this.mOrderId = orderId;
    }

    /**
     * Checks run in order. A missing user returns silently, and zero stars or empty text each show
     * a toast and stop before any request is sent.
     */
    private void comment(){
        if(mUserBean==null){
            return;
        }
        int star = mRatingBar.getStarCount();
        if(star == 0){
            showToast(getString(R.string.msg_code_choose_comment_start));
            return;
        }
        String content = mCommentEt.getText().toString();
        // Only an empty string is rejected; text made only of spaces passes.
        if(TextUtils.isEmpty(content)){
            showToast(getString(R.string.msg_code_please_enter_comment));
            return;
        }
        mTipDialog.show();
        RequestClient.comment(false,mUserBean.getUid(),mUserBean.getAccessToken(),content,mOrderId,star, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int i) {
                STResponse stResponse = STResponse.init(response);
                // Any other code keeps the dialog open, so the user can try again.
                if(stResponse.getCode() ==STResponse.RESPONSE_CODE_SUCCESS){
                    showToast(getString(R.string.msg_code_commit_ok));
                    // Broadcast with no extras, for receivers registered on this action string to
                    // reload order data.
                    getContext().sendBroadcast(new Intent("action_order_refresh"));
                    dismiss();
                }else{
                    showToast(stResponse.getMessage());
                }

            }

            @Override
            public void onAfter(int id) {
                // Runs once the request finishes, on either outcome, so the loading tip is hidden
                // after both success and error.
                super.onAfter(id);
                mTipDialog.dismiss();
            }
        });
    }

    private void showToast(String msg){
        // Short toast shown on the dialog's context.
        Toast.makeText(getContext(),msg,Toast.LENGTH_SHORT).show();
    }

}
