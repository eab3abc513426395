/*
 * A bottom dialog that holds a three-page ViewPager of fragments (game play, chat party and heart
 * match), animated with a box-rotation transformer. It starts on the page given to setPosition.
 * The dialog registers on the default EventBus once its view is bound and unregisters when the
 * view is destroyed. It dismisses itself on any FastDismissEvent, which child pages such as
 * GamePlayFragment post before they navigate away.
 */
package com.gartavo.qiudai.module.widget.fast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.DensityUtils;
import com.gartavo.qiudai.module.event.FastDismissEvent;
import com.gartavo.qiudai.module.widget.BoxRotationPageTransformer;

import java.util.Objects;

import me.shaohui.bottomdialog.BaseBottomDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FastMatchingDialog extends BaseBottomDialog {
    private ViewPager vpFast;
    private RelativeLayout rlContainer;
    /**
     * Index of the start page. It is only read in initViews, so it must be set before the dialog's
     * view is bound. It defaults to the first page.
     */
    private int position=0;
    private Context mContext;

    public void setPosition(int position) {
        this.position = position;
    }
    /**
     * Returns a new dialog on every call, not a shared one.
     */
    public static FastMatchingDialog getInstance() {
        return new FastMatchingDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog window is built, for it to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.BottomDialog);
    }

    @Override
    public float getDimAmount() {
        // Dims the content behind the sheet to 80% darkness.
        return 0.8f;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_fast_matching;
    }

    @Override
    public void bindView(View v) {
        mContext=getContext();
        initViews(v);
        // Registration happens only after the views exist and is paired with the unregister in
        // onDestroyView. EventBus throws if the same object registers twice without unregistering
        // in between.
        EventBus.getDefault().register(this);
    }

    @SuppressLint("NewApi")
    private void initViews(View v) {
        rlContainer=v.findViewById(R.id.rlContainer);
        vpFast=v.findViewById(R.id.vpFast);
        vpFast.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The child fragment manager ties the page fragments to this dialog's lifecycle rather
        // than to the host activity.
        vpFast.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        // With only three pages, a limit of 3 keeps every page alive, so swiping never recreates a
        // page or repeats its requests.
        vpFast.setOffscreenPageLimit(3);
        vpFast.setPageMargin(0);
        // ViewPager clamps an out-of-range index into 0..2, so a bad position opens the first or
        // last page instead of failing.
        vpFast.setCurrentItem(position);
        // The first argument draws pages in reverse order, which the 3D rotation needs to overlap
        // correctly.
        vpFast.setPageTransformer(true, new BoxRotationPageTransformer());//旋转
    }

    private void init() {
        //初始化dialog
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        Objects.requireNonNull(dialog.getWindow()).setGravity(Gravity.BOTTOM);
        // 设置dialog显示高度
        int height = DensityUtils.dip2px(getContext(), 460);
        dialog.getWindow().setLayout( WindowManager.LayoutParams.MATCH_PARENT, height);
    }
    /**
     * Gives a quarter of the screen height, rounded up by the integer math. For example, 1921 px
     * gives 1921 − 1440 = 481.
     */
    public int getPeekHeight() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        return screenHeight - screenHeight * 3 / 4;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
    /**
     * MAIN delivery means dismiss runs on the UI thread even when the event is posted from another
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDismissEvent(FastDismissEvent event) {
        dismiss();
    }
    class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return GamePlayFragment.create();
            } else if (position == 1) {
                return ChatPartyFragment.create();
            } else if (position == 2) {
                return HeartMatchFragment.create();
            }
            return GamePlayFragment.create();
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
