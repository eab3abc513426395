/*
 * Builds the chat room home screen: a two-page pager with a custom tab strip, a guild banner shown
 * once, the user's avatar, a search entry and a go-live button. initView reads the stored user,
 * wires the click handlers and calls initTabLayout, which fills tabChatRoom and vpChatRoom and so
 * needs the views already bound. The go-live path runs checkVerifyState, then checkExistRoom, then
 * either enters an existing room or shows the create-room tip. The network helpers post through
 * RequestClient and act inside a StringCallback, parsing the body with STResponse; mSTUserBean
 * gates the coupon requests.
 */
package com.gartavo.qiudai.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.databinding.TabItemChatroomBinding;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.main.activity.MineActivity;
import com.gartavo.qiudai.main.activity.RedPacketActivity;
import com.gartavo.qiudai.main.activity.authentication.v2.AuthCheck;
import com.gartavo.qiudai.main.activity.authentication.v2.AuthMainActivity;
import com.gartavo.qiudai.main.activity.authentication.v2.AuthResultActivity;
import com.gartavo.qiudai.main.dialog.AllGangUpCategoryDialog;
import com.gartavo.qiudai.main.model.BlackRoomBean;
import com.gartavo.qiudai.main.model.CanCreateBlackRoomResultBean;
import com.gartavo.qiudai.main.model.Coupon;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.chatroom.create.CreateRoomActivity;
import com.gartavo.qiudai.module.chatroom.create.CreateRoomTipDialog;
import com.gartavo.qiudai.module.event.MainTabEvent;
import com.gartavo.qiudai.module.home.HomeFragmentV3;
import com.gartavo.qiudai.module.search.SearchActivity;
import com.gartavo.qiudai.module.utils.GuildCheckUtil;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.dialog.NTCommonDialog;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatRoomHomeFragment extends BaseFragment {

    @BindView(R.id.tabChatRoom)
    TabLayout tabChatRoom;
    @BindView(R.id.vpChatRoom)
    ViewPager vpChatRoom;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.ivMsg)
    ImageView ivMsg;
    /**
     * The field name myAvatar differs from its bound id ivAvatar; initView and setMyAvatar both
     * write to it.
     */
    @BindView(com.solbevex.nuanting.R.id.ivAvatar)
    RoundedImageView myAvatar;
    @BindView(R.id.tvMsgNum)
    TextView tvMsgNum;
    @BindView(R.id.ivMyRoom)
    ImageView ivMyRoom;
    @BindView(R.id.etSearch)
    TextView etSearch;
    @BindView(com.solbevex.nuanting.R.id.ivDel)
    AppCompatImageView ivDel;
    @BindView(R.id.cl_guild_home)
    ConstraintLayout clGuildHome;
    @BindView(R.id.iv_guild_close)
    ImageView ivGuildClose;
    /**
     * Loading dialog built in initView; getCanCreateRoom shows it and hides it in onAfter, so that
     * method must not run before initView.
     */
    private QMUITipDialog mTipDialog;
    /**
     * User snapshot read once in initView; when null, the coupon requests are skipped and the
     * default avatar is shown.
     */
    private UserBean mSTUserBean;

    public static ChatRoomHomeFragment newInstance() {
        Bundle bundle = new Bundle();
        ChatRoomHomeFragment fragment = new ChatRoomHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void lazyLoad() {
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_chatroom_home;
    }

    @Override
    public void initView() {

        mSTUserBean = Preferences.getUser();
        // The banner is shown only while the stored flag is false, and the flag is set true at
        // once, so only the first initView shows it; every later view starts with it hidden.
        if (GuildCheckUtil.INSTANCE.isHomeShowGuild()) {
            clGuildHome.setVisibility(View.GONE);
        } else {
            clGuildHome.setVisibility(View.VISIBLE);
            clGuildHome.setOnClickListener(v -> {
            });
            GuildCheckUtil.INSTANCE.setHomeShowGuild(true);
        }
        ivGuildClose.setOnClickListener(v -> clGuildHome.setVisibility(View.GONE));
        ivSearch.setOnClickListener(v -> {
            //开播认证
            checkVerifyState();
        });
        ivMsg.setOnClickListener(v -> {
        });
        // The my-room icon opens the room dialog through getMyRoom; getCanCreateRoom is what sets
        // its visibility.
        ivMyRoom.setOnClickListener(v -> getMyRoom());

        mTipDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.msg_code_loading)).create();

        initTabLayout();
        // Falls back to the default circle avatar when there is no stored user or its avatar URL
        // is empty, the same rule setMyAvatar applies.
        if (mSTUserBean != null && !TextUtils.isEmpty(mSTUserBean.getAvatar())) {
            myAvatar.setImageUrl(mSTUserBean.getAvatar());
        } else {
            myAvatar.setImageResource(R.mipmap.nim_avatar_default_circle);
        }

        myAvatar.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), MineActivity.class));
        });

        // Tapping the search text also hides the guild banner, then opens SearchActivity with its
        // keyboard-open flag set.
        etSearch.setOnClickListener(v -> {
            clGuildHome.setVisibility(View.GONE);
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            intent.putExtra(SearchActivity.OPEN_KEY_BOARD, true);
            startActivity(intent);
        });
    }


    /**
     * Branches on the state AuthCheck reports: 1 and 3 both open AuthResultActivity and differ
     * only in the third argument (true for 1, false for 3); any value other than 0 to 3 does
     * nothing.
     */
    private void checkVerifyState() {
        AuthCheck.INSTANCE.authState(integer -> {
            if (integer == 0) {
                //去认证
                showConfirmDialog();
            } else if (integer == 1) {
                //认证中
                AuthResultActivity.Companion.launch(getContext(), false, true, "", "", false);
            } else if (integer == 2) {
                //认证成功
                checkExistRoom();
            } else if (integer == 3) {
                //认证失败
                AuthResultActivity.Companion.launch(getContext(), false, false, "", "", false);
            }
            // The callback has to return a value for its function type, so null is returned.
            return null;
        });
    }

    /**
     * Non-cancelable prompt: the right button opens AuthMainActivity and then closes the dialog,
     * while the left button only closes it.
     */
    private void showConfirmDialog() {
        NTCommonDialog dialog = new NTCommonDialog(getContext());
        dialog.setTitle(getString(R.string.master_verify));
        dialog.setLeftText(getString(R.string.not_yet));
        dialog.setRightText(getString(R.string.verify_right_now));
        dialog.setContent(getString(R.string.verify_tip));
        dialog.setCancelable(false);
        dialog.setRightClick(v -> {
            AuthMainActivity.Companion.launch(getActivity(), true);
            dialog.dismiss();
        });
        dialog.setLeftClick(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * 查看是否存在房间，不存在创建
     */
    private void checkExistRoom() {
        // A successful response with a non-empty room id enters that room; a successful response
        // with an empty id, or any failed response, falls through to createRoom. Only a transport
        // error shows the network toast.
        RequestClient.existRoom(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The message string is read through the DemoCache context, not the fragment's own
                // context.
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String r, int id) {
                STResponse response = STResponse.init(r);
                if (response.isSuccess()) {
                    String roomId = response.getObject(String.class);
                    if (!TextUtils.isEmpty(roomId)) {
                        //直接进房间
                        ChatRoomEnterUtils.getInstance().enterRoomByPwd(getContext(), roomId, "1111");
                    } else {
                        //创建房间
                        createRoom();
                    }
                } else {
                    createRoom();
                }
            }
        });
    }

    /**
     * Shows the create-room tip; CreateRoomActivity is started only from the tip's listener.
     */
    private void createRoom() {
        CreateRoomTipDialog dialog = new CreateRoomTipDialog(getContext());
        dialog.setListener(v -> startActivity(new Intent(getContext(), CreateRoomActivity.class)));
        dialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //认证结果
        LogUtils.e("认证结果：" + resultCode);
        // Only request code 1001 with RESULT_OK counts; it replays the search icon click, so
        // checkVerifyState runs again against the new state.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            //认证成功
            ivSearch.performClick();
        }
    }

    /**
     * Fetches coupons for the stored user: an empty or missing list moves on to getPacketAmount,
     * and the disabled-token code asks the host to show its block notice.
     */
    private void getPacket() {
        if (mSTUserBean == null) {
            return;
        }
        RequestClient.getCoupon(mSTUserBean.getUid(), mSTUserBean.getAccessToken(), new StringCallback() {

            @Override
            public void onResponse(String r, int id) {
                // Returns early when the fragment has no context, since the reply can arrive after
                // it is detached.
                if (getContext() == null) {
                    return;
                }
                STResponse response = STResponse.init(r);

                if (response.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    List<Coupon> lists = response.getList(Coupon.class);
                    if (lists == null || lists.size() == 0) {
                        getPacketAmount();
                    }
                } else if (response.getCode() == STResponse.RESPONSE_CODE_TOKEN_DISABLE) {//用户被封
                    // The cast requires the host activity to be a MainActivity.
                    if (getActivity() != null) {
                        ((MainActivity) getActivity()).showUserDisableTips();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * Second step after getPacket: fetches coupon amounts and passes only the first entry on, e.g.
     * a list of three coupons shows lists.get(0); an empty list or a failed code shows nothing.
     */
    private void getPacketAmount() {
        if (mSTUserBean == null) {
            return;
        }
        RequestClient.getCouponAmount(mSTUserBean.getUid(), mSTUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String r, int id) {
                if (getContext() == null) {
                    return;
                }
                STResponse response = STResponse.init(r);

                if (response.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {

                    List<Coupon> lists = response.getList(Coupon.class);

                    if (lists == null || lists.size() == 0) {
                        return;
                    } else {
                        showRedPacket(lists.get(0));
                    }
                }
            }
        });
    }

    /**
     * Starts RedPacketActivity with the coupon under the extra key Coupon; a null coupon or a
     * missing context does nothing.
     */
    private void showRedPacket(Coupon coupon) {
        if (coupon == null) {
            return;
        }
        if (getContext() != null) {
            startActivity(new Intent(getContext(), RedPacketActivity.class)
                    .putExtra("Coupon", coupon));
        }

    }


    /**
     * Pairs page fragments and tab titles by index: page 0 is HomeFragmentV3 under the fun-friends
     * title, page 1 is ChatRoomV4Fragment under the fun-hall title. getItem indexes fragments
     * while getCount uses tabs.size(), so both lists must keep the same length.
     */
    private void initTabLayout() {

        List<Fragment> fragments = new ArrayList<>();
        ChatRoomV4Fragment allGangUpFragment = ChatRoomV4Fragment.newInstance();
        HomeFragmentV3 homeTwoFragment = HomeFragmentV3.newInstance();
        fragments.clear();
        fragments.add(homeTwoFragment);
        fragments.add(allGangUpFragment);
        List<String> tabs = new ArrayList<>();
        tabs.add(getString(R.string.msg_res_title_fun_friends));
        tabs.add(getString(R.string.msg_res_title_fun_hall));
        // With two pages, an offscreen limit of 1 keeps the other page attached whichever one is
        // showing.
        vpChatRoom.setOffscreenPageLimit(1);
        vpChatRoom.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // pages are kept alive instead of being destroyed
            }

        });
        // Each tab gets a custom view inflated from TabItemChatroomBinding; its title sits in
        // tvCategory, which the styling code below looks up.
        for (int i = 0; i < tabs.size(); i++) {
            TabItemChatroomBinding tabItemChatroomBinding = TabItemChatroomBinding.inflate(LayoutInflater.from(getContext()), tabChatRoom, false);
            tabItemChatroomBinding.setTabName(tabs.get(i));
            TabLayout.Tab tab = tabChatRoom.newTab()
                    .setCustomView(tabItemChatroomBinding.getRoot());
            tabChatRoom.addTab(tab);
            // Tab 1 is sized to 18 and selected by hand here because the selection listener that
            // applies that size is only added further down.
            if (i == 1) {

                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tvCategory);
                textView.setTextSize(18);
                textView.setTextAppearance(getContext(), R.style.TabLayoutTextStyle);
                textView.invalidate();
                tab.select();
            }
        }

        // Moves the tab selection when the pager is swiped; the override only calls super.
        vpChatRoom.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabChatRoom) {
            @Override
            public void onPageSelected(int position) {

                super.onPageSelected(position);
            }

        });
        // Tapping a tab moves the pager; the selected title is set to size 18 and the unselected
        // one to 17, and the text style is reapplied after each size change.
        tabChatRoom.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpChatRoom) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tvCategory);
                textView.setTextSize(18);
                textView.setTextAppearance(getContext(), R.style.TabLayoutTextStyle);
                textView.invalidate();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tvCategory);
                textView.setTextSize(17);
                textView.setTextAppearance(getContext(), R.style.TabLayoutTextStyle);
                textView.invalidate();
            }
        });

        // Opens on page 1, matching the tab selected above.
        vpChatRoom.setCurrentItem(1);


    }

    public void setUnReadMsgCount(int num) {
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    /**
     * Shows the loading dialog, then asks whether the user may create a room: ivMyRoom is shown
     * only when the result is non-null and allows it, and a failed code shows the server message.
     * onAfter hides the dialog unless the fragment is destroyed or detached.
     */
    private void getCanCreateRoom() {
        mTipDialog.show();
        RequestClient.ifCreateRoom(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String r, int id) {
                STResponse response = STResponse.init(r);
                if (response.isSuccess()) {
                    CanCreateBlackRoomResultBean blackRoomBean = response.getObject(CanCreateBlackRoomResultBean.class);
                    ivMyRoom.setVisibility(blackRoomBean != null && blackRoomBean.isIfCreateRoom() ? View.VISIBLE : View.GONE);
                } else {
                    showToast(response.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                if (!isDestroyed() && !isDetached()) {
                    mTipDialog.dismiss();
                }
            }
        });
    }


    /**
     * On success the dialog gets the returned room; code 408 opens the same dialog with null data;
     * any other code shows the server message. A transport error is only printed.
     */
    private void getMyRoom() {
        RequestClient.getMyRoom(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String r, int id) {
                STResponse response = STResponse.init(r);
                if (response.isSuccess()) {
                    BlackRoomBean blackRoomBean = response.getObject(BlackRoomBean.class);
                    AllGangUpCategoryDialog allGangUpCategoryDialog = new AllGangUpCategoryDialog();
                    allGangUpCategoryDialog.setData(blackRoomBean);
                    allGangUpCategoryDialog.show(getFragmentManager());
                } else if (response.getCode() == 408) {
                    AllGangUpCategoryDialog allGangUpCategoryDialog = new AllGangUpCategoryDialog();
                    allGangUpCategoryDialog.setData(null);
                    allGangUpCategoryDialog.show(getFragmentManager());
                } else {
                    showToast(response.getMessage());
                }
            }
        });
    }


    /**
     * Acts only on events whose tab index is 2; chatIndex then picks tab 0 or 1 of this fragment's
     * two-tab strip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabEvent(MainTabEvent mainTabEvent) {
        if (mainTabEvent.getTabIndex() == 2) {
            tabChatRoom.getTabAt(mainTabEvent.getChatIndex()).select();
        }
    }


    /**
     * Loads the given URL into the avatar, or the default circle image when the URL is null or
     * empty.
     */
    public void setMyAvatar(String url) {
        if (!TextUtils.isEmpty(url)) {
            myAvatar.setImageUrl(url);
        } else {
            myAvatar.setImageResource(R.mipmap.nim_avatar_default_circle);
        }
    }
}
