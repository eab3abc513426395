/*
 * Shows the role holders of one room as a paged, searchable list and lets the viewer remove them
 * or open a screen to add more. initData reads the room id, then queryUserRoomRole fetches the
 * viewer's own level, and only after that reply does queryRoleManage load rows, each stamped with
 * the room id and that level. The fields pageIndex and searchId are shared by every request, and
 * each path that reloads (pull-to-refresh, keyboard search, a successful removal, a successful
 * add) sets pageIndex to 1, so the reply replaces the list instead of appending to it.
 */
package com.gartavo.qiudai.module.uc.room;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.helper.RoomRoleManager;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.uc.room.bean.RoomManagerRoleBean;
import com.gartavo.qiudai.module.uc.room.bean.UserRoomRoleBean;
import com.gartavo.qiudai.module.widget.RoomRoleUserDialog;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class RoomRoleListActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rvUsers)
    RecyclerView rvUsers;
    @BindView(com.solbevex.nuanting.R.id.emptyView)
    QMUIEmptyView emptyView;
    @BindView(R.id.etRoomSearch)
    AppCompatEditText etRoomSearch;
    @BindView(R.id.btnAdd)
    Button btnAdd;
    /**
     * Replaced in initData by the "roomId" extra, which is null if the starting intent lacks it.
     */
    private String roomId = "";
    private MoreAdapter mAdapter;

    /**
     * 1-based page number sent with each list request; when a reply arrives while it is 1, the
     * adapter is cleared first.
     */
    private int pageIndex = 1;
    /**
     * Trimmed search text sent with every page request; it changes only when a search is submitted
     * from the keyboard, so later paging and refreshes keep the same filter.
     */
    private String searchId = "";

    /**
     * Viewer's own level, 0 until queryUserRoomRole succeeds; copied into every row so each row
     * can decide which actions it offers.
     */
    private int myRoleId;

    @Override
    public int layoutId() {
        return R.layout.activity_room_role_list;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        setShowFloatWindow(true);

        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_res_room_role_manager_list_title);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> {
            finish();
        });

        btnAdd.setOnClickListener(v -> {
            Intent intent = new Intent(RoomRoleListActivity.this,RoomRoleAddActivity.class);
            intent.putExtra("roomId",roomId);
            // Request code 1 is the one onActivityResult checks before reloading.
            startActivityForResult(intent,1);
        });

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            queryRoleManage();
            // The indicator stops after 500 ms whether or not the request has answered.
            mRefreshLayout.finishRefresh(500);
        });

        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page number is bumped before the reply comes back; a failed request sets it
            // back, so the next load-more asks for that page again.
            pageIndex ++;
            queryRoleManage();
            mRefreshLayout.finishLoadMore(500);
        });

        Tools.hideSoftInput(this,etRoomSearch);

        // Returning "" drops the typed text and null keeps it: input that is exactly one space is
        // rejected, and nothing more is accepted once the field already holds 15 characters.
        InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
            if (source.equals(" ")){
                return "";
            }else if (dest.length() >= 15){
                return "";
            }
            return null;
        };
        etRoomSearch.setFilters(new InputFilter[]{inputFilter});

        etRoomSearch.setOnTouchListener((v, event) -> {
            if (event.getAction()==MotionEvent.ACTION_DOWN){
                //按下时显示光标，进入输入状态
                etRoomSearch.setCursorVisible(true);
            }
            // Returning false lets the normal touch handling still focus the field and place the
            // cursor.
            return false;
        });

        etRoomSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //控制15字数限制
                if (s.length() > 15){
                    // The filter only blocks input once 15 characters are present, so a paste into
                    // a shorter field can overshoot; e.g. 14 characters plus a 5-character paste
                    // gives 19, cut back to 15. The setText call re-enters this watcher, but the
                    // length is then 15, so it stops.
                    etRoomSearch.setText(s.toString().substring(0,15));
                    etRoomSearch.setSelection(15);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())){
                }
            }
        });

        /**
         * 设置软键盘的键盘搜索事件
         */
        etRoomSearch.setOnEditorActionListener((v,actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                // The search text is saved here, so editing the field changes nothing until the
                // next search action.
                searchId = etRoomSearch.getText().toString().trim();
                pageIndex = 1;
                queryRoleManage();
                etRoomSearch.setCursorVisible(false);
                Tools.hideSoftInput(this,etRoomSearch);
            }

            return false;
        });

    }

    @Override
    public void initData() {
        roomId = getIntent().getStringExtra("roomId");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvUsers.setLayoutManager(linearLayoutManager);
        mAdapter = new MoreAdapter();
        // Every row uses RoomRoleViewHolder, with itemClick receiving its clicks.
        mAdapter.register(RoomRoleViewHolder.class,itemClick,null);

        mAdapter.attachTo(rvUsers);

        // The role list is requested from inside this reply, so myRoleId is already set when rows
        // are stamped.
        queryUserRoomRole();
    }

    private void queryUserRoomRole(){
        RequestClient.queryUserRoomRole(roomId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));

                emptyView.show(getString(R.string.msg_code_empty_data),null);
                // On a network failure the list area is hidden and no role list request is made.
                mRefreshLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse sDto = STResponse.init(response);
                if (sDto.isSuccess()){
                    UserRoomRoleBean roleBean = sDto.getObject(UserRoomRoleBean.class);
                    if (roleBean != null){
                        myRoleId = roleBean.getLevel();
                    }else {
                        // A successful reply with no body still goes on to load the list, with
                        // myRoleId left at 0.
                        emptyView.show(getString(R.string.msg_code_empty_data),null);
                        mRefreshLayout.setVisibility(View.GONE);
                    }

                    queryRoleManage();

                }else {
                    // A failed status only shows the server message; the list is never requested.
                    showToast(sDto.getMessage());
                }
            }
        });
    }

    private void queryRoleManage(){
        // Sends the current page as a string, the room id, the search text and an empty fourth
        // argument.
        RequestClient.queryRoleManage(pageIndex+"", roomId, searchId,"", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                // A failed later page only toasts and sets pageIndex back; the loaded rows stay on
                // screen.
                if (pageIndex == 1){
                    // A failed first page shows the error text in the empty view.
                    emptyView.show(DemoCache.getContext().getString(R.string.msg_code_network_error),null);
                } else {
                    pageIndex--;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse sDto = STResponse.init(response);
                if (sDto.isSuccess()){

                    RoomManagerRoleBean roleBean = sDto.getObject(RoomManagerRoleBean.class);
                    // A success with no body or no list changes neither the rows nor pageIndex.
                    if (roleBean != null && roleBean.getList() != null){
                        List<RoomManagerRoleBean.ListBean> beans = roleBean.getList();
                        for (int i=0;i<beans.size();i++){
                            beans.get(i).setRoomId(roomId);
                            beans.get(i).setMyRoleId(myRoleId);
                        }
                        // Page 1 replaces the rows and toggles the empty view; later pages are
                        // only appended, so an empty later page adds nothing.
                        if (pageIndex == 1){
                            mAdapter.removeAllData();
                            if (beans.size() == 0){
                                emptyView.show(getString(R.string.msg_code_empty_data),null);
                                mRefreshLayout.setVisibility(View.GONE);
                            }else {
                                emptyView.hide();
                                mRefreshLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        mAdapter.loadData(beans);
                    }

                }else {
                    showToast(sDto.getMessage());
                }
            }
        });
    }

    /**
     * Maps a row's role id to an operation type: 2 gives 2, 3 gives 4, 6 gives 6; e.g. a row with
     * role id 3 is sent as type 4. Any other role id leaves type at 0 and returns without a
     * request.
     */
    private void operationRoomRole(String uid,int roleId){
        int type = 0;
        if (roleId == 2){
            type = 2;
        }else if (roleId == 3){
            type = 4;
        }else if (roleId == 6){
            type = 6;
        }

        if (type <= 0){
            return;
        }

        // Only a successful operation reloads from page 1; on failure the list stays unchanged.
        // The callback has to return a value, and null is returned.
        RoomRoleManager.Companion.getInstance().operationRoomRole(type, roomId, uid, success -> {

            if (success){
                pageIndex = 1;
                //刷新
                queryRoleManage();
            }

            return null;
        });

    }

    /**
     * Acts only on clicks of the tvOperation text whose label exactly equals the literal below; it
     * looks up the row by adapter position and opens a confirm dialog, and confirming runs
     * operationRoomRole with that row's uid and role id.
     */
    private MoreClickListener itemClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int position) {

            if (view.getId() == com.solbevex.nuanting.R.id.tvOperation){
                TextView textView = (TextView) view;
                String text = textView.getText().toString();
                if ("移除".equals(text)){
                    RoomManagerRoleBean.ListBean item = (RoomManagerRoleBean.ListBean) mAdapter.getData(position);
                    RoomRoleUserDialog dialog = new RoomRoleUserDialog(RoomRoleListActivity.this,item);
                    dialog.setOnClickListener(v -> operationRoomRole(item.getUid(),item.getRoleId())).show();
                }

            }

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the add screen reloads the list from page 1.
        if (requestCode == 1 && resultCode == RESULT_OK){
            pageIndex = 1;
            queryRoleManage();
        }
    }
}
