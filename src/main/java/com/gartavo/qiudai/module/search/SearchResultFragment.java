/*
 * Hosts the search result page: a ViewPager with three tabs (all, users, rooms) backed by fixed
 * child fragments, plus a switch between a content view and an empty view. setKey stores the
 * search term; once the fragment has a context, it also requests results and passes the key to the
 * user and room fragments. Before that, initView passes along the stored key and lazyLoad sends
 * the first request. The response fills the all tab, merging users into its player list, and
 * chooses between content and empty.
 */
package com.gartavo.qiudai.module.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.databinding.TabItemSearchResultBinding;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.bean.SearchResultBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.AuditUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SearchResultFragment extends BaseFragment {

    @BindView(R.id.tabResult)
    TabLayout tabResult;

    @BindView(R.id.vpResult)
    ViewPager vpResult;

    @BindView(R.id.content)
    View content;

    @BindView(R.id.empty)
    View empty;

    /**
     * Starts empty and holds the latest term given to setKey; every request uses it.
     */
    private String key = "";

    /**
     * Page order here must match the tab titles in initTabLayout: all, users, rooms.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * The children are created once with this fragment and reused for every search.
     */
    private SearchResultAllFragment allFragment = new SearchResultAllFragment();
    private SearchResultUserFragment userFragment = new SearchResultUserFragment();
    private SearchResultRoomFragment roomFragment = new SearchResultRoomFragment();

    @Override
    public int layoutId() {
        return R.layout.fragment_search_result;
    }

    @Override
    public void initView() {
        // Cleared first so that running initView again does not add the pages a second time.
        fragments.clear();
        fragments.add(allFragment);
        fragments.add(userFragment);
        fragments.add(roomFragment);
        initTabLayout();

        // Passes on a key that setKey stored before the view existed, when it could not forward it
        // itself.
        if (userFragment != null) {
            userFragment.setKey(key);
        }
        if (roomFragment != null) {
            roomFragment.setKey(key);
        }
    }

    @Override
    public void lazyLoad() {
        getSearchResult();
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    public void setKey(String key) {
        this.key = key;
        // Without a context, only the key is stored; initView and lazyLoad pick it up later.
        if (getContext() != null) {
            getSearchResult();
            if (userFragment != null) {
                userFragment.setKey(key);
            }
            if (roomFragment != null) {
                roomFragment.setKey(key);
            }
        }
    }

    private void initTabLayout() {
        List<String> tabs = new ArrayList<>();
        tabs.add(getString(R.string.msg_code_search_title_all));
        tabs.add(getString(R.string.msg_code_search_title_user));
        tabs.add(getString(R.string.msg_code_search_title_room));
        // With three pages, a limit of 2 keeps every page alive from any position; destroyItem
        // below also leaves pages in place.
        vpResult.setOffscreenPageLimit(2);
        vpResult.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            // pages are kept alive instead of being destroyed
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        });

        // Each tab gets a custom view inflated through data binding with its title; the two
        // listeners then keep the pager and the tabs in step in both directions.
        for (int i = 0; i < tabs.size(); i++) {
            TabItemSearchResultBinding binding = TabItemSearchResultBinding.inflate(LayoutInflater.from(getContext()), tabResult, false);
            binding.setTabName(tabs.get(i));
            TabLayout.Tab tab = tabResult.newTab().setCustomView(binding.getRoot());
            tabResult.addTab(tab);
        }
        vpResult.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabResult));
        tabResult.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpResult));
    }

    private void getSearchResult() {
        // Only the all tab is filled from this response; the user and room fragments receive only
        // the key.
        RequestClient.getSearch("1", key, "", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failure only shows a toast, and the views keep their previous state.
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                // An unsuccessful response changes nothing.
                if (stResponse.isSuccess()) {
                    SearchResultBean bean = stResponse.getObject(SearchResultBean.class);
                    if (bean != null) {
                        List<SearchResultBean.ChatroomsBean> chatrooms = bean.getChatrooms();
                        List<SearchResultBean.GodShowsBean> godShows = bean.getGodShows();
                        // User results are appended to the player list, so the all tab shows
                        // players and users in one list; a new list is made if getGodShows() is
                        // null while users exist.
                        if (bean.getUserShows() != null && bean.getUserShows().size() > 0) {
                            if (godShows == null) {
                                godShows = new ArrayList<>();
                            }
                            godShows.addAll(bean.getUserShows());
                        }
                        // The lists are pushed before visibility is decided; the setters ignore
                        // null lists.
                        allFragment.setRoomList(chatrooms);
                        allFragment.setGodList(godShows);
                        // Audit mode always shows the empty view. Otherwise, for example, 0 rooms
                        // with 2 players and 1 user gives a merged list of 3, so content is shown.
                        if (AuditUtils.INSTANCE.isAuditMode()) {
                            content.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        } else if ((chatrooms == null || chatrooms.size() == 0) && (godShows == null || godShows.size() == 0)) {
                            content.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        } else {
                            content.setVisibility(View.VISIBLE);
                            empty.setVisibility(View.GONE);
                        }
                    } else {
                        content.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
}
