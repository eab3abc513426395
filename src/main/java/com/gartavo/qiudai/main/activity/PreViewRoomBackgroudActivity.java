/*
 * Previews one room background passed in the intent and lets the user apply it to a room, buying
 * it first when the server asks for that. onCreate fills the title, description and picture from
 * the RoomBgBean, choosing an SVGA animation view or a static image by file suffix. Tapping the
 * button calls apply. A success updates the button and posts a RefreshLiveBackgroudEvent on
 * EventBus, while server code 7500 opens a priced confirmation dialog whose confirm button calls
 * buy. A buy that returns code 2 sends the user to diamond recharge.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.RefreshLiveBackgroudEvent;
import com.gartavo.qiudai.main.model.RoomBgBean;
import com.gartavo.qiudai.wallet.activity.DiamondRechargeActivity;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.net.UrlManager;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class PreViewRoomBackgroudActivity extends UI implements View.OnClickListener {

    TextView title;
    TextView desc;
    MImageView pic;
    TextView btn;
    SVGAImageView svgaImageView;
    QMUITipDialog mTipDialog;

    String mTitle;
    private RoomBgBean mData;
    private String mRoomId;
    private RelativeLayout mTopBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_room_backgroud);
        QMUIStatusBarHelper.translucent(this);
        mTopBarLayout = findView(R.id.layout_topbar);
        title = (TextView) findView(R.id.tv_title);
        desc =  (TextView) findView(R.id.tv_desc);
        pic = (MImageView) findView(R.id.image);
        btn =  (TextView) findView(R.id.btn_buy_or_use);
        svgaImageView =  (SVGAImageView) findView(R.id.svg_bg);
        // Both extras may be absent. A null bean shows the default preview title, and apply and
        // buy then do nothing.
        mData = (RoomBgBean) getIntent().getSerializableExtra("data");
        mRoomId = getIntent().getStringExtra("roomId");
        if (mData != null) {
            mTitle = mData.getName();
            desc.setText(mData.getRemark());
            pic.setImageUrl(mData.getAndroidPrePic());
            if (!TextUtils.isEmpty(mData.getAndroidPrePic())) {
                // The suffix test ignores case, so "a/b.SVGA" takes the animation branch.
                if (mData.getAndroidPrePic().toLowerCase().endsWith("svga")) {
                    svgaImageView.setVisibility(View.VISIBLE);
                    pic.setVisibility(View.GONE);
                    playSvga(mData.getAndroidPrePic());
                } else {
                    svgaImageView.setVisibility(View.GONE);
                    pic.setVisibility(View.VISIBLE);
                }
            }
            if (mData.isUse()){
                btn.setText(getString(R.string.msg_code_roombg_using));
                btn.setClickable(false);
            }
        }else {
            mTitle = getString(R.string.msg_code_room_bg_preview);
        }
        btn.setOnClickListener(this);
        title.setText(mTitle);
        // Setting the top margin to the status bar height places the bar below the translucent
        // status bar. The cast expects the bar's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mTopBarLayout.getLayoutParams();
        lp.topMargin = QMUIStatusBarHelper.getStatusbarHeight(this);
        mTopBarLayout.setLayoutParams(lp);
        // Calls the override below, which clears the bar background and wires the back button.
        initTopBarHeight();
    }

    private void playSvga(String androidPrePic) {
        SVGAParser parser = new SVGAParser(PreViewRoomBackgroudActivity.this);
        try {
            // The stored path is relative, so the image host prefix from UrlManager is prepended
            // before parsing. Decoding is asynchronous: onComplete wraps the parsed entity in a
            // drawable and starts playback, and a parse error leaves the view empty.
            parser.decodeFromURL(new URL(UrlManager.INSTANCE.getImgHead() + androidPrePic), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svgaImageView.setImageDrawable(drawable);
                    svgaImageView.startAnimation();
                }
                @Override
                public void onError() {
                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initTopBarHeight() {
        // Resource id 0 removes the bar's background.
        mTopBarLayout.setBackgroundResource(0);
        QMUIAlphaImageButton back = findView(R.id.btn_back);
        back.setOnClickListener(view -> finish());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_buy_or_use:
                apply();
                break;
        }
    }

    private void apply() {
        // Both the bean and the room id are needed for the request. Without them the tap is
        // ignored, and the numeric id is turned into a string by concatenation.
        if (mData == null || TextUtils.isEmpty(mRoomId)) return;
        RequestClient.isApplyRoomBg(mRoomId, mData.getId()+"", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failures are only logged, and the user sees no message.
                e.printStackTrace();
            }
            @Override
            public void onResponse(String response, int id) {
                STResponse r = STResponse.init(response);
                if (r.isSuccess()) {
                    showToast(getString(R.string.msg_code_roombg_set_success));
                    btn.setText(getString(R.string.msg_code_roombg_using));
                    btn.setClickable(false);
                    // Listeners on EventBus receive the new background id and name.
                    EventBus.getDefault().post(new RefreshLiveBackgroudEvent(mData.getId(), mData.getName()));
                } else {
                    // Code 7500 opens the purchase dialog with the bean's sale price. Any other
                    // failure shows the server message.
                    if (r.getCode() == 7500) showMsgDialog(mData.getSalePrice());
                    else showToast(r.getMessage());
                }
            }
        });
    }

    /**
     * Reached only from the confirm button of the purchase dialog. A successful buy only shows a
     * toast and leaves the button unchanged, so applying takes another tap.
     */
    private void buy() {
        if (mData == null || TextUtils.isEmpty(mRoomId)) return;
        RequestClient.buyRoomBg(mRoomId, mData.getId()+"", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }
            @Override
            public void onResponse(String response, int id) {
                STResponse r = STResponse.init(response);
                if (r.isSuccess()) showToast(getString(R.string.msg_code_room_bg_buy_success));
                else {
                    // Code 2 leads to the toast and recharge screen in showYueEnough.
                    if (r.getCode() == 2) showYueEnough();
                    else {
                        showToast(r.getMessage());
                    }
                }
            }
        });
    }

    private void showYueEnough() {
        showToast(getString(R.string.msg_code_yue_notenough));
        startActivity(new Intent(PreViewRoomBackgroudActivity.this, DiamondRechargeActivity.class));
    }
    /**
     * 购买确认弹框
     */
    private void showMsgDialog(String str) {
        // An empty price skips the dialog, so apply then shows nothing.
        if (TextUtils.isEmpty(str)) return;
        MDialog dialog = new MDialog(this);
        String msg = getString(R.string.msg_code_cofirm_coast) + str + getString(R.string.msg_code_buy_roombg_for_diamond);
        SpannableStringBuilder ssb = new SpannableStringBuilder(msg);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_8b7ff8));
        // The highlight runs from index 4 to 6 plus the price length. With a price "30" it colours
        // characters 4 through 7, because the end index 8 is exclusive.
        ssb.setSpan(foregroundColorSpan,4,6+str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialog.setMessage(ssb);
        dialog.setTitle(getString(R.string.msg_code_buy_prmpt));
        // Confirm sends the purchase request and closes the dialog at once, without waiting for
        // the response.
        dialog.setPositiveButton(getString(R.string.msg_code_confirm_buy_ok), view -> {
            buy();
            dialog.dismiss();
        });
        dialog.setNegativeButton("取消", view -> dialog.dismiss());
        dialog.show();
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
    protected void onDestroy() {
        super.onDestroy();
    }
}
