/*
 * Supplies the base addresses the app uses. Image and video heads prefer the values in StaticData
 * and fall back to BuildConfig, while every other address and the release check come straight from
 * BuildConfig. showSelf writes them all as one log entry.
 */
package com.netease.nim.uikit.net

import com.blankj.utilcode.util.LogUtils
import com.netease.nim.uikit.BuildConfig
import com.netease.nim.uikit.util.StaticData

object UrlManager {
    /**
     * The two parts are joined with no separator, so a head of "h" and a str of "page" give
     * "hpage", and str must carry any slash it needs.
     */
    fun appendH5Head(str: String):String{
        return "${getH5Head()}$str"
    }
    fun getImgHead():String{
        // An empty StaticData value counts as unset, so setting it back to "" returns to the build
        // default.
        return if (StaticData.IMAGE_HEAD.isNotEmpty()){
            StaticData.IMAGE_HEAD
        }else{
            BuildConfig.IMG_URL
        }
    }
    fun getVideoHead():String{
        return if (StaticData.VIDEO_HEAD.isNotEmpty()){
            StaticData.VIDEO_HEAD
        }else{
            BuildConfig.VIDEO_URL
        }
    }
    fun getH5Head(): String {
        return BuildConfig.H5_URL
    }

    fun getShareUrl(): String {
        return BuildConfig.SERVER_URL_SHARE
    }

    fun getIp():String{
        return BuildConfig.SERVER_URL
    }

    fun getIMIp():String{
        return BuildConfig.SERVER_URL_IM
    }

    fun getPayCallBack(): String {
        return BuildConfig.SERVER_URL_PAY
    }

    fun isRelease()= BuildConfig.BUILD_TYPE == "release"

    fun showSelf(){
        val temp =StringBuilder()
        temp.append("当前环境:${BuildConfig.BUILD_TYPE}\n")
        temp.append("服务器地址:${getIp()}\n")
        temp.append("IM服务器地址:${getIMIp()}\n")
        temp.append("图片服务器地址:${getImgHead()}\n")
        temp.append("视频服务器地址:${getVideoHead()}\n")
        temp.append("H5前缀:${getH5Head()}\n")
        temp.append("支付回调地址:${getPayCallBack()}\n")
        temp.append("isRelease:${isRelease()}")
        temp.append("\n")
        LogUtils.e(temp.toString())
    }
}
