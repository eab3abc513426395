/*
 * Shows a startup error screen whose message and retry button depend on the "errorType" extra. A
 * missing extra reads as 0, the network-timeout case, which shows the first message and the retry
 * button. Any other value shows the second message and hides the button. Retrying checks
 * connectivity: only when connected does it start WelcomeActivity and close this screen; otherwise
 * a toast asks the user to check the network.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.activity.UI;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class WelcomErrorActivity extends UI  implements View.OnClickListener{
    public static final int ERROR_NETWORK_TIMEOUT = 0;
    public static final int ERROR_SYSTEM_EXCEPTION = 1;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.btn)
    TextView btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcom_error);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        btn.setOnClickListener(this);
        int errorType = getIntent().getIntExtra("errorType", 0);
        msg.setText((errorType == ERROR_NETWORK_TIMEOUT) ? getString(R.string.msg_code_welcome_error_a) :getString(R.string.msg_code_welcome_error_b));
        btn.setVisibility( (errorType == ERROR_NETWORK_TIMEOUT) ?View.VISIBLE:View.GONE );
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn:
                LogUtils.e("网络状态:"+NetworkUtils.isConnected());
                // Connectivity is checked at each click, so the screen stays up until a retry
                // finds a connection.
                if (NetworkUtils.isConnected()){
                    startActivity(new Intent(WelcomErrorActivity.this,WelcomeActivity.class));
                    finish();
                }else {
                    showToast("请检查您的网络链接!");
                }

                break;
        }
    }
}
