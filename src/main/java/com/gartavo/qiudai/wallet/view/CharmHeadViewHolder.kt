/*
 * Fills a summary card at the top of a list from a CharmBean. Its type code picks the title, the
 * formula line and the background image. The card always shows the amount as given. The formula
 * line for types "1" to "3" needs a percentage. It comes from a GiftExchangeConfig that is rebuilt
 * on every bind by parsing the JSON string cached under the "dic" preference key.
 */
package com.gartavo.qiudai.wallet.view

import android.text.TextUtils
import android.view.View
import com.gartavo.qiudai.R
import com.gartavo.qiudai.main.model.DicBean
import com.gartavo.qiudai.main.model.GiftExchangeConfig
import com.gartavo.qiudai.wallet.mode.CharmBean
import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.net.STResponse
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID
import kotlinx.android.synthetic.main.charm_head_view.view.*

@LayoutID(R.layout.charm_head_view)
class CharmHeadViewHolder(values: MutableMap<String, Any>, containerView: View) :
    MoreViewHolder<CharmBean>(values, containerView) {
    override fun bindData(data: CharmBean, payloads: List<Any>) {
        // config stays null when the cached string is empty or the parsed response is not a
        // success. The percentage lines then show the text null where the number would be.
        var config: GiftExchangeConfig? = null
        val dicString = Preferences.getString("dic")
        if (!TextUtils.isEmpty(dicString)) {
            val response = STResponse.init(dicString)
            if (response.isSuccess) {
                val dicBean = response.getObject(DicBean::class.java)
                config = dicBean?.giftExchangeConfig
            }
        }
        var cardDes = ""
        var cardTitle = ""
        // Type "0" gets a fixed formula with no percentage. "1", "2" and "3" append sociaty,
        // oneSelf or privateChat and a percent sign, so a value of 40 ends the line with "*40%".
        // Any other code leaves the title and formula empty and keeps the background the view
        // already had.
        when (data.type) {
            "0" -> {
                cardTitle = "魅力值可用余额"
                cardDes = "可兑换金币=收到的礼物总魅力值*不同收礼场景用户分成"
                containerView.topCard.setBackgroundResource(R.mipmap.home_bg_all)
            }
            "1" -> {
                cardDes = "可兑换金币=收到的礼物总魅力值*" + config?.sociaty + "%"
                cardTitle = "公会房累计礼物收入"
                containerView.topCard.setBackgroundResource(R.mipmap.home_bg_guild)

            }
            "2" -> {
                cardDes = "可兑换金币=收到的礼物总魅力值*" + config?.oneSelf + "%"
                cardTitle = "个人房累计礼物收入"
                containerView.topCard.setBackgroundResource(R.mipmap.home_bg_personal)
            }
            "3" -> {
                cardDes = "可兑换金币=收到的礼物总魅力值*" + config?.privateChat + "%"
                cardTitle = "私聊累计礼物收入"
                containerView.topCard.setBackgroundResource(R.mipmap.home_bg_message)
            }
        }
        containerView.cardAmount.text = "${data.amount}"
        containerView.cardDes.text = cardDes
        containerView.cardTitle.text = cardTitle
    }
}
