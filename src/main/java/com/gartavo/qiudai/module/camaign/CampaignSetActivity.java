/*
 * Screen with a top bar and a tabbed pager of campaign setting pages. initView sets the title and
 * back button, then builds matching lists of fragments and tab titles and feeds them to a
 * FragmentPagerAdapter. It inflates a data-bound custom view for each tab and links tab and pager
 * listeners so either one drives the other. The lists hold one page.
 */
package com.gartavo.qiudai.module.camaign;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.databinding.TabItemCampaignBinding;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

public class CampaignSetActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.tabAct)
    TabLayout tabAct;
    @BindView(R.id.vpAct)
    ViewPager vpAct;


    @Override
    public void initView() {
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_code_title_activity_setting);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        initTabLayout();
    }

    private void initTabLayout() {

        List<Fragment> fragments = new ArrayList<>();
        EightFragment eightFragment = EightFragment.newInstance();
        TwoFragment twoFragment = TwoFragment.newInstance();
        fragments.clear();
        fragments.add(twoFragment);

        List<String> tabs = new ArrayList<>();
        tabs.add(getString(R.string.msg_code_title_buy_two_give_one));


        // With a limit of 1 the pager keeps one page on each side of the current one alive.
        vpAct.setOffscreenPageLimit(1);
        vpAct.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // The page count comes from tabs while pages come from fragments, so the two lists
                // must stay the same length or getItem throws IndexOutOfBoundsException.
                return tabs.size();
            }

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            // Left empty instead of calling super, so fragments scrolled out of range are not
            // detached and keep their views.
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            }


        });

        for (int i = 0; i < tabs.size(); i++) {
            TabItemCampaignBinding itemCampaignBinding = TabItemCampaignBinding.inflate(LayoutInflater.from(this), tabAct, false);
            itemCampaignBinding.setTabName(tabs.get(i));
            TabLayout.Tab tab = tabAct.newTab().setCustomView(itemCampaignBinding.getRoot());
            tabAct.addTab(tab);
        }
        // Pager swipes update the selected tab and tab taps move the pager; both listeners are
        // needed for the two to stay in sync.
        vpAct.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabAct));
        tabAct.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpAct));
    }

    @Override
    public void initData() {

    }

    @Override
    public int layoutId() {
        return R.layout.activity_campaign_set;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }
}
