/*
 * Event carrying a picture path and its validity in days.
 */
package com.gartavo.qiudai.module.uc.dress.bean

data class RefreshDressEvent constructor(
    val pic: String,
    val validDays: Int
)
