/*
 * Share strategy that holds link metadata given by the caller and builds the list of share
 * buttons. platforms() checks at call time whether the WeChat and QQ clients are installed and
 * adds two buttons for each one present. It then always appends copy link. There is no custom
 * view, and the type is 0.
 */
package com.gartavo.qiudai.module.widget.share.base;

import android.app.Activity;
import android.view.View;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginActivity;
import com.gartavo.qiudai.module.widget.share.ShareItemBean;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class ShareDefault implements IShareStrategy {

    private Activity mContext;
    private String shareIcon;
    private String shareUrl;
    private String shareTitle;
    private String shareDescription;

    /**
     * Leaves shareIcon null, so getShareIcon returns null for objects built with this constructor.
     */
    public ShareDefault(Activity context, String shareUrl, String shareTitle, String shareDescription) {
        this.mContext = context;
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        this.shareDescription = shareDescription;
    }

    public ShareDefault(Activity context, String shareIcon, String shareUrl, String shareTitle, String shareDescription) {
        this.mContext = context;
        this.shareIcon = shareIcon;
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        this.shareDescription = shareDescription;
    }

    @Override
    public String getShareIcon() {
        return shareIcon;
    }

    @Override
    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public String getShareTitle() {
        return shareTitle;
    }

    @Override
    public String getShareDescription() {
        return shareDescription;
    }

    @Override
    public List<ShareItemBean> platforms() {

        // List order is WeChat pair, QQ pair, then copy link. Example: with only QQ installed, the
        // list holds QQ, QZone and copy link, three items.
        List<ShareItemBean> datas = new ArrayList<>();

        // A WeChat API object is created and registered with the app id stored on LoginActivity on
        // every call. Nothing is cached, so install state is read again each time the list is
        // built.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, LoginActivity.mWXAppid, true);
        api.registerApp(LoginActivity.mWXAppid);

        if (api.isWXAppInstalled()) {

            datas.add(new ShareItemBean(R.mipmap.icon_share_weixin,mContext.getString(R.string.msg_code_wx_friend), SHARE_MEDIA.WEIXIN));

            datas.add(new ShareItemBean(R.mipmap.icon_share_weixin_circle,mContext.getString(R.string.msg_code_order_friend_circle), SHARE_MEDIA.WEIXIN_CIRCLE));

        }

        // The QQ check uses its own Tencent instance and does not depend on the WeChat branch, so
        // either pair can appear without the other.
        Tencent mTencent = Tencent.createInstance(LoginActivity.mQQAppid, mContext);

        if (mTencent.isQQInstalled(mContext)) {

            datas.add(new ShareItemBean(R.mipmap.icon_share_qq,mContext.getString(R.string.msg_code_qq_friend), SHARE_MEDIA.QQ));

            datas.add(new ShareItemBean(R.mipmap.icon_share_qzone,mContext.getString(R.string.msg_code_share_qq_zone), SHARE_MEDIA.QZONE));

        }

        // Copy link is added with no condition, so the list is never empty even when neither
        // client is installed.
        datas.add(new ShareItemBean(R.mipmap.icon_share_link,mContext.getString(R.string.msg_code_share_copy_link), SHARE_EXT.COPY_LINK));

        return datas;
    }

    /**
     * Returns null, so no custom share view is supplied.
     */
    @Override
    public View shareView() {
        return null;
    }

    @Override
    public int type() {
        return 0;
    }
}
