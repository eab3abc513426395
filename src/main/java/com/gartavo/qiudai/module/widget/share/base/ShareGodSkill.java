/*
 * Share strategy for a god's skill page that holds link metadata and the god's IM account.
 * platforms() adds WeChat and QQ pairs for installed clients, then copy link and report. It ends
 * with block or unblock, depending on whether godAccount is on the IM blacklist. Unlike the
 * profile strategy it has no poster button and does not check the logged-in user. Report and block
 * are therefore offered even on one's own page.
 */
package com.gartavo.qiudai.module.widget.share.base;

import android.app.Activity;
import android.view.View;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginActivity;
import com.gartavo.qiudai.module.widget.share.ShareItemBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class ShareGodSkill implements IShareStrategy {

    private Activity mContext;
    private String shareIcon;
    private String shareUrl;
    private String shareTitle;
    private String shareDescription;
    /**
     * Passed straight to the blacklist lookup, so it must be in the account form the IM friend
     * service uses.
     */
    private String godAccount;//大神云信ID

    public ShareGodSkill(Activity context,String godAccount, String shareUrl, String shareTitle, String shareDescription) {
        this.mContext = context;
        this.godAccount = godAccount;
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        this.shareDescription = shareDescription;
    }

    public ShareGodSkill(Activity context,String godAccount, String shareIcon, String shareUrl, String shareTitle, String shareDescription) {
        this.mContext = context;
        this.godAccount = godAccount;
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

        // Example: WeChat installed but QQ missing gives five items: WeChat, moments, copy link,
        // report, and block or unblock.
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

            datas.add(new ShareItemBean(R.mipmap.icon_share_qzone,mContext.getString(R.string.msg_code_share_qq_zone), SHARE_MEDIA.QZONE));

        }

        // Copy link and report are always present, whatever the install or login state.
        datas.add(new ShareItemBean(R.mipmap.icon_share_link,mContext.getString(R.string.msg_code_share_copy_link), SHARE_EXT.COPY_LINK));

        datas.add(new ShareItemBean(R.mipmap.icon_share_report,mContext.getString(R.string.msg_code_title_jubao), SHARE_EXT.TIP_OFFS));

        // The IM friend service's answer picks the label each time the list is built, so it
        // follows the current blacklist.
        if (NIMClient.getService(FriendService.class).isInBlackList(godAccount)) {

            datas.add(new ShareItemBean(R.mipmap.icon_share_blacklist,mContext.getString(R.string.msg_code_cancel_black_list), SHARE_EXT.CANCEL_BLACK));

        } else {

            datas.add(new ShareItemBean(R.mipmap.icon_share_blacklist,mContext.getString(R.string.msg_code_to_black_list), SHARE_EXT.BLACK));

        }

        return datas;
    }

    /**
     * Returns null, like the other link strategies in this package.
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
