/*
 * Shows one tab of the wish dialog. From the full wish list in its arguments, it keeps only the
 * wishes whose lucky number equals its position, shows them in a grid and lets the user pick one.
 * A picked wish is marked used (isUsed == 1) while the others in the tab are cleared. Each
 * selection writes that wish's rule detail id into the LuckBoxCache field for this position, the
 * same fields LuckBoxWishDialog fills. When currValue reaches oneValue, the selection is locked:
 * clicks are ignored and the submit button is disabled and shows a status label instead.
 */
package com.gartavo.qiudai.module.chat.box;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.bean.WishBean;
import com.gartavo.qiudai.module.constant.BoxCache;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WishItemFragment extends BaseFragment {

    /**
     * Argument keys that newInstance writes and initView reads back.
     */
    private static final String ARG_PARAM1 = "wishList";
    private static final String ARG_PARAM2 = "wishValue";
    private static final String ARG_PARAM3 = "position";
    private static final String ARG_PARAM4 = "currValue";
    private static final String ARG_PARAM5 = "oneValue";
    @BindView(com.solbevex.nuanting.R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvWish)
    RecyclerView rvWish;
    @BindView(R.id.textView32)
    TextView textView32;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    private WishCallBack callBack;
    private String wishValue = "0";
    private List<WishBean> wishList;
    /**
     * The lucky number, 1 to 3, that this tab shows; it also chooses which LuckBoxCache field
     * setDetailId writes.
     */
    private int position;
    /**
     * The selected wish; initView always sets it when the tab has at least one wish.
     */
    private WishBean checkWish;
    private MoreAdapter mAdapter;
    /**
     * When currValue >= oneValue the tab is locked.
     */
    private int currValue;
    private int oneValue;

    private MoreClickListener itemClick = new MoreClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // A locked tab ignores clicks. Otherwise the clicked wish becomes the only one marked
            // used, its id goes to the cache and the grid redraws.
            if (currValue >= oneValue) return;
            wishList.get(position).setIsUsed(1);
            checkWish = wishList.get(position);
            setDetailId(checkWish.getRuleDetailId());
            for (int i = 0; i < wishList.size(); i++) {
                if (i == position) continue;
                wishList.get(i).setIsUsed(0);
            }
            mAdapter.notifyDataSetChanged();
        }
    };

    public static WishItemFragment newInstance(List<WishBean> data, String wishValue, int currValue, int oneValue, int position) {
        WishItemFragment fragment = new WishItemFragment();
        Bundle args = new Bundle();
        // The list is stored as Serializable, so it must be a serializable type such as ArrayList,
        // or this cast throws ClassCastException.
        args.putSerializable(ARG_PARAM1, (Serializable) data);
        args.putString(ARG_PARAM2, wishValue);
        args.putInt(ARG_PARAM3, position);
        args.putInt(ARG_PARAM4, currValue);
        args.putInt(ARG_PARAM5, oneValue);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_item_wish;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            wishList = new ArrayList<>();
            // Reads back the full list; the loop below filters it down to this tab's lucky number.
            List<WishBean> wishData = (List<WishBean>) getArguments().getSerializable(ARG_PARAM1);
            currValue = getArguments().getInt(ARG_PARAM4, 0);
            oneValue = getArguments().getInt(ARG_PARAM5, 0);
            // Defaults to 1 when no position was stored.
            position = getArguments().getInt(ARG_PARAM3, 1);
            for (WishBean wish : wishData) {
                if (position == wish.getLuckyNum()) {
                    wishList.add(wish);
                }
            }
            // With no matching wishes, the method returns before the title, grid and button are
            // set up.
            if (wishList.size() == 0) return;
            wishValue = getArguments().getString(ARG_PARAM2, "0");
            String boxName = BoxCache.getNameById(wishList.get(0).getBoxId());
            tvTitle.setText(Html.fromHtml(getString(R.string.msg_res_luck_box_open_wish_title, wishValue, boxName)));

            mAdapter = new MoreAdapter();
            // The column count is the number of wishes capped at 3: two wishes give two columns,
            // and five give three columns in two rows.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), Math.min(wishList.size(), 3));
            rvWish.setLayoutManager(gridLayoutManager);
            mAdapter.register(WishGiftViewHolder.class, itemClick, null);
            mAdapter.attachTo(rvWish);
            ViewGroup.LayoutParams layoutParams = rvWish.getLayoutParams();
            // More than three wishes means a second row, so the grid gets 188dp instead of 160dp.
            if (wishList.size() > 3) {
                layoutParams.height = dp2px(188);
            } else {
                layoutParams.height = dp2px(160);
            }
            //查找选中的心愿
            boolean isUsed = false;
            // The first wish marked used becomes the selection, and its id goes to the cache.
            for (WishBean wish : wishList) {
                if (wish.getIsUsed() == 1) {
                    checkWish = wish;
                    isUsed = true;
                    setDetailId(checkWish.getRuleDetailId());
                    break;
                }
            }
            // If no wish is marked, the first wish's id is cached, and the first wish is then
            // marked used and selected.
            if (!isUsed) {
                setDetailId(wishList.get(0).getRuleDetailId());
            }
            if (checkWish == null) {
                wishList.get(0).setIsUsed(1);
                checkWish = wishList.get(0);
            }
            rvWish.setLayoutParams(layoutParams);
            mAdapter.loadData(wishList);

            // When locked, the hint is hidden, the button is disabled and its label depends on
            // whether the selected wish's isGrant is 1.
            if (currValue >= oneValue) {
                textView32.setVisibility(View.INVISIBLE);
                btnSubmit.setEnabled(false);
                if(checkWish.getIsGrant() == 1) {
                    btnSubmit.setText("心愿奖已派发");
                    btnSubmit.setTextColor(Color.parseColor("#a498c9"));
                }else {
                    btnSubmit.setText("待派奖");
                    btnSubmit.setTextColor(Color.parseColor("#ffffff"));
                }
                btnSubmit.setBackgroundResource(R.drawable.btn_wish_shape);
            } else {
                textView32.setVisibility(View.VISIBLE);
                btnSubmit.setEnabled(true);
            }

            btnSubmit.setOnClickListener(v -> {
                if (checkWish != null) {
                    setUserWishGift();
                } else {
                    showToast("请选择一个心愿礼物");
                }
            });
        }
    }

    /**
     * Any position other than 1, 2 or 3 writes nothing.
     */
    private void setDetailId(int detailId) {
        if (position == 1) {
            LuckBoxCache.ruleDetailId1 = detailId + "";
        }
        if (position == 2) {
            LuckBoxCache.ruleDetailId2 = detailId + "";
        }
        if (position == 3) {
            LuckBoxCache.ruleDetailId3 = detailId + "";
        }
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Converts dp to pixels using the display metrics, so the fragment must be attached to a
     * context.
     */
    private int dp2px(int values) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, values, getContext().getResources().getDisplayMetrics());
    }

    /**
     * LuckBoxWishDialog passes its own dismiss method here.
     */
    public void setCallBack(WishCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 设置用户心愿礼物信息
     */
    private void setUserWishGift() {

    }

    /**
     * Single-method callback that the tab's host supplies.
     */
    public interface WishCallBack {
        void success();
    }
}
