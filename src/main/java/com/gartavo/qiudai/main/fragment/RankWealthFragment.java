/*
 * Shows daily and weekly wealth rankings in two three-column grids switched by two tab labels,
 * plus a bar with the current user's own rank for the selected period. initData sets up the grids
 * and, only when a stored user exists, sends one request. Its success result fills the two lists,
 * the avatar and the user's day and week rank strings. refreshMyRank formats the bar from
 * whichever rank string mIndex selects, and onViewClicked changes mIndex and the visible grid
 * before calling it again.
 */
package com.gartavo.qiudai.main.fragment;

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
import com.gartavo.qiudai.main.adapter.RankWealthAdapter;
import com.gartavo.qiudai.main.model.WealthRankBean;
import com.gartavo.qiudai.main.model.WealthRankListBean;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link RankWealthFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RankWealthFragment extends TFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    /**
     * Returned by ButterKnife.bind in onCreateView, this holds the binding that can clear every
     * view field.
     */
    Unbinder unbinder;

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
    @BindView(R.id.iv_my_avatar)
    RoundedImageView iv_my_avatar;
    @BindView(R.id.tv_my_num)
    TextView tv_my_num;
    @BindView(R.id.tv_gap)
    TextView tv_gap;
    @BindView(R.id.tv_price)
    TextView tv_price;
    
    private OnFragmentInteractionListener mListener;

    /**
     * Holds the selected tab, 1 for day and 2 for week; refreshMyRank reads it, and any other
     * value leaves the bar untouched.
     */
    private int mIndex;

    private WealthRankListBean mRankListBean;
    private List<WealthRankBean> mWealthDayList;
    private List<WealthRankBean> mWealthWeeekList;
    private UserBean mUserBean;

    /**
     * Rank strings from the server in the form rank_amount, which refreshMyRank splits on the
     * underscore.
     */
    private String mDayRank;
    private String mWeekRank;
    /**
     * A null or empty value means the response carried no entry for the user, and the bar is
     * hidden.
     */
    private String mPerUid;

    public RankWealthFragment() {
        // Required empty public constructor
    }

    public static RankWealthFragment newInstance(String param1, String param2) {
        RankWealthFragment fragment = new RankWealthFragment();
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
        View view = inflater.inflate(R.layout.fragment_rank_wealth, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData() {
        mUserBean = Preferences.getUser();
        tvDay.setSelected(true);
        // Day is the default tab, matching tvDay being marked selected just above; the week tab's
        // starting state comes from the layout.
        mIndex = 1;
        recyclerDay.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerWeek.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Without a stored user no request is sent, so both grids stay without adapters and the
        // bar keeps its layout state.
        if (mUserBean != null) {
            RequestClient.getWealthRankMessage(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Errors are only logged, and the screen stays as laid out.
                    e.printStackTrace();
                }

                @Override
                public void onResponse(String response, int id) {
                    STResponse st = STResponse.init(response);
                    if (st.isSuccess()) {
                        mRankListBean = st.getObject(WealthRankListBean.class);
                        // A successful response with no parsable object leaves the screen
                        // unchanged.
                        if (mRankListBean == null) return;
                        mWealthDayList = mRankListBean.getWealthDayList();
                        mWealthWeeekList = mRankListBean.getWealthWeeekList();
                        iv_my_avatar.setImageUrl(mRankListBean.getPerAvatar());
                        mDayRank = mRankListBean.getPerDayRank();
                        mWeekRank = mRankListBean.getPerWeekRank();
                        mPerUid = mRankListBean.getPerUid();
                        // Both refreshMyRank and setUpRecycle read the fields assigned just above,
                        // so those assignments must stay before these calls.
                        refreshMyRank();
                        setUpRecycle();
                    } else {
                        showToast(st.getMessage());
                    }
                }
            });
        }
    }

    private void refreshMyRank() {
        // The response can arrive after the fragment has been detached, and getString and the view
        // updates need a live context, so the method returns early then.
        if (getContext() == null || !isAdded()) {
            return;
        }
        // When the user's entry is absent the grid padding is also removed, but only on the
        // VISIBLE to GONE change, so it happens once.
        if (mPerUid == null || TextUtils.isEmpty(mPerUid)) {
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
            // Limit -1 keeps trailing empty parts, so "3_" splits into ["3", ""] instead of ["3"].
            String[] myNum = mDayRank.split("_", -1);

            // A rank string starting with "0" takes the fixed-text branch: for "0_300", tv_my_num
            // and tv_gap get fixed strings and tv_price shows "300".
            if (mDayRank.startsWith("0")) { // rank and gap joined by '_'
                tv_my_num.setText(getString(R.string.msg_code_rank_meili_f));
                tv_gap.setText(getString(R.string.msg_code_rank_wealth_b));
                if (!TextUtils.isEmpty(myNum[1])) {
                    tv_price.setText(myNum[1] + "");
                }
            } else {
                // Otherwise the first part is the rank: for "5_120", tv_my_num becomes meili_c +
                // "5" + meili_d, tv_gap gets wealth_a and tv_price shows "120".
                if (!TextUtils.isEmpty(myNum[0])) {
                    tv_my_num.setText(getString(R.string.msg_code_rank_meili_c) + myNum[0] + getString(R.string.msg_code_rank_meili_d));

                    // Rank "1" gets its own gap text and leaves tv_price as it was.
                    if (myNum[0].equals("1")) {
                        tv_gap.setText(getString(R.string.msg_code_rank_meili_b));
                    } else {
                        tv_gap.setText(getString(R.string.msg_code_rank_wealth_a));
                        tv_price.setText(myNum[1] + "");
                    }
                }
            }

        } else if (mIndex == 2) {
            // Uses the same parsing as the day branch, applied to the weekly rank string.
            if (TextUtils.isEmpty(mWeekRank)) {
                rela_my_num.setVisibility(View.GONE);
                return;
            }
            rela_my_num.setVisibility(View.VISIBLE);
            String[] myNum = mWeekRank.split("_", -1);

            if (mWeekRank.startsWith("0")) {
                tv_my_num.setText(getString(R.string.msg_code_rank_meili_f));
                tv_gap.setText(getString(R.string.msg_code_rank_wealth_b));
                if (!TextUtils.isEmpty(myNum[1])) {
                    tv_price.setText(myNum[1] + "");
                }
            } else {
                if (!TextUtils.isEmpty(myNum[0])) {
                    tv_my_num.setText(getString(R.string.msg_code_rank_meili_c) + myNum[0] + getString(R.string.msg_code_rank_meili_d));

                    if (myNum[0].equals("1")) {
                        tv_gap.setText(getString(R.string.msg_code_rank_meili_b));
                    } else {
                        tv_gap.setText(getString(R.string.msg_code_rank_wealth_a));
                        tv_price.setText(myNum[1] + "");
                    }
                }
            }
        }
    }

    /**
     * Builds new adapters from the lists stored by the request callback; both share one item click
     * listener that does nothing.
     */
    private void setUpRecycle() {
        RankWealthAdapter mAdapterDay = new RankWealthAdapter(getContext(), mWealthDayList);
        RankWealthAdapter mAdapterWeek = new RankWealthAdapter(getContext(), mWealthWeeekList);
        RankWealthAdapter.onItemClickListener onItemClickListener = new RankWealthAdapter.onItemClickListener() {
            @Override
            public void onItemClick(WealthRankBean bean) {
            }
        };

        mAdapterDay.setOnItemClickListener(onItemClickListener);
        mAdapterWeek.setOnItemClickListener(onItemClickListener);
        // Both grids get adapters, and which one shows depends on the visibility set by the tab
        // clicks.
        recyclerDay.setAdapter(mAdapterDay);
        recyclerWeek.setAdapter(mAdapterWeek);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * All three bound views route here, and a click on rela_my_num falls to the default case.
     */
    @OnClick({com.solbevex.nuanting.R.id.tv_day, R.id.tv_week, R.id.rela_my_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.solbevex.nuanting.R.id.tv_day:
                // Clicking the tab that is already selected does nothing, so refreshMyRank runs
                // only on an actual switch.
                if (!tvDay.isSelected()) {
                    tvDay.setSelected(true);
                    tvWeek.setSelected(false);
                    tvDay.setTextColor(getResources().getColor(R.color.white));
                    tvWeek.setTextColor(getResources().getColor(R.color.wealth_checked));
                    recyclerDay.setVisibility(View.VISIBLE);
                    recyclerWeek.setVisibility(View.GONE);
                    // mIndex must change before refreshMyRank, which picks the rank string from
                    // it.
                    mIndex = 1;
                    refreshMyRank();
                }
                break;
            case R.id.tv_week:
                if (!tvWeek.isSelected()) {
                    tvWeek.setSelected(true);
                    tvDay.setSelected(false);
                    tvDay.setTextColor(getResources().getColor(R.color.wealth_checked));
                    tvWeek.setTextColor(getResources().getColor(R.color.white));
                    recyclerDay.setVisibility(View.GONE);
                    recyclerWeek.setVisibility(View.VISIBLE);
                    mIndex = 2;
                    refreshMyRank();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Callback for interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
