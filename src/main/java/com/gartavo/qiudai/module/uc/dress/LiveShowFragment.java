/*
 * Shows the user's show dress items as rows and lets them set or cancel one item with a single
 * button. The rows are type-name titles, each followed by one grouped row of items. lazyLoad wires
 * the adapter and button, then fetches the list. A RefreshShowEvent marks one item as picked,
 * stores its id in toolId and decides whether the button appears and with which label. A button
 * click sends the set or cancel request, and a success clears the rows, hides the button and
 * fetches again.
 */
package com.gartavo.qiudai.module.uc.dress;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.uc.dress.bean.MicDressBean;
import com.gartavo.qiudai.module.uc.dress.bean.MicInfo;
import com.gartavo.qiudai.module.uc.dress.bean.MicInfoBean;
import com.gartavo.qiudai.module.uc.dress.bean.RefreshShowEvent;
import com.gartavo.qiudai.module.uc.dress.holder.ShowContentViewHolder;
import com.gartavo.qiudai.module.uc.dress.holder.ShowTitleViewHolder;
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

public class LiveShowFragment extends BaseFragment {
    @BindView(com.gartavo.qiudai.R.id.rvShow)
    RecyclerView rvShow;
    @BindView(com.gartavo.qiudai.R.id.btnShow)
    AppCompatButton btnShow;
    @BindView(com.gartavo.qiudai.R.id.emptyShow)
    QMUIEmptyView emptyShow;

    private UserBean mUserBean;
    /**
     * Flat adapter rows: a String type name, followed by a MicDressBean of that group's children
     * when there are any. Only setShowInfo clears this list before a refetch.
     */
    private List<Object> mData;
    private MoreAdapter mAdapter;
    /**
     * Id of the last item picked through an event; the button click sends nothing while this is
     * empty.
     */
    private String toolId = "";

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
        return com.gartavo.qiudai.R.layout.fragment_dress_live_show;
    }

    @Override
    public void initView() {
    }

    /**
     * Creates the user, rows and adapter here, so every other method relies on this having run
     * first; the empty view shows its loading state until the first response.
     */
    @Override
    public void lazyLoad() {
        emptyShow.show(true);
        mUserBean = Preferences.getUser();
        mData = new ArrayList<>();
        mAdapter = new MoreAdapter();
        // Only title rows get a click listener; content rows are registered without one.
        mAdapter.register(ShowTitleViewHolder.class, titleClickListener, null);
        mAdapter.register(ShowContentViewHolder.class, null, null);
        mAdapter.attachTo(rvShow);
        rvShow.setLayoutManager(new LinearLayoutManager(getContext()));
        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label chooses the status: the set label sends "1" and any other label sends
                // "2". For example, an owned item with status 2 shows the set label, so a click
                // sends "1".
                if (!TextUtils.isEmpty(toolId)) {
                    String status =
                            TextUtils.equals(getString(com.gartavo.qiudai.R.string.msg_code_bubble_set),
                                    btnShow.getText()) ? "1" : "2";
                    setShowInfo(status);
                }
            }
        });

        getShowInfo();
    }

    /**
     * 表情
     */
    private MoreClickListener titleClickListener = new MoreClickListener() {
        // Only clicks on llExplain react, opening the show explanation page with its title; other
        // view ids fall through the switch.
        @Override
        public void onItemClick(View view, int position) {
            switch (view.getId()) {
                case R.id.llExplain:
                    jumpH5(StaticData.dressShowExplainUrl,
                            getString(com.gartavo.qiudai.R.string.msg_code_bubble_explande));
                    break;
            }
        }
    };

    /**
     * Requests the tool list with type 2 and appends its groups to mData. After any parsed
     * response, successful or not, the adapter is reloaded from mData.
     */
    private void getShowInfo() {
        if (null == mUserBean) {
            return;
        }

        RequestClient.getToolList(mUserBean.getUid(), 2,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error the empty view shows an error message with no action
                        // button, and the adapter is left unchanged.
                        emptyShow.show(DemoCache.getContext().getString(com.gartavo.qiudai.R.string.msg_code_network_error), null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Hidden before success is checked, so a server-side failure shows a toast
                        // instead of the empty view.
                        emptyShow.hide();
                        STResponse result = STResponse.init(response);
                        if (result.isSuccess()) {
                            List<MicInfo> mLists = result.getList(MicInfo.class);
                            // Each group adds its title and, if it has children, one grouped row.
                            // For example, two groups where only the second has children give
                            // [title1, title2, bean2].
                            for (MicInfo micInfo : mLists) {
                                mData.add(micInfo.getTypeName());
                                if (micInfo.getChild() != null) {
                                    mData.add(new MicDressBean(micInfo.getChild()));
                                }

                                // Diagnostic only: in groups of type 2 it logs, for a child with
                                // one specific name, whether its status is 1, and it leaves mData
                                // unchanged.
                                if (micInfo.getType() == 2 && micInfo.getChild() != null) {
                                    List<MicInfoBean.DataBean.ChildBean> childBeans = micInfo.getChild();
                                    for (MicInfoBean.DataBean.ChildBean childBean : childBeans) {
                                        if (childBean.getName().equals("男爵")) {
                                            Log.e("LiveShow", "男爵:" + (childBean.getStatus() == 1 ? "已装扮" : "未装扮"));
                                        }
                                    }
                                }
                            }
                        } else {
                            showToast(result.getMessage());
                        }
                        // The adapter's rows are replaced by mData, so adapter positions match
                        // indices in mData.
                        mAdapter.removeAllData();
                        mAdapter.loadData(mData);
                    }
                });
    }

    /**
     * Sends toolId with the given status. On success it empties mData before fetching again, so
     * the refetch rebuilds the rows from nothing, and the button stays hidden until the next pick.
     */
    private void setShowInfo(String status) {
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
                            mData.clear();
                            btnShow.setVisibility(View.GONE);
                            getShowInfo();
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
    public void onRefreshShowBtn(RefreshShowEvent event) {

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
                            // toolId is set before the ownership check, so it changes even for an
                            // item the user does not own; the button is hidden in that case, so
                            // the id cannot be sent.
                            toolId = "" + parentBean.getList().get(j).getId();
                            if (parentBean.getList().get(j).getIsOwn() == 1) {
                                parentBean.getList().get(j).setChecked(true);
                                btnShow.setVisibility(View.VISIBLE);

                                // Status 1 gives the cancel label and any other status gives the
                                // set label, which the click handler maps back to a request
                                // status.
                                if (parentBean.getList().get(j).getStatus() == 1) {
                                    btnShow.setText(getString(com.gartavo.qiudai.R.string.msg_code_bubble_cancel_set));
                                } else {
                                    btnShow.setText(getString(com.gartavo.qiudai.R.string.msg_code_bubble_set));
                                }
                                mAdapter.notifyItemChanged(event.getLayoutPosition());
                            } else {
                                // 未拥有该表情时
                                showToast(getString(com.gartavo.qiudai.R.string.msg_code_no_texiao));
                                btnShow.setVisibility(View.GONE);
                            }

                        } else {
                            btnShow.setVisibility(View.GONE);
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
