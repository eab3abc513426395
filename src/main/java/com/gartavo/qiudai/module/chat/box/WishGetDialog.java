/*
 * Shows a small dialog for one EventWishBean with the gift's image, name and price. The dialog
 * closes on the close icon, the get button, a back press or a touch outside it.
 */
package com.gartavo.qiudai.module.chat.box;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.EventWishBean;
import com.netease.nim.uikit.GlideApp;
import com.netease.nim.uikit.util.StaticData;

public class WishGetDialog extends Dialog {

    private ImageView ivClose, ivIcon;
    private TextView tvName, tvDiamond;
    private Button btnGet;
    private EventWishBean wishBean;

    public WishGetDialog(@NonNull Context context, EventWishBean bean) {
        super(context, R.style.dialog_default_style);
        // Runs in the constructor so that the no-title feature is requested before onCreate sets
        // the content view, which Android requires.
        setDialogTheme();
        // A null bean dismisses the dialog at once and leaves wishBean unset.
        if (bean == null) {
            dismiss();
            return;
        }
        this.wishBean = bean;
    }

    private void setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setWindowAnimations(R.style.NoAnimationDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wish_get);
        // Set after setContentView so the window spans the full width and wraps its content's
        // height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        ivClose = findViewById(R.id.ivClose);
        // These three ids come from com.solbevex.nuanting.R, while the layout and the other ids
        // come from the app's own R class.
        ivIcon = findViewById(com.solbevex.nuanting.R.id.ivIcon);
        tvName = findViewById(com.solbevex.nuanting.R.id.tvName);
        tvDiamond = findViewById(com.solbevex.nuanting.R.id.tvDiamond);
        btnGet = findViewById(R.id.btnGet);

        ivClose.setOnClickListener(v -> dismiss());
        btnGet.setOnClickListener(v -> dismiss());

        // The image path goes through StaticData.formatImageUrl before Glide loads it into the
        // icon.
        GlideApp.with(ivIcon).load(StaticData.formatImageUrl(wishBean.getGift_img())).into(ivIcon);
        tvName.setText(wishBean.getGift_name());
        tvDiamond.setText(wishBean.getGift_price());
    }
}
