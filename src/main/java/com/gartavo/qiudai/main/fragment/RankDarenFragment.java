/*
 * Shows a ranking screen with a day tab and a week tab, each backed by a three-column grid, plus a
 * panel summarising the signed-in user's own standing. Once the view exists, initData requests the
 * ranking for the stored user. Its response callback fills the shared fields (both lists, the
 * user's day and week rank strings and uid), then calls refreshMyRank and setUpRecycle. Tab clicks
 * only switch mIndex and the visible list and re-run refreshMyRank on the cached rank strings, so
 * switching tabs never sends a new request.
 */
package com.gartavo.qiudai.main.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.main.adapter.RankDarenAdapter;
import com.gartavo.qiudai.main.model.DarenRankListBean;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class RankDarenFragment extends TFragment {


    /**
     * Bundle keys used by newInstance to store the two string arguments and by onCreate to read
     * them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;


    @BindView(com.solbevex.nuanting.R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_rank_sign)
    TextView tvRankSign;
    @BindView(R.id.recycler_day)
    RecyclerView recyclerDay;
    @BindView(R.id.recycler_week)
    RecyclerView recyclerWeek;
    @BindView(R.id.rela_my_num)
    RelativeLayout rela_my_num;
    Unbinder unbinder;
    @BindView(R.id.iv_my_avatar)
    RoundedImageView iv_my_avatar;
    @BindView(R.id.tv_my_num)
    TextView tv_my_num;
    @BindView(R.id.tv_gap)
    TextView tv_gap;
    @BindView(R.id.tv_price)
    TextView tv_price;


    /**
     * Signed-in user loaded from Preferences in initData; when it is null no ranking request is
     * sent and the lists stay empty.
     */
    private UserBean mUserBean;

    // 日榜 周榜 网络数据
    private DarenRankListBean mGlamourRankListBean;

    /**
     * Day and week entries from the last successful response; each is handed to its own adapter in
     * setUpRecycle.
     */
    private List<DarenRankListBean.DarenRankBean> mGlamourDayList;

    private List<DarenRankListBean.DarenRankBean> mGlamourWeeekList;

    // 1 日榜 2 周榜
    private int mIndex;

    /**
     * Own rank strings from the response, split on "_" by refreshMyRank into a rank part and a
     * value part; an empty mPerUid hides the own-rank panel altogether.
     */
    private String mDayRank;
    private String mWeekRank;
    private String mPerUid;


    /**
     * Optional host callback used by onButtonPressed and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;


    /**
     * Stores the two strings in the argument bundle so they survive recreation and are read back
     * in onCreate.
     */
    public static RankDarenFragment newInstance(String param1, String param2) {
        RankDarenFragment fragment = new RankDarenFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_rank_daren, container, false);
        // Binds the annotated fields and the click handler to the inflated views; the returned
        // Unbinder is kept in unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views, which initData uses straight away.
        initData();
    }

    /**
     * Resets the screen to the day tab, gives both lists a three-column grid, and requests the
     * ranking for the stored user's uid.
     */
    private void initData() {
        mUserBean = Preferences.getUser();
        // The day tab starts selected, so onViewClicked ignores taps on it until the week tab has
        // been chosen.
        tvDay.setSelected(true);
        mIndex = 1;
        recyclerDay.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerWeek.setLayoutManager(new GridLayoutManager(getContext(), 3));
        if (mUserBean != null) {
            RequestClient.getDarenRankMessage(mUserBean.getUid(), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Network failures are only logged; the screen keeps whatever it showed
                    // before.
                    e.printStackTrace();
                }

                @Override
                public void onResponse(String response, int id) {
                    STResponse stResponse = STResponse.init(response);
                    if (stResponse.isSuccess()) {
                        mGlamourRankListBean = stResponse.getObject(DarenRankListBean.class);
                        // A successful reply without a parsable body leaves every field unchanged.
                        if (mGlamourRankListBean == null) return;
                        mGlamourDayList = mGlamourRankListBean.getDarenDayList();
                        mGlamourWeeekList = mGlamourRankListBean.getDarenWeekList();
                        iv_my_avatar.setImageUrl(mGlamourRankListBean.getPerAvatar());
                        mDayRank = mGlamourRankListBean.getPerDayRank();
                        mWeekRank = mGlamourRankListBean.getPerWeekRank();
                        mPerUid = mGlamourRankListBean.getPerUid();
                        // refreshMyRank must come after the assignments above because it reads
                        // mPerUid, mDayRank and mWeekRank; setUpRecycle then uses the two lists.
                        refreshMyRank();
                        setUpRecycle();
                    } else {
                        showToast(stResponse.getMessage());
                    }
                }
            });
        }
    }


    /**
     * Fills the own-rank panel from the rank string of the current tab, where mIndex 1 means day
     * and 2 means week.
     */
    private void refreshMyRank() {
        // The response can arrive after the fragment has left its activity; getString needs an
        // attached fragment, so the update is skipped in that case.
        if (getContext() == null || !isAdded()) return;
        // With no own uid the panel is hidden and the list padding reset; the visibility check
        // makes this happen only once.
        if (TextUtils.isEmpty(mPerUid)) {
            if (rela_my_num.getVisibility() == View.VISIBLE) {
                rela_my_num.setVisibility(View.GONE);
                recyclerDay.setPadding(0, 0, 0, 0);
                recyclerWeek.setPadding(0, 0, 0, 0);
            }
            return;
        }
        if (mIndex == 1) {
            if (TextUtils.isEmpty(mDayRank)) {
                rela_my_num.setVisibility(View.GONE);
                return;
            }
            rela_my_num.setVisibility(View.VISIBLE);
            // Limit -1 keeps trailing empty parts, so "7_" gives ["7", ""] and the isEmpty checks
            // on temp[1] can detect a missing value.
            String[] temp = mDayRank.split("_", -1);
            // Any string starting with "0" takes this branch: for "0_350", tv_my_num gets the
            // fixed unranked text and tv_price shows "350".
            if (mDayRank.startsWith("0")) {
                tv_my_num.setText(getString(R.string.msg_code_rank_meili_f));
                tv_gap.setText(getString(R.string.msg_code_rank_daren_b));
                if (!TextUtils.isEmpty(temp[1])) {
                    tv_price.setText("" + temp[1]);
                }
            } else {
                if (!TextUtils.isEmpty(temp[0])) {
                    // The rank is placed between two string resources; for "3_120", "3" goes
                    // between them and, since "3" is not "1", tv_price shows "120".
                    tv_my_num.setText(getString(R.string.msg_code_rank_meili_c) + temp[0] + getString(R.string.msg_code_rank_meili_d));
                    // Rank "1" gets its own gap text and leaves tv_price as it was.
                    if (temp[0].equals("1")) {
                        tv_gap.setText(getString(R.string.msg_code_rank_meili_b));
                    } else {
                        tv_gap.setText(getString(R.string.msg_code_rank_daren_a));
                        tv_price.setText("" + temp[1]);
                    }
                }
            }
        } else if (mIndex == 2) {
            // Same parsing and branches as the day case, applied to the week rank string.
            if (TextUtils.isEmpty(mWeekRank)) {
                rela_my_num.setVisibility(View.GONE);
                return;
            }
            rela_my_num.setVisibility(View.VISIBLE);
            String[] temp = mWeekRank.split("_", -1);
            if (mWeekRank.startsWith("0")) {
                tv_my_num.setText(getString(R.string.msg_code_rank_meili_f));
                tv_gap.setText(getString(R.string.msg_code_rank_daren_b));
                if (!TextUtils.isEmpty(temp[1])) {
                    tv_price.setText("" + temp[1]);
                }
            } else {
                if (!TextUtils.isEmpty(temp[0])) {
                    tv_my_num.setText(getString(R.string.msg_code_rank_meili_c) + temp[0] +
                            getString(R.string.msg_code_rank_meili_d));
                    if (temp[0].equals("1")) {
                        tv_gap.setText(getString(R.string.msg_code_rank_meili_b));
                    } else {
                        tv_gap.setText(getString(R.string.msg_code_rank_daren_a));
                        tv_price.setText("" + temp[1]);
                    }
                }
            }
        }


    }

    /**
     * Builds new adapters for both lists on every call, sharing one click handler between them.
     */
    private void setUpRecycle() {
        RankDarenAdapter rankDayAdapter = new RankDarenAdapter(getContext(), mGlamourDayList);
        RankDarenAdapter rankWeekAdapter = new RankDarenAdapter(getContext(), mGlamourWeeekList);
        // Tapping an entry in either list opens GodInfoActivity with that entry's uid under the
        // "godUid" extra.
        RankDarenAdapter.onItemClickListener onItemClickListener = bean -> {
            Intent intent = new Intent(getContext(), GodInfoActivity.class);
            intent.putExtra("godUid", bean.getUid());
            startActivity(intent);
        };
        rankDayAdapter.setOnItemClickListener(onItemClickListener);
        rankWeekAdapter.setOnItemClickListener(onItemClickListener);
        recyclerDay.setAdapter(rankDayAdapter);
        recyclerWeek.setAdapter(rankWeekAdapter);
    }


    /**
     * Forwards the uri to the host only when a listener is present.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the fragment does not keep the activity after detaching.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The two tab branches mirror each other, swapping selection, text colours, the visible list
     * and mIndex.
     */
    @OnClick({com.solbevex.nuanting.R.id.tv_day, R.id.tv_week, R.id.rela_my_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.solbevex.nuanting.R.id.tv_day:
                // Tapping the tab that is already active returns early and skips the refresh.
                if (tvDay.isSelected()) return;
                tvDay.setSelected(true);
                tvWeek.setSelected(false);
                tvDay.setTextColor(getResources().getColor(R.color.white));
                tvWeek.setTextColor(getResources().getColor(R.color.daren_checked));
                recyclerDay.setVisibility(View.VISIBLE);
                recyclerWeek.setVisibility(View.GONE);
                mIndex = 1;
                // Only re-renders the own-rank panel from the cached strings; no new request is
                // made.
                refreshMyRank();
                break;
            case R.id.tv_week:
                if (tvWeek.isSelected()) return;
                tvWeek.setSelected(true);
                tvDay.setSelected(false);
                tvDay.setTextColor(getResources().getColor(R.color.daren_checked));
                tvWeek.setTextColor(getResources().getColor(R.color.white));
                recyclerDay.setVisibility(View.GONE);
                recyclerWeek.setVisibility(View.VISIBLE);
                mIndex = 2;
                refreshMyRank();
                break;
            case R.id.rela_my_num:
                // Taps on the own-rank panel are accepted but do nothing.
                break;
            default:
                break;
        }
    }

    /**
     * Callback the host implements to receive uris passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
