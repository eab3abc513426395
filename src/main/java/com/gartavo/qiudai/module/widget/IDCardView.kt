/*
 * A compound view for an identity-document picture: it inflates its own layout, can set the
 * picture from an XML attribute, and lets callers set a status line, a progress value, a local
 * bitmap or a remote path. Each setter writes straight to its child view, so later calls overwrite
 * earlier ones. For example, setImgPath after setImageBitmap replaces the bitmap once the load
 * finishes.
 */
package com.gartavo.qiudai.module.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes

import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.extend.setDrawableLeft
import com.netease.nim.uikit.GlideApp
import com.netease.nim.uikit.util.StaticData
import kotlinx.android.synthetic.main.view_id_card.view.*

/**
 * 身份认证图片view
 * （带进度）
 */
class IDCardView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    init {
        // Inflation has to come before initView, which reads iv_pic from the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.view_id_card, this)
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet) {
        //拿到相应的资源文件
        val array: TypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.IDCardView)
        // The attribute is optional, and a null result leaves the layout's own image in place.
        val drawableLeft: Drawable? = array.getDrawable(R.styleable.IDCardView_idcard_drawable_left)
        //回收
        array.recycle()
        //根据获取的到的属性值设置view

        drawableLeft?.let { iv_pic.setImageDrawable(drawableLeft) }
    }

    /**
     * 设置图片旁边的文本
     */
    fun setStatusText(@DrawableRes resId: Int, text: String) {
        tv_status.setDrawableLeft(resId)
        tv_status.text = text
    }

    /**
     * 设置进度
     */
    fun setProgress(progress: Int) {
        // The value is passed on unchanged, so its range is whatever iv_pic accepts.
        iv_pic.setProgress(progress)
    }

    /**
     * 设置选中的图片
     */
    fun setImageBitmap(bitmap: Bitmap) {
        iv_pic.setImageBitmap(bitmap)
    }

    fun setImgPath(path: String){
        GlideApp.with(iv_pic).load(StaticData.formatImageUrl(path)).into(iv_pic)
    }
}
