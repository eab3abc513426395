/*
 * Lets the user enter a redemption code and send it to the server through
 * RequestClient.exchangeCDK. The confirm button runs exchangeCDK. Its callback either hands the
 * returned coupon to ExchangeCouponSuccessDialog and closes this dialog, or writes the server's
 * message into tvError so the user can retry. The close and cancel buttons only dismiss.
 */
package com.gartavo.qiudai.module.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.bean.CouponBean;
import com.gartavo.qiudai.module.event.CouponListRefreshEvent;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ExchangeCouponDialog extends AppCompatDialog {

    private ImageView ivClose;
    private TextView btnConfirm;
    private TextView btnCancel;
    private TextView tvError;
    private EditText etCode;

    public ExchangeCouponDialog(@NonNull Context context) {
        super(context);
        // Window features are requested here because they must be set before onCreate sets the
        // content.
        setDialogTheme();
    }

    private void setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon_exchange);

        ivClose = findViewById(R.id.ivClose);
        btnConfirm = findViewById(com.solbevex.nuanting.R.id.btnConfirm);
        btnCancel = findViewById(R.id.btnCancel);
        tvError = findViewById(R.id.tvError);
        etCode = findViewById(R.id.etCode);

        ivClose.setOnClickListener(v -> {
            dismiss();
        });
        btnCancel.setOnClickListener(v -> {
            dismiss();
        });
        btnConfirm.setOnClickListener(v -> {
            exchangeCDK();
        });

    }

    private void exchangeCDK(){
        // The code is sent as typed, without trimming, so a code made only of spaces passes the
        // empty check.
        String cdk = etCode.getText().toString();
        if(TextUtils.isEmpty(cdk)){
            // An empty field shows a toast and sends no request.
            Toast.makeText(getContext(),getContext().getString(R.string.msg_code_enter_cdkey),Toast.LENGTH_SHORT).show();
        }else {
            RequestClient.exchangeCDK(cdk, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On a network failure the dialog stays open and keeps the entered code.
                    Toast.makeText(getContext(), DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    STResponse stResponse = STResponse.init(response);
                    if (stResponse.isSuccess()) {
                        // The refresh event is posted before parsing, so listeners reload the
                        // coupon list even if the returned object turns out to be null.
                        EventBus.getDefault().post(new CouponListRefreshEvent());
                        CouponBean.ListBean data = stResponse.getObject(CouponBean.ListBean.class);
                        // With no parsed coupon the method returns early, and this dialog stays
                        // open.
                        if (data == null) return;
                        ExchangeCouponSuccessDialog dialog = new ExchangeCouponSuccessDialog(getContext(), data);
                        dialog.show();
                        dismiss();
                    } else {
                        // A failed exchange leaves the dialog open and shows the server's message
                        // in tvError.
                        tvError.setText(stResponse.getMessage());
                    }
                }
            });
        }
    }
}
