/*
 * Shows the user's bubble dress items as rows and lets them set or cancel one item with a single
 * button. The rows are type-name titles, each followed by one grouped row of items. lazyLoad wires
 * the adapter and button, then fetches the list. A RefreshBubbleEvent marks one item as picked,
 * stores its id and adapter row in toolId and layoutPosition, and decides whether the button
 * appears and with which label. A button click sends the set or cancel request for toolId, and a
 * success hides the button and fetches the list again.
 */
package com.gartavo.qiudai.module.uc.dress;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.uc.dress.bean.MicDressBean;
import com.gartavo.qiudai.module.uc.dress.bean.MicInfo;
import com.gartavo.qiudai.module.uc.dress.bean.RefreshBubbleEvent;
import com.gartavo.qiudai.module.uc.dress.holder.BubbleContentViewHolder;
import com.gartavo.qiudai.module.uc.dress.holder.BubbleTitleViewHolder;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.solbevex.nuanting.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveBubbleFragment extends BaseFragment {
    @BindView(com.gartavo.qiudai.R.id.rvBubble)
    RecyclerView rvBubble;
    @BindView(com.gartavo.qiudai.R.id.btnBubble)
    AppCompatButton btnBubble;
    @BindView(com.gartavo.qiudai.R.id.emptyBubble)
    QMUIEmptyView emptyBubble;

    /**
     * Read from preferences in lazyLoad; while it is null both requests return before reaching the
     * server.
     */
    private UserBean mUserBean;
    /**
     * Flat adapter rows: a String type name, followed by a MicDressBean wrapping that group's
     * children when the group has any.
     */
    private List<Object> mData;
    private MoreAdapter mAdapter;
    /**
     * Id of the last item picked through an event; the button click sends nothing while this is
     * empty.
     */
    private String toolId = "";
    /**
     * Adapter row of the last pick outside row 1, redrawn after a successful set or cancel; -1
     * until such a pick.
     */
    private int layoutPosition = -1;

    @Override
    public boolean userButterKnife() {
        return true;
    }

    /**
     * onRefreshShowBtn is an EventBus subscriber, so it receives events only while the fragment is
     * registered on the bus.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int layoutId() {
        return com.gartavo.qiudai.R.layout.fragment_dress_live_bubble;
    }

    @Override
    public void initView() {

    }

    /**
     * All list state is created here rather than in initView, so mData, mAdapter and mUserBean
     * exist only after this runs; the empty view shows its loading state until the first response.
     */
    @Override
    public void lazyLoad() {
        emptyBubble.show(true);
        mUserBean = Preferences.getUser();
        mData = new ArrayList<>();
        mAdapter = new MoreAdapter();
        // Only title rows get a click listener; content rows are registered without one.
        mAdapter.register(BubbleTitleViewHolder.class, titleClickListener, null);
        mAdapter.register(BubbleContentViewHolder.class, null, null);
        mAdapter.attachTo(rvBubble);
        rvBubble.setLayoutManager(new LinearLayoutManager(getContext()));
        btnBubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label chooses the status: the set label sends "1" and any other label sends
                // "2". For example, after picking an owned item with status 1 the label is the
                // cancel string, so a click sends "2".
                if (!TextUtils.isEmpty(toolId)) {
                    String status =
                            TextUtils.equals(getString(com.gartavo.qiudai.R.string.msg_code_bubble_set),
                                    btnBubble.getText()) ? "1" : "2";
                    setBubbleInfo(status);
                }
            }
        });
        getBubbleInfo();
    }

    /**
     * 气泡
     */
    private MoreClickListener titleClickListener = new MoreClickListener() {
        // Only clicks on llExplain react, opening the bubble explanation page with its title;
        // other view ids fall through the switch.
        @Override
        public void onItemClick(View view, int position) {
            switch (view.getId()) {
                case R.id.llExplain:
                    jumpH5(StaticData.dressBubbleExplainUrl,
                            getString(com.gartavo.qiudai.R.string.msg_code_bubble_explande));
                    break;
            }
        }
    };

    /**
     * Requests the tool list with type 3 and rebuilds the rows from the result. mData is cleared
     * only on a successful response, so a failed one leaves the earlier rows in place.
     */
    private void getBubbleInfo() {
        if (null == mUserBean) {
            return;
        }

        RequestClient.getToolList(mUserBean.getUid(), 3, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // On a network error the empty view shows an error message with no action button.
                emptyBubble.show(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error),
                        null);
            }

            @Override
            public void onResponse(String response, int id) {
                // The empty view is hidden before success is checked, so a server-side failure
                // shows a toast instead of the empty view.
                emptyBubble.hide();
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    mData.clear();
                    List<MicInfo> mLists = result.getList(MicInfo.class);
                    // Each group adds its title and, if it has children, one grouped row. For
                    // example, two groups where only the first has children give the rows [title1,
                    // bean1, title2].
                    for (MicInfo micInfo : mLists) {
                        mData.add(micInfo.getTypeName());
                        if (micInfo.getChild() != null) {
                            mData.add(new MicDressBean(micInfo.getChild()));
                        }
                    }
                    // The rows are replaced, not appended, so adapter positions restart at 0,
                    // which is what the event handler compares against.
                    mAdapter.removeAllData();
                    mAdapter.loadData(mData);
                } else {
                    showToast(result.getMessage());
                }
            }
        });
    }

    /**
     * Sends toolId with the given status. On success the button stays hidden until the next pick,
     * and the list is fetched again so item statuses match the server.
     */
    private void setBubbleInfo(String status) {
        if (null == mUserBean) {
            return;
        }

        RequestClient.setToolUse(mUserBean.getUid(), toolId, status,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse result = STResponse.init(response);
                        if (result.isSuccess()) {
                            btnBubble.setVisibility(View.GONE);
                            // 刷新指定
                            mAdapter.notifyItemChanged(layoutPosition);
                            getBubbleInfo();
                        } else {
                            showToast(result.getMessage());
                        }
                    }
                });
    }

    /**
     * 设置或者取消按钮
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshShowBtn(RefreshBubbleEvent event) {
        // Records a grouped row holding an item that was checked but is not the new pick, so that
        // row is redrawn after the scan; if several rows match, only the last one is kept.
        int parentPosition = -1;
        // Every item in every group other than the pick is unchecked, so afterwards only the
        // picked item can still be checked.
        for (int i = 0; i < mAdapter.getList().size(); i++) {
            Object holderBean = mAdapter.getList().get(i);
            if (holderBean instanceof MicDressBean) {
                MicDressBean parentBean = (MicDressBean) holderBean;
                for (int j = 0; j < parentBean.getList().size(); j++) {
                    if (i == event.getLayoutPosition() && j == event.getChildPosition()) {
                        // A pick in adapter row 1 only hides the button and records nothing.
                        if (event.getLayoutPosition() != 1) {
                            layoutPosition = event.getLayoutPosition();
                            // toolId is set before the ownership check, so it changes even for an
                            // item the user does not own; the button is hidden in that case, so
                            // the id cannot be sent.
                            toolId = "" + parentBean.getList().get(j).getId();
                            // Only owned items show the button. Status 1 gives the cancel label
                            // and any other status gives the set label, which the click handler
                            // maps back to a request status.
                            if (parentBean.getList().get(j).getIsOwn() == 1) {
                                btnBubble.setVisibility(View.VISIBLE);
                                if (parentBean.getList().get(j).getStatus() == 1) {
                                    btnBubble.setText(getString(com.gartavo.qiudai.R.string.msg_code_bubble_cancel_set));
                                } else {
                                    btnBubble.setText(getString(com.gartavo.qiudai.R.string.msg_code_bubble_set));
                                }
                                parentBean.getList().get(j).setChecked(true);
                                // Redraws the picked row so its checked state shows.
                                mAdapter.notifyItemChanged(event.getLayoutPosition());
                            } else {
                                showToast(getString(com.gartavo.qiudai.R.string.msg_code_no_texiao));
                                btnBubble.setVisibility(View.GONE);
                            }
                        } else {
                            btnBubble.setVisibility(View.GONE);
                        }
                    } else {
                        if (parentBean.getList().get(j).isChecked()) {
                            parentPosition = i;
                        }
                        parentBean.getList().get(j).setChecked(false);
                    }
                }
            }
        }

        // Nothing is redrawn when no other item was checked before this pick.
        if (parentPosition != -1) {
            mAdapter.notifyItemChanged(parentPosition);
        }
    }
}
