/*
 * Shows one lucky-box type inside a fragment: the box picture with a looping pulse, the diamond
 * cost of opening 1, 10 or 30 times, up to three top gifts, and shortcuts to the ranking, recharge
 * and full prize pool screens. newInstance packs the box and room id into the arguments Bundle,
 * and initView reads them back and wires every view. Every open request, from the three buttons or
 * from a gift or pool dialog, goes to the OpenBoxListener set with setCallBack; without one,
 * clicks do nothing. Afterwards the host uses enable to toggle the one- and ten-open buttons and
 * forceRefresh to show ticket labels from a coupon list.
 */
package com.gartavo.qiudai.module.chat.box;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.BoxGiftBean;
import com.gartavo.qiudai.avchart.model.BoxTypeBean;
import com.gartavo.qiudai.main.activity.RankListActivity;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.bean.BoxCouponBean;
import com.gartavo.qiudai.module.widget.LuckBoxGiftView;
import com.gartavo.qiudai.module.widget.LuckBoxWishView;
import com.gartavo.qiudai.wallet.activity.DiamondRechargeActivity;
import com.netease.nim.uikit.GlideApp;
import com.netease.nim.uikit.util.StaticData;

import java.util.ArrayList;

public class LuckBoxFragment extends BaseFragment {

    @BindView(R.id.ivLuckBox)
    ImageView ivLuckBox;
    @BindView(R.id.btnOneOpen)
    LinearLayout btnOneOpen;
    @BindView(R.id.btnTenOpen)
    LinearLayout btnTenOpen;
    @BindView(R.id.btnThirtyOpen)
    LinearLayout btnThirtyOpen;
    @BindView(R.id.tvOneDiamond)
    TextView tvOneDiamond;
    @BindView(R.id.tvTenDiamond)
    TextView tvTenDiamond;
    @BindView(R.id.tvThirtyDiamond)
    TextView tvThirtyDiamond;
    @BindView(R.id.tvOneTicket)
    TextView tvOneTicket;
    @BindView(R.id.tvTenTicket)
    TextView tvTenTicket;
    /**
     * The field is named tvTenTip but is bound to id textView31; it shows the ten-open tip built
     * from the first gift's title.
     */
    @BindView(R.id.textView31)
    TextView tvTenTip;
    @BindView(R.id.lvTop1)
    LuckBoxGiftView lvTop1;
    @BindView(R.id.lvTop2)
    LuckBoxGiftView lvTop2;
    @BindView(R.id.lvTop3)
    LuckBoxGiftView lvTop3;
    @BindView(R.id.lwvPro)
    LuckBoxWishView lwvPro;
    @BindView(R.id.ivRank)
    ImageView ivRank;
    @BindView(R.id.ivPacket)
    ImageView ivPacket;
    @BindView(R.id.ivPool)
    ImageView ivPool;
    @BindView(R.id.tvPool)
    TextView tvPool;
    @BindView(R.id.ivRecharge)
    ImageView ivRecharge;

    /**
     * Bundle keys shared by newInstance and initView; changing a key on only one side makes
     * initView read null or the empty default.
     */
    private static final String ARG_PARAM1 = "boxBean";
    private  static final  String ARG_PARAM2 = "roomId";
    private static final String ARG_PARAM3 = "couponList";

    /**
     * Read from the arguments in initView and null until then, which is why forceRefresh checks it
     * before matching coupons.
     */
    BoxTypeBean boxBean;
    private String roomId;
    /**
     * Holds the last list given to forceRefresh, stored even when the views are not bound yet.
     */
    private ArrayList<BoxCouponBean> couponList;

    /**
     * Receives every open request; when it is null, each click handler below returns without doing
     * anything.
     */
    OpenBoxListener callBack;


    /**
     * The box is stored as a Serializable and the room id as a string; no coupon list goes into
     * this Bundle.
     */
    public static LuckBoxFragment newInstance(BoxTypeBean box , String roomId){

        Bundle bundle = new Bundle();
        LuckBoxFragment fragment=new LuckBoxFragment();
        bundle.putSerializable(ARG_PARAM1, box);
        bundle.putString(ARG_PARAM2, roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_luck_box_gold;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Returns before anything is shown when the fragment was created without arguments. Otherwise
     * boxBean must not be null, because its picture and prices are read without checks.
     */
    @Override
    public void initView() {

        if (getArguments() == null){
            return;
        }

        boxBean = (BoxTypeBean) getArguments().getSerializable(ARG_PARAM1);
        roomId = getArguments().getString(ARG_PARAM2,"");


        // DiskCacheStrategy.ALL makes Glide keep both the downloaded source and the decoded result
        // on disk.
        GlideApp.with(ivLuckBox).load(StaticData.formatImageUrl(boxBean.getLuxuryPic())).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivLuckBox);

        playHeartbeatAnimation();

        // The three labels are derived from the single-open price. For example, a price of 20
        // gives 20, 200 and 600, each followed by the diamond unit string.
        tvOneDiamond.setText(boxBean.getOnceDiamond() + getString(R.string.msg_code_diamond));
        tvTenDiamond.setText(boxBean.getOnceDiamond() * 10 + getString(R.string.msg_code_diamond));
        tvThirtyDiamond.setText(boxBean.getOnceDiamond() * 30 + getString(R.string.msg_code_diamond));

        // The whole gift block, including the open-button listeners, runs only when a first gift
        // exists. If the list is null, empty or starts with null, the three open buttons get no
        // click listener.
        if (boxBean.getGifts()  != null && boxBean.getGifts().size() > 0 && boxBean.getGifts().get(0) != null){
            tvPool.setText(getString(R.string.msg_res_luck_box_pool_title));
            BoxGiftBean bgb = boxBean.getGifts().get(0);
            lvTop1.setGift(bgb.getGiftPic());
            lvTop1.setDiamond(""+bgb.getGiftPrice());
            // An isNew of 1 shows the new corner image; any other value passes 0 instead.
            if(bgb.getIsNew() == 1){
                lvTop1.setCor(R.mipmap.icon_luck_box_new2);
            }else{
                lvTop1.setCor(0);
            }

            // Html.fromHtml renders the markup in the formatted tip, which takes the first gift's
            // title as its argument.
            tvTenTip.setText(Html.fromHtml(getString(R.string.msg_res_luck_box_open_tip_ten,bgb.getGiftTitle())));

            // Opens the detail dialog on index 0 of the full gift list. Its open callback always
            // asks for a single open of this box, whatever index and box the dialog passes.
            lvTop1.setOnClickListener(v -> new LuckBoxGiftDetailDialog()
                    .setData(0, boxBean.getGifts())
                    .setOpenBoxCallBack(new OpenBoxCallBack() {
                          @Override
                          public void open(int index, BoxTypeBean box) {
                              if (callBack != null){
                                  callBack.clickOpenBox(1,boxBean);
                              }
                          }
                      }
                    )
                    .show(getChildFragmentManager(), "luckBoxGiftDetailDialog"));

            // The second and third slots are filled only when the list is long enough. Otherwise
            // lvTop2 and lvTop3 keep what the layout gives them and get no click listener.
            if(boxBean.getGifts() .size() > 1){
                bgb =  boxBean.getGifts().get(1);
                lvTop2.setGift(bgb.getGiftPic());
                lvTop2.setDiamond(""+bgb.getGiftPrice());
                if(bgb.getIsNew() == 1){
                    lvTop2.setCor(R.mipmap.icon_luck_box_new2);
                }else{
                    lvTop2.setCor(0);
                }
                lvTop2.setOnClickListener(v ->
                        new LuckBoxGiftDetailDialog().setData(1, boxBean.getGifts())
                                .setOpenBoxCallBack(new OpenBoxCallBack() {
                                                        @Override
                                                        public void open(int index, BoxTypeBean box) {
                                                            if (callBack != null){
                                                                callBack.clickOpenBox(1,boxBean);
                                                            }
                                                        }
                                                    }
                                )
                                .show(getChildFragmentManager(),
                        "luckBoxGiftDetailDialog"));
            }

            if(boxBean.getGifts()  .size() > 2){
                bgb =  boxBean.getGifts().get(2);
                lvTop3.setGift(bgb.getGiftPic());
                lvTop3.setDiamond(""+bgb.getGiftPrice());
                if(bgb.getIsNew() == 1){
                    lvTop3.setCor(R.mipmap.icon_luck_box_new2);
                }else{
                    lvTop3.setCor(0);
                }

                lvTop3.setOnClickListener(v -> new LuckBoxGiftDetailDialog().setData(2, boxBean.getGifts())
                        .setOpenBoxCallBack(new OpenBoxCallBack() {
                                                @Override
                                                public void open(int index, BoxTypeBean box) {
                                                    if (callBack != null){
                                                        callBack.clickOpenBox(1,boxBean);
                                                    }
                                                }
                                            }
                        )
                        .show(getChildFragmentManager(), "luckBoxGiftDetailDialog"));
            }

            // This literal string replaces the resource title set at the start of the block, so it
            // is the text that stays.
            tvPool.setText("奖池");
            // Each button sends its own count (1, 10 or 30) together with this box to the
            // listener.
            btnOneOpen.setOnClickListener(v -> {
                if (callBack != null){
                    callBack.clickOpenBox(1, boxBean);
                }
            });
            btnTenOpen.setOnClickListener(v -> {
                if (callBack != null){
                    callBack.clickOpenBox(10, boxBean);
                }
            });
            btnThirtyOpen.setOnClickListener(v -> {
                if (callBack != null){
                    callBack.clickOpenBox(30, boxBean);
                }
            });
        }

        // Opens the ranking screen with index 1 and request code 1, started from the fragment so
        // any result is delivered to this fragment.
        ivRank.setOnClickListener(v -> {
                    startActivityForResult(new Intent(getContext(), RankListActivity.class).putExtra("index",1),1);
                }
        );
        // Same screen and extras as ivRank, but started through the activity, so any result goes
        // to the activity rather than to this fragment.
        ivPacket.setOnClickListener( v ->{
                    getActivity().startActivityForResult(new Intent(getContext(), RankListActivity.class).putExtra("index",1),1);

                }
        );
        ivRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivityForResult(new Intent(getContext(), DiamondRechargeActivity.class),1);
            }
        });
        // Shows the pool dialog only while attached to an activity and when there is at least one
        // gift; its open callback also requests a single open.
        ivPool.setOnClickListener(v -> {
            if (getActivity() == null
                    || boxBean.getGifts() == null
                    || boxBean.getGifts().size() <= 0){
                return;
            }
            new LuckBoxPoolDialog(getActivity(), boxBean.getGifts(), getChildFragmentManager())
                    .setOpenBoxCallBack(new OpenBoxCallBack() {
                                            @Override
                                            public void open(int index, BoxTypeBean box) {
                                                if (callBack != null){
                                                    callBack.clickOpenBox(1,boxBean);
                                                }
                                            }
                                        }
                    )
                    .show();

        });

        queryUserWish();
    }



    /**
     * Scales the box picture about its centre from 1.0 to 1.3 over 600 ms with acceleration, then
     * back to 1.0 over 600 ms with deceleration. The method calls itself again when the second
     * half ends, so each beat takes 1.2 s and the next one follows.
     */
    private void playHeartbeatAnimation() {

        AnimationSet smallAnimationSet = new AnimationSet(true);
        Animation smallAnimation = new ScaleAnimation(
                1.0f, 1.3f, 1.0f, 1.3f,
                android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f,
                android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);

        smallAnimationSet.addAnimation(smallAnimation);
        smallAnimationSet.setDuration(600);
        smallAnimationSet.setInterpolator(new AccelerateInterpolator());
        // Filling after holds the 1.3 scale once the first half ends, so the shrink starts from
        // the enlarged size without a visible jump.
        smallAnimationSet.setFillAfter(true );

        smallAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                AnimationSet bigAnimationSet = new AnimationSet(true);

                Animation bigAnimation = new ScaleAnimation(
                        1.3f, 1.0f, 1.3f, 1.0f,
                        android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f,
                        android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);

                bigAnimationSet.addAnimation(bigAnimation);

                bigAnimationSet.setDuration(600);
                bigAnimationSet.setInterpolator(new DecelerateInterpolator());
                // Without fill-after the view returns to its normal scale between beats.
                bigAnimationSet.setFillAfter(false);

                bigAnimationSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // The call comes from the animation end callback, not nested inside the
                        // current call, so each beat only starts a new animation and the stack
                        // does not grow.
                        playHeartbeatAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                ivLuckBox.startAnimation(bigAnimationSet);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        ivLuckBox.startAnimation(smallAnimationSet);
    }

    private void queryUserWish(){



    }

    public void setCallBack(OpenBoxListener callBack) {
        this.callBack = callBack;
    }

    /**
     * The null checks allow calls before the views are bound or after unbind. Only the one- and
     * ten-open buttons are toggled; the thirty-open button keeps its state. Enabling also calls
     * queryUserWish.
     */
    public void enable(boolean enable) {
        if (btnOneOpen != null){
            btnOneOpen.setEnabled(enable);
        }

        if (btnTenOpen != null){
            btnTenOpen.setEnabled(enable);
            if (enable){
                queryUserWish();
            }
        }
    }

    /**
     * The list is stored first so a later call can still use it. Both ticket labels are hidden,
     * then shown again if a matching coupon is found.
     */
    public void forceRefresh(ArrayList<BoxCouponBean> couponList){
        this.couponList = couponList;
        if (tvOneTicket == null || tvTenTicket == null){
            return;
        }
        tvOneTicket.setVisibility(View.GONE);
        tvTenTicket.setVisibility(View.GONE);
        if (boxBean == null || couponList == null){
            return;
        }
        for (BoxCouponBean couponBean: couponList){
            // A coupon matches when its category equals this box's id or is 0. An openType of 1
            // shows the single-open ticket, 10 shows the ten-open ticket, and any other type is
            // skipped. For example, box id 3 with coupons {category 3, type 10} and {category 0,
            // type 1} shows both labels.
            if(boxBean.getId() == couponBean.getCategoryType() || couponBean.getCategoryType() == 0) {
                if (couponBean.getOpenType() == 1) {
                    tvOneTicket.setVisibility(View.VISIBLE);
                } else if (couponBean.getOpenType() == 10) {
                    tvTenTicket.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Implemented by the host to perform an open of the given number of draws for the given box.
     */
    public interface OpenBoxListener{
        void clickOpenBox(int times, BoxTypeBean box);
    }
}
