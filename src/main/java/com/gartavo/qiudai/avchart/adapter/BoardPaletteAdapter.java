/*
 * Shows a palette of colour swatches from an array of colour strings. Each item's background is
 * tinted with its colour, and a tap passes that colour string to IOnClickColorListener. setData
 * swaps in a new array and redraws.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;

/**
 * 调色盘
 */
public class BoardPaletteAdapter extends RecyclerView.Adapter<BoardPaletteAdapter.ViewHolder> {

    /**
     * Every entry must be in a format Color.parseColor accepts, such as #RRGGBB, or binding that
     * item throws IllegalArgumentException.
     */
    private String[] mDatas;
    private Context mContext;

    /**
     * May stay null; taps then do nothing.
     */
    public IOnClickColorListener listener;

    public BoardPaletteAdapter(Context context, String[] colors) {
        mContext = context;
        mDatas = colors;
    }

    public void setOnItemClickListener(IOnClickColorListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BoardPaletteAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_board_palette_item, null);
        return new BoardPaletteAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        final String c = mDatas[position];
        // The item background must be a GradientDrawable or this cast throws. It is mutated, so
        // each item keeps its own colour rather than the shared state's last one.
        GradientDrawable gradientDrawable = (GradientDrawable) viewHolder.text.getBackground().mutate();
        gradientDrawable.setColor(Color.parseColor(c));
        // The listener receives the original colour string, not the parsed int.
        viewHolder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.choose(c);
                }
            }
        });
    }

    /**
     * A null array is ignored and the current swatches stay; a non-null array is held by
     * reference, not copied.
     */
    public void setData(String[] list) {
        if (list == null) {
            return;
        }
        mDatas = list;
        notifyDataSetChanged();
    }

    /**
     * A null array from the constructor counts as zero swatches.
     */
    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
        }
    }

    public interface IOnClickColorListener {
        void choose(String color);
    }
}
