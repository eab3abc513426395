/*
 * A selectable recharge tile that shows a diamond count and a price taken from XML attributes.
 * init inflates the layout into this FrameLayout and reads the money, diamond and selected
 * attributes. It then fills the texts and applies the matching styling. Other code restyles the
 * tile with setChecked, which changes only its look and leaves isSel as read from XML, and reads
 * the price through getMoney or getMoneyStr.
 */
package com.gartavo.qiudai.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartavo.qiudai.R;

public class RechargeItemView extends FrameLayout {

    private int diamond;
    private int money;
    private TextView tvDiamond;
    private TextView tvMoney;
    private boolean isSel = false;
    private LinearLayout llRoot;
    private TextView tvBga;

    /**
     * The only constructor takes attrs, so the tile is meant to be built from a layout file.
     */
    public RechargeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_recharge_item, this);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RechargeItemView);
        // Attributes left out of the XML keep the defaults 0 and false.
        if (array.hasValue(R.styleable.RechargeItemView_recharge_money)) {
            money = array.getInt(R.styleable.RechargeItemView_recharge_money, 0);
        }
        if (array.hasValue(R.styleable.RechargeItemView_recharge_diamond)) {
            diamond = array.getInt(R.styleable.RechargeItemView_recharge_diamond, 0);
        }
        if (array.hasValue(R.styleable.RechargeItemView_recharge_selected)) {
            isSel = array.getBoolean(R.styleable.RechargeItemView_recharge_selected, false);
        }
        array.recycle();
        llRoot = findViewById(com.solbevex.nuanting.R.id.llRoot);
        tvDiamond = findViewById(com.solbevex.nuanting.R.id.tvDiamond);
        tvMoney = findViewById(R.id.tvMoney);
        tvDiamond.setText("" + diamond);
        tvMoney.setText("￥" + money);
        // Must run after llRoot, tvDiamond and tvMoney are found, since setChecked uses all three.
        setChecked(isSel);
        // Looked up after setChecked; showBga checks for null in case the layout has no such view.
        tvBga = findViewById(R.id.tvBga);
    }

    public void setChecked(boolean isSel) {
        // One flag picks both text colors and the background drawable.
        tvDiamond.setTextColor(Color.parseColor(isSel ? "#627cf8" : "#424242"));
        tvMoney.setTextColor(Color.parseColor(isSel ? "#6c6bf3" : "#999999"));
        llRoot.setBackgroundResource(isSel ? R.drawable.bg_recharge_item_sel : R.drawable.bg_recharge_item_normal);
    }

    public String getMoneyStr() {
        // For example, money 30 gives "30".
        return money + "";
    }

    public int getMoney() {
        return money;
    }

    public void showBga(boolean isShow) {
        if (tvBga != null) {
            tvBga.setVisibility(isShow ? VISIBLE : GONE);
        }
    }
}
