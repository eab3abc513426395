/*
 * Shows a dialog prompting the user to bind a phone number, with HTML-formatted text and a button
 * that opens a binding activity looked up by class name. Callers set the text and the launch mode
 * before the dialog is first shown, because onCreate reads both values when it builds the views.
 */
package com.netease.nim.uikit.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.netease.nim.uikit.R;

public class BindPhoneDialog extends AppCompatDialog {
    private Button btnOk;
    private String content;
    private ImageView ivClose;
    private TextView tvContent;
    private Context mContext;
    private boolean fromLive;

    /**
     * Returns this for chaining, and must be called before show for the text to take effect.
     */
    public BindPhoneDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public BindPhoneDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
        // Window features must be requested before content is set, so this runs in the constructor
        // rather than in onCreate.
        this.setDialogTheme();
    }

    /**
     * When true, the button starts the activity for a result, which requires the context to be an
     * Activity.
     */
    public void setFrom(boolean fromLive) {
        this.fromLive = fromLive;
    }

    private void setDialogTheme() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_phone);

        tvContent = (TextView) findViewById(R.id.tv_dialog_info);
        btnOk = (Button) findViewById(R.id.btn_ok);
        ivClose = (ImageView) findViewById(R.id.ivClose);


        String tipsRisk = mContext.getString(R.string.msg_code_bind_phone_tips_risk);
        // Null or empty content falls back to the default risk-tips string, which is also parsed
        // as HTML.
        if (TextUtils.isEmpty(content)) {
            tvContent.setText(Html.fromHtml(tipsRisk));
        } else {
            tvContent.setText(Html.fromHtml(content));
        }


        ivClose.setOnClickListener(v -> dismiss());
        btnOk.setOnClickListener(v -> {
            // getClass returns null when the class cannot be found on the classpath.
            Intent intent = new Intent(getContext(), getClass("com.gartavo.qiudai.module.uc.bind.LoginBindPhoneActivity"));
            intent.putExtra("isBindPhone", 1);
            intent.putExtra("isLogout", false);
            // The request code 1 is passed to startActivityForResult, and the result is delivered
            // to that Activity.
            if (fromLive) {
                ((Activity) mContext).startActivityForResult(intent, 1);
            } else {
                getContext().startActivity(intent);
            }
            dismiss();
        });
    }

    /**
     * Resolves a class by its fully qualified name, printing the stack trace and returning null if
     * it is absent.
     */
    private static Class getClass(String name) {
        Class cls = null;

        try {
            cls = Class.forName(name);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return cls;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
