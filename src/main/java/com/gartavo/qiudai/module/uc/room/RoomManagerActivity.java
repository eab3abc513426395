/*
 * Lists the user's rooms and acts on them. getRooms fetches the list through RequestClient and
 * either fills the MoreAdapter or shows a message in the empty view; it runs on start, on
 * pull-to-refresh and after the edit screen returns RESULT_OK. Row taps reach itemClick, which
 * picks an action from the id of the tapped view: copy a share link, open the record screen, open
 * the edit screen for a result, or enter the room.
 */
package com.gartavo.qiudai.module.uc.room;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.bean.RoomListBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.net.UrlManager;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.view.EmptyView;
import com.solbevex.nuanting.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class RoomManagerActivity extends BaseActivity {
    /**
     * These ids come from com.gartavo.qiudai.R, while mEmptyView and the ids checked in itemClick
     * use the imported com.solbevex.nuanting R class.
     */
    @BindView(com.gartavo.qiudai.R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(com.gartavo.qiudai.R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(com.gartavo.qiudai.R.id.rvRoom)
    RecyclerView rvRoom;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;


    private MoreAdapter chatRoomAdapter;

    @Override
    public int layoutId() {
        return com.gartavo.qiudai.R.layout.activity_room_manager;
    }

    @Override
    public void initView() {
        setShowFloatWindow(true);
        initTopBarHeight();

        mTopBar.setTitle(com.gartavo.qiudai.R.string.msg_code_room_manager);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The refresh indicator is closed after 500 ms whether or not the request has finished or
        // succeeded.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getRooms();
            mRefreshLayout.finishRefresh(500);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(RoomManagerActivity.this);
        rvRoom.setLayoutManager(layoutManager);
        //设置适配器
        chatRoomAdapter = new MoreAdapter();
        // Clicks inside RoomManagerViewHolder rows are delivered to itemClick with the row's
        // position in the adapter.
        chatRoomAdapter.register(RoomManagerViewHolder.class, itemClick, null);
        chatRoomAdapter.attachTo(rvRoom);
    }

    @Override
    public void initData() {
        // The empty view covers the list before the first load; only a non-empty result in
        // getRooms hides it.
        mEmptyView.show(true);
        getRooms();
    }

    private void getRooms() {
        RequestClient.getRooms(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mEmptyView.show(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error), null);
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    RoomListBean roomListBean = stResponse.getObject(RoomListBean.class);
                    // A null bean, a null content list and a list of zero rooms all show the same
                    // "no room" message.
                    if (roomListBean != null && roomListBean.getContent() != null && roomListBean.getContent().size() > 0) {
                        mEmptyView.hide();
                        // Clearing before loading makes each refresh replace the list instead of
                        // appending duplicates.
                        chatRoomAdapter.removeAllData();
                        chatRoomAdapter.loadData(roomListBean.getContent());
                    } else {
                        mEmptyView.show(getString(com.gartavo.qiudai.R.string.msg_code_no_room), null);
                    }
                } else {
                    // On a server-side failure only a toast appears; the list and empty view keep
                    // their previous state.
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * Any tapped view other than the share, record and edit buttons counts as a tap on the row and
     * enters the room.
     */
    private MoreClickListener itemClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int localPosition) {
            if (view.getId() == R.id.ivShare) {
                RoomListBean.ContentBean contentBean = (RoomListBean.ContentBean) chatRoomAdapter.getData(localPosition);
                StringBuffer roomurl = new StringBuffer();
                // For room 123 the copied text is the H5 head followed by
                // /room/index.html?roomid=123&channelId=<APP_CHANNEL_ID>&appCode=NT_001.
                roomurl.append(UrlManager.INSTANCE.getH5Head()).append("/room/index.html").append("?roomid=").append(contentBean.getRoomid());
                roomurl.append("&channelId=" + StaticData.APP_CHANNEL_ID).append("&appCode=NT_001");

                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", roomurl.toString());
                // Replaces whatever is on the clipboard, then tells the user the link was copied.
                clipboardManager.setPrimaryClip(clipData);
                showToast(getString(com.gartavo.qiudai.R.string.msg_res_room_share));
            } else if (view.getId() == R.id.btnRecord) {
                Intent intent = new Intent(RoomManagerActivity.this, RoomManagerRecordActivity.class);
                RoomListBean.ContentBean contentBean = (RoomListBean.ContentBean) chatRoomAdapter.getData(localPosition);
                intent.putExtra("roomId", contentBean.getRoomid());
                intent.putExtra("roomName", contentBean.getName());
                startActivity(intent);
            } else if (view.getId() == R.id.btnEdit) {
                    Intent intent = new Intent(RoomManagerActivity.this, RoomManagerEditActivity.class);
                    RoomListBean.ContentBean contentBean = (RoomListBean.ContentBean) chatRoomAdapter.getData(localPosition);
                    LogUtils.e("extrtInfo:" + contentBean.getExtInfo());
                    RoomListBean.ContentBean.ExtInfoBean extInfoBean = contentBean.getExtInfo();
                    // voiceType is sent only when the room has ext info; otherwise the edit screen
                    // must use its own default.
                    if (extInfoBean != null) {
                        int voiceType = extInfoBean.getSoundQualityType();
                        intent.putExtra("voiceType", voiceType);
                        LogUtils.e("voiceType="+voiceType);
                    }
                    intent.putExtra("roomId", contentBean.getRoomid());
                    intent.putExtra("roomName", contentBean.getName());
                    // ctype, ptype and icon go along only with ext info present, and roomBgName
                    // additionally needs a background object.
                    if (contentBean.getExtInfo() != null) {
                        intent.putExtra("ctype", contentBean.getExtInfo().getCtype());
                        intent.putExtra("ptype", contentBean.getExtInfo().getPtype());
                        intent.putExtra("icon", contentBean.getExtInfo().getIcon());
                        if (contentBean.getExtInfo().getBackground() != null) {
                            intent.putExtra("roomBgName", contentBean.getExtInfo().getBackground().getB_name());
                        }
                    }
                    // Request code 1 is the one onActivityResult checks before reloading the list.
                    startActivityForResult(intent, 1);

            } else {
                RoomListBean.ContentBean contentBean = (RoomListBean.ContentBean) chatRoomAdapter.getData(localPosition);
                // Rows without a room id do nothing, so neither room entry nor the analytics event
                // happens.
                if (!TextUtils.isEmpty(contentBean.getRoomid())) {
                    ChatRoomEnterUtils.getInstance().enterRoomByGame(RoomManagerActivity.this, contentBean.getRoomid());
                    ValvaviaDataAPI.sharedInstance().onEvent(RoomManagerActivity.this, view, "房间管理", "open", "进入语聊房间", contentBean.getRoomid() + "");
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of RESULT_OK from the edit screen reloads the list; cancelling leaves it
        // as is.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            getRooms();
        }
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

}
