/*
 * Shows a room recommendation dialog built from a RoomDetail and a string. It displays the
 * creator's avatar and nickname, the room name, five sample member avatars with a random count,
 * and a button that appears only when the string is non-empty. The constructor sets the window
 * style; onCreate inflates the layout, binds views, wires the close and join buttons, then calls
 * setUpView to fill them. Closing stores the current time in preferences before dismissing;
 * joining reports a click event, enters the room by id, then dismisses.
 */
package com.gartavo.qiudai.module.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import com.gartavo.qiudai.R
import com.gartavo.qiudai.avchart.model.RoomDetail
import com.gartavo.qiudai.avchart.model.UserBaseInfoBean
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView
import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.mode.UserBean
import com.netease.nim.uikit.util.ChatRoomEnterUtils
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI

import java.util.Random

class WordScanDialog(context: Context, roomData: RoomDetail, koc: String) :
    Dialog(
        context
    ) {
    private var ivClose: ImageView? = null
    private var ivPic: RoundedImageView? = null
    private var tvDesc: TextView? = null
    private var tvName: TextView? = null
    private var btnJoin: ImageView? = null
    private var head1: RoundedImageView? = null
    private var head2: RoundedImageView? = null
    private var head3: RoundedImageView? = null
    private var head4: RoundedImageView? = null
    private var head5: RoundedImageView? = null
    private var btnPop: ImageView? = null
    private var vipCount: TextView? = null
    private var headsLayout: FrameLayout? = null

    /**
     * Set once in init and read by setUpView, joinRoom and reportData.
     */
    private val mRoomData: RoomDetail
    private val mKocWord: String

    init {
        mRoomData = roomData
        mKocWord = koc
        // Must run in init, before onCreate calls setContentView, because requestWindowFeature is
        // refused after content is set.
        setDialogTheme()
    }

    private fun setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = window
        // The transparent background lets the layout's own shape show, and FLAG_DIM_BEHIND darkens
        // the screen behind the dialog.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_word_scan)
        // Ids come from two R classes. Any id the layout lacks leaves its field null, and the ?.
        // calls below then skip that view.
        ivClose = findViewById<View>(com.solbevex.nuanting.R.id.iv_close) as ImageView?
        ivPic = findViewById<View>(com.solbevex.nuanting.R.id.iv_pic) as RoundedImageView?
        head1 = findViewById<View>(com.solbevex.nuanting.R.id.head1) as RoundedImageView?
        head2 = findViewById<View>(com.solbevex.nuanting.R.id.head2) as RoundedImageView?
        head3 = findViewById<View>(com.solbevex.nuanting.R.id.head3) as RoundedImageView?
        head4 = findViewById<View>(R.id.head4) as RoundedImageView?
        head5 = findViewById<View>(R.id.head5) as RoundedImageView?
        tvDesc = findViewById<View>(com.solbevex.nuanting.R.id.tv_des) as TextView?
        tvName = findViewById<View>(com.solbevex.nuanting.R.id.tv_name) as TextView?
        btnPop = findViewById<View>(R.id.btn_pop) as ImageView?
        headsLayout = findViewById<View>(R.id.heads) as FrameLayout?
        vipCount = findViewById<View>(R.id.vipCount) as TextView?
        btnJoin = findViewById<View>(com.solbevex.nuanting.R.id.btn_join) as ImageView?
        ivClose?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Stores milliseconds, unlike the seconds sent in reportData.
                Preferences.saveLong(
                    "key_last_enter_room_time"
                    , System.currentTimeMillis()
                )
                dismiss()
            }
        })
        btnJoin?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                joinRoom()
            }
        })
        setUpView()
    }

    /**
     * Reports first, while mRoomData and the stored user are read, then enters the room and
     * dismisses.
     */
    private fun joinRoom() {
        reportData()
        ChatRoomEnterUtils.getInstance().enterRoomByGame(context, mRoomData.roomid)
        dismiss()
    }

    private fun reportData() {
        val user: UserBean = Preferences.getUser()
        val jsonObject = JsonObject()
        jsonObject.addProperty("uid", user.uid)
        jsonObject.addProperty("room_id", mRoomData.roomid)
        jsonObject.addProperty(
            "event_timestamp", System.currentTimeMillis() / 1000
        )
        LogUtils.e("埋点,房间推荐弹窗:$jsonObject")
        // Sends the JSON as a string together with fixed page, action and element labels.
        ValvaviaDataAPI.sharedInstance().onEvent(
            getOwnerActivity(),
            null,
            "房间推荐弹窗",
            "click",
            "进房间按钮",
            jsonObject.toString()
        )
    }

    private fun setUpView() {
        // The button is shown only when the string is non-empty.
        btnPop?.visibility = if (!TextUtils.isEmpty(mKocWord)) View.VISIBLE else View.GONE
        // At least five hot users are required, because addAvatar reads indexes 0 through 4; with
        // fewer, the whole avatar row is hidden.
        if (mRoomData.hots != null && mRoomData.hots.size > 4) {
            headsLayout?.visibility = View.VISIBLE
            addAvatar(mRoomData.hots)
            // nextInt(950) gives 0..949, so the count shown runs from 50 to 999 and changes on
            // every display.
            vipCount?.text = (50 + Random().nextInt(950)).toString()
        } else {
            headsLayout?.visibility = View.GONE
        }
        // Without creatorInfo, the picture and description keep their layout defaults. The
        // description view shows the creator's nickname.
        if (mRoomData.creatorInfo != null) {
            ivPic?.setImageUrl(mRoomData.creatorInfo.getAvatar())
            tvDesc?.setText(mRoomData.creatorInfo.getNickname())
        }
        tvName?.setText(mRoomData.name)
    }

    /**
     * Only the first five users are used. The list must hold at least five, which setUpView checks
     * before calling this.
     */
    private fun addAvatar(users: List<UserBaseInfoBean>) {
        head1?.setImageUrl(users[0].avatar)
        head2?.setImageUrl(users[1].avatar)
        head3?.setImageUrl(users[2].avatar)
        head4?.setImageUrl(users[3].avatar)
        head5?.setImageUrl(users[4].avatar)
    }
}
