/*
 * Hosts the match screen as two child fragments stacked in one container, with the party one shown
 * first. Switching tabs hides and shows the children rather than replacing them. On creation it
 * fetches online-user data, stores it in HomeStaticData and asks each child to rebuild its avatar
 * strip from it. Resume, pause, hide and show all pass through setChildBgStatus, which starts the
 * current child's background or stops the shared voice playback. A MatchTabEvent from the event
 * bus switches back to the party tab.
 */
package com.gartavo.qiudai.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.main.helper.HomeMatchUtils;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.bean.UserOnlineBean;
import com.gartavo.qiudai.module.event.MatchTabEvent;
import com.gartavo.qiudai.module.home.HomeStaticData;
import com.gartavo.qiudai.module.widget.MainTopBar;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 匹配
 */
public class MatchFragment extends BaseFragment implements View.OnClickListener {

    public static final String MATCH_TYPE = "match_type";
    /**
     * Size of mFragments; initView fills slots 0 and 1.
     */
    private static final int MATCH_TAB_COUNT = 2;
    @BindView(R.id.barMain)
    MainTopBar barMain;
    @BindView(R.id.ivMsg)
    ImageView ivMsg;
    @BindView(R.id.tvMsgNum)
    TextView tvMsgNum;
    @BindView(com.solbevex.nuanting.R.id.ivAvatar)
    RoundedImageView myAvatar;

    public static final int PARTY = 0;
    public static final int LOVE = 1;
    public static final int GAME = 3;
    private MatchBaseFragment[] mFragments = new MatchBaseFragment[MATCH_TAB_COUNT];
    /**
     * Index of the tab last shown by showFragment. It starts at 0, which equals PARTY and matches
     * the child that initView shows first.
     */
    private int mIndex;

    public static MatchFragment newInstance() {
        Bundle args = new Bundle();
        MatchFragment fragment = new MatchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Being hidden counts as pausing: hidden=true passes false, which stops the voice.
        setChildBgStatus(!hidden);
        MLog.e("chaisheng","onHiddenChanged"+hidden);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initView() {
        mFragments[0] = MatchPartyFragment.newInstance();
        mFragments[1] = MatchLoveFragment.newInstance();
        // Both children are added at once, so later switches only toggle visibility and each child
        // keeps its state.
        getChildFragmentManager()
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_NONE)
                .add(R.id.frameLayout, mFragments[0])
                .add(R.id.frameLayout, mFragments[1])
                .hide(mFragments[1])
                .show(mFragments[0])
                .commitAllowingStateLoss();

        barMain.setOnclickListener(new MainTopBar.BtnOnclickListener() {
            @Override
            public void firstBtnClick() {
            }

            @Override
            public void secondBtnClick() {
            }
        });
        ivMsg.setImageResource(R.mipmap.icon_home_msg_white);
        queryUserOnlineData();
    }

    /**
     * 获取匹配的在线头像
     */
    private void queryUserOnlineData() {

        // On success the data goes into shared static storage before any child reads it, since
        // setupHead takes its avatars from there.
        RequestClient.queryUserOnlineData("", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse reqresp = STResponse.init(response);
                if (reqresp.isSuccess()) {

                    UserOnlineBean bean = reqresp.getObject(UserOnlineBean.class);
                    if (bean != null) {
                        HomeStaticData.setUserOnlineData(bean);
                        // Runs setupHead on each child fragment so every tab refreshes its avatar
                        // strip from the newly stored data.
                        for (MatchBaseFragment fragment:mFragments
                             ) {
                            fragment.setupHead();
                        }
                    }
                } else {
                    // A non-success response shows the server's message instead of the
                    // network-error text.
                    showToast(reqresp.getMessage());
                }
            }
        });
    }




    /**
     * Switches tabs. It hides every non-null child other than the target, adds the target if it is
     * not yet in the container, and shows it if hidden. It then commits and records the index for
     * setChildBgStatus. For example, showFragment(LOVE) hides the party child, shows the love one
     * and sets mIndex to 1.
     */
    public void showFragment(int index) {
        FragmentTransaction transaction =
                getChildFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_NONE);
        Fragment fragment = null;
        switch (index) {
            case PARTY:
                fragment = mFragments[0];
                break;
            case LOVE:
                fragment = mFragments[1];
                break;
            case GAME:
                fragment = mFragments[3];
                break;
        }
        for (int i = 0; i < mFragments.length; i++) {
            if (mFragments[i] != fragment && mFragments[i] != null) {
                transaction.hide(mFragments[i]);
            }
        }

        if (!fragment.isAdded()) {
            transaction.add(R.id.frameLayout, fragment);
        }

        if (fragment.isHidden()) {
            transaction.show(fragment);
        }
        // Allowing state loss lets the switch commit even when it is called after state has been
        // saved, such as from an event handled while the screen is in the background.
        transaction.commitAllowingStateLoss();
        mIndex = index;
    }


    @Override
    public void onClick(View v) {
        v.getId();

    }



    @Override
    public int layoutId() {
        return R.layout.fragment_match;
    }

    @Override
    public void lazyLoad() {

    }


    @Override
    public void onResume() {
        super.onResume();
        MLog.e("chaisheng","MatchFragment,onResume");
        setChildBgStatus(true);
    }

    /**
     * Starts the background only when resuming and this fragment is visible. The child is picked
     * by mIndex: PARTY means slot 0 and any other value means slot 1. In every other case it stops
     * the shared voice through HomeMatchUtils.
     */
    private void setChildBgStatus(boolean isResume) {
        if (isResume && !isHidden()) {
            if (mIndex == PARTY) {
                ((MatchPartyFragment) mFragments[0]).setBgStatus(true);
            } else {
                ((MatchLoveFragment) mFragments[1]).setBgStatus(true);
            }
        } else {
            HomeMatchUtils.getInstance().stopVoice();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void setUnReadMsgCount(int count) {

    }

    public void setMyAvatar(String avatar) {
        // A null or empty avatar URL falls back to the default circular avatar image.
        if(!TextUtils.isEmpty(avatar)){
            myAvatar.setImageUrl(avatar);
        }else{
            myAvatar.setImageResource(R.mipmap.nim_avatar_default_circle);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        setChildBgStatus(false);
        MLog.e("chaisheng","MatchFragment,onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchTabEvent(MatchTabEvent event) {
        // Any match-tab event returns to the party tab, whatever the event carries.
        showFragment(PARTY);
    }
}
