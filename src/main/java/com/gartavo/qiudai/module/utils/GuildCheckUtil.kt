/*
 * Stores on/off flags for the home, chat-room and gift guides in Preferences and reads them back
 * only for users marked new, plus a helper that draws a view into a bitmap. Each is/set pair
 * shares one key from GuildCheckUtilKt, and clear resets all three to false.
 */
package com.gartavo.qiudai.module.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import android.view.View
import com.netease.nim.uikit.config.preference.Preferences

object GuildCheckUtil {
    fun isHomeShowGuild(): Boolean {
        val userBean = Preferences.getUser()
        // For users flagged new the stored flag is returned; any other user always gets true.
        if (userBean?.isNew!!) {
            return Preferences.getBoolean(GUILD_HOME_KEY)
        }
        return true
    }

    fun setHomeShowGuild(value: Boolean) {
        Preferences.saveBoolean(GUILD_HOME_KEY, value)
    }

    fun isChatShowGuild(): Boolean {
        val userBean = Preferences.getUser()
        if (userBean?.isNew!!) {
            return Preferences.getBoolean(GUILD_CHAT_KEY)
        }
        return true
    }

    fun setChatShowGuild(value: Boolean) {
        Preferences.saveBoolean(GUILD_CHAT_KEY, value)
    }

    fun isGiftShowGuild(): Boolean {
        val userBean = Preferences.getUser()
        if (userBean?.isNew!!) {
            return Preferences.getBoolean(GUILD_GIFT_KEY)
        }
        return true
    }

    fun setGiftShowGuild(value: Boolean) {
        Preferences.saveBoolean(GUILD_GIFT_KEY, value)
    }

    fun clear() {
        Preferences.saveBoolean(GUILD_HOME_KEY, false)
        Preferences.saveBoolean(GUILD_CHAT_KEY, false)
        Preferences.saveBoolean(GUILD_GIFT_KEY, false)
    }

    /**
     * Draws at the view's measured size, so the view must be measured first; a zero or negative
     * size falls back to 1 pixel because Bitmap.createBitmap rejects non-positive dimensions.
     */
    fun copyByCanvas2(view: View): Bitmap {
        val viewWidth = view.measuredWidth
        val viewHeight = view.measuredHeight
        Log.d("copyByCanvas2", "copyByCanvas: width=$viewWidth,height=$viewHeight")
        val bitmap = Bitmap.createBitmap(
            if (viewWidth <= 0) 1 else viewWidth,
            if (viewHeight <= 0) 1 else viewHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        canvas.save()
        return bitmap
    }

}
