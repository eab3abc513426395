/*
 * Bottom sheet that creates a team room in a chosen category, or edits a room the user already
 * owns. setData must run before the sheet is shown: it splits the category's comma-separated
 * server, level, mode and people strings into option lists and preselects entries that match the
 * owned room. bindView then calls init, which builds four four-column grids over those lists,
 * wires single-choice selection and the buttons, and prefills name, password and recommend state
 * when editing. The create button sends the chosen values, enters the returned room when it can
 * and closes the sheet.
 */
package com.gartavo.qiudai.main.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.DensityUtils;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.main.adapter.RoomAttrAdapter;
import com.gartavo.qiudai.main.model.BlackRoomBean;
import com.gartavo.qiudai.main.model.BlackTeamCategoryBean;
import com.gartavo.qiudai.main.model.RoomAttrTextBean;
import com.gartavo.qiudai.wallet.adapter.SpaceItemDecoration;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.netease.nim.uikit.view.vcedittext.VerificationCodeEditText;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BottomDialog;

import okhttp3.Call;

/**
 * @Description 车队大厅创建房间
 */
public class CreateRoomDialog extends BottomDialog implements View.OnClickListener {

    @BindView(com.solbevex.nuanting.R.id.close)
    ImageView close;
    @BindView(R.id.tagServer)
    RecyclerView tagServer;
    @BindView(R.id.tagLevel)
    RecyclerView tagLevel;
    @BindView(R.id.tagMode)
    RecyclerView tagMode;
    @BindView(R.id.tagCount)
    RecyclerView tagCount;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.editPwd)
    VerificationCodeEditText editPwd;
    @BindView(R.id.ivRecommend)
    ImageView ivRecommend;
    @BindView(R.id.btnCreate)
    TextView btnCreate;
    @BindView(R.id.titleServer)
    TextView titleServer;
    @BindView(R.id.titleLevel)
    TextView titleLevel;
    @BindView(R.id.titleMode)
    TextView titleMode;
    @BindView(R.id.titleCount)
    TextView titleCount;
    /**
     * Set only by setData; while it is null, init stops early and createRoom does nothing.
     */
    BlackTeamCategoryBean mData;//选中的车队大厅类目
    /**
     * Null means create mode. Non-null changes the button text, prefills the form and supplies the
     * room id that turns the request into an edit.
     */
    BlackRoomBean mMyRoomData;//我的房间详情
    /**
     * Each selection field holds the item currently marked selected in its list, or null when none
     * is; for null, an empty string is sent.
     */
    private RoomAttrTextBean mSelectServer;//服务器
    private RoomAttrTextBean mSelectLevel;//段位
    private RoomAttrTextBean mSelectMode;//模式
    private RoomAttrTextBean mSelectPeople;//人数
    /**
     * Filled by setData and shared with the adapters, so the items whose flags the click handlers
     * change are the same ones the grids redraw.
     */
    private List<RoomAttrTextBean> mServersList = new ArrayList<>();
    private List<RoomAttrTextBean> mLevelList = new ArrayList<>();
    private List<RoomAttrTextBean> mModeList = new ArrayList<>();
    private List<RoomAttrTextBean> mPeopelList = new ArrayList<>();

    /**
     * Sent as 1 or 0. It starts true for a new room and is overwritten from the stored room when
     * editing.
     */
    private boolean isRecommend = true;//是否推荐房间
    /**
     * Loading indicator shown while the create request is in flight; onAfter hides it.
     */
    private QMUITipDialog mTipDialog;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_create_room;
    }

    @Override
    public void bindView(View v) {
        ButterKnife.bind(this, v);
        init();
    }

    private void init() {
        close.setOnClickListener(this);

        //弹窗
        mTipDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_commiting))
                .create();

        setHeight(DensityUtils.getScreenH(getActivity()) - QMUIStatusBarHelper.getStatusbarHeight(getContext()) - DensityUtils.dip2px(getContext(), 40));

        // Without a category, the sheet keeps only its close button and height, and the grids,
        // buttons and prefill are skipped.
        if (mData == null) return;

        RoomAttrAdapter mServerAdapter = new RoomAttrAdapter(getContext(), mServersList);
        RoomAttrAdapter mLevelAdapter = new RoomAttrAdapter(getContext(), mLevelList);
        RoomAttrAdapter mModeAdapter = new RoomAttrAdapter(getContext(), mModeList);
        RoomAttrAdapter mPeopleAdapter = new RoomAttrAdapter(getContext(), mPeopelList);

        // Four options per row in each group.
        GridLayoutManager mServersLayoutManager = new GridLayoutManager(getContext(), 4);
        GridLayoutManager mLevelLayoutManager = new GridLayoutManager(getContext(), 4);
        GridLayoutManager mModeLayoutManager = new GridLayoutManager(getContext(), 4);
        GridLayoutManager mPeopleLayoutManager = new GridLayoutManager(getContext(), 4);
        tagServer.setLayoutManager(mServersLayoutManager);
        tagLevel.setLayoutManager(mLevelLayoutManager);
        tagMode.setLayoutManager(mModeLayoutManager);
        tagCount.setLayoutManager(mPeopleLayoutManager);
        // 设置RecyclerView 水平间距
        tagServer.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(5)));
        tagLevel.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(5)));
        tagMode.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(5)));
        tagCount.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(5)));

        tagServer.setAdapter(mServerAdapter);
        tagLevel.setAdapter(mLevelAdapter);
        tagMode.setAdapter(mModeAdapter);
        tagCount.setAdapter(mPeopleAdapter);


        // Tapping the selected option clears the group, and tapping another clears all and selects
        // that one, so each group has at most one selection. For example, with B selected, tapping
        // C leaves C alone selected, and tapping C again leaves none.
        mServerAdapter.setOnItemClickListener((item) -> {
            if (item.isSelected()) {//取消
                mSelectServer = null;
                clearSelected(mServersList);
            } else {//选择
                mSelectServer = item;
                clearSelected(mServersList);//清空之前选中项
                item.setSelected(true);

            }
            // Passing the same list again makes the adapter redraw the changed selection flags.
            mServerAdapter.setData(mServersList);
        });
        // Same single-choice rule for levels.
        mLevelAdapter.setOnItemClickListener((item) -> {
            if (item.isSelected()) {//取消
                mSelectLevel = null;
                clearSelected(mLevelList);
            } else {//选择
                mSelectLevel = item;
                clearSelected(mLevelList);//清空之前选中项
                item.setSelected(true);

            }
            mLevelAdapter.setData(mLevelList);
        });
        // Same single-choice rule for modes.
        mModeAdapter.setOnItemClickListener((item) -> {
            if (item.isSelected()) {//取消
                mSelectMode = null;
                clearSelected(mModeList);
            } else {//选择
                mSelectMode = item;
                clearSelected(mModeList);//清空之前选中项
                item.setSelected(true);

            }
            mModeAdapter.setData(mModeList);
        });
        // Same single-choice rule for people counts.
        mPeopleAdapter.setOnItemClickListener((item) -> {
            if (item.isSelected()) {//取消
                mSelectPeople = null;
                clearSelected(mPeopelList);
            } else {//选择
                mSelectPeople = item;
                clearSelected(mPeopelList);//清空之前选中项
                item.setSelected(true);

            }
            mPeopleAdapter.setData(mPeopelList);
        });

        btnCreate.setOnClickListener(this); //开始创建房间
        ivRecommend.setOnClickListener(this);//推荐房间


        //车队大厅我创建的房间 按钮文案需要变化
        //不是车队大厅我创建的房间
        if (mMyRoomData == null) {
            btnCreate.setText(getString(R.string.msg_code_btn_create_my_room));
        } else {
            //车队大厅 我创建的房间
            btnCreate.setText(getString(R.string.msg_code_btn_modify_my_room));

            // Editing mode prefills the room name; the password and recommend state follow only
            // when the room carries room info.
            editName.setText(mMyRoomData.getName());

            if (mMyRoomData.getBlackTeamRoomInfo() != null) {
                editPwd.setText(mMyRoomData.getBlackTeamRoomInfo().getPassword());
                // A room that already exists shows its stored recommend state. isRecommend is
                // updated here to match, so the first tap on the icon inverts the shown state.
                isRecommend = mMyRoomData.getBlackTeamRoomInfo().getIfRecommend() == 1;
                ivRecommend.setImageResource(isRecommend ? R.mipmap.icon_check_create_room_recommend_s : R.mipmap.icon_create_room_recommend_check_n);
            }
        }

        //设置 服务器，段位，模式，人数样式
        boolean serverVis = mData != null && !TextUtils.isEmpty(mData.getSvrs());
        boolean levelVis = mData != null && !TextUtils.isEmpty(mData.getLevel());
        boolean modeVis = mData != null && !TextUtils.isEmpty(mData.getModes());
        boolean peopleVis = mData != null && !TextUtils.isEmpty(mData.getPeople());


        titleServer.setVisibility(serverVis ? View.VISIBLE : View.GONE);
        tagServer.setVisibility(serverVis ? View.VISIBLE : View.GONE);
        titleLevel.setVisibility(levelVis ? View.VISIBLE : View.GONE);
        tagLevel.setVisibility(levelVis ? View.VISIBLE : View.GONE);
        titleMode.setVisibility(modeVis ? View.VISIBLE : View.GONE);
        tagMode.setVisibility(modeVis ? View.VISIBLE : View.GONE);
        titleCount.setVisibility(peopleVis ? View.VISIBLE : View.GONE);

    }

    /**
     * A null or empty list is left as it is.
     */
    private void clearSelected(List<RoomAttrTextBean> list) {
        if (list == null || list.size() == 0) return;
        for (RoomAttrTextBean item : list) {
            item.setSelected(false);
        }
    }


    /**
     * 在车队大厅选中的车队类目 是我创建的房间 并且选中的类目和我创建的类目是一个
     *
     * @param blackTeamCategoryBean
     * @param myRoom
     * @return
     */
    private boolean isSelected(BlackTeamCategoryBean blackTeamCategoryBean, BlackRoomBean myRoom) {
        // True only when both arguments are given, the room carries room info and its category id
        // equals the chosen one; setData relies on this before it reads the room info.
        if (blackTeamCategoryBean == null || myRoom == null) return false;
        if (myRoom.getBlackTeamRoomInfo() != null) {
            return blackTeamCategoryBean.getCategoryId() == myRoom.getBlackTeamRoomInfo().getCategoryId();
        } else {
            return false;
        }
    }

    /**
     * 当前车队大厅选中的类目 是我创建的数据时 服务器选中的和我创建的一样
     *
     * @param svar
     * @param myRoomSvr
     * @return
     */
    private boolean attrSelected(String svar, String myRoomSvr) {
        // Empty on either side counts as no match, so blank entries from the split are never
        // preselected.
        if (TextUtils.isEmpty(svar) || TextUtils.isEmpty(myRoomSvr)) return false;
        return svar.equals(myRoomSvr);
    }

    /**
     * 初始化
     *
     * @param selectedItem
     */
    public void setData(BlackTeamCategoryBean selectedItem, BlackRoomBean myRoomData) {
        // A null category leaves earlier data untouched, and init will then skip setup if nothing
        // was set before.
        if (selectedItem == null) return;
        mData = selectedItem;
        mMyRoomData = myRoomData;
        ///车队大厅类目 服务器，段位，模式，人数初始化
        if (!TextUtils.isEmpty(mData.getSvrs())) {
            // For example, svrs "A,B,C" with an owned room in the same category whose server is
            // "B" gives A, B, C with only B selected and mSelectServer set to B; a different
            // category leaves all three unselected.
            String[] services = mData.getSvrs().split(",");
            if (services != null && services.length > 0) {
                for (String s : services) {
                    //是创建房间 并且类目和之前创建的类目一样 服务器也一样
                    boolean isSelect = isSelected(selectedItem, myRoomData) && attrSelected(s, myRoomData.getBlackTeamRoomInfo().getSvr());
                    RoomAttrTextBean svrBean = new RoomAttrTextBean(s, isSelect);
                    if (isSelect) mSelectServer = svrBean;
                    mServersList.add(svrBean);
                }
            }
        }


        // Same parsing and preselection for levels.
        if (!TextUtils.isEmpty(mData.getLevel())) {
            String[] level = mData.getLevel().split(",");
            if (level != null && level.length > 0) {
                for (String s : level) {
                    //是创建房间 并且类目和之前创建的类目一样 段位也一样
                    boolean isSelect = isSelected(selectedItem, myRoomData) && attrSelected(s, myRoomData.getBlackTeamRoomInfo().getLevel());
                    RoomAttrTextBean levelBean = new RoomAttrTextBean(s, isSelect);
                    if (isSelect) mSelectLevel = levelBean;
                    mLevelList.add(levelBean);
                }
            }
        }
        // Same parsing and preselection for modes.
        if (!TextUtils.isEmpty(mData.getModes())) {
            String[] mode = mData.getModes().split(",");
            if (mode != null && mode.length > 0) {
                for (String s : mode) {
                    //是创建房间 并且类目和之前创建的类目一样 模式也一样
                    boolean isSelect = isSelected(selectedItem, myRoomData) && attrSelected(s, myRoomData.getBlackTeamRoomInfo().getMode());
                    RoomAttrTextBean modeBean = new RoomAttrTextBean(s, isSelect);
                    if (isSelect) mSelectMode = modeBean;
                    mModeList.add(modeBean);
                }
            }
        }

        // Same parsing and preselection for people counts.
        if (!TextUtils.isEmpty(mData.getPeople())) {
            String[] people = mData.getPeople().split(",");
            if (people != null && people.length > 0) {
                for (String s : people) {
                    //是创建房间 并且类目和之前创建的类目一样 人数也一样
                    boolean isSelect = isSelected(selectedItem, myRoomData) && attrSelected(s, myRoomData.getBlackTeamRoomInfo().getPeople());
                    RoomAttrTextBean peopleBean = new RoomAttrTextBean(s, isSelect);
                    if (isSelect) mSelectPeople = peopleBean;
                    mPeopelList.add(peopleBean);
                }
            }
        }
    }

    /**
     * 创建房间请求 车队大厅黑队
     */
    private void createRoom() {
        if (mData == null) return;
        String title = editName.getText().toString().trim();
        // A name that is empty after trimming stops here with a prompt, before the loading
        // indicator appears.
        if (TextUtils.isEmpty(title)) {
            showToast(getString(R.string.msg_res_title_please_enter_room_name));
            return;
        }
        mTipDialog.show();
        //我没创建过房间 调创建房间接口 否则就是编辑房间信息
        String roomid = mMyRoomData != null && !TextUtils.isEmpty(mMyRoomData.getRoomid()) ? mMyRoomData.getRoomid() : "";//不传创建房间


        // The category id is sent as a string, and each group with no selection sends an empty
        // string.
        RequestClient.createBlackRoom("" + mData.getCategoryId(),
                mSelectServer == null ? "" : mSelectServer.getName(),
                mSelectLevel == null ? "" : mSelectLevel.getName(),
                mSelectMode == null ? "" : mSelectMode.getName(),
                mSelectPeople == null ? "" : mSelectPeople.getName(),
                editPwd.getText().toString(),
                isRecommend ? 1 : 0,
                editName.getText().toString(),
                roomid,
                new StringCallback() {
                    @Override

                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse init = STResponse.init(response);
                        if (init.isSuccess()) {
                            // The message depends on the roomid chosen before the request, so it
                            // tells creating apart from editing.
                            showToast(TextUtils.isEmpty(roomid) ? "创建房间成功" : "修改房间成功");
                            RoomDetail data = init.getObject(RoomDetail.class);
                            // The room is entered only if the response holds a room id and the
                            // sheet is still attached and visible; the sheet is dismissed either
                            // way.
                            if (data != null && !TextUtils.isEmpty(data.getRoomid())) {
                                //进入房间
                                if (getContext() != null && !isDetached() && isVisible())
                                    ChatRoomEnterUtils.getInstance().enterRoomByGame(getContext(), data.getRoomid());
                            }
                            dismiss();

                        } else {
                            // On failure the sheet stays open with its inputs, so the user can try
                            // again.
                            showToast(init.getMessage());
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        if (!isDetached() && getContext() != null)
                            mTipDialog.dismiss();
                    }
                });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.solbevex.nuanting.R.id.close:
                this.dismiss();
                break;
            case R.id.ivRecommend://推荐房间
                // Flips the flag and swaps the icon to match; createRoom reads the value only when
                // it builds the request.
                isRecommend = !isRecommend;
                ivRecommend.setImageResource(isRecommend ? R.mipmap.icon_check_create_room_recommend_s : R.mipmap.icon_create_room_recommend_check_n);
                break;
            case R.id.btnCreate://开始创建房间
                createRoom();
                break;
        }
    }


    private void showToast(String msg) {
        Toast.makeText(DemoCache.getContext(), msg, Toast.LENGTH_LONG).show();
    }
}
