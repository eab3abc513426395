/*
 * Shows the player tab of the home screen as a paged RecyclerView list filled by
 * RequestClient.getPlayList. lazyLoad restarts at page 1, and EventBus filter and refresh events
 * for tab position 0 reset or advance pageIndex before fetching again. Successful responses go
 * through loadData, which replaces rows on page 1 and appends on later pages. An EmptyBean row
 * covers an empty or failed first page, and HomeLoadingEvent reports whether a page loaded. Row
 * clicks open a private chat, follow the user, enter the user's chat room or open GodInfoActivity,
 * and follows are stored in HomeStaticData's shared focused-id list.
 */
package com.gartavo.qiudai.module.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.base.EmptyViewHolder;
import com.gartavo.qiudai.module.bean.EmptyBean;
import com.gartavo.qiudai.module.bean.HomePlayBean;
import com.gartavo.qiudai.module.event.HomeCategoryRefreshEvent;
import com.gartavo.qiudai.module.event.HomeFilterEvent;
import com.gartavo.qiudai.module.event.HomeLoadingEvent;
import com.gartavo.qiudai.module.home.holder.HomePlayViewHolder;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.AuditUtils;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.netease.nim.uikit.util.StaticData;
import com.solbevex.nuanting.R;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePlayerFragment extends BaseFragment {

    private MoreAdapter playAdapter;

    @BindView(com.gartavo.qiudai.R.id.rvPlayer)
    RecyclerView rvPlayer;

    /**
     * 1-based page number: reset to 1 by lazyLoad, filters and full refreshes, raised by one for
     * each further page and lowered again when that page fails on the network.
     */
    private int pageIndex = 1;
    /**
     * Filter values sent as strings; sex starts empty and is changed only by a filter event, and
     * minAge starts at "18".
     */
    private String sex = "";
    private String minAge = "18";
    private String maxAge = "";
    private String ifVideo = "";

    /**
     * Only HomePlayViewHolder rows get this listener, so each item it receives is cast to
     * HomePlayBean; the clicked view's id picks the action.
     */
    private MoreClickListener itemClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            HomePlayBean playBean = (HomePlayBean) playAdapter.getData(position);
            //直接私聊
            if (view.getId() == R.id.ivToChat) {
                if (view.getId() == R.id.ivToChat) {
                    // Adds the IM prefix when it is missing, before the account goes to
                    // Tools.getDaiDaiNumberFromAccount, whose result is prefixed again for the
                    // chat extra.
                    String account = playBean.getUid();
                    if (!account.startsWith(StaticData.getIMHead())) {
                        account = StaticData.getIMHead() + account;
                    }
                    ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), view, "首页-附近", "open", "打开私聊",
                            playBean.getUid() + "");
                    Intent intent = new Intent(getContext(), P2PMessageActivity.class);
                    intent.putExtra("account",
                            StaticData.getIMHead() + Tools.getDaiDaiNumberFromAccount(account));
                    intent.putExtra("nickname", playBean.getNickname());
                    intent.putExtra("customization", NimUIKitImpl.getCommonP2PSessionCustomization());
                    startActivityForResult(intent, 1);
                }
            }
            //关注
            else if (view.getId() == R.id.ivFollow) {
                setFollow(playBean.getUid(), position);
            } else {
                //判断用户是否在房间内
                if (playBean != null && playBean.getUserStatus() != null
                        && playBean.getUserStatus().isInChatRoom()
                        && playBean.getUserStatus().getRoomInfo() != null) {
                    // A user in a chat room with known room info is taken into that room; anyone
                    // else opens their profile page.
                    ChatRoomEnterUtils.getInstance().enterRoomByGame(getContext(), playBean.getUserStatus().getRoomInfo().getRoomid());
                } else {
                    Intent intent = new Intent(getContext(), GodInfoActivity.class);
                    intent.putExtra("godUid", playBean.getUid());
                    intent.putExtra("isEightEnter", false);
                    // In audit mode the nickname is also passed to the profile page as auditName.
                    if (AuditUtils.INSTANCE.isAuditMode()) {
                        intent.putExtra("auditName", playBean.getNickname());
                    }
                    startActivity(intent);
                }

            }
        }
    };

    public static HomePlayerFragment newInstance() {
        Bundle args = new Bundle();
        HomePlayerFragment fragment = new HomePlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutId() {
        return com.gartavo.qiudai.R.layout.fragment_home_player;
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
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvPlayer.setLayoutManager(layoutManager);
        playAdapter = new MoreAdapter();
        // Registers two row types: player rows with itemClick and empty rows with no listeners.
        playAdapter.register(HomePlayViewHolder.class, itemClick, null);
        playAdapter.register(EmptyViewHolder.class, null, null);
        playAdapter.attachTo(rvPlayer);
    }

    @Override
    public void lazyLoad() {
        Preferences.getUser();
        // Each lazy load restarts from the first page.
        pageIndex = 1;
        getPlayList();
    }

    private void getPlayList() {
        RequestClient.getPlayList("" + pageIndex, sex, minAge,
                maxAge, ifVideo, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error));
                        // A failed first page reports HomeLoadingEvent(false) and swaps the rows
                        // for an error row; a failed later page keeps its rows and steps pageIndex
                        // back, so the next load asks for the same page again.
                        if (pageIndex == 1) {
                            EventBus.getDefault().post(new HomeLoadingEvent(false));
                            playAdapter.removeAllData();
                            playAdapter.loadData(new EmptyBean(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error)));
                        } else {
                            pageIndex -= 1;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Drops the response once the fragment is destroyed, before any view or
                        // adapter is touched.
                        if (isDestroyed()) {
                            return;
                        }
                        Log.e("zmz", "player-list:" + response);
                        STResponse stResponse = STResponse.init(response);
                        if (stResponse.isSuccess()) {
                            // Success is reported before loadData decides whether to replace the
                            // rows or append to them.
                            EventBus.getDefault().post(new HomeLoadingEvent(true));
                            List<HomePlayBean> playBeans = stResponse.getList(HomePlayBean.class);
                            loadData(playBeans);
                        } else {
                            showToast(stResponse.getMessage());
                            // A server error on a later page leaves both the rows and pageIndex as
                            // they are.
                            if (pageIndex == 1) {
                                EventBus.getDefault().post(new HomeLoadingEvent(false));
                                playAdapter.removeAllData();
                                playAdapter.loadData(new EmptyBean(stResponse.getMessage()));
                            }
                        }
                    }
                });
    }

    /**
     * 设置关注
     */
    private void setFollow(String goodId, int position) {
        ValvaviaDataAPI.sharedInstance().onEvent(getActivity(), null, "关注", "click", "用户", "" + goodId);
        RequestClient.setFollower(goodId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // Returns early after destruction, so no toast or adapter update runs.
                if (isDestroyed()) {
                    return;
                }
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    showToast(getString(com.gartavo.qiudai.R.string.msg_code_chat_attention_success));
                    // Stored in the shared list that HomeStaticData.isFocused reads, then the row
                    // at the captured position is rebound.
                    HomeStaticData.getMyFocusedIdData().add(goodId);
                    playAdapter.notifyItemChanged(position);
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    private void loadData(List<HomePlayBean> list) {
        // Copies the list in its original order: for 5 items it adds items 0 to 2 and then 3 to 4,
        // and a list of fewer than 3 items is copied whole.
        List<HomePlayBean> showBeans = new ArrayList<>();
        if (list.size() >= 3) {
            showBeans.addAll(list.subList(0, 3));
            showBeans.addAll(list.subList(3, list.size()));
        } else {
            showBeans.addAll(list);
        }

        // On page 1 all rows are cleared first, and an empty page then shows only the no-data
        // EmptyBean, since showBeans adds nothing; later pages append to the existing rows.
        if (pageIndex == 1) {
            playAdapter.removeAllData();
            if (list.size() == 0) {
                playAdapter.removeAllData();
                playAdapter.loadData(new EmptyBean(getString(com.gartavo.qiudai.R.string.msg_res_data_empty)));
            }
        }
        playAdapter.loadData(showBeans);
    }

    /**
     * 筛选界面筛选
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterEvent(HomeFilterEvent event) {
        // Tab position 0 belongs to this fragment; the filter restarts at page 1 and turns ages
        // into strings by concatenation, e.g. 25 becomes "25".
        if (event.getTabPosition() == 0) {
            pageIndex = 1;
            sex = event.getSex();
            minAge = event.getMinAge() + "";
            maxAge = event.getMaxAge() + "";
            ifVideo = event.isVideo() ? "1" : "";
            getPlayList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBtn(HomeCategoryRefreshEvent event) {
        // Only position 0 is handled: refreshType 1 reloads from page 1, and any other type
        // fetches the next page.
        if (event.getPosition() == 0) {
            if (event.getRefreshType() == 1) {
                pageIndex = 1;
                getPlayList();
            } else {
                pageIndex += 1;
                getPlayList();
            }
        }
    }
}
