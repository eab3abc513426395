/*
 * Bottom-sheet dialog for choosing a gift, a quantity and a receiver, which also shows the user's
 * diamond balance. It reads the gift lists from its arguments and shows the gifts in a looping
 * horizontal carousel that snaps to the centre item. It offers two popups: one for the fixed gift
 * quantities and one for receivers. The receiver list comes from GetMXChatRoomMembersCallback,
 * with an "all" entry kept at the top. The chosen quantity and receiver are written as text onto
 * the buttons that open those popups. When the view is built it also requests the diamond balance
 * and records the screen position of the checked-gift icon, readable through getStartPoint.
 */
package com.gartavo.qiudai.avchart.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.DensityUtils;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.GiftBean;
import com.gartavo.qiudai.avchart.model.GiftListBean;
import com.gartavo.qiudai.wallet.activity.DiamondRechargeActivity;
import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.gartavo.qiudai.widget.circleRecyclerView.CircleRecyclerView;
import com.gartavo.qiudai.widget.circleRecyclerView.CircularHorizontalMode;
import com.gartavo.qiudai.widget.popup.EasyPopup;
import com.gartavo.qiudai.widget.popup.TriangleDrawable;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.mode.WalletType;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class GiftCircleDialogFragment extends DialogFragment implements View.OnClickListener {
    private TextView mBtnShowCount,mBtngiftReceiver;
    private List<GiftListBean> mGiftList = new ArrayList<>();
    private List<GiftBean> mGifts = new ArrayList<>();
    private RecyclerView mxMemebrsRecyclerview;

    private WalletItem diamondWallet;
    private TextView diamondTv;
    private TextView rechargeBtn;
    private EasyPopup mxMemebrsMenu, giftCountMenu;
    private RecyclerView giftCountRecyclerview;
    private TextView mBtnGift;

    /**
     * Quantities offered in the count popup, largest first. Each index pairs with the description
     * at the same index of giftDesc, so both arrays must keep the same length and order.
     */
    private int[] giftCounts = {1314, 520, 188, 66, 30, 21, 10, 5, 1};
    // Filled in onCreate, once the fragment is attached and resources are available
    private String[] giftDesc;

    private UserBean mUserBean;

    /**
     * Receiver list shown by MembersAdapter; replaced by the callback's list on each click of the
     * receiver button.
     */
    private List<ChannelConfig> mMXMemebers = new ArrayList<>();
    private ImageView iv_gift_checked;

    private GetMXChatRoomMembersCallback callback;
    /**
     * Screen position of iv_gift_checked, refreshed on every pre-draw pass; null until the first
     * one.
     */
    private int[] mStartLoction;

    public void setMXChatRoomMembersCallbackListener(GetMXChatRoomMembersCallback callback) {
        this.callback = callback;
    }
    /**
     * Read by CircleGiftAdapter to choose the item layout, so it must be set before the adapter
     * creates holders.
     */
    CircleRecyclerView mCircleRecyclerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        giftDesc = new String[]{getString(R.string.msg_code_gift_count_desc_1314),
                getString(R.string.msg_code_gift_count_desc_520),
                getString(R.string.msg_code_gift_count_desc_188),
                getString(R.string.msg_code_gift_count_desc_66),
                getString(R.string.msg_code_gift_count_desc_30),
                getString(R.string.msg_code_gift_count_desc_21),
                getString(R.string.msg_code_gift_count_desc_10),
                getString(R.string.msg_code_gift_count_desc_5),
                getString(R.string.msg_code_gift_count_desc_1)
        };
        // setStyle has to run before the dialog is created, which is why it sits in onCreate and
        // not in onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.gifDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        // The window is sized to full width and 300 dp high and anchored to the bottom. Zero decor
        // padding and the plain ColorDrawable background let the layout reach the screen edges
        // without the default dialog frame.
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽
        lp.height = DensityUtils.dip2px(getContext(), 300);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());
        View view = inflater.inflate(R.layout.fragment_circle_bottom, null, false);
        initGiftView(view);
        return view;

    }

    /**
     * Order matters here. initData must fill mGifts before the carousel adapter binds, mUserBean
     * must be loaded before getDiamond, which returns early when it is null, and the popups read
     * giftCounts and giftDesc set in onCreate.
     */
    private void initGiftView(View contaiteRoot){
        initData();
        initCircleRecyclerView(contaiteRoot);
        mBtnShowCount = contaiteRoot.findViewById(R.id.btn_show_gift_count);
        mBtngiftReceiver = contaiteRoot.findViewById(R.id.id_gift_receiver);
        diamondTv = contaiteRoot.findViewById(R.id.tv_zuanshi);
        rechargeBtn = contaiteRoot.findViewById(R.id.tv_chongzhi);
        iv_gift_checked = contaiteRoot.findViewById(R.id.iv_gift_checked);
        // This pre-draw listener is never removed, so before every frame it re-applies the
        // rotation and re-records the icon's screen location; returning true lets each draw
        // proceed.
        iv_gift_checked.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        int iconHeight = iv_gift_checked.getMeasuredHeight();
                        int iconWidth = iv_gift_checked.getMeasuredWidth();
                        // Rotates the icon 35 degrees about a point at its horizontal centre and
                        // three quarters of its height; for a 40 by 40 px icon the pivot is (20,
                        // 30).
                        iv_gift_checked.setPivotX(iconWidth/2);
                        iv_gift_checked.setPivotY(iconHeight*3/4f);
                        iv_gift_checked.setRotation(35);
                        int[] location = new int[2];
                        iv_gift_checked.getLocationOnScreen(location);
                        setStartPoint(location);

                        return true;
                    }
                });
        mBtnShowCount.setOnClickListener(this);
        mBtngiftReceiver.setOnClickListener(this);
        rechargeBtn.setOnClickListener(this);
        mUserBean = Preferences.getUser();
        initGiftCountPop();
        initMXMembersPop();

        getDiamond();
    }

    public void setStartPoint(int[] location){
        mStartLoction = location;
    }

    public int[] getStartPoint(){
        return mStartLoction;
    }

    private void initCircleRecyclerView(View view){
        mCircleRecyclerView = view.findViewById(R.id.circle_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mCircleRecyclerView.setLayoutManager(linearLayoutManager);
        // Together with the snap helper below, this setup keeps a gift snapped to the centre. The
        // endless scroll comes from CircleGiftAdapter reporting Integer.MAX_VALUE items and
        // wrapping positions.
        CircularHorizontalMode circularHorizontalMode = new CircularHorizontalMode();
        mCircleRecyclerView.setViewMode(circularHorizontalMode);
        mCircleRecyclerView.setNeedCenterForce(true);
        mCircleRecyclerView.setNeedLoop(true);
        mCircleRecyclerView.setAdapter(new CircleGiftAdapter());

        LinearSnapHelper attachSnapHelper = new LinearSnapHelper();
        attachSnapHelper.attachToRecyclerView(mCircleRecyclerView);
    }

    /**
     * Builds the quantity popup once; its list is fixed, and its adapter is not refreshed anywhere
     * in this class.
     */
    private void initGiftCountPop() {
        giftCountMenu = EasyPopup.create()
                .setContentView(getActivity(), R.layout.layout_center_pop)
                .setAnimationStyle(R.style.TopPopAnim)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup easyPopup) {
                        View arrowView = view.findViewById(R.id.v_arrow_weibo);
                        // The arrow view is given a triangle drawable in the popup background
                        // colour.
                        arrowView.setBackground(new TriangleDrawable(13,
                                ContextCompat.getColor(getActivity(), R.color.color_gift_pop_bg)));
                    }
                })
                .setFocusAndOutsideEnable(true)
                .apply();
        giftCountRecyclerview = giftCountMenu.findViewById(R.id.recyclerview_gift_count);
        GiftCountAdapter adapter = new GiftCountAdapter();
        giftCountRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        giftCountRecyclerview.setAdapter(adapter);
    }

    /**
     * Builds the receiver popup; its adapter reads mMXMemebers directly, so onClick must notify it
     * after replacing that list.
     */
    private void initMXMembersPop() {
        mxMemebrsMenu = EasyPopup.create()
                .setContentView(getActivity(), R.layout.layout_circle_members_pop)
                .setAnimationStyle(R.style.TopPopAnim)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup easyPopup) {
                        View arrowView = view.findViewById(R.id.v_arrow_weibo);
                        arrowView.setBackground(new TriangleDrawable(13,
                                ContextCompat.getColor(getActivity(), R.color.color_gift_pop_bg)));
                    }
                })
                .setFocusAndOutsideEnable(true)
                .apply();
        mxMemebrsRecyclerview = mxMemebrsMenu.findViewById(R.id.recyclerview_members);
        MembersAdapter adapter = new MembersAdapter();
        mxMemebrsRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mxMemebrsRecyclerview.setAdapter(adapter);
    }

    /**
     * The caller must supply both "gift_list" and "gifts" as serializable lists in the arguments.
     * A missing key leaves the field null, and the carousel then binds nothing.
     */
    private void initData() {
        Bundle bundle = getArguments();
        mGiftList = (List<GiftListBean>) bundle.getSerializable("gift_list");
        mGifts = (List<GiftBean>) bundle.getSerializable("gifts");

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.id_gift_receiver:
                if (callback != null) {
                    // The callback's list replaces the current one, so the "all" entry may need
                    // adding again on each open.
                    mMXMemebers = callback.getAll();
                }

                // An "all" entry is added when the list is null or empty, or when its first entry
                // is not already "all", so repeated opens of the same list do not stack
                // duplicates.
                if (mMXMemebers == null || mMXMemebers.size() == 0) {
                    addFirstData();
                } else if (mMXMemebers != null && mMXMemebers.size() > 0
                        && !"all".equals(mMXMemebers.get(0).getAccount())) {
                    addFirstData();
                }
                // The two heights are equal, so offest works out to 0 for any anchor height.
                int offest = (view.getHeight() - view.getHeight())/2;
                // Needed because mMXMemebers may be a new list object, or may have gained the
                // "all" entry, since the last bind.
                mxMemebrsRecyclerview.getAdapter().notifyDataSetChanged();
                mxMemebrsMenu.showAtAnchorView(view, 1, 4, 0, offest);
                break;
            case R.id.btn_show_gift_count:
                int offset = (view.getHeight() - view.getHeight())/2;
                giftCountMenu.showAtAnchorView(view, 1, 0, 0, offset);
                break;
            case R.id.tv_chongzhi:
                //去充值
                startActivity(new Intent(getActivity(), DiamondRechargeActivity.class));
                break;
        }
    }

    /**
     * Inserts at index 0 of mMXMemebers, which is the list returned by the callback when one was
     * given, and creates a list first when there is none. The account "all" is what onClick checks
     * to avoid a second insert.
     */
    private void addFirstData() {
        if (mMXMemebers == null) {
            mMXMemebers = new ArrayList<>();
        }
        ChannelConfig first = new ChannelConfig();
        first.setNick(getString(R.string.msg_code_all_mic_text));
        first.setAccount("all");
        mMXMemebers.add(0, first);
    }

    private void getDiamond() {

        if (mUserBean == null) return;

        // On success the balance text is set from the wallet's diamond amount; errors and
        // unsuccessful responses leave the text as it is.
        RequestClient.getAllDiamond(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    MLog.i("s", stResponse.toString());
                    diamondWallet = stResponse.getObject(WalletItem.class);
                    diamondWallet.setWalletType(WalletType.DIAMOND);
                    diamondTv.setText("" + diamondWallet.getDiamondAmount());

                }
            }
        });
    }

    /**
     * Reports Integer.MAX_VALUE items and maps each position onto mGifts with a modulo, which
     * makes the carousel appear endless.
     */
    class CircleGiftAdapter extends RecyclerView.Adapter<GiftViewHolder> {

        @Override
        public GiftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            GiftViewHolder giftViewHolder = null;
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            // The layout manager set in initCircleRecyclerView is horizontal, so this branch is
            // the one taken and item_h is inflated.
            if (mCircleRecyclerView.getLayoutManager().canScrollHorizontally()) {
                giftViewHolder = new GiftViewHolder(layoutInflater.inflate(R.layout.item_h, parent, false));
            }
            return giftViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull GiftViewHolder holder, int position) {

            // With no gifts the modulo below would divide by zero, so binding stops here and the
            // holder keeps whatever it showed before.
            if(mGifts == null || mGifts.size() == 0) return;

            // Example: with 3 gifts, position 7 shows gift 7 % 3 = 1, and position 9 wraps back to
            // gift 0.
            holder.iv.setImageUrl(mGifts.get(position % mGifts.size()).getGiftIcon());
            holder.tv.setText(mGifts.get(position % mGifts.size()).getGiftName());
            // A diamond amount of 0 is shown as the free label; any other amount is shown as the
            // number followed by the diamond unit text.
            holder.coastTv.setText(
                    mGifts.get(position % mGifts.size()).getDiamondAmount() == 0 ?
                            getString(R.string.msg_code_free)
                            : mGifts.get(position % mGifts.size()).getDiamondAmount()+ getString(R.string.msg_code_diamond));

        }

        @Override
        public int getItemCount() {
            return Integer.MAX_VALUE;
        }

    }

    class GiftViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        RoundedImageView iv;
        TextView coastTv;

        public GiftViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(com.solbevex.nuanting.R.id.tv_gift_name);
            iv = itemView.findViewById(R.id.iv_gift_icon);
            coastTv = itemView.findViewById(R.id.tv_gift_coast);
        }
    }

    class GiftCountAdapter extends RecyclerView.Adapter<GiftCountAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            return new MyViewHolder(layoutInflater.inflate(R.layout.item_gift_count_, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

            // The row's position is captured for the click, so choosing row 1 writes the count
            // label plus 520 onto the count button.
            holder.tv_count.setText("" + giftCounts[position]);
            holder.tv_des.setText(giftDesc[position]);
            holder.layout_count.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    giftCountMenu.dismiss();
                    mBtnShowCount.setText(getString(R.string.msg_code_count) + giftCounts[position]);
                }
            });

        }

        @Override
        public int getItemCount() {
            return giftCounts.length;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_count;
            TextView tv_des;
            LinearLayout layout_count;

            public MyViewHolder(View itemView) {
                super(itemView);
                tv_count = itemView.findViewById(R.id.tv_count);
                tv_des = itemView.findViewById(com.solbevex.nuanting.R.id.tv_des);
                layout_count = itemView.findViewById(R.id.layout_count);
            }
        }

    }

    class MembersAdapter extends RecyclerView.Adapter<MembersAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            return new MyViewHolder(layoutInflater.inflate(R.layout.item_mx_member, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // Row 0 is the "all" entry once onClick has added it; choosing a row only changes the
            // receiver button's text to that nick.
            holder.tv_name.setText(mMXMemebers.get(position).getNick());
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mxMemebrsMenu.dismiss();
                    mBtngiftReceiver.setText(mMXMemebers.get(position).getNick());
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return mMXMemebers == null ? 0 : mMXMemebers.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_name;
            LinearLayout layout;

            public MyViewHolder(View itemView) {
                super(itemView);
                tv_name = itemView.findViewById(com.solbevex.nuanting.R.id.tv_name);
                layout = itemView.findViewById(R.id.layout);
            }
        }
    }

   /**
    * Supplies the current receivers each time the receiver popup opens; the returned list gets an
    * "all" entry inserted at index 0 when it lacks one.
    */
   public interface GetMXChatRoomMembersCallback {
        List<ChannelConfig> getAll();
    }
}
