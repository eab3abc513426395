/*
 * Spawns floating heart images: startAutoAnimation runs a java.util.Timer every 300 ms whose task
 * only sends message 1, and the handler on the view's thread adds a new ImageView and animates it.
 * Each heart starts at a random point near the bottom, follows a curve through two random control
 * points to a random point on the top edge while fading out over 5000 ms, and is removed when its
 * animation ends. The drawable, its size and the layout params are shared state that
 * setHeartResource replaces for later hearts, and onMeasure supplies the size the paths need, so
 * no heart animates until the view is measured wider than one heart. clearView and detaching from
 * the window stop the timer.
 */
package com.gartavo.qiudai.avchart.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.gartavo.qiudai.R;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * CP 成功 爱心飘动动画
 */
public class CPSussessHeartsAnimationView extends RelativeLayout {

    /**
     * Shared by every heart added later; hearts already on screen keep the drawable they were
     * given.
     */
    private Drawable drawable;
    /**
     * One params object sized to the drawable and reused for each heart; RelativeLayout places it
     * at the top-left, and the animator then moves it with setX and setY.
     */
    private RelativeLayout.LayoutParams lp;
    private Random random;
    private int dWidth = 0;
    private int dHeight = 0;
    /**
     * Measured size from onMeasure; both stay 0 until the first measure pass, which is why start()
     * checks the width.
     */
    private int mWidth = 0;
    private int mHeight = 0;
    private Timer timer = null;
    private TimerTask task = null;

    public CPSussessHeartsAnimationView(Context context) {
        this(context, null);
    }

    public CPSussessHeartsAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CPSussessHeartsAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Red heart by default until setHeartResource is called; its intrinsic size sets the width and
     * height of every heart view.
     */
    private void init() {
        drawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_blind_red_love);
        dWidth = drawable.getIntrinsicWidth();
        dHeight = drawable.getIntrinsicHeight();
        lp = new RelativeLayout.LayoutParams(dWidth, dHeight);
        random = new Random();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
    }

    /**
     * Adds a single heart at once, outside the timer, by the same steps as the handler's message
     * 1.
     */
    public void startAnimation() {
        final ImageView iv = new ImageView(getContext());
        iv.setImageDrawable(drawable);
        iv.setLayoutParams(lp);
        addView(iv);
        start(iv);

    }

    public void startAutoAnimation() {
        // A second call cancels the old Timer held in the field before creating a new one.
        if (timer != null) {
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
        // A cancelled Timer cannot be scheduled again, hence a new one each time; removeAllViews
        // also drops hearts left from the previous run.
        removeAllViews();
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                // run() executes on the Timer's own thread, so it only sends message 1 and leaves
                // every view change to the handler.
                Message message = handler.obtainMessage();//获取Message对象，也可以使用new Message直接创建新的对象
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        //立即开始，之后每300ms执行一次run方法
        timer.schedule(task, 0, 300);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
    }

    /**
     * Same timer stop as detaching, plus removing every heart now shown; startAutoAnimation can
     * start again afterwards because it makes a new Timer.
     */
    public void clearView() {
        if (timer != null) {
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
        removeAllViews();
    }

    /**
     * Created on the thread that builds the view, so addView and the animation run there; only
     * what == 1 adds a heart.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //主线程更新View
            if (msg.what == 1) {
                final ImageView iv = new ImageView(getContext());
                iv.setImageDrawable(drawable);
                iv.setLayoutParams(lp);
                addView(iv);
                start(iv);
            }
        }
    };

    /**
     * Scale goes from 1 to 1 on both axes, so only the alpha change alters the heart's look.
     */
    public AnimatorSet getInitAnimationSet(ImageView iv) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(iv, "scaleX", 1f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(iv, "scaleY", 1f, 1f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(iv, "alpha", 0.8f, 1f);
        AnimatorSet enter = new AnimatorSet();
        enter.playTogether(scaleX, scaleY, alpha);
        enter.setDuration(2000);
        return enter;
    }

    /**
     * Affects only hearts created after the call; dWidth and dHeight change too, which shifts the
     * start range in getRunAnimatorSet and the guard in start().
     */
    public void setHeartResource(int res) {
        drawable = ContextCompat.getDrawable(getContext(), res);
        dWidth = drawable.getIntrinsicWidth();
        dHeight = drawable.getIntrinsicHeight();
        lp = new RelativeLayout.LayoutParams(dWidth, dHeight);
    }

    private AnimatorSet getRunAnimatorSet(final ImageView iv) {
        AnimatorSet runAnimatorSet = new AnimatorSet();
        // Start x falls in [dWidth, mWidth) and y is one heart height above the bottom, e.g. width
        // 600 and a 50 px heart give x from 50 to 599; nextInt needs a positive bound, which
        // start() checks before calling this.
        PointF startF = new PointF(random.nextInt(mWidth - dWidth) + dWidth, mHeight - dHeight);
        // End x is anywhere across the current width and y is 0, the top edge.
        PointF endF = new PointF(random.nextInt(this.getWidth()), 0);
        // The first control point comes from getPointF(2) and the second from getPointF(1); both
        // are drawn fresh for each heart.
        ValueAnimator runAnimator = ValueAnimator.ofObject(new BezierEvaluator(getPointF(2), getPointF(1)), startF, endF);
        runAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                iv.setX(pointF.x);
                iv.setY(pointF.y);
                // Alpha falls linearly with the fraction, from 1 at the start to 0 when the heart
                // reaches its end point.
                iv.setAlpha(1 - animation.getAnimatedFraction());
            }
        });
        runAnimatorSet.play(runAnimator);
        runAnimatorSet.setDuration(5000);
        return runAnimatorSet;
    }

    /**
     * Returns early until the measured width exceeds a heart's width, since nextInt in
     * getRunAnimatorSet rejects a bound of 0 or less. Each heart is removed from this layout when
     * its animation ends, so hearts do not pile up while the timer keeps adding them.
     */
    public void start(final ImageView iv) {
        if (mWidth - dWidth <= 0) {
            return;
        }
        AnimatorSet finalAnimatorSet = new AnimatorSet();
        finalAnimatorSet.playTogether(getInitAnimationSet(iv), getRunAnimatorSet(iv));
        finalAnimatorSet.setTarget(iv);
        finalAnimatorSet.setDuration(5000);
        finalAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                CPSussessHeartsAnimationView.this.removeView(iv);
            }
        });
        finalAnimatorSet.start();
    }

    /**
     * A measured width or height of 100 px or less gives 0 on that axis. Dividing y by scale pulls the point toward
     * the top; scale 2 keeps it in the upper half.
     */
    private PointF getPointF(int scale) {
        PointF pointF = new PointF();
        pointF.x = random.nextInt(Math.max(1, mWidth - 100));
        pointF.y = random.nextInt(Math.max(1, mHeight - 100)) / scale;
        return pointF;
    }

    public class BezierEvaluator implements TypeEvaluator<PointF> {
        private PointF pointF1;
        private PointF pointF2;

        public BezierEvaluator(PointF pointF1, PointF pointF2) {
            this.pointF1 = pointF1;
            this.pointF2 = pointF2;
        }

        @Override
        public PointF evaluate(float time, PointF startValue, PointF endValue) {
            PointF point = new PointF();
            point.x = startValue.x * (1 - time) * (1 - time) * (1 - time)
                    + 3 * pointF1.x * time * (1 - time) * (1 - time)
                    + 3 * pointF2.x * time * time * (1 - time) * (1 - time)
                    + endValue.x * time * time * time;
            point.y = startValue.y * (1 - time) * (1 - time) * (1 - time)
                    + 3 * pointF1.y * time * (1 - time) * (1 - time)
                    + 3 * pointF2.y * time * time * (1 - time) * (1 - time)
                    + endValue.y * time * time * time;
            return point;
        }
    }
}
