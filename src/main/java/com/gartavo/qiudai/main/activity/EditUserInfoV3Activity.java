/*
 * Lets the signed-in user edit a profile: avatar, picture wall, nickname, sex, birthday, location,
 * QQ, signature, tags, liked sounds and skills. The screen renders from a UserCenterInfo passed in
 * the intent, or fetches one; getUserData later re-fetches it and re-renders only the section
 * named by its mode argument. Avatar changes run as a chain: gallery pick, onActivityResult,
 * ossUpload asks for upload credentials, uploadPic sends the file, saveUserHead stores the key,
 * then getUserData(1) refreshes the review status. Submitting checks the form, posts the text
 * fields plus mProvince and mCity, updates the IM nickname, broadcasts the new values and finishes
 * with RESULT_OK.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.contact.helper.UserUpdateHelper;
import com.gartavo.qiudai.main.adapter.EditUserInfoPicWallAdatper;
import com.gartavo.qiudai.main.dialog.EditUserSoundLabelDialog;
import com.gartavo.qiudai.main.dialog.EditUserTagLabelDialog;
import com.gartavo.qiudai.main.dialog.UploadAvatarStandardDialog;
import com.netease.nim.uikit.mode.SkillBean;
import com.gartavo.qiudai.main.model.UserAvatarReviewBean;
import com.gartavo.qiudai.main.model.UserAvatarWallReviewBean;
import com.gartavo.qiudai.main.model.UserBaseInfoV4;
import com.gartavo.qiudai.main.model.UserCenterInfo;
import com.netease.nim.uikit.mode.UserLabelBean;
import com.gartavo.qiudai.module.bean.UpdateInfoBean;
import com.gartavo.qiudai.module.event.AvatarChangeEvent;
import com.gartavo.qiudai.module.event.UserSoundEditEvent;
import com.gartavo.qiudai.wallet.adapter.SpaceItemDecoration;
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
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.mode.ActionSheetColor;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.SoftKeyboardFixerForFullscreen;
import com.netease.nim.uikit.view.ActionSheet;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑个人信息页面
 */
public class EditUserInfoV3Activity extends UI implements View.OnClickListener, ActionSheet.ActionSheetListener {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    /**
     * Holds the male and female labels built in init; onOtherButtonClick compares the chosen title
     * against these same strings.
     */
    private String[] mActionSheetStrings;
    /**
     * Passed to toGallery for avatar picks and matched in onActivityResult to start the upload
     * chain.
     */
    private static final int PICK_AVATAR_REQUEST = 14;
    /**
     * Request code for EditPictureWallActivity; a RESULT_OK return with this code re-fetches the
     * profile in mode 2 so only the wall is redrawn.
     */
    private static final int PICK_WALL_REQUEST = 28;
    @BindView(R.id.titleHeadHint)
    TextView mTitleHeadHint;
    @BindView(R.id.userHead)
    RoundedImageView mUserHeadIv;
    @BindView(R.id.userHeadLayout)
    ConstraintLayout mUserHeadLayout;
    /**
     * Bound from a different R class than the other views; the matching case in onClick uses that
     * same id, so both must change together.
     */
    @BindView(com.solbevex.nuanting.R.id.btn_submit)
    Button mSubmitBtn;
    @BindView(R.id.etNick)
    EditText etNick;
    @BindView(R.id.layout_sex)
    RelativeLayout mSexLayout;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.layout_birthday)
    RelativeLayout mBirthdayLayout;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.layout_location)
    RelativeLayout mLocationLayout;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.qq)
    EditText qq;
    @BindView(R.id.sign)
    EditText sign;
    @BindView(R.id.sound)
    TextView mLoveSound;
    @BindView(R.id.layout_sound)
    RelativeLayout mSoundLayout;
    @BindView(R.id.layout_tag)
    RelativeLayout mTagLayout;
    @BindView(R.id.layout_goodat)
    RelativeLayout mGoodAtLayout;
    @BindView(R.id.goodat)
    TextView mGoodAtText;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mUserTagFlow;
    /**
     * Shows the avatar review state; visibility and colour are set in setAvatarReviewStatus.
     */
    @BindView(R.id.headStatus)
    TextView mHeadStatus;
    @BindView(R.id.picWall)
    RecyclerView mPicWallGridList;
    /**
     * Shows the picture wall review state, driven by setPicWallReviewStatus.
     */
    @BindView(R.id.picWallStatus)
    TextView mPicWallStatus;
    @BindView(R.id.llTK)
    View llTK;
    @BindView(R.id.soundAndGameLayout)
    ConstraintLayout mSoundAndGameLayout;

    /**
     * Built on the first chooseBirthday call by initDate and reused afterwards, so its date range
     * is fixed at that moment.
     */
    private TimePickerView pvCustomTime;
    /**
     * Created once in init; showChooseCity gives it a fresh config and listener each time it
     * opens.
     */
    private CityPickerView mCityPickerView;

    /**
     * Comes from the "userCenterInfo" intent extra or from getUserData; the three fields below are
     * unpacked from it by bindView and getUserData.
     */
    private UserCenterInfo mUserCenterInfo;
    private UserBaseInfoV4 mUserbaseInfo;
    private UserAvatarReviewBean mUserAvatarInfo;
    private UserAvatarWallReviewBean mUserWallInfo;

    private UserBean mUserBean;
    private QMUITipDialog mTipDialog;
    /**
     * validForm refuses to submit while this is empty; setUserAvatar and a successful saveUserHead
     * assign it.
     */
    private String mUserAvatarUrl = null;
    private EditUserInfoPicWallAdatper mPicWallAdapter;
    /**
     * mProvince and mCity are sent by submit as they stand, so they stay null unless base info had
     * a location or the city picker was used; they also preselect the picker.
     */
    private String mProvince;
    private String mCity;
    /**
     * Always an ArrayList from getPicWallList, which is why the cast when launching
     * EditPictureWallActivity holds.
     */
    private List<String> mPicwalls;

    /**
     * ButterKnife.bind must follow setContentView and come before init, because init reads the
     * bound views right away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_info);
        QMUIStatusBarHelper.translucent(this); // 沉浸式状态栏
        ButterKnife.bind(this);
        init();
    }

    private void init() {

        mUserBean = Preferences.getUser();
        // If this extra is present, bindView renders it at once and no network fetch is made; if
        // it is absent, getUserData(0) loads the data.
        mUserCenterInfo = (UserCenterInfo) getIntent().getSerializableExtra("userCenterInfo");
        SoftKeyboardFixerForFullscreen.assistActivity(this);

        mSoundAndGameLayout.setVisibility(View.VISIBLE);

        mTopBar.setTitle(getString(R.string.msg_code_title_edit_userinfo));
        mTopBar.addLeftBackImageButton().setOnClickListener(
                v -> {
                    finish();
                });

        mSubmitBtn.setText(getString(R.string.msg_res_submit));

        initTopBarHeight();

        if (mUserCenterInfo != null) {
            bindView();
        } else {
            getUserData(0);
        }

        // One loading dialog shared by saveUserHead and uploadPic; each of them hides it when its
        // request ends.
        mTipDialog = new QMUITipDialog.Builder(EditUserInfoV3Activity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();

        mGoodAtLayout.setOnClickListener(this);
        mUserHeadLayout.setOnClickListener(this);
        mSubmitBtn.setOnClickListener(this);
        mTagLayout.setOnClickListener(this);
        mUserTagFlow.setOnClickListener(this);
        mSexLayout.setOnClickListener(this);
        mBirthdayLayout.setOnClickListener(this);
        mLocationLayout.setOnClickListener(this);
        mSoundLayout.setOnClickListener(this);
        mTitleHeadHint.setOnClickListener(this);

        setTheme(R.style.ActionSheetStyleIOS7);
        // The order here sets the button order in the sex action sheet.
        mActionSheetStrings  = new String[]{getString(R.string.male), getString(R.string.female)};

        mCityPickerView = new CityPickerView();
        mCityPickerView.init(this);

        // Runs apart from the profile load; its result only fills the good-at text.
        requestMySkills();
    }

    /**
     * Fetches the user's skills and writes their names into the good-at row. A separator goes in
     * only after the first name when there are exactly two, so ["A","B"] shows "A、B" and ["A"]
     * shows "A". A failed response leaves the text as it was, and errors are only printed.
     */
    private void requestMySkills() {

        if (mUserBean == null){
            return;
        }
        RequestClient.getMySkillList(mUserBean.getUid(), 2, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    List<SkillBean> temps = stResponse.getList(SkillBean.class);
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < temps.size(); i++) {
                        sb.append(temps.get(i).getName());
                        if (i ==0 && temps.size() == 2){
                            sb.append("、");
                        }
                    }
                    mGoodAtText.setText(sb.toString());
                }
            }
        });
    }

    /**
     * Re-fetches the profile and re-unpacks the three sub-objects. The mode then picks what is
     * redrawn: 0 redraws everything through bindView, 1 the avatar, 2 the picture wall, 3 the
     * tags. Any other value only refreshes the fields.
     */
    private void getUserData(int unSave) {
        RequestClient.getUserCenterInfoV4(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    // A null object here leaves the three sub-objects holding their earlier
                    // values, because they are only reassigned when it is non-null.
                    mUserCenterInfo = stResponse.getObject(UserCenterInfo.class);

                    if (mUserCenterInfo != null) {
                        mUserbaseInfo = mUserCenterInfo.getUserBaseInfoVo();
                        mUserAvatarInfo = mUserCenterInfo.getUserAvatarVo();
                        mUserWallInfo = mUserCenterInfo.getUserWallPicVo();
                    }

                    // Callers use mode 0 from init, 1 after saveUserHead, 2 after the picture wall
                    // editor returns, and 3 after tag or sound labels are saved.
                    if (unSave == 0) {
                        bindView();
                    } else if (unSave == 1) {
                        setUserAvatar();
                    } else if (unSave == 2) {
                        setUserPicWall();
                    } else if (unSave == 3){
                        setUserTagView();
                    }
                }
            }
        });
    }

    /**
     * Unpacks the sub-objects from mUserCenterInfo before rendering, because each set* method
     * reads those fields rather than mUserCenterInfo.
     */
    private void bindView() {
        if (mUserCenterInfo == null) {
            return;
        }
        mUserbaseInfo = mUserCenterInfo.getUserBaseInfoVo();
        mUserAvatarInfo = mUserCenterInfo.getUserAvatarVo();
        mUserWallInfo = mUserCenterInfo.getUserWallPicVo();

        setUserAvatar();
        setUserPicWall();
        setUserBaseInfo();
        setUserTagView();
    }

    /**
     * Chooses the avatar from the review object first and falls back to the base info avatar. If
     * the review avatar is empty and the base avatar is "x", "x" is shown and stored. If neither
     * has one, mUserAvatarUrl becomes "", and validForm then blocks submission.
     */
    private void setUserAvatar() {
        String avatar = "";
        if (mUserAvatarInfo != null && !TextUtils.isEmpty(mUserAvatarInfo.getAvatar())) {
            mUserHeadIv.setImageUrl(mUserAvatarInfo.getAvatar());
            avatar = mUserAvatarInfo.getAvatar();
        } else if (mUserbaseInfo != null && !TextUtils.isEmpty(mUserbaseInfo.getAvatar())) {
            mUserHeadIv.setImageUrl(mUserbaseInfo.getAvatar());
            avatar = mUserbaseInfo.getAvatar();
        }
        mUserAvatarUrl = avatar;
        LogUtils.e("avatar=" + avatar);

        // 状态 2：审核通过
        if (!TextUtils.isEmpty(avatar) && mUserAvatarInfo != null
                && mUserAvatarInfo.getAvatarStatus() == 2) {
            EventBus.getDefault().post(new AvatarChangeEvent(avatar));
        }

        setAvatarReviewStatus();
    }

    /**
     * Status 1 shows the in-review text; 3 shows the rejected text with a tappable reason; 2 with
     * days left shows a cooldown note; anything else hides the label. With no review object, the
     * label's visibility is left untouched.
     */
    private void setAvatarReviewStatus() {
        if (mUserAvatarInfo == null) {
            return;
        }

        // 状态 1：审核中，3：审核未通过
        if (mUserAvatarInfo.getAvatarStatus() == 1
                || mUserAvatarInfo.getAvatarStatus() == 3) {
            mHeadStatus.setVisibility(View.VISIBLE);
            mHeadStatus.setTextColor(Color.parseColor(mUserAvatarInfo.getAvatarStatus() == 1 ? "#df8e54" : "#f04c62"));
            mHeadStatus.setText(mUserAvatarInfo.getAvatarStatus() == 1 ? getString(R.string.msg_code_user_edit_reviewing) : getUnPassTextView(getString(R.string.msg_code_user_edit_nopass), mUserAvatarInfo.getAvatarRemark(), mHeadStatus));
        } else if (mUserAvatarInfo.getAvatarStatus() == 2
                && mUserAvatarInfo.getNextAvatarApplyDay() > 0) {
            mHeadStatus.setVisibility(View.VISIBLE);
            mHeadStatus.setTextColor(Color.parseColor("#666666"));
            // For example, 5 days left gives "（5" followed by the next-change string.
            mHeadStatus.setText("（" + mUserAvatarInfo.getNextAvatarApplyDay() + getString(R.string.msg_code_next_change_avatar));
        } else {
            mHeadStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same status codes as the avatar (1 in review, 3 rejected), but has no cooldown
     * branch; any other status hides the label.
     */
    private void setPicWallReviewStatus() {
        if (mUserWallInfo == null) {
            return;
        }

        if (mUserWallInfo.getWallPicStatus() == 1
                || mUserWallInfo.getWallPicStatus() == 3) {
            mPicWallStatus.setVisibility(View.VISIBLE);
            mPicWallStatus.setTextColor(Color.parseColor(mUserWallInfo.getWallPicStatus() == 1 ? "#df8e54" : "#f04c62"));
            mPicWallStatus.setText(mUserWallInfo.getWallPicStatus() == 1 ? getString(R.string.msg_code_user_edit_reviewing) : getUnPassTextView(getString(R.string.msg_code_user_edit_nopass), mUserWallInfo.getWallPicRemark(), mPicWallStatus));
        } else {
            mPicWallStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Makes characters 7 to 11 of source tappable. A tap opens an MDialog with the review remark,
     * or empty text when the remark is null. The source must be at least 11 characters long,
     * because setSpan throws when the end index is past the text length.
     */
    private SpannableStringBuilder getUnPassTextView(String source, String content, TextView textView) {
        SpannableStringBuilder sb = new SpannableStringBuilder(source);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                MDialog dialog = new MDialog(EditUserInfoV3Activity.this);
                dialog.setMessage(content == null ? "" : content);
                dialog.setPositiveButton(EditUserInfoV3Activity.this.getString(R.string.iknow), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }, true);

                dialog.show();
            }
        };

        // Overriding updateDrawState without calling super means this span only sets the colour;
        // the underline comes from ClickableSpan's default drawing.
        UnderlineSpan underlineSpan = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#8bacf6"));
            }
        };
        sb.setSpan(clickableSpan, 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(underlineSpan, 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpan gets no taps unless its TextView uses LinkMovementMethod, which is why the
        // target view is passed in.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return sb;
    }

    /**
     * Updates the review label and re-splits the wall URLs. The adapter, grid manager and spacing
     * are set up only the first time; later calls just hand the adapter the new list.
     */
    private void setUserPicWall() {
        setPicWallReviewStatus();
        mPicwalls = getPicWallList();

        if (mPicWallAdapter == null) {
            mPicWallAdapter = new EditUserInfoPicWallAdatper(EditUserInfoV3Activity.this, mPicwalls);
            // Three columns with 5dp item spacing. The decoration is added only inside this
            // first-time branch, so refreshes do not stack the spacing.
            GridLayoutManager manager = new GridLayoutManager(this, 3);
            mPicWallGridList.setLayoutManager(manager);
            mPicWallGridList.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(5)));
            mPicWallGridList.setAdapter(mPicWallAdapter);

            mPicWallAdapter.setOnItemClickListener(new EditUserInfoPicWallAdatper.onItemClickListener() {
                @Override
                public void click() {
                    // Any tap on the wall opens the full editor with the current URLs; its result
                    // re-fetches in mode 2.
                    Intent intent = new Intent(EditUserInfoV3Activity.this, EditPictureWallActivity.class);
                    intent.putStringArrayListExtra("pic_wall", (ArrayList<String>) mPicwalls);
                    startActivityForResult(intent, PICK_WALL_REQUEST);
                }

                @Override
                public void add() {
                }

                @Override
                public void delete(int position, String url) {
                }
            });
        } else {
            mPicWallAdapter.setData(mPicwalls);
        }
    }

    /**
     * Fills the form from base info. Sex 1 shows the female label and anything else shows male;
     * submit maps the label back to 1 or 0 the same way.
     */
    private void setUserBaseInfo() {
        if (mUserbaseInfo == null) {
            return;
        }

        etNick.setText(mUserbaseInfo.getNickName());
        sex.setText(getString(mUserbaseInfo.getSex() == 1 ? R.string.female : R.string.male));
        birthday.setText(mUserbaseInfo.getBirthday());

        // Runs when either part is non-empty, and a null part becomes "". For example, province
        // "P" with city null sets mProvince "P", mCity "" and the label "P". Here the parts are
        // joined with no space, while the picker joins them with a space.
        if (!TextUtils.isEmpty(mUserbaseInfo.getProvince()) || !TextUtils.isEmpty(mUserbaseInfo.getCity())) {
            mProvince = mUserbaseInfo.getProvince() == null ? "" : mUserbaseInfo.getProvince();
            mCity = mUserbaseInfo.getCity() == null ? "" : mUserbaseInfo.getCity();
            location.setText(new StringBuilder((mUserbaseInfo.getProvince() == null ? "" : mUserbaseInfo.getProvince()))
                    .append(((mUserbaseInfo.getCity() == null ? "" : mUserbaseInfo.getCity()))).toString());
        }

        qq.setText(mUserbaseInfo.getQq());
        sign.setText(mUserbaseInfo.getSign());
    }

    /**
     * Splits the comma-joined wall string into URLs, so "a,b" gives [a, b]. String.split drops
     * trailing empty pieces, so "a,b," also gives two. A null or empty value gives an empty list.
     */
    private List<String> getPicWallList() {
        List<String> list = new ArrayList<>();

        if (mUserWallInfo != null && !TextUtils.isEmpty(mUserWallInfo.getWallPic())) {
            String mPicWallList = mUserWallInfo.getWallPic();
            String[] pics = mPicWallList.split(",");
            for (String pic : pics) {
                list.add(pic);
            }
        }
        return list;
    }

    /**
     * Previews the URL; confirming saves it as the avatar and then closes the dialog.
     */
    private void showConfirmDialog(String url) {
        EditHeadPicConfirmDialog confirmDialog = new EditHeadPicConfirmDialog(this);
        confirmDialog.setConfirmButtomListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveUserHead(url);
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setData(url);
        confirmDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sends each bound view's tap to its picker, dialog or action. The tag row and the tag flow
     * open the same dialog.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.userHeadLayout:
                // Mirrors setAvatarReviewStatus: with no review data nothing happens, while in
                // review or during the cooldown a toast explains why, and only otherwise does the
                // gallery open.
                if (mUserAvatarInfo == null) {
                    return;
                } else if (mUserAvatarInfo.getAvatarStatus() == 1) {
                    showToast(getString(R.string.msg_code_cannot_upload_new_photo_reviewing));
                    return;
                } else if (mUserAvatarInfo.getAvatarStatus() == 2
                        && mUserAvatarInfo.getNextAvatarApplyDay() > 0) {
                    showToast(mUserAvatarInfo.getNextAvatarApplyDay() + getString(R.string.msg_code_reupload_after_day));
                    return;
                }

                toGallery(PICK_AVATAR_REQUEST);
                break;
            case com.solbevex.nuanting.R.id.btn_submit:
                submit();
                break;
            case R.id.layout_tag:
            case R.id.id_flowlayout:
                showUserTagDialog();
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
            case R.id.layout_sound:
                showUserSoundDialog();
                break;
            case R.id.layout_goodat:
                queryGoodAt();
                break;
            case R.id.titleHeadHint:
                new UploadAvatarStandardDialog(this, false).show();
                break;
            default:
                break;
        }
    }

    /**
     * After the skill dialog reports a change, the good-at text is re-fetched.
     */
    private void queryGoodAt() {
        SkillListDialog dialog = new SkillListDialog(this);
        dialog.setSkillListener(() -> requestMySkills());
        dialog.show();
    }

    /**
     * Needs a signed-in user and a non-empty URL. The server message is shown on every response.
     * On success the URL is stored and shown, and the profile is re-fetched in mode 1 so the new
     * review status appears. onAfter hides the loading dialog whether the call worked or not.
     */
    private void saveUserHead(final String url) {
        if (mUserBean == null) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }

        mTipDialog.show();
        RequestClient.updateUserAvatar(mUserBean.getUid(), mUserBean.getAccessToken(), url, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                showToast(stResponse.getMessage());
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    mUserAvatarUrl = url;
                    mUserHeadIv.setImageUrl(url);
                    getUserData(1);
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mTipDialog.dismiss();
            }
        });
    }

    /**
     * Sends nothing unless validForm passes. The text fields are read at send time, and mProvince
     * and mCity are passed even if they are still null.
     */
    private void submit() {
        if (!validForm()) {
            return;
        }

        // Compares the displayed label: it is 1 only when it equals the female string, so any
        // other text sends 0.
        final int sexInt = sex.getText().toString().equals(getString(R.string.female)) ? 1 : 0;

        RequestClient.updateUserInfo(
                etNick.getText().toString(),
                sexInt,
                birthday.getText().toString(),
                mProvince,
                mCity,
                qq.getText().toString(),
                sign.getText().toString(), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse stResponse = STResponse.init(response);
                        // On success the order is: toast, analytics event, IM nickname update,
                        // patch the cached base info and broadcast it, then return RESULT_OK. A
                        // disabled token shows the disabled-user tips; other codes show the server
                        // message.
                        if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                            showToast(getString(R.string.msg_code_update_ok));

                            ValvaviaDataAPI.sharedInstance().onEvent(EditUserInfoV3Activity.this, null, "个人资料", "", "修改个人信息", "");

                            updateIMNickName(etNick.getText().toString());

                            if (mUserbaseInfo != null) {
                                mUserbaseInfo.setNickName(etNick.getText().toString());
                                mUserbaseInfo.setSex(sexInt);
                                if (TextUtils.isEmpty(mUserbaseInfo.getAvatar())) {
                                    EventBus.getDefault().post(new AvatarChangeEvent(mUserbaseInfo.getAvatar()));
                                }
                                updateMine();
                            }
                            // setResult must come before finish, or the caller will not receive
                            // RESULT_OK.
                            setResult(RESULT_OK);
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
     * 刷新个人中心数据
     */
    private void updateMine() {
        // Broadcasts the avatar, nickname and sex under action "action_user". It reads
        // mUserbaseInfo without a null check, so callers must check it first, as submit does.
        Intent intent = new Intent();
        intent.setAction("action_user");
        intent.putExtra("userIcon", mUserbaseInfo.getAvatar());
        intent.putExtra("nickName", mUserbaseInfo.getNickName());
        intent.putExtra("sex", mUserbaseInfo.getSex());
        sendBroadcast(intent);
    }

    /**
     * Pushes the new nickname to the IM user profile. Code 200 only logs, 408 shows a failure
     * toast, and other codes are ignored.
     */
    private void updateIMNickName(Serializable nickName) {
        RequestCallbackWrapper callback = new RequestCallbackWrapper() {
            @Override
            public void onResult(int code, Object result, Throwable exception) {
                if (code == 200) {
                    MLog.e("修改IM昵称成功");
                } else if (code == 408) {
                    Toast.makeText(EditUserInfoV3Activity.this, R.string.user_info_update_failed, Toast.LENGTH_SHORT).show();
                }
            }
        };

        UserUpdateHelper.update(UserInfoFieldEnum.Name, nickName, callback);
    }

    /**
     * Checks in order: avatar present, nickname non-blank, nickname passes the anti-spam check,
     * birthday set. The first failure shows its toast and stops the rest. Spaces are removed
     * before the nickname checks, so "  " counts as empty, but submit still sends the unstripped
     * text.
     */
    private boolean validForm() {
        if (TextUtils.isEmpty(mUserAvatarUrl)) {
            showToast(getString(R.string.msg_code_please_upload_head));
            return false;
        }

        String nickname = etNick.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(nickname)) {
            showToast(getString(R.string.msg_code_enter_nick));
            return false;
        }

        //检测内容是否正常
        if (!MessageHelper.getInstance().checkStringAntiSpam(nickname)) {
            showToast(getString(R.string.msg_code_nick_have_sensitive_word));
            return false;
        }

        if (TextUtils.isEmpty(birthday.getText().toString())) {
            showToast(getString(R.string.msg_code_enter_birthday));
            return false;
        }

        return true;
    }


    /**
     * Formats the picked date as yyyy-MM-dd, for example 3 May 1990 becomes "1990-05-03", using
     * the default locale and time zone.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Sets the birthday range from 100 years before today to 18 years before today, on the same
     * month and day. In each block, a February 29 is lowered to the 28th only when (year − 18) is
     * divisible by 4.
     */
    private void initDate() {

        Calendar startDate = Calendar.getInstance();
        int m_Year = startDate.get(Calendar.YEAR);
        int m_Month = startDate.get(Calendar.MONTH);
        int m_Day = startDate.get(Calendar.DAY_OF_MONTH);
        // Month is moved to 1-based for the February test and back to 0-based for Calendar.set.
        m_Month = m_Month + 1;
        if (m_Month == 2 && (m_Year - 18) % 4 == 0 && m_Day == 29) {
            m_Day = m_Day - 1;
        }

        startDate.set(m_Year - 100, m_Month - 1, m_Day);

        Calendar endDate = Calendar.getInstance();
        m_Year = endDate.get(Calendar.YEAR);
        m_Month = endDate.get(Calendar.MONTH);
        m_Day = endDate.get(Calendar.DAY_OF_MONTH);
        m_Month = m_Month + 1;
        if (m_Month == 2 && (m_Year - 18) % 4 == 0 && m_Day == 29) {
            m_Day = m_Day - 1;
        }
        endDate.set(m_Year - 18, m_Month - 1, m_Day);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                birthday.setText(getTime(date));
            }
        })
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the wheel selection to onTimeSelect before
                                // the picker closes; cancel only closes it.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });

                        tv_cancel.setOnClickListener(new View.OnClickListener() {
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
                .isCenterLabel(false)
                .build();

    }

    /**
     * Builds the picker on first use, so later opens reuse the range computed that first time.
     */
    private void chooseBirthday() {
        if (pvCustomTime == null) {
            initDate();
        }
        pvCustomTime.show();
    }

    /**
     * Rebuilds the config on every open so the province-and-city wheels start on the current
     * mProvince and mCity.
     */
    private void showChooseCity() {
        Log.e("zmz", "showChooseCity mProvince=" + mProvince + ",mCity=" + mCity);
        CityConfig cityConfig = new CityConfig.Builder()
                .title(getString(R.string.msg_code_choose_city))
                .confirmText(getString(R.string.ok))
                .cancelText(getString(R.string.cancel))
                .setCityWheelType(CityConfig.WheelType.PRO_CITY)//显示省市
                .showBackground(true)//是否显示半透明背景
                .visibleItemsCount(6)//显示item的数量
                .province(mProvince)
                .city(mCity)
                .provinceCyclic(true)//省份轮询開關
                .cityCyclic(false)//城市轮询开关
                .districtCyclic(true)//区县轮询开关
                .setCustomItemLayout(R.layout.item_city)
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .drawShadows(true)
                .setShowGAT(true)
                .build();

        mCityPickerView.setConfig(cityConfig);
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // These become the location values submit sends; the label joins them with a
                // space.
                mProvince = province.getName();
                mCity = city.getName();

                location.setText(province.getName() + " " + city.getName());
            }

            @Override
            public void onCancel() {
                ToastUtils.showLongToast(EditUserInfoV3Activity.this, getString(R.string.msg_code_canceled));
            }
        });

        //显示
        mCityPickerView.showCityPicker();
    }

    /**
     * Fills a TagFlowLayout with read-only labels. type 1 uses the game background, 2 the sound
     * background and anything else the default. Tapping any tag opens the tag editor.
     */
    private void initTagListView(List<UserLabelBean> data, TagFlowLayout layout, final int type) {
        layout.setAdapter(new TagAdapter<UserLabelBean>(data) {
            @Override
            public View getView(FlowLayout parent, int position, UserLabelBean labelBean) {
                TextView tv = (TextView) LayoutInflater.from(EditUserInfoV3Activity.this).inflate(R.layout.item_user_tag_label_readonly,
                        layout,
                        false);
                if (type == 1) {
                    tv.setBackgroundResource(R.drawable.bg_userbseinfo_game_tag);
                } else if (type == 2) {
                    tv.setBackgroundResource(R.drawable.bg_userbseinfo_sound_tag);
                } else {
                    tv.setBackgroundResource(R.drawable.bg_userbseinfo_tag);
                }
                tv.setText(labelBean.getLabelName());
                return tv;
            }
        });

        layout.setOnTagClickListener((view, position, parent) -> {
            showUserTagDialog();
            return false;
        });
    }

    /**
     * Refills the user tag flow, using an empty list when there are none, and rebuilds the sound
     * summary. It is called both from bindView and after label saves through mode 3.
     */
    private void setUserTagView() {
        if (mUserbaseInfo == null) {
            return;
        }

        List<UserLabelBean> userTags = new ArrayList<>();
        if (mUserbaseInfo != null && mUserbaseInfo.getUserLabelList() != null && mUserbaseInfo.getUserLabelList().size() > 0) {
            userTags = mUserbaseInfo.getUserLabelList();
        }

        initTagListView(userTags, mUserTagFlow, 0);

        if (mUserbaseInfo != null && mUserbaseInfo.getGameLabelList() != null && mUserbaseInfo.getGameLabelList().size() > 0) {
            List<UserLabelBean> labelBeans = mUserbaseInfo.getGameLabelList();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < (labelBeans.size() > 2 ? 2 : labelBeans.size()); i++) {
                sb.append(labelBeans.get(i).getLabelName());
                if (i == 0 && labelBeans.size() != 1) {
                    sb.append("、");
                } else if (i == 1 && labelBeans.size() > 2) {
                    sb.append("...");
                }
            }
        }

        // Shows at most two sound names: [A] gives "A", [A,B] gives "A、B", and [A,B,C] gives
        // "A、B...".
        if (mUserbaseInfo != null && mUserbaseInfo.getSoundList() != null && mUserbaseInfo.getSoundList().size() > 0) {
            List<UserLabelBean> labelBeans = mUserbaseInfo.getSoundList();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < (labelBeans.size() > 2 ? 2 : labelBeans.size()); i++) {
                sb.append(labelBeans.get(i).getLabelName());
                if (i == 0 && labelBeans.size() != 1) {
                    sb.append("、");
                } else if (i == 1 && labelBeans.size() > 2) {
                    sb.append("...");
                }
            }
            mLoveSound.setText(sb.toString());
        } else {
            // Cleared when there are no sounds, so a refresh does not leave old text behind.
            mLoveSound.setText("");
        }
    }

    /**
     * Parses the stored label JSON into a map to preselect the dialog; null is passed when there
     * is no stored label.
     */
    private void showUserTagDialog() {
        if (mUserbaseInfo != null && !TextUtils.isEmpty(mUserbaseInfo.getUserLabel())) {
            showTagDialog(JSON.parseObject(mUserbaseInfo.getUserLabel(), HashMap.class));
        } else {
            showTagDialog(null);
        }
    }

    private void showUserSoundDialog() {
        if (mUserbaseInfo != null && !TextUtils.isEmpty(mUserbaseInfo.getSoundLabel())) {
            showSoundDialog(JSON.parseObject(mUserbaseInfo.getSoundLabel(), HashMap.class));
        } else {
            showSoundDialog(null);
        }
    }

    /**
     * The dialog is shown first and then given the map. On submit the JSON is saved through
     * editUserLabel and the dialog closes at once, without waiting for the save.
     */
    private void showTagDialog(HashMap<String, String> map) {
        EditUserTagLabelDialog userTagLabelDialog = new EditUserTagLabelDialog();
        userTagLabelDialog.show(getSupportFragmentManager());
        userTagLabelDialog.setData(map);
        userTagLabelDialog.setSubmitOnClickListener(new EditUserTagLabelDialog.OnSubmitListener() {
            @Override
            public void submit(String jsonStr) {
                editUserLabel(jsonStr);
                userTagLabelDialog.dismiss();
            }

            @Override
            public void submitJsonStr(String jsonStr, List<UserLabelBean> list) {

            }
        });
    }

    /**
     * Same pattern as showTagDialog, but saves through editUserLoveSound.
     */
    private void showSoundDialog(HashMap<String, String> map) {
        EditUserSoundLabelDialog userTagLabelDialog = new EditUserSoundLabelDialog();
        userTagLabelDialog.show(getSupportFragmentManager());
        userTagLabelDialog.setData(map);
        userTagLabelDialog.setSubmitOnClickListener(new EditUserSoundLabelDialog.OnSubmitListener() {
            @Override
            public void submit(String jsonStr) {
                editUserLoveSound(jsonStr);
                userTagLabelDialog.dismiss();
            }

            @Override
            public void submitJsonStr(String jsonStr, List<UserLabelBean> list) {

            }
        });
    }

    /**
     * On success, re-fetches in mode 3 so the tag views match the server, then toasts; on failure
     * shows the server message.
     */
    private void editUserLabel(final String jsonStr) {
        RequestClient.editUserTags(jsonStr, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    getUserData(3);
                    showToast(getString(R.string.msg_code_chat_blind_save_ok));
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * Same save-then-refresh-in-mode-3 pattern, for a game string.
     */
    private void editUserLoveGame(final String loveGame) {
        RequestClient.updateUserLoveGame(loveGame, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    getUserData(3);
                    showToast(getString(R.string.msg_code_chat_blind_save_ok));
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * On success, also posts UserSoundEditEvent so other EventBus subscribers can reload sound
     * labels.
     */
    private void editUserLoveSound(final String jsonStr) {
        RequestClient.saveUpdateUserLikeSound(jsonStr, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    getUserData(3);
                    showToast(getString(R.string.msg_code_chat_blind_save_ok));
                    //通知声音标签已更新
                    EventBus.getDefault().post(new UserSoundEditEvent());
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * Picks one image and crops it to 720×720; the id comes back as the request code in
     * onActivityResult.
     */
    private void toGallery(int id) {
        PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
        option.titleResId = R.string.upload_photo;
        option.crop = true;
        option.multiSelect = false;
        option.cropOutputImageWidth = 720;
        option.cropOutputImageHeight = 720;
        PickImageHelper.pickImage(this, id, option);
    }

    /**
     * Ignores any result that is not RESULT_OK. An avatar result uploads the file at the
     * "file_path" extra; a wall result re-fetches in mode 2.
     */
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;

        if (requestCode == PICK_AVATAR_REQUEST) {
            String picturePath = data.getStringExtra("file_path");
            ossUpload(picturePath);
        } else if (requestCode == PICK_WALL_REQUEST) {
            getUserData(2);
        }
    }

    /**
     * Returns without a message if the file is missing, and shows a toast if it is larger than
     * 3,145,728 bytes (3 × 1024 × 1024). Otherwise it asks the server for upload credentials for
     * this file name and passes them to uploadPic.
     */
    private void ossUpload(String path) {
        File file = new File(path);
        if (file.exists()) {
            LogUtils.e("文件:" + file.length() + "------->" + FileUtils.getSize(file));
            if (file.length() > 3145728) {
                showToast(getString(R.string.str_upload_file_size_tip));
                return;
            }
        } else {
            return;
        }

        RequestClient.getUploadInfo(file.getName(), "1", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    UpdateInfoBean bean = stResponse.getObject(UpdateInfoBean.class);
                    if (bean != null) {
                        uploadPic(bean, file);
                    }
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * Posts the file with the URL, key, policy, access id, callback and signature from the
     * credentials. On success, the credentials' key, not a full URL, is saved as the avatar. The
     * loading dialog is hidden first because saveUserHead shows it again.
     */
    private void uploadPic(UpdateInfoBean upBean, File file) {
        if (file == null) {
            return;
        }

        mTipDialog.show();

        RequestClient.uploadFileV2("1",
                upBean.getUrl(),
                file.getName(),
                upBean.getKey(),
                upBean.getPolicy(),
                upBean.getAccessid(),
                upBean.getCallback(),
                upBean.getSignature(),
                file,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                        mTipDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse stResponse = STResponse.init(response);
                        LogUtils.e("图片上传：" + response);
                        if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                            mTipDialog.dismiss();
                            String url = upBean.getKey();

                            //上传头像
                            saveUserHead(url);
                        } else {
                            showToast(stResponse.getMessage());
                            mTipDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Lists the sex options with a cancel button and closes when touched outside. This activity
     * gets the choice through onOtherButtonClick.
     */
    private void showActionSheet(String[] strings) {
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle(getString(R.string.cancel))
                .setOtherButtonTitles(strings)
                .setOtherButtonTextColor(new ActionSheetColor(getResources().getColor(R.color.color_ff7575), getString(R.string.delete_voice)))
                .setCancelableOnTouchOutside(true)
                .setListener(this).show();
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    /**
     * Reads the titles back from the sheet and returns early if there are none. Only a title equal
     * to the male or female label changes the sex field.
     */
    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        String[] strings = actionSheet.getOtherButtonTitles();
        if (strings == null) {
            return;
        } else if (index > strings.length) {
            return;
        }

        String select = strings[index];

        if (select.equals(getString(R.string.male)) || select.equals(getString(R.string.female))) {
            sex.setText(select);
        }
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
