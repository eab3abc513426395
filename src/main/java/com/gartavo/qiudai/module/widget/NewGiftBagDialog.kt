/*
 * Shows the new-user reward list in a dimmed dialog with a transparent background that closes on
 * the close icon or a touch outside. The award list is kept from the constructor and only bound in
 * onCreate, where a three-column grid and NewGiftBagViewHolder are set up before the data is
 * loaded.
 */
package com.gartavo.qiudai.module.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import androidx.recyclerview.widget.GridLayoutManager

import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.bean.NewUserAward
import com.werb.library.MoreAdapter
import kotlinx.android.synthetic.main.dialog_new_gift_bag.*

class NewGiftBagDialog(context: Context, award: List<NewUserAward>) : Dialog(context) {

    private val mAdapter by lazy { MoreAdapter() }

    private val awardList = award

    init {
        setDialogTheme()
    }

    private fun setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_new_gift_bag)
        setCanceledOnTouchOutside(true)

        iv_close.setOnClickListener {
            dismiss()
        }

        val layoutManager = GridLayoutManager(context, 3)
        rv_gifts.layoutManager = layoutManager
        // The holder type is registered before loadData so the adapter has a holder for each
        // NewUserAward item.
        mAdapter.register(NewGiftBagViewHolder::class.java)
        mAdapter.attachTo(rv_gifts)
        mAdapter.loadData(awardList)

    }

    override fun dismiss() {

        super.dismiss()
    }

}
