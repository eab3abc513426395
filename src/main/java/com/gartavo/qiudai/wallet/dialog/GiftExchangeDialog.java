/*
 * Bottom dialog that shows a charm value and a gold value for a gift exchange. It has an exchange
 * button whose click handling comes from the caller and a close button that dismisses it. setData
 * and setExchangeOnClickListener must be called before the view is bound, because bindView copies
 * both into the views once.
 */
package com.gartavo.qiudai.wallet.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.wallet.mode.GiftExchangeGoldCoin;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class GiftExchangeDialog extends BaseBottomDialog{

    private TextView charmTextView;
    private TextView goldTextView;
    private TextView exchangeBtn;
    private ImageView closeBtn;
    private GiftExchangeGoldCoin giftExchangeGoldCoin;
    private View.OnClickListener exchangeOnClickListener;

    @Override
    public void bindView(View v) {
        exchangeBtn = v.findViewById(R.id.btn_gift_exchange);
        closeBtn = v.findViewById(R.id.btn_close);
        charmTextView = v.findViewById(R.id.charmValue);
        goldTextView = v.findViewById(R.id.goldValue);
        bindCLoseEvent();
        data2Ui(giftExchangeGoldCoin);
    }

    private void bindCLoseEvent() {

        // Attaches the listener that is set at bind time. A listener set later is not used, and
        // null leaves the button without a handler.
        exchangeBtn.setOnClickListener(exchangeOnClickListener);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setData(GiftExchangeGoldCoin giftExchangeGoldCoin){
        this.giftExchangeGoldCoin = giftExchangeGoldCoin;
    }

    private void data2Ui(GiftExchangeGoldCoin data){
        if (data == null){
            return;
        }
        // Both values are written only when the gift discount amount is non-empty and not "0". For
        // example, an amount of "0" leaves both text views at their layout defaults.
        if (!TextUtils.isEmpty(data.getGiftDiscountAmount()) && !"0".equals(data.getGiftDiscountAmount())){
            charmTextView.setText(data.getGiftDiscountAmount());
            goldTextView.setText(data.getGoldDiscountAmount());
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_gift_exchange;
    }

    public void setExchangeOnClickListener(View.OnClickListener onClickListener){
        this.exchangeOnClickListener = onClickListener;
    }
}
