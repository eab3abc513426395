/*
 * Binds a leaderboard of UserTopBean entries in either wealth or charm mode, chosen by type. Each
 * row shows the rank, avatar, nickname, a medal backdrop for the first three places, level badges
 * and a score. onBindViewHolder prefers level values from the cached chat room member's extension
 * and otherwise uses the bean's ext info. The score is written inline or by setValue and is masked
 * with asterisks when the mode's hide flag is "1". setData swaps in a new list and can trim it to
 * three rows, and taps report the uid together with both hide flags.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.fragment.IHideOnClickAdapterItem;
import com.gartavo.qiudai.avchart.model.UserTopBean;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.List;
import java.util.Map;

public class WealthTopAdapter extends RecyclerView.Adapter<WealthTopAdapter.ViewHolder> {
    private List<UserTopBean> mList;

    /**
     * A type of 1 selects wealth mode (gift out score, wealth hide flag, wealth title); any other
     * value selects charm mode (gift in score, charm hide flag, charm title).
     */
    private int type = 1;
    private Context mContext;
    private IHideOnClickAdapterItem listener;
    private String mRoomId;

    public void setOnItemClickListener(IHideOnClickAdapterItem listener) {
        this.listener = listener;
    }

    public WealthTopAdapter(Context context, List<UserTopBean> list, int type, String roomId) {
        mContext = context;
        mList = list;
        this.type = type;
        mRoomId = roomId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_wealth_top_item, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UserTopBean data = mList.get(position);
        // The key is the IM head prefix plus the uid within mRoomId; the result is null when this
        // user is not cached, which selects the bean-only branch.
        ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(mRoomId, StaticData.getIMHead() + data.getUid());
        holder.number.setText("" + (position + 1));
        holder.iv.setImageUrl(data.getAvatar());
        holder.name.setText(data.getNickname());
        // Only places one to three get a medal image; later rows set resource 0, so a recycled
        // holder drops any medal it showed before.
        if (position == 0) {
            holder.ivBg.setImageResource(R.mipmap.icon_top_one);
        } else if (position == 1) {
            holder.ivBg.setImageResource(R.mipmap.icon_top_two);
        } else if (position == 2) {
            holder.ivBg.setImageResource(R.mipmap.icon_top_three);
        } else {
            holder.ivBg.setImageResource(0);
        }
        if (chatRoomMember != null) {
            Map<String, Object> extension = chatRoomMember.getExtension();
            if (extension != null) {
                if (data.getExtInfo() != null) {
                    // The score shown follows the mode, but each badge below checks its own hide
                    // flag whatever the mode.
                    if (type == 1) {
                        if ("1".equals(data.getExtInfo().getWealthHide())) {//财富隐身
                            holder.value.setText("*******");
                        } else {
                            holder.value.setText(Tools.formatTenthousand(data.getGiftOutScore()));
                        }
                    } else {
                        if ("1".equals(data.getExtInfo().getCharmHide())) {//魅力隐身
                            holder.value.setText("*******");
                        } else {
                            holder.value.setText(Tools.formatTenthousand(data.getGiftInScore()));
                        }
                    }

                    if ("1".equals(data.getExtInfo().getWealthHide())) {//财富隐身
                        holder.level.setImageResource(0);
                    } else {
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
                    // Without ext info nothing counts as hidden, so the raw score for the mode is
                    // formatted.
                    holder.value.setText(Tools.formatTenthousand(type == 1 ? data.getGiftOutScore() : data.getGiftInScore()));
                }
            } else {
                // The badges are reset here and the value text is rewritten, so a recycled row
                // never keeps the score it showed before.
                setDefault(holder);
                setValue(holder, data);
            }
        } else {
            if (data.getExtInfo() != null) {
                // Bean-only path: each badge is blanked by its own hide flag, or else built from
                // the level info stored on the bean.
                holder.level.setImageResource("1".equals(data.getExtInfo().getWealthHide()) ? 0 : data.getResImg(data.getExtInfo().getWeathInfo(), 1));
                holder.meili.setImageResource("1".equals(data.getExtInfo().getCharmHide()) ? 0 : data.getResImg(data.getExtInfo().getGlamourInfo(), 2));
                setValue(holder, data);
            } else {
                setDefault(holder);
                setValue(holder, data);
            }
        }
        // The title text switches with the mode and is set on every bind, so a recycled row never
        // keeps the other mode's title.
        holder.caifu.setText(type == 1 ? mContext.getString(R.string.msg_code_rank_caifu_title) : mContext.getString(R.string.msg_code_rank_meili_title));

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Both flags stay false when the bean has no ext info, which matches the
                    // unmasked display.
                    boolean charmHide = false;
                    boolean wealthHide = false;
                    if (data.getExtInfo() != null) {
                        charmHide = "1".equals(data.getExtInfo().getCharmHide());//魅力隐身
                        wealthHide = "1".equals(data.getExtInfo().getWealthHide());//财富隐身
                    }
                    // The listener gets both hide flags along with the uid, so it can tell which
                    // values this row masks.
                    listener.onClickAdapterItem(data.getUid(), charmHide, wealthHide);
                }
            }
        });
    }

    private void setDefault(ViewHolder holder) {
        holder.level.setImageResource(0);
        holder.meili.setImageResource(0);
    }

    private void setValue(ViewHolder holder, UserTopBean data) {
        // Picks the hide flag for the current mode. With type 2 and a charm hide of "1", the row
        // shows asterisks even if the wealth hide is "0"; with type 1, only the wealth hide
        // matters. A null ext info never masks the score.
        if (data.getExtInfo() != null && "1".equals(type == 1 ? data.getExtInfo().getWealthHide() : data.getExtInfo().getCharmHide())) {
            holder.value.setText("*******");
        } else {
            holder.value.setText(Tools.formatTenthousand(type == 1 ? data.getGiftOutScore() : data.getGiftInScore()));
        }
    }

    /**
     * The list reference is kept, not copied, and it replaces whatever was shown; isWeth set to
     * true trims it to the first three entries before the refresh.
     */
    public void setData(List<UserTopBean> list, boolean isWeth) {
        mList = list;
        if (isWeth) {
            subList();
        }

        notifyDataSetChanged();
    }

    // Keep only the top three entries
    private void subList() {
        // Lists of three or fewer are left alone; a ten-entry list becomes a view over entries 0
        // to 2 that is still backed by the list passed in.
        if (mList != null && mList.size() > 3) {
            mList = mList.subList(0, 3);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView number, name, value, caifu;
        ImageView level;
        ImageView meili;
        RoundedImageView iv;
        RelativeLayout layout;
        ImageView ivBg;

        public ViewHolder(View itemView) {
            super(itemView);
            number = itemView.findViewById(com.solbevex.nuanting.R.id.tv_number);
            iv = itemView.findViewById(R.id.iv_user_icon);
            ivBg = itemView.findViewById(R.id.iv_icon_bg);
            name = itemView.findViewById(com.solbevex.nuanting.R.id.tv_name);
            level = itemView.findViewById(R.id.iv_level);
            meili = itemView.findViewById(com.solbevex.nuanting.R.id.iv_meili);
            value = itemView.findViewById(R.id.tv_caifu_value);
            caifu = itemView.findViewById(com.solbevex.nuanting.R.id.tv_caifu);
            layout = itemView.findViewById(R.id.layout);
        }
    }
}
