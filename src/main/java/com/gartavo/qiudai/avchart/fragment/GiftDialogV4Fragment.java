package com.gartavo.qiudai.avchart.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.gartavo.qiudai.avchart.model.BoxTypeBean;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.GiftListBean;
import com.gartavo.qiudai.avchart.model.NewUserRewardBean;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The room's gift panel (the shortest form the room needs: it holds the gifts, boxes and the
 * receiver the room gives it and the diamonds it has; the panel itself is the gift area's).
 */
public class GiftDialogV4Fragment extends DialogFragment {
    private List<GiftListBean> gifts;
    private RoomDetail roomDetail;
    private ChatRoomMember invitee;
    private int diamondAmount;
    private GetMXChatRoomMembersCallback callback;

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

    public void setData(List<GiftListBean> gifts, RoomDetail roomDetail, List<BoxTypeBean> boxTypes,
                        ChatRoomMember invitee, int roomMode, Map<Integer, BoxTypeBean> bottles,
                        List<BoxTypeBean> luckBoxTypes, boolean showReward) {
        this.gifts = gifts;
        this.roomDetail = roomDetail;
        this.invitee = invitee;
    }

    /** The diamonds the panel shows, as the wallet told the room. */
    public void setDiamondAmount(int diamondAmount) {
        this.diamondAmount = diamondAmount;
        if (getView() != null) {
            ((TextView) getView()).setText(String.valueOf(diamondAmount));
        }
    }

    /** Reads the user's diamonds from the wallet again. */
    public void getDiamond() {
        UserBean user = Preferences.getUser();
        if (user == null) {
            return;
        }
        RequestClient.getAllDiamond(user.getUid(), user.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                WalletItem wallet = res.isSuccess() ? res.getObject(WalletItem.class) : null;
                if (wallet != null) {
                    setDiamondAmount(wallet.getDiamondAmount());
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setText(String.valueOf(diamondAmount));
        return view;
    }
}
