/*
 * Share strategy for a god profile page that holds link metadata plus the target's IM account in
 * godAccount. platforms() lists WeChat and QQ buttons for installed clients, then poster and copy
 * link. When a local user is stored and is not that account, it also adds report plus either block
 * or unblock. The IM friend service's blacklist decides between block and unblock. shareView
 * returns null, and type is 0.
 */
package com.gartavo.qiudai.module.widget.share.base;

import android.app.Activity;
import android.view.View;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginActivity;
import com.gartavo.qiudai.module.widget.share.ShareItemBean;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class ShareGodInfo implements IShareStrategy {

    private Activity mContext;
    private String shareIcon;
    private String shareUrl;
    private String shareTitle;
    private String shareDescription;
    /**
     * Compared against the logged-in user's uid after the IM head is prefixed to it, and passed to
     * the blacklist lookup. It has to be in that same prefixed form for the equality check to
     * match.
     */
    private String godAccount;//大神云信ID

    public ShareGodInfo(Activity context,String godAccount, String shareUrl, String shareTitle, String shareDescription) {
        this.mContext = context;
        this.godAccount = godAccount;
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        this.shareDescription = shareDescription;
    }

    public ShareGodInfo(Activity context,String godAccount, String shareIcon, String shareUrl, String shareTitle, String shareDescription) {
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

        // Poster and copy link are added for every viewer, whether logged in or not.
        datas.add(new ShareItemBean(R.mipmap.icon_share_poster,mContext.getString(R.string.msg_code_share_create_poster), SHARE_EXT.POSTER));

        datas.add(new ShareItemBean(R.mipmap.icon_share_link,mContext.getString(R.string.msg_code_share_copy_link), SHARE_EXT.COPY_LINK));

        // With no stored user the list ends after copy link, so report and block never appear for
        // a logged-out viewer.
        UserBean mine = Preferences.getUser();

        if (mine == null) {

            return datas;

        }else {

            // The stored uid is brought into the same form as godAccount by adding the IM head
            // when it is missing. Example: uid 123 becomes head plus 123, and a uid that already
            // starts with the head is kept as it is.
            String userAccount = mine.getUid();

            if (!userAccount.startsWith(StaticData.getIMHead())) {

                userAccount = StaticData.getIMHead() + userAccount;

            }

            // Report and block are offered only when the viewer is not the god being shared, so
            // sharing your own page skips them.
            if (!userAccount.equals(godAccount)) {

                datas.add(new ShareItemBean(R.mipmap.icon_share_report,mContext.getString(R.string.msg_code_title_jubao), SHARE_EXT.TIP_OFFS));

                // Blacklist state is read while the list is built. The button shows unblock if the
                // account is already blocked and block otherwise, with the same icon in both
                // cases.
                if (NIMClient.getService(FriendService.class).isInBlackList(godAccount)) {

                    datas.add(new ShareItemBean(R.mipmap.icon_share_blacklist,mContext.getString(R.string.msg_code_cancel_black_list), SHARE_EXT.CANCEL_BLACK));

                } else {

                    datas.add(new ShareItemBean(R.mipmap.icon_share_blacklist,mContext.getString(R.string.msg_code_to_black_list), SHARE_EXT.BLACK));

                }

            }

        }

        return datas;

    }

    @Override
    public View shareView() {
        return null;
    }

    @Override
    public int type() {
        return 0;
    }
}
