package com.gartavo.qiudai.avchart.model

import java.io.Serializable

/**
 * A room category: id, display text and the id of its parent category (pid). Every parameter has
 * a default, so the class also gets the no-argument constructor the JSON parsers use.
 */
data class RoomType(
    var id: Int = 0,
    var text: String = "",
    var pid: Int = 0
) : Serializable
