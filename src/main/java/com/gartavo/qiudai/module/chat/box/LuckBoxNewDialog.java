/*
 * Announces new boxes in a full-width dialog that holds a ViewPager with one page per gift in the
 * given BoxTypeBean, each showing the picture, name and price. currentIndex, the title and the
 * arrow images follow the selected page, whether it changes by swipe or by the left and right
 * arrow buttons. When a callback is set, the open button copies the selected gift's box id and
 * name into boxBean, passes that gift's own box type bean to OpenNewBoxCallBack with type 1, and
 * closes. Without a callback, tapping open does nothing and the dialog stays up.
 */
package com.gartavo.qiudai.module.chat.box;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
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
import com.gartavo.qiudai.avchart.model.BoxTypeBean;
import com.netease.nim.uikit.GlideApp;
import com.netease.nim.uikit.util.StaticData;

import java.util.ArrayList;
import java.util.List;

public class LuckBoxNewDialog extends Dialog {

    private TextView  tvTitle;
    private ImageView ivLeft;
    private ImageView ivRight;
    private Button    btnOpen;
    private ViewPager vpGift;

    private OpenNewBoxCallBack openBoxCallBack;

    /**
     * Selected page index. onPageSelected and the arrow buttons keep it in step, and it picks
     * which gift's box name goes in the title.
     */
    private int currentIndex = 0;

    /**
     * Page views in getGifts order, filled by initVP.
     */
    private List<View>      mViews = new ArrayList<>();
    /**
     * Box whose getGifts list drives the pages. It must hold at least one gift, because onCreate
     * reads index 0 for the title. The open button overwrites its id and name.
     */
    private BoxTypeBean boxBean;

    public interface OpenNewBoxCallBack {
        void open(int type, BoxTypeBean boxBean);
    }

    /**
     * The theme is applied in the constructor because requestWindowFeature must run before any
     * content is set.
     */
    public LuckBoxNewDialog(Context context, BoxTypeBean boxBean) {
        super(context, R.style.dialog_default_style);
        setDialogTheme();
        this.boxBean = boxBean;
    }

    /**
     * A transparent background lets the layout's own shapes show through. The dialog also dims the
     * screen behind it and uses luckBoxAnim for its window animations.
     */
    private void setDialogTheme() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.getWindow().setWindowAnimations(R.style.luckBoxAnim);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is set first so that the findViewById calls below find views.
        setContentView(R.layout.dialog_luck_box_gift_new);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        tvTitle = findViewById(com.solbevex.nuanting.R.id.tvTitle);
        ivLeft = findViewById(R.id.ivLeft);
        ivRight = findViewById(R.id.ivRight);
        btnOpen = findViewById(R.id.btnOpen);
        vpGift = findViewById(R.id.vpGift);

        // initVP runs only after every view is found, because its page listener updates the arrows
        // and the title.
        initVP();

        btnOpen.setOnClickListener(v -> {
            if (openBoxCallBack != null) {
                // The gift comes from vpGift.getCurrentItem, not currentIndex. getBoxId is parsed
                // as an int, so a non-numeric id throws NumberFormatException before open is
                // called.
                boxBean.setId(Integer.parseInt(boxBean.getGifts().get(vpGift.getCurrentItem()).getBoxId()));
                boxBean.setBoxName(boxBean.getGifts().get(vpGift.getCurrentItem()).getBoxName());
                openBoxCallBack.open(1, boxBean.getGifts().get(vpGift.getCurrentItem()).get__boxTypeBean());
                dismiss();
            }
        });

        // With a single gift both arrows are hidden; INVISIBLE keeps their space. Otherwise the
        // dialog starts on the first page, so left is gray and right is active.
        if (boxBean.getGifts().size() == 1) {
            ivLeft.setVisibility(View.INVISIBLE);
            ivRight.setVisibility(View.INVISIBLE);
            ivLeft.setImageResource(R.mipmap.left_arrow_gray);
            ivRight.setImageResource(R.mipmap.right_arrow_gray);
        } else {
            ivLeft.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.VISIBLE);
            ivLeft.setImageResource(R.mipmap.left_arrow_gray);
            ivRight.setImageResource(R.mipmap.right_arrow_n);
        }
        ivLeft.setOnClickListener(v -> {
            // On the first page a left tap only resets the images. Otherwise it steps back one,
            // and setCurrentItem fires onPageSelected, which sets the same index and images again.
            if (currentIndex == 0) {
                ivLeft.setImageResource(R.mipmap.left_arrow_gray);
                ivRight.setImageResource(R.mipmap.right_arrow_n);
            } else if (currentIndex > 0) {
                currentIndex -= 1;
                ivLeft.setImageResource(R.mipmap.left_arrow_n);
                ivRight.setImageResource(R.mipmap.right_arrow_n);
                vpGift.setCurrentItem(currentIndex);
            }
        });
        ivRight.setOnClickListener(v -> {
            // Mirrors the left arrow. With 3 gifts, a tap at index 2 stays at 2 and only refreshes
            // the images, while a tap at index 1 moves to 2.
            if (currentIndex == boxBean.getGifts().size() - 1) {
                ivLeft.setImageResource(R.mipmap.left_arrow_n);
                ivRight.setImageResource(R.mipmap.right_arrow_gray);
            } else if (currentIndex < boxBean.getGifts().size() - 1) {
                currentIndex += 1;
                ivLeft.setImageResource(R.mipmap.left_arrow_n);
                ivRight.setImageResource(R.mipmap.right_arrow_n);
                vpGift.setCurrentItem(currentIndex);
            }
        });
        // Title for the first page: the box name followed by the "上新了！" suffix.
        tvTitle.setText(boxBean.getGifts().get(currentIndex).getBoxName() + "上新了！");

    }

    private void initVP() {
        // One inflated page per gift, in list order.
        for (BoxGiftBean boxGiftBean : boxBean.getGifts()) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_luck_box_new, null);

            ImageView ivGift = view.findViewById(com.solbevex.nuanting.R.id.ivGift);
            TextView tvGiftName = view.findViewById(R.id.tvGiftName);
            TextView tvDiamond = view.findViewById(com.solbevex.nuanting.R.id.tvDiamond);

            GlideApp.with(ivGift).load(StaticData.formatImageUrl(boxGiftBean.getGiftPic())).into(ivGift);
            tvGiftName.setText(boxGiftBean.getGiftTitle());
            tvDiamond.setText(Html.fromHtml(getContext().getString(R.string.msg_res_luck_box_gift_new, "" + boxGiftBean.getGiftPrice())));

            mViews.add(view);
        }
        // The listener is added after setCurrentItem, so that first selection never reaches it.
        // onCreate sets the starting title and arrows itself.
        vpGift.setAdapter(new MyPagerAdapter(mViews));
        vpGift.setOffscreenPageLimit(3);
        vpGift.setCurrentItem(currentIndex);
        vpGift.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Arrow images by position. With 4 pages, page 0 grays the left arrow, pages 1–2
                // show both active, and page 3 grays the right arrow. A single page takes the
                // first branch.
                currentIndex = position;
                if (position == 0) {
                    ivLeft.setImageResource(R.mipmap.left_arrow_gray);
                    ivRight.setImageResource(R.mipmap.right_arrow_n);
                } else if (position < mViews.size() - 1) {
                    ivLeft.setImageResource(R.mipmap.left_arrow_n);
                    ivRight.setImageResource(R.mipmap.right_arrow_n);
                } else {
                    ivLeft.setImageResource(R.mipmap.left_arrow_n);
                    ivRight.setImageResource(R.mipmap.right_arrow_gray);
                }
                tvTitle.setText(boxBean.getGifts().get(position).getBoxName() + "上新了！");
            }
        });
    }

    /**
     * 内部类：ViewPager适配器
     */
    private class MyPagerAdapter extends PagerAdapter {

        /**
         * This is the same list object as mViews, so getCount follows its size.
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
            return (view == object);
        }

        /**
         * 销毁Item
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the view only; instantiateItem adds the kept view back later.
            container.removeView(viewList.get(position));
        }

        /**
         * 实例化Item
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public LuckBoxNewDialog setOpenBoxCallBack(OpenNewBoxCallBack openBoxCallBack) {
        this.openBoxCallBack = openBoxCallBack;
        return this;
    }
}
