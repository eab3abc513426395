/*
 * Binds rank cards to a RecyclerView. Each RankBannerListBean fills one card, its first three
 * RankBannerBean entries fill the avatar slots, and taps on the card or on an avatar go to an
 * optional listener. The list is held by reference, and setData swaps it and redraws every card.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.RankBannerBean;
import com.gartavo.qiudai.main.model.RankBannerListBean;

import java.util.List;

/**
 * The rank cards above the room list: each card shows a rank's name and the avatars of its
 * first three users.
 */
public class ChatRoomListRankAdapter extends RecyclerView.Adapter<ChatRoomListRankAdapter.MViewHolder> {
    private List<RankBannerListBean> mList;
    private Context mContext;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public ChatRoomListRankAdapter(Context context, List<RankBannerListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setData(List<RankBannerListBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        TextView tvRankName;
        ImageView[] avatars;

        MViewHolder(View itemView) {
            super(itemView);
            tvRankName = itemView.findViewById(R.id.tvRankName);
            // There are exactly three slots, so entries past the third are never shown.
            avatars = new ImageView[]{itemView.findViewById(R.id.ivRank1),
                    itemView.findViewById(R.id.ivRank2), itemView.findViewById(R.id.ivRank3)};
        }
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chat_room_list_rank, viewGroup, false);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        RankBannerListBean bean = mList.get(position);
        holder.tvRankName.setText(bean.getRankName());
        List<RankBannerBean> datas = bean.getDatas();
        for (int i = 0; i < holder.avatars.length; i++) {
            ImageView avatar = holder.avatars[i];
            // A short or null list leaves trailing slots empty. With two users, i = 2 gets null
            // and that avatar turns INVISIBLE, keeping its space in the card.
            RankBannerBean user = datas != null && i < datas.size() ? datas.get(i) : null;
            avatar.setVisibility(user == null ? View.INVISIBLE : View.VISIBLE);
            // Cleared first because holders are recycled. Otherwise an empty slot would keep the
            // click handler from the card it showed before.
            avatar.setOnClickListener(null);
            if (user != null) {
                Glide.with(mContext).load(user.getUserIcon1()).placeholder(R.mipmap.nim_avatar_default_circle).into(avatar);
                avatar.setOnClickListener(v -> {
                    // The listener is read at tap time, so one set after binding still receives
                    // clicks.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onClickAvatar(user.getUid());
                    }
                });
            }
        }
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The position is taken when tapped, not captured at bind time, so it follows
                // later changes. It can be NO_POSITION (-1) while the item is being removed.
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int pos);

        void onClickAvatar(String uid);
    }
}
