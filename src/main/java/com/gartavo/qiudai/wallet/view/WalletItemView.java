/*
 * Renders one wallet card for a diamond, gold-coin or charm balance and routes its button and
 * detail taps to the hosting activity. setData stores the item and calls data2Ui, which picks the
 * background, amount text, icon, labels and visible buttons by wallet type. onClick later reads
 * the same stored item to decide what each tap does. The view must sit inside a MyWalletActivity,
 * because button taps cast the context to it. setData must run before any tap, since most onClick
 * branches dereference the stored item.
 */
package com.gartavo.qiudai.wallet.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.wallet.activity.CharmDetailActivity;
import com.gartavo.qiudai.wallet.activity.DiamondDetailActivity;
import com.gartavo.qiudai.wallet.activity.DiamondRechargeActivity;
import com.gartavo.qiudai.wallet.activity.GoldCoinDetailActivity;
import com.gartavo.qiudai.wallet.activity.MyWalletActivity;
import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.mode.WalletType;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;

public class WalletItemView extends LinearLayout implements View.OnClickListener {

    /**
     * 背景图片
     */
    private View rootView;

    /**
     * 钱包类型
     */
    private TextView walletItemNameTv;
    /**
     * 钱包数量
     */
    private TextView walletItemNumTv;
    /**
     * 详细
     */
    private TextView detailTv;

    /**
     * icon
     */
    private ImageView numIconIv;
    //item 名称
    private TextView itemName;

    //item 描述
    private TextView itemDes;

    /**
     * 按钮
     */
    private TextView singleButton;
    /**
     * Container for the left and right buttons; data2Ui shows it in place of the single long
     * button only for gold-coin items whose isGod() is true.
     */
    private View goldCoinButtonLayout;
    private TextView leftButton;
    private TextView rightButton;

    /**
     * Item last passed to setData; it stays null until then, so a tap on the long button, right
     * button or detail link before setData would throw.
     */
    private WalletItem walletItem;

    /**
     * Every constructor funnels into init, so the layout is inflated and listeners are bound
     * whether the view is built in code or from XML.
     */
    public WalletItemView(Context context) {
        super(context);
        init();
    }

    public WalletItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WalletItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        initUi();
        bindEvents();
    }

    private void initUi() {
        // Inflating with this as the parent attaches the layout's children to this LinearLayout,
        // which is why the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_wallet_item, this);
        rootView = findViewById(R.id.wallet_root_view);
        walletItemNameTv = findViewById(R.id.wallet_item_name);
        walletItemNumTv = findViewById(R.id.wallet_item_num);
        detailTv = findViewById(R.id.wallet_item_detail);
        numIconIv = findViewById(R.id.wallet_item_icon);
        itemName = findViewById(R.id.item_name);
        itemDes = findViewById(R.id.item_des);
        singleButton = findViewById(R.id.wallet_item_button_long);
        goldCoinButtonLayout = findViewById(R.id.wallet_item_button_small_layout);
        leftButton = findViewById(R.id.wallet_item_button_left);
        rightButton = findViewById(R.id.wallet_item_button_right);
    }

    private void bindEvents() {
        singleButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        // Listeners are bound on all four clickable views regardless of type; data2Ui's visibility
        // settings alone decide which can actually be tapped.
        detailTv.setOnClickListener(this);
    }

    /**
     * 根据walletItem更新界面
     */
    private void data2Ui(WalletItem item) {
        // Concatenating with an empty string turns the name into a String; a null name would be
        // shown as the text null.
        walletItemNameTv.setText(item.getWalletItemName() + "");
        detailTv.setText(DemoCache.getContext().getString(R.string.msg_code_wallet_detail_text));
        // Only these three types are handled; for any other type the card keeps whatever
        // background, amount and buttons were set before.
        if (item.getWalletType() == WalletType.DIAMOND) {
            rootView.setBackgroundResource(R.mipmap.home_bg_card_diamond);
            walletItemNumTv.setText(item.getDiamondAmount() + "");
            numIconIv.setImageResource(R.mipmap.icon_diamond_small);
            singleButton.setBackgroundResource(R.mipmap.home_btn_card_diamond);
            singleButton.setText(DemoCache.getContext().getString(R.string.msg_code_chongzhi_text));
            singleButton.setTextColor(Color.parseColor("#2652ab"));
            numIconIv.setVisibility(View.VISIBLE);
            goldCoinButtonLayout.setVisibility(View.GONE);
            singleButton.setVisibility(View.VISIBLE);
            itemName.setText(DemoCache.getContext().getString(R.string.diamond));
            itemDes.setText(DemoCache.getContext().getString(R.string.diamond_des));
        } else if (item.getWalletType() == WalletType.GOLD_COIN) {
            rootView.setBackgroundResource(R.mipmap.home_bg_card_coin);
            walletItemNumTv.setText(item.getGoldAmount() + "");
            numIconIv.setImageResource(R.mipmap.icon_coin);
            // isGod() chooses between two button sets: true shows the withdraw and exchange pair,
            // false shows only the single long exchange button.
            leftButton.setVisibility(item.isGod() ? VISIBLE : GONE);
            if (item.isGod()) {
                goldCoinButtonLayout.setVisibility(View.VISIBLE);
                singleButton.setVisibility(View.GONE);
                leftButton.setBackgroundResource(R.drawable.bg_btn_wallet_gold_coin_left_v2);
                leftButton.setText(DemoCache.getContext().getString(R.string.msg_code_tixian_text));
                leftButton.setTextColor(Color.parseColor("#fefefe"));
                rightButton.setBackgroundResource(R.drawable.bg_btn_wallet_gold_coin_right_v2);
                rightButton.setText(DemoCache.getContext().getString(R.string.msg_code_exchange_diamond));
                rightButton.setTextColor(Color.parseColor("#ff8513"));
            } else {
                singleButton.setVisibility(View.VISIBLE);
                singleButton.setText(DemoCache.getContext().getString(R.string.msg_code_exchange_diamond));
                singleButton.setTextColor(Color.parseColor("#bc593e"));
                singleButton.setBackgroundResource(R.mipmap.home_btn_card_coin02);
            }
            numIconIv.setVisibility(View.VISIBLE);
            itemName.setText(DemoCache.getContext().getString(R.string.msg_code_coin));
            itemDes.setText(DemoCache.getContext().getString(R.string.coin_des));
        } else if (item.getWalletType() == WalletType.CHARM) {
            rootView.setBackgroundResource(R.mipmap.home_bg_card_love);
            walletItemNumTv.setText(item.getGlamourAmount());
            singleButton.setBackgroundResource(R.mipmap.home_btn_card_love);
            singleButton.setText(DemoCache.getContext().getString(R.string.withdraw_coin));
            singleButton.setTextColor(Color.parseColor("#a43acf"));
            numIconIv.setImageResource(R.mipmap.icon_love);
            goldCoinButtonLayout.setVisibility(View.GONE);
            singleButton.setVisibility(View.VISIBLE);
            itemName.setText(DemoCache.getContext().getString(R.string.charm));
            itemDes.setText(DemoCache.getContext().getString(R.string.charm_des));
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id, so the same listener serves all four bound views.
        switch (v.getId()) {
            // The long button's action depends on the card type. A diamond card opens recharge, a
            // charm card asks the activity for the gold-coin exchange, and a gold-coin card asks
            // it to exchange the current gold amount and logs an analytics click.
            case R.id.wallet_item_button_long:
                // Recharge is started through the activity with REQUEST_RECHARGE so
                // MyWalletActivity receives the result, and the current diamond amount travels as
                // the diamond_amount extra.
                if (walletItem.getWalletType() == WalletType.DIAMOND) {
                    ((MyWalletActivity) getContext()).startActivityForResult(new Intent(getContext(), DiamondRechargeActivity.class)
                            .putExtra("diamond_amount", walletItem.getDiamondAmount()), MyWalletActivity.REQUEST_RECHARGE);
                } else if (walletItem.getWalletType() == WalletType.CHARM) {
                    ((MyWalletActivity) getContext()).getExchangeGoldCoin();
                } else if (walletItem.getWalletType() == WalletType.GOLD_COIN) {
                    ((MyWalletActivity) getContext()).exchangeDiamond(walletItem.getGoldAmount());
                    ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), v, "钱包", "click", "金币转化钻石", "");
                }
                break;
            // The left button is only made visible on gold-coin cards for god users, so it calls
            // the activity's withdraw action without checking the type.
            case R.id.wallet_item_button_left:
                ((MyWalletActivity) getContext()).toTiXian();
                ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), v, "钱包", "click", "点击提现", "");
                break;
            // Performs the same exchange and analytics event as the long button does on a non-god
            // gold-coin card.
            case R.id.wallet_item_button_right:
                ((MyWalletActivity) getContext()).exchangeDiamond(walletItem.getGoldAmount());
                ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), v, "钱包", "click", "金币转化钻石", "");
                break;
            // The detail link opens the detail screen matching the card's type with a plain
            // startActivity, so no result comes back.
            case R.id.wallet_item_detail:
                if (walletItem.getWalletType() == WalletType.DIAMOND) {
                    getContext().startActivity(new Intent(getContext(), DiamondDetailActivity.class));
                } else if (walletItem.getWalletType() == WalletType.CHARM) {
                    getContext().startActivity(new Intent(getContext(), CharmDetailActivity.class));
                } else if (walletItem.getWalletType() == WalletType.GOLD_COIN) {
                    getContext().startActivity(new Intent(getContext(), GoldCoinDetailActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 封装赋值
     */
    public void setData(WalletItem walletItem) {
        // The item is stored before rendering so later taps act on the same data the card
        // displays.
        this.walletItem = walletItem;
        data2Ui(walletItem);
    }
}
