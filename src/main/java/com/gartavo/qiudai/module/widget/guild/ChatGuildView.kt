/*
 * Full-screen guide overlay for the chat room. It inflates its own layout and hides itself when
 * the close button or the background is tapped. The caller places bitmaps of on-screen buttons at
 * given coordinates so they show above the overlay.
 */
package com.gartavo.qiudai.module.widget.guild

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.gartavo.qiudai.R

class ChatGuildView(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    private var fl_root: FrameLayout? = null
    private var iv_close: ImageView? = null
    private var ivTarget1: ImageView? = null
    private var ivTarget2: ImageView? = null
    private var ivBorder1: ImageView? = null
    private var iv_step2: ImageView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_guild_chat_room, this, true)
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet) {
        fl_root = findViewById(R.id.fl_root)
        // The close id comes from the com.solbevex.nuanting R class, not this module's R.
        iv_close = findViewById(com.solbevex.nuanting.R.id.iv_close)
        ivTarget1 = findViewById(R.id.ivTarget1)
        ivBorder1 = findViewById(R.id.ivBorder1)
        ivTarget2 = findViewById(R.id.ivTarget2)
        iv_step2 = findViewById(R.id.iv_step2)
        
        iv_close?.setOnClickListener {
            visibility = GONE
        }

        fl_root?.setOnClickListener {
            visibility = GONE
        }
    }

    fun setMsgBtn(bitmap: Bitmap?, x: Float, y: Float) {
        if (bitmap != null) {
            // A null bitmap changes nothing. Otherwise the bitmap is placed at x, y through
            // View.setX and setY.
            ivTarget1?.x = x
            ivTarget1?.y = y
            ivTarget1?.setImageBitmap(bitmap)
            // The empty listener makes the target clickable. A tap on it is then consumed here and
            // does not reach fl_root, which would close the guide.
            ivTarget1?.setOnClickListener { }
            // The border is shifted 5 px up and left of the target; for example, a target at (200,
            // 800) gets its border at (195, 795).
            ivBorder1?.x = x - 5
            ivBorder1?.y = y - 5
            ivBorder1?.setImageResource(R.mipmap.bg_guild_chat_msg)
        }
    }

    fun setGiftBtn(bitmap: Bitmap?, x: Float, y: Float) {
        if (bitmap != null) {
            ivTarget2?.x = x
            ivTarget2?.y = y
            ivTarget2?.setImageBitmap(bitmap)
            ivTarget2?.setOnClickListener { }
        }
    }
}
