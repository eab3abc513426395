/*
 * RecyclerView adapter for a grid of category cells, each showing a name and an icon image. The
 * icon is forced square at a width computed once in the constructor. A click on a cell hands that
 * cell's bean to the listener. BlackAllCategoryAdapter creates one of these for each group row and
 * refills it through setData.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.DensityUtils;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.model.BlackTeamCategoryBean;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

import java.util.List;

public class AllBlackChildGridCategoryAdapter extends RecyclerView.Adapter<AllBlackChildGridCategoryAdapter.MViewHolder> {
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Context mContext;
    private List<BlackTeamCategoryBean> mList;
    private int picWidth;

    public AllBlackChildGridCategoryAdapter(Context context, List<BlackTeamCategoryBean> mList, OnRecyclerViewItemClickListener listener) {
        this.mContext = context;
        this.mList = mList;
        this.mOnItemClickListener = listener;
        // Divides the screen width, minus Tools.dip2px(60), across three columns. For example, a
        // 1080 px screen where that call gives 180 px yields (1080 − 180) / 3 = 300 px. Because it
        // is computed only here, a later width change is not picked up.
        picWidth = (DensityUtils.getScreenW(context) - Tools.dip2px(mContext, 60)) / 3;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_gangup_category_item, parent, false);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, int position) {
        final BlackTeamCategoryBean val = mList.get(position);
        holder.name.setText(val.getName());
        holder.pic.setImageUrl(val.getIcon());
        // Width and height are reset on every bind, so a recycled cell always gets the same square
        // size.
        ViewGroup.LayoutParams params = holder.pic.getLayoutParams();  //取图片当前的布局参数
        params.width = picWidth;  //宽高都设成picWidth
        params.height = picWidth;
        holder.pic.setLayoutParams(params);
        // The listener captures this position's bean, and each rebind replaces it.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(val);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Null or empty input is ignored and the current items stay. Otherwise the list held since
     * construction is cleared and refilled in place.
     */
    public void setData(List<BlackTeamCategoryBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions.
        return position;
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        RoundedImageView pic;
        ConstraintLayout item;

        public MViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            pic = itemView.findViewById(R.id.pic);
            item = itemView.findViewById(R.id.item);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(BlackTeamCategoryBean bean);
    }
}
