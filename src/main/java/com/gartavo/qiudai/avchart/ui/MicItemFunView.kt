/*
 * Draws one mic seat either as occupied or as empty or locked. setData fills the seat from a
 * ChatRoomMember with its avatar, seat badge, nickname, charm value and VIP mic frame, and
 * setEnable returns it to the empty or locked look and clears the stored member. Both paths write
 * the shared isOnMic, mEnable, mIndex and mChatRoomMember state that the query overrides read
 * back. Index 0 is drawn as the host seat and index 7 as the boss seat, and every other index
 * shows its number. The VIP frame comes from entry "2" of the member's "micPic" extension map when
 * that map exists, otherwise from the vipMics table keyed by the extension's "vipId".
 */
package com.gartavo.qiudai.avchart.ui

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.gartavo.qiudai.R
import com.gartavo.qiudai.Utils.Tools
import com.gartavo.qiudai.avchart.model.ChannelConfig
import com.gartavo.qiudai.avchart.model.HeartBeatInfoBean
import com.gartavo.qiudai.avchart.model.MicTimerCountDownInfoBean
import com.gartavo.qiudai.avchart.model.VipMicBean
import com.netease.nim.uikit.DemoCache
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView
import com.netease.nim.uikit.common.ui.widget.MImageView
import com.netease.nim.uikit.net.UrlManager
import com.netease.nim.uikit.util.AuditUtils
import com.netease.nim.uikit.util.StaticData
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

import java.net.URL

class MicItemFunView : MicItemBaseView {
    /**
     * Last vipId read from the member's extension in setData; it stays 0 until an Int vipId is
     * found.
     */
    private var mLevel = 0

    constructor(context : Context):this(context,null)
    constructor(context : Context, set: AttributeSet?):this(context, set,0)
    constructor(context : Context, attrs: AttributeSet? , defStyleAttr : Int):super(context,attrs, defStyleAttr){

    }
    /**
     * Binds the inherited seat widgets to their ids in the layout returned by getLayoutResId.
     */
    override fun initView() {
        mUserIcon = findViewById(R.id.iv_user)
        mNickName = findViewById(R.id.tv_nickname)
        mMicLayout = findViewById(R.id.layout_mic)
        mLottieAnimationView = findViewById(R.id.anim_voice)
        mMicEnbaleView = findViewById(R.id.iv_mic_enable)
        mMagic = findViewById(R.id.iv_magic)
        mMagicLayout = findViewById(R.id.layout_magic)
        mCountDownLayout = findViewById(R.id.layout_countdown)
        mCountDownTv = findViewById(R.id.tv_countdown)
    }

    override fun getLayoutResId(): Int {
        return R.layout.view_mic_fun_item
    }

    /**
     * A null member returns at once and leaves the seat exactly as it was drawn before; an empty
     * seat is drawn through setEnable instead.
     */
    fun setData(
        member: ChatRoomMember?, index: Int, channelConfig: ChannelConfig,
        vipMics: Map<Int, VipMicBean>?, heartBeatInfoBean: HeartBeatInfoBean?,
        countDownInfoBean: List<MicTimerCountDownInfoBean>?, roomInfo: ChatRoomInfo?
    ) {
        if (member == null) {
            return
        }
        // Index and member are stored here as well, because isMine, getIndex and getChatRoomMember
        // read these fields.
        super.setData(member, index, countDownInfoBean)
        mIndex = index
        mChatRoomMember = member
        if (TextUtils.isEmpty(member.avatar)) {
            findViewById<RoundedImageView>(R.id.iv_user).setImageResource(R.mipmap.nim_avatar_default)
        } else {
            findViewById<RoundedImageView>(R.id.iv_user).setImageUrl(member.avatar)
        }
        // Seat 0 gets the host label and seat 7 the boss label without a number; any other seat
        // shows its index on a round background, so index 3 shows "3".
        when (index) {
            0 -> findViewById<TextView>(R.id.tv_number).setBackgroundResource(R.mipmap.icon_label_host)
            7 -> findViewById<TextView>(R.id.tv_number).setBackgroundResource(R.mipmap.icon_label_boss)
            else -> {
                findViewById<TextView>(R.id.tv_number).setBackgroundResource(R.drawable.shape_mic_magic_circle_bg)
                findViewById<TextView>(R.id.tv_number).text = index.toString()
            }
        }
        // In audit mode a random nickname is shown in place of the member's real one.
        findViewById<TextView>(R.id.tv_nickname).text =
            if (AuditUtils.isAuditMode()) AuditUtils.getRandomNickName() else member.nick
        // Full white marks an occupied seat; setEnable dims the same text to translucent white.
        findViewById<TextView>(R.id.tv_nickname).setTextColor(Color.parseColor("#ffffff"))
        // These are the values isOnMic and isEnable report back.
        isOnMic = true
        mEnable = true
        //魅力值
        if (heartBeatInfoBean != null) {
            setHeartBeatValue(heartBeatInfoBean, Tools.getDDIDForAccount(member.account))
        } else {
            val layout_heart_beat = findViewById<View>(R.id.layout_heart_beat) as RelativeLayout?
            layout_heart_beat?.visibility = View.GONE
        }
        //vip等级微svg
        val ext = member.extension
        // Stays 0 when vipId is absent or its cast fails, so the fallback then looks up key 0 in
        // vipMics.
        var localLevel = 0
        // Any exception in this block, such as vipId not being an Int or micPic not being a
        // HashMap, falls back to setLevelImage with the level read so far.
        try {
            if (ext["vipId"] != null) {
                localLevel = ext["vipId"] as Int
                mLevel = localLevel
            }
            val micPic = ext["micPic"] as HashMap<String, String>?
            if (micPic != null) {
                // The file ending of entry "2" picks the renderer: ".svga" or ".SVGA" goes to the
                // SVGA player, ".gif" or ".GIF" goes to Glide, and anything else, such as
                // "x.Svga", is passed to setImageUrl as is.
                val levelAnim = micPic["2"]
                if (!TextUtils.isEmpty(levelAnim) && (levelAnim!!.endsWith(".svga") || levelAnim.endsWith(
                        ".SVGA"
                    ))
                ) {
                    setMicLevelForSvga(levelAnim)
                } else if (!TextUtils.isEmpty(levelAnim) && (levelAnim!!.endsWith(".gif") ||
                        levelAnim.endsWith(".GIF"))
                ) {
                    // The GIF is loaded with the app context from DemoCache, and its path is
                    // passed through StaticData.formatImageUrl first.
                    Glide.with(DemoCache.getContext())
                        .asGif()
                        .load(StaticData.formatImageUrl(levelAnim))
                        .into((findViewById<View>(R.id.iv_userlevel) as MImageView))
                } else {
                    (findViewById<View>(R.id.iv_userlevel) as MImageView?)?.setImageUrl(levelAnim)
                }
            } else {
                // With no micPic map, the frame is taken from the vipMics table by vipId.
                this.setLevelImage(localLevel, vipMics)
            }
        } catch (ignore: Exception) {
            this.setLevelImage(localLevel, vipMics)
        }
        // Hands the channel's isMicrophone flag to setDisAudio only after the seat content is
        // drawn.
        setDisAudio(channelConfig.isMicrophone)
    }

    /**
     * Parses the SVGA from the network and only swaps the static level image for the animated view
     * once parsing completes, so the static image stays in place until then.
     */
    private fun setMicLevelForSvga(svgaUrl: String) {
        val parser = SVGAParser(context)
        try {
            // svgaUrl is appended unchanged to UrlManager.getImgHead(), so it must be a path
            // relative to that prefix; a malformed URL throws here and no SVGA is shown.
            val url = URL(UrlManager.getImgHead() + svgaUrl)
            parser.decodeFromURL(url, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    (findViewById<View>(R.id.iv_userlevel) as MImageView?)?.visibility = View.GONE
                    (findViewById<View>(R.id.iv_userlevel_svga) as SVGAImageView?)?.visibility =
                        View.VISIBLE
                    val drawable = SVGADrawable(videoItem)
                    (findViewById<View>(R.id.iv_userlevel_svga) as SVGAImageView?)?.setImageDrawable(
                        drawable
                    )
                    (findViewById<View>(R.id.iv_userlevel_svga) as SVGAImageView?)?.startAnimation()
                }

                // On a parse error the SVGA view is stopped and cleared, but its visibility is
                // left as it was.
                override fun onError() {
                    (findViewById<View>(R.id.iv_userlevel_svga) as SVGAImageView?)?.stopAnimation(true)
                }
            })
        } catch (e: Exception) {
        }
    }

    override fun isOnMic(): Boolean {
        return isOnMic
    }

    override fun isEnable(): Boolean {
        return mEnable
    }

    /**
     * Only true while a member is stored and its account equals DemoCache's account; after
     * setEnable clears the member it is false.
     */
    override fun isMine(): Boolean {
        return mChatRoomMember != null && mChatRoomMember.account == DemoCache.getAccount()
    }

    override fun getIndex(): Int {
        return mIndex
    }

    // Resets the seat to its empty or locked look
    override fun setEnable(index: Int, enable: Boolean) {
        // The level image is emptied but kept visible, while the SVGA frame, charm panel, magic
        // icon, mic indicator and countdown are hidden.
        mEnable = enable
        (findViewById<View>(R.id.iv_userlevel)  as MImageView?)?.setImageResource(0)
        (findViewById<View>(R.id.iv_userlevel)  as MImageView?)?.visibility = View.VISIBLE
        findViewById<MImageView>(R.id.iv_magic).visibility = View.GONE
        (findViewById<View>(R.id.tv_number)  as TextView?)?.text = index.toString()
        findViewById<TextView>(R.id.tv_nickname).setTextColor(Color.parseColor("#4dffffff"))
        val layout_heart_beat = findViewById<View>(R.id.layout_heart_beat) as RelativeLayout?
        layout_heart_beat?.visibility = View.GONE
        isOnMic = false
        stopAnim()
        (findViewById<View>(R.id.iv_mic_enable) as ImageView)?.visibility = View.GONE
        (findViewById<View>(R.id.layout_countdown) as RelativeLayout)?.visibility = View.GONE
        (findViewById<View>(R.id.iv_userlevel_svga) as SVGAImageView?)?.visibility = View.GONE
        (findViewById<View>(R.id.iv_userlevel_svga) as SVGAImageView?)?.stopAnimation(true)
        // enable false gives ordinary seats the locked icon; the boss seat applies enable to its
        // avatar only, and the host seat ignores it.
        val res = if (enable) R.mipmap.icon_mic_default else R.mipmap.icon_mic_locked
        // The boss seat gets its own label, free or locked avatar and border in place of a number.
        if (index == 7) {
            findViewById<TextView>(R.id.tv_nickname).text =
                DemoCache.getContext().getString(R.string.msg_code_chat_free_boss)
            (findViewById<View>(R.id.tv_number)  as TextView)?.setBackgroundResource(R.mipmap.icon_label_boss)
            (findViewById<View>(R.id.tv_number)  as TextView)?.text = ""
            (findViewById<View>(R.id.iv_user)  as RoundedImageView)?.setImageResource(
                if (enable) R.mipmap.icon_room_boss_free else R.mipmap.icon_mic_locked
            )
            (findViewById<View>(R.id.iv_border)  as ImageView)?.setImageResource(R.mipmap.icon_room_boss_border)
        } else if (index == 0) {
            // The host seat always shows the free host avatar and host border, whatever enable
            // says.
            findViewById<TextView>(R.id.tv_nickname).text =
                DemoCache.getContext().getString(R.string.str_room_host)
            (findViewById<View>(R.id.tv_number)  as TextView)?.setBackgroundResource(R.mipmap.icon_label_host)
            (findViewById<View>(R.id.tv_number)  as TextView)?.text = ""
            (findViewById<View>(R.id.iv_user)  as RoundedImageView)?.setImageResource(R.mipmap.icon_room_host_free)

            (findViewById<View>(R.id.iv_border)  as ImageView)?.setImageResource(R.mipmap.icon_room_host_border)
        } else {
            // Ordinary seats show the free-mic text, the default or locked icon, and the free-mic
            // border.
            findViewById<TextView>(R.id.tv_nickname).text =
                DemoCache.getContext().getString(R.string.msg_code_chat_free_mic)
            (findViewById<View>(R.id.iv_user)  as RoundedImageView)?.setImageResource(res)
            (findViewById<View>(R.id.iv_border)  as ImageView)?.setImageResource(R.mipmap.bg_mic_free)
        }
        // Cleared last so that getChatRoomMember returns null and isMine is false for an empty
        // seat.
        mChatRoomMember = null
    }

    //设置魅力值
    private fun setHeartBeatValue(heartBeatInfoBean: HeartBeatInfoBean, uid: String) {
        val layout_heart_beat =
            findViewById<View>(R.id.layout_heart_beat) as RelativeLayout?
        layout_heart_beat?.visibility = View.VISIBLE
        var value = 0
        if (heartBeatInfoBean.data != null) {
            if (heartBeatInfoBean.data.containsKey(uid)) {
                value = heartBeatInfoBean.data[uid]!!
            }
        }
        (findViewById<View>(R.id.tv_heart_beat) as TextView?)?.text = "" + Tools.formatThousand(value)
    }

    /**
     * A null or empty table, a missing entry for level, or an entry with an empty pic returns
     * without touching the level view, so it keeps any earlier image; for example level 0 with no
     * key 0 changes nothing.
     */
    private fun setLevelImage(level: Int, vip_mics: Map<Int, VipMicBean>?) {
        if (vip_mics != null && !vip_mics.isEmpty()) {
            val vip_micsBean = vip_mics[level]
            if (vip_micsBean == null || TextUtils.isEmpty(vip_micsBean.pic)) return
            // A ".gif" or ".GIF" pic is loaded as an animated GIF through Glide, and any other pic
            // goes to setImageUrl.
            if (vip_micsBean.pic.endsWith(".gif") || vip_micsBean.pic.endsWith(".GIF")) {
                Glide.with(DemoCache.getContext())
                    .asGif()
                    .load(StaticData.formatImageUrl(vip_micsBean.pic))
                    .into((findViewById<View>(R.id.iv_userlevel)  as MImageView))
            } else {
                (findViewById<View>(R.id.iv_userlevel)  as MImageView?)?.setImageUrl(
                    StaticData.formatImageUrl(
                        StaticData.formatImageUrl(
                            vip_micsBean.pic
                        )
                    )
                )
            }
        }
    }

    override fun getChatRoomMember(): ChatRoomMember? {
        return mChatRoomMember
    }
}
