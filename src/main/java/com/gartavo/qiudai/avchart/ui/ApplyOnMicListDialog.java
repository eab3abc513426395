/*
 * Bottom dialog listing the mic queue as key/value entries. It shows the current account's
 * position and a cancel button while that account is queued. Users with permission also get
 * buttons to clear the queue and to toggle whether applying is allowed. setData must run before
 * the dialog binds, because bindView reads the stored list, room id and flags; reload replaces the
 * list later. Item clicks go to OnOperateListener, and queue actions go through RoomRoleManager.
 */
package com.gartavo.qiudai.avchart.ui;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.adapter.ApplyOnMicListAdapter;
import com.gartavo.qiudai.avchart.helper.LiveOperationHelper;
import com.gartavo.qiudai.avchart.helper.RoomRoleManager;
import com.gartavo.qiudai.avchart.model.QueueMicBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.view.EmptyView;
import com.netease.nimlib.sdk.util.Entry;

import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * 申请排麦列表
 */

public class ApplyOnMicListDialog extends BaseBottomDialog {


    public interface OnOperateListener{
        public void operate(QueueMicBean item);
    }


    private TextView mTitle;
    /**
     * Each entry's key is compared with the current account's queue key to find its position; null
     * or empty means an empty queue.
     */
    List<Entry<String, String>> mDatas;
    ApplyOnMicListAdapter mAdapter;
    RecyclerView mListView;
    private EmptyView mEmptyView;
    private String mRoomid;
    private OnOperateListener mListener;
    private TextView btnCancel, ivChangeMic;
    private ImageView ivDelAll;
    /**
     * Controls whether the clear and toggle buttons are visible, and is passed on to the adapter.
     */
    boolean hasPermission = false;
    /**
     * True means applying is disabled; the flag flips only after the server callback reports
     * success.
     */
    boolean mDisApplyMic;

    @Override
    public void bindView(View view) {
        mTitle = (TextView) view.findViewById(R.id.tv_title);
        mListView = (RecyclerView) view.findViewById(R.id.queue_list);
        mEmptyView = (EmptyView) view.findViewById(com.solbevex.nuanting.R.id.emptyView);
        btnCancel = (TextView) view.findViewById(com.sobot.chat.R.id.btn_cancel);
        ivChangeMic = (TextView) view.findViewById(R.id.ivChangeMic);
        ivDelAll = (ImageView) view.findViewById(R.id.ivDelAll);
        data2Ui();
        // The clear result is ignored; the list shown here changes only when reload is called.
        ivDelAll.setOnClickListener(v -> {
            RoomRoleManager.Companion.getInstance().clearMicQueue(mRoomid, b -> {
                return null;
            });

        });
        ivChangeMic.setOnClickListener(v->{
            // Sends 1 while applying is disabled and 0 while it is enabled. For example, with the
            // flag false it sends 0, and a true callback sets the flag to true so the button then
            // reads "开启排麦".
            RoomRoleManager.Companion.getInstance().modifyMicrophoneStatus(mRoomid,mDisApplyMic?1:0, aBoolean -> {
                if (aBoolean) {
                    mDisApplyMic = !mDisApplyMic;
                    setChangeMicBtn();
                }
                return null;
            });
        });

    }
    private void setChangeMicBtn(){
        ivChangeMic.setText(mDisApplyMic?"开启排麦":"禁止排麦");
        ivChangeMic.setBackgroundResource(mDisApplyMic?R.mipmap.btn_apply_mic_dis:R.mipmap.btn_apply_mic_on);
    }

    /**
     * Called from bindView, so the fields from setData must already be set. The adapter receives
     * the list, the room id, the permission flag and a role check for this room.
     */
    private void data2Ui() {
        updateTitle();
        showEmpty(mDatas == null || mDatas.size()==0);
        mAdapter = new ApplyOnMicListAdapter(mDatas, mRoomid, hasPermission, RoomRoleManager.Companion.getInstance().hasRoles(mRoomid, 1004));
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mListView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ApplyOnMicListAdapter.OnAdapterClickListener() {
            @Override
            public void click(QueueMicBean item) {
                if (mListener != null) {
                    mListener.operate(item);
                }
            }

            @Override
            public void showEmptyView(boolean show) {
                showEmpty(show);
            }
        });
        setCancelBtnVisibility();
        ivChangeMic.setVisibility(hasPermission?View.VISIBLE:View.GONE);
        ivDelAll.setVisibility(hasPermission?View.VISIBLE:View.GONE);
        // Does nothing when the list is empty; otherwise it asks to leave the queue and ignores
        // the result. The button is shown only while the account is queued.
        btnCancel.setOnClickListener(v->{
            if (mDatas==null || mDatas.size()==0){
                return;
            }
            RoomRoleManager.Companion.getInstance().downMicrophone(mRoomid, 1, b -> {
                return null;
            });
        });
        setChangeMicBtn();

    }

    private void showEmpty(boolean show) {
        if (show) {
            mEmptyView.show(getString(R.string.msg_code_empty_apply_mic_user), null);
        } else {
            mEmptyView.hide();
        }
    }

    /**
     * 设置标题
     */
    private void updateTitle() {
        // A positive index means the account is queued. For example, three entries with the
        // account second gives index 2, and the resource is formatted with "2" and "3". Otherwise
        // the title shows only the total, or (0).
        int index = getMicQueueIndex();
        if (index > 0) {
            mTitle.setText(Html.fromHtml(getString(R.string.msg_code_chat_mic_current_location, String.valueOf(index), String.valueOf(mDatas.size()))));
        }
        else {
            mTitle.setText("当前排麦"+(mDatas!=null&&mDatas.size()!=0?"("+mDatas.size()+")":"(0)"));
        }
    }

    /**
     * 设置取消排麦按钮是否显示
     */
    private void setCancelBtnVisibility(){
        int index = getMicQueueIndex();
        btnCancel.setVisibility(index>0?View.VISIBLE:View.GONE);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_apply_on_mic_list;
    }

    /**
     * The adapter exists only after bindView, so the empty view and adapter data are refreshed
     * only then; the title and cancel button are updated in every case.
     */
    public void reload(List<Entry<String, String>> mDatas) {
        this.mDatas = mDatas;
        if (mAdapter != null) {
            showEmpty(mDatas == null || mDatas.size() == 0);
            mAdapter.setData(this.mDatas);
        }
        updateTitle();
        setCancelBtnVisibility();
    }

    /**
     * 获取自己在排麦列表中的顺位
     * @return 从1开始的顺位，不在列表中时为0
     */
    protected int getMicQueueIndex(){
        if (mDatas==null || mDatas.size()==0){
            return 0;
        }
        for(int i=0; i< mDatas.size(); i++){
            String key = mDatas.get(i).key;
            if (key.equals(LiveOperationHelper.getMicQueueKeyForAccount(DemoCache.getAccount()))){
                return ++i;
            }
        }
        return 0;
    }

    /**
     * Only stores the values without touching any views, so it must precede binding for them to
     * take effect.
     */
    public void setData(List<Entry<String, String>> datas, String mRoomid, boolean hasPermission,boolean disApplyMic){
        mDatas = datas;
        this.mRoomid = mRoomid;
        this.hasPermission = hasPermission;
        this.mDisApplyMic = disApplyMic;
    }


    /**
     * Read when an item is clicked, so it can be set at any time before that.
     */
    public void setOperatOnClickListener(OnOperateListener listener){
        mListener = listener;
        
    }

}
