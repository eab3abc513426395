/*
 * Reads the stored user and, when one exists, looks up authentication data by its uid and hands
 * the results to the caller's callback. authState passes its callback straight to
 * getUserAuthenticationInfo. The other methods call getVerifyStatus and either forward the status
 * or reduce one of its fields to a Boolean. When no user is stored, the callback is never called,
 * so callers should not wait on it.
 */
package com.gartavo.qiudai.main.activity.authentication.v2

import com.gartavo.qiudai.main.activity.authentication.model.AuthenticationStatus
import com.netease.nim.uikit.config.preference.Preferences

object AuthCheck {

    /**
     * 获取认证状态
     */
    fun authState(result: (Int) -> Unit) {
        val user = Preferences.getUser()
        if (user != null) {
            val accid = user.uid
            getUserAuthenticationInfo(accid, result)
        }
    }

    /**
     * 获取认证信息
     */
    fun authInfo(result: (AuthenticationStatus?) -> Unit) {
        val user = Preferences.getUser()
        if (user != null) {
            val accid = user.uid
            getVerifyStatus(accid) {
                result(it)
            }
        }
    }

    /**
     * 是否通过了身份证认证
     */
    fun isIdentityAuth(result: (Boolean) -> Unit) {
        val user = Preferences.getUser()
        if (user != null) {
            val accid = user.uid
            getVerifyStatus(accid) {
                // A null status counts as not passed, so a missing result and a false flag both
                // give false; isGuild and isBindCard work the same way.
                if (it?.identityAuth == true) {
                    result(true)
                } else {
                    result(false)
                }
            }
        }
    }

    /**
     * 是否通过了公会认证
     */
    fun isGuild(result: (Boolean) -> Unit) {
        val user = Preferences.getUser()
        if (user != null) {
            val accid = user.uid
            getVerifyStatus(accid) {
                if (it?.sociatyUser == true) {
                    result(true)
                } else {
                    result(false)
                }
            }
        }
    }

    /**
     * 是否绑卡
     */
    fun isBindCard(result: (Boolean) -> Unit) {
        val user = Preferences.getUser()
        if (user != null) {
            val accid = user.uid
            getVerifyStatus(accid) {
                if (it?.bindCardAuth == true) {
                    result(true)
                } else {
                    result(false)
                }
            }
        }
    }

}
