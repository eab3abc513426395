/*
 * Shows the first account-cancellation screen. It reads a "phone" extra from the launching intent
 * and shows it, masked when it has 11 characters, inside a formatted prompt. Confirm opens
 * AccountCancelCodeActivity with the unmasked value. The @BindView fields are used from initView
 * onward.
 */
package com.gartavo.qiudai.module.account;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.gartavo.qiudai.module.base.BaseActivity;
import com.solbevex.nuanting.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class AccountCancelActivity extends BaseActivity {
    @BindView(com.gartavo.qiudai.R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(com.gartavo.qiudai.R.id.textView19)
    TextView textView19;

    @Override
    public int layoutId() {
        return com.gartavo.qiudai.R.layout.activity_account_cancel;
    }

    @Override
    public void initView() {
        
        setShowFloatWindow(true);
        initTopBarHeight();
        
        mTopBar.setTitle(getString(com.gartavo.qiudai.R.string.msg_res_account_cancel));
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        String phone = getIntent().getStringExtra("phone");
        // Mask the middle digits of an 11-digit phone number
        if (!TextUtils.isEmpty(phone) && phone.length() == 11){
            // The first three and last four characters are kept, so "12345678901" gives "123" +
            // "****" + substring(7, 11) "8901" = "123****8901".
            String showPhone = phone.substring(0, 3)+"****"+phone.substring(phone.length() - 4, phone.length());
            textView19.setText(getString(com.gartavo.qiudai.R.string.msg_res_account_cancel_phone, showPhone));
        }else {
            // Any other value, including null or a number of another length, goes into the format
            // string as it is.
            textView19.setText(getString(com.gartavo.qiudai.R.string.msg_res_account_cancel_phone, phone));
        }
        // The raw phone, not the masked text and possibly null, is forwarded under the same
        // "phone" key that AccountCancelCodeActivity.initData checks for.
        btnConfirm.setOnClickListener(v -> startActivity(new Intent(AccountCancelActivity.this, AccountCancelCodeActivity.class).putExtra("phone", phone)));
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean userButterKnife() {
        return true;
    }
}
