/*
 * Bottom sheet that lays out a list of room games in a five-column grid and passes the tapped game
 * to a listener. setData stores the list, and bindView reads it once. A null or empty list leaves
 * the empty view showing a loading-failed title. Otherwise the empty view is hidden and the grid
 * is filled through LiveGameGridAdapter.
 */
package com.gartavo.qiudai.avchart.ui;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.adapter.LiveGameGridAdapter;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.mode.RoomGameInfoBean;
import com.netease.nim.uikit.view.EmptyView;
import com.netease.nim.uikit.view.decoration.SpacesItemDecoration;
import com.solbevex.nuanting.R;

import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class MoreGameListDialog extends BaseBottomDialog {

    //游戏列表
    private RecyclerView mGameList;
    private LiveGameGridAdapter mGameAdapter;
    EmptyView mEmptyView;

    /**
     * Read only in bindView, so a list passed to setData after the view is bound does not reach
     * the grid.
     */
    private List<RoomGameInfoBean> mGames;
    private OnButtonClickListener mListener;

    public void setOnButtonClickListener(OnButtonClickListener clickListener) {
        mListener = clickListener;
    }

    @Override
    public void bindView(View v) {
        mEmptyView = v.findViewById(R.id.emptyView);
        // With no games the grid never gets a layout manager or an adapter.
        if (mGames == null || mGames.size() == 0) {
            //没有游戏数据，显示加载失败
            mEmptyView.setTitleText(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_chat_game_loading_failed));
        } else {
            mEmptyView.hide();

            mGameList = v.findViewById(com.gartavo.qiudai.R.id.list_games);
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
            mGameList.setLayoutManager(layoutManager);

            //添加分隔线
            mGameList.addItemDecoration(new SpacesItemDecoration(0, Tools.dip2px(getContext(), 10), getResources().getColor(com.gartavo.qiudai.R.color.white)));
            mGameAdapter = new LiveGameGridAdapter(getContext(), mGames);
            mGameList.setAdapter(mGameAdapter);
            //游戏列表item的点击事件
            mGameAdapter.setOnItemClickListener(roomGameInfoBean -> {
                if (mListener != null) {
                    mListener.click(roomGameInfoBean);
                }
            });
        }
    }

    /**
     * Must be called before bindView runs for the games to appear.
     */
    public void setData(List<RoomGameInfoBean> games) {
        mGames = games;

    }

    @Override
    public int getLayoutRes() {
        return com.gartavo.qiudai.R.layout.dialog_live_more_game;
    }

    public interface OnButtonClickListener {
        void click(RoomGameInfoBean game);
    }

    private void showToast(String msg) {
        Toast.makeText(DemoCache.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
