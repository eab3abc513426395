/*
 * Shows, for the room whose id arrives in the "roomId" intent extra, the user's room backgrounds
 * in a three-column grid that pages with pull-to-refresh and load-more, plus a panel for the
 * background in use. onCreate binds the views, registers with EventBus and calls init, which
 * builds the adapter and asks for page one. refresh and loadMore only set mPage before calling
 * getRoomList, whose callback reads mPage to fill the in-use panel and pass rows to the adapter. A
 * RefreshLiveBackgroudEvent marks one listed item as in use without a new request; onDestroy
 * unregisters the EventBus subscription made in onCreate.
 */
package com.gartavo.qiudai.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.avchart.model.RefreshLiveBackgroudEvent;
import com.gartavo.qiudai.main.adapter.TabChatRoomBackgroudAdapter;
import com.gartavo.qiudai.main.model.RoomBgBean;
import com.gartavo.qiudai.main.model.RoomBgListBean;
import com.gartavo.qiudai.wallet.adapter.SpaceItemDecoration;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.net.UrlManager;
import com.netease.nim.uikit.view.EmptyView;
import com.solbevex.nuanting.R;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveChatBgForMineActivity extends UI implements View.OnClickListener {

    @BindView(com.gartavo.qiudai.R.id.topbar)
    QMUITopBar mTopBar;

    @BindView(com.gartavo.qiudai.R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(com.gartavo.qiudai.R.id.list_bg)
    RecyclerView mListView;

    /**
     * One-based page that refresh and loadMore set before each request; the callback reads it to
     * treat page 1 as the first page.
     */
    private int mPage = 1;
    /**
     * Page size, which fills four rows of the three-column grid.
     */
    private int mSize = 12;
    /**
     * Read from the intent in init; getStringExtra gives null when the extra is missing, and the
     * value goes to both the adapter and the request.
     */
    private String mRoomId;
    /**
     * Read once in init; while it is null, getRoomList returns without a request, so the list and
     * panel stay unfilled.
     */
    private UserBean mUserBean;

    @BindView(com.gartavo.qiudai.R.id.layout_in_use)
    LinearLayout mInUseLayout;
    @BindView(com.gartavo.qiudai.R.id.iv_pic_inuse)
    MImageView mIsUsePic;
    @BindView(com.gartavo.qiudai.R.id.iv_svga_pic_inuse)
    SVGAImageView mIsUseSvgaPic;
    @BindView(com.gartavo.qiudai.R.id.tv_pic_name)
    TextView mInUsePicName;
    private TabChatRoomBackgroudAdapter mBbackgroudAdapter;
    QMUITipDialog mTipDialog;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.gartavo.qiudai.R.layout.activity_live_chat_my_backgroud);

        QMUIStatusBarHelper.translucent(this);
        // Binding comes before init, which uses the bound views; registering before the first
        // request lets events reach an already subscribed instance.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        init();
    }

    private void init() {
        mRoomId = getIntent().getStringExtra("roomId");
        initTopBarHeight();
        mTopBar.setTitle(com.gartavo.qiudai.R.string.msg_code_room_bg_mybg);
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> {
            finish();
        });
        mUserBean = Preferences.getUser();
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_loading))
                .create();
        // The adapter starts empty and only gets rows through setData in the request callback.
        mBbackgroudAdapter = new TabChatRoomBackgroudAdapter(this, new ArrayList<>(),mRoomId);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        // The 5 dp gap is converted to pixels for the item decoration.
        mListView.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(5)));
        mListView.setLayoutManager(manager);
        mListView.setAdapter(mBbackgroudAdapter);
        // The empty view shows its loading state right after the first request is sent; onAfter
        // clears the loading flag when the call ends.
        getRoomList();
        mEmptyView.show(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    public void refresh() {
        mPage = 1;
        getRoomList();
    }

    public void loadMore() {
        // The page advances before the request, so the callback sees the new number and hands the
        // adapter a page above 1.
        mPage = mPage + 1;
        getRoomList();
    }

    private void getRoomList() {
        if (mUserBean == null) {
            return;
        }
        // Sends the room id, page and size with the two fixed arguments; the callback below
        // updates the panel and list.
        RequestClient.getRoomBgTypeList(mRoomId, 0, mPage, mSize, 1, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only the empty view's title changes; the list and mPage stay as they
                // were.
                mEmptyView.setTitleText(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    RoomBgListBean roomBgListBean = stResponse.getObject(RoomBgListBean.class);
                    if (roomBgListBean != null) {
                        // The in-use panel is hidden when the response has no in-use entry.
                        mInUseLayout.setVisibility(roomBgListBean.getIsUse() == null ? View.GONE : View.VISIBLE);
                        if (roomBgListBean.getIsUse() != null) {
                            String url = roomBgListBean.getIsUse().getAndroidTitlePic();
                            if(!TextUtils.isEmpty(url)) {
                                // The suffix check ignores case, so "bg.SVGA" is played as an
                                // animation and any other non-empty path loads as a still image.
                                if(url.toLowerCase().endsWith(".svga")) {
                                    mIsUsePic.setVisibility(View.GONE);
                                    mIsUseSvgaPic.setVisibility(View.VISIBLE);
                                    playSvga(url);
                                } else {
                                    mIsUsePic.setVisibility(View.VISIBLE);
                                    mIsUseSvgaPic.setVisibility(View.GONE);
                                    mIsUsePic.setImageUrl(roomBgListBean.getIsUse().getAndroidTitlePic());
                                }
                            } else {
                                // An empty picture path shows the bundled default image instead.
                                mIsUsePic.setVisibility(View.VISIBLE);
                                mIsUseSvgaPic.setVisibility(View.GONE);
                                mIsUsePic.setImageResource(com.gartavo.qiudai.R.mipmap.icon_room_bg_default);
                            }
                            // The label is the "using" text followed by the entry's name.
                            mInUsePicName.setText(getString(com.gartavo.qiudai.R.string.msg_code_room_bg_using)+roomBgListBean.getIsUse().getName());
                        }
                    }
                    List<RoomBgBean> list = null;
                    if (roomBgListBean != null && roomBgListBean.getList()!=null) {
                        list = roomBgListBean.getList();
                        // An empty first page shows the no-data title, turns off load-more and
                        // returns before setData, so the adapter keeps the rows it already had;
                        // for example, a refresh that returns no rows leaves the old grid on
                        // screen.
                        if (mPage == 1 && (list == null || list.size() == 0)) {
                            mEmptyView.setTitleText(getString(com.gartavo.qiudai.R.string.msg_code_no_data_for_buy));
                            mRefreshLayout.setEnableLoadMore(false);
                            return;
                        }
                        mEmptyView.hide();
                    } else {
                        mEmptyView.hide();
                    }
                    // The page number goes to the adapter with the rows.
                    mBbackgroudAdapter.setData(list, mPage);
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                if (null != mRefreshLayout) {
                    mRefreshLayout.finishLoadMore(1000);
                    mRefreshLayout.finishRefresh(1000);
                }
                mEmptyView.setLoadingShowing(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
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
        // Pairs with the registration in onCreate so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; an item counts as in use only when both its id and name match
     * the event, every other item is set not in use, and the whole grid redraws. The event's name
     * is dereferenced, so it must be non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshLiveBackgroudEvent(RefreshLiveBackgroudEvent event) {
        List<RoomBgBean> list = mBbackgroudAdapter.getListData();
        for(RoomBgBean roomBgBean : list) {
            if(roomBgBean.getId() == event.getId()&&event.getName().equals(roomBgBean.getName())) {
                roomBgBean.setUse(true);
            } else {
                roomBgBean.setUse(false);
            }
        }
        mBbackgroudAdapter.notifyDataSetChanged();
    }
    /**
     * Prefixes the image host onto the relative path and decodes the animation asynchronously; on
     * completion it wraps the result in a drawable and starts it. A malformed URL is only printed
     * and a decode error does nothing, leaving the animation view blank.
     */
    private void playSvga(String mSvgaAddress) {
        SVGAParser parser = new SVGAParser(this);
        URL url = null;
        try {
            url = new URL(UrlManager.INSTANCE.getImgHead()+mSvgaAddress);
            parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    mIsUseSvgaPic.setImageDrawable(drawable);
                    mIsUseSvgaPic.startAnimation();
                }
                @Override
                public void onError() {

                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }
}
