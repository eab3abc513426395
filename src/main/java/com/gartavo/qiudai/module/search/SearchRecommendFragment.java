/*
 * Builds the search landing page from three sections: recent search terms, a grid of hot rooms and
 * a list of hot players. Recent terms are read from shared preferences as one comma-separated
 * string and shown as tags; tapping a tag hands the term to the TagClickListener set through
 * setListener. initView wires the delete button and fills the history tags. lazyLoad attaches an
 * adapter to each RecyclerView and then requests the hot rooms and hot players, whose callbacks
 * fill those adapters or hide their section. Item clicks either enter a chat room or open
 * GodInfoActivity, logging an analytics event each time.
 */
package com.gartavo.qiudai.module.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.bean.HomeCategoryBean;
import com.gartavo.qiudai.module.search.holder.SearchHotPlayerViewHolder;
import com.gartavo.qiudai.module.search.holder.SearchHotRoomViewHolder;
import com.gartavo.qiudai.module.utils.SPUtils;
import com.gartavo.qiudai.widget.flowlayout.FlowLayout;
import com.gartavo.qiudai.widget.flowlayout.TagAdapter;
import com.gartavo.qiudai.widget.flowlayout.TagFlowLayout;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.mode.LocationBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.AuditUtils;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.solbevex.nuanting.R;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SearchRecommendFragment extends BaseFragment implements View.OnClickListener {

    @BindView(com.gartavo.qiudai.R.id.tflSearch)
    TagFlowLayout tflSearch;

    @BindView(com.gartavo.qiudai.R.id.ivDelete)
    ImageView ivDelete;

    @BindView(com.gartavo.qiudai.R.id.gpHistory)
    View gpHistory;

    @BindView(com.gartavo.qiudai.R.id.gpRoom)
    View gpRoom;

    @BindView(com.gartavo.qiudai.R.id.rvRoom)
    RecyclerView rvRoom;

    @BindView(com.gartavo.qiudai.R.id.gpPlayer)
    View gpPlayer;

    @BindView(com.gartavo.qiudai.R.id.rvPlayer)
    RecyclerView rvPlayer;

    /**
     * Raw result of splitting the stored history; it can hold more entries than are shown.
     */
    private String[] mVals = new String[0];
    /**
     * Entries actually shown, capped at 10; this list backs tagAdapter, so tag positions index
     * into it.
     */
    private List<String> mSearch = new ArrayList<>();
    private TagAdapter<String> tagAdapter;
    /**
     * May stay null, in which case tag taps do nothing beyond being consumed.
     */
    private TagClickListener listener;
    private MoreAdapter hotRoomAdapter;
    private MoreAdapter hotPlayerAdapter;

    @Override
    public int layoutId() {
        return com.gartavo.qiudai.R.layout.fragment_search_recommend;
    }

    @Override
    public void initView() {
        // The delete button is handled in onClick below, which the fragment implements.
        ivDelete.setOnClickListener(this);
        initHistory();
    }

    @Override
    public void lazyLoad() {
        // Three columns, so the three rooms that getHotRoomData loads fill exactly one row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        rvRoom.setLayoutManager(layoutManager);
        hotRoomAdapter = new MoreAdapter();
        hotRoomAdapter.register(SearchHotRoomViewHolder.class, itemHotRoomClick, null);
        hotRoomAdapter.attachTo(rvRoom);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvPlayer.setLayoutManager(linearLayoutManager);
        hotPlayerAdapter = new MoreAdapter();
        hotPlayerAdapter.register(SearchHotPlayerViewHolder.class, itemGodClick, null);
        hotPlayerAdapter.attachTo(rvPlayer);

        // Both requests are sent only after the adapters exist, because their callbacks call
        // removeAllData and loadData on hotRoomAdapter and hotPlayerAdapter.
        getHotRoomData();
        getHotPlayerData();
    }

    private void initHistory() {
        // An empty default means no history; a stored value such as "a,b,c" splits into three
        // tags.
        String historySearch = SPUtils.getInstance(getActivity().getApplication()).getString("search_history", "");
        if (!TextUtils.isEmpty(historySearch)) {
            mVals = historySearch.split(",");
            // Cleared before refilling so that a second call through updateHistory does not append
            // the same terms again.
            mSearch.clear();
            // show at most 10 history entries
            int count = mVals.length <= 10 ? mVals.length : 10;
            // For example, 14 stored terms give count 10, so only entries 0 to 9 are copied.
            for (int i = 0; i < count; i++) {
                mSearch.add(mVals[i]);
            }
        }

        gpHistory.setVisibility(mSearch.size() <= 0 ? View.GONE : View.VISIBLE);

        // A new adapter over mSearch is built on every call; each tag is inflated from the history
        // item layout with a fixed text colour and background.
        tagAdapter = new TagAdapter<String>(mSearch) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(com.gartavo.qiudai.R.layout.item_search_history,
                        tflSearch, false);
                tv.setTextColor(Color.parseColor("#333333"));
                tv.setBackgroundResource(com.gartavo.qiudai.R.drawable.shape_search_history_normal);
                tv.setText(s);
                return tv;
            }
        };
        tflSearch.setAdapter(tagAdapter);
        // The position maps straight into mSearch because the adapter was built over that list;
        // returning true marks the tap as handled.
        tflSearch.setOnTagClickListener((view, position, parent) -> {
            if (listener != null) {
                listener.click(mSearch.get(position));
            }
            return true;
        });
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.gartavo.qiudai.R.id.ivDelete) {
            // Only the stored string is emptied and the group hidden; the tags already built stay
            // in place until initHistory runs again.
            SPUtils.getInstance(getActivity().getApplication()).put("search_history", "");
            gpHistory.setVisibility(View.GONE);
        }
    }

    /**
     * Re-reads the stored history and replaces the tag adapter, so terms saved since the last
     * build show up.
     */
    public void updateHistory() {
        initHistory();
    }

    private void getHotRoomData() {
        RequestClient.getSearchHotRoom(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request hides the whole hot-room section.
                gpRoom.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                // An unsuccessful response leaves the section as it was.
                if (stResponse.isSuccess()) {
                    List<RoomDetail> list = stResponse.getList(RoomDetail.class);
                    // the hot room section needs at least 3 rooms and shows only the first 3
                    if (list == null || list.size() == 0 || list.size() < 3) {
                        gpRoom.setVisibility(View.GONE);
                    } else {
                        gpRoom.setVisibility(View.VISIBLE);
                        // Existing items are removed first so that a repeated response replaces
                        // the grid rather than extending it. For example, a list of 5 rooms shows
                        // rooms 0 to 2, and a list of 2 rooms hides the section.
                        hotRoomAdapter.removeAllData();
                        hotRoomAdapter.loadData(list.subList(0, 3));
                    }
                }
            }
        });
    }

    private MoreClickListener itemHotRoomClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // The position indexes the adapter's own list, which holds the three rooms loaded
            // above; a null entry is ignored.
            RoomDetail roomDetail = (RoomDetail) hotRoomAdapter.getList().get(position);
            if (roomDetail == null) {
                return;
            }
            ChatRoomEnterUtils.getInstance().enterRoomByGame(getContext(), roomDetail.getRoomid());
            // The context is cast to Activity for the analytics call, with the room id sent as a
            // string.
            ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), view, "搜索", "click", "房间", roomDetail.getRoomid() + "");
        }
    };

    private void getHotPlayerData() {
        // Empty strings are sent when no location is cached in DemoCache.
        String lat = "";
        String lng = "";
        LocationBean locationBean = DemoCache.getLocationBean();
        if (locationBean != null) {
            lat = String.valueOf(locationBean.getLatitude());
            lng = String.valueOf(locationBean.getLongitude());
        }
        RequestClient.getSearchHotPlayer(
                lat,
                lng,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        gpPlayer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse stResponse = STResponse.init(response);
                        if (stResponse.isSuccess()) {
                            List<HomeCategoryBean> list = stResponse.getList(HomeCategoryBean.class);
                            // In audit mode the player section stays hidden even when the server
                            // returns players.
                            if (list == null || list.size() == 0 || AuditUtils.INSTANCE.isAuditMode()) {
                                gpPlayer.setVisibility(View.GONE);
                            } else {
                                gpPlayer.setVisibility(View.VISIBLE);
                                hotPlayerAdapter.removeAllData();
                                hotPlayerAdapter.loadData(list);
                            }
                        }
                    }
                });
    }

    /**
     * Which action runs depends on the id of the clicked child view: flStatus enters the player's
     * room only when a room id is present, rootView opens GodInfoActivity with the uid and
     * isEightEnter false, and any other id does nothing.
     */
    private MoreClickListener itemGodClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            HomeCategoryBean homeCategoryBean = (HomeCategoryBean) hotPlayerAdapter.getList().get(position);

            if (view.getId() == R.id.flStatus) {
                if (!TextUtils.isEmpty(homeCategoryBean.getRoomid())) {
                    ChatRoomEnterUtils.getInstance().enterRoomByGame(getContext(), homeCategoryBean.getRoomid());
                    ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), view, "搜索", "click", "房间", homeCategoryBean.getRoomid() + "");
                }
            } else if (view.getId() == R.id.rootView) {
                startActivity(new Intent(getContext(), GodInfoActivity.class)
                        .putExtra("godUid", homeCategoryBean.getUid())
                        .putExtra("isEightEnter", false));
                ValvaviaDataAPI.sharedInstance().onEvent((Activity) getContext(), view, "搜索", "click", "用户", homeCategoryBean.getUid() + "");
            }
        }
    };

    public void setListener(TagClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the history term that was tapped, as the exact string stored in preferences.
     */
    public interface TagClickListener {
        void click(String key);
    }
}
