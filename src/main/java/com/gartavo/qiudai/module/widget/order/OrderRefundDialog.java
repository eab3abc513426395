/*
 * Shows a bottom-anchored dialog for picking one of six reasons and confirming an order change
 * sent with the fixed status value 6. Unlike the cancel dialog, it fetches no counts and shows
 * fixed success and failure strings instead of the server's message. After a successful update it
 * closes before calling the optional refresh callback.
 */
package com.gartavo.qiudai.module.widget.order;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class OrderRefundDialog extends AppCompatDialog {

    private RadioGroup rgReason;
    private TextView btnCancel, btnConfirm;
    private DialogDismissRefresh callBack;
    /**
     * Reason code sent on confirm, "1" until the user selects another option.
     */
    private String refuseReason = "1";
    private String orderId = "";
    private String godId = "";

    public OrderRefundDialog(Context context, String orderId, String godId) {
        super(context);
        // Requested before onCreate sets content, as window features must be.
        setDialogTheme();
        this.orderId = orderId;
        this.godId = godId;
    }

    public OrderRefundDialog setCallBack(DialogDismissRefresh callBack) {
        this.callBack = callBack;
        return this;
    }

    private void setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_refund);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Tapping outside dismisses the dialog just as the cancel button does, without sending a
        // request.
        setCanceledOnTouchOutside(true);

        rgReason = (RadioGroup) findViewById(R.id.rgReason);
        // Maps rb_01 to rb_06 onto codes "1" to "6". Any other id keeps the current code.
        rgReason.setOnCheckedChangeListener((radioGroup, id) -> {
            switch (id){
                case R.id.rb_01:
                    refuseReason = "1";
                    break;
                case R.id.rb_02:
                    refuseReason = "2";
                    break;
                case R.id.rb_03:
                    refuseReason = "3";
                    break;
                case R.id.rb_04:
                    refuseReason = "4";
                    break;
                case R.id.rb_05:
                    refuseReason = "5";
                    break;
                case R.id.rb_06:
                    refuseReason = "6";
                    break;
            }
        });

        btnCancel = (TextView) findViewById(R.id.btnCancel);
        // Closing here sends nothing and never calls the refresh callback.
        btnCancel.setOnClickListener(v -> {
            dismiss();
        });

        btnConfirm = (TextView) findViewById(com.solbevex.nuanting.R.id.btnConfirm);
        btnConfirm.setOnClickListener(v -> {
            refuseOrder();
        });
    }


    /**
     * The request carries orderId, the fixed value 6 and the reason code selected at the moment of
     * the tap.
     */
    private void refuseOrder() {
        RequestClient.modifyOrder(orderId, 6, refuseReason, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getContext(), DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse baseDataBean = STResponse.init(response);
                // Dismiss comes before refresh, so the caller reloads after the dialog is gone.
                // The callback is skipped when none was set.
                if (baseDataBean.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    Toast.makeText(getContext(), DemoCache.getContext().getString(R.string.msg_code_operate_success), Toast.LENGTH_SHORT).show();
                    dismiss();
                    if (callBack != null) {
                        callBack.refresh();
                    }
                } else {
                    // Any non-success code shows the same failure text and keeps the dialog open,
                    // so the user can retry.
                    Toast.makeText(getContext(), DemoCache.getContext().getString(R.string.msg_code_operate_failed), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
