/*
 * Builds the room's gift panel and sends gifts through the server. setData and the callback must
 * be given before the view is made. onCreateView builds one pager page per kept gift list, picks
 * either the fixed invitee or the on-mic seats as receivers, and asks the wallet for the diamond
 * balance. A tap in any grid goes to giftClick, which either hands a box to the live screen or
 * makes that gift the single checked one. The send button passes the checked gift to sendGift,
 * whose answer updates the diamonds, updates the backpack amounts or starts recharge.
 */
package com.gartavo.qiudai.avchart.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.adapter.GiftGridViewAdapter;
import com.gartavo.qiudai.avchart.adapter.GiftOnMicAdapter;
import com.gartavo.qiudai.avchart.model.BoxTypeBean;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.GiftBean;
import com.gartavo.qiudai.avchart.model.GiftListBean;
import com.gartavo.qiudai.avchart.model.GiftPanelMicItemBean;
import com.gartavo.qiudai.avchart.model.NewUserRewardBean;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.wallet.mode.WalletGoldDiamond;
import com.gartavo.qiudai.widget.popup.EasyPopup;
import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.LinearLayoutManager;
import com.netease.nim.uikit.util.StaticData;
import com.zhy.http.okhttp.callback.StringCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The room's gift panel: a page of gifts per gift tab (the backpack last), the receiver the room
 * gives it or the people on the mics to pick, a count (its menu), the diamonds and the send button. Boxes in
 * the backpack open the box dialog; a failed send for want of diamonds asks the room to recharge.
 */
public class GiftDialogV4Fragment extends DialogFragment implements GiftGridViewAdapter.OnGiftGridViewItemClick {
    /**
     * The gift lists the pager shows, one page each, in the order setData received them.
     */
    private final List<GiftListBean> pages = new ArrayList<>();
    private List<BoxTypeBean> boxTypes = new ArrayList<>();
    private RoomDetail roomDetail;
    /**
     * When it has an account and a nick, gifts go only to this member and the mic list is hidden.
     */
    private ChatRoomMember invitee;
    private int roomMode;
    /**
     * Also kept here so that a view made later starts with the latest value.
     */
    private int diamondAmount;
    /**
     * Gifts paid in diamonds so far: a balance asked for before the last one is older than the one
     * its answer showed.
     */
    private int paid;
    private GetMXChatRoomMembersCallback callback;
    /**
     * Null when the panel gives to the invitee or has no room; sendGift then reads no seats.
     */
    private GiftOnMicAdapter micAdapter;
    /**
     * Every grid adapter the pager made, so a change to the checked gift or to an amount can be
     * redrawn on all pages.
     */
    private final List<GiftGridViewAdapter> grids = new ArrayList<>();
    /**
     * The one checked gift across all pages. checkedPage is its list, and giftClick sets both
     * together.
     */
    private GiftBean checked;
    private GiftListBean checkedPage;
    /**
     * Made on the first box tap with the box types and room known then, and reused after that.
     */
    private BoxDialogFragment boxDialog;
    private TextView diamondTv;
    private TextView countTv;

    /** What the panel asks the room: who is on the mics, the new-user reward, recharges. */
    public interface GetMXChatRoomMembersCallback {
        List<ChannelConfig> getAll();

        NewUserRewardBean getRewardCount();

        void recharge(String diamondCount, boolean isHasFirst);

        void showFastRecharge();

        void showFastRechargeDialog(boolean isHasFirst);
    }

    public static GiftDialogV4Fragment newInstance() {
        return new GiftDialogV4Fragment();
    }

    public void setMXChatRoomMembersCallbackListener(GetMXChatRoomMembersCallback callback) {
        this.callback = callback;
    }

    /** The gift tabs (only those switched on, status 1, and the backpack), the room and the receiver. */
    public void setData(List<GiftListBean> gifts, RoomDetail roomDetail, List<BoxTypeBean> boxTypes,
                        ChatRoomMember invitee, int roomMode, Map<Integer, BoxTypeBean> bottles,
                        List<BoxTypeBean> luckBoxTypes, boolean showReward) {
        // Clearing first makes a repeated call replace the pages rather than add to them.
        pages.clear();
        if (gifts != null) {
            for (GiftListBean page : gifts) {
                if (page.getGiftTypeStatus() == 1 || page.getGiftTypeId() == StaticData.GIFT_BACKPAKE) {
                    pages.add(page);
                }
            }
        }
        this.roomDetail = roomDetail;
        this.boxTypes = boxTypes;
        this.invitee = invitee;
        this.roomMode = roomMode;
    }

    /** The diamonds the panel shows, as the wallet told the room. */
    public void setDiamondAmount(int diamondAmount) {
        this.diamondAmount = diamondAmount;
        // Before onCreateView there is no text view, so the value waits in diamondAmount.
        if (diamondTv != null) {
            diamondTv.setText(String.valueOf(diamondAmount));
        }
    }

    /** Reads the user's diamonds from the wallet again (its answer is left out if a gift was paid meanwhile). */
    public void getDiamond() {
        UserBean user = Preferences.getUser();
        if (user == null) {
            return;
        }
        // Example: asked and paid are both 0, and a gift goes through before the wallet answers,
        // so paid becomes 1. The answer then no longer matches, and the older balance is not shown
        // over the one the send returned.
        int asked = paid;
        RequestClient.getAllDiamond(user.getUid(), user.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                // A failed answer, or one with no wallet, leaves the shown diamonds as they are.
                WalletItem wallet = res.isSuccess() ? res.getObject(WalletItem.class) : null;
                if (wallet != null && asked == paid) {
                    setDiamondAmount(wallet.getDiamondAmount());
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom, container, false);
        diamondTv = view.findViewById(R.id.tv_zuanshi);
        countTv = view.findViewById(R.id.btn_show_gift_count);
        diamondTv.setText(String.valueOf(diamondAmount));
        // Each new view starts at a count of 1. The count menu is the only other writer of this
        // text.
        countTv.setText("1");
        countTv.setOnClickListener(this::showCountMenu);
        // The pager builds new adapters for this view, so those of an earlier view are dropped.
        grids.clear();
        ((ViewPager) view.findViewById(R.id.vp_gift_pager)).setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View page, Object object) {
                return page == object;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pages.get(position).getGiftTypeName();
            }

            @Override
            public Object instantiateItem(ViewGroup pager, int position) {
                RecyclerView grid = new RecyclerView(pager.getContext());
                grid.setLayoutManager(new GridLayoutManager(pager.getContext(), 4));
                // Each page's grid reports taps to giftClick with its own list, so the panel knows
                // which page a gift came from.
                GiftGridViewAdapter adapter = new GiftGridViewAdapter(pager.getContext(), pages.get(position), null);
                adapter.setOnGiftGridViewItemClick(GiftDialogV4Fragment.this);
                grids.add(adapter);
                grid.setAdapter(adapter);
                // The pager expects the page to be added to its container here and returned as the
                // key that isViewFromObject matches.
                pager.addView(grid);
                return grid;
            }

            @Override
            public void destroyItem(ViewGroup pager, int position, Object object) {
                pager.removeView((View) object);
            }
        });
        RecyclerView onMic = view.findViewById(R.id.list_on_mic);
        // sendGift repeats this test to choose receivers, so both must change together or the
        // shown receiver and the real one will differ.
        boolean toInvitee = invitee != null && !TextUtils.isEmpty(invitee.getAccount()) && invitee.getNick() != null;
        view.findViewById(R.id.id_gift_receiver).setVisibility(toInvitee ? View.VISIBLE : View.GONE);
        onMic.setVisibility(toInvitee ? View.GONE : View.VISIBLE);
        if (toInvitee) {
            ((TextView) view.findViewById(R.id.tv_gift_receiver)).setText(invitee.getNick());
        } else if (roomDetail != null) {
            // The seats come from the room's callback when the view is built; with no callback the
            // adapter gets null.
            micAdapter = new GiftOnMicAdapter(callback == null ? null : callback.getAll(), roomMode, roomDetail.getRoomid(), 0);
            micAdapter.setGiftMicItemClickListener((bean, noUserOnMic, hasMember, seats) -> {
                // An empty seat, or a room with no members, cannot be chosen: a toast explains and
                // nothing changes.
                if (noUserOnMic || !hasMember) {
                    Toast.makeText(DemoCache.getContext(), getString(R.string.msg_code_gift_operate_a), Toast.LENGTH_LONG).show();
                    return;
                }
                // the "all on mic" item (index -1) switches every seat; a seat is chosen alone
                boolean all = bean.getIndex() == -1;
                // Example: tapping the unchecked "all" item checks every seat. Tapping a single
                // seat checks only that seat and unchecks the "all" item, even if the seat was
                // already checked.
                boolean check = !bean.isChecked();
                for (GiftPanelMicItemBean item : seats) {
                    item.setChecked(all ? check : item == bean);
                }
                micAdapter.notifyDataSetChanged();
            });
            onMic.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            onMic.setAdapter(micAdapter);
        }
        // Passes the gift that is checked at tap time; sendGift handles null.
        view.findViewById(R.id.btn_gift).setOnClickListener(v -> sendGift(checked));
        view.findViewById(R.id.iv_chongzhi).setOnClickListener(v -> {
            if (callback != null) {
                // Hands the shown balance text to the room's recharge flow.
                callback.recharge(diamondTv.getText().toString(), false);
            }
        });
        // Refreshes the balance each time the view is made, because the value from
        // setDiamondAmount may be old.
        getDiamond();
        return view;
    }

    /**
     * The count menu over the count, as GiftDialogV2Fragment's: the counts with their meanings,
     * largest first (a gift of type style 4 only by 10 or 1); the one picked is the count sent.
     */
    private void showCountMenu(View anchor) {
        // This is read when the menu opens, so the menu follows the gift checked at that moment.
        // Checking another gift does not reset the count already shown.
        boolean byTen = checked != null && checked.getTypeStyle() == 4;
        int[] counts = byTen ? new int[]{10, 1} : new int[]{1314, 520, 188, 66, 30, 21, 10, 5, 1};
        // Parallel to counts: meanings[i] describes counts[i].
        int[] meanings = byTen ? new int[]{R.string.msg_code_gift_count_desc_10, R.string.msg_code_gift_count_desc_1}
                : new int[]{R.string.msg_code_gift_count_desc_1314, R.string.msg_code_gift_count_desc_520,
                R.string.msg_code_gift_count_desc_188, R.string.msg_code_gift_count_desc_66, R.string.msg_code_gift_count_desc_30,
                R.string.msg_code_gift_count_desc_21, R.string.msg_code_gift_count_desc_10, R.string.msg_code_gift_count_desc_5,
                R.string.msg_code_gift_count_desc_1};
        EasyPopup menu = EasyPopup.create()
                .setContentView(getActivity(), R.layout.layout_center_pop)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .apply();
        RecyclerView list = menu.findViewById(R.id.recyclerview_gift_count);
        list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_gift_count_, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(R.id.tv_count)).setText(String.valueOf(counts[position]));
                ((TextView) holder.itemView.findViewById(R.id.tv_des)).setText(meanings[position]);
                holder.itemView.findViewById(R.id.layout_count).setOnClickListener(v -> {
                    menu.dismiss();
                    countTv.setText(String.valueOf(counts[position]));
                });
            }

            @Override
            public int getItemCount() {
                return counts.length;
            }
        });
        // the smallest count, 1, at the bottom by the anchor
        list.scrollToPosition(counts.length - 1);
        menu.showAtAnchorView(anchor, 1, 0, 0, 0);
    }

    @Override
    public void giftClick(GiftListBean page, int position) {
        // The position is the grid's index into this page's own list.
        GiftBean gift = page.getGiftWebVoList().get(position);
        if (gift == null) {
            return;
        }
        // a box in the backpack: open it in the box dialog
        if (gift.getGiftType() > 0 && getActivity() instanceof LiveActivity && roomDetail != null) {
            // The panel closes first, so the box dialog opens in its place.
            dismiss();
            if (boxDialog == null) {
                boxDialog = BoxDialogFragment.newInstance(boxTypes, roomDetail.getRoomid());
            }
            // The dialog is reused, so it is added only when it is not already showing, and the
            // gift's type is handed over only then.
            if (!boxDialog.isAdded()) {
                boxDialog.setmIndex(gift.getGiftType());
                ((LiveActivity) getActivity()).goFragment(boxDialog);
            }
            return;
        }
        // Unchecking the previous gift keeps a single checked gift across every page.
        if (checked != null) {
            checked.setChecked(false);
        }
        checked = gift;
        checkedPage = page;
        gift.setChecked(true);
        // Every page's grid redraws, because the old and the new gift may sit on different pages.
        for (GiftGridViewAdapter grid : grids) {
            grid.notifyDataSetChanged();
        }
    }

    /**
     * Sends the checked gift to the invitee or to the checked people on the mics, each once (the owner
     * has a seat of the owner's besides a mic seat), never to oneself.
     */
    private void sendGift(GiftBean gift) {
        UserBean user = Preferences.getUser();
        // Without a signed-in user or a room, nothing is sent and nothing is shown.
        if (user == null || roomDetail == null) {
            return;
        }
        if (gift == null) {
            Toast.makeText(getActivity(), getString(R.string.msg_code_gift_operate_b), Toast.LENGTH_SHORT).show();
            return;
        }
        List<String> receivers = new ArrayList<>();
        if (invitee != null && !TextUtils.isEmpty(invitee.getAccount()) && invitee.getNick() != null) {
            // Each receiver is sent as the number that Tools.getDaiDaiNumberFromAccount makes from
            // the account.
            receivers.add(Tools.getDaiDaiNumberFromAccount(invitee.getAccount()));
        } else if (micAdapter != null) {
            for (GiftPanelMicItemBean item : micAdapter.getDatas()) {
                String uid = TextUtils.isEmpty(item.getAccount()) ? "" : Tools.getDaiDaiNumberFromAccount(item.getAccount());
                // Skips the "all" item, empty seats, oneself and repeats. Example: the owner
                // checked on the owner's seat and on a mic seat gives one uid. If only oneself is
                // checked, the list stays empty and the toast below shows.
                if (item.isChecked() && item.getIndex() != -1 && !uid.isEmpty() && !uid.equals(user.getUid()) && !receivers.contains(uid)) {
                    receivers.add(uid);
                }
            }
        }
        if (receivers.isEmpty()) {
            Toast.makeText(getActivity(), getString(R.string.msg_code_gift_operate_c), Toast.LENGTH_SHORT).show();
            return;
        }
        // countTv only ever holds "1" or a count from the menu, so this parse always gets a
        // number.
        int count = Integer.parseInt(countTv.getText().toString());
        // checkedPage was set together with the gift in giftClick, so it is the list this gift
        // came from.
        boolean backpack = checkedPage.getGiftTypeId() == StaticData.GIFT_BACKPAKE;
        // Backpack gifts send 2, gifts priced in diamonds send 1, and all others send 3.
        int type = backpack ? 2 : gift.getDiamondAmount() > 0 ? 1 : 3;
        // The receivers go as one comma-joined string, and the room creator goes as the same kind
        // of number.
        RequestClient.sendGift(user.getUid(), String.valueOf(checkedPage.getGiftTypeId()), TextUtils.join(",", receivers),
                Tools.getDaiDaiNumberFromAccount(roomDetail.getCreator()), gift.getGiftId(), count,
                roomDetail.getRoomid(), type, "", "1", new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A panel that has closed no longer has a context, and getString below
                        // would throw.
                        if (getActivity() == null) {
                            return;
                        }
                        STResponse res = STResponse.init(response);
                        if (res.isSuccess() && res.getData() != null) {
                            // For a priced gift this value is the balance left. For a backpack
                            // gift the code reads the same field as how many of that gift remain.
                            String left = res.getObject(WalletGoldDiamond.class).getDiamondAmount();
                            if (!backpack) {
                                // Counting the send makes any wallet read asked before it discard
                                // its answer.
                                paid++;
                                diamondTv.setText(left);
                            } else if (Integer.parseInt(left) == 0) {
                                // A remainder of 0 takes the gift off its page; any other value
                                // becomes the gift's shown amount.
                                checkedPage.getGiftWebVoList().remove(gift);
                            } else {
                                gift.setGiftAmount(Integer.parseInt(left));
                            }
                            for (GiftGridViewAdapter grid : grids) {
                                grid.notifyDataSetChanged();
                            }
                        } else if (res.getCode() == 400 && getString(R.string.msg_code_gift_operate_e).equals(res.getMessage())) {
                            // A 400 whose message equals the msg_code_gift_operate_e text opens
                            // recharge for the full price. For example, a 5-diamond gift at count
                            // 10 asks for 50.
                            callback.recharge(String.valueOf(gift.getDiamondAmount() * count), true);
                        } else if (res.getCode() == 701) {
                            // Code 701 closes the panel before fast recharge opens.
                            dismiss();
                            callback.showFastRecharge();
                        } else {
                            // Any other failure shows the server's message unchanged.
                            Toast.makeText(getActivity(), res.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
