/*
 * Lets the user pick at most one luck box coupon, or none, before opening a box. The constructor
 * keeps the caller's list and prepares the window. onCreate clears every item's checked flag,
 * shows the items through MoreAdapter and wires up the choices. Tapping an item checks only that
 * item, tapping the none option clears every flag, and the open button passes the current choice,
 * possibly null, to the CouponCallBack and then dismisses.
 */
package com.gartavo.qiudai.module.chat.box;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.bean.BoxCouponBean;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;

import java.util.List;

/**
 * 选择购买券dialog
 */
public class LuckBoxCouponDialog extends Dialog {
    private Button btnOpen;
    private ImageView ivClose;
    private RecyclerView rvCoupon;
    private ImageView ivUseNone;
    private CouponCallBack callBack;
    /**
     * The selected coupon; null means no coupon, which is also the starting state.
     */
    private BoxCouponBean boxCouponBean;
    private MoreAdapter mAdapter;
    /**
     * Held by reference, so the check flags written here land on the caller's items.
     */
    private List<BoxCouponBean> mCouponList;

    public LuckBoxCouponDialog(Context context, List<BoxCouponBean> couponList) {
        super(context, R.style.dialog_default_style);
        mCouponList = couponList;
        setDialogTheme();
    }

    /**
     * Runs from the constructor, ahead of onCreate, because requestWindowFeature has to be called
     * before the content view is set.
     */
    private void setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        //不使用窗口动画
        getWindow()
                .setWindowAnimations(R.style.NoAnimationDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_luck_box_coupon);
        // The dialog fills the screen width, and its height follows the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        ivUseNone = findViewById(R.id.ivUseNone);
        ivClose = findViewById(R.id.ivClose);
        rvCoupon = findViewById(R.id.rvCoupon);
        btnOpen = findViewById(R.id.btnOpen);

        ivClose.setOnClickListener(v -> dismiss());
        // Clears flags left from earlier use of the same list, so the shown checks agree with
        // boxCouponBean starting as null.
        resetData();

        mAdapter = new MoreAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvCoupon.setLayoutManager(layoutManager);
        // Each item is shown through BoxCouponViewHolder, and taps on items go to itemClick.
        mAdapter.register(BoxCouponViewHolder.class, itemClick, null);
        mAdapter.attachTo(rvCoupon);
        mAdapter.loadData(mCouponList);

        ivUseNone.setOnClickListener(v -> {
            // Only the none icon switches to selected; the items lose their checks through the
            // cleared flags and the refresh.
            boxCouponBean = null;
            ivUseNone.setImageResource(R.mipmap.icon_luck_box_choice_s);
            for (int i = 0; i < mCouponList.size(); i++) {
                mCouponList.get(i).setIcChecked(false);
            }
            mAdapter.notifyDataSetChanged();
        });
        btnOpen.setOnClickListener(v -> {
            // Without a callback, the button only closes the dialog.
            if (callBack != null) {
                callBack.open(boxCouponBean);
            }
            dismiss();
        });
    }

    private void resetData() {
        if (mCouponList != null && mCouponList.size() > 0) {
            for (int i = 0; i < mCouponList.size(); i++) {
                mCouponList.get(i).setIcChecked(false);
            }
        }
    }

    public LuckBoxCouponDialog setCallBack(CouponCallBack couponCallBack) {
        callBack = couponCallBack;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Single choice: the tapped position is checked and stored, every other item is unchecked, and
     * the none icon is switched off. For example, tapping position 2 after position 0 moves the
     * check from item 0 to item 2.
     */
    private MoreClickListener itemClick = new MoreClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            ivUseNone.setImageResource(R.mipmap.icon_luck_box_choice_n);
            for (int i = 0; i < mCouponList.size(); i++) {
                if (position == i) {
                    mCouponList.get(i).setIcChecked(true);
                    boxCouponBean = mCouponList.get(i);
                    continue;
                }
                mCouponList.get(i).setIcChecked(false);
            }
            mAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Receives the chosen coupon, or null when none was chosen.
     */
    public interface CouponCallBack {
        void open(BoxCouponBean boxCouponBean);
    }
}
