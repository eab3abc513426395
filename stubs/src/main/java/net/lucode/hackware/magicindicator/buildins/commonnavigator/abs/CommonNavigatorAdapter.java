// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): gives a CommonNavigator its titles and indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * This stub has no notifyDataSetChanged, observer registration or getTitleWeight, unlike the
 * library's adapter.
 */
public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** May return null: the navigator then draws no indicator. */
    public abstract IPagerIndicator getIndicator(Context context);
}
