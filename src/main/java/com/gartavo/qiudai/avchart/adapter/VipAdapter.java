/*
 * Binds a ranked list of UserTopBean entries to rows showing the rank number, avatar, nickname
 * with a sex icon, level badges and a VIP badge, and reports row taps through an optional
 * listener. onBindViewHolder looks up the user's chat room member in ChatRoomMemberCache for the
 * room given to the constructor. It prefers that member's extension levels and falls back to the
 * bean's own ext info. setData replaces or appends to the list the adapter holds, which is the
 * same list object passed to the constructor.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.fragment.IOnClickAdapterItem;
import com.gartavo.qiudai.avchart.model.UserTopBean;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.List;
import java.util.Map;

public class VipAdapter extends RecyclerView.Adapter<VipAdapter.ViewHolder> {
    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    public IOnClickAdapterItem listener;
    private List<UserTopBean> mList;

    public void setOnItemClickListener(IOnClickAdapterItem listener) {
        this.listener = listener;
    }

    private Context mContext;
    /**
     * Room id used with the member cache; each lookup key is StaticData.getIMHead() followed by
     * the user's uid.
     */
    private String mRoomId;

    public VipAdapter(Context context, List<UserTopBean> list, String roomId) {
        mContext = context;
        mList = list;
        mRoomId = roomId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_vip_item, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UserTopBean data = mList.get(position);
        // Null when the user is not cached for this room, which sends binding to the bean-only
        // branch below.
        ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(mRoomId, StaticData.getIMHead() + data.getUid());
        // Ranks are one-based: position 0 shows "1" and position 9 shows "10".
        holder.number.setText("" + (position + 1));
        holder.iv.setImageUrl(data.getAvatar());
        holder.name.setText(data.getNickname());
        // Sex 1 picks the girl icon; every other value, including 0, picks the boy icon.
        Drawable drawable = mContext.getResources().getDrawable(data.getSex() == 1 ? R.mipmap.icon_sex_girl : R.mipmap.icon_sex_boy);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without bounds the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.name.setCompoundDrawables(null, null, drawable, null);

        // Cached member extension levels win over the bean's values, but the bean's hide flags can
        // still blank a badge by setting resource 0.
        if (chatRoomMember != null) {
            Map<String, Object> extension = chatRoomMember.getExtension();
            if (extension != null) {
                if (data.getExtInfo() != null) {
                    if ("1".equals(data.getExtInfo().getWealthHide())) {//财富隐身
                        holder.level.setImageResource(0);
                    } else {
                        // The extension value is cast to String and passed to getResImg, with 1
                        // used for the wealth badge and 2 for the charm badge at every call site.
                        holder.level.setImageResource(data.getResImg((String) extension.get("wealthLevel"), 1));
                    }

                    if ("1".equals(data.getExtInfo().getCharmHide())) {//魅力隐身
                        holder.meili.setImageResource(0);
                    } else {
                        holder.meili.setImageResource(data.getResImg((String) extension.get("glamourLevel"), 2));
                    }
                } else {
                    holder.level.setImageResource(data.getResImg((String) extension.get("wealthLevel"), 1));
                    holder.meili.setImageResource(data.getResImg((String) extension.get("glamourLevel"), 2));
                }
            }else {
                setDefault(holder);
            }
        } else {
            // No cached member: levels come from the bean's ext info, and in this branch only the
            // charm hide flag blanks its badge.
            if (data.getExtInfo() != null) {
                holder.level.setImageResource(data.getResImg(data.getExtInfo().getWeathInfo(), 1));
                holder.meili.setImageResource("1".equals(data.getExtInfo().getCharmHide()) ? 0 : data.getResImg(data.getExtInfo().getGlamourInfo(), 2));
            } else {
                setDefault(holder);
            }
        }
        // This runs after all the level branches, so the level view ends up showing the badge that
        // getVipImgRes gives for the VIP id.
        holder.level.setImageResource(data.getVipImgRes(data.getVipId()));

        // The click handler captures this row's bean, so a tap reports the uid of the user most
        // recently bound to the holder.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClickAdapterItem(data.getUid());
                }
            }
        });
    }

    private void setDefault(ViewHolder holder) {
        holder.caifu.setImageResource(0);
        holder.meili.setImageResource(0);
    }

    /**
     * Null or empty input changes nothing. An i of 1 replaces the contents and any other i
     * appends: binding 10 items with i=1 and then 10 with i=2 leaves 20 rows. Because mList is the
     * caller's constructor list, clear and addAll change that list too, so it must be mutable.
     */
    public void setData(List<UserTopBean> list, int i) {
        if (list != null && list.size() != 0) {
            if (i == 1) {
                mList.clear();
            }

            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    private void subList() {
        mList = mList.subList(0, 3);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView number, name;
        ImageView level, meili, caifu, sex;
        RoundedImageView iv;
        RelativeLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            number = itemView.findViewById(com.solbevex.nuanting.R.id.tv_number);
            iv = itemView.findViewById(R.id.iv_user_icon);
            name = itemView.findViewById(com.solbevex.nuanting.R.id.tv_name);
            level = itemView.findViewById(R.id.iv_level);
            meili = itemView.findViewById(com.solbevex.nuanting.R.id.iv_meili);
            caifu = itemView.findViewById(com.solbevex.nuanting.R.id.iv_caifu);
            sex = itemView.findViewById(com.solbevex.nuanting.R.id.iv_sex);
            layout = itemView.findViewById(R.id.layout);
        }
    }
}
