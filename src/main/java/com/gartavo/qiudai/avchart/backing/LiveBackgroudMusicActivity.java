/*
 * Screen that fetches one page of backing tracks from the server and lists them through
 * LiveBGMAdapter. onCreate sets the layout, binds the annotated views, sets up the top bar, list
 * and refresh listeners, and then requests the data. The response replaces the adapter's data in
 * place.
 */
package com.gartavo.qiudai.avchart.backing;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.Utils.Tools;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.view.decoration.SpacesItemDecoration;
import com.solbevex.nuanting.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class LiveBackgroudMusicActivity extends UI implements View.OnClickListener {

    @BindView(com.gartavo.qiudai.R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(com.gartavo.qiudai.R.id.lv_god_list)
    RecyclerView mGodListView;
    @BindView(R.id.emptyView)
    QMUIEmptyView mEmptyView;
    @BindView(com.gartavo.qiudai.R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    private LiveBGMAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.gartavo.qiudai.R.layout.activity_live_bgm_list);
        QMUIStatusBarHelper.translucent(this);
        // Binding must follow setContentView because it looks up views in the inflated layout, and
        // init must follow binding because it uses the bound fields.
        ButterKnife.bind(this);
        init();
        // Runs last so that mAdapter already exists when the response arrives and calls setData.
        getMusics();
    }

    private void init(){
        initTopBarHeight();

        mTopBar.setTitle("伴奏列表");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mGodListView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list so the list has an adapter to show before the network reply.
        mAdapter = new LiveBGMAdapter(this, new ArrayList<>());
        mGodListView.addItemDecoration(new SpacesItemDecoration(0, Tools.dip2px(this, 15), getResources().getColor(com.gartavo.qiudai.R.color.color_e7e6ec)));
        mGodListView.setAdapter(mAdapter);

        // Both the refresh and the load-more listener are empty, so neither gesture sends a
        // request.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
    }
    /**
     * Ends the refresh and the load-more animations, each after a 1000 ms delay.
     */
    private void finishRefresh(){
        mRefreshLayout.finishRefresh(1000);
        mRefreshLayout.finishLoadMore(1000);

    }

    /**
     * Requests page 1 with 50 items. A failed response shows the server's message as a toast. A
     * successful one with a null body or no records leaves the current list unchanged, and any
     * other success makes the records the adapter's data.
     */
    private void getMusics(){
        RequestClient.getBGMusicList(1, 50, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network errors are only printed and the list stays as it was.
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    MusicBean mb = result.getObject(MusicBean.class);
                    if (mb == null || mb.getRecords() == null || mb.getRecords().size() == 0)
                        return;
                    List<Music> list = mb.getRecords();
                    mAdapter.setData(list);
                } else {
                    showToast(result.getMessage());
                }
            }

        });
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }
}
