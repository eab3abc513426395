/*
 * Bottom-sheet dialog for picking a gift and sending it to people in a live chat room. setData
 * builds the content: it filters the gift categories, applies the new-user reward count, and
 * creates one grid page and tab title per category. bindView then wires the pager, tab strip,
 * receiver area, popups and balance request, so pages appear only if setData ran before the view
 * was bound. Gift taps from the pages come back through click(), which records the selected gift,
 * send type and available coupons. The send button runs sendGift, which builds the recipient list,
 * posts the request, then updates counts and refreshes every page. The host supplies on-mic
 * members, the reward and recharge actions through GetMXChatRoomMembersCallback, which setData
 * reads only if it is already set.
 */
package com.gartavo.qiudai.avchart.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.adapter.GiftOnMicAdapter;
import com.gartavo.qiudai.avchart.adapter.MyTabFragmentPagerAdapter;
import com.gartavo.qiudai.avchart.model.BoxTypeBean;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.GiftBean;
import com.gartavo.qiudai.avchart.model.GiftCounpBean;
import com.gartavo.qiudai.avchart.model.GiftCounpInfoBean;
import com.gartavo.qiudai.avchart.model.GiftListBean;
import com.gartavo.qiudai.avchart.model.GiftPanelMicItemBean;
import com.gartavo.qiudai.avchart.model.NewUserRewardBean;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.avchart.mvp.lot.view.DrawLotsFragment;
import com.gartavo.qiudai.wallet.mode.WalletGoldDiamond;
import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.gartavo.qiudai.widget.popup.EasyPopup;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.mode.WalletType;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.LinearLayoutManager;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.view.decoration.SpacesItemDecoration;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Call;

/**
 * Acts as the dialog itself and as the click listener for every GridGiftV2Fragment page it
 * creates, so all selection state lives here rather than in the pages.
 */
public class GiftDialogV2Fragment extends BaseBottomDialog implements View.OnClickListener,
        GridGiftV2Fragment.OnGiftClickListener {
    private ViewPager viewPager;
    private MyTabFragmentPagerAdapter mMyTabFragmentPagerAdapter;
    /**
     * Category list from setData; categories whose status is not 1 are removed from it in place.
     * sendGift treats the last entry as the backpack and the first as the list holding reward
     * gifts.
     */
    private List<GiftListBean> mGiftList = new ArrayList<>();
    /**
     * Tab titles in the same order as fragments; the backpack category gets an empty title.
     */
    private String[] titles;
    /**
     * One GridGiftV2Fragment per kept category, in list order; the last page is the backpack.
     * Several loops cast every element to GridGiftV2Fragment, so only that type may be added.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private TextView mBtnGift;
    private TextView mBtnShowCount;
    private TextView diamondTv;
    private ImageView rechargeBtn;
    private ImageView toRerchar;
    private RoomDetail mRoomDetail;
    private WalletItem diamondWallet;
    private UserBean mUserBean;
    private RecyclerView giftCountRecyclerview;
    private EasyPopup giftCountMenu;
    private GiftCountAdapter giftCountAdapter;
    /**
     * Parallel to giftDesc: GiftCountAdapter reads both at the same position, so the two arrays
     * must always have equal length. onClick replaces both before each popup opens.
     */
    private int[] giftCounts = {1314, 520, 188, 66, 30, 21, 10, 5, 1};
    /**
     * Built from the application context because field initializers run before the fragment has a
     * context of its own.
     */
    private String[] giftDesc = {DemoCache.getContext().getString(R.string.msg_code_gift_count_desc_1314), DemoCache.getContext().getString(R.string.msg_code_gift_count_desc_520),
            DemoCache.getContext().getString(R.string.msg_code_gift_count_desc_188), DemoCache.getContext().getString(R.string.msg_code_gift_count_desc_66),
            DemoCache.getContext().getString(R.string.msg_code_gift_count_desc_30), DemoCache.getContext().getString(R.string.msg_code_gift_count_desc_21),
            DemoCache.getContext().getString(R.string.msg_code_gift_count_desc_10), DemoCache.getContext().getString(R.string.msg_code_gift_count_desc_5),
            DemoCache.getContext().getString(R.string.msg_code_gift_count_desc_1)};
    private BoxDialogFragment dialogFragment;
    private DrawLotsFragment drawLotsFragment;
    /**
     * Send mode passed to the request. click sets it to 2 for backpack gifts, 1 for gifts with a
     * positive diamond price and 3 otherwise. sendGift's response handling branches on 2.
     */
    private int type = 1;
    private List<BoxTypeBean> mBoxTypes = new ArrayList<>();
    /**
     * Host hooks. sendGift's recharge and fast-recharge branches call it without a null check.
     */
    private GetMXChatRoomMembersCallback callback;
    private List<ChannelConfig> mMXMembers = new ArrayList<>();
    private LinearLayout mBtngiftReceiver;
    private ChatRoomMember mChatRoomMember;
    private TextView mTVGiftReceiver;
    /**
     * Passed unchanged to GiftOnMicAdapter.
     */
    private int mRoomMode = 0;
    private RecyclerView mOnMicMemberList;
    private GiftOnMicAdapter mGiftOnMicAdapter;

    public static GiftDialogV2Fragment newInstance() {
        Bundle args = new Bundle();
        GiftDialogV2Fragment fragment = new GiftDialogV2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setMXChatRoomMembersCallbackListener(GetMXChatRoomMembersCallback listener) {
        callback = listener;
    }

    private LinearLayout mCounpLayout;
    private GiftCounpBean mGiftCounpBean;
    private List<GiftCounpInfoBean> mCounps;
    private EasyPopup giftCounpMenu;
    private RecyclerView giftCounpRecyclerview;
    private GiftCounpAdapter mGiftCounpAdapter;
    private TextView mCounpName;
    private LinearLayout mPacketLayout;
    private TextView mPacketTv;
    private ImageView mPacketUnderLine;
    private RoundedImageView mReceiverImageView;
    private NewUserRewardBean mReward;
    /**
     * 当前点击的礼物的类型()
     */
    private int currentGiftType = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the bottom-dialog theme before the dialog window is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_bottom;
    }

    @Override
    public void bindView(View view) {
        viewPager = view.findViewById(R.id.vp_gift_pager);
        // The indicator's adapter reads fragments and titles when it builds its tabs, so both must
        // already be filled by setData.
        initMagicIndicator(view);
        mMyTabFragmentPagerAdapter = new MyTabFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        // Keeps every category page alive while swiping. With no pages the limit is 0, which
        // ViewPager raises to its default of 1.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(mMyTabFragmentPagerAdapter);
        mBtnGift = (TextView) view.findViewById(R.id.btn_gift);
        mBtnShowCount = (TextView) view.findViewById(R.id.btn_show_gift_count);
        mBtngiftReceiver = (LinearLayout) view.findViewById(R.id.id_gift_receiver);
        diamondTv = (TextView) view.findViewById(R.id.tv_zuanshi);
        rechargeBtn = (ImageView) view.findViewById(R.id.iv_chongzhi);
        mTVGiftReceiver = view.findViewById(R.id.tv_gift_receiver);
        mCounpLayout = view.findViewById(R.id.layout_counp);
        mCounpName = view.findViewById(R.id.tv_counp_name);
        mPacketTv = view.findViewById(R.id.tv_pack);
        mPacketUnderLine = view.findViewById(R.id.iv_under_line);
        mPacketLayout = view.findViewById(R.id.layout_pack);
        mOnMicMemberList = view.findViewById(R.id.list_on_mic);
        mReceiverImageView = view.findViewById(R.id.iv_user_head);
        mBtnGift.setOnClickListener(this);
        mBtnShowCount.setOnClickListener(this);
        mBtngiftReceiver.setOnClickListener(this);

        rechargeBtn.setOnClickListener(this);
        if (toRerchar != null)
            toRerchar.setOnClickListener(this);
        mPacketLayout.setOnClickListener(this);
        // getDiamond and sendGift both do nothing while this is null.
        mUserBean = Preferences.getUser();
        initGiftCountPop();
        initGiftCounpPop();
        getDiamond();

        mCounpLayout.setOnClickListener(this);

        //监听viewpager的选择，控制背包的名称及样式显示
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Highlights the backpack label while the last page is shown, but only when there
                // are at least two pages. For example, with three pages, position 2 turns the text
                // yellow and shows the underline; with a single page, position 0 keeps it white.
                if (position > 0 && fragments.size() > 0 && position == fragments.size() - 1) {
                    mPacketTv.setTextColor(Color.parseColor("#ffd115"));
                    mPacketUnderLine.setVisibility(View.VISIBLE);
                } else {
                    mPacketTv.setTextColor(Color.parseColor("#ffffff"));
                    mPacketUnderLine.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Without room details the on-mic list is never built and mGiftOnMicAdapter stays null;
        // sendGift also returns early in that case.
        if (mRoomDetail == null)
            return;

        mGiftOnMicAdapter = new GiftOnMicAdapter(mMXMembers, mRoomMode, mRoomDetail.getRoomid(), 0);
        // bean is the tapped item and group the whole list. isAll and isNormal come from the
        // adapter and decide whether the tap is refused with a toast.
        mGiftOnMicAdapter.setGiftMicItemClickListener((bean, isAll, isNormal, group) -> {
            // index -1 is the "all on mic" item
            if (bean.getIndex() == -1) {
                if (isAll) {
                    Toast.makeText(DemoCache.getContext(), getString(R.string.msg_code_gift_operate_a), Toast.LENGTH_LONG).show();
                    return;
                }
                // Passes the tapped item's current state; checkAll inverts it for the whole group.
                checkAll(group, bean.isChecked());
            } else {
                if (!isNormal) {
                    Toast.makeText(DemoCache.getContext(), getString(R.string.msg_code_gift_operate_a), Toast.LENGTH_LONG).show();
                    return;
                }
                check(group, bean);
            }
        });

        mOnMicMemberList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mOnMicMemberList.addItemDecoration(
                new SpacesItemDecoration(Tools.dip2px(getContext(), 7), 0, getResources().getColor(R.color.transparent)));
        mOnMicMemberList.setAdapter(mGiftOnMicAdapter);

        mBtngiftReceiver.setVisibility(mChatRoomMember == null ? View.GONE : View.VISIBLE);
        mOnMicMemberList.setVisibility(View.VISIBLE);


        // An invitee with both an account and a nickname becomes the only receiver, and the on-mic
        // picker is hidden. sendGift reads the picker only while it is visible, so this choice
        // decides where recipients come from.
        if (mChatRoomMember == null || TextUtils.isEmpty(mChatRoomMember.getAccount()) || mChatRoomMember.getNick() == null) {
            mOnMicMemberList.setVisibility(View.VISIBLE);
            mBtngiftReceiver.setVisibility(View.GONE);
        } else {
            mOnMicMemberList.setVisibility(View.GONE);
            mBtngiftReceiver.setVisibility(View.VISIBLE);
            mTVGiftReceiver.setText(mChatRoomMember.getNick());
            if (TextUtils.isEmpty(mChatRoomMember.getAccount())) {
                mReceiverImageView.setImageResource(R.mipmap.nim_avatar_default_circle);
            } else {
                mReceiverImageView.setImageUrl(mChatRoomMember.getAvatar());
            }
        }
    }

    /**
     * Sets every item, including the "all" entry, to the opposite of isCheck. If the "all" item
     * was checked (true), every item becomes unchecked; if it was unchecked, every item becomes
     * checked.
     */
    private void checkAll(List<GiftPanelMicItemBean> micList, boolean isCheck) {
        if (micList == null || micList.size() == 0 || mGiftOnMicAdapter == null)
            return;
        for (GiftPanelMicItemBean item : micList) {
            item.setChecked(!isCheck);
        }
        mGiftOnMicAdapter.notifyDataSetChanged();
    }

    /**
     * Single selection: clears all items, then checks only the tapped one.
     */
    private void check(List<GiftPanelMicItemBean> micList, GiftPanelMicItemBean item) {
        if (item == null || micList == null || micList.size() == 0 || mGiftOnMicAdapter == null)
            return;
        for (GiftPanelMicItemBean bean : micList)
            bean.setChecked(false);
        item.setChecked(true);
        mGiftOnMicAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the room context for bindView and sendGift. A null or empty gift list returns before
     * fragments is cleared, so earlier pages and titles are kept.
     */
    public void setData(List<GiftListBean> data, String activityUrl, String activityAppUrl, RoomDetail roomDetail, List<BoxTypeBean> datas, ChatRoomMember invitee, int roomMode) {
        mGiftList = data;
        mChatRoomMember = invitee;
        mRoomMode = roomMode;
        mRoomDetail = roomDetail;
        mBoxTypes = datas;

        if (callback != null) {
            // Members and reward are read only if the callback was set before this call; otherwise
            // the previous values stay.
            mMXMembers = callback.getAll();
            mReward = callback.getRewardCount();
        }

        if (mGiftList == null || mGiftList.size() == 0) {
            return;
        }
        fragments.clear();
        // Sized to the full list before filtering, so trailing slots stay null when categories are
        // removed. The indicator counts fragments, not titles, so those slots are never read.
        titles = new String[mGiftList.size()];
        int index = 0;
        for (Iterator<GiftListBean> it = mGiftList.iterator(); it.hasNext(); ) {
            GiftListBean bean = it.next();
            // Removing through the iterator shrinks the caller's list itself, which later index
            // lookups in sendGift rely on.
            if (bean.getGiftTypeStatus() != 1) {
                it.remove();
                continue;
            }

            //设置新用户奖励
            if (mReward != null && bean != null && bean.getGiftWebVoList() != null) {
                for (Iterator<GiftBean> iters = bean.getGiftWebVoList().iterator(); iters.hasNext(); ) {
                    GiftBean giftBean = iters.next();
                    if (mReward.getGiftId() == giftBean.getGiftId()) {
                        giftBean.setGiftAmount(mReward.getAmount());
                        if (mReward.getAmount() == 0) {
                            iters.remove();
                        }
                        // Stops after the first match, so duplicate ids in one category get no
                        // reward count.
                        break;
                    }
                }
            }

            // Each page receives its category, the coupon data as it stands now, and this dialog
            // as listener.
            Fragment gridFragment = new GridGiftV2Fragment();
            ((GridGiftV2Fragment) gridFragment).setGiftList(bean, mGiftCounpBean);
            ((GridGiftV2Fragment) gridFragment).setOnGiftClickListener(this);
            fragments.add(gridFragment);
            // The backpack category is compared by its localized name. Its tab is also zero-width
            // in the indicator, so it is reached through layout_pack instead.
            if (bean.getGiftTypeName().equals(DemoCache.getContext().getString(R.string.msg_code_chat_backpack))) {
                titles[index] = "";
            } else {
                titles[index] = bean.getGiftTypeName();
            }
            index++;
        }
    }

    /**
     * 当前默认选中礼物
     */
    private GiftBean curCheckedGift;
    /**
     * Previous selection, kept so its check mark can be cleared on the next tap.
     */
    private GiftBean preCheckedGift;
    private GiftListBean mGiftListBean;
    /**
     * Coupon chosen in the coupon popup. click resets it on every gift tap; sendGift sends its
     * coupon number, or an empty string when it is null.
     */
    private GiftCounpInfoBean mSelectedGiftCounp;

    /**
     * 发礼物
     */
    private void sendGift(GiftBean giftBean) {
        // Returns silently without a user or room; a missing gift gets a toast instead.
        if (mUserBean == null || mRoomDetail == null) {
            return;
        }
        if (giftBean == null) {
            Toast.makeText(getActivity(), getString(R.string.msg_code_gift_operate_b), Toast.LENGTH_SHORT).show();
            return;
        }

        // An invitee's account wins. Otherwise each checked on-mic member with an account adds its
        // number and a comma; for example, checked A and B give "A,B,", trimmed below to "A,B".
        String recipientId = "";//格式为accId1,accid2,accid3...
        if (mChatRoomMember != null && !TextUtils.isEmpty(mChatRoomMember.getAccount())) {
            recipientId = Tools.getDaiDaiNumberFromAccount(mChatRoomMember.getAccount());
        } else {
            if (mGiftOnMicAdapter != null && mGiftOnMicAdapter.getDatas() != null && mOnMicMemberList.getVisibility() == View.VISIBLE) {
                for (GiftPanelMicItemBean item : mGiftOnMicAdapter.getDatas()) {
                    if (!TextUtils.isEmpty(item.getAccount()) && item.isChecked()) {
                        // The sender's own account is never added. If the first on-mic item is
                        // unchecked, the whole send is aborted with a toast; if it is checked, the
                        // sender is skipped silently.
                        if (Tools.getDaiDaiNumberFromAccount(item.getAccount()).equals(mUserBean.getUid())) {
                            //如果接收者包含自己，且有主持人，且主持人不被选中，则提示
                            if (mGiftOnMicAdapter.getDatas().get(0) != null && !mGiftOnMicAdapter.getDatas().get(0).isChecked()) {
                                Toast.makeText(getActivity(), getString(R.string.msg_code_gift_operate_c), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } else {
                            recipientId += Tools.getDaiDaiNumberFromAccount(item.getAccount()) + ",";
                        }
                    }
                }
            }
        }
        // Nobody left to receive the gift, for example when only the sender was checked.
        if (TextUtils.isEmpty(recipientId)) {
            Toast.makeText(getActivity(), getString(R.string.msg_code_gift_operate_d), Toast.LENGTH_SHORT).show();
            return;
        }
        if (recipientId.endsWith(",")) {
            recipientId = recipientId.substring(0, recipientId.length() - 1);
        }
        // Effectively final copy, so the anonymous response callback can read the trimmed list.
        String finalRecipientId = recipientId;

        ValvaviaDataAPI.sharedInstance().onEvent(getActivity(), null, "语聊房间", "click", "点击赠送礼物", "roomid=" + mRoomDetail.getRoomid() + "&to=" + recipientId);
        // The count comes from the count button's text; a non-numeric text makes parseInt throw
        // before any request is sent.
        int giftAmount = Integer.parseInt(mBtnShowCount.getText().toString());
        RequestClient.sendGift(mUserBean.getUid(), String.valueOf(currentGiftType), recipientId,
                Tools.getDaiDaiNumberFromAccount(mRoomDetail.getCreator()), giftBean.getGiftId(),
                giftAmount, mRoomDetail.getRoomid(), type, mSelectedGiftCounp != null ? mSelectedGiftCounp.getCouponNo() : "", "1",
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The fragment may be detached by the time the response arrives; then
                        // nothing is updated.
                        if (getActivity() == null) {
                            return;
                        }
                        STResponse stResponse = STResponse.init(response);
                        if (stResponse.isSuccess()) {
                            if (stResponse.getData() == null) {
                                return;
                            }
                            WalletGoldDiamond data = stResponse.getObject(WalletGoldDiamond.class);
                            // For backpack sends, the response's diamond amount is used as the
                            // gift's remaining count and the balance label is left unchanged. At 0
                            // the gift is removed from the last category (the backpack); otherwise
                            // the count is overwritten. Either way, every page is redrawn.
                            if (type == 2) {//背包礼物送完抽取，消耗后背包也消耗
                                int count = Integer.parseInt(data.getDiamondAmount());
                                if (count == 0) {
                                    //自动刷新礼物
                                    if (mGiftList != null && mGiftList.size() > 0) {
                                        mGiftList.get(mGiftList.size() - 1).getGiftWebVoList().remove(giftBean);
                                    }

                                } else {
                                    giftBean.setGiftAmount(count);
                                }
                                for (Fragment item : fragments) {
                                    ((GridGiftV2Fragment) item).refresh();
                                }
                            } else {
                                // Shows the new balance. Then, if the sent gift is still the
                                // selected one and carries a positive count, that count drops by
                                // one per recipient, whatever number was chosen: 5 sent to "A,B"
                                // leaves 3. The reward is updated to match, and at 0 the gift is
                                // removed from the first category.
                                diamondTv.setText(data.getDiamondAmount());
                                if (curCheckedGift.getGiftId() == giftBean.getGiftId() && giftBean.getGiftAmount() > 0) {
                                    giftBean.setGiftAmount(giftBean.getGiftAmount() - finalRecipientId.split(",").length);
                                    mReward.setAmount(giftBean.getGiftAmount());
                                    if (giftBean.getGiftAmount() == 0) {
                                        //自动刷新礼物
                                        mGiftList.get(0).getGiftWebVoList().remove(giftBean);
                                    }
                                }

                                for (Fragment item : fragments) {
                                    ((GridGiftV2Fragment) item).refresh();
                                }
                            }
                            // Logs the success; the count is read again from the button text,
                            // which may have changed since sending.
                            ValvaviaDataAPI.sharedInstance().onEvent(getActivity(), null, "语聊房间", "", "礼物赠送成功", "roomid=" + mRoomDetail.getRoomid()
                                    + "&hostId=" + Tools.getDaiDaiNumberFromAccount(mRoomDetail.getCreator())
                                    + "&tos=" + finalRecipientId + "&giftId=" + giftBean.getGiftId() +
                                    "&giftAmount=" + Integer.parseInt(mBtnShowCount.getText().toString()) + "&send_type=" + type);

                        } else if (stResponse.getCode() == 400 && stResponse.getMessage().equals(DemoCache.getContext().getString(R.string.msg_code_gift_operate_e))) {
                            // An insufficient-balance reply asks the host to recharge the full
                            // cost, price times count: 10 diamonds times 66 asks for "660",
                            // flagged as automatic.
                            int giftAmount = Integer.parseInt(TextUtils.isEmpty(mBtnShowCount.getText().toString()) ? "0" : mBtnShowCount.getText().toString());
                            int giftPrice = giftBean.getDiamondAmount();
                            int zuanshi = Integer.parseInt(TextUtils.isEmpty(diamondTv.getText().toString()) ? "0" : diamondTv.getText().toString());

                            callback.recharge(String.valueOf((giftPrice * giftAmount)), true);
                        } else if (stResponse.getCode() == STResponse.RESPONSE_CODE_TOKEN_DISABLE) {
                            // Expired login: closes the dialog and finishes the hosting
                            // LiveActivity.
                            GiftDialogV2Fragment.this.dismiss();
                            if (getActivity() != null) {
                                ((LiveActivity) getActivity()).finish();
                            }
                        } else if (stResponse.getCode() == 701) {
                            // Code 701 closes the dialog and hands over to the host's
                            // fast-recharge flow.
                            GiftDialogV2Fragment.this.dismiss();
                            callback.showFastRecharge();
                        } else {
                            Toast.makeText(getActivity(), stResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Returns the reward from the callback, including any count that sendGift has reduced.
     */
    public NewUserRewardBean getmReward() {
        return mReward;
    }

    @Override
    public void click(GiftListBean giftListBean, int position) {
        currentGiftType = giftListBean.getGiftTypeId();
        GiftBean giftBean = giftListBean.getGiftWebVoList().get(position);
        if (giftBean == null) {
            return;
        }
        //盲盒类型
        if (giftBean.getGiftType() == 4) {
            // The box type is the one whose id the backpack gave the gift as its type; the grid
            // position also counts the bottles listed before the boxes.
            for (BoxTypeBean boxType : mBoxTypes) {
                // In this branch giftType is 4, so only a box type whose id is 4 opens the lots
                // screen. With no match nothing happens and the dialog stays open.
                if (boxType.getId() == giftBean.getGiftType()) {
                    openLotsDialog(boxType);
                    break;
                }
            }
            return;
        }
        //宝箱，挑选要打开的
        else if (giftBean.getGiftType() > 0) {
            // Any other positive type opens the box picker with that type as its index; ordinary
            // gifts have type 0 or less.
            openBoxDialog(giftBean.getGiftType());
            return;
        }
        // Moves the check mark: the old gift is unchecked and the new one checked. Every page is
        // then redrawn so marks on other pages are updated too.
        if (preCheckedGift != null)
            preCheckedGift.setChecked(false);
        curCheckedGift = giftBean;
        curCheckedGift.setChecked(true);
        preCheckedGift = curCheckedGift;
        for (Fragment item : fragments) {
            ((GridGiftV2Fragment) item).refresh();
        }
        // Backpack category gives 2; otherwise a positive price gives 1 and a zero price gives 3.
        // For example, a gift costing 0 in an ordinary category is sent as 3.
        type = giftListBean.getGiftTypeId() == StaticData.GIFT_BACKPAKE ? 2 : curCheckedGift.getDiamondAmount() > 0 ? 1 : 3;

        mSelectedGiftCounp = null;
        mGiftListBean = giftListBean;
        // Coupons are looked up by the gift id as a string key and are never offered for backpack
        // gifts. The coupon row shows only when the list is non-empty, with its label reset to the
        // prompt.
        if (mGiftCounpBean != null && mGiftCounpBean.getGiftCouponMap() != null &&
                mGiftCounpBean.getGiftCouponMap().get(giftBean.getGiftId() + "") != null &&
                giftListBean.getGiftTypeId() != StaticData.GIFT_BACKPAKE) {
            mCounps = mGiftCounpBean.getGiftCouponMap().get(giftBean.getGiftId() + "");
            mCounpLayout.setVisibility(mCounps != null && mCounps.size() > 0 ? View.VISIBLE : View.GONE);
            mCounpName.setText(getString(R.string.msg_code_please_choose));

        } else {
            mCounpLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Works only inside LiveActivity with a room. The gift dialog is dismissed first; the lots
     * fragment is created once and then reused, so later calls keep the first box type.
     */
    private void openLotsDialog(BoxTypeBean boxTypeBean) {
        if (getActivity() != null && getActivity() instanceof LiveActivity && mRoomDetail != null) {
            dismiss();
            if (drawLotsFragment == null) {
                drawLotsFragment = DrawLotsFragment.newInstance(boxTypeBean, mRoomDetail.getRoomid());
            }
            // Prevents adding the same fragment instance twice while it is shown or being removed.
            if (!drawLotsFragment.isAdded() && !drawLotsFragment.isVisible() && !drawLotsFragment.isRemoving()) {
                ((LiveActivity) getActivity()).goFragment(drawLotsFragment);
            }
        }

    }

    /**
     * Same pattern as openLotsDialog, but the box list and room id are fixed when the instance is
     * first created. The index is updated on every call, so a reused instance opens on the new
     * type.
     */
    private void openBoxDialog(int type) {
        if (getActivity() != null && getActivity() instanceof LiveActivity && mRoomDetail != null) {
            dismiss();
            if (dialogFragment == null) {
                dialogFragment = BoxDialogFragment.newInstance(mBoxTypes, mRoomDetail.getRoomid());
            }
            if (!dialogFragment.isAdded() && !dialogFragment.isVisible() && !dialogFragment.isRemoving()) {
                Log.e("zmz", "openBoxDialogb type=" + type);
                dialogFragment.setmIndex(type);
                ((LiveActivity) getActivity()).goFragment(dialogFragment);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_gift:
                sendGift(curCheckedGift);
                break;
            case R.id.btn_show_gift_count:
                // Gifts with type style 4 offer only the counts 10 and 1; every other gift gets
                // the full list. Both arrays are replaced together so they keep equal length.
                if (curCheckedGift != null && curCheckedGift.getTypeStyle() == 4) {
                    giftCounts = new int[]{10, 1};
                    giftDesc = new String[]{getString(R.string.msg_code_gift_count_desc_10), getString(R.string.msg_code_gift_count_desc_1)};
                } else {
                    giftCounts = new int[]{1314, 520, 188, 66, 30, 21, 10, 5, 1};
                    giftDesc = new String[]{getString(R.string.msg_code_gift_count_desc_1314), getString(R.string.msg_code_gift_count_desc_520),
                            getString(R.string.msg_code_gift_count_desc_188), getString(R.string.msg_code_gift_count_desc_66),
                            getString(R.string.msg_code_gift_count_desc_30), getString(R.string.msg_code_gift_count_desc_21),
                            getString(R.string.msg_code_gift_count_desc_10), getString(R.string.msg_code_gift_count_desc_5),
                            getString(R.string.msg_code_gift_count_desc_1)};
                }
                giftCountAdapter.notifyDataSetChanged();
                // The smallest count is last, so the popup opens scrolled to it.
                giftCountRecyclerview.scrollToPosition(giftCountAdapter.getItemCount() - 1);
                // Always evaluates to 0, so the popup is placed with no extra vertical offset.
                int yoff = (v.getHeight() - v.getHeight()) / 2;
                giftCountMenu.showAtAnchorView(v, 1, 0, 0, yoff);

                break;
            case R.id.iv_chongzhi:
                // Passes the shown balance text, flagged as a manual recharge.
                if (callback != null)
                    callback.recharge(diamondTv.getText().toString(), false);
                break;
            case R.id.layout_counp:
                // Shows the coupons that click stored for the current gift; setData leaves the
                // rows unchanged when that list is null.
                giftCounpRecyclerview.scrollToPosition(mGiftCounpAdapter.getItemCount() - 1);
                int yoffset = (v.getHeight() - v.getHeight()) / 2;
                giftCounpMenu.showAtAnchorView(v, 1, 0, 0, yoffset);
                mGiftCounpAdapter.setData(mCounps);
                break;
            case R.id.layout_pack:
                if (fragments != null && fragments.size() > 0) {
                    // The backpack page is always the last one, and its tab has zero width, so
                    // this row is the usual way to reach it.
                    viewPager.setCurrentItem(fragments.size() - 1);
                }
                break;
        }
    }

    /**
     * Fetches the diamond balance and shows it on success; network errors and failed replies leave
     * the label unchanged.
     */
    public void getDiamond() {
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
                    MLog.i("s", stResponse.toString());
                    diamondWallet = stResponse.getObject(WalletItem.class);
                    // Marks the parsed wallet as the diamond wallet before its amount is shown.
                    diamondWallet.setWalletType(WalletType.DIAMOND);
                    diamondTv.setText("" + diamondWallet.getDiamondAmount());
                }
            }
        });
    }


    /**
     * 初始化下拉列表
     */
    private void initGiftCountPop() {
        // Builds the count popup once. Touching outside closes it, and the list opens scrolled to
        // its last row.
        giftCountMenu = EasyPopup.create()
                .setContentView(getActivity(), R.layout.layout_center_pop)
                .setAnimationStyle(R.style.TopPopAnim)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                .apply();
        giftCountRecyclerview = (RecyclerView) giftCountMenu.findViewById(R.id.recyclerview_gift_count);
        giftCountAdapter = new GiftCountAdapter();
        giftCountRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        giftCountRecyclerview.setAdapter(giftCountAdapter);
        giftCountRecyclerview.scrollToPosition(giftCountAdapter.getItemCount() - 1);
    }

    /**
     * 初始化下拉列表
     */
    private void initGiftCounpPop() {
        // Builds the coupon popup once. Its rows are filled later from mCounps when the coupon row
        // is tapped.
        giftCounpMenu = EasyPopup.create()
                .setContentView(getActivity(), R.layout.layout_gift_counp_pop)
                .setAnimationStyle(R.style.TopPopAnim)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                .apply();
        giftCounpRecyclerview = (RecyclerView) giftCounpMenu.findViewById(R.id.recyclerview_gift_counp);
        mGiftCounpAdapter = new GiftCounpAdapter();
        giftCounpRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        giftCounpRecyclerview.setAdapter(mGiftCounpAdapter);
    }

    /**
     * Rows mirror giftCounts and giftDesc by position. Tapping a row writes its count into the
     * count button, which sendGift later parses.
     */
    class GiftCountAdapter extends RecyclerView.Adapter<GiftCountAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_gift_count_, parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.tv_count.setText(giftCounts[position] + "");
            holder.tv_des.setText(giftDesc[position]);
            holder.layout_count.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    giftCountMenu.dismiss();
                    // Reads the array at tap time, so it uses whichever array onClick last
                    // installed.
                    mBtnShowCount.setText(giftCounts[position] + "");
                }
            });
        }

        @Override
        public int getItemCount() {
            return giftCounts.length;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_count, tv_des;
            LinearLayout layout_count;

            public MyViewHolder(View itemView) {
                super(itemView);
                tv_count = itemView.findViewById(R.id.tv_count);
                tv_des = itemView.findViewById(com.solbevex.nuanting.R.id.tv_des);
                layout_count = itemView.findViewById(R.id.layout_count);
            }
        }
    }

    /**
     * Shares mCounps with the dialog, so click and setData both change what this list shows.
     */
    class GiftCounpAdapter extends RecyclerView.Adapter<GiftCounpAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_gift_counp, parent, false));
        }

        /**
         * A null list is ignored and the previous rows stay.
         */
        void setData(List<GiftCounpInfoBean> counps) {
            if (counps == null)
                return;
            mCounps = counps;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            GiftCounpInfoBean mCounp = mCounps.get(position);
            holder.tv_name.setText(mCounp.getCouponName());

            holder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the coupon for sendGift and shows its price followed by the diamond
                    // unit on the coupon row.
                    mSelectedGiftCounp = mCounp;
                    mCounpName.setText(mCounp.getCouponPrice() + getString(R.string.msg_code_diamond));
                    giftCounpMenu.dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Shows no rows until a gift with coupons has been tapped.
            return mCounps == null ? 0 : mCounps.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_name;

            public MyViewHolder(View itemView) {
                super(itemView);
                tv_name = itemView.findViewById(com.solbevex.nuanting.R.id.tv_name);
            }
        }
    }

    /**
     * Lets the host overwrite the balance label, for example after a recharge.
     */
    public void setDiamondAmount(int amount) {
        diamondTv.setText(amount + "");
    }


    /**
     * Host contract: getAll and getRewardCount feed setData; showFastRecharge handles reply code
     * 701. recharge gets either the shown balance (false, from the recharge button) or the missing
     * cost (true, after an insufficient-balance reply).
     */
    public interface GetMXChatRoomMembersCallback {
        List<ChannelConfig> getAll();

        NewUserRewardBean getRewardCount();

        void showFastRecharge();

        void recharge(String diamnodCount, boolean isFromAutoRecharge);
    }

    /**
     * Builds the tab strip from fragments and titles and binds it to the pager, so swipes and tab
     * taps stay in step.
     */
    private void initMagicIndicator(View view) {
        MagicIndicator mMagicIndicator = (MagicIndicator) view.findViewById(R.id.magic_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);

                // The last tab, the backpack, gets zero width and is effectively hidden.
                if (fragments != null && fragments.size() > 0 && index == fragments.size() - 1) {
                    colorTransitionPagerTitleView.setWidth(0);
                }
                colorTransitionPagerTitleView.setText(titles[index]);
                colorTransitionPagerTitleView.setTextSize(11);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#cecbd6"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#33eeee"));
                colorTransitionPagerTitleView.setOnClickListener(v -> {
                    // Taps on the last tab are ignored, so the backpack is reached only through
                    // the pack row or by swiping.
                    if (index != fragments.size() - 1)
                        viewPager.setCurrentItem(index);
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Draws a 20dp line under the selected title in the same color as the selected
                // text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setColors(Color.parseColor("#33eeee"));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, viewPager);
    }
}
