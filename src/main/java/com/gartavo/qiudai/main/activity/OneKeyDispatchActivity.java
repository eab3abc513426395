/*
 * Sends a one-key dispatch for a room. It loads the game categories from the server, lets the user
 * pick a game and one of that game's comma-separated levels from bottom sheets, takes a remark,
 * and posts all of it with the room id. The category load, the pickers and the submit step all
 * share mGameList, mGameNames, mGame and mLevels, so nothing can be picked until getAllCategory
 * has succeeded. A successful submit stores its time in DemoCache, and a later init reads that
 * time to lock the submit button behind a countdown.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.main.model.GameBean;
import com.gartavo.qiudai.widget.dialog.QMUIBottomSheet;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.SoftKeyboardFixerForFullscreen;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class OneKeyDispatchActivity extends UI implements View.OnClickListener {

    /**
     * OneKeyDispatchActivity_ViewBinding fills these view fields during ButterKnife.bind in
     * onCreate, so they are null before that call.
     */
    RelativeLayout mLevelLayout;
    RelativeLayout mTypeLayout;
    TextView mLevelTv;
    TextView mTypeTv;
    QMUITopBar mTopBar;
    TextView mTextCount;
    EditText mJiedanTipEt;
    Button mSubmitBtn;

    QMUITipDialog mTipDialog;

    private List<GameBean> mGameList; // 所有的游戏数据

    /**
     * Index-aligned with mGameList, so a picker position maps straight back to its game; an entry
     * stays null when that game's name is empty.
     */
    private String[] mGameNames;    //所有游戏名称
    /**
     * Assigned only when the selected game has a non-empty level string, split on commas; null
     * until then.
     */
    private String[] mLevels; // 某个游戏的等级信息
    private GameBean mGame; // 用于记录用户选择的游戏

    /**
     * Read from the "roomid" intent extra; submit silently does nothing while it is empty.
     */
    private String mRoomId; // 房间id
    /**
     * Null unless init found a recent dispatch; cleared again in onDestroy.
     */
    private TimeCount mTimeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onkey_dispatch);
        QMUIStatusBarHelper.translucent(this);
        // Must follow setContentView so the layout views exist to bind, and precede init, which
        // uses them.
        ButterKnife.bind(this);

        init();
    }

    private void init() {

        mRoomId = getIntent().getStringExtra("roomid");

        SoftKeyboardFixerForFullscreen.assistActivity(this);
        initTopBarHeight();

        mTopBar.setTitle(getString(R.string.msg_code_chat_one_key_dispatch));
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();

        mLevelLayout.setOnClickListener(this);
        mTypeLayout.setOnClickListener(this);
        mSubmitBtn.setOnClickListener(this);

        // The stored value is the time of the last successful dispatch, written in addAptitude's
        // success callback. For example, 20000 ms elapsed starts a 160000 ms countdown, while more
        // than 60000 ms elapsed starts no timer and leaves the button enabled.
        long lastTime = DemoCache.getTimeForLoginValideCode();
        long millisInFuture =  System.currentTimeMillis() - lastTime;
        MLog.e("chaisheng", "millisInFuture:"+millisInFuture);
        if (millisInFuture <= 60000L) {
            mTimeCount = new TimeCount(180000L - millisInFuture, 1000);
            mTimeCount.start();
        }

        mJiedanTipEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Reads the field's whole text rather than the changed range and shows it as,
                    // for example, "12/30"; it does not cap the length itself.
                    String tip = mJiedanTipEt.getText().toString();
                    mTextCount.setText(tip.length()+"/30");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        setTheme(R.style.ActionSheetStyleIOS7);
        getAllCategory();
    }

    //获取所有品类
    private void getAllCategory() {
        // Asynchronous; the picker arrays are filled only inside onResponse, so taps that come
        // earlier find them null.
        RequestClient.getAllCategory(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse baseResponse = STResponse.init(response);
                if (baseResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    mGameList = baseResponse.getList(GameBean.class);

                    // An empty or missing list leaves mGameNames and mGame null, so both pickers
                    // and submit stay inert.
                    if (mGameList == null || mGameList.size() == 0) { //没有品类数据
                        return;
                    }

                    mGameNames = new String[mGameList.size()];

                    for (int i=0; i< mGameList.size(); i++) {
                        GameBean gameBean = mGameList.get(i);
                        if (!TextUtils.isEmpty(gameBean.getName()))
                            mGameNames[i] = gameBean.getName();
                    }

                    // The first game becomes the default selection, so the labels show a choice
                    // without the user opening a picker.
                    mGame = mGameList.get(0);

                    if (mGame != null) {
                        String level = mGame.getLevel();
                        if (!TextUtils.isEmpty(level)) {
                            // For example, "A,B" gives two levels, and "A" is shown as the
                            // default.
                            mLevels = level.split(",");
                        }
                        mTypeTv.setText(mGame.getName());
                        if (mLevels != null && mLevels.length > 0) {
                            mLevelTv.setText(mLevels[0]);
                        }
                    }
                }

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so onTick and onFinish no longer touch the button after the activity is
        // gone.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_level:
                showPriceListView(mLevels, false);
                break;
            case R.id.layout_type:
                showPriceListView(mGameNames, true);
                break;
            case R.id.btn_submit:
                addAptitude();
                break;
        }
    }

    /**
     * 弹出游戏或等级选择列表
     */
    private void showPriceListView(final String[] items, final boolean gameName) {

        // Covers taps before the categories have loaded, and games whose level string was empty.
        if (items == null || items.length == 0) {
            return;
        }

        final QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        for (int i=0; i< items.length; i++) {
            builder.addItem(items[i]);
        }
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                dialog.dismiss();
                if (gameName) {
                    // The position indexes mGameList directly, which works because the sheet items
                    // come from mGameNames in the same order.
                    mGame = mGameList.get(position);
                    // If the chosen game has no level string, mLevels and the level label keep the
                    // previous game's values.
                    if (mGame!= null && !TextUtils.isEmpty(mGame.getLevel())) {
                        mLevels = mGame.getLevel().split(",");
                        mLevelTv.setText(mLevels[0]);
                    }
                    mTypeTv.setText(items[position]);
                } else {
                    mLevelTv.setText(items[position]);
                }

            }
        }).build().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 提交一键派单
     */
    private void addAptitude() {

        // Without a room id or a selected game the tap is ignored with no message.
        if (TextUtils.isEmpty(mRoomId))
            return;

        if (mGame == null) {  //没有选中的品类
            return;
        }

        // The values sent are the texts the pickers last displayed, not separate stored
        // selections.
        String level = mLevelTv.getText().toString();
        String typeName = mTypeTv.getText().toString();

        if (TextUtils.isEmpty(typeName)) {
            showToast(getString(R.string.msg_code_please_choose_game));
            return;
        }

        if (TextUtils.isEmpty(level)) {
            showToast(getString(R.string.msg_code_please_choose_jineng_leve));
            return;
        }

        String jiedanTip = mJiedanTipEt.getText().toString();
        // A remark of only spaces is rejected, but a valid remark is sent untrimmed.
        if (TextUtils.isEmpty(jiedanTip) || TextUtils.isEmpty(jiedanTip.trim())) {
            showToast(getString(R.string.msg_code_chat_please_enter_paidan_remark));
            return;
        }

        // Dismissed in both the error and the response callbacks.
        mTipDialog.show();

        RequestClient.dispatch(typeName,
                level, jiedanTip, mRoomId, mGame.getCategoryId(), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                        mTipDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mTipDialog.dismiss();
                        STResponse baseResponse = STResponse.init(response);
                        if (baseResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                            showToast(getString(R.string.msg_code_chat_one_key_paidan_ok));
                            // This timestamp drives the cooldown check in init the next time the
                            // screen opens.
                            DemoCache.setTimeForLoginValideCode(System.currentTimeMillis());
                            finish();
                        } else {
                            showToast(baseResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * 计数器
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            // Restores the plain label and re-enables submitting once the countdown ends.
            mSubmitBtn.setEnabled(true);
            mSubmitBtn.setText(getString(R.string.msg_code_chat_one_key_dispatch));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mSubmitBtn.setEnabled(false);
            // Integer division floors the remaining time, so 45999 ms shows as "(45)".
            mSubmitBtn.setText(getString(R.string.msg_code_chat_one_key_dispatch) + "(" + millisUntilFinished / 1000 + ")");
        }
    }
}
