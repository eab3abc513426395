/*
 * Event identifying an item by its outer layout position and its child position.
 */
package com.gartavo.qiudai.module.uc.dress.bean

data class RefreshEvent constructor(
    var layoutPosition: Int,
    var childPosition: Int
)
