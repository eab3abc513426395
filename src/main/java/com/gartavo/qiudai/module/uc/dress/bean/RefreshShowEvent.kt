/*
 * Event naming an item by its layout position and its child position.
 */
package com.gartavo.qiudai.module.uc.dress.bean

data class RefreshShowEvent constructor(
    var layoutPosition: Int,
    var childPosition: Int
)
