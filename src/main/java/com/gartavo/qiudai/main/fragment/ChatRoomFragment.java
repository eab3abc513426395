/*
 * Builds a header of swipeable chat room tabs for the live screen. After the layout is inflated
 * and its views bound, onViewCreated first pushes the header below the status bar. It then fills
 * liveGameMap from the cached room modes and requests the room type dictionary. When that request
 * succeeds, initRoomLayout creates one page fragment per tab and initMagicIndicator builds a title
 * strip with the same titles and binds it to the ViewPager. The game map is filled before the
 * dictionary request is made, and every page fragment receives that same map instance.
 */
package com.gartavo.qiudai.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.IGetDictFaildCallback;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.adapter.MyTabFragmentPagerAdapter;
import com.gartavo.qiudai.avchart.model.RoomType;
import com.gartavo.qiudai.main.activity.H5CommonActivity;
import com.gartavo.qiudai.main.helper.MyLinePagerIndicatorEx;
import com.gartavo.qiudai.widget.magicindicator.ScaleTransitionPagerTitleView;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.mode.RoomGameInfoBean;
import com.netease.nim.uikit.mode.RoomModeBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.util.StaticData;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ChatRoomFragment extends TFragment {
    private MyTabFragmentPagerAdapter mMyTabFragmentPagerAdapter;
    /**
     * Page fragments in tab order; initRoomLayout clears and refills this list and then hands it
     * to the pager adapter.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.layout_indicator)
    RelativeLayout mIndicatiorLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    MagicIndicator mTabLayout;

    @BindView(R.id.iv_activity)
    ImageView mActivityBtn;
    private UserBean mUserBean;

    /** 游戏类型map*/
    private Map<Integer, RoomGameInfoBean> liveGameMap = new HashMap<>();

    /**
     * Passes an empty arguments Bundle; the fragment takes no parameters at creation.
     */
    public static ChatRoomFragment newInstance() {
        Bundle bundle = new Bundle();
        ChatRoomFragment recommendFragment = new ChatRoomFragment();
        recommendFragment.setArguments(bundle);
        return recommendFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_v3, container, false);
        // Binding must happen here, because onViewCreated then calls initTopView, which
        // dereferences the bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTopView();

        //获取游戏类型
        getLiveGameTypeForDict();

        getRoomType();
    }

    /**
     * Games are keyed by their id, so a later game with a duplicate id replaces the earlier one,
     * and null game entries are skipped. If the cache returns null, the map is left as it was.
     * Nothing in this class clears the map, so repeated calls only add entries.
     */
    private void getLiveGameTypeForDict() {
        List<RoomModeBean> modes = DemoCache.getRoomModes();
        if (modes == null) {
            return;
        }
        for (RoomModeBean mode : modes) {
            // 1.获取id
            int id = mode.getId();
            // 2. id = 5 的模式包含游戏类型
            if (id == 5) {
                // A null or empty game list adds nothing.
                List<RoomGameInfoBean> games = mode.getGames();
                if (games != null && games.size() > 0) {
                    for (RoomGameInfoBean info: games) {
                        if (info == null) continue;
                        liveGameMap.put(info.getId(), info);
                    }
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, the pager returns to the first tab. The
        // null check covers calls made while the view fields are not bound.
        if (!hidden) {
            if (viewPager!=null)
                viewPager.setCurrentItem(0);
        }
    }

    private void initTopView() {
        // The cast requires the indicator layout's parent to be a LinearLayout. The top margin is
        // set to the status bar height so the tabs are drawn below the status bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIndicatiorLayout.getLayoutParams();
        params.topMargin = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        mIndicatiorLayout.setLayoutParams(params);

        mActivityBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the recharge page in the web activity, passing its url and a localized
                // title as extras.
                Intent intent = new Intent(getContext(), H5CommonActivity.class);
                intent.putExtra("url", StaticData.rechargePageUrl);
                intent.putExtra("title",getString(R.string.msg_code_first_chongzhi));
                startActivity(intent);
            }
        });
    }

    private void getRoomType() {
        // The failure callback does nothing, so the pager gets no adapter and no tabs appear.
        Tools.getLiveDicts(new IGetDictFaildCallback() {
            @Override
            public void onSuccess(HashMap<Integer, RoomType> map, List<RoomType> list) {
                initRoomLayout(map, list);

            }

            @Override
            public void onFaided() {

            }
        });
    }

    /**
     * Tab positions are fixed as follows: 0 is hot recommendations, 1 is followed rooms, and room
     * type i goes to position i + 2. For example, three room types give five titles and five
     * fragments, with the second room type at position 3. Null or empty room types return before
     * anything changes.
     */
    private void initRoomLayout(HashMap<Integer, RoomType> roomTypeDic,List<RoomType> roomTypes) {
        if (roomTypes==null||roomTypes.size()==0)
            return;
        // Two extra slots hold the two fixed tabs at the front.
        String[] mTitleDataList =new String[roomTypes.size()+2];
        mTitleDataList[0] = getString(R.string.msg_code_title_hot_recommend);
        mTitleDataList[1] = getString(R.string.msg_code_title_my_attention);
        // Clearing first keeps the list from growing if this method runs more than once.
        fragments.clear();

        RecommendChatRoomFragment recommendFragment = new RecommendChatRoomFragment();
        // The two fixed pages pass their own position both as the first argument and as the
        // position argument. Type pages pass the room type id first instead.
        recommendFragment.setData(0, roomTypeDic, 0, liveGameMap);
        fragments.add(recommendFragment);

        LiveChatForFollowFragment liveChatForFollowFragment = new LiveChatForFollowFragment();
        liveChatForFollowFragment.setData(1, roomTypeDic, 1, liveGameMap);
        fragments.add(liveChatForFollowFragment);
        for (int i = 0; i < roomTypes.size(); i++) {
            RoomType roomType = roomTypes.get(i);
            LiveChatForTypeFragment fragment = new LiveChatForTypeFragment();
            int postion = i + 2;
            mTitleDataList[postion] = roomType.getText();
            // Each title and its fragment share the same index, which keeps the adapter's titles
            // aligned with its pages.
            fragment.setData(roomType.getId(), roomTypeDic,postion, liveGameMap);
            fragments.add(fragment);
        }

        mMyTabFragmentPagerAdapter = new MyTabFragmentPagerAdapter(getChildFragmentManager(),fragments,mTitleDataList);
        // Setting the limit to the full page count keeps every page alive offscreen, so swiping
        // does not recreate them; five tabs give a limit of five.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(mMyTabFragmentPagerAdapter);
        initMagicIndicator(mTitleDataList);

    }



    /**
     * The titles array is the same one given to the pager adapter, so clicking title i selects
     * page i.
     */
    private void initMagicIndicator(final String[] titles) {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return (titles == null ? 0 : titles.length);
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                    simplePagerTitleView.setText(titles[i]);
                    simplePagerTitleView.setTextSize(21);
                    ((ScaleTransitionPagerTitleView) simplePagerTitleView).setMinScale(0.7f);
                    simplePagerTitleView.setPadding(0,0, Tools.dip2px(getContext(),5),0);
                    // The normal and selected colors are the same, so color does not mark the
                    // selected tab; only the scaling down to 0.7 and the indicator show the
                    // selection.
                    simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                    simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            viewPager.setCurrentItem(i);
                        }
                    });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                MyLinePagerIndicatorEx indicator = new MyLinePagerIndicatorEx(context);
                indicator.setMode(1);
                indicator.setLineHeight(Tools.dip2px(context, 6));
                indicator.setRoundRadius(Tools.dip2px(context, 1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(0.5f));
                return indicator;
            }
        });
        mTabLayout.setNavigator(commonNavigator);
        // Linking the indicator to the pager makes the tab strip follow page scrolls and page
        // selection.
        ViewPagerHelper.bind(mTabLayout, viewPager);
    }
}
