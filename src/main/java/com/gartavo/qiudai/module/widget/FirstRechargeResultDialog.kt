/*
 * Shows the rewards of one first-recharge package and offers a button that sends the user into a
 * chat room. The constructor builds the reward list once, and onCreate hands it to a three-column
 * grid whose cells are drawn by FirstRechargeViewHolder. The enter button either uses the cached
 * room id or fetches a room list and picks one at random. Every path that enters a room also
 * dismisses the dialog.
 */
package com.gartavo.qiudai.module.widget

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartavo.qiudai.R
import com.gartavo.qiudai.avchart.model.RoomDetail
import com.gartavo.qiudai.module.bean.FirstRechargeBean
import com.netease.nim.uikit.DemoCache
import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.net.RequestClient
import com.netease.nim.uikit.net.STResponse
import com.netease.nim.uikit.util.ChatRoomEnterUtils
import com.netease.nim.uikit.view.decoration.SpacesItemDecoration
import com.werb.library.MoreAdapter
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import java.util.Random

class FirstRechargeResultDialog(context: Context, private val result: FirstRechargeBean.ListBean) : Dialog(context) {
    private val mAdapter by lazy { MoreAdapter() }
    /**
     * Filled in the constructor before onCreate passes it to the adapter: first the diamond entry
     * when there is one, then the package's own rewards.
     */
    private val mData: MutableList<FirstRechargeBean.ListBean.ActivityRewardsListBean> = ArrayList()

    init {
        // Requesting the no-title feature has to happen before setContentView in onCreate.
        setDialogTheme()
        // When the package has a config entity, a reward row is made for the recharge itself; type
        // 11 with an empty picture URL makes FirstRechargeViewHolder use its bundled diamond icon
        // and show X plus rewardNum.
        result.weplayActivityConfigEntity?.run {
            val bean = FirstRechargeBean.ListBean.ActivityRewardsListBean().apply {
                rewardType = 11
                // The amount is scaled by 100 and truncated, so a value of 6.5 becomes rewardNum
                // 650.
                rewardNum = (recommendRechargeAmountAndroid.toDouble() * 100).toInt()
                rewardPicUrl = ""
                rewardName = "钻石"
            }
            mData.add(bean)
        }
        mData.addAll(result.activityRewardsList)
    }

    private fun setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(0))
        window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_first_recharge_result)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        val layoutManager = GridLayoutManager(context, 3)
        findViewById<RecyclerView>(R.id.rv_gifts).apply {
            setLayoutManager(layoutManager)
        }
        findViewById<RecyclerView>(R.id.rv_gifts).addItemDecoration(
            SpacesItemDecoration(
                11,
                12
            )
        )
        mAdapter.register(FirstRechargeViewHolder::class.java,null,null)
        mAdapter.attachTo(findViewById<RecyclerView>(R.id.rv_gifts))
        mAdapter.loadData(mData)
        findViewById<ImageView>(R.id.btn_enter_room).setOnClickListener {
            // A non-empty cached room id wins; otherwise a room is chosen from the server list.
            if (!TextUtils.isEmpty(DemoCache.getRoomId())) {
                val roomId = DemoCache.getRoomId()
                enterRoom(roomId)
            } else {
                getRoomList()
            }
        }
    }

    private fun enterRoom(roomId: String) {
        ChatRoomEnterUtils.getInstance().enterRoomByGame(context, roomId)
        dismiss()
    }

    private fun getRoomList() {
        val user = Preferences.getUser()
        // With no logged-in user there is nothing to query and the dialog just closes.
        if (user != null) {
            RequestClient.getRoomList(user.uid, "", 1, 20, 0, object : StringCallback() {
                override fun onResponse(response: String, i: Int) {
                    val response = STResponse.init(response)
                    if (response.isSuccess) {
                        val list = response.getList(RoomDetail::class.java)
                        if (list != null && list.size > 0) {
                            // nextInt returns 0 up to size minus one, so with 5 rooms any index
                            // from 0 to 4 may be picked.
                            val index = Random().nextInt(list.size)
                            val roomid = list[index].roomid
                            enterRoom(roomid)
                        } else {
                            dismiss()
                        }
                    } else {
                        // A failed response leaves the dialog open and shows the server's message,
                        // as does a network error below; a null or empty list closes it instead.
                        showToast(response.message)
                    }
                }

                override fun onError(call: Call, e: Exception, i: Int) {
                    showToast(DemoCache.getContext().getString(R.string.msg_code_network_error))
                }
            })
        } else {
            dismiss()
        }
    }

    private fun showToast(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
