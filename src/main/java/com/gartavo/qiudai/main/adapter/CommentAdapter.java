/*
 * Feeds review rows to a ListView, inflating item_comment only when no recycled row is given. Each
 * row gets the star count and review text written into it, and setData builds up the list page by
 * page.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.widget.RatingBarView;
import com.netease.nim.uikit.mode.EvaluateBean;

import java.util.List;

/**
 * ListView adapter for the reviews of a god's skill: the stars and the text of each.
 */
public class CommentAdapter extends BaseAdapter {
    private Context mContext;
    private List<EvaluateBean> mList;

    public CommentAdapter(Context context, List<EvaluateBean> data) {
        this.mContext = context;
        this.mList = data;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_comment, viewGroup, false);
        }
        EvaluateBean data = mList.get(i);
        RatingBarView ratingBar = view.findViewById(R.id.ratingBar);
        // Clickable is switched off on every bind, recycled rows included.
        ratingBar.setClickable(false);
        ratingBar.setStarShow(data.getStar());
        ((TextView) view.findViewById(R.id.tvValue)).setText(data.getContent());
        return view;
    }

    /** Page 1 replaces the rows, later pages append. */
    public void setData(List<EvaluateBean> list, int page) {
        if (page == 1) {
            // This clears the list given to the constructor in place, so the caller's list changes
            // too. For example, page 1 with 10 items and then page 2 with 10 gives 20 rows.
            mList.clear();
        }
        // A null page adds nothing but still refreshes.
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }
}
