/*
 * Shows a grid of user photos, backed by a list of paths or URLs, followed by one trailing "add"
 * tile. getItemViewType marks the slot just past the last photo as the add tile, or the only slot
 * when the list is null or empty. size holds the photo count plus one, so getItemCount includes
 * that tile. A photo tile's delete icon reports its path and bound position through
 * OnItemElementClickListener.delete, and the add tile calls add on the same listener. setData
 * replaces the list and recomputes size.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MUtil;
import com.gartavo.qiudai.Utils.Tools;
import com.netease.nim.uikit.common.ui.widget.MImageView;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class UserPicWallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type constants returned by getItemViewType and checked in onCreateViewHolder.
     */
    private final int VIEW_TYPE_ADD = 1;
    private final int VIEW_TYPE_NORMAL = 2;
    private RequestOptions options;
    /**
     * Item count including the add tile, so 3 photos give 4; it must be recomputed whenever mList
     * is replaced.
     */
    private int size;
    private Context mContext;
    private List<String> mList;
    /**
     * One LayoutParams instance is set on every tile, and each bind sizes it to a 110dp square.
     */
    RelativeLayout.LayoutParams layoutParams;
    private OnItemElementClickListener listener;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public UserPicWallAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
        // A null list still yields 1, so the add tile appears.
        size = mList == null ? 1 : (list.size() + 1);
        options = new RequestOptions();
        // Sets a placeholder image and 5dp rounded corners on all four corners.
        options.placeholder(R.mipmap.ic_default)
                .transform(new RoundedCornersTransformation(Tools.dip2px(context, 5),0, RoundedCornersTransformation.CornerType.ALL));
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface OnItemElementClickListener {
        void delete(String path, int position);
        void add();
    }

    public void setOnItemElementClickListener(OnItemElementClickListener listener) {
        this.listener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The add tile and the photo tile use separate layouts and holder classes; any type other
        // than VIEW_TYPE_ADD gets a photo holder.
        if (i == VIEW_TYPE_ADD) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_user_pic_wall_add_item, null);

            return new AViewHolder(view);
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_user_pic_wall_item, null);

        return new MViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        if (getItemViewType(i) == VIEW_TYPE_NORMAL) {
            // The normal view type implies i < mList.size(), so get(i) stays in range.
            final String pic = mList.get(i);
            if (pic.startsWith("file://")) {
                Bitmap bitmap = MUtil.readBitmap1(pic.substring(7));
                ((MViewHolder)viewHolder).pic.setImageBitmap(bitmap);
            } else {
                ((MViewHolder)viewHolder).pic.setImageUrl(pic);
            }
            ((MViewHolder)viewHolder).delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // i is captured at bind time, so the caller receives the position the tile
                        // had when it was last bound.
                        listener.delete(pic, i);
                    }
                }
            });
            // Both tile kinds are forced to 110dp by 110dp, converted to pixels for the current
            // screen.
            layoutParams.width = Tools.dip2px(mContext, 110);
            layoutParams.height = Tools.dip2px(mContext, 110);
            ((MViewHolder)viewHolder).layout.setLayoutParams(layoutParams);
        } else {
            layoutParams.width = Tools.dip2px(mContext, 110);
            layoutParams.height = Tools.dip2px(mContext, 110);
            ((AViewHolder)viewHolder).layout.setLayoutParams(layoutParams);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // With 2 photos, positions 0 and 1 are photos, and position 2 equals size() and becomes
        // the add tile.
        if (mList == null || mList.size() == 0) {
            return VIEW_TYPE_ADD;
        } else if (position == mList.size()) {
            return VIEW_TYPE_ADD;
        } else {
            return VIEW_TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows only the add tile.
        return mList == null ? 1 : size;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void setData(List<String> list) {
        // Null is ignored, but an empty list is accepted and leaves only the add tile.
        if (list == null) {
            return;
        }
        mList = list;
        size = mList.size() + 1;
        notifyDataSetChanged();
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        MImageView pic;
        ImageView delete;
        RelativeLayout layout;

        public MViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.user_pic);
            delete = itemView.findViewById(R.id.iv_delete);
            layout = itemView.findViewById(R.id.layout);
        }
    }



    class AViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout;

        public AViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            // The add click is wired once per holder rather than per bind, because the add tile
            // carries no per-position data.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.add();
                    }
                }
            });
        }
    }
}
