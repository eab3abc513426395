/*
 * Shows a paged blacklist for the room whose id arrives in the intent, with pull-to-refresh and
 * load-more, and lets each entry be removed. `requestBlackList` is the single loader. It sends the
 * shared `page` counter, and its handler either replaces the list (page 1) or appends to it,
 * advancing `page`. Refresh and a successful removal reset `page` to 1 before reloading, while
 * load-more sends the current value. Both callbacks of each load stop the refresh and load-more
 * indicators.
 */
package com.gartavo.qiudai.module.uc.room

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.base.BaseActivity
import com.gartavo.qiudai.module.bean.RoomBlackListBean
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView
import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.net.RequestClient
import com.netease.nim.uikit.net.STResponse
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zhy.http.okhttp.callback.StringCallback
import kotlinx.android.synthetic.main.activity_room_black_list.*
import okhttp3.Call

/**
 * 房间黑名单
 */
class RoomBlackListActivity : BaseActivity() {

    /**
     * Assigned in initView, before initData starts the first request whose response uses it.
     */
    lateinit var mAdapter : BlackListAdapter
    /**
     * Read from the "roomId" extra. When it is empty, the activity finishes.
     */
    var roomId: String? = ""
    /**
     * Page size sent with each request. A first-page response's pageSize is compared against it.
     */
    val size = 10
    /**
     * 1-based number of the page to request next.
     */
    var page = 1

    override fun layoutId(): Int {
        return R.layout.activity_room_black_list
    }

    override fun initView() {
        intent?.let {
            roomId = it.getStringExtra("roomId")
        }
        // `finish()` only schedules closing, so the rest of initView still runs.
        if (TextUtils.isEmpty(roomId)) finish()

        initTopBarHeight()
        topbar.setTitle(R.string.msg_res_room_black_list)
        topbar.addLeftBackImageButton().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }

        })
        blackSmartRefresh.setEnableLoadMore(true)
        blackSmartRefresh.setEnableRefresh(true)
        blackSmartRefresh.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // Refresh always restarts from the first page.
                page = 1
                requestBlackList()
            }
        })
        blackSmartRefresh.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // Sends the current `page`, which the previous successful response has already
                // advanced.
                requestBlackList()
            }
        })
        mAdapter = BlackListAdapter(black_list_view, null)
        black_list_view.adapter = mAdapter
        black_list_view.layoutManager = LinearLayoutManager(this)
        empty_view.setTitleText(getString(R.string.msg_res_data_empty))
    }

    override fun initData() {
        requestBlackList()
    }

    private fun requestBlackList(){
        RequestClient.queryRoomBlackList(roomId,size,page, object :
            StringCallback() {
            // On error, data and `page` stay as they were; only the indicators stop.
            override fun onError(call: Call, e: Exception, id: Int) {
                blackSmartRefresh.finishRefresh()
                blackSmartRefresh.finishLoadMore()
            }

            override fun onResponse(response: String, id: Int) {
                val resp = STResponse.init(response)
                if (resp.isSuccess) {
                    val content = resp.getObject(RoomBlackListBean::class.java)
                    if (content != null) {
                        // The first page replaces the rows. An empty or null list shows the empty
                        // view and clears the adapter.
                        if (page == 1) {
                            if (content.list == null || content.list.isEmpty()) {
                                empty_view.show()
                            } else {
                                empty_view.hide()
                                // Example: with size 10, a pageSize of 10 moves `page` to 2. A
                                // pageSize of 8 keeps it at 1, so a later load-more fetches page 1
                                // again and replaces the list.
                                if (content.pageSize >= size) page += 1
                            }
                            mAdapter.setNewData(content.list)
                        } else {
                            // Later pages append and advance `page` only when non-empty; pageSize
                            // is not checked here.
                            if (!(content.list == null || content.list.isEmpty())) {
                                mAdapter.addData(content.list)
                                page += 1
                            }
                        }
                    }
                }
                // Runs after every response, including non-success ones, so the indicators never
                // stay spinning.
                blackSmartRefresh.finishRefresh()
                blackSmartRefresh.finishLoadMore()
            }
        })
    }

    /**
     * 从黑名单中移除
     */
    fun removeFromBlackList(toUid : String){
        // With no logged-in user, nothing is sent and no toast is shown.
        val user = Preferences.getUser()
        if (user != null){
            // Sends the current user's uid as the operator and the row's `toUid` as the target.
            RequestClient.setRoomBlack(roomId,user.uid,toUid,0,"",object :
                StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    showToast(getString(R.string.remove_black_failed))
                }

                override fun onResponse(response: String, id: Int) {
                    val resp = STResponse.init(response)
                    // A non-success response shows no toast and does not reload.
                    if (resp.isSuccess) {
                        showToast(getString(R.string.remove_black_success))
                        // Removal shifts the later entries, so the list is reloaded from page 1.
                        this@RoomBlackListActivity.page = 1
                        requestBlackList()
                    }
                }
            })
        }
    }

    /**
     * Declared inner so rows can call the activity's `removeFromBlackList`.
     */
    inner class BlackListAdapter(recycleView: RecyclerView, dataList: MutableList<RoomBlackListBean.BlackPeople>?) : BaseQuickAdapter<RoomBlackListBean.BlackPeople, BaseViewHolder>(recycleView, R.layout.room_black_list_item, dataList) {

        override fun convert(helper: BaseViewHolder, item: RoomBlackListBean.BlackPeople, position: Int, isScrolling: Boolean) {
            helper.getView<RoundedImageView>(R.id.blackHead).setImageUrl(item.toAvatar)
            helper.setText(R.id.blackName,item.toNickname)
                .setText(R.id.optionName,item.fromNickname + " (" + item.operFromRoleTitle + ")")
            // The listener is replaced on every bind, so a recycled row removes the `toUid` of its
            // current item.
            helper.getView<TextView>(R.id.blackRemove).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    this@RoomBlackListActivity.removeFromBlackList(item.toUid)
                }
            })
        }
    }
}
