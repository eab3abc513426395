// Stand-in for MoreAdapter (com.werb.library): told which view of which row was clicked.
package com.werb.library.action

import android.view.View

abstract class MoreClickListener {
    open fun onItemClick(view: View, position: Int) {}
}
