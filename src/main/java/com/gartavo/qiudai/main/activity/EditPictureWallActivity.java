/*
 * Lets the user edit the picture-wall entries passed in the "pic_wall" intent extra, shown in a
 * three-column grid through UserPicWallAdapter. Adding an image runs in this order: pick and crop,
 * onActivityResult, getUploadInfo to fetch upload parameters, uploadPic to send the file, then
 * addImage appends the returned key. Saving first requires a non-empty list. If the "from" extra
 * is true, the comma-joined list goes back to the caller as the "images" extra; otherwise it is
 * posted to the server through updateWall. mImageList is the state shared by the grid callbacks,
 * the action sheet and both save paths, and each change to it here is followed by
 * mAdapter.setData.
 */
package com.gartavo.qiudai.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.picker.DatePicker;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.main.adapter.UserPicWallAdapter;
import com.gartavo.qiudai.module.bean.UpdateInfoBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.media.picker.PickImageHelper;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.ActionSheetColor;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.BitmapUtils;
import com.netease.nim.uikit.view.ActionSheet;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class EditPictureWallActivity extends UI implements View.OnClickListener, ActionSheet.ActionSheetListener {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    @BindView(R.id.recyclerview_pic_wall)
    RecyclerView mRecyclerView;

    private DatePicker mPicker;
    private UserPicWallAdapter mAdapter;
    /**
     * Read by the delete action, where -1 marks the head image, which cannot be deleted.
     */
    private int mImageIndex;
    private QMUITipDialog mTipDialog;
    /**
     * Replaced in init by the list from the intent, which may be null, so later code checks for
     * null before using it.
     */
    private List<String> mImageList = new ArrayList<>();
    private String[] mActionSheetStrings;
    private UserBean mUserBean;
    // 从什么页面进来的，如果从申请语音达人页面进来，保存后直接跳转回申请页面
    private boolean isFromApplyGod = false;


    /**
     * Request code passed to the image picker; onActivityResult only handles results carrying this
     * code.
     */
    private static final int PICK_AVATAR_REQUEST = 14;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_pic_wall);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        init();
    }

    private void init() {
        initTopBarHeight();
        // Defaults to false when the caller sets no "from" extra, which selects the server-save
        // path in submit.
        isFromApplyGod = getIntent().getBooleanExtra("from", false);
        mTopBar.setTitle(R.string.msg_code_title_edit_picwall);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTopBar.addRightTextButton(getString(R.string.save), R.id.topbar_right_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        // The same list object is given to the adapter here and passed again to setData after each
        // change.
        mImageList = getIntent().getStringArrayListExtra("pic_wall");
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading)).create();
        mUserBean = Preferences.getUser();


        // Applied after setContentView, so it can only affect views and dialogs created later,
        // such as the action sheet, not the layout already inflated.
        setTheme(R.style.ActionSheetStyleIOS7);
        mActionSheetStrings = new String[]{getString(R.string.reupload), getString(R.string.delete)};
        // Three columns in a vertical grid, so five images fill one full row plus two cells of the
        // next.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new UserPicWallAdapter(this, mImageList);

        mAdapter.setOnItemElementClickListener(new UserPicWallAdapter.OnItemElementClickListener() {
            @Override
            public void delete(String path, int position) {
                // Guards remove() against a null or empty list; position comes from the adapter's
                // item.
                if (mImageList == null || mImageList.size() == 0) {
                    return;
                }
                mImageList.remove(position);
                mAdapter.setData(mImageList);
            }

            @Override
            public void add() {
                // Caps additions from the grid at five images, matching the five-entry limit in
                // getWallString.
                if (mImageList != null && mImageList.size() >= 5) { // 判断是否超过5张图片
                    showToast(getString(R.string.msg_code_morethan_five_photo_hint));
                    return;
                }
                toGallery();
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
            }
        });
    }

    private void submit() {
        // At least one image is required before either save path runs.
        if (mImageList == null || mImageList.size() == 0) {
            showToast(getString(R.string.msg_code_least_one_photo));
            return;
        }
        // For the apply flow, the joined string is returned as RESULT_OK data and the activity
        // closes without any network call.
        if (isFromApplyGod) {
            Intent intent = new Intent();
            intent.putExtra("images", getWallString());
            setResult(Activity.RESULT_OK, intent);
            finish();
            return;
        }
        updateWall();
    }


    /**
     * Joins at most the first five entries with commas, so ["a","b","c"] gives "a,b,c"; a null
     * list gives "".
     */
    private String getWallString() {
        StringBuilder builder = new StringBuilder();
        if (mImageList == null) {
            return "";
        }

        // Entries past the fifth are left out of the saved string.
        int size = mImageList.size() > 5 ? 5 : mImageList.size();
        for (int i = 0; i < size; i ++) {
            builder.append(mImageList.get(i));
            if (i != mImageList.size() -1 ) {
                builder.append(",");
            }
        }

        String picJson = builder.toString();
        if (TextUtils.isEmpty(picJson)) {
        }

        return picJson;
    }

    /**
     * 修改卖萌相册
     */
    private void updateWall() {
        // The request needs the stored user's uid and access token; with no user, the save does
        // nothing and the activity stays open.
        if (mUserBean == null) {
            return ;
        }

        String imageJson = getWallString();

        RequestClient.updateGodWallPic(mUserBean.getUid(),
                mUserBean.getAccessToken(),
                imageJson, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures are only printed, with no toast, and the activity stays
                        // open.
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The server message is shown whether or not the call succeeded; only the
                        // success code closes the screen with RESULT_OK.
                        STResponse res = STResponse.init(response);
                        showToast(res.getMessage());
                        if (res.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }

                });
    }


    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    private void showActionSheet(String[] items) {
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle(getString(R.string.cancel))
                .setOtherButtonTitles(items)
                .setOtherButtonTextColor(new ActionSheetColor(getResources().getColor(R.color.color_ff7575), getString(R.string.delete)))
                .setCancelableOnTouchOutside(true)
                .setListener(this).show();
    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {

        // The action is picked by comparing the tapped label with the resource strings, not by its
        // index, so the order of the sheet's buttons does not matter.
        String[] otherButtonTitles = actionSheet.getOtherButtonTitles();
        if (otherButtonTitles == null || index >= otherButtonTitles.length) {
            return;
        }
        String text = otherButtonTitles[index];

        if (getString(R.string.reupload).equals(text)) { // 重新上传
            toGallery();
        } else if (getString(R.string.delete).equals(text)) { // 删除
            if (mImageIndex == -1) {
                showToast(getString(R.string.msg_code_hint_head_cannot_delete));
                return;
            }
            // Refuses to delete the last remaining image, keeping the wall non-empty.
            if (mImageList.size() == 1) {
                showToast(getString(R.string.msg_code_delete_failed_least_one_pic));
                return;
            }
            deleteImageByIndex(mImageIndex);
        }
    }

    /**
     * Opens the picker for a single image cropped to 720x720; the chosen file path comes back
     * through onActivityResult under PICK_AVATAR_REQUEST.
     */
    private void toGallery() {
        PickImageHelper.PickImageOption option = new PickImageHelper.PickImageOption();
        option.titleResId = R.string.upload_photo;
        option.crop = true;
        option.multiSelect = false;
        option.cropOutputImageWidth = 720;
        option.cropOutputImageHeight = 720;
        PickImageHelper.pickImage(EditPictureWallActivity.this, PICK_AVATAR_REQUEST, option);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PICK_AVATAR_REQUEST) {
                // The picker returns the local file path in the "file_path" extra.
                String path = data.getStringExtra("file_path");
                getUploadInfo(path, requestCode);
            }
        }
    }

    /**
     * Reloads the picked photo and saves a copy through BitmapUtils, rejects copies over the size
     * limit, then asks the server for upload parameters for that file name with type "1". On
     * success it chains into uploadPic, which performs the actual upload.
     */
    private void getUploadInfo(String picPath, int requestCode) {
        if (TextUtils.isEmpty(picPath)) {
            return;
        }

        String imagePath = BitmapUtils.savePhotoToSDCard(BitmapUtils.loadPhoto(this, picPath));
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }

        File file = new File(imagePath);
        // 3 * 1024 * 1024 = 3,145,728 bytes; a 3.5 MB copy is refused with a toast. If the file
        // does not exist, the size check is skipped.
        if (file.exists() && file.length() > 3 * 1024 * 1024) {
            showToast(getString(R.string.str_upload_file_size_tip));
            return;
        }
        LogUtils.e("照片墙选择图片大小：" + FileUtils.getSize(file));

        // Shown for the parameter request and dismissed in both callbacks; uploadPic shows it
        // again for the upload itself.
        mTipDialog.show();

        String updateType = "1";
        RequestClient.getUploadInfo(file.getName(), updateType,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                        mTipDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mTipDialog.dismiss();
                        STResponse res = STResponse.init(response);
                        if (res.isSuccess()) {
                            UpdateInfoBean updateInfoBean = res.getObject(UpdateInfoBean.class);
                            // A success response without a parsable object ends the flow silently,
                            // with the dialog already dismissed.
                            if (updateInfoBean != null){
                                uploadPic(updateInfoBean, file, requestCode);
                            }

                        } else {
                            showToast(res.getMessage());
                        }
                    }
                });
    }


    /**
     * Posts the file using the url, key, policy, accessid, callback and signature returned by
     * getUploadInfo. On success the bean's key, not a URL from the response, is what gets added to
     * the wall.
     */
    private void uploadPic(UpdateInfoBean entity, final File file, int type) {
        if (mUserBean == null) { return ; }
        if (file == null) { return; }

        mTipDialog.show();

        final String updateType = "1";
        RequestClient.uploadFileV2(updateType,
                entity.getUrl(),
                file.getName(),
                entity.getKey(),
                entity.getPolicy(),
                entity.getAccessid(),
                entity.getCallback(),
                entity.getSignature(),
                file, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                        mTipDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mTipDialog.dismiss();
                        STResponse res = STResponse.init(response);
                        MLog.e("图片上传：" + response);

                        if (res.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                            // The stored entry is the upload key, so the list and the saved string
                            // hold keys.
                            String key = entity.getKey();
                            addImage(key);
                            entity.getKey();
                        } else {
                            showToast(res.getMessage());
                        }
                    }
                });
    }


    /**
     * Creates the list when the intent supplied none; setData then hands the new list to the
     * adapter.
     */
    private void addImage(String url) {
        if (mImageList == null) {
            mImageList = new ArrayList<>();
        }
        mImageList.add(url);
        mAdapter.setData(mImageList);
    }

    private void deleteImageByIndex(int index) {
        editPicWall(-1);
    }

    /**
     * Joins the whole list with commas, with no five-entry cap unlike getWallString, and sends it
     * to the server. optCode 1 shows the upload message, and any other value shows the delete
     * message. The list itself is not changed here.
     */
    private void editPicWall(final int optCode) {
        if (mUserBean == null) {
            return;
        }

        if (mImageList.size() == 0) {
            return;
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mImageList.size(); i++) {
            builder.append(mImageList.get(i));
            if (i != mImageList.size() -1) {
                builder.append(",");
            }
        }
        String imageJson = builder.toString();

        // Catches a list whose single entry is empty, for example [""], which would join to "".
        if (TextUtils.isEmpty(imageJson)) {
            return;
        }

        // Dismissed in both the error and response callbacks.
        mTipDialog.show();

        RequestClient.editPicWall(mUserBean.getUid(),
                mUserBean.getAccessToken(),
                imageJson, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mTipDialog.dismiss();
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mTipDialog.dismiss();
                        STResponse res = STResponse.init(response);
                        if (res.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                            if (optCode == 1) {

                                showToast(getString(R.string.msg_code_upload_ok));
                            } else {
                                showToast(getString(R.string.delete_success));

                            }
                        } else  if (res.getCode() == STResponse.RESPONSE_CODE_TOKEN_DISABLE) {
                            // A token-disabled code gets its own handling instead of the server
                            // message.
                            showUserDisableTips();

                        } else {
                            showToast(res.getMessage());
                        }
                    }

                });
    }

    private void updateMine() {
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
