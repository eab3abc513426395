/*
 * Wires the app's custom chat messages to their cards and opens chat screens. init pairs each
 * CardAttachment class with the view holder that draws it, and registers the holder for tip
 * messages. init has to run before any chat list is shown. startP2PSession hands straight to
 * NimUIKit; startTeamSession does nothing.
 */
package com.gartavo.qiudai.session;

import android.content.Context;

import com.gartavo.qiudai.session.extension.CardAttachment;
import com.gartavo.qiudai.session.viewholder.MsgViewHolderAttention;
import com.gartavo.qiudai.session.viewholder.MsgViewHolderOfficialNotice;
import com.gartavo.qiudai.session.viewholder.MsgViewHolderOrderCustom;
import com.gartavo.qiudai.session.viewholder.MsgViewHolderPlayerShare;
import com.gartavo.qiudai.session.viewholder.MsgViewHolderQiuDaiTip;
import com.gartavo.qiudai.session.viewholder.MsgViewHolderRoomUrlShare;
import com.gartavo.qiudai.session.viewholder.MsgViewHolderSendOrder;
import com.gartavo.qiudai.session.viewholder.MsgViewHolderTip;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderActivityAward;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderSayHello;

/**
 * The app's one-to-one chats: the cards its custom messages show as, and opening a chat session
 * from a notification.
 */
public class SessionHelper {

    /** Joins each kind of custom message to its card; the Application does it as it starts. */
    public static void init() {
        // Tip messages have their own registration call, separate from the per-class pairs below.
        MsgViewHolderFactory.registerTipMsgViewHolder(MsgViewHolderTip.class);
        // Pairs are keyed by attachment class, so a new CardAttachment kind shows no card until it
        // gets its own line here.
        MsgViewHolderFactory.register(CardAttachment.Order.class, MsgViewHolderOrderCustom.class);
        MsgViewHolderFactory.register(CardAttachment.SendOrder.class, MsgViewHolderSendOrder.class);
        MsgViewHolderFactory.register(CardAttachment.Attention.class, MsgViewHolderAttention.class);
        MsgViewHolderFactory.register(CardAttachment.OfficialNotice.class, MsgViewHolderOfficialNotice.class);
        MsgViewHolderFactory.register(CardAttachment.PlayerShare.class, MsgViewHolderPlayerShare.class);
        MsgViewHolderFactory.register(CardAttachment.RoomShare.class, MsgViewHolderRoomUrlShare.class);
        MsgViewHolderFactory.register(CardAttachment.QiuDaiTip.class, MsgViewHolderQiuDaiTip.class);
        MsgViewHolderFactory.register(CardAttachment.SayHello.class, MsgViewHolderSayHello.class);
        MsgViewHolderFactory.register(CardAttachment.ActivityAward.class, MsgViewHolderActivityAward.class);
    }

    /**
     * The account is the peer's IM account, passed unchanged to NimUIKit.
     */
    public static void startP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }

    /**
     * The app has no team chat screen, so a team session opens nowhere: the user stays on the
     * main screen.
     */
    public static void startTeamSession(Context context, String teamId) {
    }
}
