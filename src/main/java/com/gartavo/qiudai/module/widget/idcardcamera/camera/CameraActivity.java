/*
 * Runs a landscape camera screen for photographing one side of an ID card. Once storage and camera
 * permissions are granted, init lays out a guide frame sized from the screen. The shutter grabs
 * one preview frame, which is decoded and cropped on a worker thread to the frame's share of the
 * preview, and the crop is shown for confirmation. Confirm writes the crop as a JPEG into the
 * image cache directory and returns its path, while cancel restarts the preview. A gallery pick
 * through PickImageActivity returns its path under the same extra and result code.
 */
package com.gartavo.qiudai.module.widget.idcardcamera.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.widget.idcardcamera.cropper.CropImageView;
import com.gartavo.qiudai.module.widget.idcardcamera.utils.CommonUtils;
import com.gartavo.qiudai.module.widget.idcardcamera.utils.FileUtils;
import com.gartavo.qiudai.module.widget.idcardcamera.utils.ImageUtils;
import com.gartavo.qiudai.module.widget.idcardcamera.utils.PermissionUtils;
import com.gartavo.qiudai.module.widget.idcardcamera.utils.ScreenUtils;
import com.netease.nim.uikit.common.media.picker.activity.PickImageActivity;
import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.io.File;

/**
 * Captures an ID card side in landscape, crops it to the guide frame, and returns the file path
 * under "image_path" with result code IDCardCamera.RESULT_CODE.
 */
public class CameraActivity extends Activity implements View.OnClickListener {

    /**
     * Request code for the gallery picker; onActivityResult acts only on results carrying it.
     */
    private static final int PICK_REQUEST = 14;
    private CameraPreview mCameraPreview;
    private View mLlCameraCropContainer;
    private ImageView mIvCameraCrop;
    private View mLlCameraOption;
    private View mLlCameraResult;
    private CropImageView mCropImageView;
    private TextView mViewCameraCropBottom;
    private FrameLayout mFlCameraOption;
    private View mViewCameraCropLeft;
    /**
     * Written on the worker thread by cropImage and read by confirm; it stays null until a photo
     * has been cropped.
     */
    private Bitmap mCropBitmap;
    /**
     * Which card side to guide, read from the "take_type" extra.
     */
    private int mType;
    private TextView tv_camera_tip;
    private ImageView mIvClose;
    private boolean isToast = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //权限
        if (PermissionUtils.checkPermissionFirst(this, 0x12, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA})) {
            init();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denial finishes the activity, as does an interrupted request, which delivers empty
        // results. The "grant manually" toast shows at most once per result batch, and isToast is
        // reset afterwards for the next batch.
        boolean isAllGranted = grantResults.length > 0;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    // 点击了禁止后下次就不再询问的选项
                    if (isToast) {
                        Toast.makeText(this, "请手动打开该应用需要的权限", Toast.LENGTH_SHORT).show();
                        isToast = false;
                    }
                }
                isAllGranted = false;
            }
        }
        isToast = true;
        if (isAllGranted) {
            Log.d("onRequestPermission", "onRequestPermissionsResult: 允许所有权限");
            init();
        } else {
            Log.d("onRequestPermission", "onRequestPermissionsResult: 有权限不允许");
            finish();
        }
    }

    private void init(){
        // No view exists until this layout is set, which is why the lifecycle hooks below check
        // mCameraPreview for null.
        setContentView(R.layout.activity_camera);
        // Any type other than the front or the back keeps the layout's default guide image and
        // tip.
        mType = getIntent().getIntExtra("take_type", 0);
        //设置为横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // initView binds the views that initListener attaches to, so it must run first.
        initView();
        initListener();
    }

    private void initView() {
        mCameraPreview = findViewById(R.id.camera_preview);
        mLlCameraCropContainer = findViewById(R.id.ll_camera_crop_container);
        mIvCameraCrop = findViewById(R.id.iv_camera_crop);
        mIvClose = findViewById(com.solbevex.nuanting.R.id.iv_close);
        mLlCameraOption = findViewById(R.id.ll_camera_option);
        mLlCameraResult = findViewById(R.id.ll_camera_result);
        mCropImageView = findViewById(R.id.crop_image_view);
        mViewCameraCropBottom = findViewById(R.id.view_camera_crop_bottom);
        mFlCameraOption = findViewById(R.id.fl_camera_option);
        mViewCameraCropLeft = findViewById(R.id.view_camera_crop_left);
        tv_camera_tip = findViewById(R.id.tv_camera_tip);

        //实现宽高
        int screenWidth;
        int screenHeight;
        // Taking the min and max gives the short and long screen sides whichever way the screen
        // currently reports its size.
        screenWidth = Math.min(ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenHeight(this));
        screenHeight = Math.max(ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenHeight(this));
        // The guide frame is 75% of the short side tall and 75:47 as wide, and the rest of the
        // long side is split evenly. Example: a 1080 by 2340 screen gives a height of 810, a width
        // of 75*810/47 = 1292 and a side panel of (2340-1292)/2 = 524.
        int width = (int) (screenWidth * 0.75);
        // 裁剪框宽高比 75:47
        int realWidth = (int) (75f * width / 47f);
        int leftRightPadding = (int) ((screenHeight - realWidth) / 2.0f);

        // -1 is MATCH_PARENT, so the crop container and the option panel span the full height,
        // while the guide image gets the exact frame size.
        LinearLayout.LayoutParams cropContainerParams = new LinearLayout.LayoutParams(realWidth, -1);
        LinearLayout.LayoutParams cropParams = new LinearLayout.LayoutParams(realWidth, width);
        LinearLayout.LayoutParams optionParams = new LinearLayout.LayoutParams(leftRightPadding, -1);
        mLlCameraCropContainer.setLayoutParams(cropContainerParams);
        mIvCameraCrop.setLayoutParams(cropParams);
        mFlCameraOption.setLayoutParams(optionParams);

        //设置 不同tip
        switch (mType) {
            case IDCardCamera.TYPE_IDCARD_FRONT:
                mIvCameraCrop.setImageResource(R.mipmap.camera_idcard_front);
                tv_camera_tip.setText(getString(R.string.str_auth_camera_front));
                break;
            case IDCardCamera.TYPE_IDCARD_BACK:
                mIvCameraCrop.setImageResource(R.mipmap.camera_idcard_back);
                tv_camera_tip.setText(getString(R.string.str_auth_camera_back));
                break;
        }


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCameraPreview.setVisibility(View.VISIBLE);
                    }
                });
            }
        }, 500);
    }

    private void initListener() {
        mCameraPreview.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        findViewById(R.id.iv_photo).setOnClickListener(this);
        findViewById(R.id.iv_camera_take).setOnClickListener(this);
        findViewById(R.id.iv_camera_result_ok).setOnClickListener(this);
        findViewById(R.id.iv_camera_result_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.camera_preview) {
            mCameraPreview.focus();
        } else if (id == R.id.iv_photo) {
            toPhoto();
        } else if (id == R.id.iv_camera_take) {
            if (!CommonUtils.isFastClick()) {
                takePhoto();
            }
        } else if (id == com.solbevex.nuanting.R.id.iv_close) {
            finish();
        } else if (id == R.id.iv_camera_result_ok) {
            confirm();
        } else if (id == R.id.iv_camera_result_cancel) {
            // Cancel undoes a capture: the preview is re-enabled and restarted, because takePhoto
            // stopped it, and then the capture layout is restored.
            mCameraPreview.setEnabled(true);
            mCameraPreview.addCallback();
            mCameraPreview.startPreview();
            setTakePhotoLayout();
        }
    }

    // 拍照
    private void takePhoto() {
        // A disabled preview ignores taps, so focus requests stop until cancel enables it again.
        mCameraPreview.setEnabled(false);

        // A one-shot callback receives only the next preview frame. The preview size is read
        // before stopPreview, so the raw bytes are decoded with the width and height they were
        // captured at.
        CameraUtils.getCamera().setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(final byte[] data, Camera camera) {
                final Camera.Size size = camera.getParameters().getPreviewSize(); //获取预览大小
                camera.stopPreview();

                // Decoding and cropping run on a new thread, and cropImage posts the view changes
                // back to the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final int w = size.width;  //宽度
                        final int h = size.height;

                        final Bitmap bitmap = ImageUtils.getBitmapFromByte(data, w, h);
                        cropImage(bitmap);
                    }
                }).start();
            }
        });
    }

    // 裁剪出扫描框类似区域的图像
    private void cropImage(Bitmap originalBitmap) {
        //得到裁剪矩形的位置
        float rectLeft = mViewCameraCropLeft.getWidth();
        // The guide rectangle is measured in view pixels and turned into fractions of the preview,
        // and those fractions are applied to the decoded frame, so the preview and the frame need
        // not share a resolution. Example: a left edge of 524 on a 2340-wide preview is about
        // 0.224, which gives x = 429 on a 1920-wide frame.
        float rectTop = mIvCameraCrop.getTop();
        float rectRight = rectLeft + mIvCameraCrop.getRight();
        float rectBottom = mIvCameraCrop.getBottom();

        //得到裁剪矩形/预览界面大小即左，上，右，下的比例
        float rateLeft = rectLeft / mCameraPreview.getWidth();
        float rateTop = rectTop / mCameraPreview.getHeight();
        float rateRight = rectRight / mCameraPreview.getWidth();
        float rateBottom = rectBottom / mCameraPreview.getBottom();

        //按比例裁剪原图
        mCropBitmap = Bitmap.createBitmap(originalBitmap,
                (int) (originalBitmap.getWidth() * rateLeft),
                (int) (originalBitmap.getHeight() * rateTop),
                (int) ((rateRight - rateLeft) * originalBitmap.getWidth()),
                (int) ((rateBottom - rateTop) * originalBitmap.getHeight()));

        //显示结果
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The result view takes the guide image's size, so the crop is shown in place of
                // the frame.
                mCropImageView.setLayoutParams(new LinearLayout.LayoutParams(mIvCameraCrop.getWidth(), mIvCameraCrop.getHeight()));
                setCropLayout();
                mCropImageView.setImageBitmap(mCropBitmap);
            }
        });
    }

    //修改布局-裁剪
    private void setCropLayout() {
        //图片裁剪之后的布局
        mIvCameraCrop.setVisibility(View.GONE);
        mCameraPreview.setVisibility(View.GONE);
        mLlCameraOption.setVisibility(View.GONE);
        mCropImageView.setVisibility(View.VISIBLE);
        mLlCameraResult.setVisibility(View.VISIBLE);
        // The focus hint is cleared while a crop is shown, and setTakePhotoLayout restores it.
        mViewCameraCropBottom.setText("");
    }

    //修改布局-拍照
    private void setTakePhotoLayout() {
        // 重置界面
        mIvCameraCrop.setVisibility(View.VISIBLE);
        mCameraPreview.setVisibility(View.VISIBLE);
        mLlCameraOption.setVisibility(View.VISIBLE);
        mCropImageView.setVisibility(View.GONE);
        mLlCameraResult.setVisibility(View.GONE);
        mViewCameraCropBottom.setText(getString(R.string.touch_to_focus));
        // Returning to capture mode also asks the preview to focus.
        mCameraPreview.focus();
    }

    // 保存裁剪结果并返回
    private void confirm() {
        // With no crop, the activity shows a toast and finishes without setting a result.
        if (mCropBitmap == null) {
            Toast.makeText(getApplicationContext(), getString(R.string.crop_fail), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The name uses the current time in milliseconds, so each confirm writes a new file.
        String filePath = FileUtils.getImageCacheDir(this) + File.separator + System.currentTimeMillis() + ".jpg";
        boolean success = ImageUtils.save(mCropBitmap, filePath, Bitmap.CompressFormat.JPEG);
        // If saving fails, the activity stays open with no result set.
        if (success) {
            Intent intent = new Intent();
            intent.putExtra("image_path", filePath);
            setResult(IDCardCamera.RESULT_CODE, intent);
            finish();
        }
    }

    private void toPhoto() {
        // Opens the image picker with PICK_REQUEST and a temp path named by a random UUID; its
        // result is handled in onActivityResult.
        PickImageActivity.start(this, PICK_REQUEST, 1, StorageUtil.getWritePath(StringUtil.get32UUID() + ".jpg", StorageType.TYPE_TEMP), false, 1, false, true, 800, 500);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A gallery pick returns the same result code and the same extra key as a cropped
        // capture, so the caller handles both the same way.
        if (resultCode == RESULT_OK && requestCode == PICK_REQUEST) {
            String filePath = data.getStringExtra("file_path");
            Intent i = new Intent();
            i.putExtra("image_path", filePath);
            setResult(IDCardCamera.RESULT_CODE, i);
            finish();
        }

    }


    @Override
    protected void onStart() {
        super.onStart();
        // The preview is null until init has run, and init waits on permissions, so lifecycle
        // calls made before then are skipped.
        if (mCameraPreview != null) {
            mCameraPreview.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mCameraPreview != null) {
            mCameraPreview.onStop();
        }
    }


}
