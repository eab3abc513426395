/*
 * Event carrying the outer row position and the inner grid position of a tapped bubble.
 */
package com.gartavo.qiudai.module.uc.dress.bean

data class RefreshBubbleEvent constructor(
    var layoutPosition: Int,
    var childPosition: Int
)
