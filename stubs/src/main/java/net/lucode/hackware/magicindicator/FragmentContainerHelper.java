// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): drives indicators without a ViewPager (e.g. over
// swapped fragments): handlePageSelected moves them to a page, sliding over the set duration and interpolator.
package net.lucode.hackware.magicindicator;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.viewpager.widget.ViewPager;

public class FragmentContainerHelper {
    private final MagicIndicator[] mMagicIndicators;
    private int mLastSelectedIndex;
    private int mDuration = 150;
    /**
     * This stub defaults to a LinearInterpolator, and also falls back to one in
     * setInterpolator(null). MagicIndicator's FragmentContainerHelper uses an
     * AccelerateDecelerateInterpolator in both cases.
     */
    private Interpolator mInterpolator = new LinearInterpolator();
    private ValueAnimator mScrollAnimator;

    public FragmentContainerHelper(MagicIndicator... magicIndicators) {
        mMagicIndicators = magicIndicators;
    }

    public void handlePageSelected(int selectedIndex) {
        if (selectedIndex == mLastSelectedIndex) {
            return;
        }
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
        }
        final int from = mLastSelectedIndex;
        mLastSelectedIndex = selectedIndex;
        for (MagicIndicator indicator : mMagicIndicators) {
            indicator.onPageSelected(selectedIndex);
            indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
        }
        mScrollAnimator = ValueAnimator.ofFloat(from, selectedIndex);
        mScrollAnimator.setDuration(mDuration);
        mScrollAnimator.setInterpolator(mInterpolator);
        mScrollAnimator.addUpdateListener(animation -> {
            float position = (float) animation.getAnimatedValue();
            int page = (int) Math.floor(position);
            for (MagicIndicator indicator : mMagicIndicators) {
                indicator.onPageScrolled(page, position - page, 0);
            }
            if (animation.getAnimatedFraction() >= 1f) {
                for (MagicIndicator indicator : mMagicIndicators) {
                    indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
                }
            }
        });
        mScrollAnimator.start();
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }
}
