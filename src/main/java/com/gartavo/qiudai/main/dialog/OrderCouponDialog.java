/*
 * Bottom sheet for picking one coupon for an order, or none. setData must supply the order values
 * and the current choice before the sheet is shown, because binding first builds an empty list and
 * then requests coupons with those values. When the reply arrives, the coupon whose id matches the
 * prior choice is marked selected. Either pick updates the marks, reports the coupon or null to
 * the listener and closes the sheet half a second later.
 */
package com.gartavo.qiudai.main.dialog;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.main.adapter.OrderCouponAdapter;
import com.gartavo.qiudai.main.model.OrderCoupon;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.view.EmptyView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

import okhttp3.Call;

public class OrderCouponDialog extends BaseBottomDialog {

    /**
     * These four values are passed unchanged to getCouponV2.
     */
    private int mCount;
    private String mPrice;
    private String mConfigId;
    private int mType;

    private OnSelectCouponListener mListener;

    public void setData(int count, String price, String configId, OrderCoupon selected, int type) {
        mCount = count;
        mPrice = price;
        mConfigId = configId;
        mSelectCoupon = selected;
        mType = type;
    }

    public void setListener(OnSelectCouponListener mListener) {
        this.mListener = mListener;
    }

    RecyclerView mListView;
    LinearLayout mNotUseCoupon;
    ImageView mNotUseIv;
    private EmptyView mEmptyView;

    OrderCouponAdapter mAdapter;
    /**
     * Null until the server replies; the same objects carry the selected flags the adapter draws.
     */
    List<OrderCoupon> mCoupons;

    @Override
    public void bindView(View v) {
        mListView = v.findViewById(R.id.coupon_list);
        mEmptyView = v.findViewById(com.solbevex.nuanting.R.id.emptyView);
        mNotUseCoupon = v.findViewById(R.id.layout_not_use);
        mNotUseIv = v.findViewById(R.id.iv_not_use);
        data2Ui();
        getCoupon();
    }

    /**
     * Resets the not-use icon and every coupon's flag; with no coupons loaded it returns before
     * touching either, so the icon keeps its state.
     */
    private void clearSelected() {
        if (null == mCoupons || mCoupons.size() == 0) {
            return;
        }
        // 先改变未使用优惠券的图标状态
        mNotUseIv.setImageResource(R.mipmap.icon_coupon_pitch_not);
        // 所有set为未选中
        for (OrderCoupon coupon : mCoupons) {
            coupon.setSelected(false);
        }
    }

    /**
     * Current choice, where null means no coupon; starts as the value passed to setData.
     */
    private OrderCoupon mSelectCoupon;

    private void data2Ui() {
        mAdapter = new OrderCouponAdapter(getContext(), new ArrayList<>());
        mAdapter.setOnItemClickListener(c -> {
            clearSelected();
            c.setSelected(true);
            mSelectCoupon = c;
            // Passing the same list again makes the adapter redraw the changed flags.
            mAdapter.setData(mCoupons);
            if (mListener != null) {
                mListener.selected(mSelectCoupon);
            }
            dismissDialog();
        });
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mListView.setAdapter(mAdapter);

        mNotUseCoupon.setOnClickListener(v -> {
            mSelectCoupon = null;
            clearSelected();
            mNotUseIv.setImageResource(R.mipmap.icon_coupon_pitch_on);
            mAdapter.setData(mCoupons);
            if (mListener != null) {
                mListener.selected(mSelectCoupon);
            }
            dismissDialog();
        });
        // Before any coupon loads, the not-use icon is on only when no coupon was passed in.
        mNotUseIv.setImageResource(mSelectCoupon != null ? R.mipmap.icon_coupon_pitch_not : R.mipmap.icon_coupon_pitch_on);
    }

    /**
     * Closes after 500 ms so the new mark stays visible briefly; each call makes a Handler on the
     * current thread's looper.
     */
    private void dismissDialog() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 500);
    }

    private void getCoupon() {
        // Any network error, failure code or empty list shows the no-coupon title in the empty
        // view and hides the not-use row.
        RequestClient.getCouponV2(mCount, mPrice, mConfigId, mType, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Skips view updates once the dialog has no context, as happens after it is
                // dismissed.
                if (getContext() == null) {
                    return;
                }
                mEmptyView.setTitleText(getContext().getString(R.string.msg_code_no_coupon_use));
                mNotUseCoupon.setVisibility(View.GONE);
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                if (getContext() == null) {
                    return;
                }
                MLog.e("获取优惠券" + response);
                STResponse res = STResponse.init(response);
                if (res.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    mCoupons = res.getList(OrderCoupon.class);
                    if (mCoupons == null || mCoupons.size() == 0) {
                        mEmptyView.setTitleText(getContext().getString(R.string.msg_code_no_coupon_use));
                        mNotUseCoupon.setVisibility(View.GONE);
                    } else {
                        if (mSelectCoupon != null) {
                            for (OrderCoupon coupon : mCoupons) {
                                // Parsed coupons are fresh objects, so the prior choice is found
                                // by id rather than by reference.
                                if (coupon.getId() == mSelectCoupon.getId()) {
                                    coupon.setSelected(true);
                                }
                            }
                        }
                        mAdapter.setData(mCoupons);
                    }
                } else {
                    mNotUseCoupon.setVisibility(View.GONE);
                    mEmptyView.setTitleText(getContext().getString(R.string.msg_code_no_coupon_use));
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_order_coupon_list;
    }

    public interface OnSelectCouponListener {
        void selected(OrderCoupon coupon);
    }
}
