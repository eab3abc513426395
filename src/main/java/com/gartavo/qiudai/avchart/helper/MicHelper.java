/*
 * Every message is a chat room custom message whose attachment holds the ext map as JSON and whose
 * remote extension is the same map. send builds and sends one copy. The methods that also show the
 * message locally build a second copy for the MessageRecycleViewEx panel, so the sender's own row
 * comes from that local copy. The save methods only add local rows and send nothing. One shared
 * instance is reached through getInstance.
 */
package com.gartavo.qiudai.avchart.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.gartavo.qiudai.avchart.model.NationalDayGiftBean;
import com.gartavo.qiudai.avchart.module.MessageRecycleViewEx;
import com.gartavo.qiudai.session.extension.DefaultCustomAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the room's custom messages, each with its "action" in the remote extension as
 * LivePlayerBaseActivity's incoming-message switch reads it: sends them to the chat room, and
 * puts the ones the sender sees itself straight into the message list.
 */
public class MicHelper {

    private static final MicHelper INSTANCE = new MicHelper();

    public static MicHelper getInstance() {
        return INSTANCE;
    }

    private ChatRoomMessage build(String roomId, Map<String, Object> ext) {
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId,
                new DefaultCustomAttachment(JSON.toJSONString(ext)), "");
        message.setRemoteExtension(ext);
        return message;
    }

    private void send(String roomId, Map<String, Object> ext) {
        // The false argument is the chat room service's resend flag, so this is always a first
        // send.
        NIMClient.getService(ChatRoomService.class).sendMessage(build(roomId, ext), false);
    }

    /** "1-1": the owner opened the room; shown to the owner and sent to the others. */
    public void sendCreateRoomMsg(MessageRecycleViewEx panel, String roomId, String account) {
        Map<String, Object> ext = new HashMap<>();
        ext.put("action", "1-1");
        ext.put("creator", account);
        send(roomId, ext);
        if (panel != null) {
            // A separate build, so the panel gets its own message object and not the one handed to
            // the service.
            panel.inComingMessage(build(roomId, ext));
        }
    }

    /** "3-1": asks the account behind the queue key to take the seat it queued for. */
    public void takeOnMic(MessageRecycleViewEx panel, String roomId, String key, boolean show) {
        Map<String, Object> ext = new HashMap<>();
        ext.put("action", "3-1");
        // Takes either a queue key or a bare account: both "queue_abc" and "abc" put account abc.
        ext.put("account", key.startsWith("queue_") ? key.substring("queue_".length()) : key);
        // index is always 1 here, whatever seat the key was queued for.
        ext.put("index", 1);
        send(roomId, ext);
        if (show && panel != null) {
            panel.inComingMessage(build(roomId, ext));
        }
    }

    /** "5-1": the own voice started (1) or stopped (0). */
    public void sendVoiceChangeMsg(String roomId, int voice) {
        Map<String, Object> ext = new HashMap<>();
        ext.put("action", "5-1");
        // The key is spelled "volumn"; renaming it changes what goes out in the message.
        ext.put("volumn", voice);
        send(roomId, ext);
    }

    /** "5-3": a game seat's mic state, read back by controlMicStateForGameWodi. */
    public void sendGameMicChangeMsg(String roomId, String account, String micState) {
        Map<String, Object> ext = new HashMap<>();
        ext.put("action", "5-3");
        ext.put("account", account);
        ext.put("other", micState);
        send(roomId, ext);
    }

    /** "2-4": a magic expression played on each account's seat with its number. */
    public void sendMagicExpression(String from, String roomId, String magicId, List<String> accounts, List<Integer> nums) {
        Map<String, Object> ext = new HashMap<>();
        ext.put("action", "2-4");
        ext.put("from", from);
        ext.put("emoji_id", magicId);
        ext.put("to", accounts);
        ext.put("shaizi_num", nums);
        // numList repeats shaizi_num as the Base64 of its JSON text, so nums [3, 5] becomes the
        // Base64 of "[3,5]". That text is plain ASCII, so the charset used by getBytes does not
        // change it.
        ext.put("numList", Base64.getEncoder().encodeToString(JSON.toJSONString(nums).getBytes()));
        send(roomId, ext);
    }

    /** Shows one open-box row per distinct gift id of the box, with how many of it came out. */
    public void saveOpenBoxMsg(MessageRecycleViewEx panel, String roomId, List<?> gifts, IMMessage message, Map<String, Object> map) {
        // Nothing is shown without a panel or a gift list.
        if (panel == null || gifts == null) {
            return;
        }
        // LinkedHashMap keeps the order in which each id first appears, so gifts [5, 7, 5] gives a
        // row for 5 with 2 and then a row for 7 with 1.
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (Object gift : gifts) {
            // Each entry must read as an int, either a number or a numeric string; anything else
            // throws NumberFormatException before any row is shown.
            int giftId = Integer.parseInt(String.valueOf(gift));
            counts.put(giftId, counts.containsKey(giftId) ? counts.get(giftId) + 1 : 1);
        }
        for (Map.Entry<Integer, Integer> entry : counts.entrySet()) {
            // A fresh copy for each row, so the caller's map and the earlier rows don't get the
            // per-gift keys.
            Map<String, Object> ext = new HashMap<>(map);
            ext.put("currentGiftId", entry.getKey());
            ext.put("giftNumber", entry.getValue());
            panel.inComingMessage(build(roomId, ext));
        }
    }

    /** Shows the gift a national-day box gave, as an open-box row ("50-2"). */
    public void saveOpenBoxGiftMsg(MessageRecycleViewEx panel, String roomId, NationalDayGiftBean giftBean, String fromAccount) {
        // giftBean itself must not be null; a bean without giftInfo shows nothing.
        if (panel == null || giftBean.getGiftInfo() == null) {
            return;
        }
        // Starts from all of the bean's fields through a JSON round trip, then the lines below
        // override or add the row keys.
        Map<String, Object> ext = JSON.parseObject(JSON.toJSONString(giftBean), new TypeReference<Map<String, Object>>() {
        });
        Map<String, Object> gift = new HashMap<>();
        gift.put("giftTitle", giftBean.getGiftInfo().getGiftName());
        gift.put("giftPic", giftBean.getGiftInfo().getGiftIcon());
        Map<String, Object> giftList = new HashMap<>();
        // A one-entry giftList under key "0", the same id that currentGiftId is set to below.
        giftList.put("0", gift);
        ext.put("action", "50-2");
        ext.put("from", fromAccount);
        ext.put("boxName", giftBean.getTitle());
        ext.put("currentGiftId", 0);
        ext.put("giftNumber", giftBean.getGiftInfo().getGiftNum());
        ext.put("giftList", giftList);
        panel.inComingMessage(build(roomId, ext));
    }
}
