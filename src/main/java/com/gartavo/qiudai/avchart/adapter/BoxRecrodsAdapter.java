/*
 * Shows a paged history of blind-box draws. Each row shows the draw time formatted by
 * Tools.fomatDateMDHM, the box name, the gift picture with a default icon, and the gift name.
 * setData with page 1 replaces the list, and later pages are appended to it.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.content.Context;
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
import com.netease.nim.uikit.common.ui.widget.MImageView;

import java.util.List;

/**
 * 盲盒记录
 */
public class BoxRecrodsAdapter extends RecyclerView.Adapter<BoxRecrodsAdapter.ViewHolder> {
    public IOnClickAdapterItem listener;
    /**
     * Held by reference and changed in place by setData, so the constructor's list must be
     * non-null and mutable.
     */
    private List<BoxRecordBean> mList;
    private Context mContext;

    public BoxRecrodsAdapter(Context context, List<BoxRecordBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(IOnClickAdapterItem listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BoxRecrodsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_box_record_item, null);
        return new BoxRecrodsAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // There is no null check here, so every entry must be non-null.
        BoxRecordBean bean = mList.get(position);
        viewHolder.time.setText(Tools.fomatDateMDHM(bean.getCreateTime()));
        viewHolder.type.setText(bean.getBoxName());
        viewHolder.giftIcon.setImageUrl(bean.getGiftPic(), R.mipmap.icon_gift_defalut);
        viewHolder.name.setText(bean.getGiftName());
    }

    /**
     * An empty page returns before the page-1 clear, so an empty first page keeps the old records.
     * Otherwise page 1 with 10 items followed by page 2 with 5 items gives 15 rows.
     */
    public void setData(List<BoxRecordBean> list, int currentPageNum) {
        if (list == null || list.size() == 0) {
            return;
        }
        if (currentPageNum == 1) {
            mList.clear();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView time, type, name;
        MImageView giftIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tv_time);
            type = itemView.findViewById(R.id.tv_box_type);
            giftIcon = itemView.findViewById(R.id.iv_gift);
            name = itemView.findViewById(R.id.tv_gift_name);
        }
    }
}
