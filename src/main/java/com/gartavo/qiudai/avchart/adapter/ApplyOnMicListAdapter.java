/*
 * Shows the queue of users applying to go on the mic. Each list entry holds a JSON string that
 * onBindViewHolder parses into a QueueMicBean. The bind then looks up the matching chat-room
 * member in ChatRoomMemberCache to fill in the nick, the avatar, and the sex and level icons from
 * the member's extension map. The hasRole flag shows delete and move-to-top buttons that send
 * requests through RoomRoleManager. The hasHoldUser flag shows a take-on button that hands the
 * bean to the OnAdapterClickListener, and that listener is also told whether the list is empty
 * each time the item count is read.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.ToastUtils;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.helper.RoomRoleManager;
import com.gartavo.qiudai.avchart.model.QueueMicBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.util.Entry;

import java.util.List;
import java.util.Map;

public class ApplyOnMicListAdapter extends RecyclerView.Adapter<ApplyOnMicListAdapter.ViewHolder> {


    /**
     * Receives take-on taps and the empty-state signal; it stays null until setOnItemClickListener
     * is called, and both uses check for null first.
     */
    public OnAdapterClickListener listener;
    /**
     * Each entry's value is a JSON string for a QueueMicBean; a null entry or an empty value makes
     * the bind return without touching the row.
     */
    private List<Entry<String, String>> mList;

    private String mRoomId;
    /**
     * Set only in the constructor; when true, every row shows the delete and move-to-top controls
     * held in layoutOp.
     */
    boolean hasRole;
    /**
     * Set only in the constructor; decides whether the take-on button is visible or only
     * invisible.
     */
    boolean hasHoldUser;

    public ApplyOnMicListAdapter(List<Entry<String, String>> mList, String roomID, boolean role, boolean hasUser) {
        this.mList = mList;
        mRoomId = roomID;
        hasRole = role;
        hasHoldUser = hasUser;
    }

    public void setOnItemClickListener(OnAdapterClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ApplyOnMicListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_apply_on_mic_item, viewGroup, false);
        return new ApplyOnMicListAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        Entry<String, String> value = mList.get(position);
        // Returning here happens before any view is reset, so a recycled holder keeps whatever the
        // previous row showed.
        if (value == null || TextUtils.isEmpty(value.value)) {
            return;
        }
        // fastjson maps the queue JSON onto QueueMicBean; its uid drives the ID label and the
        // manage requests, and its account drives the member lookup.
        QueueMicBean t = JSON.parseObject(value.value, QueueMicBean.class);
        if (t == null) {
            return;
        }
        // The rank is the 1-based position, so the first applicant shows 1. The following lines
        // reset every image, text and click listener before the member lookup, so a recycled row
        // cannot show another user's data or fire old callbacks if the lookup fails.
        viewHolder.number.setText(String.valueOf(position + 1));
        viewHolder.tvId.setText("ID:" + t.getUid());
        viewHolder.name.setText("");
        viewHolder.iv.setImageResource(R.mipmap.nim_avatar_default_circle);
        viewHolder.sex.setImageResource(0);
        viewHolder.caifu.setImageResource(0);
        viewHolder.meili.setImageResource(0);
        viewHolder.ivDel.setOnClickListener(null);
        viewHolder.ivTop.setOnClickListener(null);
        viewHolder.tvTakeOn.setOnClickListener(null);
        // The details come from the local chat-room cache by room id and account; if the member is
        // not cached or has no extension, the row keeps only the rank, the ID and the reset
        // defaults.
        ChatRoomMember member = ChatRoomMemberCache.getInstance().getChatRoomMember(mRoomId, t.getAccount());
        if (member == null) {
            return;
        }
        Map<String, Object> ext = member.getExtension();
        if (ext == null) {
            return;
        }
        //填充性别
        if (ext.containsKey("sex") && null != ext.get("sex") && ext.get("sex").toString().equals("1")) {
            // A sex value of "1" picks the girl icon; any other value, or a missing key, falls
            // back to the boy icon.
            viewHolder.sex.setImageResource(R.mipmap.icon_sex_girl);
        } else {
            viewHolder.sex.setImageResource(R.mipmap.icon_sex_boy);
        }
        //财富等级
        if (ext.containsKey("wealthLevel") && null != ext.get("wealthLevel")) {
            // The level is cast to String, so the extension must store it as a string; the second
            // argument to getResImg is 1 here and 2 for the glamour level below.
            int res = Tools.getResImg((String) ext.get("wealthLevel"), 1);
            viewHolder.caifu.setImageResource(res);
        } else {
            viewHolder.caifu.setImageResource(0);
        }
        //魅力等级
        if (ext.containsKey("glamourLevel") && null != ext.get("glamourLevel")) {
            viewHolder.meili.setImageResource(Tools.getResImg((String) ext.get("glamourLevel"), 2));
        } else {
            viewHolder.meili.setImageResource(0);
        }
        // An empty avatar URL shows the default circle image instead of loading anything.
        if (TextUtils.isEmpty(member.getAvatar())) {
            viewHolder.iv.setImageResource(R.mipmap.nim_avatar_default_circle);
        } else {
            viewHolder.iv.setImageUrl(member.getAvatar());
        }

        viewHolder.name.setText(member.getNick());
        // GONE takes the operator controls out of the layout entirely when the role flag is false.
        viewHolder.layoutOp.setVisibility(hasRole ? View.VISIBLE : View.GONE);
        // Delete sends micManage with operation 0 for this uid and ignores the result, so the row
        // itself only changes when setData later receives a new list.
        viewHolder.ivDel.setOnClickListener(view -> {
            RoomRoleManager.Companion.getInstance().micManage(mRoomId, t.getUid(), 0, result -> {
                return null;
            });
        });
        // INVISIBLE rather than GONE keeps the button's space, so the rows stay aligned whether or
        // not it is shown.
        viewHolder.tvTakeOn.setVisibility(hasHoldUser ? View.VISIBLE : View.INVISIBLE);
        viewHolder.ivTop.setOnClickListener(view -> {
            // The position is the one captured at bind time; the first row cannot move up, so it
            // gets a toast instead of a micManage call with operation 1.
            if (position == 0) {
                ToastUtils.showToast(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_apply_mic_already_first));
                return;
            }
            RoomRoleManager.Companion.getInstance().micManage(mRoomId, t.getUid(), 1, result -> {
                return null;
            });
        });
        // Take-on is not handled in the adapter; the parsed bean of this row is passed to the
        // listener.
        viewHolder.tvTakeOn.setOnClickListener(view -> {
            if (listener != null) {
                listener.click(t);
            }
        });
    }


    /**
     * Replaces the list reference and redraws every row; a null list is accepted and counts as
     * empty.
     */
    public void setData(List<Entry<String, String>> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The emptiness callback runs on every count query, and RecyclerView asks for the count
        // often, so the listener may get the same value many times in a row.
        if (listener != null) {
            listener.showEmptyView(mList == null || mList.size() == 0);
        }
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView iv;
        TextView name, number, tvId;
        ImageView caifu, meili, sex, ivDel, ivTop;
        LinearLayout layout, layoutOp;
        TextView tvTakeOn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_user_icon);//头像
            name = itemView.findViewById(R.id.tv_name);
            caifu = itemView.findViewById(R.id.iv_caifu);
            meili = itemView.findViewById(R.id.iv_meili);
            sex = itemView.findViewById(R.id.iv_sex);
            layout = itemView.findViewById(R.id.layout);
            number = itemView.findViewById(R.id.number);
            ivDel = itemView.findViewById(R.id.ivDel);
            ivTop = itemView.findViewById(R.id.ivTop);
            tvTakeOn = itemView.findViewById(R.id.takeMic);
            layoutOp = itemView.findViewById(R.id.layoutOp);
            tvId = itemView.findViewById(R.id.tvId);
        }
    }

    /**
     * click carries the bean of the row whose take-on button was tapped; showEmptyView gets true
     * when the list is null or has no entries.
     */
    public interface OnAdapterClickListener {
        void click(QueueMicBean bean);

        void showEmptyView(boolean show);
    }
}
