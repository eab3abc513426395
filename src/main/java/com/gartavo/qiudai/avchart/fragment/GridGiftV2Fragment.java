/*
 * Shows one gift list in a four-column grid and relays taps to a listener the host sets. The list
 * and coupons must be set before the view is created, because onCreateView builds the adapter from
 * them.
 */
package com.gartavo.qiudai.avchart.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.avchart.adapter.GiftGridViewAdapter;
import com.gartavo.qiudai.avchart.model.GiftCounpBean;
import com.gartavo.qiudai.avchart.model.GiftListBean;

/**
 * One page of GiftDialogV2Fragment: the gifts of one gift type in a grid of four; a tap goes to the
 * listener with the page's list and the gift's position.
 */
public class GridGiftV2Fragment extends Fragment {

    private GiftListBean mGiftList;
    private GiftCounpBean mCounpons;
    /**
     * May be null or set later. A tap reads it at click time, so a listener set after onCreateView
     * still gets the taps.
     */
    private OnGiftClickListener mListener;
    private GiftGridViewAdapter mAdapter;

    public void setGiftList(GiftListBean giftList, GiftCounpBean counpons) {
        mGiftList = giftList;
        mCounpons = counpons;
    }

    public void setOnGiftClickListener(OnGiftClickListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView grid = new RecyclerView(inflater.getContext());
        grid.setLayoutManager(new GridLayoutManager(inflater.getContext(), 4));
        // A new adapter is made each time the view is created. refresh works on the latest one and
        // does nothing before the first.
        mAdapter = new GiftGridViewAdapter(inflater.getContext(), mGiftList, mCounpons);
        mAdapter.setOnGiftGridViewItemClick((data, position) -> {
            if (mListener != null) {
                mListener.click(data, position);
            }
        });
        grid.setAdapter(mAdapter);
        return grid;
    }

    /** Shows the page's gifts again after the dialog changed them (checked gift, amounts). */
    public void refresh() {
        if (mAdapter != null) {
            // notifyDataSetChanged rebinds every cell, so it picks up checked flags and amounts
            // that changed on the shared GiftListBean.
            mAdapter.notifyDataSetChanged();
        }
    }

    public interface OnGiftClickListener {
        void click(GiftListBean giftListBean, int position);
    }
}
