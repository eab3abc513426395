/*
 * Bottom sheet that matches the current user into a game room for the category given to setData.
 * Binding runs init, which starts a 30-second timer and a looping animation, then asks the server
 * for a room four seconds later. A room in the reply switches to the success state and enters that
 * room after 1.5 seconds; a network error, a failure code, a reply without a room or the timer
 * running out switches to the retry state, where btnOrder instead joins a random room from a list.
 * The label on btn doubles as state, because onClick compares it with the localized retry and
 * cancel strings. mTimeCount is shared by every state change and is cancelled and cleared whenever
 * matching ends or the dialog is dismissed.
 */
package com.gartavo.qiudai.main.dialog;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.main.model.BlackTeamCategoryBean;
import com.gartavo.qiudai.module.extend.TextViewExtendsKt;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.netease.nim.uikit.util.StaticData;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Random;

import me.shaohui.bottomdialog.BaseBottomDialog;

import okhttp3.Call;

public class MatchingGameRoomDialog extends BaseBottomDialog implements View.OnClickListener {
    @BindView(R.id.animLayout)
    RelativeLayout animLayout;
    @BindView(R.id.svga)
    SVGAImageView svgaAnim;

    @BindView(R.id.avatar)
    RoundedImageView avatar;
    /**
     * Shows elapsed matching seconds, written by TimeCount.onTick and hidden once matching ends.
     */
    @BindView(com.solbevex.nuanting.R.id.tvCount)
    TextView tvCount;

    @BindView(R.id.btn)
    TextView btn;

    @BindView(com.solbevex.nuanting.R.id.tvContent)
    TextView tvContent;

    @BindView(com.solbevex.nuanting.R.id.close)
    ImageView close;

    /**
     * Shown only after matching stops; tapping it joins a random room through getRoomList.
     */
    @BindView(R.id.btnOrder)
    TextView btnOrder;

    /**
     * Read by getGameRoom when the delayed request runs; zero or negative means no request is
     * sent.
     */
    private int mCategoryId;

    private OnFilterClickListener mListener;

    /**
     * Bound to the looper of the thread that constructs the dialog, so posted tasks run there and
     * can touch views.
     */
    private Handler handler = new Handler();

    /**
     * Room from the last successful match, read by the delayed entry in setSuccessedUI.
     */
    RoomDetail mRoomDetail;

    /**
     * Loading indicator shown while getRoomList waits for the server; built once in init and
     * reused.
     */
    private QMUITipDialog mTipDialog;

    @Override
    public void bindView(View view) {
        // Views must be bound before init, which touches every one of them.
        ButterKnife.bind(this, view);
        init();
    }

    private void init() {
        btn.setOnClickListener(this);
        close.setOnClickListener(this);
        btnOrder.setOnClickListener(this);

        mTipDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();

        initSvga();
        UserBean user = Preferences.getUser();
        // Falls back to the default avatar when no user is stored or the avatar URL is empty.
        if (user != null && !TextUtils.isEmpty(user.getAvatar())) {
            avatar.setImageUrl(user.getAvatar());
        } else {
            avatar.setImageResource(R.mipmap.nim_avatar_default_circle);
        }

        startMatching();
    }

    /**
     * Loads the matching animation from assets and puts the user's avatar into the image slot
     * keyed psd_15; it does nothing when no user is stored. With no avatar URL, a default head
     * resized to 135×135 and cropped to a circle by changeBitmapSize fills the slot instead. Parse
     * errors and exceptions are ignored, leaving the view without an animation.
     */
    private void initSvga() {
        final UserBean userBean = Preferences.getUser();
        if (userBean == null) {
            return;
        }
        SVGAParser parser = new SVGAParser(getContext());
        try {
            parser.decodeFromAssets("anim/svga_matching_black_room.svga", new SVGAParser.ParseCompletion() {

                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                    if (!TextUtils.isEmpty(userBean.getAvatar())) {
                        dynamicEntity.setDynamicImage(StaticData.formatImageUrl(userBean.getAvatar()), "psd_15");
                    } else {
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_matching_head_default);
                        bitmap = changeBitmapSize(135, 135, bitmap);
                        dynamicEntity.setDynamicImage(bitmap, "psd_15");
                    }
                    SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                    svgaAnim.setImageDrawable(drawable);
                    svgaAnim.startAnimation();
                }

                @Override
                public void onError() {

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Scales oldBitmap to newWidth×newHeight and returns a copy clipped to the inscribed oval, a
     * circle when both sides match. For a 270×270 source and a 135×135 target, both scale factors
     * are 0.5, giving a 135×135 result. The oval is painted first in an opaque colour; SRC_IN then
     * keeps source pixels only where that oval has alpha, so the corners stay transparent.
     */
    private Bitmap changeBitmapSize(int newWidth, int newHeight, Bitmap oldBitmap) {
        // newWidth和 newHeight为新的尺寸
        int width = oldBitmap.getWidth();
        int height = oldBitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizeBitmap = Bitmap.createBitmap(oldBitmap, 0, 0, width,
                height, matrix, true);
        // 创建一个指定宽高的空bitmap
        int newBitmapWidth = resizeBitmap.getWidth();
        int newBitmapHeight = resizeBitmap.getHeight();
        // ARGB_8888 keeps an alpha channel, which the transparent corners outside the oval need.
        Bitmap desBitMap = Bitmap.createBitmap(newBitmapWidth, newBitmapHeight,
                Bitmap.Config.ARGB_8888);
        // 创建相应的画布
        Canvas canvas = new Canvas(desBitMap);
        Paint mPaint = new Paint();
        final Rect rect = new Rect(0, 0, resizeBitmap.getWidth(),
                resizeBitmap.getHeight());
        final RectF rectF = new RectF(rect);
        mPaint.setAntiAlias(true);//防止边缘锯齿
        // Starts from fully transparent pixels so nothing shows outside the oval.
        canvas.drawARGB(0, 0, 0, 0);//填充整个Canvas
        mPaint.setColor(0xFF424242);
        canvas.drawOval(rectF, mPaint);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        //把原生的图片放到这个画布上，使之带有画布的效果
        canvas.drawBitmap(resizeBitmap, rect, rect, mPaint);
        return desBitMap;
    }

    /**
     * Puts the dialog into the matching state; used on first bind and by the retry button. Each
     * call creates a fresh 30-second timer that ticks each second and schedules getGameRoom four
     * seconds later, so even a retry waits before the request is sent.
     */
    private void startMatching() {
        tvContent.setCompoundDrawables(null, null, null, null);
        tvContent.setText(DemoCache.getContext().getString(R.string.msg_code_tips_matching_black_game_room));
        mTimeCount = new TimeCount(30000, 1000L);
        mTimeCount.start();
        animLayout.setVisibility(View.VISIBLE);
        initSvga();

        tvCount.setVisibility(View.VISIBLE);
        btn.setText(getString(R.string.msg_code_btn_cancel_matching));
        btnOrder.setVisibility(View.GONE);

        handler.postDelayed(() -> getGameRoom(), 4 * 1000L);
    }

    /**
     * Sends the category id as a string and maps the reply to a UI state: a parsed RoomDetail
     * leads to success, while a network error, a failure code or a reply without a room leads to
     * the retry state. Failure replies toast the server's message; network errors toast a local
     * string.
     */
    private void getGameRoom() {
        if (mCategoryId <= 0) {
            return;
        }
        RequestClient.matchingGameRoom(mCategoryId + "", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                setErrorUI(true);
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                if (res.isSuccess()) {
                    mRoomDetail = res.getObject(RoomDetail.class);
                    if (mRoomDetail == null) {
                        setErrorUI(true);
                    } else {
                        setSuccessedUI();
                    }
                } else {
                    showToast(res.getMessage());
                    setErrorUI(true);
                }
            }
        });
    }

    /**
     * With btnRetry true, hides the animation area, shows the error text and turns btn into a
     * visible retry button; with false, keeps the animation area, restores the matching text and
     * hides btn. Either way the timer is cancelled and cleared, the elapsed counter is hidden and
     * btnOrder appears; the animation is stopped only in the retry case.
     */
    private void setErrorUI(boolean btnRetry) {
        tvContent.setCompoundDrawables(null, null, null, null);
        tvContent.setText(DemoCache.getContext().getString(btnRetry ? R.string.msg_code_tips_error_matching_black_room : R.string.msg_code_tips_matching_black_game_room));
        animLayout.setVisibility(btnRetry ? View.GONE : View.VISIBLE);
        // The label set here is what onClick reads to choose between retrying and closing.
        btn.setText(DemoCache.getContext().getString(btnRetry ? R.string.msg_code_btn_matching_retry : R.string.msg_code_btn_cancel_matching));
        btn.setVisibility(btnRetry ? View.VISIBLE : View.GONE);

        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }

        btnOrder.setVisibility(View.VISIBLE);
        tvCount.setVisibility(View.GONE);
        if (btnRetry) {
            svgaAnim.stopAnimation(true);
        }
    }

    /**
     * Stops the timer and animation, shows the success text with its icon and hides every button,
     * so the user cannot act during the entry delay.
     */
    private void setSuccessedUI() {
        animLayout.setVisibility(View.GONE);
        svgaAnim.stopAnimation(true);

        btnOrder.setVisibility(View.GONE);

        TextViewExtendsKt.setDrawableLeft(tvContent, R.mipmap.icon_matching_room_success);
        tvContent.setText(DemoCache.getContext().getString(R.string.msg_code_tips_matching_success));
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
        tvCount.setVisibility(View.GONE);
        btn.setVisibility(View.GONE);
        // The room is entered 1.5 seconds later only if the dialog still has a context, is
        // attached and is visible, so closing it in the meantime skips the entry.
        handler.postDelayed(() -> {
            if (getContext() != null && !isDetached() && isVisible()) {
                ChatRoomEnterUtils.getInstance().enterRoomByGame(getContext(), mRoomDetail.getRoomid());
                dismiss();
            }
        }, 1500);
    }

    /**
     * Null whenever no countdown runs; every place that stops the countdown cancels and clears it
     * so onFinish cannot fire afterwards.
     */
    TimeCount mTimeCount;

    /**
     * Counts the 30-second matching window; its length has to stay equal to the 30000 used in
     * onTick for the elapsed display to be right.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Running out of time without a room counts as a failed match.
            setErrorUI(true);
            if (mTimeCount != null) {
                mTimeCount.cancel();
                mTimeCount = null;
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Shows elapsed whole seconds: with 27400 ms left, (30000 − 27400) / 1000 is 2 in
            // integer division, giving "2s".
            tvCount.setText((30000 - millisUntilFinished) / 1000 + "s");
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }

    /**
     * Has to be set before the delayed request runs four seconds after binding; otherwise no
     * request is made and the timer runs out into the retry state.
     */
    public void setData(int categoryId) {
        mCategoryId = categoryId;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_matching_game_room;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn:// 重试||取消
                if (btn.getText().toString().equals(DemoCache.getContext().getString(R.string.msg_code_btn_matching_retry))) {
                    startMatching();
                } else if (btn.getText().toString().equals(DemoCache.getContext().getString(R.string.msg_code_btn_cancel_matching))) {
                    dismiss();
                }
                break;
            case R.id.btnOrder:// 随机进入一个游戏房
                getRoomList();
                break;
            case com.solbevex.nuanting.R.id.close:// 关闭dialog
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Uses the application context, so the toast can still show after the dialog has lost its own
     * context.
     */
    private void showToast(String msg) {
        Toast toast = Toast.makeText(DemoCache.getContext(), msg, Toast.LENGTH_LONG);
        toast.show();
    }

    public interface OnFilterClickListener {
        void clickFilter(BlackTeamCategoryBean bean);
    }

    public void setOnFilterClickListener(OnFilterClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Requests a room list with the stored user's uid and token and enters one room picked at
     * random; without a stored user nothing happens and no loading indicator appears. An empty
     * list, a room without an id or a network error leaves the dialog open; failure codes toast
     * the server's message.
     */
    private void getRoomList() {
        final UserBean userBean = Preferences.getUser();
        if (userBean == null) {
            return;
        }
        mTipDialog.show();
        RequestClient.getRoomList(userBean.getUid(), userBean.getAccessToken(), 1, 10, 104,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse res = STResponse.init(response);
                        if (res.isSuccess()) {
                            List<RoomDetail> detailList = res.getList(RoomDetail.class);
                            if (detailList != null && detailList.size() > 0) {
                                // nextInt(size) returns an index from 0 to size − 1, so with 4
                                // rooms any of indexes 0 to 3 can be picked.
                                RoomDetail detail = detailList.get(new Random().nextInt(detailList.size()));
                                if (!TextUtils.isEmpty(detail.getRoomid())) {
                                    // Entry is attempted before the visibility check, which guards
                                    // only the dismiss.
                                    ChatRoomEnterUtils.getInstance().enterRoomByGame(getContext(), detail.getRoomid());
                                    if (getContext() != null && !isDetached() && isVisible()) {
                                        dismiss();
                                    }
                                }
                            }
                        } else {
                            showToast(res.getMessage());
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        // Runs after both success and error, so the loading indicator is hidden on
                        // every outcome while the dialog is still attached.
                        super.onAfter(id);
                        if (!isDetached() && getContext() != null) {
                            mTipDialog.dismiss();
                        }
                    }
                });
    }
}
