/*
 * Shows recommended players as RecyclerView cards, filling each card from one RecommendPlayer in
 * the list shared with setData. Each card shows the avatar, name, sex icon, signature, online
 * state, price, voice, video and live badges, and a row of category labels. Tapping a card first
 * notifies the optional listener and then opens GodInfoActivity for that player, passing the
 * isEightArea flag given to the constructor.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.DensityUtils;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.main.model.RecommendPlayer;
import com.gartavo.qiudai.widget.WarpLinearLayout;
import com.netease.nim.uikit.mode.GodCategory;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.util.Utils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GodEightAreaAdapter extends RecyclerView.Adapter<GodEightAreaAdapter.MViewHolder> {
    /**
     * Held by reference, so setData clears and appends to the caller's own list; setData needs it
     * non-null.
     */
    private List<RecommendPlayer> mList;
    private Context mContext;
    private RequestOptions options;
    /**
     * Forwarded unchanged as the "isEightEnter" extra whenever a card opens GodInfoActivity.
     */
    private boolean isEightArea;

    public GodEightAreaAdapter(Context context, List<RecommendPlayer> list,boolean isEightArea) {
        mContext = context;
        mList = list;
        options = new RequestOptions();
        options
                .placeholder(R.mipmap.ic_default)
                .transform(new RoundedCornersTransformation(Tools.dip2px(context, 5), 0, RoundedCornersTransformation.CornerType.ALL));
        this.isEightArea=isEightArea;
    }

    /**
     * Stays null until setOnItemClickListener is called; the click handler checks for null before
     * using it.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //define interface
    public interface OnRecyclerViewItemClickListener {
        /**
         * Receives the card view and its layout position; the click handler calls it before
         * checking for NO_POSITION, so it can receive -1.
         */
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent, so layout_ attributes on the layout's root are not resolved
        // against the RecyclerView.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_eight_area_god_item, null);
        return new MViewHolder(v);
    }


    @Override
    public void onBindViewHolder(MViewHolder holder, int i) {
        RecommendPlayer item = mList.get(i);
        // Only sex 1 gets the girl styling; any other value falls back to the boy icons, colours
        // and backgrounds. For online state, 0 shows offline, 2 shows playing and any other value
        // shows online, while the dot appears only for exactly 1.
        boolean isGirl = item.getSex() == 1;
        //设置在线状态
        String onlineState = item.getIfOnline() == 0 ? mContext.getString(R.string.msg_code_god_state_offline)
                : item.getIfOnline() == 2 ? mContext.getString(R.string.msg_code_god_state_playing)
                : mContext.getString(R.string.msg_code_god_state_online);
        //getIfOnline	0离线 1空闲 2忙碌 int 默认为离线
        holder.dotImage.setVisibility(item.getIfOnline() == 1 ? View.VISIBLE : View.GONE);

        // A new 5dp rounded-corner transform is built on every bind, with ic_default shown until
        // the avatar loads.
        Glide.with(mContext).load(StaticData.formatImageUrl(item.getHeadPic()))
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(Tools.dip2px(mContext, 5), 0, RoundedCornersTransformation.CornerType.ALL))
                        .placeholder(R.mipmap.ic_default))
                .into(holder.userIcon);
        holder.nickname.setText(item.getNickname());
        holder.sex.setImageResource(isGirl ? R.mipmap.icon_sex_girl : R.mipmap.icon_sex_boy);
        holder.sign.setText(item.getSign());
        holder.onlineState.setText(onlineState);
        holder.price.setText(Utils.subZeroAndDot(item.getPrice()));
        // A unit of "hour", for example, is shown as "/hour" next to the price.
        holder.unit.setText("/"+item.getUnit());

        // Each badge is shown only when its flag is exactly 1; 0 or any other value hides it.
        holder.canListen.setVisibility(item.getIfVoice() == 1 ? View.VISIBLE :  View.GONE);
        holder.haveVideo.setVisibility(item.getIfVideo() == 1 ? View.VISIBLE :  View.GONE);

        // These params belong to the view and persist when the holder is recycled, so each branch
        // must set the bottom rule explicitly.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.haveVideo.getLayoutParams();
        // With no room id the live tag is hidden and the video icon is pinned to the bottom of the
        // card.
        if (TextUtils.isEmpty(item.getRoomid())) {
            holder.inLive.setVisibility(View.GONE);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            // With a room id the video icon sits above the live tag, and the bottom rule is
            // dropped so the two rules don't conflict on a reused holder.
            params.addRule(RelativeLayout.ABOVE, R.id.tv_in_live_room);
            params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            holder.haveVideo.setLayoutParams(params);
            holder.inLive.setVisibility(View.VISIBLE);
        }
        // Assigning the params again makes the view request a layout with the changed rules.
        holder.haveVideo.setLayoutParams(params);

        holder.inLive.setAlpha(0.6f);

        List<GodCategory> godCategoryList = item.getGodCategoryList();
        // The 2dp padding is converted to pixels once and used on all four sides of every label.
        int Padding = DensityUtils.dip2px(mContext, 2);
        // Labels are rebuilt on every bind, and both branches call removeAllViews so a recycled
        // card never keeps the previous player's labels.
        if (godCategoryList != null && godCategoryList.size() > 0) {
            holder.llCategoryLabel.removeAllViews();
            for (int j = 0; j < godCategoryList.size(); j++) {
                GodCategory godCategory = godCategoryList.get(j);
                // A null entry ends the whole bind; labels added before it stay and later ones are
                // skipped.
                if (godCategory==null) return;
                TextView textView = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(layoutParams);
                // The dimension is already in pixels, so it is applied with the PX unit to avoid
                // scaling it a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.text_size_10));
                textView.setText(godCategory.getCategoryName());
                // Text colour and background follow isGirl, matching the sex icon.
                textView.setTextColor(mContext.getResources().getColor(isGirl ? R.color.color_fe8dab : R.color.color_7ea9f8));
                textView.setBackground(mContext.getResources().getDrawable(isGirl ? R.drawable.bg_eight_area_girl : R.drawable.bg_eight_area_boy));
                textView.setPadding(Padding, Padding, Padding, Padding);

                holder.llCategoryLabel.addView(textView);
            }
        } else {
            holder.llCategoryLabel.removeAllViews();
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Null or empty input returns at once, so type 1 with an empty list does not clear the cards.
     * Type 1 replaces the list, any other type appends to it, and both redraw everything.
     */
    public void setData(List<RecommendPlayer> mList, int type) {
        if (mList == null || mList.size() == 0) return;
        if (type == 1) //刷新时先清空
            this.mList.clear();
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever items shift.
        return position;
    }

    /**
     * Not static, so it reads mList, mContext, isEightArea and the listener of the enclosing
     * adapter.
     */
    class MViewHolder extends RecyclerView.ViewHolder {
        ImageView userIcon;
        TextView nickname;
        ImageView sex;
        TextView level;
        TextView sign;
        TextView onlineState;
        ImageView dotImage;
        TextView price;
        TextView unit;
        TextView inLive;//是否是直播
        ImageView haveVideo;//是否有个人视频
        LinearLayout canListen;//是否可以语音通话
        WarpLinearLayout llCategoryLabel;

        public MViewHolder(final View itemView) {
            super(itemView);
            userIcon = (ImageView) itemView.findViewById(R.id.iv_user_icon);
            nickname = (TextView) itemView.findViewById(com.solbevex.nuanting.R.id.tv_nickname);
            sex = (ImageView) itemView.findViewById(com.solbevex.nuanting.R.id.iv_sex);
            level = (TextView) itemView.findViewById(R.id.tv_level);
            sign = (TextView) itemView.findViewById(com.solbevex.nuanting.R.id.tv_signature);
            onlineState = (TextView) itemView.findViewById(R.id.tv_online_state);
            dotImage = (ImageView) itemView.findViewById(R.id.iv_dot);
            price = (TextView) itemView.findViewById(R.id.tv_price);
            unit = (TextView) itemView.findViewById(R.id.tv_unit);
            llCategoryLabel = itemView.findViewById(R.id.ll_category_label);

            inLive = (TextView) itemView.findViewById(R.id.tv_in_live_room);
            haveVideo = (ImageView) itemView.findViewById(R.id.iv_have_vedio);
            canListen = (LinearLayout) itemView.findViewById(R.id.layout_can_listen);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(itemView, getLayoutPosition());
                    }
                    // getLayoutPosition can be -1 while layout is changing, so the tap is ignored
                    // in that case.
                    int position = getLayoutPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    // The player is read from mList when the tap happens, so after setData the
                    // card opens whoever now occupies that position.
                    RecommendPlayer item = mList.get(position);
                    if (item == null) return;
                    //进入档案页面
                    mContext.startActivity(new Intent(mContext, GodInfoActivity.class)
                            .putExtra("godUid", item.getUid())
                            .putExtra("isEightEnter", isEightArea));
                }
            });
        }
    }


}
