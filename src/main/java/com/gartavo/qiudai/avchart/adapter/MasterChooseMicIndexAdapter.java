/*
 * Draws a fixed set of mic slots for a room, marking each as free or selected, locked, occupied or
 * queued, and reports taps on selectable slots. Room state arrives as key/value entries that
 * buildData parses into lookup maps, from the constructor and from setData before the redraw.
 * onBindViewHolder reads those maps for mic index position + 1, draws the slot and writes the
 * resulting selection back into mSelectedMap. That map is the same object the caller passed in and
 * reads back through getSelectedMap.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.helper.ChatRoomMould;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.ChannelInfo;
import com.gartavo.qiudai.avchart.model.QueueMicBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.util.Entry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MasterChooseMicIndexAdapter extends RecyclerView.Adapter<MasterChooseMicIndexAdapter.ViewHolder> {

    private Context mContext;
    private List<Entry<String, String>> mList;
    private String mRoomId;
    /**
     * Receives the 1-based mic index, not the adapter position.
     */
    public OnAdapterClickListener listener;

    /**
     * Keyed by mic index as a string, for example "3", holding the ChannelConfig parsed from a wp_
     * entry.
     */
    private Map<String, Object> micIndexMap = new HashMap<>();
    /**
     * The same ChannelConfig objects keyed by account, used to tell whether a queued account
     * already sits on some mic.
     */
    private Map<String, Object> micMap = new HashMap<>();
    private List<QueueMicBean> queueMics = new ArrayList<>();

    /**
     * Mic index to selected flag; shared with the caller by reference, so selections written
     * during binding are visible to whoever passed it in.
     */
    private Map<Integer, Boolean> mSelectedMap = new HashMap<>();

    /**
     * Mic index to enabled flag from MIC_CONFIG_DATA; an index with no entry counts as disabled
     * and shows the lock.
     */
    private Map<Integer,Boolean> micEnableMap = new HashMap<>();

    /**
     * Compared with ChatRoomMould values to fix the slot count and the seventh slot's label.
     */
    private int mRoomMode = 0;

    public MasterChooseMicIndexAdapter(Context mContext, List<Entry<String, String>> mList, String mRoomId,
                                       Map<Integer, Boolean> selectedMap,int roomMode) {
        this.mContext = mContext;
        this.mList = mList;
        this.mRoomId = mRoomId;
        this.mSelectedMap = selectedMap;
        this.mRoomMode = roomMode;

        buildData(mList);
    }

    public void setOnItemClickListener(OnAdapterClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_master_choose_mic_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        boolean selected = mSelectedMap.containsKey(position + 1) &&  mSelectedMap.get(position + 1);

        // Example: with config index 2 enabled, position 1 gets micEnable 1 and no lock; position
        // 4 with no config entry gets 0 and shows the lock.
        int micEnable = micEnableMap.containsKey(position + 1) && micEnableMap.get(position + 1) ? 1 : 0 ;

        // Every view state is reset first because holders are reused across positions and the
        // branches below only set what applies.
        boolean canClick = true;
        holder.iv_user_icon.setVisibility(View.VISIBLE);
        holder.layout_wait_user.setVisibility(View.GONE);
        holder.iv_user_icon.setImageResource(selected ? R.mipmap.icon_master_chose_mic_selected : R.mipmap.icon_master_chose_mic_free);
        holder.ivLock.setVisibility(micEnable == 0 ? View.VISIBLE : View.GONE);
        holder.iv_wait_user_icon.setImageResource(R.mipmap.icon_master_chose_mic_waiting);

        //麦上已有用户
        if(micIndexMap != null && micIndexMap.containsKey(position+1+"")){
            ChannelConfig config = (ChannelConfig) micIndexMap.get((position+1)+"");
            // The stored index must match this slot and the account must be non-empty before the
            // slot counts as taken.
            if(config != null && config.getIndex() == (position+1) && config != null && !TextUtils.isEmpty(config.getAccount())){
                ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance()
                        .getChatRoomMember(mRoomId, config.getAccount());
                if(chatRoomMember != null){
                    if(TextUtils.isEmpty(chatRoomMember.getAvatar())){
                        holder.iv_user_icon.setImageResource(R.mipmap.nim_avatar_default_circle);
                    }else {
                        holder.iv_user_icon.setImageUrl(chatRoomMember.getAvatar());
                    }
                }else {
                    // On a cache miss the member is fetched and the avatar is set in the callback
                    // only on success; until then the slot keeps the free or selected icon set
                    // above.
                    ChatRoomMemberCache.getInstance()
                            .fetchMember(mRoomId, config.getAccount(), new SimpleCallback<ChatRoomMember>() {
                                @Override
                                public void onResult(boolean success, ChatRoomMember result, int code) {
                                    if (success) {
                                        if(TextUtils.isEmpty(result.getAvatar())){
                                            holder.iv_user_icon.setImageResource(R.mipmap.nim_avatar_default_circle);
                                        }else {
                                            holder.iv_user_icon.setImageUrl(result.getAvatar());
                                        }
                                    }
                                }
                            });
                }
                // An occupied slot is forced unselected and not clickable, and the write-back
                // below clears any earlier selection for it.
                selected = false;
                canClick = false;
            }
        }

        //排队
        if(queueMics != null && queueMics.size() > 0){
            for(QueueMicBean bean:queueMics) {
                // A queued account is shown only if micMap does not already place it on a mic.
                if(bean.getIndex() == (position + 1) && !micMap.containsKey(bean.getAccount())){

                    ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance()
                            .getChatRoomMember(mRoomId, bean.getAccount());

                    // This runs after the occupied check, so a matching queue entry swaps the
                    // avatar view for the waiting layout even on an occupied slot.
                    holder.layout_wait_user.setVisibility(View.VISIBLE);
                    holder.iv_user_icon.setVisibility(View.GONE);

                    if(chatRoomMember != null){
                        if(TextUtils.isEmpty(chatRoomMember.getAvatar())){
                            holder.iv_wait_user_icon.setImageResource(R.mipmap.nim_avatar_default_circle);
                        }else {
                            holder.iv_wait_user_icon.setImageUrl(chatRoomMember.getAvatar());
                        }
                    }else {
                        ChatRoomMemberCache.getInstance()
                                .fetchMember(mRoomId, bean.getAccount(), new SimpleCallback<ChatRoomMember>() {
                                    @Override
                                    public void onResult(boolean success, ChatRoomMember result, int code) {
                                        if (success) {
                                            if(TextUtils.isEmpty(result.getAvatar())){
                                                holder.iv_wait_user_icon.setImageResource(R.mipmap.nim_avatar_default_circle);
                                            }else {
                                                holder.iv_wait_user_icon.setImageUrl(result.getAvatar());
                                            }
                                        }
                                    }
                                });
                    }
                    selected = false;
                    canClick = false;
                }
            }
        }

        // Stores the final flag, so getSelectedMap reflects slots that became occupied or queued
        // after being selected.
        mSelectedMap.put(position + 1, selected);
        // In FUN_NORMAL mode position 6, the last of its seven slots, gets the boss mic label;
        // every other slot shows its number plus the mic text, for example position 2 gives "3"
        // followed by that string.
        holder.tv_mic_name.setText((mRoomMode == ChatRoomMould.FUN_NORMAL.getValue()) && position == 6 ? DemoCache.getContext().getString(R.string.msg_code_chat_boss_mic) : (position + 1) + DemoCache.getContext().getString(R.string.msg_code_text_mai));

        // Copied into a final local so the click listener can capture the value computed for this
        // bind.
        final boolean finalCanClick = canClick;
        holder.layout_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && finalCanClick) {
                    listener.click(position + 1);
                }
            }
        });

    }

    /**
     * Swaps the map reference only; cells pick it up on their next bind.
     */
    public void setmSelectedMap(Map<Integer, Boolean> selectedMap) {
        this.mSelectedMap = selectedMap;
    }

    /**
     * Rebuilds the lookup maps before notifying, so every cell binds against the new state.
     */
    public void setData(List<Entry<String, String>> list) {
        this.mList = list;
        buildData(list);
        notifyDataSetChanged();
    }

    private void buildData(List<Entry<String, String>> list){

        // All four collections are cleared first so entries from a previous list never survive,
        // and a null or empty list leaves them empty.
        micIndexMap.clear();
        micMap.clear();
        queueMics.clear();
        micEnableMap.clear();

        if (list == null || list.size() == 0) {
            return;
        }

        for (Entry<String, String> entry:list) {
            if (TextUtils.isEmpty(entry.key) && TextUtils.isEmpty(entry.value)) {
                continue;
            }

            if(entry.key.equals("MIC_CONFIG_DATA")){
                ChannelInfo channelInfo = JSON.parseObject(entry.value,  ChannelInfo.class);
                if(channelInfo != null){
                    List<ChannelConfig> configList = channelInfo.getConfig();
                    if(configList != null && configList.size() > 0) {
                        for (ChannelConfig config:configList) {
                            micEnableMap.put(config.getIndex(),config.isEnabled());
                        }
                    }
                }
            }

            // Each wp_ entry describes one occupied mic and is indexed both by slot and by
            // account.
            if(entry.key.startsWith("wp_")){
                ChannelConfig config = JSON.parseObject(entry.value,  ChannelConfig.class);
                if(config != null){
                    micIndexMap.put((config.getIndex()) + "",config);
                    micMap.put(config.getAccount(),config);
                }
            }

            if(entry.key.startsWith("queue_")){
                QueueMicBean bean = JSON.parseObject(entry.value,  QueueMicBean.class);
                // Example: a queue_ entry with state 1 is kept, while one with state 0 or 2 is
                // dropped.
                if(bean != null && bean.getState() == 1) {
                    queueMics.add(bean);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The slot count depends only on room mode, not on the size of mList: 5 for BOARD, 7 for
        // GAME and FUN_NORMAL, 8 otherwise.
        if(mRoomMode == ChatRoomMould.BOARD.getValue()){
            return 5;
        }else  if(mRoomMode == ChatRoomMould.GAME.getValue()) {
            return 7;
        }else if(mRoomMode == ChatRoomMould.FUN_NORMAL.getValue()){
            return 7;
        }else {
            return 8;
        }

    }

    public Map<Integer, Boolean> getSelectedMap() {
        return mSelectedMap;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView iv_user_icon,iv_wait_user_icon;
        TextView tv_mic_name;
        RelativeLayout layout_head,layout_wait_user;
        ImageView ivLock;

        public ViewHolder(View view) {
            super(view);

            iv_user_icon = (RoundedImageView) view.findViewById(R.id.iv_user_icon);
            layout_wait_user = view.findViewById(R.id.layout_wait_user);
            iv_wait_user_icon = (RoundedImageView) view.findViewById(R.id.iv_wait_user_icon);
            tv_mic_name = (TextView) view.findViewById(R.id.tv_mic_name);
            layout_head = view.findViewById(R.id.layout_head);
            ivLock = view.findViewById(com.solbevex.nuanting.R.id.ivLock);
        }
    }

    public interface OnAdapterClickListener {
        void click(int position);
    }

}
