/*
 * Implements the picker library's CustomListener: when the picker builds its custom layout,
 * customLayout finds tv_finish and tv_cancel in it and gives each a click handler that acts on the
 * activity's pvCustomTime.
 */
package com.gartavo.qiudai.module.data

import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.CustomListener
import com.gartavo.qiudai.R

/**
 * Wires the finish and cancel buttons of the activity's custom date picker layout; pvCustomTime
 * must be set before either is tapped.
 */
internal class ImproveDataV2ActivityInitDateLayoutListener(private val activity: ImproveDataV2Activity) : CustomListener {

    override fun customLayout(view: View?) {

        // view!! throws a NullPointerException when the library passes no view.
        val finishView = view!!.findViewById<TextView>(R.id.tv_finish)
        val cancelView = view.findViewById<TextView>(R.id.tv_cancel)
        finishView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // returnData runs before dismiss so the selected date is delivered while the
                // picker is still live.
                activity.pvCustomTime!!.returnData()
                activity.pvCustomTime!!.dismiss()
            }
        })
        cancelView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Cancel dismisses without returnData, so no date is delivered to the activity.
                activity.pvCustomTime!!.dismiss()
            }
        })

    }

}
