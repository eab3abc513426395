/*
 * RecyclerView adapter for room categories. Each cell shows the category name, a background
 * picture and an online player count. A click hands that cell's bean to an optional listener.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.model.BlackTeamCategoryBean;
import com.netease.nim.uikit.common.ui.widget.MImageView;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BlackRoomCategoryAdapter extends RecyclerView.Adapter<BlackRoomCategoryAdapter.MViewHolder> {
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Context mContext;
    private List<BlackTeamCategoryBean> mList;
    private RequestOptions options;

    public BlackRoomCategoryAdapter(Context context, List<BlackTeamCategoryBean> mList) {
        this.mContext = context;
        this.mList = mList;
        // Glide options with a default placeholder and all corners rounded by Tools.dip2px(7).
        options = new RequestOptions().placeholder(R.mipmap.ic_default)
                .transform(new RoundedCornersTransformation(Tools.dip2px(context, 7), 0, RoundedCornersTransformation.CornerType.ALL));
    }

    /**
     * The listener is optional; clicks made while none is set are dropped.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_black_room_category_item, parent, false);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, int position) {
        final BlackTeamCategoryBean val = mList.get(position);
        holder.cateName.setText(val.getName());
        // TextUtils.isEmpty treats both null and "" as missing.
        if (!TextUtils.isEmpty(val.getRoomShowPic())) {
            holder.bg.setImageUrl(val.getRoomShowPic());
        } else {
            holder.bg.setImageResource(R.mipmap.nim_avatar_default);
        }
        holder.bg.setImageUrl(val.getRoomShowPic());
        // The online count is concatenated with a fixed text suffix.
        holder.playerCount.setText(val.getOnlineCount() + "人在玩");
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
        return mList == null ? 0 : mList.size();
    }

    /**
     * Null or empty input is ignored and the current cells stay. Otherwise the held list is
     * cleared and refilled in place.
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
        return position;
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        MImageView bg;
        TextView playerCount;
        TextView cateName;
        ConstraintLayout item;

        public MViewHolder(View itemView) {
            super(itemView);
            bg = itemView.findViewById(R.id.cateBg);
            playerCount = itemView.findViewById(R.id.playerCount);
            cateName = itemView.findViewById(R.id.cateName);
            item = itemView.findViewById(R.id.item);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(BlackTeamCategoryBean bean);
    }
}
