/*
 * Connects a WeekStarsAdapter header card's views to its holder fields and sends taps on the card
 * container to the holder's onViewClicked. rela_rank is both a holder field and the click source.
 * The constructor binds everything, and unbind clears it once.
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
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;

public class WeekStarsAdapter$WeekStarsHeadHolder_ViewBinding implements Unbinder {
    private WeekStarsAdapter.WeekStarsHeadHolder target;

    private View relaRankView;

    public WeekStarsAdapter$WeekStarsHeadHolder_ViewBinding(final WeekStarsAdapter.WeekStarsHeadHolder target, View source) {
        this.target = target;

        target.ivRankBg = Utils.findRequiredViewAsType(source, R.id.iv_rank_bg, "field 'ivRankBg'", ImageView.class);
        target.ivRankAvatar = Utils.findRequiredViewAsType(source, R.id.iv_rank_avatar, "field 'ivRankAvatar'", RoundedImageView.class);
        View view;
        // One lookup serves two uses. The description string names both, so a missing id reports
        // both uses.
        view = Utils.findRequiredView(source, R.id.rela_rank, "field 'relaRank' and method 'onViewClicked'");
        // Casts the view already found to RelativeLayout for the field, and fails if the view is
        // of another type.
        target.relaRank = Utils.castView(view, R.id.rela_rank, "field 'relaRank'", RelativeLayout.class);
        // Kept separately so that unbind can remove the listener after the holder field is nulled.
        relaRankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvRankName = Utils.findRequiredViewAsType(source, R.id.tv_rank_name, "field 'tvRankName'", TextView.class);
        target.tvRankExplain = Utils.findRequiredViewAsType(source, R.id.tv_rank_explain, "field 'tvRankExplain'", TextView.class);
        target.ivRankSex = Utils.findRequiredViewAsType(source, R.id.iv_rank_sex, "field 'ivRankSex'", TextView.class);
        target.ivRankLevel = Utils.findRequiredViewAsType(source, R.id.iv_rank_level, "field 'ivRankLevel'", MImageView.class);
        target.iv_rank_level2 = Utils.findRequiredViewAsType(source, R.id.iv_rank_level2, "field 'iv_rank_level2'", MImageView.class);
    }

    @Override
    public void unbind() {
        WeekStarsAdapter.WeekStarsHeadHolder target = this.target;
        // Throws when called twice, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivRankBg = null;
        target.ivRankAvatar = null;
        target.relaRank = null;
        target.tvRankName = null;
        target.tvRankExplain = null;
        target.ivRankSex = null;
        target.ivRankLevel = null;
        target.iv_rank_level2 = null;

        relaRankView.setOnClickListener(null);
        relaRankView = null;
    }
}
