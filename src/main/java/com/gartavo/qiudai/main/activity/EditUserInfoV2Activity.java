/*
 * Lets the signed-in user view and edit their profile: avatar, photo wall, nickname, sex,
 * birthday, location, QQ number, signature and labels. On start it fetches the profile, which
 * holds an approved record and a record awaiting review, and fills the form from them using
 * per-field precedence rules. Changing the avatar runs gallery pick and crop, then file upload,
 * then a confirm dialog, then an avatar update request, then a reload. Photo wall edits are handed
 * to EditPictureWallActivity and the profile is reloaded when it returns OK. Submit validates the
 * form, with more required fields when isPerfect is set, posts it, renames the IM account if the
 * nickname changed, and broadcasts the avatar, nickname and sex before finishing.
 */
package com.gartavo.qiudai.main.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.picker.DatePicker;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.contact.helper.UserUpdateHelper;
import com.gartavo.qiudai.main.dialog.EditUserTagLabelDialog;
import com.gartavo.qiudai.main.model.UserInfoReviewedBean;
import com.gartavo.qiudai.main.model.UserInfoV2Detail;
import com.netease.nim.uikit.mode.UserLabelBean;
import com.gartavo.qiudai.wallet.dialog.EditHeadPicConfirmDialog;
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
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.ActionSheetColor;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.SoftKeyboardFixerForFullscreen;
import com.netease.nim.uikit.view.ActionSheet;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.solbevex.nuanting.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Serves as the click handler for the submit button, avatar, photo wall slots, sex toggles,
 * birthday, location and delete views, and as the listener for the ActionSheet built in
 * showActionSheet.
 */
public class EditUserInfoV2Activity extends UI implements View.OnClickListener, ActionSheet.ActionSheetListener {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.btn_submit)
    Button mSubmitBtn;
    @BindView(R.id.iv_user_icon)
    MImageView mUserIcon;
    @BindView(R.id.et_phone)
    EditText mPhoneEt;
    @BindView(R.id.et_nickname)
    EditText mNicknameEt;
    @BindView(R.id.tv_boy)
    TextView mBoyTv;
    @BindView(R.id.tv_girl)
    TextView mGirlTv;
    @BindView(R.id.tv_birthday)
    TextView mBirthdayTv;
    @BindView(R.id.et_qq)
    EditText mQQEt;
    @BindView(R.id.tv_location)
    TextView mLocationTv;
    @BindView(R.id.iv_delete)
    ImageView mDeleteBtn;
    @BindView(R.id.et_signature)
    EditText mSignatureEt;
    @BindView(R.id.layout_tag)
    LinearLayout mLevelLayout;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mTagLayout;

    /**
     * Filled in init from iv_image0 to iv_image4 in that order, so slot i is the view for
     * mImageIndex i and for the i-th URL in mImageList.
     */
    private MImageView[] mHeadImages = new MImageView[5];

    /**
     * Read by editUserIcon and updataIMIcon; each returns without doing anything while this is
     * empty.
     */
    private String mUseIconUrl;//头像上传后的URL
    private QMUITipDialog mTipDialog;
    private UserBean mUserBean;
    /**
     * Taken from the "isPerfect" intent extra and false when it is absent. It gates photo wall
     * editing and makes sex, birthday, location and QQ required on submit.
     */
    private boolean isPerfect;//是否主播
    private DatePicker mPicker;
    private String mProvince;
    private String mCity;
    private String[] mActionSheetStrings;
    /**
     * Set in onClick before addClick or toGallery. It is read again only after the asynchronous
     * pick returns, so it must still hold the tapped slot at that point.
     */
    private int mImageIndex;//-1头像上传，0-4图片墙上传
    private boolean isReupload;//是重新上传头像
    /**
     * Holds at most five URLs. setGodPicWall clears and refills it in place on each load, which
     * keeps it the same ArrayList that addClick casts and passes on. editPicWall joins it with
     * commas.
     */
    private List<String> mImageList = new ArrayList<>();//图片墙列表
    private CityPickerView mCityPickerView;
    /**
     * The whole profile response. mUserInfoDetail is its approved part (getUserPassInfoVo) and
     * mUserRevieweDetail its part awaiting review (getUserWaitInfoVo). Either part may be null,
     * and every reader checks for that.
     */
    private UserInfoReviewedBean mUserInfoRevieweDetail;
    private UserInfoV2Detail mUserInfoDetail;
    private UserInfoV2Detail mUserRevieweDetail;
    /**
     * The two request codes differ so onActivityResult can tell a picked image from a return from
     * the photo wall screen.
     */
    private static final int PICK_AVATAR_REQUEST = 0x0E;//图片墙上传头像
    private static final int USER_INFO_UPDATED_REQUEST = 0x1e;

    /**
     * Last birthday chosen in openTimePicker. The month is zero-based, as DatePickerDialog uses
     * it, so the defaults open the dialog at 1990-11-10.
     */
    private int birthYear = 1990;
    private int birthMonth = 10;
    private int birthDay = 10;
    private boolean isGod;
    private TagAdapter<UserLabelBean> tagAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_userinfo_v2);
        // Must run before init(), which dereferences the @BindView fields straight away.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        init();
    }

    private void init() {
        isPerfect = getIntent().getBooleanExtra("isPerfect", false);
        SoftKeyboardFixerForFullscreen.assistActivity(this);
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_code_title_update_userinfo);
        // The top-bar back arrow broadcasts through updateMine only when the approved record has
        // both a nickname and an avatar, because updateMine reads them from mUserInfoDetail. It
        // finishes the screen in every case.
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserInfoDetail != null && !TextUtils.isEmpty(mUserInfoDetail.getNickName())&&!TextUtils.isEmpty(mUserInfoDetail.getAvatar())){
                    updateMine();
                }
                finish();
            }
        });
        // One loading dialog is shared by every request in this screen, and each request's
        // callbacks are responsible for dismissing it.
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();
        mSubmitBtn.setOnClickListener(this);
        mDeleteBtn.setOnClickListener(this);
        mHeadImages[0] = findViewById(R.id.iv_image0);
        mHeadImages[1] = findViewById(R.id.iv_image1);
        mHeadImages[2] = findViewById(R.id.iv_image2);
        mHeadImages[3] = findViewById(R.id.iv_image3);
        mHeadImages[4] = findViewById(R.id.iv_image4);
        mUserBean = Preferences.getUser();
        mBoyTv.setOnClickListener(this);
        mGirlTv.setOnClickListener(this);
        mBirthdayTv.setOnClickListener(this);
        mLocationTv.setOnClickListener(this);
        // Cell size is a third of the screen width minus 8dp. For example, on a 1080 px screen
        // where 8dp comes to 24 px, the cell is (1080 − 24) / 3 = 352 px. The avatar is set to two
        // cells plus 4dp, here 2 × 352 + 12 = 716 px square.
        int width = (Tools.getScreenWidth(this) - Tools.dip2px(this, 8)) / 3;
        ViewGroup.LayoutParams userIconParams = mUserIcon.getLayoutParams();
        userIconParams.width = width * 2 + Tools.dip2px(this, 4);
        userIconParams.height = width * 2 + Tools.dip2px(this, 4);
        mUserIcon.setLayoutParams(userIconParams);
        mUserIcon.setOnClickListener(this);
        mUserIcon.setShowLoading(false);
        // Each slot gets a square of one cell, this activity as click handler, and no loading
        // indicator.
        for (int i = 0; i < mHeadImages.length; i++) {
            ViewGroup.LayoutParams layoutParams = mHeadImages[i].getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;
            mHeadImages[i].setLayoutParams(layoutParams);
            mHeadImages[i].setOnClickListener(this);
            mHeadImages[i].setShowLoading(false);
        }
        setTheme(R.style.ActionSheetStyleIOS7);
        // onOtherButtonClick compares the tapped title with these same two strings, so the titles
        // and that comparison must change together.
        mActionSheetStrings = new String[]{getString(R.string.reupload), getString(R.string.delete)};
        mCityPickerView = new CityPickerView();
        mCityPickerView.init(this);
        // Starts the profile fetch. The form stays empty until the response arrives and
        // setUserData runs.
        getUserInfo();
        mSignatureEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes only key events carrying Enter, so a hardware Enter key does not act on
                // the signature field. IME actions arrive with a null event, are not consumed and
                // keep their default handling.
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super runs first and finishes the activity. The broadcast still goes out after it, under
        // the same condition as the top-bar back arrow.
        super.onBackPressed();
        if (mUserInfoDetail != null && !TextUtils.isEmpty(mUserInfoDetail.getNickName())&&!TextUtils.isEmpty(mUserInfoDetail.getAvatar())){
            updateMine();
        }
    }

    @Override
    public void getTokenData(UserBean data) {
        if (data != null) {
            // The label row is shown only when ifGod equals 1. Any other value hides it.
            int ifGod = data.getIfGod();
            mLevelLayout.setVisibility(ifGod == 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Without a stored user it returns without showing anything. Otherwise it fetches the profile,
     * stores both records and repaints the form. It runs again after an avatar save, a label save
     * and an OK return from the photo wall screen, so setUserData must work when repeated over an
     * already filled form.
     */
    private void getUserInfo() {
        if (mUserBean == null) {
            return;
        }
        mTipDialog.show();
        RequestClient.getUserCenterInfo(mUserBean.getUid(), mUserBean.getAccessToken(),
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        mTipDialog.dismiss();
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        mTipDialog.dismiss();
                        STResponse stResponse = STResponse.init(s);
                        if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                            mUserInfoRevieweDetail = stResponse.getObject(UserInfoReviewedBean.class);
                            // A success response with no parsable object stops here, and the form
                            // keeps whatever it was already showing.
                            if (mUserInfoRevieweDetail == null) return;
                            mUserInfoDetail = mUserInfoRevieweDetail.getUserPassInfoVo();
                            mUserRevieweDetail = mUserInfoRevieweDetail.getUserWaitInfoVo();
                            setUserData();
                            getUserLabel();

                        }
                    }
                });
    }

    private void setUserAvatar(String avatar) {
        mUserIcon.setImageUrl(avatar);
    }

    /**
     * Splits a comma-separated URL list and shows up to five images. For example, "a,b" loads a
     * and b into slots 0 and 1, puts the add icon in slots 2 to 4, and sets mImageList to [a, b].
     * With seven URLs only the first five are shown and kept. An empty string clears mImageList
     * but leaves the slot images as they were.
     */
    private void setGodPicWall(String picWall) {
        mImageList.clear();
        if (!TextUtils.isEmpty(picWall)) {
            String[] split = picWall.split(",");
            if (split != null && split.length != 0) {
                int length = split.length > 5 ? 5 : split.length;
                for (int i = 0; i < length; i++) {
                    mHeadImages[i].setImageUrl(split[i]);
                    mImageList.add(split[i]);
                }
                // Slots past the last URL get the add icon. The loop covers slot indices
                // split.length to 4.
                if (split.length < 5) {
                    for (int i = 0; i < 5 - split.length; i++) {
                        mHeadImages[split.length + i].setImageResource(R.mipmap.icon_add_small);
                    }
                }
            }
        }
    }

    /**
     * Uses a different precedence per field. The avatar comes from the pending record first. The
     * photo wall, only when isPerfect is set, also comes from the pending record first. The
     * nickname comes from the approved record first. All the remaining fields come as one block
     * from whichever record has a birthday, checking the approved record first. If no record
     * qualifies for a field, that field keeps its current content.
     */
    private void setUserData() {
        //头像优先取待审核的
        if (mUserRevieweDetail !=null && !TextUtils.isEmpty(mUserRevieweDetail.getAvatar())){
            setUserAvatar(mUserRevieweDetail.getAvatar());
        }else if (mUserInfoDetail !=null && !TextUtils.isEmpty(mUserInfoDetail.getAvatar())){
            setUserAvatar(mUserInfoDetail.getAvatar());
        }

        if (isPerfect) {
            //新图片墙优先取reviewe_detail的
            if (mUserRevieweDetail !=null && !TextUtils.isEmpty(mUserRevieweDetail.getWallPic())){
                setGodPicWall(mUserRevieweDetail.getWallPic());
            }else if (mUserInfoDetail!=null &&!TextUtils.isEmpty(mUserInfoDetail.getAvatar())){
                setGodPicWall(mUserInfoDetail.getWallPic());
            }
        }
        //昵称优先取detail里的（审核通过的）
        if (mUserInfoDetail != null && !TextUtils.isEmpty(mUserInfoDetail.getNickName())) {
            mNicknameEt.setText(mUserInfoDetail.getNickName());
        }else if (mUserRevieweDetail != null && !TextUtils.isEmpty(mUserRevieweDetail.getNickName())){
            mNicknameEt.setText(mUserRevieweDetail.getNickName());
        }
        //其他信息优先显示detail中的
        if (mUserInfoDetail != null && !TextUtils.isEmpty(mUserInfoDetail.getBirthday())) {
            // Sex 0 selects the boy toggle and 1 the girl toggle. Any other value leaves both
            // unselected.
            mBoyTv.setSelected(mUserInfoDetail.getSex()==0);
            mGirlTv.setSelected(mUserInfoDetail.getSex()==1);
            mBirthdayTv.setText(mUserInfoDetail.getBirthday());
            // A missing province or city becomes an empty string around the single space. For
            // example, province "P" with a null city displays "P ".
            mLocationTv.setText((TextUtils.isEmpty(mUserInfoDetail.getProvince())?"":mUserInfoDetail.getProvince())
                    +" "+(TextUtils.isEmpty(mUserInfoDetail.getCity())?"":mUserInfoDetail.getCity()));
            mQQEt.setText(mUserInfoDetail.getQq());
            mSignatureEt.setText(mUserInfoDetail.getSign());
            // These two fields are what submit sends and where the city picker opens, so they are
            // set from the same record as the label shown.
            mProvince = mUserInfoDetail.getProvince();
            mCity = mUserInfoDetail.getCity();
        }else if (mUserRevieweDetail !=null && !TextUtils.isEmpty(mUserRevieweDetail.getBirthday())){
            mBoyTv.setSelected(mUserRevieweDetail.getSex()==0);
            mGirlTv.setSelected(mUserRevieweDetail.getSex()==1);
            mBirthdayTv.setText(mUserRevieweDetail.getBirthday());
            mLocationTv.setText((TextUtils.isEmpty(mUserRevieweDetail.getProvince())?"":mUserRevieweDetail.getProvince())
                    +" "+(TextUtils.isEmpty(mUserRevieweDetail.getCity())?"":mUserRevieweDetail.getCity()));
            mQQEt.setText(mUserRevieweDetail.getQq());
            mSignatureEt.setText(mUserRevieweDetail.getSign());
            mProvince = mUserRevieweDetail.getProvince();
            mCity = mUserRevieweDetail.getCity();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each photo wall slot records its index before addClick, which is what later tells an
            // action sheet or upload result which slot was meant.
            case R.id.btn_submit:
                editUserInfo();
                break;
            case R.id.iv_image0:
                mImageIndex = 0;
                addClick();
                break;
            case R.id.iv_image1:
                mImageIndex = 1;
                addClick();
                break;
            case R.id.iv_image2:
                mImageIndex = 2;
                addClick();
                break;
            case R.id.iv_image3:
                mImageIndex = 3;
                addClick();
                break;
            case R.id.iv_image4:
                mImageIndex = 4;
                addClick();
                break;
            case R.id.iv_user_icon:
                mImageIndex = -1;
                // The avatar tap is refused while a new avatar awaits review (pending status 1).
                // It is also refused while the approved status is 2 and the wait in days is above
                // 0; for example, a wait of 3 shows "3" followed by the reupload-after-days text.
                // Approved status 3 only shows a warning and still opens the gallery.
                if (mUserRevieweDetail != null && mUserRevieweDetail.getAvatarStatus() == 1) {
                    showToast(getString(R.string.msg_code_cannot_upload_new_photo_reviewing));
                    return;
                }
                if (mUserInfoDetail != null && mUserInfoDetail.getAvatarStatus() == 2 && mUserInfoDetail.getNextAvatarApplyDay() > 0) {
                    showToast(mUserInfoDetail.getNextAvatarApplyDay() + getString(R.string.msg_code_reupload_after_day));
                    return;
                }
                if (mUserInfoDetail != null && mUserInfoDetail.getAvatarStatus() == 3) {
                    showToast(getString(R.string.msg_code_newphoto_unpass_reupload));
                }
                toGallery();
                break;
            case R.id.iv_delete:
                // Clears the label, colour and the submitted mProvince and mCity values.
                mProvince = null;
                mCity = null;
                mLocationTv.setText(getString(R.string.get_location));
                mLocationTv.setTextColor(getResources().getColor(R.color.color_fd9780));
                mDeleteBtn.setVisibility(View.GONE);
                break;
            case R.id.tv_birthday:
                // The birthday field opens the DatePickerDialog subclass, not the wheel picker
                // built in onYearMonthDayPicker.
                openTimePicker();
                break;
            case R.id.tv_boy:
                mBoyTv.setSelected(true);
                mGirlTv.setSelected(false);
                break;
            case R.id.tv_girl:
                mBoyTv.setSelected(false);
                mGirlTv.setSelected(true);
                break;
            case R.id.tv_location:
                showChooseCity();
                break;
        }
    }

    /**
     * Players without isPerfect cannot edit the wall. A pending wall status of 1 blocks editing,
     * while status 3 only warns and continues. The editor receives the current URLs, and its OK
     * result triggers a reload through USER_INFO_UPDATED_REQUEST.
     */
    private void addClick() {
        if (!isPerfect) {
            showToast(getString(R.string.msg_code_add_picwall_only_god));
            return;
        }
        if (mUserRevieweDetail != null && mUserRevieweDetail.getWallPicStatus() == 1) {
            showToast(getString(R.string.msg_code_picwall_cannot_upload_reviewing));
            return;
        }
        if (mUserRevieweDetail != null && mUserRevieweDetail.getWallPicStatus() == 3) {
            showToast(getString(R.string.msg_code_new_phote_unpass));
        }
        Intent intent = new Intent(EditUserInfoV2Activity.this, EditPictureWallActivity.class);
        intent.putStringArrayListExtra("pic_wall", (ArrayList<String>) mImageList);
        startActivityForResult(intent, USER_INFO_UPDATED_REQUEST);
    }

    /**
     * Builds a looping wheel date picker limited to 1950-01-01 through 2018-01-01. It preselects
     * the birthday text when that splits into exactly three "-" parts, and 1996-1-1 when the text
     * is empty. A part that is not a number makes Integer.valueOf throw NumberFormatException.
     */
    private void onYearMonthDayPicker() {
        mPicker = new DatePicker(this);
        String birthdayStr = mBirthdayTv.getText().toString();
        mPicker.setCanLoop(true);//不禁用循环
        mPicker.setWheelModeEnable(true);
        mPicker.setTopPadding(15);
        mPicker.setRangeStart(1950, 1, 1);//起始时间
        mPicker.setRangeEnd(2018, 1, 1);//结束时间
        if (!TextUtils.isEmpty(birthdayStr)) {
            String[] split = birthdayStr.split("-");
            if (split != null && split.length == 3) {
                mPicker.setSelectedItem(Integer.valueOf(split[0]), Integer.valueOf(split[1]), Integer.valueOf(split[2]));  //设置默认选中时间
            }
        } else {
            mPicker.setSelectedItem(1996, 1, 1);
        }
        mPicker.setTextSize(16);
        mPicker.setWeightEnable(true);
        mPicker.setLineColor(Color.BLACK);
        mPicker.setUnSelectedTextColor(getResources().getColor(R.color.color_666666));
        mPicker.setSelectedTextColor(getResources().getColor(R.color.color_mian));
        mPicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picked strings are joined with "-", so the birthday field keeps the
                // year-month-day shape that the split above expects.
                mBirthdayTv.setText((year + "-" + month + "-" + day));
            }
        });
        // Each wheel listener updates the title to show the tentative date, combining the value of
        // the wheel that moved with the current values of the other two.
        mPicker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                mPicker.setTitleText(year + "-" + mPicker.getSelectedMonth() + "-" + mPicker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                mPicker.setTitleText(mPicker.getSelectedYear() + "-" + month + "-" + mPicker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                mPicker.setTitleText(mPicker.getSelectedYear() + "-" + mPicker.getSelectedMonth() + "-" + day);
            }
        });
        mPicker.show();
    }

    /**
     * Shows the re-upload and delete sheet with a cancel button, dismisses it on an outside touch,
     * colours the delete title with its own colour, and routes taps to onOtherButtonClick.
     */
    private void showActionSheet(String[] actionSheetStrings) {
        ActionSheet.createBuilder(EditUserInfoV2Activity.this, getSupportFragmentManager())
                .setCancelButtonTitle(getString(R.string.cancel))
                .setOtherButtonTitles(actionSheetStrings)
                .setOtherButtonTextColor(new ActionSheetColor(getResources().getColor(R.color.color_ff7575), getString(R.string.delete)))
                .setCancelableOnTouchOutside(true)
                .setListener(EditUserInfoV2Activity.this).show();
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        String[] otherButtonTitles = actionSheet.getOtherButtonTitles();
        if (otherButtonTitles == null || index > otherButtonTitles.length) {
            return;
        }
        // The action is chosen by comparing title text, not by index, so the order of
        // mActionSheetStrings does not matter.
        String title = otherButtonTitles[index];
        if (getString(R.string.reupload).equals(title)) {
            // Re-upload keeps the current mImageIndex, so the picked image goes to the slot or
            // avatar that opened the sheet.
            isReupload = true;
            toGallery();
        } else if (getString(R.string.delete).equals(title)) {
            // Index -1 means the avatar, which cannot be deleted. A wall image cannot be deleted
            // when it is the only one left in mImageList.
            if (mImageIndex == -1) {
                showToast(getString(R.string.msg_code_hint_head_cannot_delete));
            } else {
                if (mImageList.size() == 1) {
                    showToast(getString(R.string.msg_code_delete_failed_least_one_pic));
                    return;
                }
                deleteImageByIndex(mImageIndex);
            }
        }
    }


    /**
     * Requests one image cropped to 720×720. The result comes back to onActivityResult under
     * PICK_AVATAR_REQUEST.
     */
    private void toGallery() {
        PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
        option.titleResId = R.string.upload_photo;
        option.crop = true;
        option.multiSelect = false;
        option.cropOutputImageWidth = 720;
        option.cropOutputImageHeight = 720;
        PickImageHelper.pickImage(this, PICK_AVATAR_REQUEST, option);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick does nothing.
        if (resultCode == RESULT_OK && requestCode == PICK_AVATAR_REQUEST) {
            // The cropped file's path arrives in the "file_path" extra. uploadPic returns without
            // a request if it is empty.
            String picturePath = data.getStringExtra("file_path");
            uploadPic(picturePath, mImageIndex);
        } else if (resultCode == RESULT_OK && requestCode == USER_INFO_UPDATED_REQUEST) {
            // Returning from the photo wall editor with OK reloads the whole profile so the slots
            // show the saved wall.
            getUserInfo();
        }
    }

    /**
     * Uploading only stores the file on the server. The profile does not change until the user
     * confirms in showConfirmDialog and saveUserHead posts the URL. Network errors and non-success
     * codes show a toast and dismiss the loading dialog.
     */
    private void uploadPic(String path, int imageIndex) {
        if (mUserBean == null || TextUtils.isEmpty(path)) return;
        if (TextUtils.isEmpty(path)) return;
        File file = new File(path);
        mTipDialog.show();
        RequestClient.uploadPic(mUserBean.getUid(), mUserBean.getAccessToken(), file,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                        mTipDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        STResponse stResponse = STResponse.init(s);
                        MLog.e("图片上传：" + s);
                        if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                            // The data field is parsed as a JSON object. Its "default" entry is
                            // the URL that gets previewed and, if confirmed, saved.
                            JSONObject jsonObject = JSON.parseObject(stResponse.getData());
                            if (jsonObject.containsKey("default")) {
                                mTipDialog.dismiss();
                                String defaultUrl = jsonObject.getString("default");
                                showConfirmDialog(defaultUrl);
                            }
                            if (jsonObject.containsKey("default")) {
                                jsonObject.getString("center");
                            }
                        } else {
                            showToast(stResponse.getMessage());
                            mTipDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Previews the uploaded URL. Confirming saves it as the avatar and closes the dialog. Closing
     * the dialog any other way leaves the avatar unchanged.
     */
    private void showConfirmDialog(final String url) {
        final EditHeadPicConfirmDialog dialog = new EditHeadPicConfirmDialog(EditUserInfoV2Activity.this);
        dialog.setConfirmButtomListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveUserHead(url);
                dialog.dismiss();
            }
        });
        dialog.setData(url);
        dialog.show();
    }

    /**
     * On success it shows the new URL right away and then reloads, which refreshes the review
     * states used by the avatar tap checks. onAfter dismisses the loading dialog after success,
     * failure and error alike.
     */
    private void saveUserHead(final String url) {
        if (mUserBean == null || TextUtils.isEmpty(url)) return;
        mTipDialog.show();
        RequestClient.updateUserAvatar(mUserBean.getUid(), mUserBean.getAccessToken(), url, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    addImage(url);
                    getUserInfo();
                } else {
                    showToast(stResponse.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mTipDialog.dismiss();
            }
        });
    }

    private void addImage(String url) {
        // Changes only the large avatar view. The photo wall slots are unaffected.
        mUserIcon.setImageUrl(url);
    }

    /**
     * Puts the add icon back in the slot, then posts the wall. The argument -1 makes editPicWall
     * report delete_success rather than upload_ok.
     */
    private void deleteImageByIndex(int imageIndex) {
        mHeadImages[imageIndex].setImageResource(R.mipmap.icon_add_small);
        editPicWall(-1);
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and stops the submit.
     * Nickname, QQ and signature have every space removed, not only the ones at the ends; for
     * example "a b" becomes "ab". Nickname and signature are required for everyone, must pass the
     * sensitive-word check, and the signature check runs last.
     */
    private void editUserInfo() {
        if (mUserBean == null) return;
        String nickName = mNicknameEt.getText().toString().replace(" ", "");
        MessageHelper.getInstance().checkLoclAntiSpam(nickName);
        if (TextUtils.isEmpty(nickName)) {
            showToast(getString(R.string.msg_code_enter_nick));
            return;
        }
        if (!MessageHelper.getInstance().checkStringAntiSpam(nickName)) {
            showToast(getString(R.string.msg_code_nick_have_sensitive_word));
            return;
        }

        // Sex is required only with isPerfect. Otherwise, with neither toggle selected, sex below
        // comes out as 1.
        if (isPerfect && !mBoyTv.isSelected() && !mGirlTv.isSelected()) {
            showToast(getString(R.string.msg_code_choose_sex));
            return;
        }
        // 0 when the boy toggle is selected and 1 in every other case.
        int sex = !mBoyTv.isSelected()?1:0;
        String birthday = mBirthdayTv.getText().toString();
        if (isPerfect && TextUtils.isEmpty(birthday)) {
            showToast(getString(R.string.msg_code_enter_birthday));
            return;
        }
        // Location is validated through mCity only, so a province without a city fails this check.
        if (isPerfect && TextUtils.isEmpty(mCity)) {
            showToast(getString(R.string.msg_code_choose_location));
            return;
        }
        String qq = mQQEt.getText().toString().replace(" ", "");
        if (isPerfect && TextUtils.isEmpty(qq)) {
            showToast(getString(R.string.msg_code_enter_qq));
            return;
        }
        String sign = mSignatureEt.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(sign)) {
            showToast(getString(R.string.msg_code_enter_sign));
            return;
        }
        if (!MessageHelper.getInstance().checkStringAntiSpam(sign)) {
            showToast(getString(R.string.msg_code_sign_have_sensitive_word));
            return;
        }
        mTipDialog.show();
        RequestClient.updateUserInfo(nickName, sex, birthday, mProvince, mCity, qq, sign
                , new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                        mTipDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        mTipDialog.dismiss();
                        STResponse stResponse = STResponse.init(s);
                        if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                            showToast(getString(R.string.msg_code_update_ok));
                            // Records an analytics event whose label ends in the role picked by
                            // isPerfect.
                            ValvaviaDataAPI.sharedInstance().onEvent(EditUserInfoV2Activity.this,
                                    null,
                                    "个人资料",
                                    "",
                                    "修改个人信息-" + (isPerfect ? "主播" : "玩家"),
                                    "");
                            // The IM nickname is changed when there is no approved record or when
                            // the submitted nickname differs from the approved one.
                            if (mUserInfoDetail == null || !nickName.equals(mUserInfoDetail.getNickName())) {
                                //修改IM昵称
                                updateIMNickName(nickName);
                            }
                            // The local copy takes the new nickname and sex so updateMine
                            // broadcasts them. The avatar it broadcasts is still the approved one.
                            if (mUserInfoDetail!=null){
                                mUserInfoDetail.setNickName(nickName);
                                int sexMine = !mBoyTv.isSelected()?1:0;
                                mUserInfoDetail.setSex(sexMine);
                                updateMine();
                            }
                            // The screen closes only on success. A disabled token shows the
                            // disabled-user tips instead, and other failures show the server
                            // message.
                            finish();
                        } else if (stResponse.getCode() == STResponse.RESPONSE_CODE_TOKEN_DISABLE) {
                            showUserDisableTips();
                        } else {
                            showToast(stResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * Posts mUseIconUrl together with isPerfect. On success it updates the IM avatar and stores
     * the URL in the approved record.
     */
    private void editUserIcon() {
        if (mUserBean == null || TextUtils.isEmpty(mUseIconUrl)) {
            return;
        }
        mTipDialog.show();
        RequestClient.editUserIcon(mUserBean.getUid(), mUserBean.getAccessToken(),
                mUseIconUrl, isPerfect,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        mTipDialog.dismiss();
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        mTipDialog.dismiss();
                        STResponse stResponse = STResponse.init(s);
                        if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                            updataIMIcon();
                            showToast(getString(R.string.msg_code_upload_ok));
                            mUserInfoDetail.setAvatar(mUseIconUrl);
                        } else if (stResponse.getCode() == STResponse.RESPONSE_CODE_TOKEN_DISABLE) {
                            showUserDisableTips();
                        } else {
                            showToast(stResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * Broadcasts "action_user" with the avatar, nickname and sex taken from mUserInfoDetail. Every
     * caller checks that this record is non-null first.
     */
    private void updateMine() {
        Intent intent = new Intent();
        intent.setAction("action_user");
        intent.putExtra("userIcon",mUserInfoDetail.getAvatar());
        intent.putExtra("nickName",mUserInfoDetail.getNickName());
        intent.putExtra("sex",mUserInfoDetail.getSex());
        sendBroadcast(intent);
    }

    /**
     * Joins the wall URLs with commas; for example [a, b, c] becomes "a,b,c". An empty list
     * returns without a request. An action of 1 reports upload_ok and any other value reports
     * delete_success.
     */
    private void editPicWall(final int action) {
        if (mUserBean == null || mImageList.size() == 0) return;
        StringBuilder sbImages = new StringBuilder();
        for (int i = 0; i < mImageList.size(); i++) {
            sbImages.append(mImageList.get(i));
            if (i != mImageList.size() - 1) {
                sbImages.append(",");
            }
        }
        String picWall = sbImages.toString();
        if (TextUtils.isEmpty(picWall)) {
            return;
        }
        mTipDialog.show();
        RequestClient.editPicWall(mUserBean.getUid(), mUserBean.getAccessToken(),
                picWall, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        mTipDialog.dismiss();
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        mTipDialog.dismiss();
                        STResponse stResponse = STResponse.init(s);
                        if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                            if (action == 1) {
                                showToast(getString(R.string.msg_code_upload_ok));
                            } else {
                                showToast(getString(R.string.delete_success));
                            }
                        } else if (stResponse.getCode() == STResponse.RESPONSE_CODE_TOKEN_DISABLE) {
                            showUserDisableTips();
                        } else {
                            showToast(stResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * Sets the IM account's avatar to mUseIconUrl. On success it fetches the stored account's user
     * info again so the cached copy picks up the change. Failure is only logged.
     */
    private void updataIMIcon() {
        if (TextUtils.isEmpty(mUseIconUrl)) {
            return;
        }
        UserUpdateHelper.update(UserInfoFieldEnum.AVATAR, mUseIconUrl, new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                if (code == ResponseCode.RES_SUCCESS) {
                    MLog.e("网易头像修改成");
                    String account = Preferences.getUserAccount();
                    List<String> accounts = new ArrayList<>();
                    accounts.add(account);
                    NIMClient.getService(UserService.class).fetchUserInfo(accounts);
                } else {
                    MLog.e("网易头像修改失败");
                }
            }
        });
    }

    /**
     * Sets the IM display name. A timeout shows a toast, success is logged, and any other failure
     * code is ignored.
     */
    private void updateIMNickName(Serializable object) {
        RequestCallbackWrapper<Void> callback = new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                if (code == ResponseCode.RES_SUCCESS) {
                    MLog.e("修改IM昵称成功");
                } else if (code == ResponseCode.RES_ETIMEOUT) {
                    Toast.makeText(EditUserInfoV2Activity.this, R.string.user_info_update_failed, Toast.LENGTH_SHORT).show();
                }
            }
        };

        UserUpdateHelper.update(UserInfoFieldEnum.Name, object, callback);
    }

    /**
     * Opens at the last date chosen and stores the new date in the birth fields. The month is
     * shown one-based; for example year 1995, month 2 and day 7 becomes "1995-3-7", with no zero
     * padding.
     */
    private void openTimePicker() {
        MyDatePickerDialog myDatePickerDialog = new MyDatePickerDialog(EditUserInfoV2Activity.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
                        birthYear = year;
                        birthMonth = month;
                        birthDay = dayOfMonth;
                        mBirthdayTv.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    }
                }, birthYear, birthMonth, birthDay);
        myDatePickerDialog.show();
    }


    // 自定义弹窗
    private class MyDatePickerDialog extends DatePickerDialog {
        private int minYear = 1900;
        private int maxYear = 2015;
        /**
         * The last accepted date, seeded from the constructor arguments.
         */
        private int currYear;
        private int currMonthOfYear;
        private int currDayOfMonth;

        public MyDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
            super(context, callBack, year, monthOfYear, dayOfMonth);
            this.currYear = year;
            this.currMonthOfYear = monthOfYear;
            this.currDayOfMonth = dayOfMonth;
        }

        @Override
        public void onDateChanged(android.widget.DatePicker view, int year, int month, int day) {
            // An out-of-range year makes the picker jump back. For example, with 2010 accepted,
            // scrolling to 2016 calls updateDate with 2010 and the stored month and day. If the
            // stored year is itself outside the range, it is first clamped to the nearer bound.
            if (year < minYear || year > maxYear) {
                // 超出年份范围时，退回到上一次合法的日期
                if (currYear > maxYear) {
                    currYear = maxYear;
                } else if (currYear < minYear) {
                    currYear = minYear;
                }
                updateDate(currYear, currMonthOfYear, currDayOfMonth);
            } else {
                currYear = year;
                currMonthOfYear = month;
                currDayOfMonth = day;
            }
        }

        /**
         * A new bound applies from the next onDateChanged. A date already shown is not re-checked.
         */
        public void setMaxYear(int maxYear) {
            this.maxYear = maxYear;
        }

        public void setMinYear(int minYear) {
            this.minYear = minYear;
        }


        @Override
        public void setTitle(CharSequence title) {
            // Ignores the title passed in and always uses the birthday title, so any title the
            // dialog sets for itself is replaced.
            super.setTitle(EditUserInfoV2Activity.this.getString(R.string.msg_code_userprofile_birthday));
        }
    }

    /**
     * Shows a two-level province and city wheel that opens at the current mProvince and mCity. A
     * selection stores both names and displays them separated by a space; the district argument is
     * ignored. Cancelling shows a toast and leaves the location as it was.
     */
    private void showChooseCity() {
        //省份，地级市,两级联动
        CityConfig cityConfig = new CityConfig.Builder()
                .title(getString(R.string.msg_code_choose_city))//标题
                .confirmText(getString(R.string.ok))//确认按钮文字
                .cancelText(getString(R.string.cancel))//取消按钮文字
                .setCityWheelType(CityConfig.WheelType.PRO_CITY)//显示类(省/市,省/市/区 )
                .showBackground(true)//是否显示半透明背景
                .visibleItemsCount(6)
                .province(mProvince)
                .city(mCity)
                .provinceCyclic(true)//是否允许循环,省
                .cityCyclic(false)//是否允许循环，市
                .districtCyclic(true)//是否允许循环，区
                .setCustomItemLayout(R.layout.item_city)//自定义item的布局
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .drawShadows(true)//滚轮背景是否显示投影
                .setShowGAT(true)//港澳台地区
                .build();
        mCityPickerView.setConfig(cityConfig);
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                StringBuilder stringBuilder = new StringBuilder();
                mProvince = province.getName();
                mCity = city.getName();
                mLocationTv.setText(province.getName() + " " + city.getName());
            }

            @Override
            public void onCancel() {
                ToastUtils.showLongToast(EditUserInfoV2Activity.this, getString(R.string.msg_code_canceled));
            }
        });
        //显示
        mCityPickerView.showCityPicker();
    }

    /**
     * Offers the given city as the location, which stores and displays it the same way a picker
     * selection would, or opens the city picker.
     */
    private void showLoacationDialog(final String province, final String city) {
        CustomAlertDialog alertDialog = new CustomAlertDialog(EditUserInfoV2Activity.this);
        alertDialog.setTitle("位置");
        alertDialog.addItem("使用当前位置（" + city + "）", new CustomAlertDialog.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                mProvince = province;
                mCity = city;
                mLocationTv.setText(province + " " + city);
            }
        });
        alertDialog.addItem("选择城市", new CustomAlertDialog.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                showChooseCity();
            }
        });
        alertDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Appends a synthetic "add label" entry with id -1 to the end of the caller's list, so the
     * last position always acts as the add button. The other tags get rotating backgrounds.
     * Tapping the last tag opens the edit dialog, and every tap is reported as handled.
     */
    private void initTagListView(final List<UserLabelBean> flowDatas, final HashMap<String, String> mData) {

        UserLabelBean userLabelBean = new UserLabelBean();
        userLabelBean.setId(-1);
        userLabelBean.setLabelName(getString(R.string.msg_code_add_user_label));
        flowDatas.add(userLabelBean);
        tagAdapter = new TagAdapter<UserLabelBean>(flowDatas) {
            @Override
            public View getView(FlowLayout parent, int position, UserLabelBean labelBean) {
                TextView tv  = (TextView) LayoutInflater.from(EditUserInfoV2Activity.this).inflate(R.layout.item_user_tag_label,
                        mTagLayout, false);
                tv.setText(labelBean.getLabelName());
                // Relies on the add entry having been appended last, so no other label can take
                // this style.
                if (flowDatas.size() - 1 == position) {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_user_tag_add);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv.setCompoundDrawables(drawable, null, null, null);
                    tv.setTextColor(Color.parseColor("#8d4df5"));
                    tv.setBackgroundResource(R.drawable.bg_edit_user_tag_checked);
                } else {
                    setTagBg(position, tv);
                }
                return tv;
            }
        };
        mTagLayout.setAdapter(tagAdapter);
        mTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (position == flowDatas.size() - 1) {
                    showEditTagDialog(mData);
                }
                return true;
            }
        });
    }

    /**
     * Gives the tag white text, no icon, and one of six backgrounds by position modulo 6. For
     * example, position 7 gives 7 % 6 = 1 and so bg_user_tag_2.
     */
    private void setTagBg(int position, TextView v) {
        v.setCompoundDrawables(null, null, null, null);
        v.setTextColor(Color.parseColor("#FFFFFF"));
        switch (position % 6) {
            case 0:
                v.setBackgroundResource(R.drawable.bg_user_tag_1);
                break;
            case 1:
                v.setBackgroundResource(R.drawable.bg_user_tag_2);
                break;
            case 2:
                v.setBackgroundResource(R.drawable.bg_user_tag_3);
                break;
            case 3:
                v.setBackgroundResource(R.drawable.bg_user_tag_4);
                break;
            case 4:
                v.setBackgroundResource(R.drawable.bg_user_tag_5);
                break;
            case 5:
                v.setBackgroundResource(R.drawable.bg_user_tag_6);
                break;
        }
    }

    //显示编辑标签弹窗
    private void showEditTagDialog(HashMap<String, String> mData) {
        // The dialog is shown before its data is set. On submit the chosen label ids are saved and
        // the dialog is closed. submitJsonStr does nothing here.
        EditUserTagLabelDialog userTagLabelDialog = new EditUserTagLabelDialog();
        userTagLabelDialog.show(getSupportFragmentManager());
        userTagLabelDialog.setData(mData);
        userTagLabelDialog.setSubmitOnClickListener(new EditUserTagLabelDialog.OnSubmitListener() {
            @Override
            public void submit(String userLabel) {
                //保存用户标签
                editUserLabel(userLabel);
                userTagLabelDialog.dismiss();
            }

            @Override
            public void submitJsonStr(String jsonStr, List<UserLabelBean> flowData) {

            }
        });
    }

    //保存用户标签
    private void editUserLabel(String userLabelIds) {
        // Posts the label ids. Success reloads the profile and shows a toast, a failure code shows
        // the server message, and a network error is only printed.
        RequestClient.editUserTags(userLabelIds, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    getUserInfo();
                    showToast(getString(R.string.msg_code_chat_blind_save_ok));
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });

    }

    private void getUserLabel() {
    }


}
