/*
 * Shows a bottom-anchored dialog where the user picks one of six cancel reasons and confirms
 * cancelling an order. Opening it also fetches the order between godId and the current user, to
 * show how many cancellations are allowed and used. Confirming sends the chosen reason code with
 * the order id to the server. On success the dialog closes and then notifies the optional
 * DialogDismissRefresh callback so the caller can reload.
 */
package com.gartavo.qiudai.module.widget.order;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.OrderDetailBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.MLog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class OrderCancelDialog extends AppCompatDialog {

    private RadioGroup rgCancel;
    private TextView btnCancel, btnConfirm;
    private DialogDismissRefresh callBack;
    /**
     * Reason code sent on confirm. It stays "1" if the user never changes the radio selection.
     */
    private String cancelReason = "1";
    private String orderId = "";
    private String godId = "";

    private TextView tvCount;

    /**
     * The window theme is applied in the constructor because a window feature can only be
     * requested before any content is set, and content is set later in onCreate.
     */
    public OrderCancelDialog(Context context, String orderId, String godId) {
        super(context);
        setDialogTheme();
        this.orderId = orderId;
        this.godId = godId;
    }

    /**
     * Returns this so the callback can be chained onto construction. Without it, a successful
     * cancel still closes the dialog but nobody is told.
     */
    public OrderCancelDialog setCallBack(DialogDismissRefresh callBack) {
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
        setContentView(R.layout.dialog_order_cancel);
        // Gravity and size are set after setContentView, so the dialog spans the screen width,
        // sits at the bottom and is as tall as its content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);

        tvCount = (TextView)findViewById(com.solbevex.nuanting.R.id.tvCount);
        rgCancel = (RadioGroup) findViewById(R.id.rgCancel);
        // Each radio button maps to a fixed reason string. An id outside rb_01 to rb_06 leaves the
        // previous code in place.
        rgCancel.setOnCheckedChangeListener((radioGroup, id) -> {
            switch (id){
                case R.id.rb_01:
                    cancelReason = "1";
                    break;
                case R.id.rb_02:
                    cancelReason = "2";
                    break;
                case R.id.rb_03:
                    cancelReason = "3";
                    break;
                case R.id.rb_04:
                    cancelReason = "4";
                    break;
                case R.id.rb_05:
                    cancelReason = "5";
                    break;
                case R.id.rb_06:
                    cancelReason = "6";
                    break;
            }
        });

        btnCancel = (TextView) findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(v -> {
            dismiss();
        });

        btnConfirm = (TextView) findViewById(com.solbevex.nuanting.R.id.btnConfirm);
        btnConfirm.setOnClickListener(v -> {
            cancelOrder();
        });
        // Runs last so tvCount is already bound when the response writes to it.
        getCount();
    }

    /**
     * Does nothing unless a user with a non-empty uid is stored. A network error is ignored,
     * leaving tvCount with its layout text.
     */
    private void getCount(){
        UserBean user = Preferences.getUser();
        if(user != null && !TextUtils.isEmpty(user.getUid())) {
            RequestClient.getMessageOrder(godId, user.getUid(), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {

                }

                @Override
                public void onResponse(String s, int i) {
                    STResponse response = STResponse.init(s);
                    MLog.e("title order:" + s);
                    if (response.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                        OrderDetailBean orderBean = response.getObject(OrderDetailBean.class);
                        // A success code alone is not enough: the text is updated only when the
                        // body parses to an order with a non-empty id.
                        if (orderBean != null && !TextUtils.isEmpty(orderBean.getOrderId())) {
                            int playCancelCount = orderBean.getPlayCancelCount();
                            int playCurrentCount = orderBean.getPlayCurrentCount();
                            // The allowed count appears twice. With 3 cancels allowed and 1 used,
                            // the text reads string a, 3, string b, then "1/3)".
                            tvCount.setText(DemoCache.getContext().getString(R.string.msg_code_order_text_a) + playCancelCount + DemoCache.getContext().getString(R.string.msg_code_order_text_b) + playCurrentCount + "/" + playCancelCount + ")");
                        }
                    }
                }
            });
        }

    }


    /**
     * Sends the fixed status value 15 with the selected reason. On a rejected response the dialog
     * stays open and shows the server's message; on a network error it shows a generic toast.
     */
    private void cancelOrder() {
        RequestClient.modifyOrder(orderId, 15, cancelReason, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getContext(), DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse baseDataBean = STResponse.init(response);
                if (baseDataBean.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    Toast.makeText(getContext(), DemoCache.getContext().getString(R.string.msg_code_order_cancel), Toast.LENGTH_SHORT).show();
                    dismiss();
                    if (callBack != null) {
                        callBack.refresh();
                    }
                } else {
                    Toast.makeText(getContext(), baseDataBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
