/*
 * Assigns QualificationActivity's four bound view fields by looking them up in a view hierarchy,
 * and nulls them again on unbind. The one-argument constructor uses the window's decor view as the
 * source. Each lookup is required, so a view that is missing or of the wrong type fails at bind
 * time with the field's name in the message.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class QualificationActivity_ViewBinding implements Unbinder {
    private QualificationActivity target;

    public QualificationActivity_ViewBinding(QualificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QualificationActivity_ViewBinding(QualificationActivity target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.emptyView, "field 'mEmptyView'", QMUIEmptyView.class);
        target.mQualificationList = Utils.findRequiredViewAsType(source, R.id.lv_qualification, "field 'mQualificationList'", ListView.class);
        target.mZizhiTitle = Utils.findRequiredViewAsType(source, R.id.tv_zizhi_title, "field 'mZizhiTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        QualificationActivity target = this.target;
        // target is cleared before the fields, so calling unbind a second time throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mEmptyView = null;
        target.mQualificationList = null;
        target.mZizhiTitle = null;
    }
}
