/*
 * Shows the user's box-opening records in a full-width dialog at the bottom of the screen, one
 * page at a time. Pull-to-refresh resets the page to 1 and load-more moves to the next page. Both
 * then call getRecrods, which fetches mSize rows for mPage and hands them to the adapter together
 * with the page number. mPage is shared by the refresh listener and the network callbacks: a
 * failed later page sets it back. The empty view appears for an empty first page or a first-page
 * network error.
 */
package com.gartavo.qiudai.avchart.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.adapter.BoxRecrodsAdapter;
import com.gartavo.qiudai.avchart.model.BoxRecordBean;
import com.gartavo.qiudai.avchart.model.BoxRecordList;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.view.EmptyView;
import com.netease.nim.uikit.view.decoration.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BoxRecrodsDialogFragment extends DialogFragment implements  View.OnClickListener {

    private RecyclerView mRcyclerView;
    private BoxRecrodsAdapter mAdapter;

    /**
     * One-based page number sent with each request.
     */
    private int mPage = 1;
    private int mSize = 20;
    private LinearLayout layout;
    private EmptyView mEmptyView;
    private UserBean mUserBean;
    private RefreshLayout mRefreshLayout;
    /**
     * Starts as the empty list given to the adapter. Each successful reply replaces this reference
     * with that page's rows, so it holds only the latest page.
     */
    private List<BoxRecordBean> mDatas = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.gifDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // getDialog() is used before the view exists, so this fragment must be shown as a dialog,
        // not embedded in a layout.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //获取dialog最好加上判断null的处理
        getDialog().setCanceledOnTouchOutside(true);

        Window window = getDialog().getWindow();
        //去掉内部间距（根据项目按需处理，也可以不写）
        window.getDecorView().setPadding(0, 0, 0, 0);
        //获取布局属性，以便重新赋值
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置dialog宽度，比如全屏，高度可自由调节
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;//底部对齐
        //重新设置该属性
        window.setAttributes(lp);
        //弹窗设置背景透明
        window.setBackgroundDrawable(new ColorDrawable());

        View view = inflater.inflate(R.layout.fragment_dialog_box_recrods, container, false);
        initView(view);
        return view;
    }


    private void initView(View rootView) {

        layout = rootView.findViewById(R.id.layout);
        mRcyclerView = rootView.findViewById(R.id.rv_listview);
        mAdapter = new BoxRecrodsAdapter(getActivity(), mDatas);
        // The empty view and back button use ids from com.solbevex.nuanting.R, not from the app's own
        // R class.
        mEmptyView = rootView.findViewById(com.solbevex.nuanting.R.id.emptyView);
        mRcyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mRcyclerView.addItemDecoration(new SpacesItemDecoration(0, Tools.dip2px(getContext(), 10)));
        mRcyclerView.setAdapter(mAdapter);

        mRefreshLayout = rootView.findViewById(R.id.refreshLayout);

        rootView.findViewById(com.solbevex.nuanting.R.id.iv_back).setOnClickListener(this);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page moves forward before the request goes out; onError moves it back if the
                // request fails.
                mPage++;
                getRecrods();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getRecrods();
            }
        });

        initData();

        // mutate() keeps the alpha of 157 out of 255 (about 62% opaque) on this view's background
        // alone, not on the drawable shared from resources.
        layout.getBackground().mutate().setAlpha(157);
    }

    private void initData() {
        mUserBean = Preferences.getUser();
        getRecrods();
    }

    /**
     * 获取盒子开箱记录
     */
    private void getRecrods() {
        if (mUserBean == null) {
            // Without a stored user, no request is sent.
            return;
        }
        RequestClient.getRecords(mUserBean.getUid(), mPage, mSize, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A network error shows the empty view only on the first page, so rows already
                // loaded stay visible when a later page fails, and its page number is set back.
                if (mPage == 1 && mEmptyView != null) {
                    mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_network_error), null);
                }
                if (mPage > 1) {
                    mPage--;
                }
                finishRefesh();
            }

            @Override
            public void onResponse(String s, int i) {
                Log.e("zmz", "response=" + s);
                STResponse response = STResponse.init(s);
                // Both indicators stop on every reply, before the body is checked.
                finishRefesh();
                if (response.isSuccess()) {

                    BoxRecordList list = response.getObject(BoxRecordList.class);

                    mDatas = list.getList();
                    // Number of rows the adapter held before this page arrived.
                    int position = mAdapter.getItemCount();

                    // An empty first page shows the empty text and leaves the adapter unchanged.
                    if (mDatas == null || (mDatas.size() == 0 && mPage == 1 && mEmptyView != null)) {
                        mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_box_recrods_empty_text), null);
                        return;
                    }

                    // A later page that arrives while the adapter holds no rows also shows the
                    // empty text; for example, page 3 arriving with 0 rows loaded.
                    if (mPage > 1 && position == 0 && mEmptyView != null) {
                        mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_box_recrods_empty_text), null);
                        return;
                    }

                    if (mEmptyView != null) {
                        mEmptyView.hide();
                    }
                    // The adapter receives the page number along with the rows, so it can tell a
                    // first page from a later one. A later page with no rows still reaches this
                    // call when earlier rows exist.
                    mAdapter.setData(mDatas, mPage);
                } else {
                    // A server-side failure is shown as a toast, but only while the fragment is
                    // attached.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    private void finishRefesh() {
        if (mRefreshLayout != null) {
            // Both calls run because either a refresh or a load-more may be active; each stops
            // after a 1000 ms delay.
            mRefreshLayout.finishRefresh(1000);
            mRefreshLayout.finishLoadMore(1000);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The back button closes the dialog.
            case com.solbevex.nuanting.R.id.iv_back: {
                dismiss();
            }
            break;
            default:
                break;
        }
    }
}
