/*
 * Shows a bottom dialog with five room pages (wealth, charm, VIP, CP, online) in a pager under a
 * scaling tab strip, and opens a user card when any page reports a tapped account. setData must
 * run before the view is bound, because bindView builds the pages from roomId and selects the page
 * from index. A tapped account gets the IM head prefix, is looked up in the room member cache or
 * fetched by uid, and is then shown in a UserInfoV2Dialog. The card's actions go to the
 * OnRoomRankUserClickListener, and leaving actions also trim the mic entry list shared with the
 * caller.
 */
package com.gartavo.qiudai.chatroom.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.adapter.MyTabFragmentPagerAdapter;
import com.gartavo.qiudai.avchart.fragment.CPDailyFragment;
import com.gartavo.qiudai.avchart.fragment.IOnClickFragmentItem;
import com.gartavo.qiudai.avchart.fragment.OnlinePeopleFragment;
import com.gartavo.qiudai.avchart.fragment.VIPInRoomFragment;
import com.gartavo.qiudai.avchart.model.ChannelInfo;
import com.gartavo.qiudai.avchart.ui.UserInfoV2Dialog;
import com.gartavo.qiudai.chatroom.fragment.RoomRankWealthFragment;
import com.gartavo.qiudai.module.chat.ForbiddenWordsActivity;
import com.gartavo.qiudai.module.utils.RoomTools;
import com.gartavo.qiudai.widget.magicindicator.ScaleTransitionPagerTitleView;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.mode.UserInfoBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.util.Entry;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.shaohui.bottomdialog.BaseBottomDialog;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Call;

/**
 * Acts as the click target for every page, so each page's item taps end up in showUserInfoDialog.
 */
public class LiveRankDialog extends BaseBottomDialog implements IOnClickFragmentItem {
    @BindView(R.id.tabLayout)
    MagicIndicator mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    private String roomId;
    /**
     * index picks the page selected once the tabs are built; roomType is only read through
     * RoomTools.isCustomRoom when the official-host flag is decided.
     */
    private int index, roomType;

    private MyTabFragmentPagerAdapter mMyTabFragmentPagerAdapter;
    /**
     * Titles are resolved from the app context when the dialog is constructed, and their order
     * must match the order of the fragments added in initAllFragments.
     */
    private String[] titles = new String[]{DemoCache.getContext().getString(R.string.msg_code_title_caifu_rank),
            DemoCache.getContext().getString(R.string.msg_code_chat_rank_title_meili),
            DemoCache.getContext().getString(R.string.msg_code_chat_room_vip_b),
            DemoCache.getContext().getString(R.string.msg_code_chat_rank_title_cp),
            DemoCache.getContext().getString(R.string.on_line)};
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Stored as the caller's own list reference, so entries removed by removeFromMicList also
     * disappear from the caller's list.
     */
    private List<Entry<String, String>> mMicEntries;
    private ChannelInfo mChannelInfo;
    private String hostUid;

    public void setOnRoomRankUserClickListener(OnRoomRankUserClickListener listener) {
        mListener = listener;
    }

    @Override
    public void bindView(View v) {
        // Binding must come first, since init uses mViewPager and mTabLayout.
        ButterKnife.bind(this, v);
        init();
    }

    private void init() {
        initAllFragments();
        initTabLayout();
    }

    private void initAllFragments() {
        // Clearing keeps a second bind from leaving ten pages behind the five titles.
        fragments.clear();
        RoomRankWealthFragment wealthFragment = new RoomRankWealthFragment();
        // The same fragment class serves two pages, and the first argument tells them apart: 1
        // here and 2 for the charm page.
        wealthFragment.setData(1, roomId);
        wealthFragment.setOnClickFragmentItem(this);

        VIPInRoomFragment vipInRoomFragment = new VIPInRoomFragment();
        vipInRoomFragment.setOnClickFragmentItem(this);
        vipInRoomFragment.setData(roomId);

        RoomRankWealthFragment charmFragment = new RoomRankWealthFragment();
        charmFragment.setData(2, roomId);
        charmFragment.setOnClickFragmentItem(this);

        CPDailyFragment cpDailyFragment = new CPDailyFragment();
        cpDailyFragment.setOnClickFragmentItem(this);
        cpDailyFragment.setData(roomId);
        OnlinePeopleFragment onlinePeopleFragment = new OnlinePeopleFragment();
        onlinePeopleFragment.setOnClickFragmentItem(this);
        onlinePeopleFragment.setData(roomId);

        // Positions 0 to 4 must line up with titles, and the kickout and setAdmin handlers expect
        // the online page at position 4.
        fragments.add(wealthFragment);
        fragments.add(charmFragment);
        fragments.add(vipInRoomFragment);
        fragments.add(cpDailyFragment);
        fragments.add(onlinePeopleFragment);
        // The child fragment manager ties the pages' lifecycle to this dialog rather than to the
        // host activity.
        mMyTabFragmentPagerAdapter = new MyTabFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        // With the limit set to the page count (5), every page stays alive, so switching tabs does
        // not recreate them or reload their data.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(mMyTabFragmentPagerAdapter);
    }

    private void initTabLayout() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setLeftPadding(Tools.dip2px(getContext(), 10));
        commonNavigator.setRightPadding(Tools.dip2px(getContext(), 10));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tab count comes from titles, so it stays at 5 only while titles and fragments
                // have the same length.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView  simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(16);
                ((ScaleTransitionPagerTitleView) simplePagerTitleView).setMinScale(0.85f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#fffbf2"));
                // Tapping a tab moves the pager; ViewPagerHelper.bind below keeps the tabs in step
                // when the pager is swiped.
                simplePagerTitleView.setOnClickListener(v -> {
                    mViewPager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator under the tabs.
                return null;
            }
        });
        mTabLayout.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mTabLayout, mViewPager);
        // Applies the index from setData, so an index of 4 opens the online page.
        mViewPager.setCurrentItem(index);
    }

    /**
     * Only stores values, so it has no effect on pages that are already built; call it before the
     * dialog is shown.
     */
    public void setData(String roomId, List<Entry<String, String>> micEntries, int index, ChannelInfo channelInfo, int roomType, String hostUid) {
        this.index = index;
        this.roomId = roomId;
        mMicEntries = micEntries;
        mChannelInfo = channelInfo;
        this.roomType = roomType;
        this.hostUid = hostUid;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_live_rank;
    }

    private void showToast(String msg) {
        Toast.makeText(DemoCache.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClickFragmentItem(String account, boolean charmHide, boolean wealthHide) {
        showUserInfoDialog(account, charmHide, wealthHide);
    }

    /**
     * 显示用户信息弹窗
     */
    private void showUserInfoDialog(String account, boolean charmHide, boolean wealthHide) {
        // Empty accounts and accounts starting with "nimanon" open no card.
        if (TextUtils.isEmpty(account)) return;
        if (account.startsWith("nimanon")) return;
        // Accounts are normalized to the prefixed form, so a bare "123" becomes the IM head
        // followed by "123", and an already prefixed account is left as it is.
        if (!account.startsWith(StaticData.getIMHead())) {
            account = StaticData.getIMHead() + account;
        }
        ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, account);
        LogUtils.e("showUserInfoDialog  account=" + account + ",chatRoomMember=" + chatRoomMember);
        if (chatRoomMember == null) {
            // the uid is the part after the IM head prefix, which has one more segment on the test server
            String ddIdToUid = StaticData.isTestServer ? account.split("_")[2] : account.split("_")[1];
            final String finalAccount = account;
            // The request is made only when the cache has no entry, and its callback builds the
            // member object that the cache would otherwise supply.
            RequestClient.getUserInfoByUid(ddIdToUid, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    STResponse task = STResponse.init(response);
                    // A response that is not a success also opens no card, so the tap does
                    // nothing.
                    if (task.isSuccess()) {
                        UserInfoBean userInfoBean = task.getObject(UserInfoBean.class);
                        ChatRoomMember member = new ChatRoomMember();
                        member.setAccount(finalAccount);
                        member.setNick(userInfoBean.getNickname());
                        // The fetched profile's wealth, charm, sign and god values travel in the
                        // member's extension map under these keys.
                        Map<String, Object> map = new HashMap<>();
                        map.put("wealthLevel", userInfoBean.getWealthLevel());
                        map.put("sign", userInfoBean.getSign());
                        map.put("wealthAmount", userInfoBean.getWealthAmount());
                        map.put("glamourLevel", userInfoBean.getGlamourLevel());
                        map.put("glamourAmount", userInfoBean.getGlamourAmount());
                        map.put("ifGod", userInfoBean.getIfGod());
                        member.setExtension(map);
                        // finalAccount is the prefixed account, because the callback can only
                        // capture an effectively final copy.
                        showInfoDialog(finalAccount, member, charmHide, wealthHide);
                    }
                }
            });
        } else {
            showInfoDialog(account, chatRoomMember, charmHide, wealthHide);
        }
    }

    private void showInfoDialog(String finalAccount, ChatRoomMember chatRoomMember, boolean charmHide, boolean wealthHide) {
        // Without a listener no card appears at all, since almost every card action forwards to
        // it.
        if (mListener == null) return;
        UserInfoV2Dialog userInfoV2Dialog = new UserInfoV2Dialog();
        userInfoV2Dialog.setCharmHide(charmHide);
        userInfoV2Dialog.setWealthHide(wealthHide);
        userInfoV2Dialog.setData(chatRoomMember, roomId, mMicEntries, mChannelInfo);
        // True only when the room is not a custom room and the member's account equals the IM head
        // plus hostUid; for example, with hostUid "55", only the account of the head plus "55"
        // counts as host.
        userInfoV2Dialog.isOfficialHost(!RoomTools.isCustomRoom(roomType) && chatRoomMember != null && !TextUtils.isEmpty(chatRoomMember.getAccount()) && !TextUtils.isEmpty(hostUid) && (StaticData.getIMHead() + hostUid).equals(chatRoomMember.getAccount()));
        ValvaviaDataAPI.sharedInstance().onEvent(getActivity(), null, "语聊房间", "open", "查看用户卡片", "roomid=" + roomId + "&" + Tools.getDDIDForAccount(chatRoomMember.getAccount()));
        userInfoV2Dialog.setUserDialogItemClickListener(new UserInfoV2Dialog.OnUserDialogItemClickListener() {
            @Override
            public void sendGift() {
                ValvaviaDataAPI.sharedInstance().onEvent(getActivity(), null, "语聊房间", "click", "点击用户卡片-送礼物", "roomid=" + roomId + "&to=" + Tools.getDDIDForAccount(chatRoomMember.getAccount()));
                // The listener is told first, then only this dialog is dismissed.
                mListener.sendGift(chatRoomMember);
                dismiss();
            }

            @Override
            public void LeavelMic() {
                userInfoV2Dialog.dismiss();
                // The entry leaves the shared list before the listener runs, so the listener
                // already sees the updated mic list.
                removeFromMicList(finalAccount);
                mListener.leavelMic(finalAccount);
                dismiss();
            }

            @Override
            public void takeOtherLeaveMic() {
                userInfoV2Dialog.dismiss();
                // Unlike leaving the mic yourself, this keeps the rank dialog open.
                removeFromMicList(finalAccount);
                mListener.takeOtherLeaveMic(finalAccount);
                ValvaviaDataAPI.sharedInstance().onEvent(getActivity(), null, "语聊房间", "click", "点击用户卡片-抱TA下麦", "roomid=" + roomId + "&to=" + Tools.getDDIDForAccount(chatRoomMember.getAccount()));
            }

            @Override
            public void kickout() {
                // The online page is refreshed only when position 4 holds it, which the fixed
                // order in initAllFragments ensures.
                if (fragments.size() == 5 && (fragments.get(4) instanceof OnlinePeopleFragment)) {
                    ((OnlinePeopleFragment) (fragments.get(4))).reFresh(chatRoomMember);
                }
                mListener.kickout(finalAccount);
                userInfoV2Dialog.dismiss();
            }

            @Override
            public void setAdmin() {
                if (fragments.size() == 5 && (fragments.get(4) instanceof OnlinePeopleFragment)) {
                    ((OnlinePeopleFragment) (fragments.get(4))).reFresh(chatRoomMember);
                }
            }

            @Override
            public void tochat() {
                // The event is sent after the chat activity has been started.
                toP2PChat(chatRoomMember);
                ValvaviaDataAPI.sharedInstance().onEvent(getActivity(), null, "语聊房间", "click", "点击用户卡片-私聊", "roomid=" + roomId + "&to=" + Tools.getDDIDForAccount(chatRoomMember.getAccount()));
            }

            @Override
            public void toGodDetail() {
                mListener.toGodDetail(Tools.getDaiDaiNumberFromAccount(chatRoomMember.getAccount()));
                ValvaviaDataAPI.sharedInstance().onEvent(getActivity(), null, "语聊房间", "click", "点击用户卡片-找TA陪玩", "roomid=" + roomId + "&to=" + Tools.getDDIDForAccount(chatRoomMember.getAccount()));
            }

            @Override
            public void muteOtherMic(boolean isMute, int index) {
                mListener.muteOtherMic(isMute, index);
                userInfoV2Dialog.dismiss();
            }

            @Override
            public void takeToMic() {
                // Both the card and this dialog close after the listener is told.
                mListener.takeToMic(finalAccount);
                userInfoV2Dialog.dismiss();
                dismiss();
            }

            @Override
            public void forbidden(String account) {
                Intent intent = new Intent(getContext(), ForbiddenWordsActivity.class);
                intent.putExtra("roomId", roomId);
                intent.putExtra("operationToId", account);
                // Starts the activity for a result with request code 10.
                startActivityForResult(intent, 10);
            }
        });
        goFragment(userInfoV2Dialog);
    }

    private void toP2PChat(ChatRoomMember chatRoomMember) {
        Intent intent = new Intent(getContext(), P2PMessageActivity.class);
        // The target account is rebuilt as the IM head plus the number taken from the member's
        // account, so chat always uses the prefixed form.
        intent.putExtra("account", StaticData.getIMHead() + Tools.getDaiDaiNumberFromAccount(chatRoomMember.getAccount()));
        intent.putExtra("nickname", chatRoomMember.getNick());
        intent.putExtra("customization", NimUIKitImpl.getCommonP2PSessionCustomization());
        // Starts the activity for a result with request code 1.
        startActivityForResult(intent, 1);
    }

    private OnRoomRankUserClickListener mListener;
    public interface OnRoomRankUserClickListener {
        void leavelMic(String uid); // 离开麦位
        void takeOtherLeaveMic(String account); // 抱人下麦
        void takeToMic(String account); // 抱人上麦
        void muteOtherMic(boolean mute, int type); // 禁言麦位上的人
        void kickout(String account); // 踢出房间
        void sendGift(ChatRoomMember chatRoomMember); // 显示送礼物弹窗
        void toGodDetail(String dai_dai_number); // 显示Ta是大神弹窗
    }

    private void removeFromMicList(String account) {
        // A null or empty list leaves nothing to remove.
        if (mMicEntries == null || mMicEntries.isEmpty()) return;
        // Only the first entry whose key equals the account is removed; returning right after the
        // removal avoids stepping over shifted indexes.
        for (int i = 0; i < mMicEntries.size(); i++) {
            if (!TextUtils.isEmpty(mMicEntries.get(i).key) && account.equals(mMicEntries.get(i).key)) {
                mMicEntries.remove(i);
                return;
            }
        }
    }

    /**
     * Does nothing once the dialog is no longer added (closed or removed), because the child
     * fragment manager is unusable at that point.
     */
    public void goFragment(DialogFragment fragment) {
        if (!isAdded()) {
            return;
        }

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The class's simple name is the tag, so the card is added only when no fragment with that
        // tag is attached.
        if (fm.findFragmentByTag(fragment.getClass().getSimpleName()) == null) {
            ft.add(fragment, fragment.getClass().getSimpleName());
        } else {
            ft.show(fragment);
        }
        // Committing while allowing state loss lets the card open even after the host's state was
        // saved; executePendingTransactions runs the commit at once so the card is attached before
        // the method returns.
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }
}
