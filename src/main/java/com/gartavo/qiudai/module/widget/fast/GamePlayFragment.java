/*
 * The game page of the fast-matching dialog. It shows a random player count with three random
 * avatars, a four-column grid of up to seven game categories plus an "all" entry, and a quick-join
 * area. initView starts two requests: the category list fills the grid, and the room list picks
 * one random room for the quick-join click to enter. Tapping a category or the text link posts
 * FastDismissEvent to close the dialog, then a MainTabEvent.
 */
package com.gartavo.qiudai.module.widget.fast;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.main.model.GameBean;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.event.FastDismissEvent;
import com.gartavo.qiudai.module.event.MainTabEvent;
import com.gartavo.qiudai.module.home.HomeStaticData;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Random;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class GamePlayFragment extends BaseFragment {
    @BindView(R.id.constraintLayout4)
    View fastRoom;
    @BindView(R.id.tvGameCount)
    TextView tvGameCount;

    @BindView(com.solbevex.nuanting.R.id.head1)
    RoundedImageView head1;
    @BindView(com.solbevex.nuanting.R.id.head2)
    RoundedImageView head2;
    @BindView(com.solbevex.nuanting.R.id.head3)
    RoundedImageView head3;
    @BindView(R.id.rvCate)
    RecyclerView rvCate;
    @BindView(R.id.appCompatTextView44)
    TextView appCompatTextView44;

    private MoreAdapter mAdapter;
    /**
     * Stays null until the room request returns a non-empty list. Quick-join taps before then do
     * nothing.
     */
    private RoomDetail roomDetail;
    public static Fragment create() {
        GamePlayFragment fragment = new GamePlayFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.dialog_home_game_play;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initView() {
        // Without online data from HomeStaticData, the count and the three avatars keep whatever
        // the layout shows.
        if(HomeStaticData.getUserOnlineData()!=null){
            Random random=new Random();
            // nextInt(40000) yields 0..39999, so the shown count is 10000..49999. It is generated
            // here, not taken from the server.
            int count=random.nextInt(40000)+10000;
            tvGameCount.setText(getString(R.string.msg_res_play_home_play_count,""+count));
            head1.setImageUrl(HomeStaticData.getRandomHead());
            head2.setImageUrl(HomeStaticData.getRandomHead());
            head3.setImageUrl(HomeStaticData.getRandomHead());
        }
        // Four columns fit the grid's at most eight items (seven categories plus "all") in two
        // full rows.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        rvCate.setLayoutManager(manager);
        mAdapter = new MoreAdapter();
        // Ties each grid cell's view holder to itemGameClick, so taps reach the listener below.
        mAdapter.register(GamePlayViewHolder.class, itemGameClick, null);
        mAdapter.attachTo(rvCate);
        getAllCategory();
        appCompatTextView44.setOnClickListener(view -> {
            // FastDismissEvent is posted first so the dialog closes before the main-tab switch is
            // handled.
            EventBus.getDefault().post(new FastDismissEvent());
            EventBus.getDefault().post(new MainTabEvent(2,1));
        });
        fastRoom.setOnClickListener(view -> {
            if(roomDetail!=null){
                ChatRoomEnterUtils.getInstance().enterRoomByGame(getContext(), roomDetail.getRoomid());
            }
        });
        getRoomList();
    }
    private void getRoomList() {
        UserBean userBean = Preferences.getUser();
        // With no stored user the request is skipped and roomDetail stays null.
        if (null == userBean) {
            return;
        }
        String accid = userBean.getUid();
        String token = userBean.getAccessToken();
        // Asks for page 1 with 50 rooms. The other numbers are passed through as they stand.
        RequestClient.getRoomList(accid,token, 1, 50, 104, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    List<RoomDetail> items = result.getList(RoomDetail.class);
                    if (items != null && items.size()>0) {
                        Random r=new Random();
                        // nextInt(size) picks an index in 0..size−1, so every returned room has an
                        // equal chance.
                        int index=r.nextInt(items.size());
                        roomDetail=items.get(index);
                    }
                }
            }
        });
    }
    private void getAllCategory() {
        //得到所有版块
        RequestClient.getAllCategory(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // The response can arrive after the fragment is gone. Returning early avoids
                // touching the adapter or calling getString without a context.
                if(isDestroyed()){
                    return;
                }
                if(getContext()==null){
                    return;
                }
                STResponse result = STResponse.init(response);
                if (result.getCode() == STResponse.RESPONSE_CODE_SUCCESS) {
                    List<GameBean> items = result.getList(GameBean.class);
                    if(items==null){
                        return;
                    }
                    if(getContext()==null){
                        return;
                    }
                    // Shows at most seven categories. For example, 10 items show 7 and 3 items
                    // show all 3.
                    int count=7;
                    if(items.size()<7){
                        count=items.size();
                    }
                    // Clears the grid first so that a repeated load replaces entries instead of
                    // appending them.
                    mAdapter.removeAllData();
                    // subList is a view over items, so the add below inserts the "all" entry into
                    // items right after the shown range.
                    List<GameBean>showList=items.subList(0,count);
                    // The "all" entry is built with "-1" as its second argument and placed after
                    // the real categories.
                    showList.add(new GameBean(getString(R.string.all),"-1",0));
                    mAdapter.loadData(showList);
                }
            }
        });
    }

    /**
     * item单击
     */
    private MoreClickListener itemGameClick = new MoreClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            // The position indexes the adapter's data, which includes the "all" entry in the last
            // cell.
            GameBean item = (GameBean) mAdapter.getData(position);
            EventBus.getDefault().post(new FastDismissEvent());
            // Closes the dialog first, then posts a MainTabEvent carrying the tapped category's
            // id.
            EventBus.getDefault().post(new MainTabEvent(1,item.getCategoryId()));
        }
    };

}
