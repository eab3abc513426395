/*
 * Chooses which view-holder class renders an IMMessage. Text messages map to MsgViewHolderText.
 * Tips map to the holder given to registerTipMsgViewHolder, or to MsgViewHolderUnknown when none
 * was set. Every other type is resolved from its attachment class through a static registry filled
 * by register. The registry and the tip holder are shared static state, so a registration only
 * affects lookups made after it.
 */
package com.netease.nim.uikit.business.session.viewholder;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;

public class MsgViewHolderFactory {
    /**
     * Keyed by attachment class; registering the same class again replaces the earlier holder.
     */
    private static HashMap<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new HashMap<>();

    private static Class<? extends MsgViewHolderBase> tipMsgViewHolder;

    public static void register(Class<? extends MsgAttachment> attachBaseClass,
                                Class<? extends MsgViewHolderBase> viewHolderClazz) {
        viewHolders.put(attachBaseClass, viewHolderClazz);
    }

    public static void registerTipMsgViewHolder(Class<? extends MsgViewHolderBase> viewHolderClazz) {
        tipMsgViewHolder = viewHolderClazz;
    }

    public static Class<? extends MsgViewHolderBase> getViewHolderByType(IMMessage message) {
        if (message.getMsgType() == MsgTypeEnum.text) {
            return MsgViewHolderText.class;
        } else if (message.getMsgType() == MsgTypeEnum.tip) {
            if (tipMsgViewHolder == null)
                return MsgViewHolderUnknown.class;
            else
                return tipMsgViewHolder;
        } else {
            Class<? extends MsgViewHolderBase> value = null;
            if (message.getAttachment() != null) {
                // Walk up the attachment's class hierarchy until a registered holder is found
                Class<? extends MsgAttachment> cls = message.getAttachment().getClass();
                // The walk starts at the attachment's own class, so an exact registration wins
                // over one made for a supertype, and the first hit stops it.
                do {
                    if (value != null) {
                        break;
                    }
                    value = viewHolders.get(cls);
                    cls = getSuperClass(cls);
                } while (cls != null);
            }
            // A missing attachment, or no registered class anywhere up the chain, falls back to
            // MsgViewHolderUnknown.
            if (value == null)
                return MsgViewHolderUnknown.class;
            else
                return value;
        }
    }

    /**
     * Counts two fixed types plus one per registered attachment class, so five registrations give
     * 7.
     */
    public static int getViewTypeCount() {


        return 2 + viewHolders.size();

    }

    /**
     * The superclass is preferred when it is itself a MsgAttachment type. Otherwise the first
     * declared interface that extends MsgAttachment is returned, and null, which ends the
     * factory's walk, is returned when neither exists.
     */
    public static Class<? extends MsgAttachment> getSuperClass(Class<? extends MsgAttachment> cls) {
        Class<?> superCls = cls.getSuperclass();
        if (superCls != null && MsgAttachment.class.isAssignableFrom(superCls)) {
            return (Class<? extends MsgAttachment>) superCls;
        } else {
            Class<?>[] interfaces = cls.getInterfaces();
            int length = interfaces.length;

            for (int i = 0; i < length; ++i) {
                superCls = interfaces[i];
                if (MsgAttachment.class.isAssignableFrom(superCls)) {
                    return (Class<? extends MsgAttachment>) superCls;
                }
            }

            return null;
        }
    }

}
