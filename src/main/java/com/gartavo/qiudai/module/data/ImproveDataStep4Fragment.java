/*
 * Runs the fourth step of a profile-completion flow: it shows a three-column grid of game
 * categories fetched from the server, lets the user toggle up to 12 of them, and submits the
 * chosen category ids. initView wires the back button, which posts an ImproveDataEvent with false
 * to the event bus, and the next button, then attaches the adapter and starts the category
 * request. Item clicks flip each GameBean's checked flag and keep count in step. updateStepFour
 * rescans the adapter, requires at least two checked items, sends their ids, and on success marks
 * the profile as improved and opens MainActivity.
 */
package com.gartavo.qiudai.module.data;

import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.event.ImproveDataEvent;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.main.model.GameBean;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ImproveDataStep4Fragment extends BaseFragment {

    /**
     * Package-private rather than private, so the binding class in the same package can assign
     * them.
     */
    RecyclerView rvDataGame;
    ImageView ivFourBack;
    Button btnFourNext;
    private MoreAdapter mGameAdapter;
    /**
     * Number of currently checked items, changed only by itemGameClick and used to enforce the
     * limit of 12.
     */
    private int count = 0;

    @Override
    public int layoutId() {
        return R.layout.fragment_data_perfect_4;
    }

    @Override
    public void initView() {
        ivFourBack.setOnClickListener(view -> {
            EventBus.getDefault().post(new ImproveDataEvent(false));
        });
        btnFourNext.setOnClickListener(view -> {
            updateStepFour();
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rvDataGame.setLayoutManager(gridLayoutManager);
        mGameAdapter = new MoreAdapter();
        // itemGameClick is a field initialiser, so it is already set when initView runs.
        mGameAdapter.register(Data4ViewHolder.class, itemGameClick, null);
        mGameAdapter.attachTo(rvDataGame);
        getAllCategory();
    }

    private void getAllCategory() {
        RequestClient.getAllCategory(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String s, int i) {
                STResponse response = STResponse.init(s);
                if (response.isSuccess()) {
                    List<GameBean> gameBeans = response.getList(GameBean.class);
                    // A null context means the fragment is no longer attached, so the grid is left
                    // untouched.
                    if (gameBeans == null || getContext() == null) {
                        return;
                    }
                    // Clearing first makes a repeated load replace the list rather than append to
                    // it.
                    mGameAdapter.removeAllData();
                    mGameAdapter.loadData(gameBeans);
                } else {
                    showToast(response.getMessage());
                }
            }
        });
    }

    private MoreClickListener itemGameClick = new MoreClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // The limit only blocks checking a new item. With count at 12, clicking an unchecked
            // item shows the tip, while clicking a checked one still unchecks it and drops count
            // to 11.
            if (count >= 12 && !((GameBean) mGameAdapter.getData(position)).isChecked()) {
                showToast(DemoCache.getContext().getString(R.string.msg_res_data_step4_check_tip2));
                return;
            }
            if (((GameBean) mGameAdapter.getData(position)).isChecked()) {
                count--;
                ((GameBean) mGameAdapter.getData(position)).setChecked(false);
            } else {
                count++;
                ((GameBean) mGameAdapter.getData(position)).setChecked(true);
            }
            // Rebinds just this row so its checked state is redrawn.
            mGameAdapter.notifyItemChanged(position);
        }
    };

    private void updateStepFour() {
        UserBean user = Preferences.getUser();
        // Without a stored user or uid, nothing is sent and no message is shown.
        if (user == null || TextUtils.isEmpty(user.getUid())) {
            return;
        }
        // This local shadows the field: it is the total number of items, not the number checked.
        int count = mGameAdapter.getItemCount();
        int checkedNum = 0;
        String gameId = "";
        for (int i = 0; i < count; i++) {
            if (((GameBean) mGameAdapter.getData(i)).isChecked()) {
                String id = ((GameBean) mGameAdapter.getData(i)).getCategoryId();
                // Joins the ids with commas and no leading separator, e.g. checked ids "3" then
                // "7" give "3", then "3,7".
                gameId += (!TextUtils.isEmpty(gameId) ? "," + id : id);
                checkedNum++;
            }
        }
        // Counted from the flags themselves rather than from the count field.
        if (checkedNum < 2) {
            showToast(DemoCache.getContext().getString(R.string.msg_res_data_step4_check_tip));
            return;
        }
        RequestClient.updateStepFour(user.getUid(), gameId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String s, int i) {
                STResponse response = STResponse.init(s);
                if (response.isSuccess()) {
                    ImproveDataUtil.getInstance().setHasImprove(true);
                    // If the fragment has already been detached, only the toast below runs.
                    if (getActivity() != null) {
                        Intent intent = new Intent();
                        intent.putExtra("isShowRecommend", true);
                        MainActivity.start(getActivity(), intent);
                        // Finishing closes the profile flow, so it is no longer left behind
                        // MainActivity.
                        getActivity().finish();
                    }
                    showToast(DemoCache.getContext().getString(R.string.msg_code_commit_ok));

                } else {
                    showToast(response.getMessage());
                }
            }
        });
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    /**
     * Empty, because the categories are already requested from initView.
     */
    @Override
    public void lazyLoad() {

    }
}
