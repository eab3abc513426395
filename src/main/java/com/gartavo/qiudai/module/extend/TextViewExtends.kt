/*
 * Sets compound drawables on a TextView from resource ids. Each function loads through
 * ContextCompat, sets bounds to the drawable's minimum size, then calls setCompoundDrawables,
 * which replaces all four slots and so clears the other sides. A zero id leaves the view
 * unchanged.
 */
package com.gartavo.qiudai.module.extend

import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun TextView.setDrawableLeft(@DrawableRes resId:Int){
    // Zero is never a valid resource id, so the current drawables are kept.
    if (resId==0){
        return
    }
    val drawable = ContextCompat.getDrawable(context, resId)
    // setCompoundDrawables uses the drawable's existing bounds, so they must be set first.
    drawable?.setBounds(0,0,drawable.minimumWidth,drawable.minimumHeight)
    setCompoundDrawables(drawable,null,null,null)
}
fun TextView.setDrawableRight(@DrawableRes resId:Int){
    if (resId==0){
        return
    }
    val drawable = ContextCompat.getDrawable(context, resId)
    drawable?.setBounds(0,0,drawable.minimumWidth,drawable.minimumHeight)
    setCompoundDrawables(null,null,drawable,null)
}
fun TextView.setDrawableLeftAndRight(@DrawableRes leftId:Int,@DrawableRes rightId:Int){
    // If either id is zero, neither side is set.
    if (leftId==0||rightId==0){
        return
    }
    val drawableLeft = ContextCompat.getDrawable(context, leftId)
    val drawableRight = ContextCompat.getDrawable(context, rightId)
    drawableLeft?.setBounds(0,0,drawableLeft.minimumWidth,drawableLeft.minimumHeight)
    drawableRight?.setBounds(0,0,drawableRight.minimumWidth,drawableRight.minimumHeight)
    setCompoundDrawables(drawableLeft,null,drawableRight,null)
}

fun TextView.setDrawableTop(@DrawableRes resId:Int){
    if (resId==0){
        return
    }
    val drawable = ContextCompat.getDrawable(context, resId)
    drawable?.setBounds(0,0,drawable.minimumWidth,drawable.minimumHeight)
    setCompoundDrawables(null,drawable,null,null)
}

fun TextView.setDrawableBottom(@DrawableRes resId:Int){
    if (resId==0){
        return
    }
    val drawable = ContextCompat.getDrawable(context, resId)
    drawable?.setBounds(0,0,drawable.minimumWidth,drawable.minimumHeight)
    setCompoundDrawables(null,null,null,drawable)
}
