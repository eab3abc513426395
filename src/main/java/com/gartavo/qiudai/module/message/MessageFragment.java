/*
 * Builds the messages screen: a header with back, search, customer-service chat and the user's
 * avatar, above a three-page pager of message, follow and fans tabs. initView shows a cached
 * avatar at once and then calls initTabLayout, which links the ViewPager and TabLayout through a
 * pair of listeners so a swipe moves the tab and a tap moves the page. onResume then replaces the
 * avatar with the one from the user-center request. Main-thread EventBus handlers toggle a red dot
 * on one tab, trigger a new-fans count request, or swap in a changed avatar URL.
 */
package com.gartavo.qiudai.module.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.databinding.TabItemMessageBinding;
import com.gartavo.qiudai.main.activity.MineActivity;
import com.gartavo.qiudai.main.fragment.SessionListFragment;
import com.gartavo.qiudai.main.model.UserAvatarReviewBean;
import com.gartavo.qiudai.main.model.UserCenterInfo;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.event.AvatarChangeEvent;
import com.gartavo.qiudai.module.event.MessageTabRedDotEvent;
import com.gartavo.qiudai.module.search.SearchActivity;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ServiceUtils;
import com.solbevex.nuanting.R;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息Fragment
 */
public class MessageFragment extends BaseFragment {

    @BindView(com.gartavo.qiudai.R.id.tabMessage)
    TabLayout tabMessage;
    @BindView(com.gartavo.qiudai.R.id.vpMessage)
    ViewPager vpMessage;
    /**
     * The unqualified R here is com.solbevex.nuanting.R, while the other ids use
     * com.gartavo.qiudai.R; MessageFragment_ViewBinding must resolve each field through the same
     * class.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(com.gartavo.qiudai.R.id.ivSearch)
    ImageView ivSearch;
    @BindView(com.gartavo.qiudai.R.id.ivKeFu)
    ImageView ivKeFu;
    @BindView(R.id.ivAvatar)
    RoundedImageView myAvatar;

    /**
     * Cached user read from Preferences in initView; it may be null, in which case the default
     * avatar is shown.
     */
    private UserBean mSTUserBean;

    /**
     * The argument bundle is empty, and nothing in this class reads it back.
     */
    public static MessageFragment newInstance() {
        Bundle args = new Bundle();
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public int layoutId() {
        return com.gartavo.qiudai.R.layout.fragment_message;
    }

    @Override
    public void initView() {
        mSTUserBean = Preferences.getUser();
        back.setOnClickListener(v -> getActivity().finish());
        ivSearch.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), SearchActivity.class));
        });
        ivKeFu.setOnClickListener(v -> ServiceUtils.startSobotChat(getContext()));
        // Shows the cached avatar right away; a null user or an empty URL falls back to the
        // default circle image. onResume later overwrites it with the server's value.
        if (mSTUserBean != null && !TextUtils.isEmpty(mSTUserBean.getAvatar())) {//加载头像
            myAvatar.setImageUrl(mSTUserBean.getAvatar());
        } else {
            myAvatar.setImageResource(com.gartavo.qiudai.R.mipmap.nim_avatar_default_circle);
        }
        myAvatar.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), MineActivity.class));
        });
        initTabLayout();
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * The fragment list and the title list share one index order: 0 is messages, 1 is follows and
     * 2 is fans. Tab positions, page positions and MessageTabRedDotEvent positions all rely on
     * that order.
     */
    private void initTabLayout() {
        SessionListFragment sessionListFragment = SessionListFragment.newInstance();
        FollowFragment followFragment = FollowFragment.newInstance();
        FansFragment fansFragment = FansFragment.newInstance();

        List<Fragment> fragmentArray = new ArrayList<>();
        fragmentArray.clear();
        fragmentArray.add(sessionListFragment);
        fragmentArray.add(followFragment);
        fragmentArray.add(fansFragment);

        List<String> categories = new ArrayList<>();
        categories.add(getString(com.gartavo.qiudai.R.string.msg_code_title_title_message_msg));  //消息
        categories.add(getString(com.gartavo.qiudai.R.string.msg_code_title_message_attention));  //关注
        categories.add(getString(com.gartavo.qiudai.R.string.msg_code_title_message_fans)); //粉丝
        // A limit of 2 with three pages keeps every page alive whichever page is selected.
        vpMessage.setOffscreenPageLimit(2);
        // The child fragment manager makes this fragment own the pages. getCount is taken from the
        // title list, so the two lists must stay the same length; an extra title without a
        // fragment would make getItem throw IndexOutOfBoundsException.
        vpMessage.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return categories.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentArray.get(position);
            }

            // The empty body means the adapter never detaches a page once it has been added.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

            }
        });

        // Each title gets its own custom tab view, inflated with tabMessage as parent but not
        // attached, so addTab does the attaching. The first tab is styled and selected by hand
        // because the tab-selected listener is only added further down.
        for (int i = 0; i < categories.size(); i++) {
            TabItemMessageBinding tabItem = TabItemMessageBinding.inflate(LayoutInflater.from(getContext()), tabMessage, false);
            tabItem.setTabName(categories.get(i));
            TabLayout.Tab tab = tabMessage.newTab().setCustomView(tabItem.getRoot());
            tabMessage.addTab(tab);
            if (i == 0) {
                TextView textView = tab.getCustomView().findViewById(com.gartavo.qiudai.R.id.tvCategory);
                textView.setTextSize(15);
                textView.setTextAppearance(getContext(), com.gartavo.qiudai.R.style.TabLayoutTextStyle);
                textView.invalidate();
                tab.select();
            }
        }
        // The super call moves the tab indicator to follow swipes. Selecting page 0 or 1 also
        // requests the new-fans count, and page 2 does not.
        vpMessage.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabMessage) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position != 2) {
                    getNewFansCount();
                }
            }
        });
        // The super calls move the pager when a tab is tapped. The selected and unselected
        // handlers set the same 15sp size and style, so neither state changes the text here.
        tabMessage.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpMessage) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                TextView textView = tab.getCustomView().findViewById(com.gartavo.qiudai.R.id.tvCategory);
                textView.setTextSize(15);
                textView.setTextAppearance(getContext(), com.gartavo.qiudai.R.style.TabLayoutTextStyle);
                textView.invalidate();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                TextView textView = tab.getCustomView().findViewById(com.gartavo.qiudai.R.id.tvCategory);
                textView.setTextSize(15);
                textView.setTextAppearance(getContext(), com.gartavo.qiudai.R.style.TabLayoutTextStyle);
                textView.invalidate();
            }
        });
    }

    /**
     * A position of -2 only asks for the new-fans count. Any other value must be a tab index from
     * 0 to 2, because getTabAt returns null outside that range and the chained getCustomView call
     * would throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabRefreshEvent(MessageTabRedDotEvent event) {
        if (event.getPosition() == -2) {
            getNewFansCount();
        } else {
            View view = tabMessage.getTabAt(event.getPosition()).getCustomView();
            ImageView redIv = view.findViewById(com.gartavo.qiudai.R.id.ivTabRed);
            redIv.setVisibility(event.isShow() ? View.VISIBLE : View.GONE);
            redIv.invalidate();
        }
    }

    /**
     * Shows the new avatar URL from the event straight away, without waiting for the next
     * onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserRefresh(AvatarChangeEvent event) {
        LogUtils.e("更新头像:" + event.getNewAvatar());
        myAvatar.setImageUrl(event.getNewAvatar());
    }

    /**
     * The avatar is fetched again every time the fragment resumes, so edits made on other screens
     * appear when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserAvatar();
    }

    /**
     * A failed request is only printed and leaves the current avatar in place. On success, an
     * avatarStatus of 1 or 3 shows the avatar from the base info, and any other status shows the
     * review record's avatar; for example, status 2 uses the review avatar. getUserAvatarVo is
     * dereferenced without a null check.
     */
    private void getUserAvatar() {
        RequestClient.getUserCenterInfoV4(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    UserCenterInfo userCenterInfo = stResponse.getObject(UserCenterInfo.class);
                    if (userCenterInfo != null) {

                        UserAvatarReviewBean userAvatarReviewBean = userCenterInfo.getUserAvatarVo();
                        String avatar = userAvatarReviewBean.getAvatar();
                        if (userAvatarReviewBean.getAvatarStatus() == 1 || userAvatarReviewBean.getAvatarStatus() == 3) {
                            myAvatar.setImageUrl(userCenterInfo.getUserBaseInfoVo().getAvatar());
                        } else {
                            myAvatar.setImageUrl(avatar);
                        }
                    }
                }
            }
        });
    }

    /**
     * Errors are swallowed, and no view is changed by this request.
     */
    private void getNewFansCount() {
        RequestClient.getNewFansCount(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    // The cast unboxes the parsed Integer, so a null value would throw
                    // NullPointerException.
                    int fansNum = (int) stResponse.getObject(Integer.class);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    private void setFansRead() {
        RequestClient.setFanRead("-1", new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }
}
