/*
 * Drives a four-digit youth-mode password dialog from one text watcher that acts each time the
 * field holds exactly four characters. With isConfirm true it asks for the password twice and
 * keeps the first entry in firstPwd. On a match it calls setYouthAccount, whose success chains
 * into setYouthStatus(1). With isConfirm false it sends the entry to checkYouthAccount, whose
 * success either flips the youth status through setYouthStatus or, when isChangeStatus is false,
 * only clears the cached status. Results land in DemoCache, and the network steps dismiss the
 * dialog only on success.
 */
package com.netease.nim.uikit.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.KeyTools;
import com.netease.nim.uikit.util.ServiceUtils;
import com.netease.nim.uikit.view.vcedittext.VerificationCodeEditText;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class PasswordDialog extends AppCompatDialog {
    private boolean isChangeStatus = true;//true表示关闭/打开青少年模式，false表示退出青少年模式
    private VerificationCodeEditText etPwd;
    private ImageView ivClose;
    private TextView tvTitle;
    private LinearLayout llKefu;

    /**
     * Picks set-password mode (true) or enter-password mode (false); isChangeStatus keeps its
     * default of true.
     */
    public PasswordDialog(Context context, boolean isConfirm) {
        super(context);
        setDialogTheme();
        this.isConfirm = isConfirm;
    }

    /**
     * The argument order differs from the other constructor so the two overloads can be told
     * apart; isConfirm stays false, so this always opens in enter-password mode.
     */
    public PasswordDialog(boolean isChangeStatus, Context context) {
        super(context);
        setDialogTheme();
        this.isChangeStatus = isChangeStatus;

    }

    /**
     * Runs from the constructors because requestWindowFeature must be called before
     * setContentView, which happens later in onCreate.
     */
    private void setDialogTheme() {
        //无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //背景变暗
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_password);
        // Applied after setContentView so the window spans the full width while its height follows
        // the layout.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ivClose = (ImageView)findViewById(R.id.ivClose);
        ivClose.setOnClickListener((v)->{dismiss();});
        tvTitle = (TextView)findViewById(R.id.tvTitle);
        etPwd = (VerificationCodeEditText)findViewById(R.id.etPwd);
        if (isConfirm) {
            tvTitle.setText("设置密码");
        } else {
            tvTitle.setText("输入密码");
        }
        etPwd.addTextChangedListener(textWatcher);
        llKefu = (LinearLayout) findViewById(R.id.llKefu);
        // The customer-service row appears only in enter-password mode; tapping it opens chat
        // through ServiceUtils.
        llKefu.setVisibility(isConfirm ? View.GONE : View.VISIBLE);
        llKefu.setOnClickListener((v)->{ServiceUtils.startSobotChat(getContext());});
    }

    @Override
    public void dismiss() {
        // The close icon and the success branches of the network callbacks all close through here,
        // so the soft keyboard is hidden before the window goes away.
        KeyTools.hideSoftInput(getContext(), etPwd);
        super.dismiss();
    }

    /**
     * In set-password mode an empty value means the first entry has not been taken yet; in
     * enter-password mode it is overwritten with each four-character entry.
     */
    private String firstPwd = "";
    private boolean isConfirm;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }


        @Override
        public void afterTextChanged(Editable s) {
            // Runs on every edit; clearing the field with setText("") below re-enters this method
            // with length 0, which this check ignores.
            if (etPwd.getText().length()==4) {
                if(isConfirm){
                    // Example: typing 1234 stores it, changes the title and clears the field;
                    // typing 1234 again calls setYouthAccount("1234"), while 5678 shows a mismatch
                    // toast and keeps firstPwd, so the next four-character entry is compared with
                    // 1234 again.
                    if(TextUtils.isEmpty(firstPwd)){
                        firstPwd=etPwd.getText().toString();
                        tvTitle.setText("请再次输入密码");
                        etPwd.setText("");
                    }else{
                        if(firstPwd.equals(etPwd.getText().toString())){
                            setYouthAccount(firstPwd);
                        }else{
                            KeyTools.hideSoftInput(getContext(), etPwd);
                            Toast.makeText(getContext(),"两次输入密码不一致",Toast.LENGTH_SHORT).show();
                        }
                    }
                }else{
                    firstPwd=etPwd.getText().toString();
                    checkYouthAccount(firstPwd);
                }

            }
        }
    };


    //设置青少年模式密码，成功后打开青少年模式
    private void setYouthAccount(String account) {
        // On success the account flag is cached and a second request turns the status on; the
        // dialog stays open until that second request succeeds, and any failure only shows a
        // toast.
        RequestClient.setYouthAccount(account, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getContext(), DemoCache.getContext().getString(R.string.msg_code_network_exception), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                KeyTools.hideSoftInput(getContext(), etPwd);
                STResponse res = STResponse.init(response);
                if (res.isSuccess()) {
                    DemoCache.setIsSetYouth(1);
                    setYouthStatus(1);
                } else {
                    Toast.makeText(getContext(), "" + res.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    //检查青少年模式密码
    private void checkYouthAccount(String account) {
        RequestClient.checkYouthAccount(account, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getContext(), DemoCache.getContext().getString(R.string.msg_code_network_exception), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                KeyTools.hideSoftInput(getContext(), etPwd);
                STResponse res = STResponse.init(response);
                if (res.isSuccess()) {
                    if (isChangeStatus) {
                        // Toggles the cached value: 1 becomes 0 and any other value becomes 1,
                        // which setYouthStatus then sends to the server.
                        int status = DemoCache.getYouthStatus() == 1 ? 0 : 1;
                        setYouthStatus(status);
                    } else {
                        /**
                         * 关闭青少年模式
                         */
                        if (DemoCache.getSysYouth() == 1 && DemoCache.getYouthStatus() == 1) {
                            DemoCache.setYouthStatus(0);
                            dismiss();
                        }
                    }

                } else {
                    Toast.makeText(getContext(), "" + res.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

        });
    }


    private void setYouthStatus(int status) {
        // The status is sent as its decimal string, so 1 goes out as "1".
        RequestClient.setYouthStatus(status + "", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getContext(), DemoCache.getContext().getString(R.string.msg_code_network_exception), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                if (res.isSuccess()) {
                    if (status == 1) DemoCache.setIsShowYouthDialog(false);
                    String msg = status == 0 ? "关闭成功" : "打开成功";
                    Toast.makeText(getContext(), "" + msg, Toast.LENGTH_SHORT).show();
                    // The cache is written only after the server accepts the change, so a failed
                    // request leaves the local status untouched.
                    DemoCache.setYouthStatus(status);
                    dismiss();
                } else {
                    Toast.makeText(getContext(), "" + res.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

        });
    }
}
