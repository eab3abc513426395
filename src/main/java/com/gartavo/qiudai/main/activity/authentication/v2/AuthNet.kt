/*
 * Top-level helpers that wrap two RequestClient status queries and hand the parsed result to a
 * callback. Each callback is invoked once per response. On a failed response or a network error,
 * the callback gets a fallback value (null or -1) and a short toast is shown.
 */
package com.gartavo.qiudai.main.activity.authentication.v2

import com.blankj.utilcode.util.ToastUtils
import com.gartavo.qiudai.R
import com.gartavo.qiudai.main.activity.authentication.model.AuthenticationStatus
import com.gartavo.qiudai.main.model.AuthenticationInfoBean
import com.netease.nim.uikit.DemoCache
import com.netease.nim.uikit.net.RequestClient
import com.netease.nim.uikit.net.STResponse
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

/**
 * result receives the parsed AuthenticationStatus, which can also be null when parsing yields
 * nothing. A null therefore does not always come with a failure toast.
 */
fun getVerifyStatus(uid: String, result: (AuthenticationStatus?) -> Unit) {
    RequestClient.getVerifyStatus(uid, object : StringCallback() {
        override fun onResponse(response: String, id: Int) {
            val bean = STResponse.init(response)
            if (bean.isSuccess) {
                val authenticationStatus = bean.getObject(AuthenticationStatus::class.java)
                result.invoke(authenticationStatus)
            } else {
                result.invoke(null)
                toast(bean.message)
            }
        }

        override fun onError(call: Call, e: Exception, id: Int) {
            result.invoke(null)
            toast(DemoCache.getContext().getString(R.string.msg_code_network_error))
        }
    })
}

/**
 * 查询用户认证信息
 */
fun getUserAuthenticationInfo(uid: String, result: (Int) -> Unit) {
    // -1 stands for every failure: an error response, a network error, or a missing body or
    // status. Callers cannot tell these cases apart from the value.
    RequestClient.queryUserAuthenticationInfo(uid, object : StringCallback() {
        override fun onResponse(response: String, id: Int) {
            val bean = STResponse.init(response)
            if (bean.isSuccess) {
                val authenticationInfo = bean.getObject(AuthenticationInfoBean::class.java)
                result.invoke(authenticationInfo?.status ?: -1)
            } else {
                result.invoke(-1)
                toast(bean.message)
            }
        }

        override fun onError(call: Call, e: Exception, id: Int) {
            toast(DemoCache.getContext().getString(R.string.msg_code_network_error))
            result.invoke(-1)
        }
    })
}

/**
 * Shared by both helpers to show failure messages briefly.
 */
private fun toast(msg: String) {
    ToastUtils.showShort(msg)
}
