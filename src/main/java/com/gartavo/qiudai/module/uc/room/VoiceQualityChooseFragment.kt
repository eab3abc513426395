/*
 * Shows a full-screen dialog with two voice-quality options and reports the choice to a listener.
 * Callers set the initial highlight with setDefault and the callback with setListener before the
 * view is created, since onViewCreated applies defaultType through initViews. Tapping an option
 * restyles both rows with setClick, calls onVoiceTypeChange with 1 or 2, and dismisses. The close
 * button dismisses without a callback.
 */
package com.gartavo.qiudai.module.uc.room

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.base.BaseDialogFragment

class VoiceQualityChooseFragment : BaseDialogFragment(), View.OnClickListener {
    /**
     * This listener is optional; when it is null, a selection still closes the dialog but notifies
     * no one.
     */
    private var mListener: VoiceTypeListener? = null
    interface VoiceTypeListener {
        fun onVoiceTypeChange(voiceType: Int)
    }

    /**
     * true highlights the changliao row on open and false the yanchang row; it is read once, when
     * the view is created.
     */
    private var defaultType = true

    override fun initView(view: View) {
    }

    override fun layoutId(): Int {
        return R.layout.fragment_voice_quality
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }
    private fun initViews(){
        requireView().findViewById<ImageView>(R.id.close).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.changliao).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.yanchang).setOnClickListener(this)
        setClick(defaultType)
    }

    /**
     * This takes effect only if called before onViewCreated; later calls change the field but not
     * the highlight already shown.
     */
    fun setDefault(type:Boolean){
        defaultType = type
    }
    fun setListener(listener:VoiceTypeListener){
        this.mListener = listener
    }
    /**
     * Styles the two rows as a pair. The chosen row gets the highlight title and tip colors and
     * btn_sel, and the other gets the plain colors and btn_nor, so exactly one row looks selected.
     */
    private fun setClick(isChangliao:Boolean){
        var cl_title_color:Int = Color.parseColor("#1493ff")
        var cl_contents_color:Int = Color.parseColor("#97cdff")
        var un_title_color:Int = requireContext().getColor(R.color.color_black_333333)
        var un_contents_color:Int = requireContext().getColor(R.color.color_b3b3b3)
        if(isChangliao){
            requireView().findViewById<TextView>(R.id.cl).setTextColor(cl_title_color)
            requireView().findViewById<TextView>(R.id.cl_tip).setTextColor(cl_contents_color)
            requireView().findViewById<ImageView>(R.id.cl_img).setBackgroundResource(R.drawable.btn_sel)

            requireView().findViewById<TextView>(R.id.yc).setTextColor(un_title_color)
            requireView().findViewById<TextView>(R.id.yc_tip).setTextColor(un_contents_color)
            requireView().findViewById<ImageView>(R.id.yc_img).setBackgroundResource(R.drawable.btn_nor)
        }else{
            requireView().findViewById<TextView>(R.id.cl).setTextColor(un_title_color)
            requireView().findViewById<TextView>(R.id.cl_tip).setTextColor(un_contents_color)
            requireView().findViewById<ImageView>(R.id.cl_img).setBackgroundResource(R.drawable.btn_nor)

            requireView().findViewById<TextView>(R.id.yc).setTextColor(cl_title_color)
            requireView().findViewById<TextView>(R.id.yc_tip).setTextColor(cl_contents_color)
            requireView().findViewById<ImageView>(R.id.yc_img).setBackgroundResource(R.drawable.btn_sel)
        }
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Android requires window features to be requested before content is added, so
        // requestFeature runs ahead of the superclass call.
        val window = dialog!!.window!!
        window.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        dialog!!.setCanceledOnTouchOutside(true)
        // A transparent window background and MATCH_PARENT size leave everything visible to the
        // fragment layout, across the whole screen, with a 0.6 dim behind it.
        window.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), android.R.color.transparent))
        //设置宽高
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        val params = window.attributes
        //设置透明度
        params.dimAmount = 0.6f
        params.gravity = Gravity.CENTER
        params.windowAnimations = R.style.Empty
        window.attributes = params
    }

    override fun onClick(v: View) {
        when (v.id) {
            com.solbevex.nuanting.R.id.close -> {
                dismiss()
            }
            com.solbevex.nuanting.R.id.yanchang->{
                setClick(false)
                // yanchang reports 2 and changliao reports 1; each restyles the rows just before
                // the dialog is dismissed.
                mListener?.onVoiceTypeChange(2)
                dismiss()
            }
            com.solbevex.nuanting.R.id.changliao->{
                setClick(true)
                mListener?.onVoiceTypeChange(1)
                dismiss()
            }
        }
    }
}
