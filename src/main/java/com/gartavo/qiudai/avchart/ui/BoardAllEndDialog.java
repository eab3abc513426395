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
import com.gartavo.qiudai.avchart.adapter.BoardGameRankAdapter;
import com.gartavo.qiudai.avchart.model.BoardNineToFiveDataBean;
import com.gartavo.qiudai.avchart.model.BoardNineToFiveListDataBean;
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

public class BoardAllEndDialog extends Dialog implements View.OnClickListener{

    private Context context;
    private TextView tv_i_know;
    private RecyclerView list_rank;
    private BoardGameRankAdapter mAdapter;
    /**
     * Running countdown, or null when none was started or when the tap handler or onFinish has
     * already cancelled it.
     */
    TimeCount mTimeCount;
    private TextView tv_count_down;



    /**
     * Layout set in onCreate; the one- and two-argument constructors set it to the default
     * board-end layout after chaining.
     */
    private int resourceId;
    public interface OnConfirmButtonClick {
        void masterChooseMicIndexOk(int micIndex);
    }
    private BoardNineToFiveDataBean mData;
    private String mRoomId;
    public BoardAllEndDialog(Context context) {
        // Chains to the two-argument constructor, which passes -1, so no layout is set until
        // onCreate.
        this(context, R.style.dialog_default_style);
        this.context = context;
        resourceId = R.layout.dialog_board_all_end_view;
    }

    public BoardAllEndDialog(Context context, int theme) {
        this(context, -1, theme);
        this.context = context;
        resourceId = R.layout.dialog_board_all_end_view;
    }

    public BoardAllEndDialog(Context context, int layoutResId,int theme) {
        super(context, theme);
        this.context = context;
        // -1 means no layout was given; any other id is set at once and also kept for onCreate,
        // which sets it again.
        if(-1!=layoutResId){
            this.setContentView(layoutResId);
            this.resourceId = layoutResId;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(resourceId);
        try {
            ViewGroup dialog_alert=findViewById(R.id.easy_alert_dialog_layout);
            list_rank = findViewById(R.id.list_rank);
            tv_count_down = findViewById(R.id.tv_count_down);
            tv_i_know = findViewById(R.id.tv_i_know);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            list_rank.setLayoutManager(layoutManager);
            list_rank.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(5)));
            // The adapter starts with an empty list and is refilled only when the focused-ids
            // response succeeds.
            List<BoardNineToFiveListDataBean> demoList = new ArrayList<>();
            mAdapter = new BoardGameRankAdapter(demoList);
            list_rank.setAdapter(mAdapter);
            // Without data no timer runs and no request is sent, so the dialog stays open until
            // tapped.
            if(mData != null){
                // 10,000 ms in total, with a tick every 1,000 ms; onTick shows the whole seconds
                // left.
                mTimeCount = new TimeCount(10000, 1000);// 构造CountDownTimer对象
                mTimeCount.start();
                getMyFocusedIds();
            }

            tv_i_know.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling first stops onFinish from calling dismiss again later.
                    if(mTimeCount != null){
                        mTimeCount.cancel();
                        mTimeCount = null;
                    }
                    dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Joins all uids into a comma list and requests the focused ids for them. For uids 12 and 34
     * the loop builds "12,34," and the trailing comma is cut to give "12,34". An empty data list
     * leaves ids empty, so the trim is skipped and the request is sent with an empty string.
     * Errors are only printed, and the list then stays empty.
     */
    private void getMyFocusedIds() {
        if(mData != null && mData.getData()!= null){
            String ids = "";
            for(BoardNineToFiveListDataBean bean : mData.getData()){
                ids += bean.getUid() + ",";
            }
            if(!TextUtils.isEmpty(ids) && ids.length() > 0){
                ids = ids.substring(0,ids.length() - 1);
            }
            RequestClient.givenFocusedIds(ids,new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                }

                @Override
                public void onResponse(String response, int id) {
                    STResponse st = STResponse.init(response);
                    if (st.isSuccess()) {
                        List<Integer> focusedIds = st.getList(Integer.class);
                        // Keys are the ids as strings with the value true, so the adapter can look
                        // up a uid by its string form.
                        Map<String,Boolean> residue = new HashMap<>();
                        for(Integer i : focusedIds){
                            residue.put(i+"",true);
                        }
                        mAdapter.setData(mData.getData(),residue);
                    }
                }
            });
        }
    }

    public void setData(BoardNineToFiveDataBean data) {
        mData = data;
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onFinish() {// 计时完毕时触发
            // Clearing the field lets the tap handler skip its cancel if it runs after this.
            if(BoardAllEndDialog.this.mTimeCount != null){
                BoardAllEndDialog.this.mTimeCount.cancel();
                BoardAllEndDialog.this.mTimeCount = null;
            }
            // The cast needs the dialog's context to be an Activity; if that Activity is
            // destroyed, the dialog is not dismissed.
            if(BoardAllEndDialog.this.getContext() != null && !((Activity)context).isDestroyed()){
                BoardAllEndDialog.this.dismiss();
            }


        }
        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Integer division truncates, so 9,500 ms left shows 9, followed by the closing-notice
            // string.
            tv_count_down.setText((millisUntilFinished / 1000) + BoardAllEndDialog.this.getContext().getString(R.string.msg_code_close_after));
        }
    }

    private void showToast(String content){
        Toast.makeText(DemoCache.getContext(),content,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {

    }
}
