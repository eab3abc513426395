/*
 * Lists the user's mic dress items grouped under type titles and lets the user put one on or take
 * it off. lazyLoad wires the RecyclerView and confirm button, then getMicInfos fetches the tool
 * list into mData and loadData pushes it into the adapter. Item taps arrive as a RefreshEvent
 * through EventBus, and onRefreshBtn moves the checked flag and records toolId and the row and
 * child positions. The confirm button sends toolId to setToolUse, which on success clears mData
 * and result and fetches the list again.
 */
package com.gartavo.qiudai.module.uc.dress

import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.base.BaseFragment
import com.gartavo.qiudai.module.uc.dress.bean.MicDressBean
import com.gartavo.qiudai.module.uc.dress.bean.MicInfo
import com.gartavo.qiudai.module.uc.dress.bean.RefreshDressEvent
import com.gartavo.qiudai.module.uc.dress.bean.RefreshEvent
import com.gartavo.qiudai.module.uc.dress.holder.MicContentViewHolder
import com.gartavo.qiudai.module.uc.dress.holder.MicTitleViewHolder
import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.mode.UserBean
import com.netease.nim.uikit.net.RequestClient
import com.netease.nim.uikit.net.STResponse
import com.netease.nim.uikit.util.StaticData
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.werb.library.MoreAdapter
import com.werb.library.action.MoreClickListener
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MicFragment : BaseFragment() {

    /**
     * Number of groups parsed from tool-list responses since the last reset. loadData rebuilds the
     * adapter only once this reaches 2, and it is reset to 0 only after a successful setToolUse.
     */
    private var result = 0
    /**
     * Copied onto each child of VIP groups in loadData.
     */
    private var maxVipId = 0
    private var pic = ""
    /**
     * Id of the selected item as text. It stays empty until onRefreshBtn picks an item, and while
     * it is empty the confirm button does nothing.
     */
    private var toolId = ""

    /**
     * Row and child index of the last item chosen in onRefreshBtn, or -1 before any choice.
     * setToolUse redraws the row at layoutPosition.
     */
    private var layoutPosition = -1
    private var childPosition = -1

    private val mUserBean: UserBean? by lazy { Preferences.getUser() }
    /**
     * Flat rows for the adapter: for each group, a title string followed by one MicDressBean
     * holding that group's children.
     */
    private val mData: ArrayList<Any> by lazy { arrayListOf() }
    private val mAdapter: MoreAdapter by lazy {
        MoreAdapter()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_dress_mic
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initView() {

    }

    override fun lazyLoad() {
        //占位图
        val emptyView = view?.findViewById<QMUIEmptyView>(R.id.emptyView)
        emptyView?.show(true)

        mAdapter.apply {
            register(MicTitleViewHolder::class.java, titleClickListener)
            register(MicContentViewHolder::class.java)
        }.attachTo(requireView().findViewById(R.id.rvMic))

        val linearLayoutManager = LinearLayoutManager(context)
        val rvMic: RecyclerView? = view?.findViewById(R.id.rvMic)
        rvMic?.layoutManager = linearLayoutManager

        // Binds the list while it is still empty; rows appear only after loadData reloads it.
        mAdapter.loadData(mData)

        view?.findViewById<AppCompatButton>(R.id.btnConfirm)
            ?.setOnClickListener {
                // Chooses the action from the button's current label. It sends "1" when the label
                // is the dress-now text, otherwise "2" to take the item off, matching the labels
                // set in onRefreshBtn.
                val str = if (getString(R.string.msg_res_dress_now) == view?.findViewById<AppCompatButton>(R.id.btnConfirm)?.text) {
                    "1"
                } else {
                    "2"
                }

                if (toolId.isNotEmpty()) {
                    setToolUse(str)
                }
            }

        // 构造数据
        if (mUserBean == null) return
        // This runs after the views are wired, so with no stored user the list stays empty and the
        // placeholder keeps showing.
        mData.clear()

        getMicInfos()
    }

    /**
     * Handles a tap on a child item, given by adapter row (layoutPosition) and index inside that
     * row's MicDressBean (childPosition). It keeps at most one checked child across all rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshBtn(message: RefreshEvent) {
        val item = mAdapter.list[message.layoutPosition]

        var rawInex = -1

        // Choosing a VIP item only clears every checked flag and hides the button. No toolId is
        // recorded, so no dress action follows.
        if (item is MicDressBean && item.isVip) {//如果回刷的是vip项目
            view?.findViewById<AppCompatButton>(R.id.btnConfirm)?.visibility = View.GONE

            val size = mAdapter.list.size
            for (j in 0 until size) {
                val holderBean = mAdapter.list[j]

                if (holderBean is MicDressBean) {
                    val childCount = holderBean.list.size

                    for (i in 0 until childCount) {
                        // Remembers the last row that held a checked child, so only that row needs
                        // redrawing at the end.
                        if (holderBean.list[i].isChecked) {
                            rawInex = j
                        }
                        holderBean.list[i].isChecked = false
                    }
                }
            }
        } else {//非vip项目

            val size = mAdapter.list.size
            for (j in 0 until size) {
                val holderBean = mAdapter.list[j]
                if (holderBean is MicDressBean) {

                    val childCount = holderBean.list.size
                    for (i in 0 until childCount) {
                        // The tapped child: its id and picture become the current selection,
                        // whether or not it is owned.
                        if (j == message.layoutPosition && i == message.childPosition) {
                            layoutPosition = message.layoutPosition
                            childPosition = message.childPosition
                            pic = holderBean.list[i].pic
                            toolId = holderBean.list[i].getId().toString()

                            Log.e("zmz", "toolId=$toolId")

                            // Owned items get the button. The label reads cancel when status is 1,
                            // meaning currently worn, and dress-now otherwise. Unowned items only
                            // show a toast.
                            if (holderBean.list[i].isOwn == 1) {//已拥有
                                view?.findViewById<AppCompatButton>(R.id.btnConfirm)?.visibility = View.VISIBLE
                                if (holderBean.list[i].status == 1) {
                                    view?.findViewById<AppCompatButton>(R.id.btnConfirm)?.text =
                                        getString(R.string.msg_res_dress_now_cancel)
                                } else {
                                    view?.findViewById<AppCompatButton>(R.id.btnConfirm)?.text =
                                        getString(R.string.msg_res_dress_now)
                                }
                                holderBean.list[i].isChecked = true
                                mAdapter.notifyItemChanged(message.layoutPosition)
                            } else {
                                showToast(getString(R.string.msg_res_dress_not_get))
                                view?.findViewById<AppCompatButton>(R.id.btnConfirm)?.visibility = View.GONE
                            }
                        } else {
                            // Every other child is unchecked. If it was checked in the tapped row,
                            // that row is redrawn twice, which is harmless.
                            if (holderBean.list[i].isChecked) {
                                rawInex = j
                            }
                            holderBean.list[i].isChecked = false
                        }
                    }
                }
            }
        }

        // Redraws the row that lost its check. If no child was checked before, nothing is redrawn
        // here.
        if (rawInex != -1) {
            mAdapter.notifyItemChanged(rawInex)
        }
    }

    /**
     * Fetches the tool list for the stored user (second argument 1) and appends to mData. Callers
     * must clear mData first, or rows will be duplicated.
     */
    private fun getMicInfos() {
        mUserBean?.let { mUserBean ->
            RequestClient.getToolList(mUserBean.uid, 1, object : StringCallback() {
                override fun onError(
                    call: Call,
                    e: Exception,
                    id: Int
                ) {
                    e.printStackTrace()
                    // Only logs, without calling loadData, so the placeholder stays visible after
                    // a network error.
                    Log.e("zmz", "error=${e.message}")
                }

                override fun onResponse(
                    response: String,
                    id: Int
                ) {
                    val response = STResponse.init(response)
                    if (response.isSuccess) {
                        val mDatas = response.getList(MicInfo::class.java)

                        // Each MicInfo adds its title and, when child is non-null, one
                        // MicDressBean flagged VIP when type is 1. For example, two MicInfo
                        // entries give result 2 and up to four rows.
                        for (micInfo in mDatas) {
                            mData.add(micInfo.typeName)
                            micInfo.child?.let {
                                mData.add(
                                    MicDressBean(
                                        it,
                                        micInfo.type == 1
                                    )
                                )
                            }

                            result++
                        }
                    } else {
                        showToast(response.message)
                    }

                    // Called after a failed response too, so the placeholder is hidden either way.
                    loadData()
                }
            })
        }
    }

    /**
     * Opens the dress explanation web page when a title row's llExplain view is clicked.
     */
    private val titleClickListener = object : MoreClickListener() {
        override fun onItemClick(view: View, position: Int) {
            when (view.id) {
                com.solbevex.nuanting.R.id.llExplain -> { //说明
                    jumpH5(StaticData.dressExplainUrl, getString(R.string.msg_res_dress_shuoming))
                }
            }
        }
    }

    private fun loadData() {
        //隐藏占位图
        val emptyView = view?.findViewById<QMUIEmptyView>(R.id.emptyView)
        emptyView?.hide()

        //加载完毕
        if (result >= 2) {
            for (holderBean in mData) {
                if (holderBean is MicDressBean) {
                    for (child in holderBean.list) {
                        if (holderBean.isVip) {
                            child.maxVipId = maxVipId
                        }

                        // A status of 1 marks the worn item. Its picture and validDays are posted
                        // so other screens can show the current dress.
                        if (child.status == 1) {
                            child.isDress = true //已穿戴
                            //通知刷新当前穿戴
                            EventBus.getDefault().post(RefreshDressEvent(child.pic, child.validDays))
                        }
                    }
                }
            }
            // Clears the adapter before reloading, so rows from an earlier fetch are not kept.
            mAdapter.removeAllData()
            mAdapter.loadData(mData)
        }
    }


    /**
     * Sends the put-on ("1") or take-off ("2") request for toolId, then reloads the whole list so
     * the own, status and worn flags come from the server.
     */
    private fun setToolUse(str: String) {
        mUserBean?.let { mUserBean ->
            RequestClient.setToolUse(mUserBean.uid, toolId, str,
                object : StringCallback() {
                    override fun onError(
                        call: Call,
                        e: Exception,
                        id: Int
                    ) {
                        showToast("网络错误")
                    }

                    override fun onResponse(
                        response: String,
                        id: Int
                    ) {
                        val response = STResponse.init(response)
                        if (response.isSuccess) {

                            // Hides the button until the user picks an item again.
                            view?.findViewById<AppCompatButton>(R.id.btnConfirm)?.visibility=View.GONE
                            mAdapter.notifyItemChanged(layoutPosition)
                            //刷新列表
                            mData.clear()
                            // Both mData and result must be reset before getMicInfos, or rows
                            // would append to the old list and the count would already pass 2.
                            result = 0

                            // After taking an item off, an empty picture with 0 days is posted so
                            // listeners clear the shown dress.
                            if ("2" == str) {//取消
                                EventBus.getDefault().post(RefreshDressEvent("", 0))
                            }

                            getMicInfos()
                        } else {
                            showToast(response.message)
                        }
                    }
                })
        }
    }

}
