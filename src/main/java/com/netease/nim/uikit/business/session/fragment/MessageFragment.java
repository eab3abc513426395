/*
 * Shows one chat's messages and sends text in it. onViewCreated reads the session account and type
 * from its arguments, builds the list, registers for incoming messages and asks the IM SDK for the
 * newest stored messages; onDestroyView unregisters. Matching incoming messages, the user's own
 * sent texts and a one-time safety notice are appended to the adapter, and the list then scrolls
 * to its end. sendText's checks read values the screen passes in through setOtherIfGod and
 * setData, and these are 0 until then.
 */
package com.netease.nim.uikit.business.session.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderSecurityTip;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.util.filter.ChatLimit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * A chat's messages and its input: the session's history, the messages that arrive while it is
 * open, and the text the user sends. The chat screen (BaseMessageActivity) puts it in its
 * container with the session's account and type as arguments.
 */
public class MessageFragment extends TFragment {

    /**
     * The one history query asks for at most this many messages; nothing here loads any older
     * ones.
     */
    private static final int HISTORY_LIMIT = 50;

    /** What a local safety notice (setRiskTips) carries: it is shown by MsgViewHolderSecurityTip. */
    private static class RiskTipAttachment implements MsgAttachment {
        /**
         * The notice is only added to the local list, so its JSON form is an empty object.
         */
        @Override
        public String toJson(boolean send) {
            return "{}";
        }
    }

    static {
        // Registered once when the class loads, so a holder exists for the notice before
        // setRiskTips first runs.
        MsgViewHolderFactory.register(RiskTipAttachment.class, MsgViewHolderSecurityTip.class);
    }

    private int containerId;
    private String sessionId;
    private SessionTypeEnum sessionType;
    private RecyclerView messageListView;
    private EditText messageEditText;
    private BaseMultiItemFetchLoadAdapter adapter;
    /**
     * Set on the first successful setRiskTips, so later calls on this fragment do nothing.
     */
    private boolean riskTipShown;
    /** The other side: a god (1) may always be written to; see ChatLimit. */
    private int otherIfGod;
    /** The other side's do-not-disturb switch, and whether it follows the user. */
    private int otherIfDnd;
    /**
     * Read together with otherIfDnd in sendText: a 1 here lets a message through while the other
     * side's switch is on.
     */
    private int otherToMe;

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    public int getContainerId() {
        return containerId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nim_message_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must hold "account" and "type"; without any arguments this line throws.
        sessionId = getArguments().getString("account");
        sessionType = (SessionTypeEnum) getArguments().getSerializable("type");
        messageListView = findView(R.id.messageListView);
        messageListView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseMultiItemFetchLoadAdapter();
        messageListView.setAdapter(adapter);
        messageEditText = findView(R.id.editTextMessage);
        findView(R.id.buttonSendMessage).setOnClickListener(v -> sendText());
        // Registered here and removed in onDestroyView, so the observer lives exactly as long as
        // the view.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);
        loadHistory();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onViewCreated has set sessionId, and clears the chat's unread count each time
        // it comes to the front.
        NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, sessionType);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view goes stops later events from writing to a list that no
        // longer exists.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, false);
        super.onDestroyView();
    }

    private void loadHistory() {
        // An empty message with time 0 serves as the query's anchor.
        IMMessage anchor = MessageBuilder.createEmptyMessage(sessionId, sessionType, 0);
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, HISTORY_LIMIT, true)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> messages) {
                        // The reply can come after the user has left, and this check keeps a dead
                        // view's adapter from being filled.
                        if (isDestroyed() || getView() == null) {
                            return;
                        }
                        // The history result is handed to the adapter in one call, and the list
                        // then jumps to its last item.
                        adapter.fetchMoreComplete(messages);
                        scrollToBottom();
                    }

                    // A failed or thrown query leaves the list as it was and tells the user
                    // nothing.
                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
    }

    private final Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            boolean mine = false;
            for (IMMessage message : messages) {
                // One event can carry messages of many sessions. Only those matching both this
                // chat's id and type are added, in the order they came.
                if (TextUtils.equals(sessionId, message.getSessionId()) && message.getSessionType() == sessionType) {
                    adapter.loadMoreComplete(message);
                    mine = true;
                }
            }
            if (mine) {
                scrollToBottom();
                // Unread is cleared only while the chat is in front; a message that arrives in the
                // background counts until the next onResume.
                if (isResumed()) {
                    NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, sessionType);
                }
            }
        }
    };

    private void sendText() {
        // Surrounding spaces are dropped, so a blank message is refused with a prompt.
        String text = messageEditText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            showToast(getString(R.string.msg_code_chat_enter_content_tips));
            return;
        }
        // ChatLimit decides from the other side's god flag whether this user may write; the
        // refusal shows its level text.
        if (ChatLimit.getInstance().isChatLimit(otherIfGod)) {
            showToast(ChatLimit.getInstance().getLevelStr());
            return;
        }
        // Refused when the other side's do-not-disturb is 1 unless otherToMe is 1. For example
        // (1,0) is refused, while (1,1) and (0,anything) send.
        if (otherIfDnd == 1 && otherToMe != 1) {
            showToast(getString(R.string.msg_code_other_dnd));
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(sessionId, sessionType, text);
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
            }

            @Override
            public void onFailed(int code) {
                showToast(getString(R.string.msg_code_chat_sendmsg_failed_code) + code);
            }

            @Override
            public void onException(Throwable exception) {
                showToast(getString(R.string.msg_code_chat_sendmsg_failed_text));
            }
        });
        // The message appears at once, before the send result. A failure only shows a toast, with
        // the code where the SDK gives one, and the message stays in the list.
        messageEditText.setText("");
        adapter.loadMoreComplete(message);
        scrollToBottom();
    }

    private void scrollToBottom() {
        // An empty list has no last position, so there is nothing to scroll to.
        if (adapter.getItemCount() > 0) {
            messageListView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /** Shows the safety notice once: the other side is a user the server marks as a risk. */
    public void setRiskTips() {
        // adapter is null until onViewCreated, so a call before the view exists is dropped and not
        // remembered for later.
        if (riskTipShown || adapter == null) {
            return;
        }
        riskTipShown = true;
        // Built locally with a null text and added only to this list; it is never sent.
        adapter.loadMoreComplete(MessageBuilder.createCustomMessage(sessionId, sessionType, null, new RiskTipAttachment()));
        scrollToBottom();
    }

    public void setOtherIfGod(int ifGod) {
        otherIfGod = ifGod;
    }

    /**
     * Both values feed the do-not-disturb check in sendText and take effect on the next send.
     */
    public void setData(int otherIfDnd, int otherToMe) {
        this.otherIfDnd = otherIfDnd;
        this.otherToMe = otherToMe;
    }

    /** Hides the keyboard; the screen then closes (false: nothing here keeps it open). */
    public boolean onBackPressed() {
        // Hides the keyboard through the input field's window token, and only once the view has
        // made that field.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && messageEditText != null) {
            imm.hideSoftInputFromWindow(messageEditText.getWindowToken(), 0);
        }
        // Always false, so the screen goes on with its own back handling.
        return false;
    }
}
