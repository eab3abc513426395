/*
 * Builds the row of mic seats a gift can be sent to. Seats come either from the given
 * ChannelConfig list, all checked and sorted by index, or, when that list is null or empty, from
 * placeholder empty seats whose count depends on the room type. Each bind looks up the seat's
 * member in ChatRoomMemberCache by room id and account to choose the avatar, and styles the tag
 * for the owner slot, seat 0 or other seats. A click hands the bean, the empty-room flag, whether
 * the seat has a member and the live mList to the listener. Callers that change checked state
 * through getData must notify the adapter themselves.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.fragment.IOnClickAdapterItem;
import com.gartavo.qiudai.avchart.helper.ChatRoomMould;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.GiftPanelMicItemBean;
import com.gartavo.qiudai.module.utils.RoomTools;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GiftOnMicAdapter extends RecyclerView.Adapter<GiftOnMicAdapter.ViewHolder> {
    public IOnClickAdapterItem listener;
    private List<GiftPanelMicItemBean> mList = new ArrayList<>();
    private OnGiftMicItemClickListener mListener;
    /**
     * Fixed in the constructor; true means the list holds only placeholder seats.
     */
    private boolean noUserOnMic = false;
    private String mRoomId;
    private int mRoomType;
    private int mRoomPType;
    /**
     * Stays empty until setRoomPic, so the owner slot shows the default avatar. Setting it later
     * does not redraw existing cells.
     */
    private String mRoomPic = "";

    /**
     * The list is built before mRoomId is set, which is fine because the id is only read at bind
     * time.
     */
    public GiftOnMicAdapter(List<ChannelConfig> datas, int roomType, String roomId, int channelType) {
        mRoomType = roomType;
        mRoomPType = channelType;
        mList.clear();
        if (datas == null || datas.size() == 0) {
            noUserOnMic = true;
            buildDefalutData();
        } else {
            noUserOnMic = false;
            buildMicData(datas);
            sortList();
        }
        mRoomId = roomId;
    }

    public void setRoomPic(String roomPic) {
        mRoomPic = roomPic;
    }

    public void setGiftMicItemClickListener(OnGiftMicItemClickListener mListener) {
        this.mListener = mListener;
    }

    public List<GiftPanelMicItemBean> getData() {
        return mList;
    }

    public boolean noMemberOnMic() {
        return noUserOnMic;
    }

    /**
     * Copies each config's index, account and nick into a new bean, checked by default, in input
     * order.
     */
    private void buildMicData(List<ChannelConfig> datas) {
        for (ChannelConfig data : datas) {
            GiftPanelMicItemBean bean = new GiftPanelMicItemBean();
            bean.setIndex(data.getIndex());
            bean.setAccount(data.getAccount());
            bean.setNick(data.getNick());
            bean.setChecked(true);//默认全选中
            mList.add(bean);
        }
    }

    private void sortList() {
        if (mList == null || mList.size() < 2) {
            return;
        }
        // Sorts by ascending index, so the owner slot at -2 comes before seat 0 and seat 0 before
        // the others.
        Collections.sort(mList, (bean1, bean2) -> bean1.getIndex() > bean2.getIndex() ? 1 : -1);
    }

    public void setOnItemClickListener(IOnClickAdapterItem listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public GiftOnMicAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_gift_on_mic_item, parent, false);
        return new ViewHolder(view);
    }

    public List<GiftPanelMicItemBean> getDatas() {
        return mList;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GiftPanelMicItemBean bean = mList.get(position);
        if (bean == null) {
            return;
        }

        boolean hasMember = true;
        // An empty account skips the cache lookup, leaving member null so the seat draws as empty.
        if (TextUtils.isEmpty(bean.getAccount())) {
            hasMember = false;
        }
        ChatRoomMember member = null;
        if (hasMember) {
            member = ChatRoomMemberCache.getInstance().getChatRoomMember(mRoomId, bean.getAccount());
        }

        // The tag colour is reset on every bind because recycled holders may keep the checked
        // colour.
        holder.tag.setTextColor(Color.parseColor("#ffffff"));

        // index -2 is the room owner slot
        if (bean.getIndex() == -2) {
            if (!TextUtils.isEmpty(mRoomPic)) {
                holder.iv.setImageUrl(mRoomPic);
            } else {
                holder.iv.setImageResource(R.mipmap.nim_avatar_default_circle);
            }
            holder.border.setVisibility(bean.isChecked() ? View.VISIBLE : View.GONE);
            holder.tag.setBackgroundResource(bean.isChecked() ? R.mipmap.icon_gift_mic_tag_s : R.mipmap.icon_gift_mic_tag);
            holder.tag.setTextColor(bean.isChecked() ? Color.parseColor("#eebf14") : Color.parseColor("#ffffff"));
            holder.tag.setText(DemoCache.getContext().getString(R.string.msg_res_room_owner));
        } else if (bean.getIndex() == 0) {
            if (member == null || TextUtils.isEmpty(member.getAccount())) {
                holder.iv.setImageResource(R.mipmap.icon_mic_emtpy_gift);
            } else {
                if (!TextUtils.isEmpty(member.getAvatar())) {
                    holder.iv.setImageUrl(member.getAvatar());
                } else {
                    holder.iv.setImageResource(R.mipmap.nim_avatar_default_circle);
                }
            }
            // In custom rooms, seat 0 gets the host text on the owner-style tag backgrounds; in
            // other rooms it shows its number on the check-style backgrounds.
            if (RoomTools.isCustomRoom(mRoomPType)) {
                holder.tag.setBackgroundResource(bean.isChecked() ? R.mipmap.icon_gift_mic_tag_s : R.mipmap.icon_gift_mic_tag);
                holder.tag.setText("主持");
            } else {
                holder.tag.setBackgroundResource(bean.isChecked() ? R.mipmap.icon_gift_mic_check : R.mipmap.icon_gift_mic_uncheck);
                holder.tag.setText(String.valueOf(bean.getIndex()));
            }

            holder.border.setVisibility(bean.isChecked() ? View.VISIBLE : View.GONE);
            holder.tag.setTextColor(bean.isChecked() ? Color.parseColor("#eebf14") : Color.parseColor("#ffffff"));

        } else {
            if (member == null || TextUtils.isEmpty(member.getAccount())) {
                holder.iv.setImageResource(R.mipmap.icon_mic_emtpy_gift);
            } else {
                if (!TextUtils.isEmpty(member.getAvatar())) {
                    holder.iv.setImageUrl(member.getAvatar());
                } else {
                    holder.iv.setImageResource(R.mipmap.nim_avatar_default_circle);
                }
            }
            holder.border.setVisibility(bean.isChecked() ? View.VISIBLE : View.GONE);
            holder.tag.setBackgroundResource(bean.isChecked() ? R.mipmap.icon_gift_mic_check : R.mipmap.icon_gift_mic_uncheck);
            holder.tag.setTextColor(bean.isChecked() ? Color.parseColor("#eebf14") : Color.parseColor("#ffffff"));
            holder.tag.setText("" + bean.getIndex());
        }

        // Copied into a final local so the click lambda can capture it.
        boolean finalHasMember = hasMember;
        holder.layout.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.click(bean, noUserOnMic, finalHasMember, mList);
            }
        });
    }

    private void buildDefalutData() {
        // NORMAL, BLIND and DISPATCH rooms get 9 seats, GAME and FUN_NORMAL 8, BOARD 6, and any
        // other type 10. For example, a GAME room gets indexes 0 to 7, each with no account and no
        // checked state set here.
        int size = (mRoomType == ChatRoomMould.NORMAL.getValue()) ? 9 : (mRoomType == ChatRoomMould.BLIND.getValue()) ? 9 : (mRoomType == ChatRoomMould.DISPATCH.getValue()) ? 9 : (mRoomType == ChatRoomMould.GAME.getValue()) ? 8 : (mRoomType == ChatRoomMould.BOARD.getValue()) ?
                6 : (mRoomType == ChatRoomMould.FUN_NORMAL.getValue()) ? 8 : 10;
        for (int i = 0; i < size; i++) {
            GiftPanelMicItemBean bean = new GiftPanelMicItemBean();
            bean.setIndex(i);
            bean.setAccount(null);
            mList.add(bean);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Caches the avatar, tag, clickable layout and selection border of one seat cell.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView iv;
        TextView tag;
        RelativeLayout layout;
        ImageView border;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_user_icon);
            tag = itemView.findViewById(R.id.tv_user_tag);
            layout = itemView.findViewById(R.id.layout);
            border = itemView.findViewById(R.id.iv_checked_border);
        }
    }

    public interface OnGiftMicItemClickListener {
        /**
         * roomData is the adapter's own list, not a copy, so changes made by the receiver show
         * after the adapter is notified.
         */
        void click(GiftPanelMicItemBean bean, boolean noUserOnMic, boolean hasMember, List<GiftPanelMicItemBean> roomData);
    }
}
