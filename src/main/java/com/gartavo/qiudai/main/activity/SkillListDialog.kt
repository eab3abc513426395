/*
 * A bottom-sheet dialog that shows the skill catalogue for the stored user in a five-column grid,
 * lets them toggle skills on and off, and saves the selection. When the dialog builds its view,
 * the adapter and confirm button are wired first, and then the list is fetched and handed to the
 * adapter. Each SkillBean's own flag (1 selected, 0 not) is the only selection state: the adapter
 * draws it, tap handlers flip it in place, and the confirm button reads it back to build the ID
 * array for addSkill. A successful save shows a toast, dismisses the dialog and then notifies any
 * listener set through setSkillListener.
 */
package com.gartavo.qiudai.main.activity

import android.content.Context
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gartavo.qiudai.R
import com.gartavo.qiudai.Utils.ToastUtils
import com.netease.nim.uikit.mode.SkillBean
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView
import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.net.RequestClient
import com.netease.nim.uikit.net.STResponse
import com.netease.nim.uikit.view.BaseBottomSheetDialog
import com.zhy.http.okhttp.callback.StringCallback

import kotlinx.android.synthetic.main.dialog_skill_list.*

import okhttp3.Call

class SkillListDialog(context: Context) : BaseBottomSheetDialog(context) {
    /**
     * Assigned in initRecycle, and the fetch callback writes into it, so initRecycle has to run
     * before requestSkill.
     */
    private lateinit var mAdapter: SkillListAdapter
    private var mListener: SkillChangeListener? = null

    override fun layoutId(): Int {
        return R.layout.dialog_skill_list
    }

    override fun initView() {
        // The adapter is created first so that it exists before any fetch response reaches
        // setNewData.
        initRecycle()
        initData()
    }

    private fun initData() {
        requestSkill()
    }

    private fun requestSkill() {
        val user = Preferences.getUser()
        // With no stored user nothing is requested and the grid stays empty.
        if (user != null) {
            RequestClient.getSkillList(user.uid, object : StringCallback() {
                // Failures are only printed, with no retry and no message, so the grid keeps
                // whatever it showed before.
                override fun onError(call: Call, e: Exception, id: Int) {
                    e.printStackTrace()
                }

                override fun onResponse(response: String, id: Int) {
                    val response1 = STResponse.init(response)
                    // A non-success code or a null list leaves the adapter's current data
                    // untouched.
                    if (response1.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                        val list = response1.getList(SkillBean::class.java)
                        if (list != null) {
                            mAdapter.setNewData(list)
                        }
                    }
                }
            })
        }
    }

    private fun initRecycle() {
        mAdapter = SkillListAdapter(mContent)
        mContent.adapter = mAdapter
        // The span count of 5 puts five skills on each row.
        mContent.layoutManager = GridLayoutManager(context, 5)
        // Submits the IDs of all selected skills
        confirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val user = Preferences.getUser()
                if (user != null) {
                    // For example, items with ids 3, 7, 9 and own flags 1, 0, 1 give [3, 9], which
                    // is sent as an IntArray; if nothing is selected, an empty array is still
                    // sent.
                    val list = mutableListOf<Int>()
                    mAdapter.data.let { datas ->
                        for (item in datas) {
                            if (item.own == 1) {
                                list.add(item.id)
                            }
                        }
                        Log.e("zmz", "选中的技能ID：" + list)
                        list.let {
                            RequestClient.addSkill(
                                user.uid,
                                it.toIntArray(),
                                object : StringCallback() {
                                    override fun onError(call: Call, e: Exception, id: Int) {
                                        e.printStackTrace()
                                        Log.e("zmz", "" + e.message)
                                    }

                                    override fun onResponse(response: String, id: Int) {
                                        Log.e("zmz", "response=" + response)
                                        val response1 = STResponse.init(response)
                                        if (response1.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                                            ToastUtils.showToast(context, R.string.modify_success)
                                            // The dialog is dismissed before the listener is told,
                                            // so the caller reacts after the sheet is gone.
                                            this@SkillListDialog.dismiss()
                                            mListener?.onSkillChangeSuccess()
                                        } else {
                                            // On a rejected save the server's message is shown and
                                            // the dialog stays open with the selection intact, so
                                            // the user can retry.
                                            ToastUtils.showToast(context, response1.getMessage())
                                        }
                                    }
                                })
                        }
                    }
                }
            }
        })
    }

    /**
     * Built with a null initial list; rows appear only once requestSkill passes data through
     * setNewData.
     */
    class SkillListAdapter(view: RecyclerView) : BaseQuickAdapter<SkillBean, BaseViewHolder>(
        view,
        R.layout.skill_item,
        null
    ) {
        override fun convert(
            helper: BaseViewHolder,
            item: SkillBean,
            position: Int,
            isScrolling: Boolean
        ) {
            helper
                .setText(R.id.skillName, item.name)
                .setVisible(R.id.selectImg, item.own == 1)
            helper.getView<RoundedImageView>(R.id.skillImg).setImageUrl(item.icon)
            // Toggles the selection state of the tapped skill
            helper.getView<View>(R.id.skillArea).setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // Only 0 and 1 are flipped; any other value is left as it is, but the row is
                    // still redrawn.
                    if (item.own == 0) {
                        item.own = 1
                    } else if (item.own == 1) {
                        item.own = 0
                    }
                    // Redraws only this row, which runs convert again so selectImg's visibility
                    // follows the new flag.
                    notifyItemChanged(position)
                }
            })
        }
    }

    /**
     * Optional; while unset, a successful save only toasts and dismisses.
     */
    fun setSkillListener(listener: SkillChangeListener) {
        mListener = listener
    }

    interface SkillChangeListener {
        fun onSkillChangeSuccess()
    }
}
