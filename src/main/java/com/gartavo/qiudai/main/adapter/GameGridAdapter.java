/*
 * Adds to GameAdapter a way to replace its contents while keeping the same list object that the
 * parent draws from.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;

import com.gartavo.qiudai.main.model.GameBean;

import java.util.List;

/**
 * The categories a user can apply for, in a grid: the home grid's cells, refilled by each reply.
 */
public class GameGridAdapter extends GameAdapter {
    private final List<GameBean> mList;

    public GameGridAdapter(Context context, List<GameBean> list) {
        super(context, list);
        this.mList = list;
    }

    public void setData(List<GameBean> list) {
        // Refilling the shared list in place keeps the parent's reference valid, so the
        // constructor's list must be mutable.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
