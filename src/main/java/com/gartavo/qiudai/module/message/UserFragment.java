/*
 * Shows the signed-in user's followed users in a paged, pull-to-refresh list, and sends taps on
 * its rows to a voice room, a profile page or a private chat. initView reads the stored user to
 * set isGod, attaches two MoreAdapters and wires refresh and load-more; lazyLoad then starts the
 * first fetch. getFollower requests the page held in the shared page field: page 1 replaces the
 * list and switches between list, header and empty view, while later pages append. A successful
 * follow or unfollow resets page to 1 and reloads. getRecommend only hides the recommendation
 * area.
 */
package com.gartavo.qiudai.module.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.bean.FollowBean;
import com.gartavo.qiudai.module.bean.RecomendUserBean;
import com.gartavo.qiudai.module.message.holder.MessageFollowViewHolder;
import com.gartavo.qiudai.module.message.holder.MessageInterestedViewHolder;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.view.EmptyView;
import com.solbevex.nuanting.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class UserFragment extends BaseFragment {
    @BindView(com.gartavo.qiudai.R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(com.gartavo.qiudai.R.id.tvMore)
    TextView tvMore;
    @BindView(com.gartavo.qiudai.R.id.rlRecomend)
    View rlRecomend;
    @BindView(com.gartavo.qiudai.R.id.rvInterested)
    RecyclerView rvInterested;
    @BindView(R.id.tvFollow)
    TextView tvFollow;
    @BindView(com.gartavo.qiudai.R.id.rvFollow)
    RecyclerView rvFollow;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    private MoreAdapter interestedAdapter;
    private MoreAdapter followAdapter;
    /**
     * 1-based page index sent by getFollower; refresh, load-more, the follow and unfollow
     * callbacks and the error paths all read or reset it, and the response handler branches on its
     * value when the response arrives.
     */
    private int page = 1;
    private UserBean mSTUserBean;
    /**
     * True only when the stored user's getIfGod() returns 1, and false when no user is stored; it
     * hides the tvFollow header after a successful load and decides whether a page-1 network error
     * shows the empty view.
     */
    private boolean isGod = false;

    /**
     * The arguments bundle is empty, so the fragment takes no parameters.
     */
    public static UserFragment newInstance() {
        Bundle bundle = new Bundle();
        UserFragment userFragment = new UserFragment();
        userFragment.setArguments(bundle);
        return userFragment;
    }

    @Override
    public int layoutId() {
        return com.gartavo.qiudai.R.layout.fragment_follow_user;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        // getUser can return null, as the check below allows; isGod then keeps its default of
        // false.
        mSTUserBean = Preferences.getUser();
        if (null != mSTUserBean) {
            isGod = mSTUserBean.getIfGod() == 1;
        }
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        rvInterested.setLayoutManager(manager1);
        interestedAdapter = new MoreAdapter();
        // Rows of the recommendation list send their clicks to itemRecommendClick, and rows of the
        // follow list send theirs to itemClick.
        interestedAdapter.register(MessageInterestedViewHolder.class, itemRecommendClick, null);
        interestedAdapter.attachTo(rvInterested);
        LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
        rvFollow.setLayoutManager(manager2);
        followAdapter = new MoreAdapter();
        followAdapter.register(MessageFollowViewHolder.class, itemClick, null);
        followAdapter.attachTo(rvFollow);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 makes the next response clear the adapter instead of appending;
            // finishRefresh(500) ends the animation after a delay without waiting for either
            // request.
            page = 1;
            getRecommend();
            getFollower();
            mRefreshLayout.finishRefresh(500);
        });
        // page is raised before the request and lowered again if that request fails, so only an
        // empty later page still moves the counter forward.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The spinner is closed on a 500 ms delay before the request is sent, so it never
            // waits for the response.
            mRefreshLayout.finishLoadMore(500);
            page++;
            getFollower();
        });
        tvMore.setOnClickListener(view -> startActivity(new Intent(getContext(), RecommendUserActivity.class)));
    }

    @Override
    public void lazyLoad() {
        // First load: hides the recommendation area and fetches whatever page holds, 1 on a fresh
        // fragment.
        getRecommend();
        getFollower();
    }

    /**
     * 隐藏推荐区域
     */
    private void getRecommend() {
        // Only hides the recommendation block, its list and the follow label; no request is made.
        rlRecomend.setVisibility(View.GONE);
        rvInterested.setVisibility(View.GONE);
        tvFollow.setVisibility(View.GONE);
    }

    private void getFollower() {
        RequestClient.getFollower(String.valueOf(page), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // For a later page the list on screen is left untouched and only the counter steps
                // back.
                if (page > 1) {
                    page--;
                    return;
                }
                // On a network error for page 1 isGod users see the error text in the empty view,
                // while others see neither the list nor the empty view.
                tvFollow.setVisibility(View.GONE);
                rvFollow.setVisibility(View.GONE);
                if (isGod) {
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setTitleText(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error));
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // Skips all view updates once the fragment is destroyed, because the bound views
                // may be gone.
                if (isDestroyed()) {
                    return;
                }
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    FollowBean followBean = stResponse.getObject(FollowBean.class);
                    // On page 1 the adapter is cleared first; null or empty content then shows the
                    // empty view with the empty-data text instead of the list.
                    if (page == 1) {
                        followAdapter.removeAllData();
                        if (null != followBean && null != followBean.getContent() && followBean.getContent().size() > 0) {
                            // Only non-god users see the tvFollow header above a non-empty list.
                            if (!isGod) {
                                tvFollow.setVisibility(View.VISIBLE);
                            }
                            rvFollow.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                            followAdapter.loadData(followBean.getContent());
                        } else {
                            tvFollow.setVisibility(View.GONE);
                            rvFollow.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                            emptyView.setTitleText(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_empty_data));
                        }
                    } else {
                        // Later pages append only non-empty content, so an empty page changes
                        // nothing on screen.
                        if (null != followBean && null != followBean.getContent() && followBean.getContent().size() > 0) {
                            followAdapter.loadData(followBean.getContent());
                        }
                    }
                } else {
                    // A non-success response hides the list even when earlier pages are loaded.
                    // For example, a failed load-more of page 3 hides the list, shows the
                    // empty-data text and moves page back to 2.
                    tvFollow.setVisibility(View.GONE);
                    rvFollow.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setTitleText(getString(com.gartavo.qiudai.R.string.msg_code_empty_data));
                    if (page > 1) {
                        page--;
                    }
                }
            }
        });
    }

    /**
     * 关注
     */
    private void setFollow(String uid) {
        // An analytics click event with the uid is logged before the request; getContext() is cast
        // to Activity for it.
        ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), null,
                "关注", "click", "用户", uid + "");
        // Network errors are ignored, so no message is shown.
        RequestClient.setFollower(uid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if (isDestroyed()) {
                    return;
                }
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    // After a success toast the list reloads from page 1, so the newly followed
                    // user appears in it.
                    showToast(getString(com.gartavo.qiudai.R.string.msg_code_chat_attention_success));
                    page = 1;
                    getRecommend();
                    getFollower();
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * 取消关注
     */
    private void cancelFollower(String uid, int adapterPosition) {
        ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), null,
                "取消关注", "click", "用户", uid + "");
        // Same flow as setFollow without a toast on success: reload from page 1, or show the
        // server message.
        RequestClient.cancelFollower(uid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    page = 1;
                    getRecommend();
                    getFollower();
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * 我可能感兴趣
     */
    private MoreClickListener itemRecommendClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int adapterPosition) {
            // The row is found by adapter position in interestedAdapter's list and cast to
            // RecomendUserBean.
            RecomendUserBean recomendBean = (RecomendUserBean) interestedAdapter.getList().get(adapterPosition);
            // The follow button toggles: getIfFocused() equal to 0 follows the user, and any other
            // value unfollows.
            if (view.getId() == R.id.tvFollow) {
                if (recomendBean.getIfFocused() == 0) {
                    setFollow(recomendBean.getUid());
                } else {
                    cancelFollower(recomendBean.getUid(), adapterPosition);
                }
            } else {// 点击私聊
                String account = recomendBean.getUid();
                // The IM head is added only when it is missing; the prefixed account then goes
                // through Tools.getDaiDaiNumberFromAccount and the head is put back in front of
                // the result.
                if (!account.startsWith(StaticData.getIMHead())) {
                    account = StaticData.getIMHead() + account;
                }
                ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), view, "私聊", "open",
                        "关注用户页-打开私聊", recomendBean.getUid() + "");
                Intent intent = new Intent(getContext(), P2PMessageActivity.class);
                intent.putExtra("account", StaticData.getIMHead() + Tools.getDaiDaiNumberFromAccount(account));
                intent.putExtra("nickname", recomendBean.getNickname());
                intent.putExtra("customization", NimUIKitImpl.getCommonP2PSessionCustomization());
                // The chat is opened for a result with request code 1.
                startActivityForResult(intent, 1);
            }
        }
    };
    /**
     * 我的关注
     */
    private MoreClickListener itemClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int adapterPosition) {
            FollowBean.ContentBean followContentBean = (FollowBean.ContentBean) followAdapter.getList().get(adapterPosition);
            // The room check comes first: a row with both a room name and a room id enters that
            // room whatever view was tapped, the avatar included, and a tap on rlStatus enters it
            // even when those fields are empty.
            if ((!TextUtils.isEmpty(followContentBean.getRoomName()) && !TextUtils.isEmpty(followContentBean.getRoomid()))
                    || view.getId() == R.id.rlStatus) {
                ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), view, "语聊房间", "open",
                        "关注用户页-进入语聊房间", followContentBean.getRoomid() + "");
                ChatRoomEnterUtils.getInstance().enterRoomByGame(getContext(), followContentBean.getRoomid());
            } else if (view.getId() == R.id.ivAvatar) {
                // The avatar opens GodInfoActivity with the row's uid and isEightEnter set to
                // false.
                ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), view, "主播主页", "open",
                        "关注用户页-打开主播主页", followContentBean.getUid() + "");
                startActivity(new Intent(getContext(), GodInfoActivity.class)
                        .putExtra("godUid", followContentBean.getUid())
                        .putExtra("isEightEnter", false));

            } else {// 点击私聊
                // Any other tap opens a private chat, with the account built the same way as in
                // the recommendation list.
                String account = followContentBean.getUid();
                if (!account.startsWith(StaticData.getIMHead())) {
                    account = StaticData.getIMHead() + account;
                }
                ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), view, "私聊", "open",
                        "关注用户页-打开私聊", followContentBean.getUid() + "");
                Intent intent = new Intent(getContext(), P2PMessageActivity.class);
                intent.putExtra("account", StaticData.getIMHead() + Tools.getDaiDaiNumberFromAccount(account));
                intent.putExtra("nickname", followContentBean.getNickname());
                intent.putExtra("customization", NimUIKitImpl.getCommonP2PSessionCustomization());
                startActivityForResult(intent, 1);
            }
        }
    };
}
