/*
 * Shows a paged list of the user's fans with pull-to-refresh and load-more, and lets each row be
 * followed, unfollowed, opened as a profile or opened as a private chat. getFans requests the page
 * held in the shared page field. Its callback replaces the adapter's rows on page 1, appends them
 * on later pages, and switches between the list and an empty view. The follow, unfollow and read
 * requests update the bean at the clicked position and redraw that row. The first load comes from
 * lazyLoad, and later visibility changes reload only after that load.
 */
package com.gartavo.qiudai.module.message;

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
import com.gartavo.qiudai.module.bean.FollowBean;
import com.gartavo.qiudai.module.message.holder.MessageFansViewHolder;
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

/**
 * 描述：粉丝页面
 */
public class FansFragment extends BaseFragment{

    @BindView(com.gartavo.qiudai.R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(com.gartavo.qiudai.R.id.rvFans)
    RecyclerView rvFans;
    /**
     * Holds FollowBean.ContentBean rows; its positions are the ones captured by the click listener
     * and reused in the follow, unfollow and read callbacks.
     */
    private MoreAdapter fansAdapter;

    /**
     * 1-based page number sent to the server. Load-more advances it, and a failed later page steps
     * it back, so it tracks the last page that loaded.
     */
    private int page=1;
    /**
     * Row taps arrive here; the id of the tapped view picks the action, and any view other than
     * the follow button or the avatar opens the chat.
     */
    private MoreClickListener itemClick=new MoreClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            FollowBean.ContentBean data=(FollowBean.ContentBean)fansAdapter.getData(position);
            // A tap on an unread row also sends the read request, whichever action follows.
            if(data.getReaded() == 0){
                setFanRead(data.getUid(),position);
            }
            if(view.getId() == R.id.tvFollow){
                // ifFriend 1 means the fan is already followed, so the button unfollows; any other
                // value follows.
                if(data.getIfFriend() != 1){
                    setFollow(data.getUid(),position);
                }else{
                    cancelFollower(data.getUid(),position);
                }
            }else if(view.getId() == R.id.ivAvatar) {
                ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), view, "主播主页", "open", "粉丝页-打开主播主页", "" + data.getUid());
                Intent intent = new Intent(getContext(), GodInfoActivity.class);
                intent.putExtra("godUid", data.getUid());
                intent.putExtra("isEightEnter", false);
                startActivity(intent);
            }else{
                // The chat account must carry the IM prefix. A bare uid is prefixed first so the
                // number can be taken from it, and the prefix is added again for the extra.
                String account = data.getUid();
                if (!account.startsWith(StaticData.getIMHead())) {
                    account = StaticData.getIMHead() + account;
                }
                ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), view, "私聊", "open", "粉丝页-打开私聊", "" + data.getUid());
                Intent intent = new Intent(getContext(), P2PMessageActivity.class);
                intent.putExtra("account", StaticData.getIMHead() + Tools.getDaiDaiNumberFromAccount(account));
                intent.putExtra("nickname", data.getNickname());
                intent.putExtra("customization", NimUIKitImpl.getCommonP2PSessionCustomization());
                startActivityForResult(intent, 1);
            }
        }
    };

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static FansFragment newInstance(){
        Bundle args=new Bundle();
        FansFragment fragment=new FansFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutId() {
        return com.gartavo.qiudai.R.layout.fragment_fans;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvFans.setLayoutManager(layoutManager);
        fansAdapter=new MoreAdapter();
        // Registers the row holder with itemClick so row clicks reach the listener above; no
        // second listener is given.
        fansAdapter.register(MessageFansViewHolder.class,itemClick,null);
        fansAdapter.attachTo(rvFans);

        // Refresh resets to page 1 so the response replaces the list. The spinner closes after 500
        // ms whatever the request's outcome.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page=1;
            getFans();
            mRefreshLayout.finishRefresh(500);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page counter advances before the request is sent; a failed request sets it back.
            mRefreshLayout.finishLoadMore(500);
            page++;
            getFans();
        });
    }

    @BindView(R.id.emptyView)
    EmptyView emptyView;
    /**
     * Set by the first getFans call; setUserVisibleHint reloads only once this is true, so nothing
     * is fetched before lazyLoad.
     */
    private boolean hasLoadData=false;
    @Override
    public void lazyLoad() {
        //获取粉丝列表
        getFans();
    }

    private void getFans(){
        hasLoadData=true;
        RequestClient.getMyFans(String.valueOf(page), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed later page steps the counter back so the next load-more asks for the
                // same page again, and the rows already shown stay.
                if (page > 1) {
                    page--;
                    return;
                }
                // On a network error for page 1 the list is hidden behind the error text.
                rvFans.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setTitleText(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error));
            }


            @Override
            public void onResponse(String response, int id) {
                // The response can arrive after the fragment is destroyed, when its views must not
                // be touched.
                if (isDestroyed()) {
                    return;
                }
                STResponse stResponse=STResponse.init(response);
                if(stResponse.isSuccess()){
                    FollowBean followBean=stResponse.getObject(FollowBean.class);
                    // A success with no parseable body is shown as an empty fan list, whatever the
                    // page.
                    if(followBean == null){
                        //获取数据为空
                        rvFans.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.setTitleText(getString(com.gartavo.qiudai.R.string.msg_code_empty_fans));
                        return;
                    }
                    List<FollowBean.ContentBean> content=followBean.getContent();
                    // Only page 1 decides between the list and the empty view; a later page that
                    // comes back empty leaves the current rows visible.
                    if(page == 1){
                        if(content == null || content.size() == 0){
                            rvFans.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                            emptyView.setTitleText(getString(com.gartavo.qiudai.R.string.msg_code_empty_fans));
                        }else{
                            rvFans.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                    // Clearing on page 1 makes a refresh replace the rows instead of appending.
                    // For example, a refresh that returns 20 rows after 40 were shown leaves 20,
                    // while page 2 returning 20 after page 1's 20 gives 40.
                    if(page == 1){
                        fansAdapter.removeAllData();
                    }
                    fansAdapter.loadData(content);
                }else{
                    // A non-success response shows the empty view on any page, and for pages above
                    // 1 also steps the counter back.
                    rvFans.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setTitleText(getString(com.gartavo.qiudai.R.string.msg_code_empty_fans));
                    if (page > 1) {
                        page--;
                    }
                }
            }

        });
    }

    /**
     * On success, sets ifFriend to 1 on the bean at the position captured at click time and
     * redraws that row; a failure response shows the server's message.
     */
    private void setFollow(String godUid,int position){
        ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(),null,"关注","click","用户","" + godUid);
        RequestClient.setFollower(godUid, new StringCallback() {

            @Override
            public void onResponse(String response, int id) {
                if (isDestroyed()) {
                    return;
                }
                STResponse stResponse=STResponse.init(response);
                if(stResponse.isSuccess()){
                    showToast(getString(com.gartavo.qiudai.R.string.msg_code_chat_attention_success));
                    FollowBean.ContentBean data=((FollowBean.ContentBean)fansAdapter.getData(position));
                    data.setIfFriend(1);
                    fansAdapter.notifyItemChanged(position);
                }else{
                    showToast(stResponse.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }
    /**
     * Mirror of setFollow: it clears ifFriend to 0 and redraws the row, with no toast on success.
     */
    private void cancelFollower(String godUid,int position){
        ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(),null,"取消关注","click","用户","" + godUid);
        RequestClient.cancelFollower(godUid, new StringCallback() {

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse=STResponse.init(response);
                if(stResponse.isSuccess()){
                    FollowBean.ContentBean data=((FollowBean.ContentBean)fansAdapter.getData(position));
                    data.setIfFriend(0);
                    fansAdapter.notifyItemChanged(position);
                }else{
                    showToast(stResponse.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Errors are ignored, so the row stays unread and the next tap on it sends the request again.
     */
    private void setFanRead(String fUid,int position){
        RequestClient.setFanRead(fUid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }


            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse=STResponse.init(response);
                if(stResponse.isSuccess()){
                    ((FollowBean.ContentBean)fansAdapter.getData(position)).setReaded(1);
                    fansAdapter.notifyItemChanged(position);
                }
            }

        });
    }

    /**
     * Once a first load has happened, becoming visible reloads page 1 only while the counter is
     * still 1; after load-more has advanced it, the list is left as it is.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            if(hasLoadData){
                if(page == 1) {
                    page = 1;
                    getFans();
                }
            }
        }
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }
}
