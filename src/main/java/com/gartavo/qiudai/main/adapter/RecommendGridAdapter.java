/*
 * Shows recommended players in a three-column image grid, building a list row view once and
 * reusing it through a ViewHolder stored in the view's tag. getView reads the player at each
 * position from the current list and fills the rounded avatar, nickname, price, voice and video
 * badges, and live-room marker. The mFavour flag, set through setFavour, changes what the two text
 * rows show. setData swaps in a new list and asks the grid to redraw.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.model.RecommendPlayer;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.util.Utils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class RecommendGridAdapter extends BaseAdapter{
    private List<RecommendPlayer> mList;
    /**
     * Pixel size of each avatar, computed once in the constructor, so a later change in screen
     * width does not resize cells.
     */
    private int mImageWidth;
    private boolean mFavour;

    public RecommendGridAdapter(Context context, List<RecommendPlayer> list) {
        this.mList = list;
        // Screen width less Tools.dip2px(context, 50), split three ways. For example, if the
        // screen is 1080 px and the margin comes to 150 px, each avatar is (1080 - 150) / 3 = 310
        // px square.
        this.mImageWidth = (Tools.getScreenWidth(context) - Tools.dip2px(context, 50)) / 3;
    }



    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row and its unguarded
        // mList.get cannot run on null.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setFavour(boolean favour){
        mFavour=favour;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecommendPlayer recommendPlayer = mList.get(position);
        ViewHolder viewHolder;
        if (convertView==null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_recommend_grid_item, null);
            viewHolder = new ViewHolder();
            viewHolder.userIcon = (ImageView) convertView.findViewById(R.id.iv_user_icon);
            viewHolder.nickName = (TextView) convertView.findViewById(com.solbevex.nuanting.R.id.tv_nickname);
            viewHolder.price = (TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.orderCount = (TextView) convertView.findViewById(R.id.tv_order_count);
            viewHolder.mCanListen = (LinearLayout) convertView.findViewById(R.id.layout_can_listen);
            viewHolder.mHaveVedio = (ImageView) convertView.findViewById(R.id.iv_have_vedio);
            viewHolder.mNickNameLayout = (LinearLayout) convertView.findViewById(R.id.layout_nickname);
            viewHolder.mInLive = (TextView) convertView.findViewById(R.id.tv_in_live_room);

            // The square avatar size is applied only when the view is created. Recycled views keep
            // the size they were given then.
            ViewGroup.LayoutParams layoutParams = viewHolder.userIcon.getLayoutParams();
            layoutParams.width = mImageWidth;
            layoutParams.height = mImageWidth;
            viewHolder.userIcon.setLayoutParams(layoutParams);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The avatar is reloaded on every bind, so a recycled cell shows the placeholder until the
        // new player's image arrives, not the old picture.
        RequestBuilder<Drawable> builder = Glide.with(viewHolder.userIcon.getContext())
                .load(StaticData.formatImageUrl(recommendPlayer.getHeadPic()));
        RequestOptions.skipMemoryCacheOf(true);
        builder.apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(Tools.dip2px(viewHolder.userIcon.getContext(),5), 0, RoundedCornersTransformation.CornerType.ALL))
                        .placeholder(R.mipmap.ic_default))
                .into(viewHolder.userIcon);
        viewHolder.nickName.setText(recommendPlayer.getNickname());
        // In favour mode this row shows the price with a currency sign and a string resource after
        // it, and the second row is cleared. Otherwise this row shows the level and the price
        // moves to the second row.
        viewHolder.price.setText(mFavour?"¥"+ Utils.subZeroAndDot(recommendPlayer.getPrice())+DemoCache.getContext().getString(R.string.msg_code_qi):recommendPlayer.getLevel());
        viewHolder.orderCount.setText(mFavour?"":"¥"+ Utils.subZeroAndDot(recommendPlayer.getPrice()));
        // Only a value of exactly 1 shows the badge. Any other value hides it with GONE, which
        // frees the space.
        viewHolder.mCanListen.setVisibility(recommendPlayer.getIfVoice()==1?View.VISIBLE:View.GONE);
        viewHolder.mHaveVedio.setVisibility(recommendPlayer.getIfVideo()==1?View.VISIBLE:View.GONE);
        // Alpha and background are set on every bind because a recycled view may carry the look of
        // another player's row.
        viewHolder.mNickNameLayout.setAlpha(0.6f);
        // An empty or null room id means the player is not in a room, so the plain background is
        // used and the live label is hidden.
        if (TextUtils.isEmpty(recommendPlayer.getRoomid())) {
            viewHolder.mNickNameLayout.setBackgroundResource(R.drawable.bg_recommend_nickname);
            viewHolder.mInLive.setVisibility(View.GONE);
        } else {
            viewHolder.mNickNameLayout.setBackgroundResource(R.drawable.bg_recommend_in_live);
            viewHolder.mInLive.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    public void setData(List<RecommendPlayer> list){
        // A null list is ignored and the old rows stay. An empty list is accepted and clears the
        // grid.
        if (list==null){
            return;
        }
        this.mList=list;
        notifyDataSetChanged();
    }

    private class ViewHolder{
        ImageView userIcon;
        TextView nickName;
        TextView price;
        TextView orderCount;
        LinearLayout mCanListen;
        ImageView mHaveVedio;
        LinearLayout mNickNameLayout;
        TextView mInLive;
    }
}
