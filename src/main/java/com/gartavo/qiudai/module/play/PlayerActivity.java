/*
 * Shows a four-tab category screen: a ViewPager of HomeCategoryFragment pages kept in step with a
 * scrollable TabLayout, and the selected tab sets a header image and tip text. initView reads an
 * optional "position" extra, builds the tabs and pages, then selects that tab. Pull-to-refresh and
 * load-more load nothing here. Each posts a HomeCategoryRefreshEvent with the selected tab index
 * on the default EventBus and closes its spinner after 500 ms. The all button posts a MainTabEvent
 * and closes the screen.
 */
package com.gartavo.qiudai.module.play;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.databinding.TabItemPlayCategoryBinding;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.bean.HomeCategoryTabBean;
import com.gartavo.qiudai.module.event.HomeCategoryRefreshEvent;
import com.gartavo.qiudai.module.event.MainTabEvent;
import com.gartavo.qiudai.module.home.HomeCategoryFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlayerActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tabCategory)
    TabLayout tabCategory;
    @BindView(R.id.vpCate)
    ViewPager vpCate;
    @BindView(R.id.appCompatImageView11)
    ImageView appCompatImageView11;
    @BindView(R.id.ivAll)
    ImageView ivAll;
    @BindView(R.id.tvTip)
    TextView tvTip;
    /**
     * Tab titles in display order. Its size sets both the page count and the tab count, so pages
     * and tabs line up by index.
     */
    private List<HomeCategoryTabBean> mCategory = new ArrayList<>();

    @Override
    public int layoutId() {
        return R.layout.activity_play_category;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        setBlackSystemUI(false);
        ivBack.setOnClickListener(v -> finish());
        // Defaults to the first tab when no "position" extra is passed. The value must lie in 0 to
        // 3, because initTabLayout selects it through getTabAt, which returns null outside the
        // four tabs.
        int index = 0;
        if (getIntent().hasExtra("position")) {
            index = getIntent().getIntExtra("position",0);
        }
        initTabLayout(index);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more posts type 2 and refresh posts type 1, each with the current tab index
                // so the matching page can react. The layout is told to finish after 500 ms
                // whether or not anything loaded.
                EventBus.getDefault().post(new HomeCategoryRefreshEvent(2, tabCategory.getSelectedTabPosition()));
                mRefreshLayout.finishLoadMore(500);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                EventBus.getDefault().post(new HomeCategoryRefreshEvent(1, tabCategory.getSelectedTabPosition()));
                mRefreshLayout.finishRefresh(500);
            }
        });
        ivAll.setOnClickListener(v -> {
            EventBus.getDefault().post(new MainTabEvent(1));
            finish();
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Appends to mCategory, so it must run once per activity; a second call would double the
     * titles and tabs.
     */
    private void initTabLayout(int position) {
        mCategory.add(new HomeCategoryTabBean(getString(R.string.msg_code_category_pwzq)));
        mCategory.add(new HomeCategoryTabBean(getString(R.string.msg_code_category_zjxr)));
        mCategory.add(new HomeCategoryTabBean(getString(R.string.msg_code_category_mesy), true, 3));
        mCategory.add(new HomeCategoryTabBean(getString(R.string.msg_code_category_yzzq)));
        // All pages are created up front, one per title, and each is given its index.
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < mCategory.size(); i++) {
            fragments.add(HomeCategoryFragment.newInstance(i));
        }
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mCategory.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            // The empty override keeps every page attached once created, instead of detaching
            // pages that scroll out of range.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        };
        vpCate.setAdapter(adapter);
        for (int i = 0; i < mCategory.size(); i++) {
            TabItemPlayCategoryBinding tabItemBinding = TabItemPlayCategoryBinding.inflate(LayoutInflater.from(this), tabCategory, false);
            tabItemBinding.setCategoryName(mCategory.get(i).getName());
            tabItemBinding.setShowBga(false);
            tabItemBinding.ivBga.setImageResource(0);
            TabLayout.Tab tab = tabCategory.newTab().setCustomView(tabItemBinding.getRoot());
            tabCategory.addTab(tab);
            // The first tab is styled and selected before the listener below is added, so this
            // selection sets no header; the selectBg call at the end covers that.
            if (i == 0) {
                TextView tvTab = tab.getCustomView().findViewById(R.id.tvCategory);
                tvTab.setTextSize(16);
                tvTab.setTextAppearance(this, R.style.TabLayoutTextStyle);
                tvTab.invalidate();
                tab.select();
            }
        }
        tabCategory.setTabMode(TabLayout.MODE_SCROLLABLE);
        vpCate.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabCategory));
        // Added after the tabs are built. It keeps the pager on the chosen tab, enlarges the
        // selected title to 16, shrinks the one left to 14 and updates the header.
        tabCategory.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpCate) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                TextView textView = tab.getCustomView().findViewById(R.id.tvCategory);
                textView.setTextSize(16);
                textView.setTextAppearance(PlayerActivity.this, R.style.TabLayoutTextStyle);
                textView.invalidate();
                selectBg(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                TextView textView = tab.getCustomView().findViewById(R.id.tvCategory);
                textView.setTextSize(14);
                textView.setTextAppearance(PlayerActivity.this, R.style.TabLayoutTextStyle);
                textView.invalidate();
            }
        });
        // Called directly because selecting an already selected tab does not fire onTabSelected.
        // With position 0, the tab chosen in the loop stays selected and only this call sets the
        // header. With position 2, select() fires onTabUnselected for tab 0 and onTabSelected for
        // tab 2, which moves the pager and calls selectBg again.
        selectBg(position);
        tabCategory.getTabAt(position).select();
    }

    /**
     * Maps a tab index to a header image and tip text. Indices outside 0 to 3 leave both
     * unchanged. Tips are not in tab order: tab 2 uses tip d and tab 3 uses tip c.
     */
    private void selectBg(int position) {
        switch (position){
            case 0:
                appCompatImageView11.setImageResource(R.mipmap.bg_play_renqi);
                tvTip.setText(getString(R.string.msg_res_play_tip_a));
                break;
            case 1:
                appCompatImageView11.setImageResource(R.mipmap.bg_play_new);
                tvTip.setText(getString(R.string.msg_res_play_tip_b));
                break;
            case 2:
                appCompatImageView11.setImageResource(R.mipmap.bg_play_mai2song1);
                tvTip.setText(getString(R.string.msg_res_play_tip_d));
                break;
            case 3:
                appCompatImageView11.setImageResource(R.mipmap.bg_play_yanzhi);
                tvTip.setText(getString(R.string.msg_res_play_tip_c));
                break;
        }
    }
}
