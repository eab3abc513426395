/*
 * Shows one category of room background images in a three-column grid, page by page, with
 * pull-to-refresh and pull-up load-more from a SmartRefreshLayout. setData supplies the room id
 * and category id. Both must be set before onActivityCreated, because findViews hands the room id
 * to TabChatRoomBackgroudAdapter and sends the first request at once. refresh and loadMore only
 * adjust mPage and call getRoomList, whose callback feeds the adapter, updates the EmptyView and
 * ends the refresh animations. reload marks which background is in use without making a new
 * request.
 */
package com.gartavo.qiudai.main.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.adapter.TabChatRoomBackgroudAdapter;
import com.gartavo.qiudai.main.model.RoomBgBean;
import com.gartavo.qiudai.main.model.RoomBgListBean;
import com.gartavo.qiudai.wallet.adapter.SpaceItemDecoration;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class LiveBackgroudForTypeFragment extends TFragment implements View.OnClickListener {

    /**
     * 1-based page index sent to the server; refresh resets it to 1 and loadMore raises it before
     * each request.
     */
    private int mPage = 1;
    /**
     * Page size: 12 backgrounds are asked for per request.
     */
    private int mSize = 12;
    private int mCategoryId;
    private String mRoomId;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private RecyclerView mListView;
    private EmptyView mEmptyView;
    private TabChatRoomBackgroudAdapter mBbackgroudAdapter;

    private List<RoomBgBean> mRoomBgs = new ArrayList<>();

    private UserBean mUserBean;


    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_live_room_bg_for_type, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public LiveBackgroudForTypeFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findViews();
    }

    public void setData(String roomId, int categoryId){
        mRoomId = roomId;
        mCategoryId = categoryId;
    }

    private void findViews() {
        // A null user here makes every later getRoomList call return without a request, so onAfter
        // never runs to finish the refresh or load-more animations.
        mUserBean = Preferences.getUser();

        mRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
                mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        refresh();
                    }
                });
                mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        loadMore();
                    }
                });

        mListView = (RecyclerView) findView(R.id.recyclerview_rooms);
        mEmptyView = view.findViewById(com.solbevex.nuanting.R.id.emptyView);
        // The adapter receives mRoomId once, here, so a later setData call changes what requests
        // send but not the room id the adapter was built with.
        mBbackgroudAdapter = new TabChatRoomBackgroudAdapter(getContext(), mRoomBgs,mRoomId);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mListView.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(5)));
        mListView.setLayoutManager(gridLayoutManager);
        mListView.setAdapter(mBbackgroudAdapter);
        // The request is sent before the EmptyView is shown; its callback later hides the view or
        // replaces its text, and onAfter clears its loading state.
        getRoomList();
        mEmptyView.show(true);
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

    /**
     * The page number advances before the request; a request that fails on the network steps it
     * back, so the next load-more asks for that page again.
     */
    public void loadMore(){
        mPage++;
        getRoomList();
    }

    /**
     * Marks as in use every background whose id and name both match, clears the flag on all
     * others, then redraws the whole grid. name must not be null, because name.equals would throw
     * a NullPointerException on the first item; an empty list only redraws.
     */
    public void reload(long id,String name){
        List<RoomBgBean> listData = mBbackgroudAdapter.getListData();

        for (RoomBgBean bean : listData){
             if (bean.getId() == id && name.equals(bean.getName())){
                 bean.setUse(true);
             }else{
                 bean.setUse(false);
             }
        }
        mBbackgroudAdapter.notifyDataSetChanged();

    }

    private void getRoomList() {

        // Without a stored user no request is made, so none of the callbacks below run either.
        if (mUserBean == null) {
            return;
        }

        RequestClient.getRoomBgTypeList(mRoomId,mCategoryId,mPage,mSize,0,new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Page 1 is never stepped below 1. For later pages this undoes loadMore's
                // increment: a failed request for page 3 leaves mPage at 2.
                if (mPage > 1) {
                    mPage--;
                }
                mEmptyView.setTitleText(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                RoomBgListBean object;
                // A response that is not a success leaves the grid and the empty view untouched;
                // only onAfter runs.
                if (stResponse.isSuccess()) {
                    object = stResponse.getObject(RoomBgListBean.class);
                    List<RoomBgBean> roomDetails = null;
                    if ( object != null  && object.getList() != null){
                        roomDetails = object.getList();

                        // An empty first page shows the no-backgrounds message and returns before
                        // setData, so items already in the adapter stay. An empty later page hides
                        // the view and is passed on to the adapter.
                        if (mPage == 1 && (roomDetails == null || roomDetails.size() == 0)) {
                            mEmptyView.setTitleText(DemoCache.getContext().getString(R.string.msg_code_empty_data_for_bg));

                            return;
                        }
                        mEmptyView.hide();
                    }else{
                        mEmptyView.hide();
                    }


                    // mPage tells the adapter which page these items belong to; a missing body or
                    // list reaches this call as null.
                    mBbackgroudAdapter.setData(roomDetails,mPage);
                }

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Runs after both success and failure, so the load-more and refresh animations end
                // 1000 ms later in either case.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMore(1000);
                    mRefreshLayout.finishRefresh(1000);
                }
                mEmptyView.setLoadingShowing(false);
            }
        });
    }

}
