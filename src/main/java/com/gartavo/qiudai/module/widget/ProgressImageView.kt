/*
 * Draws a progress border over an image: a rounded-rectangle outline that grows clockwise from the
 * midpoint of the top edge, over a translucent mask, with the percentage centred as text. initView
 * reads the styled attributes and builds the paints. Once the size is known, onSizeChanged builds
 * the full outline and hands it to a PathMeasure. setProgress animates an integer from the current
 * value to the new one, and each frame stores it and invalidates, so onDraw cuts that fraction of
 * the path length and strokes it. onDraw needs onSizeChanged to have run first, because the path
 * and the measure are lateinit.
 */
package com.gartavo.qiudai.module.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Rect
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import com.gartavo.qiudai.R

class ProgressImageView(context: Context, attrs: AttributeSet) :
    AppCompatImageView(context, attrs) {

    /*
    当前的进度
     */
    private var mCurrentProgress = 0

    /*
    接着设置的进度
     */
    private var mNextSetProgress = 0

    // 圆角矩形边框的完整路径，进度边框从中截取
    private lateinit var mPathOuter: Path
    private lateinit var mPaint: Paint
    private lateinit var paintMask: Paint
    private lateinit var paintPro: Paint

    // 协助绘制路径
    private lateinit var mPathMeasure: PathMeasure

    //起点
    private var mStartOffset = 0
    private var mWidth = 0
    private var mHeight = 0

    // 初始化动画
    private val mChangeProgressAnimator: ValueAnimator by lazy {
        ValueAnimator.ofInt(
            mCurrentProgress,
            mNextSetProgress
        )
    }

    /**
     * 边框颜色，默认是蓝色
     */
    private var mBorderColor: Int = -16776961

    /**
     * 提供圆角，默认是三个px
     */
    private var mCornerRadius: Int = 3

    /**
     * 边框的宽度
     */
    private var mBorderWidth: Int = 3

    init {
        initView(attrs)
    }

    /**
     * Loops over getIndex so that only attributes present in XML are applied, and absent ones keep
     * the field defaults. The border width from XML is doubled; for example, 3px gives a 6px
     * stroke.
     */
    private fun initView(attrs: AttributeSet?) {
        val defaultBorderWidth: Int = 3
        val defaultBorderColor = -16776961
        val defaultCornerRadius: Int = 3
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.ProgressImageView, 0, 0
        )
        val indexCount = a.indexCount
        for (i in 0 until indexCount) {
            val attr = a.getIndex(i)
            when (attr) {
                R.styleable.ProgressImageView_progress_border_color -> mBorderColor = a.getColor(attr, defaultBorderColor)
                R.styleable.ProgressImageView_progress_border_width -> mBorderWidth = a.getDimensionPixelSize(attr, defaultBorderWidth) * 2
                R.styleable.ProgressImageView_progress_corner_radius -> mCornerRadius = a.getDimensionPixelSize(attr, defaultCornerRadius)
            }
        }
        a.recycle()
        mCornerRadius = 3

        // 调用onDraw()函数
        setWillNotDraw(false)
        // Strokes the cut progress path in the border colour and width.
        mPaint = Paint()
        mPaint.color = mBorderColor // 颜色
        // 镂空
        mPaint.style = Paint.Style.STROKE
        // 边框宽度
        mPaint.strokeWidth = mBorderWidth.toFloat()
        mPaint.isAntiAlias = true // 抗锯齿
        // Fills the whole view with a translucent rounded rectangle under the progress border
        // while progress is shown.
        paintMask = Paint()
        paintMask.color = Color.parseColor("#090f25")
        paintMask.alpha = 66
        paintMask.style = Paint.Style.FILL
        paintMask.strokeWidth = 0f
        // Paints the percentage text in onDraw.
        paintPro = Paint()
        paintPro.style = Paint.Style.FILL
        paintPro.strokeWidth = 11f
        paintPro.textSize = 51.0f
        paintPro.color = Color.parseColor("#ffffff")
    }

    /**
     * 需要动态设置大小，所以肯定在这里得到我们想要的内容
     * @param w
     * @param h
     * @param oldw
     * @param oldh
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h

        /**
         * 获得辅助path测量工具
         */
        mPathMeasure = PathMeasure()
        // Offset of the top-edge midpoint past the top-left corner, e.g. width 200 and radius 3
        // give 97, so the path starts at x = 100.
        mStartOffset = mWidth / 2 - mCornerRadius

        /**
         * 路径从上边的中点开始
         * 宽度的一半减去圆角，就是起点相对左上圆角的偏移
         */
        mPathOuter = Path()
        mStartOffset = mWidth / 2 - mCornerRadius

        mPathOuter = Path()
        mPathOuter.moveTo(
            (mCornerRadius + mStartOffset).toFloat(), 0f
        )
        // 右上圆角
        mPathOuter.lineTo((mWidth - mCornerRadius).toFloat(), 0f)
        mPathOuter.quadTo(
            mWidth.toFloat(), 0f, mWidth.toFloat(), mCornerRadius.toFloat()
        )
        // 右下圆角
        mPathOuter.lineTo(mWidth.toFloat(), (mHeight - mCornerRadius).toFloat())
        mPathOuter.quadTo(
            mWidth.toFloat(),
            mHeight.toFloat(), (mWidth - mCornerRadius).toFloat(),
            mHeight.toFloat()
        )
        // 左下圆角
        mPathOuter.lineTo(mCornerRadius.toFloat(), mHeight.toFloat())
        mPathOuter.quadTo(
            0f,
            mHeight.toFloat(), 0f, (mHeight - mCornerRadius).toFloat()
        )
        // 左上圆角
        mPathOuter.lineTo(0f, mCornerRadius.toFloat())
        mPathOuter.quadTo(0f, 0f, mCornerRadius.toFloat(), 0f)
        // Closes the loop along the left half of the top edge back to the start point, so 100%
        // covers the whole perimeter.
        if (mStartOffset > 0) {
            mPathOuter.lineTo(
                (mCornerRadius + mStartOffset).toFloat(),
                0f
            )
        }
        // 一个负责从源path中截取片段形成目标path的工具（可以理解为一个复制器）
        mPathMeasure.setPath(mPathOuter, false)
    }

    /**
     * 设置进度 0-100
     * @param progress
     */
    fun setProgress(progress: Int) {
        // Expects 0-100. onDraw draws nothing for a frame whose stored value falls outside 1..100.
        mNextSetProgress = progress
        startProgressAnim()
    }

    // 启动动画处理
    private fun startProgressAnim() {
        // The same animator instance is reused, so a running animation is cancelled before
        // restarting from the current progress.
        if (mChangeProgressAnimator.isRunning) {
            mChangeProgressAnimator.cancel()
        }
        // The fixed 2500 ms applies however far apart the old and new progress are.
        mChangeProgressAnimator.duration = 2500
        mChangeProgressAnimator.setIntValues(mCurrentProgress, mNextSetProgress)
        mChangeProgressAnimator.start()
        mChangeProgressAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                // The cast holds because the animator only ever gets Int values from ofInt and
                // setIntValues.
                val value = animation.animatedValue as Int
                mCurrentProgress = value + 1
                invalidate()
            }
        })
    }

    /**
     * 动态生成的Path，所以也需要动态的测量
     * @param canvas
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // At 0 or outside the range, nothing is drawn over the image: no mask, border or text.
        if (1 <= mCurrentProgress && 100 >= mCurrentProgress) {
            /**
             * 截取得到的Path
             *  根据进度确定绘制Path的终点
             */
            val mPathDst = Path()
            val pathLength = mPathMeasure.length
            // Cuts from the start point up to the progress fraction of the perimeter, e.g. a 760px
            // perimeter at 25 gives 190px. startWithMoveTo true makes the segment begin at its own
            // first point.
            mPathMeasure.getSegment(
                0f,
                pathLength * mCurrentProgress / 100,
                mPathDst,
                true
            )
            // Uses the View's width and height with a fixed 12px corner, independent of
            // mCornerRadius.
            canvas.drawRoundRect(
                0f, 0f, width.toFloat(),
                height.toFloat(), 12f, 12f, paintMask
            )
            canvas.save()
            // Shrinks about the centre so the path lies mBorderWidth/2 inside each edge. With
            // width 200 and border 6, x = 0 maps to 3, and the 6px stroke spans 0..6 inside the
            // view.
            canvas.scale(
                1.0f * (mWidth - mBorderWidth) / mWidth, 1.0f * (mHeight
                        - mBorderWidth) / mHeight, (mWidth / 2).toFloat(),
                (mHeight / 2).toFloat()
            )
            canvas.drawPath(mPathDst, mPaint)
            // Restore before the text so the label is drawn unscaled.
            canvas.restore()
            val mBoundRect = Rect()
            val text = "$mCurrentProgress%"
            paintPro.getTextBounds(text, 0, text.length, mBoundRect)
            // Centres using the text bounds: for a 60x36 bound in 200x200, x = 70 and the baseline
            // y = 118.
            val x = (mWidth / 2 - mBoundRect.width() / 2).toFloat()
            val y = (mHeight / 2 + mBoundRect.height() / 2).toFloat()
            canvas.drawText(text, x, y, paintPro)
        }
    }
}
