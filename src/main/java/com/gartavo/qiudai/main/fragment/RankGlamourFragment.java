/*
 * Shows a charm ranking screen with a daily grid, a weekly grid and a panel for the current user's
 * own standing. After the layout is inflated and bound, initData reads the stored user, gives both
 * grids three-column layouts and sends one request. Its callback stores the day and week lists and
 * the user's two rank strings in fields, then calls refreshMyRank and setUpRecycle. The day and
 * week tabs in onViewClicked only swap which grid is visible, set mIndex and rerun refreshMyRank
 * on the strings already fetched, so switching tabs sends no new request. With no stored user
 * nothing is requested and both grids stay without adapters.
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
import com.gartavo.qiudai.main.adapter.RankGlamourAdapter;
import com.gartavo.qiudai.main.model.GlamourRankBean;
import com.gartavo.qiudai.main.model.GlamourRankListBean;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class RankGlamourFragment extends TFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    /**
     * Holds the binding returned by ButterKnife.bind in onCreateView; its unbind nulls every bound
     * view field of this fragment.
     */
    Unbinder unbinder;

    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_rank_sign)
    TextView tvRankSign;
    @BindView(R.id.recycler_day)
    RecyclerView recyclerDay;
    @BindView(R.id.recycler_week)
    RecyclerView recyclerWeek;
    @BindView(R.id.tv_price)
    TextView tv_price;            // 魅力值数量
    @BindView(R.id.tv_gap)
    TextView tv_gap;              // 差距提示
    @BindView(R.id.tv_my_num)
    TextView tv_my_num;           // 当前排名
    @BindView(R.id.iv_my_avatar)
    RoundedImageView iv_my_avatar;
    @BindView(R.id.rela_my_num)
    RelativeLayout rela_my_num;
    @BindView(com.solbevex.nuanting.R.id.tv_day)
    TextView tvDay;

    private List<GlamourRankBean> mGlamourDayList;
    private List<GlamourRankBean> mGlamourWeeekList;
    private GlamourRankListBean mGlamourRankListBean;
    /**
     * Raw rank string from the server for the day list; an empty value hides the own-rank panel
     * while the day tab is active.
     */
    private String mDayRank;                                // 日榜排名
    private String mWeekRank;                               // 周榜排名
    private String mPerUid;                                 // uid

    /**
     * Selects which rank string refreshMyRank shows: 1 for the day list, 2 for the week list; any
     * other value leaves the panel untouched.
     */
    private int mIndex;

    private UserBean mUserBean;
    public RankGlamourFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RankGlamourFragment.
     */
    public static RankGlamourFragment newInstance(String param1, String param2) {
        RankGlamourFragment fragment = new RankGlamourFragment();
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

        View view = inflater.inflate(R.layout.fragment_rank_glamour, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * 获取数据
     */
    private void initData() {
        // When this returns null the request below is skipped, so the fields filled in by its
        // callback stay unset.
        mUserBean = Preferences.getUser();
        // The day tab starts selected so it matches mIndex = 1, and a first tap on it is ignored
        // by the isSelected guard in onViewClicked.
        tvDay.setSelected(true);
        mIndex = 1;
        recyclerDay.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerWeek.setLayoutManager(new GridLayoutManager(getContext(), 3));
        if (mUserBean != null) {
            RequestClient.getGlamourRankMessage(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                }

                @Override
                public void onResponse(String response, int id) {

                    // A response that is not a success only shows the server's message as a toast
                    // and leaves the grids and panel as they were.
                    STResponse mStResponse = STResponse.init(response);
                    if (mStResponse.isSuccess()) {
                        mGlamourRankListBean = mStResponse.getObject(GlamourRankListBean.class);
                        // An empty body returns early, keeping any lists and rank strings from an
                        // earlier response.
                        if (null == mGlamourRankListBean) {
                            return;
                        }
                        mGlamourDayList = mGlamourRankListBean.getGlamourDayList();
                        mGlamourWeeekList = mGlamourRankListBean.getGlamourWeeekList();

                        iv_my_avatar.setImageUrl(mGlamourRankListBean.getPerAvatar());

                        mDayRank = mGlamourRankListBean.getPerDayRank();
                        mWeekRank = mGlamourRankListBean.getPerWeekRank();
                        mPerUid = mGlamourRankListBean.getPerUid();

                        // Must run after the rank fields above are set, because refreshMyRank
                        // reads only those fields.
                        refreshMyRank();
                        setUpRecycle();
                    } else {
                        showToast(mStResponse.getMessage());
                    }
                }
            });
        }
    }

    /**
     * 刷新自己的排名信息
     */
    private void refreshMyRank() {

        // The callback can arrive after the fragment has left its activity, and getString on a
        // detached fragment throws, so such calls are dropped.
        if (getContext() == null || !isAdded()) {
            return;
        }
        // Without a uid the panel is hidden and the grids lose their padding; the visibility check
        // makes this reset happen only once.
        if (TextUtils.isEmpty(mPerUid)) {
            if (rela_my_num.getVisibility() == View.VISIBLE) {

                rela_my_num.setVisibility(View.GONE);
                recyclerDay.setPadding(0, 0, 0, 0);
                recyclerWeek.setPadding(0, 0, 0, 0);
            }
            return;
        }
        // Example for the day list: "0_120" starts with "0", so the not-ranked texts are shown
        // with 120 as the value; "3_45" shows text c, then 3, then text d, with gap text a and
        // value 45; "1_500" shows gap text b and leaves tv_price unchanged.
        if (mIndex == 1) {
            if (TextUtils.isEmpty(mDayRank)) {
                rela_my_num.setVisibility(View.GONE);
                return;
            } else {
                rela_my_num.setVisibility(View.VISIBLE);
                // 格式："名次_魅力值"，名次为 0 表示未上榜
                String[] split = mDayRank.split("_", -1);
                if (mDayRank.startsWith("0")) {
                    tv_my_num.setText(getString(R.string.msg_code_rank_meili_f));
                    tv_gap.setText(getString(R.string.msg_code_rank_meili_e));
                    if (!TextUtils.isEmpty(split[1])) {
                        tv_price.setText("" + split[1]);
                    }
                } else {
                    if (!TextUtils.isEmpty(split[0])) {
                        tv_my_num.setText(getString(R.string.msg_code_rank_meili_c) + split[0] + getString(R.string.msg_code_rank_meili_d));
                        // First place gets its own gap text and skips the tv_price update, so that
                        // view keeps whatever it showed before.
                        if (split[0].equals("1")) {
                            tv_gap.setText(getString(R.string.msg_code_rank_meili_b));
                        } else {
                            tv_gap.setText(getString(R.string.msg_code_rank_meili_a));
                            tv_price.setText("" + split[1]);
                        }
                    }
                }
            }
        } else if (mIndex == 2) {

            // Same rules as the day branch, applied to mWeekRank.
            if (TextUtils.isEmpty(mWeekRank)) {
                rela_my_num.setVisibility(View.GONE);
                return;
            } else {
                rela_my_num.setVisibility(View.VISIBLE);
                // 格式："名次_魅力值"，名次为 0 表示未上榜
                String[] split = mWeekRank.split("_", -1);
                if (mWeekRank.startsWith("0")) {
                    tv_my_num.setText(getString(R.string.msg_code_rank_meili_f));
                    tv_gap.setText(getString(R.string.msg_code_rank_meili_e));
                    if (!TextUtils.isEmpty(split[1])) {
                        tv_price.setText("" + split[1]);
                    }
                } else {
                    if (!TextUtils.isEmpty(split[0])) {
                        tv_my_num.setText(getString(R.string.msg_code_rank_meili_c) + split[0] + getString(R.string.msg_code_rank_meili_d));
                        if (split[0].equals("1")) {
                            tv_gap.setText(getString(R.string.msg_code_rank_meili_b));
                        } else {
                            tv_gap.setText(getString(R.string.msg_code_rank_meili_a));
                            tv_price.setText("" + split[1]);
                        }
                    }
                }
            }
        }

    }

    /**
     * Builds new adapters on each call and replaces any earlier ones. Both adapters share one
     * listener whose body is empty, so tapping an entry does nothing here.
     */
    private void setUpRecycle() {

        RankGlamourAdapter dayAdapter = new RankGlamourAdapter(getContext(), mGlamourDayList);
        RankGlamourAdapter weekAdapter = new RankGlamourAdapter(getContext(), mGlamourWeeekList);
        RankGlamourAdapter.onItemClickListener listener = new RankGlamourAdapter.onItemClickListener() {
            @Override
            public void onItemClick(GlamourRankBean bean) {

            }
        };

        dayAdapter.setOnItemClickListener(listener);
        weekAdapter.setOnItemClickListener(listener);

        recyclerDay.setAdapter(dayAdapter);
        recyclerWeek.setAdapter(weekAdapter);
    }

    /**
     * Passes the uri on only when mListener is set; onDetach clears it.
     */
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
     * A tap on rela_my_num matches no case in the switch and does nothing.
     */
    @OnClick({com.solbevex.nuanting.R.id.tv_day, R.id.tv_week, R.id.rela_my_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.solbevex.nuanting.R.id.tv_day:
                // The guard skips work when the tapped tab is already active, so refreshMyRank is
                // not run again for nothing.
                if (!tvDay.isSelected()) {
                    tvDay.setSelected(true);
                    tvWeek.setSelected(false);
                    tvDay.setTextColor(getResources().getColor(R.color.white));
                    tvWeek.setTextColor(getResources().getColor(R.color.glamour_checked));
                    recyclerDay.setVisibility(View.VISIBLE);
                    recyclerWeek.setVisibility(View.GONE);

                    // Set before refreshMyRank because that method picks the day or week string
                    // from mIndex.
                    mIndex = 1;

                    refreshMyRank();
                }
                break;
            case R.id.tv_week:
                if (!tvWeek.isSelected()) {
                    tvWeek.setSelected(true);
                    tvDay.setSelected(false);
                    tvDay.setTextColor(getResources().getColor(R.color.glamour_checked));
                    tvWeek.setTextColor(getResources().getColor(R.color.white));
                    recyclerDay.setVisibility(View.GONE);
                    recyclerWeek.setVisibility(View.VISIBLE);

                    mIndex = 2;
                    refreshMyRank();
                }
                break;
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
