// Stand-in for MoreAdapter (com.werb.library): names the layout a MoreViewHolder class inflates.
package com.werb.library.link

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class LayoutID(val layoutId: Int)
