/*
 * Builds a chat-room listing screen: a banner carousel, a horizontal strip of three daily rank
 * previews, and a tabbed pager of LiveChatForTypeFragment pages. initView wires the fixed views
 * and creates the rank adapter. lazyLoad then builds a game lookup from cached room modes,
 * requests the room-type dictionary that produces the tabs, and loads the banner and empty rank
 * placeholders. Pull-to-refresh and load-more go to the page on screen; refresh also reloads the
 * banner and runs the chained rank requests (glamour, then wealth, then daren) that fill
 * mRankDatas. Child pages report back through the OnLoadMoreCompletedListener callbacks, which end
 * the refresh animation or update the loading view.
 */
package com.gartavo.qiudai.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.IGetDictFaildCallback;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.adapter.MyTabFragmentPagerAdapter;
import com.gartavo.qiudai.avchart.helper.GlideImageLoader;
import com.gartavo.qiudai.avchart.model.ActivityBean;
import com.gartavo.qiudai.avchart.model.RoomType;
import com.gartavo.qiudai.databinding.TabItemOfficalChatroomBinding;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.main.activity.RankListActivity;
import com.gartavo.qiudai.main.adapter.ChatRoomListRankAdapter;
import com.gartavo.qiudai.main.helper.OnLoadMoreCompletedListener;
import com.gartavo.qiudai.main.model.DarenRankListBean;
import com.gartavo.qiudai.main.model.GlamourRankBean;
import com.gartavo.qiudai.main.model.GlamourRankListBean;
import com.gartavo.qiudai.main.model.LoveRankBean;
import com.gartavo.qiudai.main.model.LuckRankBean;
import com.gartavo.qiudai.main.model.RankBannerBean;
import com.gartavo.qiudai.main.model.RankBannerListBean;
import com.gartavo.qiudai.main.model.WealthRankBean;
import com.gartavo.qiudai.main.model.WealthRankListBean;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.event.MainTabEvent;
import com.gartavo.qiudai.module.search.SearchActivity;
import com.gartavo.qiudai.module.utils.AdJumpUtil;
import com.gartavo.qiudai.widget.magicindicator.ScaleTransitionPagerTitleView;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.RoomGameInfoBean;
import com.netease.nim.uikit.mode.RoomModeBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.view.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shizhefei.view.indicator.BannerComponent;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 聊天室分类fragment
 */
public class ChatRoomV4Fragment extends BaseFragment implements OnBannerListener, View.OnClickListener, OnLoadMoreCompletedListener {

    @BindView(R.id.iv_banner)
    Banner mBannerImage;
    @BindView(R.id.iv_activity)
    ImageView mActivityBtn;
    @BindView(R.id.ivBannerSan)
    ImageView ivBannerSan;
    @BindView(R.id.cardBanner)
    CardView cardBanner;
    /**
     * Picture URLs for the carousel, kept in the same order as mActivitys so that a carousel
     * position also indexes the matching ActivityBean in OnBannerClick.
     */
    private List<String> bannerImgs = new ArrayList<>();
    /**
     * Replaced wholesale by each successful banner response; OnBannerClick reads it by position.
     */
    private List<ActivityBean> mActivitys = new ArrayList<>();

    @BindView(R.id.ivSearch)
    ImageView ivSearch;

    /**
     * Pager pages in tab order, all LiveChatForTypeFragment, so refresh and loadMoreData can cast
     * the entry at the current pager index. It is empty until the room-type dictionary arrives.
     */
    private List<Fragment> fragments=new ArrayList<>();

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    @BindView(R.id.loadingView)
    LoadingView mLoadingView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private MyTabFragmentPagerAdapter mMyTabFragmentPagerAdapter;
    private Map<Integer, RoomGameInfoBean> mGamesMap;


    /**
     * The arguments bundle is empty; no state is passed in through it.
     */
    public static ChatRoomV4Fragment newInstance() {
        ChatRoomV4Fragment fragment = new ChatRoomV4Fragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only sets listeners and the rank adapter; no network work happens here.
     */
    @Override
    public void initView() {
        initTopView();
    }

    /**
     * getLiveGameTypeForDict runs first and synchronously, so liveGameMap is already filled when
     * the asynchronous getRoomType callback hands it to each page. getData relies on mRankAdatper
     * from initTopView, so initView must have run before this.
     */
    @Override
    public void lazyLoad() {
        getLiveGameTypeForDict();
        getRoomType();
        getData();
    }

    /**
     * Reads the stored user first because getBanner and every rank request return early when
     * mUserBean is null.
     */
    private void getData() {
        mLoadingView.start();
        mUserBean = Preferences.getUser();
        getBanner();
        getRankBanner();
    }

    /**
     * Game id to game info for room mode 5, shared with every page that initRoomLayout creates.
     */
    private  Map<Integer, RoomGameInfoBean> liveGameMap=new HashMap<>();
    /**
     * Scans the cached room modes and keeps only the games of the mode whose id is 5. A null mode
     * list, a null or empty game list and null games are skipped. A repeated game id overwrites
     * the earlier entry. The map is never cleared, so a second call just rewrites the same keys.
     */
    private  void  getLiveGameTypeForDict(){
        List<RoomModeBean> roomModes = DemoCache.getRoomModes();
        if (roomModes==null)return;
        for (RoomModeBean bean:roomModes) {
            if (bean.getId()==5){
                List<RoomGameInfoBean> games = bean.getGames();
                if (games==null ||games.size()<=0)continue;
                for ( RoomGameInfoBean gameBean :games) {
                    if (gameBean==null)continue;
                    liveGameMap.put(gameBean.getId(),gameBean);
                }
            }
        }
    }

    private int mShowType = 0;
    /**
     * Sets the search and activity buttons, the rank strip and the refresh listener. mRankAdatper
     * is created here and later reused by getRankBanner and getDarenDayList.
     */
    private void initTopView() {
        ivSearch.setOnClickListener(view -> startActivity(new Intent(getContext(), SearchActivity.class)));
        mActivityBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a MainTabEvent with 2 and an empty string on the default bus. Posting
                // needs no registration, so useEventBus returning false does not block it.
                EventBus.getDefault().post(new MainTabEvent(2, ""));
            }
        });
        // The rank strip starts with an empty list; getRankBanner later supplies the three
        // placeholder entries.
        mRankAdatper = new ChatRoomListRankAdapter(getContext(), new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRankList.setLayoutManager(manager);
        mRankList.setAdapter(mRankAdatper);
        mRankAdatper.setOnItemClickListener(new ChatRoomListRankAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Maps the strip position to the index extra for RankListActivity: 0 becomes 4, 1
                // becomes 3, 2 becomes 5, and any other position falls back to 0.
                int index=0;
                switch (pos){
                    case 0:
                        index=4;
                        break;
                    case 1:
                        index=3;
                        break;
                    case 2:
                        index=5;
                        break;
                }
                startActivity(new Intent(getContext(), RankListActivity.class)
                        .putExtra("index",index));
            }

            @Override
            public void onClickAvatar(String uid) {
                // A rank entry without a uid opens nothing.
                if (TextUtils.isEmpty(uid)) return;
                startActivity(new Intent(getContext(), GodInfoActivity.class)
                        .putExtra("godUid", uid));
            }
        });
        // Both gestures are routed to the page shown in the pager; the animations are ended later
        // by compelted or by the last rank request.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh(false);
            }
        });
    }

    /**
     * With isShowLoding true (the retry from error) the loading view is restarted first;
     * pull-to-refresh passes false because the refresh header already shows progress.
     */
    private void refresh(boolean isShowLoding){
        if (isShowLoding){
            mLoadingView.start();
        }
        int item = viewPager.getCurrentItem();
        LiveChatForTypeFragment fragment=null;
        if (fragments!=null &&fragments.size()>0){
             // The cast holds because initRoomLayout only ever adds LiveChatForTypeFragment. When
             // the dictionary has not loaded yet, the list is empty and the page step is skipped.
             fragment = (LiveChatForTypeFragment) fragments.get(item);
            fragment.refresh();
        }
        // getGlamourRank starts the glamour, wealth, daren chain; only the daren step pushes
        // mRankDatas to the adapter and ends the refresh animation.
        getBanner();
        getGlamourRank();
    }
    /**
     * Load-more only concerns the visible page; the banner and ranks are left as they are.
     */
    private  void loadMoreData(){
        int item = viewPager.getCurrentItem();
        LiveChatForTypeFragment fragment=null;
        if (fragments!=null &&fragments.size()>0){
            fragment = (LiveChatForTypeFragment) fragments.get(item);
            fragment.loadMore();
        }
    }
    /**
     * On success the dictionary builds the tabs. On failure the loading view shows a network error
     * whose retry restarts the spinner and calls this method again, with no limit on attempts.
     */
    private  void getRoomType(){
        Tools.getLiveDicts(new IGetDictFaildCallback() {
            @Override
            public void onSuccess(HashMap<Integer, RoomType> map, List<RoomType> list) {
                initRoomLayout(map,list);
            }
            @Override
            public void onFaided() {
                // The callback can arrive after the fragment has left its activity, where
                // getString would throw, so it returns early.
                if (getActivity()==null ||getContext()==null)return ;
                mLoadingView.finished(getString(R.string.msg_code_network_error),true, new LoadingView.OnReTryForLoadingView() {
                    @Override
                    public void reload() {
                        mLoadingView.start();
                        getRoomType();
                    }
                });
            }
        });

    }

    /**
     * Rebuilds the pager from the dictionary. An empty or null type list leaves the existing pages
     * and tabs untouched.
     */
    private  void initRoomLayout(HashMap<Integer, RoomType> map,List<RoomType> types){
        if (types==null ||types.size()<=0)return;
        // Two fixed tabs come before the dictionary types. For example, 3 room types give a 5-slot
        // array: attention at 0, hot recommend at 1, and the types at 2, 3 and 4.
        String[] titles=new String[types.size()+2];
        titles[0]=getString(R.string.msg_code_title_my_attention);
        titles[1]=getString(R.string.msg_code_title_hot_recommend);
        fragments.clear();
        LiveChatForTypeFragment followFragment=new LiveChatForTypeFragment();
        // The attention and recommend pages both pass type id 0; the third argument, their tab
        // position 0 or 1, is what tells them apart.
        followFragment.setData(0,map,0,liveGameMap);
        followFragment.setLoadMoreCompeletdListener(this);
        fragments.add(followFragment);
        LiveChatForTypeFragment recommendFragment=new LiveChatForTypeFragment();
        recommendFragment.setData(0,map,1,liveGameMap);
        recommendFragment.setLoadMoreCompeletdListener(this);
        fragments.add(recommendFragment);
        for(int i=0;i<types.size();i++){
            RoomType type = types.get(i);
            LiveChatForTypeFragment typeFragment=new LiveChatForTypeFragment();
            titles[i+2]=(type.getText());
            // Each dictionary page gets its room type id, the full dictionary map, its tab
            // position i+2 and the shared game map. The load-more listener is this fragment, which
            // receives the child callbacks.
            typeFragment.setData(type.getId(),map,i+2,liveGameMap);
            typeFragment.setLoadMoreCompeletdListener(this);
            fragments.add(typeFragment);
        }
        // Keeps up to two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
            // Left empty so FragmentPagerAdapter does not detach pages that scroll out of range;
            // every page keeps its view and loaded list.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        });
            // Each tab gets a custom view bound to its title. New tabs are appended to whatever
            // the tab layout already holds.
            for (int j = 0; j < fragments.size();j++){
                TabItemOfficalChatroomBinding tabItemOfficalChatroomBinding = TabItemOfficalChatroomBinding.inflate(LayoutInflater.from(getContext()),mTabLayout,false);
                tabItemOfficalChatroomBinding.setTabName(titles[j]);
                TabLayout.Tab tab = mTabLayout.newTab().setCustomView(tabItemOfficalChatroomBinding.getRoot());
                mTabLayout.addTab(tab);
                // The tab listener is attached only after this loop, so selecting tab 1 here never
                // reaches onTabSelected; its 16sp selected look is therefore applied by hand.
                if (j==1){
                    TextView tvCategory = (TextView) tab.getCustomView().findViewById(R.id.tvCategory);
                    tvCategory.setTextSize(16);
                    tvCategory.setTextAppearance(getContext(),R.style.TabLayoutTextStyle);
                    tvCategory.invalidate();
                    tab.select();
                }
            }
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Keeps the tab strip in step with swipes; the override only calls the parent.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        // Moves the pager when a tab is tapped and restyles the titles: the selected tab gets 16sp
        // black text, the unselected one 13sp gray (#666666).
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager){
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                TextView tvCategory = (TextView) tab.getCustomView().findViewById(R.id.tvCategory);
                tvCategory.setTextSize(16);
                tvCategory.setTextColor(Color.parseColor("#000000"));
                tvCategory.setTextAppearance(getContext(),R.style.TabLayoutTextStyle);
                tvCategory.invalidate();
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                TextView tvCategory = (TextView) tab.getCustomView().findViewById(R.id.tvCategory);
                tvCategory.setTextSize(13);
                tvCategory.setTextColor(Color.parseColor("#666666"));
                tvCategory.setTextAppearance(getContext(),R.style.TabLayoutTextStyle);
                tvCategory.invalidate();
            }
        });
        // Opens on the hot-recommend page (index 1) whenever there are at least two pages, which
        // is always the case once types is non-empty.
        if (viewPager!=null&&fragments.size()>1)
        viewPager.setCurrentItem(1);
    }


    /**
     * Builds a title navigator over the given titles: each title scales down to 0.8 when not
     * selected, is gray normally and black when selected, and switches the pager to its own index
     * when tapped.
     */
    private void initMagicIndicator(String[] titleDataList) {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setForegroundGravity(Gravity.BOTTOM);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title array gives zero titles rather than a NullPointerException.
                return titleDataList == null ? 0 : titleDataList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titleDataList[index]);
                simplePagerTitleView.setTextSize(16);
                ((ScaleTransitionPagerTitleView) simplePagerTitleView).setMinScale(0.8f);
                simplePagerTitleView.setPadding(0, 0, Tools.dip2px(getContext(), 10), 0);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no underline or other indicator is drawn beneath the
                // titles.
                return null;
            }

        });


    }

    @BindView(R.id.layout_indicator)
    RelativeLayout mIndicatiorLayout;
    BannerComponent mBannerComponent;
    /**
     * Handles a carousel tap by jumping to the activity's URL and recording an analytics event
     * with the activity id. Entries whose URL is empty are ignored.
     */
    @Override
    public void OnBannerClick(int position) {
        // Relies on mActivitys having at least position+1 entries, which holds because the
        // carousel images were built one per ActivityBean.
        if(mActivitys != null && mActivitys.get(position) != null && !TextUtils.isEmpty(mActivitys.get(position).getUrl())){
            AdJumpUtil.adJump(getActivity(), mActivitys.get(position).getBannerName(), mActivitys.get(position).getUrl(), true,1,false);
            // The cast assumes the fragment's context is an Activity.
            ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), null, "首页",
                    "click", "聊天室-点击banner", ""+mActivitys.get(position).getId());
        }
    }
    private UserBean mUserBean;
    /**
     * Loads the carousel from the home configuration. With no stored user, nothing is requested
     * and the banner keeps its current state.
     */
    private void getBanner() {
        if (mUserBean==null){
            return;
        }
        // The 2 selects which configuration list is requested; uid and access token authenticate
        // the call.
        RequestClient.getHomeConfig(mUserBean.getUid(), mUserBean.getAccessToken(), 2, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                cardBanner.setVisibility(View.GONE);
                ivBannerSan.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                // A network error, a failed response and an empty list all hide the banner card
                // and its companion image. Only a failed response also shows the server message.
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    bannerImgs.clear();
                    cardBanner.setVisibility(View.VISIBLE);
                    ivBannerSan.setVisibility(View.VISIBLE);
                    // Clearing bannerImgs before this line and re-adding in list order keeps the
                    // two lists aligned.
                    mActivitys = stResponse.getList(ActivityBean.class);

                    if (mActivitys != null && mActivitys.size() > 0) {
                        for (ActivityBean mUmengBannerBean : mActivitys) {
                            bannerImgs.add(mUmengBannerBean.getPic());
                        }
                        // The carousel is restarted with the fresh images, and taps go back to
                        // this fragment's OnBannerClick.
                        mBannerImage.setImages(bannerImgs).setImageLoader(new GlideImageLoader()).setIndicatorGravity(6).setOnBannerListener(ChatRoomV4Fragment.this).start();
                    } else {
                        cardBanner.setVisibility(View.GONE);
                        ivBannerSan.setVisibility(View.GONE);
                    }
                } else {
                    cardBanner.setVisibility(View.GONE);
                    ivBannerSan.setVisibility(View.GONE);
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * Maps header views to the index extra for RankListActivity: head 01 gives 0, head 02 gives 3,
     * head 03 gives 4, and any other clicked view gives 1.
     */
    @Override
    public void onClick(View v) {
        int index=1;
        switch (v.getId()){
            case R.id.layout_head_01:
                index=0;
                break;
            case R.id.layout_head_02:
                index=3;
                break;
            case R.id.layout_head_03:
                index=4;
                break;
        }
        startActivity(new Intent(getContext(), RankListActivity.class).putExtra("index",index));
    }

    /**
     * Fills rank slot 0 with up to three sender and recipient avatar pairs. onAfter always chains
     * to getLuckRank, whether the request succeeded or not.
     */
    private void getLoveRank(){
        if (mUserBean==null){
            return;
        }
        RequestClient.getLoveRankMesage(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()){
                    List<LoveRankBean> list = stResponse.getList(LoveRankBean.class);
                    if (list==null|| list.size()<=0)return;
                    List<RankBannerBean> rankBeans=new ArrayList<>();
                    // Caps the preview at three entries; a list of 5 gives 3 and a list of 2 gives
                    // 2.
                    int max=list.size()>=3?3:list.size();
                    for (int i = 0; i < max; i++) {
                        LoveRankBean bean = list.get(i);
                        RankBannerBean rankBean = new RankBannerBean();
                        rankBean.setUserIcon1(bean.getAvatar());
                        rankBean.setUserIcon2(bean.getRecipientAvatar());
                        rankBeans.add(rankBean);
                        // The same rankBeans list is set on every pass, so after the loop slot 0
                        // holds all the copied entries.
                        mRankDatas.get(0).setDatas(rankBeans);
                    }
                }else {
                    showToast(stResponse.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                getLuckRank();
            }
        });
    }
    /**
     * Fills slot 1 with avatar, nickname, uid and wealth level for up to three users, then chains
     * to getGlamourRank in onAfter.
     */
    private void getLuckRank(){
        if (mUserBean==null){
            return;
        }
        RequestClient.getLuckRankMessage(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()){
                    List<LuckRankBean> list = stResponse.getList(LuckRankBean.class);
                    if (list==null|| list.size()<=0)return;
                    List<RankBannerBean> rankBeans=new ArrayList<>();
                    int max=list.size()>=3?3:list.size();
                    for (int i = 0; i < max; i++) {
                        LuckRankBean bean = list.get(i);
                        RankBannerBean rankBean = new RankBannerBean();
                        rankBean.setUserIcon1(bean.getAvatar());
                        rankBean.setNick(bean.getNickName());
                        rankBean.setUid(bean.getUid());
                        rankBean.setWealthLevel(bean.getWealthLevel());
                        rankBeans.add(rankBean);
                        mRankDatas.get(1).setDatas(rankBeans);
                    }
                }else {
                    showToast(stResponse.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                getGlamourRank();
            }
        });
    }

    /**
     * Fills slot 1 from the wealth day list, at most three entries. onAfter moves on to
     * getDarenDayList even after an error or an empty list.
     */
    private void getWealthRank(){
        if (mUserBean==null){
            return;
        }
        RequestClient.getWealthRankMessage(mUserBean.getUid(),mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()){
                    WealthRankListBean list = stResponse.getObject(WealthRankListBean.class);
                    // An empty or missing day list returns early, which leaves slot 1 with its
                    // previous data; onAfter still runs.
                    if (list==null||list.getWealthDayList()==null|| list.getWealthDayList().size()<=0)return;
                    int max=list.getWealthDayList().size()>=3?3:list.getWealthDayList().size();
                    List<RankBannerBean> rankBeans=new ArrayList<>();
                    for (int i = 0; i < max; i++) {
                        WealthRankBean bean = list.getWealthDayList().get(i);
                        RankBannerBean rankBean = new RankBannerBean();
                        rankBean.setUserIcon1(bean.getAvatar());
                        rankBean.setNick(bean.getNickName());
                        rankBean.setUid(bean.getUid());
                        rankBean.setWealthLevel(bean.getWealthLevel());
                        rankBeans.add(rankBean);
                        mRankDatas.get(1).setDatas(rankBeans);
                    }
                }else {
                    showToast(stResponse.getMessage());
                }
            }


            @Override
            public void onAfter(int id) {
                getDarenDayList();
            }
        });
    }

    /**
     * First request of the rank chain started by refresh. It fills slot 0 from the glamour day
     * list, at most three users. onAfter hands over to getWealthRank.
     */
    private void getGlamourRank(){
        if (mUserBean==null){
            return;
        }
        RequestClient.getGlamourRankMessage(mUserBean.getUid(),mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()){
                    GlamourRankListBean list = stResponse.getObject(GlamourRankListBean.class);
                    if (list==null||list.getGlamourDayList()==null|| list.getGlamourDayList().size()<=0)return;
                    List<RankBannerBean> rankBeans=new ArrayList<>();
                    int max=list.getGlamourDayList().size()>=3?3:list.getGlamourDayList().size();
                    for (int i = 0; i < max; i++) {
                        GlamourRankBean bean = list.getGlamourDayList().get(i);
                        RankBannerBean rankBean = new RankBannerBean();
                        rankBean.setUserIcon1(bean.getAvatar());
                        rankBean.setNick(bean.getNickName());
                        rankBean.setUid(bean.getUid());
                        rankBeans.add(rankBean);
                        mRankDatas.get(0).setDatas(rankBeans);
                    }
                }else {
                    showToast(stResponse.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                getWealthRank();
            }
        });
    }
    /**
     * Last link of the chain: it fills slot 2, then in onAfter pushes all three slots to the
     * adapter and ends the refresh and load-more animations.
     */
    private void getDarenDayList(){
        // Re-reads the stored user instead of using the cached field, and sends only the uid, with
        // no access token.
        mUserBean = Preferences.getUser();
        if (mUserBean == null) {
            return;
        }
        RequestClient.getDarenRankMessage(mUserBean.getUid(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()){
                     DarenRankListBean list = stResponse.getObject(DarenRankListBean.class);
                    if (list==null)return;
                    List<DarenRankListBean.DarenRankBean> darenDayList = list.getDarenDayList();
                    if (darenDayList==null||darenDayList.size()==0)return;
                    List<RankBannerBean> rankBeans=new ArrayList<>();
                    int max=darenDayList.size()>=3?3:darenDayList.size();
                    for (int i = 0; i < max; i++) {
                        DarenRankListBean.DarenRankBean bean = darenDayList.get(i);
                        RankBannerBean rankBean = new RankBannerBean();
                        rankBean.setUserIcon1(bean.getAvatar());
                        rankBean.setNick(bean.getNickName());
                        rankBean.setUid(bean.getUid());
                        rankBeans.add(rankBean);
                        mRankDatas.get(2).setDatas(rankBeans);
                    }
                }else {
                    showToast(stResponse.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Runs after success, failure or network error, so the strip is always redrawn and
                // the pull animation always ends, even when a step returned early.
                mRankAdatper.setData(mRankDatas);
                if (mRefreshLayout!=null){
                    // The 1000 ms delay keeps the header or footer visible briefly before it
                    // closes.
                    mRefreshLayout.finishLoadMore(1000);
                    mRefreshLayout.finishRefresh(1000);
                }
            }
        });
    }

    /**
     * The three strip slots: index 0 glamour, 1 wealth, 2 daren. The rank callbacks write into
     * them by these fixed indexes.
     */
    private List<RankBannerListBean> mRankDatas=new ArrayList<>();
    /**
     * Resets the strip to three named, empty slots so that later rank callbacks can call get(0),
     * get(1) and get(2). Calling it again drops any rank data already loaded.
     */
    private void getRankBanner(){
        mRankDatas.clear();
        for (int i = 0; i < 3; i++) {
            RankBannerListBean rankBannerListBean = new RankBannerListBean();
            // Slot names match the order listed for mRankDatas; with the loop bound at 3, every
            // slot gets one of the three day-rank names.
            if (i==0){
                rankBannerListBean.setRankName("魅力日榜");
            }else if (i==1){
                rankBannerListBean.setRankName("财富日榜");
            }else if (i==2){
                rankBannerListBean.setRankName("达人日榜");
            }else {
                rankBannerListBean.setRankName("更多");
            }
            rankBannerListBean.setRankIndex(i);
            rankBannerListBean.setDatas(new ArrayList<>());
            mRankDatas.add(rankBannerListBean);
        }

        // Shows the empty slots straight away; real entries only appear after the daren step of
        // the chain.
        mRankAdatper.setData(mRankDatas);
    }
    /**************************************** banner逻辑 ****************************************/

    private IndicatorViewPager.IndicatorViewPagerAdapter topBannerAdapter = new IndicatorViewPager.IndicatorViewPagerAdapter() {

        // Reuses convertView when given one and otherwise inflates the indicator layout; each tab
        // view is the same empty layout.
        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(DemoCache.getContext()).inflate(R.layout.view_chatroom_list_banner_indicator, container, false);
            }
            return view;
        }

        // The page count comes from the rank slots, while getViewForPage reads bannerImgs at the
        // same position.
        @Override
        public int getCount() {
            return mRankDatas.size();
        }

        // Reuses or inflates the card layout and loads the banner URL at this position; an empty
        // URL leaves the image as it was.
        @Override
        public View getViewForPage(int position, View convertView, ViewGroup container) {
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(DemoCache.getContext()).inflate(R.layout.item_chat_top_card_banner, container, false);
            }

            RoundedImageView img = view.findViewById(R.id.img);
            String item = bannerImgs.get(position);
            if (!TextUtils.isEmpty(item)) {
                img.setImageUrl(item);
            }
            return view;
        }
    };

    @Override
    public int layoutId() {
        return R.layout.fragment_live_v4;
    }

    @BindView(R.id.rank_list)
    RecyclerView mRankList;

    @Override
    public boolean userButterKnife() {
        return true;
    }
    ChatRoomListRankAdapter mRankAdatper;

    /**
     * Returns false; this fragment only posts events and has no subscriber methods.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * Called by a child page when its load finishes. It ends both animations with the same 1000 ms
     * delay, and returns early if the fragment is detached, since the views may be gone.
     */
    @Override
    public void compelted() {
        if (getActivity()==null ||getContext()==null)return ;
        if (mRefreshLayout!=null){
            mRefreshLayout.finishLoadMore(1000);
            mRefreshLayout.finishRefresh(1000);
        }

    }

    /**
     * Shows the empty-data message with no retry button.
     */
    @Override
    public void nodata() {
        if (getActivity()==null ||getContext()==null)return ;
        mLoadingView.finished(getString(R.string.msg_code_empty_data),false,null);
    }

    /**
     * Hides the loading view with no message.
     */
    @Override
    public void success() {
        if (getActivity()==null ||getContext()==null)return ;
        mLoadingView.finished(null,false,null);
    }

    /**
     * Shows the network error with a retry that reloads the current page, the banner and the rank
     * chain through refresh(true).
     */
    @Override
    public void error() {
        if (getActivity()==null ||getContext()==null)return ;
        mLoadingView.finished(getString(R.string.msg_code_network_error),true, new LoadingView.OnReTryForLoadingView() {
            @Override
            public void reload() {
                refresh(true);
            }
        });
    }
}
