/*
 * Shows DanMuBean styles as rows with a colour swatch, a lock mark and a selected mark. An entry
 * is locked unless its id is 1 or its vipId equals the vip value given to the constructor. Tapping
 * a row reports its id to the OnItemClickListener only when the row is unlocked. setData swaps in
 * a new list and redraws all rows.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.mode.DanMuBean;

import java.util.List;

public class DanmuLevelAdapter extends RecyclerView.Adapter<DanmuLevelAdapter.ViewHolder> {

    private List<DanMuBean> mList;
    public OnItemClickListener listener;
    private Context mContext;
    /**
     * Compared for equality with each entry's vipId, not used as a threshold, so vip 3 does not
     * unlock an entry with vipId 2.
     */
    private int mVip;

    public DanmuLevelAdapter(Context context, List<DanMuBean> list, int vip) {
        this.mContext = context;
        this.mList = list;
        this.mVip = vip;
    }

    //设置回调
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_danmu_level_item, null);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final DanMuBean data = mList.get(position);

        if (data == null){
            return;
        }
        // The swatch's background must be a GradientDrawable for this cast, and style must be a
        // colour string that Color.parseColor accepts, such as "#FF4081"; otherwise it throws
        // IllegalArgumentException.
        GradientDrawable gradientDrawable = (GradientDrawable) holder.color.getBackground();
        gradientDrawable.setColor(Color.parseColor(data.getStyle()));

        if (data.getId() == 1){
            holder.locked.setVisibility(View.GONE);
        } else {
            holder.locked.setVisibility(mVip == data.getVipId() ? View.GONE : View.VISIBLE);
        }

        holder.selected.setVisibility(data.isSelected() ? View.VISIBLE : View.GONE);
        holder.layout.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The lock is read back from the view's visibility set during this bind, so
                    // the click rule always follows the lock rule above.
                    if (holder.locked.getVisibility() == View.GONE){
                        listener.onSelected(data.getId());
                    }
                }
            }
        });

    }

    public void setData(List<DanMuBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public interface OnItemClickListener {
        /**
         * Receives the entry's id from getId, not its adapter position.
         */
        void onSelected(int posotion);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView color;
        ImageView selected;
        ImageView locked;
        RelativeLayout layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            color = itemView.findViewById(R.id.color);
            selected = itemView.findViewById(R.id.iv_selected);
            locked = itemView.findViewById(R.id.iv_locked);
            layout = itemView.findViewById(R.id.layout);
        }
    }
}
