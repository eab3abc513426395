/*
 * Shows a full-screen bottom dialog with one tab per box type, a scrolling marquee of win messages
 * and a box-opening animation. Box types and a room id come in through newInstance arguments.
 * onCreateView builds the window and views, and initData turns each box type into a grid fragment
 * whose open-box click plays an asset animation. When the animation ends or fails, a handler
 * message finds the grid by the box's private index and calls its openBox. Two requests run during
 * setup: one fills the winner marquee and one caches the user's diamond amount for getMyDiamond.
 */
package com.gartavo.qiudai.avchart.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.adapter.MyTabFragmentPagerAdapter;
import com.gartavo.qiudai.avchart.helper.ComplexViewMF;
import com.gartavo.qiudai.avchart.model.BoxTypeBean;
import com.gartavo.qiudai.avchart.model.BoxWinBean;
import com.gartavo.qiudai.avchart.model.BoxWinListBean;
import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.gartavo.qiudai.widget.marqueen.MarqueeFactory;
import com.gartavo.qiudai.widget.marqueen.MarqueeView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.jetbrains.annotations.NotNull;

import okhttp3.Call;

public class BoxDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Argument keys. The box list is stored as Serializable, so the list passed to newInstance
     * must itself be serializable or the cast fails.
     */
    private static final String ARG_PARAM1 = "boxType";
    private static final String ARG_PARAM2 = "roomId";
    /**
     * Grid fragments in tab order. A box's private index is its position in this list, and
     * endAnimHandler relies on that.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] titles;
    private MyTabFragmentPagerAdapter mMyTabFragmentPagerAdapter;
    private TextView mBtnToHis;

    private LinearLayout layout;
    private ImageView mClose;
    private ViewPager viewPager;
    /**
     * Tab position to show once the pager is ready; setmIndex derives it from a box id.
     */
    private int mIndex;

    private MarqueeView<LinearLayout, BoxWinBean> marqueeView;
    private String roomId;

    private UserBean mUserBean;
    private SVGAImageView mAnimIV;
    private Activity activity;

    /**
     * Last diamond amount fetched by getDiamond; it stays 0 until a successful response arrives.
     */
    int mDiamondAmount;

    private List<BoxTypeBean> mBoxTypes;

    public static BoxDialogFragment newInstance(List<BoxTypeBean> mBoxTypes, String roomId) {
        Bundle args = new Bundle();
        BoxDialogFragment fragment = new BoxDialogFragment();
        args.putSerializable(ARG_PARAM1, (Serializable) mBoxTypes);
        args.putString(ARG_PARAM2, roomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // playBoxAnim builds its animation parser from this stored activity.
        activity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created, for it to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
        if (getArguments() != null) {
            // mBoxTypes stays null when there are no arguments, and initData then has no list to
            // iterate, so this fragment must be built through newInstance.
            mBoxTypes = (List<BoxTypeBean>) getArguments().getSerializable(ARG_PARAM1);
            roomId = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        // Zero decor padding and MATCH_PARENT size let the layout cover the whole screen. The
        // argument-less ColorDrawable is transparent, so it replaces the default dialog
        // background.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.dimAmount = 0.6f;
        window.setAttributes(windowParams);
        window.setBackgroundDrawable(new ColorDrawable());
        View root = inflater.inflate(R.layout.fragment_dialog_box, container, false);
        initGiftView(root);
        return root;
    }

    private void initGiftView(View root) {
        layout = root.findViewById(R.id.layout);
        viewPager = root.findViewById(R.id.vp_gift_pager);
        marqueeView = root.findViewById(R.id.marqueeView);
        mBtnToHis = root.findViewById(R.id.btn_open_his);
        mClose = root.findViewById(com.solbevex.nuanting.R.id.iv_close);
        mAnimIV = root.findViewById(com.solbevex.nuanting.R.id.anim);
        root.findViewById(R.id.rootLayout).setOnClickListener(this);
        mBtnToHis.setOnClickListener(this);
        // initData must run before the indicator and the adapter are built, because it fills
        // fragments and titles, which both of them read.
        initData();


        initMagicIndicator(root);
        mMyTabFragmentPagerAdapter = new MyTabFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        // A limit equal to the tab count keeps every grid page alive while another tab is shown.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(mMyTabFragmentPagerAdapter);
        // Posted so the jump to mIndex runs after this setup pass has finished; false skips the
        // scroll animation.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(mIndex, false);
            }
        });
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // mutate gives this view its own drawable state, so an alpha of 157 out of 255 (about 62%
        // opaque) does not change other users of the same background.
        layout.getBackground().mutate().setAlpha(157);//透明

    }

    private void initMagicIndicator(View root) {

        MagicIndicator magicIndicator = root.findViewById(R.id.magic_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Titles fade from white to the gold colour as the pager scrolls. titles[index]
                // lines up with fragments because initData fills both in the same loop.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(0xffffffff);
                simplePagerTitleView.setSelectedColor(Color.parseColor("#fcd965"));
                simplePagerTitleView.setText(titles[index]);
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

                // MODE_EXACTLY draws the underline at the fixed 20dp width rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setColors(Color.parseColor("#fcd965"));

                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);


        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The divider is only a 15dp gap: getIntrinsicWidth supplies the spacing and the drawable
        // itself is transparent.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getActivity(), 15);
            }
        });


        // Moves the indicator with an overshoot bounce over 300 ms whenever the pager selects a
        // page.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);


        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
            }
        });

    }


    private void initData() {
        mUserBean = Preferences.getUser();

        List<String> listTitle = new ArrayList<>();
        if (fragments != null) {
            // Cleared first so that a second call does not append duplicate grids.
            fragments.clear();
        }
        int index = 0;
        // Example: types with ids 1, 4 and 2 give tabs for ids 1 and 2 with private indexes 0 and
        // 1. Id 4 is skipped before an index is taken, so it gets no tab and no private index
        // here.
        for (int i = 0; i < mBoxTypes.size(); i++) {
            BoxTypeBean bean = mBoxTypes.get(i);
            Log.e("zmz", "boxName=" + bean.getBoxName() + ",boxId=" + bean.getId() + ",index=" + index);
            if (bean.getId() == 4) continue;
            bean.setPrivateIndex(index++);
            listTitle.add(bean.getBoxName());
            BoxGiftGridFragment fragment = new BoxGiftGridFragment();
            // position is the open count passed by the grid; getFilePath picks the ten-open
            // animation only when it equals 10.
            fragment.setClickOpenBoxListener((position, boxType) -> {
                //开盲盒动画
                String filePath = getFilePath(position, boxType.getId());
                playBoxAnim(filePath, position, boxType);
            });
            fragment.setData(bean, roomId);
            fragments.add(fragment);
        }
        titles = listTitle.toArray(new String[0]);

        // Both requests are skipped when no user is stored.
        getWinMessage();

        getDiamond();

    }

    public void getDiamond() {
        if (mUserBean == null) return;
        // mDiamondAmount changes only when the response succeeds and parses to an item. Errors
        // just print the stack trace and leave the previous value.
        RequestClient.getAllDiamond(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                final STResponse res = STResponse.init(response);
                if (res.isSuccess()) {
                    WalletItem item = res.getObject(WalletItem.class);
                    if (item != null) {
                        mDiamondAmount = item.getDiamondAmount();
                    }
                }
            }
        });
    }

    /**
     * Maps a box id to its tab. For example, if id 2 has private index 1, setmIndex(2) selects tab
     * 1. With no matching id the tab is 0, and nothing at all happens until the pager exists.
     */
    public void setmIndex(int mIndex) {
        if (viewPager != null) {
            int index = 0;
            for (int i = 0; i < mBoxTypes.size(); i++) {
                BoxTypeBean bean = mBoxTypes.get(i);
                if (bean.getId() == mIndex) {
                    index = bean.getPrivateIndex();
                    break;
                }
            }
            this.mIndex = index;
            viewPager.setCurrentItem(index);

        }
    }

    private void getWinMessage() {
        if (mUserBean == null) return;
        RequestClient.getWinMessage(mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                final STResponse res = STResponse.init(response);
                if (res.isSuccess()) {
                    BoxWinListBean boxWinListBean = res.getObject(BoxWinListBean.class);
                    // getAllWinner returns at once if parsing produced null.
                    getAllWinner(boxWinListBean);
                } else {
                    // The error toast appears only while the fragment is still attached.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), res.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void getAllWinner(BoxWinListBean boxWinListBean) {
        if (boxWinListBean == null) return;
        // Top winners come first, then public ones; null or empty lists are skipped.
        List<BoxWinBean> allWinMessageList = new ArrayList<>();
        List<BoxWinBean> boxWinPublicBeans = boxWinListBean.getWinPublicList();
        List<BoxWinBean> boxWinTopBeans = boxWinListBean.getWinTopList();
        if (boxWinTopBeans != null && boxWinTopBeans.size() > 0) {
            allWinMessageList.addAll(boxWinTopBeans);
        }

        if (boxWinPublicBeans != null && boxWinPublicBeans.size() > 0) {
            allWinMessageList.addAll(boxWinPublicBeans);
        }
        setUpView(allWinMessageList);
    }

    private void setUpView(List<BoxWinBean> allWinMessageList) {
        // Skipped once the fragment is detached, since the marquee factory needs an activity.
        if (getActivity() != null) {
            MarqueeFactory<LinearLayout, BoxWinBean> marqueeFactory = new ComplexViewMF(getActivity());
            marqueeFactory.setData(allWinMessageList);
            marqueeView.setInAndOutAnim(R.anim.in_bottom, R.anim.out_top);
            marqueeView.setMarqueeFactory(marqueeFactory);
            marqueeView.startFlipping();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_open_his:
                goBoxRecord();
                break;
        }
    }

    /**
     * 盲盒记录
     */
    private void goBoxRecord() {
        // Opening the records dialog is handed to the hosting activity, so this dialog must be
        // shown from a LiveActivity or the cast fails.
        BoxRecrodsDialogFragment mBoxRecrodDialogFragment = new BoxRecrodsDialogFragment();
        ((LiveActivity) getActivity()).goFragment(mBoxRecrodDialogFragment);
    }

    public int getMyDiamond() {
        return mDiamondAmount;
    }

    /**
     * A new Message has what equal to 0, so both the success and the error paths of playBoxAnim
     * reach this branch.
     */
    private Handler endAnimHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            if (msg.what == 0) {
                // Stops here once the fragment is detached, because the delayed message can arrive
                // after the dialog is dismissed.
                if (getActivity() == null) {
                    return;
                }

                // true clears the last frame, so the animation view is left empty.
                mAnimIV.stopAnimation(true);
                int position = msg.arg1;
                BoxTypeBean bean = (BoxTypeBean) msg.obj;
                // The private index equals the grid's position in fragments, as set in initData.
                BoxGiftGridFragment grid = (BoxGiftGridFragment) fragments.get(bean.getPrivateIndex());
                grid.openBox(position, bean);
            }
        }
    };

    private void playBoxAnim(String fileName, int position, BoxTypeBean boxTypeBean) {
        if (activity == null) {
            return;
        }

        mAnimIV.setVisibility(View.VISIBLE);
        SVGAParser parser = new SVGAParser(activity);
        parser.decodeFromAssets(fileName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                mAnimIV.setImageDrawable(drawable);
                mAnimIV.startAnimation();

                Message msg = new Message();
                msg.arg1 = position;
                msg.obj = boxTypeBean;
                // Delayed by 2000 ms, so the animation plays for two seconds before the grid opens
                // the box.
                endAnimHandler.sendMessageDelayed(msg, 2000);
            }

            @Override
            public void onError() {
                //失败也开启新增的盲盒
                Message message = new Message();
                message.arg1 = position;
                message.obj = boxTypeBean;
                // Sent without delay, since no animation is running.
                endAnimHandler.sendMessage(message);
            }
        });
    }


    /**
     * Chooses the asset by box id and count. For example, boxType 2 with count 10 gives
     * anim/svga_yin_ten.svga, and any other count gives the one-box file. Ids outside 1 to 3
     * return an empty path.
     */
    private String getFilePath(int count, int boxType) {
        String fileName = "";
        // 1 金宝箱 2 银宝箱 3 铜宝箱
        if (boxType == 1) {
            fileName = count == 10 ? "anim/svga_jin_ten.svga" : "anim/svga_jin_one.svga";
        } else if (boxType == 2) {
            fileName = count == 10 ? "anim/svga_yin_ten.svga" : "anim/svga_yin_one.svga";
        } else if (boxType == 3) {
            fileName = count == 10 ? "anim/svga_tong_ten.svga" : "anim/svga_tong_one.svga";
        } else {
            fileName = "";
        }
        return fileName;
    }
}
