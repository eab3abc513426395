/*
 * Builds a charm-income detail screen with a top bar, whose back button finishes the activity, and
 * a tab strip bound to a ViewPager holding three CharmFragment pages. initView sets up the top
 * bar, then initViewPager configures the tab navigator from mTitles and links it to the pager. It
 * fills mFragments before creating and attaching the adapter that reads them. The tab strip sizes
 * itself from mTitles while the pager sizes itself from mFragments, so both must keep the same
 * length and order.
 */
package com.gartavo.qiudai.wallet.activity

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.base.BaseActivity
import com.gartavo.qiudai.module.base.BaseFragment
import com.gartavo.qiudai.wallet.fragment.CharmFragment
import com.qmuiteam.qmui.widget.QMUITopBar
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 魅力值明细
 *
 */
class CharmDetailActivity : BaseActivity() {
    /**
     * Tab labels. Their order must match the CharmFragment types TYPE_ALL, TYPE_ROOM and
     * TYPE_PERSONAL built in initViewPager, since the tab at index i selects page i.
     */
    val mTitles = arrayOf("全部", "公会房", "个人房")
    /**
     * Pages in tab order. They are assigned in initViewPager before the adapter is attached, since
     * MyFragmentPageAdapter reads this list in getCount and getItem.
     */
    private lateinit var mFragments: MutableList<BaseFragment>
    private lateinit var mAdapter: MyFragmentPageAdapter


    override fun layoutId(): Int {
        return R.layout.acitivity_charm
    }

    override fun initView() {
        initTopBarHeight()
        findViewById<View>(R.id.mTopBar).findViewById<QMUITopBar>(R.id.topbar).apply {
            setTitle("魅力值收入")
            addLeftBackImageButton().setOnClickListener { finish() }
        }
        initViewPager()
    }



    private fun initViewPager() {

        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the three titles evenly across the indicator's width instead of
        // letting them scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitles?.size ?: 0
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView: SimplePagerTitleView = ColorTransitionPagerTitleView(context)

                simplePagerTitleView.normalColor = Color.parseColor("#b3b3b3")
                simplePagerTitleView.selectedColor = Color.parseColor("#333333")
                simplePagerTitleView.textSize = 15f
                simplePagerTitleView.text = mTitles?.get(index)
                // Tapping a title moves the pager to the same index, and the indicator then
                // follows through the ViewPagerHelper binding below.
                simplePagerTitleView.setOnClickListener {
                    findViewById<ViewPager>(R.id.viewPager).currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = 2
                // The line width is a fixed 15dp, converted to pixels for this device's density.
                indicator.lineWidth = UIUtil.dip2px(context, 15.0).toFloat()
                indicator.setColors(Color.parseColor("#8564f2"))
                return indicator
            }
        }
        findViewById<MagicIndicator>(R.id.indicator).navigator = commonNavigator

        // Forwards the pager's scroll and page-selected events to the indicator, so the underline
        // and title colours follow swipes as well as taps.
        ViewPagerHelper.bind(findViewById<MagicIndicator>(R.id.indicator), findViewById<ViewPager>(R.id.viewPager))

        mFragments = mutableListOf()
        mFragments.add( CharmFragment(CharmFragment.TYPE_ALL))
        mFragments.add( CharmFragment(CharmFragment.TYPE_ROOM))
        mFragments.add( CharmFragment(CharmFragment.TYPE_PERSONAL))
        mAdapter = MyFragmentPageAdapter(this.supportFragmentManager)

        findViewById<ViewPager>(R.id.viewPager).adapter = mAdapter
        // The limit equals the page count (3), so every page stays attached once created and
        // switching tabs does not rebuild a CharmFragment.
        findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = mFragments.size
    }

    override fun initData() {
    }

    inner class MyFragmentPageAdapter(var fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

        override fun getCount(): Int {
            return mFragments?.size ?: 0
        }

        override fun getItem(position: Int): Fragment {
            // position runs from 0 to getCount() - 1, that is 0..2 here, and each call returns the
            // same CharmFragment instance from mFragments.
            return mFragments?.get(position)!!
        }


    }


}
