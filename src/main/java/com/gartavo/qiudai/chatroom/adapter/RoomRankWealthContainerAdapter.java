/*
 * Adapter for a room ranking list that shows the top three users as a podium of grid cells and
 * every later user as a full-width row. onBindViewHolder turns an adapter position into a list
 * index, then hands off by view type to buildHeadView or buildBodyView. Both builders fill in the
 * nickname, avatar and sex, then call setValue for the score and setWealthAndGlamour for the level
 * icons. Icon data comes first from the chat room member cache, looked up by mRoomId, and
 * otherwise from the bean's own extra info. The RecyclerView must use a GridLayoutManager, because
 * onAttachedToRecyclerView casts to it to set span sizes.
 */
package com.gartavo.qiudai.chatroom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.fragment.IHideOnClickAdapterItem;
import com.gartavo.qiudai.avchart.model.UserTopBean;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomRankWealthContainerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives row taps along with the user's uid and hide flags; it stays null until
     * setOnItemClickListener is called, and taps are ignored until then.
     */
    private IHideOnClickAdapterItem listener;
    private Context mContext;
    private List<UserTopBean> mList;
    private int type = 1;//1 财富榜，2，魅力榜
    /**
     * Room id used with the IM account prefix plus uid as the key for every member cache lookup in
     * this adapter.
     */
    private String mRoomId;

    /**
     * The list is stored as passed and may be null; getItemCount then reports zero rows.
     */
    public RoomRankWealthContainerAdapter(Context mContext, List<UserTopBean> mList, int type,String roomId) {
        this.mContext = mContext;
        this.mList = mList;
        this.type = type;
        this.mRoomId = roomId;
    }

    public void setOnItemClickListener(IHideOnClickAdapterItem listener) {
        this.listener = listener;
    }

    private final int VIEW_TYPE_HEAD = 0;
    private final int VIEW_TYPE_BODY = 1;

    /**
     * Positions 0 to 2 get the podium layout with a ViewHolder, and every later position gets the
     * row layout with an NViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEAD) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_wealth_container_top_item, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_wealth_container_bottom_item, parent, false);
            return new NViewHolder(view);
        }
    }

    /**
     * Podium cells take one span each and rows take three, so three podium cells share one grid
     * line while each later user fills a line alone. The cast fails if the RecyclerView has any
     * other layout manager.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return getItemViewType(position) == VIEW_TYPE_HEAD ? 1 : 3;
            }
        });
    }

    /**
     * Maps the position to a list index, swapping 0 and 1 and leaving the rest as they are. With a
     * list of two, position 0 binds list[1], position 1 binds list[0], and position 2 gets null
     * because 2 is not below the size. The null bean produces an empty third podium cell.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // positions 0 and 1 are swapped so that first place sits in the middle of the podium
        UserTopBean bean = null;
        if (mList != null && mList.size() != 0) {
            // The size check keeps a one-entry list from reading index 1, so the left podium slot
            // stays empty while position 1 still shows first place.
            if (position == 0 && mList.size() > 1) {
                bean = mList.get(1);
            } else if (position == 1 && mList.size() > 0) {
                bean = mList.get(0);
            } else if (mList != null && position > 1 && position < mList.size()) {
                bean = mList.get(position);
            }
        }


        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_HEAD) {
            buildHeadView((ViewHolder) holder, bean, position);
        } else {
            buildBodyView((NViewHolder) holder, bean, position);
        }

    }

    /**
     * Hides both level icons; used when there is neither member cache data nor extra info, and for
     * empty podium slots.
     */
    private void setDefault(ImageView ivWealth, ImageView ivGlamour) {
        ivWealth.setVisibility(View.GONE);
        ivGlamour.setVisibility(View.GONE);
    }

    /**
     * Replaces the list reference and redraws everything; null or empty input results in zero
     * items.
     */
    public void setData(List<UserTopBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * A non-empty list always yields at least three items so the podium is complete. For example,
     * one user gives 3, five users give 5, and an empty list gives 0.
     */
    @Override
    public int getItemCount() {
        if (mList != null && mList.size() != 0) {
            return mList.size() >= 3 ? mList.size() : 3;
        }
        return 0;
    }

    /**
     * Shows the score for the board selected by type: the outgoing gift score when type is 1, and
     * the incoming gift score otherwise. A hide flag of "1" on the matching board replaces the
     * number with asterisks. Without extra info, the number is always shown.
     */
    private void setValue(UserTopBean bean, TextView tvValue) {
        if (bean.getExtInfo() != null){
            if (type == 1) {
                if ("1".equals(bean.getExtInfo().getWealthHide())) {
                    tvValue.setText("*******");
                } else {
                    tvValue.setText(Tools.formatTenthousand(bean.getGiftOutScore()));
                }
            } else {
                if ("1".equals(bean.getExtInfo().getCharmHide())) {
                    tvValue.setText("*******");
                } else {
                    tvValue.setText(Tools.formatTenthousand(bean.getGiftInScore()));
                }
            }
        }else {
            if (type == 1) {
                tvValue.setText(Tools.formatTenthousand(bean.getGiftOutScore()));
            } else {
                tvValue.setText(Tools.formatTenthousand(bean.getGiftInScore()));
            }
        }
    }

    /**
     * Picks the wealth and charm level icons. When the member cache has an extension map, the
     * "wealthLevel" and "glamourLevel" values are cast to String and resolved with getResImg,
     * using kind 1 for wealth and 2 for charm. A hide flag of "1" in the extra info hides the
     * matching icon. With no cached extension, the levels stored in the extra info are used
     * instead. A resource id of 0 hides the icon.
     */
    private void setWealthAndGlamour(UserTopBean bean, ImageView ivWealth, ImageView ivGlamour) {
        ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(mRoomId,
                StaticData.getIMHead()+bean.getUid());
        if (chatRoomMember != null && chatRoomMember.getExtension()!= null){

            Map<String, Object> map = chatRoomMember.getExtension();
            if (bean.getExtInfo() != null) {
                if ("1".equals(bean.getExtInfo().getWealthHide())) {
                    ivWealth.setVisibility(View.GONE);
                } else {
                    if (map.get("wealthLevel") != null) {
                        int resId = bean.getResImg((String) map.get("wealthLevel"), 1);
                        ivWealth.setVisibility(resId == 0 ? View.GONE : View.VISIBLE);
                        ivWealth.setImageResource(resId);
                    } else
                        ivWealth.setVisibility(View.GONE);
                }

                if ("1".equals(bean.getExtInfo().getCharmHide())) {
                    ivGlamour.setVisibility(View.GONE);
                } else {
                    int resId2 = bean.getResImg((String) map.get("glamourLevel"), 2);
                    ivGlamour.setVisibility(resId2 == 0 ? View.GONE : View.VISIBLE);
                    ivGlamour.setImageResource(resId2);
                }
            } else {
                if (map.get("wealthLevel") != null) {
                    int resId = bean.getResImg((String) map.get("wealthLevel"), 1);
                    ivWealth.setVisibility(resId == 0 ? View.GONE : View.VISIBLE);
                    ivWealth.setImageResource(resId);
                } else
                    ivWealth.setVisibility(View.GONE);

                if (map.get("glamourLevel") != null) {
                    int resId2 = bean.getResImg((String) map.get("glamourLevel"), 2);
                    ivGlamour.setVisibility(resId2 == 0 ? View.GONE : View.VISIBLE);
                    ivGlamour.setImageResource(resId2);
                } else
                    ivGlamour.setVisibility(View.GONE);

            }


        }else {
            // Fallback path when the member is not cached or has no extension; the level strings
            // stored with the ranking entry are used, with no hide flags applied.
            if (bean.getExtInfo() != null){
                int wealthId = bean.getResImg(bean.getExtInfo().getWeathInfo(), 1);
                int glamourId = bean.getResImg(bean.getExtInfo().getGlamourInfo(), 2);
                ivWealth.setVisibility(wealthId == 0 ? View.GONE : View.VISIBLE);
                ivGlamour.setVisibility(glamourId == 0 ? View.GONE : View.VISIBLE);
                ivWealth.setImageResource(wealthId);
                ivGlamour.setImageResource(glamourId);
            }else {
                setDefault(ivWealth,ivGlamour);
            }
        }

    }

    /**
     * Binds a row after the podium and returns at once for a null bean. The position is shown
     * one-based, so position 3 displays "4".
     */
    private void buildBodyView(NViewHolder holder, UserTopBean data, int position) {
        if (data == null) return;
        holder.indexTv.setText(position + 1 + "");
        if (TextUtils.isEmpty(data.getAvatar())) {
            holder.head.setImageResource(R.mipmap.nim_avatar_default_circle);
        } else {
            holder.head.setImageUrl(data.getAvatar());
        }
        holder.tvNick.setText(data.getNickname());
        holder.ivSex.setImageResource(data.getSex() == 1 ? R.mipmap.icon_rank_room_sex_girl : R.mipmap.icon_rank_room_sex_boy);
        setValue(data, holder.tvValue);
        // Must run before the wealthLayout check below, since that check reads the icon visibility
        // this call sets.
        setWealthAndGlamour(data, holder.ivWealth, holder.ivGlamour);

        ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(mRoomId,
                StaticData.getIMHead()+data.getUid());
        // The medal area is only ever hidden here and is never made visible again, so it relies on
        // the layout's own default visibility.
        if (chatRoomMember == null || chatRoomMember.getExtension() == null) {
            holder.medalLayout.setVisibility(View.GONE);
        }

        // The container for the level icons is collapsed whenever both icons are gone, so an empty
        // gap does not take space.
        if (holder.ivWealth.getVisibility() == View.GONE && holder.ivGlamour.getVisibility() == View.GONE) {
            holder.wealthLayout.setVisibility(View.GONE);
        } else {
            holder.wealthLayout.setVisibility(View.VISIBLE);
        }
        holder.medalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // On tap, the listener gets the uid and both hide flags. The flags are false when there is
        // no extra info, and true only for the string "1".
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    boolean charmHide = false;
                    boolean wealthHide = false;
                    if (data.getExtInfo() != null){
                        charmHide = "1".equals(data.getExtInfo().getCharmHide());
                        wealthHide = "1".equals(data.getExtInfo().getWealthHide());
                    }

                    listener.onClickAdapterItem(data.getUid(),charmHide,wealthHide);
                }
            }
        });
    }

    /**
     * Sizes a podium cell by slot before binding data, since the same holder may be reused for
     * another slot. Slot 0 (second place) and slot 2 (third place) get a 49dp avatar and are
     * pushed down 20dp. Slot 1 (first place) gets a 62dp avatar with no item offset, so it stands
     * higher in the middle.
     */
    private void buildHeadView(ViewHolder holder, UserTopBean data, int position) {


        ViewGroup.LayoutParams layoutParams = holder.head.getLayoutParams();
        // These casts require the avatar to sit inside a ConstraintLayout and the item root to be
        // laid out by a GridLayoutManager.
        ConstraintLayout.LayoutParams mParams = (ConstraintLayout.LayoutParams) layoutParams;
        GridLayoutManager.LayoutParams gParams = (GridLayoutManager.LayoutParams) holder.layout.getLayoutParams();
        if (position == 0) { //第二名
            holder.iv01.setImageResource(R.mipmap.icon_room_rank_top_2);
            mParams.topMargin = Tools.dip2px(mContext, 21);
            mParams.width = Tools.dip2px(mContext, 49);
            mParams.height = Tools.dip2px(mContext, 49);
            gParams.topMargin = Tools.dip2px(mContext, 20);
        } else if (position == 1) { //第1名
            holder.iv01.setImageResource(R.mipmap.icon_room_rank_top_1);
            mParams.width = Tools.dip2px(mContext, 62);
            mParams.height = Tools.dip2px(mContext, 62);
            mParams.topMargin = Tools.dip2px(mContext, 23);
            gParams.topMargin = Tools.dip2px(mContext, 0);
        } else { //第3名
            holder.iv01.setImageResource(R.mipmap.icon_room_rank_top_3);
            mParams.width = Tools.dip2px(mContext, 49);
            mParams.topMargin = Tools.dip2px(mContext, 21);
            mParams.height = Tools.dip2px(mContext, 49);
            gParams.topMargin = Tools.dip2px(mContext, 20);
        }
        // An empty podium slot has every field cleared and its click listener removed, so a reused
        // holder does not keep showing or reacting as the user it held before.
        if (data == null) {
            holder.head.setImageResource(R.mipmap.nim_avatar_default_circle);
            holder.ivSex.setImageResource(0);
            holder.tvNick.setText("");
            holder.tvValue.setText("");
            setDefault(holder.ivWealth, holder.ivGlamour);
            holder.wealthLayout.setVisibility(View.GONE);
            holder.medalLayout.setVisibility(View.GONE);
            holder.layout.setOnClickListener(null);
            return;
        }

        if (TextUtils.isEmpty(data.getAvatar())) {
            holder.head.setImageResource(R.mipmap.nim_avatar_default_circle);
        } else {
            holder.head.setImageUrl(data.getAvatar());
        }

        holder.ivSex.setImageResource(data.getSex() == 1 ? R.mipmap.icon_rank_room_sex_girl : R.mipmap.icon_rank_room_sex_boy);
        holder.tvNick.setText(data.getNickname());
        setValue(data, holder.tvValue);
        setWealthAndGlamour(data, holder.ivWealth, holder.ivGlamour);

        if (holder.ivWealth.getVisibility() == View.GONE && holder.ivGlamour.getVisibility() == View.GONE) {
            holder.wealthLayout.setVisibility(View.GONE);
        } else {
            holder.wealthLayout.setVisibility(View.VISIBLE);
        }
        // Same cache lookup as in setWealthAndGlamour; the medal area is hidden only when there is
        // no cached extension.
        ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(mRoomId,
                StaticData.getIMHead()+data.getUid());
        if (chatRoomMember == null || chatRoomMember.getExtension() == null) {
            holder.medalLayout.setVisibility(View.GONE);
        }

        holder.medalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    boolean charmHide = false;
                    boolean wealthHide = false;
                    if (data.getExtInfo() != null){
                        charmHide = "1".equals(data.getExtInfo().getCharmHide());
                        wealthHide = "1".equals(data.getExtInfo().getWealthHide());
                    }

                    listener.onClickAdapterItem(data.getUid(),charmHide,wealthHide);
                }
            }
        });
    }

    /**
     * Fills the medal strip from the cached member's "userMedal" map. Its "dressList" holds image
     * URLs and only the first three are shown; for example, a list of five shows medal01 to
     * medal03. "medalNum" supplies the count text. Any missing map or empty list hides the whole
     * strip.
     */
    private void setMedal(UserTopBean data, RelativeLayout medalLayout, RoundedImageView medal01,
                          RoundedImageView medal02, RoundedImageView medal03, TextView medalCount) {


        ChatRoomMember member = ChatRoomMemberCache.getInstance().getChatRoomMember(
                mRoomId, StaticData.getIMHead()+data.getUid());
        if (member != null && member.getExtension()!= null){
            Map<String, Object>  extension = member.getExtension();
            if (extension != null){
                HashMap<String, Object> userMedal = (HashMap<String, Object>) extension.get("userMedal");
                if (userMedal == null){
                    medalLayout.setVisibility(View.GONE);
                }else {
                    if (userMedal.get("dressList") != null) {
                        ArrayList<String> dressList = null;
                        // The unchecked cast does not verify element types, so the catch hides the
                        // strip if reading the list fails.
                        try {
                            dressList = (ArrayList<String>) userMedal.get("dressList");
                            if (dressList == null || dressList.size() == 0) {
                                medalLayout.setVisibility(View.GONE);
                            } else {
                                medalLayout.setVisibility(View.VISIBLE);
                                if(dressList.size() == 1) {
                                    medal01.setVisibility(View.VISIBLE);
                                    medal02.setVisibility(View.GONE);
                                    medal03.setVisibility(View.GONE);
                                    medal01.setImageUrl(dressList.get(0));
                                } else if (dressList.size() == 2) {
                                    medal01.setVisibility(View.VISIBLE);
                                    medal02.setVisibility(View.VISIBLE);
                                    medal03.setVisibility(View.GONE);

                                    medal01.setImageUrl(dressList.get(0));
                                    medal02.setImageUrl(dressList.get(1));
                                }else {
                                    medal01.setVisibility(View.VISIBLE);
                                    medal02.setVisibility(View.VISIBLE);
                                    medal03.setVisibility(View.VISIBLE);

                                    medal01.setImageUrl(dressList.get(0));
                                    medal02.setImageUrl(dressList.get(1));
                                    medal03.setImageUrl(dressList.get(2));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            medalLayout.setVisibility(View.GONE);
                        }
                        // The count is written only when at least one medal URL exists. It stays
                        // at 0 when "medalNum" is absent or is not an Integer, since that cast
                        // throws and is caught.
                        if(dressList != null && dressList.size() > 0) {
                            int num = 0;
                            if (userMedal.get("medalNum") != null) {
                                try {
                                    num = (int) userMedal.get("medalNum");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            medalCount.setText(String.valueOf(num));
                        }
                    }else {
                        medalLayout.setVisibility(View.GONE);
                    }
                }

            }else {
                medalLayout.setVisibility(View.GONE);
            }


        }else {
            medalLayout.setVisibility(View.GONE);
        }


    }

    /**
     * The first three positions are always podium cells, even when the list has fewer real users.
     */
    @Override
    public int getItemViewType(int position) {
        return position < 3 ? VIEW_TYPE_HEAD : VIEW_TYPE_BODY;
    }

    /**
     * Holder for a podium cell; iv01 shows the first-, second- or third-place badge that
     * buildHeadView picks.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv01;
        RoundedImageView head;
        ImageView ivSex;
        TextView tvNick;
        ImageView ivWealth;
        TextView tvValue;
        ImageView ivGlamour;
        ConstraintLayout layout;
        LinearLayout wealthLayout;
        RelativeLayout medalLayout;
        RoundedImageView medal01;
        RoundedImageView medal02;
        RoundedImageView medal03;
        TextView medalCount;

        public ViewHolder(View itemView) {
            super(itemView);
            iv01 = itemView.findViewById(R.id.iv01);
            // The avatar and sex icon ids come from a different R class than the other views.
            head = itemView.findViewById(com.solbevex.nuanting.R.id.head);
            tvNick = itemView.findViewById(R.id.tvNick);
            ivSex = itemView.findViewById(com.solbevex.nuanting.R.id.ivSex);
            ivWealth = itemView.findViewById(R.id.ivWealth);
            tvValue = itemView.findViewById(R.id.tvValue);
            ivGlamour = itemView.findViewById(R.id.ivGlamour);
            layout = itemView.findViewById(R.id.layout);
            wealthLayout = itemView.findViewById(R.id.wealthLayout);
            medalLayout = itemView.findViewById(R.id.medalLayout);
            medal01 = itemView.findViewById(R.id.medal01);
            medal02 = itemView.findViewById(R.id.medal02);
            medal03 = itemView.findViewById(R.id.medal03);
            medalCount = itemView.findViewById(R.id.medalCount);
        }

    }

    /**
     * Holder for a row after the podium; it matches the podium holder except that indexTv replaces
     * the badge image and shows the rank number.
     */
    class NViewHolder extends RecyclerView.ViewHolder {
        TextView indexTv;
        RoundedImageView head;
        ImageView ivSex;
        TextView tvNick;
        ImageView ivWealth;
        TextView tvValue;
        ImageView ivGlamour;
        ConstraintLayout layout;
        LinearLayout wealthLayout;
        RelativeLayout medalLayout;
        RoundedImageView medal01;
        RoundedImageView medal02;
        RoundedImageView medal03;
        TextView medalCount;
        public NViewHolder(View itemView) {
            super(itemView);
            indexTv = itemView.findViewById(R.id.indexTv);
            head = itemView.findViewById(com.solbevex.nuanting.R.id.head);
            tvNick = itemView.findViewById(R.id.tvNick);
            ivSex = itemView.findViewById(com.solbevex.nuanting.R.id.ivSex);
            ivWealth = itemView.findViewById(R.id.ivWealth);
            tvValue = itemView.findViewById(R.id.tvValue);
            ivGlamour = itemView.findViewById(R.id.ivGlamour);
            layout = itemView.findViewById(R.id.layout);
            wealthLayout = itemView.findViewById(R.id.wealthLayout);
            medalLayout = itemView.findViewById(R.id.medalLayout);
            medal01 = itemView.findViewById(R.id.medal01);
            medal02 = itemView.findViewById(R.id.medal02);
            medal03 = itemView.findViewById(R.id.medal03);
            medalCount = itemView.findViewById(R.id.medalCount);
        }

    }

}
