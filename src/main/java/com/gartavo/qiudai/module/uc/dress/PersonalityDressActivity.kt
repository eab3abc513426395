/*
 * Builds the personality dress-up screen. The header shows the stored user's avatar, with a
 * blurred copy of it as the backdrop or a flat gray backdrop when there is no avatar. Below it, a
 * tab strip and a pager are kept in step across three fragments. The selected tab's title is drawn
 * at 18sp and the others at 16sp. The mic preview image and its validity text are filled either
 * from a server lookup or from a RefreshDressEvent delivered on the main thread.
 */
package com.gartavo.qiudai.module.uc.dress

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.gartavo.qiudai.R
import com.gartavo.qiudai.databinding.TabItemDressTitleBinding
import com.gartavo.qiudai.main.activity.PersonalityDressActivity.GlideBlurTransformation
import com.gartavo.qiudai.module.base.BaseActivity
import com.gartavo.qiudai.module.uc.dress.bean.MicInfoBean
import com.gartavo.qiudai.module.uc.dress.bean.RefreshDressEvent
import com.netease.nim.uikit.DemoCache
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView
import com.netease.nim.uikit.common.ui.widget.MImageView
import com.netease.nim.uikit.config.preference.Preferences
import com.netease.nim.uikit.mode.UserBean
import com.netease.nim.uikit.net.RequestClient
import com.netease.nim.uikit.net.STResponse
import com.netease.nim.uikit.util.StaticData
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Personality dress up
 */
class PersonalityDressActivity : BaseActivity() {

    /**
     * Read from preferences once, on first access, and null when no user is stored; every later
     * use goes through safe calls, so a missing user never throws here.
     */
    private val mUserBean: UserBean? by lazy {
        Preferences.getUser()
    }

    override fun layoutId(): Int {
        return R.layout.activity_personality_dress
    }

    override fun initView() {
        QMUIStatusBarHelper.setStatusBarDarkMode(this)

        if (mUserBean != null) {
            mUserBean?.avatar.let {
                // A null or empty avatar gets the same gray backdrop as the no-user case, so
                // ivBlur never stays blank.
                if (!TextUtils.isEmpty(mUserBean?.avatar)) {
                    findViewById<RoundedImageView>(R.id.ivAvatar).setImageUrl(mUserBean?.avatar)

                    // The same avatar URL, formatted by StaticData, is loaded a second time
                    // through the blur transformation to fill the header backdrop.
                    Glide.with(DemoCache.getContext())
                        .load(StaticData.formatImageUrl(mUserBean?.avatar))
                        .apply(RequestOptions.bitmapTransform(GlideBlurTransformation(this)))
                        .into(findViewById<AppCompatImageView>(R.id.ivBlur))
                } else {
                    findViewById<AppCompatImageView>(R.id.ivBlur).setBackgroundColor(Color.parseColor("#555555"))
                }
            }
        } else {
            findViewById<AppCompatImageView>(R.id.ivBlur).setBackgroundColor(Color.parseColor("#555555"))
        }

        findViewById<QMUIAlphaImageButton>(R.id.btnBack).setOnClickListener {
            finish()
        }

        initTabLayout()
    }

    override fun initData() {
    }

    private fun initTabLayout() {
        val titles = mutableListOf<String>()
        titles.add(getString(R.string.msg_res_dress_tab_1))
        titles.add(getString(R.string.msg_res_dress_tab_2))
        titles.add(getString(R.string.msg_res_dress_tab_3))
        val fragment1 = MicFragment()
        val fragment2 = LiveShowFragment()
        val fragment3 = LiveBubbleFragment()
        // With three pages, a limit of 3 keeps every fragment alive, so switching tabs does not
        // rebuild a page or lose its state.
        findViewById<ViewPager>(R.id.vpDress).offscreenPageLimit = 3
        findViewById<ViewPager>(R.id.vpDress).adapter =
            object : FragmentPagerAdapter(supportFragmentManager) {

                // The three fragments are created once, before the adapter, so each position
                // always returns the same instance; any position other than 1 or 2 falls back to
                // the first fragment.
                override fun getItem(position: Int): Fragment {
                    return when (position) {
                        1 -> fragment2
                        2 -> fragment3
                        else -> fragment1
                    }
                }

                // The page count follows the title list, so a new tab needs both a title and a
                // matching branch in getItem.
                override fun getCount(): Int {
                    return titles.size
                }

                override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                    super.destroyItem(container, position, obj)
                }
            }

        // Each tab gets a custom view inflated from the data-binding layout; attachToRoot is false
        // because setCustomView attaches it to the tab instead.
        for (index in titles.indices) {
            val binding = TabItemDressTitleBinding.inflate(
                LayoutInflater.from(this),
                findViewById<TabLayout>(R.id.tabDress),
                false
            )
            binding.title = titles[index]
            val newTab: TabLayout.Tab =
                findViewById<TabLayout>(R.id.tabDress).newTab().setCustomView(binding.root)
            findViewById<TabLayout>(R.id.tabDress).addTab(newTab)
            // The first tab is styled and selected by hand because the selection listener is only
            // added further down, so onTabSelected would not run for this initial choice.
            if (index == 0) {
                val mTextView = newTab.customView!!.findViewById<View>(com.solbevex.nuanting.R.id.tvTitle) as TextView
                mTextView.textSize = 18f
                mTextView.setTextAppearance(this, R.style.TabLayoutTextStyle)
                mTextView.invalidate()
                newTab.select()
            }
        }

        findViewById<TabLayout>(R.id.tabDress).tabMode = TabLayout.MODE_FIXED

        // Together with the listener below, this links both directions: swiping the pager selects
        // the matching tab, and tapping a tab moves the pager.
        findViewById<ViewPager>(R.id.vpDress).addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                findViewById<TabLayout>(R.id.tabDress)
            )
        )
        findViewById<TabLayout>(R.id.tabDress).addOnTabSelectedListener(
            object :
                TabLayout.ViewPagerOnTabSelectedListener(findViewById<ViewPager>(R.id.vpDress)) {

                // super switches the pager to this tab's page; then the title is enlarged to the
                // selected size and style.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    super.onTabSelected(tab)
                    val mTextView = tab.customView!!.findViewById<View>(com.solbevex.nuanting.R.id.tvTitle) as TextView
                    mTextView.textSize = 18f
                    mTextView.setTextAppearance(
                        this@PersonalityDressActivity,
                        R.style.TabLayoutTextStyle
                    )
                    mTextView.invalidate()
                }

                // Returns the title to the 16sp unselected size and the second text style.
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    super.onTabUnselected(tab)
                    val mTextView = tab!!.customView!!.findViewById<View>(com.solbevex.nuanting.R.id.tvTitle) as TextView
                    mTextView.textSize = 16f
                    mTextView.setTextAppearance(
                        this@PersonalityDressActivity,
                        R.style.TabLayoutTextStyle2
                    )
                    mTextView.invalidate()
                }
            })
    }

    /**
     * Asks the server for the user's current mic show, using the stored uid and token, which are
     * null when no user is stored; a successful reply is parsed as a ChildBean and its picture is
     * loaded into ivMic.
     */
    private fun getMicShow() {
        RequestClient.getMicShowInfo(
            mUserBean?.uid,
            mUserBean?.accessToken,
            object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    showToast("网络错误")
                }

                override fun onResponse(response: String, id: Int) {
                    val stResponse = STResponse.init(response)
                    if (stResponse.isSuccess) {
                        val micShowInfo = stResponse.getObject(MicInfoBean.DataBean.ChildBean::class.java)
                        micShowInfo?.let {
                            val photoRequest = Glide.with(DemoCache.getContext())
                            if (it.pic.endsWith(".gif"))
                                photoRequest.asGif()
                            photoRequest.load(StaticData.formatImageUrl(it.pic))
                                .into(findViewById<MImageView>(R.id.ivMic))
                        }
                    } else {
                        // A reply that is not a success shows the server's own message instead of
                        // an image.
                        showToast(stResponse.message)
                    }
                }
            })
    }

    /**
     * Runs on the main thread, so the views can be touched directly. An empty pic clears both the
     * image and the duration text. Otherwise, validDays 0 shows the long-duration text, and any
     * other value fills the day template; for example, validDays 7 passes "7" into
     * msg_res_dress_time_day.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshBtn(message: RefreshDressEvent) {
        if (message.pic.isEmpty()) {
            findViewById<MImageView>(R.id.ivMic).setImageResource(0)
            findViewById<TextView>(R.id.tvDuring).text = ""
        } else {
            val photoRequest = Glide.with(DemoCache.getContext())
            if (message.pic.endsWith(".gif"))
                photoRequest.asGif()
            photoRequest.load(StaticData.formatImageUrl(message.pic))
                .into(findViewById<MImageView>(R.id.ivMic))

            findViewById<TextView>(R.id.tvDuring).text = if (message.validDays == 0) {
                getString(R.string.msg_res_dress_time_long)
            } else {
                getString(R.string.msg_res_dress_time_day, message.validDays.toString())
            }
        }
    }

    /**
     * Returning true opts this activity into the base class's event-bus handling, which
     * onRefreshBtn needs in order to receive RefreshDressEvent.
     */
    override fun useEventBus(): Boolean {
        return true
    }
}
