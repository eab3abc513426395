/*
 * A bottom sheet that lets the user pick one gift coupon, or none, and reports the choice to a
 * CouponSelListener. setData must be called before the view is bound, because bindView loads mData
 * into the MoreAdapter. setCheck keeps at most one item checked and records it in current and pos,
 * and item clicks reuse it. The choose, choose-none and outside-area clicks decide what the
 * listener gets and whether the sheet closes.
 */
package com.gartavo.qiudai.module.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.GiftCouponItemBean;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;

import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class GiftCouponDialog extends BaseBottomDialog implements View.OnClickListener {

    private View viewOut;
    private RecyclerView rvList;
    private TextView btnChoose;
    private TextView btnChooseNo;
    private MoreAdapter mAdapter;
    private List<GiftCouponItemBean> mData;
    public CouponSelListener listener;

    /**
     * current and pos hold the checked item and its index. Only setCheck and the unchecked branch
     * of setData change them.
     */
    private GiftCouponItemBean current;
    private int pos = 0;
    private String giftIcon = "";
    private int lastPosition = 0;
    private MoreClickListener itemClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            // setCheck only updates the beans, so notifyDataSetChanged is needed for every row to
            // redraw its checked state.
            setCheck(position);
            mAdapter.notifyDataSetChanged();
        }
    };

    public void setData(String icon,List<GiftCouponItemBean> data,boolean autoChecked,int position) {
        giftIcon = icon;
        mData = data;
        lastPosition = position;
        if(autoChecked) {
            // An out-of-range position falls back to the first item: position 5 with 3 coupons
            // checks index 0. With an empty list, nothing gets checked.
            if(position >= 0 && position< data.size()) {
                setCheck(position);
            }else {
                setCheck(0);
            }
        }else {
            // Every coupon is unchecked and given the gift icon, and current is cleared. Until the
            // user taps an item, choose with a listener set only shows the tip toast.
            for (int i = 0; i < data.size(); i++) {
                current = null;
                pos = 0;
                data.get(i).setChecked(false);
                data.get(i).setGiftIcon(giftIcon);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomDialog);
    }

    @Override
    public void bindView(View v) {
        viewOut = v.findViewById(R.id.view_out);
        rvList = v.findViewById(R.id.coupon_list);
        btnChoose = v.findViewById(R.id.btn_choose);
        btnChooseNo = v.findViewById(R.id.btn_choose_no);

        btnChoose.setOnClickListener(this);
        btnChooseNo.setOnClickListener(this);
        viewOut.setOnClickListener(this);

        mAdapter = new MoreAdapter();
        mAdapter.register(GiftCouponViewHolder.class, itemClick, null);
        mAdapter.attachTo(rvList);
        mAdapter.loadData(mData);
    }

    private void setCheck(int position){
        for (int i = 0; i < mData.size(); i++) {
            // The gift icon is set on every item, not only on the checked one.
            mData.get(i).setGiftIcon(giftIcon);
            if(i == position) {
                mData.get(i).setChecked(true);
                current = mData.get(i);
                pos = i;
            }else {
                mData.get(i).setChecked(false);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_choose) {
            if(listener != null){
                // With a listener set but nothing chosen, the tip toast shows and the sheet stays
                // open. Without a listener, choose just closes the sheet.
                if(current != null){
                    listener.select(current, pos);
                    dismiss();
                }else {
                    Toast.makeText(getContext(),getContext().getString(R.string.str_coupon_gift_choose_tip),Toast.LENGTH_SHORT).show();
                }
            }else {
                dismiss();
            }
        } else  if (view.getId() == R.id.btn_choose_no) {
            if(listener != null){
                // Choosing none reports null with pos, which is the index of the last checked
                // item, or 0 after an unchecked setData.
                listener.select(null, pos);
            }
            dismiss();
        }else if(view.getId() == R.id.view_out){
            dismiss();
        }
    }

    public void setListener(CouponSelListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_gift_coupon;
    }

    public interface CouponSelListener {
        void select(GiftCouponItemBean current, int postion);
    }
}
