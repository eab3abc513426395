/*
 * Shows a purchase confirmation for a luck box bundle: the prop and the luck coupon the buyer
 * receives, their count, and the total diamond cost. The box bean and count go into the fragment
 * arguments in newInstance, are read back in onCreate, and are rendered in initView, which also
 * starts a balance request that fills diamondWallet. Tapping the send area goes in one of two
 * ways. When opened from gift sending, it goes straight to the OnBuyAndSendListener. Otherwise it
 * first compares the cost with the fetched balance and hands over to the live activity's recharge
 * dialog when the balance falls short.
 */
package com.gartavo.qiudai.module.chat.box;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.model.BoxTypeBean;
import com.gartavo.qiudai.module.base.BaseDialogFragment;
import com.gartavo.qiudai.wallet.activity.DiamondRechargeActivity;
import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.mode.WalletType;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.solbevex.nuanting.R;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URL;

import okhttp3.Call;

public class LuckBoxBuyCouponDialog extends BaseDialogFragment implements View.OnClickListener {
    @BindView(com.gartavo.qiudai.R.id.ivClose)
    ImageView ivClose;
    @BindView(com.gartavo.qiudai.R.id.giftPic)
    MImageView giftPic;
    @BindView(com.gartavo.qiudai.R.id.giftUnit)
    TextView giftUnit;
    @BindView(com.gartavo.qiudai.R.id.giftPic2)
    MImageView giftPic2;
    @BindView(com.gartavo.qiudai.R.id.descLayout)
    LinearLayout descLayout;
    @BindView(com.gartavo.qiudai.R.id.ivCheck)
    ImageView ivCheck;
    @BindView(com.gartavo.qiudai.R.id.tvTotalDiamond)
    TextView tvTotalDiamond;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(com.gartavo.qiudai.R.id.tvName2)
    TextView tvName2;
    @BindView(R.id.bg)
    ConstraintLayout bg;
    @BindView(com.gartavo.qiudai.R.id.tv01)
    TextView tv01;
    @BindView(com.gartavo.qiudai.R.id.giftUnit2)
    TextView giftUnit2;
    private BoxTypeBean mGiftBean;
    @BindView(R.id.rootView)
    View rootView;
    @BindView(com.gartavo.qiudai.R.id.svgaImageView)
    SVGAImageView svgaImageView;
    /**
     * While true, taps on the close button do not dismiss the dialog.
     */
    boolean mOpening;
    private static final String ARG_PARAM1 = "bottle";
    private static final String ARG_PARAM2 = "num";
    private int mNum;
    /**
     * Balance filled in by getDiamond; while it is null the balance check in onClick is skipped.
     */
    WalletItem diamondWallet;
    private OnBuyAndSendListener mSendBottleListener;
    /**
     * Set through setData; when true the send tap calls the listener without any balance check.
     */
    private boolean mIsFromSendGift;
    /**
     * Toggled by the checkbox and written to DemoCache on every toggle.
     */
    private boolean noRemind;

    public void setOnBuyAndSendListener(OnBuyAndSendListener listener){
        mSendBottleListener = listener;
    }

    /**
     * Puts the bean and count in the argument bundle, so they are restored when the fragment is
     * recreated rather than living only in fields.
     */
    public static LuckBoxBuyCouponDialog newInstance(BoxTypeBean bean,int num) {
        Bundle args = new Bundle();
        LuckBoxBuyCouponDialog fragment = new LuckBoxBuyCouponDialog();
        args.putSerializable(ARG_PARAM1, bean);
        args.putInt(ARG_PARAM2,num);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Overwrites any listener set earlier through setOnBuyAndSendListener.
     */
    public void setData(boolean fromSendGift, OnBuyAndSendListener listener){
        mIsFromSendGift = fromSendGift;
        mSendBottleListener = listener;
    }

    /**
     * Requests the stored user's diamond balance with their uid and access token, and makes no
     * request when no user is stored. Errors are only printed, which leaves diamondWallet null.
     */
    private void getDiamond() {
        UserBean userBean = Preferences.getUser();
        if (userBean == null) {
            return;
        }
        String uid = userBean.getUid();
        RequestClient.getAllDiamond(uid, userBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    diamondWallet = stResponse.getObject(WalletItem.class);
                    // A successful response with no wallet object leaves the field null, so the
                    // balance check is later skipped.
                    if (diamondWallet == null) return;
                    diamondWallet.setWalletType(WalletType.DIAMOND);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, mGiftBean stays null and mNum stays zero, and initView then skips all
        // content.
        if (getArguments() != null) {
            mGiftBean = (BoxTypeBean) getArguments().getSerializable(ARG_PARAM1);
            mNum = getArguments().getInt(ARG_PARAM2);
        }
        //设置dialog的样式
        setStyle(DialogFragment.STYLE_NO_TITLE, com.gartavo.qiudai.R.style.BuyBoxCouponDialogStyle);
    }

    @Override
    protected void initView(View view) {
        ivClose.setOnClickListener(this);
        ivCheck.setOnClickListener(this);
        descLayout.setOnClickListener(this);
        // Making the card clickable with an empty listener keeps taps on it from falling through
        // to rootView, whose listener dismisses the dialog.
        bg.setOnClickListener(v -> {
        });
        rootView.setOnClickListener(v -> {
            dismiss();
        });
        // The listeners are attached before this guard, so closing still works when there is no
        // bean or the count is zero.
        if (mGiftBean == null || mNum == 0) return;
        tvName.setText(mGiftBean.getGivePropName());
        giftPic.setImageUrl(mGiftBean.getGivePropPic());
        // For example, a term description of 7天 with mNum 3 shows "7天  x3个".
        giftUnit.setText(mGiftBean.getGivePropTermDesc() + "  x" +mNum + "个");
        tvName2.setText(mGiftBean.getLuckCouponName());
        giftPic2.setImageUrl(mGiftBean.getLuckCouponPic());
        giftUnit2.setText(mNum + "张");
        // The coupon name fills two of the four format slots, so the string resource expects four
        // arguments in this order.
        tv01.setText(String.format(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_luck_box_safe_tips),
                mGiftBean.getGivePropName(), mGiftBean.getLuckCouponName(), mGiftBean.getLuckCouponName(), mGiftBean.getBottleName()));
        // The total is the per-box price times the count; for example, 100 and 3 show "300钻". The
        // same product is compared with the balance in onClick.
        tvTotalDiamond.setText(mGiftBean.getOnceDiamond() * mNum + "钻");
        getDialog().setCanceledOnTouchOutside(true);
        // The balance arrives asynchronously, so a send tap before the response finds
        // diamondWallet null and goes ahead without the balance check.
        getDiamond();
    }

    @Override
    protected boolean userButterKnife() {
        return true;
    }

    @Override
    protected int layoutId() {
        return com.gartavo.qiudai.R.layout.dialog_bottle_buy_gift;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Makes the SVGA view visible and plays the animation decoded from the formatted URL. A parse
     * error, a malformed URL and the end of playback all lead to open().
     */
    private void openAnim(final String url) {
        if (getActivity() == null || isDetached()) return;
        svgaImageView.setVisibility(View.VISIBLE);
        SVGAParser parser = new SVGAParser(getActivity());
        try {
            parser.decodeFromURL(new URL(StaticData.formatImageUrl(url)), new SVGAParser.ParseCompletion() {
                @Override
                public void onError() {
                    open();
                }

                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    //创建Drawable，加载SVGAVideoEntity
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    //把Drawable赋值给ImageView并播放
                    svgaImageView.setImageDrawable(drawable);
                    svgaImageView.startAnimation();

                }
            });
        } catch (Exception e) {
            open();
        }
        // The callback is attached after decoding has been started; its onFinished runs once
        // playback ends.
        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onStep(int frame, double percentage) {
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                open();
            }

            @Override
            public void onRepeat() {

            }
        });
    }

    private void open() {
    }

    /**
     * Asks the user to recharge. The positive button starts the diamond recharge screen with
     * request code 1 and closes the prompt, and the negative button only closes it.
     */
    private void showRechargeDialog() {
        if (getContext() == null) {
            return;
        }
        MDialog dialog = new MDialog(getContext());
        dialog.setMessage(getString(com.gartavo.qiudai.R.string.msg_code_chat_yue_notenought_for_recharge));
        dialog.setNegativeButton(getString(com.gartavo.qiudai.R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButtonTextColor(Color.parseColor("#826cf6"));
        dialog.setPositiveButton("充值", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), DiamondRechargeActivity.class);
                startActivityForResult(i, 1);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Adds the fragment under its simple class name, or shows it when a fragment with that tag
     * already exists. The context is cast to LiveActivity, and a destroyed activity stops the
     * call.
     */
    private void goFragment(Context con, DialogFragment fragment) {
        LiveActivity activity = (LiveActivity) con;
        if (activity.isDestroyed()) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (manager.findFragmentByTag(fragment.getClass().getSimpleName()) == null) {
            transaction.add(fragment, fragment.getClass().getSimpleName());
        } else {
            transaction.show(fragment);
        }
        // Allowing state loss lets the commit go through after the activity has saved its state,
        // and executePendingTransactions applies it before the method returns.
        transaction.commitAllowingStateLoss();
        manager.executePendingTransactions();
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == com.gartavo.qiudai.R.id.ivCheck) {
            // Flips the no-remind choice and swaps the checkbox icon to match.
            noRemind = !noRemind;
            ivCheck.setImageResource(noRemind ? com.gartavo.qiudai.R.mipmap.icon_choice_box_s : com.gartavo.qiudai.R.mipmap.icon_choice_box_n);
            DemoCache.setOpenBottleNoRemind(noRemind);
        } else if (v.getId() == R.id.rootView || v.getId() == com.gartavo.qiudai.R.id.ivClose) {
            if (!mOpening) {
                dismiss();
            }
        } else if (v.getId() == com.gartavo.qiudai.R.id.descLayout) {
            // 点击发送按钮，回调发送
            if (mIsFromSendGift) {
                // On the gift-sending path, the dialog closes even when no listener is set.
                if (mSendBottleListener != null) {
                    mSendBottleListener.sendBottle();
                }
                dismiss();
            } else {
                // 余额不足时去充值
                if (diamondWallet != null && mGiftBean.getOnceDiamond() * mNum > diamondWallet.getDiamondAmount()) {
                    ((LiveActivity) getContext()).showRechargeDialog(0, true, 2);
                    // The recharge flow takes over and return keeps the purchase from being sent;
                    // the context is cast to LiveActivity, so the dialog has to be hosted there.
                    dismiss();
                    return;
                }
                // Reached when the balance covers the cost or is still unknown; without a listener
                // the dialog stays open.
                if (mSendBottleListener != null) {
                    mSendBottleListener.sendBottle();
                    dismiss();
                }
            }
        }
    }

    /**
     * Receives the confirmed purchase, called once per send tap just before the dialog dismisses.
     */
    public interface OnBuyAndSendListener {
        void sendBottle();
    }
}
