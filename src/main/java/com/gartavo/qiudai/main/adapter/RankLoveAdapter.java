/*
 * Lists love ranking records, each pairing a sender with a recipient. Each row shows both avatars
 * and names, the room, the time, the gift icon, and the wealth and charm level icons. Tapping a
 * row enters that record's room through ChatRoomEnterUtils, and setData swaps in a new list and
 * redraws every row. logoutChatRoom is separate from binding: it asks for confirmation and, on OK,
 * broadcasts a close request for a room and logs an analytics event.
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

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.model.LoveRankBean;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialog;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;

import java.util.List;

public class RankLoveAdapter extends RecyclerView.Adapter<RankLoveAdapter.MViewHolder> {
    /**
     * Read by binding, by getItemCount and by the row click; it must be non-null once the adapter
     * is attached, since getItemCount calls size on it directly.
     */
    private List<LoveRankBean> mList;
    /**
     * The context argument is not kept.
     */
    public RankLoveAdapter(Context context, List<LoveRankBean> data) {
        this.mList = data;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_rank_love_item, null);
        return new MViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MViewHolder viewHolder, int position) {
        LoveRankBean loveRankBean = mList.get(position);
        String avatar = loveRankBean.getAvatar();
        String recipientAvatar = loveRankBean.getRecipientAvatar();
        // Empty or null avatar URLs fall back to the default avatar image instead of a URL load.
        if(TextUtils.isEmpty(avatar)){
            viewHolder.iv_user_left_boy.setImageResource(R.mipmap.nim_avatar_default);
        }else {
            viewHolder.iv_user_left_boy.setImageUrl(loveRankBean.getAvatar());
        }
        if(TextUtils.isEmpty(recipientAvatar)){
            viewHolder.iv_user_left_girl.setImageResource(R.mipmap.nim_avatar_default);
        }else {
            viewHolder.iv_user_left_girl.setImageUrl(recipientAvatar);
        }
        viewHolder.name.setText(loveRankBean.getNickName());
        viewHolder.tv_target_name.setText(loveRankBean.getRecipientName());
        viewHolder.tv_room_name.setText(loveRankBean.getRoomName());
        viewHolder.tv_time.setText(Tools.fomatDateForMin(loveRankBean.getCreateTime()));
        viewHolder.iv_gift.setImageUrl(loveRankBean.getIconUrl());
        // A hide flag of "1" clears the level icon with resource 0; otherwise Tools.getResImg
        // supplies the resource, with 1 passed for wealth and 2 for charm.
        if ("1".equals(loveRankBean.getWealthHide())) {
            viewHolder.iv_caifu.setImageResource(0);
        } else {
            viewHolder.iv_caifu.setImageResource(Tools.getResImg(loveRankBean.getWealthLevel(), 1));
        }
        if ("1".equals(loveRankBean.getCharmHide())) {
            viewHolder.iv_meili.setImageResource(0);
        } else {
            viewHolder.iv_meili.setImageResource(Tools.getResImg(loveRankBean.getGlamourLevel(), 2));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * context must be an Activity, because the OK action casts it for the analytics call; strResId
     * supplies the dialog message.
     */
    public void logoutChatRoom(final Context context, int strResId, final String roomId) {
        EasyAlertDialogHelper.OnDialogActionListener listener = new EasyAlertDialogHelper.OnDialogActionListener() {
            @Override
            public void doOkAction() {
                //关闭直播间
                Intent intent = new Intent("action_close_live");
                // Receivers of action_close_live get the room id in the roomId extra.
                intent.putExtra("roomId", roomId);
                context.sendBroadcast(intent);
                ValvaviaDataAPI.sharedInstance().onEvent((Activity) context, null, "排行榜", "click", "排行榜-点击真爱榜", roomId);
            }

            @Override
            public void doCancelAction() {
            }
        };

        EasyAlertDialog dialog = EasyAlertDialogHelper.createOkCancelDiolag(context, null,
                context.getString(strResId), context.getString(R.string.confirm), context.getString(R.string.cancel),
                true, listener);
        dialog.show();
    }

    public void setData(List<LoveRankBean> list) {
        // A null list is ignored and the current rows stay on screen.
        if (list == null) return;
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView iv_user_left_boy;
        RoundedImageView iv_user_left_girl;
        TextView name,tv_target_name,tv_room_name,tv_time;
        MImageView iv_gift;
        ImageView iv_caifu,iv_meili;
        public MViewHolder(View view) {

            super(view);
            iv_user_left_girl =(RoundedImageView) view.findViewById(R.id.iv_user_left_girl);
            iv_user_left_boy =(RoundedImageView) view.findViewById(R.id.iv_user_left_boy);
            // The tv_name, iv_caifu and iv_meili ids come from the com.solbevex.nuanting resource
            // class, and the rest come from this app's R.
            name = (TextView) view.findViewById(com.solbevex.nuanting.R.id.tv_name);
            tv_target_name = (TextView) view.findViewById(R.id.tv_target_name);
            tv_room_name = (TextView) view.findViewById(R.id.tv_room_name);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            iv_caifu = (ImageView) view.findViewById(com.solbevex.nuanting.R.id.iv_caifu);
            iv_meili = (ImageView) view.findViewById(com.solbevex.nuanting.R.id.iv_meili);
            iv_gift = (MImageView) view.findViewById(R.id.iv_gift);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition gives the row's current position, so the record read is
                    // the one on screen at tap time.
                    LoveRankBean loveRankBean = mList.get(getLayoutPosition());
                    if (loveRankBean == null) return;
                    ChatRoomEnterUtils.getInstance().enterRoomByGame(itemView.getContext(), loveRankBean.getRoomid());
                }
            });

        }
    }
}
