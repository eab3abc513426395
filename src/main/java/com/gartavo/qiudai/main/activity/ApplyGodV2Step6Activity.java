/*
 * Runs a two-stage form for applying for, or editing, a skill qualification in one category. Stage
 * one needs a skill picture and a recorded voice clip, and each is uploaded as soon as it is
 * picked. Stage two collects level, price, service time, optional area and location, and an order
 * remark, then sends everything in one request. The category config comes from the intent and, in
 * edit mode, is replaced by a server fetch whose embedded entity refills the form. mVoiceUrl,
 * mVoiceTime and the image view's URL carry the uploaded results forward to the final submit.
 */
package com.gartavo.qiudai.main.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.model.ApplyCategoryBean;
import com.gartavo.qiudai.main.model.PricesAdBean;
import com.gartavo.qiudai.main.model.UserInfoV2Detail;
import com.gartavo.qiudai.main.model.WeplayGodCategoryEntity;
import com.gartavo.qiudai.widget.GamePriceRuleDialog;
import com.gartavo.qiudai.widget.dialog.QMUIBottomSheet;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.netease.nim.uikit.common.ui.widget.FlowStepViewHorizontal;
import com.netease.nim.uikit.common.ui.widget.FlowViewHorizontal;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.ActionSheetColor;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.BitmapUtils;
import com.netease.nim.uikit.util.SoftKeyboardFixerForFullscreen;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.util.Utils;
import com.netease.nim.uikit.view.ActionSheet;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.Call;

/**
 * Handles its own view clicks and the voice action sheet's button callbacks, so both listener
 * interfaces are implemented here instead of in separate objects.
 */
public class ApplyGodV2Step6Activity extends ApplyGodV2BaseActivity implements View.OnClickListener, ActionSheet.ActionSheetListener {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.iv_image1)
    MImageView mAddImage1;
    @BindView(R.id.layout_level)
    RelativeLayout mLevelLayout;
    @BindView(R.id.layout_price)
    RelativeLayout mPriceLayout;
    @BindView(R.id.iv_image2)
    MImageView mAddImage2;
    @BindView(R.id.et_jiedan_tip)
    EditText mJiedanTipEt;
    @BindView(R.id.tv_text_count)
    TextView mTextCount;
    @BindView(R.id.ivRecord)
    ImageView mVoiceLayout;
    @BindView(R.id.tv_voice_time)
    TextView mVocieTime;
    @BindView(com.solbevex.nuanting.R.id.btn_submit)
    Button mSubmitBtn;
    @BindView(R.id.tv_level)
    TextView mLevelTv;
    @BindView(R.id.tv_price)
    TextView mPriceTv;
    @BindView(R.id.llTK)
    View llTK;
    @BindView(R.id.flowview)
    FlowViewHorizontal mFlowview;
    @BindView(R.id.flowview2)
    FlowStepViewHorizontal mFlowview2;
    @BindView(R.id.layout_navigation)
    LinearLayout mNavigation;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.tvClaim)
    TextView tvClaim;
    @BindView(R.id.space3)
    View space2;
    @BindView(R.id.layout_step_one)
    View layoutStepOne;
    @BindView(R.id.layout_step_two)
    View layoutStepTwo;
    @BindView(R.id.layout_navigation2)
    LinearLayout mNavigation2;
    @BindView(R.id.rlServiceArea)
    RelativeLayout rlServiceArea;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.rlServiceLocation)
    RelativeLayout rlServiceLocation;
    @BindView(R.id.etServiceTime)
    EditText etServiceTime;
    @BindView(R.id.etServiceArea)
    EditText etServiceArea;
    @BindView(R.id.etServiceLocation)
    EditText etServiceLocation;
    /**
     * Request code for the image picker; onActivityResult tells it apart from the recorder result
     * (REQUEST_CODE_RECORD).
     */
    private static final int PICK_AVATAR_REQUEST = 14;
    /**
     * Category config, holding the level list, price JSON, explanation and game type; starts from
     * the intent and is swapped for the server copy in edit mode.
     */
    private ApplyCategoryBean mApplyCategoryBean;
    private UserBean mUserBean;
    /**
     * Must be non-empty for submit to do anything; also compared with the prefilled entity's id so
     * another category's values are not shown.
     */
    private String mCategoryId;
    /**
     * "2" hides the service area and location rows; any other value, including null, shows them.
     */
    private String categoryType;
    /**
     * Remote URL of the voice clip, set only by a successful upload or by prefill and cleared by
     * delete; stage one refuses to advance while it is empty.
     */
    private String mVoiceUrl;
    /**
     * Clip length from the recorder or prefill, shown with Tools.timeAddZero and sent with the
     * submit.
     */
    private int mVoiceTime;
    private String[] mActionSheetStrings;
    private static final int REQUEST_CODE_RECORD = 4353;
    /**
     * Selects the edit flow: server fetch on create, the second navigation bar, the "submit" label
     * and a 1 flag in the submit request.
     */
    private boolean isEdite;
    private UserInfoV2Detail mReviewingDetail;
    /**
     * One loading dialog shared by both uploads, the submit and the category fetch; each request
     * shows it and dismisses it in both callbacks.
     */
    private QMUITipDialog mTipDialog;
    /**
     * Built on the first price tap and reused afterwards; only its option list is reset on later
     * taps.
     */
    private OptionsPickerView pvCustomOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_step3);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        // Hands the step navigation views to the base class before init, which then hides or shows
        // this bar by mode.
        super.setNavigation(4, mNavigation, mFlowview);
        // init must run first: it reads isEdite and mCategoryId from the intent and creates
        // mTipDialog, which getCategoryById shows at once.
        init();
        if (isEdite) {
            getCategoryById(mCategoryId);
        }
    }

    private void init() {
        // A null user makes both uploads, the submit and the category fetch return without doing
        // anything.
        mUserBean = Preferences.getUser();
        // May be null; setData then returns early, and in edit mode the server fetch fills it
        // later.
        mApplyCategoryBean = (ApplyCategoryBean) getIntent().getSerializableExtra("ApplyCategoryBean"); //选择的擅长分类
        mCategoryId = getIntent().getStringExtra("categoryId");
        mReviewingDetail = (UserInfoV2Detail) getIntent().getSerializableExtra("data");
        // Defaults to false, so a missing extra starts a new application.
        isEdite = getIntent().getBooleanExtra("isEdite", false);
        SoftKeyboardFixerForFullscreen.assistActivity(this);
        initTopBarHeight();
        mTopBar.setTitle(isEdite ? getString(R.string.msg_code_update_zizhi) : getString(R.string.msg_code_apply_zizhi));
        // Exactly one of the two navigation bars is visible: the step bar for new applications,
        // the second bar for edits.
        mNavigation.setVisibility(isEdite ? View.GONE : View.VISIBLE);
        mNavigation2.setVisibility(isEdite ? View.VISIBLE : View.GONE);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the category terms page in the in-app web screen with sharing and voice reporting
        // turned off.
        llTK.setOnClickListener(view -> {
            Intent intent = new Intent(this, H5CommonActivity.class);
            intent.putExtra("url", StaticData.godCategoryTKUrl);
            intent.putExtra("title", getString(R.string.msg_res_god_tk_title));
            intent.putExtra("voiceReport", false);
            intent.putExtra("showShare", false);
            startActivity(intent);
        });

        // Built once here so the same dialog instance can be shown and dismissed from every
        // network callback.
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();

        mLevelLayout.setOnClickListener(this);
        mPriceLayout.setOnClickListener(this);
        mAddImage2.setOnClickListener(this);
        mVoiceLayout.setOnClickListener(this);
        mSubmitBtn.setOnClickListener(this);
        // Only updates the "n/100" counter from the field's current text; the watcher does not cap
        // the length itself.
        mJiedanTipEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String tip = mJiedanTipEt.getText().toString();
                mTextCount.setText(tip.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Set after the content view is inflated, so the bound views keep their look; the theme
        // reaches only UI created later, such as the action sheet.
        setTheme(R.style.ActionSheetStyleIOS7);
        // onOtherButtonClick matches the tapped entry by its title text, so these two titles
        // decide re-record versus delete.
        mActionSheetStrings = new String[]{getString(R.string.rerecord), getString(R.string.delete_voice)};

        // Fills the form from intent data; in edit mode setDataForEdit later overwrites these
        // fields when the fetch succeeds.
        setData();
    }

    /**
     * Prefills from mReviewingDetail, the detail passed in the intent, and not from the category
     * entity that setDataForEdit uses.
     */
    private void setData() {
        if (mApplyCategoryBean == null) {
            return;
        }
        categoryType = mApplyCategoryBean.getGameType();
        // The requirement text, its label and the spacer are hidden together when the category has
        // no explanation.
        if (TextUtils.isEmpty(mApplyCategoryBean.getExplain())) {
            textView7.setVisibility(View.GONE);
            tvClaim.setVisibility(View.GONE);
            space2.setVisibility(View.GONE);
        } else {
            textView7.setVisibility(View.VISIBLE);
            tvClaim.setVisibility(View.VISIBLE);
            space2.setVisibility(View.VISIBLE);
            tvClaim.setText(mApplyCategoryBean.getExplain());
        }
        // Category type "2" drops the area and location rows with their divider lines; these rows
        // are optional at submit either way.
        if ("2".equals(categoryType)) {
            rlServiceArea.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
            rlServiceLocation.setVisibility(View.GONE);
            line5.setVisibility(View.GONE);
        } else {
            rlServiceArea.setVisibility(View.VISIBLE);
            line4.setVisibility(View.VISIBLE);
            rlServiceLocation.setVisibility(View.VISIBLE);
            line5.setVisibility(View.VISIBLE);
        }
        mAddImage1.setImageUrl(mApplyCategoryBean.getPic());
        // Only the first entry of the detail's category list is used for prefill.
        if (mReviewingDetail != null && mReviewingDetail.getGodCategoryVoList() != null && mReviewingDetail.getGodCategoryVoList().size() > 0) {
            if (mReviewingDetail.getGodCategoryVoList().get(0) == null) {
                return;
            }
            WeplayGodCategoryEntity data = mReviewingDetail.getGodCategoryVoList().get(0);
            // If both ids are present and differ, prefill stops after the header fields. For
            // example, mCategoryId "7" with entity id "9" leaves level, price, remark and voice
            // blank. If either id is empty, prefill goes ahead.
            if (!TextUtils.isEmpty(data.getCategoryId()) && !TextUtils.isEmpty(mCategoryId)) {
                if (!mCategoryId.equals(data.getCategoryId())) return;
            }
            mLevelTv.setText(!TextUtils.isEmpty(data.getLevel()) ? data.getLevel() : "");
            // Shown as the formatted amount, a slash and the unit; an empty price leaves the field
            // blank, which submit rejects.
            mPriceTv.setText(!TextUtils.isEmpty(data.getPrice()) ? Utils.subZeroAndDot(data.getPrice()) + "/" + data.getUnit() : "");
            mJiedanTipEt.setText(!TextUtils.isEmpty(data.getOrderRemark()) ? data.getOrderRemark() : "");
            // Copying the existing clip's URL and length lets stage one pass without recording
            // again.
            mVoiceUrl = data.getVoiceUrl();
            mVoiceTime = data.getVoiceLength();

            if (data != null && !TextUtils.isEmpty(data.getServiceTime())) {
                etServiceTime.setText(data.getServiceTime());
            }
            if (data != null && !TextUtils.isEmpty(data.getOrderArea())) {
                etServiceArea.setText(data.getOrderArea());
            }
            if (data != null && !TextUtils.isEmpty(data.getGoodLocation())) {
                etServiceLocation.setText(data.getGoodLocation());
            }
            // The label changes only when a URL exists; the record button later picks record
            // versus action sheet by comparing this label with the start prompt.
            if (!TextUtils.isEmpty(mVoiceUrl)) {
                mVocieTime.setText(getString(R.string.msg_code_recorded_text) + Tools.timeAddZero(mVoiceTime) + "''");
                mVoiceLayout.setImageResource(R.mipmap.icon_voice_record_2);
            }
            // The image view keeps this URL, and addAptitude reads it back with getOriginalUrl.
            if (!TextUtils.isEmpty(data.getSkillPic())) {
                mAddImage2.setImageUrl(data.getSkillPic());
            }
        }

    }

    /**
     * Same layout rules as setData, but the values come from the entity embedded in the category
     * fetched by id; it is called only after that fetch succeeds.
     */
    private void setDataForEdit() {
        if (mApplyCategoryBean == null) return;
        if (TextUtils.isEmpty(mApplyCategoryBean.getExplain())) {
            textView7.setVisibility(View.GONE);
            tvClaim.setVisibility(View.GONE);
            space2.setVisibility(View.GONE);
        } else {
            textView7.setVisibility(View.VISIBLE);
            tvClaim.setVisibility(View.VISIBLE);
            space2.setVisibility(View.VISIBLE);
            tvClaim.setText(mApplyCategoryBean.getExplain());
        }
        categoryType = mApplyCategoryBean.getGameType();
        // A null type leaves the area and location rows as they were before this call.
        if (categoryType != null) {
            if ("2".equals(categoryType)) {
                rlServiceArea.setVisibility(View.GONE);
                line4.setVisibility(View.GONE);
                rlServiceLocation.setVisibility(View.GONE);
                line5.setVisibility(View.GONE);
            } else {
                rlServiceArea.setVisibility(View.VISIBLE);
                line4.setVisibility(View.VISIBLE);
                rlServiceLocation.setVisibility(View.VISIBLE);
                line5.setVisibility(View.VISIBLE);
            }
        }
        mAddImage1.setImageUrl(mApplyCategoryBean.getPic());
        // Values are copied without the empty checks setData uses, replacing any prefill from the
        // intent.
        if (isEdite && mApplyCategoryBean.getWeplayGodCategoryEntity() != null) {
            mLevelTv.setText(mApplyCategoryBean.getWeplayGodCategoryEntity().getLevel());
            mPriceTv.setText(Utils.subZeroAndDot(mApplyCategoryBean.getWeplayGodCategoryEntity().getPrice()) + "/" + mApplyCategoryBean.getWeplayGodCategoryEntity().getUnit());
            mJiedanTipEt.setText(mApplyCategoryBean.getWeplayGodCategoryEntity().getOrderRemark());
            mVoiceUrl = mApplyCategoryBean.getWeplayGodCategoryEntity().getVoiceUrl();
            mVoiceTime = mApplyCategoryBean.getWeplayGodCategoryEntity().getVoiceLength();

            if (mApplyCategoryBean.getWeplayGodCategoryEntity() != null && !TextUtils.isEmpty(mApplyCategoryBean.getWeplayGodCategoryEntity().getServiceTime())) {
                etServiceTime.setText(mApplyCategoryBean.getWeplayGodCategoryEntity().getServiceTime());
            }
            if (mApplyCategoryBean.getWeplayGodCategoryEntity() != null && !TextUtils.isEmpty(mApplyCategoryBean.getWeplayGodCategoryEntity().getOrderArea())) {
                etServiceArea.setText(mApplyCategoryBean.getWeplayGodCategoryEntity().getOrderArea());
            }
            if (mApplyCategoryBean.getWeplayGodCategoryEntity() != null && !TextUtils.isEmpty(mApplyCategoryBean.getWeplayGodCategoryEntity().getGoodLocation())) {
                etServiceLocation.setText(mApplyCategoryBean.getWeplayGodCategoryEntity().getGoodLocation());
            }
            if (!TextUtils.isEmpty(mVoiceUrl)) {
                mVocieTime.setText(getString(R.string.msg_code_recorded_text) + Tools.timeAddZero(mVoiceTime) + "''");
                mVoiceLayout.setImageResource(R.mipmap.icon_voice_record_2);
            }
            if (!TextUtils.isEmpty(mApplyCategoryBean.getWeplayGodCategoryEntity().getSkillPic())) {
                mAddImage2.setImageUrl(mApplyCategoryBean.getWeplayGodCategoryEntity().getSkillPic());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_level:
                // Levels are one comma-separated string; "A,B,C" gives a three-item sheet, and the
                // tapped item is written to the level field.
                if (mApplyCategoryBean != null && !TextUtils.isEmpty(mApplyCategoryBean.getLevel())) {
                    String level = mApplyCategoryBean.getLevel();
                    String levels[] = level.split(",");
                    showPriceListView(levels, false);
                }
                break;
            case R.id.layout_price:
                // The price options are a JSON array string, parsed into PricesAdBean items by
                // showPrice.
                if (mApplyCategoryBean != null && !TextUtils.isEmpty(mApplyCategoryBean.getPricesAd())) {
                    String prices = mApplyCategoryBean.getPricesAd();
                    showPrice(prices);
                }
                break;
            case R.id.iv_image2:
                toGallery();
                break;
            case R.id.ivRecord:
                // While the label still shows the start prompt nothing is recorded, so tapping
                // records; otherwise the sheet offers re-record or delete.
                if (mVocieTime.getText().toString().equals(getString(R.string.msg_res_apply_step3_voice_start))) {
                    showRecordDialog();
                } else {
                    showActionSheet(mActionSheetStrings);
                }
                break;
            // The same button moves from stage one to stage two and then submits, depending on
            // which stage layout is visible.
            case com.solbevex.nuanting.R.id.btn_submit:
                addAptitude();
                break;
            default:
                break;
        }
    }

    private void showPrice(String prices) {
        // Gson needs a TypeToken to keep the generic element type, otherwise the list elements
        // would not be PricesAdBean.
        Type jsonType = new TypeToken<ArrayList<PricesAdBean>>() {
        }.getType();
        ArrayList<PricesAdBean> arrayList = new Gson().fromJson(
                prices, jsonType);

        // An empty array, or input that Gson turns into null, shows no picker.
        if (null == arrayList || arrayList.size() == 0) {
            return;
        }

        if (pvCustomOptions == null) {
            pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // The picked price is written as the backend gives it, "amount/unit", the form
                    // a prefilled one has.
                    mPriceTv.setText(Utils.subZeroAndDot(arrayList.get(options1).getPrice()));
                }
            })
                    .setLayoutRes(R.layout.pickerview_custom_price, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                            ImageView ivQuestion = (ImageView) v.findViewById(R.id.ivQuestion);
                            final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                            tvFinish.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // returnData sends the currently highlighted index to
                                    // onOptionsSelect before the picker closes.
                                    pvCustomOptions.returnData();
                                    pvCustomOptions.dismiss();
                                }
                            });

                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    pvCustomOptions.dismiss();
                                }
                            });
                            ivQuestion.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The help icon shows the price rules dialog built from the
                                    // same parsed price list.
                                    new GamePriceRuleDialog(ApplyGodV2Step6Activity.this, arrayList).show();
                                }
                            });
                        }
                    })
                    .isDialog(false)
                    .setOutSideCancelable(true)
                    .build();
        }

        // Options are reset on each tap so the reused picker shows the current price list.
        pvCustomOptions.setPicker(arrayList);
        pvCustomOptions.show();
    }

    /**
     * The only caller in this class passes false, for the level list; the price branch writes to
     * the price field.
     */
    private void showPriceListView(String[] strings, boolean price) {
        if (strings == null || strings.length == 0) {
            return;
        }
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(ApplyGodV2Step6Activity.this);
        // Items show the subZeroAndDot form of each string, while a level is written to its field
        // unchanged.
        for (int i = 0; i < strings.length; i++) {
            if (i == 0 && price) {
                builder.addItem(Utils.subZeroAndDot(strings[i]), true);
            } else {
                builder.addItem(Utils.subZeroAndDot(strings[i]));
            }
        }
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                // position indexes the same array the sheet was built from, so the written value
                // matches the tapped row.
                dialog.dismiss();
                if (price) {
                    mPriceTv.setText(Utils.subZeroAndDot(strings[position]));
                } else {
                    mLevelTv.setText(strings[position]);
                }
            }
        }).build().show();
    }

    private void toGallery() { //进入相册
        PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
        option.titleResId = R.string.upload_photo;
        // Cropping is off and only one image can be chosen; the square crop size set below does
        // not apply while crop is false.
        option.crop = false;
        option.multiSelect = false;
        option.cropOutputImageWidth = Tools.getScreenWidth(this);
        option.cropOutputImageHeight = Tools.getScreenWidth(this);
        // The chosen file's path comes back in onActivityResult under PICK_AVATAR_REQUEST as the
        // "file_path" extra.
        PickImageHelper.pickImage(this, PICK_AVATAR_REQUEST, option);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PICK_AVATAR_REQUEST) {
            data.getStringExtra("file_path");
            uploadPic(data.getStringExtra("file_path"));
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_RECORD) {
            if (data == null) {
                return;
            }
            String voicePath = data.getStringExtra("voicePath");
            mVoiceTime = data.getIntExtra("time", 0);
            // The label switches to the recorded state before the upload finishes; mVoiceUrl is
            // set only when the upload succeeds, so a failed upload still blocks stage one.
            mVocieTime.setText(getString(R.string.msg_code_recorded_text) + Tools.timeAddZero(mVoiceTime) + "''");
            mVoiceLayout.setImageResource(R.mipmap.icon_voice_record_2);
            uploadFile(voicePath);
        }
    }

    private void uploadPic(String picpath) {
        if (mUserBean == null || TextUtils.isEmpty(picpath))
            return;
        if (TextUtils.isEmpty(picpath)) {
            return;
        }

        // The photo is loaded and saved again to a file on storage, and that copy is uploaded; if
        // saving gives no path, nothing is sent.
        Bitmap bitmap = BitmapUtils.loadPhoto(this, picpath);
        String path = BitmapUtils.savePhotoToSDCard(bitmap);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        mTipDialog.show();
        RequestClient.uploadPic(mUserBean.getUid(), mUserBean.getAccessToken(), file, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String s, int i) {
                mTipDialog.dismiss();
                STResponse stResponse = STResponse.init(s);
                MLog.e("图片上传：" + s);
                // A successful response carries a JSON object; its "default" URL goes into the
                // second image view, which later supplies the submitted picture URL.
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    JSONObject jsonObject = JSON.parseObject(stResponse.getData());
                    if (jsonObject.containsKey("default")) {
                        String fileUrl = jsonObject.getString("default");
                        mAddImage2.setImageUrl(fileUrl);
                    }
                    if (jsonObject.containsKey("default")) {
                        String fileUrlCompress = jsonObject.getString("center");
                    }
                } else {
                    // A non-success code shows the server's message, and the image is left
                    // unchanged.
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * Called by the submit button. The first tap checks stage one and switches layouts; a later
     * tap checks stage two and sends the request.
     */
    private void addAptitude() {
        // Without a user, category config or category id the tap does nothing and shows no
        // message.
        if (mUserBean == null || mApplyCategoryBean == null || TextUtils.isEmpty(mCategoryId))
            return;

        String url = mAddImage2.getOriginalUrl();
        // Stage one is identified by its layout being visible, so the layout swap below is also
        // what makes the next tap submit.
        if (layoutStepOne.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(url)) {
                showToast(getString(R.string.msg_code_please_upload_pic));
                return;
            }

            // Only an uploaded clip counts; a clip that was recorded but failed to upload leaves
            // this empty.
            if (TextUtils.isEmpty(mVoiceUrl)) {
                showToast(getString(R.string.msg_res_apply_step3_voice_update_tip));
                return;
            }
            layoutStepOne.setVisibility(View.GONE);
            layoutStepTwo.setVisibility(View.VISIBLE);
            llTK.setVisibility(View.VISIBLE);
            // The button reads "submit" when editing and "next step" for a new application, though
            // either tap submits from here on.
            mSubmitBtn.setText(getString(isEdite ? R.string.submit : R.string.next_step));
            // The step indicator moves to its second step to match the layout swap.
            mFlowview2.setProgress(2);
        } else {
            // Checks run in order (level, price, service time, remark), and the first empty one
            // shows its toast and stops.
            String level = mLevelTv.getText().toString();
            if (TextUtils.isEmpty(level)) {
                showToast(getString(R.string.msg_code_please_choose_jineng_leve));
                return;
            }
            String price = mPriceTv.getText().toString();
            if (TextUtils.isEmpty(price)) {
                showToast(getString(R.string.msg_code_please_choose_price));
                return;
            }
            // Trimmed, so a value of only spaces counts as missing.
            String serviceTime = etServiceTime.getText().toString().trim();
            if (TextUtils.isEmpty(serviceTime)) {
                showToast(getString(R.string.msg_res_god_service_time_input_hint));
                return;
            }
            // Area and location are never required; empty values are sent as empty strings.
            String serviceArea = etServiceArea.getText().toString().trim();
            String serviceLocation = etServiceLocation.getText().toString().trim();
            if ("1".equals(categoryType)) {
                if (TextUtils.isEmpty(serviceArea)) {
                    serviceArea = "";
                }
                if (TextUtils.isEmpty(serviceLocation)) {
                    serviceLocation = "";
                }
            }
            // Not trimmed, so a remark of only spaces passes this check.
            String remark = mJiedanTipEt.getText().toString();
            if (TextUtils.isEmpty(remark)) {
                showToast(getString(R.string.msg_code_please_set_jiedan_explande));
                return;
            }

            mTipDialog.show();
            // isEdite is sent as 1 for an edit and 0 for a new application.
            RequestClient.addAptitudeV2(mUserBean.getUid(), mUserBean.getAccessToken(), mCategoryId, level, url,
                    remark, price, mVoiceUrl, mVoiceTime, isEdite ? 1 : 0, serviceTime, serviceArea, serviceLocation, new StringCallback() {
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
                                // After a successful edit a refresh broadcast is sent before
                                // finishing so other screens can reload their qualification list;
                                // a new application instead moves on to the guild step and keeps this
                                // screen on the back stack.
                                if (isEdite) {
                                    showToast(getString(R.string.msg_code_commit_ok));
                                    updateQualification();
                                    finish();
                                } else {
                                    startActivity(new Intent(ApplyGodV2Step6Activity.this, ApplyStep4Activity.class));
                                }
                            } else {
                                showToast(stResponse.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Sends an implicit broadcast with action "action_refresh_qualification" for any registered
     * receiver; it is sent only after a successful edit.
     */
    private void updateQualification() {
        Intent intent = new Intent();
        intent.setAction("action_refresh_qualification");
        sendBroadcast(intent);
    }

    private void showRecordDialog() {
        // RxPermissions emits one combined result, true only if both audio permissions are
        // granted.
        RxPermissions rxPermissions = new RxPermissions(ApplyGodV2Step6Activity.this);
        rxPermissions.request(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS
        ).subscribe(granted -> {
            if (granted) {
                // The recorder's result returns to onActivityResult under REQUEST_CODE_RECORD.
                startActivityForResult(new Intent(this, VoiceRecordActivity.class), REQUEST_CODE_RECORD);
            } else {
                showToast("请开启麦克风权限并开始录制..");
            }
        });
    }

    private void showActionSheet(String[] actionSheetStrings) {
        // The delete entry is drawn in a red tone, picked out by its title text.
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle(getString(R.string.cancel))
                .setOtherButtonTitles(actionSheetStrings)
                .setOtherButtonTextColor(new ActionSheetColor(getResources().getColor(R.color.color_ff7575), getString(R.string.delete_voice)))
                .setCancelableOnTouchOutside(true).setListener(this).show();
    }

    /**
     * Nothing happens on dismiss or cancel; the interface requires the method.
     */
    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // The choice is made by title text, not by index: the re-record title opens the recorder,
        // and any other title deletes the clip.
        String[] strings = actionSheet.getOtherButtonTitles();
        if (strings != null) {
            if (index <= strings.length) {
                String name = strings[index];
                if (getString(R.string.rerecord).equals(name)) {
                    showRecordDialog();
                } else {
                    // Clearing the URL blocks stage one until a new clip is uploaded, and
                    // restoring the start prompt makes the next record tap start recording.
                    mVoiceUrl = null;
                    mVocieTime.setText(getString(R.string.msg_res_apply_step3_voice_start));
                    mVoiceLayout.setImageResource(R.mipmap.icon_voice_record);
                }
            }
        }
    }

    /**
     * Uploads the local recording and stores only the returned URL; the length was already set
     * from the recorder result.
     */
    public void uploadFile(String voicePath) {
        if (mUserBean == null || TextUtils.isEmpty(voicePath))
            return;
        File file = new File(voicePath);
        mTipDialog.show();
        RequestClient.uploadFile(mUserBean.getUid(), mUserBean.getAccessToken(), file, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String s, int i) {
                MLog.e("上传音频文件");
                mTipDialog.dismiss();
                STResponse stResponse = STResponse.init(s);
                // If the response has no "default" key, mVoiceUrl keeps its previous value even
                // though the success toast was shown.
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    showToast(getString(R.string.msg_code_recode_upload_ok));
                    JSONObject jsonObject = JSON.parseObject(stResponse.getData());
                    if (jsonObject.containsKey("default")) {
                        String fileUrl = jsonObject.getString("default");
                        mVoiceUrl = fileUrl;
                        MLog.e("音频文件路径：" + mVoiceUrl);
                    }
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * The parameter has the same name as the field; the caller passes the field's value from the
     * intent.
     */
    private void getCategoryById(String mCategoryId) {
        if (mUserBean == null)
            return;
        mTipDialog.show();
        RequestClient.getAptitude(mUserBean.getUid(), mUserBean.getAccessToken(), mCategoryId, new StringCallback() {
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
                    // A successful response replaces the intent's category config and refills the
                    // form; non-success codes are ignored with no message.
                    ApplyCategoryBean categoryBean = stResponse.getObject(ApplyCategoryBean.class);
                    if (categoryBean != null) {
                        mApplyCategoryBean = categoryBean;
                        setDataForEdit();
                    }
                }
            }
        });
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
