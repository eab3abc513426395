/*
 * Shows a list of GodCategory entries, passed in through the fragment's arguments, in a vertical
 * RecyclerView drawn by UserQualificationAdapter. newInstance puts the list in the Bundle as a
 * Serializable, and onViewCreated reads it back; a missing or empty list shows the tip view. Item
 * taps reach the host activity only if it implements the nested callback, and otherwise do
 * nothing. Long presses are ignored.
 */
package com.gartavo.qiudai.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.adapter.UserQualificationAdapter;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.mode.GodCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * A god's skills (categories); a tap is handed to the hosting activity through
 * AdapterItemClickCallBack, and the star tip shows when there are none.
 */
public class GodCategorysFragment extends TFragment {

    /**
     * Implemented by a host activity to receive taps on a category row; the adapter is passed
     * along so the host can read the tapped entry.
     */
    public interface AdapterItemClickCallBack {
        void adapterItemClick(UserQualificationAdapter adapter, int position);

        void switchLiveRoom();
    }

    private static final String ARG_LIST = "categoryList";

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.llStarTip)
    View llStarTip;

    /**
     * The list goes into the Bundle as a Serializable, so it and its entries must serialize; a
     * null list leaves the tip showing.
     */
    public static GodCategorysFragment newInstance(ArrayList<GodCategory> list) {
        GodCategorysFragment fragment = new GodCategorysFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_LIST, list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_god_categorys, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fragment built without newInstance may have no arguments; both that case and a missing
        // key give null here.
        List<GodCategory> list = getArguments() == null ? null
                : (List<GodCategory>) getArguments().getSerializable(ARG_LIST);
        // The tip shows for a null list and for an empty one, but an empty list still goes on to
        // get an adapter with no rows.
        llStarTip.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
        if (list == null) {
            return;
        }
        UserQualificationAdapter adapter = new UserQualificationAdapter(getContext(), list);
        adapter.setOnItemClickListener(new UserQualificationAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The host is checked at tap time, so a detached fragment, whose getActivity is
                // null, ignores the tap.
                if (getActivity() instanceof AdapterItemClickCallBack) {
                    ((AdapterItemClickCallBack) getActivity()).adapterItemClick(adapter, position);
                }
            }

            @Override
            public void onItemLongClick(View v, int position) {
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
    }
}
