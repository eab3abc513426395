/*
 * Shows a chat room's ranking screen as a tabbed pager of five fragments: two WealthFragment
 * instances set up with types 1 and 2, a VIPInRoomFragment, an OnlinePeopleFragment and a
 * CPDailyFragment, with a MagicIndicator tab strip bound to the same pager. Room id, room info,
 * mic entries, header texts and the starting tab all come from Intent extras read in onCreate
 * before the views and fragments are built. Every fragment reports a tapped user through
 * onClickFragmentItem, which resolves a ChatRoomMember from the member cache or a network lookup
 * and opens a UserInfoV2Dialog. Actions picked in that dialog leave as package-scoped
 * "action_option" broadcasts or an activity result, and a registered receiver keeps mMicEntries
 * current.
 */
package com.gartavo.qiudai.avchart.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.DensityUtils;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.adapter.MyTabFragmentPagerAdapter;
import com.gartavo.qiudai.avchart.fragment.CPDailyFragment;
import com.gartavo.qiudai.avchart.fragment.IOnClickFragmentItem;
import com.gartavo.qiudai.avchart.fragment.OnlinePeopleFragment;
import com.gartavo.qiudai.avchart.fragment.VIPInRoomFragment;
import com.gartavo.qiudai.avchart.fragment.WealthFragment;
import com.gartavo.qiudai.avchart.ui.UserInfoV2Dialog;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.module.chat.ForbiddenWordsActivity;
import com.gartavo.qiudai.module.extend.TextViewExtendsKt;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.mode.UserInfoBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.util.Entry;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import okhttp3.Call;

/**
 * Serves as the back button's click listener and as the item-click callback shared by all five tab
 * fragments. The WealthFragment interaction callback is implemented with an empty body.
 */
public class LiveRankListActivity extends UI implements View.OnClickListener, WealthFragment.OnFragmentInteractionListener, IOnClickFragmentItem {

    private LinearLayout mTopBarLayout;
    /**
     * List order is tab order. The adapter and the indicator both index titles by the same
     * position, and kickout and setAdmin expect the OnlinePeopleFragment at index 3.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPager viewPager;
    private MyTabFragmentPagerAdapter mMyTabFragmentPagerAdapter;

    private TextView title;
    private String roomId;
    private String onLineCount;
    private int mPtype;
    private ChatRoomInfo roomInfo;

    /**
     * Starts from the "mics" extra and may be null. The receiver replaces it wholesale,
     * removeFromMicList trims it, and each dialog receives the list held when it opens.
     */
    protected List<Entry<String, String>> mMicEntries;
    private MicFreshBroadcast mMicFreshBroadcast;
    private String titleStr;
    private String roomTypeStr;
    /**
     * Intent action the MicFreshBroadcast receiver is registered for; senders put the new list
     * under the "mics" extra.
     */
    public static final String ACTION_REFRESH_MIC = "action_refresh_mic";
/**
 * Built while the field initializes, from DemoCache's context, not this activity's. Its five
 * entries line up by index with the five fragments added in findViews.
 */
private String[] titles = {DemoCache.getContext().getString(R.string.msg_code_title_caifu_rank), DemoCache.getContext().getString(R.string.msg_code_chat_rank_title_meili), DemoCache.getContext().getString(R.string.msg_code_chat_room_vip), DemoCache.getContext().getString(R.string.msg_code_chat_online_user), DemoCache.getContext().getString(R.string.msg_code_chat_rank_title_cp)};

    /**
     * Tab shown first; it defaults to 0 when the "index" extra is absent.
     */
    private int mIndex;
    private String hot;

    /**
     * Launches with no extras, so onCreate leaves roomId, titleStr, hot and mMicEntries null, and
     * mPtype and mIndex at 0.
     */
    public static final void start(Context context){
        Intent mIntent = new Intent();
        mIntent.setClass(context, LiveRankListActivity.class);
        context.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_rank_list);
        setShowFloatWindow(false);
        QMUIStatusBarHelper.translucent(this);
        // The extras must be read before findViews, because findViews writes them into the header
        // views and the fragments' setData calls.
        roomId = getIntent().getStringExtra("roomId");
        roomInfo = (ChatRoomInfo) getIntent().getSerializableExtra("roomInfo");
        mPtype = getIntent().getIntExtra("ptype", 0);
        onLineCount = getIntent().getStringExtra("onLineCount");
        mMicEntries = (List<Entry<String, String>>)getIntent().getSerializableExtra("mics");
        titleStr = getIntent().getStringExtra("title");
        mIndex = getIntent().getIntExtra("index", 0);
        roomTypeStr = getIntent().getStringExtra("titleType");
        hot = getIntent().getStringExtra("hot");

        setBlackSystemUI(false);
        findViews();

        // Registered here and unregistered in onDestroy, so updates arrive only while the activity
        // exists.
        mMicFreshBroadcast = new MicFreshBroadcast();
        // Not exported (below Android 13, held to the app's own signature permission), so only
        // broadcasts from this app can update the mic list.
        UI.registerNotExported(this, mMicFreshBroadcast, new IntentFilter(ACTION_REFRESH_MIC));
    }

    private void findViews() {

        mTopBarLayout = findView(R.id.layout_topbar);
        // Resource id 0 clears the top bar's background.
        mTopBarLayout.setBackgroundResource(0);

        QMUIAlphaImageButton ivBack = findView(R.id.btn_back);
        ivBack.setOnClickListener(this);
        title = findView(R.id.tv_title);
        title.setText(titleStr);

        View icon_more = findView(R.id.icon_more);
        icon_more.setVisibility(View.GONE);

        View icon_notice = findView(R.id.iv_room_notice);
        icon_notice.setVisibility(View.GONE);
        View iv_room_attention = findView(R.id.iv_room_attention);
        iv_room_attention.setVisibility(View.GONE);

        TextView tv_room_id = findView(R.id.tv_room_id);
        TextView tv_room_pv = findView(R.id.tv_room_pv);
        // The second header text shows the "hot" extra unless the ptype branch below replaces it.
        tv_room_id.setText("ID:" + roomId);

        tv_room_pv.setText(hot);

        // For ptype 3 the header shows the online count instead. Existing compound drawables are
        // cleared first, then the online-user icon is put on the right.
        if (mPtype == 3) {
            tv_room_pv.setCompoundDrawables(null, null, null, null);
            tv_room_pv.setText(onLineCount);
            TextViewExtendsKt.setDrawableRight(tv_room_pv, R.mipmap.icon_room_online_user);
        }

        RelativeLayout topbar = findView(R.id.topbar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topbar.getLayoutParams();
        // QMUIStatusBarHelper.translucent lets content draw under the status bar, so the top bar
        // is pushed down by exactly the status bar height.
        layoutParams.topMargin = QMUIStatusBarHelper.getStatusbarHeight(this);
        topbar.setLayoutParams(layoutParams);

        // The first two tabs use the same fragment class and differ only in the type given to
        // setData: 1 for tab 0, 2 for tab 1.
        WealthFragment mQltFragment = new WealthFragment();
        mQltFragment.setData(1,roomId);
        mQltFragment.setOnClickFragmentItem(this);
        WealthFragment mMlFragment = new WealthFragment();
        mMlFragment.setData(2,roomId);
        mMlFragment.setOnClickFragmentItem(this);
        VIPInRoomFragment mVIPInRoomFragment = new VIPInRoomFragment();
        CPDailyFragment mCPFragment = new CPDailyFragment();
        mCPFragment.setData(roomId);
        mCPFragment.setOnClickFragmentItem(this);
        mVIPInRoomFragment.setData(roomId);
        mVIPInRoomFragment.setOnClickFragmentItem(this);
        OnlinePeopleFragment mOnlinePeopleFragment = new OnlinePeopleFragment();
        mOnlinePeopleFragment.setOnClickFragmentItem(this);
        mOnlinePeopleFragment.setData(roomId);

        // Adding in this order fixes positions 0 to 4, which must match titles and the analytics
        // branches in onPageSelected.
        fragments.add(mQltFragment);
        fragments.add(mMlFragment);
        fragments.add(mVIPInRoomFragment);
        fragments.add(mOnlinePeopleFragment);
        fragments.add(mCPFragment);
        viewPager = findView(R.id.vp_rank_pager);
        initMagicIndicator();
        mMyTabFragmentPagerAdapter = new MyTabFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        // A limit equal to the fragment count keeps all five pages alive, so switching tabs
        // doesn't recreate them and the fragment at index 3 stays reachable.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(mMyTabFragmentPagerAdapter);
        // The starting tab is set before the listener is attached, so this first selection logs no
        // analytics event.
        viewPager.setCurrentItem(mIndex);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Each page position logs its own analytics event tagged with the room id. No
                // positions beyond 4 exist, so no selection goes unlogged.
                if (i == 0){
                    ValvaviaDataAPI.sharedInstance().onEvent(LiveRankListActivity.this,null, "语聊房间","click","点击财富榜", "roomid="+ roomId);
                }else if(i == 1){
                    ValvaviaDataAPI.sharedInstance().onEvent(LiveRankListActivity.this,null, "语聊房间","click","点击魅力榜", "roomid="+ roomId);
                }else if (i == 2){
                    ValvaviaDataAPI.sharedInstance().onEvent(LiveRankListActivity.this,null, "语聊房间","click","点击房间贵宾", "roomid="+ roomId);
                }else if (i == 3){
                    ValvaviaDataAPI.sharedInstance().onEvent(LiveRankListActivity.this,null, "语聊房间","click","点击在线列表", "roomid="+ roomId);
                }else if (i == 4){
                    ValvaviaDataAPI.sharedInstance().onEvent(LiveRankListActivity.this,null, "语聊房间","click","点击牵手日榜", "roomid="+ roomId);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back button is wired to this listener; it simply closes the screen.
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
        }
    }

    private void initMagicIndicator() {
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tab count follows the fragment list, so titles must hold at least as many
                // entries.
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A ClipPagerTitleView draws its text gray, and the part covered by the moving
                // indicator is drawn white.
                ClipPagerTitleView simplePagerTitleView = new ClipPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);

                simplePagerTitleView.setBackgroundResource(R.drawable.shape_magicindicator_uncheck_bg);
                // sp2px turns 14sp into pixels, the unit this setTextSize takes here.
                simplePagerTitleView.setTextSize(DensityUtils.sp2px(context, 14));

                simplePagerTitleView.setTextColor(Color.parseColor("#999999"));

                simplePagerTitleView.setClipColor(Color.WHITE);

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Worked example: with a 90px navigator height and 1dp = 3px, lineHeight is 90 − 6
                // = 84px, the radius is 42px and the Y offset is 3px. The result is a full pill
                // inset one dp from the top and bottom.
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height_2);
                float borderWidth = UIUtil.dip2px(context, 1);
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(borderWidth);

                indicator.setColors(Color.parseColor("#f59041"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // The divider drawable only supplies an intrinsic width, which puts a 15dp gap between
        // neighbouring titles.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(LiveRankListActivity.this, 15);
            }
        });

        // Binding keeps the indicator's position and selection in step with the pager's scrolling
        // and page changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Receives the uid a fragment reported along with the two hide flags. The flags pass through
     * unchanged to the dialog.
     */
    private void showUserInfoDialog(final String uid, final boolean charmHide, final boolean wealthHide) {

        // A uid with this prefix opens no dialog at all.
        if (uid.startsWith("nimanon_")) {
            return;
        }

        // Normalizes to the full IM account: with a head "p_" and uid "42", account becomes
        // "p_42". A uid already carrying the head is kept as is.
        String account = uid;
        if(!uid.startsWith(StaticData.getIMHead())){
            account = StaticData.getIMHead() + uid;
        }

        // The cached member for this room is preferred; a network lookup happens only on a cache
        // miss.
        ChatRoomMember member = ChatRoomMemberCache.getInstance().
                getChatRoomMember(roomId,account);
        if(member==null){
            // Takes the numeric part of the account: the third "_" segment on the test server,
            // otherwise the second. For example, "a_b_42" gives "42" on the test server.
            String uid_ = StaticData.isTestServer ? account.split("_")[2] : account.split("_")[1];
            String finalAccount = account;
            // On a request error or a non-success response no dialog opens, because both paths do
            // nothing.
            RequestClient.getUserInfoByUid(uid_, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    STResponse stResponse = STResponse.init(response);
                    if(stResponse.isSuccess()){
                        UserInfoBean info = stResponse.getObject(UserInfoBean.class);
                        // Builds a stand-alone member from the fetched profile: the account and
                        // nickname, plus the level, sign, amount and ifGod fields in its extension
                        // map under these keys.
                        ChatRoomMember member = new ChatRoomMember();
                        member.setAccount(finalAccount);
                        member.setNick(info.getNickname());

                        Map<String, Object> extension = new HashMap<>();

                        extension.put("wealthLevel",info.getWealthLevel());  //财富等级
                        extension.put("sign",info.getSign());   //签名
                        extension.put("wealthAmount",info.getWealthAmount());   //累计财富
                        extension.put("glamourLevel",info.getGlamourLevel());   //魅力等级
                        extension.put("glamourAmount",info.getGlamourAmount()); //累计魅力
                        extension.put("ifGod",info.getIfGod()); //是否是大神
                        member.setExtension(extension);
                        showInfoDialog(finalAccount,member, charmHide, wealthHide);

                    }
                }
            });
        }else{

            showInfoDialog(account,member, charmHide, wealthHide);
        }
    }

    /**
     * Adds the dialog under its simple class name as the tag. If a fragment with that tag already
     * exists, it shows the passed instance instead of adding it again. Nothing happens once the
     * activity is destroyed.
     */
    public void goFragment(DialogFragment dialogFragment){
        if (isDestroyed()){
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (fm.findFragmentByTag(dialogFragment.getClass().getSimpleName()) == null) {
            ft.add(dialogFragment,dialogFragment.getClass().getSimpleName());
        } else {
            ft.show(dialogFragment);
        }
        // Allowing state loss lets the commit go through even after the activity has saved its
        // state. executePendingTransactions then applies it at once rather than on a later
        // main-thread pass.
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    private void showInfoDialog(final String finalAccount, final ChatRoomMember member, final boolean charmHide, final boolean wealthHide){
        UserInfoV2Dialog userDialog = new UserInfoV2Dialog();
        userDialog.setCharmHide(charmHide);
        userDialog.setWealthHide(wealthHide);
        // The dialog gets the mic list as it stands now. Later receiver updates replace the field
        // but not this reference.
        userDialog.setData(member,roomId,mMicEntries,null);
        ValvaviaDataAPI.sharedInstance().onEvent(this,null, "语聊房间","open","查看用户卡片", "roomid="+ roomId+"&"+ Tools.getDDIDForAccount(member.getAccount()));
        userDialog.setUserDialogItemClickListener(new UserInfoV2Dialog.OnUserDialogItemClickListener() {
            @Override
            public void sendGift() {
                ValvaviaDataAPI.sharedInstance().onEvent(LiveRankListActivity.this,null, "语聊房间","click","点击用户卡片-送礼物", "roomid="+ roomId+"&to="+Tools.getDDIDForAccount(member.getAccount()));
                // Result code 1 carries the account back to the caller, and the screen closes
                // right after.
                setResult(1, new Intent().putExtra("account", finalAccount));
                finish();
            }

            @Override
            public void LeavelMic() {
                // setPackage limits delivery to this app's receivers. The account is then dropped
                // from the local mic list, so dialogs opened later no longer see it on a mic.
                sendBroadcast(new Intent("action_option").setPackage(getPackageName()).putExtra("account", finalAccount).putExtra("action", "leavelMic"));
                userDialog.dismiss();
                removeFromMicList(finalAccount);
            }

            @Override
            public void takeOtherLeaveMic() {
                sendBroadcast(new Intent("action_option").setPackage(getPackageName()).putExtra("account", finalAccount).putExtra("action", "takeOtherLeaveMic"));
                userDialog.dismiss();
                removeFromMicList(finalAccount);
                ValvaviaDataAPI.sharedInstance().onEvent(LiveRankListActivity.this,null, "语聊房间","click","点击用户卡片-抱TA下麦", "roomid="+ roomId+"&to="+Tools.getDDIDForAccount(member.getAccount()));
            }

            @Override
            public void kickout() {
                // The online list is refreshed only when the tab layout is the expected five pages
                // with the online list at index 3. The kickout broadcast goes out either way.
                if (fragments.size() == 5 && fragments.get(3) instanceof OnlinePeopleFragment) {
                    OnlinePeopleFragment onlinePeopleFragment = (OnlinePeopleFragment) fragments.get(3);
                    onlinePeopleFragment.reFresh(member);
                }

                sendBroadcast(new Intent("action_option").setPackage(getPackageName()).putExtra("account", finalAccount).putExtra("action", "kickout"));
                userDialog.dismiss();
            }

            @Override
            public void setAdmin() {
                // Admin changes only refresh the online list; nothing is broadcast.
                if (fragments.size() == 5 && fragments.get(3) instanceof OnlinePeopleFragment) {
                    OnlinePeopleFragment onlinePeopleFragment = (OnlinePeopleFragment) fragments.get(3);
                    onlinePeopleFragment.reFresh(member);
                }
            }

            @Override
            public void tochat() {

                toP2PChat(member);
                ValvaviaDataAPI.sharedInstance().onEvent(LiveRankListActivity.this,null, "语聊房间","click","点击用户卡片-私聊", "roomid="+ roomId+"&to="+Tools.getDDIDForAccount(member.getAccount()));
            }

            @Override
            public void toGodDetail() {
                // Passes the account's number as "godUid"; request code 1 gets no special handling
                // in onActivityResult.
                startActivityForResult(new Intent(LiveRankListActivity.this, GodInfoActivity.class).putExtra("godUid", Tools.getDaiDaiNumberFromAccount(member.getAccount())), 1);
                ValvaviaDataAPI.sharedInstance().onEvent(LiveRankListActivity.this,null, "语聊房间","click","点击用户卡片-找TA陪玩", "roomid="+ roomId+"&to="+Tools.getDDIDForAccount(member.getAccount()));
            }

            @Override
            public void muteOtherMic(boolean muteEnable, int index) {
                // Carries the mute flag and the mic index chosen in the dialog alongside the
                // account. Unlike the other mic actions, it leaves mMicEntries unchanged.
                sendBroadcast(new Intent("action_option")
                        .setPackage(getPackageName())
                        .putExtra("account", finalAccount)
                        .putExtra("action", "muteOtherMic")
                        .putExtra("mute", muteEnable)
                        .putExtra("index", index)
                );
                userDialog.dismiss();
            }

            @Override
            public void takeToMic() {
                // Taking a user to a mic closes this screen as well as the dialog.
                sendBroadcast(new Intent("action_option").setPackage(getPackageName()).putExtra("account", finalAccount).putExtra("action", "takeToMic"));
                userDialog.dismiss();
                finish();
            }

            @Override
            public void forbidden(String operationToId) {
                Intent intent = new Intent(LiveRankListActivity.this, ForbiddenWordsActivity.class);
                intent.putExtra("roomId", roomId);
                intent.putExtra("operationToId", operationToId);
                // Request code 10; its result also falls through onActivityResult without extra
                // handling.
                startActivityForResult(intent, 10);
            }

        });

        goFragment(userDialog);
    }

    @Override
    public void onClickFragmentItem(String uid, boolean charmHide, boolean wealthHide) {
        showUserInfoDialog(uid, charmHide, wealthHide);
    }

    /**
     * Removes the first entry whose key equals the account. Entries with empty keys are skipped,
     * and the loop stops right after the removal, so the index shift does no harm. A null or empty
     * list returns at once.
     */
    private void removeFromMicList(String account) {
        if (mMicEntries == null || mMicEntries.isEmpty())
            return;
        for (int i = 0; i < mMicEntries.size(); i++) {
            String key = mMicEntries.get(i).key;
            if (TextUtils.isEmpty(key))
                continue;
            if (account.equals(mMicEntries.get(i).key)) {
                mMicEntries.remove(i);
                break;
            }
        }
    }

    public class MicFreshBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null)
                return;
            // Replaces the whole list. An intent without "mics" sets the field to null, and
            // removeFromMicList then returns early.
            mMicEntries = (List<Entry<String, String>>)intent.getSerializableExtra("mics");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(mMicFreshBroadcast);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }


    private void toP2PChat(ChatRoomMember member) {

        Intent intent = new Intent(this, P2PMessageActivity.class);
        // Rebuilds the chat account from the IM head plus the number taken from the member's
        // account, whatever form that account arrived in.
        intent.putExtra("account", StaticData.getIMHead()+Tools.getDaiDaiNumberFromAccount(member.getAccount()));
        intent.putExtra("nickname", member.getNick());
        intent.putExtra("customization",
                NimUIKitImpl.getCommonP2PSessionCustomization());
        // Request code 1 again; returning from the chat triggers nothing here.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from the chat, detail and forbidden-words screens are only passed to the
        // superclass.
        super.onActivityResult(requestCode, resultCode, data);


    }
}
