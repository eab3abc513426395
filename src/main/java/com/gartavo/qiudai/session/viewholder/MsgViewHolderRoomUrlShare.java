/*
 * Shows a private-chat message that carries a room link as a text bubble plus a room card. On each
 * bind it reads the logged-in user, styles the bubble by message direction, cuts the room id out
 * of the content after "roomid=", and requests the room detail card. A successful response starts
 * a lookup of the live room-type dictionary. Both the success and failure callbacks of that lookup
 * fill the card's icon and name, start the icon's rotation and make the card enter the room.
 * mRoomId is shared by the request, the card's click handler and the close-room broadcast, and
 * both requests finish asynchronously after bind returns.
 */
package com.gartavo.qiudai.session.viewholder;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.IGetDictFaildCallback;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.avchart.model.RoomType;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.mode.GodCategory;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

//房间分享卡片（私聊）

public class MsgViewHolderRoomUrlShare extends MsgViewHolderBase {


    /**
     * Bubble that shows the raw message content, styled per direction in layoutDirection.
     */
    protected TextView bodyTextView;

    //房间icon
    private RoundedImageView mRoomIcon;
    //房间名称
    private TextView mRoomName;
    //卡片
    private LinearLayout mCardLayout;
    //房间ID
    private String mRoomId;
    //房间类型
    private HashMap<Integer, RoomType> mRoomTypeMap = new HashMap<>();
    private UserBean mUserBean;
    private String mJnid;
    private TextView mErrorText;
    private LinearLayout mGameLayout;
    private TextView mSignature;
    private TextView mSexAndAge;
    QMUITipDialog mTipDialog;

    public MsgViewHolderRoomUrlShare(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }


    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_share_room;
    }

    @Override
    protected void inflateContentView() {
        mRoomIcon = (RoundedImageView) findViewById(R.id.iv_room_icon);
        mRoomName = (TextView) findViewById(R.id.tv_room_name);
        mCardLayout = (LinearLayout) findViewById(R.id.layout_card_to_room);
        bodyTextView = (TextView) findViewById(R.id.nim_message_item_text_body);

    }

    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

    @Override
    protected void bindContentView() {
        // The user is re-read on every bind. If it is null, getRoomDetail returns without a
        // request and the card views are left untouched.
        mUserBean = Preferences.getUser();
        layoutDirection();
        bodyTextView.setText(getDisplayText());
        String content = message.getContent();
        // Reset on each bind so a recycled holder does not carry the previous message's room id.
        mRoomId = null;
        // 7 is the length of "roomid=". For example, "join roomid=abc12&t=1" becomes "abc12&t=1"
        // after the cut, then "abc12" at the first "&". The lowercasing also applies to the id
        // itself.
        if (!TextUtils.isEmpty(content) && content.contains("roomid=")) {
            content = content.toLowerCase().trim();
            int index = content.indexOf("roomid=");
            content = content.substring(index + 7, content.length());
            if (content.contains("&")) {
                content = content.substring(0, content.indexOf("&"));
            }
            // When the content has no "roomid=", this is not reached and mRoomId stays null.
            mRoomId = content;
        }
        // Runs whether or not an id was found above.
        getRoomDetail();

    }

    private void layoutDirection() {
        if (isReceivedMessage()) {
            bodyTextView.setBackgroundResource(NimUIKitImpl.getOptions().messageLeftBackground);
            bodyTextView.setTextColor(context.getResources().getColor(R.color.color_333333));
            bodyTextView.setPadding(ScreenUtil.dip2px(15), ScreenUtil.dip2px(8), ScreenUtil.dip2px(10), ScreenUtil.dip2px(8));
        } else {
            bodyTextView.setBackgroundResource(NimUIKitImpl.getOptions().messageRightBackground);
            bodyTextView.setTextColor(Color.WHITE);
            bodyTextView.setPadding(ScreenUtil.dip2px(10), ScreenUtil.dip2px(8), ScreenUtil.dip2px(15), ScreenUtil.dip2px(8));
        }
    }

    /**
     * The bubble text is the full unparsed content, link included.
     */
    protected String getDisplayText() {
        return message.getContent();
    }

    //获取房间详情
    private void getRoomDetail() {
        // Without a logged-in user no request is sent.
        if (mUserBean == null) return;
        RequestClient.getRoomDetailCard(mUserBean.getUid(), mRoomId, new StringCallback() {

            // Failures are ignored, so the card keeps whatever it showed before.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                // Only the success code goes on. Any other code, or a detail that parses to null,
                // leaves the card unchanged.
                if (stResponse.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    RoomDetail roomDetail = stResponse.getObject(RoomDetail.class);
                    if (roomDetail == null) return;
                    // The detail is passed along so the name can get its type prefix once the
                    // dictionary is known.
                    getRoomType(roomDetail);
                }
            }
        });
    }

    /**
     * A null detail clears the icon and name and returns before any rotation or click handler is
     * set. Otherwise the name gets a prefix when the type map has an entry for the room's ctype.
     * For example, ctype 3 mapped to a type whose text is "Chat" gives "[Chat]Lobby", and with no
     * entry it gives just "Lobby".
     */
    private void setRoomData(HashMap<Integer, RoomType> roomTypes, RoomDetail roomDetail) {
        if (roomDetail == null) {
            mRoomIcon.setImageUrl("");
            mRoomName.setText("");
            return;
        }
        mRoomIcon.setImageUrl(roomDetail.getExtInfo() != null ? roomDetail.getExtInfo().getIcon() : "");
        if (roomTypes == null || roomDetail.getExtInfo() == null || roomTypes.get(roomDetail.getExtInfo().getCtype()) == null) {
            mRoomName.setText(roomDetail.getName());
        } else {
            mRoomName.setText("[" + roomTypes.get(roomDetail.getExtInfo().getCtype()).getText() + "]" + roomDetail.getName());
        }
        // Rotation is restarted every time the card is filled.
        rotateImg();
        // The card becomes clickable only after a detail has loaded. The handler reads mRoomId
        // when the click happens, not when the listener is set.
        mCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatRoomEnterUtils.getInstance().enterRoomByGame(context, mRoomId);
            }
        });
    }

    //获取直播的游戏类型
    private void getRoomType(RoomDetail roomDetail) {
        // On failure a null map is passed, so the room name is shown without a type prefix.
        Tools.getLiveDicts(new IGetDictFaildCallback() {
            @Override
            public void onFaided() {
                setRoomData(null, roomDetail);
            }

            @Override
            public void onSuccess(HashMap<Integer, RoomType> gameTypeMap, List<RoomType> roomTypes) {
                setRoomData(gameTypeMap, roomDetail);
            }
        });
    }

    /**
     * Turns the icon one full revolution around its own centre every 4000 ms at constant speed,
     * repeating forever after a 10 ms start offset.
     */
    private void rotateImg() {
        //设置动画
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //匀速效果
        rotateAnimation.setInterpolator(new LinearInterpolator());
        //动画执行时间
        rotateAnimation.setDuration(4000);
        //旋转次数
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        //停留在结束位置
        rotateAnimation.setFillAfter(true);
        //延迟时间
        rotateAnimation.setStartOffset(10);
        //执行动画
        mRoomIcon.setAnimation(rotateAnimation);
    }


    /**
     * Shows an OK/Cancel dialog whose message is the given string resource. OK broadcasts the
     * close request and Cancel does nothing.
     */
    public void logoutChatRoom(int msgCode) {
        EasyAlertDialogHelper.createOkCancelDiolag(context, null, context.getString(msgCode), context.getString(R.string.confirm), context.getString(R.string.cancel), true, new EasyAlertDialogHelper.OnDialogActionListener() {
            @Override
            public void doOkAction() {
                switchLiveRoom();
            }

            @Override
            public void doCancelAction() {
            }
        }).show();
    }

    /**
     * Broadcasts the "action_close_live" action with the current mRoomId under the extra key
     * "roomId".
     */
    public void switchLiveRoom() {
        Intent closeIntent = new Intent("action_close_live");
        closeIntent.putExtra("roomId", mRoomId);
        context.sendBroadcast(closeIntent);
    }

    /**
     * @param className 类全路径
     * @return 得到全类名的Class对象
     */
    private Class getCls(String className) {
        // If the class cannot be found, the stack trace is printed and null is returned.
        Class<?> clss = null;
        try {
            clss = Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return clss;
    }

    /**
     * Linear search that returns the first category whose id equals mJnid, so with duplicate ids
     * the earliest wins. An empty mJnid or no match gives null.
     */
    private GodCategory getGameByID(List<GodCategory> godCategories) {
        if (TextUtils.isEmpty(mJnid)) {
            return null;
        }
        for (int i = 0; i < godCategories.size(); i++) {
            if (mJnid.equals(godCategories.get(i).getCategoryId())) {
                return godCategories.get(i);
            }
        }
        return null;
    }

}
