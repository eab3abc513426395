/*
 * Third profile step: three toggleable options, the first checked at the start, are sent as a
 * comma-joined list of their numbers. initView wires the back arrow to post
 * ImproveDataEvent(false), the button to updateStepThree, and each option image to flip its check
 * icon and flag. After a successful submit, the fragment posts ImproveDataEvent(true) when option
 * 1 is checked. Otherwise it marks the profile complete and opens MainActivity.
 */
package com.gartavo.qiudai.module.data;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.event.ImproveDataEvent;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ImproveDataStep3Fragment extends BaseFragment {

    @BindView(R.id.ivThreeBack)
    ImageView ivThreeBack;

    @BindView(R.id.btnThreeNext)
    Button btnThreeNext;

    @BindView(R.id.ivOption1)
    ImageView ivOption1;

    @BindView(R.id.ivOption2)
    ImageView ivOption2;

    @BindView(R.id.ivOption3)
    ImageView ivOption3;

    @BindView(R.id.ivCheck1)
    ImageView ivCheck1;

    @BindView(R.id.ivCheck2)
    ImageView ivCheck2;

    @BindView(R.id.ivCheck3)
    ImageView ivCheck3;

    /**
     * One flag per option, read at submit time; only option 1 starts as true.
     */
    private boolean checked1 = true, checked2 = false, checked3 = false;

    @Override
    public int layoutId() {
        return R.layout.fragment_data_perfect_3;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        ivThreeBack.setOnClickListener(view -> EventBus.getDefault().post(new ImproveDataEvent(false)));

        btnThreeNext.setOnClickListener(view -> {
            updateStepThree();
        });

        ivOption1.setOnClickListener(view -> {
            // The icon is chosen from the old value before the flag flips. A true flag shows
            // icon_data_check_n and then becomes false.
            ivCheck1.setImageResource(checked1 ? R.mipmap.icon_data_check_n : R.mipmap.icon_data_check_s);
            checked1 = !checked1;
        });
        ivOption2.setOnClickListener(view -> {
            ivCheck2.setImageResource(checked2 ? R.mipmap.icon_data_check_n : R.mipmap.icon_data_check_s);
            checked2 = !checked2;
        });
        ivOption3.setOnClickListener(view -> {
            ivCheck3.setImageResource(checked3 ? R.mipmap.icon_data_check_n : R.mipmap.icon_data_check_s);
            checked3 = !checked3;
        });
    }

    @Override
    public void lazyLoad() {

    }

    private void updateStepThree() {
        // At least one option must be checked; otherwise a toast is shown and no request is made.
        if (!checked1 && !checked2 && !checked3) {
            showToast(DemoCache.getContext().getString(R.string.msg_res_data_step3_check_tip));
            return;
        }

        // Options are always appended in the order 1, 2, 3 and only the first has no leading
        // comma, so options 1 and 3 give "1,3".
        String games = "";
        if (checked1) {
            games += TextUtils.isEmpty(games) ? "1" : ",1";
        }
        if (checked2) {
            games += TextUtils.isEmpty(games) ? "2" : ",2";
        }
        if (checked3) {
            games += TextUtils.isEmpty(games) ? "3" : ",3";
        }

        UserBean userBean = Preferences.getUser();
        // If no user is saved or the uid is empty, nothing is sent and no message is shown.
        if (userBean != null && !TextUtils.isEmpty(userBean.getUid())) {
            String uid = userBean.getUid();
            RequestClient.updateStepThree(uid, games, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                }

                @Override
                public void onResponse(String response, int id) {
                    STResponse stResponse = STResponse.init(response);
                    if (stResponse.isSuccess()) {
                        // checked1 is read when the reply arrives, so a toggle made between
                        // sending and reply changes the branch taken.
                        if (checked1) {
                            EventBus.getDefault().post(new ImproveDataEvent(true));
                        } else {
                            //进入首页
                            ImproveDataUtil.getInstance().setHasImprove(true);

                            // setHasImprove(true) also stores step 2. If the fragment is detached,
                            // only the flag is saved.
                            if (getActivity() != null) {
                                Intent data = new Intent();
                                data.putExtra("isShowRecommend", true);

                                MainActivity.start(getActivity(), data);
                                getActivity().finish();
                            }
                        }

                        // The success toast follows either branch, including after finish has been
                        // called.
                        showToast(DemoCache.getContext().getString(R.string.msg_code_commit_ok));
                    } else {
                        showToast(stResponse.getMessage());
                    }
                }
            });
        }
    }
}
