/*
 * Each invoke returns a new Calendar holding the current time in the default zone.
 */
package com.gartavo.qiudai.module.data

import java.util.Calendar

/** Supplies the current calendar. */
internal object ImproveDataV2ActivitySelectCalInitializer : () -> Calendar {
    override fun invoke(): Calendar = Calendar.getInstance()
}
