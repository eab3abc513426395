/*
 * Drives the home screen: an image banner, a one-page game shortcut grid, a city message marquee,
 * a three-room grid and a tab strip of category pages. lazyLoad reads the saved user and starts
 * independent network requests, and each callback rebuilds only its own section once its response
 * arrives. Pull-to-refresh repeats the same requests. Both refresh and load-more post a
 * HomeCategoryRefreshEvent carrying the selected tab index, so the category pages do their own
 * reloading. Requests that need the uid and token return early while mUserBean is null, so they do
 * nothing until lazyLoad has set it.
 */
package com.gartavo.qiudai.module.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.helper.GlideImageLoader;
import com.gartavo.qiudai.avchart.helper.HomeMessageViewMF;
import com.gartavo.qiudai.avchart.model.ActivityBean;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.databinding.TabItemHomeCategoryBinding;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.main.activity.RedPacketActivity;
import com.gartavo.qiudai.main.adapter.GameAdapter;
import com.gartavo.qiudai.main.adapter.ViewPagerAdapter;
import com.gartavo.qiudai.main.model.Coupon;
import com.gartavo.qiudai.main.model.GameBean;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.bean.HomeCategoryTabBean;
import com.gartavo.qiudai.module.bean.HomeMessageBean;
import com.gartavo.qiudai.module.bean.HomeRoomAnalysisBean;
import com.gartavo.qiudai.module.event.HomeCategoryRefreshEvent;
import com.gartavo.qiudai.module.event.HomeRoomTop3Event;
import com.gartavo.qiudai.module.event.MainTabEvent;
import com.gartavo.qiudai.module.home.holder.HomeChatRoomViewHolder;
import com.gartavo.qiudai.module.search.SearchActivity;
import com.gartavo.qiudai.widget.MGridView;
import com.gartavo.qiudai.widget.ScrollViewPager;
import com.gartavo.qiudai.widget.marqueen.MarqueeFactory;
import com.gartavo.qiudai.widget.marqueen.MarqueeView;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.view.decoration.SpacesItemDecoration;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements OnBannerListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.banner)
    Banner banner;
    /**
     * Raw list because it holds either picture URLs taken from ActivityBean.getPic() or, when the
     * server returns no activities, a drawable resource id; it is cleared and refilled on every
     * successful banner response.
     */
    private List bannerImgs = new ArrayList();
    /**
     * Replaced wholesale by each successful banner response; when non-empty it lines up index for
     * index with bannerImgs.
     */
    private List<ActivityBean> mActivitys = new ArrayList<>();

    @BindView(R.id.vpGame)
    ScrollViewPager vpGame;
    @BindView(R.id.llPoint)
    LinearLayout llPoint;

    /**
     * Page indicator dots for vpGame, built by initPoint; the dot that is disabled marks the
     * current page.
     */
    private ImageView[] points;
    /**
     * Index of the dot currently shown as selected; setCurDot keeps it in step with the points
     * array.
     */
    private int currentIndex;

    /**
     * Same list instance handed to mViewPagerAdapter; getAllCategory clears and refills it before
     * passing it back through setData.
     */
    private List<View> mGameViews = new ArrayList<>();
    private List<GameBean> mGameList;
    private ViewPagerAdapter mViewPagerAdapter;

    @BindView(R.id.marqueeView)
    MarqueeView<LinearLayout, HomeMessageBean> marqueeView;
    @BindView(R.id.llRank)
    LinearLayout mRankLayout;

    @BindView(R.id.mRecyclerview)
    RecyclerView mRoomListview;

    @BindView(R.id.smartFreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.vpCategory)
    ViewPager vpCate;
    @BindView(R.id.tabCategory)
    TabLayout tabCategory;

    @BindView(R.id.ivStarRank)
    ImageView ivStarRank;

    @BindView(R.id.mAppbarLayout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.tvRoomNum)
    TextView tvRoomNum;

    /**
     * Set from Preferences in lazyLoad; while it is null, getBanner, getRoomList, getHomeMessage,
     * getPacket and getPacketAmount return without sending anything.
     */
    private UserBean mUserBean;

    private MoreAdapter chatRoomAdapter;

    /**
     * Tab definitions, filled in initTabLayout; the position of each entry is the index given to
     * HomeCategoryFragment.newInstance and the tab position sent in refresh events.
     */
    private List<HomeCategoryTabBean> mCategory = new ArrayList<>();

    /**
     * Arguments are an empty Bundle; the fragment takes all of its data from network calls, not
     * from arguments.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private MoreClickListener itemChatRoomClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Items in chatRoomAdapter are the RoomDetail objects loaded by getRoomList, so the
            // cast holds for every position in this grid.
            RoomDetail data = (RoomDetail) chatRoomAdapter.getList().get(position);
            if (data == null) {
                return;
            }
            ChatRoomEnterUtils.getInstance().enterRoomByGame(getContext(), data.getRoomid());
            // Casts the context to Activity for the analytics call; the room id is sent as a
            // string label.
            ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(),view,"首页","click","首页-进入语聊房间","" + data.getRoomid());
        }
    };

    @Override
    public void initView() {
        // Dark status bar icons to suit the light header.
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        tvRight.setOnClickListener(view -> jumpH5(StaticData.rechargePageUrl, getString(R.string.msg_code_first_chongzhi)));
        tvSearch.setOnClickListener(view -> startActivity(new Intent(getContext(), SearchActivity.class)));
        // The live-room header does not open anything itself; it posts MainTabEvent(2) for whoever
        // handles main tab switching.
        findView(R.id.rlLiveRoom).setOnClickListener(view -> EventBus.getDefault().post(new MainTabEvent(2)));
        ivStarRank.setOnClickListener(view -> jumpH5(StaticData.weekRankUrl, getString(R.string.msg_code_week_star)));
        // Three columns, and getRoomList loads exactly three rooms, so the grid shows a single
        // row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        // 15dp spacing drawn in white between grid items.
        mRoomListview.addItemDecoration(new SpacesItemDecoration(Tools.dip2px(getContext(), 15), 0, getResources().getColor(R.color.white)));
        mRoomListview.setLayoutManager(gridLayoutManager);
        chatRoomAdapter = new MoreAdapter();
        chatRoomAdapter.register(HomeChatRoomViewHolder.class, itemChatRoomClick, null);
        chatRoomAdapter.attachTo(mRoomListview);

        mAppBarLayout.addOnOffsetChangedListener((appBarLayout, i) -> {
        });

        // The adapter starts with the empty mGameViews list; the pages appear once getAllCategory
        // fills it.
        mViewPagerAdapter = new ViewPagerAdapter(mGameViews);
        vpGame.setAdapter(mViewPagerAdapter);
        vpGame.addOnPageChangeListener(this);

        // Tabs must exist before the refresh listeners below run, because those read
        // tabCategory.getSelectedTabPosition().
        initTabLayout();

        // finishRefresh(500) closes the refresh indicator after a fixed delay, whether or not the
        // requests have answered; their callbacks update the views later.
        mRefreshLayout.setOnRefreshListener(
                refreshLayout -> {
                    getBanner();
                    getAllCategory();
                    getPacket();
                    getRoomList();
                    getHomeMessage();
                    getRoomAnalysis();
                    // 1 marks a refresh (load-more below sends 2), and the selected tab index lets
                    // subscribers tell which category page is meant.
                    EventBus.getDefault().post(new HomeCategoryRefreshEvent(1, tabCategory.getSelectedTabPosition()));
                    mRefreshLayout.finishRefresh(500);
                });
        // Load-more has no request of its own on this screen; it only forwards the gesture to the
        // category pages through the event.
        mRefreshLayout.setOnLoadMoreListener(
                refreshLayout -> {
                    EventBus.getDefault().post(new HomeCategoryRefreshEvent(2, tabCategory.getSelectedTabPosition()));
                    mRefreshLayout.finishLoadMore(500);
                });
    }

    /**
     * Builds eight category tabs. Two of them carry badges: bgaType 1 shows the time icon and
     * bgaType 3 the hot icon. The others use the constructor without a badge.
     */
    private void initTabLayout() {
        mCategory.add(new HomeCategoryTabBean(getString(R.string.msg_code_category_pwzq)));
        mCategory.add(new HomeCategoryTabBean(getString(R.string.msg_code_category_byzq), true, 1));
        mCategory.add(new HomeCategoryTabBean(getString(R.string.msg_code_category_mesy), true, 3));
        mCategory.add(new HomeCategoryTabBean(getString(R.string.msg_code_category_yzzq)));
        mCategory.add(new HomeCategoryTabBean(getString(R.string.msg_code_category_zjxr)));
        mCategory.add(new HomeCategoryTabBean(getString(R.string.lol)));
        mCategory.add(new HomeCategoryTabBean(getString(R.string.jdqs)));
        mCategory.add(new HomeCategoryTabBean(getString(R.string.msg_code_category_wzry)));

        // All page fragments are created up front, one per mCategory entry, so pager position i
        // always maps to HomeCategoryFragment.newInstance(i).
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < mCategory.size(); i++) {
            fragments.add(HomeCategoryFragment.newInstance(i));
        }
        // Uses the child fragment manager because the category pages are nested inside this
        // fragment.
        vpCate.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return mCategory.size();
            }

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            // Pages are kept alive instead of being destroyed
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

            }
        });

        // Each tab gets a custom data-bound view holding the name and an optional badge image
        // instead of the default tab text.
        for (int i = 0; i < mCategory.size(); i++) {
            TabItemHomeCategoryBinding binding = TabItemHomeCategoryBinding.inflate(LayoutInflater.from(getContext()), tabCategory, false);
            binding.setCategoryName(mCategory.get(i).getName());
            // Badge mapping: type 1 is the time icon, 2 the new icon, 3 the hot icon; any other
            // value, or no badge, sets resource 0 to clear the image.
            if (mCategory.get(i).isShowBga()) {
                binding.setShowBga(true);
                if (mCategory.get(i).getBgaType() == 1) {
                    binding.ivBga.setImageResource(R.mipmap.icon_module_home_tab_time);
                } else if (mCategory.get(i).getBgaType() == 2) {
                    binding.ivBga.setImageResource(R.mipmap.icon_module_home_tab_new);
                } else if (mCategory.get(i).getBgaType() == 3) {
                    binding.ivBga.setImageResource(R.mipmap.icon_module_home_tab_hot);
                } else {
                    binding.ivBga.setImageResource(0);
                }
            } else {
                binding.setShowBga(false);
                binding.ivBga.setImageResource(0);
            }

            TabLayout.Tab tab = tabCategory.newTab().setCustomView(binding.getRoot());
            tabCategory.addTab(tab);

            // The first tab is styled as selected by hand, because the selection listener that
            // applies this style is attached only after the loop.
            if (i == 0) {
                TextView textView = tab.getCustomView().findViewById(R.id.tvCategory);
                textView.setTextSize(18);
                textView.setTextAppearance(getContext(), R.style.TabLayoutTextStyle);
                textView.invalidate();
                tab.select();
            }
        }
        // Scrollable mode lets eight tabs of varying width fit on narrow screens.
        tabCategory.setTabMode(TabLayout.MODE_SCROLLABLE);
        // This and the listener below keep both sides in sync: swiping the pager moves the tab
        // indicator, and tapping a tab moves the pager through the super calls.
        vpCate.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabCategory));
        tabCategory.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpCate) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The super call switches the pager page. The selected tab then gets 18sp text
                // with TabLayoutTextStyle, and an unselected tab goes back to 16sp with
                // TabLayoutTextStyle2.
                super.onTabSelected(tab);
                TextView textView = tab.getCustomView().findViewById(R.id.tvCategory);
                textView.setTextSize(18);
                textView.setTextAppearance(getContext(), R.style.TabLayoutTextStyle);
                textView.invalidate();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                TextView textView = tab.getCustomView().findViewById(R.id.tvCategory);
                textView.setTextSize(16);
                textView.setTextAppearance(getContext(), R.style.TabLayoutTextStyle2);
                textView.invalidate();
            }
        });

    }

    @Override
    public void lazyLoad() {
        // Must come before the calls below; the user-scoped requests check this field and do
        // nothing if it is null.
        mUserBean = Preferences.getUser();
        // The requests run in parallel and may answer in any order. Only getPacket leads to a
        // further request, getPacketAmount.
        getPacket();
        getBanner();
        getAllCategory();
        getRoomList();
        getHomeMessage();
        getRoomAnalysis();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Banner auto-play is paused while the fragment is not visible and resumed in onStart.
        banner.stopAutoPlay();
    }

    @Override
    public void onStart() {
        super.onStart();
        banner.startAutoPlay();
    }

    private void getBanner() {
        if (mUserBean == null) {
            return;
        }
        // Asks for home configuration type 2 with the user's uid and token; on success the banner
        // is rebuilt with the new images and restarted, otherwise the server message is shown as a
        // toast.
        RequestClient.getHomeConfig(mUserBean.getUid(), mUserBean.getAccessToken(), 2, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    bannerImgs.clear();
                    mActivitys = result.getList(ActivityBean.class);
                    if (mActivitys != null && mActivitys.size() > 0) {
                        for (ActivityBean bean : mActivitys) {
                            bannerImgs.add(bean.getPic());
                        }
                    } else {
                        // A local placeholder image keeps the banner from being empty when there
                        // are no activities.
                        bannerImgs.add(R.mipmap.bg_banner);
                    }

                    banner
                            .setImages(bannerImgs)
                            .setImageLoader(new GlideImageLoader())
                            .setIndicatorGravity(6)
                            .setOnBannerListener(HomeFragment.this)
                            .start();
                } else {
                    showToast(result.getMessage());
                }
            }
        });
    }

    /**
     * Unlike the user-scoped requests, this runs even when mUserBean is null.
     */
    private void getAllCategory() {
        RequestClient.getAllCategory(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                if (result.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    List<GameBean> beans = result.getList(GameBean.class);
                    // Skips the update if the fragment has lost its context, since inflating the
                    // page below needs one.
                    if (beans == null || getContext() == null) {
                        return;
                    }
                    mGameList = beans;
                    mGameViews.clear();
                    // The loop body runs once (i = 0), so index is 0 and exactly one page is
                    // built. With 7 games, count is clamped to at most 5 and the first 4 games
                    // plus an "All" cell make 5 cells. With 2 games, count is 2, giving those 2
                    // plus "All" for 3 cells.
                    for (int i = 0; i < 1; i++) {
                        int index = 5 * i;
                        int count = 5 * (i + 1);
                        if (count > mGameList.size()) {
                            count = mGameList.size();
                        }
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_game, null);
                        MGridView gridView = (MGridView) view.findViewById(R.id.gridview_game);
                        List<GameBean> sourceData = new ArrayList<>();
                        if (mGameList.size() >= 4) {
                            sourceData.addAll(mGameList.subList(index, 4));
                            // The synthetic "All" cell is marked by category id "-1", which the
                            // click handler below checks for.
                            sourceData.add(new GameBean(getString(R.string.all), "-1", 0));
                        } else {
                            sourceData.addAll(mGameList.subList(index, count));
                            sourceData.add(new GameBean(getString(R.string.all), "-1", 0));
                        }
                        GameAdapter adapter = new GameAdapter(getContext(), sourceData);
                        gridView.setAdapter(adapter);
                        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                GameBean item = (GameBean) adapterView.getAdapter().getItem(i);
                                if (item == null) {
                                    return;
                                }
                                if ("-1".equals(item.getCategoryId())) {
                                    Intent intent = new Intent(getContext(), HomeAllCategoryActivity.class);
                                    // Passes the raw response body on, so the all-categories
                                    // screen can read the full list without requesting it again.
                                    intent.putExtra("allCategory", response);
                                    startActivity(intent);
                                } else {
                                    // A normal game cell asks the main screen, through
                                    // MainTabEvent(1, id), to switch tabs and show that category.
                                    EventBus.getDefault().post(new MainTabEvent(1, item.getCategoryId()));
                                }
                            }
                        });

                        mGameViews.add(view);
                    }
                    mViewPagerAdapter.setData(mGameViews);
                    // Setting the adapter again makes the pager rebuild its pages from the
                    // refilled list.
                    vpGame.setAdapter(mViewPagerAdapter);
                    // Called with 1, and initPoint returns at once for fewer than two pages, so a
                    // single page shows no dots.
                    initPoint(1);
                }
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_module_home;
    }

    private void getRoomList() {
        if (mUserBean == null) {
            return;
        }
        // Requests page 1 with page size 30, but only the first three rooms are displayed.
        RequestClient.getRoomList(mUserBean.getUid(), mUserBean.getAccessToken(),
                1, 30, 0, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse result = STResponse.init(response);
                        if (result.isSuccess()) {
                            List<RoomDetail> roomDetails = result.getList(RoomDetail.class);
                            if (roomDetails == null) {
                                return;
                            }
                            // The grid is replaced only when at least three rooms come back; with
                            // fewer, the previous rooms stay on screen.
                            if (roomDetails.size() >= 3) {
                                chatRoomAdapter.removeAllData();
                                chatRoomAdapter.loadData(roomDetails.subList(0, 3));
                            }
                        }
                    }
                });
    }

    private void getHomeMessage() {
        if (mUserBean == null) {
            return;
        }
        // Messages are fetched for the user's city code and run in the marquee, which slides new
        // items in from the bottom and old ones out the top.
        RequestClient.getMessage(mUserBean.getCityCode(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    List<HomeMessageBean> beans = result.getList(HomeMessageBean.class);
                    // Nothing changes on an empty list or a detached fragment, so the marquee
                    // keeps its previous messages.
                    if (beans == null || beans.size() == 0 || getActivity() == null) {
                        return;
                    }
                    MarqueeFactory<LinearLayout, HomeMessageBean> factory = new HomeMessageViewMF(getActivity());
                    factory.setData(beans);
                    marqueeView.setInAndOutAnim(R.anim.in_bottom, R.anim.out_top);
                    marqueeView.setMarqueeFactory(factory);
                    marqueeView.startFlipping();
                }
            }
        });
    }

    private void getRoomAnalysis() {
        RequestClient.getRoomAnalysis(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    HomeRoomAnalysisBean bean = result.getObject(HomeRoomAnalysisBean.class);
                    // Shows the total view count followed by a localized suffix, using the context
                    // from DemoCache rather than the fragment's.
                    tvRoomNum.setText(bean.getTotalPv() + DemoCache.getContext().getString(R.string.msg_code_chat_hot_total_user));
                }
            }
        });
    }

    /**
     * 初始化小圆点
     *
     * @param count
     */
    private void initPoint(int count) {
        // Fewer than two pages need no indicator, so the row is left as it is.
        if (count < 2) {
            return;
        }
        llPoint.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                Tools.dip2px(getContext(), 10), Tools.dip2px(getContext(), 10)
        );
        points = new ImageView[count];
        for (int i = 0; i < points.length; i++) {
            points[i] = new ImageView(getContext());
            // One LayoutParams object is shared by every dot, giving each one 10dp square with a
            // 10dp right margin.
            params.rightMargin = Tools.dip2px(getContext(), 10);
            points[i].setLayoutParams(params);
            points[i].setImageResource(R.drawable.point_selector_game);
            points[i].setEnabled(true);
            points[i].setTag(i);
            llPoint.addView(points[i]);
        }
        currentIndex = 0;
        // Dot 0 starts disabled, which the point_selector_game drawable shows as the current page.
        points[0].setEnabled(false);
    }

    @Override
    public void OnBannerClick(int position) {
    }

    /**
     * 设置当前点
     *
     * @param position
     */
    private void setCurDot(int position) {
        // Ignores positions outside the dots and repeat selections. For example, with currentIndex
        // 0 and position 2, dot 2 is disabled, dot 0 is enabled again, and currentIndex becomes 2.
        if (position < 0 || position > points.length - 1 || currentIndex == position) {
            return;
        }
        points[position].setEnabled(false);
        points[currentIndex].setEnabled(true);
        currentIndex = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Fired by vpGame, which registered this fragment as its page change listener in initView.
        setCurDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 获取优惠券列表--优惠券不为空，不弹红包；优惠卷为空，获取账户大白分
     * 200 成功
     * 401 账号被封
     */
    private void getPacket() {
        if (mUserBean == null) {
            return;
        }
        // The red packet flow is chained: the amount is requested only when the coupon list comes
        // back null or empty.
        RequestClient.getCoupon(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    List<Coupon> coupons = stResponse.getList(Coupon.class);
                    if (coupons == null || coupons.size() == 0) {
                        getPacketAmount();
                    }
                } else if (stResponse.getCode() == STResponse.RESPONSE_CODE_TOKEN_DISABLE) {
                    // A disabled account is reported through the host activity, which this cast
                    // requires to be a MainActivity; a detached fragment skips it.
                    if (getActivity() != null) {
                        ((MainActivity) getActivity()).showUserDisableTips();
                    }
                }
            }
        });
    }

    /**
     * 获取用户账户大白分
     * 200 成功
     */
    private void getPacketAmount() {
        if (mUserBean == null) {
            return;
        }
        RequestClient.getCouponAmount(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    List<Coupon> coupon = stResponse.getList(Coupon.class);
                    if (coupon == null || coupon.size() == 0) {
                        return;
                    }
                    // Only the first returned coupon is shown.
                    showRedPacket(coupon.get(0));
                }
            }
        });

    }

    /**
     * 红包弹窗
     */
    private void showRedPacket(Coupon coupon) {
        if (coupon == null) {
            return;
        }
        if (getContext() != null) {
            // The Coupon goes into the intent as an extra, so it has to be Serializable or
            // Parcelable for this putExtra call to compile.
            startActivity(new Intent(getContext(), RedPacketActivity.class).putExtra("Coupon", coupon));
        }
    }

    /**
     * Runs on the main thread because it loads images into views. Each of the three avatars is
     * loaded only when its URL is non-empty; otherwise the previous image stays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshShowBtn(HomeRoomTop3Event event) {

        if (!TextUtils.isEmpty(event.getAvatar1())) {
            String url = event.getAvatar1();
            // Values that do not start with "http" (which also covers "https") are treated as
            // relative paths and expanded by StaticData.formatImageUrl.
            if (!url.startsWith("http")){
                url = StaticData.formatImageUrl(url);
            }
            Glide.with(this).load(url).into((RoundedImageView) findView(R.id.ivRoomIcon1));
        }
        if (!TextUtils.isEmpty(event.getAvatar2())) {
            String url = event.getAvatar2();
            if (!url.startsWith("http")){
                url = StaticData.formatImageUrl(url);
            }
            Glide.with(this).load(url).into((RoundedImageView) findView(R.id.ivRoomIcon2));
        }
        if (!TextUtils.isEmpty(event.getAvatar3())) {
            String url = event.getAvatar3();
            if (!url.startsWith("http")){
                url = StaticData.formatImageUrl(url);
            }
            Glide.with(this).load(url).into((RoundedImageView) findView(R.id.ivRoomIcon3));
        }
    }
}
