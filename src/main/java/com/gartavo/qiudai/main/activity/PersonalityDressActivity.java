/*
 * Shows a personalization screen whose header displays the stored user's avatar over a blurred,
 * center-cropped copy of the same image. onCreate sets the layout, makes the status bar
 * translucent, binds the annotated views and then calls init. init wires the back button, sets the
 * title, pushes the top bar below the status bar and loads the avatar images.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.widget.HintPopupWindow;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.util.StaticData;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.security.MessageDigest;

public class PersonalityDressActivity extends UI implements View.OnClickListener {


    @BindView(R.id.layout_head)
    RelativeLayout mHeadLayout;

    @BindView(R.id.iv_avatar)
    RoundedImageView mAvatar;


    @BindView(R.id.iv_blur)
    ImageView mBlurBG;

    @BindView(R.id.iv_mic)
    MImageView mMicIV;

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.title_bar)
    LinearLayout mTopBarLayout;

    @BindView(R.id.topbar)
    RelativeLayout mTopbar;

    UserBean mUserBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personality_dress_bak);
        // Translucency lets content draw under the status bar, which is why init offsets the top
        // bar by the status bar height.
        QMUIStatusBarHelper.translucent(this);
        // Binding must follow setContentView and come before init, since init uses the bound
        // fields.
        ButterKnife.bind(this);
        init();
    }


    private void init(){
        // Resource ID 0 clears the title bar's background.
        mTopBarLayout.setBackgroundResource(0);
        QMUIAlphaImageButton mBack= findView(R.id.btn_back);
        mBack.setOnClickListener(this);

        mTitle.setText(getString(R.string.msg_code_title_gxz));

        // The cast assumes mTopbar's parent is a LinearLayout, and any other parent type would
        // make this throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTopbar.getLayoutParams();
        layoutParams.topMargin =  QMUIStatusBarHelper.getStatusbarHeight(this);
        mTopbar.setLayoutParams(layoutParams);


        mUserBean= Preferences.getUser();
        // Without a stored user, or with an empty avatar URL, both images keep whatever the layout
        // gave them.
        if(mUserBean!=null&&!TextUtils.isEmpty(mUserBean.getAvatar())){
            mAvatar.setImageUrl(mUserBean.getAvatar());
            // The blurred background loads through Glide with the formatted URL, while the avatar
            // view receives the raw URL.
            Glide.with(DemoCache.getContext())
                    .load(StaticData.formatImageUrl(mUserBean.getAvatar()))
                    .apply(RequestOptions.bitmapTransform(new GlideBlurTransformation(this)))
                    .into(mBlurBG);

        }

    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();;
    }


    /**
     * Center-crops the source to the requested size through the parent transformation, then blurs
     * the result with HintPopupWindow.blurBitmap using radius 25.
     */
    public static class GlideBlurTransformation extends CenterCrop {

        private Context context;

        public GlideBlurTransformation(Context context) {
            this.context = context;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap bmp = super.transform(pool, toTransform, outWidth, outHeight);
            return HintPopupWindow.blurBitmap(context, bmp, 25);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {

        }
    }

    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener, so any other ID is ignored.
        if(view.getId()==R.id.btn_back){
            finish();
        }
    }
}
