/*
 * Lists room games as grid cells, each showing the image from the bean's getIcon2 URL and the game
 * name, and reports a tapped cell's RoomGameInfoBean through OnItemClickListener. setData swaps
 * the backing list reference and redraws all cells; a null list gives zero cells.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.mode.RoomGameInfoBean;

import java.util.List;

public class LiveGameGridAdapter extends RecyclerView.Adapter<LiveGameGridAdapter.ViewHolder>{

    private Context mContext;
    private List<RoomGameInfoBean> mList;
    /**
     * Checked when the cell is tapped, so it can be set or cleared after binding; while it is
     * null, taps do nothing.
     */
    public OnItemClickListener listener;

    public LiveGameGridAdapter(Context mContext, List<RoomGameInfoBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_live_game_gridview_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        RoomGameInfoBean operationBean = mList.get(position);

        // A null entry leaves the cell unbound.
        if (operationBean == null) {
            return;
        }

        // Only getIcon2 is used as the image source, passed as a URL to
        // RoundedImageView.setImageUrl.
        holder.image.setImageUrl(operationBean.getIcon2());
        holder.text.setText(operationBean.getGameName());

        // The lambda captures this position's bean, so each tap reports the item bound at that
        // moment.
        holder.layout.setOnClickListener(view -> {
            if (listener != null) {
                listener.click(operationBean);
            }
        });

    }

    /**
     * Replaces the list reference without copying and triggers a full redraw.
     */
    public void setData(List<RoomGameInfoBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView image;
        TextView text;
        TextView count;
        LinearLayout layout;

        public ViewHolder(View view) {
            super(view);

            image = (RoundedImageView) view.findViewById(R.id.iv_operation);
            text = (TextView) view.findViewById(R.id.tv_operation);
            count = (TextView) view.findViewById(com.solbevex.nuanting.R.id.count);
            layout = view.findViewById(R.id.layout);
        }
    }

    public interface OnItemClickListener {
        void click(RoomGameInfoBean operationBean);
    }

}
