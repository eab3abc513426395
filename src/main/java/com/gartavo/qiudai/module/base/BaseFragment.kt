/*
 * Base for fragments built on TFragment that defers a one-time lazyLoad until the fragment has its
 * view and is visible to the user. onCreateView inflates layoutId and optionally binds
 * ButterKnife. onViewCreated marks the view ready, runs initView, tries the load and optionally
 * registers with EventBus, which onDestroyView undoes. setUserVisibleHint retries the load when
 * the fragment becomes visible. Helpers show a confirm dialog for leaving a chat room, play a
 * voice clip with an animated icon, and open an H5 page.
 */
package com.gartavo.qiudai.module.base

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import butterknife.ButterKnife
import butterknife.Unbinder

import com.bumptech.glide.Glide
import com.gartavo.qiudai.R
import com.gartavo.qiudai.avchart.model.RoomDetail
import com.gartavo.qiudai.main.activity.H5CommonActivity
import com.gartavo.qiudai.main.manager.MediaManager
import com.gartavo.qiudai.module.event.FastDismissEvent
import com.netease.nim.uikit.common.fragment.TFragment
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper
import com.netease.nim.uikit.util.StaticData

import java.io.Serializable

import org.greenrobot.eventbus.EventBus

abstract class BaseFragment : TFragment() {

    /**
     * Set after the first lazyLoad and never reset here, so lazyLoad runs at most once per
     * fragment instance, even if its view is recreated.
     */
    private var hasLoadData = false
    private lateinit var mView: View
    private var isViewPrepare = false
    private var unbinder: Unbinder? = null

    abstract fun layoutId(): Int

    abstract fun lazyLoad()

    abstract fun initView()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating with a null root means the layout's root params are not resolved against the
        // container.
        mView = inflater.inflate(layoutId(), null)
        if (userButterKnife()) {
            unbinder = ButterKnife.bind(this, mView)
        }
        return mView
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only becoming visible triggers a load attempt. If this arrives before the view exists,
        // the load waits for onViewCreated.
        if (isVisibleToUser) {
            lazyLoadDataIfPrepared()
        }
    }

    /**
     * 视图是否已经初始化
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewPrepare = true
        initView()
        lazyLoadDataIfPrepared()
        if (useEventBus()) {
            EventBus.getDefault().register(this)
        }
    }

    private fun lazyLoadDataIfPrepared() {
        // Example: the hint turns true before the view exists, so nothing happens. onViewCreated
        // then finds all three conditions met and loads once. A later true hint is skipped because
        // hasLoadData is true.
        if (userVisibleHint && isViewPrepare && !hasLoadData) {
            lazyLoad()
            // The flag is set only after lazyLoad returns, so if lazyLoad throws, the next attempt
            // runs it again.
            hasLoadData = true
        }
    }

    /**
     * 是否使用eventbus
     * 默认不使用
     */
    open fun useEventBus(): Boolean = false

    open fun userButterKnife(): Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated, so each created view registers and
        // unregisters once.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun logoutChatRoom(res: Int, roomDetail: RoomDetail) {
        EasyAlertDialogHelper.createOkCancelDiolag(context, null, context?.getString(res),
                context?.getString(R.string.confirm), context?.getString(R.string.cancel), true, object : EasyAlertDialogHelper.OnDialogActionListener {
            override fun doOkAction() {
                // On confirm, the room detail is broadcast with action_close_live and a
                // FastDismissEvent is posted; cancel does nothing.
                val intent = Intent("action_close_live")
                intent.putExtra("roomDetail", roomDetail as Serializable)
                context?.sendBroadcast(intent)
                EventBus.getDefault().post(FastDismissEvent())
            }

            override fun doCancelAction() {

            }


        }).show()
    }

    fun voicePlay(voiceUrl: String, voiceLength: Int, imageView: ImageView) {
        // Plays only when nothing else is playing and voiceLength is at least 5. For example, a
        // length of 4 is ignored, and so is any tap while a clip is playing.
        if (!MediaManager.isPlaying() && voiceLength >= 5) {
            MediaManager.release()
            if (!isDestroyed) {
                // The animated gif marks playback in progress and is shown only while isDestroyed
                // is false.
                Glide.with(this@BaseFragment).asGif().load(R.drawable.anim_module_home_room_voice_3).into(imageView)
                imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            }

            // On completion the gif is swapped for the static icon, with the same isDestroyed
            // guard, because the callback can fire later.
            MediaManager.playSound(StaticData.formatImageUrl(voiceUrl), MediaPlayer.OnCompletionListener {
                if (imageView != null) {
                    if (!isDestroyed) {
                        Glide.with(this@BaseFragment).load(R.mipmap.icon_module_home_voice_4).into(imageView)
                        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }

                }
            })
        }
    }

    fun jumpH5(url: String, title: String) {
        val intent = Intent(context, H5CommonActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        startActivity(intent)
    }
}
