/*
 * Binds each KOLBean to a list row by filling the row's kol_alias text view with one styled line:
 * a fixed prefix plus the room alias in dark 12sp text, three spaces, then the bean's name in a
 * lighter colour. A tap on that text view passes the row's bean to whatever KOLClickListener is
 * set when the tap happens, so the listener can be set or replaced after rows are bound.
 */
package com.gartavo.qiudai.module.search.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.bean.KOLBean;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

public class KolAdapter extends BaseQuickAdapter<KOLBean, BaseViewHolder> {

    /**
     * Optional and read at tap time; while it is null, taps on the alias are ignored.
     */
    private KOLClickListener listener;

    public KOLClickListener getListener() {
        return listener;
    }

    public void setListener(KOLClickListener listener) {
        this.listener = listener;
    }

    public KolAdapter(RecyclerView recyclerView, int layoutResId, List<KOLBean> data) {
        super(recyclerView, layoutResId, data);
    }

    /**
     * Runs on every bind, and the click listener is replaced each time, so a recycled view always
     * reports the bean of its current row.
     */
    @Override
    protected void convert(BaseViewHolder holder, KOLBean item, int adapterPosition, boolean isScrolling) {
        TextView mTxtKOLAlias = holder.getView(R.id.kol_alias);
        mTxtKOLAlias.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onKOLClick(item);
                }
            }
        });
        String alias = "口令:   " + item.getRoomAlias();
        // Each setter styles the segment appended just before it, so size and dark colour cover
        // the prefixed alias, the three-space gap is unstyled, and the light colour covers only
        // the name; create() writes the result into the view.
        SpanUtils.with(mTxtKOLAlias)
                .append(alias)
                .setFontSize(12, true)
                .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                .append("   ")
                .append(item.getName())
                .setForegroundColor(ColorUtils.getColor(R.color.color_999999))
                .create();
    }


    /**
     * Callback for taps on a row's alias text; it receives that row's bean.
     */
    public interface KOLClickListener {
        void onKOLClick(KOLBean item);
    }
}
