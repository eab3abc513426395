/*
 * A RelativeLayout row that inflates a category item layout into itself and shows one category's
 * name, price and unit. Each constructor calls init to bind the three text views, so setData works
 * any time after construction.
 */
package com.netease.nim.uikit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.mode.GodCategory;
import com.netease.nim.uikit.util.Utils;

public class GodCategoryItemView extends RelativeLayout {

    private TextView mGameName;
    private TextView mPrice;
    private TextView mUnit;

    public GodCategoryItemView(Context context) {
        super(context);
        init();
    }

    public GodCategoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GodCategoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_category_item, this);

        mGameName = findViewById(R.id.tv_game_name);
        mPrice = findViewById(R.id.tv_price);
        mUnit = findViewById(R.id.tv_unit);
    }

    /**
     * The category must not be null, since its getters are called directly. The price gets a
     * leading yuan sign after passing through Utils.subZeroAndDot, and the unit gets a leading
     * slash, so a unit of hour shows as /hour.
     */
    public void setData(GodCategory category) {
        mGameName.setText(category.getCategoryName());
        mPrice.setText("￥" + Utils.subZeroAndDot(category.getPrice()));
        mUnit.setText("/" + category.getUnit());
    }

    /**
     * Sets the listener on the whole row, not on a single child view.
     */
    public void setClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}
