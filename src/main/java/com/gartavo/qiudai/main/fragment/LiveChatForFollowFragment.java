/*
 * Lists the chat rooms the current user follows, fetched one page at a time with getFolloweRoom
 * and shown through TabChatRoomAdapter in a two-column grid or a single-column list. setData must
 * run before onActivityCreated, because findViews builds the adapter from mGamesMap and index and
 * fires the first request at once. refresh and loadMore only set mPage and call getRoomList. The
 * host learns through OnLoadMoreCompletedListener when a page after the first has finished; page 1
 * is not reported.
 */
package com.gartavo.qiudai.main.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.avchart.model.RoomType;
import com.gartavo.qiudai.main.adapter.TabChatRoomAdapter;
import com.gartavo.qiudai.main.helper.OnLoadMoreCompletedListener;
import com.gartavo.qiudai.module.bean.FollowRoomBean;
import com.gartavo.qiudai.wallet.adapter.SpaceItemDecoration;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.RoomGameInfoBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class LiveChatForFollowFragment extends TFragment implements View.OnClickListener {

    /**
     * 1-based page index; it is the only paging value sent, as a string, to getFolloweRoom.
     */
    private int mPage = 1;
    private int mSize = 30;
    private int mRoomCtype;
    private int index;
    private HashMap<Integer, RoomType> mRoomTypeMap;
    private Map<Integer,RoomGameInfoBean> mGamesMap;
    TabChatRoomAdapter mTabChatRoomAdapter;
    private RecyclerView mListView;
    /**
     * Told when any page after the first finishes loading, whether it succeeded or not.
     */
    OnLoadMoreCompletedListener mListener;

    private List<RoomDetail> mChatRooms = new ArrayList<>();

    private UserBean mUserBean;


    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_live_room_for_follow, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public LiveChatForFollowFragment() {

    }

    public void setLoadMoreCompeletdListener(OnLoadMoreCompletedListener listener){
        mListener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findViews();
    }

    public void setData(int roomCtype, HashMap<Integer, RoomType> roomTypeMap,int index,Map<Integer,RoomGameInfoBean> gameInfoBeans){
        mRoomCtype = roomCtype;
        mRoomTypeMap = roomTypeMap;
        this.index = index;
        mGamesMap = gameInfoBeans;
    }


    /**
     * Does nothing until findViews has created the adapter and the list. showType 0 selects a
     * two-column grid and any other value a vertical list. The adapter's layout type is set first,
     * so the notifyDataSetChanged after the manager swap rebinds items in the new style.
     */
    public void setShowType(int showType){
        if(mTabChatRoomAdapter!=null&&mListView!=null) {
            mTabChatRoomAdapter.setLayoutType(showType);
            if (showType == 0) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
                mListView.setLayoutManager(gridLayoutManager);
                mTabChatRoomAdapter.notifyDataSetChanged();
            } else {
                LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getContext());
                mListView.setLayoutManager(gridLayoutManager);
                mTabChatRoomAdapter.notifyDataSetChanged();
            }
        }
    }


    private void findViews() {
        // With no stored user, getRoomList returns before requesting and the listener is never
        // called.
        mUserBean = Preferences.getUser();

        mListView = (RecyclerView) findView(R.id.recyclerview_rooms);
        mTabChatRoomAdapter = new TabChatRoomAdapter(getContext(),mChatRooms,mGamesMap,index);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mListView.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(5)));
        mListView.setLayoutManager(gridLayoutManager);
        mListView.setAdapter(mTabChatRoomAdapter);
        getRoomList();
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    public void refresh(){
        mPage = 1;
        getRoomList();
    }

    public void loadMore(){
        mPage++;
        getRoomList();
    }

    private void getRoomList() {

        if (mUserBean == null) {
            return;
        }

        RequestClient.getFolloweRoom(String.valueOf(mPage),new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Any failure hides the list and empties the adapter, a failed load-more included,
                // so the pages shown before it are dropped too.
                mListView.setVisibility(View.GONE);
                mTabChatRoomAdapter.removeAllData();

            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                FollowRoomBean object;
                // A non-success response, or one without a body, changes nothing on screen.
                if (stResponse.isSuccess()) {
                    object = stResponse.getObject(FollowRoomBean.class);
                    List<RoomDetail> roomDetails = null;
                if ( object != null  ){
                    roomDetails = object.getContent();

                    // An empty first page switches to a one-column grid and clears the adapter;
                    // the list's visibility is left as it was.
                    if (mPage == 1 && (roomDetails == null || roomDetails.size() == 0)) {
                        mListView.setLayoutManager(new GridLayoutManager(getContext(),1));
                        mTabChatRoomAdapter.removeAllData();

                        return;
                    }
                    // A later page is dropped while the adapter holds nothing, as after a failure
                    // emptied it, so page 2 never lands in an empty list.
                    if(mPage > 1 && mTabChatRoomAdapter.getItemCount() == 0){
                       return;
                    }

                    // Visibility is restored here because an earlier onError may have set the list
                    // to GONE.
                    mListView.setVisibility(View.VISIBLE);

                    mTabChatRoomAdapter.setData(roomDetails,mPage);
                }
            }

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                MLog.e("devtag","mRefreshLayout1");
                // Page 1 completion is not reported; onAfter follows both success and error.
                if (mPage > 1 && mListener != null)
                    mListener.compelted();
            }
        });
    }

}
