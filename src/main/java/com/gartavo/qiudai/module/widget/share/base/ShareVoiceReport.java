/*
 * Turns a JSON voice-report payload into a shareable card view and the list of share targets for
 * it. The constructor parses the payload once into mData. shareView() fills the avatar, nickname,
 * sex/age badge, score, evaluation, up to three timbre rows and a QR code from mData. platforms()
 * builds the share options from which of the WeChat and QQ apps are installed. The title, icon,
 * URL and description getters return null, so the card view is the only content this strategy
 * provides.
 */
package com.gartavo.qiudai.module.widget.share.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.login.LoginActivity;
import com.gartavo.qiudai.module.utils.QRCodeUtil;
import com.gartavo.qiudai.module.widget.share.ShareItemBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.mode.VoiceReportBean;
import com.netease.nim.uikit.util.StaticData;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class ShareVoiceReport implements IShareStrategy {
    private Context mContext;
    /**
     * Parsed report. It is null when the payload is null or empty, and shareView() then returns
     * the layout with nothing filled in.
     */
    private VoiceReportBean mData;

    public ShareVoiceReport(Context context, String shareData) {
        this.mContext = context;
        Type type = new TypeToken<VoiceReportBean>() {
        }.getType();
        // Gson returns null for null or empty input, so mData may be null here. Malformed JSON
        // throws instead.
        mData = new Gson().fromJson(shareData, type);
    }

    /**
     * Each of the four text getters below returns null.
     */
    @Override
    public String getShareTitle() {
        return null;
    }

    @Override
    public String getShareIcon() {
        return null;
    }

    @Override
    public String getShareUrl() {
        return null;
    }

    @Override
    public String getShareDescription() {
        return null;
    }

    @Override
    public View shareView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.share_voice_report_layout, null, false);
        RoundedImageView ivAvatar = view.findViewById(com.solbevex.nuanting.R.id.ivAvatar);
        TextView tvNickname = view.findViewById(com.solbevex.nuanting.R.id.tvNickname);
        View llAge = view.findViewById(com.solbevex.nuanting.R.id.llAge);
        ImageView ivSex = view.findViewById(com.solbevex.nuanting.R.id.ivSex);
        TextView tvAge = view.findViewById(com.solbevex.nuanting.R.id.tvAge);
        TextView tvScore = view.findViewById(R.id.tvScore);
        TextView tvEvaluate = view.findViewById(R.id.tvEvaluate);
        TextView tvMainTimbre = view.findViewById(R.id.tvMainTimbre);
        TextView tvMainPercent = view.findViewById(R.id.tvMainPercent);
        ProgressBar pbMain = view.findViewById(R.id.pbMain);
        TextView tvAssistTimbre = view.findViewById(R.id.tvAssistTimbre);
        TextView tvAssistPercent = view.findViewById(R.id.tvAssistPercent);
        ProgressBar pbAssist = view.findViewById(R.id.pbAssist);
        TextView tvThirdTimbre = view.findViewById(R.id.tvThirdTimbre);
        TextView tvThirdPercent = view.findViewById(R.id.tvThirdPercent);
        ProgressBar pbThird = view.findViewById(R.id.pbThird);
        ImageView ivQrCode = view.findViewById(R.id.ivQrCode);
        if (mData != null) {
            ivAvatar.setImageUrl(mData.getAvatar());
            tvNickname.setText(mData.getNickname());
            llAge.setBackgroundResource(mData.getSex() == 1 ? R.drawable.bg_god_sex_age_girl : R.drawable.bg_god_sex_age_boy);
            // A null or empty age is shown as "18".
            tvAge.setText(TextUtils.isEmpty(mData.getAge()) ? "18" : mData.getAge());
            ivSex.setImageResource(mData.getSex() == 1 ? R.mipmap.girl : R.mipmap.boy);

            // The label string and the raw value are joined directly, with no separator added
            // here.
            tvScore.setText(mContext.getString(R.string.msg_code_voice_report_comment_b) + mData.getLove());
            tvEvaluate.setText(mContext.getString(R.string.msg_code_voice_report_comment_a) + mData.getEvaluate());

            // Only the first main timbre entry is shown. A null or empty list leaves this row at
            // its layout defaults.
            if (mData.getMainTimbreJson() != null && mData.getMainTimbreJson().size() > 0) {
                tvMainTimbre.setText(mData.getMainTimbreJson().get(0).getLabel());
                pbMain.setProgress(Integer.parseInt(mData.getMainTimbreJson().get(0).getPercent().replace("%", "")));
                tvMainPercent.setText(mData.getMainTimbreJson().get(0).getPercent());
            }

            if (mData.getAssistTimbreJson() != null && mData.getAssistTimbreJson().size() > 0) {
                tvAssistTimbre.setText(mData.getAssistTimbreJson().get(0).getLabel());
                pbAssist.setProgress(Integer.parseInt(mData.getAssistTimbreJson().get(0).getPercent().replace("%", "")));
                tvAssistPercent.setText(mData.getAssistTimbreJson().get(0).getPercent());

                // The third row is filled from the second assist entry, not from a separate list.
                // With only one assist entry, the third row keeps its layout defaults.
                if (mData.getAssistTimbreJson().size() > 1) {
                    tvThirdTimbre.setText(mData.getAssistTimbreJson().get(1).getLabel());
                    pbThird.setProgress(Integer.parseInt(mData.getAssistTimbreJson().get(1).getPercent().replace("%", "")));
                    tvThirdPercent.setText(mData.getAssistTimbreJson().get(1).getPercent());
                }
            }

            BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
            // The QR code encodes the voice-report URL with query parameters for the current
            // account's ID, the app channel and the URL-encoded download link. It is drawn 100dp
            // square, black on white, with no overlay image.
            Bitmap shareBitmap = QRCodeUtil.createQRCodeBitmap(
                    StaticData.voiceReportUrl +
                            "?godUid=" + Tools.getDDIDForAccount(DemoCache.getAccount()) +
                            "&channelId=" + StaticData.APP_CHANNEL_ID +
                            "&downloadUrl=" + URLEncoder.encode(StaticData.DOWNLOAD_YYB),
                    ScreenUtil.dip2px(100),
                    ScreenUtil.dip2px(100),
                    "UTF-8", "H", "0",
                    Color.BLACK, Color.WHITE,
                    null,
                    0.2F, null);
            ivQrCode.setImageBitmap(shareBitmap);
        }
        return view;
    }

    @Override
    public int type() {
        return 1;
    }

    @Override
    public List<ShareItemBean> platforms() {
        List<ShareItemBean> mlist = new ArrayList<>();

        // The WeChat API is created and registered with the app id before the installed check is
        // made.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, LoginActivity.mWXAppid, true);
        api.registerApp(LoginActivity.mWXAppid);
        // The friend and moments targets are added only when WeChat is installed, and always in
        // that order.
        if (api.isWXAppInstalled()) {
            mlist.add(new ShareItemBean(R.mipmap.icon_share_weixin, mContext.getString(R.string.msg_code_wx_friend), SHARE_MEDIA.WEIXIN));
            mlist.add(new ShareItemBean(R.mipmap.icon_share_weixin_circle, mContext.getString(R.string.msg_code_order_friend_circle), SHARE_MEDIA.WEIXIN_CIRCLE));
        }

        Tencent mTencent = Tencent.createInstance(LoginActivity.mQQAppid, mContext);
        // The QQ target is added only when the QQ app is detected.
        if (mTencent.isQQInstalled(mContext)) {
            mlist.add(new ShareItemBean(R.mipmap.icon_share_qq, mContext.getString(R.string.msg_code_qq_friend), SHARE_MEDIA.QQ));
        }

        // The save-to-local option is always added and always comes last. The list is therefore
        // never empty: it holds from one entry (save only) up to four (WeChat friend, WeChat
        // moments, QQ, save).
        mlist.add(new ShareItemBean(R.mipmap.icon_share_save, mContext.getString(R.string.msg_code_save_to_local), SHARE_EXT.SAVE));

        return mlist;
    }
}
