/*
 * Share strategy that renders a poster of a god profile instead of sharing link metadata. Its four
 * metadata getters return null, and type() is 1. shareView inflates the poster layout and fills it
 * from the GodDetailBean: avatar, nickname, gender badge with age, first voice label, city and ID.
 * It also draws a QR code of the profile's H5 URL. platforms() offers WeChat friend and moments,
 * QQ friend, and always save to local.
 */
package com.gartavo.qiudai.module.widget.share.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginActivity;
import com.gartavo.qiudai.module.utils.QRCodeUtil;
import com.gartavo.qiudai.module.widget.share.ShareItemBean;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.mode.GodDetailBean;
import com.netease.nim.uikit.net.UrlManager;
import com.netease.nim.uikit.util.StaticData;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class ShareGodPoster implements IShareStrategy {

    private Context mContext;
    /**
     * May be null; shareView then returns the inflated layout with nothing filled in.
     */
    private GodDetailBean godDetailBean;

    public ShareGodPoster(Context context, GodDetailBean bean) {
        this.mContext = context;
        this.godDetailBean = bean;
    }

    @Override
    public List<ShareItemBean> platforms() {

        // Unlike the link strategies there is no QZone or copy-link button. Save is appended with
        // no condition, so the list always has at least one item.
        List<ShareItemBean> datas = new ArrayList<>();

        IWXAPI api = WXAPIFactory.createWXAPI(mContext, LoginActivity.mWXAppid, true);
        api.registerApp(LoginActivity.mWXAppid);

        if (api.isWXAppInstalled()) {

            datas.add(new ShareItemBean(R.mipmap.icon_share_weixin,mContext.getString(R.string.msg_code_wx_friend), SHARE_MEDIA.WEIXIN));

            datas.add(new ShareItemBean(R.mipmap.icon_share_weixin_circle,mContext.getString(R.string.msg_code_order_friend_circle), SHARE_MEDIA.WEIXIN_CIRCLE));

        }

        Tencent mTencent = Tencent.createInstance(LoginActivity.mQQAppid, mContext);

        if (mTencent.isQQInstalled(mContext)) {

            datas.add(new ShareItemBean(R.mipmap.icon_share_qq,mContext.getString(R.string.msg_code_qq_friend), SHARE_MEDIA.QQ));

        }

        datas.add(new ShareItemBean(R.mipmap.icon_share_save,mContext.getString(R.string.msg_code_save_to_local), SHARE_EXT.SAVE));

        return datas;

    }

    @Override
    public View shareView() {

        // Inflated with a null parent, so the root's XML layout params are not applied. The caller
        // decides how to size and attach the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.share_god_poster_layout, null);

        RoundedImageView ivAvatar = view.findViewById(com.solbevex.nuanting.R.id.ivAvatar);//头像

        ImageView ivQrCode = view.findViewById(R.id.ivQrCode);//二维码

        TextView tvNickname = view.findViewById(com.solbevex.nuanting.R.id.tvNickname);//昵称

        TextView tvGender = view.findViewById(R.id.tvGender);//性别，年龄

        TextView tvVoice = view.findViewById(R.id.tvVoice);//音色标签

        TextView tvCity = view.findViewById(R.id.tvCity);//所在城市

        TextView tvID = view.findViewById(com.solbevex.nuanting.R.id.tvId);//ID

        if(godDetailBean != null) {

            ivAvatar.setImageUrl(godDetailBean.getHeadPic());

            tvNickname.setText(godDetailBean.getNickName());

            // Sex code 1 selects the female icon and background; any other value gets the male
            // ones.
            Drawable drawable = ContextCompat.getDrawable(mContext, godDetailBean.getSex() == 1 ? R.mipmap.icon_nv : R.mipmap.icon_nan);

            if (drawable != null) {

                // setCompoundDrawables needs explicit bounds, so the drawable is sized to its
                // minimum width and height before being placed left of the text.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                tvGender.setCompoundDrawables(drawable, null, null, null);

            }
            tvGender.setBackgroundResource(godDetailBean.getSex() == 1 ? R.drawable.bg_shape_female : R.drawable.bg_shape_male);

            // Ages under 18 are shown as 18. Example: age 16 shows "18", age 25 shows "25".
            tvGender.setText(godDetailBean.getAge() < 18 ? "18" : "" + godDetailBean.getAge());

            // Only the first timbre label is shown. A null or empty list hides the tag and clears
            // its text.
            if (godDetailBean.getMainTimbreJson() != null && godDetailBean.getMainTimbreJson().size() > 0) {

                tvVoice.setVisibility(View.VISIBLE);

                tvVoice.setText(godDetailBean.getMainTimbreJson().get(0).getLabel());

            } else {

                tvVoice.setVisibility(View.GONE);

                tvVoice.setText("");

            }

            if (TextUtils.isEmpty(godDetailBean.getCity())) {

                tvCity.setVisibility(View.GONE);

                tvCity.setText("");

            } else {

                tvCity.setVisibility(View.VISIBLE);

                // When the city equals the city_sxq string resource, the province is shown instead
                // of the city.
                tvCity.setText(godDetailBean.getCity().equals(mContext.getString(R.string.city_sxq))?godDetailBean.getProvince():godDetailBean.getCity());

            }

            tvID.setText("ID:"+godDetailBean.getUid());

            BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher, null);

            // The QR payload is the H5 profile page URL, with the god's uid passed as both dsid
            // and uid, plus the app channel id and a fixed app code.
            String content = UrlManager.INSTANCE.getH5Head() + "/godInfo/index.html?dsid=" + godDetailBean.getUid() + "&uid=" + godDetailBean.getUid() + "&channelId=" + StaticData.APP_CHANNEL_ID + "&appCode=NT_001";

            // The bitmap is 100dp square, converted to pixels, with the content encoded as UTF-8
            // and drawn black on white.
            Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(content, ScreenUtil.dip2px(100), ScreenUtil.dip2px(100), "UTF-8", "H", "0", Color.BLACK, Color.WHITE, null, 0.2F, null);

            ivQrCode.setImageBitmap(qrCodeBitmap);

        }

        return view;

    }

    /**
     * Link metadata is not used for the poster type, so each of these getters returns null.
     */
    @Override
    public String getShareIcon() {
        return null;
    }

    @Override
    public String getShareUrl() {
        return null;
    }

    @Override
    public String getShareTitle() {
        return null;
    }

    @Override
    public String getShareDescription() {
        return null;
    }

    /**
     * Type 1 marks the poster kind, as opposed to 0 for the link strategies in this package.
     */
    @Override
    public int type() {
        return 1;
    }
}
