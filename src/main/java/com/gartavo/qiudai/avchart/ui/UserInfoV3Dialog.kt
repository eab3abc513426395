/*
 * Shows a chat-room member's profile card as a bottom dialog and, when the viewer's room role
 * grants functions, a bar of management buttons for acting on that member. The caller passes the
 * member, room id and mic-seat entries through setData before the view is bound. bindView then
 * fills the card from the member's extension map, derives toUid and heIndex, and enables buttons
 * from the viewer's role and the relative role levels. Button clicks go through onClick to
 * listener callbacks, to RequestClient HTTP calls or to RoomRoleManager; their results update
 * labels, show toasts and usually dismiss the dialog. The has* flags set while enabling buttons
 * are read again when the "more" dialog is opened.
 */
package com.gartavo.qiudai.avchart.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.alibaba.fastjson.JSON
import com.gartavo.qiudai.R
import com.gartavo.qiudai.Utils.Tools
import com.gartavo.qiudai.avchart.helper.RoomRoleManager
import com.gartavo.qiudai.avchart.model.ChannelConfig
import com.gartavo.qiudai.main.activity.AccusationActivity
import com.gartavo.qiudai.main.activity.GodInfoActivity
import com.gartavo.qiudai.widget.dialog.QMUIBottomSheet
import com.gartavo.qiudai.widget.dialog.QMUIBottomSheet.BottomListSheetBuilder
import com.gartavo.qiudai.widget.dialog.QMUIBottomSheet.BottomListSheetBuilder.BottomSheetListItemData
import com.netease.nim.uikit.DemoCache
import com.netease.nim.uikit.business.session.helper.MessageHelper
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache
import com.netease.nim.uikit.mode.RoomRoleBean
import com.netease.nim.uikit.mode.UserBean
import com.netease.nim.uikit.net.RequestClient
import com.netease.nim.uikit.net.STResponse
import com.netease.nim.uikit.util.StaticData
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.netease.nimlib.sdk.util.Entry
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI
import com.zhy.http.okhttp.callback.StringCallback
import kotlinx.android.synthetic.main.view_userinfo_dialog_v2.*
import me.shaohui.bottomdialog.BaseBottomDialog
import okhttp3.Call
import java.lang.reflect.Field

open class UserInfoV3Dialog : BaseBottomDialog(), View.OnClickListener {

    /**
     * Member whose card is shown, stored by setData; while it is null, or its account is null,
     * fillView returns before filling anything or setting toUid.
     */
    internal var userRoomInfo: ChatRoomMember? = null
    internal var roomId: String? = null

    /**
     * Short user id taken from the member's account in fillView. Network actions either send it as
     * is, or prefix it with StaticData.getIMHead() to rebuild the IM account (kick, role lookup).
     * It stays null if fillView returns early, which turns off attention lookup and the
     * user-center jump.
     */
    internal var toUid: String? = null

    private var myRoleId = 0
    private var heRoleId = 0
    /**
     * These permission flags are only ever assigned true, in getPermission, one for each function
     * id granted to the viewer's role; toMoreDialog passes four of them on to the "more" dialog.
     */
    var hasKick = false
    var hasAddBlack = false
    var hasTimer = false
    var hasSetSuperAdmin = false
    var hasSetAdmin = false
    var hasSwitchSpeech = false
    var hasHold = false
    var hasSwitchMicrophone = false


    /**
     * Evaluated on first access; when it yields null, fillView leaves both button bars and the
     * accusation label as the layout defines them.
     */
    private val mUserBean: UserBean? by lazy(UserInfoV3DialogMUserBeanInitializer)
    /**
     * Mic seat index of the shown user, or -1 when no mic entry matches; it gates the close-mic
     * button and startCountDown and picks the take-on/take-off label.
     */
    private var heIndex = -1
    /**
     * Keys are compared against toUid and values are JSON parsed into ChannelConfig by
     * getOnMicIndex.
     */
    private var mMicEntries: List<Entry<String, String>>? = null



    /**
     * 隐藏时显示的替代文本
     */
    private val replaceStr = "*******"
    //保护的财富
    private var wealthHide = false
    //保护的魅力值
    private var charmHide = false
    fun setWealthHide(wealthHide: Boolean) {
        this.wealthHide = wealthHide
    }
    fun setCharmHide(charmHide: Boolean) {
        this.charmHide = charmHide
    }
    /**
     * Every call through this listener is null-safe, so with no listener set the chat, gift, mute,
     * mic and kick actions do nothing beyond any dismiss.
     */
    internal var clickListener: OnUserDialogItemClickListener? = null
    fun setUserDialogItemClickListener(l: OnUserDialogItemClickListener) {
        clickListener = l
    }

    override fun bindView(v: View) {
        // fillView sets toUid, so the attention lookup runs after it.
        setClickListener()
        fillView()
        getIfAttention()
    }

    private fun fillView() {
        if (userRoomInfo == null) {
            return
        }
        // A null account leaves toUid null, so the attention lookup that follows also does
        // nothing.
        if (userRoomInfo!!.account == null) {
            return
        }
        iv_user.setImageUrl(userRoomInfo!!.avatar)
        tv_nickname.text = userRoomInfo!!.nick

        toUid = Tools.getDaiDaiNumberFromAccount(userRoomInfo!!.account)
        tv_daidai_id.text = "ID：$toUid"

        val extension = userRoomInfo!!.extension
        if (extension != null) {
            //设置卡片背景
            var wealthHide = if (extension["wealthHide"] != null
                && "1" == extension["wealthHide"].toString()
            ) 1 else 0
            var charmHide = if (extension["charmHide"] != null
                && "1" == extension["charmHide"].toString()
            ) 1 else 0
            var vip = 0
            // The value must be an Int; a negative vipId is clamped to 0, which makes setCardBg
            // use the wealth-based background.
            if (extension["vipId"] != null) {
                vip = extension["vipId"] as Int
                if (vip < 0) vip = 0
            }
            // A missing key gives "" rather than null, so setCardBg still runs whenever the
            // extension map exists, and then picks the wealth background from level 0.
            val wealthLevel =
                if (extension["wealthLevel"] != null) extension["wealthLevel"] as String? else ""
            if (wealthLevel != null) {
                setCardBg(vip, wealthLevel)
            }
            if (extension["sign"] != null) {
                tv_signature.text = extension["sign"].toString()
            }
            if (extension["sex"] != null) {
                val sx = extension["sex"].toString()
                iv_sex.setImageResource(if (sx == "0") R.mipmap.me_boy else R.mipmap.me_girl)
            }


            //财富
            if (extension["wealthAmount"] != null) {
                if (wealthHide != 0) {
                    tv_caifu.text = replaceStr
                    iv_caifu.setImageResource(0)
                } else {
                    try {
                        // A formatting failure is caught and leaves the text empty; the charm
                        // amount below has no such guard.
                        tv_caifu.text =
                            Tools.formatTenthousand(extension["wealthAmount"].toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                        tv_caifu.text = ""
                    }
                    if (extension["wealthLevel"] != null) {
                        val wl = extension["wealthLevel"] as String?
                        if (!TextUtils.isEmpty(wl) && wl != "0_0") {
                            iv_caifu.setImageResource(
                                getResId(
                                    "icon_caifu_$wl",
                                    R.mipmap::class.java
                                )
                            )
                        }
                    }
                }
            }

            if (extension["glamourAmount"] != null) {
                if (charmHide != 0) {
                    tv_meili.text = replaceStr
                    iv_meili.setImageResource(0)
                } else {
                    tv_meili.text = Tools.formatTenthousand(extension["glamourAmount"].toString())
                    if (extension["glamourLevel"] != null) {
                        // The charm level is read with toString, so a non-String value still works
                        // here, unlike the cast used for the wealth level.
                        val wl = extension["glamourLevel"].toString()
                        if (!TextUtils.isEmpty(wl) && wl != "0_0") {
                            iv_meili.setImageResource(
                                getResId(
                                    "icon_meili_$wl",
                                    R.mipmap::class.java
                                )
                            )
                        }
                    }
                }
            }
        }
        // 查看用户个人中心
        iv_user.setOnClickListener {
            // The lambda reads toUid when clicked, and the result comes back to this fragment with
            // request code 1.
            startActivityForResult(
                Intent(activity, GodInfoActivity::class.java)
                    .putExtra("godUid", toUid)
                , 1
            )
        }
        if(mUserBean!=null) {
            // Matching uids mean the card is the viewer's own, so the operation bars are hidden
            // instead of computed.
            if (mUserBean?.uid != toUid) {
                // Mic entries are matched against toUid, the short id, not the full IM account.
                val cmInfo = getOnMicIndex(mMicEntries, toUid)

                if (cmInfo != null) {
                    heIndex = cmInfo.index
                }
                //显示操作按钮栏
                getPermission(getRoleIdByChatRoomMember(true), getRoleIdByChatRoomMember(false), heIndex)
            }else{
                // On one's own card both bars are removed and the accusation entry is hidden but
                // still takes up its space.
                layout_client_btn.setVisibility(View.GONE)
                layout_business_btn.setVisibility(View.GONE)
                tv_accusation.setVisibility(View.INVISIBLE)
            }
        }
    }


    private fun getRoleIdByChatRoomMember(isMe:Boolean):Int{
        // The other party's account is built from the IM prefix plus toUid. A missing member,
        // extension or roleId yields role 0.
        val clientRoomMember: ChatRoomMember?=ChatRoomMemberCache.getInstance().getChatRoomMember(roomId,if(isMe)DemoCache.getAccount() else StaticData.getIMHead()+toUid);
        var roleId: Int =0
        if (clientRoomMember!=null&&clientRoomMember.getExtension() != null && clientRoomMember.getExtension().get("roleId") != null) {
            // The roleId value must be an Int for this cast to succeed.
            roleId =(clientRoomMember.getExtension().get("roleId") as Int)
        }
        return roleId
    }

    /**
     * Finds the viewer's role and the other user's level in the cached room roles. It returns
     * without touching the business bar when the roles are missing or empty, or when the viewer's
     * role has no functions. heLevel stays -1 when the other user's role id is not in the list,
     * which compareRoleLevel treats as operable.
     */
    private fun getPermission(myRoleId: Int, heRoleId: Int, heIndex: Int) {
        val roles = DemoCache.getRoomRoles() ?: return
        if (roles.size == 0) return
        var selfRole: RoomRoleBean? = null
        var heLevel = -1
        for (role in roles) {
            if (role.roleId == myRoleId) selfRole = role
            if (role.roleId == heRoleId) heLevel = role.level
        }
        if (selfRole == null || selfRole.roleFunList == null || selfRole.roleFunList.size == 0) return
        layout_business_btn.visibility = View.VISIBLE
        // The take-mic label is set here and is later compared in onClick to choose between taking
        // the user on or off the mic.
        tv_take_mic.text =
            DemoCache.getContext().getString(if (heIndex >= 0) R.string.msg_code_user_take_off_mic else R.string.msg_code_user_take_on_mic)

        for (fun_roleBean in selfRole.roleFunList) {
            // Each known function id sets one flag; ids not listed here are ignored.
            when (fun_roleBean.getFid()) {
                11 -> hasKick = true
                1012 -> hasAddBlack = true
                1013 -> hasTimer = true
                1001 -> hasSetSuperAdmin = true
                1002 -> hasSetAdmin = true
                1003 -> hasSwitchSpeech = true
                1004 -> hasHold = true
                1005 -> hasSwitchMicrophone = true
            }
        }
        val isLevelCanOperate = compareRoleLevel(selfRole.level, heLevel)
        setButtonEnable(tv_mute, hasSwitchSpeech && isLevelCanOperate)
        // Taking a user on or off the mic needs only the function, not a higher role level.
        setButtonEnable(tv_take_mic, hasHold)
        // Closing a mic also requires the user to be on a seat, since changeMicAudio needs a seat
        // index.
        setButtonEnable(tv_close_mic, heIndex != -1 && hasSwitchMicrophone && isLevelCanOperate)
        setButtonEnable(tv_begin_count, hasTimer && isLevelCanOperate)
        setButtonEnable(tv_kickout, hasKick && isLevelCanOperate)
        setButtonEnable(tv_set_super_admin, hasSetSuperAdmin && isLevelCanOperate)
        setButtonEnable(tv_set_admin, hasSetAdmin && isLevelCanOperate)
        setButtonEnable(tv_add_black, hasAddBlack && isLevelCanOperate)
    }

    /**
     * A disabled button loses its listener entirely, so a click on it never reaches onClick; only
     * the text color shows the state.
     */
    private fun setButtonEnable(view: TextView, enable: Boolean) {
        view.setTextColor(Color.parseColor(if (enable) "#999999" else "#333333"))
        view.setOnClickListener(if (enable) this else null)
    }

    /**
     * Returns the first entry whose key equals account, parsed as ChannelConfig. It returns null
     * for a null or empty list, a null account, or no match.
     */
    private fun getOnMicIndex(micEntries: List<Entry<String, String>>?, account: String?): ChannelConfig? {
        if (micEntries == null || micEntries.isEmpty() || account == null) return null
        for (entry in micEntries) {
            if (!TextUtils.isEmpty(entry.key) && account == entry.key) return JSON.parseObject(
                entry.value,
                ChannelConfig::class.java
            )
        }
        return null
    }


    /**
     * Reads a static int field by name through reflection; the receiver passed to getInt is
     * ignored for a static field. Any failure, including a null name, returns 0, which callers
     * pass to setImageResource or setBackgroundResource and so clears the image.
     */
    fun getResId(variableName: String?, c: Class<*>): Int {
        try {
            val idField: Field = c.getDeclaredField(variableName!!)
            return idField.getInt(idField)
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
    }

    /**
     * Only stores the values. It must be called before the view is bound, because fillView reads
     * them only once, from bindView.
     */
    fun setData(member: ChatRoomMember, roomId: String, micEntries: List<Entry<String, String>>) {
        userRoomInfo = member
        mMicEntries = micEntries
        this.roomId = roomId
    }

    /**
     * Uses the application context, so the toast still shows after the dialog is dismissed.
     */
    fun toast(msg: String) {
        Toast.makeText(DemoCache.getContext(), msg, Toast.LENGTH_SHORT).show()
    }


    override fun onClick(v: View?) {
        if (v == null) return
        when(v.id){
            R.id.iv_more->{ if (userRoomInfo != null) {
                    toMoreDialog()
                }}
            R.id.layout_card_chat->clickListener?.tochat()
            R.id.layout_card_send_gift->clickListener?.sendGift()
            R.id.tv_mute->{
                // Chooses the action by comparing the label with the cancel_silent string. A match
                // lifts the mute directly with type 8; otherwise muting is handed to the listener
                // and the dialog closes.
                if (tv_mute.getText() == DemoCache.getContext().resources.getString(R.string.cancel_silent)) {
                    operationRoomRole(toUid, 8, false, null)
                } else {
                    clickListener?.forbidden(toUid)
                    dismiss()
                }}
            R.id.tv_take_mic->{
                // The label set in getPermission decides the direction: it reads take-on when
                // heIndex is negative.
                if (tv_take_mic.getText() == getString(R.string.msg_code_user_take_on_mic)) { //让他上麦
                    clickListener?.takeToMic()
                } else { //把他下麦
                    clickListener?.takeOtherLeaveMic()
                }}
            R.id.tv_close_mic->{
                // Returns early when the user is on no mic seat, because changeMicAudio needs a
                // seat index.
                if (heIndex == -1) return
                //验证是否已禁麦
                if (tv_close_mic.getText() == getString(R.string.close_mic)) { //要禁麦
                    changeMicAudio(heIndex, true)
                } else { //要开麦
                    changeMicAudio(heIndex, false)
                }
                dismiss()
            }
            R.id.tv_begin_count->showCountDownMenu()
            R.id.tv_accusation->toAccusation()
            R.id.layout_god_info->toUserCenter()
            R.id.layout_card_attention->{
                // The label text, set by getIfAttention or by a previous follow action, decides
                // whether to follow or unfollow.
                val cv = tv_attention as TextView
                if (cv.text == getString(R.string.msg_code_chat_attention)) {
                    attention(toUid)
                } else {
                    cancelAttention(toUid)
                }
            }
        }
    }

    /**
     * The result returns to this fragment with request code 1; the dialog is dismissed right after
     * the launch.
     */
    private fun toUserCenter() {
        if (toUid != null) {
            val intent = Intent(context, GodInfoActivity::class.java)
            intent.putExtra("godUid", toUid)
            startActivityForResult(intent, 1)
            dismiss()
        }
    }

    private fun toMoreDialog() {
        val dialog = UserInfoDialogMoreDialog()
        // Passes the heRoleId field together with four of the permission flags set by
        // getPermission, so those flags must be computed before this is opened.
        dialog.setButtonEnable(hasKick, hasSetSuperAdmin, hasSetAdmin, hasAddBlack, heRoleId, false)
        dialog.setOnClickListener(UserInfoV3DialogToMoreDialogClosure(this, dialog))
        dialog.show(fragmentManager)
    }

    /**
     * Kicks the user with an empty reason, using the IM account built from the prefix and toUid.
     * Success dismisses the dialog and notifies the listener; failures and exceptions are ignored
     * silently.
     */
    open fun kickMember() {
        val list = HashMap<String, Any>()
        list["reason"] = ""
        NIMClient.getService(ChatRoomService::class.java).kickMember(
            roomId, StaticData.getIMHead() + toUid,
            list
        ).setCallback(object : RequestCallback<Void?> {
            override fun onSuccess(string: Void?) {
                dismiss()
                clickListener?.kickout()
            }
            override fun onFailed(i: Int) {}
            override fun onException(throwable: Throwable) {}
        })
    }




    /**
     * Only the buttons that are always active are wired here; role-gated buttons get their
     * listeners from setButtonEnable.
     */
    private fun setClickListener() {
        iv_more.setOnClickListener(this)
        tv_accusation.setOnClickListener(this)
        layout_card_attention.setOnClickListener(this)
        layout_card_chat.setOnClickListener(this)
        layout_card_send_gift.setOnClickListener(this)
        tv_mute.setOnClickListener(this)

    }

    private fun toAccusation() {
        val intent = Intent(context, AccusationActivity::class.java)
        intent.putExtra("toReportId", toUid)
        intent.putExtra("toReportType", "1")
        // Launching through the host Activity sends the result to that Activity's
        // onActivityResult, not to this fragment; the context must be an Activity or the cast
        // throws.
        val activity = context as Activity
        activity.startActivityForResult(intent, 1)
    }

    /**
     * Builds five duration entries and a cancel entry in a fixed order; the sheet click handler
     * starts a countdown only for the duration tags.
     */
    private fun showCountDownMenu() {
        val items =
            ArrayList<BottomSheetListItemData>()
        val builder: BottomSheetListItemData = BottomListSheetBuilder.BottomSheetListItemData("30s",
            resources.getColor(R.color.color_333333),14 ,null);
        items.add(builder)
        val builder2: BottomSheetListItemData = BottomListSheetBuilder.BottomSheetListItemData("60s",
            resources.getColor(R.color.color_333333),14 ,null);
        items.add(builder2)
        val builder3: BottomSheetListItemData = BottomListSheetBuilder.BottomSheetListItemData("90s",
            resources.getColor(R.color.color_333333),14 ,null);
        items.add(builder3)
        val builder4: BottomSheetListItemData = BottomListSheetBuilder.BottomSheetListItemData("120s",
            resources.getColor(R.color.color_333333),14 ,null);
        items.add(builder4)
        val builder5: BottomSheetListItemData = BottomListSheetBuilder.BottomSheetListItemData("180s",
            resources.getColor(R.color.color_333333),14 ,null);
        items.add(builder5)
        val builder6: BottomSheetListItemData = BottomListSheetBuilder.BottomSheetListItemData(
            DemoCache.getContext().getString(R.string.cancel),
            resources.getColor(R.color.color_999999), 14, null
        );
        items.add(builder6)
        showBottomSheet(items)
    }

    private fun showBottomSheet(items: List<BottomSheetListItemData>?) {
        if (items == null || items.isEmpty()) return
        val builder = BottomListSheetBuilder(context)
        for (i in items.indices) {
            builder.addItem(items[i])
        }
        builder!!.setOnSheetItemClickListener(
            object : BottomListSheetBuilder.OnSheetItemClickListener {
                // Any tag that does not match a duration string, such as the cancel entry, only
                // closes the sheet.
                override fun onClick(dialog: QMUIBottomSheet, itemView: View?, position: Int, tag: String?) {
                    dialog.dismiss()
                    if (tag == "30s") {
                        startCountDown(30)
                    } else if (tag == "60s") {
                        startCountDown(60)
                    } else if (tag == "90s") {
                        startCountDown(90)
                    } else if (tag == "120s") {
                        startCountDown(120)
                    } else if (tag == "180s") {
                        startCountDown(180)
                    }
                }
            }
        ).build().show()
    }

    private fun attention(uid: String?) {
        if (uid != null) {
            // Logs an analytics event with the raw uid before sending the follow request.
            ValvaviaDataAPI.sharedInstance().onEvent(
                context as Activity?,
                null,
                "关注",
                "click",
                "用户",
                "" + uid
            )
            // On success the label switches to followed and the dialog closes; a server error
            // shows its message; a network error is only printed.
            RequestClient.setFollower(uid, object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    e.printStackTrace()
                }

                override fun onResponse(response: String, id: Int) {
                    val resp = STResponse.init(response)
                    if (resp.isSuccess) {
                        val s =
                            DemoCache.getContext().getString(R.string.msg_code_chat_attention_success)
                        toast(s)
                        // If the fragment view is already gone it returns here, before dismiss, so
                        // the dialog is left as it is.
                        val cv = getView()?.findViewById<TextView>(R.id.tv_attention) ?: return
                        cv.text =
                            DemoCache.getContext().getString(R.string.user_attentioned)
                        dismiss()
                    } else {
                        toast(resp.message)
                    }
                }
            })
        }
    }

    private fun cancelAttention(uid: String?) {
        if (uid != null) {
            ValvaviaDataAPI.sharedInstance().onEvent(
                context as Activity?,
                null,
                "取消关注",
                "click",
                "用户",
                "" + MessageHelper.getDaiDaiNumberFromAccount(uid)
            )
            RequestClient.cancelFollower(uid, object : StringCallback() {
                // A network error is ignored without any feedback to the user.
                override fun onError(call: Call, e: Exception, id: Int) {}
                override fun onResponse(response: String, id: Int) {
                    val resp = STResponse.init(response)
                    if (resp.isSuccess) {
                        val s =
                            DemoCache.getContext().getString(R.string.msg_code_chat_cancel_attention_success)
                        toast(s)
                        val cv = getView()?.findViewById<TextView>(R.id.tv_attention) ?: return
                        cv.text =
                            DemoCache.getContext().getString(R.string.attention_user)
                        dismiss()
                    } else {
                        toast(resp.message)
                    }
                }
            })
        }
    }

    private fun startCountDown(count: Int) {
        // A countdown needs a mic seat index and a room id; without either nothing is sent.
        if (heIndex < 0 || TextUtils.isEmpty(roomId)) return
        RequestClient.startCountDow(count, heIndex, roomId, object : StringCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                e.printStackTrace()
            }

            override fun onResponse(response: String, id: Int) {
                val data = STResponse.init(response)
                if (!data.isSuccess) {
                    toast(data.message)
                }
            }
        })
    }

    private fun changeMicAudio(index: Int, disAudio: Boolean) {
        if (roomId != null) {
            // The seat index is sent as a string; disAudio true closes the mic and false opens it.
            RoomRoleManager.getInstance().changeAudio(roomId!!, "" + index, disAudio, UserInfoV3DialogChangeMicAudioCallback)
        }
    }

    //管理员操作
    internal open fun operationRoomRole(toUserId: String?, type: Int, isManager: Boolean, textView: TextView?) {
        // Runs only on a true result and then always dismisses. Types 3/4 are admin, 1/2 super
        // admin and 7/8 mute, with isManager choosing set or cancel. Type 9 starts the
        // asynchronous kick and dismisses at once; the kick's own success handler dismisses again
        // and notifies the listener.
        val resultCallBack: (Boolean) -> Unit = { result ->
            if (result) {
                when (type) {
                    3, 4 -> {
                        val memo =
                            getString(if (isManager) R.string.msg_code_user_set_admin_ok else R.string.msg_code_user_cancel_admin_ok)
                        toast(memo)
                        textView?.text =
                            getString(if (isManager) R.string.msg_code_user_cancel_admin else R.string.msg_code_user_set_admin)
                        clickListener?.setAdmin()
                    }
                    1, 2 -> {
                        val memo =
                            getString(if (isManager) R.string.msg_code_user_set_superadmin_ok else R.string.msg_code_user_cancel_superadmin_ok)
                        textView?.text =
                            getString(if (isManager) R.string.msg_code_user_cancel_superadmin else R.string.msg_code_user_set_superadmin)
                        toast(memo)
                    }
                    7, 8 -> {
                        val memo =
                            getString(if (isManager) R.string.msg_code_chat_user_jinyan_success else R.string.msg_code_chat_user_cancel_jinyan_ok)
                        // Requires the fragment view to still exist when the callback fires, or
                        // getView()!! throws.
                        val c = getView()!!.findViewById<TextView>(R.id.tv_mute)
                        c.text =
                            getString(if (isManager) R.string.msg_code_chat_user_cancel_jinyan else R.string.msg_code_chat_user_jinyan)
                        toast(memo)
                    }
                    9 -> kickMember()
                }
                dismiss()
            }
        }
        // A local copy allows the smart cast; a null room id or target returns silently, and the
        // callback never runs.
        val roomId = this.roomId
        if (roomId == null) {
            return
        }
        if (toUserId == null) {
            return
        }
        RoomRoleManager.getInstance().operationRoomRole(type, roomId, toUserId, resultCallBack)
    }

    /**
     * vip 1..7 gets a 190dp card with 30dp top padding and the image user_card_bg_vip_<vip>. vip 8
     * and above gets a 170dp card with the long animation. vip 0 gets 170dp and a background
     * chosen by the number before "_" in wealthLevel; for example "6_3" gives 6, which selects
     * bg_nobleman_bojue.
     */
    private fun setCardBg(vip: Int, wealthLevel: String) {
        val rl = getView()!!.findViewById<RelativeLayout>(R.id.layout_vip_info)
        val rlParams = rl.layoutParams as LinearLayout.LayoutParams
        if (vip > 0) {
            if (vip < 8) {
                rlParams.height = Tools.dip2px(DemoCache.getContext(), 190f)
                getView()!!.findViewById<RelativeLayout>(R.id.layout_vip_info)
                    .setPadding(0, Tools.dip2px(DemoCache.getContext(), 30f), 0, 0)
                getView()!!.findViewById<RelativeLayout>(R.id.layout_vip_info)
                    .setBackgroundResource(getVipLevelImg(vip))
            } else {
                rlParams.height = Tools.dip2px(DemoCache.getContext(), 170f)
                playSvga("anim/bg_user_card_vip_long.svga")
            }
        } else {
            var wealth = 0
            rlParams.height = Tools.dip2px(DemoCache.getContext(), 170f)
            // A level without "_" keeps wealth at 0, which falls back to the default background.
            if (!TextUtils.isEmpty(wealthLevel) && wealthLevel.contains("_")) {
                val wealthArr =
                    wealthLevel.split("_").toTypedArray()
                if (wealthArr.isNotEmpty()) {
                    try {
                        // A non-numeric prefix is caught and leaves wealth at 0.
                        wealth = wealthArr[0].toInt()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            setNoblemanBg(wealth)
        }
    }

    /**
     * Levels below 6 use the default image and 6 uses a static image; 7 to 10 each play an
     * animation, and levels above 10 leave the background unchanged.
     */
    private fun setNoblemanBg(level: Int) {
        if (level < 6) {
            getView()!!.findViewById<RelativeLayout>(R.id.layout_vip_info)
                .setBackgroundResource(R.mipmap.user_card_bg_vip_9)
        } else if (level == 6) {
            getView()!!.findViewById<RelativeLayout>(R.id.layout_vip_info)
                .setBackgroundResource(R.mipmap.bg_nobleman_bojue)
        } else if (level == 7) {
            playSvga("anim/bg_user_card_nobleman_houjue.svga")
        } else if (level == 8) {
            playSvga("anim/bg_user_card_nobleman_gongjue.svga")
        } else if (level == 9) {
            playSvga("anim/bg_user_card_nobleman_wangjue.svga")
        } else if (level == 10) {
            playSvga("anim/bg_user_card_nobleman_dihuang.svga")
        }
    }

    private fun playSvga(path: String) {
        // Clears the static background first, so the card stays blank if decoding fails, because
        // onError does nothing.
        getView()!!.findViewById<RelativeLayout>(R.id.layout_vip_info).setBackgroundResource(0)
        val parser = SVGAParser(context)
        parser.decodeFromAssets(path, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val animV = getView()!!.findViewById<SVGAImageView>(R.id.anim)
                animV.setVideoItem(videoItem)
                // Passing true starts playback from the first frame once the asynchronous decode
                // completes.
                animV.stepToFrame(0, true)
            }

            override fun onError() {}
        })
    }

    /**
     * Only levels below 8 map to a resource name, e.g. 3 gives user_card_bg_vip_3; other levels
     * give 0. It is open so subclasses can supply other images.
     */
    open fun getVipLevelImg(level: Int): Int {
        return if (level < 8) getResId("user_card_bg_vip_$level", R.mipmap::class.java) else 0
    }

    override fun getLayoutRes() = R.layout.view_userinfo_dialog_v2

    private fun getIfAttention() {
        if (toUid != null) {
            RequestClient.ifAttition(toUid, "user", object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    e.printStackTrace()
                }

                override fun onResponse(response: String, id: Int) {
                    // Skips the update when the fragment is no longer attached by the time the
                    // response arrives.
                    if (context == null) return
                    val resp = STResponse.init(response)
                    if (resp.isSuccess) {
                        val type = resp.getObject(Int::class.java)
                        try {
                            val cv = getView()!!.findViewById<TextView>(R.id.tv_attention)
                            // Only a result of 1 means the viewer already follows the user; any
                            // other value or null shows the follow label.
                            if (type != null && type == 1) {
                                cv.text =
                                    DemoCache.getContext().getResources()
                                        .getString(R.string.user_attentioned)
                            } else {
                                cv.text =
                                    DemoCache.getContext().getResources()
                                        .getString(R.string.attention_user)
                            }
                        } catch (e: IndexOutOfBoundsException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
        }
    }

    /*计算角色是否能操作另一个角色*/
    private fun compareRoleLevel(myLevel: Int, heLevel: Int): Boolean {
        // A lower level number outranks a higher one. For example, with my level 1 against his
        // level 3 the result is true, but against his level 1 it is false; an unknown role (-1) is
        // always operable.
        return heLevel != -1 && myLevel < heLevel || heLevel == -1
    }
}
