/*
 * Shows the user's coupons under three tabs and lets a redeem code add one. onCreate builds the
 * tabs, attaches the adapter, registers with EventBus and loads the first tab. getCoupons sends
 * the selected tab's position plus one as the status and either fills the list or shows a message
 * in the empty view; a tab change or a CouponListRefreshEvent runs it again. The EventBus
 * registration made in onCreate is released in onDestroy.
 */
package com.gartavo.qiudai.module.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.databinding.TabItemCouponBinding;
import com.gartavo.qiudai.module.bean.CouponBean;
import com.gartavo.qiudai.module.event.CouponListRefreshEvent;
import com.gartavo.qiudai.module.widget.ExchangeCouponDialog;
import com.google.android.material.tabs.TabLayout;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.view.EmptyView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.werb.library.MoreAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.Call;

/**
 * 优惠券: the user's gift coupons by status (usable, used, expired), and a redeem code to add one.
 */
public class MyCouponActivity extends UI {

    /**
     * Created with the activity and attached to the list once; getCoupons only swaps its data.
     */
    private final MoreAdapter mAdapter = new MoreAdapter();
    private TabLayout mTabs;
    private EmptyView mEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        QMUIStatusBarHelper.translucent(this);
        initTopBarHeight();
        QMUITopBar topBar = findViewById(R.id.topbar);
        topBar.setTitle(R.string.msg_code_title_coupon);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mEmptyView = findViewById(R.id.emptyView);
        RecyclerView list = findViewById(R.id.rv_coupon);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Registered with no click listener, so rows only display.
        mAdapter.register(CouponViewHolder.class, null, null);
        mAdapter.attachTo(list);
        mTabs = findViewById(R.id.tab_coupon);
        // The tab order defines the status sent: index 0 requests 1, index 1 requests 2, index 2
        // requests 3.
        for (int name : new int[]{R.string.coupon_usable, R.string.coupon_used, R.string.coupon_expired}) {
            TabItemCouponBinding binding = TabItemCouponBinding.inflate(LayoutInflater.from(this), mTabs, false);
            binding.setTabName(getString(name));
            mTabs.addTab(mTabs.newTab().setCustomView(binding.getRoot()));
        }
        // The listener is added after the tabs; TabLayout selects the first tab added to an empty
        // layout, and that selection fires before the listener exists, so the first load comes
        // only from the explicit call below.
        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                getCoupons();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        findViewById(R.id.btn_exchange).setOnClickListener(v -> new ExchangeCouponDialog(this).show());
        // Registered here and unregistered in onDestroy, so refresh events reach this activity
        // only while it exists.
        EventBus.getDefault().register(this);
        getCoupons();
    }

    /** A redeemed code adds a usable coupon. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponListRefresh(CouponListRefreshEvent event) {
        getCoupons();
    }

    /** The coupons of the selected tab: status 1, 2 or 3. */
    private void getCoupons() {
        // The empty view is shown before the request, and each callback replaces or hides it.
        mEmptyView.show(true);
        // The tab index is zero-based, so the expired tab at index 2 requests status 3.
        RequestClient.getMyCoupon(mTabs.getSelectedTabPosition() + 1, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The error text comes from DemoCache's context rather than the activity.
                mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_network_error), null);
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse st = STResponse.init(response);
                // A failed response yields no bean, so it takes the same path as an empty list.
                CouponBean bean = st.isSuccess() ? st.getObject(CouponBean.class) : null;
                // Rows are cleared before either branch, so rows from a previously selected tab
                // never stay on screen.
                mAdapter.removeAllData();
                if (bean == null || bean.getList() == null || bean.getList().isEmpty()) {
                    // A successful but empty answer shows the empty-data text; a failed one shows
                    // the server's message.
                    mEmptyView.show(st.isSuccess() ? getString(R.string.msg_code_empty_data) : st.getMessage(), null);
                    return;
                }
                mAdapter.loadData(bean.getList());
                mEmptyView.hide();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
