/*
 * Connects a WeekStarsAdapter body row's views to the fields of its holder and sends taps on the
 * row container to the holder's onViewClicked. The constructor does all lookups at once, and
 * unbind reverses them. unbind may run only once per binding.
 */
package com.gartavo.qiudai.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.widget.WarpLinearLayout;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;

public class WeekStarsAdapter$WeekStarsBodyHolder_ViewBinding implements Unbinder {
    private WeekStarsAdapter.WeekStarsBodyHolder target;

    /**
     * Kept only so that unbind can detach the click listener, because the holder has no field for
     * this container.
     */
    private View relaItemView;

    public WeekStarsAdapter$WeekStarsBodyHolder_ViewBinding(final WeekStarsAdapter.WeekStarsBodyHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing from the row
        // or has the wrong view type.
        target.tvRankNum = Utils.findRequiredViewAsType(source, R.id.tv_rank_num, "field 'tvRankNum'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
        target.relaAvatar = Utils.findRequiredViewAsType(source, R.id.rela_avatar, "field 'relaAvatar'", RelativeLayout.class);
        // tvName and ivSex are resolved through com.solbevex.nuanting.R ids, which match the
        // holder's annotations.
        target.tvName = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.tv_name, "field 'tvName'", TextView.class);
        target.llRankLabel = Utils.findRequiredViewAsType(source, R.id.ll_rank_label, "field 'llRankLabel'", WarpLinearLayout.class);
        target.ivSex = Utils.findRequiredViewAsType(source, com.solbevex.nuanting.R.id.iv_sex, "field 'ivSex'", TextView.class);
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", MImageView.class);
        target.iv_level2 = Utils.findRequiredViewAsType(source, R.id.iv_level2, "field 'iv_level2'", MImageView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.iv_avatar_bg = Utils.findRequiredViewAsType(source, R.id.iv_avatar_bg, "field 'iv_avatar_bg'", ImageView.class);
        target.iv_stars_arrow = Utils.findRequiredViewAsType(source, R.id.iv_stars_arrow, "field 'iv_stars_arrow'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rela_item, "method 'onViewClicked'");
        relaItemView = view;
        // The DebouncingOnClickListener drops rapid repeat taps before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        WeekStarsAdapter.WeekStarsBodyHolder target = this.target;
        // A second call throws, because target was already cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRankNum = null;
        target.ivAvatar = null;
        target.relaAvatar = null;
        target.tvName = null;
        target.llRankLabel = null;
        target.ivSex = null;
        target.ivLevel = null;
        target.iv_level2 = null;
        target.tvSign = null;
        target.iv_avatar_bg = null;
        target.iv_stars_arrow = null;

        // Removing the listener drops its reference to the holder, along with the stored view.
        relaItemView.setOnClickListener(null);
        relaItemView = null;
    }
}
