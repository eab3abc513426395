/*
 * Each nested class only forwards its JSON content. The kinds differ by class alone, and that
 * class is what SessionHelper.init keys each card view on.
 */
package com.gartavo.qiudai.session.extension;

/**
 * The kinds of custom message the one-to-one chat shows as a card, one class per card (see
 * SessionHelper.init). Each writes the card's data as its JSON content.
 */
public abstract class CardAttachment extends DefaultCustomAttachment {

    /**
     * Package-private, so only classes in this package can add a card kind.
     */
    CardAttachment(String content) {
        super(content);
    }

    /** An order placed or changed (MsgViewHolderOrderCustom). */
    public static class Order extends CardAttachment {
        /**
         * Like the other kinds, it stores the content unchanged; nothing is parsed at
         * construction.
         */
        public Order(String content) {
            super(content);
        }
    }

    /** A dispatched order inviting into a room (MsgViewHolderSendOrder). */
    public static class SendOrder extends CardAttachment {
        public SendOrder(String content) {
            super(content);
        }
    }

    /** Someone followed the user (MsgViewHolderAttention). */
    public static class Attention extends CardAttachment {
        public Attention(String content) {
            super(content);
        }
    }

    /** An official notice with a link (MsgViewHolderOfficialNotice). */
    public static class OfficialNotice extends CardAttachment {
        public OfficialNotice(String content) {
            super(content);
        }
    }

    /** A shared player (MsgViewHolderPlayerShare). */
    public static class PlayerShare extends CardAttachment {
        public PlayerShare(String content) {
            super(content);
        }
    }

    /** A shared room (MsgViewHolderRoomUrlShare). */
    public static class RoomShare extends CardAttachment {
        public RoomShare(String content) {
            super(content);
        }
    }

    /** A system notice about an order, with its reason (MsgViewHolderQiuDaiTip). */
    public static class QiuDaiTip extends CardAttachment {
        public QiuDaiTip(String content) {
            super(content);
        }
    }

    /** A greeting with the sender's profile (MsgViewHolderSayHello). */
    public static class SayHello extends CardAttachment {
        public SayHello(String content) {
            super(content);
        }
    }

    /** Prizes of an activity (MsgViewHolderActivityAward). */
    public static class ActivityAward extends CardAttachment {
        public ActivityAward(String content) {
            super(content);
        }
    }
}
