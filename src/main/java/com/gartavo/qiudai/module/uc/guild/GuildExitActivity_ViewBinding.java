/*
 * ButterKnife binding that fills GuildExitActivity's four view fields from the inflated layout and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, so
 * the views can sit anywhere in the activity's content.
 */
package com.gartavo.qiudai.module.uc.guild;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class GuildExitActivity_ViewBinding implements Unbinder {
    private GuildExitActivity target;

    public GuildExitActivity_ViewBinding(GuildExitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GuildExitActivity_ViewBinding(GuildExitActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view has another type, so a
        // layout change that drops one of these ids fails at bind time.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
        target.btnExitAlways = Utils.findRequiredViewAsType(source, R.id.btnExitAlways, "field 'btnExitAlways'", Button.class);
        target.btnExitAmicable = Utils.findRequiredViewAsType(source, R.id.btnExitAmicable, "field 'btnExitAmicable'", Button.class);
        target.tvGuildName = Utils.findRequiredViewAsType(source, R.id.tvGuildName, "field 'tvGuildName'", TextView.class);
    }

    @Override
    public void unbind() {
        GuildExitActivity target = this.target;
        // Unbinding twice is an error. The target reference is dropped before the fields are
        // cleared, so later calls see null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.btnExitAlways = null;
        target.btnExitAmicable = null;
        target.tvGuildName = null;
    }
}
