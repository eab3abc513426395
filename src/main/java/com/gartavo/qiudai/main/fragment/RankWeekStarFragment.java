/*
 * Shows two ranking grids, switched by day and week tabs, plus a panel with the signed-in user's
 * own standing. After the view is bound, initData reads the stored user and, if there is one,
 * requests the ranking data. The response fills the date-range label, the avatar, the two rank
 * strings and the user's uid, then refreshMyRank and setUpRecycle render them. The tabs share
 * mIndex, which decides which rank string refreshMyRank formats and which grid is visible. Tapping
 * a grid entry opens GodInfoActivity for that entry's uid.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.main.adapter.WeekStarsAdapter;
import com.gartavo.qiudai.main.model.WeekStarRankListBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.List;

import okhttp3.Call;

public class RankWeekStarFragment extends TFragment {


    @BindView(R.id.tv_day)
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


    /**
     * Last successfully parsed response; stays null until a response with a non-null week-star
     * section arrives.
     */
    private WeekStarRankListBean mWeekStarBean;
    private UserBean mUserBean;
    /**
     * Shown in recyclerDay through an adapter built with type 1.
     */
    private List<WeekStarRankListBean.WeekStarVoBean.HostManListBean> mHostManList;
    /**
     * Shown in recyclerWeek through an adapter built with type 2.
     */
    private List<WeekStarRankListBean.WeekStarVoBean.HostManListBean> mSolidManList;
    /**
     * 1 selects the day tab and mDayRank, 2 the week tab and mWeekRank; refreshMyRank leaves the
     * panel untouched for any other value.
     */
    private int mIndex;

    /**
     * Bundle keys shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    /**
     * Underscore-separated rank text from the response, such as "12_300"; null hides the panel
     * while the day tab is selected.
     */
    private String mDayRank;
    private String mWeekRank;
    /**
     * Stays 0 until a response sets it; 0 makes refreshMyRank hide the personal panel.
     */
    private int mPerUid;
    /**
     * Set in onCreateView by the ButterKnife bind call.
     */
    Unbinder unbinder;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RankWeekStarFragment.
     */
    public static RankWeekStarFragment newInstance(String param1, String param2) {
        RankWeekStarFragment fragment = new RankWeekStarFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments survive fragment recreation, which is why onCreate reads them back from the
        // Bundle instead of keeping them in fields set here.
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_rank_week_star, container, false);
        // Binding here, before onViewCreated, is required because initData writes to the bound
        // views straight away.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData() {
        mUserBean = Preferences.getUser();
        // Starts on the day tab: marking tvDay selected makes a tap on it a no-op, which matches
        // mIndex 1.
        tvDay.setSelected(true);
        mIndex = 1;
        // Each RecyclerView needs its own LayoutManager; one instance attached to two lists is
        // rejected by RecyclerView.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        GridLayoutManager manager1 = new GridLayoutManager(getContext(), 3);
        recyclerDay.setLayoutManager(manager);
        recyclerWeek.setLayoutManager(manager1);
        // Without a stored user no request is made and both grids stay empty.
        if (mUserBean != null) {
            RequestClient.getWeekRankMessage(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network failure is only logged; the views keep their initial empty state.
                    e.printStackTrace();
                }

                @Override
                public void onResponse(String response, int id) {
                    STResponse stResponse = STResponse.init(response);
                    if (stResponse.isSuccess()) {
                        mWeekStarBean = stResponse.getObject(WeekStarRankListBean.class);
                        // A success reply with no body or no week-star section is ignored.
                        if(mWeekStarBean == null || mWeekStarBean.getWeekStarVo() == null){
                            return;
                        }
                        mHostManList = mWeekStarBean.getWeekStarVo().getHostManList();
                        mSolidManList = mWeekStarBean.getWeekStarVo().getSolidManList();
                        long currentBeginTime = mWeekStarBean.getWeekStarVo().getCurrentBeginTime();
                        long currentEndTime = mWeekStarBean.getWeekStarVo().getCurrentEndTime();
                        // format(Object) accepts a Number and treats it as epoch milliseconds, so
                        // the long times are passed directly.
                        SimpleDateFormat format = new SimpleDateFormat(DemoCache.getContext().getString(R.string.msg_code_time_format_mmdd));
                        tvRankSign.setText(DemoCache.getContext().getString(R.string.msg_code_rank_start_d) + format.format(currentBeginTime) + " - " + format.format(currentEndTime));

                        iv_my_avatar.setImageUrl(mWeekStarBean.getPerAvatar());
                        mDayRank = mWeekStarBean.getPerHostRank();
                        mWeekRank = mWeekStarBean.getPerSolidRank();
                        mPerUid =mWeekStarBean.getPerUid();
                        // refreshMyRank reads the current mIndex, so a tab tapped before the reply
                        // arrived is still honoured.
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
     * Fills the personal panel from the rank string of the selected tab. Splitting with limit -1
     * keeps trailing empty fields, so "5_" gives s[0]="5" and s[1]="". A string starting with "0"
     * gets fixed texts plus s[1] in tv_price when non-empty. Otherwise s[0] is the position:
     * "12_300" gives tv_my_num = meili_c + "12" + meili_d, then tv_gap = start_b and tv_price =
     * "300" + start_a. Position "1" sets only tv_gap, to meili_b.
     */
    private void refreshMyRank() {
        // This runs from the network callback too, which may fire after the fragment has left;
        // getString needs an attached fragment.
        if (getContext() == null) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        if (mPerUid == 0) {
            // Collapses the panel and its padding only once, when it is still showing.
            if (rela_my_num.getVisibility() == View.VISIBLE) {
                rela_my_num.setVisibility(View.GONE);
                recyclerDay.setPadding(0, 0, 0, 0);
                recyclerWeek.setPadding(0, 0, 0, 0);
            }
            return;
        }
        if (mIndex == 1) {
            if(mDayRank == null){
                rela_my_num.setVisibility(View.GONE);
                return;
            }
            rela_my_num.setVisibility(View.VISIBLE);
            String[] s = mDayRank.split("_", -1);
            if (mDayRank.startsWith("0")) {
                tv_my_num.setText(getString(R.string.msg_code_rank_meili_f));
                tv_gap.setText(getString(R.string.msg_code_rank_start_c));
                if (!TextUtils.isEmpty(s[1])) {
                    tv_price.setText(s[1] + getString(R.string.msg_code_rank_start_e));
                }
            } else {
                if (!TextUtils.isEmpty(s[0])) {
                    tv_my_num.setText(getString(R.string.msg_code_rank_meili_c) + s[0] + getString(R.string.msg_code_rank_meili_d));
                    if (s[0].equals("1")) {
                        tv_gap.setText(getString(R.string.msg_code_rank_meili_b));
                    } else {
                        tv_gap.setText(getString(R.string.msg_code_rank_start_b));
                        tv_price.setText(s[1] + getString(R.string.msg_code_rank_start_a));
                    }
                }
            }
        } else if (mIndex == 2) {
            if(mWeekRank == null){
                rela_my_num.setVisibility(View.GONE);
                return;
            }
            rela_my_num.setVisibility(View.VISIBLE);
            String[] s = mWeekRank.split("_", -1);
            if (mWeekRank.startsWith("0")) {
                tv_my_num.setText(getString(R.string.msg_code_rank_meili_f));
                tv_gap.setText(getString(R.string.msg_code_rank_start_c));
                if (!TextUtils.isEmpty(s[1])) {
                    tv_price.setText(s[1] + getString(R.string.msg_code_rank_start_e));
                }
            } else {
                if (!TextUtils.isEmpty(s[0])) {
                    tv_my_num.setText(getString(R.string.msg_code_rank_meili_c) + s[0] + getString(R.string.msg_code_rank_meili_d));
                    if (s[0].equals("1")) {
                        tv_gap.setText(getString(R.string.msg_code_rank_meili_b));
                    } else {
                        tv_gap.setText(getString(R.string.msg_code_rank_start_b));
                        tv_price.setText(s[1] + getString(R.string.msg_code_rank_start_a));
                    }
                }
            }
        }
    }

    /**
     * Builds fresh adapters on each call; the third argument, 1 or 2, matches the day and week
     * meaning of mIndex.
     */
    private void setUpRecycle() {
        WeekStarsAdapter dayAdapter = new WeekStarsAdapter(getContext(), mHostManList, 1);
        WeekStarsAdapter weekAdapter = new WeekStarsAdapter(getContext(), mSolidManList, 2);
        // One listener serves both grids, since both lists hold the same item type.
        WeekStarsAdapter.onItemClickListener clickListener = new WeekStarsAdapter.onItemClickListener() {
            @Override
            public void onItemClick(WeekStarRankListBean.WeekStarVoBean.HostManListBean bean) {
                Intent intent = new Intent(getContext(), GodInfoActivity.class);
                // The uid is sent as a String extra under "godUid".
                intent.putExtra("godUid", "" + bean.getUid());
                startActivity(intent);
            }
        };
        dayAdapter.setOnItemClickListener(clickListener);
        weekAdapter.setOnItemClickListener(clickListener);
        recyclerDay.setAdapter(dayAdapter);
        recyclerWeek.setAdapter(weekAdapter);
    }

    /**
     * Does nothing while mListener is null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener reference so the detached fragment does not keep its host alive.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Switches tabs. Each branch runs only when its tab is not already selected, so repeat taps do
     * not re-render. The chosen tab gets white text, the other gets stars_checked, and only the
     * chosen grid stays visible. mIndex is set before refreshMyRank, which reads it.
     */
    @OnClick({R.id.tv_day, R.id.tv_week, R.id.rela_my_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_day:
                if (!tvDay.isSelected()) {
                    tvDay.setSelected(true);
                    tvWeek.setSelected(false);
                    tvDay.setTextColor(getResources().getColor(R.color.white));
                    tvWeek.setTextColor(getResources().getColor(R.color.stars_checked));
                    recyclerDay.setVisibility(View.VISIBLE);
                    recyclerWeek.setVisibility(View.GONE);
                    mIndex = 1;
                    refreshMyRank();
                }
                break;
            case R.id.tv_week:
                if (!tvWeek.isSelected()) {
                    tvWeek.setSelected(true);
                    tvDay.setSelected(false);
                    tvDay.setTextColor(getResources().getColor(R.color.stars_checked));
                    tvWeek.setTextColor(getResources().getColor(R.color.white));
                    recyclerDay.setVisibility(View.GONE);
                    recyclerWeek.setVisibility(View.VISIBLE);
                    mIndex = 2;
                    refreshMyRank();
                }
                break;
            // Panel taps are bound but have no effect.
            case R.id.rela_my_num:
                break;
        }
    }

    /**
     * Contract that onButtonPressed forwards to through mListener.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
