/*
 * Shows a recommended chat-room tab made of a banner carousel, the top avatars of several rank
 * lists and a paged grid of rooms, all fetched over HTTP with the stored user's uid and access
 * token. When the host activity is created, the views are looked up and wired first, then initData
 * starts six independent requests whose callbacks each fill their own views. A pull-down reruns
 * all six requests, and a pull-up loads the next room page. mPage is shared by refresh, loadMore
 * and the room-list callback, which rolls it back when a request fails. setData must run before
 * the activity is created, because findViews and the room request read the game map and room type
 * it stores.
 */
package com.gartavo.qiudai.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.avchart.helper.GlideImageLoader;
import com.gartavo.qiudai.avchart.model.ActivityBean;
import com.gartavo.qiudai.avchart.model.MessageRefreshUserPacketEvent;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.avchart.model.RoomType;
import com.gartavo.qiudai.main.activity.RankListActivity;
import com.gartavo.qiudai.main.adapter.RecommendChatRoomAdapter;
import com.gartavo.qiudai.main.model.GlamourRankBean;
import com.gartavo.qiudai.main.model.GlamourRankListBean;
import com.gartavo.qiudai.main.model.LoveRankBean;
import com.gartavo.qiudai.main.model.LuckRankBean;
import com.gartavo.qiudai.main.model.WealthRankBean;
import com.gartavo.qiudai.main.model.WealthRankListBean;
import com.gartavo.qiudai.module.utils.AdJumpUtil;
import com.gartavo.qiudai.wallet.adapter.SpaceItemDecoration;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.RoomGameInfoBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class RecommendChatRoomFragment extends TFragment implements View.OnClickListener, OnBannerListener {
    private View view;
    /**
     * Game info keyed by integer id and handed to the adapter in findViews; it is still null there
     * unless setData ran first.
     */
    private Map<Integer, RoomGameInfoBean> mGamesMap;
    @BindView(R.id.iv_user_left_girl)
    RoundedImageView mIVRankLeftGirl;
    @BindView(R.id.iv_user_left_boy)
    RoundedImageView mIVRankLeftBoy;

    @BindView(R.id.iv_user_center_left)
    RoundedImageView mIVRankCenterLeft;

    @BindView(R.id.iv_user_center_right)
    RoundedImageView mIVRankCenterRight;

    @BindView(R.id.iv_user_right)
    RoundedImageView mIVRankRight;

    @BindView(R.id.layout_head_01)
    RelativeLayout layoutTopHeadOne;
    @BindView(R.id.layout_head_02)
    RelativeLayout layoutTopHeadTwo;
    @BindView(R.id.layout_head_03)
    RelativeLayout layoutTopHeadThree;
    @BindView(R.id.layout_head_04)
    RelativeLayout layoutTopHeadFour;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Looked up by hand in findViews instead of being bound, so the binding's unbind does not
     * clear it.
     */
    private QMUIEmptyView mEmptyView;
    @BindView(R.id.iv_banner)
    Banner mBannerImage;
    private UserBean mUserBean;
    private int mRoomCtype;// 房间类型
    private HashMap<Integer, RoomType> mRoomTypeMap;

    /**
     * Backing list given to the adapter when it is built; later pages reach the adapter through
     * its setData, not through this list.
     */
    private List<RoomDetail> mChatRooms = new ArrayList<>();
    /**
     * 1-based number of the room page last requested; refresh resets it to 1 and loadMore raises
     * it before sending the request.
     */
    private int mPage = 1;// 房间列表页数
    private int mSize = 30;// 房间列表每页数量
    /**
     * Raw list because it holds banner image URLs as strings, or a drawable resource id when there
     * are no entries.
     */
    private List bannerImgs = new ArrayList();
    /**
     * Replaced on each successful banner response; its positions line up with the banner images,
     * so a click position indexes straight into it.
     */
    private List<ActivityBean> mActivitys = new ArrayList<>();

    RecommendChatRoomAdapter mTabChatRoomAdapter;
    private RecyclerView mListView;
    private int index;

    public RecommendChatRoomFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_live_recommend_chatroom, container, false);
        // Fills every @BindView field through the binding class; findViews and init run later and
        // depend on these fields being set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: findViews builds the adapter and empty view, init attaches the listeners,
        // and only then does initData start requests whose callbacks write to those views.
        findViews();
        init();
        initData();
    }

    public void setData(int roomCtype, HashMap<Integer, RoomType> roomTypeMap, int index, Map<Integer, RoomGameInfoBean> gamesMap) {
        this.mRoomCtype = roomCtype;
        this.mRoomTypeMap = roomTypeMap;
        this.index = index;
        this.mGamesMap = gamesMap;
    }

    /**
     * Each of the six requests completes on its own and in no fixed order, and each callback
     * writes only its own views; only getGlamourRank's completion closes the pull-to-refresh
     * animation.
     */
    private void initData() {
        getBanner();
        getLoveRank();
        getLuckRank();
        getWealthRank();
        getGlamourRank();
        refresh();
    }

    private void init() {
        // Re-read from preferences; if no user is stored, every request method returns at once and
        // nothing loads.
        mUserBean = Preferences.getUser();
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down reloads the banner, the four rank avatars and page 1 of the rooms,
                // not just the list.
                initData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });

        layoutTopHeadOne.setOnClickListener(this);
        layoutTopHeadTwo.setOnClickListener(this);
        layoutTopHeadThree.setOnClickListener(this);
        layoutTopHeadFour.setOnClickListener(this);
    }

    private void findViews() {
        mUserBean = Preferences.getUser();

        mListView = (RecyclerView) findView(R.id.recyclerview_rooms);
        mEmptyView = view.findViewById(com.solbevex.nuanting.R.id.emptyView);

        mTabChatRoomAdapter = new RecommendChatRoomAdapter(getContext(), mChatRooms, mGamesMap);
        // Six spans per row: the first three items take 2 spans each and share one row, and every
        // later item takes 3, giving two per row; e.g. position 3 starts the second row and
        // position 4 fills it.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 6);
        mListView.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(5)));
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position >= 3) {
                    return 3;
                } else {
                    return 2;
                }
            }
        });
        mListView.setLayoutManager(manager);
        mListView.setAdapter(mTabChatRoomAdapter);
        mListView.setNestedScrollingEnabled(false);
        // Starts in the loading state until the first room-list response either hides it or
        // replaces it with a message.
        mEmptyView.show(true);
    }

    public void refresh() {
        // Resetting to page 1 makes the callback treat an empty result as no data, and page 1 is
        // what the adapter receives.
        mPage = 1;
        getRoomList();
    }

    public void loadMore() {
        // Raised before the request; the error callback lowers it again so that the failed page is
        // requested again next time.
        mPage++;
        getRoomList();
    }

    private void getRoomList() {
        if (mUserBean == null) {
            return;
        }
        RequestClient.getRoomList(mUserBean.getUid(), mUserBean.getAccessToken(), mPage, mSize, mRoomCtype, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_network_error), null);
                // Undoes loadMore's increment: if loading page 3 fails, mPage goes back to 2 and
                // the next pull-up asks for page 3 again. Page 1 is never lowered.
                if (mPage > 1) {
                    mPage--;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                // A response that is not a success leaves the list and the empty view unchanged;
                // only onAfter still runs.
                if (res.isSuccess()) {
                    List<RoomDetail> roomDetailList = res.getList(RoomDetail.class);
                    if (roomDetailList == null) {
                        roomDetailList = new ArrayList<>();
                    }
                    // Only an empty first page shows the empty message. An empty later page still
                    // reaches the adapter. A null list is treated as an empty one.
                    if (mPage == 1 && (roomDetailList == null || roomDetailList.size() == 0)) {
                        mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_empty_data), null);
                    } else {
                        mEmptyView.hide();
                        MLog.e("tester", roomDetailList.size() + "");
                        // The adapter receives the page number with each batch, including an empty
                        // batch for a later page.
                        mTabChatRoomAdapter.setData(roomDetailList, mPage);
                    }
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMore(1000);
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        // The default of 1 covers layout_head_04, which has no case of its own; the other three
        // heads map to 0, 3 and 4. The value reaches RankListActivity as the "index" extra.
        int index = 1;
        switch (v.getId()) {
            case R.id.layout_head_01:
                index = 0;
                break;
            case R.id.layout_head_02:
                index = 3;
                break;
            case R.id.layout_head_03:
                index = 4;
                break;
        }
        startActivity(new Intent(getContext(), RankListActivity.class).putExtra("index", index));
    }

    @Override
    public void OnBannerClick(int position) {
        // Rejects a position outside the list, a null entry and an empty URL; when the banner
        // shows only the fallback image, mActivitys is null or empty, so clicks do nothing.
        if (mActivitys != null && position >= 0 && position < mActivitys.size() && mActivitys.get(position) != null && !TextUtils.isEmpty(mActivitys.get(position).getUrl())) {
            AdJumpUtil.adJump(getActivity(), mActivitys.get(position).getBannerName(), mActivitys.get(position).getUrl(), true, 1, false);

            // Records an analytics click event carrying the id of the clicked entry, with
            // getContext() cast to Activity.
            ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), null, "首页", "click", "聊天室-点击banner", "" + mActivitys.get(position).getId());
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 together with result code 0 (Activity.RESULT_CANCELED) posts a
        // MessageRefreshUserPacketEvent on the default EventBus.
        if(requestCode==1){
            if(resultCode==0) {
                EventBus.getDefault().post(new MessageRefreshUserPacketEvent());
            }
        }
    }

    /**
     * 轮播图
     */
    private void getBanner() {
        if (mUserBean == null) {
            return;
        }
        RequestClient.getHomeConfig(mUserBean.getUid(), mUserBean.getAccessToken(), 2, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                if (res.isSuccess()) {
                    // Cleared first so that a refresh replaces the previous images instead of
                    // adding to them.
                    bannerImgs.clear();
                    mActivitys = res.getList(ActivityBean.class);
                    if (mActivitys != null && mActivitys.size() > 0) {
                        for (ActivityBean bean: mActivitys) {
                            bannerImgs.add(bean.getPic());
                        }
                    } else {
                        // With no entries, the banner still shows one local image that has no
                        // matching entry in mActivitys.
                        bannerImgs.add(R.mipmap.bg_banner);
                    }

                    // The banner is reconfigured and restarted on every successful response, with
                    // this fragment as its click listener.
                    mBannerImage.setImages(bannerImgs)
                            .setImageLoader(new GlideImageLoader())
                            .setIndicatorGravity(6)
                            .setOnBannerListener(RecommendChatRoomFragment.this).
                            start();
                }else{
                    // The server's message is shown as a toast; each rank request handles a failed
                    // response the same way.
                    showToast(res.getMessage());
                }
            }
        });
    }

    /**
     * 获取用户榜单-恋爱榜第一-双方头像
     */
    private void getLoveRank() {
        if (mUserBean == null) {
            return;
        }
        RequestClient.getLoveRankMesage(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                if (res.isSuccess()) {
                    List<LoveRankBean> list = res.getList(LoveRankBean.class);
                    // Only the first entry is used: its own avatar goes to the left boy view and
                    // its recipient's avatar to the left girl view.
                    if (list != null && list.size() > 0) {
                        LoveRankBean loveRankBean = list.get(0);
                        if (loveRankBean != null) {
                            mIVRankLeftBoy.setImageUrl(loveRankBean.getAvatar());
                            mIVRankLeftGirl.setImageUrl(loveRankBean.getRecipientAvatar());
                        }
                    }
                }else {
                    showToast(res.getMessage());
                }
            }
        });
    }

    /**
     * 获取用户榜单-幸运榜第一-用户头像
     */
    private void getLuckRank() {
        if (mUserBean == null) {
            return;
        }
        RequestClient.getLuckRankMessage(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                if (res.isSuccess()) {
                    List<LuckRankBean> list = res.getList(LuckRankBean.class);
                    if (list != null && list.size() > 0) {
                        LuckRankBean luckRankBean = list.get(0);
                        if (luckRankBean != null) {
                            // The first entry's avatar fills the right-hand view.
                            mIVRankRight.setImageUrl(luckRankBean.getAvatar());
                        }
                    }
                }else {
                    showToast(res.getMessage());
                }
            }
        });
    }

    /**
     * 获取用户榜单-消费榜第一-用户头像
     */
    private void getWealthRank() {
        if (mUserBean == null) {
            return;
        }
        RequestClient.getWealthRankMessage(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                if (res.isSuccess()) {
                    // Unlike the love and luck responses, this one is an object that wraps the
                    // list, so it is read with getObject.
                    WealthRankListBean result = res.getObject(WealthRankListBean.class);
                    if (result != null && result.getWealthWeeekList() != null && result.getWealthWeeekList().size() > 0) {
                        WealthRankBean wealthRankBean = result.getWealthWeeekList().get(0);
                        if (wealthRankBean != null) {
                            mIVRankCenterLeft.setImageUrl(wealthRankBean.getAvatar());
                        }
                    }
                }else {
                    showToast(res.getMessage());
                }
            }
        });
    }

    /**
     * 获取用户榜单-魅力榜第一-用户头像
     */
    private void getGlamourRank() {
        if (mUserBean == null) {
            return;
        }
        RequestClient.getGlamourRankMessage(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                if (res.isSuccess()) {
                    GlamourRankListBean result = res.getObject(GlamourRankListBean.class);
                    if (result != null && result.getGlamourWeeekList() != null && result.getGlamourWeeekList().size() > 0) {
                        GlamourRankBean glamourRankBean = result.getGlamourWeeekList().get(0);
                        if (glamourRankBean != null) {
                            mIVRankCenterRight.setImageUrl(glamourRankBean.getAvatar());
                        }
                    }
                }else {
                    showToast(res.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // The only place that ends the pull-to-refresh animation, 1000 ms after this
                // request finishes, whether or not the other requests are done.
                mRefreshLayout.finishRefresh(1000);
            }
        });
    }

}
