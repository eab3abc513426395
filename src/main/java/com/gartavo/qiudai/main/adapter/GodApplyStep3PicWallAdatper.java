/*
 * Shows image URLs as square cells a third of the screen wide, plus one extra cell at adapter
 * position 0 that asks for a new picture. Positions are shifted by one: position p shows list item
 * p - 1, and the count is the list size plus one, so even a null or empty list shows the add cell.
 * Taps go to the listener: add() for the first cell, and delete() with the adapter position and
 * the URL for the others.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.StaticData;

import java.util.List;

/**
 * The picture wall of the apply step: an add cell first, then the pictures; a tap on a picture
 * deletes it (its position counts the add cell).
 */
public class GodApplyStep3PicWallAdatper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface onItemClickListener {
        void click();

        void add();

        void delete(int position, String url);
    }

    private final Context mContext;
    private List<String> mList;
    private onItemClickListener mListener;

    public GodApplyStep3PicWallAdatper(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    public void setData(List<String> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(mContext);
        int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
        image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        // Cells are recycled, so the add cell sets its own image and click listener here;
        // otherwise a holder that last showed a picture would keep them.
        if (position == 0) {
            image.setImageResource(R.mipmap.ic_default);
            image.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.add();
                }
            });
            return;
        }
        // With two URLs the count is 3: position 1 shows item 0 and position 2 shows item 1.
        String url = mList.get(position - 1);
        Glide.with(mContext).load(StaticData.formatImageUrl(url)).placeholder(R.mipmap.ic_default).into(image);
        image.setOnClickListener(v -> {
            if (mListener != null) {
                // The position is read from the holder at tap time rather than captured at bind,
                // so it stays right after rows above it move; it is RecyclerView.NO_POSITION while
                // the cell is being removed.
                mListener.delete(holder.getAdapterPosition(), url);
            }
        });
    }

    @Override
    public int getItemCount() {
        return (mList == null ? 0 : mList.size()) + 1;
    }
}
