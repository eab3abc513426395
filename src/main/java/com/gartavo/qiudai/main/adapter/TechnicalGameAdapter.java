/*
 * Shows a list of BlackTeamCategoryBean entries as text chips, each styled as selected or not from
 * the bean's own isSelected flag. The adapter keeps no selection state of its own. Tapping a chip
 * hands its bean to the registered OnRecyclerViewItemClickListener. Chips only restyle when they
 * are rebound, for example after setData swaps in a new list.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.BlackTeamCategoryBean;

import java.util.List;

public class TechnicalGameAdapter extends RecyclerView.Adapter<TechnicalGameAdapter.MViewHolder>{

    private Context mContext;
    private List<BlackTeamCategoryBean> mList;
    /**
     * Optional; while it is null, taps on chips do nothing.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(BlackTeamCategoryBean data);
    }

    public TechnicalGameAdapter(Context context, List<BlackTeamCategoryBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_room_attribute_item, parent, false);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MViewHolder holder, final int i) {
        // A new click listener is attached on every bind, so the callback always carries the bean
        // this recycled holder now shows.
        final BlackTeamCategoryBean data = mList.get(i);
        holder.item.setText(data.getName());
        // Selected chips get the filled background and white text; unselected ones get the plain
        // background and grey text.
        holder.item.setBackgroundResource(data.isSelected() ? R.drawable.bg_create_room_attr : R.drawable.bg_create_room_attr_n);
        holder.item.setTextColor(Color.parseColor(data.isSelected() ? "#ffffff" : "#999999"));
                holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(data);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so an id does not follow its bean if the list is reordered.
        return i;
    }

    public void setData(List<BlackTeamCategoryBean> list) {
        // A null or empty list is ignored and the current chips stay on screen, so this method
        // cannot clear the list.
        if (list == null || list.size() == 0) {
            return;
        }
        mList = list;
        notifyDataSetChanged();
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        TextView item;
        public MViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
        }
    }
}
