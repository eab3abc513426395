/*
 * Hosts the follow section: a tab bar and a view pager, plus a search shortcut that opens the
 * search screen. initTabLayout builds a single page, the user list, with a matching custom tab,
 * and links tab selection and paging in both directions. A tab event received on the main thread
 * selects the first tab.
 */
package com.gartavo.qiudai.module.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.databinding.TabItemFollowBinding;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.event.MessageFollowTabEvent;
import com.gartavo.qiudai.module.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：关注页面
 */
public class FollowFragment extends BaseFragment {

    @BindView(R.id.tabFollow)
    TabLayout tabFollow;
    @BindView(R.id.vpFollow)
    ViewPager vpFollow;
    @BindView(R.id.tvSearch)
    TextView tvSearch;

    public static FollowFragment newInstance() {
        Bundle args = new Bundle();

        FollowFragment fragment = new FollowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_follow;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initView() {
        tvSearch.setOnClickListener((view) -> {
            startActivity(new Intent(getContext(), SearchActivity.class));
        });
        initTabLayout();
    }

    /**
     * The adapter takes its count from tabs and its pages from fragments by the same index, so
     * both lists must stay the same length and order.
     */
    private void initTabLayout() {
        List<Fragment> fragments = new ArrayList<>();
        UserFragment userFragment = UserFragment.newInstance();
        RoomFragment roomFragment = RoomFragment.newInstance();
        fragments.clear();
        fragments.add(userFragment);
        List<String> tabs = new ArrayList<>();
        tabs.add(getString(R.string.msg_code_search_title_user));
        vpFollow.setOffscreenPageLimit(1);
        // Uses the child fragment manager so the pages belong to this fragment and not to its
        // activity.
        vpFollow.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });

        // Builds one custom tab view per title. It is inflated with attachToRoot false because
        // addTab attaches it.
        for (int i = 0; i < tabs.size(); i++) {
            TabItemFollowBinding binding = TabItemFollowBinding.inflate(LayoutInflater.from(getContext()), tabFollow, false);
            binding.setTabName(tabs.get(i));
            TabLayout.Tab tab = tabFollow.newTab().setCustomView(binding.getRoot());
            tabFollow.addTab(tab);
        }
        // The two listeners keep the pager and the tabs in step: swiping selects the tab, and
        // tapping a tab moves the pager.
        vpFollow.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabFollow));
        tabFollow.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpFollow));
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * The event can arrive when no view is bound, hence the null check; tab 0 exists whenever the
     * view does, because initTabLayout always adds one tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCategoryTabEvent(MessageFollowTabEvent event) {
        if (null != tabFollow) {
            tabFollow.getTabAt(0).select();
        }

    }
}
