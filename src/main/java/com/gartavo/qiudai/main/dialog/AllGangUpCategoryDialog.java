/*
 * Shows a bottom sheet that lists every team category fetched from the server and sends a tapped
 * category to one of three outcomes. bindView binds the views and calls init, which sizes the
 * sheet, installs the list adapter and starts the request; the response fills the adapter later.
 * The caller sets the mode flag, the hall selection and the two listeners through setters before
 * the user taps, because the tap handler reads them only when a tap happens. In matching mode a
 * tap goes to the matching listener. Otherwise it goes to the filter listener if one is set, and
 * with neither it opens a room-creation sheet.
 */
package com.gartavo.qiudai.main.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.util.DensityUtils;
import com.gartavo.qiudai.main.adapter.BlackAllCategoryAdapter;
import com.gartavo.qiudai.main.model.BlackRoomBean;
import com.gartavo.qiudai.main.model.BlackTeamCategoryBean;
import com.gartavo.qiudai.main.model.BlackTeamCategoryListBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BottomDialog;

import okhttp3.Call;

/**
 * @Description : 所有车队类目
 */
public class AllGangUpCategoryDialog extends BottomDialog implements View.OnClickListener {

    @BindView(com.solbevex.nuanting.R.id.close)
    ImageView close;
    @BindView(R.id.allCateGory)
    RecyclerView allCategory;
    /**
     * Passed unchanged to the room-creation sheet so that sheet can prefill a room the user
     * already owns; it may stay null.
     */
    BlackRoomBean mData;//车队大厅选中的数据
    BlackAllCategoryAdapter mBlackAllCategoryAdapter;
    /**
     * Decides which callback a tapped category reaches; it is false by default, so the hall
     * behaviour applies unless isMatching(true) is called.
     */
    private boolean isMatching = false;//是否是匹配进入

    private OnMatchingClickListener matchingClickListener;
    private OnFilterClickListener mListener;//过滤回调

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_all_gangup_category;
    }

    @Override
    public void bindView(View v) {
        ButterKnife.bind(this, v);
        init();
    }

    private void init() {
        close.setOnClickListener(this);
        // Height is the screen height minus the status bar minus 40dp. For example, a 1920px
        // screen with a 72px status bar at density 3 gives 1920 - 72 - 120 = 1728px.
        setHeight(DensityUtils.getScreenH(getActivity()) - QMUIStatusBarHelper.getStatusbarHeight(getContext()) - DensityUtils.dip2px(getContext(), 40));

        // The adapter starts with an empty list that the network response replaces; a null item is
        // ignored and leaves the sheet open.
        mBlackAllCategoryAdapter = new BlackAllCategoryAdapter(getContext(), new ArrayList<>(), item -> {
            if (item == null) return;
            if (isMatching) {
                if (matchingClickListener != null) matchingClickListener.toMatching(item);
            } else {
                //车队大厅
                if (mListener != null) {
                    mListener.clickFilter(item);
                } else {
                    // Fallback when no filter listener is set: the tapped category and the hall
                    // selection go to a new creation sheet.
                    showCreateRoomDialog(item);
                }
            }
            // Runs after any non-null tap, even in matching mode with no matching listener set,
            // where the tap has no other effect.
            this.dismiss();//销毁弹窗

        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        allCategory.setLayoutManager(layoutManager);
        allCategory.setAdapter(mBlackAllCategoryAdapter);

        getAllCategory();
    }

    /**
     * 车队大厅创建房间
     *
     * @param item
     */
    private void showCreateRoomDialog(BlackTeamCategoryBean item) {
        CreateRoomDialog createRoomDialog = new CreateRoomDialog();
        createRoomDialog.setData(item, mData);//设置车队大厅选中的数据用于车队大厅创建房间回显
        // setData runs before show so that the new sheet's init sees the category; without it that
        // sheet would skip building its grids.
        createRoomDialog.show(getFragmentManager());
    }

    /**
     * 是否是匹配开黑跳转
     *
     * @param b
     */
    public void isMatching(boolean b) {
        this.isMatching = b;
    }

    private void getAllCategory() {
        RequestClient.getBlackTeamCategoryList(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse init = STResponse.init(response);
                // A response that parses but is not successful leaves the list empty and shows no
                // toast; only transport errors show the network message.
                if (init.isSuccess()) {
                    List list = init.getList(BlackTeamCategoryListBean.class);
                    mBlackAllCategoryAdapter.setData(list);
                }
            }
        });
    }

    /**
     * 车队大厅选中的数据
     *
     * @param data
     */
    public void setData(BlackRoomBean data) {
        mData = data;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.solbevex.nuanting.R.id.close:
                this.dismiss();
                break;
        }
    }

    public interface OnFilterClickListener {
        void clickFilter(BlackTeamCategoryBean matchingBean);
    }

    public interface OnMatchingClickListener {
        void toMatching(BlackTeamCategoryBean matchingBean);
    }

    private void showToast(String msg) {
        Toast.makeText(DemoCache.getContext(), msg, Toast.LENGTH_LONG).show();
    }

    public void setMatchingClickListener(OnMatchingClickListener matchingClickListener) {
        this.matchingClickListener = matchingClickListener;
    }

    /**
     * 黑队车队大厅 过滤
     *
     * @param mListener
     */
    public void setOnFilterClickListener(OnFilterClickListener mListener) {
        this.mListener = mListener;
    }
}
