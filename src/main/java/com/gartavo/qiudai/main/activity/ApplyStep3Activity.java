/*
 * Drives a two-stage form for setting up a user's skill entry in one category. The first stage
 * requires a skill image and a recorded voice clip. The second stage collects level, price,
 * service time, area, location and an order note, then sends everything in one request. Intent
 * extras select edit, add or first-time-apply mode, which changes the titles, the step indicator,
 * how the form is prefilled and what happens after success. The image and voice come back from
 * other screens through onActivityResult, are uploaded, and their server URLs are held until
 * submission; one loading dialog is shared by every network call.
 */
package com.gartavo.qiudai.main.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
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
import com.gartavo.qiudai.widget.GamePriceRuleDialog;
import com.gartavo.qiudai.widget.dialog.QMUIBottomSheet;
import com.gartavo.qiudai.widget.dialog.VoiceRecordDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.netease.nim.uikit.common.ui.widget.FlowStepViewHorizontal;
import com.netease.nim.uikit.common.ui.widget.FlowViewHorizontal;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.ActionSheetColor;
import com.netease.nim.uikit.mode.CategoryBean;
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
import java.util.List;

import okhttp3.Call;

/**
 * 申请陪玩-能力及价格设置页面
 */
public class ApplyStep3Activity extends UI implements View.OnClickListener, ActionSheet.ActionSheetListener {

    /**
     * Record button; what a tap does is decided by the text currently shown in mVocieTime, not by
     * any flag.
     */
    @BindView(R.id.ivRecord)
    ImageView mVoiceLayout;

    @BindView(R.id.iv_image1)
    MImageView mAddImage1;

    @BindView(R.id.iv_image2)
    MImageView mAddImage2;

    @BindView(R.id.layout_level)
    RelativeLayout mLevelLayout;

    @BindView(R.id.layout_price)
    RelativeLayout mPriceLayout;

    @BindView(R.id.tv_level)
    TextView mLevelTv;

    @BindView(R.id.tv_price)
    TextView mPriceTv;

    @BindView(R.id.tv_voice_time)
    TextView mVocieTime;

    @BindView(com.solbevex.nuanting.R.id.btn_submit)
    Button mSubmitBtn;

    @BindView(R.id.layout_navigation)
    LinearLayout mFlowviewLayout;

    @BindView(R.id.layout_navigation2)
    LinearLayout mFlowviewLayout2;

    @BindView(R.id.tv_text_count)
    TextView mTextCount;

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    @BindView(R.id.et_jiedan_tip)
    EditText mJiedanTipEt;

    @BindView(R.id.flowview)
    FlowViewHorizontal mFlowViewHorizontal;

    @BindView(R.id.flowview2)
    FlowStepViewHorizontal mFlowview2;

    @BindView(R.id.layout_step_one)
    View layoutStepOne;

    @BindView(R.id.layout_step_two)
    View layoutStepTwo;

    @BindView(R.id.llTK)
    View llTK;

    @BindView(R.id.etServiceArea)//服务区域
            EditText etServiceArea;
    @BindView(R.id.etServiceLocation) //服务位置
            EditText etServiceLocation;
    @BindView(R.id.etServiceTime) //可服务时间
            EditText etServiceTime;

    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.rlServiceArea)
    RelativeLayout rlServiceArea;
    @BindView(R.id.rlServiceLocation)
    RelativeLayout rlServiceLocation;

    private VoiceRecordDialog mVoiceRecordDialog;
    /**
     * Request code handed to the image picker and matched in onActivityResult to route the
     * returned file path to uploadPic.
     */
    private static final int PICK_AVATAR_REQUEST = 14;
    /**
     * Request code for the voice recorder screen; a matching OK result carries "voicePath" and
     * "time".
     */
    private static final int REQUEST_CODE_RECORD = 4353;
    /**
     * Taken from the intent; submission returns silently without it, and getAllCategoryV2 compares
     * it as a string against each category's ID.
     */
    private String mCategoryId;
    /**
     * Starts as the intent's serializable extra; in edit mode getCategoryById replaces it with the
     * server copy and reruns setData.
     */
    private ApplyCategoryBean mApplyCategoryBean;
    /**
     * Supplies uid and access token for every authenticated request; when null, uploads,
     * submission and the edit fetch all return without doing anything.
     */
    private UserBean mUserBean;

    private int mImageIndex;
    /**
     * Titles for the voice action sheet; onOtherButtonClick matches the tapped title by text
     * rather than by position.
     */
    private String[] mActionSheetStrings;

    //语音文件
    private String mVoiceUrl;
    /**
     * Recording length in the unit the recorder returns; it is shown through Tools.timeAddZero and
     * submitted alongside mVoiceUrl.
     */
    private int mVoiceTime; //语音时长
    /**
     * One loading dialog shared by every upload and request; each callback dismisses it on both
     * error and response.
     */
    QMUITipDialog mTipDialog;

    /**
     * Edit mode: prefill from the server, show the confirm-update wording, and broadcast a
     * qualification refresh on success.
     */
    private boolean isEdite;
    private boolean isAdd;//是否是新增

    /**
     * Built lazily on the first showPrice call and then reused; only its data is replaced with
     * setPicker on later calls.
     */
    private OptionsPickerView pvCustomOptions;

    @BindView(R.id.space3)
    View space2;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.tvClaim)
    TextView tvClaim;
    /**
     * Category game type from the bean; "2" hides the area and location rows, and "1" has its own
     * branch when the form is submitted.
     */
    private String categoryType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_step3);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        // init must run first because it reads isEdite and mCategoryId from the intent, and the
        // branch below depends on both.
        init();
        // Edit mode reloads the saved entry to prefill the form; other modes fetch only the
        // price-option JSON for this category.
        if (isEdite)
            getCategoryById(mCategoryId);
        else
            getAllCategoryV2(mCategoryId);
    }

    private void init() {
        isEdite = getIntent().getBooleanExtra("isEdite", false);
        isAdd = getIntent().getBooleanExtra("isAdd", false);

        mCategoryId = getIntent().getStringExtra("categoryId");
        String tipTop;
        String subString;
        // Mode precedence is edit, then add, then first-time apply, so an intent with both flags
        // set is treated as an edit.
        if (isEdite) {
            tipTop = getString(R.string.msg_code_update_zizhi);
            subString = getString(R.string.msg_code_confirm_update);
        } else if (isAdd) {
            tipTop = getString(R.string.msg_code_new_zizhi);
            subString = getString(R.string.msg_code_commit_review);
        } else {
            tipTop = getString(R.string.msg_code_apply_union);
            subString = getString(R.string.next_step);
        }
        // The two step indicators are exclusive: first-time apply shows the longer application
        // flow, while edit and add show the short two-step flow.
        mFlowviewLayout.setVisibility(isEdite || isAdd ? View.GONE : View.VISIBLE);
        mFlowviewLayout2.setVisibility(isEdite || isAdd ? View.VISIBLE : View.GONE);


        SoftKeyboardFixerForFullscreen.assistActivity(this);
        initTopBarHeight();
        mTopBar.setTitle(tipTop);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //提成文案
        llTK.setOnClickListener(v -> {
            Intent intent = new Intent(this, H5CommonActivity.class);
            intent.putExtra("url", StaticData.godCategoryTKUrl);
            intent.putExtra("title", getString(R.string.msg_res_god_tk_title));
            intent.putExtra("voiceReport", false);
            intent.putExtra("showShare", false);
            startActivity(intent);
        });

        // Marks this screen's position in the longer application flow indicator.
        mFlowViewHorizontal.setProgress(2);
        mTipDialog = new QMUITipDialog.Builder(ApplyStep3Activity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();

        mUserBean = Preferences.getUser();
        // May be null; setData then returns at once and the form keeps its layout defaults.
        mApplyCategoryBean = (ApplyCategoryBean) getIntent().getSerializableExtra("ApplyCategoryBean");
        mLevelLayout.setOnClickListener(this);
        mPriceLayout.setOnClickListener(this);
        mAddImage2.setOnClickListener(this);
        mVoiceLayout.setOnClickListener(this);
        mSubmitBtn.setOnClickListener(this);

        // Live counter shown as length out of 100, e.g. 37 typed characters display "37/100"; the
        // watcher only updates the counter.
        mJiedanTipEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = mJiedanTipEt.getText().toString();
                mTextCount.setText(text.length() + "/100");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Applies the style that the ActionSheet built in showActionSheet reads for its
        // appearance.
        setTheme(R.style.ActionSheetStyleIOS7);
        mActionSheetStrings = new String[]{
                getString(R.string.rerecord),
                getString(R.string.delete_voice),
        };

        // Runs last because it reads the bean and the mode flags set above.
        setData();
    }

    private void setData() {
        if (mApplyCategoryBean == null) return;

        // The requirement text block, its title and its spacer are shown only when the bean has a
        // non-empty explanation.
        if(TextUtils.isEmpty(mApplyCategoryBean.getExplain())){
            textView7.setVisibility(View.GONE);
            tvClaim.setVisibility(View.GONE);
            space2.setVisibility(View.GONE);
        }else {
            textView7.setVisibility(View.VISIBLE);
            tvClaim.setVisibility(View.VISIBLE);
            space2.setVisibility(View.VISIBLE);
            tvClaim.setText(mApplyCategoryBean.getExplain());
        }

        categoryType = mApplyCategoryBean.getGameType();
        // A null type leaves the area and location rows as the layout defines them.
        if (categoryType != null) {
            if ("2".equals(categoryType)) {//线下 隐藏区域和位置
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

        //申请成功后，返回来修改
        mAddImage1.setImageUrl(mApplyCategoryBean.getPic());
        // Edit-only prefill from the saved entry; if that entry is missing, the rest of the
        // prefill is skipped.
        if (isEdite) {
            if (mApplyCategoryBean.getWeplayGodCategoryEntity() == null) return;
            mLevelTv.setText(mApplyCategoryBean.getWeplayGodCategoryEntity().getLevel());
            // Displays the formatted price followed by "/" and the unit; this text is what stage
            // two later reads back and submits as the price.
            mPriceTv.setText(Utils.subZeroAndDot(mApplyCategoryBean.getWeplayGodCategoryEntity().getPrice()) +
                    "/" + mApplyCategoryBean.getWeplayGodCategoryEntity().getUnit());
            mJiedanTipEt.setText(mApplyCategoryBean.getWeplayGodCategoryEntity().getOrderRemark());
            mVoiceUrl = mApplyCategoryBean.getWeplayGodCategoryEntity().getVoiceUrl();
            mVoiceTime = mApplyCategoryBean.getWeplayGodCategoryEntity().getVoiceLength();
            if (mApplyCategoryBean.getWeplayGodCategoryEntity() != null &&
                    !TextUtils.isEmpty(mApplyCategoryBean.getWeplayGodCategoryEntity().getServiceTime()))
                etServiceTime.setText(mApplyCategoryBean.getWeplayGodCategoryEntity().getServiceTime());
            if (mApplyCategoryBean.getWeplayGodCategoryEntity() != null &&
                    !TextUtils.isEmpty(mApplyCategoryBean.getWeplayGodCategoryEntity().getOrderArea()))
                etServiceArea.setText(mApplyCategoryBean.getWeplayGodCategoryEntity().getOrderArea());
            if (mApplyCategoryBean.getWeplayGodCategoryEntity() != null &&
                    !TextUtils.isEmpty(mApplyCategoryBean.getWeplayGodCategoryEntity().getGoodLocation()))
                etServiceLocation.setText(mApplyCategoryBean.getWeplayGodCategoryEntity().getGoodLocation());
            // Switching the label away from the start text makes the next record tap open the
            // re-record/delete sheet instead of recording.
            if (!TextUtils.isEmpty(mVoiceUrl)) {
                mVocieTime.setText(getString(R.string.msg_code_recorded_text)+Tools.timeAddZero(mVoiceTime) + "''");//已录制00:08
                mVoiceLayout.setImageResource(R.mipmap.icon_voice_record_2);
            }
            if (!TextUtils.isEmpty(mApplyCategoryBean.getWeplayGodCategoryEntity().getSkillPic())) {
                mAddImage2.setImageUrl(mApplyCategoryBean.getWeplayGodCategoryEntity().getSkillPic());
            }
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the recorder held by the dialog when one exists.
        if (mVoiceRecordDialog != null && mVoiceRecordDialog.getAudioRecord() != null) {
            mVoiceRecordDialog.getAudioRecord().destroyAudioRecorder();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_level://能力段位
                // Levels arrive as one comma-separated string, e.g. "A,B,C" becomes three sheet
                // items; picking one writes the raw text to mLevelTv.
                if (!TextUtils.isEmpty(mApplyCategoryBean.getLevel())) {
                    String[] levels = mApplyCategoryBean.getLevel().split(",");
                    showPriceListView(levels, false);
                }
                break;
            case R.id.layout_price: //价格段
                // Price source order: first the option JSON fetched by getAllCategoryV2, then the
                // bean's own option JSON, and finally its comma-separated fixed price list.
                if (!TextUtils.isEmpty(priceAd)) {
                    showPrice(priceAd);
                } else
                    //显示不同的价格格式
                    if (mApplyCategoryBean != null && !TextUtils.isEmpty(mApplyCategoryBean.getPricesAd())) {
                        showPrice(mApplyCategoryBean.getPricesAd());
                    } else {
                        String[] prices = mApplyCategoryBean.getPrices().split(",");
                        showPriceListView(prices, true);
                    }
                break;
            case R.id.iv_image2: //技能介绍
                toGallery();
                break;
            case R.id.ivRecord: //语音录制
                // The label text is the recording state: only the start text leads straight to
                // recording, and any other text opens the action sheet.
                if (mVocieTime.getText().toString().equals(getString(R.string.msg_res_apply_step3_voice_start))) {
                    //录制语音
                    showRecordDialog();
                } else {
                    //显示弹框
                    showActionSheet(mActionSheetStrings);
                }
                break;
            case com.solbevex.nuanting.R.id.btn_submit: //提交
                addAptitude();  //信息提交
                break;
        }
    }


    /**
     * 显示价格
     */
    private void showPrice(String priceAd) {
        // A TypeToken is needed so Gson can deserialize into a generic ArrayList of PricesAdBean.
        Type listType = new TypeToken<ArrayList<PricesAdBean>>() {
        }.getType();
        Gson gson = new Gson();
        ArrayList<PricesAdBean> arrayList = gson.fromJson(priceAd, listType);
        // Unparseable-to-empty or empty JSON shows nothing.
        if (arrayList == null || arrayList.size() == 0) return;
        if (pvCustomOptions == null) {
            //选择器，自定义布局
            pvCustomOptions = new OptionsPickerBuilder(ApplyStep3Activity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    PricesAdBean pricesAdBean = arrayList.get(options1);
                    mPriceTv.setText(Utils.subZeroAndDot(pricesAdBean.getPrice()));
                }
            }).setLayoutRes(R.layout.pickerview_custom_price, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                    final ImageView ivQuestion = (ImageView) v.findViewById(R.id.ivQuestion);
                    final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                    tvFinish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // returnData fires onOptionsSelect with the current selection, and
                            // only then is the picker dismissed; cancel dismisses without writing
                            // anything.
                            pvCustomOptions.returnData();
                            pvCustomOptions.dismiss();
                        }
                    });

                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pvCustomOptions.dismiss();
                        }
                    });

                    ivQuestion.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The question icon opens a dialog built from the same parsed price
                            // options.
                            GamePriceRuleDialog gamePriceRuleDialog =  new GamePriceRuleDialog(ApplyStep3Activity.this, arrayList);
                            gamePriceRuleDialog.show();
                        }
                    });

                }
            }).isDialog(false).setOutSideCancelable(true).build();
        }
        // Options are reset from the freshly parsed list on every call, even when the picker is
        // reused.
        pvCustomOptions.setPicker(arrayList);
        pvCustomOptions.show();
    }

    /**
     * 显示固定的价格
     *
     * @param prices
     */
    private void showPriceListView(final String[] prices, final boolean isPrice) {
        // A null or empty list shows no sheet.
        if (prices == null || prices.length == 0)
            return;

        final QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        for (int i = 0; i < prices.length; i++) {
            // Only for prices, the first item is added with the extra true argument; levels are
            // added without it.
            if (i == 0 && isPrice) {
                builder.addItem(Utils.subZeroAndDot(prices[i]), true);
            } else {
                builder.addItem(Utils.subZeroAndDot(prices[i]));
            }
        }
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                dialog.dismiss();
                // Prices are written formatted, levels as raw text, using the index of the tapped
                // row.
                if (isPrice)
                    mPriceTv.setText(Utils.subZeroAndDot(prices[position]));
                else
                    mLevelTv.setText(prices[position]);
            }
        }).build().show();
    }

    /**
     * 相册
     */
    private void toGallery() {
        PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
        option.titleResId = R.string.upload_photo;
        option.crop = true;
        option.multiSelect = false;
        // The crop is square at screen width on both sides, e.g. a 1080-pixel-wide screen yields a
        // 1080x1080 output.
        option.cropOutputImageWidth = Tools.getScreenWidth(this);
        option.cropOutputImageHeight = Tools.getScreenWidth(this);
        PickImageHelper.pickImage(this, PICK_AVATAR_REQUEST, option);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A picked image is passed to uploadPic by the path stored under "file_path".
        if (resultCode == Activity.RESULT_OK && requestCode == PICK_AVATAR_REQUEST) {
            String path = data.getStringExtra("file_path");
            uploadPic(data.getStringExtra("file_path"));
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_RECORD) {
            //录音
            if (data != null) {
               String voicePath = data.getStringExtra("voicePath");
               // The duration and the recorded label are set before the upload; stage one checks
               // mVoiceUrl, which only a successful upload updates.
               mVoiceTime = data.getIntExtra("time", 0);
               mVocieTime.setText(getString(R.string.msg_code_recorded_text)+Tools.timeAddZero(mVoiceTime) + "''");//已录制00:08
               mVoiceLayout.setImageResource(R.mipmap.icon_voice_record_2);
               //上传语音文件
               uploadFile(voicePath);
            }
        }

    }

    /**
     * 上传图片
     */
    private void uploadPic(String path) {
        // Does nothing without a user or a path.
        if (mUserBean == null || TextUtils.isEmpty(path))
            return;

        if (TextUtils.isEmpty(path)) {
            return;
        }
        // The image is loaded and saved again to storage, and that saved copy is what gets
        // uploaded; if saving yields no path, the upload is skipped.
        String filePath = BitmapUtils.savePhotoToSDCard(BitmapUtils.loadPhoto(this, path));
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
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
                // On success, the "default" URL from the response data is shown in the skill image
                // view, which addAptitude later reads back as skillPic.
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    JSONObject jsonObject = JSON.parseObject(stResponse.getData());
                    if (jsonObject.containsKey("default")) {
                        String mPicPath = jsonObject.getString("default");
                        mAddImage2.setImageUrl(mPicPath);
                    }
                    if (jsonObject.containsKey("default")) {
                        String mThumbnailPicPath = jsonObject.getString("center");
                    }
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * 添加或编辑顾问资质信息
     */
    private void addAptitude() {
        // Missing user, bean or category ID makes the submit button do nothing, with no message.
        if (mUserBean == null || mApplyCategoryBean == null || TextUtils.isEmpty(mCategoryId))
            return;

        // Read before the stage check because both stages need it: stage one validates it and
        // stage two submits it.
        String skillPic = mAddImage2.getOriginalUrl(); //技能说明

        //页面一切换到页面二
        if (layoutStepOne.getVisibility() == View.VISIBLE) {
            // Stage one requires both an uploaded skill image and an uploaded voice URL before
            // advancing.
            if (TextUtils.isEmpty(skillPic)) {
                showToast(getString(R.string.msg_code_please_upload_pic));
                return;
            }
            if (TextUtils.isEmpty(mVoiceUrl)) {
                showToast(getString(R.string.msg_res_apply_step3_voice_update_tip));
                return;
            }
            // Advancing swaps the layouts, reveals the commission row and relabels the button by
            // mode; nothing is sent yet.
            layoutStepOne.setVisibility(View.GONE);
            layoutStepTwo.setVisibility(View.VISIBLE);
            llTK.setVisibility(View.VISIBLE);

            String subString = isEdite ? getString(R.string.msg_code_confirm_update) : isAdd ? getString(R.string.submit) : getString(R.string.next_step);
            mSubmitBtn.setText(subString);
            mFlowview2.setProgress(2);
        } else {
            // Stage two checks level, price, service time and the order note in that order, and
            // stops at the first empty one with a toast.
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

            String serviceTime = etServiceTime.getText().toString().trim();
            if (TextUtils.isEmpty(serviceTime)) {
                showToast(getString(R.string.msg_res_god_service_time_input_hint));
                return;
            }

            String serviceArea = etServiceArea.getText().toString().trim();
            String serviceLocation = etServiceLocation.getText().toString().trim();
            // Area and location are never required; for type "1" empty values are sent as empty
            // strings.
            if ("1".equals(categoryType)) {//线上
                if (TextUtils.isEmpty(serviceArea)) {
                    serviceArea = "";
                }
                if (TextUtils.isEmpty(serviceLocation)) {
                    serviceLocation = "";
                }
            }

            String jieDanTip = mJiedanTipEt.getText().toString();
            if (TextUtils.isEmpty(jieDanTip)) {
                showToast(getString(R.string.msg_code_please_set_jiedan_explande));
                return;
            }

            mTipDialog.show();
            // A single request carries both stages' data, including the voice URL and its length.
            RequestClient.addAptitudeV4(mUserBean.getUid(), mUserBean.getAccessToken(),
                    mCategoryId, level, skillPic, jieDanTip, price, mVoiceUrl, mVoiceTime, 1, serviceTime, serviceArea, serviceLocation,
                    new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                            mTipDialog.dismiss();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            mTipDialog.dismiss();
                            STResponse stResponse = STResponse.init(response);
                            if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                                // Edit and add modes refresh the qualification list by broadcast
                                // and close; first-time apply opens step four, refreshes the
                                // profile screen by broadcast and closes.
                                if (isAdd || isEdite) {  //编辑申请信息或新增技能
                                    showToast(getString(R.string.msg_code_commit_ok));
                                    updateQualification();
                                    ApplyStep3Activity.this.finish();
                                } else {
                                    startActivity(new Intent(ApplyStep3Activity.this, ApplyStep4Activity.class));
                                    updateMine();
                                    ApplyStep3Activity.this.finish();
                                }
                            } else {
                                showToast(stResponse.getMessage());
                            }
                        }
                    });
        }

    }

    //跟新 我的页面
    private void updateMine() {
        // Broadcast to the profile screen's receiver with perfectStatus set to 1.
        Intent i = new Intent();
        i.setAction("action_user");
        i.putExtra("perfectStatus", 1);
        sendBroadcast(i);
    }

    private void updateQualification(){
        // Broadcast asking the qualification list to reload after an edit or an addition.
        Intent i = new Intent();
        i.setAction("action_refresh_qualification");
        sendBroadcast(i);
    }

    /**
     * 录制音频
     */
    private void showRecordDialog() {
        RxPermissions rxPermission = new RxPermissions(this);
        // RxPermissions emits one combined result that is true only if both audio permissions are
        // granted.
        rxPermission.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS)
                .subscribe(isGranted -> {
                    if (isGranted) {
                        Intent intent = new Intent(this, VoiceRecordActivity.class);
                        // Recording happens in VoiceRecordActivity; its result returns through
                        // onActivityResult under REQUEST_CODE_RECORD.
                        startActivityForResult(intent, REQUEST_CODE_RECORD);
                    } else {
                        showToast("请开启麦克风权限并开始录制..");
                    }
        });
    }

    //显示弹框
    private void showActionSheet(String[] otherStrings) {
        // The delete-voice title is tinted red by matching its text.
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle(getString(R.string.cancel))
                .setOtherButtonTitles(otherStrings)
                .setOtherButtonTextColor(new ActionSheetColor(getResources().getColor(R.color.color_ff7575), getString(R.string.delete_voice)))
                .setCancelableOnTouchOutside(true)
                .setListener(this).show();
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        String[] strings = actionSheet.getOtherButtonTitles();
        // Guards against an index outside the sheet's titles.
        if (strings == null || index >= strings.length) return;
        String string = strings[index];
        // Matching is by title text, so any title other than re-record is treated as delete.
        if (getString(R.string.rerecord).equals(string)) { //重新录制
            showRecordDialog();
        } else {
            // Deleting clears the uploaded URL and restores the start label, so the next record
            // tap records directly and stage one blocks again.
            mVoiceUrl = null;
            mVocieTime.setText(getString(R.string.msg_res_apply_step3_voice_start));
            mVoiceLayout.setImageResource(R.mipmap.icon_voice_record);
        }
    }

    /**
     * 声音录制成功后上传文件
     */
    public void uploadFile(String filePath) {
        // Does nothing without a user or a file path.
        if (mUserBean == null || TextUtils.isEmpty(filePath))
            return;
        File file = new File(filePath);
        mTipDialog.show();
        RequestClient.uploadFile(mUserBean.getUid(), mUserBean.getAccessToken(), file, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                MLog.e("上传音频文件");
                mTipDialog.dismiss();
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    showToast(getString(R.string.msg_code_recode_upload_ok));
                    JSONObject jsonObject = JSON.parseObject(stResponse.getData());
                    // The uploaded clip's "default" URL becomes mVoiceUrl, which stage one
                    // requires before advancing.
                    if (jsonObject.containsKey("default")) {
                        mVoiceUrl = jsonObject.getString("default");
                        MLog.e("音频文件路径："+mVoiceUrl);
                    }
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * Empty until getAllCategoryV2 finds this category; while it stays empty, the price tap falls
     * back to the bean's own price data.
     */
    private String priceAd="";
    private void getAllCategoryV2(String category) {
        // Errors are ignored here, leaving priceAd empty so the fallbacks in onClick apply.
        RequestClient.getAllCategoryV2(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    List<CategoryBean> mBeanList = stResponse.getList(CategoryBean.class);
                    if (mBeanList != null && mBeanList.size() > 0) {
                        for (int i = 0; i < mBeanList.size(); i++) {
                            // The ID is turned into a string for comparison with mCategoryId, e.g.
                            // 12 becomes "12"; the first match wins.
                            String categoryId = "" + mBeanList.get(i).getCategoryId();
                            if (categoryId.equals(category)) {
                                priceAd= mBeanList.get(i).getPricesAd();
                                break;
                            }
                        }
                    }
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    private void getCategoryById(final String categoryId) {
        // Without a user, nothing is fetched and the form keeps whatever setData filled from the
        // intent.
        if (mUserBean == null) return;
        mTipDialog.show();
        RequestClient.getAptitude(mUserBean.getUid(), mUserBean.getAccessToken(), categoryId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mTipDialog.dismiss();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    ApplyCategoryBean categoryBean = stResponse.getObject(ApplyCategoryBean.class);
                    // An empty result keeps the intent's bean; otherwise it is replaced and
                    // setData runs again to prefill the edit fields.
                    if (categoryBean == null) return;
                    mApplyCategoryBean = categoryBean;
                    setData();

                }
            }
        });
    }


}
