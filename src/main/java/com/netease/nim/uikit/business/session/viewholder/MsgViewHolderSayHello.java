/*
 * Renders a greeting card message with the sender's profile, read from the "user" map in the
 * message's remote extension. The profile covers age computed from a birthday, preferred voice
 * types, constellation, interests and up to four photos. Each row is shown or hidden on every bind
 * according to which keys the map holds. Tapping the card opens the sender's profile page, keyed
 * by an id stripped from the sender's account. The bubble background is set on clRoot in
 * bindContentView, while leftBackground and rightBackground return 0. Age goes through parse and
 * getAge, whose failures bindContentView catches.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.GlideApp;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.mode.UserInterestBean;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.DensityUtils;
import com.netease.nim.uikit.util.StaticData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgViewHolderSayHello extends MsgViewHolderBase {


    private View clRoot;
    private LinearLayout llAge;
    private TextView tvAge;
    private LinearLayout llConstellation;
    private TextView tvConstellation;
    private LinearLayout llPlay;
    private TextView tvPlay;
    private LinearLayout llVoice;
    private TextView tvVoice;
    private TextView tvBH;
    private LinearLayout llPic;

    public MsgViewHolderSayHello(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_say_hello;
    }

    @Override
    protected void inflateContentView() {
        clRoot = findViewById(R.id.clRoot);
        llAge = findViewById(R.id.llAge);
        tvAge = findViewById(R.id.tvAge);
        llConstellation = findViewById(R.id.llConstellation);
        tvConstellation = findViewById(R.id.tvConstellation);
        llPlay = findViewById(R.id.llPlay);
        tvPlay = findViewById(R.id.tvPlay);
        llVoice = findViewById(R.id.llVoice);
        tvVoice = findViewById(R.id.tvVoice);
        tvBH = findViewById(R.id.tvBH);
        llPic = findViewById(R.id.llPic);

    }

    @Override
    protected int leftBackground() {
        // Returns no drawable resource here, because bindContentView sets the bubble on clRoot
        // itself for each direction.
        return  0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }


    @Override
    protected void bindContentView() {
        if (isReceivedMessage()) {
            // Received and sent cards differ only in the background and in tvBH's right margin
            // (0dp versus 5dp). Both pin a 50dp-wide tvBH to the right, 30dp from the top, with
            // 4dp left and 3dp top padding.
            clRoot.setBackgroundResource(R.drawable.nim_message_item_left_selector);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtils.dip2px(context, 50), ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.RIGHT;
            params.setMargins(0, DensityUtils.dip2px(context, 30), DensityUtils.dip2px(context, 0), 0);
            tvBH.setPadding(DensityUtils.dip2px(context, 4), DensityUtils.dip2px(context, 3), 0, 0);
            tvBH.setLayoutParams(params);
        } else {
            clRoot.setBackgroundResource(R.drawable.nim_message_right_white_bg);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtils.dip2px(context, 50), ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.RIGHT;
            params.setMargins(0, DensityUtils.dip2px(context, 30), DensityUtils.dip2px(context, 5), 0);
            tvBH.setPadding(DensityUtils.dip2px(context, 4), DensityUtils.dip2px(context, 3), 0, 0);
            tvBH.setLayoutParams(params);
        }

        Map<String, Object> remoteExtension = message.getRemoteExtension();
        // A message without an extension binds no user data.
        if (remoteExtension != null && remoteExtension.containsKey("user")) {
            // Values are read with unchecked casts, so each key must hold the type cast here:
            // String for birthday, interest and picWall, a list of maps for userLikeSound, and an
            // Integer for constellation.
            Map user = (Map) remoteExtension.get("user");
            // Only the absent key hides llAge, and a parse failure leaves the age text from the
            // previous bind.
            if (user.containsKey("birthday")) {
                llAge.setVisibility(View.VISIBLE);
                String birthday = (String) user.get("birthday");
                try {
                    Date birthDate = parse(birthday);
                    // Concatenating with "" turns the int age into text, so setText gets a
                    // CharSequence rather than an int that would be taken as a resource id.
                    tvAge.setText(getAge(birthDate) + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                llAge.setVisibility(View.GONE);
            }

            if (user.containsKey("userLikeSound")) {
                llVoice.setVisibility(View.VISIBLE);
                // A null or empty list keeps the row visible with its text unchanged.
                ArrayList<HashMap> list = (ArrayList) user.get("userLikeSound");
                if (list != null && list.size() > 0) {
                    String msg = "";
                    // Uses at most the first three entries. Those with a "soundType" are joined
                    // with "、", e.g. A、B、C.
                    int count = list.size() > 3 ? 3 : list.size();
                    for (int i = 0; i < count; i++) {
                        HashMap likeSound = list.get(i);
                        if (likeSound.containsKey("soundType")) {
                            msg = msg + (i > 0 ? "、" : "") + likeSound.get("soundType");
                        }
                    }
                    tvVoice.setText(msg);
                }
            } else {
                llVoice.setVisibility(View.GONE);
            }

            if (user.containsKey("constellation")) {
                llConstellation.setVisibility(View.VISIBLE);
                // Codes 1 to 12 map to the signs in calendar order, from Capricorn at 1 to
                // Sagittarius at 12. Any other code keeps the row visible with its previous text.
                switch ((Integer) user.get("constellation")) {
                    case 1:
                        tvConstellation.setText("魔羯座");
                        break;
                    case 2:
                        tvConstellation.setText("水瓶座");
                        break;
                    case 3:
                        tvConstellation.setText("双鱼座");
                        break;
                    case 4:
                        tvConstellation.setText("白羊座");
                        break;
                    case 5:
                        tvConstellation.setText("金牛座");
                        break;
                    case 6:
                        tvConstellation.setText("双子座");
                        break;
                    case 7:
                        tvConstellation.setText("巨蟹座");
                        break;
                    case 8:
                        tvConstellation.setText("狮子座");
                        break;
                    case 9:
                        tvConstellation.setText("处女座");
                        break;
                    case 10:
                        tvConstellation.setText("天秤座");
                        break;
                    case 11:
                        tvConstellation.setText("天蝎座");
                        break;
                    case 12:
                        tvConstellation.setText("射手座");
                        break;
                }
            } else {
                llConstellation.setVisibility(View.GONE);
            }

            if (user.containsKey("interest")) {
                String interest = (String) user.get("interest");
                if (!TextUtils.isEmpty(interest)) {
                    // The interest string is a JSON array. Wrapping it as the data field of a
                    // code-200 envelope lets STResponse.init parse it and getList turn it into
                    // UserInterestBean items.
                    List<UserInterestBean> list = STResponse.init("{\"code\":200,\"data\":" + interest + ",\"message\":\"ok\"}").getList(UserInterestBean.class);

                    String msg = "";
                    // Uses the same cap of three as the voice row, joining category names with
                    // "、".
                    int count = list.size() > 3 ? 3 : list.size();
                    for (int i = 0; i < count; i++) {
                        msg = msg + (i > 0 ? "、" : "") + list.get(i).getCategoryName();
                    }
                    llPlay.setVisibility(View.VISIBLE);
                    tvPlay.setText(msg);
                } else {
                    llPlay.setVisibility(View.GONE);
                }

            } else {
                llPlay.setVisibility(View.GONE);
            }


            // Cleared before the key check, so a user without photos shows none left from an
            // earlier bind.
            llPic.removeAllViews();
            if (user.containsKey("picWall")) {
                String picWall = (String) user.get("picWall");
                if (!TextUtils.isEmpty(picWall)) {
                    String[] wall = picWall.split(",");
                    // At most 4 images are shown. Without "picWall", llPic stays empty.
                    int size = wall.length > 4 ? 4 : wall.length;
                    if (wall != null && wall.length > 0) {
                        llPic.removeAllViews();
                        for (int i = 0; i < size; i++) {
                            // Each photo is a 47dp square with a corner radius of 8 and a 6dp gap
                            // on its right, loaded center-cropped.
                            RoundedImageView roundedImageView = new RoundedImageView(context);
                            roundedImageView.setCornerRadius(8);
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtils.dip2px(context, 47), DensityUtils.dip2px(context, 47));
                            lp.rightMargin = DensityUtils.dip2px(context, 6);
                            roundedImageView.setLayoutParams(lp);

                            GlideApp.with(context).load(StaticData.formatImageUrl(wall[i])).centerCrop().into(roundedImageView);
                            llPic.addView(roundedImageView);
                        }

                    }
                }

            }


            clRoot.setOnClickListener(v -> {
                // Uses the sender's account, not the viewer's, with its prefix removed.
                String ddid = getDDIDForAccount(message.getFromAccount());
                if (!TextUtils.isEmpty(ddid)) {
                    // getClass returns null when the named class cannot be loaded. The id is
                    // passed as "godUid" along with "isEightEnter" set to false.
                    Intent intent = new Intent(context, getClass("com.gartavo.qiudai.main.activity.GodInfoActivity"));
                    intent.putExtra("godUid", ddid);
                    intent.putExtra("isEightEnter", false);
                    context.startActivity(intent);
                }
            });

        }


    }

    /**
     * Strips the account prefix to get the id for the profile page. "wp_test_" is checked first
     * because it also starts with "wp_", so "wp_test_123" gives "123" and "wp_456" gives "456".
     * Any other account comes back unchanged, and null or empty gives "".
     */
    private String getDDIDForAccount(String accid) {
        if (TextUtils.isEmpty(accid)) {
            return "";
        }
        if (accid.startsWith("wp_test_")) {
            return accid.substring(8, accid.length());
        } else if (accid.startsWith("wp_")) {
            return accid.substring(3, accid.length());
        }
        return accid;
    }


    /**
     * Reads a yyyy-MM-dd string using a new formatter on each call. Text that does not match the
     * pattern throws ParseException.
     */
    public Date parse(String strDate) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.parse(strDate);
    }

    /**
     * Counts whole years from birthDay to the current time, and throws IllegalArgumentException
     * when birthDay is after now. The declared ParseException is not thrown by this body.
     */
    public int getAge(Date birthDay) throws ParseException {
        Calendar cal = Calendar.getInstance();

        if (cal.before(birthDay)) {
            throw new IllegalArgumentException("现在是你的生日!");
        }

        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        cal.setTime(birthDay);

        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        // Takes the year difference, minus one if this year's birthday is still ahead. For
        // example, birth on month 7 day 20 and today month 7 day 10, thirty years on, gives 29; on
        // day 20 or in month 8 it stays 30. Calendar's zero-based months keep the same order, so
        // the comparison holds.
        int age = yearNow - yearBirth;

        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }
        return age;
    }

    /**
     * Resolves a class by its fully qualified name through reflection. A ClassNotFoundException is
     * printed and null is returned in its place.
     */
    private Class getClass(String name) {
        Class clazz = null;
        try {
            clazz = Class.forName(name);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return clazz;
    }

}
