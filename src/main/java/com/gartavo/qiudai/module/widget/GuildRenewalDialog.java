/*
 * A bottom-anchored, full-width dialog where the user picks a one- or two-year renewal and submits
 * it with RequestClient.godApplyRenewal. The year field is the shared state. The two toggle
 * buttons switch it between "1" and "2" and swap their styles, and submit sends its current value.
 * A successful reply posts GuildManagerEvent and shows a success toast, a failed reply shows the
 * server's message, and the dialog closes in both cases.
 */
package com.gartavo.qiudai.module.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.event.GuildManagerEvent;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Objects;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class GuildRenewalDialog extends AppCompatDialog {

    private ImageView btnClose;
    private Button btnOneYear;
    private Button btnTwoYear;
    private Button btnSubmit;
    /**
     * Starts at "1", so submitting without touching the toggles asks for one year.
     */
    private String year = "1";

    public GuildRenewalDialog(@NonNull Context context) {
        super(context);
        setDialogTheme();
    }

    private void setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Unlike the other dialogs here, this one has a white window background instead of a
        // transparent one.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guild_renewal);
        // MATCH_PARENT width with WRAP_CONTENT height and bottom gravity makes the dialog span the
        // screen width along the bottom edge.
        Objects.requireNonNull(getWindow()).setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        btnClose = findViewById(R.id.btnClose);
        btnClose.setOnClickListener(v -> dismiss());

        btnOneYear = findViewById(R.id.btnOneYear);
        btnTwoYear = findViewById(R.id.btnTwoYear);
        btnOneYear.setOnClickListener(v -> {
            // Tapping the year already chosen does nothing. Otherwise the chosen button gets the
            // stroke background with #627cf8 text, and the other gets the solid background with
            // #424141 text.
            if(!"1".equals(year)){
                year = "1";
                btnOneYear.setBackgroundResource(R.drawable.btn_guild_stroke);
                btnOneYear.setTextColor(Color.parseColor("#627cf8"));
                btnTwoYear.setBackgroundResource(R.drawable.btn_guild_solid);
                btnTwoYear.setTextColor(Color.parseColor("#424141"));
            }
        });
        btnTwoYear.setOnClickListener(v -> {
            if(!"2".equals(year)){
                year = "2";
                btnOneYear.setBackgroundResource(R.drawable.btn_guild_solid);
                btnOneYear.setTextColor(Color.parseColor("#424141"));
                btnTwoYear.setBackgroundResource(R.drawable.btn_guild_stroke);
                btnTwoYear.setTextColor(Color.parseColor("#627cf8"));
            }
        });

        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(v -> submit());

    }

    private void submit(){
        RequestClient.godApplyRenewal(year, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // The toasts use DemoCache's context instead of the dialog's. On a network error
                // the dialog stays open, so the user can submit again.
                Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    EventBus.getDefault().post(new GuildManagerEvent(1));
                    Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_res_submit_success), Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(DemoCache.getContext(), stResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // This runs for both success and failure replies, so a rejected renewal also
                // closes the dialog, and the user must reopen it to retry.
                dismiss();
            }
        });
    }

}
