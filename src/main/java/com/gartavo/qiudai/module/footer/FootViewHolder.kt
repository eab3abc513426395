/*
 * Holds a Footer row in the list; bindData is empty, so nothing changes per item.
 */
package com.gartavo.qiudai.module.footer

import android.view.View

import com.werb.library.MoreViewHolder

class FootViewHolder(values: Map<String, Any>, containerView: View) : MoreViewHolder<Footer>(values, containerView){

    override fun bindData(data: Footer, payloads: List<Any>) {
    }
}
