/*
 * Collects the user's sex and birthday for the second profile step and submits them. initView
 * wires the views, seeds selectCal with the date eighteen years before today, and may restore a
 * birthday from the shared ImproveDataUtil bean. The back arrow posts ImproveDataEvent(false) on
 * EventBus. Tapping a sex icon, or confirming a date in the picker built on first use, goes
 * through getConstellation, which derives birthDay, age and a sign number and writes them to the
 * bean. updateStepTwo sends those fields with the saved uid through RequestClient; on success it
 * marks the profile complete and opens MainActivity.
 */
package com.gartavo.qiudai.module.data;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.event.ImproveDataEvent;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.data.bean.ImproveDataBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ImproveDataStep2Fragment extends BaseFragment {

    @BindView(R.id.btnTwoNext)
    Button btnTwoNext;

    @BindView(R.id.ivTwoBack)
    ImageView ivTwoBack;

    @BindView(R.id.ivBoy)
    ImageView ivBoy;

    @BindView(R.id.ivGirl)
    ImageView ivGirl;

    @BindView(R.id.tvBoy)
    TextView tvBoy;

    @BindView(R.id.tvGirl)
    TextView tvGirl;

    @BindView(R.id.tvBirthday)
    TextView tvBirthday;

    @BindView(R.id.tvDataWelcome)
    TextView tvDataWelcome;

    /**
     * Clickable area whose only job here is to open the birthday picker through chooseBirthday.
     */
    @BindView(com.solbevex.nuanting.R.id.view23)
    View view23;

    /**
     * 时间对话框
     */
    private TimePickerView pvCustomTime;
    /**
     * 选择时间
     */
    private Calendar selectCal;

    /**
     * -1 means no sex chosen yet; 0 is boy and 1 is girl. While it is -1, getConstellation only
     * stores the date in selectCal and updateStepTwo only shows a toast.
     */
    private int sex = -1;

    /**
     * The yyyy-MM-dd text of the last date that getConstellation handled with a sex chosen. It
     * stays null until then, and updateStepTwo sends it as it stands.
     */
    private String birthDay;
    /**
     * Completed years from getAgeByBirthday for that same date; it is sent to the server as a
     * string.
     */
    private int age;
    /**
     * Sign number from 1 to 12 set in getConstellation. It is not the sign name: the method has a
     * local String with the same name that holds the name.
     */
    private int constellation;

    /**
     * The flag is stored in the arguments and read back in initView, where it decides whether the
     * back arrow is shown.
     */
    public static ImproveDataStep2Fragment newInstance(boolean isBackStepOne) {

        Bundle bundle = new Bundle();
        bundle.putBoolean("isBackStepOne", isBackStepOne);

        ImproveDataStep2Fragment fragment = new ImproveDataStep2Fragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_data_perfect_2;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            // A missing key defaults to true, so the arrow shows. With no arguments at all, its
            // visibility is not touched.
            boolean isBackStepOne = getArguments().getBoolean("isBackStepOne", true);
            ivTwoBack.setVisibility(isBackStepOne ? View.VISIBLE : View.INVISIBLE);
        }

        // The arrow does not navigate by itself; it only posts ImproveDataEvent(false) for
        // whichever subscriber handles the step change.
        ivTwoBack.setOnClickListener(view -> EventBus.getDefault().post(new ImproveDataEvent(false)));

        btnTwoNext.setOnClickListener(view -> {
            updateStepTwo();
        });

        //默认生日为十八年前的今天
        selectCal = Calendar.getInstance();
        int curYear = selectCal.get(Calendar.YEAR);
        int month = selectCal.get(Calendar.MONTH);
        int day = selectCal.get(Calendar.DAY_OF_MONTH);
        if ((month + 1) == 2 && (curYear - 18) % 4 == 0 && day == 29) {
            day--;
        }
        // Calendar.MONTH is zero-based, so the label adds 1. The label is built by hand without
        // zero padding, so on 2024-03-05 it reads 2006-3-5, not the 2006-03-05 that getTime would
        // give.
        selectCal.set((curYear - 18), month, day);
        tvBirthday.setText(((curYear - 18) + "-" + (month + 1)) + "-" + day);

        ivBoy.setOnClickListener(view -> {
            // sex must be set before boySel runs, so that the getConstellation call inside it gets
            // past the sex < 0 check and fills the bean.
            sex = 0;
            // Boy icon and colour come first, then girl. The chosen side gets its _selected icon
            // and its own colour, and the other side gets the grey #999999 text colour.
            boySel(R.mipmap.icon_data_boy_selected, "#61b3f8", R.mipmap.icon_data_girl, "#999999", true);
        });
        ivGirl.setOnClickListener(view -> {
            sex = 1;
            boySel(R.mipmap.icon_data_boy, "#999999", R.mipmap.icon_data_girl_selected, "#ff7a79", true);
        });


        view23.setOnClickListener(view -> {
            chooseBirthday();
        });

        // A stored birthday is shown only if getAgeByBirthday gives at least 18 and less than
        // 100. Otherwise the label keeps the default date. While sex is -1, getConstellation only
        // stores the date in selectCal, so the bean does not change until a sex is tapped.
        ImproveDataBean improveDataBean = ImproveDataUtil.getInstance().getImproveDataBean();
        if (improveDataBean != null) {
            if (!TextUtils.isEmpty(improveDataBean.getBirthday())) {
                // getDate returns null for text that does not parse as yyyy-MM-dd, and a null date
                // skips the restore.
                Date date = getDate(improveDataBean.getBirthday());
                if (date != null && getAgeByBirthday(date) >= 18 && getAgeByBirthday(date) < 100) {
                    tvBirthday.setText(getTime(date));
                    getConstellation(date);
                }
            } else {
                getConstellation(selectCal.getTime());
            }
        }
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Swaps both icons and label colours. Color.parseColor throws IllegalArgumentException on a
     * malformed colour string. With isChange set, it re-runs getConstellation on the current
     * selectCal so the bean and the welcome text pick up the new sex; both callers pass true.
     */
    private void boySel(int resBoy, String colorBoy, int resGirl, String colorGirl, boolean isChange) {
        ivBoy.setImageResource(resBoy);
        tvBoy.setTextColor(Color.parseColor(colorBoy));
        ivGirl.setImageResource(resGirl);
        tvGirl.setTextColor(Color.parseColor(colorGirl));

        if (isChange) {
            getConstellation(selectCal.getTime());
        }
    }

    /**
     * 初始化时间
     */
    private void initDate() {

        //可选范围：一百年前至十八年前
        Calendar startDate = Calendar.getInstance();
        // The picker range runs from today's month and day a hundred years back (startDate) to the
        // same day eighteen years back (endDate). On 2024-05-10 that is 1924-05-10 to 2006-05-10.
        int minYear = startDate.get(Calendar.YEAR);
        int month = startDate.get(Calendar.MONTH);
        int day = startDate.get(Calendar.DAY_OF_MONTH);
        if ((month + 1) == 2 && (minYear - 18) % 4 == 0 && day == 29) {
            day--;
        }
        startDate.set(minYear - 100, month, day);
        Calendar endDate = Calendar.getInstance();
        int maxYear = endDate.get(Calendar.YEAR);
        int mMonth = endDate.get(Calendar.MONTH);
        int mDay = endDate.get(Calendar.DAY_OF_MONTH);
        if ((mMonth + 1) == 2 && (maxYear - 18) % 4 == 0 && mDay == 29) {
            mDay--;
        }
        endDate.set((maxYear - 18), mMonth, mDay);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(getContext(), (date, v) -> {
            // Until a sex is chosen, a picked date only changes this label and selectCal. birthDay
            // and the bean keep their previous values.
            tvBirthday.setText(getTime(date));

            getConstellation(date);
        })
                .setDate(selectCal)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own finish and cancel views in place of
                        // the library's buttons.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData hands the date on the wheels to the select listener
                                // above, which updates the label and calls getConstellation;
                                // dismiss then closes the dialog.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Cancel closes without returnData, so the label, selectCal and
                                // the bean keep their values.
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setDividerColor(Color.parseColor("#7063f1"))
                .setLineSpacingMultiplier(2.0f)
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .build();

    }

    /**
     * Tapping the birthday area builds the picker on first use, then shows it.
     */
    private void chooseBirthday() {
        if (pvCustomTime == null) {
            initDate();
        }
        pvCustomTime.show();
    }

    /**
     * It stores the date in selectCal. With sex >= 0 it also derives birthDay, age and
     * constellation, writes them into the shared bean, and updates the welcome text.
     */
    private void getConstellation(Date date) {
        selectCal.setTime(date);
        if (sex < 0) {
            return;
        }

        // Calendar.MONTH is zero-based, so month runs from 1 to 12 here.
        int month = selectCal.get(Calendar.MONTH) + 1;
        int day = selectCal.get(Calendar.DAY_OF_MONTH);
        String constellation = "";
        String boyBg = "小哥哥";
        String girlBg = "小姐姐";

        // For month m, day_arr[m-1] is the first day that belongs to the next sign. A day before
        // it picks constellation_arr[m-1], and a day on or after it picks constellation_arr[m].
        // Example: March 25 has month 3, day_arr[2] is 21, and 25 >= 21, so index 3 gives 白羊座,
        // while March 10 gives index 2, 双鱼座. The thirteenth entry repeats 摩羯座 so December dates
        // from the 22nd have an entry at index 12.
        int[] day_arr = new int[]{20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22};
        String[] constellation_arr = new String[]{"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        int index;
        // 判断星座
        if (day < day_arr[month - 1]) {
            index = month - 1;
        } else {
            index = month;
        }
        constellation = constellation_arr[index];

        birthDay = getTime(date);
        age = getAgeByBirthday(date);
        // Month 12 day 22 gives index 12, so 13, which wraps to 1. Month 1 day 5 gives 1. Both are 摩羯座.
        this.constellation = index + 1 > 12 ? 1 : index + 1;

        // The bean is the shared one from ImproveDataUtil, so these values outlive this fragment
        // and feed the birthday restore in initView.
        ImproveDataUtil.getInstance().getImproveDataBean().setSex(sex);
        ImproveDataUtil.getInstance().getImproveDataBean().setBirthday(birthDay);
        ImproveDataUtil.getInstance().getImproveDataBean().setConstellation(this.constellation);

        // The welcome string gets the age and the sign name plus a suffix chosen by sex: 小哥哥 for 0
        // and 小姐姐 otherwise.
        tvDataWelcome.setText(getString(R.string.msg_res_data_step2_title, age + "", constellation + (sex == 0 ? boyBg : girlBg)));
    }

    /**
     * SimpleDateFormat uses the device's default time zone and locale. The output, such as
     * 2006-05-10, is the form that getDate parses back.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        return format.format(date);
    }

    /**
     * Parses yyyy-MM-dd. On ParseException it prints the stack trace and returns null, so callers
     * must check for null. The parser is lenient by default, so 2006-13-01 is read as 2007-01-01.
     */
    private Date getDate(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 根据生日计算年龄
     */
    public int getAgeByBirthday(Date date) {
        return getAge(date);
    }

    /**
     * 根据生日计算年龄
     */
    private int getAge(Date birthDay) {
        Calendar cal = Calendar.getInstance();

        if (cal.before(birthDay)) {
            return 0;
        }

        // Today's fields are read first because setTime below reuses cal and overwrites them.
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        // Starts from the year difference and takes one off when this year's birthday has not come
        // yet, meaning an earlier month, or the same month with a later day. Example: on
        // 2024-05-10, a birth on 2000-12-01 gives 24, and the earlier month makes it 23.
        int age = yearNow - yearBirth;

        if (monthNow - monthBirth > 0) {

        } else if (monthNow - monthBirth == 0) {
            if (dayOfMonthNow - dayOfMonthBirth >= 0) {

            } else {
                age--;
            }
        } else {
            age--;
        }

        // The result is completed years. Born 18 years ago tomorrow gives 17, 18 years ago today
        // gives 18, and 18 years ago yesterday gives 18.
        return age;
    }

    /**
     * Needs a chosen sex, then sends the fields last derived by getConstellation. If no user is
     * saved or the uid is empty, nothing is sent and no message is shown.
     */
    private void updateStepTwo() {

        if (sex < 0) {
            showToast(getString(R.string.msg_res_data_welcome_daidai_f));
            return;
        }

        UserBean userBean = Preferences.getUser();
        if (userBean != null && !TextUtils.isEmpty(userBean.getUid())) {
            String uid = userBean.getUid();
            // Sex, age and sign number go as strings, and birthDay is the yyyy-MM-dd text from
            // getTime.
            RequestClient.updateStepTwo(uid, birthDay, sex + "", age + "", constellation + "", new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                }

                @Override
                public void onResponse(String response, int id) {
                    // STResponse.init parses the body. On failure, the server's message is shown
                    // as the toast.
                    STResponse stResponse = STResponse.init(response);
                    if (stResponse.isSuccess()) {
                        showToast(DemoCache.getContext().getString(R.string.msg_code_commit_ok));

                        // setHasImprove(true) also stores step 2 in Preferences.
                        ImproveDataUtil.getInstance().setHasImprove(true);

                        // getActivity() is null if the fragment was detached before the reply
                        // arrived; in that case only the flag is saved.
                        if (getActivity() != null) {
                            Intent data = new Intent();
                            // MainActivity gets isShowRecommend = true through the Intent passed
                            // to start.
                            data.putExtra("isShowRecommend", true);

                            MainActivity.start(getActivity(), data);
                            getActivity().finish();
                        }
                    } else {
                        showToast(stResponse.getMessage());
                    }
                }
            });
        }


    }
}
