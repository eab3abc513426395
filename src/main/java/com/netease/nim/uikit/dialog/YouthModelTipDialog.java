/*
 * Shows a youth-mode tip that back press and outside taps can't close; tapping the text opens
 * ChildrenSettingsActivity, and tapping the image just closes the tip.
 */
package com.netease.nim.uikit.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.set.ChildrenSettingsActivity;

public class YouthModelTipDialog extends AppCompatDialog{

    private TextView tvYouth;
    private ImageView btnKnow;


    public YouthModelTipDialog(Context context) {
        super(context);
        setDialogTheme();
    }

    /**
     * Called from the constructor because window features must be requested before onCreate sets
     * the content view.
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
        setContentView(R.layout.dialog_youth_model_tip);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false); // 点击外部不可消失
        setCancelable(false);//不可取消
        // The text view is the link to the settings screen, and the image is the only way to close
        // without navigating.
        tvYouth = (TextView) findViewById(R.id.appCompatTextView2);
        btnKnow=(ImageView) findViewById(R.id.btnKnow);
        tvYouth.setOnClickListener((v)->{jumpSet();});
        btnKnow.setOnClickListener((v)->{dismiss();});
    }

    /**
     * Dismisses right after starting the activity so the tip does not stay open behind the
     * settings screen.
     */
    private void jumpSet(){
        getContext().startActivity(new Intent(getContext(), ChildrenSettingsActivity.class));
        dismiss();
    }

}
