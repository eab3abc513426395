/*
 * Draws the user's wish progress as a vertical bar with up to three gift milestones placed along
 * it. setData scales every position against the last wish entry's luckyValue, which maps to the
 * top of a 130dp bar. Each icon's bottom margin and the bar's height are set from those ratios.
 * Tapping any gift icon opens a LuckBoxWishDialog with the whole list and the user's current
 * value.
 */
package com.gartavo.qiudai.module.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.bean.LuckBoxWishBean;
import com.gartavo.qiudai.module.chat.box.LuckBoxWishDialog;
import com.netease.nim.uikit.GlideApp;
import com.netease.nim.uikit.util.StaticData;

public class LuckBoxWishView extends ConstraintLayout {
    private ImageView ivWishProgress;
    private TextView tvLuckValue1;
    private TextView tvLuckValue2;
    private ImageView ivGift1;
    private ImageView ivGift2;
    private ImageView ivGift3;
    private TextView tvGift1;
    private TextView tvGift2;
    private TextView tvGift3;

    public LuckBoxWishView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_luck_box_wish, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LuckBoxGiftView);

        typedArray.recycle();
        ivWishProgress = findViewById(R.id.ivWishProgress);
        tvLuckValue1 = findViewById(R.id.tvLuckValue1);
        tvLuckValue2 = findViewById(R.id.tvLuckValue2);
        ivGift1 = findViewById(R.id.ivGift1);
        ivGift2 = findViewById(R.id.ivGift2);
        ivGift3 = findViewById(R.id.ivGift3);
        tvGift1 = findViewById(R.id.tvGift1);
        tvGift2 = findViewById(R.id.tvGift2);
        tvGift3 = findViewById(R.id.tvGift3);
    }

    public void setData(LuckBoxWishBean wishBean, FragmentManager fragmentManager) {
        // On missing or empty data the method returns before changing any view, so whatever was
        // shown before stays on screen.
        if (wishBean == null || wishBean.getWishList() ==null ||wishBean.getWishList().size() == 0 || wishBean.getWishUser() == null)
            return;
        // Full bar height in pixels; every position below is a fraction of it.
        int progressImgH = dp2px(130);
        //图片fit center,需要居中
        int giftPaddingParent = dp2px(22) / 2;
        // The last entry's luckyValue is the full-scale value for both the text and every ratio
        // below.
        LuckBoxWishBean.WishListBean bottomBean = wishBean.getWishList().get(wishBean.getWishList().size() - 1);
        int bottomValue = bottomBean.getLuckyValue();

        // The text reads as "current/total", for example "250" next to "/400".
        tvLuckValue1.setText(wishBean.getWishUser().getWishValue() + "");
        tvLuckValue2.setText("/" + bottomValue);

        LuckBoxWishBean.WishListBean g1 = wishBean.getWishList().get(0);
        GlideApp.with(ivGift1).load(StaticData.formatImageUrl(g1.getPic())).into(ivGift1);
        tvGift1.setText("" + g1.getLuckyValue());
        LayoutParams g1LP = (LayoutParams) ivGift1.getLayoutParams();
        // The values are converted to doubles so the division is not integer division. Example at
        // density 2: bar 260px, half-icon 22px, luckyValue 100 of 400 gives 0.25 × 260 = 65, minus
        // 22, so the bottom margin is 43px.
        g1LP.bottomMargin = (int) (Double.parseDouble("" + g1.getLuckyValue()) / Double.parseDouble("" + bottomValue) * progressImgH) - giftPaddingParent;
        ivGift1.setLayoutParams(g1LP);
        // The second and third slots are shown only when the list is long enough; otherwise they
        // are set to GONE, so a reused view doesn't keep stale icons.
        if (wishBean.getWishList().size() > 1) {
            tvGift2.setVisibility(VISIBLE);
            ivGift2.setVisibility(VISIBLE);
            LuckBoxWishBean.WishListBean g2 = wishBean.getWishList().get(1);
            GlideApp.with(ivGift2).load(StaticData.formatImageUrl(g2.getPic())).into(ivGift2);
            tvGift2.setText("" + g2.getLuckyValue());
            LayoutParams g2LP = (LayoutParams) ivGift2.getLayoutParams();
            g2LP.bottomMargin = (int) (Double.parseDouble("" + g2.getLuckyValue()) / Double.parseDouble("" + bottomValue) * progressImgH) - giftPaddingParent;
            ivGift2.setLayoutParams(g2LP);
        } else {
            tvGift2.setVisibility(GONE);
            ivGift2.setVisibility(GONE);
        }

        if (wishBean.getWishList().size() > 2) {
            tvGift3.setVisibility(VISIBLE);
            ivGift3.setVisibility(VISIBLE);
            LuckBoxWishBean.WishListBean g3 = wishBean.getWishList().get(2);
            GlideApp.with(ivGift3).load(StaticData.formatImageUrl(g3.getPic())).into(ivGift3);
            tvGift3.setText("" + g3.getLuckyValue());
            LayoutParams g3LP = (LayoutParams) ivGift3.getLayoutParams();
            g3LP.bottomMargin = (int) (Double.parseDouble("" + g3.getLuckyValue()) / Double.parseDouble("" + bottomValue) * progressImgH) - giftPaddingParent;
            ivGift3.setLayoutParams(g3LP);
        } else {
            tvGift3.setVisibility(GONE);
            ivGift3.setVisibility(GONE);
        }

        // A wish value of zero hides the bar completely instead of giving it a height of 0.
        if (wishBean.getWishUser().getWishValue() == 0) {
            ivWishProgress.setVisibility(GONE);
        } else {
            ivWishProgress.setVisibility(VISIBLE);
            double progressBarRized = Double.parseDouble("" + wishBean.getWishUser().getWishValue()) / Double.parseDouble("" + bottomValue);
            // The ratio is capped at 1: a value of 500 against 400 gives 1.25, which becomes 1,
            // and the bar fills the full 260px instead of going past the layout.
            progressBarRized = progressBarRized > 1 ? 1 : progressBarRized;
            // The cast truncates, so a height of 97.5px becomes 97px.
            int progressValues = (int) (progressBarRized * progressImgH);
            ViewGroup.LayoutParams progressLP = ivWishProgress.getLayoutParams();
            progressLP.height = progressValues;
            ivWishProgress.setLayoutParams(progressLP);
            ivWishProgress.setImageResource(R.mipmap.bg_bg_progress_bar);
        }

        // Each click builds a new dialog and shows it under the tag "luckBoxWishDialog" with the
        // fragmentManager passed to setData.
        ivGift1.setOnClickListener(v -> {
            new LuckBoxWishDialog().setData(wishBean.getWishList(), wishBean.getWishUser().getWishValue())
                    .show(fragmentManager, "luckBoxWishDialog");
        });

        ivGift2.setOnClickListener(v -> {
            new LuckBoxWishDialog().setData(wishBean.getWishList(), wishBean.getWishUser().getWishValue())
                    .show(fragmentManager, "luckBoxWishDialog");
        });

        ivGift3.setOnClickListener(v -> {
            new LuckBoxWishDialog().setData(wishBean.getWishList(), wishBean.getWishUser().getWishValue())
                    .show(fragmentManager, "luckBoxWishDialog");
        });

    }

    /**
     * Turns dp into pixels with the display density, truncating any fractional pixel.
     */
    private int dp2px(int d) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, d,
                getContext().getResources().getDisplayMetrics());
    }
}
