/*
 * Lists luck box draw records, each with a formatted time, an HTML-styled description and a gift
 * picture. Rows come from one list that setData grows page by page: page 1 replaces the contents,
 * later pages append, and notifyDataSetChanged then redraws everything.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.fragment.IOnClickAdapterItem;
import com.gartavo.qiudai.avchart.model.BoxRecordBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.widget.MImageView;

import java.util.List;

public class LuckBoxRecordsAdapter extends RecyclerView.Adapter<LuckBoxRecordsAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Changed in place by setData, so from the constructor on it must be a non-null list that can
     * be modified.
     */
    private List<BoxRecordBean> mList;
    public IOnClickAdapterItem listener;

    public LuckBoxRecordsAdapter(Context mContext, List<BoxRecordBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setOnItemClickListener(IOnClickAdapterItem listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_luck_box_record_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        BoxRecordBean recordBean = mList.get(position);
        holder.time.setText(Tools.fomatDateYMDHM(recordBean.getCreateTime()));
        // The description string resource is formatted with bottle name, gift name and gift count,
        // then parsed as HTML so tags in the result become styling.
        holder.type.setText(Html.fromHtml(DemoCache.getContext().getString(R.string.msg_res_luck_box_record_desc, recordBean.getBottleName(), recordBean.getGiftName(), recordBean.getGiftNum())));
        holder.giftIcon.setImageUrl(recordBean.getGiftPic(),R.mipmap.icon_gift_defalut);
    }

    public void setData(List<BoxRecordBean> list, int pageIndex) {
        // A null or empty page changes nothing, even for page 1, so the existing rows stay.
        if (list == null || list.size() == 0) {
            return;
        }
        // For example, loading page 1 with 10 records and then page 2 with 10 leaves 20 rows;
        // loading page 1 again drops back to its 10.
        if (pageIndex == 1)
            mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView time;
        TextView type;
        MImageView giftIcon;

        public ViewHolder(View view) {
            super(view);

            time = (TextView) view.findViewById(R.id.tv_time);
            type = (TextView) view.findViewById(R.id.tv_box_type);
            giftIcon = (MImageView) view.findViewById(R.id.iv_gift);
        }
    }



}
