/*
 * Being a () -> MoreAdapter, this object can be passed wherever a no-argument factory for the
 * adapter is wanted, and callers never share an instance.
 */
package com.gartavo.qiudai.module.widget

import com.werb.library.MoreAdapter

/**
 * Builds a new, empty MoreAdapter on each call.
 */
internal object FirstRechargeDialogMAdapterInitializer : () -> MoreAdapter {
    override fun invoke(): MoreAdapter {
        return MoreAdapter()
    }
}
