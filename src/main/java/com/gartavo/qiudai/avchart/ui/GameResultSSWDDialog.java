/*
 * Shows the end-of-round result for a two-team game: the team totals decide the winner, and each
 * team's members are shown in a grid with its word. The caller must call setData before the dialog
 * is shown. setData splits the members into a winning and a losing team and fills mTopData and
 * mButtomData, and onCreate reads both to set the header, the word lines and the colours. onCreate
 * then starts a ten-second auto-close timer and requests the followed-user ids. The two grids only
 * receive members when that request succeeds.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.adapter.GameRankResultTwoAdapter;
import com.gartavo.qiudai.avchart.model.ChangeGameMemberBean;
import com.gartavo.qiudai.avchart.model.GameSSWDMemberBean;
import com.gartavo.qiudai.wallet.adapter.SpaceItemDecoration;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class GameResultSSWDDialog extends Dialog implements View.OnClickListener {

    private TextView tv_count_down;
    private TextView tv_i_know;
    TimeCount mTimeCount;
    private List<ChangeGameMemberBean> mDatas;

    private RecyclerView topList;
    private RecyclerView buttomList;
    private GameRankResultTwoAdapter mTopAdapter;
    private GameRankResultTwoAdapter mButtomAdapter;
    GridLayoutManager topGridLayoutManager;
    GridLayoutManager buttomGridLayoutManager;
    private String mRoomId;

    private TextView mTopWord;
    private TextView mButtomWord;
    private TextView mStateTv;
    private ImageView mStateIv;
    private Context context;

    /**
     * Top holds the viewer's own team, or the winners if the viewer is not among the members.
     * Bottom holds the other team, so the two always hold opposite victory flags.
     */
    private GameSSWDMemberBean mTopData = new GameSSWDMemberBean();
    private GameSSWDMemberBean mButtomData = new GameSSWDMemberBean();

    /**
     * setData appends to these lists and never clears them, so each call adds members on top of
     * those from earlier calls.
     */
    private List<ChangeGameMemberBean> mVictoryTeam = new ArrayList<>();//胜利队伍
    private List<ChangeGameMemberBean> mFailedTeam = new ArrayList<>();//失败队伍

    /**
     * True when the top section is the winning side. onCreate uses it for the header and flips it
     * for the bottom section.
     */
    private boolean showWinDialogStyle;
    private int resourceId;

    /**
     * Delegates with -1 so the three-argument constructor skips setContentView, then sets the
     * default layout that onCreate inflates.
     */
    public GameResultSSWDDialog(Context context) {
        this(context, R.style.dialog_default_style);
        this.context = context;
        resourceId = R.layout.dialog_game_result_sf_view;
    }

    public GameResultSSWDDialog(Context context, int theme) {
        this(context, -1, theme);
        this.context = context;
        resourceId = R.layout.dialog_game_result_sf_view;
    }

    /**
     * With a real layout id the content is set here at once. onCreate sets it again from
     * resourceId, which also covers the -1 path.
     */
    public GameResultSSWDDialog(Context context, int resourceId, int theme) {
        super(context, theme);
        this.context = context;
        if (-1 != resourceId) {
            setContentView(resourceId);
            this.resourceId = resourceId;
        }
    }

    /**
     * Relies on setData having run first: showWinDialogStyle, mTopData and mButtomData are read
     * here, and the lists are filled only when mDatas is non-null. Any failure while binding views
     * is caught and printed, so the dialog can stay partly bound.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(resourceId);
        try {
            ViewGroup base = (ViewGroup) findViewById(R.id.easy_alert_dialog_layout);
            topList = findViewById(R.id.top_list);
            buttomList = findViewById(R.id.buttom_list);
            tv_count_down = findViewById(R.id.tv_count_down);
            tv_i_know = findViewById(R.id.tv_i_know);
            mTopWord = findViewById(R.id.tv_top_word);
            mButtomWord = findViewById(R.id.tv_buttom_word);
            mStateTv = findViewById(R.id.tv_state);
            mStateIv = findViewById(R.id.iv_state);
            mStateTv.setText(showWinDialogStyle ? context.getString(R.string.msg_code_win_text) : context.getString(R.string.msg_code_failed_text));
            mStateIv.setImageResource(showWinDialogStyle ? R.mipmap.icon_game_result_top_win : R.mipmap.icon_game_result_top_failed);
            // The title prefix depends on the team's identity (0 or anything else). The suffix
            // depends on whether the top section won. An empty word hides the line entirely.
            if (!TextUtils.isEmpty(mTopData.getWord())) {
                String title = (mTopData.getIdentity() == 0 ? context.getString(R.string.msg_code_sswd_pm_text) : context.getString(R.string.msg_code_sswd_wd_text)) + (showWinDialogStyle ? context.getString(R.string.msg_code_get_win_text) : context.getString(R.string.msg_code_failed_text));
                mTopWord.setText(title+":" + mTopData.getWord());
                mTopWord.setBackgroundColor(showWinDialogStyle ? Color.parseColor("#f7e7bf") : Color.parseColor("#dbe2f2"));
                mTopWord.setTextColor(showWinDialogStyle ? Color.parseColor("#c37802") : Color.parseColor("#868e9e"));
                mTopWord.setVisibility(View.VISIBLE);
            } else {
                mTopWord.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mButtomData.getWord())) {
                // Uses the negated style flag because the bottom section is always the opposite
                // outcome of the top one.
                String title = (mButtomData.getIdentity() == 0 ? context.getString(R.string.msg_code_sswd_pm_text) : context.getString(R.string.msg_code_sswd_wd_text)) + (!showWinDialogStyle ? context.getString(R.string.msg_code_get_win_text) : context.getString(R.string.msg_code_failed_text));
                mButtomWord.setText(title +":"+ mButtomData.getWord());
                mButtomWord.setBackgroundColor(!showWinDialogStyle ? Color.parseColor("#f7e7bf") : Color.parseColor("#dbe2f2"));
                mButtomWord.setTextColor(!showWinDialogStyle ? Color.parseColor("#c37802") : Color.parseColor("#868e9e"));
                mButtomWord.setVisibility(View.VISIBLE);
            } else {
                mButtomWord.setVisibility(View.GONE);
            }
            // Twelve spans let setGridSpanSizeLookUp lay out 1, 2, 3 or 4 items per row by giving
            // each item 12, 6, 4 or 3 spans.
            topGridLayoutManager = new GridLayoutManager(getContext(), 12);
            topList.setLayoutManager(topGridLayoutManager);
            topList.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(5)));
            mTopAdapter = new GameRankResultTwoAdapter(new ArrayList<>());
            topList.setAdapter(mTopAdapter);
            buttomGridLayoutManager = new GridLayoutManager(getContext(), 12);
            buttomList.setLayoutManager(buttomGridLayoutManager);
            buttomList.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(5)));
            mButtomAdapter = new GameRankResultTwoAdapter(new ArrayList<>());
            buttomList.setAdapter(mButtomAdapter);
            // The timer and the followed-ids request only start when setData received a list, even
            // an empty one. Otherwise the dialog stays open until the button is pressed.
            if (mDatas != null) {
                mTimeCount = new TimeCount(10 * 1000, 1000);   //10秒自动关闭
                mTimeCount.start();
                getMyFocusedIds();
            }
            // Cancels the timer first, so that onFinish does not later try to dismiss a dialog
            // that is already closed.
            tv_i_know.setOnClickListener(v -> {
                if (mTimeCount != null) {
                    mTimeCount.cancel();
                    mTimeCount = null;
                }
                this.dismiss();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Picks per-item span widths from the team size on a 12-span grid. Sizes 1, 2 and 3 fill a
     * single row (12, 6 and 4 spans each). For sizes 5, 6 and 7, positions 0–3 take 3 spans each
     * to fill the first row, and the rest share the second row: 5 gives one item of 12, 6 gives
     * two of 6, and 7 gives three of 4. Size 4 and sizes above 7 use 3 spans throughout, which is
     * four per row.
     */
    private void setGridSpanSizeLookUp(GridLayoutManager gridLayoutManager, int size) {
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (size == 1) {
                    return 12;
                } else if (size == 2) {
                    return 6;
                } else if (size == 3) {
                    return 4;
                } else if (size == 5) {
                    if (position > 3) {
                        return 12;
                    }
                } else if (size == 6) {
                    if (position > 3) {
                        return 6;
                    }
                } else if (size == 7) {
                    if (position > 3) {
                        return 4;
                    }
                }
                return 3;
            }
        });
    }


    /*设置数据传入
     * */
    public void setData(List<ChangeGameMemberBean> data) {
        mDatas = data;
        // Returning here leaves showWinDialogStyle false and both sections empty, so the dialog
        // shows the losing header with no words.
        if (mDatas == null || mDatas.size() == 0) {
            return;
        }
        UserBean userBean = Preferences.getUser();
        if (userBean == null || TextUtils.isEmpty(userBean.getUid())) {
            return;
        }
        // Team totals are the summed scores per identity. For example, identity-0 scores 3 and 2
        // total 5, against an identity-1 total of 4, so the identity-0 team wins. Along the way
        // the loop remembers the signed-in user's own entry.
        int pmTeamCount = 0;
        int wdTeamCount = 0;
        ChangeGameMemberBean selfInfo = null;
        for (ChangeGameMemberBean bean : mDatas) {
            if (bean.getIdentity()==0) {
                pmTeamCount += bean.getScore();

            }
            if (bean.getIdentity()==1) {
                wdTeamCount += bean.getScore();
            }
            if (bean.getUid().equals(userBean.getUid())) {
                selfInfo = bean;

            }
        }
        for (ChangeGameMemberBean bean : mDatas) {
            // Only a strictly higher identity-0 total wins for identity 0. A tie such as 5 against
            // 5 falls to the else branch, which gives victory to identity 1.
            if (pmTeamCount > wdTeamCount) {
                if (bean.getIdentity() == 0) {
                    mVictoryTeam.add(bean);
                } else {
                    mFailedTeam.add(bean);
                }
                bean.setPrivateWinner(bean.getIdentity() == 0);
            } else {
                if (bean.getIdentity() == 0) {
                    mFailedTeam.add(bean);
                } else {
                    mVictoryTeam.add(bean);
                }
                bean.setPrivateWinner(bean.getIdentity() == 1);

            }
        }
        // The viewer is not among the members, so the top shows the winners with the winning
        // style. The word and identity come from the first winner, or are empty and 0 when that
        // team is empty.
        if (selfInfo == null) {
            mTopData.setDatas(mVictoryTeam);
            mTopData.setVictory(true);
            mTopData.setWord(mVictoryTeam != null && mVictoryTeam.size() > 0 ? mVictoryTeam.get(0).getWord() : "");
            mTopData.setIdentity(mVictoryTeam != null && mVictoryTeam.size() > 0 ? mVictoryTeam.get(0).getIdentity() : 0);
            mButtomData.setDatas(mFailedTeam);
            mButtomData.setVictory(false);
            mButtomData.setWord(mFailedTeam != null && mFailedTeam.size() > 0&&mFailedTeam.get(0)!=null ? mFailedTeam.get(0).getWord() : "");
            mButtomData.setIdentity(mFailedTeam != null && mFailedTeam.size() > 0 ? mFailedTeam.get(0).getIdentity() : 0);
            showWinDialogStyle = true;
        } else {
            // The viewer is among the members, so the top shows their own team and their own word.
            // The bottom takes its word and identity from the first member of the other team.
            showWinDialogStyle = selfInfo.isPrivateWinner();
            mTopData.setVictory(selfInfo.isPrivateWinner());
            mTopData.setDatas(selfInfo.isPrivateWinner()? mVictoryTeam : mFailedTeam);
            mTopData.setWord(selfInfo.getWord());
            mTopData.setIdentity(selfInfo.getIdentity());
            mButtomData.setVictory(!selfInfo.isPrivateWinner());
            mButtomData.setDatas(selfInfo.isPrivateWinner() ? mFailedTeam : mVictoryTeam);
            mButtomData.setIdentity(mButtomData.getDatas()!=null&&mButtomData.getDatas().size()>0&&mButtomData.getDatas().get(0)!=null ? mButtomData.getDatas().get(0).getIdentity() : 0);
            mButtomData.setWord(mButtomData.getDatas()!=null&&mButtomData.getDatas().size()>0&&mButtomData.getDatas().get(0)!=null ? mButtomData.getDatas().get(0).getWord() : "");
        }
    }


    /**
     * Sends all member uids in one request and fills both adapters with the members plus a map of
     * returned ids. Spans are set for each grid once its list size is known.
     */
    private void getMyFocusedIds() {
        if (mDatas == null) {
            return;
        }
        String ids = "";
        for (ChangeGameMemberBean data : mDatas) {
            ids = ids + data.getUid() + ",";
        }
        // Builds "a,b," in the loop and drops the last character. For example, uids 12 and 34 give
        // "12,34," and then "12,34". An empty member list sends an empty string.
        RequestClient.givenFocusedIds( ids= !TextUtils.isEmpty(ids) && ids.length() > 0 ? ids.substring(0, ids.length() - 1) : ids, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    List<Integer> ids = result.getList(Integer.class);
                    // Returned integer ids are keyed as strings, so the adapter can match them
                    // against the members' string uids.
                    Map<String, Boolean> users = new HashMap<>();
                    for (Integer uid : ids) {
                        users.put(uid + "", true);
                    }
                    if (null != mTopData) {
                        mTopAdapter.setData(mTopData.getDatas(), users);
                        if (null != mTopData.getDatas()) {
                            setGridSpanSizeLookUp(topGridLayoutManager, mTopData.getDatas().size());
                        }
                    }
                    if (null != mButtomData) {
                        mButtomAdapter.setData(mButtomData.getDatas(), users);
                        if (null != mButtomData.getDatas()) {
                            setGridSpanSizeLookUp(buttomGridLayoutManager, mButtomData.getDatas().size());
                        }
                    }

                }
            }
        });
    }

    private void showToast(String msg) {
        Toast.makeText(DemoCache.getContext(), msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Ticks once per second for the 10000 ms passed in onCreate and dismisses the dialog when the
     * time runs out.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (mTimeCount != null) {
                mTimeCount.cancel();
                mTimeCount = null;
            }
            // Casts the constructor's context to Activity, so that context must be an Activity.
            // Dismiss is skipped once that Activity is destroyed.
            if (getContext()==null||((Activity)context).isDestroyed()) {
                return;
            }
            GameResultSSWDDialog.this.dismiss();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division shows whole seconds. For example, 9500 ms left shows 9.
            tv_count_down.setText(millisUntilFinished / 1000 + getContext().getString(R.string.msg_code_close_after));
        }
    }

    public interface OnConfirmButtonClick {
        void masterChooseMicIndexOk(int micIndex);
    }

    @Override
    public void onClick(View v) {

    }

}
