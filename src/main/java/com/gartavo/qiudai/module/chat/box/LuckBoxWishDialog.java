/*
 * Shows a dialog anchored to the bottom of the screen that splits a list of wishes into up to
 * three groups by lucky number (1, 2, 3) and gives each non-empty group a tab whose page is a
 * WishItemFragment. setData must be called before the dialog's views are built, because initView
 * closes the dialog when that data is null or empty. initTab sorts the wishes into groups, records
 * one rule detail id per group in the static LuckBoxCache fields, builds one page per non-empty
 * group and links the TabLayout to the ViewPager. The pages later overwrite those same cache
 * fields when the user picks a wish, and each page's callback dismisses this dialog.
 */
package com.gartavo.qiudai.module.chat.box;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.databinding.TabItemLuckBoxWishBinding;
import com.gartavo.qiudai.module.base.BaseDialogFragment;
import com.gartavo.qiudai.module.bean.LuckBoxWishBean;
import com.gartavo.qiudai.module.bean.WishBean;

import java.util.ArrayList;
import java.util.List;

public class LuckBoxWishDialog extends BaseDialogFragment {

    /**
     * Read only to check whether it is empty and to get its first entry's lucky value, which every
     * tab receives as its oneValue threshold.
     */
    private List<LuckBoxWishBean.WishListBean> mData;
    /**
     * Passed to every tab as currValue; a tab locks its selection when this is at least the first
     * entry's lucky value.
     */
    private int currWishValue;
    @BindView(R.id.tabWish)
    TabLayout tabWish;
    @BindView(R.id.vpWish)
    ViewPager vpWish;
    /**
     * Count of non-empty groups, from 0 to 3; it sets both the adapter's page count and the number
     * of tabs added.
     */
    private int size = 0;
    /**
     * Hold the wishes for lucky numbers 1, 2 and 3; initTab only appends to these lists.
     */
    private List<WishBean> Wish1 = new ArrayList<>();
    private List<WishBean> Wish2 = new ArrayList<>();
    private List<WishBean> Wish3 = new ArrayList<>();

    /**
     * Returns this so the call can be chained before the dialog is shown.
     */
    public LuckBoxWishDialog setData(List<LuckBoxWishBean.WishListBean> data, int currValue) {
        mData = data;
        currWishValue = currValue;
        return this;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);


        Window window = getDialog().getWindow();

        // Anchors the window to the bottom of the screen and applies the NoAnimationDialog style
        // to its open and close animations.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.NoAnimationDialog;
        window.setAttributes(lp);
    }

    @Override
    protected int getContextRect(Activity activity) {
        return dp2px(460);
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_luck_boxs_wish;
    }

    @Override
    protected boolean userButterKnife() {
        // Turns on ButterKnife binding, which fills tabWish and vpWish through
        // LuckBoxWishDialog_ViewBinding.
        return true;
    }

    @Override
    protected void initView(@Nullable View rootView) {
        // This check also protects the mData.get(0) call made when the tab pages are built.
        if (mData == null || mData.size() == 0) {
            dismiss();
            return;
        }
        queryUserWishGift();
    }

    private void initTab(List<WishBean> wishList) {
        // Clears the count and the three cached ids first, so a group with no wishes leaves its id
        // as an empty string.
        size = 0;
        LuckBoxCache.ruleDetailId1 = "";
        LuckBoxCache.ruleDetailId2 = "";
        LuckBoxCache.ruleDetailId3 = "";
        // A wish whose lucky number is not 1, 2 or 3 goes into no group and gets no tab.
        for (WishBean wish : wishList) {
            if (wish.getLuckyNum() == 1) {
                Wish1.add(wish);
            }
            if (wish.getLuckyNum() == 2) {
                Wish2.add(wish);
            }
            if (wish.getLuckyNum() == 3) {
                Wish3.add(wish);
            }
        }

        if (Wish1.size() > 0) {
            size++;
            // The first wish in the group marked used (isUsed == 1) supplies the cached id; if
            // none is marked, the group's first wish does. With ids 7 and 9 where only 9 is used,
            // ruleDetailId1 becomes "9".
            boolean isUsed = false;
            for (WishBean wish : Wish1) {
                if (wish.getIsUsed() == 1) {
                    LuckBoxCache.ruleDetailId1 = wish.getRuleDetailId() + "";
                    isUsed = true;
                    break;
                }
            }
            if (!isUsed) {
                LuckBoxCache.ruleDetailId1 = Wish1.get(0).getRuleDetailId() + "";
            }
        }

        if (Wish2.size() > 0) {
            size++;
            boolean isUsed = false;
            for (WishBean wish : Wish2) {
                if (wish.getIsUsed() == 1) {
                    LuckBoxCache.ruleDetailId2 = wish.getRuleDetailId() + "";
                    isUsed = true;
                    break;
                }
            }
            if (!isUsed) {
                LuckBoxCache.ruleDetailId2 = Wish2.get(0).getRuleDetailId() + "";
            }
        }

        if (Wish3.size() > 0) {
            size++;
            boolean isUsed = false;
            for (WishBean wish : Wish3) {
                if (wish.getIsUsed() == 1) {
                    LuckBoxCache.ruleDetailId3 = wish.getRuleDetailId() + "";
                    isUsed = true;
                    break;
                }
            }
            if (!isUsed) {
                LuckBoxCache.ruleDetailId3 = Wish3.get(0).getRuleDetailId() + "";
            }
        }

        // Group i+1 is skipped when it has no wishes, so the tabs follow the non-empty groups in
        // lucky number order and their count matches size.
        List<WishItemFragment> fragments = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // The tab's wish value is the lucky value of its group's first wish; empty groups
            // reach the else branch and are skipped.
            String wishVal = "0";
            if (i == 0 && !Wish1.isEmpty()) {
                wishVal = Wish1.get(0).getLuckyValue() + "";
            } else if (i == 1 && !Wish2.isEmpty()) {
                wishVal = Wish2.get(0).getLuckyValue() + "";
            } else if (i == 2 && !Wish3.isEmpty()) {
                wishVal = Wish3.get(0).getLuckyValue() + "";
            } else {
                continue;
            }

            // Each tab gets the full list and filters it by its lucky number (i + 1) itself.
            WishItemFragment fragment = WishItemFragment.newInstance(wishList, wishVal, currWishValue, mData.get(0).getLuckyValue(), i + 1);
            fragment.setCallBack(this::dismiss);
            fragments.add(fragment);
        }
        // There are at most three pages, so a limit of 3 keeps every page created.
        vpWish.setOffscreenPageLimit(3);
        vpWish.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return size;
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            }
        });

        // Tabs are labelled by position, not by lucky number: if group 1 is empty, the tab
        // labelled 心愿1 shows group 2.
        for (int i = 0; i < size; i++) {
            TabItemLuckBoxWishBinding binding = TabItemLuckBoxWishBinding.inflate(LayoutInflater.from(getContext()), tabWish, false);
            binding.setTabName("心愿" + (i + 1));
            TabLayout.Tab tab = tabWish.newTab()
                    .setCustomView(binding.getRoot());
            tabWish.addTab(tab);
        }
        // These two listeners keep the tabs and pages in step in both directions: swiping selects
        // the matching tab, and tapping a tab moves the pager.
        vpWish.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabWish));
        tabWish.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpWish));
    }

    /**
     * 获取用户心愿礼物信息
     */
    private void queryUserWishGift() {

    }

}
