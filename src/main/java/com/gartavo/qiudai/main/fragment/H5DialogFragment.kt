/*
 * Shows a web page in a full-screen, dimmed dialog and lets the page call back into the app
 * through a JS bridge. The page URL comes from mUrl, which is read once in onViewCreated, so it
 * must be set before the fragment is shown. Named handlers serve the page: "recharge" opens the
 * recharge screen and closes the dialog, "share" parses JSON and opens a share sheet whose outcome
 * is reported back, and "getUserInfo" and "synthesizer" return the stored user as JSON. Every
 * dismissal posts a refresh event on EventBus.
 */
package com.gartavo.qiudai.main.fragment

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gartavo.qiudai.R
import com.gartavo.qiudai.avchart.model.MessageRefreshUserPacketEvent
import com.gartavo.qiudai.avchart.model.UserUidAndTokenBean
import com.gartavo.qiudai.main.model.H5ShareBean
import com.gartavo.qiudai.module.widget.share.ShareDialog
import com.gartavo.qiudai.module.widget.share.base.ShareDefault
import com.gartavo.qiudai.wallet.activity.DiamondRechargeActivity
import com.gartavo.qiudai.widget.jsbridge.BridgeHandler
import com.gartavo.qiudai.widget.jsbridge.BridgeWebView
import com.gartavo.qiudai.widget.jsbridge.CallBackFunction
import com.gartavo.qiudai.widget.jsbridge.DefaultHandler
import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.mode.UserBean
import com.netease.nim.uikit.util.StaticData
import com.netease.nimlib.jsbridge.util.WebViewConfig
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.Type

class H5DialogFragment : DialogFragment() {
    /**
     * Read when the web view is set up and again as the fallback share link; changing it after the
     * view exists does not reload the page.
     */
    var mUrl: String? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent, so the root's layout params are dropped; onStart sizes the
        // window instead.
        return inflater.inflate(R.layout.fragment_dialog_h5, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so the transparent background, MATCH_PARENT size
        // and 0.6 dim are applied here rather than at view creation.
        dialog?.window?.apply {
            setBackgroundDrawable(ContextCompat.getDrawable(this@H5DialogFragment.context!!, android.R.color.transparent))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            attributes?.run {
                dimAmount = 0.6f
                gravity = Gravity.CENTER
                windowAnimations = R.style.luckBoxAnim
                setAttributes(this)
            }
        }
    }

    private fun initView() {
        initWebView()
        // The space view acts as the tap-outside area and closes the dialog.
        requireView().findViewById<View>(R.id.space).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })
    }

    private fun initWebView() {
        // Catches page messages whose handler name is not registered below.
        requireView().findViewById<BridgeWebView>(R.id.dialogWebView).setDefaultHandler(DefaultHandler())
        requireView().findViewById<BridgeWebView>(R.id.dialogWebView).registerHandler("recharge", object : BridgeHandler {
            override fun handler(s: String?, function: CallBackFunction?) {
                // After replying, the dialog is dismissed, which also triggers the refresh event
                // in onDismiss.
                startActivity(Intent(activity, DiamondRechargeActivity::class.java))
                function!!.onCallBack(getString(R.string.msg_code_open_recharge_success))
                dismiss()
            }
        })
        requireView().findViewById<BridgeWebView>(R.id.dialogWebView).registerHandler("share", object : BridgeHandler {
            override fun handler(s: String?, function: CallBackFunction?) {
                val type: Type = object : TypeToken<H5ShareBean?>() {}.type
                // Gson yields null for null or empty input, and the handler then returns without
                // calling back, so the page gets no reply.
                val bean = Gson().fromJson<H5ShareBean>(s, type) ?: return
                // The bean's url field is passed as the icon argument, while shareUrl becomes the
                // link.
                share(bean.title, bean.content, bean.url, bean.shareUrl, function)
            }
        })
        requireView().findViewById<BridgeWebView>(R.id.dialogWebView).registerHandler("getUserInfo", object : BridgeHandler {
            override fun handler(s: String?, function: CallBackFunction?) {
                val user: UserBean? = Preferences.getUser()
                // With no stored user the page never receives a callback.
                if (user != null) {
                    val bean = UserUidAndTokenBean()
                    bean.uid = user.uid
                    bean.token = user.accessToken
                    bean.nickname = user.nickname
                    bean.avatar = user.avatar
                    bean.sex = user.sex
                    function!!.onCallBack(Gson().toJson(bean))
                }
            }
        })
        // Returns only uid and token, unlike getUserInfo, which also sends nickname, avatar and
        // sex.
        requireView().findViewById<BridgeWebView>(R.id.dialogWebView).registerHandler("synthesizer", object : BridgeHandler {
            override fun handler(s: String?, function: CallBackFunction?) {
                val user: UserBean? = Preferences.getUser()
                if (user != null) {
                    val bean = UserUidAndTokenBean()
                    bean.uid = user.uid
                    bean.token = user.accessToken
                    function!!.onCallBack(Gson().toJson(bean))
                }
            }
        })
        val settings = requireView().findViewById<BridgeWebView>(R.id.dialogWebView).settings
        // Always fetches the page from the network instead of a cached copy.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        //设置播放不需要用户手势
        settings.mediaPlaybackRequiresUserGesture = false
        WebViewConfig.setWebSettings(activity, settings, context?.applicationInfo?.dataDir)
        WebViewConfig.removeJavascriptInterfaces(requireView().findViewById<BridgeWebView>(R.id.dialogWebView))
        WebViewConfig.setWebViewAllowDebug(false)
        //允许第三方cookie
        WebViewConfig.setAcceptThirdPartyCookies(requireView().findViewById<BridgeWebView>(R.id.dialogWebView))
        LogUtils.e("H5 Dialog:$mUrl")
        // Loaded last so every handler and setting is in place before the page's scripts run.
        requireView().findViewById<BridgeWebView>(R.id.dialogWebView).loadUrl(mUrl)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posted on every dismissal, whether from the space tap, the recharge handler or the back
        // key.
        EventBus.getDefault().post(MessageRefreshUserPacketEvent())
    }

    private fun share(
        shareTitle: String,
        shareDescription: String,
        icon: String?,
        shareUrl: String,
        function: CallBackFunction?
    ) {
        // Re-declared as nullable so an empty link can fall back to mUrl.
        var shareUrl: String? = shareUrl
        shareUrl = if (TextUtils.isEmpty(shareUrl)) mUrl else shareUrl
        val dialog = ShareDialog()
        val url = shareUrl + (if (shareUrl?.contains('?') == true) "&" else "?") +
                "appCode=NT_001&channelId=" + StaticData.APP_CHANNEL_ID +
                "&channelCode=" + StaticData.APP_CHANNEL_ID +
                "&dh=0.8"
        // The icon decides which ShareDefault constructor is used; an empty icon string still
        // takes the icon path.
        if (icon != null) {
            dialog.setShareType(ShareDefault(activity, icon, url, shareTitle, shareDescription))
        } else {
            dialog.setShareType(ShareDefault(activity, url, shareTitle, shareDescription))
        }
        // Each share-item tap records an analytics event, but only when a user is stored.
        dialog.setShareItemListener { name, platform ->
            //点击分享统计
            val user: UserBean? = Preferences.getUser()
            if (user != null) {
                ValvaviaDataAPI.sharedInstance().onEvent(
                    activity, null, "H5分享", "click",
                    "点击分享" + name + "到" + platform, user.uid
                )
            }
        }
        // Outcome reporting is wired only when the page supplied a callback; otherwise the share
        // runs silently.
        if (function != null) {
            dialog.setShareResultListener(object : ShareDialog.ShareResultListener {

                override fun onStart(platform: SHARE_MEDIA) {
                    // "start" is reported only for the WEIXIN, WEIXIN_CIRCLE and WEIXIN_FAVORITE
                    // platforms, while the other outcomes are reported for every platform.
                    if (platform.name == "WEIXIN" || platform.name == "WEIXIN_CIRCLE" || platform.name == "WEIXIN_FAVORITE")
                        function.onCallBack("start")
                }

                override fun onResult(platform: SHARE_MEDIA) {
                    function.onCallBack("success")
                }

                override fun onError(platform: SHARE_MEDIA, t: Throwable) {
                    function.onCallBack("error")
                }

                override fun onCancel(platform: SHARE_MEDIA) {
                    function.onCallBack("cancel")
                }

            })
        }
        // Shown through the activity's fragment manager, so the share sheet is not a child of this
        // dialog and stays up if this dialog is dismissed.
        dialog.show(activity?.supportFragmentManager)
    }
}
