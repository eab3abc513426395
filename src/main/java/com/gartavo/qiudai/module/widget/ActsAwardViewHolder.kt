/*
 * Binds one award entry in a list row managed by the MoreAdapter library, switching between two
 * layouts inside the same item view according to the entry's isMore flag. Each branch hides the
 * other layout, so a reused row never shows both at once.
 */
package com.gartavo.qiudai.module.widget

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.bean.ActsAwardBean
import com.netease.nim.uikit.util.StaticData
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID

@LayoutID(R.layout.item_acts_award)
class ActsAwardViewHolder(values: MutableMap<String, Any>, containerView: View) :
    MoreViewHolder<ActsAwardBean>(values, containerView) {
    override fun bindData(data: ActsAwardBean, payloads: List<Any>) {
        // The multi-item layout shows the count apart from the name, so a number of 3 appears as
        // X3 beside the picture.
        if (data.isMore) {
            containerView.findViewById<View>(R.id.more).visibility = View.VISIBLE
            containerView.findViewById<View>(R.id.one).visibility = View.GONE
            Glide.with(containerView.findViewById<AppCompatImageView>(R.id.ivPrizePic))
                .load(StaticData.formatImageUrl(data.img))
                .into(containerView.findViewById<AppCompatImageView>(R.id.ivPrizePic))
            containerView.findViewById<AppCompatTextView>(R.id.tvPrizeNum).text = "X${data.number}"
            containerView.findViewById<AppCompatTextView>(R.id.tvPrizeName).text = data.name
        } else {
            containerView.findViewById<View>(R.id.more).visibility = View.GONE
            containerView.findViewById<View>(R.id.one).visibility = View.VISIBLE
            Glide.with(containerView.findViewById<AppCompatImageView>(R.id.ivPrizePic))
                .load(StaticData.formatImageUrl(data.img))
                .into(containerView.findViewById<AppCompatImageView>(R.id.ivPrizePicOne))
            // The single layout folds the count into the name line, so name Ring with number 2
            // reads Ring X2.
            containerView.findViewById<AppCompatTextView>(R.id.tvPrizeNameOne).text = "${data.name} X${data.number}"
        }
    }
}
