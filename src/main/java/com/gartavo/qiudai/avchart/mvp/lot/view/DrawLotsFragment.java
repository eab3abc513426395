/*
 * newInstance packs the box and room id into arguments that onCreate unpacks. onCreateView fills
 * the prices and the gift grid, then sends two requests: the wallet reply feeds getDiamondAmount
 * and the winners reply feeds getWinners. Taps go through onViewClicked to draw, which checks the
 * cached balance, calls openBox and, on a non-empty prize list, lowers the cached balance and
 * builds the one- or ten-result dialog. The balance is fetched only in onCreateView, and after
 * that draws only subtract from it.
 */
package com.gartavo.qiudai.avchart.mvp.lot.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.adapter.DrawLotsAdapter;
import com.gartavo.qiudai.avchart.fragment.BoxRecrodsDialogFragment;
import com.gartavo.qiudai.avchart.helper.ComplexViewMF;
import com.gartavo.qiudai.avchart.model.BoxGiftBean;
import com.gartavo.qiudai.avchart.model.BoxTypeBean;
import com.gartavo.qiudai.avchart.model.BoxWinBean;
import com.gartavo.qiudai.avchart.model.BoxWinListBean;
import com.gartavo.qiudai.avchart.ui.DrawLotsResuleTenDialog;
import com.gartavo.qiudai.avchart.ui.DrawLotsResultDialog;
import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.gartavo.qiudai.widget.marqueen.MarqueeView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import okhttp3.Call;

/**
 * The room's lucky draw: the draw box's gifts in a grid, one draw or ten for the box's prices,
 * the winners running by and the user's records. A draw opens the draw box (type 4) and shows
 * what it gave; for want of diamonds the room offers a recharge.
 */
public class DrawLotsFragment extends DialogFragment implements DrawLotsView {
    TextView tvTipTence;
    TextView tvOneCount;
    LinearLayout btnOpenOne;
    TextView tvTenCount;
    LinearLayout btnOpenTen;
    LinearLayout llBtn;
    ImageView ivClose;
    ImageView iv_draw_lots_anim;
    TextView tvLotsRecord;
    MarqueeView<LinearLayout, BoxWinBean> marqueeView;
    RecyclerView recycleLots;

    /**
     * The box passed to newInstance; its id, its once and ten prices and the gift grid all come
     * from it.
     */
    private BoxTypeBean boxInfo;
    private String roomId;
    /**
     * Cached diamond balance: 0 until the wallet reply arrives, so until then any draw with a
     * positive price goes to recharge instead of the server; a network error or an unsuccessful
     * reply leaves it as it is.
     */
    private int diamondAmount;
    private Unbinder unbinder;

    public static DrawLotsFragment newInstance(BoxTypeBean boxInfo, String roomId) {
        DrawLotsFragment fragment = new DrawLotsFragment();
        Bundle args = new Bundle();
        // Stored as arguments rather than fields, so the box and room id are restored if the
        // system recreates the fragment; BoxTypeBean must stay Serializable for this.
        args.putSerializable("boxInfo", boxInfo);
        args.putString("roomId", roomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
        // Requires construction through newInstance: without arguments getArguments() returns null
        // and this line throws.
        boxInfo = (BoxTypeBean) getArguments().getSerializable("boxInfo");
        roomId = getArguments().getString("roomId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_draw_lots, container, false);
        unbinder = ButterKnife.bind(this, root);
        tvOneCount.setText(String.valueOf(boxInfo.getOnceDiamond()));
        tvTenCount.setText(String.valueOf(boxInfo.getTenDiamond()));
        recycleLots.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recycleLots.setAdapter(new DrawLotsAdapter(boxInfo, getActivity()));
        UserBean user = Preferences.getUser();
        RequestClient.getAllDiamond(user.getUid(), user.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                WalletItem wallet = res.isSuccess() ? res.getObject(WalletItem.class) : null;
                if (wallet != null) {
                    getDiamondAmount(wallet.getDiamondAmount());
                }
            }
        });
        // The winners request sends only the token; an unsuccessful reply shows its message, and a
        // successful one goes to getWinners even if its object is null, which getWinners then
        // skips.
        RequestClient.getWinMessage(user.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                if (res.isSuccess()) {
                    getWinners(res.getObject(BoxWinListBean.class));
                } else {
                    showToast(res.getMessage());
                }
            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_open_one) {
            draw(1);
        } else if (id == R.id.btn_open_ten) {
            draw(10);
        } else if (id == com.solbevex.nuanting.R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_lots_record) {
            ((LiveActivity) getActivity()).goFragment(new BoxRecrodsDialogFragment());
        }
    }

    /** Draws count (1 or 10) lots for the once or ten price; short of diamonds, the room's recharge. */
    private void draw(int count) {
        // Compares the price for this count against the cached balance only; with a balance of
        // 150, a ten price of 200 and a once price of 20, ten draws go to recharge without a
        // request while a single draw proceeds.
        if ((count == 1 ? boxInfo.getOnceDiamond() : boxInfo.getTenDiamond()) > diamondAmount) {
            ((LiveActivity) getActivity()).showFastRecharge();
            return;
        }
        UserBean user = Preferences.getUser();
        // For count 1 only the first element of the returned list is used; for 10 the whole list
        // goes to the ten dialog.
        RequestClient.openBox(user.getUid(), user.getAccessToken(), boxInfo.getId(), count, roomId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                // The reply can arrive after the fragment has left its activity; then
                // getActivity() is null and nothing is done.
                LiveActivity room = (LiveActivity) getActivity();
                if (room == null) {
                    return;
                }
                // A successful reply with an empty list counts as no prize: nothing is subtracted
                // and, unless the code is 2, nothing is shown.
                List<BoxGiftBean> won = res.isSuccess() ? res.getList(BoxGiftBean.class) : null;
                if (won != null && !won.isEmpty()) {
                    // Subtracts the same price the check used, keeping the cache in step without
                    // another wallet request; a balance of 500 minus a ten price of 200 leaves
                    // 300.
                    diamondAmount -= count == 1 ? boxInfo.getOnceDiamond() : boxInfo.getTenDiamond();
                    if (count == 1) {
                        DrawLotsResultDialog dialog = new DrawLotsResultDialog(room, 1);
                        dialog.setData(won.get(0));
                        // The again action calls draw with the same count, so it passes the
                        // balance check again against the lowered cache.
                        dialog.setOnDialogClickListener(() -> draw(1));
                    } else {
                        DrawLotsResuleTenDialog dialog = new DrawLotsResuleTenDialog(room);
                        dialog.setData(won);
                        dialog.setOnDialogClickListener(() -> draw(10));
                    }
                    room.getUserBoxGift();
                } else if (res.getCode() == 2) {
                    room.showFastRecharge();
                } else if (!res.isSuccess()) {
                    showToast(res.getMessage());
                }
            }
        });
    }

    @Override
    public void getDiamondAmount(int diamond_amount) {
        diamondAmount = diamond_amount;
    }

    @Override
    public void getWinners(BoxWinListBean boxWinListBean) {
        if (boxWinListBean == null || getActivity() == null || marqueeView == null) {
            return;
        }
        // Top winners come first, then public ones; a null list is skipped, and an empty combined
        // list still starts the marquee.
        List<BoxWinBean> wins = new ArrayList<>();
        if (boxWinListBean.getWinTopList() != null) {
            wins.addAll(boxWinListBean.getWinTopList());
        }
        if (boxWinListBean.getWinPublicList() != null) {
            wins.addAll(boxWinListBean.getWinPublicList());
        }
        ComplexViewMF factory = new ComplexViewMF(getActivity());
        factory.setData(wins);
        marqueeView.setInAndOutAnim(R.anim.in_bottom, R.anim.out_top);
        marqueeView.setMarqueeFactory(factory);
        marqueeView.startFlipping();
    }

    @Override
    public void showToast(String message) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
