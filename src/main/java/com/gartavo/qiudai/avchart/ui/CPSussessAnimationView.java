/*
 * Shows a timed popup for a matched couple: setData fills avatars and nicknames from the chat-room
 * member cache, picks one of four color themes from the bean's total, starts a ten-second
 * countdown and starts the floating-hearts child view. Either the close button or the countdown
 * reaching zero runs close(), which stops the countdown and tells the registered listener, so
 * removing the view is left to that listener. setUserHat must follow setData, because it matches
 * hat accounts against the uids stored in mData. The save button captures the whole activity
 * window to external storage and shows a toast through the handler only when the write succeeds.
 */
package com.gartavo.qiudai.avchart.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.model.BlindRoomHeartValueBean;
import com.gartavo.qiudai.avchart.model.CPSuccessedInfoBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/**
 * CP 成功 弹窗
 */
public class CPSussessAnimationView extends RelativeLayout {
    private RoundedImageView iv_user_left, iv_user_right;
    private TextView tv_name_left, tv_name_right,
            tv_time,//日期
            tv_room,//房间号
            tv_timer,//倒计时
            btn_save_pic;//保存图片
    private LinearLayout layout_close;
    private RelativeLayout layout_girl,layout_boy,bg;
    private ImageView iv_hat_in_blind_boy, iv_hat_in_blind_girl;
    private CPSussessHeartsAnimationView mHeartsAnimationView;
    private CPSuccessedInfoBean mData;
    /**
     * Recreated by every setData call and set to null by close(), which checks for null before
     * cancelling, so a second close() cancels nothing.
     */
    private TimeCount mTimeCount;
    /**
     * Single listener; a later setOnViewClosedListener call replaces it, and with null close()
     * notifies no one.
     */
    private onViewClosedListener l;
    /**
     * Thresholds compared against mData.getTotal() in setData; each is an exclusive upper bound,
     * so a total of exactly 100000 already takes the second theme.
     */
    private final int CP_BG_LEVEL_1 = 100000,CP_BG_LEVEL_2 = 500000,CP_BG_LEVEL_3 = 1000000;
    public void setOnViewClosedListener(onViewClosedListener l) {
        this.l = l;
    }

    public CPSussessAnimationView(Context context) {
        this(context, null);
    }

    public CPSussessAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CPSussessAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the layout with this view as the root, so every findViewById below searches the
     * inflated children.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_cp_success, this);
        iv_user_left = findViewById(R.id.iv_user_left);
        tv_name_left = findViewById(R.id.tv_name_left);
        iv_user_right = findViewById(R.id.iv_user_right);
        tv_name_right = findViewById(R.id.tv_name_right);
        bg = findViewById(com.solbevex.nuanting.R.id.bg);
        tv_time = findViewById(R.id.tv_time);
        tv_room = findViewById(R.id.tv_room);
        tv_timer = findViewById(R.id.tv_timer);
        layout_close = findViewById(R.id.layout_close);
        layout_girl = findViewById(R.id.layout_girl);
        layout_boy = findViewById(R.id.layout_boy);
        btn_save_pic = findViewById(R.id.btn_save_pic);
        mHeartsAnimationView = findViewById(R.id.view_hearts_animation);
        iv_hat_in_blind_girl = findViewById(R.id.iv_hat_in_blind_girl);
        iv_hat_in_blind_boy = findViewById(R.id.iv_hat_in_blind_boy);

        layout_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        btn_save_pic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // post() queues the capture on the view's message queue, so it runs after the
                // click handler returns; the toast message 0 is sent only when shotScreen()
                // reports success, and a failure shows nothing.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if(shotScreen())
                        handler.sendEmptyMessage(0);
                    }
                });

            }
        });
    }
    /**
     * A null bean is ignored, leaving whatever an earlier call displayed. The girl is shown on the
     * left and the boy on the right; each is looked up in the member cache by room id and the IM
     * account prefix plus uid, and a member missing from the cache leaves that side's avatar and
     * name as the layout had them.
     */
    public void setData(CPSuccessedInfoBean bean) {
        if (bean == null) return;
        mData = bean;

        // 10 * 1000 ms in total with a 1000 ms tick interval; TimeCount shows the remaining
        // seconds and closes the view when it finishes.
        mTimeCount = new TimeCount(10 * 1000, 1000);
        ChatRoomMember leftMember = ChatRoomMemberCache.getInstance().getChatRoomMember(mData.getRoomid(), StaticData.getIMHead() + mData.getGirlUid());
        ChatRoomMember rightMember = ChatRoomMemberCache.getInstance().getChatRoomMember(mData.getRoomid(), StaticData.getIMHead() + mData.getBoyUid());

        if (leftMember != null) {

            // An empty avatar URL falls back to the bundled default image instead of loading an
            // empty address.
            if (TextUtils.isEmpty(leftMember.getAvatar()))
                iv_user_left.setImageResource(R.mipmap.nim_avatar_default);
            else
                iv_user_left.setImageUrl(leftMember.getAvatar());

            tv_name_left.setText(leftMember.getNick());

        }
        if (rightMember != null) {
            if (TextUtils.isEmpty(rightMember.getAvatar()))
                iv_user_right.setImageResource(R.mipmap.nim_avatar_default);
            else
                iv_user_right.setImageUrl(rightMember.getAvatar());

            tv_name_right.setText(rightMember.getNick());
        }
        // Shows today's date, not a date taken from the bean.
        tv_time.setText(Tools.getNowDate("yyyy.MM.dd"));

        mTimeCount.start();

        // The string resource receives the room id as its format argument; the colored span is
        // attached further down, after the theme branch has chosen its color.
        SpannableString roomIdText = new SpannableString(getResources().getString(R.string.text_cp_success_room_id,mData.getRoomid()));
        ForegroundColorSpan span = null;
        // Theme by total, e.g. 99999 picks the red theme, 250000 the pink one, 999999 the orange
        // one and 1000000 or more the blue one; each branch sets background, heart image,
        // save-button background, text colors and span color together, so a new level needs all
        // five.
        if(mData.getTotal()<CP_BG_LEVEL_1){//等级1
            bg.setBackgroundResource(R.drawable.bg_cp_success_0) ;
            mHeartsAnimationView.setHeartResource(R.mipmap.icon_blind_red_love);
            btn_save_pic.setBackgroundResource(R.drawable.bg_cp_sussessed_save_image);
            tv_time.setTextColor(Color.parseColor("#ffffff"));
            tv_room.setTextColor(Color.parseColor("#ffffff"));
             span = new ForegroundColorSpan(Color.parseColor("#77edff"));
        }else if(mData.getTotal()<CP_BG_LEVEL_2){
            bg.setBackgroundResource(R.drawable.bg_cp_success_1) ;
            mHeartsAnimationView.setHeartResource(R.mipmap.icon_blind_pink_love);
            btn_save_pic.setBackgroundResource(R.drawable.bg_cp_sussessed_save_image_pink);
            tv_time.setTextColor(Color.parseColor("#764452"));
            tv_room.setTextColor(Color.parseColor("#764452"));
            span = new ForegroundColorSpan(Color.parseColor("#c82a58"));
        }else if(mData.getTotal()<CP_BG_LEVEL_3){
            mHeartsAnimationView.setHeartResource(R.mipmap.icon_blind_orange_love);
            bg.setBackgroundResource(R.drawable.bg_cp_success_2) ;
            btn_save_pic.setBackgroundResource(R.drawable.bg_cp_sussessed_save_image_orange);
            tv_time.setTextColor(Color.parseColor("#300f04"));
            tv_room.setTextColor(Color.parseColor("#300f04"));
            span = new ForegroundColorSpan(Color.parseColor("#b0410e"));
        }else{
            mHeartsAnimationView.setHeartResource(R.mipmap.icon_blind_blue_love);
            bg.setBackgroundResource(R.drawable.bg_cp_success_3) ;
            btn_save_pic.setBackgroundResource(R.drawable.bg_cp_sussessed_save_image_blue);
            tv_time.setTextColor(Color.parseColor("#ffffff"));
            tv_room.setTextColor(Color.parseColor("#ffffff"));
            span = new ForegroundColorSpan(Color.parseColor("#82b7ff"));
        }

        // The offsets assume where the id sits in the formatted resource text, e.g. a
        // five-character id colors indices 8 up to 16; changing that string means changing these
        // numbers, and an end past the text length makes setSpan throw. An empty room id leaves
        // the text uncolored.
        if(!TextUtils.isEmpty(mData.getRoomid())){
            roomIdText.setSpan(span, 8, mData.getRoomid().length() + 11,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        tv_room.setText(roomIdText);
        // Hearts start only after setHeartResource above, so even the first hearts use the theme
        // image.
        mHeartsAnimationView.startAutoAnimation();

    }

    /**
     * close() leaves the hearts running; this is the separate call that stops their timer and
     * removes the hearts on screen.
     */
    public void clearHeartsAnimation(){
        if(mHeartsAnimationView!=null){
            mHeartsAnimationView.clearView();
        }
    }

    /**
     * Cancels and drops the countdown before notifying, so a listener that removes the view does
     * not later get onFinish calling close() again.
     */
    private void close() {

        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }

        if (l != null) {
            l.viewClosed();
        }
    }


    /**
     * 截屏
     *
     * @return 是否成功
     */
    public boolean shotScreen() {
        // Files go into a "daidai" folder at the external storage root; mkdir makes only that last
        // level, and if the folder cannot be made, opening the stream below fails and the catch
        // returns false.
        String dirPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + File.separator + "daidai";
        // 保存目录不存在则创建
        File fileDir = new File(dirPath);
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }
        // 文件
        String filePath = System.currentTimeMillis() + ".jpg";
        File file = new File(fileDir, filePath);
        // 获取屏幕
        LiveActivity activity = (LiveActivity) getContext();
        View dView = activity.getWindow().getDecorView();
        dView.setDrawingCacheEnabled(true);
        dView.buildDrawingCache();
        Bitmap bmp = dView.getDrawingCache();
        // 保存图片
        try {
            FileOutputStream out = new FileOutputStream(file);
            boolean isSave = bmp.compress(Bitmap.CompressFormat.PNG, 80, out);
            out.flush();
            out.close();
            Uri uri = Uri.fromFile(file);

            // The media-scanner broadcast makes the new file visible to gallery apps; it is sent
            // even when compress reported failure.
            getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

            if (isSave) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * This handler is created on the thread that builds the view, normally the main thread, so the
     * toast is shown there; the screenshot runs there too, as the window may only be drawn on it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_chat_blind_save_ok), Toast.LENGTH_SHORT).show();
        }
    };



    /**
     * Inner class so its callbacks reach this view's tv_timer and close(). onTick integer-divides
     * the remaining milliseconds, e.g. 9990 ms shows "9s", and onFinish closes the view once the
     * ten seconds are up.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            close();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_timer.setText(millisUntilFinished / 1000 + "s");
        }
    }

    /**
     * The hats from the latest setUserHat call.
     */
    BlindRoomHeartValueBean mGirlHat = null, mBoyHat = null;
    /**
     * Both hat views are hidden first so hats from an earlier call never linger; if setData has
     * not run or either uid is empty they stay hidden. The side is chosen by matching each bean's
     * account to the prefix plus girl or boy uid, while the image set follows the parameter:
     * girlHat always uses type 1 images and boyHat type 2. The boyHat block runs second, so if
     * both beans match the same person its hat wins.
     */
    public void setUserHat( BlindRoomHeartValueBean girlHat, BlindRoomHeartValueBean boyHat) {
        //重置头像帽子
        iv_hat_in_blind_girl.setVisibility(GONE);
        iv_hat_in_blind_boy.setVisibility(GONE);
       this. mGirlHat = girlHat;
       this. mBoyHat = boyHat;
        //设置头像帽子;
        if (mData == null || TextUtils.isEmpty(mData.getBoyUid()) || TextUtils.isEmpty(mData.getGirlUid())) {
            return;
        }
        //设置帽子等级
        if (mGirlHat != null && !TextUtils.isEmpty(mGirlHat.getAccount())) {
            if (mGirlHat.getAccount().equals(StaticData.getIMHead() + mData.getGirlUid())) {
                iv_hat_in_blind_girl.setVisibility(VISIBLE);
                iv_hat_in_blind_girl.setImageResource(getHatRes(mGirlHat.getGrade() + "", 1));

            } else if (mGirlHat.getAccount().equals(StaticData.getIMHead() + mData.getBoyUid())) {
                iv_hat_in_blind_boy.setVisibility(VISIBLE);
                iv_hat_in_blind_boy.setImageResource(getHatRes(mGirlHat.getGrade() + "", 1));


            }
        }
        if (mBoyHat != null && !TextUtils.isEmpty(mBoyHat.getAccount())) {
            if (mBoyHat.getAccount().equals(StaticData.getIMHead() + mData.getGirlUid())) {
                iv_hat_in_blind_girl.setVisibility(VISIBLE);
                iv_hat_in_blind_girl.setImageResource(getHatRes(mBoyHat.getGrade() + "", 2));

            } else if (mBoyHat.getAccount().equals(StaticData.getIMHead() + mData.getBoyUid())) {
                iv_hat_in_blind_boy.setVisibility(VISIBLE);
                iv_hat_in_blind_boy.setImageResource(getHatRes(mBoyHat.getGrade() + "", 2));

            }
        }
    }

    // 获取帽子资源
    public int getHatRes(String mHatLevel, int userType) {
        if (TextUtils.isEmpty(mHatLevel)) {
            return 0;
        }
        int hatRes;
        if (userType == 1) {
            hatRes = getResId("icon_hat_girl_level_" + mHatLevel, R.mipmap.class);

        } else {
            hatRes = getResId("icon_hat_boy_level_" + mHatLevel, R.mipmap.class);
        }

        return hatRes;
    }
    // 反射获取资源 id
    public static int getResId(String resName, Class<?> clazz) {
        try {
            Field idField = clazz.getDeclaredField(resName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Fixed-resource form of the hat lookup: levels 1 to 3 show the matching hat on the chosen
     * side, and any other level leaves that view's visibility and image unchanged.
     */
    private void setHatForUser(boolean isGirl, int userLevel) {
        if (isGirl) {   //女生
            switch (userLevel) {
                case 1: {
                   iv_hat_in_blind_girl.setVisibility(VISIBLE);
                   iv_hat_in_blind_girl.setImageResource(R.mipmap.icon_hat_girl_level_1);
                    break;
                }
                case 2: {
                    iv_hat_in_blind_girl.setVisibility(VISIBLE);
                    iv_hat_in_blind_girl.setImageResource(R.mipmap.icon_hat_girl_level_2);
                    break;
                }
                case 3: {
                    iv_hat_in_blind_girl.setVisibility(VISIBLE);
                    iv_hat_in_blind_girl.setImageResource(R.mipmap.icon_hat_girl_level_3);
                    break;
                }
            }
        }else{  //男生
            switch (userLevel) {
                case 1: {
                    iv_hat_in_blind_boy.setVisibility(VISIBLE);
                    iv_hat_in_blind_boy.setImageResource(R.mipmap.icon_hat_boy_level_1);
                    break;
                }
                case 2: {
                    iv_hat_in_blind_boy.setVisibility(VISIBLE);
                    iv_hat_in_blind_boy.setImageResource(R.mipmap.icon_hat_boy_level_2);
                    break;
                }
                case 3: {
                    iv_hat_in_blind_boy.setVisibility(VISIBLE);
                    iv_hat_in_blind_boy.setImageResource(R.mipmap.icon_hat_boy_level_3);
                    break;
                }
            }
        }
    }

    /**
     * Called from close(), whether the close button or the countdown's end triggered it.
     */
    public interface onViewClosedListener {
        void viewClosed();
    }

}
