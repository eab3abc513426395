/*
 * Each invoke creates its own empty ArrayList, so no two callers share one list.
 */
package com.gartavo.qiudai.module.data

import com.gartavo.qiudai.module.bean.AvatarBean

/** Supplies an empty avatar list. */
internal object ImproveDataV2ActivityAvatarListInitializer : () -> ArrayList<AvatarBean> {
    override fun invoke(): ArrayList<AvatarBean> = ArrayList()
}
