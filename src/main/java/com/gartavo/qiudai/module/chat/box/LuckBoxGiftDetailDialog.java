/*
 * Shows a swipeable, full-width, centered dialog with one page for each box gift, opening on the
 * page the caller picked. setData must be called before the dialog is shown. bindView builds every
 * page from mData in one pass and closes at once when the list is null or empty. Each page shows
 * the gift picture, a prize or wish badge, a new badge, the name, the price and an optional odds
 * line. Its open button reports through the OpenBoxCallBack given to setOpenBoxCallBack and then
 * closes. The finished page views sit in mViews, and the inner adapter hands them to the ViewPager
 * without recycling.
 */
package com.gartavo.qiudai.module.chat.box;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.BoxGiftBean;
import com.gartavo.qiudai.module.widget.BoxRotationPageTransformer;
import com.netease.nim.uikit.GlideApp;
import com.netease.nim.uikit.util.StaticData;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class LuckBoxGiftDetailDialog extends BaseBottomDialog {

    /**
     * Page views built in bindView, one per gift and in mData order, so a page index equals the
     * gift's index in mData.
     */
    private List<View>   mViews    = new ArrayList<>();
    private List<BoxGiftBean> mData;
    /**
     * Index into mData of the page shown first; it defaults to the first gift.
     */
    private int          position  = 0;

    private OpenBoxCallBack openBoxCallBack;

    private ViewPager vpMedal;

    /**
     * Stores the start page and the gift list, and returns this so that setOpenBoxCallBack and
     * show can be chained, as LuckBoxPoolDialog does.
     */
    public LuckBoxGiftDetailDialog setData(int position, List<BoxGiftBean> data) {
        this.position = position;
        this.mData = data;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.dialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart so these settings win: the dim from getDimAmount (0.8), full
        // width, a fixed height only when getHeight is positive and wrap-content otherwise, and
        // centered gravity.
        Window      window      = getDialog().getWindow();
        WindowManager.LayoutParams attributes  = window.getAttributes();
        attributes.dimAmount = getDimAmount();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        if (getHeight() > 0) attributes.height =   getHeight();
        else attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }

    @Override
    public void bindView(View v) {
        // With no gifts there are no pages to build, so the dialog closes and skips all view
        // lookups.
        if (mData == null || mData.size() == 0) {
            dismiss();
            return;
        }
        vpMedal = v.findViewById(R.id.vpMedal);
        vpMedal.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }
        });

        for (int i = 0; i < mData.size(); i++) {
            BoxGiftBean boxGiftBean = mData.get(i);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_luck_box_gift_detail, null);
            ImageView ivClose = view.findViewById(R.id.ivClose);
            ImageView ivGiftIcon = view.findViewById(com.solbevex.nuanting.R.id.ivGiftIcon);
            ImageView ivPrize = view.findViewById(com.solbevex.nuanting.R.id.ivPrize);
            ImageView ivNew = view.findViewById(com.solbevex.nuanting.R.id.ivNew);
            TextView tvName = view.findViewById(com.solbevex.nuanting.R.id.tvName);
            TextView tvDiamond = view.findViewById(com.solbevex.nuanting.R.id.tvDiamond);
            TextView tvProb = view.findViewById(R.id.tvProb);
            Button btnOpen = view.findViewById(R.id.btnOpen);

            GlideApp.with(ivGiftIcon).load(StaticData.formatImageUrl(boxGiftBean.getGiftPic())).into(ivGiftIcon);
            // isBig is checked first, so a gift with both isBig and isWish equal to 1 shows only
            // the big-prize badge. Resource 0 clears the badge image.
            if (boxGiftBean.getIsBig() == 1) {
                ivPrize.setImageResource(R.mipmap.icon_big_prize);
            } else if (boxGiftBean.getIsWish() == 1){
                ivPrize.setImageResource(R.mipmap.icon_wish);
            } else {
                ivPrize.setImageResource(0);
            }
            if (boxGiftBean.getIsNew() == 1){
                ivNew.setImageResource(R.mipmap.icon_luck_box_new2);
            } else{
                ivNew.setImageResource(0);
            }
            tvName.setText(boxGiftBean.getGiftTitle());
            // The price goes into a string resource as text and is passed through Html.fromHtml,
            // so any markup in that resource is rendered.
            tvDiamond.setText(Html.fromHtml(getContext().getString(R.string.msg_res_luck_box_gift_new, "" + boxGiftBean.getGiftPrice())));

            // The odds line is blank when showOddNew is null, empty or exactly "0". A value such
            // as "5%" is shown after the label.
            if (TextUtils.isEmpty(boxGiftBean.getShowOddNew()) || "0".equals(boxGiftBean.getShowOddNew())) {
                tvProb.setText("");
            } else {
                tvProb.setText("中奖概率：" + boxGiftBean.getShowOddNew());
            }
            // Every page's open button reports type 1 with a null box, whichever page it is on,
            // and then closes. The callback is optional, but the dialog closes either way.
            btnOpen.setOnClickListener(v1 -> {
                if (openBoxCallBack != null) {
                    openBoxCallBack.open(1, null);
                }
                dismiss();
            });
            ivClose.setOnClickListener(v1 -> {
                dismiss();
            });

            mViews.add(view);
        }
        // The adapter is set before setCurrentItem so that the start position applies to real
        // pages. The offscreen limit of 3 keeps up to three pages attached on each side, and the
        // true flag reverses the drawing order for the transformer.
        vpMedal.setAdapter(new MyPagerAdapter(mViews));
        vpMedal.setOffscreenPageLimit(3);
        vpMedal.setPageMargin(0);
        vpMedal.setCurrentItem(position);
        vpMedal.setPageTransformer(true, new BoxRotationPageTransformer());
    }

    public LuckBoxGiftDetailDialog setOpenBoxCallBack(OpenBoxCallBack openBoxCallBack) {
        this.openBoxCallBack = openBoxCallBack;
        return this;
    }

    /**
     * 内部类：ViewPager适配器
     */
    private class MyPagerAdapter extends PagerAdapter {

        /**
         * This is the same list object as mViews, not a copy, so getCount follows its size.
         */
        private List<View> viewList;

        /**
         * 构造函数，初始化View列表
         */
        public MyPagerAdapter(List<View> viewList) {
            this.viewList = viewList;
        }

        /**
         * 获取数量
         */
        @Override
        public int getCount() {
            return viewList.size();
        }

        /**
         * 判断是否由对象生成界面
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Items are the page views themselves, so an identity check is enough.
            return (view == object);
        }

        /**
         * 销毁Item
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the view from the container only. It stays in the list, and instantiateItem
            // adds it back when the page comes into range.
            container.removeView(viewList.get(position));
        }

        /**
         * 实例化Item
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the view itself as the page key, which is what isViewFromObject compares
            // against.
            container.addView(viewList.get(position));
            return viewList.get(position);
        }
    }

    /**
     * Read in onStart as the dim amount behind the window.
     */
    @Override
    public float getDimAmount() {
        return 0.8f;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_gift_detail_show;
    }
}
