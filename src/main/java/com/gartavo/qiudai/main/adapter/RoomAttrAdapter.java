/*
 * Lists room attributes as selectable text chips in a RecyclerView. Each chip's background and
 * text colour come from the bean's selected flag. A tap hands the bound bean to the listener set
 * through setOnItemClickListener. The adapter does not change any selection itself; the caller has
 * to update the beans and refresh.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.RoomAttrTextBean;

import java.util.List;

public class RoomAttrAdapter extends RecyclerView.Adapter<RoomAttrAdapter.MViewHolder>{
    private Context mContext;
    private List<RoomAttrTextBean> mList;

    public RoomAttrAdapter(Context context, List<RoomAttrTextBean> list) {
        mContext = context;
        mList = list;

    }

    /**
     * Null until setOnItemClickListener is called, so taps before then do nothing.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener=null;
    //define interface
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(RoomAttrTextBean roomAttrTextBean);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_room_attribute_item, parent, false);
        return new MViewHolder(inflate);
    }


    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
           // The bean is captured by this bind's click handler, so a tap reports the item last
           // bound to the holder.
           RoomAttrTextBean bean=mList.get(position);
        holder.item.setText(bean.getName());
        // Selected chips get the filled background with white text. Unselected chips get the other
        // background with grey text.
        holder.item.setBackgroundResource(bean.isSelected()?R.drawable.bg_create_room_attr:R.drawable.bg_create_room_attr_n);
        holder.item.setTextColor(Color.parseColor(bean.isSelected() ? "#ffffff" : "#999999"));
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return mList == null ? 0 : mList.size();

    }

    public void setData(List<RoomAttrTextBean> beans){
        // A null or empty list is ignored and the current items stay, so this method cannot clear
        // the chips.
        if (beans==null||beans.size()==0){
            return;
        }
        this.mList=beans;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    class MViewHolder extends RecyclerView.ViewHolder {
        TextView item;

        public MViewHolder(View itemView) {
            super(itemView);
            item = (TextView) itemView.findViewById(R.id.item);
        }
    }
}
