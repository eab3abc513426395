/*
 * Binds a list of luck-rank entries to RecyclerView rows, filling avatar, name, box and gift
 * counts, room, time, gift icon and two level badges in onBindViewHolder. The list lives in mList.
 * setData replaces it and redraws every row, and each row's click listener reads the same list
 * when tapped to enter that entry's room. logoutChatRoom is separate from the rows: it asks for
 * confirmation, then broadcasts a close request for a room and records an analytics event.
 */
package com.gartavo.qiudai.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.model.LuckRankBean;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;

import java.util.List;

public class RankLuckAdapter extends RecyclerView.Adapter<RankLuckAdapter.MViewHolder> {

    /**
     * Used by binding, counting and row clicks. It must be non-null, because getItemCount calls
     * size() on it directly.
     */
    private List<LuckRankBean> mList;

    /**
     * The context argument is not stored; only the list is kept.
     */
    public RankLuckAdapter(Context context, List<LuckRankBean> mList) {
        this.mList = mList;
    }

    @NonNull
    @Override
    public MViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_rank_luck_item, null);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHolder holder, int position) {
        LuckRankBean luckRankBean = mList.get(position);
        // TextUtils.isEmpty is also true for null, so a missing avatar URL shows the bundled
        // default avatar instead of loading anything.
        if (TextUtils.isEmpty(luckRankBean.getAvatar())) {
            holder.iv_user.setImageResource(R.mipmap.nim_avatar_default);
        } else {
            holder.iv_user.setImageUrl(luckRankBean.getAvatar());

        }
        holder.name.setText(luckRankBean.getNickName());

        // Both suffixes depend on openType. With openType "5" the box reads name plus "x5". The
        // gift uses "x" plus giftNum only when openType is set and giftNum is positive, so giftNum
        // 3 gives "x3", while giftNum 0 or an empty openType gives "x1".
        String boxCountStr = (!TextUtils.isEmpty(luckRankBean.getOpenType())) ? "x" + luckRankBean.getOpenType() : "x1";
        String giftCountStr = (!TextUtils.isEmpty(luckRankBean.getOpenType()) && luckRankBean.getGiftNum() > 0) ? "x" + luckRankBean.getGiftNum() : "x1";
        holder.boxName.setText(luckRankBean.getBoxName() + boxCountStr);
        holder.giftName.setText(luckRankBean.getGiftName() + giftCountStr);
        holder.tv_room_name.setText(luckRankBean.getRoomName());
        holder.tv_time.setText(Tools.fomatDateForMin(luckRankBean.getCreateTime()));
        holder.iv_gift.setImageUrl(luckRankBean.getIconUrl());
        // A hide flag equal to "1" clears the badge with resource 0. Otherwise Tools.getResImg
        // picks the image from the level. Both branches set the image, so a recycled holder never
        // keeps the previous row's badge.
        if ("1".equals(luckRankBean.getWealthHide())) {
            holder.iv_caifu.setImageResource(0);
        } else {
            holder.iv_caifu.setImageResource(Tools.getResImg(luckRankBean.getWealthLevel(), 1));
        }

        if ("1".equals(luckRankBean.getCharmHide())) {
            holder.iv_meili.setImageResource(0);
        } else {
            holder.iv_meili.setImageResource(Tools.getResImg(luckRankBean.getGlamourLevel(), 2));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    public class MViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView iv_user;
        TextView tv_target_name;
        TextView name;
        TextView boxName;
        TextView tv_room_name;
        TextView tv_time;
        TextView giftName;
        ImageView iv_caifu;
        ImageView iv_meili;
        MImageView iv_gift;

        public MViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_user = itemView.findViewById(com.solbevex.nuanting.R.id.iv_user);
            name = itemView.findViewById(com.solbevex.nuanting.R.id.tv_name);
            tv_target_name = itemView.findViewById(R.id.tv_target_name);
            boxName = itemView.findViewById(R.id.tv_box_name);
            giftName = itemView.findViewById(com.solbevex.nuanting.R.id.tv_gift_name);
            tv_room_name = itemView.findViewById(R.id.tv_room_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            iv_caifu = itemView.findViewById(com.solbevex.nuanting.R.id.iv_caifu);
            iv_meili = itemView.findViewById(com.solbevex.nuanting.R.id.iv_meili);
            iv_gift = itemView.findViewById(R.id.iv_gift);
            // The entry is looked up at click time through getLayoutPosition, so the click follows
            // the row's current place in the list, not the place it had when bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LuckRankBean luckRankBean = mList.get(getLayoutPosition());
                    if (luckRankBean == null) {
                        return;
                    }

                    ChatRoomEnterUtils.getInstance().enterRoomByGame(itemView.getContext(), luckRankBean.getRoomid());
                }
            });
        }
    }

    /**
     * 注销房间
     */
    public void logoutChatRoom(Context context, int code, String roomId) {
        // code is a string resource id used as the dialog message. Cancel does nothing. OK first
        // broadcasts "action_close_live" with the room id, then logs the event by casting context
        // to Activity, so a non-Activity context fails there after the broadcast has already been
        // sent.
        EasyAlertDialogHelper.createOkCancelDiolag(context, null,
                context.getString(code), context.getString(R.string.confirm),
                context.getString(R.string.cancel), true,
                new EasyAlertDialogHelper.OnDialogActionListener() {
                    @Override
                    public void doCancelAction() {

                    }

                    @Override
                    public void doOkAction() {
                        Intent intent = new Intent("action_close_live");
                        intent.putExtra("roomId", roomId);
                        context.sendBroadcast(intent);

                        ValvaviaDataAPI.sharedInstance().onEvent((Activity) context, null, "排行榜", "click", "排行榜-点击手气榜",roomId);
                    }
                }).show();
    }


    /**
     * A null list is ignored and the current one kept. Otherwise the new reference replaces mList
     * and every row is redrawn.
     */
    public void setData(List<LuckRankBean> list){
        if (list == null) {
            return;
        }
        mList = list;
        notifyDataSetChanged();
    }
}
