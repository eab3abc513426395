/*
 * Binds the RecyclerView and LoadingView of GameRecommendRoomFragment by id from the given view,
 * and clears both on unbind. A missing id or a wrong view type makes the required lookup fail.
 * initView, lazyLoad and the request callbacks read these fields, so binding must happen first.
 */
package com.gartavo.qiudai.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.view.LoadingView;

public class GameRecommendRoomFragment_ViewBinding implements Unbinder {
    private GameRecommendRoomFragment target;

    public GameRecommendRoomFragment_ViewBinding(GameRecommendRoomFragment target, View source) {
        this.target = target;

        target.gameRecommendRoom = Utils.findRequiredViewAsType(source, R.id.gameRecommendRoom, "field 'gameRecommendRoom'", RecyclerView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    }

    /**
     * Clearing target first makes a second unbind throw instead of nulling the fields again.
     */
    @Override
    public void unbind() {
        GameRecommendRoomFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gameRecommendRoom = null;
        target.loadingView = null;
    }
}
