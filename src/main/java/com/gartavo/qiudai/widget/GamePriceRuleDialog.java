/*
 * Shows a bottom-anchored, full-width dialog with an HTML-formatted tip and a vertical list of
 * price entries. The constructor sets the window up with no title, a transparent background and
 * dimming behind, and keeps the price list. onCreate runs when the dialog is first shown. It
 * inflates the layout and binds the list through a MoreAdapter that renders each entry with
 * RulePriceViewHolder.
 */
package com.gartavo.qiudai.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.PricesAdBean;
import com.werb.library.MoreAdapter;

import java.util.ArrayList;
import java.util.Objects;

public class GamePriceRuleDialog extends AppCompatDialog {
    private ArrayList<PricesAdBean> mPrices;
    private MoreAdapter mAdapter;
    private RecyclerView rvPrice;

    private TextView tvTip1;

    public GamePriceRuleDialog(Context context , ArrayList<PricesAdBean> prices) {
        super(context);
        // requestWindowFeature must be called before any content is set, which is why the window
        // is configured here rather than after setContentView in onCreate.
        setDialogTheme();
        mPrices = prices;
    }

    private void setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rule_price);
        // Gravity and size are applied after setContentView so the window is anchored to the
        // screen bottom and spans its full width while wrapping its height.
        Objects.requireNonNull(getWindow()).setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        tvTip1 = findViewById(R.id.tvTip1);
        tvTip1.setText(Html.fromHtml(getContext().getString(R.string.msg_res_price_tip_a)));

        rvPrice = findViewById(R.id.rvPrice);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvPrice.setLayoutManager(layoutManager);
        mAdapter = new MoreAdapter();
        mAdapter.register(RulePriceViewHolder.class, null, null);
        mAdapter.attachTo(rvPrice);
        // A null or empty list loads nothing into the adapter, so only the tip is shown.
        if(mPrices != null && mPrices.size() > 0){
            mAdapter.loadData(mPrices);
        }

    }


}
