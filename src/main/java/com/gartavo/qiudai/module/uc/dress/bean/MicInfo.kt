/*
 * Groups child items under a numeric type and its display name.
 */
package com.gartavo.qiudai.module.uc.dress.bean

import java.util.ArrayList

class MicInfo {
    var type: Int = -1
    var typeName: String = ""

    var child: ArrayList<MicInfoBean.DataBean.ChildBean>? = null
}
