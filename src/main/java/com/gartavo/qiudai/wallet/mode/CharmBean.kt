/*
 * Pairs a type code, matched as "0" to "3" by CharmHeadViewHolder, with an integer amount.
 */
package com.gartavo.qiudai.wallet.mode

data class CharmBean(
    var type: String,
    var amount: Int
)
