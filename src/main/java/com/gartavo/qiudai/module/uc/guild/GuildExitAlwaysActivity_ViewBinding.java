/*
 * ButterKnife binding for GuildExitAlwaysActivity. The constructor looks up the thirteen bound
 * views by id and assigns them to the activity's fields, and unbind sets each of them back to
 * null.
 */
package com.gartavo.qiudai.module.uc.guild;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * View binding for GuildExitAlwaysActivity; some ids come from the com.solbevex.nuanting R class and
 * must exist there.
 */
public class GuildExitAlwaysActivity_ViewBinding implements Unbinder {
    private GuildExitAlwaysActivity target;

    public GuildExitAlwaysActivity_ViewBinding(GuildExitAlwaysActivity target) {
        // Uses the window's decor view as the search root, so it must run after the layout has
        // been inflated into the window.
        this(target, target.getWindow().getDecorView());
    }

    public GuildExitAlwaysActivity_ViewBinding(GuildExitAlwaysActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view's class does not match the requested
        // type, and the quoted field name appears in that error.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
        // tvName, tvPrice and tvDiamond use ids from com.solbevex.nuanting.R, so the inflated layout
        // has to carry those ids, not ones of the same name in the app's own R.
        target.tvName = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.tvName, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tvServicePrice, "field 'tvServicePrice'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
        target.tvDiamond = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.tvDiamond, "field 'tvDiamond'", TextView.class);
        // The activity's click handlers pair each row with its icon (rlAli with ivAli and so on),
        // so each row and icon pair must stay in the layout together.
        target.rlAli = Utils.findRequiredViewAsType(source, R.id.rlAli, "field 'rlAli'", RelativeLayout.class);
        target.rlWeChat = Utils.findRequiredViewAsType(source, R.id.rlWeChat, "field 'rlWeChat'", RelativeLayout.class);
        target.rlBalance = Utils.findRequiredViewAsType(source, R.id.rlBalance, "field 'rlBalance'", RelativeLayout.class);
        target.ivAli = Utils.findRequiredViewAsType(source, R.id.ivAli, "field 'ivAli'", ImageView.class);
        target.ivWeChat = Utils.findRequiredViewAsType(source, R.id.ivWeChat, "field 'ivWeChat'", ImageView.class);
        target.ivBalance = Utils.findRequiredViewAsType(source, R.id.ivBalance, "field 'ivBalance'", ImageView.class);
        target.btnPay = Utils.findRequiredViewAsType(source, R.id.btnPay, "field 'btnPay'", Button.class);
    }

    @Override
    public void unbind() {
        GuildExitAlwaysActivity target = this.target;
        // A second unbind throws; clearing target first means any later call sees null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be garbage-collected even while the activity object is
        // still referenced.
        target.mTopBar = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvServicePrice = null;
        target.tvTotalPrice = null;
        target.tvDiamond = null;
        target.rlAli = null;
        target.rlWeChat = null;
        target.rlBalance = null;
        target.ivAli = null;
        target.ivWeChat = null;
        target.ivBalance = null;
        target.btnPay = null;
    }
}
