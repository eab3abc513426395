package com.gartavo.qiudai.module.widget

import com.werb.library.MoreAdapter

/**
 * Builds a new, empty MoreAdapter on each call.
 */
internal object FirstRechargeDialogMAdapterClosure2 : () -> MoreAdapter {
    override fun invoke(): MoreAdapter {
        return MoreAdapter()
    }
}
