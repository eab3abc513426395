/*
 * Bottom dialog that asks the user to confirm exchanging the gold coin count passed to setData.
 * bindView shows the count with the coin label, dims the top image and wires the buttons. Submit
 * hands the count to the registered exchangeListener, and close dismisses. The count must be set
 * before binding because it is displayed then. The listener is read at click time.
 */
package com.gartavo.qiudai.wallet.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.NumberUtils;
import com.netease.nim.uikit.DemoCache;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class GoldExchangeDiamondConfirmDialog extends BaseBottomDialog {

    private TextView goldCoinValueTv;//金币数
    private TextView exchangeBtn;//兑换按钮
    private ImageView closeBtn;//关闭按钮

    /**
     * Coin count that is shown and then passed to exchange. The submit handler reads it at click
     * time.
     */
    private int myGoldCoin;//我的金币数

    private exchangeListener mListener;
    private ImageView mTopBg;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_gold_exchange_diamond_confirm;
    }

    @Override
    public void bindView(View v) {
        goldCoinValueTv = v.findViewById(R.id.change_gold_coin_value);
        exchangeBtn = v.findViewById(R.id.submit);
        closeBtn = v.findViewById(R.id.btn_close);
        mTopBg=v.findViewById(com.solbevex.nuanting.R.id.iv_bg);
        data2Ui();
        exchangeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A count of zero or less, or no listener, makes the tap do nothing.
                if(mListener!=null&&myGoldCoin>0){
                    mListener.exchange(myGoldCoin);
                }
            }
        });
    }

    public void setData(int myGoldCoin){
        this.myGoldCoin=myGoldCoin;
    }


    private void data2Ui(){
        // Dims the top background image to 21% opacity.
        mTopBg.setAlpha(0.21f);
        goldCoinValueTv.setText(NumberUtils.formatTosepara(myGoldCoin)+getString(R.string.msg_code_coin));

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


    public void setExchangeOnClickListener(exchangeListener listener){
        this.mListener=listener;
    }

    private void showToast(String content){
        Toast.makeText(DemoCache.getContext(), content, Toast.LENGTH_SHORT).show();

    }

    /**
     * Callback that receives the coin count to exchange.
     */
    public interface exchangeListener{
        void exchange(int number);
    }
}
