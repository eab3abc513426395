package com.gartavo.qiudai.widget.dialog

import android.view.View
import com.netease.nim.uikit.mode.DiamondInfoBean

/**
 * Click handler for one diamond item; at most one item stays checked, tracked in the dialog's
 * mCurrentSelect.
 */
class FastRechargeDialogMyAdapterConvertClosure(private val adapter: FastRechargeDialog.MyAdapter,private val item:DiamondInfoBean) : View.OnClickListener{

    override fun onClick(view: View?) {
        // Clearing the previous selection before toggling keeps a single checked item; if the same
        // item is clicked again, it ends up checked.
        adapter.dialog.mCurrentSelect?.isCheck = false
        item.isCheck = !item.isCheck
        adapter.notifyDataSetChanged()
        adapter.dialog.mCurrentSelect = item
    }

}
