package com.gartavo.qiudai.avchart.mvp.lot.view;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.gartavo.qiudai.avchart.model.BoxTypeBean;

/**
 * The room's lucky draw (the shortest form the room needs to open it; the draw itself is the gift
 * and box area's): it keeps the draw's box and the room.
 */
public class DrawLotsFragment extends DialogFragment {

    public static DrawLotsFragment newInstance(BoxTypeBean boxInfo, String roomId) {
        DrawLotsFragment fragment = new DrawLotsFragment();
        Bundle args = new Bundle();
        args.putSerializable("boxInfo", boxInfo);
        args.putString("roomId", roomId);
        fragment.setArguments(args);
        return fragment;
    }
}
