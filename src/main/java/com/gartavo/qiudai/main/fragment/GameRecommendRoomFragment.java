/*
 * Shows one room list, either recommended (type 0) or followed (type 1), chosen by the "type"
 * argument, and loads it in pages of 10. The parent calls refresh or loadMore; these set page and
 * go through loadData to the request for this type. Each request ends in onAfter, which calls the
 * listener so the parent can stop its refresh animation. The LoadingView shows the loading, empty
 * and error states, and its retry goes to reload. Tapping a room enters it through
 * ChatRoomEnterUtils using the room id.
 */
package com.gartavo.qiudai.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.adapter.BlackRoomListAdapter;
import com.gartavo.qiudai.main.model.BlackRoomBean;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.netease.nim.uikit.view.LoadingView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 游戏房推荐
 */
public class GameRecommendRoomFragment extends BaseFragment implements View.OnClickListener , LoadingView.OnReTryForLoadingView {
    @BindView(R.id.gameRecommendRoom)
    RecyclerView gameRecommendRoom;
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    private int mType;//0 推荐房间  1 关注房间
    private OnLoadCompeledListener mListener;
    BlackRoomListAdapter blackRoomListAdapter;
    /**
     * One-based page shared by both request types. loadMore raises it before the request, and a
     * network error lowers it again, but never below 1.
     */
    private int page = 1;
    private int size = 10;

    public static GameRecommendRoomFragment newInstance(int type) {
        Bundle args = new Bundle();
        GameRecommendRoomFragment fragment = new GameRecommendRoomFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A retry from the LoadingView reloads the current page with category 0, which drops any
     * filter the parent applied.
     */
    @Override
    public void reload() {
        loadData(0);
    }

    public interface OnLoadCompeledListener {
        void OnLoadCompeled();
    }


    public void setOnLoadCompeledListener(OnLoadCompeledListener listener) {
        mListener = listener;
    }


    @Override
    public void initView() {
        // mType stays 0, the recommended list, when no arguments are set.
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
        }
        blackRoomListAdapter = new BlackRoomListAdapter(getContext(), new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        gameRecommendRoom.setLayoutManager(layoutManager);
        gameRecommendRoom.setAdapter(blackRoomListAdapter);
        blackRoomListAdapter.setOnItemClickListener(bean -> {
            //enter to room
            ChatRoomEnterUtils.getInstance().enterRoomByGame(getContext(), bean.getRoomid());
        });
    }

    /**
     * The first load uses the current page, 1 unless changed, and no category.
     */
    @Override
    public void lazyLoad() {
        loadingView.start();
        if (mType == 1) {
            getFollowRoom();
        } else {
            getBlackRoomList(0);
        }
    }

    /**
     * A categoryId of 0 is what the parent sends when no filter is set.
     */
    private void getBlackRoomList(int categoryId) {
        RequestClient.getblackRoomList(page, size, categoryId,new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Undoes loadMore's increment, so the next load-more asks for the same page again.
                // Example: page 3 fails, page becomes 2, and the next loadMore requests 3.
                if (page > 1) {
                    page--;
                }
                loadingView.finished(DemoCache.getContext().getString(R.string.msg_code_network_error), true,
                        GameRecommendRoomFragment.this);
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse resp = STResponse.init(response);
                if (resp.isSuccess()) {
                    List<BlackRoomBean> beanList = resp.getList(BlackRoomBean.class);
                    blackRoomListAdapter.setData(beanList, page);
                    // Emptiness is judged on the adapter's count after setData. The empty message
                    // is given no retry callback, unlike the error cases.
                    if (blackRoomListAdapter.getItemCount() == 0) {
                        loadingView.finished("暂无推荐房间", true, null);
                    } else {
                        // Only page 1 ends the loading view; later pages leave it as it is.
                        if (page == 1) {
                            loadingView.finished(null, false, null);
                        }
                    }
                } else {
                    // A server failure shows its message and keeps this fragment as the retry
                    // target, so retry calls reload.
                    loadingView.finished(resp.getMessage(), true, GameRecommendRoomFragment.this);
                }
            }

            // Runs after the request ends on either path, so the parent's refresh animation also
            // stops after errors.
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                if (mListener != null) {
                    mListener.OnLoadCompeled();
                }
            }
        });
    }

    /**
     * Takes no category, so a filter chosen in the parent has no effect on this list.
     */
    private void getFollowRoom() {
        RequestClient.getFolloweRoom(page, size, 3, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (page > 1) {
                    page--;
                }
                loadingView.finished(DemoCache.getContext().getString(R.string.msg_code_network_error), true,
                        GameRecommendRoomFragment.this);
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse resp = STResponse.init(response);
                if (resp.isSuccess()) {
                    List<BlackRoomBean> beanList = resp.getList(BlackRoomBean.class);
                    blackRoomListAdapter.setData(beanList, page);
                    if (blackRoomListAdapter.getItemCount() == 0) {
                        loadingView.finished("您还没有关注过开黑房间哦", true, null);
                    } else {
                        if (page == 1) {
                            loadingView.finished(null, false, null);
                        }
                    }
                } else {
                    loadingView.finished(resp.getMessage(), true, GameRecommendRoomFragment.this);
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                if (mListener != null) {
                    mListener.OnLoadCompeled();
                }
            }
        });
    }

    /**
     * Increments the page before the request; a request that fails on the network sets it back.
     */
    public void loadMore(int categoryId) {
        page++;
        loadData(categoryId);
    }

    /**
     * Resets to page 1, so the response is handled as a first page and the loading view is ended.
     */
    public void refresh(int categoryId) {
        page = 1;
        loadData(categoryId);
    }

    /**
     * Chooses the request by mType; only the recommended request receives categoryId.
     */
    private void loadData(int categoryId) {
        if (mType == 1) {
            getFollowRoom();
        } else {
            getBlackRoomList(categoryId);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_game_recommend_room;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }


    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void onClick(View v) {

    }
}
