/*
 * Generic base for list adapters. A subclass supplies a layout id and a BaseViewHolder; the base
 * inflates that layout, binds mList items by position, and routes item taps to one shared
 * OnItemClickListener. A subclass holder that overrides bind must call super.bind to keep the tap
 * handling. setDatas and addDatas change mList in place and redraw everything.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * With the two-argument constructor this is the caller's own list, so setDatas and addDatas
     * modify that list too.
     */
    public List<T> mList = new ArrayList<>();
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected OnItemClickListener mOnItemClickListener;

    protected abstract int getLayoutResId();

    protected abstract BaseViewHolder getViewHolder(View itemView);

    public abstract class BaseViewHolder<R> extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(final R data, int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnItemClickListener) {
                        mOnItemClickListener.onClick(data);
                    }
                }
            });
        }
    }

    public BaseRecycleAdapter(Context context) {

        mContext = context;

        mLayoutInflater = LayoutInflater.from(context);

    }

    public BaseRecycleAdapter(Context context, List<T> list) {
        this(context);
        this.mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the item root's layout_ params are not applied.
        return getViewHolder(mLayoutInflater.inflate(getLayoutResId(), null));
    }

    /**
     * Every holder returned by getViewHolder must be a BaseViewHolder, because bind is reached
     * through a cast.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ((BaseViewHolder) viewHolder).bind(mList.get(position), position);
    }

    public void setDatas(List<T> list) {
        // The list is cleared before addDatas, so a null or empty list leaves the adapter empty,
        // and the adapter is still refreshed.
        mList.clear();
        addDatas(list);
    }

    public void addDatas(List<T> list) {
        if (list != null && !list.isEmpty()) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * An index out of range returns null instead of throwing.
     */
    public T getItem(int position) {
        try {
            return mList.get(position);
        } catch (Exception e) {
            return null;
        }
    }


    @Override
    public int getItemCount() {
        // A null mList counts as zero items.
        try {
            return mList.size();
        } catch (Exception e) {
            return 0;
        }
    }

    public interface OnItemClickListener<K> {
        void onClick(K data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
