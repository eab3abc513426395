/*
 * Shows the rooms the user can manage, in one of two modes chosen by the "type" argument: 0
 * fetches a room list and 1 fetches the user's single room. The mode, kept in mType, picks the row
 * holder, the editor opened from a row, which request a pull-to-refresh or refresh event runs, and
 * how the response is parsed. The first load also fetches a dictionary and copies its values into
 * shared static and cache state. Row clicks are routed by the clicked view's id to sharing, the
 * record, edit, blacklist and role screens, or entering the room.
 */
package com.gartavo.qiudai.module.uc.room;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.gartavo.qiudai.avchart.model.RefreshUpdateRoomEvent;
import com.gartavo.qiudai.main.model.DicBean;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.bean.RoomListBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.net.UrlManager;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.view.EmptyView;
import com.solbevex.nuanting.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房间管理
 */
public class RoomManagerFragment extends BaseFragment {

    @BindView(com.gartavo.qiudai.R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(com.gartavo.qiudai.R.id.rvRoom)
    RecyclerView rvRoom;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;

    /**
     * Read from the arguments in initView before anything else uses it; any value other than 0
     * follows the my-room path.
     */
    private int mType = 0;  //0:房间列表 1:我的房间

    /**
     * Stores type under the "type" key that initView reads back; a fragment created without
     * arguments keeps mode 0.
     */
    public static RoomManagerFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        RoomManagerFragment fragment = new RoomManagerFragment();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutId() {
        return com.gartavo.qiudai.R.layout.fragment_room_manager;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    private MoreAdapter chatRoomAdapter;

    @Override
    public void initView() {
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
        }
        // The spinner is told to close 500 ms after the request starts, not when the response
        // arrives.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (mType == 0) {
                getRooms();
            } else {
                getMyRoom();
            }
            mRefreshLayout.finishRefresh(500);
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvRoom.setLayoutManager(manager);
        chatRoomAdapter = new MoreAdapter();
        // Both holders report clicks to the same itemClick, which tells them apart only by the
        // clicked view's id.
        if (mType == 0) {
            chatRoomAdapter.register(RoomManagerViewHolder.class, itemClick, null);
        } else {
            chatRoomAdapter.register(BlackRoomManagerViewHolder.class, itemClick, null);
        }
        chatRoomAdapter.attachTo(rvRoom);
        // The empty view stays up until a response that carries rows hides it.
        mEmptyView.show(true);
    }

    private MoreClickListener itemClick = new MoreClickListener() {
        // Any view id not matched below, including a click on the row itself, counts as a request
        // to enter the room.
        @Override
        public void onItemClick(View v, int position) {
            if (v.getId() == R.id.ivShare) {
                RoomListBean.ContentBean item = (RoomListBean.ContentBean) chatRoomAdapter.getData(position);
                // Builds a share link from the H5 base, the room id, the app channel id and a
                // fixed app code, then copies it as plain text for the user to paste.
                String url = UrlManager.INSTANCE.getH5Head() + "/room/index.html?roomid=" + item.getRoomid() + "&channelId=" + StaticData.APP_CHANNEL_ID + "&appCode=NT_001";
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label", url));
                showToast(getString(com.gartavo.qiudai.R.string.msg_res_room_share));
            } else if (v.getId() == R.id.btnRecord) {
                Intent intent = new Intent(getContext(), RoomManagerRecordActivity.class);
                RoomListBean.ContentBean item = (RoomListBean.ContentBean) chatRoomAdapter.getData(position);
                intent.putExtra("roomId", item.getRoomid());
                intent.putExtra("roomName", item.getName());
                startActivity(intent);
            } else if (v.getId() == R.id.btnEdit) {
                // Both editors receive the same extras; only the target class depends on the mode.
                Intent intent;
                if (mType == 0) {  //编辑页面不同
                    intent = new Intent(getContext(), RoomManagerEditActivity.class);
                } else {
                    intent = new Intent(getContext(), BlackRoomManagerEditActivity.class);
                }
                RoomListBean.ContentBean item = (RoomListBean.ContentBean) chatRoomAdapter.getData(position);
                intent.putExtra("roomId", item.getRoomid());
                intent.putExtra("roomName", item.getName());
                intent.putExtra("roleId", item.getRoleId());
                RoomListBean.ContentBean.ExtInfoBean extInfo = item.getExtInfo();
                if (extInfo != null) {
                    // Without extInfo no voiceType, ctype, ptype, icon or background name is sent,
                    // so the editor finds those extras absent.
                    intent.putExtra("voiceType", extInfo.getSoundQualityType());
                }
                // 传递房间密码
                if (item.getLockStatus() == 1) {
                    // The password is sent only for a locked room (lockStatus 1), so the editor
                    // gets no password extra for an open room.
                    intent.putExtra("password", item.getPassword());
                }
                if (item.getExtInfo() != null) {
                    intent.putExtra("ctype", item.getExtInfo().getCtype());
                    intent.putExtra("ptype", item.getExtInfo().getPtype());
                    intent.putExtra("icon", item.getExtInfo().getIcon());
                    if (item.getExtInfo().getBackground()!=null){
                        intent.putExtra("roomBgName", item.getExtInfo().getBackground().getB_name());
                    }
                }
                // Audit status and url are passed only when the room has an audit record.
                if(item.getAuditStatusVo() != null){
                    LogUtils.e("intent :" + item.getAuditStatusVo());
                    intent.putExtra("status",item.getAuditStatusVo().getStatus());
                    intent.putExtra("url",item.getAuditStatusVo().getUrl());
                }
                // Started with request code 1 so that the editor's result comes back to this
                // fragment.
                startActivityForResult(intent, 1);
            } else if (v.getId() == R.id.btnBlack) {
                RoomListBean.ContentBean item = (RoomListBean.ContentBean) chatRoomAdapter.getData(position);
                Intent intent = new Intent(getContext(), RoomBlackListActivity.class);
                intent.putExtra("roomId", item.getRoomid());
                startActivity(intent);
            } else if (v.getId() == R.id.btnRole) {
                RoomListBean.ContentBean item = (RoomListBean.ContentBean) chatRoomAdapter.getData(position);
                Intent intent = new Intent(getContext(), RoomRoleListActivity.class);
                intent.putExtra("roomId", item.getRoomid());
                startActivity(intent);
            } else {
                RoomListBean.ContentBean item = (RoomListBean.ContentBean) chatRoomAdapter.getData(position);
                // Rows without a room id are ignored.
                if (!TextUtils.isEmpty(item.getRoomid())) {

                    UserBean user = Preferences.getUser();
                    // The creator is recognised by comparing the stored user's uid string with the
                    // creator's uid; a missing user, uid or creator info falls through to the
                    // normal entry path.
                    if (item.getCreatorInfo() != null
                            && user != null
                            && !TextUtils.isEmpty(user.getUid())
                            && user.getUid().equals(String.valueOf(item.getCreatorInfo().getUid()))) {
                        // The creator enters through the password path with a fixed value;
                        // everyone else uses enterRoomByGame.
                        ChatRoomEnterUtils.getInstance().enterRoomByPwd(getContext(), item.getRoomid(), "1111");
                    } else {
                        ChatRoomEnterUtils.getInstance().enterRoomByGame(getContext(), item.getRoomid());
                    }

                    // An analytics event records the entry with the room id as its value,
                    // whichever entry path was taken.
                    ValvaviaDataAPI.sharedInstance().onEvent(getActivity(), v, "房间管理", "open", "进入语聊房间", item.getRoomid() + "");
                }
            }
        }
    };


    @Override
    public void lazyLoad() {
        getDict();
        if (mType == 0) {
            getRooms();
        } else {
            getMyRoom();
        }
    }

    /**
     * dicts
     */
    private void getDict() {
        RequestClient.getDicts(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                // Responses that arrive after the fragment is destroyed are ignored, so nothing
                // below runs for them.
                if (isDestroyed()) {
                    return;
                }
                STResponse result = STResponse.init(response);
                if (result.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    // The raw response is cached under "dic" before parsing, so it is stored even
                    // when it parses to no DicBean.
                    Preferences.saveString("dic", response);
                    DicBean dicBean = result.getObject(DicBean.class);
                    if (dicBean == null) {
                        return;
                    }
                    // 地址
                    if (dicBean.getPath() != null
                            && !TextUtils.isEmpty(dicBean.getPath().getImgPath())
                            && !TextUtils.isEmpty(dicBean.getPath().getBaseVideoPath())) {
                        StaticData.IMAGE_HEAD = dicBean.getPath().getImgPath();
                        StaticData.VIDEO_HEAD = dicBean.getPath().getBaseVideoPath();
                    }
                    // 公屏等级列表
                    if (dicBean.getBarrageConfig() != null) {
                        DemoCache.setDanmuLevel(dicBean.getBarrageConfig());
                    }
                    // 房间角色权限
                    if (dicBean.getRoomFuncList() != null) {
                        DemoCache.setRoomRoleList(dicBean.getRoomFuncList());
                    }
                    // 房间角色列表
                    if (dicBean.getRoleList() != null) {
                        DemoCache.setRoomRoles(dicBean.getRoleList());
                    }
                    // 房间模式列表
                    if (dicBean.getRoomModeList() != null) {
                        DemoCache.setRoomModes(dicBean.getRoomModeList());
                    }
                    // 用于计算与服务器时间的差
                    if (dicBean.getSystemTime() > 0) {
                        // Stores server time minus local time; for example, a system time of
                        // 10,500 against a local clock of 10,000 gives 500, which added to a later
                        // local time gives server time.
                        DemoCache.setTimeDiffWithServer(dicBean.getSystemTime() - System.currentTimeMillis());
                    }

                    if (dicBean.getThirdConfig() != null) {
                        DemoCache.setSwAppid(dicBean.getThirdConfig().getSwAppId());
                    }

                    // Copied without a null or range check, unlike the values above.
                    DemoCache.setGodTrenchStatus(dicBean.getGodTrenchStatus());


                    // The flag is on only when isNationShow is exactly 1; any other value turns it
                    // off.
                    StaticData.GUOQING_ON = dicBean.getIsNationShow() == 1;
                }
            }
        });
    }


    private void getRooms() {
        RequestClient.getRooms(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure replaces the waiting view with the network error message.
                mEmptyView.show(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error), null);

            }

            @Override
            public void onResponse(String response, int id) {
                if (isDestroyed()) {
                    return;
                }
                STResponse result = STResponse.init(response);
                Log.e("zmz", "房间信息:" + response);
                if (result.isSuccess()) {
                    RoomListBean listBean = result.getObject(RoomListBean.class);
                    // An empty or missing content list shows the no-room message and leaves the
                    // adapter's earlier rows in place.
                    if (listBean == null || listBean.getContent() == null || listBean.getContent().size() <= 0) {
                        mEmptyView.show(getString(com.gartavo.qiudai.R.string.msg_code_no_room), null);
                    } else {
                        mEmptyView.hide();
                        // Clearing before loading makes each successful response replace the list
                        // rather than append to it.
                        chatRoomAdapter.removeAllData();
                        chatRoomAdapter.loadData(listBean.getContent());
                    }
                } else {
                    showToast(result.getMessage());
                }

            }
        });
    }

    /**
     * Unlike getRooms, this response is parsed as a single room object and shown as a one-row
     * list.
     */
    private void getMyRoom() {
        RequestClient.getMyRoom(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure is only logged; the empty view keeps its current state.
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                if (isDestroyed()) {
                    return;
                }
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    RoomListBean.ContentBean contentBean = result.getObject(RoomListBean.ContentBean.class);
                    if (contentBean == null) {
                        mEmptyView.show(getString(com.gartavo.qiudai.R.string.msg_code_no_room), null);
                    } else {
                        mEmptyView.hide();
                        chatRoomAdapter.removeAllData();
                        chatRoomAdapter.loadData(contentBean);
                    }
                }else if (result.getCode() == 408){
                    mEmptyView.show(getString(com.gartavo.qiudai.R.string.msg_code_no_room), null);
                }else {
                    showToast(result.getMessage());
                }
            }
        });
    }

    /**
     * Runs on the main thread and refreshes only a fragment whose mode equals the event type, so a
     * type 0 event reloads the room list and a type 1 event reloads my room.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshUpdateRoomEvent event){
        if (event.getType() == 1 && mType == 1){
            //刷新列表
            getMyRoom();
        }else if (event.getType() == 0 && mType == 0){
            //刷新列表
            getRooms();
        }
    }

}
