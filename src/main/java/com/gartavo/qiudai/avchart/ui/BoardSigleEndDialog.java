package com.gartavo.qiudai.avchart.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.BoardNineToFourDataBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

public class BoardSigleEndDialog extends Dialog implements View.OnClickListener{

    private Context context;
    private TextView tv_sigle_answer;
    private RoundedImageView iv_draw_head;
    private TextView tv_draw_name;
    private ImageView iv_board_snot;
    private TextView tv_right_count;
    private TextView tv_count_down;
    private TextView tv_i_know;
    TimeCount mTimeCount;


    /**
     * Takes effect only if set before the dialog is first shown, because the listener is called
     * only from onCreate.
     */
    public void setViewInitedListener(ViewInitedListenr listener){
        mListener = listener;
    }
    ViewInitedListenr mListener;
    public interface ViewInitedListenr {
        void inited(ImageView iv_board_snot);
    }
    private int resourceId;
    public interface OnConfirmButtonClick {
        void masterChooseMicIndexOk(int micIndex);
    }
    private BoardNineToFourDataBean mData;
    private String mRoomId;
    public BoardSigleEndDialog(Context context) {
        this(context, R.style.dialog_default_style);
        this.context = context;
        resourceId = R.layout.dialog_board_sigle_end_view;
    }

    public BoardSigleEndDialog(Context context, int theme) {
        // -1 means no layout is set here; the default layout is stored right after and set in
        // onCreate.
        this(context, -1, theme);
        this.context = context;
        resourceId = R.layout.dialog_board_sigle_end_view;
    }

    public BoardSigleEndDialog(Context context, int layoutResId,int theme) {
        super(context, theme);
        this.context = context;
        if(-1!=layoutResId){
            this.setContentView(layoutResId);
            this.resourceId = layoutResId;
        }

    }

    /**
     * Returns null until onCreate has bound the views.
     */
    public ImageView getImageView(){
        return iv_board_snot;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(resourceId);
        try {
            ViewGroup dialog_alert=findViewById(R.id.easy_alert_dialog_layout);
            tv_sigle_answer = findViewById(R.id.tv_sigle_answer);
            iv_draw_head = findViewById(R.id.iv_draw_head);
            tv_draw_name = findViewById(R.id.tv_draw_name);
            iv_board_snot = findViewById(R.id.iv_board_snot);
            tv_right_count = findViewById(R.id.tv_right_count);
            tv_count_down = findViewById(R.id.tv_count_down);
            tv_i_know = findViewById(R.id.tv_i_know);
            if(mListener != null){
                mListener.inited(iv_board_snot);
            }
            if(mData != null){
                mTimeCount = new TimeCount(10000, 1000);// 构造CountDownTimer对象
                mTimeCount.start();//开始计时
                // The answer is appended directly to a localized prefix string.
                tv_sigle_answer.setText(getContext().getString(R.string.msg_code_chat_board_answer) + mData.getAnswer());
                // Members are looked up under the IM account prefix from StaticData followed by
                // the uid, within the room given to setData.
                ChatRoomMember master = ChatRoomMemberCache.getInstance().getChatRoomMember(mRoomId, StaticData.getIMHead() +mData.getUid());
                // If the drawer is not in the cache, the avatar, name and result count all stay as
                // the layout left them.
                if(master != null){
                    iv_draw_head.setImageUrl(master.getAvatar());
                    tv_draw_name.setText(master.getNick());
                    tv_right_count.setText(mData.getResult());
                }
            }

            tv_i_know.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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

    public void setData(BoardNineToFourDataBean data, String roomId) {
        mData = data;
        mRoomId = roomId;
        // Logs the incoming bean at error level under the "devlog" tag.
        Log.e("devlog","你画我猜:"+data);
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onFinish() {// 计时完毕时触发
            // Clearing the field lets the tap handler skip its cancel if it runs after this.
            if(BoardSigleEndDialog.this.mTimeCount != null){
                BoardSigleEndDialog.this.mTimeCount.cancel();
                BoardSigleEndDialog.this.mTimeCount = null;
            }
            // The cast needs the context to be an Activity; a destroyed Activity's dialog is left
            // undismissed.
            if(BoardSigleEndDialog.this.getContext() != null && !((Activity)context).isDestroyed()){
                BoardSigleEndDialog.this.dismiss();
            }


        }
        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Whole seconds left, e.g. 4,999 ms shows 4, followed by a fixed closing-notice text.
            tv_count_down.setText((millisUntilFinished / 1000) + "秒后将自动关闭");
        }
    }

    private void showToast(String content){
        Toast.makeText(DemoCache.getContext(),content,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {

    }
}
