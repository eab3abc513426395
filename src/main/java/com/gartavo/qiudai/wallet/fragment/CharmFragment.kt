/*
 * Shows a paged list of charm records of one type and, for TYPE_ALL, lets the user exchange gifts
 * for gold coins. initView reads the type back, stores the user and wires the refresh and
 * load-more listeners. lazyLoad binds the adapter to mData and starts the first fetch. Each
 * getCharm response appends to mData and rebuilds the adapter. The withdraw button goes through
 * getExchangeGoldCoin, showExchangeBtn and exchange in turn, and a successful exchange refreshes
 * the list; mTipDialog is the loading indicator that these requests share.
 */
package com.gartavo.qiudai.wallet.fragment

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.base.BaseFragment
import com.gartavo.qiudai.wallet.dialog.GiftExchangeDialog
import com.gartavo.qiudai.wallet.mode.CharmBean
import com.gartavo.qiudai.wallet.mode.CharmItemBean
import com.gartavo.qiudai.wallet.mode.GiftExchangeGoldCoin
import com.gartavo.qiudai.wallet.view.CharmHeadViewHolder
import com.gartavo.qiudai.wallet.view.CharmItemViewHolder
import com.netease.nim.uikit.DemoCache
import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.mode.UserBean
import com.netease.nim.uikit.net.RequestClient
import com.netease.nim.uikit.net.STResponse
import com.netease.nim.uikit.util.LinearLayoutManager
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI
import com.werb.library.MoreAdapter
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

/**
 * mType picks which charm records the server returns and is sent as the type of each page request;
 * TYPE_ALL also shows the tip and the withdraw button. It is kept in the arguments, so a fragment
 * the system recreates with the no-argument constructor reads its type back in initView.
 */
class CharmFragment(var mType: Int = TYPE_ALL):BaseFragment() {
    init {
        arguments = Bundle().apply { putInt("type", mType) }
    }
    /**
     * The one list behind the adapter. After a page-1 response it holds a CharmBean header first,
     * followed by the records of every page fetched so far.
     */
    private val mData by lazy { ArrayList<Any>() }
    private val mAdapter by lazy { MoreAdapter() }
    /**
     * The next page to request. It starts at 1 and rises only after a successful response, so a
     * page that failed is asked for again on the next load-more.
     */
    private var mCurrentPage = 1
    private var mUserBean: UserBean? = null
    private lateinit var mTipDialog:QMUITipDialog
    private var exchangeDialog: GiftExchangeDialog? = null
    companion object {
        const val TYPE_ALL = 0
        const val TYPE_ROOM = 1
        const val TYPE_PERSONAL = 2
        const val TYPE_CHAT = 3
        const val PER_PAGE = 10
    }

    override fun layoutId(): Int {
        return R.layout.fragment_charm
    }

    override fun initView() {
        // Bundle.getInt gives 0 for a missing key, and 0 is TYPE_ALL, so missing arguments act
        // like the default type.
        mType = requireArguments().getInt("type")
        if(mType == TYPE_ALL) {
            requireView().findViewById<TextView>(R.id.tip).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.withdraw).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.withdraw).setOnClickListener {
                getExchangeGoldCoin()
            }
        }

        // Created here and used by the exchange requests. The withdraw button that leads to those
        // requests is only wired above, so the dialog exists before they can run.
        mTipDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .create()
        // getCharm sends nothing while this is null, so a fragment without a stored user stays
        // empty.
        mUserBean = Preferences.getUser()
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).setEnableLoadMore(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).setOnRefreshListener {
            mData.clear()
            // Resetting to page 1 makes onResponse add a fresh header row with the current glamour
            // amount before the records.
            mCurrentPage = 1
            getCharm()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).setOnLoadMoreListener {
            getCharm()
        }
    }

    override fun lazyLoad() {
        mAdapter.register(CharmHeadViewHolder::class.java)
        mAdapter.register(CharmItemViewHolder::class.java)
        mAdapter.attachTo(requireView().findViewById<RecyclerView>(R.id.mRecycle))
        requireView().findViewById<RecyclerView>(R.id.mRecycle).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.mRecycle).adapter = mAdapter
        mAdapter.loadData(mData)
        getCharm()
    }

    /**
     * Example: page 1 returning 10 records leaves mData with 11 entries (header plus 10) and
     * mCurrentPage at 2. The next load-more asks for page 2 and appends up to PER_PAGE more.
     */
    private fun getCharm() {
        mUserBean?.let {
            RequestClient.getCharmDetail(it.uid, mCurrentPage, PER_PAGE, mType, object : StringCallback(){
                override fun onError(call: Call?, e: Exception, i: Int) {
                    e.printStackTrace()
                    view?.findViewById<SmartRefreshLayout>(R.id.mRefresh)?.finishLoadMore()
                    view?.findViewById<SmartRefreshLayout>(R.id.mRefresh)?.finishRefresh()
                }

                override fun onResponse(response: String, i: Int) {
                    val stResponse = STResponse.init(response)
                    if (stResponse.isSuccess) {
                        val bean = stResponse.getObject(CharmItemBean::class.java)
                        if (mCurrentPage == 1) {
                            mData.add(CharmBean(mType.toString(), bean.glamourAmount))
                            mData.addAll(bean.list)
                        } else {
                            mData.addAll(bean.list)
                        }
                        mCurrentPage++
                    }else {
                       showToast(stResponse.message)
                    }
                    // The whole list is rebuilt from mData on every response, even a failed one,
                    // rather than appending only the new rows.
                    mAdapter.removeAllData()
                    mAdapter.loadData(mData)
                    // Both spinners are stopped on success and on failure alike; onError stops
                    // them as well on a network error.
                    view?.findViewById<SmartRefreshLayout>(R.id.mRefresh)?.finishLoadMore()
                    view?.findViewById<SmartRefreshLayout>(R.id.mRefresh)?.finishRefresh()
                }

            })
        }
    }

    private fun getExchangeGoldCoin() {
        // The loading dialog is dismissed in both onError and onResponse, so it does not stay on
        // screen after either outcome.
        mTipDialog.show()
        RequestClient.getDiscountGift(mUserBean!!.uid, mUserBean!!.accessToken,
            object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    mTipDialog.dismiss()
                }

                override fun onResponse(response: String, id: Int) {
                    val json = STResponse.init(response)
                    if (json.isSuccess) {
                        val exchangeGoldCoin: GiftExchangeGoldCoin = json.getObject(
                            GiftExchangeGoldCoin::class.java
                        )
                        showExchangeBtn(exchangeGoldCoin)
                    } else {
                        showToast(json.message)
                    }
                    mTipDialog.dismiss()
                }
            })
    }

    private fun showExchangeBtn(exchangeGoldCoin: GiftExchangeGoldCoin) {
        // A single dialog instance is reused across clicks. Its data and click listener are set
        // again each time, so exchange always receives the latest server values.
        if (exchangeDialog == null) {
            exchangeDialog = GiftExchangeDialog()
        }
        exchangeDialog!!.show(activity?.supportFragmentManager)
        exchangeDialog!!.setData(exchangeGoldCoin)
        exchangeDialog!!.setExchangeOnClickListener { exchange(exchangeGoldCoin) }
    }


    /**
     * 兑换
     */
    private fun exchange(exchangeGoldCoin: GiftExchangeGoldCoin?) {
        // Nothing is sent when there is no exchange info or the discount amount is empty or
        // exactly "0"; the user only sees the no-diamond message.
        if (exchangeGoldCoin == null || TextUtils.isEmpty(exchangeGoldCoin.giftDiscountAmount) || "0" == exchangeGoldCoin.giftDiscountAmount) {
            showToast(getString(R.string.msg_code_no_exchange_diamond))
            return
        }
        mTipDialog.show()
        RequestClient.exchangeGift(mUserBean!!.uid,
            mUserBean!!.accessToken, object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    showToast(DemoCache.getContext()
                        .getString(R.string.msg_code_network_error))
                    exchangeDialog?.dismiss()
                    mTipDialog.dismiss()
                }

                override fun onResponse(response: String, id: Int) {
                    // The loading dialog is dismissed before parsing, so it closes whether the
                    // exchange succeeded or the server rejected it.
                    mTipDialog.dismiss()
                    val json = STResponse.init(response)
                    if (json.isSuccess) {
                        showToast(getString(R.string.msg_code_toast_exchange_ok))
                        // The exchangeGoldCoin!! here cannot fail, because the guard at the top of
                        // exchange already returned on null.
                        ValvaviaDataAPI.sharedInstance().onEvent(activity!!, null, "钱包", "",
                            "礼物兑换成金币-成功",
                            "amount=" + exchangeGoldCoin!!.goldDiscountAmount
                                    + "&uid=" + mUserBean!!.uid
                        )
                        // This runs the refresh listener set in initView, which clears mData and
                        // reloads page 1, so the header shows the amount after the exchange.
                        requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).autoRefresh()
                    } else {
                        showToast(json.message)
                    }
                    // The exchange dialog closes after every server reply, success or not; onError
                    // closes it as well.
                    exchangeDialog?.dismiss()
                }
            })
    }
}
