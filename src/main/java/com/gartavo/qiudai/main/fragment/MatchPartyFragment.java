/*
 * Shows the party-room match screen: a title, a random player count, a row of random avatars and a
 * card list of rooms loaded from the server. Each time the fragment becomes visible,
 * onHiddenChanged calls setBgStatus(true), which starts the background animation and sound and
 * reloads the rooms through queryRoomTypeList. Hiding the fragment stops the animation and sound.
 * Tapping a card enters the room whose id the ChatPartyBean at that position carries.
 */
package com.gartavo.qiudai.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.main.adapterholder.MatchPartyViewHolder;
import com.gartavo.qiudai.main.helper.HomeMatchUtils;
import com.gartavo.qiudai.module.bean.ChatPartyBean;
import com.gartavo.qiudai.module.bean.UserOnlineBean;
import com.gartavo.qiudai.module.home.HomeStaticData;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class MatchPartyFragment extends MatchBaseFragment implements View.OnClickListener {

    public static MatchPartyFragment newInstance() {
        Bundle bundle = new Bundle();
        MatchPartyFragment fragment = new MatchPartyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * MatchPartyFragment_ViewBinding assigns these fields; tvTitle and tvCount use ids from the
     * com.solbevex.nuanting resource set.
     */
    @BindView(R.id.list)
    RecyclerView listView;
    @BindView(R.id.svgaParty)
    SVGAImageView svgaImageView;

    @BindView(com.solbevex.nuanting.R.id.tvTitle)
    TextView tvTitle;
    @BindView(com.solbevex.nuanting.R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.avatarList)
    RecyclerView avatarList;

    @Override
    public boolean userButterKnife() {
        return true;
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_match_party;
    }

    @Override
    public boolean useEventBus() {
        // Returns false, unlike MatchLoveFragment; this class has no event subscriber.
        return false;
    }

    @Override
    public void initView() {
        tvTitle.setText("派对房");
        // A random int from 40000 to 49999, computed the same way as in MatchLoveFragment.
        tvCount.setText((int) (Math.random() * 10000 + 40000)+"人正在玩");
        // No data is loaded here; the list stays empty until queryRoomTypeList succeeds.
        initCardList(listView, itemClick, MatchPartyViewHolder.class);
    }

    @Override
    public void setupHead() {
        initHeadList(avatarList, avtarClick);
        getAvatarList();
    }

    private void getAvatarList() {
        List<UserOnlineBean.UserListBean> avatarList = HomeStaticData.getRandomHeads();
        // A null result leaves the avatar row unchanged.
        if(avatarList==null){
            return;
        }
        avatarAdapter.removeAllData();
        avatarAdapter.loadData(avatarList);
    }

    @Override
    public void lazyLoad() {
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setBgStatus(!hidden);
        MLog.e("chaisheng", "onHiddenChanged" + hidden);
    }


    @Override
    public void onClick(View view) {
        // No view id has a case, so every click does nothing.
        switch (view.getId()) {


            default:
                break;

        }
    }

    public void setBgStatus(boolean isShow) {
        if (isShow) {
            HomeMatchUtils.getInstance().playSvgaBg(getContext(), svgaImageView, "anim/svga_match_party.svga");
            HomeMatchUtils.getInstance().playVoice(getContext(), "voice/voice_match_party.mp3");
            // A new request is sent on every show, so the room list is refreshed each time the
            // fragment is shown again.
            queryRoomTypeList();
        } else {
            svgaImageView.stopAnimation(true);
            HomeMatchUtils.getInstance().stopVoice();
        }
    }

    private void queryRoomTypeList() {
        RequestClient.queryRoomTypeList(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                // The response can arrive after the fragment is destroyed or detached; returning
                // here keeps it from touching the adapter or showing a toast then.
                if (isDestroyed() || getContext() == null) {
                    return;
                }
                STResponse body = STResponse.init(response);
                if (body.isSuccess()) {
                    List<ChatPartyBean> chatPartyBeans = body.getList(ChatPartyBean.class);
                    // The old items are removed first, so repeated loads keep a single copy of the
                    // rooms.
                    playAdapter.removeAllData();
                    playAdapter.loadData(chatPartyBeans);
                } else {
                    // A failed response shows the server's message and leaves the previous list in
                    // place.
                    showToast(body.getMessage());
                }
            }
        });
    }

    private MoreClickListener itemClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // The cast holds because queryRoomTypeList fills playAdapter only with ChatPartyBean
            // items.
            ChatPartyBean data = (ChatPartyBean) playAdapter.getData(position);
            ChatRoomEnterUtils.getInstance().enterRoomByGame(getContext(), data.getRoomId());
        }
    };

    /**
     * Avatar taps are received but do nothing.
     */
    private MoreClickListener avtarClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int position) {

        }
    };
}
