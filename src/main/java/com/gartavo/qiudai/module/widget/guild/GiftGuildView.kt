/*
 * Two-step gift guide overlay. The caller places bitmaps of the gift button and the send button at
 * given coordinates, and each gets its step hint shown a fixed distance above it. A tap on the
 * close button or the background notifies listener and then hides the overlay.
 */
package com.gartavo.qiudai.module.widget.guild

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.gartavo.qiudai.R

class GiftGuildView(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    private var fl_root: FrameLayout? = null
    private var iv_close: ImageView? = null
    private var ivTarget1: ImageView? = null
    private var ivTarget2: ImageView? = null
    private var iv_step1: ImageView? = null
    private var iv_step2: ImageView? = null

    /**
     * Set by the caller. It receives iv_close as the clicked view on both close and background
     * taps, before the view is hidden.
     */
    var listener:View.OnClickListener? =null

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_guild_gift, this, true)
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet) {
        fl_root = findViewById(R.id.fl_root)
        iv_close = findViewById(com.solbevex.nuanting.R.id.iv_close)
        iv_step1 = findViewById(R.id.iv_step1)
        ivTarget1 = findViewById(R.id.ivTarget1)
        iv_step2 = findViewById(R.id.iv_step2)
        ivTarget2 = findViewById(R.id.ivTarget2)

        iv_close?.setOnClickListener {
            listener?.onClick(iv_close)
            visibility = GONE
        }

        fl_root?.setOnClickListener {
            listener?.onClick(iv_close)
            visibility = GONE
        }
    }

    fun setBitmap(bitmap: Bitmap?, x: Float, y: Float) {
        if (bitmap != null) {
            iv_step1?.let {
                // Only the hint's y is set, 110 dp above the target, and its x comes from the
                // layout. The hint becomes visible only when a non-null bitmap arrives.
                it.y = y - dp2px(110)
                it.visibility = View.VISIBLE
            }
            ivTarget1?.x = x
            ivTarget1?.y = y
            ivTarget1?.setImageBitmap(bitmap)
            // The empty listener makes the target consume its own taps, so they do not reach
            // fl_root and dismiss the guide.
            ivTarget1?.setOnClickListener {

            }
        }
    }

    fun setSend(bitmap: Bitmap?, x: Float, y: Float) {
        if (bitmap != null) {
            iv_step2?.let {
                // The send hint sits 100 dp above its target, 10 dp less than the first step.
                it.y = y - dp2px(100)
                it.visibility = View.VISIBLE
            }

            ivTarget2?.x = x
            ivTarget2?.y = y
            ivTarget2?.setImageBitmap(bitmap)
            ivTarget2?.setOnClickListener {

            }
        }
    }

    /**
     * Converts dp to px with the display density and truncates; for example, 110 dp at density
     * 2.75 is 302.5, which becomes 302 px.
     */
    private fun dp2px(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            this.resources.displayMetrics
        ).toInt()
    }
}
