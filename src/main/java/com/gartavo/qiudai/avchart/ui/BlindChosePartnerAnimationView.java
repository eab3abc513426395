/*
 * Floats heart images from a configured start point to an end point along a quadratic Bezier
 * curve, then pulses each one and removes it. Every heart is a new ImageView added to this layout,
 * and start() chains a 3-second path animation with a scale pulse, then removes the view and
 * notifies the listener. setStartAndEndPoint must run before hearts launch, because the path reads
 * the stored points when each heart's animation is built. startAutoAnimation toggles a Timer that
 * posts a message every 150 ms to a Handler, which adds a heart on the handler's thread; detaching
 * from the window cancels the timer.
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
import com.netease.nim.uikit.util.MLog;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class BlindChosePartnerAnimationView extends RelativeLayout {
    private Drawable drawable;
    /**
     * Intrinsic size of the heart drawable, used both for the layout params and to center each
     * heart on the start and end points.
     */
    private int dWidth = 0;
    private int dHeight = 0;
    private RelativeLayout.LayoutParams lp;
    /**
     * Despite their names, these hold the start point's x and y, set by setStartAndEndPoint, not a
     * size of the view.
     */
    private int mWidth = 0;
    private int mHeight = 0;
    private int mEndX;
    private int mEndY;
    private Timer timer = null;
    private TimerTask task = null;
    private Random random;

    onAnimationEnd listener;
    /**
     * Starts true so that the first startAutoAnimation call flips it to false and starts the
     * timer.
     */
    private boolean isPlayingAnim = true;

    public BlindChosePartnerAnimationView(Context context) {
        this(context, null);
    }

    public BlindChosePartnerAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlindChosePartnerAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Every heart shares this one drawable instance and the single LayoutParams object built
        // below.
        drawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_blind_red_love);
        dWidth = drawable.getIntrinsicWidth();
        dHeight = drawable.getIntrinsicHeight();
        lp = new RelativeLayout.LayoutParams(dWidth, dHeight);
        random = new Random();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void startAnimation() {
        ImageView heart = new ImageView(getContext());
        heart.setImageDrawable(drawable);
        heart.setLayoutParams(lp);
        addView(heart);
        start(heart);
    }

    public void startAutoAnimation() {
        // The assignment flips the flag and then tests the new value: from the initial true it
        // becomes false and the timer starts; the next call makes it true and cancels the timer
        // and task.
        if (isPlayingAnim = !isPlayingAnim) {
            if (timer != null) timer.cancel();
            if (task != null) task.cancel();
        } else {
            timer = new Timer();
            // The task only posts a message, so adding views and starting animators happens on the
            // handler's thread rather than on the Timer's background thread.
            task = new TimerTask() {
                @Override
                public void run() {
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            };
            // No initial delay and a 150 ms period, so about six or seven hearts launch per second
            // while the timer runs.
            timer.schedule(task, 0, 150);
        }
    }

    /**
     * A Handler built without a Looper argument uses the looper of the thread that constructs this
     * view.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // What code 1 is the only message the timer task sends.
            if (msg.what == 1) {
                ImageView heart = new ImageView(getContext());
                heart.setImageDrawable(drawable);
                heart.setLayoutParams(lp);
                addView(heart);
                start(heart);
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops the timer from posting further messages after the view leaves the
        // window.
        if (timer != null) {
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
    }

    public AnimatorSet getInitAnimationSet(ImageView target) {
        // Each scale runs from 1.2 to 0.8, and a repeat count of 2 plays it three times; the set's
        // 1000 ms duration applies to each child, so the pulse takes about three seconds.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", 1.2f, 0.8f);
        scaleX.setRepeatCount(2);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", 1.2f, 0.8f);
        scaleY.setRepeatCount(2);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(scaleX, scaleY);
        animSet.setDuration(1000);
        return animSet;
    }

    public void setStartAndEndPoint(int start_x, int start_y, int end_x, int end_y) {
        mWidth = start_x;
        mHeight = start_y;
        mEndX = end_x;
        mEndY = end_y;
        // Logs the four coordinates as they are stored.
        MLog.e("chaisheng", start_x + "=" + start_y + "=" + end_x + "=" + end_y);
    }

    private AnimatorSet getRunAnimatorSet(ImageView innerCart) {
        AnimatorSet set = new AnimatorSet();
        // Half the drawable size is subtracted so that the heart's center, not its top-left
        // corner, sits on the point; for example, a start point of (500, 800) with a 60 by 60
        // drawable gives a top-left of (470, 770), using integer division.
        PointF startPointF = new PointF(mWidth - dWidth / 2, mHeight - dHeight / 2);
        PointF endPointF = new PointF(mEndX - dWidth / 2, mEndY - dHeight / 2);
        // Both control points come from getPointF, which returns the same corner point, and the
        // evaluator reads only the first, so the curve bends toward (end x, start y).
        PointF bezierPoint1 = getPointF(true);
        PointF bezierPoint2 = getPointF(false);
        ValueAnimator animator = ValueAnimator.ofObject(new BezierEvaluator(bezierPoint1, bezierPoint2), startPointF, endPointF);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame places the heart's top-left corner at the evaluated point with setX
                // and setY.
                PointF pointF = (PointF) animation.getAnimatedValue();
                innerCart.setX(pointF.x);
                innerCart.setY(pointF.y);
            }
        });
        set.play(animator);
        set.setDuration(3000);
        return set;
    }

    public void setOnAnimationEndListener(onAnimationEnd listener) {
        this.listener = listener;
    }

    public void start(final ImageView innerCar) {
        AnimatorSet set = new AnimatorSet();
        AnimatorSet runSet = getRunAnimatorSet(innerCar);
        AnimatorSet initSet = getInitAnimationSet(innerCar);
        // The Bezier path plays first and the pulse starts only after it ends; setTarget points
        // the child animators at the same heart view.
        set.playSequentially(runSet, initSet);
        set.setTarget(innerCar);
        set.addListener(new AnimatorListenerAdapter() {
            // Removing the heart here keeps finished views from piling up in the layout, and the
            // listener fires once for each heart.
            public void onAnimationEnd(Animator animation) {
                removeView(innerCar);
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
        set.start();
    }

    /**
     * The result depends only on the stored points: x is taken from the end point and y from the
     * start point.
     */
    private PointF getPointF(boolean isTrue) {
        PointF pointF = new PointF();
        pointF.x = (float) mEndX;
        pointF.y = mHeight;
        MLog.e("chaisheng||", "x=" + pointF.x + "y=" + pointF.y);
        return pointF;
    }

    // Quadratic Bezier curve; only the first control point is used
    public class BezierEvaluator implements TypeEvaluator<PointF> {

        private PointF pointF1;

        public BezierEvaluator(PointF pointF1, PointF pointF2) {
            this.pointF1 = pointF1;
        }

        @Override
        public PointF evaluate(float time, PointF startValue, PointF endValue) {
            PointF point = new PointF();
            point.x = startValue.x * (1 - time) * (1 - time)
                    + 2 * pointF1.x * time * (1 - time)
                    + endValue.x * time * time;
            point.y = startValue.y * (1 - time) * (1 - time)
                    + 2 * pointF1.y * time * (1 - time)
                    + endValue.y * time * time;
            return point;
        }
    }

    /**
     * Called after each heart's animation completes and its view has been removed.
     */
    public interface onAnimationEnd {
        void onAnimationEnd();
    }
}
