/*
 * Shows one box type's gifts in a grid, with buttons to open one or ten boxes, and sends the open
 * request. setData must come before the view is built, because initData only reads mData and loads
 * the user while the view is being created. A click checks the price against the balance held by
 * the parent BoxDialogFragment, disables both buttons and passes the count to the host listener.
 * openBox then posts the request, shows a one-result or ten-result dialog, and turns the buttons
 * back on once the server replies. Those dialogs call OnDialogClick, which sends the last
 * successful count through the listener again.
 */
package com.gartavo.qiudai.avchart.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.model.BoxGiftBean;
import com.gartavo.qiudai.avchart.model.BoxTypeBean;
import com.gartavo.qiudai.avchart.ui.BoxOpenOneResultDialog;
import com.gartavo.qiudai.avchart.ui.BoxOpenTenResultDialog;
import com.gartavo.qiudai.avchart.ui.IDialogButtonClick;
import com.gartavo.qiudai.wallet.activity.DiamondRechargeActivity;
import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.gartavo.qiudai.widget.pageRecyelerview.BoxGiftGridViewAdapter;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.MLog;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 礼物盒子GridView
 */

public class BoxGiftGridFragment extends TFragment implements View.OnClickListener, IDialogButtonClick {

    private GridView gridView;
    private LinearLayout mOpenOne;
    private LinearLayout mOpenTen;
    /**
     * Box type given by setData. It supplies the two prices, the gift list for the grid and the id
     * sent with each open request.
     */
    private BoxTypeBean mData;
    private String mRoomId;
    /**
     * Loaded from Preferences in initData; while it is null, openBox and getDiamond send nothing.
     */
    private UserBean mUserBean;
    private SVGAImageView mAnimIV;
    private AnimationDrawable mAnimationDrawable;
    private Activity activity;
    /**
     * Set only by getDiamond and stays 0 until that succeeds; openBox passes it to the recharge
     * prompt.
     */
    private int mDiamondAmount = 0;
    private OnclickOpenBoxListener mListener;
    /**
     * Count from the last open whose reply held at least one gift; it stays 0 until then, so
     * OnDialogClick does nothing before a successful open.
     */
    private int mType;

    private TextView oneCount;
    private TextView tenCount;
    private LinearLayout mBoxBg;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cached here so the network callbacks can still reach the activity; openBox also checks
        // getActivity() before using it.
        activity = getActivity();
    }

    @Override
    public void onClick(View view) {
        // When the balance is short, each open case returns before the buttons are disabled, so
        // they stay usable after the recharge prompt. Otherwise the flow reaches
        // enableButton(false), which blocks repeat taps until openBox reports back.
        switch (view.getId()) {
            case R.id.btn_open_one: {
                if (isInsufficient(1)) {
                    return;
                }
                if (mListener != null) {
                    mListener.clickOpenBox(1, mData);
                }
            }
            break;

            case R.id.btn_open_ten: {
                if (isInsufficient(10)) {
                    return;
                }
                if (mListener != null) {
                    mListener.clickOpenBox(10, mData);
                }
            }
            break;

            default:
                break;
        }
        enableButton(false);
    }

    /**
     * 设置按钮可以点击或不可点击
     *
     * @param isClick
     */
    private void enableButton(boolean isClick) {
        // Taps are ignored by removing the listeners, not by disabling the views; passing true
        // puts this fragment back as the listener on both buttons.
        mOpenOne.setOnClickListener(isClick ? this : null);
        mOpenTen.setOnClickListener(isClick ? this : null);
    }

    /**
     * 是否余额不足
     *
     * @param count
     */
    private boolean isInsufficient(int count) {
        // Any count above 1 is priced at the ten-box price. For example, with a one-box price of
        // 20, a ten-box price of 180 and a balance of 100, opening one passes and opening ten
        // returns true.
        int value = count > 1 ? mData.getTenDiamond() : mData.getOnceDiamond();
        // The casts require this fragment to be a child of BoxDialogFragment and the host activity
        // to be a LiveActivity.
        int myDia = ((BoxDialogFragment) getParentFragment()).getMyDiamond();
        if (value > myDia) {
            ((LiveActivity) getActivity()).showFastRecharge();
            return true;
        }
        return false;
    }

    /**
     * 播放开宝箱动画
     *
     * @param count
     * @param pathName
     */
    private void playBoxAnim(int count, String pathName) {
        // Returns before parsing when the fragment was never attached.
        if (activity == null) {
            return;
        }

        mAnimIV.setVisibility(View.VISIBLE);
        SVGAParser parser = new SVGAParser(activity);
        // Both outcomes post a message carrying the count to endAnimHandler: a parse error posts
        // it at once, and a successful parse posts it 2000 ms after the animation starts. Either
        // way, openBox follows.
        parser.decodeFromAssets(pathName, new SVGAParser.ParseCompletion() {
            @Override
            public void onError() {
                Message message = new Message();
                message.arg1 = count;
                endAnimHandler.sendMessage(message);
            }

            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                mAnimIV.setImageDrawable(drawable);
                mAnimIV.startAnimation();
                Message message = new Message();
                message.arg1 = count;
                endAnimHandler.sendMessageDelayed(message, 2000);

            }
        });


    }

    /**
     * 开箱子
     *
     * @param count
     */
    public void openBox(final int count, BoxTypeBean data) {
        // Returns without sending a request if initData has not loaded a user.
        if (mUserBean == null) {
            return;
        }
        RequestClient.openBox(
                mUserBean.getUid(),
                mUserBean.getAccessToken(),
                data.getId(),
                count,
                mRoomId,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        e.printStackTrace();
                        // A network failure turns the buttons back on so the user can try again.
                        enableButton(true);
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        STResponse response = STResponse.init(s);
                        if (response.isSuccess()) {
                            MLog.e("chaisheng,getActivity()", "" + getActivity());
                            // activity is checked together with getActivity() and isFinishing(), so
                            // a response arriving after the fragment is detached or the activity
                            // finishes does not reach the dialogs or the LiveActivity cast.
                            if (activity == null || getActivity() == null || activity.isFinishing()) {
                                return;
                            }
                            //一次结果弹窗
                            List<BoxGiftBean> list = response.getList(BoxGiftBean.class);
                            // Dialogs exist only for counts 1 and 10. A one-box result shows just
                            // the first gift. Each dialog is told whether the parent fragment is
                            // currently visible.
                            if (list != null && list.size() > 0) {
                                if (count == 1) {
                                    BoxOpenOneResultDialog dialog = new BoxOpenOneResultDialog(activity, getParentFragment() != null ? getParentFragment().isVisible() : false);
                                    dialog.setData(list.get(0));
                                    dialog.setOnDialogClickListener(BoxGiftGridFragment.this);
                                }
                                //十次结果弹窗
                                if (count == 10) {
                                    BoxOpenTenResultDialog dialog = new BoxOpenTenResultDialog(activity, getParentFragment() != null ? getParentFragment().isVisible() : false);
                                    dialog.setData(list);
                                    dialog.setOnDialogClickListener(BoxGiftGridFragment.this);
                                }

                                ((LiveActivity) activity).getUserBoxGift();
                                mType = count;
                            }
                            enableButton(true);
                        } else {
                            // Code 2 is handled as a short balance and shows the recharge prompt;
                            // every other failure shows the server message. The buttons are
                            // re-enabled in both cases.
                            enableButton(true);
                            if (response.getCode() == 2) {
                                showRechargeDialog(mDiamondAmount, true);
                            } else {
                                showToast(response.getMessage());
                            }
                        }
                    }
                }
        );
    }

    /**
     * 查询钻石余额
     */
    private void getDiamond() {
        // A failed or empty reply leaves mDiamondAmount unchanged.
        if (mUserBean == null) {
            return;
        }
        RequestClient.getAllDiamond(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String s, int i) {
                STResponse response = STResponse.init(s);
                if (response.isSuccess()) {
                    WalletItem item = response.getObject(WalletItem.class);
                    if (item != null) {
                        mDiamondAmount = item.getDiamondAmount();
                    }
                }
            }
        });
    }

    /**
     * 显示钻石不足提示框,跳转到充值页
     */
    private void showRechargeDialog(int amount, boolean isStartActivity) {
        // Returns while detached. When isStartActivity is true, a confirm dialog is built whose
        // positive button opens DiamondRechargeActivity with request code 1; when it is false,
        // that activity opens straight away.
        if (getContext() == null) {
            return;
        }
        if (isStartActivity) {
            final MDialog dialog = new MDialog(getContext());
            dialog.setMessage(getString(R.string.msg_code_chat_yue_notenought_for_recharge));
            dialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.setPositiveButtonTextColor(Color.parseColor("#826cf6"));
            dialog.setPositiveButton("充值", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), DiamondRechargeActivity.class);
                    startActivityForResult(intent, 1);
                    dialog.dismiss();
                }
            });
        } else {
            Intent intent = new Intent(getContext(), DiamondRechargeActivity.class);
            startActivityForResult(intent, 1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_box_gift, container, false);
        initGiftView(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initGiftView(View rootView) {
        gridView = rootView.findViewById(R.id.gridview);
        mAnimIV = rootView.findViewById(R.id.iv_open_box_anim);
        mOpenOne = rootView.findViewById(R.id.btn_open_one);
        mOpenTen = rootView.findViewById(R.id.btn_open_ten);
        mBoxBg = rootView.findViewById(R.id.layout_gridview);
        oneCount = rootView.findViewById(R.id.tv_one_count);
        tenCount = rootView.findViewById(R.id.tv_ten_count);
        // The layout_gridview background must be an AnimationDrawable or this cast throws. It is
        // started for a looping background, and onDestroy clears its callback.
        mAnimationDrawable = (AnimationDrawable) mBoxBg.getBackground();
        mAnimationDrawable.start();
        mOpenOne.setOnClickListener(this);
        mOpenTen.setOnClickListener(this);
        // initData runs here, at view creation, so data set after this point does not reach the
        // grid or the price labels.
        initData();
    }

    /**
     * Only stores the values; call this before the fragment's view is created.
     */
    public void setData(BoxTypeBean data, String rId) {
        mData = data;
        mRoomId = rId;
    }

    /**
     * 初始化数据,刷新界面
     */
    private void initData() {

        if (mData == null) {
            return;
        }
        mUserBean = Preferences.getUser();
        BoxGiftGridViewAdapter mAdapter = new BoxGiftGridViewAdapter(getContext(), mData.getBoxGiftVoList());
        gridView.setAdapter(mAdapter);
        // Both prices are shown as plain integers with no formatting.
        oneCount.setText("" + mData.getOnceDiamond());
        tenCount.setText("" + mData.getTenDiamond());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAnimationDrawable != null) {
            mAnimationDrawable.setCallback(null);
            mAnimationDrawable = null;
        }
    }

    @Override
    public void OnDialogClick() {
        // Sends the stored count through the same listener as a button tap, but without the
        // balance check that onClick makes.
        if (mType > 0) {
            if (mListener != null) {
                mListener.clickOpenBox(mType, mData);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler endAnimHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A Message built with new Message() has a what of 0 by default, so this matches the
            // messages that playBoxAnim posts.
            if (msg.what == 0) {

                Activity activity = getActivity();

                // Drops the message once the fragment is detached; otherwise it hides the
                // animation view and opens with the count from arg1.
                if (activity == null) {
                    return;
                }
                mAnimIV.setVisibility(View.GONE);
                int count = msg.arg1;
                openBox(count, mData);
            }
        }
    };


    /**
     * 设置点击开箱子结果接口监听
     *
     * @param listener
     */
    public void setClickOpenBoxListener(OnclickOpenBoxListener listener) {
        this.mListener = listener;
    }

    private int getAnimRes() {
        return 0;
    }

    /**
     * pathName 1, 2 or 3 selects an asset pair, and count 10 picks that pair's ten file while any
     * other count picks the one file. For example, (10, 2) gives anim/svga_yin_ten.svga; any other
     * pathName gives an empty string.
     */
    private String getFilePath(int count, int pathName) {
        String path = "";
        if (pathName == 1) {
            path = (count == 10) ? "anim/svga_jin_ten.svga" : "anim/svga_jin_one.svga";
        } else if (pathName == 2) {
            path = (count == 10) ? "anim/svga_yin_ten.svga" : "anim/svga_yin_one.svga";
        } else if (pathName == 3) {
            path = (count == 10) ? "anim/svga_tong_ten.svga" : "anim/svga_tong_one.svga";
        }
        return path;
    }


    /**
     * Implemented by the host. It receives 1 or 10 from the buttons, or the stored count from a
     * result dialog, along with the current box type.
     */
    public interface OnclickOpenBoxListener {
        void clickOpenBox(int count, BoxTypeBean data);
    }
}
