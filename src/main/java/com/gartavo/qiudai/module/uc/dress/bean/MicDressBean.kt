/*
 * Copies the given child items into its own list and carries a VIP flag alongside them.
 */
package com.gartavo.qiudai.module.uc.dress.bean

import java.util.ArrayList

class MicDressBean @JvmOverloads constructor(
    list: ArrayList<MicInfoBean.DataBean.ChildBean>,
    var isVip: Boolean = false
) {
    var list: ArrayList<MicInfoBean.DataBean.ChildBean> = arrayListOf()

    constructor() : this(arrayListOf())

    init {
        this.list.addAll(list)
    }
}
