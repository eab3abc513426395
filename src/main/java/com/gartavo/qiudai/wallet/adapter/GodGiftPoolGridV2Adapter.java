/*
 * Backs a RecyclerView of gift cells, with a one-row placeholder when there are no gifts.
 * getItemCount and getItemViewType both treat a null or empty list as the empty state: one
 * position of VIEW_TYPE_EMPTY, so onCreateViewHolder inflates the empty-page layout and
 * onBindViewHolder sets its hint text. Otherwise each position gets a gift cell filled by data2UI
 * with icon, trimmed name and "x" count. Only setData notifies the RecyclerView; the two
 * setGiftList overloads change the data without telling it.
 */
package com.gartavo.qiudai.wallet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.mode.GodGiftDetailBean;
import com.netease.nim.uikit.util.StaticData;

import java.util.List;

//大神礼物池
public class GodGiftPoolGridV2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<GodGiftDetailBean> giftList = null;
    /**
     * These view type ids are returned by getItemViewType and checked in onCreateViewHolder.
     */
    public static final int VIEW_TYPE_ITEM = 1;
    public static final int VIEW_TYPE_EMPTY = 0;

    public GodGiftPoolGridV2Adapter(List<GodGiftDetailBean> dataList) {
        giftList = dataList;
    }

    public void setGiftList(List<GodGiftDetailBean> giftList) {
        this.giftList = giftList;
    }

    /**
     * The held list must be non-null and modifiable, since it is cleared or extended in place. The
     * RecyclerView is not told of the change here.
     */
    public void setGiftList(List<GodGiftDetailBean> list, int refreshMode) {
        // mode 1 replaces the current items, any other mode appends
        if (refreshMode == 1) {
            giftList.clear();
        }
        giftList.addAll(list);
    }

    /**
     * Replaces the list by reference and rebinds every row, which also switches between the empty
     * and item states.
     */
    public void setData(List<GodGiftDetailBean> dataList) {
        giftList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_EMPTY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_page_empty, parent, false);
            return new EmptyViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_gift_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder type, fixed by getItemViewType, picks the branch. In the empty state the
        // single row at position 0 never reads the list.
        if (holder instanceof ViewHolder) {
            data2UI(giftList.get(position), (ViewHolder) holder);
        } else if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder myViewHolder = (EmptyViewHolder) holder;
            myViewHolder.clEmpty.setVisibility(View.VISIBLE);
            myViewHolder.tvHint.setText(DemoCache.getContext().getString(R.string.msg_code_empty_receive_gift));
        }
    }

    @Override
    public int getItemCount() {
        // Reporting 1 for an empty list keeps one placeholder row on screen. For example, null
        // gives 1 empty row, and three gifts give 3 item rows.
        if (giftList == null || giftList.size() == 0) {
            return 1;
        } else {
            return giftList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // This must agree with getItemCount: every position is of the empty type exactly while the
        // list is null or empty.
        if (giftList == null || giftList.size() == 0) {
            return VIEW_TYPE_EMPTY;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    private void data2UI(GodGiftDetailBean bean, ViewHolder holder) {
        if (bean != null) {
            // Glide is given the application context from DemoCache rather than the view's
            // context, and it skips its memory cache for each load.
            Glide.with(DemoCache.getContext())
                    .applyDefaultRequestOptions(RequestOptions.skipMemoryCacheOf(true))
                    .load(StaticData.formatImageUrl(bean.getGiftIcon()))
                    .into(holder.imageView);
            // Every occurrence of the localized free-gift text is removed from the gift name
            // before it is shown.
            holder.nameTv.setText(bean.getGiftName().replace(
                    DemoCache.getContext().getString(R.string.msg_code_god_gift_pool_free_gift_text), ""));
            holder.valueTv.setText("x" + bean.getGiftAmount());
        }
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the stable id.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        MImageView imageView;
        TextView nameTv;
        TextView valueTv;

        public ViewHolder(View view) {
            super(view);
            itemView = view;
            imageView = itemView.findViewById(R.id.gift_image);
            nameTv = itemView.findViewById(R.id.gift_name);
            valueTv = itemView.findViewById(R.id.gift_number);
        }
    }
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        private View clEmpty;
        private TextView tvHint;

        public EmptyViewHolder(View view) {
            super(view);
            clEmpty = view.findViewById(R.id.clEmpty);
            // The hint id comes from a different package's R class, while the container id comes
            // from this app's R.
            tvHint = view.findViewById(com.solbevex.nuanting.R.id.tvHint);
        }
    }

}
