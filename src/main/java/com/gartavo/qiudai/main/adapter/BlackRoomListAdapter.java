/*
 * Shows BlackRoomBean rooms in a RecyclerView, one item_recommend_game_room row each. The list
 * arrives through the constructor and later through setData, which either replaces or appends
 * items and then redraws every row. onBindViewHolder reads each bean to fill the name, online
 * count, a built description line, lock styling, an icon and an optional game picture. Row taps go
 * to the one listener set by setOnItemClickListener, if there is one.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.model.BlackRoomBean;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BlackRoomListAdapter extends RecyclerView.Adapter<BlackRoomListAdapter.MViewHolder> {
    /**
     * Held by reference, so setData with refreshType 1 clears this list and addAll refills it in
     * place, which also changes a list passed to the constructor. Only the empty-refresh path
     * swaps in a new list.
     */
    private List<BlackRoomBean> mList;
    private Context mContext;
    private RequestOptions options;
    /**
     * Stays null until setOnItemClickListener is called. Row taps check it at click time, so a
     * listener set after binding still receives the clicks.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public BlackRoomListAdapter(Context context, List<BlackRoomBean> list) {
        this.mContext = context;
        this.mList = list;
        options = new RequestOptions()
                .placeholder(R.mipmap.ic_default)
                .transform(new RoundedCornersTransformation(Tools.dip2px(mContext, 7), 0, RoundedCornersTransformation.CornerType.ALL));
    }


    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView ivAvatar;
        TextView tvName, tvSign, tvCount;
        ImageView lock;
        MImageView gameIv;
        ConstraintLayout rootView;

        public MViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(com.solbevex.nuanting.R.id.ivAvatar);
            tvName = itemView.findViewById(com.solbevex.nuanting.R.id.tvName);
            tvSign = itemView.findViewById(com.solbevex.nuanting.R.id.tvSign);
            tvCount = itemView.findViewById(com.solbevex.nuanting.R.id.tvCount);
            gameIv = itemView.findViewById(R.id.gameIv);
            rootView = itemView.findViewById(com.solbevex.nuanting.R.id.rootView);
            lock = itemView.findViewById(R.id.lock);
        }
    }

    @NonNull
    @Override
    public BlackRoomListAdapter.MViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        //加载布局
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recommend_game_room, viewGroup, false);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BlackRoomListAdapter.MViewHolder mViewHolder, int i) {
        // A null entry returns before anything is reset, so the recycled holder keeps showing the
        // row it was last bound to.
        BlackRoomBean bean = mList.get(i);
        if (bean == null) {
            return;
        }
        // The room name goes into tvSign, and tvName receives the built description further down.
        mViewHolder.tvSign.setText(bean.getName());
        mViewHolder.tvCount.setText(bean.getOnlineCount() + "");
        // The description stays empty when extInfo is null, when ctype is not 200, 201 or 202, or
        // when ctype is 200 but there is no blackTeamRoomInfo.
        StringBuilder builder = new StringBuilder();
        if (bean.getExtInfo() != null) {
            int ctype = bean.getExtInfo().getCtype();
            if (ctype == 201) {
                builder.append("扩列聊天");
            } else if (ctype == 202) {
                builder.append("小游戏");
            } else if (ctype == 200) {
                // Each part falls back to a fixed text when it is empty, and the parts are joined
                // with '|'. For example, svr "", level "A" and people "5" give 不限区服|A|5.
                if (bean.getBlackTeamRoomInfo() != null) {
                    if (TextUtils.isEmpty(bean.getBlackTeamRoomInfo().getSvr())) {
                        builder.append("不限区服" + "|");
                    } else {
                        builder.append(bean.getBlackTeamRoomInfo().getSvr() + "|");
                    }
                    if (TextUtils.isEmpty(bean.getBlackTeamRoomInfo().getLevel())) {
                        builder.append("不限段位" + "|");
                    } else {
                        builder.append(bean.getBlackTeamRoomInfo().getLevel() + "|");
                    }
                    if (TextUtils.isEmpty(bean.getBlackTeamRoomInfo().getPeople())) {
                        builder.append("不限人数");
                    } else {
                        builder.append(bean.getBlackTeamRoomInfo().getPeople());
                    }
                }
            } else {
                builder.append("");
            }
        } else {
            builder.append("");
        }
        // Only lockStatus 1 counts as locked. Both the background and the lock icon are set on
        // every bind, so a recycled row never keeps the previous row's lock look.
        boolean isLock = false;
        if (bean.getBlackTeamRoomInfo() != null && bean.getBlackTeamRoomInfo().getLockStatus() == 1) {
            isLock = true;
        }
        mViewHolder.rootView.setBackgroundResource(isLock ? R.drawable.bg_black_room_lock : R.drawable.bg_black_room_list);
        mViewHolder.lock.setVisibility(isLock ? View.VISIBLE : View.GONE);
        mViewHolder.tvName.setText(builder.toString());

        // A missing extInfo or an empty icon sets the default avatar, so the image from a previous
        // row is not left in place.
        if (bean.getExtInfo() != null && !TextUtils.isEmpty(bean.getExtInfo().getIcon())) {
            mViewHolder.ivAvatar.setImageUrl(bean.getExtInfo().getIcon());
        } else {
            mViewHolder.ivAvatar.setImageResource(R.mipmap.nim_avatar_default_circle);
        }

        // With no info or no picture URL, the game view is hidden rather than cleared.
        if (bean.getBlackTeamRoomInfo() != null && !TextUtils.isEmpty(bean.getBlackTeamRoomInfo().getAppCategoryPic())) {
            mViewHolder.gameIv.setVisibility(View.VISIBLE);
            mViewHolder.gameIv.setImageUrl(bean.getBlackTeamRoomInfo().getAppCategoryPic());
        } else {
            mViewHolder.gameIv.setVisibility(View.GONE);
        }
        // A new listener is made on each bind and captures this row's bean, so the callback
        // receives the item that was shown, not one looked up later by position.
        mViewHolder.rootView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards against a null list passed to the constructor.
        return mList == null ? 0 : mList.size();
    }

    public void setData(List<BlackRoomBean> list, int refreshType) {
        // With refreshType 1, an empty or null list swaps in a fresh list. Otherwise 1 clears and
        // refills, and any other value appends. A null list with a type other than 1 leaves
        // the current items as they are.
        if ((list == null || list.size() == 0) && refreshType == 1) {
            mList = new ArrayList<>();
        } else {
            if (refreshType == 1) {
                mList.clear();
            }
            if (list != null) {
                mList.addAll(list);
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so ids shift whenever items are inserted or removed.
        return i;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(BlackRoomBean item);
    }
}
