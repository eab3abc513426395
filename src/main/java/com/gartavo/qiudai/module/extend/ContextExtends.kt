/*
 * Resolves string resources through a View's context, with or without format arguments; the
 * top-level forms, given distinct JVM names, let Java callers pass the view explicitly.
 */
package com.gartavo.qiudai.module.extend

import android.view.View

import androidx.annotation.StringRes

fun View.getString(@StringRes id: Int): String {
    return context.resources.getString(id)
}
fun View.getString(@StringRes id: Int, vararg formatArgs: Any?): String {
    return context.resources.getString(id, *formatArgs)
}
@JvmName("getStringOf")
fun getString(view: View, @StringRes id: Int): String {
    return view.getString(id)
}
@JvmName("getStringOfArgs")
fun getString(view: View, @StringRes id: Int, vararg formatArgs: Any?): String {
    return view.getString(id, *formatArgs)
}
