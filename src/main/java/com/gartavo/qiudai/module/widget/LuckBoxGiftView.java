/*
 * Compound view that inflates the gift layout and has setters for a gift image, a diamond text and
 * a corner image. Each setter checks its view for null first, so a layout without that id makes
 * the call do nothing.
 */
package com.gartavo.qiudai.module.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.GlideApp;
import com.netease.nim.uikit.util.StaticData;

public class LuckBoxGiftView extends ConstraintLayout {
    private TextView tvTopGift;
    private ImageView ivTop;
    private ImageView ivTopGift;
    private ImageView ivTopCor;

    public LuckBoxGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with this as the root attaches the layout's views to this ConstraintLayout, so
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_luck_box_gift, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LuckBoxGiftView);

        typedArray.recycle();
        ivTop = findViewById(R.id.ivTop);
        ivTopGift = findViewById(R.id.ivTopGift);
        tvTopGift = findViewById(R.id.tvTopGift);
        ivTopCor = findViewById(R.id.ivTopCor);
    }

    /**
     * The raw value goes through StaticData.formatImageUrl before Glide loads it, so callers can
     * pass the server's stored form.
     */
    public void setGift(String giftUrl) {
        if (ivTopGift != null) {
            GlideApp.with(ivTopGift)
                    .load(StaticData.formatImageUrl(giftUrl))
                    .into(ivTopGift);
        }
    }

    public void setDiamond(String diamond) {
        if (tvTopGift != null) {
            tvTopGift.setText(diamond);
        }
    }

    /**
     * bgResId is a drawable resource id, not a color value.
     */
    public void setCor(int bgResId) {
        if (ivTopCor != null) {
            ivTopCor.setImageResource(bgResId);
        }
    }
}
