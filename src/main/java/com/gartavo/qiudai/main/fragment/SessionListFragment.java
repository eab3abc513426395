/*
 * Lists the IM's recent conversations in a RecyclerView, using one shared list, contacts, that
 * both a full reload and a change observer write to. onViewCreated sets up the list and registers
 * the observer, onResume reloads the whole list from MsgService, and onDestroyView unregisters the
 * observer. Every change goes through refresh(), which toggles the empty text, redraws the rows
 * and posts a MessageTabRedDotEvent that says whether the total unread count is above zero. A tap
 * on a row starts a one-to-one chat with that contact's id.
 */
package com.gartavo.qiudai.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.module.event.MessageTabRedDotEvent;
import com.gartavo.qiudai.session.SessionHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The message tab's conversations (the IM's recent contacts), the latest first, with their unread
 * counts; a tap opens the chat. The tab's red dot shows while any of them has unread messages.
 */
public class SessionListFragment extends TFragment {

    /**
     * Read by the adapter and written by both the query callback and the observer; it is final, so
     * the adapter always reads the same list object.
     */
    private final List<RecentContact> contacts = new ArrayList<>();
    private RecyclerView rvSessions;
    private TextView tvEmpty;

    public static SessionListFragment newInstance() {
        SessionListFragment fragment = new SessionListFragment();
        // An empty Bundle is set, so getArguments is not null for fragments built here.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_session_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvSessions = findView(R.id.rvSessions);
        tvEmpty = findView(R.id.tvEmpty);
        rvSessions.setLayoutManager(new LinearLayoutManager(getContext()));
        // adapter is a field initialised when the fragment object is built, so it already exists
        // here even though it is declared further down.
        rvSessions.setAdapter(adapter);
        // Registered here and unregistered in onDestroyView, so updates arrive only while the view
        // exists; refresh needs tvEmpty.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume and replaces the list as a whole, so the rows are rebuilt from
        // the IM's stored state each time the page comes back.
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallback<List<RecentContact>>() {
            @Override
            public void onSuccess(List<RecentContact> recents) {
                // The query answers asynchronously; if the view has been destroyed by then,
                // refresh would touch widgets that are gone, so the result is dropped.
                if (getView() == null) {
                    return;
                }
                contacts.clear();
                contacts.addAll(recents);
                refresh();
            }

            // On failure the rows already shown stay as they are.
            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, false);
        super.onDestroyView();
    }

    /** A changed conversation replaces its old line and goes to the top. */
    private final Observer<List<RecentContact>> recentContactObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> changed) {
            // Each changed contact removes at most one older line and then goes to the top.
            // Example: starting from [A, B, C], a change list [D, B] gives [D, A, B, C] and then
            // [B, D, A, C].
            for (RecentContact contact : changed) {
                for (int i = 0; i < contacts.size(); i++) {
                    // Lines are matched by contact id only, so the session type plays no part in
                    // finding the old line.
                    if (contacts.get(i).getContactId().equals(contact.getContactId())) {
                        contacts.remove(i);
                        break;
                    }
                }
                contacts.add(0, contact);
            }
            refresh();
        }
    };

    private void refresh() {
        // Sums the unread counts of all conversations; only whether the total is above zero is
        // passed on.
        int unread = 0;
        for (RecentContact contact : contacts) {
            unread += contact.getUnreadCount();
        }
        tvEmpty.setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
        // Posted on every refresh, even when nothing changed, with the event's first argument
        // fixed at 0.
        EventBus.getDefault().post(new MessageTabRedDotEvent(0, unread > 0));
    }

    private static class SessionHolder extends RecyclerView.ViewHolder {
        final HeadImageView ivAvatar;
        final TextView tvName;
        final TextView tvContent;
        final TextView tvTime;
        final TextView tvUnread;

        SessionHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.ivAvatar);
            tvName = itemView.findViewById(R.id.tvName);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvUnread = itemView.findViewById(R.id.tvUnread);
        }
    }

    private final RecyclerView.Adapter<SessionHolder> adapter = new RecyclerView.Adapter<SessionHolder>() {
        @NonNull
        @Override
        public SessionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SessionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_session, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SessionHolder holder, int position) {
            RecentContact contact = contacts.get(position);
            holder.ivAvatar.loadBuddyAvatar(contact.getContactId());
            holder.tvName.setText(UserInfoHelper.getUserTitleName(contact.getContactId(), contact.getSessionType()));
            // A null content is shown as an empty string.
            holder.tvContent.setText(contact.getContent() == null ? "" : contact.getContent());
            holder.tvTime.setText(Tools.fomatDateMDHM(contact.getTime()));
            // Both visibility and text are set on every bind, because holders are reused for other
            // conversations.
            holder.tvUnread.setVisibility(contact.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
            holder.tvUnread.setText(String.valueOf(contact.getUnreadCount()));
            // The lambda captures this bind's contact, so a recycled holder gets a new listener
            // with the right id each time.
            holder.itemView.setOnClickListener(v -> SessionHelper.startP2PSession(v.getContext(), contact.getContactId()));
        }

        @Override
        public int getItemCount() {
            return contacts.size();
        }
    };
}
