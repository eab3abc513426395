/*
 * Fills a shortcut card from a PlayFastBean by setting its background resource, title and
 * description. It then decodes an SVGA animation from the app's assets and, once decoding
 * completes, plays it in ivAnim.
 */
package com.gartavo.qiudai.module.home.holder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.bean.PlayFastBean
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID

@LayoutID(R.layout.item_home_play_fast)
class HomePlayFastViewHolder(values: Map<String, Any> ,override val containerView: View) : MoreViewHolder<PlayFastBean>(values, containerView) {

    override fun bindData(data: PlayFastBean, payloads: List<Any>) {
        addOnClickListener(containerView)
        containerView.findViewById<ConstraintLayout>(R.id.ivBg).setBackgroundResource(data.bg)
        containerView.findViewById<AppCompatTextView>(R.id.tvTitle).text = data.title
        containerView.findViewById<AppCompatTextView>(R.id.tvDes).text = data.des
        // A new parser is created on every bind, and the animation is read from assets at
        // data.animPath.
        val parser = SVGAParser(containerView.context)
        try {
            parser.decodeFromAssets(data.animPath, object : SVGAParser.ParseCompletion {
                // Decode errors are ignored, so ivAnim keeps whatever drawable it showed before.
                override fun onError() {
                }

                override fun onComplete(videoItem: SVGAVideoEntity) {
                    // The decoded entity is wrapped in a drawable, set on the view and started.
                    val drawable = SVGADrawable(videoItem)
                    containerView.findViewById<SVGAImageView>(R.id.ivAnim).setImageDrawable(drawable)
                    containerView.findViewById<SVGAImageView>(R.id.ivAnim).startAnimation()
                }
            })
        } catch (e: Exception) {
        }
    }

}
