/*
 * Base for the app's activities built on UI. onCreate sets the layout from layoutId and makes the
 * status bar translucent. It binds ButterKnife views only if userButterKnife is overridden to
 * return true, calls initView before initData, and registers with EventBus only if useEventBus is
 * overridden to return true; onDestroy unregisters under the same flag. Helpers swap or add
 * fragments through the support fragment manager and open H5CommonActivity with a url and title.
 */
package com.gartavo.qiudai.module.base

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import butterknife.ButterKnife
import butterknife.Unbinder

import com.gartavo.qiudai.main.activity.H5CommonActivity
import com.netease.nim.uikit.common.activity.UI
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import org.greenrobot.eventbus.EventBus

abstract class BaseActivity : UI() {
    /**
     * Holds the ButterKnife binding when userButterKnife returns true; it stays null otherwise.
     */
    private var unbinder: Unbinder? = null

    abstract fun layoutId(): Int

    abstract fun initData()

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        QMUIStatusBarHelper.translucent(this)
        if (userButterKnife()) {
            unbinder = ButterKnife.bind(this)
        }
        // initView runs before initData, so views are set up by the time data is loaded into them.
        initView()
        initData()
        // Registration comes after both init calls, so no event handler runs before the views and
        // data are set up.
        if (useEventBus()) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // useEventBus must return the same value here as in onCreate; otherwise unregister runs
        // for a subscriber that was never registered.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this)
        }
    }

    open fun useEventBus(): Boolean = false

    open fun userButterKnife(): Boolean = false

    /**
     * 替换fragment
     */
    open fun replaceFragment(containerViewId: Int,
                             fragment: Fragment,
                             tag: String) {
        val fragmentManager = supportFragmentManager
        // If a fragment with this tag is already in the manager, the passed fragment is discarded.
        // The back stack is popped to the entry named by tag, and flag 0 keeps that entry itself.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(containerViewId, fragment, tag)
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            transaction.addToBackStack(tag)
            // commitAllowingStateLoss lets this run after state is saved without throwing, but the
            // change may be lost if the activity is restored.
            transaction.commitAllowingStateLoss()
        } else {
            fragmentManager.popBackStack(tag, 0)
        }
    }

    open fun replaceFragment(containerViewId: Int, fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(containerViewId, fragment)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        // A null back stack name means each call pushes a new unnamed entry, and Back undoes the
        // latest replace.
        transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }

    /**
     * 添加fragment
     */
    open fun addFragment(containerViewId: Int, fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // No back stack entry is added, so Back does not remove this fragment.
        transaction.add(containerViewId, fragment)
        transaction.commitAllowingStateLoss()
    }

    open fun addFragment(containerViewId: Int,
                         fragment: Fragment,
                         tag: String) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(containerViewId, fragment, tag)
        transaction.addToBackStack(tag)
        transaction.commitAllowingStateLoss()
    }

    fun jumpH5(url: String, title: String) {
        val intent = Intent(this@BaseActivity, H5CommonActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        startActivity(intent)
    }

    // Resources from a default configuration, so system font scale and similar settings are ignored
    override fun getResources(): Resources {
        val configuration = Configuration()
        configuration.setToDefaults()
        // A new configuration context is built on every call, so each getResources call returns
        // freshly created Resources.
        val context = createConfigurationContext(configuration)
        return context.resources
    }
}
