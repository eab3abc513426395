/*
 * Shows a bottom-sheet prompt that asks the viewer to send one gift to the live host, and sends it
 * when the button is tapped. setData must be called before the view is bound, because bindView
 * fills the views at once from giftName, roomId and hostAccount. The host's avatar, nick and sex
 * icon come from the chat room member cache, not from a network call. A boolean flag blocks repeat
 * taps until the request finishes. The server reply decides the next step: on success the dialog
 * closes and the host LiveActivity stops its gift guide, a disabled token finishes the activity,
 * code 701 opens recharge, and any other failure shows the server message.
 */
package com.gartavo.qiudai.avchart.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.zhy.http.okhttp.callback.StringCallback;

import me.shaohui.bottomdialog.BaseBottomDialog;

import okhttp3.Call;

public class GuideSendGiftDialog extends BaseBottomDialog {

    @Override
    public int getLayoutRes() {
        return R.layout.view_dialog_guide_send_gift;
    }

    RoundedImageView headImg;
    TextView nick;
    TextView giftNameTv;
    TextView btnSend;
    ImageView sexIv;


    @Override
    public void bindView(View view) {
        headImg = view.findViewById(R.id.headImg);
        nick = view.findViewById(R.id.nick);
        giftNameTv = view.findViewById(R.id.giftName);
        btnSend = view.findViewById(R.id.btn);
        btnSend.setOnClickListener(v -> sendGift());
        sexIv = view.findViewById(R.id.sex);
        // Fills the views only after every view is found, since data2UI writes to all of them.
        data2UI();
    }

    private void data2UI(){
        // The string resource is a format pattern whose placeholder receives giftName.
        giftNameTv.setText(String.format(DemoCache.getContext().getString(R.string.msg_res_guide_gift_name), giftName));
        // The member key is the IM head prefix plus hostAccount; if the member is not cached, the
        // avatar, nick and sex views keep their layout defaults.
        ChatRoomMember member = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, StaticData.getIMHead() + hostAccount);
        if (member != null) {
            headImg.setImageUrl(member.getAvatar());
            nick.setText(member.getNick());
            if(member.getExtension() != null){
                if(member.getExtension().get("sex") != null){
                    String sex = String.valueOf(member.getExtension().get("sex"));
                    // A sex value of "0" gives the boy icon; any other value, such as "1", gives
                    // the girl icon.
                    sexIv.setImageResource(sex.equals("0") ? R.mipmap.icon_boy_circle : R.mipmap.icon_girl_circle);
                }
            }
        }
    }

    private void sendGift(){
        // Ignores taps while a request is in flight; onAfter clears the flag.
        if (sending) {
            return;
        }
        UserBean userBean = com.netease.nim.uikit.config.preference.Preferences.getUser();
        if (userBean == null || TextUtils.isEmpty(userBean.getUid())) {
            return;
        }

        if (TextUtils.isEmpty(hostAccount)) {
            return;
        }
        String uid = userBean.getUid();
        // The host account serves as both the recipient id and the recipient IM id, and the count
        // is one.
        String to = hostAccount;
        String toImId = hostAccount;
        int number = 1;
        String specialGfitName = "";
        String message = "";


        StringCallback callback = new StringCallback() {
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                sending = false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                // The dialog may be detached by the time the reply arrives, and then there is no
                // activity to update.
                if(getActivity() == null){
                    return;
                }
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    ((LiveActivity) getActivity()).cancelShowGiftGuide();
                    dismiss();
                } else {
                    if (stResponse.getCode() == STResponse.RESPONSE_CODE_TOKEN_DISABLE) {
                        dismiss();
                        if (getActivity() != null) {
                            ((LiveActivity) getActivity()).finish();
                        }
                    } else if(stResponse.getCode() == 701 ) {
                        // Code 701 closes this prompt and opens the recharge dialog on the host
                        // activity.
                        dismiss();
                        ((LiveActivity) getActivity()).showRechargeDialog(true);

                    }else {
                        Toast.makeText(getActivity(), stResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
        // The flag is set just before the request, so a second tap returns early at the guard.
        sending = true;
        RequestClient.sendGift(uid, "", to, toImId, giftId, 1, roomId, number, specialGfitName, message, callback);
    }


    private boolean sending;
    private int giftId;
    private String giftName;
    private String hostAccount;
    private String roomId;
    /**
     * Stores the values that data2UI and sendGift read later; call this before the dialog is
     * shown.
     */
    public void setData(int giftId ,String giftName, String hostAccount, String roomId){
        this.giftId = giftId;
        this.giftName = giftName;
        this.hostAccount = hostAccount;
        this.roomId = roomId;
    }
}
