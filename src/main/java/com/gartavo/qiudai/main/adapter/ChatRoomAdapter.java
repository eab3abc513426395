/*
 * Shows chat rooms (RoomDetail) as view_index_chat_item rows with an icon and a name prefixed by a
 * red [type] label. Room types come from a map built once in the constructor. It is filled from
 * the live_dic response cached in Preferences, or from six built-in entries when that string is
 * empty. Tapping a row stores the room in roomDetail and enters it through ChatRoomEnterUtils.
 * logoutChatRoom later reads that same field when the user confirms, so the two share state
 * through it.
 */
package com.gartavo.qiudai.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.avchart.model.RoomType;
import com.gartavo.qiudai.main.model.LiveDicBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialog;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.netease.nim.uikit.util.StaticData;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;

import java.util.HashMap;
import java.util.List;

public class ChatRoomAdapter extends RecyclerView.Adapter<ChatRoomAdapter.MViewHolder> {

    private List<RoomDetail> mList;
    /**
     * Keyed by room type id and matched against extInfo's ctype when binding. It is filled only in
     * init.
     */
    private HashMap<Integer, RoomType> mRoomTypeMap = new HashMap<>();


    public ChatRoomAdapter(Context context, List<RoomDetail> list) {
        this.mList = list;
        init();
    }

    private void init() {
        String liveDic = Preferences.getString("live_dic");
        // A cached response that is unsuccessful or has no types leaves the map empty, so no row
        // gets a prefix. The built-in types are used only when the preference string is empty.
        if (!TextUtils.isEmpty(liveDic)) {
            STResponse stResponse = STResponse.init(liveDic);
            if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                LiveDicBean resp = stResponse.getObject(LiveDicBean.class);
                if (resp == null) return;
                List<RoomType> types = resp.getRoomType();
                if (types != null && types.size() > 0) {
                    for (RoomType type : types) {
                        mRoomTypeMap.put(type.getId(), type);
                    }
                }
            }
        } else {
            // Fallback types are ids 1 and 2 with third argument 1, and ids 100 to 103 with third
            // argument 100. Their labels come from string resources read through DemoCache's
            // context.
            mRoomTypeMap.put(1, new RoomType(1, DemoCache.getContext().getString(R.string.msg_code_chat_roomtype_a), 1));
            mRoomTypeMap.put(2, new RoomType(2, DemoCache.getContext().getString(R.string.msg_code_chat_roomtype_b), 1));
            mRoomTypeMap.put(100, new RoomType(100, DemoCache.getContext().getString(R.string.msg_code_chat_roomtype_c), 100));
            mRoomTypeMap.put(101, new RoomType(101, DemoCache.getContext().getString(R.string.msg_code_chat_roomtype_d), 100));
            mRoomTypeMap.put(102, new RoomType(102, DemoCache.getContext().getString(R.string.msg_code_chat_roomtype_e), 100));
            mRoomTypeMap.put(103, new RoomType(103, DemoCache.getContext().getString(R.string.msg_code_chat_roomtype_f), 100));
        }
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView roomIcon;
        TextView roomName;

        public MViewHolder(View itemView) {
            super(itemView);
            roomIcon = itemView.findViewById(R.id.iv_chat);
            roomName = itemView.findViewById(com.solbevex.nuanting.R.id.tv_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Looks up the room by its layout position at click time and overwrites the
                    // shared roomDetail field before entering the room.
                    roomDetail = mList.get(getLayoutPosition());
                    if (roomDetail == null) return;
                    ChatRoomEnterUtils.getInstance().enterRoomByGame(itemView.getContext(),roomDetail.getRoomid());
                }
            });
        }
    }

    /**
     * Holds the room last clicked, and stays null until a row is tapped. logoutChatRoom broadcasts
     * and logs this room.
     */
    RoomDetail roomDetail;

    @NonNull
    @Override
    public ChatRoomAdapter.MViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        //加载布局
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_index_chat_item, null);
        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatRoomAdapter.MViewHolder mViewHolder, int i) {
        RoomDetail detail = mList.get(i);
        // The icon URL goes through StaticData.formatImageUrl before loading, with
        // ic_default_circle as the placeholder.
        Glide.with(mViewHolder.roomIcon.getContext())
                .load(StaticData.formatImageUrl(detail.getExtInfo().getIcon()))
                .apply(RequestOptions.placeholderOf(R.mipmap.ic_default_circle))
                .into(mViewHolder.roomIcon);
        // An unknown ctype leaves typeTxt empty. For example, type text "Chat" and name "Room"
        // give "[Chat]Room" with the first 6 characters red. With no type, the span covers 0
        // characters.
        RoomType type = mRoomTypeMap.get(detail.getExtInfo().getCtype());
        String typeTxt = "";
        if (type != null) {
            typeTxt = "[" + type.getText() + "]";
        }
        String txt = typeTxt + mList.get(i).getName();
        SpannableStringBuilder style = new SpannableStringBuilder(txt);
        int color = 0xFFFF0000;
        style.setSpan(new ForegroundColorSpan(color), 0, typeTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mViewHolder.roomName.setText(style);
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Asks for confirmation using the given message resource id. On OK it broadcasts
     * action_close_live carrying roomDetail and reports a click event. Cancel does nothing.
     */
    public void logoutChatRoom(Context context, int id) {
        EasyAlertDialog alertDialog = EasyAlertDialogHelper.createOkCancelDiolag(context, null, context.getString(id), context.getString(R.string.confirm), context.getString(R.string.cancel), true, new EasyAlertDialogHelper.OnDialogActionListener() {

            @Override
            public void doCancelAction() {
            }

            @Override
            public void doOkAction() {
                Intent successIntent = new Intent("action_close_live");
                successIntent.putExtra("roomDetail", roomDetail);
                context.sendBroadcast(successIntent);

                // Casts the context to Activity, so callers must pass an Activity.
                ValvaviaDataAPI.sharedInstance().onEvent((Activity)context,null,"语聊悬浮窗口", "click", "关闭语聊悬浮入口", roomDetail.getRoomid());
            }
        });
        alertDialog.show();
    }


    /**
     * A null list is ignored. Otherwise the list reference is replaced and every row is redrawn.
     */
    public void setData(List<RoomDetail> list) {
        if (list == null) {
            return;
        }
        mList = list;
        notifyDataSetChanged();
    }


    @Override
    public long getItemId(int i) {
        return 0;
    }
}
