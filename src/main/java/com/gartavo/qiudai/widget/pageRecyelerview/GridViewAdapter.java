/*
 * Adapter for one page of a paged gift grid. It shows the slice of the shared gift list that
 * belongs to page curIndex, pageSize items at a time, and maps each local position to the global
 * index position + curIndex*pageSize. Each bind fills the name, icon, price, selection outline and
 * amount, plus a label area that depends on the gift's wealth level and multiplier.
 */
package com.gartavo.qiudai.widget.pageRecyelerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.GiftBean;
import com.gartavo.qiudai.main.helper.WealthTitleHelper;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.util.Utils;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<GiftBean> mData;
    private int curIndex;
    /**
     * This is the number of items per page; getCount, getItem and getItemId all offset by
     * curIndex*pageSize.
     */
    private int pageSize;

    public GridViewAdapter(Context mContext, List<GiftBean> mList, int curIndex, int pageSize) {
        inflater = LayoutInflater.from(mContext);
        this.mData = mList;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // A full page returns pageSize, and the last page returns what remains. For example, with
        // 10 items and pageSize 8, page 0 gives 8 and page 1 gives 10 - 8 = 2.
        return mData.size() <= (curIndex + 1) * pageSize ? mData.size() - (curIndex * pageSize) : pageSize;
    }

    @Override
    public GiftBean getItem(int position) {
        // For example, position 2 on page 1 with pageSize 8 reads index 10.
        return mData.get(position + (curIndex * pageSize));
    }

    @Override
    public long getItemId(int position) {
        // The id is the global index, so it stays unique across the pages that share the list.
        return position + (curIndex * pageSize);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.view_live_gift_item, parent, false);
            holder.tv = (TextView) convertView.findViewById(R.id.gift_name);
            holder.iv = (MImageView) convertView.findViewById(R.id.gift_image);
            holder.tips = (TextView) convertView.findViewById(R.id.tv_box);
            holder.number = (TextView) convertView.findViewById(R.id.gift_number);
            holder.type = (TextView) convertView.findViewById(R.id.tv_gift_type);
            holder.layout_gift = (RelativeLayout) convertView.findViewById(R.id.layout_gift);
            holder.count = (TextView) convertView.findViewById(R.id.tv_gift_count);
            holder.iv_gift_type = (ImageView) convertView.findViewById(R.id.iv_gift_type);
            holder.tvMultiple = convertView.findViewById(R.id.tvMultiple);
            holder.ivLock = convertView.findViewById(com.solbevex.nuanting.R.id.ivLock);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        int itemPosition = position + (curIndex * pageSize);
        holder.tv.setText(mData.get(itemPosition).getGiftName());
        // A positive gift type shows the tips view and a fixed string in place of the price, and
        // it picks a local drawable for types 1 to 4.
        if (mData.get(itemPosition).getGiftType()>0){
            holder.tips.setVisibility(View.VISIBLE);
            holder.number.setText(DemoCache.getContext().getString(R.string.msg_code_chat_many_gift));
            if (mData.get(itemPosition).getGiftType()==1) {
                holder.iv.setImageResource(R.mipmap.icon_jinxiangzi);
            }else if (mData.get(itemPosition).getGiftType()==2){
                holder.iv.setImageResource(R.mipmap.icon_yinxiangzi);
            }else if (mData.get(itemPosition).getGiftType()==3){
                holder.iv.setImageResource(R.mipmap.icon_tongxiangzi);
            }else if (mData.get(itemPosition).getGiftType()==4){
                holder.iv.setImageResource(R.drawable.icon_lots);
            }

        }else {
            holder.iv.setImageUrl(mData.get(itemPosition).getGiftIcon());
            holder.tips.setVisibility(View.GONE);
            // A price of 0 shows the free string; otherwise the number is followed by the diamond
            // suffix.
            holder.number.setText(mData.get(itemPosition).getDiamondAmount() == 0 ? DemoCache.getContext().getString(R.string.msg_code_free) : mData.get(itemPosition).getDiamondAmount() + DemoCache.getContext().getString(R.string.msg_code_diamond));
        }

        // The else branch resets the outline, so a reused cell does not keep the checked
        // highlight.
        if (mData.get(itemPosition).isChecked()) {
            holder.layout_gift.setBackgroundResource(R.drawable.shape_gift_outline);
        } else {
            holder.layout_gift.setBackgroundResource(R.drawable.shape_gift_outline_normal);
        }

        holder.count.setText(mData.get(itemPosition).getGiftAmount() + "");
        holder.count.setVisibility(mData.get(itemPosition).getGiftAmount() > 0 ? View.VISIBLE : View.GONE);

        float wealthAdditional = mData.get(itemPosition).getWealthAdditional();
        // A plain gift has wealth level 0 and a multiplier of at most 1; any other gift takes the
        // second branch.
        if (mData.get(itemPosition).getWealthLevel() == 0 && wealthAdditional <= 1) {
            //普通礼物
            if (mData.get(itemPosition).getIfWeekStar() == 1) {
                //周星礼物
                holder.type.setVisibility(View.GONE);
                holder.iv_gift_type.setVisibility(View.VISIBLE);
            } else {
                holder.type.setVisibility(mData.get(itemPosition).getBroadStatus() == 1 ? View.VISIBLE : View.GONE);
                holder.iv_gift_type.setVisibility(View.GONE);
            }
            // The lock and multiplier views are hidden here because only the second branch fills
            // them.
            holder.ivLock.setVisibility(View.GONE);
            holder.tvMultiple.setVisibility(View.GONE);
            // Text, size, background and padding are reset even when the label is hidden, so a
            // cell reused from the wealth branch does not keep that style.
            holder.type.setText(DemoCache.getContext().getString(R.string.msg_code_quanpin));
            holder.type.setTextSize(8);
            holder.type.setBackgroundResource(R.drawable.shape_gift_type_bg);
            holder.type.setPadding(ScreenUtil.dip2px(4), ScreenUtil.dip2px(2), ScreenUtil.dip2px(4), ScreenUtil.dip2px(2));
        } else {
            // The lock shows only while DemoCache's wealth level is below the gift's level; an
            // equal or higher level hides it.
            if (DemoCache.getWealthLevel()>= mData.get(itemPosition).getWealthLevel()){
                holder.ivLock.setVisibility(View.GONE);
            }else {
                holder.ivLock.setVisibility(View.VISIBLE);
            }
            // The label shows wealthAdditional + 1 passed through Utils.subZeroAndDot, followed by
            // the multiple suffix; for 2.0 the input string is "3.0".
            if (wealthAdditional > 1) {
                holder.tvMultiple.setVisibility(View.VISIBLE);
                holder.tvMultiple.setText(Utils.subZeroAndDot(String.valueOf(wealthAdditional + 1)) + DemoCache.getContext().getString(R.string.msg_code_gift_multiple_teqan));
                holder.tvMultiple.setBackgroundResource(R.drawable.shape_multiple_bg);
            } else {
                holder.tvMultiple.setVisibility(View.GONE);
                holder.tvMultiple.setText("");
                holder.tvMultiple.setBackgroundResource(0);
            }

            // A positive level sets the label to WealthTitleHelper's title for that level, at size
            // 7 with the level background.
            if (mData.get(itemPosition).getWealthLevel() > 0) {
                holder.type.setVisibility(View.VISIBLE);
                holder.type.setText(WealthTitleHelper.getCurrentTitle(mData.get(itemPosition).getWealthLevel()));
                holder.type.setTextSize(7);
                holder.type.setBackgroundResource(R.drawable.shape_level_bg);
                holder.type.setPadding(ScreenUtil.dip2px(3), ScreenUtil.dip2px(1), ScreenUtil.dip2px(3), ScreenUtil.dip2px(1));
            } else {
                // This branch is reached for a level of zero or below that has a multiplier above
                // 1, such as level 0 with multiplier 2.
                holder.type.setVisibility(View.GONE);
                holder.type.setText("");
                holder.type.setTextSize(7);
                holder.type.setBackgroundResource(0);
            }
        }
        return convertView;
    }

    private class ViewHolder {
        TextView tv, tips;
        TextView number, type, count,tvMultiple;
        MImageView iv;
        ImageView iv_gift_type,ivLock;
        RelativeLayout layout_gift;
    }
}
