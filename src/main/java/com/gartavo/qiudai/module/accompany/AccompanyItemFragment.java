/*
 * newInstance packs the category id and type into the fragment arguments, and initView reads them
 * back and attaches a MoreAdapter to the list. lazyLoad and matching filter events both call
 * getPlayers, which requests the category's players and swaps the adapter contents on success.
 * categoryId, categoryType, rankType and mAdapter are shared state, so getPlayers relies on
 * initView having run first.
 */
package com.gartavo.qiudai.module.accompany;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.activity.GodQualificationDetailActivity;
import com.gartavo.qiudai.module.accompany.holder.AccompanyItemViewHolder;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.bean.HomeCategoryBean;
import com.gartavo.qiudai.module.event.AccompanyFilterEvent;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.Call;

/**
 * One category page of AccompanyFragment: the category's players, loaded again with the sort or
 * level that AccompanyFragment posts for this category (a chosen level is sent as the rank type).
 */
public class AccompanyItemFragment extends BaseFragment {

    private MoreAdapter mAdapter;
    private String categoryId;
    private int categoryType;
    /**
     * Starts as "all", so a load made before any filter event asks for that rank type.
     */
    private String rankType = "all";

    public static AccompanyItemFragment newInstance(String categoryId, int type) {
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        args.putInt("type", type);
        AccompanyItemFragment fragment = new AccompanyItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_module_accompany_item;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initView() {
        // These keys must match the ones written in newInstance.
        categoryId = getArguments().getString("categoryId");
        categoryType = getArguments().getInt("type");
        RecyclerView list = getView().findViewById(R.id.rvAccompany);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MoreAdapter();
        // itemClick is a final field initialised at construction, so it is already set when it is
        // registered here.
        mAdapter.register(AccompanyItemViewHolder.class, itemClick, null);
        mAdapter.attachTo(list);
    }

    @Override
    public void lazyLoad() {
        getPlayers();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccompanyFilterEvent(AccompanyFilterEvent event) {
        // Every page that subscribes receives each filter event, and only the page whose
        // categoryId matches reloads. TextUtils.equals also treats two null ids as equal.
        if (!TextUtils.equals(categoryId, event.getCategoryId())) {
            return;
        }
        // A non-empty level wins over the rank name; for example, level null with rank name "all"
        // gives "all".
        rankType = TextUtils.isEmpty(event.getLevel()) ? event.getRankName() : event.getLevel();
        getPlayers();
    }

    private void getPlayers() {
        // A null or empty city code is sent as an empty string.
        String cityCode = DemoCache.getLocationBean().getCityCode();
        // The arguments 1 and 20 are fixed, so one page's reloads differ only in rankType and city
        // code.
        RequestClient.getRecommendById(1, 20, categoryId, rankType, TextUtils.isEmpty(cityCode) ? "" : cityCode,
                categoryType, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse model = STResponse.init(response);
                        // On failure or a null list the current rows stay. On success the rows are
                        // cleared first, so the new result replaces them instead of extending
                        // them.
                        if (model.isSuccess() && model.getList(HomeCategoryBean.class) != null) {
                            mAdapter.removeAllData();
                            mAdapter.loadData(model.getList(HomeCategoryBean.class));
                        }
                    }
                });
    }

    private final MoreClickListener itemClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            HomeCategoryBean bean = (HomeCategoryBean) mAdapter.getData(position);
            // A tap on rlStatus with no room id does nothing, because it also fails the clRoot
            // test.
            if (view.getId() == R.id.rlStatus && !TextUtils.isEmpty(bean.getRoomid())) {
                ChatRoomEnterUtils.getInstance().enterRoomByGame(getContext(), bean.getRoomid());
            } else if (view.getId() == R.id.clRoot) {
                startActivity(new Intent(getContext(), GodQualificationDetailActivity.class)
                        .putExtra("uid", bean.getUid()).putExtra("categoryId", categoryId));
            }
        }
    };
}
