/*
 * Shows the love-room match screen: a title, a random player count, a fixed three-card menu and a
 * row of random avatars, over an SVGA background with sound. buildData builds the cards locally,
 * and itemClick maps their positions 0, 1 and 2 to screens. getUserInfoV4 fills the cached
 * mUserCenterInfo from lazyLoad, after the voice dialog is submitted and on each
 * UserSoundEditEvent. That cache decides whether position 2 opens voice matching directly or first
 * shows FavoriteVoiceDialog. onHiddenChanged starts the background animation and sound when the
 * fragment is shown and stops both when it is hidden.
 */
package com.gartavo.qiudai.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.MLog;
import com.gartavo.qiudai.main.adapterholder.MatchLoveViewHolder;
import com.gartavo.qiudai.main.helper.HomeMatchUtils;
import com.gartavo.qiudai.main.model.MatchLoveBean;
import com.gartavo.qiudai.main.model.UserCenterInfo;
import com.gartavo.qiudai.module.bean.UserOnlineBean;
import com.gartavo.qiudai.module.event.FastDismissEvent;
import com.gartavo.qiudai.module.event.UserSoundEditEvent;
import com.gartavo.qiudai.module.home.HomeStaticData;
import com.gartavo.qiudai.module.home.LookMeActivity;
import com.gartavo.qiudai.module.matching.PlayMatchingActivity;
import com.gartavo.qiudai.module.matching.VoiceMatchingActivity;
import com.gartavo.qiudai.module.widget.fast.FavoriteVoiceDialog;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.opensource.svgaplayer.SVGAImageView;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchLoveFragment extends MatchBaseFragment implements View.OnClickListener {


    /**
     * Returns a fragment with an empty argument Bundle; this class reads no arguments from it.
     */
    public static MatchLoveFragment newInstance() {
        Bundle bundle = new Bundle();
        MatchLoveFragment fragment = new MatchLoveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Last user-center data from a successful getUserInfoV4 response. It is null until then and
     * stays as it is when a request fails or no user is logged in; only itemClick position 2 reads
     * it.
     */
    private UserCenterInfo mUserCenterInfo;

    /**
     * MatchLoveFragment_ViewBinding assigns these fields. tvTitle and tvCount use ids from
     * com.solbevex.nuanting.R and the rest use ids from com.gartavo.qiudai.R.
     */
    @BindView(R.id.list)
    RecyclerView listView;

    @BindView(R.id.svgaLove)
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
        return R.layout.fragment_match_love;
    }

    /**
     * Returns true, unlike MatchPartyFragment; onMatchTabEvent is this class's subscriber.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initView() {
        tvTitle.setText("恋爱房");
        // The count is a random int from 40000 to 49999 and is not fetched from anywhere: for
        // example, Math.random() giving 0.25 yields 0.25 * 10000 + 40000 = 42500 before the suffix
        // is appended.
        tvCount.setText((int) (Math.random() * 10000 + 40000)+"人正在玩");
        // The list is set up before buildData, which loads its three cards into playAdapter.
        initLoveCardList(listView, itemClick, MatchLoveViewHolder.class);
        buildData();
    }

    @Override
    public void setupHead() {
        initHeadList(avatarList, avtarClick);
        getAvatarList();
    }

    @Override
    public void lazyLoad() {
        getUserInfoV4();
    }

    private void getUserInfoV4() {
        final UserBean account = Preferences.getUser();
        // Without a logged-in user or with an empty uid no request is sent, so mUserCenterInfo
        // keeps its previous value.
        if (account == null || TextUtils.isEmpty(account.getUid())) {
            return;
        }
        RequestClient.getUserCenterInfoV4(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error only shows a toast; the cached info is left untouched.
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse body = STResponse.init(response);
                // An unsuccessful response is ignored without any message and leaves the cache as
                // it was.
                if (body.isSuccess()) {
                    mUserCenterInfo = body.getObject(UserCenterInfo.class);
                }
            }
        });
    }

    private void getAvatarList() {
        List<UserOnlineBean.UserListBean> avatarList = HomeStaticData.getRandomHeads();
        // A null result leaves the avatar row as it was; otherwise the old avatars are cleared
        // before the new ones load.
        if(avatarList!=null) {
            avatarAdapter.removeAllData();
            avatarAdapter.loadData(avatarList);
        }
    }

    /**
     * The card order here must match itemClick: index 0 opens online matching, 1 the viewed-me
     * screen and 2 voice matching.
     */
    private void buildData() {
        List<MatchLoveBean> dataList = new ArrayList<>();
        MatchLoveBean matchBean = new MatchLoveBean();
        matchBean.setPos(0);
        matchBean.setName("在线匹配");
        matchBean.setDesc("我想找你聊会天");
        MatchLoveBean lookBean = new MatchLoveBean();
        lookBean.setPos(1);
        lookBean.setName("偷偷看过你");
        lookBean.setDesc("谁在浏览你的主页");
        MatchLoveBean voiceBean = new MatchLoveBean();
        voiceBean.setPos(2);
        voiceBean.setName("声音配对");
        voiceBean.setDesc("我喜欢你的声音");
        dataList.add(matchBean);
        dataList.add(lookBean);
        dataList.add(voiceBean);
        // Clearing first means a repeated call replaces the three cards instead of appending them
        // a second time.
        playAdapter.removeAllData();
        playAdapter.loadData(dataList);
    }



    /**
     * These lifecycle overrides only delegate to the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        // No view id has a case, so every click falls through to default and does nothing.
        switch (view.getId()) {


            default:
                break;

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passing !hidden means the background starts when hidden is false and stops when it is
        // true.
        setBgStatus(!hidden);
        MLog.e("chaisheng", "onHiddenChanged" + hidden);
    }

    public void setBgStatus(boolean isShow) {
        if (isShow) {
            // The sound is started and, in the else branch, stopped through the same
            // HomeMatchUtils instance.
            HomeMatchUtils.getInstance().playSvgaBg(getContext(), svgaImageView, "anim/svga_match_love.svga");
            HomeMatchUtils.getInstance().playVoice(getContext(), "voice/voice_match_love.mp3");
        } else {
            svgaImageView.stopAnimation(true);
            HomeMatchUtils.getInstance().stopVoice();
        }
    }


    private MoreClickListener itemClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Positions follow the order buildData uses.
            if(position==0){
                startActivity(new Intent(getContext(), PlayMatchingActivity.class));
            }else if(position==1){
                startActivity(new Intent(getContext(), LookMeActivity.class));
            }else if(position==2){
                // 检查声音
                if(mUserCenterInfo!=null&&mUserCenterInfo.getUserBaseInfoVo()!=null&&
                        mUserCenterInfo.getUserBaseInfoVo().getSoundList()!=null
                        &&mUserCenterInfo.getUserBaseInfoVo().getSoundList().size()>0){
                    // This branch is reached only when the cached info holds a non-null sound list
                    // with at least one entry. A FastDismissEvent is posted after the
                    // voice-matching screen is started.
                    startActivity(new Intent(getContext(), VoiceMatchingActivity.class));
                    EventBus.getDefault().post(new FastDismissEvent());
                }else {
                    // The dialog is shown when there is no cached info or the sound list is null
                    // or empty, and also when getUserInfoV4 has not yet returned.
                    FavoriteVoiceDialog dialog = new FavoriteVoiceDialog(getContext());
                    dialog.setSubmitOnClickListener(new FavoriteVoiceDialog.OnSubmitListener() {
                        @Override
                        public void submit(String name, String phone) {
                            // Only a non-empty phone value from the dialog opens voice matching
                            // and refetches the user info, so a later tap can pass the sound
                            // check.
                            if(!TextUtils.isEmpty(phone)){
                                startActivity(new Intent(getContext(), VoiceMatchingActivity.class));
                                getUserInfoV4();
                            }
                        }
                    });
                    dialog.show();
                }
            }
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

    /**
     * Returns false on every call and takes no action of its own.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Runs on the main thread for each UserSoundEditEvent and refetches the user info, so the
     * sound check in itemClick sees the edited sounds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchTabEvent(UserSoundEditEvent event) {
        getUserInfoV4();
    }

}
