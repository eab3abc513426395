/*
 * Shows one page of a chat room ranking: a three-column grid of up to 20 users, plus a bottom bar
 * with the current user's own score. The host calls setData and setTabListener before the view is
 * built. initView then creates the adapter from mType and mRoomId, and both lazyLoad and
 * pull-to-refresh run getRoomRank. That request takes its date range from the IOnCurrentTab
 * listener. The response fills the bottom bar and then either the grid or the empty view, and taps
 * on grid items are passed up through the IOnClickFragmentItem listener.
 */
package com.gartavo.qiudai.chatroom.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.fragment.IHideOnClickAdapterItem;
import com.gartavo.qiudai.avchart.fragment.IOnClickFragmentItem;
import com.gartavo.qiudai.avchart.fragment.IOnCurrentTab;
import com.gartavo.qiudai.avchart.model.RoomRankBean;
import com.gartavo.qiudai.avchart.model.UserTopBean;
import com.gartavo.qiudai.chatroom.adapter.RoomRankWealthContainerAdapter;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class RoomRankWealthContainerFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(com.solbevex.nuanting.R.id.emptyView)
    QMUIEmptyView emptyView;
    @BindView(R.id.bottomLayout)
    ConstraintLayout bottomLayout;
    @BindView(R.id.myAvatar)
    RoundedImageView myAvatar;
    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.cfValue)
    TextView cfValue;
    @BindView(R.id.rank_tip)
    TextView rankTip;
    @BindView(R.id.cfTip)
    TextView rankNote;
    private int mIndex;
    RoomRankWealthContainerAdapter mAdapter;
    UserBean mUserBean;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;


    /**
     * Receives taps on grid items; while it is null, taps are dropped.
     */
    private IOnClickFragmentItem listener;
    /**
     * Chooses which score the bottom bar shows: 1 uses giftOutScore and any other value uses
     * giftInScore, while 2 also removes the list padding. It is passed to the adapter and sent to
     * the server as a string.
     */
    private int mType;
    private String mRoomId;
    /**
     * Supplies the date range for each request; getRoomRank sends nothing while this or mUserBean
     * is null.
     */
    private IOnCurrentTab mListener;

    public void setOnClickFragmentItem(IOnClickFragmentItem listener) {
        this.listener = listener;
    }

    public void setTabListener(IOnCurrentTab listener) {
        this.mListener = listener;
    }

    /**
     * Must be called before initView, because initView reads mType and mRoomId when it builds the
     * adapter.
     */
    public void setData(int index, int type, String roomId) {
        this.mIndex = index;
        this.mType = type;
        this.mRoomId = roomId;
    }

    @Override
    public void initView() {
        // Type 2 sets the list padding to zero on all four sides.
        if (mType == 2) {
            list.setPadding(0, 0, 0, 0);
        }
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));

        // The adapter starts with an empty list; rows arrive only through setData in getRoomRank.
        mAdapter = new RoomRankWealthContainerAdapter(getContext(), new ArrayList<>(), mType, mRoomId);
        mAdapter.setOnItemClickListener(new IHideOnClickAdapterItem() {
            @Override
            public void onClickAdapterItem(String uid, boolean charmHide, boolean wealthHide) {
                if (listener != null) {
                    listener.onClickFragmentItem(uid, charmHide, wealthHide);
                }
            }
        });
        list.setAdapter(mAdapter);
        // The user is read once here, so every later request uses the uid cached when the view was
        // built.
        mUserBean = Preferences.getUser();
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRoomRank();
            }
        });
        // Only pull-down refresh is offered, because the ranking is one fixed page with no further
        // pages to load.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setEnableRefresh(true);

    }

    private void initBottomLayout() {
        ChatRoomMember member = ChatRoomMemberCache.getInstance().getChatRoomMember(mRoomId, DemoCache.getAccount());
        if (member == null || member.getExtension() == null) {
            bottomLayout.setVisibility(View.GONE);
            return;
        }
        Map<String, Object> ext = member.getExtension();
        if (ext != null) {
            LogUtils.e("扩展字段:" + ext.toString());
            if (mType == 1) {
                rankNote.setText(getString(R.string.msg_res_caifu_num1));
                if (ext.get("wealthAmount") != null) {
                    try {
                        Integer num = (Integer) (ext.get("wealthAmount"));
                        cfValue.setText(Tools.formatTenthousand(num.intValue()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else {
                rankNote.setText(getString(R.string.msg_res_wealth_no));

                if (ext.get("glamourAmount") != null) {
                    try {
                        Integer num = (Integer) (ext.get("glamourAmount"));
                        cfValue.setText(Tools.formatTenthousand(num.intValue()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            nick.setText(member.getNick());
            bottomLayout.setVisibility(View.VISIBLE);
            myAvatar.setImageUrl(member.getAvatar());
        }
    }

    /**
     * Sends the room id, the user uid, mType as a string and the date range, and returns without a
     * request when there is no cached user or no tab listener.
     */
    private void getRoomRank() {

        if (mUserBean != null && mListener != null) {
            // The range is read from the parent's current page at request time, so this fragment
            // asks for whichever range the parent is showing at that moment.
            String dateRange = mListener.getCurrentTab();
            RequestClient.getRoomRankList(mRoomId, mUserBean.getUid(), String.valueOf(mType), dateRange, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                    // A network failure shows a generic message in the empty view and stops the
                    // spinner; the grid keeps its old rows.
                    emptyView.show(DemoCache.getContext().getString(R.string.msg_code_network_error), null);
                    smartRefresh.finishRefresh();
                }

                @Override
                public void onResponse(String response, int id) {
                    STResponse res = STResponse.init(response);
                    // The spinner stops for every server reply, successful or not, before the body
                    // is parsed.
                    smartRefresh.finishRefresh();
                    if (res.isSuccess()) {
                        RoomRankBean bean = res.getObject(RoomRankBean.class);
                        if (bean != null) {
                            List<UserTopBean> ownList = bean.getList();
                            //刷新底部我的布局
                            refreshBottomLayout(bean.getRoomPersonWealthGlamourVo());
                            // A missing or empty list picks the empty text by range: "1" gets the
                            // day message and any other value gets the week message. The bottom
                            // bar has already been refreshed in either case.
                            if (ownList == null || ownList.size() == 0) {
                                emptyView.show("1".equals(dateRange) ? "暂无日榜数据" : "暂无周榜数据", null);
                            } else {
                                // Caps the grid at 20 rows; with 35 entries, only indices 0 to 19
                                // are passed on. subList returns a view over the parsed list, not
                                // a copy.
                                if (ownList.size() > 20) {
                                    ownList = ownList.subList(0, 20);
                                }
                                //刷新
                                mAdapter.setData(ownList);
                                //隐藏
                                emptyView.hide();
                            }
                        }
                    } else {
                        // A failed status shows the server's own message in the empty view.
                        emptyView.show(res.getMessage(), null);
                    }
                }
            });

        }
    }

    /**
     * Shows the bar and overwrites the nick, avatar, score and rank text from the server summary;
     * mType picks both the label and the score field.
     */
    private void refreshBottomLayout(RoomRankBean.RoomPersonWealthGlamourVoBean vo) {
        bottomLayout.setVisibility(View.VISIBLE);
        nick.setText(vo.getNickname());
        myAvatar.setImageUrl(vo.getAvatar());

        // An exception while setting the texts is only printed, so fields set before the failure
        // keep their new values and the rest keep their old ones.
        try {
            String title = "";
            if (mType == 1) {
                title = getString(R.string.msg_res_caifu_num1);
                cfValue.setText(String.valueOf(vo.getGiftOutScore()));
            } else {
                title = getString(R.string.msg_res_wealth_no);
                cfValue.setText(String.valueOf(vo.getGiftInScore()));
            }
            rankNote.setText(title);
            rankTip.setText(vo.getPerRankDesc());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public int layoutId() {
        return R.layout.fragment_room_rank_wealth_list;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    /**
     * The first load uses the same request as pull-to-refresh.
     */
    @Override
    public void lazyLoad() {
        getRoomRank();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

    }
}
