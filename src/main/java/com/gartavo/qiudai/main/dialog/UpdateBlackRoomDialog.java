/*
 * Bottom dialog that shows a room form, fills it from the user's room, and submits it through
 * RequestClient.createBlackRoom. Binding runs init(), which sets up five four-column grids and
 * ends with getMyRoom(). A successful reply leads to getTechnicalCategory(), whose success leads
 * to buildCategoryList(), which calls setData() to build the server, level, mode and people grids
 * for the chosen game. Taps on the grids update the mSelect* fields, and createRoom() reads them
 * together with the text fields when the create button is pressed. setRoomId() must be called
 * before submitting for mRoomId to be sent.
 */
package com.gartavo.qiudai.main.dialog;

import android.content.DialogInterface;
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
import com.gartavo.qiudai.avchart.model.RefreshUpdateRoomEvent;
import com.gartavo.qiudai.main.adapter.RoomAttrAdapter;
import com.gartavo.qiudai.main.adapter.TechnicalGameAdapter;
import com.gartavo.qiudai.main.model.BlackRoomBean;
import com.gartavo.qiudai.main.model.BlackTeamCategoryBean;
import com.gartavo.qiudai.main.model.BlackTeamCategoryListBean;
import com.gartavo.qiudai.main.model.RoomAttrTextBean;
import com.gartavo.qiudai.wallet.adapter.SpaceItemDecoration;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.view.vcedittext.VerificationCodeEditText;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BottomDialog;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class UpdateBlackRoomDialog extends BottomDialog implements View.OnClickListener{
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
    @BindView(R.id.tagGame)
    RecyclerView tagGame;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.editPwd)
    VerificationCodeEditText editPwd;
    @BindView(R.id.btnCreate)
    TextView btnCreate;
    @BindView(R.id.ivRecommend)
    ImageView ivRecommend;
    @BindView(R.id.titleServer)
    TextView titleServer;
    @BindView(R.id.titleLevel)
    TextView titleLevel;
    @BindView(R.id.titleMode)
    TextView titleMode;
    @BindView(R.id.titleCount)
    TextView titleCount;

    /**
     * One adapter per grid; each is given its m*List again through setData() after every change to
     * the selection flags.
     */
    RoomAttrAdapter serverAdapter;
    RoomAttrAdapter levelAdapter;
    RoomAttrAdapter modeAdapter;
    RoomAttrAdapter peopleAdater;
    TechnicalGameAdapter mTechnicalGameAdapter;

    /**
     * Rebuilt by setData() for the current game. The tap handlers keep one entry selected,
     * mirrored in the matching mSelect* field.
     */
    private List<RoomAttrTextBean> mServersList = new ArrayList<>();
    private List<RoomAttrTextBean> mLevelList = new ArrayList<>();
    private List<RoomAttrTextBean> mModeList = new ArrayList<>();
    private List<RoomAttrTextBean> mPeopelList = new ArrayList<>();
    /**
     * Game categories flattened from every group by buildCategoryList(), which only appends to it.
     */
    private List<BlackTeamCategoryBean> mGameList = new ArrayList<>();
    /**
     * Choices read by createRoom(); null means nothing is chosen and is sent as an empty string.
     */
    private RoomAttrTextBean mSelectServer;
    private RoomAttrTextBean mSelectLevel;
    private RoomAttrTextBean mSelectMode;
    private RoomAttrTextBean mSelectPeople;
    private BlackTeamCategoryBean mSelectGame;
    /**
     * Starts true, is replaced by the room's ifRecommend flag in setData(), and is flipped by the
     * recommend icon.
     */
    private boolean isRecommend = true;
    private QMUITipDialog mTipDialog;
    /**
     * Sent with the form; when empty or null the success toast reads as a create, otherwise as an
     * edit.
     */
    private String mRoomId;
    /**
     * Set from the getMyRoom() reply, then overwritten by setData(), which sets it to null when
     * the user taps another game.
     */
    BlackRoomBean mMyRoomData;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_update_my_black_room;
    }

    @Override
    public void bindView(View view) {
        ButterKnife.bind(this, view);
        init();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    private void init(){
        mTipDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_commiting))
                .create();

        // Fills the screen except the status bar and a 40dp margin: for example a 2000px screen
        // with a 60px status bar at density 3 gives 2000 - 60 - 120 = 1820px.
        setHeight(DensityUtils.getScreenH(getActivity()) - QMUIStatusBarHelper.getStatusbarHeight(getContext()) - DensityUtils.dip2px(getContext(), 40));
        serverAdapter = new RoomAttrAdapter(getContext(), new ArrayList());
        levelAdapter = new RoomAttrAdapter(getContext(), new ArrayList());
        modeAdapter = new RoomAttrAdapter(getContext(), new ArrayList());
        peopleAdater = new RoomAttrAdapter(getContext(), new ArrayList());
        mTechnicalGameAdapter = new TechnicalGameAdapter(getContext(), new ArrayList());

        // Each RecyclerView gets its own manager because a layout manager can be attached to only
        // one RecyclerView at a time.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        GridLayoutManager manager1 = new GridLayoutManager(getContext(), 4);
        GridLayoutManager manager2 = new GridLayoutManager(getContext(), 4);
        GridLayoutManager manager3 = new GridLayoutManager(getContext(), 4);
        GridLayoutManager manager4 = new GridLayoutManager(getContext(), 4);
        tagServer.setLayoutManager(manager);
        tagLevel.setLayoutManager(manager1);
        tagMode.setLayoutManager(manager2);
        tagCount.setLayoutManager(manager3);
        tagGame.setLayoutManager(manager4);
        tagServer.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(5)));
        tagLevel.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(5)));
        tagMode.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(5)));
        tagCount.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(5)));
        tagGame.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(5)));
        tagServer.setAdapter(serverAdapter);
        tagLevel.setAdapter(levelAdapter);
        tagMode.setAdapter(modeAdapter);
        tagCount.setAdapter(peopleAdater);
        tagGame.setAdapter(mTechnicalGameAdapter);
        // Tapping the selected entry clears the group; tapping another clears all flags first and
        // then marks it, so the group keeps one selected entry. Marking before clearing would
        // leave nothing selected.
        serverAdapter.setOnItemClickListener(textbean -> {
            if (textbean.isSelected()) {
                mSelectServer = null;
                clearSelected(mServersList);
            } else {
                mSelectServer = textbean;
                clearSelected(mServersList);
                textbean.setSelected(true);
            }
            serverAdapter.setData(mServersList);
        });
        levelAdapter.setOnItemClickListener(textbean -> {
            if (textbean.isSelected()) {
                mSelectLevel = null;
                clearSelected(mLevelList);
            } else {
                mSelectLevel = textbean;
                clearSelected(mLevelList);
                textbean.setSelected(true);
            }
            levelAdapter.setData(mLevelList);
        });
        modeAdapter.setOnItemClickListener(textbean -> {
            if (textbean.isSelected()) {
                mSelectMode = null;
                clearSelected(mModeList);
            } else {
                mSelectMode = textbean;
                clearSelected(mModeList);
                textbean.setSelected(true);
            }
            modeAdapter.setData(mModeList);
        });
        peopleAdater.setOnItemClickListener(textbean -> {
            if (textbean.isSelected()) {
                mSelectPeople = null;
                clearSelected(mPeopelList);
            } else {
                mSelectPeople = textbean;
                clearSelected(mPeopelList);
                textbean.setSelected(true);
            }
            peopleAdater.setData(mPeopelList);
        });
        // Tapping the game already chosen returns early, which keeps its attribute choices. Any
        // other game drops all four attribute choices and rebuilds the grids.
        mTechnicalGameAdapter.setOnItemClickListener(textbean -> {
            if (mSelectGame != null) {
                if (mSelectGame.getCategoryId() == textbean.getCategoryId()) {
                    return;
                }
            }
            mSelectGame = textbean;
            clearGameSelected(mGameList);
            textbean.setSelected(true);
            mTechnicalGameAdapter.setData(mGameList);
            // Passing null means no attribute is preselected, and it also sets mMyRoomData to
            // null, so the name, password and recommend fields keep their current contents.
            setData(mSelectGame, null);
        });
        btnCreate.setOnClickListener(this);
        ivRecommend.setOnClickListener(this);
        close.setOnClickListener(this);
        // Starts the load chain; the grids stay empty until both requests succeed.
        getMyRoom();
    }

    /**
     * Null or empty creates a new room; any other value is sent as the room to edit.
     */
    public void setRoomId(String roomId) {
        mRoomId = roomId;
    }

    /**
     * Unmarks every entry in place; the caller pushes the list back to its adapter.
     */
    private void clearSelected(List<RoomAttrTextBean> list) {
        if (list != null) {
            if (list.size() == 0) return;
            for (RoomAttrTextBean bean
                    : list) {
                bean.setSelected(false);
            }
        }
    }

    /**
     * Also resets the four attribute choices, because the attribute lists are about to be rebuilt
     * for another game and the old entries would no longer be shown.
     */
    private void clearGameSelected(List<BlackTeamCategoryBean> list) {
        mSelectServer = null;
        mSelectLevel = null;
        mSelectMode = null;
        mSelectPeople = null;
        if (list != null) {
            if (list.size() == 0) return;
            for (BlackTeamCategoryBean bean
                    : list) {
                bean.setSelected(false);
            }
        }
    }

    /**
     * True only when the category has the same id as the category stored in the room; any null
     * input gives false.
     */
    private boolean isSelected(BlackTeamCategoryBean categoryBean, BlackRoomBean myOlderAttr) {
        if (categoryBean != null && myOlderAttr != null && myOlderAttr.getBlackTeamRoomInfo() != null) {
            return categoryBean.getCategoryId() == myOlderAttr.getBlackTeamRoomInfo().getCategoryId();
        }
        return false;
    }

    /**
     * Empty on either side never matches, so an unset stored value selects nothing; "A" against
     * "A" matches, "A" against "a" does not.
     */
    private boolean attrSelected(String target, String select) {
        if (TextUtils.isEmpty(target) || TextUtils.isEmpty(select)) return false;
        return target.equals(select);
    }

    /**
     * Without a room the form cannot be filled, so a network error, a null object or a failure
     * code all close the dialog.
     */
    private void getMyRoom() {
        RequestClient.getMyRoom(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                if (res.isSuccess()) {
                    mMyRoomData = res.getObject(BlackRoomBean.class);
                    if (mMyRoomData == null) {
                        dismiss();
                        showToast("无房间数据");
                        return;
                    }
                    getTechnicalCategory(mMyRoomData);
                } else {
                    // A code of 408 shows a fixed message instead of the server's text.
                    if (res.getCode() == 408) {
                        showToast("无房间数据");
                        dismiss();
                    } else {
                        showToast(res.getMessage());
                        dismiss();
                    }
                }
            }
        });
    }

    /**
     * Takes the room so the matching game and attributes can be preselected. A network error is
     * only logged and the dialog stays open with an empty game grid.
     */
    private void getTechnicalCategory(BlackRoomBean myOlderAttr) {
        RequestClient.getBlackTeamCategoryList(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                if (res.isSuccess()) {
                    List<BlackTeamCategoryListBean> bean = res.getList(BlackTeamCategoryListBean.class);
                    if (bean != null && bean.size() > 0) {
                        buildCategoryList(bean, myOlderAttr);
                    }
                    // Runs even when the reply has no groups, so the adapter is given the current
                    // list either way.
                    mTechnicalGameAdapter.setData(mGameList);
                } else {
                    showToast(res.getMessage());
                }
            }
        });
    }


    /**
     * Flattens every group, skipping null groups and groups without a category list, then picks
     * the room's game or falls back to the first one.
     */
    private void buildCategoryList(List<BlackTeamCategoryListBean> dataList, BlackRoomBean myOlderAttr) {
        for (BlackTeamCategoryListBean bean
                : dataList) {
            if (bean == null || bean.getBlackTeamCategorys() == null) {
                continue;
            }
            List<BlackTeamCategoryBean> list = bean.getBlackTeamCategorys();
            for (
                    BlackTeamCategoryBean ee
                    :
                    list) {
                mGameList.add(ee);
            }
        }
        // Nothing is selected or shown when no categories arrived.
        if (mGameList != null && mGameList.size() > 0) {
            if (myOlderAttr != null) {
                for (BlackTeamCategoryBean ee : mGameList) {
                    if (myOlderAttr != null && myOlderAttr.getBlackTeamRoomInfo() != null && ee.getCategoryId() == myOlderAttr.getBlackTeamRoomInfo().getCategoryId()) {
                        mSelectGame = ee;
                        break;
                    }
                }
                editName.setText(myOlderAttr.getName());
            } else {
                mSelectGame = mGameList.get(0);
            }
            // Covers a room whose category id matches none of the listed games.
            if (mSelectGame == null) {
                mSelectGame = mGameList.get(0);
            }
            if (mSelectGame != null) {
                mSelectGame.setSelected(true);
            }
            setData(mSelectGame, myOlderAttr);
        }
    }

    /**
     * Rebuilds the four attribute grids for categoryBean and marks the entries stored in
     * myOlderAttr. It does not reset the mSelect* fields when nothing matches, so callers that
     * change games clear them first, as clearGameSelected() does. Null categoryBean returns
     * without changes.
     */
    public void setData(BlackTeamCategoryBean categoryBean, BlackRoomBean myOlderAttr) {
        if (categoryBean == null) return;
        this.mMyRoomData = myOlderAttr;
        mSelectGame = categoryBean;
        mServersList.clear();
        mLevelList.clear();
        mModeList.clear();
        mPeopelList.clear();
        if (!TextUtils.isEmpty(categoryBean.getSvrs())) {
            String[] serversStr = categoryBean.getSvrs().split(",");
            if (serversStr != null && serversStr.length > 0) {
                for (String ss : serversStr) {
                    // isSelected() is evaluated first, so getBlackTeamRoomInfo() is only
                    // dereferenced when the room and its info are non-null. Example: svrs "A,B,C"
                    // with stored svr "B" on the same category marks B and sets mSelectServer to
                    // it.
                    RoomAttrTextBean temp = new RoomAttrTextBean(ss, (isSelected(categoryBean, myOlderAttr) && attrSelected(ss, myOlderAttr.getBlackTeamRoomInfo().getSvr())));
                    if (temp.isSelected()) {
                        mSelectServer = temp;
                    }
                    mServersList.add(temp);
                }
            }
        }
        if (!TextUtils.isEmpty(categoryBean.getLevel())) {
            String[] serversStr = categoryBean.getLevel().split(",");
            if (serversStr != null && serversStr.length > 0) {
                for (String ss : serversStr) {
                    RoomAttrTextBean temp = new RoomAttrTextBean(ss, (isSelected(categoryBean, myOlderAttr) && attrSelected(ss, myOlderAttr.getBlackTeamRoomInfo().getLevel())));
                    if (temp.isSelected()) {
                        mSelectLevel = temp;
                    }
                    mLevelList.add(temp);
                }
            }
        }
        if (!TextUtils.isEmpty(categoryBean.getModes())) {
            String[] serversStr = categoryBean.getModes().split(",");
            if (serversStr != null && serversStr.length > 0) {
                for (String ss : serversStr) {
                    RoomAttrTextBean temp = new RoomAttrTextBean(ss, (isSelected(categoryBean, myOlderAttr) && attrSelected(ss, myOlderAttr.getBlackTeamRoomInfo().getMode())));
                    if (temp.isSelected()) {
                        mSelectMode = temp;
                    }
                    mModeList.add(temp);
                }
            }
        }
        if (!TextUtils.isEmpty(categoryBean.getPeople())) {
            String[] serversStr = categoryBean.getPeople().split(",");
            if (serversStr != null && serversStr.length > 0) {
                for (String ss : serversStr) {
                    RoomAttrTextBean temp = new RoomAttrTextBean(ss, (isSelected(categoryBean, myOlderAttr) && attrSelected(ss, myOlderAttr.getBlackTeamRoomInfo().getPeople())));
                    if (temp.isSelected()) {
                        mSelectPeople = temp;
                    }
                    mPeopelList.add(temp);
                }
            }
        }
        serverAdapter.setData(mServersList);
        levelAdapter.setData(mLevelList);
        modeAdapter.setData(mModeList);
        peopleAdater.setData(mPeopelList);
        // Only a non-null room fills the name, password and recommend icon; a game tap passes null
        // and leaves these fields as they are.
        if (mMyRoomData != null) {
            editName.setText(mMyRoomData.getName());
            if (mMyRoomData.getBlackTeamRoomInfo() != null) {
                editPwd.setText(mMyRoomData.getBlackTeamRoomInfo().getPassword());
                isRecommend = mMyRoomData.getBlackTeamRoomInfo().getIfRecommend() == 1;
                ivRecommend.setImageResource(isRecommend ? R.mipmap.icon_check_create_room_recommend_s : R.mipmap.icon_create_room_recommend_check_n);
            }
        }
        // An attribute the game does not define hides both its title and its grid, so createRoom()
        // sends an empty string for it.
        boolean isServer = !TextUtils.isEmpty(categoryBean.getSvrs());
        boolean isLevel = !TextUtils.isEmpty(categoryBean.getLevel());
        boolean isMode = !TextUtils.isEmpty(categoryBean.getModes());
        boolean isCount = !TextUtils.isEmpty(categoryBean.getPeople());

        titleServer.setVisibility(isServer ? View.VISIBLE : View.GONE);
        tagServer.setVisibility(isServer ? View.VISIBLE : View.GONE);
        titleLevel.setVisibility(isLevel ? View.VISIBLE : View.GONE);
        tagLevel.setVisibility(isLevel ? View.VISIBLE : View.GONE);
        titleMode.setVisibility(isMode ? View.VISIBLE : View.GONE);
        tagMode.setVisibility(isMode ? View.VISIBLE : View.GONE);
        titleCount.setVisibility(isCount ? View.VISIBLE : View.GONE);
        tagCount.setVisibility(isCount ? View.VISIBLE : View.GONE);
    }

    /**
     * A game is the only required choice; the other attributes, the name and the password may be
     * empty.
     */
    private void createRoom() {
        if (mSelectGame == null) {
            showToast(getString(R.string.msg_res_title_tech_please_choose_game));
            return;
        }
        mTipDialog.show();
        // The numeric category id is sent as its decimal string, for example 12 becomes "12".
        String category_id = mSelectGame.getCategoryId() + "";
        String server = mSelectServer == null ? "" : mSelectServer.getName();
        String grade = mSelectLevel == null ? "" : mSelectLevel.getName();
        String mode = mSelectMode == null ? "" : mSelectMode.getName();
        String size = mSelectPeople == null ? "" : mSelectPeople.getName();
        String pwd = editPwd.getText().toString();
        int recommend = isRecommend ? 1 : 0;
        String roomname = editName.getText().toString();
        RequestClient.createBlackRoom(category_id, server, grade, mode, size, pwd, recommend, roomname,mRoomId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                if (res.isSuccess()) {
                    // The message depends on mRoomId, matching whether a room was created or
                    // edited.
                    showToast(TextUtils.isEmpty(mRoomId)?"创建房间成功":"修改房间成功");
                    dismiss();
                    // Tells listeners to reload the room after a successful save.
                    EventBus.getDefault().post(new RefreshUpdateRoomEvent(1));
                } else {
                    showToast(res.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // onAfter runs after both success and error; the loading tip is closed only while
                // the dialog still has a context, since a successful save has already called
                // dismiss().
                if (!UpdateBlackRoomDialog.this.isDetached() && getContext() != null) {
                    mTipDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnCreate) {
            createRoom();
        } else if (id == R.id.ivRecommend) {
            // Only the local flag and icon change; the value is sent when the form is submitted.
            isRecommend = !isRecommend;
            ivRecommend.setImageResource(isRecommend ? R.mipmap.icon_check_create_room_recommend_s : R.mipmap.icon_create_room_recommend_check_n);
        } else if (id == com.solbevex.nuanting.R.id.close) {
            dismiss();
        }
    }

    /**
     * Uses DemoCache's context rather than the dialog's, because several callers show a toast
     * right after dismiss().
     */
    private void showToast(String msg) {
        Toast.makeText(DemoCache.getContext(), msg, Toast.LENGTH_LONG).show();
    }

}
