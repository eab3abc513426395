/*
 * Game-room tab of the match screen. initView sets a title and a randomized player count, builds a
 * horizontal category list and requests the categories from the server. Tapping a category opens a
 * matching dialog for that category's id. The host calls setupHead once online-user data is
 * stored, and it builds the avatar strip and fills it from HomeStaticData. A dictionary request
 * can refresh shared config in DemoCache and StaticData and load game rooms into playAdapter,
 * while setBgStatus starts or stops the background animation and voice as visibility changes.
 */
package com.gartavo.qiudai.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.adapter.BlackRoomCategoryAdapter;
import com.gartavo.qiudai.main.dialog.MatchingGameRoomDialog;
import com.gartavo.qiudai.main.helper.HomeMatchUtils;
import com.gartavo.qiudai.main.model.BlackTeamCategoryBean;
import com.gartavo.qiudai.main.model.DicBean;
import com.gartavo.qiudai.module.bean.UserOnlineBean;
import com.gartavo.qiudai.module.home.HomeStaticData;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.RoomGameInfoBean;
import com.netease.nim.uikit.mode.RoomModeBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.opensource.svgaplayer.SVGAImageView;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 匹配-游戏房
 */
public class MatchGameFragment extends MatchBaseFragment implements View.OnClickListener {


    @BindView(com.solbevex.nuanting.R.id.tvTitle)
    TextView tvTitle;

    @BindView(com.solbevex.nuanting.R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.list)
    RecyclerView listView;
    @BindView(R.id.svgaGame)
    SVGAImageView svgaImageView;
    @BindView(R.id.avatarList)
    RecyclerView avatarList;
    /**
     * Starts empty in initView and is filled when the category request succeeds.
     */
    BlackRoomCategoryAdapter mBlackRoomCategoryAdapter;

    public static MatchGameFragment newInstance() {
        Bundle args = new Bundle();
        MatchGameFragment fragment = new MatchGameFragment();
        fragment.setArguments(args);
        return fragment;
    }



    private MoreClickListener itemClick = new MoreClickListener() {
        @Override
        public void onItemClick(View clickView, int viewId) {

        }
    };
    //头像点击
    private MoreClickListener avtarClick = new MoreClickListener() {
        @Override
        public void onItemClick(View clickView, int viewId) {

        }
    };









    @Override
    public int layoutId() {
        return R.layout.fragment_match_game;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        tvTitle.setText("游戏房");

        // Math.random() lies in [0, 1), so after truncation the count falls in 40000..49999. For
        // example, 0.25 gives 40000 + 2500 = 42500.
        int count = (int) ((40000 + Math.random() * (10000)));
        tvCount.setText(count + "人正在玩");
        mBlackRoomCategoryAdapter = new BlackRoomCategoryAdapter(getContext(), new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(mBlackRoomCategoryAdapter);
        mBlackRoomCategoryAdapter.setOnItemClickListener(bean -> {
            toMatch(bean);
        });
        getBlackTeamCategoryList();

    }
    private void getBlackTeamCategoryList() {
        RequestClient.getBlackTeamRecoomendCategoryList( new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // Network failures are only printed, and the category list keeps its current
                // contents.
                e.printStackTrace();
            }
            @Override
            public void onResponse(String response, int id) {
                STResponse r = STResponse.init(response);
                if (r.isSuccess()) {
                    List<BlackTeamCategoryBean> list = r.getList(BlackTeamCategoryBean.class);
                    if (mBlackRoomCategoryAdapter != null) {
                        mBlackRoomCategoryAdapter.setData(list);
                    }
                } else {
                    showToast(r.getMessage());
                }
            }
        });
    }
    @Override
    public void setupHead() {
        // The avatar list must be set up before getAvatarList, because that call uses
        // avatarAdapter, which initHeadList creates.
        initHeadList(avatarList, avtarClick);
        getAvatarList();
    }

    /**
     * @param bean 进行游戏的类型
     */
    private void toMatch(BlackTeamCategoryBean bean) {
        // A null category is ignored, so no dialog opens.
        if(bean==null ){
            return;
        }
        MatchingGameRoomDialog dialog=new MatchingGameRoomDialog();
        dialog.setData( bean.getCategoryId());
        dialog.show(getFragmentManager());
    }



    /**
     * 加载头像
     */
    private void getAvatarList() {
        // A null result from HomeStaticData leaves the current avatars as they are; otherwise all
        // existing items are replaced.
        List<UserOnlineBean.UserListBean> listBeans = HomeStaticData.getRandomHeads();
        if(listBeans==null)return;
        avatarAdapter.removeAllData();
        avatarAdapter.loadData(listBeans);
    }

    /**
     * 获取游戏房列表-dic
     */
    private void getGameRoomType() {
        // Requests the dictionary only when no room modes are cached. Once getDict stores them,
        // later calls do nothing.
        if(DemoCache.getRoomModes()==null){
            //房间modle数据为空,重新获取
            getDict();
        }
    }

    /**
     * 获取 房仓类型
     *
     * @param roomModeBeans
     */

    private List<RoomGameInfoBean> getGameRooms(List<RoomModeBean> roomModeBeans) {
        // Returns the games of the first room mode whose id is 5. A null list, an empty list or no
        // matching mode all give null.
        if (roomModeBeans == null) {
            return null;
        }
        if (roomModeBeans != null && roomModeBeans.size() > 0) {
            for (RoomModeBean bean : roomModeBeans
                    ) {
                if (bean.getId() == 5) {
                    return bean.getGames();
                }
            }
        }
        return null;
    }





    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden=true maps to isResume=false, which stops the animation and sound.
        setBgStatus(!hidden);
    }

    /**
     * true plays the game background animation and its voice from bundled assets; false stops the
     * animation and the shared voice player.
     */
    public void setBgStatus(boolean isResume){
        if(isResume){
            HomeMatchUtils.getInstance().playSvgaBg(getContext(),svgaImageView,"anim/svga_match_game.svga");
            HomeMatchUtils.getInstance().playVoice(getContext(),"voice/voice_match_game.mp3");
        }else{
            svgaImageView.stopAnimation(true);
            HomeMatchUtils.getInstance().stopVoice();
        }
    }



    @Override
    public void lazyLoad() {

    }


    @Override
    public void onClick(View v) {
        v.getId();

    }


    /**
     * 获取字典
     */
    private void getDict() {

        RequestClient.getDicts( new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse r = STResponse.init(response);
                if (r.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    // The raw response string is saved before parsing, so it is stored even when
                    // the body holds no object.
                    Preferences.saveString("dic", response);
                    DicBean bean = r.getObject(DicBean.class);
                    if (bean == null) {
                        return;
                    }
                    // The image and video base paths are replaced only together, and only when
                    // both are non-empty.
                    if (bean.getPath() != null && !TextUtils.isEmpty(bean.getPath().getImgPath()) && !TextUtils.isEmpty(bean.getPath().getBaseVideoPath())) {
                        StaticData.IMAGE_HEAD = bean.getPath().getImgPath();
                        StaticData.VIDEO_HEAD = bean.getPath().getBaseVideoPath();
                    }
                    if (bean.getBarrageConfig() != null) {
                        DemoCache.setDanmuLevel(bean.getBarrageConfig());
                    }
                    if (bean.getRoomFuncList() != null) {
                        DemoCache.setRoomRoleList(bean.getRoomFuncList());
                    }
                    if (bean.getRoleList() != null) {
                        DemoCache.setRoomRoles(bean.getRoleList());
                    }

                    if (bean.getRoomModeList() != null) {//获取房间类型
                        // Loads the games of the id-5 mode into playAdapter, which must already
                        // exist from initCardList or initLoveCardList. It then caches all modes so
                        // getGameRoomType stops fetching again.
                        playAdapter.loadData(getGameRooms(bean.getRoomModeList()));
                        DemoCache.setRoomModes(bean.getRoomModeList());
                    }

                    if (bean.getSystemTime() > 0) {
                        // Stores server time minus local time. A server time of 1,000,500 ms
                        // against a local clock of 1,000,000 ms gives +500. A zero or negative
                        // server time skips the update.
                        DemoCache.setTimeDiffWithServer(bean.getSystemTime() - System.currentTimeMillis());
                    }
                    DemoCache.setGodTrenchStatus(bean.getGodTrenchStatus());

                    // Only the value 1 turns this flag on; any other value turns it off.
                    StaticData.GUOQING_ON = bean.getIsNationShow() == 1;

                }

            }
        });
    }








}
