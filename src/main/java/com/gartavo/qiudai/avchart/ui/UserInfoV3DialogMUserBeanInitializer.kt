/*
 * Supplies the current user as a Kotlin function object, so it can be passed wherever a () ->
 * UserBean? is expected.
 */
package com.gartavo.qiudai.avchart.ui

import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.mode.UserBean

internal object UserInfoV3DialogMUserBeanInitializer : () -> UserBean? {
    /**
     * Returns the user saved in preferences, which may be null.
     */
    override fun invoke(): UserBean? = Preferences.getUser()
}
