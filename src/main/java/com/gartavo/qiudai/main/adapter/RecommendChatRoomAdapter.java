/*
 * Shows a list of RoomDetail records in a RecyclerView. The first three positions use a large card
 * layout and every later position uses a compact layout. When the adapter is built, a room-type
 * table is filled once from the cached "live_dic" preference, or from six built-in types when that
 * preference is empty. Each bind looks up the room's ctype in that table to get the type label and
 * tag icon, and looks up game rooms in the map passed to the constructor. Tapping a row hands its
 * room id to ChatRoomEnterUtils, and setData replaces or extends the shared list before redrawing
 * every row.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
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
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.RoomGameInfoBean;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.netease.nim.uikit.util.StaticData;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The list passed to the constructor is held by reference, not copied. The clear and addAll calls
 * in setData therefore change the caller's list too.
 */
public class RecommendChatRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These two view types are chosen only by getItemViewType. onBindViewHolder casts the holder
     * according to the same value, so both places must agree on which positions get which layout.
     */
    private static final int ITEM_VIEW_TYPE_TOP3 = 0;
    private static final int ITEM_VIEW_TYPE_NORMAL = 1;

    /**
     * The backing rows, indexed directly by adapter position. A null list would make getItemCount
     * throw.
     */
    private List<RoomDetail> mList;
    private Context mContext;
    /**
     * Game info keyed by game id, used only for rooms with rmode 7. When this map is null, such
     * rooms fall through to the board and hidden branches of the game-type check.
     */
    private Map<Integer, RoomGameInfoBean> mGamesMap;
    /**
     * Room types keyed by RoomType id, filled only in init. Nothing in this class refreshes the
     * table later, so a type added to the preference afterwards is not seen until a new adapter is
     * built.
     */
    private HashMap<Integer, RoomType> mRoomTypeMap=new HashMap<>();

    public RecommendChatRoomAdapter(Context context, List<RoomDetail> list, Map<Integer, RoomGameInfoBean> mGamesMap) {
        this.mContext = context;
        this.mList = list;
        this.mGamesMap=mGamesMap;
        init();
    }

    /**
     * The fallback defaults apply only when the stored string is empty. If the string exists but
     * the response code is not success, the bean is null, or its type list is empty, the map stays
     * empty. Every room then shows an empty type label and a cleared tag image.
     */
    private void init(){
        String liveDic= Preferences.getString("live_dic");
        if(!TextUtils.isEmpty(liveDic)){
            STResponse stResponse = STResponse.init(liveDic);
            if(stResponse.getCode()==STResponse.RESPONSE_CODE_SUCCESS){
                LiveDicBean liveDicBean=stResponse.getObject(LiveDicBean.class);
                if(liveDicBean!=null){
                    List<RoomType> typeList=liveDicBean.getRoomType();
                    if(typeList!=null&&typeList.size()>0){
                        for(RoomType type:typeList){
                            // If the list holds two types with the same id, put keeps the later
                            // one.
                            mRoomTypeMap.put(type.getId(),type);
                        }
                    }
                }
            }
        }else {
            // Built-in types used when no dictionary is cached. Ids 1 and 2 carry 1 as their third
            // value, and ids 100 to 103 carry 100.
            mRoomTypeMap.put(1,new RoomType(1,mContext.getString(R.string.msg_code_chat_roomtype_a),1));
            mRoomTypeMap.put(2,new RoomType(2,mContext.getString(R.string.msg_code_chat_roomtype_b),1));
            mRoomTypeMap.put(100,new RoomType(100,mContext.getString(R.string.msg_code_chat_roomtype_c),100));
            mRoomTypeMap.put(101,new RoomType(101,mContext.getString(R.string.msg_code_chat_roomtype_d),100));
            mRoomTypeMap.put(102,new RoomType(102,mContext.getString(R.string.msg_code_chat_roomtype_e),100));
            mRoomTypeMap.put(103,new RoomType(103,mContext.getString(R.string.msg_code_chat_roomtype_f),100));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The inflated layout and the holder class must match the view type. onBindViewHolder
        // casts to MViewHolder or NViewHolder based only on getItemViewType.
        if (viewType == ITEM_VIEW_TYPE_TOP3) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_recommend_chatroom_item, parent, false);
            return new MViewHolder(itemView);
        }

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_recommend_chatroom_normal_item, parent, false);
        return new NViewHolder(itemView);


    }

    /**
     * Holds whichever row was bound most recently. Binding follows scroll order, so this is not
     * tied to any particular list position.
     */
    RoomDetail mRoomDetail;

    /**
     * Fills one row by its view type. Both branches set the type label and tag from the shared
     * lookup, the game badge, and a click listener. The compact branch also picks a background
     * from live_home_chat_bg_1 to live_home_chat_bg_6 at random on every bind. Math.random()*6+1
     * lies in [1, 7), and the int cast truncates it to 1 through 6. As a result, a row's
     * background can change when it scrolls back into view.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // A null entry returns before any view is touched, so the recycled holder keeps whatever
        // it last displayed.
        final RoomDetail roomDetail = mList.get(position);
        if (roomDetail == null) {
            return;
        }
        mRoomDetail = roomDetail;
        // This runs on every bind of position 0, including rebinds after scrolling or
        // notifyDataSetChanged. The stored hottest room id therefore follows the current first
        // row.
        if (position == 0) {
            DemoCache.setHotestRoomId(roomDetail.getRoomid());
        }
        //roomtype
        String roomtypeText="";
        // roomType is null when extInfo is missing or its ctype has no entry in the table. In that
        // case the label stays "" and the tag image is cleared further down.
        RoomType roomType=roomDetail.getExtInfo()!=null?mRoomTypeMap.get(roomDetail.getExtInfo().getCtype()):null;
        if(roomType!=null){
            roomtypeText=roomType.getText();
        }
        // Positions 0 to 2 take the card branch with MViewHolder casts, and every later position
        // takes the compact branch with NViewHolder casts.
        int viewType=getItemViewType(position);
        if (viewType==ITEM_VIEW_TYPE_TOP3){
            // Without extInfo the room icon is not loaded at all, so the view keeps its previous
            // image.
            if (roomDetail.getExtInfo() != null) {
                // skipMemoryCacheOf(true) keeps these images out of Glide's memory cache, so each
                // rebind loads them again. thumbnail(0.8f) first shows the same image at 80% size.
                RequestOptions options = new RequestOptions()
                        .skipMemoryCacheOf(true);
                Glide.with(DemoCache.getContext())
                        .load(StaticData.formatImageUrl(roomDetail.getExtInfo().getIcon()))
                    .thumbnail(0.8f)
                    .apply(options.placeholderOf(R.mipmap.ic_default_circle))
                    .into(((MViewHolder) holder).roomIcon);
            }

            //房主头像
            if (roomDetail.getDynamicInfo() != null && roomDetail.getDynamicInfo().getHostessInfo() != null) {
                // The host avatar loads only when both dynamicInfo and hostessInfo exist.
                // Otherwise a fixed default avatar is set, so a recycled view never keeps another
                // host's face.
                RequestOptions options = new RequestOptions()
                        .skipMemoryCacheOf(true);
                Glide.with(DemoCache.getContext())
                        .load(StaticData.formatImageUrl(roomDetail.getDynamicInfo().getHostessInfo().getAvatar()))
                    .thumbnail(0.8f)
                    .apply(options.placeholderOf(R.mipmap.ic_default_circle))
                    .into(((MViewHolder) holder).masterIcon);
            } else {
                ((MViewHolder) holder).masterIcon.setImageResource(R.mipmap.nim_avatar_default);
            }

            // This reads the same element as roomDetail, since both come from mList at this
            // position.
            String name = mList.get(position).getName();

            ((MViewHolder) holder).roomName.setText(name);
            // The hot count comes from getPv. When dynamicInfo is missing, the count shows "0" and
            // the host name is blanked.
            if (roomDetail != null && roomDetail.getDynamicInfo() != null && roomDetail.getDynamicInfo().getHostessInfo() != null) {
                ((MViewHolder) holder).roomHot.setText(roomDetail.getDynamicInfo().getPv());
                ((MViewHolder) holder).roomMaster.setText(roomDetail.getDynamicInfo().getHostessInfo().getNickname());
            } else {
                ((MViewHolder) holder).roomHot.setText(roomDetail.getDynamicInfo() != null ? roomDetail.getDynamicInfo().getPv() : "0");
                ((MViewHolder) holder).roomMaster.setText("");
            }
            // Only positions 0 to 2 reach this branch, so the final else covers position 2 alone.
            // Positions 0, 1 and 2 get crown1, crown2 and crown3.
            if (position == 0) {
                ((MViewHolder) holder).ivRank.setImageResource(R.mipmap.icon_module_home_crown1);
            } else if (position == 1) {
                ((MViewHolder) holder).ivRank.setImageResource(R.mipmap.icon_module_home_crown2);
            } else {
                ((MViewHolder) holder).ivRank.setImageResource(R.mipmap.icon_module_home_crown3);
            }
            //房间属性设置
            ((MViewHolder) holder).roomType.setText(roomtypeText);
            // Resource 0 clears the tag image, so a recycled row does not show the previous room's
            // tag.
            if(roomType==null){
                ((MViewHolder) holder).roomTypeTag.setImageResource(0);
            }else{
                ((MViewHolder) holder).roomTypeTag.setImageResource(Tools.getChatRoomTypeTagRes(roomType.getId()));
            }

            // rmode 7: game room
            if(roomDetail.getExtInfo()!=null&&roomDetail.getExtInfo().getRmode()==7&&mGamesMap!=null){
                ((MViewHolder) holder).gameTypeLayout.setVisibility(View.VISIBLE);
                // The room's gameId picks the entry, and the entry's seq picks icon and text. For
                // example, seq 1002 gives the saolei pair. A missing entry or any seq outside 1000
                // to 1003 gives the default pair.
                RoomGameInfoBean gameInfoBean=mGamesMap.get(roomDetail.getExtInfo().getGameId());
                if(gameInfoBean==null){
                    ((MViewHolder) holder).gameIv.setImageResource(R.mipmap.icon_game_default);
                    ((MViewHolder) holder).gameTv.setText(DemoCache.getContext().getString(R.string.msg_code_live_game_text_default));
                }else{
                    // These seq values are the only ones with their own artwork. Adding a game
                    // means adding a branch here and the matching one in the compact branch.
                    if(gameInfoBean.getSeq() == 1000){
                        ((MViewHolder) holder).gameIv.setImageResource(R.mipmap.icon_game_fddr);
                        ((MViewHolder) holder).gameTv.setText(DemoCache.getContext().getString(R.string.msg_code_live_game_text_fddr));
                    }else if(gameInfoBean.getSeq() == 1001){
                        ((MViewHolder) holder).gameIv.setImageResource(R.mipmap.icon_game_wodi);
                        ((MViewHolder) holder).gameTv.setText(DemoCache.getContext().getString(R.string.msg_code_live_game_text_wodi));
                    }else if(gameInfoBean.getSeq() == 1002){
                        ((MViewHolder) holder).gameIv.setImageResource(R.mipmap.icon_game_saolei);
                        ((MViewHolder) holder).gameTv.setText(DemoCache.getContext().getString(R.string.msg_code_live_game_text_saolei));
                    }else if(gameInfoBean.getSeq() == 1003){
                        ((MViewHolder) holder).gameIv.setImageResource(R.mipmap.icon_game_zhuoqiu);
                        ((MViewHolder) holder).gameTv.setText(DemoCache.getContext().getString(R.string.msg_code_live_game_text_zhuoqiu));
                    }
                    else{
                        ((MViewHolder) holder).gameIv.setImageResource(R.mipmap.icon_game_default);
                        ((MViewHolder) holder).gameTv.setText(DemoCache.getContext().getString(R.string.msg_code_live_game_text_default));
                    }
                }
            }else if(roomDetail.getExtInfo()!=null&&roomDetail.getExtInfo().getRmode()==ChatRoomMould.BOARD.getValue()){
                ((MViewHolder) holder).gameTypeLayout.setVisibility(View.VISIBLE);
                ((MViewHolder) holder).gameIv.setImageResource(R.mipmap.icon_game_draw);
                ((MViewHolder) holder).gameTv.setText(DemoCache.getContext().getString(R.string.msg_code_live_game_text_draw));
            }else{
                ((MViewHolder) holder).gameTypeLayout.setVisibility(View.GONE);
            }


            ((MViewHolder) holder).item_layout.setOnClickListener(new View.OnClickListener() {
                // roomDetail is final, so each listener keeps the row it was bound with. Any
                // rebind replaces the listener.
                @Override
                public void onClick(View v) {
                    click(roomDetail, v);
                }
            });
        }else{
            //房间名称
            ((NViewHolder) holder).mRoomName.setText(roomDetail.getName());
            //房主头像
            if (roomDetail != null && roomDetail.getDynamicInfo() != null && roomDetail.getDynamicInfo().getHostessInfo() != null) {
                // Same Glide settings as the card branch. Here the hot count is set inside the
                // same check, so its fallback lives in the else branch.
                RequestOptions options = new RequestOptions()
                        .skipMemoryCacheOf(true);
                // Loads into the compact holder's masterIcon.
                Glide.with(DemoCache.getContext())
                        .load(StaticData.formatImageUrl(roomDetail.getDynamicInfo().getHostessInfo().getAvatar()))
                    .thumbnail(0.8f)
                    .apply(options.placeholderOf(R.mipmap.ic_default_circle))
                    .into(((NViewHolder) holder).masterIcon);
                ((NViewHolder) holder).roomHot.setText(roomDetail.getDynamicInfo().getPv());
            } else {
                ((NViewHolder) holder).roomHot.setText(roomDetail.getDynamicInfo() != null ? roomDetail.getDynamicInfo().getPv() : "0");
                ((NViewHolder) holder).masterIcon.setImageResource(R.mipmap.nim_avatar_default);
            }
            //房间背景
            int bgNum= (int) (Math.random()*6+1);
            ((NViewHolder) holder).item_bg.setImageResource(Tools.getResId("live_home_chat_bg_"+bgNum,R.mipmap.class));
            //房间属性设置
            ((NViewHolder) holder).roomType.setText(roomtypeText);
            // Same tag rule as the card branch: resource 0 clears the image when the room type is
            // unknown.
            if(roomType==null){
                ((NViewHolder) holder).roomTypeTag.setImageResource(0);
            }else{
                ((NViewHolder) holder).roomTypeTag.setImageResource(Tools.getChatRoomTypeTagRes(roomType.getId()));
            }
            //热门成员
            if(roomDetail.getHots()!=null&&roomDetail.getHots().size()>0){
                // num counts along with the loop and picks one of five avatar slots.
                int num=0;
                // The loop walks every hot user, but only five slots exist. Indices from 4 upward
                // all write member5, so the last user wins. For example, with seven users, indices
                // 4, 5 and 6 write member5 in turn and index 6 remains. With fewer than five
                // users, the unused slots keep their earlier images.
                for(UserBaseInfoBean baseInfoBean:roomDetail.getHots()){
                    // Each slot reads getHots().get(num), which is the same element the loop
                    // variable holds.
                    if(num==0){
                        ((NViewHolder) holder).member1.setImageUrl(roomDetail.getHots().get(num).getAvatar());
                    }else if(num==1){
                        ((NViewHolder) holder).member2.setImageUrl(roomDetail.getHots().get(num).getAvatar());
                    }else if(num==2){
                        ((NViewHolder) holder).member3.setImageUrl(roomDetail.getHots().get(num).getAvatar());
                    }else if(num==3){
                        ((NViewHolder) holder).member4.setImageUrl(roomDetail.getHots().get(num).getAvatar());
                    }else {
                        ((NViewHolder) holder).member5.setImageUrl(roomDetail.getHots().get(num).getAvatar());
                    }
                    // The increment must stay after the branch so that index 0 lands in member1.
                    num++;
                }
            }
            // rmode 7: game room
            if(roomDetail.getExtInfo()!=null&&roomDetail.getExtInfo().getRmode()==7&&mGamesMap!=null){
                ((NViewHolder) holder).gameTypeLayout.setVisibility(View.VISIBLE);
                // Same gameId lookup and seq mapping as the card branch, applied to the compact
                // holder.
                RoomGameInfoBean gameInfoBean=mGamesMap.get(roomDetail.getExtInfo().getGameId());
                if(gameInfoBean==null){
                    ((NViewHolder) holder).gameIv.setImageResource(R.mipmap.icon_game_default);
                    ((NViewHolder) holder).gameTv.setText(DemoCache.getContext().getString(R.string.msg_code_live_game_text_default));
                }else{
                    // seq 1000 to 1003 each get their own icon and text, and any other value falls
                    // to the default pair.
                    if(gameInfoBean.getSeq() == 1000){
                        ((NViewHolder) holder).gameIv.setImageResource(R.mipmap.icon_game_fddr);
                        ((NViewHolder) holder).gameTv.setText(DemoCache.getContext().getString(R.string.msg_code_live_game_text_fddr));
                    }else if(gameInfoBean.getSeq() == 1001){
                        ((NViewHolder) holder).gameIv.setImageResource(R.mipmap.icon_game_wodi);
                        ((NViewHolder) holder).gameTv.setText(DemoCache.getContext().getString(R.string.msg_code_live_game_text_wodi));
                    }else if(gameInfoBean.getSeq() == 1002){
                        ((NViewHolder) holder).gameIv.setImageResource(R.mipmap.icon_game_saolei);
                        ((NViewHolder) holder).gameTv.setText(DemoCache.getContext().getString(R.string.msg_code_live_game_text_saolei));
                    }else if(gameInfoBean.getSeq() == 1003){
                        ((NViewHolder) holder).gameIv.setImageResource(R.mipmap.icon_game_zhuoqiu);
                        ((NViewHolder) holder).gameTv.setText(DemoCache.getContext().getString(R.string.msg_code_live_game_text_zhuoqiu));
                    }
                    else{
                        ((NViewHolder) holder).gameIv.setImageResource(R.mipmap.icon_game_default);
                        ((NViewHolder) holder).gameTv.setText(DemoCache.getContext().getString(R.string.msg_code_live_game_text_default));
                    }
                }
            }else if(roomDetail.getExtInfo()!=null&&roomDetail.getExtInfo().getRmode()==ChatRoomMould.BOARD.getValue()){
                ((NViewHolder) holder).gameTypeLayout.setVisibility(View.VISIBLE);
                ((NViewHolder) holder).gameIv.setImageResource(R.mipmap.icon_game_draw);
                ((NViewHolder) holder).gameTv.setText(DemoCache.getContext().getString(R.string.msg_code_live_game_text_draw));
            }else {
                ((NViewHolder) holder).gameTypeLayout.setVisibility(View.GONE);
            }

            ((NViewHolder) holder).item_layout.setOnClickListener(new View.OnClickListener() {
                // Captures the final roomDetail for this bind, as in the card branch.
                @Override
                public void onClick(View v) {

                    // Delegates to click, which uses the tapped view's context.
                    click(roomDetail, v);
                }
            });
        }


    }


    /**
     * Counts every element of the shared list, including null entries, which bind as nothing.
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Enters the room by id through the tapped view's context. A null room does nothing.
     */
    private void click(RoomDetail roomDetail, View v) {
        if (roomDetail == null) {
            return;
        }
        ChatRoomEnterUtils.getInstance().enterRoomByGame(v.getContext(), roomDetail.getRoomid());
    }


    /**
     * Every position reports the same id, 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Positions below 3 use the card type, so position 2 gives TOP3 and position 3 gives NORMAL.
     * This split also limits the crown ranks to three rows.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < 3) {
            return ITEM_VIEW_TYPE_TOP3;
        }
        return ITEM_VIEW_TYPE_NORMAL;
    }

    /**
     * Views for the card layout, looked up once when the holder is created. The view type tells
     * RecyclerView to reuse a holder only for other card positions.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView roomIcon;
        RoundedImageView masterIcon;
        TextView roomName;
        TextView roomMaster;
        TextView roomHot;
        RelativeLayout item_layout;
        ImageView chattingRoom;
        ImageView ivRank;
        ImageView roomTypeTag;
        TextView roomType;
        RelativeLayout gameTypeLayout;
        ImageView gameIv;
        TextView gameTv;

        public MViewHolder(View itemView) {
            super(itemView);
            // The name, game-type layout, icon and text ids are read from the com.solbevex.nuanting R
            // class, while the rest are read from this module's R class.
            roomName = itemView.findViewById(com.solbevex.nuanting.R.id.tv_name);
            roomIcon = itemView.findViewById(R.id.iv_chat_room);
            masterIcon = itemView.findViewById(R.id.iv_room_master);
            roomMaster = itemView.findViewById(R.id.tv_master);
            roomHot = itemView.findViewById(R.id.tv_count);
            chattingRoom = itemView.findViewById(R.id.iv_animation);
            ivRank = itemView.findViewById(R.id.iv_rank);
            item_layout = itemView.findViewById(R.id.item_layout);
            roomTypeTag=itemView.findViewById(R.id.iv_room_type_tag);
            roomType=itemView.findViewById(R.id.tv_room_type);
            gameTypeLayout=itemView.findViewById(com.solbevex.nuanting.R.id.layout_game_type);
            gameIv=itemView.findViewById(com.solbevex.nuanting.R.id.iv_game_type);
            gameTv=itemView.findViewById(com.solbevex.nuanting.R.id.tv_game_type);
        }


    }

    /**
     * Views for the compact layout. It has five hot-member avatar slots filled by index, and
     * item_bg takes the random background.
     */
    public class NViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView item_bg;
        RoundedImageView masterIcon;
        TextView mRoomName;
        TextView mSign;
        TextView roomHot;
        RelativeLayout item_layout;
        ImageView chattingRoom;
        ImageView roomTypeTag;
        TextView roomType;
        RoundedImageView member1,member2,member3,member4,member5;
        RelativeLayout gameTypeLayout;
        ImageView gameIv;
        TextView gameTv;

        public NViewHolder(View itemView) {
            super(itemView);
            item_bg=itemView.findViewById(R.id.item_bg);
            masterIcon = itemView.findViewById(R.id.iv_master);
            mSign = itemView.findViewById(R.id.tv_sign);
            roomHot = itemView.findViewById(R.id.tv_hot);
            mRoomName=itemView.findViewById(R.id.tv_room_name);
            chattingRoom = itemView.findViewById(R.id.iv_animation);
            item_layout = itemView.findViewById(R.id.item_layout);
            roomTypeTag=itemView.findViewById(R.id.iv_room_type_tag);
            roomType=itemView.findViewById(R.id.tv_room_type);
            member1=itemView.findViewById(R.id.iv_member_1);
            member2=itemView.findViewById(R.id.iv_member_2);
            member3=itemView.findViewById(R.id.iv_member_3);
            member4=itemView.findViewById(R.id.iv_member_4);
            member5=itemView.findViewById(R.id.iv_member_5);
            // As in MViewHolder, the game-type views are looked up through the com.solbevex.nuanting R
            // class.
            gameTypeLayout=itemView.findViewById(com.solbevex.nuanting.R.id.layout_game_type);
            gameIv=itemView.findViewById(com.solbevex.nuanting.R.id.iv_game_type);
            gameTv=itemView.findViewById(com.solbevex.nuanting.R.id.tv_game_type);
        }


    }


    /**
     * Shows an OK and Cancel dialog whose message is the string resource messageId. OK broadcasts
     * "action_close_live" with the room attached and then logs a click event. Because doOkAction
     * casts context to Activity, the context must be an Activity.
     */
    public void logoutChatRoom(final Context context, final int messageId, final RoomDetail room) {
        EasyAlertDialogHelper.OnDialogActionListener listener = new EasyAlertDialogHelper.OnDialogActionListener() {

            @Override
            public void doOkAction() {
                // A null room closes the dialog with no broadcast and no event.
                if (room == null) {
                    return;
                }
                Intent intent = new Intent("action_close_live");
                intent.putExtra("roomDetail", room);
                context.sendBroadcast(intent);
                // The event uses the room id as its last value and runs only after the broadcast
                // has been sent.
                ValvaviaDataAPI.sharedInstance().onEvent((Activity) context, null, "语聊房间悬浮窗口", "click", "关闭房间悬浮入口", room.getRoomid());
            }

            // Cancel only dismisses the dialog.
            @Override
            public void doCancelAction() {
            }
        };

        // Button labels come from the shared confirm and cancel strings.
        EasyAlertDialogHelper.createOkCancelDiolag(context, null, context.getString(messageId),
                context.getString(R.string.confirm), context.getString(R.string.cancel), true, listener).show();
    }


    /**
     * A refreshType of 1 replaces the list, and any other value appends to it. Null or empty data
     * returns early, even for refreshType 1, so an empty refresh leaves the old rows in place.
     * notifyDataSetChanged rebinds every row, which also updates the hottest room id from the new
     * position 0.
     */
    public void setData(List<RoomDetail> data, int refreshType) {
        if (data == null || data.size() == 0) {
            return;
        }

        if (refreshType == 1) {
            mList.clear();
        }

        mList.addAll(data);
        this.notifyDataSetChanged();
    }


}
