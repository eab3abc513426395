/*
 * Backs a RecyclerView of chat room cards. The constructor builds a map from room type id to
 * RoomType, taken from the cached "live_dic" JSON or, when that preference is empty, from six
 * built-in types. Each bind looks up the room's ctype in that map to get the type label.
 * getItemViewType returns 0, so onCreateViewHolder inflates grid cards and onBindViewHolder fills
 * them through bindGridholder. Tapping a card stores its RoomDetail in the shared roomDetail field
 * and enters the room, and logoutChatRoom later reads that same field. setData and removeAllData
 * change the list in place and refresh the whole view.
 */
package com.gartavo.qiudai.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.helper.ChatRoomMould;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.avchart.model.RoomType;
import com.gartavo.qiudai.avchart.model.UserBaseInfoBean;
import com.gartavo.qiudai.main.model.LiveDicBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.RoomGameInfoBean;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.netease.nim.uikit.util.StaticData;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabChatRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<RoomDetail> mList;
    /**
     * Game info keyed by game id, read only for rooms in mode 7. When this map is null, mode-7
     * rooms fall through to the later mode checks in bindGridholder.
     */
    private Map<Integer, RoomGameInfoBean> mGamesMap;
    /**
     * Copied from the constructor's type argument. When it is 1, the first three positions get TOP
     * badges.
     */
    private int mIndex;
    /**
     * Maps a room type id to its RoomType. init() fills it once, and it is only read afterwards.
     */
    private HashMap<Integer, RoomType> mRoomTypeMap = new HashMap<>();
    /**
     * The room last tapped. Either holder's click listener writes it and logoutChatRoom reads it.
     * It stays null until a row is tapped.
     */
    RoomDetail roomDetail;

    private int mType;

    /**
     * The view type that selects the empty-page layout in onCreateViewHolder.
     */
    private final int TYPE_EMPTY = -1;

    public TabChatRoomAdapter(Context context, List<RoomDetail> list, Map<Integer, RoomGameInfoBean> gameMap, int type) {
        mContext = context;
        mList = list;
        mGamesMap = gameMap;
        mIndex = type;
        // init() must run after mContext is assigned, because its fallback branch reads string
        // resources through it.
        init();
    }

    private void init() {
        // Expects STResponse JSON whose success payload parses as LiveDicBean. A non-empty string
        // with a failing code, a null bean or no room types leaves the map empty, so every type
        // label shows blank. The built-in defaults are used only when the preference is empty.
        String json = Preferences.getString("live_dic");
        if (!TextUtils.isEmpty(json)) {
            STResponse response = STResponse.init(json);
            if (response.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                LiveDicBean bean = response.getObject(LiveDicBean.class);
                if (null != bean) {
                    List<RoomType> typeList = bean.getRoomType();
                    if (null != typeList && typeList.size() > 0) {
                        // A later entry with a repeated id overwrites the earlier one.
                        for (RoomType type : typeList) {
                            mRoomTypeMap.put(type.getId(), type);
                        }
                    }
                }
            }
        } else {
            // Fallback types: ids 1 and 2 pass 1 as their last argument, and ids 100 to 103 pass
            // 100.
            mRoomTypeMap.put(1, new RoomType(1, mContext.getString(R.string.msg_code_chat_roomtype_a), 1));
            mRoomTypeMap.put(2, new RoomType(2, mContext.getString(R.string.msg_code_chat_roomtype_b), 1));
            mRoomTypeMap.put(100, new RoomType(100, mContext.getString(R.string.msg_code_chat_roomtype_c), 100));
            mRoomTypeMap.put(101, new RoomType(101, mContext.getString(R.string.msg_code_chat_roomtype_d), 100));
            mRoomTypeMap.put(102, new RoomType(102, mContext.getString(R.string.msg_code_chat_roomtype_e), 100));
            mRoomTypeMap.put(103, new RoomType(103, mContext.getString(R.string.msg_code_chat_roomtype_f), 100));
        }
    }

    public void setLayoutType(int type) {
        mType = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // TYPE_EMPTY gives the empty-page layout, 0 gives the grid card, and any other value gives
        // the list row.
        if (viewType == TYPE_EMPTY) {
            View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_page_empty, parent, false);
            return new EmptyViewHolder(emptyView);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chatroom_v4_item, parent, false);
            return new MViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_recommend_chatroom_list_item, parent, false);
            return new NViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 0. So onCreateViewHolder builds MViewHolder cards and
        // onBindViewHolder routes each row to bindGridholder.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RoomDetail bean = mList.get(position);
        // A null entry is skipped without touching the holder's views.
        if (bean == null)
            return;
        int type = getItemViewType(position);
        if (type == 0) {
            bindGridholder((MViewHolder) holder, bean, position);
        } else {
            bindListholder((NViewHolder) holder, bean);
        }
    }

    private void bindGridholder(MViewHolder holder, RoomDetail bean, int position) {
        // A null getExtInfo() leaves the type label empty, as later branches also test it for
        // null.
        RoomType roomTypeBean = bean.getExtInfo() != null ? mRoomTypeMap.get(bean.getExtInfo().getCtype()) : null;
        String type = (roomTypeBean != null ? roomTypeBean.getText() : "");

        // Only in the list built with type 1 do the first three positions get a rank badge:
        // position 0 shows "TOP1" and position 2 shows "TOP3". Both branches set visibility
        // explicitly because holders are recycled.
        if (mIndex == 1 && position < 3) {
            holder.ivTop.setVisibility(View.VISIBLE);
            holder.tvTop.setVisibility(View.VISIBLE);
            holder.tvTop.setText("TOP" + (position + 1));
        } else {
            holder.ivTop.setVisibility(View.GONE);
            holder.tvTop.setVisibility(View.GONE);
        }

        // An isNew of 0 shows one of two new tags: newTaga when the TOP badge from the step above
        // is visible, newTagb otherwise. This reads ivTop's visibility, so it must stay after the
        // badge step.
        if (bean.getIsNew() == 0) {
            if (holder.ivTop.getVisibility() == View.VISIBLE) {
                holder.newTaga.setVisibility(View.VISIBLE);
                holder.newTagb.setVisibility(View.GONE);
            } else {
                holder.newTaga.setVisibility(View.GONE);
                holder.newTagb.setVisibility(View.VISIBLE);
            }
        } else {
            holder.newTaga.setVisibility(View.GONE);
            holder.newTagb.setVisibility(View.GONE);
        }

        // With a background picture, Glide loads its formatted URL. Without one, the card falls
        // back to the default avatar and also clears masterName.
        if (null != bean && !TextUtils.isEmpty(bean.getMobileBackgroundPic())) {
            Glide.with(DemoCache.getContext()).load(StaticData.formatImageUrl(bean.getMobileBackgroundPic())).thumbnail(0.8f).into(holder.masterIcon);
        } else {
            holder.masterIcon.setImageResource(R.mipmap.nim_avatar_default);
            holder.masterName.setText("");
        }

        holder.roomType.setText(type);
        // Each bind restarts the animated voice GIF and resets the "正在玩" prefix, which the
        // blind-mode branch below may replace.
        Glide.with(DemoCache.getContext()).asGif().load(R.drawable.anim_voice_8).thumbnail(0.8f).into(holder.anim);
        holder.titlePlaying.setText("正在玩");
        holder.mRoomName.setText(bean.getName());
        // The heat label shows getPv() whenever getDynamicInfo() is non-null, whether or not a
        // hostess is set, and "0" otherwise.
        if (bean != null && bean.getDynamicInfo() != null && bean.getDynamicInfo().getHostessInfo() != null) {
            holder.roomHot.setText(bean.getDynamicInfo().getPv());
        } else {
            holder.roomHot.setText(bean.getDynamicInfo() == null ? "0" : bean.getDynamicInfo().getPv());
        }

        // Room mode decides whether the game strip or the member heads show. Mode 7 with a game
        // map shows the game name found in mGamesMap by getGameId(), or a generic play-game string
        // when that id is missing. Board and blind modes show their own fixed strings. Each of
        // these hides headsLayout, and every other mode shows it.
        if (bean.getExtInfo() != null && bean.getExtInfo().getRmode() == 7 && mGamesMap != null) {
            holder.playGameLayout.setVisibility(View.VISIBLE);
            holder.headsLayout.setVisibility(View.GONE);
            RoomGameInfoBean gamesBean = mGamesMap.get(bean.getExtInfo().getGameId());
            if (gamesBean == null) {
                holder.mGameIcon.setImageResource(R.mipmap.icon_game_def_new);
                holder.mGameName.setText(DemoCache.getContext().getString(R.string.msg_code_title_play_game));
            } else {
                holder.mGameIcon.setImageResource(R.mipmap.icon_game_def_new);
                holder.mGameName.setText(gamesBean.getGameName());
            }
        } else if (bean.getExtInfo() != null && bean.getExtInfo().getRmode() == ChatRoomMould.BOARD.getValue()) {
            holder.playGameLayout.setVisibility(View.VISIBLE);
            holder.headsLayout.setVisibility(View.GONE);

            holder.mGameIcon.setImageResource(R.mipmap.icon_game_def_new);
            holder.mGameName.setText(DemoCache.getContext().getString(R.string.msg_code_chat_board_mode_text));
        } else if (bean.getExtInfo() != null && bean.getExtInfo().getRmode() == ChatRoomMould.BLIND.getValue()) {
            holder.playGameLayout.setVisibility(View.VISIBLE);
            holder.headsLayout.setVisibility(View.GONE);

            holder.mGameIcon.setImageResource(R.mipmap.icon_game_def_new);
            holder.mGameName.setText(DemoCache.getContext().getString(R.string.msg_res_room_type_5));
            holder.titlePlaying.setText("正在");
        } else {
            holder.playGameLayout.setVisibility(View.GONE);
            holder.headsLayout.setVisibility(View.VISIBLE);
        }

        // Fills up to six avatars in list order; members after the sixth advance the index but are
        // not drawn. An empty or null hot list hides headsLayout even when the mode branch above
        // showed it. A non-empty list does not re-show it after a game mode has hidden it.
        if (bean.getHots() != null && bean.getHots().size() > 0) {
            int index = 0;
            for (UserBaseInfoBean memberBean : bean.getHots()) {
                if (index == 0) {
                    setMemberAvatar(holder.member1, memberBean.getAvatar());
                } else if (index == 1) {
                    setMemberAvatar(holder.member2, memberBean.getAvatar());
                } else if (index == 2) {
                    setMemberAvatar(holder.member3, memberBean.getAvatar());
                } else if (index == 3) {
                    setMemberAvatar(holder.member4, memberBean.getAvatar());
                } else if (index == 4) {
                    setMemberAvatar(holder.member5, memberBean.getAvatar());
                } else if (index == 5) {
                    setMemberAvatar(holder.member6, memberBean.getAvatar());
                }
                index++;
            }

            // Hides the unused avatar slots. For example, three hot members show member1 to
            // member3 and hide member4 to member6.
            setHeadVisibility(bean.getHots().size(), holder);

            // vipCount is written only when there are hot members.
            holder.vipCount.setText(bean.getVipCount());
        } else {
            holder.headsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Slot n is shown only when size is at least n. A size of 0 hides all six, and any size above
     * 6 shows all six.
     */
    private void setHeadVisibility(int size, MViewHolder holder) {
        holder.member1.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        holder.member2.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
        holder.member3.setVisibility(size > 2 ? View.VISIBLE : View.GONE);
        holder.member4.setVisibility(size > 3 ? View.VISIBLE : View.GONE);
        holder.member5.setVisibility(size > 4 ? View.VISIBLE : View.GONE);
        holder.member6.setVisibility(size > 5 ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads one avatar with a 0.1 thumbnail, showing the default avatar as a placeholder while the
     * image loads.
     */
    private void setMemberAvatar(RoundedImageView view, String url) {
        RequestBuilder<Drawable> builder = Glide.with(DemoCache.getContext())
                .load(StaticData.formatImageUrl(url))
                .thumbnail(0.1f);
        RequestOptions.skipMemoryCacheOf(true);
        builder.apply(RequestOptions.placeholderOf(R.mipmap.nim_avatar_default))
                .into(view);
    }

    private void bindListholder(NViewHolder holder, RoomDetail bean) {
        // Same lookup as the grid binding. A null getExtInfo() fails here.
        RoomType roomTypeBean = mRoomTypeMap.get(bean.getExtInfo().getCtype());
        String type = (roomTypeBean != null ? roomTypeBean.getText() : "");

        // The image is reset to the default avatar here; no room picture is loaded on this path.
        holder.img.setImageResource(R.mipmap.nim_avatar_default);
        if (bean != null && bean.getDynamicInfo() != null && bean.getDynamicInfo().getHostessInfo() != null) {
            holder.masterName.setText("主持人：" + bean.getDynamicInfo().getHostessInfo().getNickName());
        } else {
            holder.masterName.setText("主持人：");
        }

        holder.name.setText(bean != null ? bean.getName() : "");
        holder.tagTv.setText(type);
        // Without a matching type, the tag icon is cleared with resource 0. Otherwise Tools maps
        // the type id to a tag drawable.
        if (roomTypeBean == null) {
            holder.tag.setImageResource(0);
        } else {
            holder.tag.setImageResource(Tools.getChatRoomTypeTagRes(roomTypeBean.getId()));
        }

        // Follows the same rule as the grid card: getPv() whenever dynamic info exists, "0" when
        // it is null.
        if (bean != null && bean.getDynamicInfo() != null && bean.getDynamicInfo().getHostessInfo() != null) {
            holder.hotTv.setText(bean.getDynamicInfo().getPv());
        } else {
            holder.hotTv.setText(bean.getDynamicInfo() == null ? "0" : bean.getDynamicInfo().getPv());
        }
    }

    /**
     * Holds the views of the include_page_empty layout, which is used for the TYPE_EMPTY view
     * type.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        private View clEmpty;
        private TextView tvHint;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            clEmpty = itemView.findViewById(R.id.clEmpty);
            tvHint = itemView.findViewById(R.id.tvHint);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives 0 rows.
        if (mList == null || mList.size() == 0) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Views of a grid card. bindGridholder fills the six member slots through setMemberAvatar.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout playGameLayout, headsLayout;
        TextView roomType, masterName, roomHot, vipCount,
                tvTop, newTaga, newTagb, titlePlaying;
        ImageView ivTop, anim;
        ImageView masterIcon;
        RoundedImageView member1, member2, member3, member4, member5, member6;
        TextView mRoomName;
        ImageView mGameIcon;
        TextView mGameName;

        public MViewHolder(View view) {
            super(view);
            masterIcon = (ImageView) view.findViewById(R.id.head);
            masterName = (TextView) view.findViewById(R.id.masterName);
            roomHot = (TextView) view.findViewById(R.id.pv);
            mRoomName = (TextView) view.findViewById(R.id.roomName);
            mGameIcon = (ImageView) view.findViewById(R.id.gameIcon);
            mGameName = (TextView) view.findViewById(R.id.gameNmae);
            playGameLayout = (ConstraintLayout) view.findViewById(R.id.playGameLayout);
            headsLayout = (ConstraintLayout) view.findViewById(R.id.heads);
            ivTop = (ImageView) view.findViewById(R.id.iv_top);
            tvTop = (TextView) view.findViewById(R.id.tv_top);
            roomType = (TextView) view.findViewById(R.id.roomType);
            member1 = view.findViewById(R.id.head1);
            member2 = view.findViewById(R.id.head2);
            member3 = view.findViewById(R.id.head3);
            member4 = view.findViewById(R.id.head4);
            member5 = view.findViewById(R.id.head5);
            member6 = view.findViewById(R.id.head6);
            vipCount = view.findViewById(R.id.vipCount);
            newTaga = (TextView) view.findViewById(R.id.newTaga);
            newTagb = (TextView) view.findViewById(R.id.newTagb);
            anim = view.findViewById(R.id.anim);
            titlePlaying = view.findViewById(R.id.title_playing);

            // The listener is attached once per holder and finds its row at click time through
            // getLayoutPosition, so it follows recycling and list changes. Storing the row in
            // roomDetail is what later lets logoutChatRoom broadcast it.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    roomDetail = mList.get(getLayoutPosition());
                    if (roomDetail == null) {
                        return;
                    }
                    // Enters the room by its id through ChatRoomEnterUtils, using the adapter's
                    // context.
                    ChatRoomEnterUtils
                            .getInstance()
                            .enterRoomByGame(mContext, roomDetail.getRoomid());
                }
            });
        }
    }

    /**
     * Views of a list row, filled by bindListholder. Its click handling is the same as
     * MViewHolder's.
     */
    public class NViewHolder extends RecyclerView.ViewHolder {
        MImageView img;
        TextView name, tagTv, masterName, hotTv;
        ImageView tag;

        public NViewHolder(View view) {
            super(view);
            img = (MImageView) view.findViewById(R.id.img);
            name = (TextView) view.findViewById(R.id.name);
            tag = (ImageView) view.findViewById(R.id.iv_room_type_tag);
            tagTv = (TextView) view.findViewById(R.id.tv_room_type);
            masterName = (TextView) view.findViewById(R.id.master_name);
            hotTv = (TextView) view.findViewById(R.id.tv_hot);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    roomDetail = mList.get(getLayoutPosition());
                    if (roomDetail == null) {
                        return;
                    }
                    ChatRoomEnterUtils
                            .getInstance()
                            .enterRoomByGame(mContext, roomDetail.getRoomid());
                }
            });
        }
    }

    /**
     * Shows a confirm dialog whose message is the string resource messageId. On OK it broadcasts
     * "action_close_live" carrying roomDetail and logs an analytics event. The context must be an
     * Activity, and a row must have been clicked first so that roomDetail is not null.
     */
    public void logoutChatRoom(final Context context, int messageId) {
        EasyAlertDialogHelper.createOkCancelDiolag(context, null, context.getString(messageId),
                context.getString(R.string.confirm), context.getString(R.string.cancel), true, new EasyAlertDialogHelper.OnDialogActionListener() {
                    @Override
                    public void doCancelAction() {

                    }

                    @Override
                    public void doOkAction() {
                        Intent intent = new Intent("action_close_live");
                        intent.putExtra("roomDetail", roomDetail);
                        context.sendBroadcast(intent);
                        ValvaviaDataAPI.sharedInstance().onEvent((Activity) context, null, "语聊房间悬浮窗口", "click", "关闭语聊房间悬浮入口",
                                roomDetail.getRoomid());
                    }
                }).show();
    }

    /**
     * A type of 1 replaces the rows; any other value appends. A null or empty list returns early
     * even for type 1, so a refresh that brings nothing keeps the old rows. Example: with 10 rows,
     * setData(5 items, 2) gives 15 rows, while type 1 gives 5. mList must be non-null and mutable.
     */
    public void setData(List<RoomDetail> list, int type) {
        if (list == null || list.size() == 0) {
            return;
        }
        if (type == 1) {
            mList.clear();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void removeAllData() {
        // Clears the list in place, which also empties the list passed to the constructor. It
        // refreshes only when there was something to remove.
        if (mList != null && mList.size() > 0) {
            mList.clear();
            notifyDataSetChanged();
        }
    }
}
