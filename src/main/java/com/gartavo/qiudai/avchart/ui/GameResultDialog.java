/*
 * Shows a ranking of game members in a dialog and closes itself after a countdown or when the user
 * taps. The caller passes the member list to setData before the dialog is shown. onCreate sets up
 * the list and, only when data is present, starts a ten-second countdown and asks the server which
 * members the user follows. The adapter is filled with the members plus that follow map once the
 * request returns. The countdown field is shared by onCreate, the button click and onFinish, and
 * both close paths clear it.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.adapter.GameRankRankAdapter;
import com.gartavo.qiudai.avchart.model.ChangeGameMemberBean;
import com.gartavo.qiudai.wallet.adapter.SpaceItemDecoration;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class GameResultDialog extends Dialog implements View.OnClickListener {
    private int resourceId;
    private Context context;
    private RecyclerView list_rank;
    private TextView tv_count_down;
    private TextView tv_i_know;
    private List<ChangeGameMemberBean> mDatas;
    private GameRankRankAdapter mAdapter;
    private String mRoomId;

    /**
     * A resId of -1 means no layout is set here; the shorter constructors pass -1 and then set
     * resourceId to the end-view layout, which onCreate applies.
     */
    public GameResultDialog(Context context, int resId, int defStyleRes) {
        super(context, defStyleRes);
        this.context = context;

        if (-1 != resId) {
            this.setContentView(resId);
            this.resourceId = resId;
        }
    }

    public GameResultDialog(Context context, int defStyleRes) {
        this(context, -1, defStyleRes);
        this.context = context;
        this.resourceId = R.layout.dialog_board_all_end_view;
    }

    public GameResultDialog(Context context) {
        this(context, R.style.dialog_default_style);
        this.context = context;
        this.resourceId = R.layout.dialog_board_all_end_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(this.resourceId);

        try {
            ViewGroup titleLayout = findViewById(R.id.easy_alert_dialog_layout);
            list_rank = findViewById(R.id.list_rank);
            tv_count_down = findViewById(R.id.tv_count_down);
            tv_i_know = findViewById(R.id.tv_i_know);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            list_rank.setLayoutManager(layoutManager);
            list_rank.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(5)));
            // The adapter starts empty; rows appear only after the follow request completes.
            mAdapter = new GameRankRankAdapter(new ArrayList<>());
            list_rank.setAdapter(mAdapter);

            // If setData was not called before show, no timer starts and no request is made, so
            // the list stays empty.
            if (mDatas != null) {
                // Runs for 10000 ms with a tick every 1000 ms; onFinish closes the dialog.
                mTimeCount = new TimeCount(10000, 1000);// 构造CountDownTimer对象
                mTimeCount.start();// 开始计时

                //查询信息是否关注
                getMyFocusedIds();
            }

            // The timer is cancelled before dismiss so onFinish cannot fire on a dialog that is
            // already closed.
            tv_i_know.setOnClickListener(v -> {
                if (mTimeCount != null) {
                    mTimeCount.cancel();// 取消
                    mTimeCount = null;
                }
                dismiss();
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Clearing the field leaves a later button click nothing to cancel.
            if (mTimeCount != null) {
                mTimeCount.cancel();// 取消
                mTimeCount = null;
            }
            // The cast requires the dialog to have been built with an Activity context; the dialog
            // is dismissed only while that activity is not destroyed.
            if (getContext() != null && !((Activity)context).isDestroyed()) {
                //手动中断
                dismiss();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Integer division drops the remainder: 6500 ms remaining shows 6 followed by the
            // close-after text.
            tv_count_down.setText((millisUntilFinished / 1000) +  getContext().getString(R.string.msg_code_close_after));
        }
    }

    /**
     * Holds the running countdown and is null once it has been cancelled or has finished.
     */
    TimeCount mTimeCount;

    /**
     * 获取用户的关注信息
     */
    private void getMyFocusedIds() {
        if (mDatas == null) {
            return;
        }
        // Joins the member uids with commas and trims the trailing one: uids 12 and 34 give
        // "12,34". An empty list leaves "".
        String ids = "";
        for (ChangeGameMemberBean memberBean : mDatas) {
            ids += (memberBean.getUid() + ",");
        }
        ids = (!TextUtils.isEmpty(ids) && ids.length() > 0) ? ids.substring(0, ids.length() - 1) : ids;
        RequestClient.givenFocusedIds(ids, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // On a network error, members are still shown, with an empty map, so none appear
                // followed. A response that is not successful never fills the adapter.
                mAdapter.setData(mDatas, new HashMap<>());
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    //关注列表
                    List<Integer> focusList = result.getList(Integer.class);
                    //map类型
                    Map<String, Boolean> maps = new HashMap<>();
                    for (Integer uid : focusList) {
                        // Keys are uid strings, so lookups must use the string form of a uid.
                        maps.put("" + uid, true);
                    }
                    mAdapter.setData(mDatas, maps);
                }
            }
        });
    }

    /**
     * Must be called before the dialog is first shown, because onCreate reads the list once.
     */
    public void setData(List<ChangeGameMemberBean> datas) {
        this.mDatas = datas;
    }

    private void showToast(String msg) {
        Toast.makeText(DemoCache.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 排麦点击事件回调接口。
     */
    public interface OnConfirmButtonClick {
        /**
         * 指定麦位并确定
         */
        void masterChooseMicIndexOk(int micIndex);
    }

    @Override
    public void onClick(View v) {

    }
}
