/*
 * Binds the custom-amount entry in the diamond recharge list. Tapping the container passes the
 * item to the owning DiamondRechargeMulAdapter's listener, then enables the edit field and opens
 * the keyboard. The input filter limits typed text to two decimals and a bounded length. The text
 * is then copied into the item's price, converted to diamonds at 100 per unit, and posted as a
 * PriceChangeEvent on the default EventBus. Losing focus disables the field again. inflate has to
 * run first, because every listener reads the view fields it sets.
 */
package com.gartavo.qiudai.wallet.adapter;

import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.DisplayUtil;
import com.gartavo.qiudai.event.PriceChangeEvent;
import com.gartavo.qiudai.module.extend.NumberUtils;
import com.gartavo.qiudai.wallet.mode.DiamondInfoBean;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * Editviewholder
 */
public class DiamondEditViewHolder extends RecyclerViewHolder<BaseMultiItemQuickAdapter, BaseViewHolder, DiamondInfoBean> {

    private View mContainer;
    private AppCompatEditText editText;

    private TextView mCustomerTv;
    private TextView mSymbol;

    public DiamondEditViewHolder(BaseMultiItemQuickAdapter adapter) {
        super(adapter);
    }

    @Override
    public void convert(BaseViewHolder holder, DiamondInfoBean data, int position, boolean isScrolling) {
        // The view fields are looked up again on every bind, so they always point to the row now
        // being bound.
        inflate(holder);
        mContainer.setBackgroundResource(data.isCheck() ? R.drawable.bg_recharge_item_sel : R.drawable.bg_recharge_item_normal);
        mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is forwarded, and the field enabled, only when this holder belongs to a
                // DiamondRechargeMulAdapter.
                if (getAdapter() instanceof DiamondRechargeMulAdapter) {
                    ((DiamondRechargeMulAdapter) getAdapter()).getListener().click(data);
                    // Enabling the field and showing the keyboard on the top activity are delayed
                    // by 100 ms, posted through a Handler on the current thread's looper, so they
                    // run after the listener call returns.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            editText.setEnabled(true);
                            DisplayUtil.showInputWindow(ActivityUtils.getTopActivity(), editText);
                        }
                    }, 100);
                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Commas are read as decimal points, so "12,5" is parsed as 12.5.
                String val = s.toString().replace(',', '.');
                // Empty text resets the label and symbol to the default colour and the
                // custom-amount string, then posts a price of "0".
                if (TextUtils.isEmpty(val)) {
                    mCustomerTv.setText(R.string.msg_res_money_custom);
                    mCustomerTv.setTextColor(Color.parseColor("#424242"));//黑色 默认色
                    mSymbol.setTextColor(Color.parseColor("#424242"));//黑色 默认色
                    EventBus.getDefault().post(new PriceChangeEvent("0"));
                } else if (!val.startsWith(".")) {
                    try {
                        float price = Float.parseFloat(val);
                        // A value of zero, such as "0" or "0.00", resets the label and leaves
                        // data's price unchanged. Unlike the empty case, it still posts the typed
                        // text as the price.
                        if (price == 0) {
                            mCustomerTv.setText(R.string.msg_res_money_custom);
                            mCustomerTv.setTextColor(Color.parseColor("#424242"));//黑色 默认色
                            mSymbol.setTextColor(Color.parseColor("#424242"));//黑色 默认色
                        } else {
                            data.setPrice(val);
                            mCustomerTv.setTextColor(Color.parseColor("#627cf8"));//紫色
                            mSymbol.setTextColor(Color.parseColor("#627cf8"));//紫色
                            // The int cast drops any fraction: "12.5" becomes 1250 diamonds.
                            int diamonds = (int) (price * 100);
                            mCustomerTv.setText(String.valueOf(diamonds));
                        }
                        EventBus.getDefault().post(new PriceChangeEvent(val));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        editText.setFilters(new InputFilter[]{inputFilter});

        // Once focus leaves, the field stays disabled until the container is tapped again and the
        // delayed runnable re-enables it.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    editText.setEnabled(false);
                }
            }
        });
    }

    private void inflate(BaseViewHolder holder) {
        mContainer = holder.getView(R.id.llCustom);
        editText = mContainer.findViewById(R.id.etInput);
        mCustomerTv = mContainer.findViewById(R.id.tvCustom);
        mSymbol = mContainer.findViewById(R.id.tvCustomSym);
    }

    /**
     * The filter returns "" to reject the inserted source and null to accept it unchanged. A "."
     * typed into an empty field is rejected.
     */
    private InputFilter inputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            int length = dest.length();
            if (source.equals(".") && length == 0) {
                return "";
            }
            // When the existing text has 5 or more characters, new input is rejected if the text
            // after NumberUtils.cutZero still has 5 or more characters.
            if (length >= 5) {
                String str = NumberUtils.cutZero(dest.toString());
                if (str.length() >= 5) {
                    return "";
                }
            }
            // Finds the first '.' or ',' in the existing text. index stays -1 when there is
            // neither.
            int index = -1;
            for (int i = 0; i < length; i++) {// “.”的位置
                char c = dest.charAt(i);
                if (c == '.' || c == ',') {
                    index = i;
                    break;
                }
            }
            // With no separator yet, any input passes this filter.
            if (index < 0) {
                return null;
            } else {
                //已经输入小数点的情况下，只能输入数字
                if (source.equals(".") || source.equals(",")) {
                    return "";
                }
                // Edits that end at or before the separator change only the integer part, so they
                // are always accepted.
                if (dend <= index) {//操作位于小数点之前，可以输入
                    return null;
                } else {//操作位于小数点之后，只能输入两位小数
                    // diff counts the separator plus the digits after it. For "3.45", index is 1
                    // and diff is 3, so any further decimal is refused. For "3.4", diff is 2, so
                    // one more digit is accepted.
                    int diff = length - index;//当前小数点之后已经输入的小数位数
                    if (diff > 2) {
                        return "";
                    }
                }
            }
            return null;
        }
    };
}
