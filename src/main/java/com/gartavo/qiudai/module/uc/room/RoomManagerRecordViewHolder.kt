/*
 * Binds one room management record row: the creation time formatted as "yyyy-MM-dd HH:mm", the
 * actor's nickname, and a content line. The content line is the target name in orange, followed by
 * the operation description.
 */
package com.gartavo.qiudai.module.uc.room

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import com.gartavo.qiudai.R
import com.gartavo.qiudai.Utils.Tools
import com.gartavo.qiudai.module.bean.RoomRecordBean
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.item_room_manager_record.view.*

/**
 * 房间管理记录
 */
@LayoutID(layoutId = R.layout.item_room_manager_record)
class RoomManagerRecordViewHolder(values: MutableMap<String, Any>, containerView: View) : MoreViewHolder<RoomRecordBean.ListBean>(values, containerView){

    override fun bindData(data: RoomRecordBean.ListBean, payloads: List<Any>) {
        containerView.tvTime.text = Tools.fomatDate(data.createTime,"yyyy-MM-dd HH:mm")
        containerView.tvName.text = data.fromNickName
        // A null or empty target nickname falls back to the actor's nickname.
        var toName = if (data.toNickName == null || data.toNickName.isEmpty()) data.fromNickName else data.toNickName
        var operateStr =  toName + (if (TextUtils.isEmpty(data.operation_desc)) "" else data.operation_desc)
        // `operateStr` begins with `toName`, so `index` is always 0. Example: a 3-character
        // `toName` gives a span of 0 to 3.
        var index = operateStr.indexOf(toName)
        val style = SpannableString(operateStr)
        // Exclusive bounds keep the colour from spreading to text inserted at either end of the
        // name.
        style.setSpan(ForegroundColorSpan(Color.parseColor("#ffa341")),index,index + toName.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        containerView.tvContent.text = style
    }
}
