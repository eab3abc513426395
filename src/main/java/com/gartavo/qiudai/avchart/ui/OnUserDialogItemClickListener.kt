/*
 * Callbacks for a user dialog's actions; only forbidden and muteOtherMic take arguments.
 */
package com.gartavo.qiudai.avchart.ui

interface OnUserDialogItemClickListener {
    fun tochat()
    fun sendGift()
    fun forbidden(operationToId: String?)
    fun takeToMic()
    fun toGodDetail()
    fun LeavelMic()
    fun kickout()
    fun setAdmin()
    fun muteOtherMic(mute: Boolean, index: Int)
    fun takeOtherLeaveMic()
}
