/*
 * Shows the gift pictures of a box as a row of images, one MImageView per BoxGiftBean loaded from
 * its picture URL.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.BoxGiftBean;
import com.netease.nim.uikit.common.ui.widget.MImageView;

import java.util.ArrayList;
import java.util.List;

public class BottleGiftInPanelAdapter extends RecyclerView.Adapter<BottleGiftInPanelAdapter.ViewHolder> {
    /**
     * The initial empty list is replaced by the constructor's argument, and setData then clears
     * and refills that list in place.
     */
    private List<BoxGiftBean> mList = new ArrayList<>();

    public BottleGiftInPanelAdapter(List<BoxGiftBean> list) {
        mList = list;
    }

    /**
     * A null list is ignored, while an empty one clears all pictures.
     */
    public void setData(List<BoxGiftBean> list) {
        if (list == null) {
            return;
        }
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent without attaching keeps the item root's layout params.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_bottle_gift_in_panel, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        BoxGiftBean t = mList.get(position);
        // A null entry leaves the recycled holder's previous picture.
        if (t == null) return;

        viewHolder.pic.setImageUrl(t.getGiftPic());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        MImageView pic;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.pic);
        }
    }
}
