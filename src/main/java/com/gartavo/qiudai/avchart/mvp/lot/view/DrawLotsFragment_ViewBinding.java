/*
 * Wires a DrawLotsFragment's fields to views found under a source view and sends clicks on four of
 * them to the fragment's onViewClicked. The constructor looks up each required view, casts it to
 * the field's type and stores it on the target. For each clickable view it also keeps the view
 * here and attaches a DebouncingOnClickListener. unbind later nulls the target's fields and
 * detaches those listeners, and it may run only once per instance.
 */
package com.gartavo.qiudai.avchart.mvp.lot.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.widget.marqueen.MarqueeView;

public class DrawLotsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call finds null and throws.
     */
    private DrawLotsFragment target;

    /**
     * The four clickable views are held here as well as on the target, so unbind can still remove
     * their listeners after it has nulled the target's fields.
     */
    private View view7f0901a2;
    private View view7f0901a3;
    private View view7f09056e;
    private View view7f090e53;

    /**
     * Each Butterknife lookup throws if its id is absent or the view has the wrong type, and the
     * exception message carries the quoted field description.
     */
    public DrawLotsFragment_ViewBinding(final DrawLotsFragment target, View source) {
        this.target = target;

        target.tvTipTence = Utils.findRequiredViewAsType(source, R.id.tv_tip_tence, "field 'tvTipTence'", TextView.class);
        target.tvOneCount = Utils.findRequiredViewAsType(source, R.id.tv_one_count, "field 'tvOneCount'", TextView.class);
        View view;
        // The raw View is fetched first and cast afterwards because the uncast view is also needed
        // here to attach the listener and to keep for unbind.
        view = Utils.findRequiredView(source, R.id.btn_open_one, "field 'btnOpenOne' and method 'onViewClicked'");
        target.btnOpenOne = Utils.castView(view, R.id.btn_open_one, "field 'btnOpenOne'", LinearLayout.class);
        view7f0901a2 = view;
        // All four clickable views call the same target.onViewClicked, so the fragment has to tell
        // them apart by the passed view, typically by its id; the debouncing base class drops
        // rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTenCount = Utils.findRequiredViewAsType(source, R.id.tv_ten_count, "field 'tvTenCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_open_ten, "field 'btnOpenTen' and method 'onViewClicked'");
        target.btnOpenTen = Utils.castView(view, R.id.btn_open_ten, "field 'btnOpenTen'", LinearLayout.class);
        view7f0901a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
        // Unlike the other lookups, this id comes from the com.solbevex.nuanting R class, not the
        // app's own R.
        view = Utils.findRequiredView(source, com.solbevex.nuanting.R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, com.solbevex.nuanting.R.id.iv_close, "field 'ivClose'", ImageView.class);
        view7f09056e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_draw_lots_anim = Utils.findRequiredViewAsType(source, R.id.iv_draw_lots_anim, "field 'iv_draw_lots_anim'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_lots_record, "field 'tvLotsRecord' and method 'onViewClicked'");
        target.tvLotsRecord = Utils.castView(view, R.id.tv_lots_record, "field 'tvLotsRecord'", TextView.class);
        view7f090e53 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
        target.recycleLots = Utils.findRequiredViewAsType(source, R.id.recycle_lots, "field 'recycleLots'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DrawLotsFragment target = this.target;
        // Guards against unbinding twice; the target reference is cleared before the fields so a
        // repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTipTence = null;
        target.tvOneCount = null;
        target.btnOpenOne = null;
        target.tvTenCount = null;
        target.btnOpenTen = null;
        target.llBtn = null;
        target.ivClose = null;
        target.iv_draw_lots_anim = null;
        target.tvLotsRecord = null;
        target.marqueeView = null;
        target.recycleLots = null;

        // Removing the listeners stops these views from holding anonymous listeners that still
        // reference the fragment.
        view7f0901a2.setOnClickListener(null);
        view7f0901a2 = null;
        view7f0901a3.setOnClickListener(null);
        view7f0901a3 = null;
        view7f09056e.setOnClickListener(null);
        view7f09056e = null;
        view7f090e53.setOnClickListener(null);
        view7f090e53 = null;
    }
}
