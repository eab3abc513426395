/*
 * Lets the user file a report against an item whose id and type arrive as intent extras. The
 * report carries a reason picked from six radio buttons, free text of up to 200 characters and up
 * to three pictures. Pictures go through a chain: the gallery pick returns a path in
 * onActivityResult, getUploadInfo copies the photo and asks the server for upload parameters, and
 * uploadPic sends the file with them. On success the returned key joins picList, which drives the
 * three-column grid, and uploadPic puts an add tile after the pictures while fewer than three are
 * held. submit checks the text and the network, then sends the report with the picture keys joined
 * by commas.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.module.bean.UpdateInfoBean;
import com.gartavo.qiudai.module.bean.UploadPicBean;
import com.gartavo.qiudai.module.holder.UploadPicViewHolder;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.BitmapUtils;
import com.netease.nim.uikit.util.SoftKeyboardFixerForFullscreen;
import com.solbevex.nuanting.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The activity is both the click listener for the submit button and the text watcher for the
 * content box, which keeps the character counter current.
 */
public class AccusationActivity extends UI implements View.OnClickListener, TextWatcher {
    @BindView(com.gartavo.qiudai.R.id.topbar)
    QMUITopBar mTopBar;
    private QMUITipDialog mTipDialog;
    private EditText mEditText;
    private TextView mTextCount;
    @BindView(com.gartavo.qiudai.R.id.rg_Orientation)
    RadioGroup mRadioGroup;
    @BindView(com.gartavo.qiudai.R.id.rvPic)
    RecyclerView rvPic;
    private MoreAdapter mAdapter;
    private static final int PICK_AVATAR_REQUEST = 14;
    private UserBean mUserBean;
    /**
     * Grid data: picture entries in upload order, each holding its upload key, plus an add tile
     * (isAdd true, empty path) that opens the gallery.
     */
    private List<UploadPicBean> picList = new ArrayList<>();
    /**
     * Report target read from the intent in onCreate; either one may be null when only the other
     * extra was passed.
     */
    private String toReportId, toReportType;
    /**
     * Starts at "1", the code of rb_01, so a report sent without touching the group carries "1".
     */
    private String reason ="1";//reason code of the checked radio button

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.gartavo.qiudai.R.layout.activity_accusation);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        // Either extra is enough to proceed; with neither, the screen shows a message and closes
        // before init runs, so none of its views are wired up.
        if (getIntent().hasExtra("toReportId") || getIntent().hasExtra("toReportType")) {
            toReportId = getIntent().getStringExtra("toReportId");
            toReportType = getIntent().getStringExtra("toReportType");
            init();
        } else {
            showToast(getString(com.gartavo.qiudai.R.string.msg_code_less_arg));
            finish();
        }


    }

    private void init() {
        SoftKeyboardFixerForFullscreen.assistActivity(this);
        initTopBarHeight();
        mTopBar.setTitle(getString(com.gartavo.qiudai.R.string.msg_code_title_jubao));
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mUserBean = Preferences.getUser();
        // One loading dialog is shared by the report request and the two upload requests.
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(com.gartavo.qiudai.R.string.msg_code_commiting))
                .create();
        mTextCount = (TextView) findViewById(com.gartavo.qiudai.R.id.tv_text_count);
        mEditText = (EditText) findViewById(com.gartavo.qiudai.R.id.et_feedback);
        mEditText.addTextChangedListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        // Maps the checked button to the reason code that submit sends: rb_01 gives "1" through
        // rb_06 giving "6"; any other id leaves reason unchanged.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case com.gartavo.qiudai.R.id.rb_01:
                    reason = "1";
                    break;
                case com.gartavo.qiudai.R.id.rb_02:
                    reason = "2";
                    break;
                case com.gartavo.qiudai.R.id.rb_03:
                    reason = "3";
                    break;
                case com.gartavo.qiudai.R.id.rb_04:
                    reason = "4";
                    break;
                case com.gartavo.qiudai.R.id.rb_05:
                    reason = "5";
                    break;
                case com.gartavo.qiudai.R.id.rb_06:
                    reason = "6";
                    break;
                default:
                    break;
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        rvPic.setLayoutManager(gridLayoutManager);
        mAdapter = new MoreAdapter();
        mAdapter.register(UploadPicViewHolder.class, itemClick, null);
        mAdapter.attachTo(rvPic);

        // The list starts with only the add tile, so the first grid cell opens the gallery.
        picList.add(new UploadPicBean("", true));
        mAdapter.loadData(picList);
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
    public void onClick(View v) {
        // btn_back closes the screen like the top bar's back button; btn_submit starts the report.
        switch (v.getId()) {
            case com.gartavo.qiudai.R.id.btn_back:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // Newlines are removed and the ends trimmed before both checks, so the limit counts only
        // what is sent: "ab\n c" becomes "ab c", four characters.
        String content = mEditText.getText().toString().replace("\n", "").trim();
        // Whitespace-only input is rejected, and the box is also emptied.
        if (content.length() == 0) {
            showToast(getString(com.gartavo.qiudai.R.string.msg_code_please_enter_content_for_commit));
            mEditText.setText("");
            return;
        }
        // The counter in onTextChanged counts the raw text, newlines included, so it can turn red
        // while the cleaned text still passes this check.
        if (content.length() > 200) {
            showToast(getString(com.gartavo.qiudai.R.string.msg_code_morethan_200_tips));
            return;
        }
        if (!Tools.isNetWorkEnable(this)) {
            showToast(getString(com.gartavo.qiudai.R.string.msg_code_no_network));
            return;
        }

        mTipDialog.show();
        StringBuilder sb = new StringBuilder();
        // Joins the keys of picture entries with commas and skips the add tile: [k1, k2, add]
        // gives "k1,k2", and the add tile alone gives "". The i == 0 branch starts the builder,
        // which works because pictures always come before the add tile.
        for (int i = 0; i < picList.size(); i++) {
            if (!picList.get(i).isAdd()) {
                if (i == 0) {
                    sb = new StringBuilder(picList.get(i).getPath());
                } else {
                    sb.append(",").append(picList.get(i).getPath());
                }
            }
        }
        RequestClient.report(toReportId, toReportType, reason, content, sb.toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                AccusationActivity.this.showToast(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error));
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                // The dialog is dismissed on success, on a failed response and on error.
                if (stResponse.isSuccess()) {
                    mTipDialog.dismiss();
                    showToast(getString(com.gartavo.qiudai.R.string.msg_code_jubao_ok));
                    // On success the screen closes; on a failed response it stays open and shows
                    // the server message.
                    finish();
                } else {
                    mTipDialog.dismiss();
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * Entry point for callers; both values are put as string extras under the keys that onCreate
     * checks.
     */
    public static void start(Context context, String toReportId, String toReportType) {
        Intent intent = new Intent();
        intent.setClass(context, AccusationActivity.class);
        intent.putExtra("toReportId", toReportId);
        intent.putExtra("toReportType", toReportType);
        context.startActivity(intent);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the box directly rather than s, and shows the full length: 201 characters shows
        // "(201/200)" in red.
        int charSize = mEditText.getText().toString().length();
        if (charSize > 200)
            mTextCount.setTextColor(Color.RED);
        else
            mTextCount.setTextColor(getResources().getColor(com.gartavo.qiudai.R.color.color_grey_333333));
        mTextCount.setText("(" + String.valueOf(charSize) + "/200)");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private MoreClickListener itemClick = new MoreClickListener() {

        @Override
        public void onItemClick(View view, int position) {
            // A click on a picture cell opens the gallery only for the add tile; a click on a
            // delete view removes that entry and reloads the grid.
            if (view.getId() == R.id.ivPic) {
                //选择图片
                if (picList.get(position).isAdd()) {
                    //图库
                    toGallery();
                }
            } else if (view.getId() == R.id.ivDel) {
                //删除
                picList.remove(position);
                if (picList.size() == 3 && !picList.get(picList.size() - 1).isAdd()) {
                    picList.add(new UploadPicBean("", true));
                }
                // The adapter is cleared and refilled from picList, so picList alone decides what
                // the grid shows.
                mAdapter.removeAllData();
                mAdapter.loadData(picList);
            }

        }
    };


    private void toGallery() {
        PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
        option.titleResId = com.gartavo.qiudai.R.string.upload_photo;
        // One picture, no cropping; the picked path comes back to onActivityResult under
        // PICK_AVATAR_REQUEST.
        option.crop = false;
        option.multiSelect = false;
        option.cropOutputImageWidth = 720;
        option.cropOutputImageHeight = 720;
        PickImageHelper.pickImage(this, PICK_AVATAR_REQUEST, option);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PICK_AVATAR_REQUEST) {
                // The picker returns the chosen file's path in the "file_path" extra; other
                // request codes and cancelled picks are ignored.
                String path = data.getStringExtra("file_path");
                getUploadInfo(path);
            }
        }
    }


    private void getUploadInfo(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // The photo is loaded and saved again through BitmapUtils, and this saved copy, not the
        // picked file, is what gets sized and uploaded; an empty path from either step stops here
        // without a message.
        final String imagePath = BitmapUtils.savePhotoToSDCard(BitmapUtils.loadPhoto(this, path));
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        final File file = new File(imagePath);
        if (file.exists()) {
            // The cap is 3 * 1024 * 1024 = 3,145,728 bytes, and it is checked only when the copy
            // exists on disk.
            if (file.length() > (3 * 1024 * 1024)) {
                showToast(getString(com.gartavo.qiudai.R.string.str_upload_file_size_tip));
                return;
            }
        }
        mTipDialog.show();
        // Asks for upload parameters for this file name; on success the dialog stays up and
        // uploadPic continues with the returned bean.
        RequestClient.getUploadInfo(file.getName(), "1", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                AccusationActivity.this.showToast(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error));
                mTipDialog.dismiss();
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
                    mTipDialog.dismiss();
                    showToast(stResponse.getMessage());
                }
            }


        });
    }


    private void uploadPic(UpdateInfoBean bean, File file) {

        if (mUserBean == null || file == null) return;
        mTipDialog.show();
        // Sends the file together with the url, key, policy, access id, callback and signature
        // from the upload info; the value kept afterwards is the key, not a URL.
        RequestClient.uploadFileV2("1", bean.getUrl(), file.getName(), bean.getKey(), bean.getPolicy(),
                bean.getAccessid(), bean.getCallback(), bean.getSignature(), file, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AccusationActivity.this.showToast(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error));
                        mTipDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse stResponse = STResponse.init(response);
                        MLog.e("图片上传：" + response);
                        if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                            String url = bean.getKey();
                            if (!TextUtils.isEmpty(url)) {
                                mTipDialog.dismiss();
                                // The last entry is the add tile, since the gallery opens only
                                // from it. It is replaced by the new picture and added again
                                // behind it while fewer than three entries remain: [p1, add]
                                // becomes [p1, p2, add], and [p1, p2, add] becomes [p1, p2, p3]
                                // with no tile.
                                if (picList.size() > 0) {
                                    picList.remove(picList.size() - 1);
                                }
                                picList.add(new UploadPicBean(url, false));
                                if (picList.size() < 3) {
                                    picList.add(new UploadPicBean("", true));
                                }
                                mAdapter.removeAllData();
                                mAdapter.loadData(picList);
                            }
                        } else {
                            showToast(stResponse.getMessage());
                            mTipDialog.dismiss();
                        }
                    }
                });
    }
}
