/*
 * Bottom sheet for adding or editing a user's game skill. It fetches the game categories and lets
 * the user pick one game, plus one server and one level where that game defines them, and enter a
 * name. It then saves or deletes through RequestClient. setEditTechnical must be called before the
 * view is bound, because init and the category fetch read it. Picking a game rebuilds the server
 * and level lists from the game's comma-separated strings and resets both picks. A successful
 * request shows a toast, posts RefreshUpdateUserTechnicalEvent, calls the listener if one is set,
 * and dismisses the sheet.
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
import com.gartavo.qiudai.avchart.model.RefreshUpdateUserTechnicalEvent;
import com.gartavo.qiudai.main.adapter.RoomAttrAdapter;
import com.gartavo.qiudai.main.adapter.TechnicalGameAdapter;
import com.gartavo.qiudai.main.model.BlackTeamCategoryBean;
import com.gartavo.qiudai.main.model.RoomAttrTextBean;
import com.gartavo.qiudai.wallet.adapter.SpaceItemDecoration;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.mode.UserTechnicalListBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BottomDialog;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class AddUserTechnicalDialog extends BottomDialog implements View.OnClickListener {

    @BindView(R.id.tagGame)
    RecyclerView tagGame;
    @BindView(R.id.tagServer)
    RecyclerView tagServer;
    @BindView(R.id.tagLevel)
    RecyclerView tagLevel;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.btnCreate)
    TextView btnCreate;
    @BindView(R.id.btnDel)
    TextView btnDel;
    @BindView(R.id.titleServer)
    TextView titileServer;
    @BindView(R.id.titleLevel)
    TextView titleLevel;
    @BindView(com.solbevex.nuanting.R.id.close)
    ImageView close;

    /**
     * Server and level chips for the current game. setData clears and refills these same
     * instances, and the click handlers pass them back to the adapters after changing selection
     * flags.
     */
    private List<RoomAttrTextBean> mServersList = new ArrayList<>();
    private List<RoomAttrTextBean> mLevelList = new ArrayList<>();

    RoomAttrAdapter levelAdapter;
    RoomAttrAdapter serverAdapter;
    TechnicalGameAdapter mTechnicalGameAdapter;
    /**
     * Replaced by the list from the category response, so it stays empty until that request
     * succeeds.
     */
    List<BlackTeamCategoryBean> mGameList  = new ArrayList<>();

    //选择的游戏项目    服务器   段位
    private BlackTeamCategoryBean mSelectGame;
    /**
     * A null pick means nothing is chosen. clearGameSelected resets both picks when the game
     * changes, and setData sets one only when an edited item's value matches.
     */
    private RoomAttrTextBean mSelectServer;
    private RoomAttrTextBean mSelectLevel;

    private OnSaveOrDeleteTechnicalListener mListener;

    // 提交/发布 进度框
    private QMUITipDialog mTipDialog;

    /**
     * Null when adding. When set, the delete button is shown and the fetch preselects this item's
     * game, server, level and name.
     */
    private UserTechnicalListBean mEditTechnical;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_add_technical;
    }

    @Override
    public void bindView(View v) {
        ButterKnife.bind(this, v);
        init();
    }

    /**
     * Runs from bindView after ButterKnife has filled the view fields. It wires the three
     * four-column grids, their click handlers and the buttons, then starts the category fetch.
     */
    private void init() {
        mTipDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_commiting))
                .create();

        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        int screenH = DensityUtils.getScreenH(getActivity());
        // Leaves the status bar and a 40dp gap above the sheet, for example 2000 - 60 - 120 =
        // 1820px at density 3.
        setHeight(screenH - statusbarHeight - DensityUtils.dip2px(getContext(),40));

        serverAdapter = new RoomAttrAdapter(getContext(), new ArrayList<>());
        levelAdapter = new RoomAttrAdapter(getContext(), new ArrayList<>());
        mTechnicalGameAdapter = new TechnicalGameAdapter(getContext(), new ArrayList<>());

        GridLayoutManager manager1 = new GridLayoutManager(getContext(), 4);
        GridLayoutManager manager2 = new GridLayoutManager(getContext(), 4);
        GridLayoutManager manager3 = new GridLayoutManager(getContext(), 4);
        tagGame.setLayoutManager(manager1);
        tagServer.setLayoutManager(manager2);
        tagLevel.setLayoutManager(manager3);

        tagServer.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(5)));
        tagLevel.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(5)));
        tagGame.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(5)));

        tagGame.setAdapter(mTechnicalGameAdapter);
        tagServer.setAdapter(serverAdapter);
        tagLevel.setAdapter(levelAdapter);

        //选择服务器
        serverAdapter.setOnItemClickListener(data -> {
            // Single choice: every flag in mServersList is cleared before the tapped chip is
            // flagged, then the whole list goes back to the adapter to redraw.
            mSelectServer = data;
            clearSelected(mServersList);
            data.setSelected(true);
            serverAdapter.setData(mServersList);
        });

        //选择段位
        levelAdapter.setOnItemClickListener(data -> {
            // Same single-choice pattern for levels.
            mSelectLevel = data;
            clearSelected(mLevelList);
            data.setSelected(true);
            levelAdapter.setData(mLevelList);
        });

        //选择游戏项目
        mTechnicalGameAdapter.setOnItemClickListener(data -> {
            //进入房间之后不能切换游戏项目
            if(fromChatEdit){
                // When opened while editing from a chat room, the game cannot change, so the tap
                // is rejected before any state is touched.
                showToast(getString(R.string.msg_code_tips_cannot_switch_game_in_room));
                return;
            }

            // Tapping the game that is already selected does nothing, so its server and level
            // picks are not cleared.
            if(mSelectGame != null && mSelectGame.getCategoryId() == data.getCategoryId()){
                return;
            }

            mSelectGame = data;
            // Also nulls the server and level picks, since they belonged to the previous game.
            clearGameSelected(mGameList);
            data.setSelected(true);
            mTechnicalGameAdapter.setData(mGameList);

            // A null edited item means the new game's servers and levels all start unselected.
            setData(mSelectGame, null);
        });

        btnCreate.setOnClickListener(this);

        btnDel.setOnClickListener(this);

        // The delete button only applies to an existing item, so when adding it keeps its layout
        // visibility.
        if(mEditTechnical != null){
            btnDel.setVisibility(View.VISIBLE);
        }

        close.setOnClickListener(this);

        getTechnicalCategory();
    }

    private boolean fromChatEdit;

    public void setFromChatEdit(boolean fromChatEdit) {
        this.fromChatEdit = fromChatEdit;
    }

    /**
     * 获取游戏项目列表
     */
    private void getTechnicalCategory() {
        // On a network error only the stack trace is printed, so the game grid stays empty and the
        // user sees no message.
        RequestClient.getTechnicalCategory(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    mGameList = result.getList(BlackTeamCategoryBean.class);

                    if(mGameList != null && mGameList.size() > 0){
                        // When editing, the game whose category id matches the edited item is
                        // chosen. If none matches, the check below falls back to the first game.
                        if(mEditTechnical != null){
                            for (int i = 0; i < mGameList.size(); i++) {
                                BlackTeamCategoryBean category = mGameList.get(i);
                                if(category.getCategoryId() == mEditTechnical.getCategoryId()){
                                    mSelectGame = category;
                                    break;
                                }
                            }

                            editName.setText(mEditTechnical.getGameName());
                        }else{
                            // When adding, the first game is preselected.
                            mSelectGame = mGameList.get(0);
                        }

                        if(mSelectGame == null){
                            mSelectGame = mGameList.get(0);
                        }

                        if(mSelectGame != null){
                            // This flag drives the highlight in the game grid, which is filled
                            // below.
                            mSelectGame.setSelected(true);
                        }

                        // Passes the edited item so that its server and level are marked only when
                        // the chosen game is its own game.
                        setData(mSelectGame, mEditTechnical);
                    }

                    // Runs even when the list came back empty.
                    mTechnicalGameAdapter.setData(mGameList);
                } else {
                    showToast(result.getMessage());
                }
            }
        });
    }

    private void clearSelected(List<RoomAttrTextBean> mDatas) {
        // Null or empty input does nothing.
        if(mDatas == null || mDatas.size() == 0){
            return;
        }

        for (RoomAttrTextBean mData : mDatas) {
            mData.setSelected(false);
        }
    }

    private void clearGameSelected(List<BlackTeamCategoryBean> mDatas) {
        // Resets the picks before the empty check, so they are cleared even when there are no
        // games.
        mSelectServer = null;
        mSelectLevel = null;

        if(mDatas == null || mDatas.size() == 0){
            return;
        }

        for (BlackTeamCategoryBean mData : mDatas) {
            mData.setSelected(false);
        }
    }

    /**
     * 判断游戏是否选中
     */
    private boolean isSelected(BlackTeamCategoryBean cateGame, UserTechnicalListBean editTech){
        // Compares by category id only. A null on either side gives false.
        if(cateGame == null || editTech == null){
            return false;
        }

        return cateGame.getCategoryId() == editTech.getCategoryId();

    }

    /**
     * 判断服务器或者段位是否选中
     */
    private boolean attrSelected(String gameAttr, String editerAttr){
        // An empty value on either side counts as no match, so a blank saved value never selects a
        // blank chip.
        if(TextUtils.isEmpty(gameAttr) || TextUtils.isEmpty(editerAttr)){
            return false;
        }
        return gameAttr.equals(editerAttr);
    }

    /**
     * A null model leaves the current lists and picks untouched.
     */
    public void setData(BlackTeamCategoryBean model, UserTechnicalListBean editTech) {
        if (model == null) {
            return;
        }

        mSelectGame = model;
        // Clears in place instead of replacing the lists, so the click handlers keep working on
        // the same instances.
        mServersList.clear();
        mLevelList.clear();
        if (!TextUtils.isEmpty(mSelectGame.getSvrs())) {
            // Each comma-separated piece becomes one chip. Empty pieces in the middle are kept, so
            // "a,,b" gives a, an empty chip and b, because split drops only trailing empty pieces.
            String[] svrs = mSelectGame.getSvrs().split(",");
            if(svrs != null && svrs.length > 0){
                for (String svr : svrs) {
                    boolean selected = false;
                    if(isSelected(model, editTech) && attrSelected(svr, editTech.getSvr())){
                        selected = true;
                    }

                    // If several pieces equal the edited value, all of them are flagged and the
                    // last one becomes mSelectServer.
                    RoomAttrTextBean bean = new RoomAttrTextBean(svr, selected);
                    if(selected){
                        mSelectServer = bean;
                    }

                    mServersList.add(bean);
                }
            }
        }

        if(!TextUtils.isEmpty(mSelectGame.getLevel())){
            String[] levels = mSelectGame.getLevel().split(",");
            if(levels != null && levels.length > 0){
                for (String level : levels) {
                    boolean selected = false;
                    if(isSelected(model, editTech) && attrSelected(level, editTech.getLevel())){
                        selected = true;
                    }

                    RoomAttrTextBean bean = new RoomAttrTextBean(level, selected);
                    if(selected){
                        mSelectLevel = bean;
                    }
                    mLevelList.add(bean);
                }
            }
        }

        serverAdapter.setData(mServersList);
        levelAdapter.setData(mLevelList);

        // Each section shows its title and grid only when the game defines at least one entry.
        // addTechnical uses these visibilities to decide which picks are required.
        boolean isSevers = mServersList != null && mServersList.size() > 0;
        boolean isLevels = mLevelList != null && mLevelList.size() > 0;
        titileServer.setVisibility(isSevers ? View.VISIBLE : View.GONE);
        titleLevel.setVisibility(isLevels ? View.VISIBLE : View.GONE);
        tagServer.setVisibility(isSevers ? View.VISIBLE : View.GONE);
        tagLevel.setVisibility(isLevels ? View.VISIBLE : View.GONE);
    }

    //添加\编辑技能
    private void addTechnical(){
        // With no game chosen, nothing is sent and no message is shown.
        if(mSelectGame == null){
            return;
        }

        // A server is required only while its section is visible, which means the chosen game has
        // servers.
        if(titileServer.getVisibility() == View.VISIBLE){
            if(mSelectServer == null || TextUtils.isEmpty(mSelectServer.getName())){
                showToast(getString(R.string.msg_res_title_tech_please_choose_area));
                return;
            }
        }

        if(titleLevel.getVisibility() == View.VISIBLE){
            if(mSelectLevel == null || TextUtils.isEmpty(mSelectLevel.getName())){
                showToast(getString(R.string.msg_res_title_tech_please_choose_level));
                return;
            }
        }

        // Rejects a name that is blank after trimming.
        if(TextUtils.isEmpty(editName.getText().toString().trim())){
            showToast(getString(R.string.msg_res_title_tech_game_name_hint));
            return;
        }

        mTipDialog.show();
        // The category id is sent as a decimal string, so 12 becomes "12".
        String gameId = mSelectGame.getCategoryId() + "";
        // Sent untrimmed.
        String gameName = editName.getText().toString();
        // A hidden section leaves its pick null, and a null pick is sent as an empty string.
        String server = mSelectServer == null ? "" : mSelectServer.getName();
        String level = mSelectLevel == null ? "" : mSelectLevel.getName();
        String categoryName = mSelectGame == null ? "" : mSelectGame.getName();
        RequestClient.addUserTechnical(gameId, gameName, server, level, categoryName, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    // On success, refreshes are triggered before the sheet closes. On failure, the
                    // server's message is shown and the sheet stays open for another try.
                    showToast("保存成功");
                    if(mListener != null){
                        mListener.needRefresh();
                    }

                    EventBus.getDefault().post(new RefreshUpdateUserTechnicalEvent());
                    dismiss();
                } else {
                    showToast(result.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // onAfter runs on both outcomes, so the progress dialog is closed either way. It
                // is skipped once the fragment is detached or has no context.
                if(!isDetached() && getContext() != null){
                    mTipDialog.dismiss();
                }
            }
        });
    }

    /**
     * Takes effect only if called before the view is bound.
     */
    public void setEditTechnical(UserTechnicalListBean editTechnical) {
        this.mEditTechnical = editTechnical;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnCreate:
                addTechnical();
                break;
            case R.id.btnDel:
                delete();
                break;
            case com.solbevex.nuanting.R.id.close:
                dismiss();
                break;
        }
    }

    /**
     * Only works in edit mode. Adding has nothing to delete.
     */
    private void delete(){
        if(mEditTechnical == null){
            return;
        }

        mTipDialog.show();
        // The request identifies the item by its category id.
        String id = mEditTechnical.getCategoryId() + "";
        RequestClient.delUserTechnical(id, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only the stack trace is printed. onAfter still closes the progress dialog.
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    // Unlike save, the sheet closes before the event is posted and the listener is
                    // called.
                    showToast("删除成功");
                    dismiss();
                    EventBus.getDefault().post(new RefreshUpdateUserTechnicalEvent());
                    if(mListener != null){
                        mListener.needRefresh();
                    }
                } else {
                    showToast(result.getMessage());
                }


            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                if(!isDetached() && getContext() != null){
                    mTipDialog.dismiss();
                }
            }
        });
    }

    /**
     * Uses the context from DemoCache instead of the dialog's own, which can be null when a
     * network callback arrives after the dialog has closed.
     */
    private void showToast(String message) {
        Toast.makeText(DemoCache.getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * The listener is read only after a request succeeds, so it can be set at any point before
     * then.
     */
    public void setOnSaveOrDeleteTechnicalListener(OnSaveOrDeleteTechnicalListener listener){
        this.mListener = listener;
    }

    /**
     * Called after a successful save or delete.
     */
    public interface OnSaveOrDeleteTechnicalListener{
        void needRefresh();
    }
}
