/*
 * Shows the nearby-users tab of the home screen as a paged RecyclerView list filled by
 * RequestClient.getNearbyList. lazyLoad picks the default sex filter from the stored user and
 * fetches the page held in pageIndex. EventBus filter and refresh events for tab position 1 then
 * reset or advance pageIndex and fetch again. Each response either replaces the rows (page 1) or
 * appends to them, and an EmptyBean row stands in for an empty or failed first page. Row clicks
 * open a private chat, follow the user, enter the user's chat room or open GodInfoActivity, and a
 * successful follow is added to HomeStaticData's shared focused-id list.
 */
package com.gartavo.qiudai.module.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.base.EmptyViewHolder;
import com.gartavo.qiudai.module.bean.EmptyBean;
import com.gartavo.qiudai.module.bean.HomeNearbyBean;
import com.gartavo.qiudai.module.event.HomeCategoryRefreshEvent;
import com.gartavo.qiudai.module.event.HomeFilterEvent;
import com.gartavo.qiudai.module.event.HomeLoadingEvent;
import com.gartavo.qiudai.module.home.holder.HomeCateViewHolder;
import com.gartavo.qiudai.module.home.holder.HomeNearbyViewHolder;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.netease.nim.uikit.util.StaticData;
import com.solbevex.nuanting.R;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 附近
 */
public class HomeNearbyFragment extends BaseFragment {

    /**
     * Created in initView; the click listener and every request callback read and change the rows
     * through it.
     */
    private MoreAdapter playAdapter;

    @BindView(com.gartavo.qiudai.R.id.rvPlayer)
    RecyclerView rvPlayer;

    /**
     * 1-based page number sent with each request; set back to 1 for a fresh list and raised by one
     * for each further page.
     */
    private int pageIndex = 1;
    /**
     * Filter values are sent to the server as strings, and an empty string goes out as is when a
     * filter is unset; minAge starts at "18".
     */
    private String sex = "";
    private String minAge = "18";
    private String maxAge = "";
    /**
     * Set to "1" only when a filter event asks for gods, otherwise left empty.
     */
    private String ifGod = "";
    private String ifVideo = "";

    /**
     * Only HomeNearbyViewHolder rows get this listener, so each item it receives is cast to
     * HomeNearbyBean; the clicked view's id picks the action.
     */
    private MoreClickListener itemClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            HomeNearbyBean nearbyBean = (HomeNearbyBean) playAdapter.getData(position);
            //直接私聊
            if (view.getId() == R.id.ivToChat) {
                String account = nearbyBean.getUid();
                // Adds the IM prefix when it is missing, before the account goes to
                // Tools.getDaiDaiNumberFromAccount, whose result is prefixed again for the chat
                // extra.
                if (!account.startsWith(StaticData.getIMHead())) {
                    account = StaticData.getIMHead() + account;
                }
                ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), view, "首页-附近", "open", "打开私聊",
                        nearbyBean.getUid() + "");
                Intent intent = new Intent(getContext(), P2PMessageActivity.class);
                intent.putExtra("account",
                        StaticData.getIMHead() + Tools.getDaiDaiNumberFromAccount(account));
                intent.putExtra("nickname", nearbyBean.getNickname());
                intent.putExtra("customization", NimUIKitImpl.getCommonP2PSessionCustomization());
                startActivityForResult(intent, 1);
            }
            //关注
            else if (view.getId() == R.id.ivFollow) {
                // Passes the position so that row can be rebound once the server confirms the
                // follow.
                setFollow(nearbyBean.getUid(), position);
            } else {
                //判断用户是否在房间内
                if (nearbyBean != null && nearbyBean.getUserStatus() != null
                        && nearbyBean.getUserStatus().isInChatRoom()
                        && nearbyBean.getUserStatus().getRoomInfo() != null) {
                    // A user in a chat room with known room info is taken straight into that room;
                    // anyone else opens their profile page below.
                    ChatRoomEnterUtils.getInstance().enterRoomByGame(getContext(), nearbyBean.getUserStatus().getRoomInfo().getRoomid());
                } else {
                    startActivity(new Intent(getContext(), GodInfoActivity.class)
                            .putExtra("godUid", nearbyBean.getUid())
                            .putExtra("isEightEnter", false));
                }
            }
        }
    };

    public static HomeNearbyFragment newInstance() {
        Bundle args = new Bundle();
        HomeNearbyFragment fragment = new HomeNearbyFragment();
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
        // Registers three row types; only nearby-user rows receive itemClick, while category and
        // empty rows take no listeners.
        playAdapter.register(HomeNearbyViewHolder.class, itemClick, null);
        playAdapter.register(HomeCateViewHolder.class, null, null);
        playAdapter.register(EmptyViewHolder.class, null, null);
        playAdapter.attachTo(rvPlayer);
    }

    @Override
    public void lazyLoad() {
        UserBean userBean = Preferences.getUser();
        if (userBean != null) {
            // Defaults the list to the other sex: a stored sex of 0 sends "1", any other value
            // sends "0"; with no stored user, sex keeps its current value.
            sex = userBean.getSex() == 0 ? "1" : "0";
        }
        // pageIndex is not reset here, so the fetch asks for whatever page the field holds, which
        // is 1 until a refresh or filter event changes it.
        getNearbyList();
    }

    private void getNearbyList() {
        RequestClient.getNearbyList("" + pageIndex, sex,
                minAge, maxAge, ifGod, ifVideo, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error));
                        // Only the first page swaps the list for an error row; a failed later page
                        // keeps the items already shown and is asked for again on the next load.
                        if (pageIndex == 1) {
                            playAdapter.removeAllData();
                            playAdapter.loadData(new EmptyBean(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error)));
                        } else {
                            pageIndex -= 1;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse stResponse = STResponse.init(response);
                        if (stResponse.isSuccess()) {
                            // Posted for every successful page, first or later, before the rows
                            // are loaded.
                            EventBus.getDefault().post(new HomeLoadingEvent(true));
                            List<HomeNearbyBean> nearbyBeans = stResponse.getList(HomeNearbyBean.class);
                            // A first page replaces all rows and, when empty, shows a no-data
                            // EmptyBean; later pages are just appended.
                            if (pageIndex == 1) {
                                playAdapter.removeAllData();
                                if (nearbyBeans == null || nearbyBeans.size() == 0) {
                                    playAdapter.loadData(new EmptyBean(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_res_data_empty)));
                                }
                            }
                            loadData(nearbyBeans);
                        } else {
                            // A server-side failure leaves pageIndex unchanged, unlike a network
                            // error on a later page.
                            showToast(stResponse.getMessage());
                            if (pageIndex == 1) {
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
        // Logs the follow click to analytics before the request is sent.
        ValvaviaDataAPI.sharedInstance().onEvent(getActivity(), null, "关注", "click", "用户", "" + goodId);
        RequestClient.setFollower(goodId, new StringCallback() {
            // A network failure of the follow request is ignored: no toast and no change to the
            // list.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // Stops before any toast or adapter work once the fragment is destroyed.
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

    private void loadData(List<HomeNearbyBean> list) {
        playAdapter.loadData(list);
    }

    /**
     * 筛选界面筛选
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterEvent(HomeFilterEvent event) {
        // Tab position 1 belongs to this fragment and other tabs are ignored; the filter restarts
        // at page 1 and turns ages into strings by concatenation, e.g. 30 becomes "30".
        if (event.getTabPosition() == 1) {
            pageIndex = 1;
            sex = event.getSex();
            minAge = event.getMinAge() + "";
            maxAge = event.getMaxAge() + "";
            ifGod = event.isGod() ? "1" : "";
            ifVideo = event.isVideo() ? "1" : "";
            getNearbyList();
        }
    }

    /**
     * 刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBtnEvent(HomeCategoryRefreshEvent event) {
        // Only position 1 is handled: refreshType 1 reloads from page 1, and any other type loads
        // the next page, e.g. from page 2 to 3.
        if (event.getPosition() == 1) {
            if (event.getRefreshType() == 1) {
                pageIndex = 1;
                getNearbyList();
            } else {
                pageIndex += 1;
                getNearbyList();
            }
        }
    }
}
