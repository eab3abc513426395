/*
 * Bottom dialog that shows two five-column grids of live-room function items: the first list
 * passed to setData fills one grid and the second list fills the other. setData only stores the
 * lists. bindView builds the grids and their adapters and then calls data2Ui, so the lists have to
 * be set before the dialog's view is bound. A tap in either grid reaches click, which hands the
 * item to the OnButtonClickListener if one is set. refreshList only asks an adapter to redraw, so
 * bindView must have run first.
 */
package com.gartavo.qiudai.avchart.ui;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.adapter.LiveFunctionGridAdapter;
import com.gartavo.qiudai.avchart.model.LiveFunctionOperationBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.view.decoration.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * 直播间更多功能弹窗
 */
public class LiveMoreFunDialog extends BaseBottomDialog implements LiveFunctionGridAdapter.OnItemClickListener {

    private RecyclerView mMasterFunctionList;
    private RecyclerView mOftenFunctionList;
    private LiveFunctionGridAdapter mMasterFunctionAdapter; // 主播功能
    private LiveFunctionGridAdapter mLiveOftenFunctionAdapter; // 常用功能
    private List<LiveFunctionOperationBean> mMasterFunc; // 主播功能
    private List<LiveFunctionOperationBean> mOftenFunc; // 常用功能

    /**
     * Receives taps from both adapters, because bindView registers this dialog with each of them;
     * if no listener has been set, the tap is dropped.
     */
    @Override
    public void click(LiveFunctionOperationBean item) {
        if (mListener != null) {
            mListener.click(item);
        }
    }

    public interface OnButtonClickListener {
        void click(LiveFunctionOperationBean item);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.mListener = listener;
    }

    private OnButtonClickListener mListener;

    @Override
    public void bindView(View view) {

        mMasterFunctionList = view.findViewById(R.id.list_master_function);
        mOftenFunctionList = view.findViewById(R.id.list_often_function);

        mMasterFunctionList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mOftenFunctionList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // Both grids get the same decoration, built from 0, a 10dp value turned into pixels by
        // Tools.dip2px, and the white colour.
        mMasterFunctionList.addItemDecoration(new SpacesItemDecoration(0, Tools.dip2px(getContext(), 10),getResources().getColor(R.color.white)));
        mOftenFunctionList.addItemDecoration(new SpacesItemDecoration(0, Tools.dip2px(getContext(), 10),getResources().getColor(R.color.white)));
        // The adapters start on empty lists; the stored data is handed to them later in data2Ui.
        mMasterFunctionAdapter = new LiveFunctionGridAdapter(getContext(), new ArrayList<>());
        mLiveOftenFunctionAdapter = new LiveFunctionGridAdapter(getContext(), new ArrayList<>());
        mMasterFunctionAdapter.setOnItemClickListener(this);
        mLiveOftenFunctionAdapter.setOnItemClickListener(this);
        mMasterFunctionList.setAdapter(mMasterFunctionAdapter);
        mOftenFunctionList.setAdapter(mLiveOftenFunctionAdapter);

        data2Ui();

    }

    private void data2Ui(){
        // A null or empty list hides that grid with GONE and leaves its adapter on its empty list,
        // so a section with no items takes no space.
        if (mMasterFunc != null && mMasterFunc.size() > 0) {
            // 显示主播功能
            mMasterFunctionList.setVisibility(View.VISIBLE);
            mMasterFunctionAdapter.setData(mMasterFunc);
        } else {
            mMasterFunctionList.setVisibility(View.GONE);
        }

        if (mOftenFunc != null && mOftenFunc.size() > 0) {
            // 显示常用功能
            mOftenFunctionList.setVisibility(View.VISIBLE);
            mLiveOftenFunctionAdapter.setData(mOftenFunc);
        } else {
            mOftenFunctionList.setVisibility(View.GONE);
        }
    }

    /**
     * Calls notifyDataSetChanged on the first grid's adapter when isMaster is true and on the
     * second one otherwise. It sets no new list, and both adapters are null until bindView runs.
     */
    public void refreshList(boolean isMaster) {
        if (isMaster) {
            mMasterFunctionAdapter.notifyDataSetChanged();
        } else {
            mLiveOftenFunctionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores the references only; nothing is shown until data2Ui runs from bindView.
     */
    public void setData(List<LiveFunctionOperationBean> mMasterFunc, List<LiveFunctionOperationBean> mOftenFunc) {
        this.mMasterFunc = mMasterFunc;
        this.mOftenFunc = mOftenFunc;
    }

    /**
     * 显示Toast
     *
     * @param text
     */
    private void showToast(String text) {
        Toast.makeText(DemoCache.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_live_more_fun;
    }
}
