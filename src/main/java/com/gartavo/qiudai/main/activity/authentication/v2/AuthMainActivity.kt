/*
 * Shows a screen with two tabs over a pager: the first page is Alipay authentication and the
 * second is manual authentication. launch opens the screen for a result and stores the
 * isCreateRoom flag, which initTab reads back and passes to the first page. Tab text is restyled
 * on each selection change, and moving to the second page asks the manual page to show its tip.
 */
package com.gartavo.qiudai.main.activity.authentication.v2

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.gartavo.qiudai.R
import com.gartavo.qiudai.module.base.BaseActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.android.synthetic.main.activity_auth_main.*

/**
 * 实名认证
 */
class AuthMainActivity : BaseActivity(), View.OnClickListener {

    companion object {

        fun launch(context: Activity, isCreateRoom: Boolean = false) {
            val intent = Intent(context, AuthMainActivity::class.java)
            intent.putExtra("isCreateRoom", isCreateRoom)
            // The result comes back to the caller's onActivityResult with request code 1001.
            context.startActivityForResult(intent, 1001)
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_auth_main
    }

    override fun initView() {

        setShowFloatWindow(true)
        initTopBarHeight()

        back.setOnClickListener(this)

        initTab()
    }


    private fun initTab() {


        //是否是房间过来的
        val aliFragment by lazy {
            AuthALiFragment.newInstance(intent.getBooleanExtra("isCreateRoom", false))
        }

        val manualFragment by lazy {
            AuthManualFragment.newInstance()
        }
        val list = arrayListOf("支付宝认证", "人工认证")
        tabType.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab) {
                changeTabTextView(tab, false)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                changeTabTextView(tab, true)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        vpType.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Position 1 is the manual page, matching the order in getItem and list.
                if (position == 1) {
                    manualFragment.showTip()
                }
            }
        })

        vpType.adapter = object : FragmentStatePagerAdapter(
            supportFragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getItem(position: Int): Fragment {
                return if (position == 0) aliFragment else manualFragment
            }

            override fun getCount(): Int {
                // The page count follows the title list, so a new page needs both a title and a
                // getItem branch.
                return list.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return list[position]
            }
        }
        tabType.setupWithViewPager(vpType)
        // Position 0 always exists because list has two entries; this gives the first tab its
        // selected look once the tabs are built.
        val tabAt = tabType.getTabAt(0)!!
        changeTabTextView(tabAt, true)
    }

    private fun changeTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        // The custom view is inflated once per tab and reused on later calls, which only change
        // its colour and size.
        if (tab.customView == null) {
            tab.setCustomView(R.layout.tab_layout_text)
        }
        val customView = tab.customView!!
        // tab_layout_text must contain a TextView with id text1 for this lookup to work.
        val textView = customView.findViewById<TextView>(android.R.id.text1)
        if (isSelect) {
            textView.setTextColor(Color.parseColor("#333333"))
            textView.textSize = 15f
        } else {
            textView.setTextColor(Color.parseColor("#b3b3b3"))
            textView.textSize = 13f
        }
    }

    override fun initData() {

    }


    override fun onClick(v: View) {
        when (v.id) {
            com.solbevex.nuanting.R.id.back -> finish()
            else -> {
            }
        }
    }

    override fun initTopBarHeight() {
        // The cast needs mBarArea to sit in a LinearLayout; setting the top margin to the status
        // bar height keeps the bar below the status bar.
        val mBarParams: LinearLayout.LayoutParams =
            mBarArea.layoutParams as LinearLayout.LayoutParams
        mBarParams.topMargin = QMUIStatusBarHelper.getStatusbarHeight(this)
        mBarArea.layoutParams = mBarParams
    }


}
