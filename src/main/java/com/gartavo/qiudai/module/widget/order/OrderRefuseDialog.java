/*
 * Shows a bottom-anchored dialog for refusing an order with one of six reason codes, sent with the
 * fixed status value 16. When it opens, it fetches the order between the current user and otherId
 * to show the allowed and used counts and to reveal a tip for new users. A successful refusal
 * shows a toast, closes the dialog and then calls the optional refresh callback. A rejected one
 * shows the server's message and stays open.
 */
package com.gartavo.qiudai.module.widget.order;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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

public class OrderRefuseDialog extends AppCompatDialog {

    private RadioGroup rgReason;
    private TextView btnCancel, btnConfirm;
    private TextView tvCount;
    private TextView tvTip;
    private DialogDismissRefresh callBack;
    /**
     * Reason code sent on confirm, "1" unless the user picks another option.
     */
    private String refuseReason = "1";
    private String orderId = "";
    /**
     * Passed as the second user argument when fetching the order for the counts.
     */
    private String otherId = "";

    public OrderRefuseDialog(Context context, String orderId, String otherId) {
        super(context);
        // Must run before onCreate calls setContentView, since window features cannot be requested
        // once content exists.
        setDialogTheme();
        this.orderId = orderId;
        this.otherId = otherId;
    }

    public OrderRefuseDialog setCallBack(DialogDismissRefresh callBack) {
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
        setContentView(R.layout.dialog_order_refuse);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);

        // Both text views are bound before getCount runs, because its response writes to them.
        tvTip = (TextView)findViewById(R.id.tvTip);
        tvCount = (TextView) findViewById(com.solbevex.nuanting.R.id.tvCount);
        rgReason = (RadioGroup) findViewById(R.id.rgReason);
        // rb_01 to rb_06 give codes "1" to "6". An unknown id leaves the last code in place.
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
        btnCancel.setOnClickListener(v -> {
            dismiss();
        });

        btnConfirm = (TextView) findViewById(com.solbevex.nuanting.R.id.btnConfirm);
        btnConfirm.setOnClickListener(v -> {
            refuseOrder();
        });
        // Started after the views are bound. The dialog is usable before the response arrives.
        getCount();
    }

    private void getCount(){
        UserBean user = Preferences.getUser();
        // Skipped entirely when no stored user has a uid, so tvCount and tvTip keep their layout
        // state.
        if(user != null && !TextUtils.isEmpty(user.getUid())) {
            // Arguments go as the current uid, then otherId. Network errors are ignored.
            RequestClient.getMessageOrder(user.getUid(), otherId, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {

                }

                @Override
                public void onResponse(String s, int i) {
                    STResponse response = STResponse.init(s);
                    MLog.e("title order:" + s);
                    if (response.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                        OrderDetailBean orderBean = response.getObject(OrderDetailBean.class);
                        // Counts are shown only when the response has a success code and an order
                        // with a non-empty id.
                        if (orderBean != null && !TextUtils.isEmpty(orderBean.getOrderId())) {
                            int gadCancelCount = orderBean.getGadCancelCount();
                            int gadCurrentCount = orderBean.getGadCurrentCount();
                            // The allowed count appears twice. With 5 allowed and 2 used, the text
                            // is string a, 5, string c, then "2/5)".
                            tvCount.setText(getContext().getString(R.string.msg_code_order_text_a) + gadCancelCount + DemoCache.getContext().getString(R.string.msg_order_text_c) + gadCurrentCount + "/" + gadCancelCount + ")");
                            // The tip is shown only for new users and is removed from the layout
                            // otherwise.
                            tvTip.setVisibility(orderBean.isNewUser() ? View.VISIBLE : View.GONE);
                        }
                    }
                }
            });
        }

    }


    /**
     * Sends orderId, the fixed value 16 and the chosen reason code. A network error only shows a
     * toast and keeps the dialog open.
     */
    private void refuseOrder() {
        RequestClient.modifyOrder(orderId, 16, refuseReason, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getContext(), DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse baseDataBean = STResponse.init(response);
                if (baseDataBean.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    Toast.makeText(getContext(), DemoCache.getContext().getString(R.string.msg_code_order_refused), Toast.LENGTH_SHORT).show();
                    // Dismiss runs before refresh, and refresh runs only if a callback was set.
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
