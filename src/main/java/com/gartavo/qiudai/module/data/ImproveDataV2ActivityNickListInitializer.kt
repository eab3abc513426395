package com.gartavo.qiudai.module.data

/** Supplies an empty nickname list. */
internal object ImproveDataV2ActivityNickListInitializer : () -> ArrayList<String> {
    /**
     * Each call returns a new, separate list.
     */
    override fun invoke(): ArrayList<String> = ArrayList()
}
