/*
 * A bottom-sheet dialog that shows a grid of share targets from an IShareStrategy and acts on the
 * tapped entry. bindView falls back to a default link strategy, wires the grid and cancel button,
 * then initData fills the grid from the strategy's platform list; a strategy of type 1 also places
 * its own view in shareBg, which is later drawn to a bitmap for poster sharing or saving. A tap
 * either hands a link or poster to a Umeng ShareAction, or runs an extra action (copy link, save,
 * build poster, report, add or remove from the blacklist) that works on the GodDetailBean. Callers
 * learn of taps, saves, blacklist changes and share results through the listener interfaces.
 * setShareType must run before bindView, since only bindView and createGodPoster lead to initData.
 */
package com.gartavo.qiudai.module.widget.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.activity.AccusationActivity;
import com.gartavo.qiudai.module.widget.share.base.IShareStrategy;
import com.gartavo.qiudai.module.widget.share.base.SHARE_EXT;
import com.gartavo.qiudai.module.widget.share.base.ShareDefault;
import com.gartavo.qiudai.module.widget.share.base.ShareGodPoster;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.GodDetailBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.UrlManager;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * 分享弹窗页面
 */
public class ShareDialog extends BaseBottomDialog {
    private LinearLayout shareBg;
    private TextView btnCancel;
    private RecyclerView rvShare;

    private MoreAdapter mAdapter;

    /**
     * Supplies the platform list, the type (0 link, 1 poster), the poster view and the link
     * fields; createGodPoster swaps it for a poster strategy.
     */
    private IShareStrategy shareType;

    private ShareItemListener shareItemListener;
    private SaveLocalListener saveLocalListener;
    private BlackStateChangeListener blackStateChangeListener;
    private ShareResultListener shareResultListener;
    public void setSaveLocalListener(SaveLocalListener saveLocalListener) {
        this.saveLocalListener = saveLocalListener;
    }

    public void setShareItemListener(ShareItemListener shareItemListener) {
        this.shareItemListener = shareItemListener;
    }

    public void setShareResultListener(ShareResultListener shareResultListener) {
        this.shareResultListener = shareResultListener;
    }

    public BlackStateChangeListener getBlackStateChangeListener() {
        return blackStateChangeListener;
    }

    public void setBlackStateChangeListener(BlackStateChangeListener blackStateChangeListener) {
        this.blackStateChangeListener = blackStateChangeListener;
    }

    /**
     * 设置分享的类型：图片或者链接，和参数
     * @param shareType
     */
    public void setShareType(IShareStrategy shareType){
        this.shareType = shareType;
    }

    /**
     * Needed by the poster, report and blacklist actions, each of which returns early when it is
     * null.
     */
    private GodDetailBean godDetailBean;
    public void setGodDetailBean(GodDetailBean godDetailBean) {
        this.godDetailBean = godDetailBean;
    }
    @Override
    public void bindView(View v) {
        // No strategy set, so the dialog shares the default H5 link with the default title and
        // text.
        if(shareType == null){
            shareType = new ShareDefault(getActivity(), UrlManager.INSTANCE.getH5Head(), getContext().getString(R.string.msg_code_share_title),
                    getContext().getString(R.string.msg_code_share_content));
        }
        shareBg = v.findViewById(R.id.shareBg);
        btnCancel = v.findViewById(R.id.btnCancel);
        rvShare = v.findViewById(R.id.rvShare);

        // Five icons per row, with 2 pixels of extra layout space asked for beyond the visible
        // area.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5){
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return 2;
            }
        };
        rvShare.setLayoutManager(manager);
        mAdapter = new MoreAdapter();
        // Taps on each item reach itemClick with the item's position in the loaded list.
        mAdapter.register(ShareViewHolder.class, itemClick, null);
        mAdapter.attachTo(rvShare);

        btnCancel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Must come after the views are found and the adapter attached, because initData writes
        // into shareBg and mAdapter.
        initData();
    }

    /**
     * Clears the adapter before loading, so a second call from createGodPoster replaces the grid
     * instead of appending to it; for type 0 shareBg keeps whatever the layout holds.
     */
    private void initData(){
        // 类型 1：海报
        if(shareType.type() == 1){
            shareBg.removeAllViews();
            shareBg.addView(shareType.shareView());
        }
        mAdapter.removeAllData();
        mAdapter.loadData(shareType.platforms());
    }

    /**
     * 生成神级海报
     */
    private void createGodPoster(){
        if(godDetailBean == null){
            return;
        }
        shareType = new ShareGodPoster(getContext(), godDetailBean);
        initData();
    }

    /**
     * 加入黑名单
     */
    private void addBlack(){
        if(godDetailBean == null){
            Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_join_failed), Toast.LENGTH_SHORT).show();
            return;
        }
        String uid = godDetailBean.getUid();
        UserBean userBean = Preferences.getUser();
        // The self check compares the raw uid, before any IM prefix is added below.
        if(userBean != null && userBean.getUid().equals(uid)){
            Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_cannot_black_meself), Toast.LENGTH_SHORT).show();
            return;
        }
        // With a head of "ab", uid "42" becomes "ab42", while "ab42" is left as is, so the prefix
        // is never doubled.
        if (!uid.startsWith(StaticData.getIMHead())) {
            // 不是云信号时加上云信号前缀
            uid = StaticData.getIMHead() + uid;
        }
        NIMClient.getService(FriendService.class).addToBlackList(uid)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Toast.makeText(DemoCache.getContext(), R.string.msg_code_add_black_ok, Toast.LENGTH_SHORT).show();
                        if(blackStateChangeListener != null){
                            blackStateChangeListener.onStateChange();
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        // 408 gets the network-unavailable message; any other code is appended to
                        // the failure text, e.g. code 500 shows the failure text followed by
                        // "500".
                        if (code == 408) {
                            Toast.makeText(DemoCache.getContext(), R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_join_failed) + code, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
    }

    /**
     * 移除黑名单
     */
    private void removeBlack(){
        if(godDetailBean == null){
            Toast.makeText(DemoCache.getContext(), R.string.msg_code_remove_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        String userName = godDetailBean.getUid();
        if (!userName.startsWith(StaticData.getIMHead())) {
            // 不是云信号时加上云信号前缀
            userName = StaticData.getIMHead() + userName;
        }
        NIMClient.getService(FriendService.class).removeFromBlackList(userName).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Toast.makeText(DemoCache.getContext(), R.string.msg_code_detach_black_list_ok, Toast.LENGTH_SHORT).show();
                if(blackStateChangeListener != null){
                    blackStateChangeListener.onStateChange();
                }
            }

            @Override
            public void onFailed(int code) {
                if (code == 408) {
                    Toast.makeText(DemoCache.getContext(), R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_remove_failed) + code, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }
    /**
     * Opens the report screen for the shown user; a null bean returns without a message and the
     * user's own uid is refused. The uid passed on is the raw one, with no IM prefix.
     */
    private void tipoffs(){
        if(godDetailBean == null){
            return;
        }
        String uid = godDetailBean.getUid();
        UserBean userBean = Preferences.getUser();
        if(userBean != null && userBean.getUid().equals(uid)){
            Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_cannot_jubao_yourself), Toast.LENGTH_SHORT).show();
            return;
        }
        AccusationActivity.start(getContext(),uid, "1");
    }
    /**
     * 分享海报
     * @param platform
     */
    private void sharePoster(SHARE_MEDIA platform){
        // shareBg must already be laid out: a measured width or height of 0 makes
        // Bitmap.createBitmap throw.
        Bitmap bitmap = convertViewToBitmap(shareBg);

        UMImage image = new UMImage(getContext(), bitmap);
        image.compressFormat = Bitmap.CompressFormat.PNG;
        image.setThumb(image);

        new ShareAction(getActivity())
                .setPlatform(platform)
                .withMedia(image)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * 分享链接
     * @param platform
     */
    private void shareLink(SHARE_MEDIA platform){
        UMImage image;
        // With no icon URL the app launcher icon is used, and PNG is set only for that local
        // image.
        if(TextUtils.isEmpty(shareType.getShareIcon())){
            image = new UMImage(getContext(), R.mipmap.ic_launcher);
            image.compressFormat = Bitmap.CompressFormat.PNG;
        } else {
            image = new UMImage(getContext(), shareType.getShareIcon());
        }
        image.setThumb(image);

        UMWeb web = new UMWeb(shareType.getShareUrl());
        web.setTitle(shareType.getShareTitle());//标题
        web.setThumb(image);  //缩略图
        web.setDescription(shareType.getShareDescription());//描述

        new ShareAction(getActivity())
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * 复制链接
     */
    private void copyLink(){
        ClipboardManager cm = (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", shareType.getShareUrl());
        cm.setPrimaryClip(mClipData);
        Toast.makeText(getContext(), getContext().getString(R.string.msg_code_copy_room_link_ok), Toast.LENGTH_SHORT).show();
    }

    /**
     * clickPosition indexes shareType.platforms(), which matches the grid only because initData
     * loaded the adapter from the same list. Entries with a Umeng platform are shared; entries
     * without one fall to their SHARE_EXT action.
     */
    private MoreClickListener itemClick = new MoreClickListener(){

        @Override
        public void onItemClick(View view, int clickPosition) {
            SHARE_MEDIA platform = shareType.platforms().get(clickPosition).getPlatform();
            String msg = "";
            if(platform != null){
                // Only these four platform names get a label; any other platform reports an empty
                // string to shareItemListener.
                if ("WEIXIN".equals(platform.toString())) {
                    msg = getContext().getString(R.string.msg_code_wx_friend);
                } else if ("WEIXIN_CIRCLE".equals(platform.toString())) {
                    msg = getContext().getString(R.string.msg_code_wx_circle);
                } else if ("QQ".equals(platform.toString())) {
                    msg = getContext().getString(R.string.msg_code_qq_friend);
                } else if ("QZONE".equals(platform.toString())) {
                    msg = getContext().getString(R.string.msg_code_share_qq_zone);
                }
                // 类型 0：链接，1：海报
                if(shareType.type() == 0){
                    shareLink(platform);
                    if(shareItemListener != null){
                        shareItemListener.share(getContext().getString(R.string.msg_code_link), msg);
                    }
                }else if(shareType.type() == 1){
                    sharePoster(platform);
                    if(shareItemListener != null){
                        shareItemListener.share(getContext().getString(R.string.msg_code_bill), msg);
                    }
                }
                dismiss();
            } else {
                SHARE_EXT platformExt = shareType.platforms().get(clickPosition).getPlatformExt();
                if(SHARE_EXT.COPY_LINK == platformExt) {
                    copyLink();
                    if(shareItemListener != null){
                        shareItemListener.share(getContext().getString(R.string.msg_code_share_copy_link), "");
                    }
                } else if(SHARE_EXT.SAVE == platformExt) {// 保存到本地
                    // The bitmap is drawn even when no saveLocalListener is set; storing it is
                    // left to the listener.
                    Bitmap bitmap = convertViewToBitmap(shareBg);
                    if(saveLocalListener != null){
                        saveLocalListener.save(bitmap);
                    }
                    if(shareItemListener != null){
                        shareItemListener.share(getContext().getString(R.string.msg_code_bill_save_local), "");
                    }
                } else if(SHARE_EXT.POSTER == platformExt){// 生成海报
                    createGodPoster();
                } else if(SHARE_EXT.TIP_OFFS == platformExt){// 举报
                    tipoffs();
                } else if(SHARE_EXT.BLACK == platformExt){//加入黑名单
                    addBlack();
                } else if(SHARE_EXT.CANCEL_BLACK == platformExt){//移除黑名单
                    removeBlack();
                }
                // POSTER keeps the dialog open so the new poster grid can be used; every other
                // action, including an unmatched one, closes it.
                if(SHARE_EXT.POSTER != platformExt){
                    dismiss();
                }
            }



        }
    };

    /**
     * view转bitmap
     * @param v
     * @return
     */
    private  Bitmap convertViewToBitmap(View v) {
        int width = v.getMeasuredWidth();
        int height = v.getMeasuredHeight();
        Log.d("ZZYY", "copyByCanvas: width=" + width + ",height=" + height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        canvas.save();
        return bitmap;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_share;
    }

    /**
     * Passes each Umeng share callback through to shareResultListener; with no listener set they
     * are dropped.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            if(shareResultListener != null){
                shareResultListener.onStart(platform);
            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if(shareResultListener != null){
                shareResultListener.onResult(platform);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if(shareResultListener != null){
                shareResultListener.onError(platform, t);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if(shareResultListener != null){
                shareResultListener.onCancel(platform);
            }
        }
    };

    /**
     * Receives the rendered shareBg bitmap; where it is stored is up to the implementer.
     */
    public interface SaveLocalListener{
        void save(Bitmap bitmap);
    }

    /**
     * The first argument is a label for the kind of action (link, poster, copy link, save); the
     * second is the platform label, or empty for extra actions.
     */
    public interface ShareItemListener {
        void share(String shareType, String platformName);
    }

    public interface ShareResultListener{
        void onStart(SHARE_MEDIA platform);
        void onResult(SHARE_MEDIA platform);
        void onError(SHARE_MEDIA platform, Throwable t);
        void onCancel(SHARE_MEDIA platform);
    }

    /**
     * Called only after a blacklist add or remove succeeds, so the caller can refresh its state.
     */
    public interface BlackStateChangeListener {
        void onStateChange();
    }

}
