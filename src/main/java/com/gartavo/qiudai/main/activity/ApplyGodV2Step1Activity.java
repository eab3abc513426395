/*
 * Shows and submits the first step of a two-step profile form: nickname, avatar, a picture wall of
 * up to five images, gender, birthday, province and city, qq and signature. On start it reads the
 * stored session user, fetches two profile objects from the server and fills the form, choosing
 * one object or the other for each field. An avatar pick goes through a cropping gallery and then
 * an upload request, and the returned URL becomes mHeadUrl. The picture wall is edited in a
 * separate activity, whose comma-joined result refills the slots and mImageList. Submitting
 * validates the fields, posts them, and on success opens the next step.
 */
package com.gartavo.qiudai.main.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.gartavo.qiudai.main.model.UserInfoReviewedBean;
import com.gartavo.qiudai.main.model.UserInfoV2Detail;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;
import com.netease.nim.uikit.common.ui.widget.FlowViewHorizontal;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.SoftKeyboardFixerForFullscreen;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.solbevex.nuanting.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 编辑用户资料
 */
public class ApplyGodV2Step1Activity extends ApplyGodV2BaseActivity implements View.OnClickListener {

    /**
     * Request codes that onActivityResult uses to tell a cropped gallery pick, which is then
     * uploaded, from the return of the picture wall editor.
     */
    private static final int PICK_AVATAR_REQUEST = 0x0e;//头像
    private static final int USER_INFO_UPDATED_REQUEST = 0x1e;//跳转图片墙返回
    /**
     * Fields marked BindView are filled by ButterKnife.bind in onCreate, so they are null until
     * that call.
     */
    @BindView(com.gartavo.qiudai.R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.btn_submit)
    Button mSubmitBtn;
    @BindView(com.gartavo.qiudai.R.id.et_nickname)
    EditText mNicknameEt;
    @BindView(com.gartavo.qiudai.R.id.iv_user_icon)
    MImageView mUserIcon;
    @BindView(com.gartavo.qiudai.R.id.tv_boy)
    TextView mBoyTv;
    @BindView(com.gartavo.qiudai.R.id.tv_girl)
    TextView mGirlTv;
    @BindView(R.id.tv_birthday)
    TextView mBirthdayTv;
    @BindView(com.gartavo.qiudai.R.id.tv_location)
    TextView mLocationTv;
    @BindView(com.gartavo.qiudai.R.id.et_qq)
    EditText mQQEt;
    @BindView(com.gartavo.qiudai.R.id.et_phone)
    EditText mPhoneEt;
    @BindView(com.gartavo.qiudai.R.id.et_signature)
    EditText mSignatureEt;
    @BindView(com.gartavo.qiudai.R.id.layout_navigation)
    LinearLayout mNavigation;
    @BindView(com.gartavo.qiudai.R.id.flowview)
    FlowViewHorizontal mFlowview;
    private DatePicker mPicker;
    private CityPickerView mCityPickerView;
    /**
     * Loading dialog shared by the network calls here; each request shows it and dismisses it once
     * its callback finishes.
     */
    private QMUITipDialog mTipDialog;
    /**
     * Session user read from Preferences in init; when it is null, loading, uploading and
     * submitting all return early without a request.
     */
    private UserBean mUserBean;
    /**
     * Filled from the response's pass-info object. Nickname, gender, birthday, location, qq and
     * signature prefer it, and updateMine reads its avatar and nickname.
     */
    private UserInfoV2Detail mUserInfoDetail;
    /**
     * Filled from the wait-info object. The avatar and picture wall prefer it, and it is handed to
     * the next step as the "data" extra.
     */
    private UserInfoV2Detail mUserRevieweDetail;
    private UserInfoReviewedBean mUserInfoRevieweDetail;
    /**
     * Avatar URL sent on submit. It is set when the loaded avatar is shown or when an upload for
     * index -1 returns, and submission is refused while it is empty.
     */
    private String mHeadUrl;
    /**
     * The five picture wall slots, looked up by id in init once the layout is set.
     */
    private MImageView[] mHeadImages = new MImageView[5];
    /**
     * Set just before the gallery or the wall editor opens, so the result handler knows the
     * target; uploadPic only treats -1 specially.
     */
    private int mImageIndex;//-1 代表头像，0-4 代表图片墙
    /**
     * Kept in the same order as the slots and capped at five by setGodPicWall; it is joined with
     * commas on submit.
     */
    private List<String> mImageList = new ArrayList<>();//图片墙图片集合
    /**
     * These two are the values submitted and the city picker's preselection; the location label
     * only mirrors them, and perfect mode checks mCity, not the label text.
     */
    private String mProvince;//省
    private String mCity;//市
    @BindView(com.gartavo.qiudai.R.id.iv_delete)
    ImageView mDeleteBtn;
    /**
     * Read from the "isPerfect" extra and true when the extra is absent. When true, gender,
     * birthday, city, qq and signature are required and wall slots open the editor; when false,
     * those checks are skipped and wall slots only show a toast.
     */
    private boolean isPerfect;

    /**
     * Date the birthday dialog opens on. The month is zero-based as DatePickerDialog expects, so
     * 10 means November, and openTimePicker overwrites all three with each pick.
     */
    private int birthYear=1990, birthMonth=10, birthDay=10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.gartavo.qiudai.R.layout.activity_edit_userinfo_v2);
        // Binding must run after setContentView and before init, which reads the bound views.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        // Passes this screen's step number 1 to the base activity together with the navigation
        // views.
        super.setNavigation(1,mNavigation,mFlowview);

        mSubmitBtn.setText(getString(com.gartavo.qiudai.R.string.next_step));
        init();
    }

    private void init() {
        isPerfect = getIntent().getBooleanExtra("isPerfect",true);
        SoftKeyboardFixerForFullscreen.assistActivity(this);
        initTopBarHeight();
        mTopBar.setTitle(getString(com.gartavo.qiudai.R.string.msg_code_title_update_userinfo));
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Broadcasts the cached avatar and nickname only after the profile has loaded with
                // both, because updateMine dereferences mUserInfoDetail; the screen closes either
                // way.
                if (mUserInfoDetail != null && !TextUtils.isEmpty(mUserInfoDetail.getNickName()) && !TextUtils.isEmpty(mUserInfoDetail.getAvatar())) {
                    //重新设置缓存数据
                    updateMine();
                }
                finish();
            }
        });

        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_loading))
                .create();

        mSubmitBtn.setOnClickListener(this);
        mDeleteBtn.setOnClickListener(this);

        //初始化 头像列表
        mHeadImages[0] = findViewById(com.gartavo.qiudai.R.id.iv_image0);
        mHeadImages[1] = findViewById(com.gartavo.qiudai.R.id.iv_image1);
        mHeadImages[2] = findViewById(com.gartavo.qiudai.R.id.iv_image2);
        mHeadImages[3] = findViewById(com.gartavo.qiudai.R.id.iv_image3);
        mHeadImages[4] = findViewById(com.gartavo.qiudai.R.id.iv_image4);

        // Stored session; when it is null, getUserInfo below does nothing and the form stays as
        // laid out.
        mUserBean = Preferences.getUser();

        mBoyTv.setOnClickListener(this);
        mGirlTv.setOnClickListener(this);
        mBirthdayTv.setOnClickListener(this);
        mLocationTv.setOnClickListener(this);

        //计算控件宽度
        int width = Tools.getScreenWidth(this);
        int space = Tools.dip2px(this,8);
        // Three slots share the screen width minus an 8dp gap, with integer division; for example,
        // a 1080px screen with 8dp as 24px gives (1080 - 24) / 3 = 352px per slot.
        int itemWidth = (width-space) / 3;

        ViewGroup.LayoutParams userIconParams = mUserIcon.getLayoutParams();
        // The avatar spans two slots plus 4dp, so with 352px slots and 4dp as 12px it is 716px
        // square.
        userIconParams.width = itemWidth*2+Tools.dip2px(this,4);
        userIconParams.height = itemWidth*2+Tools.dip2px(this,4);
        mUserIcon.setLayoutParams(userIconParams);
        mUserIcon.setOnClickListener(this);
        mUserIcon.setShowLoading(false);


        // Each wall slot is sized square to one slot width and routed to onClick, which maps its
        // id to an index.
        for (int i=0;i<mHeadImages.length;i++) {
            ViewGroup.LayoutParams params = mHeadImages[i].getLayoutParams();
            params.width = itemWidth;
            params.height = itemWidth;
            mHeadImages[i].setLayoutParams(params);
            mHeadImages[i].setOnClickListener(this);

            mHeadImages[i].setShowLoading(false);
        }

        setTheme(com.gartavo.qiudai.R.style.ActionSheetStyleIOS7);
        // The city picker is created once here and given a fresh config each time showChooseCity
        // runs.
        mCityPickerView = new CityPickerView();
        mCityPickerView.init(this);

        // Loading starts only after the views and listeners are set up, since the response writes
        // straight into the views.
        getUserInfo();

        mSignatureEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // An Enter key event is reported as handled by returning true; calls without a key
                // event, such as IME action buttons, return false and fall through to the default
                // handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This runs after super.onBackPressed has started finishing the activity; the same
        // nickname and avatar guard as the top bar back button keeps updateMine from reading a
        // null profile.
        if (mUserInfoDetail != null && !TextUtils.isEmpty(mUserInfoDetail.getNickName()) && !TextUtils.isEmpty(mUserInfoDetail.getAvatar())) {
            //重新设置缓存数据
            updateMine();
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        if (mUserBean == null) {
            return;
        }
        mTipDialog.show();

        // Fetches the user-center profile with the session uid and token; both callbacks dismiss
        // the dialog first.
        RequestClient.getUserCenterInfo(mUserBean.getUid(),mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();
                showToast(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                STResponse resp = STResponse.init(response);
                // Only the success code fills the form; any other code just closes the dialog and
                // shows nothing.
                if (resp.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    mUserInfoRevieweDetail = resp.getObject(UserInfoReviewedBean.class);
                    // A missing data object leaves both detail fields unchanged and the form as
                    // laid out.
                    if (mUserInfoRevieweDetail == null) {
                        return;
                    }
                    // Two profile objects come back, pass-info and wait-info; setUserData decides
                    // field by field which one to show.
                    mUserInfoDetail = mUserInfoRevieweDetail.getUserPassInfoVo();
                    mUserRevieweDetail = mUserInfoRevieweDetail.getUserWaitInfoVo();

                    setUserData();

                }
            }
        });
    }

    /**
     * 设置头像
     * @param url
     */
    private void setUserAvatar(String url) {
        // Shows the URL and records it as the avatar to submit, so a loaded avatar already
        // satisfies the avatar check in editUserInfo.
        mUserIcon.setImageUrl(url);
        mHeadUrl = url;
    }

    private void setGodPicWall(String images) {
        // Clearing the list and resetting all five slots to the add icon first means a shorter new
        // list leaves no stale images; a null or empty string ends with an empty wall.
        mImageList.clear();
        for (MImageView imageView:mHeadImages) {
            imageView.setImageResource(com.gartavo.qiudai.R.mipmap.icon_add_small);
        }
        if (TextUtils.isEmpty(images)) {
            return;
        }
        // String.split drops trailing empty strings, so "a,b," gives two entries.
        String[] picWalls = images.split(",");
        if (picWalls == null || picWalls.length == 0) {
            return;
        }

        // At most five entries are used: "a,b,c,d,e,f" fills slots 0 to 4 with a to e, and f is
        // left out of both the slots and mImageList.
        for (int i = 0;i<(picWalls.length>5?5:picWalls.length);i++) {
            mHeadImages[i].setImageUrl(picWalls[i]);
            mImageList.add(picWalls[i]);
        }
    }

    /**
     * Avatar and picture wall take the wait-info object first and fall back to pass-info; nickname
     * and the remaining fields take pass-info first.
     */
    private void setUserData() {
        //设置头像
        if (mUserRevieweDetail != null && !TextUtils.isEmpty(mUserRevieweDetail.getAvatar()))
            setUserAvatar(mUserRevieweDetail.getAvatar());
        else {
            if (mUserInfoDetail != null && !TextUtils.isEmpty(mUserInfoDetail.getAvatar()))
                setUserAvatar(mUserInfoDetail.getAvatar());
        }

        //设置图片墙
        if (mUserRevieweDetail != null && !TextUtils.isEmpty(mUserRevieweDetail.getWallPic()))
            setGodPicWall(mUserRevieweDetail.getWallPic());
        else {
            if (mUserInfoDetail != null && !TextUtils.isEmpty(mUserInfoDetail.getAvatar()))
                setGodPicWall(mUserInfoDetail.getWallPic());
        }

        //设置昵称
        if (mUserInfoDetail!= null && !TextUtils.isEmpty(mUserInfoDetail.getNickName()))
            mNicknameEt.setText(mUserInfoDetail.getNickName());
        else {
            if (mUserRevieweDetail!= null && !TextUtils.isEmpty(mUserRevieweDetail.getNickName()))
                mNicknameEt.setText(mUserRevieweDetail.getNickName());
        }
        //优先取已审核通过的信息
        if (mUserInfoDetail!= null && !TextUtils.isEmpty(mUserInfoDetail.getBirthday())) {
            // Sex 0 selects the boy label and 1 the girl label; any other value leaves both
            // unselected, which perfect mode rejects on submit.
            mBoyTv.setSelected(mUserInfoDetail.getSex() == 0);
            mGirlTv.setSelected(mUserInfoDetail.getSex() == 1);
            mBirthdayTv.setText(mUserInfoDetail.getBirthday());
            // Null or empty parts become empty strings joined by one space, so a set province with
            // a null city shows the province followed by a trailing space.
            mLocationTv.setText((TextUtils.isEmpty(mUserInfoDetail.getProvince())?"":mUserInfoDetail.getProvince())+" "+(TextUtils.isEmpty(mUserInfoDetail.getCity())?"":mUserInfoDetail.getCity()));
            mQQEt.setText(mUserInfoDetail.getQq());
            mSignatureEt.setText(mUserInfoDetail.getSign());

            // Seeding these lets a user submit without reopening the city picker and makes the
            // picker open on the loaded place.
            mProvince = mUserInfoDetail.getProvince();
            mCity = mUserInfoDetail.getCity();
        }else {
            if (mUserRevieweDetail!= null && !TextUtils.isEmpty(mUserRevieweDetail.getBirthday())) {
                mBoyTv.setSelected(mUserRevieweDetail.getSex() == 0);
                mGirlTv.setSelected(mUserRevieweDetail.getSex() == 1);
                mBirthdayTv.setText(mUserRevieweDetail.getBirthday());
                mLocationTv.setText((TextUtils.isEmpty(mUserRevieweDetail.getProvince())?"":mUserRevieweDetail.getProvince())+" "+(TextUtils.isEmpty(mUserRevieweDetail.getCity())?"":mUserRevieweDetail.getCity()));
                mQQEt.setText(mUserRevieweDetail.getQq());
                mSignatureEt.setText(mUserRevieweDetail.getSign());

                mProvince = mUserRevieweDetail.getProvince();
                mCity = mUserRevieweDetail.getCity();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                editUserInfo();
                break;
            case com.gartavo.qiudai.R.id.iv_user_icon://用户头像
                // An avatar pick goes straight to the gallery with index -1, which uploadPic
                // recognises.
                mImageIndex = -1;
                toGallery();
                break;
            case com.gartavo.qiudai.R.id.iv_delete:
                // Only the label, its colour and the delete button change; mProvince and mCity
                // keep their values, so submission still sends them.
                mLocationTv.setText(getString(com.gartavo.qiudai.R.string.get_location));
                mLocationTv.setTextColor(getResources().getColor(com.gartavo.qiudai.R.color.color_fd9780));
                mDeleteBtn.setVisibility(View.GONE);
                break;
            case com.gartavo.qiudai.R.id.iv_image0://选择图片
                // A wall slot records its index and opens the wall editor rather than the gallery.
                mImageIndex = 0;
                addClick();
                break;
            case com.gartavo.qiudai.R.id.iv_image1:
                mImageIndex = 1;
                addClick();
                break;
            case com.gartavo.qiudai.R.id.iv_image2:
                mImageIndex = 2;
                addClick();
                break;
            case com.gartavo.qiudai.R.id.iv_image3:
                mImageIndex = 3;
                addClick();
                break;
            case com.gartavo.qiudai.R.id.iv_image4:
                mImageIndex = 4;
                addClick();
                break;
            case com.gartavo.qiudai.R.id.tv_girl:
                // The two gender labels act as a toggle through their selected state, which
                // editUserInfo reads.
                mBoyTv.setSelected(false);
                mGirlTv.setSelected(true);
                break;
            case com.gartavo.qiudai.R.id.tv_boy:
                mBoyTv.setSelected(true);
                mGirlTv.setSelected(false);
                break;
            case R.id.tv_birthday:
                // The birthday label opens MyDatePickerDialog through openTimePicker.
                openTimePicker();
                break;
            case com.gartavo.qiudai.R.id.tv_location:
                showChooseCity();
                break;

        }
    }

    private void addClick() {
        // Outside perfect mode the wall cannot be edited here; a toast explains and nothing opens.
        if (!isPerfect) {
            showToast(getString(com.gartavo.qiudai.R.string.msg_code_add_picwall_only_god));
            return;
        }
        Intent intent = new Intent(this, EditPictureWallActivity.class);
        intent.putExtra("from",true);
        // The cast holds because mImageList is created as an ArrayList; the editor gets the
        // current URLs, and its result comes back under USER_INFO_UPDATED_REQUEST.
        intent.putStringArrayListExtra("pic_wall", (ArrayList<String>)mImageList);
        startActivityForResult(intent,USER_INFO_UPDATED_REQUEST);
    }

    /**
     * 年月日
     * 1996-01-01
     */
    private void onYearMonthDayPicker() {
        this.mPicker = new DatePicker(this);
        String date = mBirthdayTv.getText().toString();
        mPicker.setCanLoop(true);
        mPicker.setWheelModeEnable(true);
        mPicker.setTopPadding(15);
        mPicker.setRangeStart(1950, 1, 1);//年月日
        mPicker.setRangeEnd(2018, 1, 1);//年月日
        if (!TextUtils.isEmpty(date)) {
            String[] dates = date.split("-");
            if (dates != null && dates.length == 3) {
                mPicker.setSelectedItem(Integer.valueOf(dates[0]), Integer.valueOf(dates[1]), Integer.valueOf(dates[2]));
            }
        } else {
            mPicker.setSelectedItem(1996, 1, 1);//年月日
        }

        mPicker.setTextSize(16);
        mPicker.setWeightEnable(true);
        mPicker.setLineColor(0xFF000000);
        mPicker.setUnSelectedTextColor(getResources().getColor(com.gartavo.qiudai.R.color.color_666666));
        mPicker.setSelectedTextColor(getResources().getColor(com.gartavo.qiudai.R.color.color_mian));
        mPicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                mBirthdayTv.setText(year + "-" + month + "-" + day);
            }
        });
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
     * 跳转相册选择图片
     */
    private void toGallery() {
        final PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
        option.titleResId = com.gartavo.qiudai.R.string.upload_photo;
        // Single pick, cropped to a 720 by 720 square; the cropped file path comes back in
        // onActivityResult under PICK_AVATAR_REQUEST.
        option.crop = true;
        option.multiSelect = false;
        option.cropOutputImageWidth = 720;
        option.cropOutputImageHeight = 720;
        PickImageHelper.pickImage(this, PICK_AVATAR_REQUEST, option);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches require RESULT_OK, so a cancelled pick or a cancelled editor leaves the
        // form as it is.
        if (resultCode == RESULT_OK && requestCode == PICK_AVATAR_REQUEST) {
            // The picker returns the cropped file under "file_path"; mImageIndex, set in onClick,
            // tells uploadPic whether the image is the avatar.
            String path = data.getStringExtra("file_path");
            // 上传
            uploadPic(path, mImageIndex);
        } else if (resultCode == RESULT_OK && requestCode == USER_INFO_UPDATED_REQUEST){
            // The editor returns the wall as one comma-joined string under "images", which
            // replaces both the slots and mImageList.
            String imgs = data.getStringExtra("images");
            setGodPicWall(imgs);
        }
    }

    /**
     * 上传图片
     *
     * @param filePath
     */
    private void uploadPic(String filePath, final int index) {

        // Without a session or a path there is no upload and no dialog.
        if (mUserBean == null || TextUtils.isEmpty(filePath)) {
            return;
        }

        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File image = new File(filePath);



        mTipDialog.show();
        // The file is posted with the session uid and token; the dialog shown above is closed in
        // onAfter rather than in each branch.
        RequestClient.uploadPic(mUserBean.getUid(),mUserBean.getAccessToken(), image, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse resp = STResponse.init(response);
                MLog.e("图片上传："+response);
                if (resp.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    // The data payload is parsed as a JSON object whose "default" entry holds the
                    // uploaded image URL; without that key nothing is shown or stored.
                    JSONObject data = JSON.parseObject(resp.getData());
                    String uploadUrl = "";
                    if (data.containsKey("default")) {
                        uploadUrl = data.getString("default");
                        // Only index -1 changes the submitted avatar URL; the image is displayed
                        // through addImage either way.
                        if (index == -1) {
                            //头像
                            mHeadUrl = uploadUrl;
                        }
                        addImage(uploadUrl);
                    }
                    if (data.containsKey("default")) {
                        String small = data.getString("center");
                    }
                } else {
                    // A non-success code shows the server's own message.
                    showToast(resp.getMessage());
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
        mUserIcon.setImageUrl(url);
    }

    /**
     * 删除图片
     */
    private void deleteImageByIndex(int index) {
        mHeadImages[index].setImageResource(com.gartavo.qiudai.R.mipmap.icon_add_small);

        editPicWall(-1);
    }

    /**
     * 提交用户资料
     */
    private void editUserInfo() {

        if (mUserBean == null) {
            return;
        }

        // Only ASCII spaces are removed, inner ones included, so "a b" becomes "ab"; a nickname
        // made only of spaces comes out empty and is refused in every mode.
        String nickname = mNicknameEt.getText().toString().replace(" ","");
        if (TextUtils.isEmpty(nickname)) {
            showToast(getString(com.gartavo.qiudai.R.string.msg_code_enter_nick));
            return;
        }
        // The checks run in order and stop at the first failure with their own toast; the ones
        // guarded by isPerfect are skipped when it is false.
        if (isPerfect) {
            if (mBoyTv.isSelected() == false && mGirlTv.isSelected() == false) {
                showToast(getString(com.gartavo.qiudai.R.string.msg_code_choose_sex));
                return;
            }
        }
        // Sex is 0 only when the boy label is selected and 1 otherwise, which also covers neither
        // label being selected when perfect mode is off.
        int sex = 0;
        if (mBoyTv.isSelected()) {
            sex = 0;
        } else {
            sex = 1;
        }
        // The label text is sent as shown; the check here only catches an empty label.
        String birthday = mBirthdayTv.getText().toString();
        if (isPerfect) {
            if (TextUtils.isEmpty(birthday)) {
                showToast(getString(com.gartavo.qiudai.R.string.msg_code_enter_birthday));
                return;
            }
        }
        if (isPerfect) {
            // This check uses mCity, set on load or by the city picker, not the location label.
            if (TextUtils.isEmpty(mCity)) {
                showToast(getString(com.gartavo.qiudai.R.string.msg_code_choose_location));
                return;
            }
        }

        String qq = mQQEt.getText().toString().replace(" ","");
        if (isPerfect) {
            if (TextUtils.isEmpty(qq)) {
                showToast(getString(com.gartavo.qiudai.R.string.msg_code_enter_qq));
                return;
            }
        }

        String signature = mSignatureEt.getText().toString().replace(" ","");
        if (isPerfect) {
            if (TextUtils.isEmpty(signature)) {
                showToast(getString(com.gartavo.qiudai.R.string.msg_code_enter_sign));
                return;
            }
        }


        // URLs are joined with commas and no trailing comma: ["a","b","c"] gives "a,b,c", and an
        // empty list gives "".
        StringBuilder sb = new StringBuilder();//图片墙
        for (int i = 0;i<mImageList.size();i++) {
            sb.append(mImageList.get(i));
            if (i != mImageList.size()-1) {
                sb.append(",");
            }
        }
        String pics = sb.toString();

        // Avatar and picture wall are required whatever isPerfect says.
        if (TextUtils.isEmpty(mHeadUrl)) {
            showToast(getString(com.gartavo.qiudai.R.string.msg_code_please_upload_head));
            return;
        }

        if (TextUtils.isEmpty(pics)) {
            showToast(getString(com.gartavo.qiudai.R.string.msg_code_upload_picwall_tips));
            return;
        }

        MLog.e("照片墙："+pics);

        mTipDialog.show();

        // mProvince and mCity can still be null when perfect mode is off and no place was loaded
        // or picked.
        RequestClient.perfectUserInfo(mUserBean.getUid(),mUserBean.getAccessToken(), nickname, sex, birthday, mProvince, mCity, qq, signature, mHeadUrl,pics, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error));
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                STResponse resp = STResponse.init(response);
                if (resp.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {


                    // The cached nickname update and the broadcast need the loaded pass-info
                    // object; without it the next step still opens.
                    if (mUserInfoDetail != null){
                        // The IM nickname changes only when the submitted one differs from the
                        // loaded one, which is why this comparison runs before setNickName.
                        if (!nickname.equals(mUserInfoDetail.getNickName())) {
                            //更新昵称
                            updateIMNickName(nickname);
                        }
                        mUserInfoDetail.setNickName(nickname);
                        //重新设置缓存数据
                        updateMine();
                    }

                    // The next step gets the wait-info object, possibly null, as its "data" extra;
                    // this screen is not finished and stays below it.
                    startActivity(new Intent(ApplyGodV2Step1Activity.this, ApplyGodV2Step2Activity.class).putExtra("data", mUserRevieweDetail));
                } else if(resp.getCode() == STResponse.RESPONSE_CODE_TOKEN_DISABLE){
                    showUserDisableTips();
                }else {
                    showToast(resp.getMessage());
                }
            }
        });
    }

    /**
     * Sends an "action_user" broadcast with the avatar and nickname of mUserInfoDetail, which must
     * be non-null; the avatar sent is the loaded one, not an upload made on this screen.
     */
    private void updateMine() {
        Intent intent = new Intent();
        intent.setAction("action_user");
        intent.putExtra("userIcon",mUserInfoDetail.getAvatar());
        intent.putExtra("nickName",mUserInfoDetail.getNickName());
        sendBroadcast(intent);
    }

    private void editPicWall(final int index) {
        // Nothing is sent without a session or with an empty wall.
        if (mUserBean == null || mImageList.size() == 0) {
            return;
        }


        StringBuilder sb = new StringBuilder();//图片墙
        for (int i = 0;i<mImageList.size();i++) {
            sb.append(mImageList.get(i));
            if (i != mImageList.size()-1) {
                sb.append(",");
            }
        }
        String signPic = sb.toString();

        if (TextUtils.isEmpty(signPic))
            return;
        mTipDialog.show();
        RequestClient.editPicWall(mUserBean.getUid(),mUserBean.getAccessToken(), signPic, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();
                showToast(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                STResponse resp = STResponse.init(response);
                if (resp.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    // An index of 1 reports an upload, and any other value reports a deletion.
                    if (index == 1) {
                        showToast(getString(com.gartavo.qiudai.R.string.msg_code_upload_ok));
                    } else {
                        showToast(getString(com.gartavo.qiudai.R.string.delete_success));
                    }
                } else if (resp.getCode() == STResponse.RESPONSE_CODE_TOKEN_DISABLE){
                    showUserDisableTips();
                }else {
                    showToast(resp.getMessage());
                }
            }
        });
    }

    /**
     * 修改云信中昵称
     * @param name
     */
    private void updateIMNickName(Serializable name) {
        // Code 200 only logs and 408 shows a failure toast; any other result is ignored, and the
        // profile save that triggered this call has already succeeded.
        RequestCallbackWrapper callback = new RequestCallbackWrapper() {
            @Override
            public void onResult(int code, Object result, Throwable exception) {
                if (code == 200) {
                    MLog.e("修改IM昵称成功");
                } else if (code == 408) {
                    Toast.makeText(ApplyGodV2Step1Activity.this, com.gartavo.qiudai.R.string.user_info_update_failed, Toast.LENGTH_SHORT).show();
                }
            }
        };
        UserUpdateHelper.update(UserInfoFieldEnum.Name, name, callback);
    }

    /**
     * Framework date dialog that holds the year within minYear to maxYear, 1900 to 2015 unless the
     * setters change them, and shows the birthday caption in place of any title.
     */
    private class MyDatePickerDialog extends DatePickerDialog {
        private int maxYear = 2015;
        private int minYear = 1900;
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
        public void onDateChanged(android.widget.DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // An in-range change becomes the new accepted date. Out of range, the picker snaps
            // back to the last accepted date: starting from 1990-10-10 and scrolling to 2016 calls
            // updateDate(1990, 10, 10). currYear is clamped only when it was never in range, as
            // with an out-of-range start year given to the constructor.
            if (year >= minYear && year <= maxYear) {
                this.currYear = year;
                this.currMonthOfYear = monthOfYear;
                this.currDayOfMonth = dayOfMonth;
            } else {
                if (currYear > maxYear) {
                    currYear = maxYear;
                } else if (currYear < minYear) {
                    currYear = minYear;
                }
                updateDate(currYear, currMonthOfYear, currDayOfMonth);
            }
        }

        public void setMaxYear(int maxYear) {
            this.maxYear = maxYear;
        }

        public void setMinYear(int minYear) {
            this.minYear = minYear;
        }

        @Override
        public void setTitle(CharSequence title) {
            // Whatever title is passed in, the birthday caption is shown instead.
            super.setTitle(getString(com.gartavo.qiudai.R.string.msg_code_userprofile_birthday));
        }
    }

    /**
     * Opens on the last date picked on this screen, or on the 1990-10-10 defaults, not on a
     * birthday loaded into the label.
     */
    private void openTimePicker(){
        new MyDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker datePicker, int year, int month, int day) {
                birthYear=year;
                birthMonth=month;
                birthDay=day;
                // The dialog's month is zero-based, hence month + 1: picking 7 March 1995 gives
                // month 2 and the label "1995-3-7", with no zero padding.
                mBirthdayTv.setText(year + "-" + (month + 1) + "-" + day);
            }
        }, birthYear, birthMonth, birthDay).show();
    }

    private void showChooseCity() {
        // Only province and city wheels are shown, and no district is stored; mProvince and mCity
        // preselect the wheels.
        CityConfig config = new CityConfig.Builder()
                .title(getString(com.gartavo.qiudai.R.string.msg_code_choose_city))//标题
                .confirmText(getString(com.gartavo.qiudai.R.string.ok))//确认按钮文字
                .cancelText(getString(com.gartavo.qiudai.R.string.cancel))//取消按钮文字
                .setCityWheelType(CityConfig.WheelType.PRO_CITY)    //显示省市两级
                .showBackground(true)//是否显示半透明背景
                .visibleItemsCount(6)//显示item的数量

                .province(mProvince)//默认显示的省份
                .city(mCity)//默认显示省份下面的城市
                .provinceCyclic(true)//省份滚轮是否可以循环滚动
                .cityCyclic(false)//城市滚轮是否可以循环滚动
                .districtCyclic(true)//区县滚轮是否循环滚动

                .setCustomItemLayout(com.gartavo.qiudai.R.layout.item_city)//自定义item布局
                .setCustomItemTextViewId(com.gartavo.qiudai.R.id.item_city_name_tv)//自定义item布局里面的textViewid
                .drawShadows(true)//滚轮显示模糊效果
                .setShowGAT(true)//显示港澳台数据
                .build();
        mCityPickerView.setConfig(config);
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                String sb = "";
                // The two fields and the label change together, so a later submit and the next
                // picker opening both use this choice.
                mProvince = province.getName();
                mCity = city.getName();
                mLocationTv.setText(province.getName()+" "+city.getName());
            }

            @Override
            public void onCancel() {
                // Cancelling only shows a toast, and the previous place stays.
                ToastUtils.showLongToast(ApplyGodV2Step1Activity.this, getString(com.gartavo.qiudai.R.string.msg_code_canceled));
            }
        });
        mCityPickerView.showCityPicker();
    }

    private void showLoacationDialog(String province, String city) {
        CustomAlertDialog alertDialog = new CustomAlertDialog(this);
        alertDialog.setTitle("位置");
        alertDialog.addItem("使用当前位置（"+city+"）", new CustomAlertDialog.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                mProvince = province;
                mCity = city;
                mLocationTv.setText(province+" "+city);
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
}
