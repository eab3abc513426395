/*
 * Keeps one flag in Preferences under a single key, plus a maker of random names. isAuditMode
 * reads the stored value on every call, so a change made through setAuditMode takes effect
 * everywhere at once.
 */
package com.netease.nim.uikit.util

import com.netease.nim.uikit.config.preference.Preferences

/**
 * The store-review ("audit") switch: while it is on, screens show made-up nicknames instead of
 * users' real ones and leave out what reviewers shouldn't see. The server's dictionary sets it as the
 * program starts (LiveActivity.getDict); kept in Preferences.
 */
object AuditUtils {
    private const val KEY_AUDIT_MODE = "audit_mode"
    private val NAME_HEADS = arrayOf("快乐的", "安静的", "勇敢的", "温柔的", "机智的", "开心的")
    private val NAME_TAILS = arrayOf("小鹿", "星星", "橘子", "海豚", "云朵", "月亮")

    fun isAuditMode(): Boolean = Preferences.getBoolean(KEY_AUDIT_MODE)

    fun setAuditMode(on: Boolean) = Preferences.saveBoolean(KEY_AUDIT_MODE, on)

    /**
     * One of six heads is joined to one of six tails, picked afresh on each call. That gives 36
     * names in all, and repeats are possible.
     */
    fun getRandomNickName(): String = NAME_HEADS.random() + NAME_TAILS.random()
}
