/*
 * Shows one home tab as a paged two-column grid of recommended people. The position passed to
 * newInstance picks the feed in loadData. lazyLoad fetches the first page, and a
 * HomeCategoryRefreshEvent either reloads page 1 or fetches the next one. Each feed request reads
 * the shared pageIndex: on success, page 1 clears the adapter before loading and later pages
 * append, and on a network error a page above 1 is stepped back. Taps on a card, its room state
 * icon or its voice animation open a profile, enter a chat room or play the voice clip.
 */
package com.gartavo.qiudai.module.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.main.activity.GodQualificationDetailActivity;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.bean.HomeCategoryBean;
import com.gartavo.qiudai.module.event.HomeCategoryRefreshEvent;
import com.gartavo.qiudai.module.event.HomeRoomTop3Event;
import com.gartavo.qiudai.module.home.holder.HomeCategoryViewHolder;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeCategoryFragment extends BaseFragment {

    @BindView(R.id.rvCate)
    RecyclerView rvCate;
    private MoreAdapter mAdapter;
    /**
     * Feed selector taken from the "position" argument: 0 recommend, 1 new, 2 full give, 3 video;
     * other values load nothing.
     */
    private int catePosition = 0;
    /**
     * The page currently shown or requested, starting at 1; the refresh handler moves it forward
     * and request errors move it back.
     */
    private int pageIndex = 1;
    private final int pageSize = 20;
    /**
     * Only getGameRecommend sets this; the card click passes it on when the position is above 4.
     */
    private String categoryId = "";

    /**
     * The position is kept in the arguments so it survives the fragment being recreated; initView
     * reads it back.
     */
    public static HomeCategoryFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        HomeCategoryFragment fragment = new HomeCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_module_home_category;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initView() {
        // Lays out 20 extra pixels beyond the visible area so cards just off screen are ready
        // before scrolling reaches them.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return 20;
            }
        };
        rvCate.setLayoutManager(gridLayoutManager);
        mAdapter = new MoreAdapter();
        mAdapter.register(HomeCategoryViewHolder.class, itemCateClick, null);
        mAdapter.attachTo(rvCate);

        // Without arguments the tab falls back to position 0, the recommend feed.
        if (getArguments() != null) {
            catePosition = getArguments().getInt("position", 0);
        }
        // Paging starts over whenever the view is built again.
        pageIndex = 1;

    }

    private void loadData() {
        // Each branch sends one request, so pageIndex must already hold the wanted page.
        if (catePosition == 0) {
            getRecommend();
        } else if (catePosition == 1) {
            getNewRecommend();
        } else if (catePosition == 2) {
            fullGiveRecommend();
        } else if (catePosition == 3) {
            getVideoRecommend();
        }
    }

    @Override
    public void lazyLoad() {
        // Loads the first page for this tab; when lazyLoad runs is decided by BaseFragment.
        loadData();
    }

    /**
     * All tab fragments share the bus, so events for other positions are ignored. Type 1 reloads
     * page 1; any other type advances and appends the next page. The page number is set back if
     * the request fails on the network.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBtn(HomeCategoryRefreshEvent event) {
        if (event.getPosition() != catePosition) {
            return;
        }
        if (event.getRefreshType() == 1) {
            pageIndex = 1;
            loadData();
        } else {
            // Example: on page 2, a load-more event requests page 3; if that request fails on the
            // network, pageIndex returns to 2.
            pageIndex++;
            loadData();
        }
    }

    private MoreClickListener itemCateClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            HomeCategoryBean bean = (HomeCategoryBean) mAdapter.getList().get(position);
            if (bean == null) {
                return;
            }
            // One listener serves several views in the card, so the view id decides the action.
            int viewId = view.getId();
            // These ids come from com.solbevex.nuanting.R and must match the views
            // HomeCategoryViewHolder reports.
            if (viewId == com.solbevex.nuanting.R.id.cardView) {
                // Positions 0 to 4 open the profile screen, with isEightEnter true only for
                // position 1; higher positions open the qualification detail with the stored
                // categoryId.
                if (catePosition <= 4) {
                    boolean isEightEnter = false;
                    if (catePosition == 1) {
                        isEightEnter = true;
                    }
                    startActivity(new Intent(getContext(), GodInfoActivity.class).putExtra("godUid", bean.getUid()).putExtra("isEightEnter", isEightEnter));
                    // Logs an analytics click event tagged with the person's uid; the context cast
                    // needs the fragment to be attached to an Activity.
                    ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), view, "首页", "click", "首页-点击打开主播主页", "" + bean.getUid());
                } else {
                    startActivity(new Intent(getContext(), GodQualificationDetailActivity.class).putExtra("uid", bean.getUid()).putExtra("categoryId", categoryId).putExtra("isEightEnter", false));
                }
            } else if (viewId == com.solbevex.nuanting.R.id.ivState) {
                // Tapping the state icon of an item with no room id does nothing.
                if (!TextUtils.isEmpty(bean.getRoomid())) {
                    ChatRoomEnterUtils.getInstance().enterRoomByGame(getContext(), bean.getRoomid());
                    ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), view, "首页", "open", "首页-点击语聊标签进入语聊房间", "" + bean.getRoomid());
                }
            } else if (viewId == com.solbevex.nuanting.R.id.ivVoiceAnim) {
                // The tapped view must be an ImageView, since voicePlay receives it cast to one.
                voicePlay(bean.getVoiceUrl(), bean.getVoiceLength(), (ImageView) view);
            }
        }
    };

    /**
     * 首页推荐接口，数量不少于3条时随机取三个头像发送给房间入口
     */
    private void getRecommend() {
        // pageIndex is read again when the response arrives to decide whether to clear, rather
        // than using the page number that was sent.
        RequestClient.newHomeRecommend(pageIndex, pageSize, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures only show a toast and set a later page number back; the list stays.
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_exception));
                if (pageIndex > 1) {
                    pageIndex -= 1;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse model = STResponse.init(response);
                if (model.isSuccess()) {
                    List<HomeCategoryBean> data = model.getList(HomeCategoryBean.class);
                    // A successful response with no list returns before clearing, so the grid
                    // keeps its old items.
                    if (data == null) {
                        return;
                    }
                    if (pageIndex == 1) {
                        mAdapter.removeAllData();
                    }
                    // sortList holds the indices 0 to n-1, and each item is marked label-only
                    // along the way.
                    List<Integer> sortList = new ArrayList<>();
                    int spaceCount = data.size();
                    for (int i = 0; i < spaceCount; i++) {
                        sortList.add(i);
                        data.get(i).setOnlyLabel(true);
                    }
                    // Shuffling the indices and taking the first three picks three different
                    // items: with 5 items shuffled to [3, 0, 4, 1, 2], items 3, 0 and 4 give the
                    // avatars. This runs on every page, including appended ones.
                    if (spaceCount >= 3) {
                        HomeRoomTop3Event event = new HomeRoomTop3Event();
                        Collections.shuffle(sortList);

                        event.setAvatar1(data.get(sortList.get(0)).getHeadPic());
                        event.setAvatar2(data.get(sortList.get(1)).getHeadPic());
                        event.setAvatar3(data.get(sortList.get(2)).getHeadPic());
                        EventBus.getDefault().post(event);
                    }

                    mAdapter.loadData(data);
                }
            }
        });
    }

    /**
     * Follows the same paging and error rules as the other feeds; the parsed list is loaded as
     * returned, with no items marked.
     */
    private void getEightRecommend() {
        RequestClient.getEightRecommend(pageIndex, pageSize, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_exception));
                if (pageIndex > 1) {
                    pageIndex -= 1;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse model = STResponse.init(response);
                if (model.isSuccess()) {
                    List<HomeCategoryBean> data = model.getList(HomeCategoryBean.class);
                    if (pageIndex == 1) {
                        mAdapter.removeAllData();
                    }
                    mAdapter.loadData(data);
                }
            }
        });
    }

    private void fullGiveRecommend() {
        RequestClient.fullGiveRecommend(pageIndex, pageSize, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_exception));
                if (pageIndex > 1) {
                    pageIndex -= 1;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse model = STResponse.init(response);
                if (model.isSuccess()) {
                    List<HomeCategoryBean> data = model.getList(HomeCategoryBean.class);
                    if (data == null) {
                        return;
                    }
                    // Every item in this feed is set to full-give status 1 before it is loaded.
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setFullGiveStutas(1);
                    }
                    if (pageIndex == 1) {
                        mAdapter.removeAllData();
                    }
                    mAdapter.loadData(data);
                }
            }
        });
    }

    /**
     * Feed for position 1; items are loaded as parsed, with no marking.
     */
    private void getNewRecommend() {
        RequestClient.newRecommend(pageIndex, pageSize, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_exception));
                if (pageIndex > 1) {
                    pageIndex -= 1;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse model = STResponse.init(response);
                if (model.isSuccess()) {
                    List<HomeCategoryBean> data = model.getList(HomeCategoryBean.class);
                    if (pageIndex == 1) {
                        mAdapter.removeAllData();
                    }
                    mAdapter.loadData(data);
                }
            }
        });
    }

    /**
     * Feed for position 3, loaded the same way as the new feed.
     */
    private void getVideoRecommend() {
        RequestClient.videoRecommend(pageIndex, pageSize, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_exception));
                if (pageIndex > 1) {
                    pageIndex -= 1;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse model = STResponse.init(response);
                if (model.isSuccess()) {
                    List<HomeCategoryBean> data = model.getList(HomeCategoryBean.class);
                    if (pageIndex == 1) {
                        mAdapter.removeAllData();
                    }
                    mAdapter.loadData(data);
                }
            }
        });
    }

    private void getGameRecommend(String categoryId) {
        // Stores categoryId so a later card tap can pass it to the detail screen.
        this.categoryId = categoryId;
        String cityId = "";
        // The city code comes from the logged-in user if there is one, otherwise from the cached
        // location when that is non-empty, and else it stays empty. A user whose city code is
        // empty does not fall back to the location.
        UserBean user = Preferences.getUser();
        if (user != null) {
            cityId = user.getCityCode();
        } else if (!TextUtils.isEmpty(DemoCache.getLocationBean().getCityCode())) {
            cityId = DemoCache.getLocationBean().getCityCode();
        }
        // Besides the page, this sends the category, the fixed scope "all", the city and a fixed
        // 1.
        RequestClient.getRecommendById(pageIndex, pageSize, categoryId, "all", cityId, 1, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // This feed uses the network_error string, unlike the others, which use
                // network_exception.
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                if (pageIndex > 1) {
                    pageIndex -= 1;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse model = STResponse.init(response);
                if (model.isSuccess()) {
                    List<HomeCategoryBean> data = model.getList(HomeCategoryBean.class);
                    if (pageIndex == 1) {
                        mAdapter.removeAllData();
                    }
                    mAdapter.loadData(data);
                } else {
                    // Unlike the other feeds, a failed response here shows the server's message.
                    showToast("" + model.getMessage());
                }
            }
        });
    }

}
