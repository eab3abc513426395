/*
 * Shows a vertical list of party chat rooms loaded from the server, and opens a room when a row is
 * tapped. initView wires the adapter, touch handling and the header click, then starts the
 * request; the response callback fills the adapter. The playAdapter field is shared by the load
 * callback and the item click handler, so it must exist before either can run.
 */
package com.gartavo.qiudai.module.widget.fast;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.bean.ChatPartyBean;
import com.gartavo.qiudai.module.event.FastDismissEvent;
import com.gartavo.qiudai.module.event.MainTabEvent;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ChatPartyFragment extends BaseFragment {

    @BindView(R.id.rvParty)
    RecyclerView rvParty;

    @BindView(R.id.appCompatTextView44)
    TextView appCompatTextView44;

    private MoreAdapter playAdapter;

    public static Fragment create() {
        ChatPartyFragment fragment = new ChatPartyFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.dialog_home_chat_party;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvParty.setLayoutManager(layoutManager);
        playAdapter = new MoreAdapter();
        // itemClick is a field initializer, so it is already set when initView registers it with
        // the row view holder.
        playAdapter.register(ChatPartyViewHolder.class, itemClick, null);
        playAdapter.attachTo(rvParty);

        // The request starts only after attachTo, so the callback always finds playAdapter ready.
        queryRoomTypeList();

        // Let the parent intercept touches only while the list is scrolled to the top
        rvParty.setOnTouchListener((view, motionEvent) -> {
            if (!rvParty.canScrollVertically(-1)) {
                rvParty.requestDisallowInterceptTouchEvent(false);
            } else {
                rvParty.requestDisallowInterceptTouchEvent(true);
            }
            // Returning false leaves the event to the list's own scrolling; the listener only
            // changes who may intercept it.
            return false;
        });

        appCompatTextView44.setOnClickListener(v -> {
            // The dismiss event is posted before the tab switch to index 2.
            EventBus.getDefault().post(new FastDismissEvent());
            EventBus.getDefault().post(new MainTabEvent(2));
        });
    }

    @Override
    public void lazyLoad() {

    }

    private void queryRoomTypeList() {
        RequestClient.queryRoomTypeList(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                // The response can arrive after the fragment has gone, and these checks drop it
                // then.
                if (isDestroyed())
                    return;
                if (getContext() == null)
                    return;
                STResponse bean = STResponse.init(response);
                if (bean.isSuccess()) {
                    // The raw list holds ChatPartyBean items, which itemClick later casts back.
                    List list = bean.getList(ChatPartyBean.class);
                    // Clearing first makes a repeated request replace the rows rather than append
                    // to them.
                    playAdapter.removeAllData();
                    playAdapter.loadData(list);
                } else {
                    showToast(bean.getMessage());
                }
            }
        });
    }

    private MoreClickListener itemClick = new MoreClickListener() {

        @Override
        public void onItemClick(View view, int position) {
            // Position indexes the rows loaded in onResponse, and they come only from
            // ChatPartyBean lists, so the cast holds.
            ChatPartyBean partyBean = (ChatPartyBean) playAdapter.getData(position);
            ChatRoomEnterUtils.getInstance().enterRoomByGame(getContext(), partyBean.getRoomId());
        }
    };
}
