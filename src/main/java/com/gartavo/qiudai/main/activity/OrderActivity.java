/*
 * Shows the order-confirmation screen for booking one of a provider's categories and submits the
 * order. init reads the category detail and count from the launching intent, resolves the matching
 * GodCategory and fills the price views; asynchronous requests then fetch the diamond balance, the
 * provider's online status and the server full-send flag. When useFullSend is false and the
 * category's full-give status is 1, full-send pricing applies: the count starts at 3 and one unit
 * price is deducted; otherwise an optional coupon lowers the amount due. Count, category and
 * coupon changes all end in getTotalDisbursements, while getTotalAmountDiamond computes the same
 * figure in diamonds (yuan × 100) for the payment dialog. Paying from the dialog, a 9000 Alipay
 * result or a WeChat-pay broadcast calls addOrder, which posts the order and on success opens a
 * private chat with the provider.
 */
package com.gartavo.qiudai.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.dialog.OrderCouponDialog;
import com.gartavo.qiudai.main.model.OrderCoupon;
import com.gartavo.qiudai.main.model.WechatPayResult;
import com.gartavo.qiudai.wallet.activity.DiamondRechargeActivity;
import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.gartavo.qiudai.widget.OrderDialog;
import com.gartavo.qiudai.widget.dialog.OrderProgressDialog;
import com.gartavo.qiudai.widget.dialog.QMUIBottomSheet;
import com.gartavo.qiudai.zhifubao.AuthResult;
import com.gartavo.qiudai.zhifubao.PayResult;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.mode.CategoryDetial;
import com.netease.nim.uikit.mode.GodCategory;
import com.netease.nim.uikit.mode.GodDetailBean;
import com.netease.nim.uikit.mode.OrderDetailBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.MLog;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.util.Utils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 下单页面
 */
public class OrderActivity extends UI implements View.OnClickListener {


    /**
     * Views injected by ButterKnife.bind in onCreate; they stay null until that call, so init and
     * everything it triggers must run after it.
     */
    @BindView(R.id.iv_user_icon)
    RoundedImageView mUserIcon;
    @BindView(com.solbevex.nuanting.R.id.tv_nickname)
    TextView mNickName;
    @BindView(R.id.tv_price_top)
    TextView mTopPrice;
    @BindView(R.id.tv_unit)
    TextView mUnit;
    @BindView(R.id.layout_game)
    RelativeLayout mChooseGameLayout;
    @BindView(R.id.tv_game)
    TextView mGame;
    @BindView(R.id.tv_remark)
    TextView mRemark;
    @BindView(R.id.layout_coupon)
    RelativeLayout mCouponLayout;
    @BindView(R.id.tv_coupon)
    TextView mCouponTv;
    @BindView(R.id.btn_submit_order)
    Button mSubmitOrderBtn;
    @BindView(R.id.iv_minus)
    ImageView mMinBtn;
    @BindView(R.id.iv_add)
    ImageView mAddBtn;
    @BindView(R.id.tv_count)
    TextView mOrderCountTv;
    @BindView(com.solbevex.nuanting.R.id.tv_total_price)
    TextView mTotalPrice;
    @BindView(R.id.tv_total_diamond)
    TextView mTotalDiamond;
    @BindView(R.id.tv_actual_amount)
    TextView mActualAmount;
    @BindView(R.id.tv_disbursements_diamond)
    TextView mDisbursementsDiamond;
    @BindView(R.id.tv_discount_diamond)
    TextView mDiscountDiamond;
    @BindView(R.id.layout_discount_diamond)
    LinearLayout mDiscountDiamondLayout;
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.layout_ordering)
    RelativeLayout mOrderingLayout;
    @BindView(com.solbevex.nuanting.R.id.iv_close)
    ImageView mClose;
    @BindView(com.solbevex.nuanting.R.id.ivFullSend)
    ImageView ivFullSend;


    /**
     * Provider category data from the launching intent; its GodCategory list feeds the game picker
     * and its category id selects the initial mGodCategory.
     */
    private CategoryDetial mCategoryDetial;
    /**
     * Logged-in user from Preferences; the order, balance and recharge paths return early when it
     * is null.
     */
    private UserBean mUserBean;
    /**
     * Units ordered; starts from the intent's "count" extra (default 1) and is kept between 1 and
     * 23 by the minus and plus buttons, though full-send handling can set it directly to 3 or 1.
     */
    private int mCount = 1;
    private int mTimeCount;
    /**
     * Currently selected category; its price string feeds mAmount, and its FullGiveStutas decides
     * whether full-send pricing can apply.
     */
    private GodCategory mGodCategory;
    /**
     * Coupon picked in OrderCouponDialog, or null; cleared when the user changes the count or the
     * category.
     */
    private OrderCoupon mCoupon;
    private QMUITipDialog mTipDialog;
    /**
     * 微信支付
     */
    private IWXAPI mWXapi;
    /**
     * Action the WXPayReciver filters on; any broadcast with it submits the order.
     */
    public static final String ACTION_WX_PAY = "action_wx_pay";
    private WXPayReciver mWXPayReciver;
    /**
     * 是否是八元下单
     */
    private boolean isEightEnter;

    //全送状态
    private boolean useFullSend = true;
    /**
     * Amount in yuan deducted under full-send pricing, held as a price string; the literal "0"
     * means no deduction, and getCoupon resets it to that.
     */
    private String fullSendMoney = "0";//优惠金额

    /**
     * Message codes for mHandler: SDK_PAY_FLAG carries a payment result map, SDK_AUTH_FLAG an
     * authorization result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private String mOrderId = "";

    private long mCurrentTime;
    /**
     * Diamond balance from getDiamond, passed to the payment dialog; stays 0 until that response
     * arrives.
     */
    private int mDiamond;
    /**
     * Unit price in yuan parsed from mGodCategory's price string; the undiscounted total is always
     * mAmount * mCount.
     */
    private float mAmount;
    /**
     * Coupon id sent with the ordinary order request and reported in the analytics event; null
     * when no coupon is selected.
     */
    private String mCouponId;
    /**
     * Single progress dialog created lazily by showOrderProgress and reused for every order and
     * recharge step.
     */
    private OrderProgressDialog mOrderProgressDialog;
    /**
     * Built during construction with no explicit Looper, so it binds to the thread creating the
     * activity and runs handleMessage there, letting a background payment thread hand results back
     * for toasts and addOrder.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(getApplicationContext(), DemoCache.getContext().getString(R.string.msg_code_pay_success), Toast.LENGTH_SHORT).show();
                        // Only a 9000 status submits the order; any other status just shows the
                        // failure toast.
                        addOrder();
                    } else {
                        Toast.makeText(getApplicationContext(), DemoCache.getContext().getString(R.string.msg_code_pay_failed), Toast.LENGTH_SHORT).show();
                    }

                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(getApplicationContext(),
                                DemoCache.getContext().getString(R.string.msg_code_auth_success) + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(getApplicationContext(),
                                DemoCache.getContext().getString(R.string.msg_code_auth_failed) + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Order matters: views must be bound before init reads them, and init must set mCategoryDetial
     * and mGodCategory before the requests below use them. The full-send flag is fetched only for
     * ordinary orders, so eight-yuan orders keep useFullSend at its default true and never enter
     * full-send pricing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        init();
        getDiamond();
        getGodDetail();
        if (!isEightEnter) {
            getFullGive();//获取全送状态
            mCategoryDetial.getFullGiveStutas();
        }

    }

    /**
     * Reads the intent extras, wires click listeners, resolves mGodCategory, fills the views and
     * registers the WeChat payment receiver that onDestroy unregisters. Precondition: the
     * "CategoryDetial" extra is present and its category id matches an entry in its own category
     * list.
     */
    private void init() {
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_code_confirm_order);
        mTopBar.addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        mCategoryDetial = (CategoryDetial) getIntent().getSerializableExtra("CategoryDetial");
        isEightEnter = getIntent().getBooleanExtra("isEightEnter", false);

        mCount = getIntent().getIntExtra("count", 1);

        mChooseGameLayout.setOnClickListener(this);
        mMinBtn.setOnClickListener(this);
        mAddBtn.setOnClickListener(this);
        mSubmitOrderBtn.setOnClickListener(this);
        mClose.setOnClickListener(this);
        mCouponLayout.setOnClickListener(this);
        mUserBean = Preferences.getUser();

        // Later checks read the full-give status from mGodCategory, so it is copied over from the
        // detail object here.
        mGodCategory = getGodCategory(mCategoryDetial.getCategoryId());
        mGodCategory.setFullGiveStutas(mCategoryDetial.getFullGiveStutas());
        setData();

        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.msg_code_loading))
                .create();

        // The receiver is registered as not exported on Android 13 and later, and below that it
        // requires the app's own signature permission, so only broadcasts from inside this app
        // reach it.
        mWXapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        //注册微信支付回调广播
        if (mWXPayReciver == null)
            mWXPayReciver = new WXPayReciver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mWXPayReciver, new IntentFilter(ACTION_WX_PAY), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mWXPayReciver, new IntentFilter(ACTION_WX_PAY), getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    /**
     * Fills header, count and remark from the current category, then recomputes totals; mAmount
     * must be set here before getTotalDisbursements multiplies it by mCount. Float.valueOf throws
     * NumberFormatException for a non-numeric price string.
     */
    private void setData() {
        mGame.setText(mGodCategory.getCategoryName());//初始化设置游戏
        mAmount = Float.valueOf(mGodCategory.getPrice());
        mUserIcon.setImageUrl(mCategoryDetial.getHeadPic());
        mNickName.setText(mCategoryDetial.getNickName());
        mOrderCountTv.setText(mCount + "");
        mRemark.setText(mCategoryDetial.getOrderRemark());
        mTopPrice.setText("¥" + Utils.subZeroAndDot(mGodCategory.getPrice()));//顶部价格

        mUnit.setText("/" + mGodCategory.getUnit());
        getTotalDisbursements();
    }

    /**
     * Handles every view registered in init. Count changes clear the coupon and run fullSendState,
     * which can switch the full-send deduction on or off before totals are recomputed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_game:
                List<GodCategory> godCategoryList = mCategoryDetial.getGodCategoryList();
                showGameListView(godCategoryList);
                break;
            case R.id.btn_submit_order:

                // When the provider is online (getGodDetail made this banner visible) a
                // confirmation prompt comes before the payment dialog; otherwise the payment
                // dialog opens at once.
                if (mOrderingLayout.getVisibility() == View.VISIBLE) {
                    String confirmTake = getString(R.string.msg_code_confirm_take_order);
                    String confirmTip = getString(R.string.msg_code_confirm_contact_god);
                    final SpannableString message = new SpannableString(confirmTip);
                    ForegroundColorSpan highLightSpan = new ForegroundColorSpan(Color.parseColor("#6b60d9"));
                    message.setSpan(highLightSpan, 0, confirmTip.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    EasyAlertDialogHelper.createOkCancelDiolag2(this, null, confirmTake, message, getString(R.string.confirm), getString(R.string.cancel), true, new EasyAlertDialogHelper.OnDialogActionListener() {
                        @Override
                        public void doOkAction() {
                            showConfirmDialog(getTotalAmountDiamond());
                        }

                        @Override
                        public void doCancelAction() {

                        }
                    }).show();
                    return;
                }


                showConfirmDialog(getTotalAmountDiamond());
                break;
            case R.id.iv_minus:
                MLog.e("减号点击");
                // Lower bound: the count never drops below 1.
                if (mCount < 2) {
                    return;
                }
                mCount--;
                mOrderCountTv.setText(mCount + "");
                clearSelectedCoupon();
                fullSendState();
                break;
            case R.id.iv_add:

                // Eight-yuan orders keep their count; plus does nothing for them.
                if (isEightEnter) {
                    return;
                }
                // The coupon is cleared before the upper-bound check, so tapping plus at the limit
                // still drops the selected coupon.
                clearSelectedCoupon();
                MLog.e("加号点击");
                // The check runs before the increment, so 22 can still become 23, and from 23 the
                // button does nothing.
                if (mCount > 22) {
                    return;
                }
                mCount++;
                mOrderCountTv.setText(mCount + "");
                fullSendState();
                break;
            case com.solbevex.nuanting.R.id.iv_close:
                // Hiding the banner also makes later submits skip the confirmation prompt.
                mOrderingLayout.setVisibility(View.GONE);
                break;
            case R.id.layout_coupon:
                showCouponDialog();
                break;
            default:
                break;
        }

    }

    /**
     * Chooses the coupon type passed to the dialog: 2 for eight-yuan orders, 3 when useFullSend is
     * false, the category has full-give status 1 and at least three units are ordered, otherwise
     * 1. The callback stores the choice and recomputes totals.
     */
    private void showCouponDialog() {
        int discountCouponType;
        if (isEightEnter) {
            discountCouponType = 2;
        } else {
            if (!useFullSend && mGodCategory.getFullGiveStutas() == 1 && mCount >= 3) {
                discountCouponType = 3;
            } else {
                discountCouponType = 1;
            }
        }

        OrderCouponDialog orderCouponDialog = new OrderCouponDialog();
        orderCouponDialog.setData(mCount, mAmount * mCount + "", mGodCategory.getCategoryId(), mCoupon, discountCouponType);
        orderCouponDialog.setListener((coupon) -> {
            mCoupon = coupon;
            // 选中优惠券
            if (mCoupon != null) {
                // The displayed saving is capped at the order total: 3 units at 10 with a coupon
                // worth 40 shows 30 and 3000 diamonds; a coupon worth 5 shows 5 and 500.
                float price = mAmount * mCount;
                if (price > mCoupon.getDiscountPrice()) {
                    price = mCoupon.getDiscountPrice();
                }
                String subPrice = Utils.subZeroAndDot(String.format("%.2f", price));
                String couponTip = getString(R.string.msg_code_economize_tips) + subPrice;
                SpannableStringBuilder couponTipSpan = new SpannableStringBuilder(couponTip);
                ForegroundColorSpan graySpan = new ForegroundColorSpan(Color.parseColor("#666666"));
                // The first three characters take the grey span and the rest, including the
                // amount, the red one, so the tip text must be longer than three characters.
                couponTipSpan.setSpan(graySpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#ff7575"));
                couponTipSpan.setSpan(redSpan, 3, couponTip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mCouponTv.setText(couponTipSpan);
                mDiscountDiamond.setText(((int) (price * 100)) + "");
                mCouponTv.setTextColor(Color.parseColor("#FFFFFF"));
                mDiscountDiamondLayout.setVisibility(View.VISIBLE);
            } else {
                // A cleared choice restores the same placeholder state as clearSelectedCoupon.
                mCouponTv.setBackgroundResource(0);
                mCouponTv.setText(getString(R.string.msg_code_please_choose));
                mCouponTv.setTextColor(Color.parseColor("#CCCCCC"));
                mDiscountDiamondLayout.setVisibility(View.GONE);
            }
            getTotalDisbursements();
        });
        orderCouponDialog.show(getSupportFragmentManager());

    }

    /**
     * 加减后处理全送状态
     */
    private void fullSendState() {
        // Dropping below three units in full-send mode removes the label and calls getCoupon,
        // which sets fullSendMoney to "0" and so ends the deduction. Otherwise a category with
        // full-give status 1 gets its unit price as fullSendMoney. At unit price 10: going from 3
        // to 2 gives a total of 20; going back to 3 sets "10" and the total becomes 30 - 10 = 20.
        if (mCount < 3 && !useFullSend && !isEightEnter && mGodCategory != null && mGodCategory.getFullGiveStutas() == 1) {
            ivFullSend.setImageResource(0);
            getCoupon();
        } else {
            if (mGodCategory != null && mGodCategory.getFullGiveStutas() == 1) {
                fullSendMoney = mGodCategory.getPrice();
            }
        }
        getTotalDisbursements();
    }

    /**
     * Returns at once for a null or empty list. Sheet positions follow list indexes, so pos
     * selects the category directly.
     */
    private void showGameListView(final List<GodCategory> categories) {
        if (categories == null || categories.size() == 0) {
            return;
        }
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        for (int i = 0; i < categories.size(); i++) {
            builder.addItem(categories.get(i).getCategoryName());
        }
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int pos, String text) {
                dialog.dismiss();
                mGodCategory = categories.get(pos);
                mGame.setText(mGodCategory.getCategoryName());
                mAmount = Float.valueOf(mGodCategory.getPrice());
                mTopPrice.setText("¥" + Utils.subZeroAndDot(mGodCategory.getPrice()));//顶部价格
                mUnit.setText("/" + mGodCategory.getUnit());
                //选回原分类且该分类有全送，直接按全送处理，否则通过详情接口请求
                if (!useFullSend && mGodCategory.getCategoryId().equals(mCategoryDetial.getCategoryId()) && mCategoryDetial.getFullGiveStutas() == 1) {
                    mGodCategory.setFullGiveStutas(mCategoryDetial.getFullGiveStutas());
                    mCount = useFullSend ? 1 : 3;
                    ivFullSend.setImageResource(mCount > 2 && mCategoryDetial.getFullGiveStutas() == 1 ? R.mipmap.icon_full_send_label : 0);
                    mOrderCountTv.setText(mCount + "");//至少买三个
                    fullSendMoney = mGodCategory.getPrice();//至少买三个
                } else {
                    // Other categories fetch their status asynchronously; getGodCategoryDetailed
                    // then resets count, label and fullSendMoney and recomputes totals again.
                    if (!isEightEnter) {
                        getGodCategoryDetailed(mGodCategory.getUid(), mGodCategory.getCategoryId());//联网请求该分类的全送状态
                    }
                }
                // The totals computed here use the new price immediately; any server response
                // recomputes them afterwards.
                clearSelectedCoupon();//切换游戏清除优惠券选择
                getTotalDisbursements();
            }
        });
        builder.build().show();

    }

    /**
     * Resets the coupon and its view to the placeholder; callers recompute totals themselves.
     */
    private void clearSelectedCoupon() {
        mCoupon = null;
        mCouponTv.setBackgroundResource(0);
        mCouponTv.setText(getString(R.string.msg_code_please_choose));
        mCouponTv.setTextColor(Color.parseColor("#CCCCCC"));
        mDiscountDiamondLayout.setVisibility(View.GONE);
    }

    /**
     * 查询指定游戏详细信息
     */
    private void getGodCategoryDetailed(String uid, String categoryId) {
        // Makes no request if either id is empty. On success the category's status picks the mode:
        // full-give status 1 with useFullSend false shows the label and sets count 3 with one unit
        // price deducted; anything else clears the label, calls getCoupon and resets the count to
        // 1 with no deduction. Errors are ignored; other codes show the server message.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(categoryId)) {
            return;
        }

        RequestClient.getGodCategoryDetailed(uid, categoryId, 1, 20, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    CategoryDetial categoryDetial = stResponse.getObject(CategoryDetial.class);
                    if (categoryDetial == null) {
                        return;
                    }
                    mGodCategory.setFullGiveStutas(categoryDetial.getFullGiveStutas());
                    //useFullSend 开了全送并且该游戏有全送，则不使用优惠券使用全送
                    if (!useFullSend && categoryDetial.getFullGiveStutas() == 1) {
                        ivFullSend.setImageResource(R.mipmap.icon_full_send_label);
                    } else {
                        ivFullSend.setImageResource(0);
                        getCoupon();
                    }
                    if (!isEightEnter) {
                        if (!useFullSend && categoryDetial.getFullGiveStutas() == 1) {
                            mCount = 3;
                            mOrderCountTv.setText(mCount + "");//至少买三个
                            fullSendMoney = mGodCategory.getPrice();//至少买三个
                        } else {
                            mCount = 1;
                            mOrderCountTv.setText(mCount + "");
                            fullSendMoney = "0";
                        }
                    } else {
                        mCount = 1;
                        mOrderCountTv.setText(mCount + "");//切换下单数量为1
                        fullSendMoney = "0";
                    }
                    getTotalDisbursements();
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * 显示确认支付方式的对话框
     */
    private void showConfirmDialog(final int price) {

        // price is in diamonds from getTotalAmountDiamond. Types 0 and 1 go to recharge for WeChat
        // or Alipay with the amount turned back into yuan (2000 diamonds becomes 20.0 before
        // Utils.subZeroAndDot); any other type submits the order directly through addOrder.
        OrderDialog dialog = new OrderDialog(this);
        dialog.setPayMoney(mDiamond, price);
        dialog.setListener(new OrderDialog.PayListener() {
            @Override
            public void pay(int payType) {
                if (payType == 0) {
                    recharge(true, Utils.subZeroAndDot((price / 100.0) + ""));
                } else if (payType == 1) {
                    recharge(false, Utils.subZeroAndDot((price / 100.0) + ""));
                } else {
                    addOrder();
                }
            }
        });
        dialog.show();
    }

    /**
     * 充值
     */
    private void recharge(boolean isWechat, String amount) {
        // Returns silently without a user, and with a toast naming the missing app when
        // checkAppInstall reports WeChat or Alipay absent.
        if (mUserBean == null) {
            return;
        }
        if (!checkAppInstall(isWechat)) {
            showToast(getString(isWechat ? R.string.msg_code_noinstall_wx : R.string.msg_code_noinstall_alipay));
            return;
        }
        showOrderProgress();
    }

    /**
     * 跳转提示充值界面
     */
    public void showRechargeDialog() {

        // Prepared when addOrder gets response code 2. Its recharge button passes the undiscounted
        // total mAmount * mCount in yuan and uses request code 1, so onActivityResult dismisses
        // the order progress when the recharge screen returns.
        MDialog mDialog = new MDialog(this);
        mDialog.setMessage(getString(R.string.msg_code_chat_yue_notenought_for_recharge));
        mDialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.setPositiveButtonTextColor(Color.parseColor("#826cf6"));
        mDialog.setPositiveButton("充值", v -> {
            double rechargMoney = mAmount * mCount;
            startActivityForResult(new Intent(OrderActivity.this, DiamondRechargeActivity.class)
                    .putExtra("dd_recharge_money", rechargMoney), 1);
            mDialog.dismiss();
        });

    }

    /**
     * Request code 1 is shared by the recharge screen and the chat opened after a successful
     * order; returning from either dismisses the progress dialog whatever the result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            dismissOrderProgress();
        }
    }

    /**
     * 订单分类详情
     *
     * @param categoryId
     * @return
     */
    private GodCategory getGodCategory(String categoryId) {
        // Linear search of the detail's category list by id; returns null when the list is null or
        // no id matches. categoryId must not be null, since equals is called on it.
        if (mCategoryDetial.getGodCategoryList() != null) {
            for (GodCategory category : mCategoryDetial.getGodCategoryList()) {

                if (categoryId.equals(category.getCategoryId())) {
                    return category;
                }
            }
        }
        return null;
    }


    /**
     * Reached from the payment dialog, a 9000 Alipay result and any WeChat-pay broadcast. Shows
     * progress, records the coupon id and posts to one of two endpoints; each onResponse branch
     * ends by dismissing progress, and onError dismisses it with a network toast.
     */
    private void addOrder() {
        if (mUserBean == null || mGodCategory == null) {
            return;
        }
        showOrderProgress();

        // Order time comes from the device clock, formatted to the second, and is sent only to the
        // ordinary endpoint.
        String time = Tools.fomatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        if (mCoupon != null) {
            mCouponId = mCoupon.getId() + "";
        } else {
            mCouponId = null;
        }
        StringCallback callback = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissOrderProgress();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                MLog.e("提交订单：" + response);
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    showToast(DemoCache.getContext().getString(R.string.msg_code_take_order_success));
                    // The provider uid gets the IM head prefix if it lacks one before
                    // Tools.getDaiDaiNumberFromAccount reads it; the chat account is then rebuilt
                    // with the head in front.
                    String imId = mGodCategory.getUid();

                    if (!imId.startsWith(StaticData.getIMHead())) {
                        imId = StaticData.getIMHead() + imId;
                    }
                    ValvaviaDataAPI.sharedInstance().onEvent(OrderActivity.this, null, "下单成功", "open", "下单成功-打开私聊", mGodCategory.getUid() + "");
                    Intent intent = new Intent(OrderActivity.this, P2PMessageActivity.class);
                    intent.putExtra("account", StaticData.getIMHead() + Tools.getDaiDaiNumberFromAccount(imId));
                    intent.putExtra("nickname", mCategoryDetial.getNickName());
                    intent.putExtra("customization", NimUIKitImpl.getCommonP2PSessionCustomization());
                    // Started with request code 1, so returning from the chat goes through
                    // onActivityResult.
                    startActivityForResult(intent, 1);
                    mCurrentTime = System.currentTimeMillis();
                } else if (stResponse.getCode() == 2) {//钻石不足
                    showRechargeDialog();
                } else if (stResponse.getCode() == 44) {
                    showToast(DemoCache.getContext().getString(R.string.msg_code_unpay_order));
                } else if (stResponse.getCode() == STResponse.RESPONSE_CODE_BIND_PHONE) {

                } else {
                    showToast(stResponse.getMessage());
                }
                dismissOrderProgress();
            }
        };
        // Full-send mode with three or more units uses the dedicated endpoint, which takes no
        // price, unit, time or coupon; everything else, including eight-yuan orders flagged by
        // isEightEnter, uses the ordinary endpoint.
        if (!useFullSend && mGodCategory.getFullGiveStutas() == 1 && mCount >= 3) {
            Log.e("ZZYY", "买二送一下单接口");
            //        使用买二赠一下单接口
            RequestClient.addFullSendOrder(mUserBean.getUid(), mUserBean.getAccessToken(), mGodCategory.getCategoryId(), mGodCategory.getUid(), mCount, callback);
        } else {
            Log.e("ZZYY", isEightEnter ? "八元下单接口" : "普通下单接口");
            RequestClient.addOrder(mUserBean.getUid(), mUserBean.getAccessToken(), mGodCategory.getCategoryId(), mGodCategory.getUid(), Utils.subZeroAndDot(mGodCategory.getPrice()), mCount, mGodCategory.getUnit(), time, mCouponId, isEightEnter, callback);
        }
    }

    /**
     * 上传下单事件
     *
     * @param mOrderId
     */
    private void upLoadEvent(String mOrderId) {
        // Reports the paid amount in diamonds after the coupon, floored at 0: 3 units at 10 with a
        // coupon worth 5 gives 25, reported as 2500; a coupon worth 40 gives 0. Cash is always
        // reported as 0.
        float payPrice = mAmount * mCount;
        if (mCoupon != null) {
            if (payPrice > mCoupon.getDiscountPrice()) {
                payPrice -= mCoupon.getDiscountPrice();
            } else {
                payPrice = 0;
            }
        }
        int realPayPrice = (int) (payPrice * 100);
        ValvaviaDataAPI.sharedInstance().onEvent(this, null, "主播主页", "", "下陪玩单成功", "orderid=" + mOrderId + "&num=" + mCount + "&price=" + Utils.subZeroAndDot(mGodCategory.getPrice()) + "&coupon=" + mCouponId + "&cash=" + 0.0F + "&diamond=" + realPayPrice + "&godUid=" + mGodCategory.getUid() + "&categoryId=" + mGodCategory.getCategoryId());
    }

    /**
     * 获取订单详情
     *
     * @param mOrderId
     */
    private void getOrderDetail(String mOrderId) {
        // Makes no request without a user or an order id. Order status 2 counts as paid: the event
        // is reported, MyOrderActivity opens and this screen finishes; any other status shows the
        // failure toast.
        if (mUserBean == null || TextUtils.isEmpty(mOrderId)) {
            return;
        }
        RequestClient.getOrderDetail(mUserBean.getUid(), mUserBean.getAccessToken(), mOrderId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissOrderProgress();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    OrderDetailBean orderDetailBean = stResponse.getObject(OrderDetailBean.class);
                    if (orderDetailBean == null) {
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                        return;
                    }
                    //是否支付
                    if (orderDetailBean.getOrderStatus() == 2) {
                        showToast(DemoCache.getContext().getString(R.string.msg_code_pay_success));
                        upLoadEvent(mOrderId);

                        startActivity(new Intent(OrderActivity.this, MyOrderActivity.class));
                        finish();
                    } else {
                        showToast(DemoCache.getContext().getString(R.string.msg_code_pay_failed));
                    }
                } else {
                    showToast(stResponse.getMessage());
                }
                dismissOrderProgress();
            }
        });
    }

    /**
     * One dialog instance per activity, created on first use.
     */
    private void showOrderProgress() {
        if (mOrderProgressDialog == null) {
            mOrderProgressDialog = new OrderProgressDialog(this);
        }
        mOrderProgressDialog.show();
    }

    private void dismissOrderProgress() {
        if (mOrderProgressDialog != null) {
            mOrderProgressDialog.dismiss();
        }
    }

    /**
     * Resets fullSendMoney to "0" before anything else, so calling it ends the full-send deduction
     * even when a coupon is already selected and no request follows. Without a coupon it requests
     * coupons for the current count and undiscounted total.
     */
    private void getCoupon() {
        fullSendMoney = "0";
        if (mCoupon != null) {
            return;
        }
        RequestClient.getCouponV2(mCount, mAmount * mCount + "", mGodCategory.getCategoryId(), 1, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                com.netease.nim.uikit.util.MLog.e("获取优惠券" + response);
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    List<OrderCoupon> list = stResponse.getList(OrderCoupon.class);
                    if (list != null && list.size() == 0) {
                        return;
                    }
                }
            }
        });

    }

    /**
     * Pairs with the registration in init, which runs on each onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mWXPayReciver);
    }

    /**
     * Updates the total and actual-payment views in yuan and diamonds (yuan × 100, cast truncating
     * toward zero). With useFullSend false and fullSendMoney not "0", three or more units show the
     * label and both lines drop by fullSendMoney, while fewer units clear the label with no
     * deduction. Otherwise the total shows the undiscounted price and the actual line subtracts
     * the coupon, floored at 0. Example: 3 units at 10 with fullSendMoney "10" shows 20 and 2000
     * on both lines; a coupon worth 5 instead gives total 30/3000 and actual 25/2500.
     */
    private void getTotalDisbursements() {
        float price = mAmount * mCount;
        if (!useFullSend && !"0".equals(fullSendMoney)) {
            if (mCount < 3) {
                ivFullSend.setImageResource(0);
            } else {
                ivFullSend.setImageResource(R.mipmap.icon_full_send_label);
                price = price - Float.parseFloat(fullSendMoney);
            }
            mTotalPrice.setText("￥" + Utils.subZeroAndDot(String.format("%.2f", price)));
            mTotalDiamond.setText(((int) (price * 100)) + "");
        } else {
            if (mCoupon != null) {//计算优惠券，总价显示原价
                float discountedPrice;
                if (price > mCoupon.getDiscountPrice()) {
                    discountedPrice = price - mCoupon.getDiscountPrice();
                } else {
                    discountedPrice = 0;
                }
                mTotalPrice.setText("￥" + Utils.subZeroAndDot(String.format("%.2f", price)));
                mTotalDiamond.setText(((int) (price * 100)) + "");
                price = discountedPrice;
            } else {
                mTotalPrice.setText("￥" + Utils.subZeroAndDot(String.format("%.2f", price)));
                mTotalDiamond.setText(((int) (price * 100)) + "");
            }
        }
        mActualAmount.setText("￥" + Utils.subZeroAndDot(String.format("%.2f", price)));
        mDisbursementsDiamond.setText(((int) (price * 100)) + "");
    }

    /**
     * Same arithmetic as getTotalDisbursements without touching views, so the two must change
     * together for the dialog price to match the displayed actual amount. 3 units at 10 with a
     * coupon worth 40 gives 0; with one worth 5, 2500.
     */
    private int getTotalAmountDiamond() {
        float price = mAmount * mCount;
        if (!useFullSend && !"0".equals(fullSendMoney)) {//三个起送不一定用全送
            if (mCount >= 3) {
                price = price - Float.parseFloat(fullSendMoney);
            }
        } else {
            if (mCoupon != null) {//计算优惠券
                if (price > mCoupon.getDiscountPrice()) {
                    price -= mCoupon.getDiscountPrice();
                } else {
                    price = 0;
                }
            }
        }
        // 转为钻石
        return (int) (price * 100);
    }

    /**
     * Shows the ordering banner only when the detail reports online status 2; errors and
     * non-success codes leave its visibility unchanged.
     */
    private void getGodDetail() {
        RequestClient.getGodDetail(mCategoryDetial.getUid(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    GodDetailBean godDetailBean = stResponse.getObject(GodDetailBean.class);
                    if (godDetailBean == null) {
                        return;
                    }
                    boolean isOnline = false;
                    if (godDetailBean.getIfOnline() == 2) {//在线
                        isOnline = true;
                    }
                    mOrderingLayout.setVisibility(isOnline ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /**
     * 获取全送状态
     */
    private void getFullGive() {
        // Stores the server flag in useFullSend. A true flag triggers getCoupon for ordinary
        // orders; a false flag on a category with full-give status 1 switches on full-send pricing
        // with count 3, one unit price deducted and totals recomputed. Errors keep the default
        // true, which leaves full-send pricing off.
        RequestClient.fullGiveStatus(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                if (res.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    useFullSend = res.getObject(Boolean.class);
                    if (!isEightEnter) {
                        if (useFullSend) {
                            getCoupon();
                        }
                    }
                    //useFullSend 开了全送并且该游戏有全送，则不使用优惠券使用全送
                    if (!useFullSend && mGodCategory.getFullGiveStutas() == 1) {
                        mCount = 3;
                        mOrderCountTv.setText(mCount + "");//至少买三个
                        fullSendMoney = mGodCategory.getPrice();//至少买三个
                        getTotalDisbursements();
                    }
                }
            }
        });
    }

    /**
     * 判断是否安装app
     *
     * @param isWechat
     * @return
     */
    private boolean checkAppInstall(boolean isWechat) {
        // mWXapi is created in init, so this must run after it.
        if (isWechat) {
            return mWXapi.isWXAppInstalled();
        } else {
            return Tools.checkAliPayInstalled(this);
        }
    }

    /**
     * 支付宝支付
     *
     * @param orderInfo
     */
    private void toPay(final String orderInfo) {
        if (!Tools.checkAliPayInstalled(this)) {
            Toast.makeText(getApplicationContext(), getString(R.string.msg_code_noinstall_alipay), Toast.LENGTH_SHORT).show();
            return;
        }
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     *
     * @param result
     */
    private void toWechatPay(WechatPayResult result) {
        // Returns on a null result; otherwise copies the server's prepay fields one to one into a
        // PayReq and sends it through the WeChat API built in init. addOrder is then called by the
        // receiver registered for ACTION_WX_PAY.
        if (result == null) {
            return;
        }
        PayReq request = new PayReq();
        request.appId = result.getAppid();
        request.partnerId = result.getPartnerid();
        request.prepayId = result.getPrepayid();
        request.packageValue = result.getPackageExt();
        request.nonceStr = result.getNonceStr();
        request.timeStamp = result.getTimeStamp();
        request.sign = result.getSign();
        mWXapi.sendReq(request);

    }

    /**
     * 微信支付回调广播接收者
     */
    public class WXPayReciver extends BroadcastReceiver {

        /**
         * Submits the order for any ACTION_WX_PAY broadcast, without reading the intent's extras.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            addOrder();
        }
    }

    /**
     * Needs a logged-in user; on success stores the wallet's diamond amount in mDiamond, which
     * showConfirmDialog passes to the payment dialog. Errors and a null wallet leave the previous
     * value.
     */
    private void getDiamond() {
        if (mUserBean == null) {
            return;
        }
        RequestClient.getAllDiamond(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    WalletItem mWalletItem = stResponse.getObject(WalletItem.class);
                    if (mWalletItem == null) {
                        return;
                    }
                    mDiamond = mWalletItem.getDiamondAmount();
                }
            }
        });
    }
}
