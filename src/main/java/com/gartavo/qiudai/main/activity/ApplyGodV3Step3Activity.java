/*
 * Third step of a multi-step application flow: it shows a profile form prefilled from the
 * GodApplyInfoBean passed in the "data" extra, and lets the user set an avatar, wall pictures,
 * sex, birthday, region, contact number, signature and tags. Images go from toGallery through
 * PickImageHelper to onActivityResult and then uploadPic, where the request code decides whether
 * the returned "default" URL becomes the avatar or a new wall entry. Tag edits go to the server,
 * and the bean is then re-fetched so the tag flow redraws. Submitting runs validForm, posts the
 * form through perfectUserInfoV4, and on success opens ApplyGodV3Step4Activity with the bean the
 * server returns. mGodApplyInfo, mPicwalls, mProvince, mCity and mUserAvatarUrl are shared state
 * that several callbacks read and overwrite.
 */
package com.gartavo.qiudai.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.main.adapter.GodApplyStep3PicWallAdatper;
import com.gartavo.qiudai.main.dialog.EditUserTagLabelDialog;
import com.gartavo.qiudai.main.dialog.UploadAvatarStandardDialog;
import com.gartavo.qiudai.main.model.GodApplyInfoBean;
import com.netease.nim.uikit.mode.UserLabelBean;
import com.gartavo.qiudai.wallet.adapter.SpaceItemDecoration;
import com.gartavo.qiudai.widget.flowlayout.FlowLayout;
import com.gartavo.qiudai.widget.flowlayout.TagAdapter;
import com.gartavo.qiudai.widget.flowlayout.TagFlowLayout;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.helper.MessageHelper;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.FlowViewV2Horizontal;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.ActionSheetColor;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.BitmapUtils;
import com.netease.nim.uikit.util.SoftKeyboardFixerForFullscreen;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.view.ActionSheet;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Serves as the click listener for every form row and as the ActionSheet listener for the sex
 * choice, so both callbacks are implemented below.
 */
public class ApplyGodV3Step3Activity extends ApplyGodV3BaseActivity implements View.OnClickListener, ActionSheet.ActionSheetListener {

    /**
     * Request code handed to PickImageHelper for the avatar and echoed back through
     * onActivityResult into uploadPic. It only has to differ from PICK_WALL_REQUEST.
     */
    private static final int PICK_AVATAR_REQUEST = 14;
    /**
     * Request code for adding a wall picture; uploadPic matches it to append the uploaded URL to
     * mPicwalls.
     */
    private static final int PICK_WALL_REQUEST = 28;
    @BindView(R.id.titleHeadHint)
    TextView mTitleHeadHint;
    @BindView(R.id.userHead)
    RoundedImageView mUserHeadIv;
    @BindView(R.id.userHeadLayout)
    ConstraintLayout mUserHeadLayout;
    @BindView(R.id.etNick)
    EditText etNick;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.layout_sex)
    RelativeLayout mSexLayout;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.layout_birthday)
    RelativeLayout mBirthdayLayout;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.layout_location)
    RelativeLayout mLocationLayout;
    @BindView(R.id.llTK)
    View llTK;
    @BindView(R.id.soundAndGameLayout)
    ConstraintLayout mSoundAndGameLayout;
    @BindView(R.id.layout_game)
    RelativeLayout mGameLayout;
    @BindView(R.id.layout_sound)
    RelativeLayout mSoundLayout;
    @BindView(R.id.qq)
    EditText qq;
    @BindView(R.id.sign)
    EditText sign;
    /**
     * This id comes from the com.solbevex.nuanting R class, and onClick matches against the same
     * constant, so the two must stay in step.
     */
    @BindView(com.solbevex.nuanting.R.id.btn_submit)
    Button mSubmitBtn;
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.picWall)
    RecyclerView mPicWallGridList;
    @BindView(R.id.layout_tag)
    RelativeLayout mTagLayout;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mUserTagFlow;
    @BindView(R.id.layout_navigation)
    LinearLayout mNavigation;
    /**
     * Passed together with mNavigation to the base class's setNavigation in init.
     */
    @BindView(R.id.flowview)
    FlowViewV2Horizontal mFlowview;


    /**
     * Null until the first birthday tap, when chooseBirthday builds it through initDate; after
     * that it is reused.
     */
    private TimePickerView pvCustomTime;
    /**
     * Holds the male and female labels. onOtherButtonClick compares the chosen title with these
     * same strings rather than using the index.
     */
    private String[] mActionSheetStrings;
    /**
     * Wall picture URLs in display order. The same list instance is handed to the adapter and
     * re-set after each change, and submit joins it with commas.
     */
    private List<String> mPicwalls;
    private GodApplyStep3PicWallAdatper mPicWallAdapter;
    private GodApplyInfoBean mGodApplyInfo;//上一级传递过来的信息
    /**
     * Province and city names that submit sends. They are set by setUserBaseInfo, the city picker
     * or showLoacationDialog, and stay null if none of these runs.
     */
    private String mCity;
    private String mProvince;
    /**
     * Filled from the incoming bean's avatar or from an avatar upload; validForm blocks submit
     * while it is empty.
     */
    private String mUserAvatarUrl;//头像上传后用于提交资料的url
    /**
     * Supplies the uid and access token for uploadPic. If it is null, picked images are dropped
     * without any message.
     */
    private UserBean mUserBean;
    /**
     * Loading dialog built once in init, shown while an upload runs and dismissed in both upload
     * callbacks.
     */
    private QMUITipDialog mTipDialog;
    /**
     * Created and initialised once in init; showChooseCity gives it a fresh config and listener on
     * every call.
     */
    private CityPickerView mCityPickerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_info);
        QMUIStatusBarHelper.translucent(this);
        // Binding must follow setContentView so the views exist, and init must follow binding
        // because it uses the bound fields right away.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mUserBean = Preferences.getUser();
        // Read before setUserPicWall and setUserBaseInfo below, since both take their prefill from
        // this bean and fall back to empty values when it is null.
        mGodApplyInfo = (GodApplyInfoBean) getIntent().getSerializableExtra("data");
        SoftKeyboardFixerForFullscreen.assistActivity(this);
        // Tells the base class that this is step 3 so it can draw the step indicator into the two
        // bound views.
        super.setNavigation(3, mNavigation, mFlowview);
        mSoundAndGameLayout.setVisibility(View.GONE);
        mSubmitBtn.setText(getString(R.string.msg_code_commit_review));
        mTopBar.setTitle(getString(R.string.msg_code_title_apply_god));
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> {
            finish();
        });
        initTopBarHeight();

        // An avatar already in the bean counts as uploaded, so the user can submit without picking
        // a new one.
        if (mGodApplyInfo != null && !TextUtils.isEmpty(mGodApplyInfo.getAvatar())) {
            mUserAvatarUrl = mGodApplyInfo.getAvatar();
            mUserHeadIv.setImageUrl(mGodApplyInfo.getAvatar());
        }
        setUserPicWall();
        setUserBaseInfo();
        mTipDialog = new QMUITipDialog.Builder(ApplyGodV3Step3Activity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();

        // Shows llTK and makes it open H5CommonActivity with StaticData.godCategoryTKUrl, passing
        // false for the voiceReport and showShare extras.
        llTK.setVisibility(View.VISIBLE);
        llTK.setOnClickListener(view -> {
            Intent intent = new Intent(ApplyGodV3Step3Activity.this, H5CommonActivity.class);
            intent.putExtra("url", StaticData.godCategoryTKUrl);
            intent.putExtra("title", getString(R.string.msg_res_god_tk_title));
            intent.putExtra("voiceReport", false);
            intent.putExtra("showShare", false);
            startActivity(intent);
        });

        mUserHeadLayout.setOnClickListener(this);
        mSubmitBtn.setOnClickListener(this);
        mTagLayout.setOnClickListener(this);
        mUserTagFlow.setOnClickListener(this);
        mSexLayout.setOnClickListener(this);
        mBirthdayLayout.setOnClickListener(this);
        mLocationLayout.setOnClickListener(this);
        mGameLayout.setOnClickListener(this);
        mSoundLayout.setOnClickListener(this);
        mTitleHeadHint.setOnClickListener(this);

        // Sets the ActionSheetStyleIOS7 theme on the activity before any action sheet is created
        // in showActionSheet.
        setTheme(R.style.ActionSheetStyleIOS7);
        mActionSheetStrings = new String[]{getString(R.string.male), getString(R.string.female)};
        // The city picker needs the activity context before showChooseCity can display it.
        mCityPickerView = new CityPickerView();
        mCityPickerView.init(this);
    }


    /**
     * Shows the wall as a three-column grid with 5dp spacing and wires the adapter's delete and
     * add callbacks to mPicwalls.
     */
    private void setUserPicWall() {
        mPicwalls = getPicWallList();
        mPicWallAdapter = new GodApplyStep3PicWallAdatper(this, mPicwalls);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mPicWallGridList.setLayoutManager(layoutManager);
        mPicWallGridList.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(5)));
        mPicWallGridList.setAdapter(mPicWallAdapter);
        mPicWallAdapter.setOnItemClickListener(new GodApplyStep3PicWallAdatper.onItemClickListener() {
            @Override
            public void delete(int position, String url) {
                // The adapter position is shifted down by one before removal, so position 1
                // removes the first URL; the shrunk list is then handed back to the adapter.
                mPicwalls.remove(position - 1);
                mPicWallAdapter.setData(mPicwalls);
            }

            @Override
            public void add() {
                // A list of five URLs has size 5 > 4, so the toast is shown; with four or fewer
                // the picker opens for one more image.
                if (mPicwalls != null && mPicwalls.size() > 4) {
                    showToast(getString(R.string.msg_code_morethan_five_photo_hint));
                } else {
                    toGallery(PICK_WALL_REQUEST);
                }
            }

            @Override
            public void click() {

            }
        });
    }


    /**
     * Prefills the form from the bean. With no bean it returns at once and leaves every field and
     * the tag flow as the layout sets them.
     */
    private void setUserBaseInfo() {
        if (mGodApplyInfo == null) {
            return;
        }
        etNick.setText(mGodApplyInfo.getNickname());//昵称
        // A sex code of 1 shows the female label and any other value shows male. submit maps the
        // label back to 1 or 0.
        sex.setText(getString(mGodApplyInfo.getSex() == 1 ? R.string.female : R.string.male));
        birthday.setText(mGodApplyInfo.getBirthday());//生日
        // Runs when either part is present; a null part becomes "", so a province with a null city
        // sets mCity to "". The two parts are shown with no space, unlike the city picker, which
        // adds one.
        if (!TextUtils.isEmpty(mGodApplyInfo.getProvince()) || !TextUtils.isEmpty(mGodApplyInfo.getCity())) {
            mProvince = mGodApplyInfo.getProvince() == null ? "" : mGodApplyInfo.getProvince();
            mCity = mGodApplyInfo.getCity() == null ? "" : mGodApplyInfo.getCity();
            location.setText((mGodApplyInfo.getProvince() == null ? "" : mGodApplyInfo.getProvince()) + (mGodApplyInfo.getCity() == null ? "" : mGodApplyInfo.getCity()));//地区的回显
        }
        qq.setText(mGodApplyInfo.getQq());
        sign.setText(mGodApplyInfo.getSign());
        setUserTagView();
    }

    /**
     * Splits the bean's comma-separated wall string into a fresh list. A null or empty string
     * gives an empty list, and String.split keeps empty middle entries but drops trailing ones.
     */
    private List<String> getPicWallList() {
        List<String> picWallList = new ArrayList<>();
        if (mGodApplyInfo != null && !TextUtils.isEmpty(mGodApplyInfo.getWallpic())) {
            String wallPicStr = mGodApplyInfo.getWallpic();
            String[] split = wallPicStr.split(",");
            for (String string : split) {
                picWallList.add(string);
            }
        }
        return picWallList;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Routes taps by view id. Both the tag row and the tag flow open the tag dialog; ids with no
     * case do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.solbevex.nuanting.R.id.btn_submit:
                submit();
                break;
            case R.id.titleHeadHint:
                // The head hint only shows UploadAvatarStandardDialog; the avatar picker opens
                // from userHeadLayout instead.
                UploadAvatarStandardDialog dialog = new UploadAvatarStandardDialog(this, false);
                dialog.show();
                break;
            case R.id.id_flowlayout:
            case R.id.layout_tag:
                showUserTagDialog();
                break;
            case R.id.userHeadLayout:
                toGallery(PICK_AVATAR_REQUEST);
                break;
            case R.id.layout_sex:
                showActionSheet(mActionSheetStrings);
                break;
            case R.id.layout_birthday:
                chooseBirthday();
                break;
            case R.id.layout_location:
                showChooseCity();
                break;
        }
    }

    /**
     * Validation runs first, so nothing is sent while any check fails. After that, the displayed
     * sex text is mapped to a code and the wall URLs are joined.
     */
    private void submit(){
      //构建图墙字符串
        if (!validForm()) {
            return;
        }

        int sexCode = 0;//0 男
        // The code is taken from the displayed text: the female label gives 1 and any other text,
        // even an empty one, keeps 0.
        if (sex.getText().toString().equals(getString(R.string.female))) {
            //性别：0男 1女
            sexCode = 1;
        }
        // Commas go between entries only, so ["u1","u2"] becomes "u1,u2" with no trailing comma.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mPicwalls.size(); i++) {
            sb.append(mPicwalls.get(i));
            if (i != mPicwalls.size() - 1) {
                sb.append(",");
            }
        }
        String picWall = sb.toString();

        // Sends mProvince and mCity rather than the location text. The nick, contact and sign
        // fields are sent as typed, spaces included.
        RequestClient.perfectUserInfoV4(etNick.getText().toString(), sexCode,
                birthday.getText().toString(), mProvince, mCity, qq.getText().toString(), picWall,
                sign.getText().toString(), mUserAvatarUrl, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        e.printStackTrace();
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        STResponse stResponse = STResponse.init(response);
                        // A success that carries a bean moves on to step 4 with that bean and then
                        // calls the base finishAllSetpActivity. A success with no bean leaves the
                        // screen unchanged.
                        if (stResponse.isSuccess()) {
                            GodApplyInfoBean dataBean = stResponse.getObject(GodApplyInfoBean.class);
                            if (dataBean != null) {
                                MLog.e("chaisheng", response);
                                mGodApplyInfo = dataBean;
                                startActivity(new Intent(ApplyGodV3Step3Activity.this, ApplyGodV3Step4Activity.class).putExtra("data", mGodApplyInfo));
                                finishAllSetpActivity();
                            }
                        } else {
                            // On a server-side failure the server's message is shown as a toast.
                            showToast(stResponse.getMessage());
                        }
                    }
                });

    }

    /**
     * Checks run in a fixed order: avatar, wall, nick, nick spam check, birthday, location,
     * contact, sign, sign spam check. The first failure shows its toast and returns false, so the
     * user sees one message at a time.
     */
    private boolean validForm() {
        if (TextUtils.isEmpty(mUserAvatarUrl)) {
            showToast(getString(R.string.msg_code_please_upload_head));
            return false;
        }

        if (mPicwalls == null || mPicwalls.size() == 0) {
            showToast(getString(R.string.msg_code_upload_picwall_tips));
            return false;
        }
        // Only plain spaces are removed before the checks, so " a b " is checked as "ab" and a
        // nick made only of spaces is treated as empty.
        String nick = etNick.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(nick)) {
            showToast(getString(R.string.msg_code_enter_nick));
            return false;
        }
        if (!MessageHelper.getInstance().checkStringAntiSpam(nick)) {
            showToast(getString(R.string.msg_code_nick_have_sensitive_word));
            return false;
        }

        if (TextUtils.isEmpty(birthday.getText().toString())) {
            showToast(getString(R.string.msg_code_enter_birthday));
            return false;
        }
        // This checks the displayed location text, not mProvince or mCity.
        if (TextUtils.isEmpty(location.getText().toString())) {
            showToast(getString(R.string.msg_code_choose_myarea));
            return false;
        }

        if (TextUtils.isEmpty(qq.getText().toString().replace(" ", ""))) {
            showToast(getString(R.string.msg_code_enter_qq));
            return false;
        }
        String signStr = sign.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(signStr)) {
            showToast(getString(R.string.msg_code_enter_sign));
            return false;
        }

        if (!MessageHelper.getInstance().checkStringAntiSpam(signStr)) {
            showToast(getString(R.string.msg_code_sign_have_sensitive_word));
            return false;
        }
        return true;
    }


    /**
     * Two-item dialog. The first item applies the given province and city directly and shows them
     * joined with no space; the second opens the city picker.
     */
    private void showLoacationDialog(String province, String city) {
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setTitle("位置");
        dialog.addItem("使用当前位置（" + city + "）", new CustomAlertDialog.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                mProvince = province;
                mCity = city;
                location.setText(province + city);
            }
        });
        dialog.addItem("选择城市", new CustomAlertDialog.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                showChooseCity();
            }
        });
        dialog.show();
    }

    /**
     * Formats the picked date as zero-padded year-month-day with hyphens, using SimpleDateFormat's
     * default time zone.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private void initDate() {
        //控制时间范围
        Calendar startDate = Calendar.getInstance();
        int year = startDate.get(Calendar.YEAR);
        int month = startDate.get(Calendar.MONTH);
        int day = startDate.get(Calendar.DAY_OF_MONTH);
        //限制年龄大于18
        if ((month + 1 == 2 && (year - 18) % 4 == 0) && day == 29) {
            day = day - 1;
        }
        // The earliest selectable birthday is today's month and day, 100 years back.
        startDate.set(year - 100, month, day);


        Calendar endDate = Calendar.getInstance();
        int year1 = endDate.get(Calendar.YEAR);
        int month1 = endDate.get(Calendar.MONTH);
        int day1 = endDate.get(Calendar.DAY_OF_MONTH);
        if ((month1 + 1 == 2 && (year1 - 18) % 4 == 0) && day1 == 29) {
            day1 = day1 - 1;
        }
        // The latest selectable birthday is 18 years back, so the picker cannot produce an age
        // under 18 counted from today's date.
        endDate.set(year1 - 18, month1, day1);

        //时间选择器
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Fires when the finish button calls returnData below and writes the formatted
                // date into the birthday field.
                birthday.setText(getTime(date));
            }

        })//年月日时分秒 的显示与否，不设置则默认全部显示
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own buttons. Finish passes the wheel's
                        // current date to the OnTimeSelectListener and then dismisses; cancel only
                        // dismisses, so the field keeps its old text.
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
    }

    /**
     * Builds the picker once. The date range is fixed at that first build and is not recomputed on
     * later taps.
     */
    private void chooseBirthday() {
        if (pvCustomTime == null) {
            initDate();
        }
        pvCustomTime.show();
    }

    /**
     * 根据当前的省名称和城市名称，显示已选的省份和城市
     */
    private void showChooseCity() {

        // Preselects the wheels from mProvince and mCity and uses the two-wheel province and city
        // mode.
        CityConfig cityConfig = new CityConfig.Builder()
                .title(getString(R.string.msg_code_choose_city))
                .confirmText(getString(R.string.ok))
                .cancelText(getString(R.string.cancel))
                .setCityWheelType(CityConfig.WheelType.PRO_CITY)
                .showBackground(true)
                .visibleItemsCount(6)
                .province(mProvince)
                .city(mCity)
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(true)
                .setCustomItemLayout(R.layout.item_city)
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .drawShadows(true)
                .setShowGAT(true)
                .build();

        mCityPickerView.setConfig(cityConfig);
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {

                //省份
                mProvince = province.getName();
                //城市
                mCity = city.getName();
                // The picker writes both fields and shows the names with a space between them.
                location.setText(province.getName() + " " + city.getName());
            }

            @Override
            public void onCancel() {
                // Cancelling only shows a toast; mProvince, mCity and the location text keep their
                // earlier values.
                ToastUtils.showLongToast(ApplyGodV3Step3Activity.this, getString(R.string.msg_code_canceled));
            }
        });
        //显示
        mCityPickerView.showCityPicker();
    }

    /**
     * Uses the bean's label list when it is non-empty and otherwise an empty list, so a null bean
     * gives an empty tag flow.
     */
    private void setUserTagView() {
        List<UserLabelBean> userLabelList = mGodApplyInfo != null &&
                mGodApplyInfo.getUserLabelList() != null
                && mGodApplyInfo.getUserLabelList().size() > 0 ? mGodApplyInfo.getUserLabelList() : new ArrayList<>();
        try {
            TagAdapter tagAdapter = new TagAdapter<UserLabelBean>(userLabelList) {
                @Override
                public View getView(FlowLayout parent, int position, UserLabelBean data) {
                    // mTagLayout is passed only for layout params, with attachToRoot false; the
                    // flow layout adds the returned view itself.
                    View tagView = (TextView) LayoutInflater.from(ApplyGodV3Step3Activity.this).inflate(R.layout.item_user_tag_label_v2, mTagLayout, false);
                    ((TextView) tagView).setText(data.getLabelName());
                    ((TextView) tagView).setBackgroundResource(R.drawable.bg_userbseinfo_game_tag);
                    return tagView;
                }
            };
            mUserTagFlow.setAdapter(tagAdapter);
            mUserTagFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    //点击tag弹出编辑标签弹窗
                    showUserTagDialog();
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The bean's userLabel string is parsed as a JSON object into a HashMap for the dialog; null
     * is passed when there is no bean or the string is empty.
     */
    private void showUserTagDialog() {
        if (mGodApplyInfo != null && !TextUtils.isEmpty(mGodApplyInfo.getUserLabel())) {
            HashMap<String, String> map = JSON.parseObject(mGodApplyInfo.getUserLabel(), HashMap.class);
            showTagDialog(map);
        } else {
            showTagDialog(null);
        }
    }

    private void showTagDialog(HashMap<String, String> map) {
        EditUserTagLabelDialog dialog = new EditUserTagLabelDialog();
        // setData is called after show, and the submit listener is attached after that.
        dialog.show(getSupportFragmentManager());
        dialog.setData(map);
        dialog.setSubmitOnClickListener(new EditUserTagLabelDialog.OnSubmitListener() {
            @Override
            public void submit(String jsonStr) {
                // Sends the dialog's JSON to the server, then closes the dialog right away without
                // waiting for the reply.
                editUserLabel(jsonStr);
                dialog.dismiss();
            }

            @Override
            public void submitJsonStr(String jsonStr, List<UserLabelBean> lables) {

            }
        });
    }

    /**
     * On success the whole bean is re-fetched so the tags redraw from server data. A network error
     * is only printed, with nothing shown to the user.
     */
    private void editUserLabel(String jsonStr) {
        RequestClient.editUserTags(jsonStr, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int i) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    getGodApplyInfo();
                    showToast(getString(R.string.msg_code_chat_blind_save_ok));
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * On success the whole of mGodApplyInfo is replaced, but only the tag view is redrawn; the
     * other fields keep what is on screen. On failure the raw response text is shown.
     */
    private void getGodApplyInfo() {
        RequestClient.getGodApplyInfo(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    mGodApplyInfo = stResponse.getObject(GodApplyInfoBean.class);
                    setUserTagView();
                } else {
                    showToast(response);
                }
            }
        });
    }


    /**
     * Picks a single image and crops it to 720x720. The request code comes back in
     * onActivityResult to tell avatar from wall picks.
     */
    private void toGallery(int request) {
        PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
        option.titleResId = R.string.upload_photo;
        option.crop = true;
        option.multiSelect = false;
        option.cropOutputImageWidth = 720;
        option.cropOutputImageHeight = 720;
        PickImageHelper.pickImage(this, request, option);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick is ignored. Otherwise the returned "file_path" goes to
        // uploadPic with the request code used as the upload type.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        uploadPic(data.getStringExtra("file_path"), requestCode);
    }


    /**
     * Loads the picked image as a bitmap, saves a copy through BitmapUtils and uploads that copy
     * with the user's uid and token.
     */
    private void uploadPic(String path, int type) {
        if (mUserBean == null || TextUtils.isEmpty(path)) {
            return;
        }
        if (TextUtils.isEmpty(path)) return;

        Bitmap bitmap = BitmapUtils.loadPhoto(ApplyGodV3Step3Activity.this, path);
        String photoPath = BitmapUtils.savePhotoToSDCard(bitmap);
        // If saving the copy fails, the method stops before the loading dialog appears, so the
        // user sees nothing.
        if (TextUtils.isEmpty(photoPath)) {
            return;
        }
        File file = new File(photoPath);
        // Once shown, the dialog is dismissed in both the error and the response callback.
        mTipDialog.show();

        RequestClient.uploadPic(mUserBean.getUid(), mUserBean.getAccessToken(), file, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                STResponse stResponse = STResponse.init(response);
                MLog.e("图片上传：" + response);
                // Success here is judged by the response code, and the data is then parsed as
                // JSON. Only a non-empty "default" URL is applied.
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    JSONObject object = JSON.parseObject(stResponse.getData());
                    if (object.containsKey("default")) {
                        String defaultIs = object.getString("default");
                        if (!TextUtils.isEmpty(defaultIs)) {
                            // Any other request code uploads the file but changes nothing on screen.
                            if (type == PICK_WALL_REQUEST) {//更新图墙
                                // The wall count is checked only before the picker opens, in
                                // add(), not here when the URL is appended.
                                mPicwalls.add(defaultIs);
                                mPicWallAdapter.setData(mPicwalls);
                            } else if (type == PICK_AVATAR_REQUEST) {//更新头像
                                mUserAvatarUrl = defaultIs;
                                mUserHeadIv.setImageUrl(defaultIs);
                            }
                        }
                    }
                    if (object.containsKey("default")) {
                        object.getString("center");
                    }
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * Shows the sex choices with a cancel button and reports the choice back to onOtherButtonClick
     * on this activity.
     */
    private void showActionSheet(String[] strings) {
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle(getString(R.string.cancel))
                .setOtherButtonTitles(strings)
                .setOtherButtonTextColor(new ActionSheetColor(getResources().getColor(R.color.color_ff7575),
                        getString(R.string.delete_voice)))
                .setCancelableOnTouchOutside(true)
                .setListener(this).show();
    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // The titles are read back from the sheet, and the field changes only when the chosen
        // title equals the male or female label; any other title is ignored.
        String[] stringItems = actionSheet.getOtherButtonTitles();
        if (stringItems != null && index <= stringItems.length) {
            String selectResult = stringItems[index];

            if (selectResult.equals(getString(R.string.male)) || selectResult.equals(getString(R.string.female))) {
                sex.setText(selectResult);
            }
        }
    }

    /**
     * The choice is already handled in onOtherButtonClick, so nothing is done when the sheet
     * closes.
     */
    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
