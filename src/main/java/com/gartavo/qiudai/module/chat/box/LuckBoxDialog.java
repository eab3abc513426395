/*
 * Shows a live-room lucky-box dialog: a tabbed pager with one LuckBoxFragment per box type, a
 * marquee of recent winners, a menu with records and rules, and the flow that opens a box. A tap
 * in a page goes to openAnimCheck, which prices the open, offers matching coupons and checks the
 * cached diamond balance before calling openBox. openBox may first show an anti-addiction
 * confirmation, then openAnim plays an SVGA animation and open sends the request and shows the
 * prizes. Fields such as couponNo, openBoxNeed and the balance fetched by getDiamond on each
 * resume carry state across these async steps, and several steps cast the host to LiveActivity.
 */
package com.gartavo.qiudai.module.chat.box;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.fragment.BoxRecrodsDialogFragment;
import com.gartavo.qiudai.avchart.helper.ComplexViewMF;
import com.gartavo.qiudai.avchart.model.BottleResultBean;
import com.gartavo.qiudai.avchart.model.BottleResultGiftBean;
import com.gartavo.qiudai.avchart.model.BoxGiftBean;
import com.gartavo.qiudai.avchart.model.BoxTypeBean;
import com.gartavo.qiudai.avchart.model.BoxWinBean;
import com.gartavo.qiudai.avchart.model.BoxWinListBean;
import com.gartavo.qiudai.databinding.TabItemLuckBoxBinding;
import com.gartavo.qiudai.main.activity.H5CommonActivity;
import com.gartavo.qiudai.module.base.BaseDialogFragment;
import com.gartavo.qiudai.module.bean.BoxCouponBean;
import com.gartavo.qiudai.module.constant.BoxCache;
import com.gartavo.qiudai.wallet.activity.DiamondRechargeActivity;
import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.gartavo.qiudai.widget.marqueen.MarqueeFactory;
import com.gartavo.qiudai.widget.marqueen.MarqueeView;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.net.UrlManager;
import com.netease.nim.uikit.util.MLog;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.view.BindPhoneDialog;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class LuckBoxDialog extends BaseDialogFragment {

    private static final String ARG_PARAM1 = "boxType";
    private static final String ARG_PARAM2 = "roomId";

    @BindView(R.id.clBox)
    View clBox;
    @BindView(R.id.marqueeView)
    MarqueeView<LinearLayout, BoxWinBean> marqueeView;
    @BindView(com.solbevex.nuanting.R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.vpBox)
    ViewPager vpBox;
    @BindView(R.id.tabBox)
    TabLayout tabBox;
    @BindView(com.solbevex.nuanting.R.id.clRoot)
    View clRoot;
    @BindView(R.id.sivBox)
    SVGAImageView sivBox;
    private List<BoxTypeBean> mBoxTypes;
    private String roomId;

    private UserBean mUserBean;

    private List<LuckBoxFragment> fragments;
    private PopupWindow morePop;
    private LuckBoxResultDialog resultDialog;
    private BindPhoneDialog bindPhoneDialog;

    private long mDiamondAmount;
    private int mIndex; //设置标签页index

    private ArrayList<BoxCouponBean> couponList = new ArrayList<>();
    private int openBoxNeed = 0;
    private String couponNo = "";
    private boolean isOpen = false;
    private int mType;

    /**
     * Builds the dialog with its box types and room id in the arguments; the list is cast to
     * Serializable, so the list passed in must be a serializable implementation such as ArrayList.
     */
    public static LuckBoxDialog newInstance(List<BoxTypeBean> boxTypeBeans, String roomId) {
        Bundle args = new Bundle();
        LuckBoxDialog dialog = new LuckBoxDialog();
        args.putSerializable(ARG_PARAM1, (Serializable) boxTypeBeans);
        args.putString(ARG_PARAM2, roomId);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Meant to be called before onCreate with a box type id; onCreate then turns that id into a
     * 1-based tab position, and checkNew's callback stores a box id here too.
     */
    public void setmIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Box types are also published to the static BoxCache.mBoxTypes, so other code reading
            // that cache sees the list of the most recently created dialog.
            mBoxTypes = (List<BoxTypeBean>) getArguments().getSerializable(ARG_PARAM1);
            BoxCache.mBoxTypes = mBoxTypes;
            roomId = getArguments().getString(ARG_PARAM2);
        }
        mUserBean = Preferences.getUser();

        // Maps the stored box id to a 1-based position: with types whose ids are 5, 7 and 9 and
        // mIndex 7, the match is at i = 1 so mIndex becomes 2 and page 1 is selected; if no id
        // matches, mIndex keeps the value it had.
        if (mBoxTypes != null && mBoxTypes.size() > 0) {
            for (int i = 0; i < mBoxTypes.size(); i++) {
                if (mBoxTypes.get(i).getId() == mIndex) {
                    mIndex = i + 1;
                    break;
                }
            }
        }
        // Guarded because the pager exists only once the view is bound; initTab and a posted call
        // in initView select the page again after that.
        if (vpBox != null) {
            vpBox.setCurrentItem(mIndex > 0 ? mIndex - 1 : 0);

        }

    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_luck_boxs;
    }

    @Override
    protected boolean userButterKnife() {
        return true;
    }

    @Override
    protected void initView(View view) {
        // A tap on the root closes the dialog unless isOpen is set, so the dialog is not dismissed
        // while that flag is true.
        clRoot.setOnClickListener(v -> {
            if (!isOpen) {
                dismiss();
            }
        });

        // The empty listener makes the box area clickable, so taps on it are consumed there
        // instead of reaching views beneath it such as the root.
        clBox.setOnClickListener(v -> {
        });
        // Clears coupons left over from a previous view creation before initTab refills the list.
        couponList.clear();

        initTab();
        getWinMessage();
        initMorePop();

        ivMore.setOnClickListener(v -> morePop.showAsDropDown(ivMore, 0, 0));

        // The new-gift check runs 800 ms after the view is set up, so its popup appears after the
        // main dialog is on screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkNew();
            }
        }, 800);

        // Posted so the page is selected after the pager and its adapter are laid out; false jumps
        // straight to the page instead of scrolling through the others.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                vpBox.setCurrentItem(mIndex > 0 ? mIndex - 1 : 0, false);
            }
        });


        // An empty listener, so taps on the animation view are consumed while it is visible.
        sivBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Collects every gift marked isNew == 1 whose "new_dialog_" plus gift id preference is still
     * false, marks each as seen at once, so a gift is offered only once per stored preferences,
     * and copies its box name, id, safe mode, animation and box onto the gift. When at least one
     * gift is found they are shown together in a LuckBoxNewDialog.
     */
    private void checkNew() {
        if (getContext() == null) return;
        // With no box types there is nothing to show, so the whole dialog is closed.
        if (mBoxTypes == null || mBoxTypes.size() == 0) {
            dismiss();
            return;
        }
        String date = TimeUtil.getDateString(System.currentTimeMillis());
        List<BoxGiftBean> gifts = new ArrayList<>();
        BoxTypeBean newType = new BoxTypeBean();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < mBoxTypes.size(); i++) {
            for (int j = 0; j < mBoxTypes.get(i).getGifts().size(); j++) {
                if (!Preferences.getBoolean("new_dialog_" + mBoxTypes.get(i).getGifts().get(j).getGiftId())
                        && mBoxTypes.get(i).getGifts().get(j).getIsNew() == 1
                ) {
                    Preferences.saveBoolean("new_dialog_" + mBoxTypes.get(i).getGifts().get(j).getGiftId(), true);
                    BoxGiftBean gift = mBoxTypes.get(i).getGifts().get(j);
                    gift.setBoxName(mBoxTypes.get(i).getBottleName());
                    gift.setBoxId(mBoxTypes.get(i).getId() + "");
                    gift.set__safeMode(mBoxTypes.get(i).getSafeMode());
                    gift.set__appAnim(mBoxTypes.get(i).getAnimationApp());
                    gift.set__boxTypeBean(mBoxTypes.get(i));
                    gifts.add(gift);
                }
            }
        }
        newType.setGifts(gifts);
        if (newType.getGifts() != null && newType.getGifts().size() > 0) {
            LuckBoxNewDialog dialog = new LuckBoxNewDialog(getContext(), newType);
            dialog.setOpenBoxCallBack(new LuckBoxNewDialog.OpenNewBoxCallBack() {
                @Override
                public void open(int count, BoxTypeBean boxTypeBean) {
                    setmIndex(boxTypeBean.getId());
                    openBox(count, boxTypeBean, couponNo);
                }
            }).show();
        }
    }


    /**
     * Builds the "more" menu once; the record entry opens the records fragment through the host
     * LiveActivity, and the rule entry opens a web page whose address comes from
     * StaticData.boxRulesUrl.
     */
    private void initMorePop() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_luck_box_pop, null, false);

        TextView tvRecord = view.findViewById(R.id.tvRecord);
        TextView tvRule = view.findViewById(R.id.tvRule);

        tvRecord.setOnClickListener(v -> {
            if (getActivity() != null) {
                BoxRecrodsDialogFragment recrodsDialogFragment = new BoxRecrodsDialogFragment();

                ((LiveActivity) getActivity()).goFragment(recrodsDialogFragment);
            }
        });

        tvRule.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), H5CommonActivity.class);
            intent.putExtra("title", "玩法规则");
            intent.putExtra("url", StaticData.boxRulesUrl);
            startActivityForResult(intent, 1);
        });


        // Passing true makes the popup focusable; with the transparent background and
        // outside-touchable set, a tap outside it closes it.
        morePop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        morePop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        morePop.setOutsideTouchable(true);
        morePop.setTouchable(true);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the cached diamond balance every time the dialog resumes, such as after
        // returning from the recharge screen, so isInsufficient compares against a current value.
        getDiamond();
    }

    /**
     * Creates one LuckBoxFragment per box type, in list order, and wires its open callback to
     * openAnimCheck; the fragment list and the tabs share this order, so tab i, page i and
     * mBoxTypes.get(i) refer to the same box.
     */
    private void initTab() {
        if (mBoxTypes == null || mBoxTypes.size() == 0) {
            dismiss();
            return;
        }
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();
        for (int i = 0; i < mBoxTypes.size(); i++) {
            LuckBoxFragment fragment = LuckBoxFragment.newInstance(mBoxTypes.get(i), roomId);
            fragment.setCallBack(new LuckBoxFragment.OpenBoxListener() {
                @Override
                public void clickOpenBox(int num, BoxTypeBean item) {
                    if (item == null) return;

                    openAnimCheck(num, item);
                }
            });
            fragments.add(fragment);
        }
        // Keeps every page alive: with 4 box types the limit is 3, so no page is torn down while
        // swiping; with one type the limit of 0 is raised to ViewPager's minimum of 1.
        vpBox.setOffscreenPageLimit(fragments.size() - 1);
        vpBox.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return mBoxTypes.size();
            }

            // The empty override keeps pages from being removed when they leave the offscreen
            // range, so each fragment keeps its state.
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            }
        });

        // Each tab gets a custom view bound to the box name, and the two listeners below keep tab
        // and page selection in step in both directions.
        for (int i = 0; i < mBoxTypes.size(); i++) {
            TabItemLuckBoxBinding tabItemLuckBoxBinding = TabItemLuckBoxBinding.inflate(LayoutInflater.from(getContext()), tabBox, false);
            tabItemLuckBoxBinding.setTabName(mBoxTypes.get(i).getBottleName());
            TabLayout.Tab tab = tabBox.newTab().setCustomView(tabItemLuckBoxBinding.getRoot());
            tabBox.addTab(tab);
        }
        //设置tabLayout与ViewPager的联动
        vpBox.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabBox));
        tabBox.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpBox));

        vpBox.setCurrentItem(mIndex > 0 ? mIndex - 1 : 0);


        getCoupon();

    }

    //选择券
    private void openAnimCheck(int num, BoxTypeBean item) {
        // Price before any discount is the per-open diamond cost times the count, for example 20
        // diamonds times 10 opens gives 200; the value is kept in a field so the coupon callback
        // can lower it.
        openBoxNeed = item.getOnceDiamond() * num;
        List<BoxCouponBean> coupons = new ArrayList<>();
        for (BoxCouponBean bean : couponList) {
            // A coupon applies when its category is 0, meaning any box, or equals this box's id,
            // and when its open type equals the chosen count; a coupon for 10 opens is not offered
            // for a single open.
            if (item.getId() != bean.getCategoryType() && bean.getCategoryType() != 0) continue;
            if (num == bean.getOpenType()) {
                coupons.add(bean);
            }
        }
        //查看该开蛋方式是否有可用礼券
        if (coupons.size() > 0 && !this.isRemoving() && getContext() != null) {
            LuckBoxCouponDialog getCouponDialog = new LuckBoxCouponDialog(getContext(), coupons);
            getCouponDialog.setCallBack(new LuckBoxCouponDialog.CouponCallBack() {
                @Override
                public void open(BoxCouponBean couponBean) {
                    if (couponBean != null) {
                        //是否有折扣券
                        if (couponBean.getDiscountType() == 1) {
                            // The discount amount is multiplied by 100 and subtracted, with the
                            // compound assignment converting back to int: a discount of 0.5 takes
                            // 50 off, so 200 becomes 150.
                            openBoxNeed -= couponBean.getDiscountSub() * 100.0;
                        }

                        couponNo = couponBean.getCouponNo();
                        // The balance is checked against the price after the discount, so a coupon
                        // can let an open go through that the full price would block.
                        if (isInsufficient(openBoxNeed)) return;

                        openBox(num, item, couponNo);
                    } else {
                        //开宝箱code重置
                        couponNo = "";
                        if (isInsufficient(openBoxNeed)) return;

                        openBox(num, item, couponNo);
                    }
                }
            }).show();
        } else {
            // With no matching coupon, any code from an earlier open is cleared so it is not sent
            // again.
            couponNo = "";
            if (isInsufficient(openBoxNeed)) return;

            openBox(num, item, couponNo);
        }

    }

    /**
     * Plays the box's SVGA animation before sending the request; if there is no animation path,
     * the file fails to parse or the decode call throws, the request is sent right away without
     * animation.
     */
    private void openAnim(int num, BoxTypeBean item, String couponNo) {
        if (getActivity() == null) return;
        String filePath = getFilePath(num, item);
        if (!TextUtils.isEmpty(filePath)) {
            sivBox.setVisibility(View.VISIBLE);
            SVGAParser parser = new SVGAParser(getActivity());
            // Paths starting with http are fetched over the network and others are read from the
            // app's assets; since getFilePath prefixes the image host, which branch runs depends
            // on that host.
            if (filePath.startsWith("http")) {
                try {
                    parser.decodeFromURL(new URL(filePath), new SVGAParser.ParseCompletion() {

                        @Override
                        public void onError() {
                            open(num, item, couponNo);
                        }

                        @Override
                        public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            sivBox.setImageDrawable(drawable);
                            sivBox.startAnimation();
                        }
                    });
                } catch (Exception e) {
                    open(num, item, couponNo);
                }
            } else {
                try {
                    parser.decodeFromAssets(filePath, new SVGAParser.ParseCompletion() {

                        @Override
                        public void onError() {
                            open(num, item, couponNo);
                        }

                        @Override
                        public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            sivBox.setImageDrawable(drawable);
                            sivBox.startAnimation();
                        }
                    });
                } catch (Exception e) {
                    open(num, item, couponNo);
                }
            }
            // The open request is sent when playback finishes, so the server result appears only
            // after the animation has played through.
            sivBox.setCallback(new SVGACallback() {
                @Override
                public void onPause() {
                }

                @Override
                public void onFinished() {
                    open(num, item, couponNo);
                }

                @Override
                public void onRepeat() {

                }

                @Override
                public void onStep(int i, double v) {

                }
            });
        } else {
            open(num, item, couponNo);
        }
    }

    /**
     * Loads the recent-winner list for the marquee; an empty or missing list leaves the marquee
     * unset, and a failed response shows the server message while the dialog is attached.
     */
    private void getWinMessage() {
        if (mUserBean == null) return;
        RequestClient.getLuckGiftRankList(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    List<BoxWinBean> rankGiftList = result.getList(BoxWinBean.class);
                    if (rankGiftList == null || rankGiftList.size() == 0) return;
                    setUpView(rankGiftList);
                } else if (getActivity() != null) {
                    Toast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 钻石不足
     */
    private boolean isInsufficient(int needDiamond) {
        // Compares with the balance cached by getDiamond; when short, the host LiveActivity shows
        // its recharge prompt with the needed amount and returns true so the caller stops.
        if (needDiamond > mDiamondAmount) {
            ((LiveActivity) getActivity()).showRechargeDialog(needDiamond, true, 3);
            return true;
        }
        return false;
    }

    /**
     * 获取钻石数
     */
    private void getDiamond() {
        // Without a logged-in user nothing is fetched and mDiamondAmount keeps its last value,
        // starting at 0.
        if (mUserBean == null) return;
        RequestClient.getAllDiamond(mUserBean.getUid(), mUserBean.getAccessToken(), new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    WalletItem item = result.getObject(WalletItem.class);
                    if (item != null) {
                        mDiamondAmount = item.getDiamondAmount();
                    }
                }
            }
        });
    }


    /**
     * Merges both winner lists with the top winners first and public winners after, skipping
     * either list when null or empty, then shows them in the marquee.
     */
    private void getAllWinner(BoxWinListBean bean) {
        if (bean == null) return;
        final List<BoxWinBean> mInfos = new ArrayList<BoxWinBean>();
        List<BoxWinBean> winPublicList = bean.getWinPublicList();
        List<BoxWinBean> winTopList = bean.getWinTopList();
        if (winTopList != null && winTopList.size() > 0) {
            mInfos.addAll(winTopList);
        }
        if (winPublicList != null && winPublicList.size() > 0) {
            mInfos.addAll(winPublicList);
        }
        setUpView(mInfos);
    }

    /**
     * Each call builds a fresh ComplexViewMF with the given winners, so the marquee replaces its
     * data rather than appending to it, then scrolls items in from the bottom and out at the top.
     */
    private void setUpView(List<BoxWinBean> mInfos) {
        if (getActivity() == null) return;
        MarqueeFactory<LinearLayout, BoxWinBean> marqueeFactory = new ComplexViewMF(getActivity());

        marqueeFactory.setData(mInfos);
        marqueeView.setInAndOutAnim(R.anim.in_bottom, R.anim.out_top);
        marqueeView.setMarqueeFactory(marqueeFactory);
        marqueeView.startFlipping();
    }

    /**
     * Joins the image host with the box's animation path; an empty string tells openAnim to skip
     * the animation.
     */
    private String getFilePath(int num, BoxTypeBean item) {
        if (item != null && !TextUtils.isEmpty(item.getAnimationApp())) {
            return UrlManager.INSTANCE.getImgHead() + item.getAnimationApp();
        }
        return "";
    }

    private void open(int num, BoxTypeBean item, String couponNo) {
        // The count is sent as a string; the coupon code passed in is used on the response side to
        // decide whether to refresh coupons.
        RequestClient.openBottle(roomId, item.getId(), num + "", new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            // onAfter runs after both success and error, so the animation view is hidden however
            // the request ends.
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                sivBox.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                // Results that arrive after the dialog was detached or while it is hidden are
                // dropped, so no prize or error dialog appears then.
                if (getActivity() == null || getContext() == null || isHidden())
                //检测这个fragment是否隐藏，如果隐藏直接返回
                {
                    return;
                }
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    MLog.e("chaisheng,getActivity()", getActivity() + "");
                    if (getActivity() == null) return;
                    if (!TextUtils.isEmpty(couponNo)) getCoupon();
                    BottleResultBean resultBean = result.getObject(BottleResultBean.class);
                    // Props are listed first and gifts after; a result dialog is only shown when
                    // at least one item was won.
                    List<BottleResultGiftBean> list = new ArrayList<>();
                    if (resultBean != null && resultBean.getProps() != null) {
                        list.addAll(resultBean.getProps());
                    }
                    if (resultBean != null && resultBean.getGifts() != null) {
                        list.addAll(resultBean.getGifts());
                    }
                    if (list.size() > 0) {
                        // The retry button goes back through openAnimCheck, so a repeat open again
                        // picks a coupon and checks the balance instead of reusing the previous
                        // code.
                        resultDialog = new LuckBoxResultDialog(getActivity(), list, LuckBoxDialog.this.isVisible());
                        resultDialog.setRetryCallBack(new LuckBoxResultDialog.RetryCallBack() {
                            @Override
                            public void retry() {
                                openAnimCheck(num, item);
                            }
                        });
                        resultDialog.show();
                        ((LiveActivity) getActivity()).getUserBoxGift();
                        // The result dialog is told whether this dialog is visible, and the host
                        // LiveActivity is asked to reload the user's box gifts after a win.
                        mType = num;
                    }
                } else {
                    // A response code of 2 means the server rejected the open for balance, so the
                    // recharge confirmation is shown.
                    if (result.getCode() == 2) {
                        showRechargeDialog(true);
                    } else if (result.getCode() == STResponse.RESPONSE_CODE_BIND_PHONE) {
                        // The phone-binding dialog is created once and reused, and shown only when
                        // not already showing, so repeated failures do not stack copies.
                        if (bindPhoneDialog == null) {
                            bindPhoneDialog = new BindPhoneDialog(getActivity());
                        }
                        if (!bindPhoneDialog.isShowing()) {
                            bindPhoneDialog.show();
                        }
                    } else {
                        Toast.makeText(DemoCache.getContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Entry point for opening a box; without a logged-in user nothing happens. Boxes in safe mode
     * 1 first show a confirmation dialog unless the user turned its reminder off, and the
     * animation and request only start from its sendBottle callback.
     */
    public void openBox(int num, BoxTypeBean item, String couponNo) {
        if (mUserBean == null) {
            return;
        }
        //判断是否需要防沉迷弹窗
        if (item.getSafeMode() == 1 && !DemoCache.isOpenBottleNoRemind()) {
            LuckBoxBuyCouponDialog dialog = LuckBoxBuyCouponDialog.newInstance(item, num);
            dialog.setOnBuyAndSendListener(new LuckBoxBuyCouponDialog.OnBuyAndSendListener() {
                @Override
                public void sendBottle() {
                    openAnim(num, item, couponNo);
                }
            });
            goFragment(dialog);
        } else {
            openAnim(num, item, couponNo);
        }


    }

    /**
     * Child fragments are tagged by their simple class name, so only one per class is added; if
     * one with that tag already exists, the passed instance is shown instead of added. Committing
     * with state loss allowed avoids an exception after the state is saved, and executing pending
     * transactions attaches it at once.
     */
    public void goFragment(DialogFragment fragment) {
        if (getActivity() != null && !isDetached()) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (fragmentManager.findFragmentByTag(fragment.getClass().getSimpleName()) == null) {
                ft.add(fragment, fragment.getClass().getSimpleName());
            } else {
                ft.show(fragment);
            }
            ft.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public void dismiss() {
        // Turns off retry on any result dialog still on screen, so it cannot start another open
        // through a dismissed dialog.
        if (resultDialog != null) {
            resultDialog.setShowRetry(false);
        }
        super.dismiss();
    }

    /**
     * When the shortfall comes from the server, the user confirms first through a dialog with
     * Cancel and a recharge button; otherwise the recharge screen opens directly, both with
     * request code 1.
     */
    private void showRechargeDialog(boolean fromNet) {
        if (getContext() == null) {
            return;
        }
        if (fromNet) {
            MDialog dialog = new MDialog(getContext());
            dialog.setMessage(getString(R.string.msg_code_chat_yue_notenought_for_recharge));
            dialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setPositiveButtonTextColor(Color.parseColor("#826cf6"));
            dialog.setPositiveButton("充值", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(getContext(), DiamondRechargeActivity.class), 1);
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            startActivityForResult(new Intent(getContext(), DiamondRechargeActivity.class), 1);
        }
    }

    private void getCoupon() {

    }

}
