package com.gartavo.qiudai.avchart.ui

/**
 * Mic change callback that ignores its result.
 */
internal object UserInfoV3DialogChangeMicAudioCallback : (Boolean) -> Unit {
    // The result of the mic change is not used
    override fun invoke(value: Boolean) {
    }
}
