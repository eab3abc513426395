/*
 * Shows one tab of chat rooms through TabChatRoomAdapter in a two-column staggered grid or a list,
 * with an EmptyView for loading, empty and error states. index chooses the source: 0 loads
 * followed rooms with getFolloweRoom, and any other value loads rooms of type mRoomCtype with
 * getRoomList, 10 per page, using the stored user's uid and access token. setData must be called
 * before initView, because findViews builds the adapter from mGamesMap and index. refresh and
 * loadMore set mPage and rerun getData. An OnLoadMoreCompletedListener hears success, error and
 * the completion of later pages.
 */
package com.gartavo.qiudai.main.fragment;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.avchart.model.RoomType;
import com.gartavo.qiudai.main.adapter.TabChatRoomAdapter;
import com.gartavo.qiudai.main.helper.OnLoadMoreCompletedListener;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.bean.FollowRoomBean;
import com.gartavo.qiudai.wallet.adapter.SpaceItemDecoration;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.RoomGameInfoBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.view.EmptyView;
import com.solbevex.nuanting.R;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class LiveChatForTypeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * 1-based page index shared by both request paths; only refresh lowers it again.
     */
    private int mPage = 1;
    /**
     * Page size, used by getRoomList only; the followed-rooms request sends no size.
     */
    private int mSize = 10;
    private int mRoomCtype;
    private int index;
    private int showType;
    private HashMap<Integer, RoomType> mRoomTypeMap;
    private Map<Integer,RoomGameInfoBean> mGamesMap;


    TabChatRoomAdapter mTabChatRoomAdapter;
    /**
     * Set once in findViews. setShowType installs its own local managers, so this field keeps
     * referring to the first one.
     */
    StaggeredGridLayoutManager gridLayoutManager;
    EmptyView mEmptyView;
    private RecyclerView mListView;
    OnLoadMoreCompletedListener mListener;

    private List<RoomDetail> mChatRooms = new ArrayList<>();
    private UserBean mUserBean;

    private View view;

    @Override
    public int layoutId() {
        return com.gartavo.qiudai.R.layout.fragment_live_room_for_type;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    /**
     * Views are built before getData, since every request callback writes to mEmptyView and
     * mTabChatRoomAdapter.
     */
    @Override
    public void initView() {
        findViews();
        getData();
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    public void setData(int roomCtype, HashMap<Integer, RoomType> roomTypeMap,int index,Map<Integer,RoomGameInfoBean> gameInfoBeans){
        mRoomCtype = roomCtype;
        mRoomTypeMap = roomTypeMap;
        this.index = index;
        mGamesMap =gameInfoBeans;
    }

    public void setLoadMoreCompeletdListener(OnLoadMoreCompletedListener listener){
        mListener = listener;
    }

    private void findViews() {
        mUserBean = Preferences.getUser();

        mEmptyView = (EmptyView) findView(R.id.emptyView);
        mListView = (RecyclerView) findView(com.gartavo.qiudai.R.id.recyclerview_rooms);
        mTabChatRoomAdapter = new TabChatRoomAdapter(getContext(),mChatRooms,mGamesMap,index);
        gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);//创建2列的排列方式
        mListView.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(5)));
        mListView.setLayoutManager(gridLayoutManager);
        mListView.setAdapter(mTabChatRoomAdapter);
    }

    private void getData() {
        // The EmptyView is shown before either request; each callback later hides it or replaces
        // it with a message.
        mEmptyView.show(true);
        if (index == 0){
            getFollowRoom();
        }else{
            getRoomList();
        }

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
        getData();
    }

    /**
     * mPage advances before the request, and nothing in this fragment steps it back when the
     * request fails.
     */
    public void loadMore(){
        mPage++;
        getData();
    }

    private void getFollowRoom(){

        // Without a stored user no request goes out, so neither onAfter nor the listener is
        // called.
        if (mUserBean == null) {
            return;
        }

        RequestClient.getFolloweRoom(String.valueOf(mPage),new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                mEmptyView.show(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error),null);
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                FollowRoomBean object;
                if (stResponse.isSuccess()) {
                    object = stResponse.getObject(FollowRoomBean.class);
                    List<RoomDetail> roomDetails = null;
                // A success without a body changes nothing on screen.
                if ( object != null  ){
                    roomDetails = object.getContent();

                    // An empty first page clears the adapter and shows the prompt to follow rooms.
                    if (mPage == 1 && (roomDetails == null || roomDetails.size() == 0)) {
                        mTabChatRoomAdapter.removeAllData();
                        mEmptyView.show(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_empty_data_go_attention),null);
                        return;
                    }
                    // A later page is ignored while the adapter is empty, and the prompt is shown
                    // again, so page 2 never lands in an empty list.
                    if(mPage > 1 && mTabChatRoomAdapter.getItemCount() == 0){
                        mEmptyView.show(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_empty_data_go_attention),null);
                        return;
                    }

                    mEmptyView.hide();
                    mTabChatRoomAdapter.setData(roomDetails,mPage);
                }
            } else {
                // A non-success status is shown with the same text as a network failure.
                mEmptyView.show(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error),null);
            }

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Only pages after the first report completion, after success and error alike.
                if (mPage > 1 && mListener != null)
                mListener.compelted();
            }
        });
    }


    private void getRoomList() {

        if (mUserBean == null) {
            return;
        }

        RequestClient.getRoomList(mUserBean.getUid(), mUserBean.getAccessToken(), mPage, mSize,mRoomCtype, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                mEmptyView.show(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error),null);
                // A network failure reaches the listener only on the index 1 tab, while a
                // non-success response further down reaches it on any tab.
                if (mListener != null && index == 1){
                    mListener.error();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // The response can arrive after the fragment is gone. getString below needs the
                // fragment still attached, so a late response is dropped.
                if( isDestroyed() || getContext() == null || isRemoving()){
                    return;
                }
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    List<RoomDetail> roomDetails = stResponse.getList(RoomDetail.class);

                    // Success is reported before the empty checks, so on the index 1 tab an empty
                    // page still counts as success.
                    if(mListener != null && index== 1){
                        mListener.success();
                    }

                    // Same empty-page rules as getFollowRoom: an empty first page clears the
                    // adapter, and a later page is ignored while the adapter is empty.
                    if (mPage == 1 && (roomDetails == null || roomDetails.size() == 0)) {
                        mTabChatRoomAdapter.removeAllData();
                        mEmptyView.show(getString(com.gartavo.qiudai.R.string.msg_code_empty_data_go_attention),null);

                        return;
                    }
                    if(mPage > 1 && mTabChatRoomAdapter.getItemCount() == 0){
                        mEmptyView.show(getString(com.gartavo.qiudai.R.string.msg_code_empty_data_go_attention),null);
                        return;
                    }


                    mEmptyView.hide();
                    mTabChatRoomAdapter.setData(roomDetails, mPage);
                }else{
                    if (mListener != null) {
                        mListener.error();
                    }
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                if (mPage > 1 && mListener != null)
                    mListener.compelted();
            }
        });
    }

    /**
     * Does nothing before findViews has run. showType 0 restores a two-column staggered grid and
     * any other value a vertical list.
     */
    public void setShowType(int showType){
        if(mTabChatRoomAdapter!=null&&mListView!=null) {
            mTabChatRoomAdapter.setLayoutType(showType);
            if (showType == 0) {
                StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
                mListView.setLayoutManager(gridLayoutManager);
                mTabChatRoomAdapter.notifyDataSetChanged();
            } else {
                LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getContext());
                mListView.setLayoutManager(gridLayoutManager);
                mTabChatRoomAdapter.notifyDataSetChanged();
            }
        }
    }
}
