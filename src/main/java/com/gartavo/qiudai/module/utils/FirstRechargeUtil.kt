/*
 * Decides whether to show the first-recharge offer dialog and shows it. initConfig starts two
 * asynchronous requests whose results fill actionBean and firstConfig, and until both arrive every
 * eligibility check returns false. The entry checks limit the dialog to once per room per day, or
 * once per user per day on the recharge page, using date-stamped Preferences keys. The count field
 * stops a second dialog from opening while one shown here is still up. Eligibility requires a user
 * who has not recharged and is still inside the offer's validity window counted from registration.
 */
package com.gartavo.qiudai.module.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.gartavo.qiudai.module.bean.FirstRechargeBean
import com.gartavo.qiudai.module.bean.UserActionBean
import com.gartavo.qiudai.module.widget.FirstRechargeDialog
import com.gartavo.qiudai.module.widget.FirstRechargeRuleDialog
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.net.RequestClient
import com.netease.nim.uikit.net.STResponse
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

object FirstRechargeUtil {
    private var actionBean: UserActionBean? = null
    private var firstConfig: FirstRechargeBean? = null
    /**
     * Number of dialogs opened by showFirstDialog and not yet dismissed; a new one is shown only
     * when this is 0.
     */
    private var count = 0

    /**
     * Both requests run asynchronously and this returns at once, so a check made right after may
     * still find no data and show nothing.
     */
    fun initConfig() {
        FirstRechargeUtil.getUserAction()
        FirstRechargeUtil.getConfig()
    }

    fun chatTimeCheck(
        roomId: String, context: Activity,
        callback: FirstRechargeDialog.FirstRechargeCallBack? = null
    ) {
        val showed = FirstRechargeUtil.getRoomConfig(roomId)
        if (!showed) {
            // The flag is set before eligibility is tested, so a room uses up its daily check even
            // when no dialog appears.
            FirstRechargeUtil.setRoomConfig(roomId)
            if (FirstRechargeUtil.isShowFirstDialog()) {
                FirstRechargeUtil.showFirstDialog(context, callback)
            }
        }
    }

    fun diamondRechargePageCheck(
        context: Activity,
        callback: FirstRechargeDialog.FirstRechargeCallBack? = null
    ) {
        val showed = FirstRechargeUtil.getRechargePageConfig()
        if (!showed) {
            // As in chatTimeCheck, the day's flag is consumed whether or not the dialog then
            // shows.
            FirstRechargeUtil.setRechargePageConfig()
            if (FirstRechargeUtil.isShowFirstDialog() && ActivityUtils.isActivityAlive(context)) {
                FirstRechargeUtil.showFirstDialog(context, callback)
            }
        }
    }

    private fun getRoomConfig(roomId: String): Boolean {
        // The key has the form first_show_<roomId>_<yyyyMMdd>, so each new day yields a new, unset
        // key for the room.
        return Preferences.getBoolean("first_show_" + roomId + "_" + TimeUtil.getNowDateTime("yyyyMMdd"))
    }

    private fun setRoomConfig(roomId: String) {
        Preferences.saveBoolean(
            "first_show_" + roomId + "_" + TimeUtil.getNowDateTime("yyyyMMdd"),
            true
        )
    }

    private fun getRechargePageConfig(): Boolean {
        val userBean = Preferences.getUser()
        // With no user id the key gets no uid suffix, so all such sessions share one flag per day.
        val uid = if (userBean == null || TextUtils.isEmpty(userBean.uid)) "" else "_" + userBean.uid
        return Preferences.getBoolean("first_recharge_page_show_" + TimeUtil.getNowDateTime("yyyyMMdd") + uid)
    }

    private fun setRechargePageConfig() {
        val userBean = Preferences.getUser()
        val uid = if (userBean == null || TextUtils.isEmpty(userBean.uid)) "" else "_" + userBean.uid
        Preferences.saveBoolean(
            "first_recharge_page_show_" + TimeUtil.getNowDateTime("yyyyMMdd") + uid,
            true
        )
    }

    fun isShowFirstDialog(): Boolean {
        if (actionBean == null || firstConfig == null) {
            return false
        }
        if (actionBean!!.rechargeStatus == 0) {
            // Validity days become milliseconds, e.g. 3 days give 3 × 86,400,000 = 259,200,000 ms
            // added to registerTime; a missing entity or validityDay returns false.
            val validDayMs =
                (firstConfig!!.weplayActivityEntity?.validityDay?.toLong() ?: return false) * 86400000
            val endTime = validDayMs + actionBean!!.registerTime
            val currentTime = System.currentTimeMillis()
            // Each check for a user who has not recharged stores this absolute end time under
            // their uid, where getFirstEndTime reads it back.
            setFirstEndTime(actionBean!!.uid, endTime)
            // Besides the time window, the offer needs a non-empty list and activity status 1.
            if (currentTime < endTime && firstConfig!!.list != null && firstConfig!!.list.size > 0
                && firstConfig!!.weplayActivityEntity != null && firstConfig!!.weplayActivityEntity.status == 1
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Returns the stored absolute end time in ms, or 0 when none has been saved for this uid.
     */
    fun getFirstEndTime(uid: String): Long {
        val endTime = Preferences.getString("first_recharge_config_$uid")
        if (!TextUtils.isEmpty(endTime) && endTime.length != 0) {
            return endTime.toLong()
        } else {
            return 0
        }
    }

    private fun setFirstEndTime(uid: String, endTime: Long) {
        Preferences.saveString("first_recharge_config_$uid", endTime.toString())
    }

    /**
     * Returns remaining milliseconds, not an absolute time: end 1,000,000 and now 400,000 give
     * 600,000; it gives 0 once expired, after recharge, or without data.
     */
    private fun calcEndTime(): Long {
        if (actionBean == null || firstConfig == null) {
            return 0
        }
        if (actionBean!!.rechargeStatus == 0) {
            val validDayMs =
                firstConfig!!.weplayActivityEntity.validityDay.toLong() * 86400000
            val endTime = validDayMs + actionBean!!.registerTime
            val currentTime = System.currentTimeMillis()
            if (currentTime < endTime) {
                return endTime - currentTime
            }
        }
        return 0
    }

    private fun getUserAction() {
        RequestClient.getUserAction(object : StringCallback() {
            // Errors are ignored, leaving any earlier actionBean in place.
            override fun onError(call: Call, e: Exception, i: Int) {

            }

            override fun onResponse(response: String, i: Int) {
                val result = STResponse.init(response)
                if (result.isSuccess) {
                    actionBean = result.getObject(UserActionBean::class.java)
                    if (actionBean != null) {
                        LogUtils.e("rechargeStatus = " + actionBean!!.getRechargeStatus())
                        Preferences.saveRechargeStatus(actionBean!!.rechargeStatus)
                    }
                }
            }
        })
    }

    private fun getConfig() {
        RequestClient.getActivityConfigInfo(object : StringCallback() {
            override fun onError(call: Call, e: Exception, i: Int) {

            }

            override fun onResponse(response: String, i: Int) {
                val result = STResponse.init(response)
                if (result.isSuccess) {
                    // An unsuccessful result leaves firstConfig unchanged.
                    firstConfig = result.getObject(FirstRechargeBean::class.java)
                }
            }
        })
    }

    fun showFirstDialog(
        context: Activity,
        callback: FirstRechargeDialog.FirstRechargeCallBack? = null
    ) {
        if (firstConfig == null) {
            return
        }
        // endTime is overwritten with the remaining ms, so once the window has closed the endTime
        // > 0 test blocks the dialog.
        firstConfig!!.setEndTime(FirstRechargeUtil.calcEndTime())
        if (firstConfig!!.endTime > 0 && firstConfig!!.list != null && firstConfig!!.list.size > 0 &&
            firstConfig!!.weplayActivityEntity != null && firstConfig!!.weplayActivityEntity.status == 1
            && ActivityUtils.isActivityAlive(context)
        ) {
            // Show the dialog on the top-level activity
            var activity = context
            // Follows parent links until it reaches an activity that has no parent; an activity
            // without a parent is used as is.
            while (activity.parent != null) {
                activity = activity.parent
            }
            val dialog = FirstRechargeDialog(activity, firstConfig!!)
            if (count == 0) {
                dialog.callback = callback
                // Dismissing decrements count, freeing the slot for the next dialog; count rises
                // only after show has been called.
                dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
                    override fun onDismiss(dialog: DialogInterface) {
                        count -= 1
                    }
                })
                dialog.show()
                count += 1
            }
        }
    }

    /**
     * Unlike showFirstDialog, this makes no eligibility or count check and requires only a live
     * context.
     */
    fun showRuleDialog(context: Context, data: FirstRechargeBean) {
        if (ActivityUtils.isActivityAlive(context)) {
            FirstRechargeRuleDialog(context, data).show()
        }
    }

}
