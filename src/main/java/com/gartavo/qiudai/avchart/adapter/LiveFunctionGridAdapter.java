/*
 * Shows a list of function entries as grid cells, each with a resource icon, a label and an unread
 * badge, and passes taps back through OnItemClickListener. The list is held by reference and
 * swapped wholesale by setData, which redraws every cell, and getItemCount treats a null list as
 * empty. onBindViewHolder reads the entry at the position and wires the cell's click to the
 * listener field. That field is looked up only when the cell is tapped, so a listener set after
 * binding is still used.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.LiveFunctionOperationBean;

import java.util.List;

public class LiveFunctionGridAdapter extends RecyclerView.Adapter<LiveFunctionGridAdapter.ViewHolder>{

    private Context mContext;
    private List<LiveFunctionOperationBean> mList;
    /**
     * Read at tap time, not at bind time, so it may be null or replaced at any point; taps while
     * it is null are ignored.
     */
    public OnItemClickListener listener;

    public LiveFunctionGridAdapter(Context mContext, List<LiveFunctionOperationBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_live_function_gridview_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        LiveFunctionOperationBean operationBean = mList.get(position);

        // A null entry is skipped without binding any view.
        if (operationBean == null) {
            return;
        }

        holder.image.setImageResource(operationBean.getResId());
        // The unread count is a string: null, empty or exactly "0" hides the badge, while any
        // other text, for example "12", is shown as is.
        if(TextUtils.isEmpty(operationBean.getUnreadCount()) || operationBean.getUnreadCount().equals("0")){
            holder.count.setVisibility(View.GONE);
        }else {
            holder.count.setVisibility(View.VISIBLE);
            holder.count.setText(operationBean.getUnreadCount());
        }

        holder.text.setText(operationBean.getText());

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.click(operationBean);
                }
            }
        });

    }

    /**
     * Replaces the list reference rather than copying it; passing null yields zero cells.
     */
    public void setData(List<LiveFunctionOperationBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView text;
        TextView count;
        LinearLayout layout;

        public ViewHolder(View view) {
            super(view);

            image = (ImageView) view.findViewById(R.id.iv_operation);
            text = (TextView) view.findViewById(R.id.tv_operation);
            count = (TextView) view.findViewById(com.solbevex.nuanting.R.id.count);
            layout = view.findViewById(R.id.layout);
        }
    }

    public interface OnItemClickListener {
        void click(LiveFunctionOperationBean operationBean);
    }

}
