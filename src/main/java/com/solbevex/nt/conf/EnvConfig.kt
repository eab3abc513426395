/*
 * Fixed endpoint addresses held as compile-time constants, where the image and video addresses
 * share one host and end in a slash so a path can follow.
 */
package com.solbevex.nt.conf

object EnvConfig {
    const val SERVER_URL="https://api.app.example"
    const val SERVER_URL_IM="https://im.app.example"
    const val H5_URL="https://h5.app.example"
    const val SERVER_URL_SHARE="http://share.app.example"
    const val SERVER_URL_PAY="https://billing.pay.example/notify/mobileNotify.do"

    const val IMG_URL = "https://img.app.example/img/"
    const val VIDEO_URL = "https://img.app.example/video/"
}
