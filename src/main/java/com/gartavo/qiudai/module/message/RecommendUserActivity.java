/*
 * Shows a paged list of recommended users, 15 per page, with search shortcuts, pull-to-refresh and
 * load-more. The page field is the shared cursor: refresh resets it to 1, load-more increments it
 * before fetching, and getRecommend's callbacks read it to decide whether to replace the list or
 * append to it. Tapping a row's follow button calls setFollow or cancelFollower depending on the
 * row's ifFocused value; both update the bean in place and redraw that single row. Tapping
 * anywhere else on the row opens a private chat with that user.
 */
package com.gartavo.qiudai.module.message;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.bean.RecomendUserBean;
import com.gartavo.qiudai.module.message.holder.MessageInterestedViewHolder;
import com.gartavo.qiudai.module.search.SearchActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.view.EmptyView;
import com.solbevex.nuanting.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class RecommendUserActivity extends BaseActivity {

    @BindView(com.gartavo.qiudai.R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(com.gartavo.qiudai.R.id.rvInterested)
    RecyclerView rvInterested;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    @BindView(com.gartavo.qiudai.R.id.tvSearch)
    TextView tvSearch;
    @BindView(com.gartavo.qiudai.R.id.ivSearch)
    ImageView ivSearch;
    /**
     * One-based page cursor. Callbacks read it when the reply arrives, not when the request was
     * sent.
     */
    private int page = 1;
    private MoreAdapter interestedAdapter;

    @Override
    public void initView() {
        tvSearch.setOnClickListener(v -> {
            startActivity(new Intent(this, SearchActivity.class));
        });
        ivSearch.setOnClickListener(v -> {
            startActivity(new Intent(this, SearchActivity.class));
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvInterested.setLayoutManager(linearLayoutManager);
        interestedAdapter = new MoreAdapter();
        // itemRecommendClick is a field initializer, so it already holds its listener during
        // construction, before initView registers it here.
        interestedAdapter.register(MessageInterestedViewHolder.class,
                itemRecommendClick, null);
        interestedAdapter.attachTo(rvInterested);
        // Resetting page to 1 before fetching makes the reply clear the list. finishRefresh(500)
        // ends the spinner after a fixed delay, whatever the request's outcome.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getRecommend();
            mRefreshLayout.finishRefresh(500);
        });
        // page is incremented before the request; onError rolls it back. For example, a failed
        // load of page 3 returns page to 2, so the next load-more asks for page 3 again.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mRefreshLayout.finishLoadMore(500);
            page++;
            getRecommend();
        });
    }

    @Override
    public void initData() {
        getRecommend();
    }

    @Override
    public int layoutId() {
        return com.gartavo.qiudai.R.layout.activity_recommend_user;
    }

    public void close(View v) {
        finish();
    }

    private void getRecommend() {
        // The page number and the page size of 15 are sent as strings.
        RequestClient.getRecommendUser(String.valueOf(page), "15", "0", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed load-more keeps the rows already shown; only a failure on page 1 falls
                // through to the empty view.
                if (page > 1) {
                    page--;
                    return;
                }
                // A network failure on page 1 hides the list and shows the empty view.
                rvInterested.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setTitleText(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_recommend_empty));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    List<RecomendUserBean> beans = stResponse.getList(RecomendUserBean.class);
                    // Page 1 replaces the whole list and switches between the list and the empty
                    // view. Later pages only append rows, so an empty later page leaves the
                    // current visibility as it is.
                    if (page == 1) {
                        interestedAdapter.removeAllData();
                        if (beans == null || beans.size() == 0) {
                            rvInterested.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                            emptyView.setTitleText(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_recommend_empty));
                        } else {
                            rvInterested.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                    interestedAdapter.loadData(beans);
                } else {
                    // Unlike onError, a non-success reply hides the list whatever the page is, and
                    // page keeps its incremented value.
                    rvInterested.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setTitleText(getString(com.gartavo.qiudai.R.string.msg_code_recommend_empty));
                }
            }
        });
    }

    /**
     * Logs the follow analytics event before the request. On success it shows a toast, sets
     * ifFocused to 1 on the bean at position and redraws only that row.
     */
    private void setFollow(String uid, int position) {
        ValvaviaDataAPI.sharedInstance().onEvent(this, null, "关注", "click", "用户",  "" + uid);
        RequestClient.setFollower(uid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    showToast(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_chat_attention_success));
                    ((RecomendUserBean) interestedAdapter.getList().get(position)).setIfFocused(1);
                    interestedAdapter.notifyItemChanged(position);
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * The follow button toggles state: ifFocused 0 follows the user, and any other value
     * unfollows. A tap anywhere else on the row opens a chat.
     */
    private MoreClickListener itemRecommendClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            RecomendUserBean bean = (RecomendUserBean) interestedAdapter.getList().get(position);
            if (view.getId() == R.id.tvFollow) {
                if (bean.getIfFocused() == 0) {
                    setFollow(bean.getUid(), position);
                } else {
                    cancelFollower(bean.getUid(), position);
                }
            } else {
                // The IM head is prepended unless the uid already starts with it. Tools then
                // extracts the number from that account, and the head is added again for the
                // extra, so bare and already-prefixed uids produce the same account.
                String account = bean.getUid();
                if (!account.startsWith(StaticData.getIMHead())) {
                    account = StaticData.getIMHead() + account;
                }
                ValvaviaDataAPI.sharedInstance().onEvent(RecommendUserActivity.this, view, "私聊", "open", "关注用户页-打开私聊",  "" + bean.getUid());
                Intent intent = new Intent(RecommendUserActivity.this, P2PMessageActivity.class);
                intent.putExtra("account", StaticData.getIMHead() + Tools.getDaiDaiNumberFromAccount(account));
                intent.putExtra("nickname", bean.getNickname());
                intent.putExtra("customization", NimUIKitImpl.getCommonP2PSessionCustomization());
                startActivityForResult(intent, 1);
            }
        }
    };

    /**
     * 取消关注用户
     * @param uid
     */
    private void cancelFollower(String uid, int position) {
        // Mirrors setFollow but sets ifFocused to 0, and shows a toast only when the reply is not
        // a success.
        ValvaviaDataAPI.sharedInstance().onEvent(this, null, "取消关注", "click", "用户", "" + uid);
        RequestClient.cancelFollower(uid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    ((RecomendUserBean) interestedAdapter.getList().get(position)).setIfFocused(0);
                    interestedAdapter.notifyItemChanged(position);
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }
}
