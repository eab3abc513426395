/*
 * Bottom dialog where the user types a gold coin amount to exchange for diamonds, capped by the
 * balance from setData. A text watcher keeps the diamond label equal to the typed amount and
 * clamps entries above the balance. The submit handler checks that the amount is a multiple of 100
 * and at least 100 before calling the exchangeListener. setData must come before binding, since
 * data2Ui and the watcher read the balance.
 */
package com.gartavo.qiudai.wallet.dialog;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gartavo.qiudai.R;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.netease.nim.uikit.DemoCache;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class GoldExchangeDiamondDialog extends BaseBottomDialog {

    private TextView diamondValueTv;//钻石数
    private EditText goldCoinValueTv;//金币数
    private TextView exchangeBtn;//兑换按钮
    private ImageView closeBtn;//关闭按钮

    /**
     * Balance that caps the input. It is also shown in the hint and as the first diamond count.
     */
    private int myGoldCoin;//我的金币数

    private exchangeListener mListener;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_gold_exchange_diamond;
    }

    @Override
    public void bindView(View v) {
        diamondValueTv = v.findViewById(R.id.change_diamond_number);
        goldCoinValueTv = v.findViewById(R.id.change_gold_coin_value);
        exchangeBtn = v.findViewById(R.id.submit);
        closeBtn = v.findViewById(R.id.btn_close);
        bindCLoseEvent();
        data2Ui(myGoldCoin);
    }

    private void bindCLoseEvent() {
        exchangeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null){
                    // Empty input counts as 0, which then fails the minimum check below.
                    String number = goldCoinValueTv.getText().toString().trim();
                    int curr = 0;
                    if (TextUtils.isEmpty(number)){
                        curr = 0;
                    }else {
                        curr = Integer.valueOf(number);
                    }
                    // Accepts only multiples of 100 that are at least 100. For example, 300
                    // passes, while 250 (remainder 50) and 0 (below 100) show the rule toast and
                    // stop.
                    if (curr < 100 || curr % 100 != 0){
                        showToast(getString(R.string.msg_code_coin_role_a));
                        return;
                    }
                    mListener.exchange(curr);
                }
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        goldCoinValueTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                System.out.println(s);
                int curr = 0;
                // When the input is cleared, the diamond count shows the full balance, matching
                // the first display from data2Ui.
                if (TextUtils.isEmpty(s.toString())){
                    curr = myGoldCoin;
                }else{
                    curr = Integer.valueOf(s.toString());
                }
                // With a balance of 500, typing 800 shows the limit toast and rewrites the field
                // to 500. That setText runs this watcher again, but 500 is not above the balance,
                // so it stops there.
                if (curr > myGoldCoin){
                    ToastUtils.showMomentToast(getActivity(),getContext(),getString(R.string.msg_code_coin_role_b));
                    goldCoinValueTv.setText(myGoldCoin+"");
                    curr = myGoldCoin;
                }
                // Diamonds are shown one for one with coins.
                diamondValueTv.setText(curr+"");
            }
        });
    }

    public void setData(int myGoldCoin){
        this.myGoldCoin=myGoldCoin;
    }


    private void data2Ui(int data){
        // A balance of zero or less leaves the hint and the diamond label unset.
        if (data > 0){
            goldCoinValueTv.setHint(getString(R.string.msg_gold_exchange_yue)+data);
            goldCoinValueTv.setHintTextColor(Color.parseColor("#ffa735"));
            diamondValueTv.setText(data+"");
            // Puts the cursor at the end of the current text.
            goldCoinValueTv.setSelection(goldCoinValueTv.getText().toString().length());
        }
    }


    public void setExchangeOnClickListener(exchangeListener listener){
        this.mListener=listener;
    }

    private void showToast(String content){
        Toast.makeText(DemoCache.getContext(), content, Toast.LENGTH_SHORT).show();

    }

    public interface exchangeListener{
        void exchange(int number);
    }
}
