/*
 * RecyclerView adapter for a vertical list of category groups. Each row shows the group's type
 * name above a nested three-column grid driven by AllBlackChildGridCategoryAdapter. A click on a
 * cell in any grid is forwarded to the single listener given to this adapter. A row's grid adapter
 * is created on its first bind and reused on later binds.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.model.BlackTeamCategoryBean;
import com.gartavo.qiudai.main.model.BlackTeamCategoryListBean;
import com.netease.nim.uikit.view.decoration.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class BlackAllCategoryAdapter extends RecyclerView.Adapter<BlackAllCategoryAdapter.MViewHolder> {
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Context mContext;
    private List<BlackTeamCategoryListBean> mList;

    /**
     * The list is kept by reference, and setData clears and refills it in place.
     */
    public BlackAllCategoryAdapter(Context context, List<BlackTeamCategoryListBean> mList,OnRecyclerViewItemClickListener listener) {
        this.mContext = context;
        this.mList = mList;
        this.mOnItemClickListener=listener;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_all_gangup_category_item, parent, false);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        BlackTeamCategoryListBean val = mList.get(position);
        holder.title.setText(val.getTypeName());
        // Holders are recycled, so the child adapter is created only on a holder's first bind.
        // Later binds push the new row's items into that same adapter.
        if (holder.categorys.getAdapter()==null) {
            // The child adapter keeps the list it is given, so it gets its own copy; its setData on
            // rebind clears and refills that copy.
            holder.categorys.setAdapter(new AllBlackChildGridCategoryAdapter(mContext, val.getBlackTeamCategorys() == null ? null : new ArrayList<>(val.getBlackTeamCategorys()), new AllBlackChildGridCategoryAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(BlackTeamCategoryBean bean) {
                    if (mOnItemClickListener!=null) {
                        mOnItemClickListener.onItemClick(bean);
                    }
                }
            }));
        }else{
            ((AllBlackChildGridCategoryAdapter)holder.categorys.getAdapter()).setData(val.getBlackTeamCategorys());
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Null or empty input is ignored. Otherwise the held list is replaced in place and the whole
     * list is redrawn.
     */
    public void setData(List<BlackTeamCategoryListBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        RecyclerView categorys;
        public MViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            categorys = itemView.findViewById(R.id.categoryList);
            // The layout manager and spacing decoration are set once per holder here; adding the
            // decoration in onBindViewHolder would stack the spacing on every rebind.
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(Tools.dip2px(mContext,15),Tools.dip2px(mContext,13));
            categorys.addItemDecoration(spacesItemDecoration);
            categorys.setLayoutManager(manager);
        }
    }
    public interface OnRecyclerViewItemClickListener{
        void onItemClick(BlackTeamCategoryBean bean);
    }
}
