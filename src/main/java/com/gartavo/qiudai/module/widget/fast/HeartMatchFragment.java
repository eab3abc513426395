/*
 * A fragment offering three matching entry points, each backed by an image view, plus a button
 * that switches the main tab. On lazy load it requests the user-centre info and the matching pair
 * list independently. The pair list fills the people counts and avatar rows, and the user info
 * decides what the voice entry does. The voice entry opens voice matching directly if the user
 * already has sounds. Otherwise it first opens FavoriteVoiceDialog and starts voice matching only
 * after a non-empty save. Most entries post FastDismissEvent so the surrounding container can
 * close.
 */
package com.gartavo.qiudai.module.widget.fast;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.UserCenterInfo;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.bean.HeartMatchBean;
import com.gartavo.qiudai.module.event.FastDismissEvent;
import com.gartavo.qiudai.module.event.MainTabEvent;
import com.gartavo.qiudai.module.home.LookMeActivity;
import com.gartavo.qiudai.module.matching.PlayMatchingActivity;
import com.gartavo.qiudai.module.matching.VoiceMatchingActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class HeartMatchFragment extends BaseFragment {

    @BindView(R.id.appCompatImageView12)
    ImageView appCompatImageView12;
    @BindView(R.id.tvHall)
    TextView tvHall;
    @BindView(R.id.tvCount1)
    TextView tvCount1;
    /**
     * The three heads of the first row take their ids from the com.solbevex.nuanting R class,
     * while every other view uses this module's R.
     */
    @BindView(com.solbevex.nuanting.R.id.head1)
    RoundedImageView head1;
    @BindView(com.solbevex.nuanting.R.id.head2)
    RoundedImageView head2;
    @BindView(com.solbevex.nuanting.R.id.head3)
    RoundedImageView head3;
    @BindView(R.id.appCompatImageView13)
    ImageView appCompatImageView13;
    @BindView(R.id.tvCount2)
    TextView tvCount2;
    @BindView(R.id.head21)
    RoundedImageView head21;
    @BindView(R.id.head22)
    RoundedImageView head22;
    @BindView(R.id.head23)
    RoundedImageView head23;
    @BindView(R.id.appCompatImageView14)
    ImageView appCompatImageView14;
    @BindView(R.id.tvCount3)
    TextView tvCount3;
    @BindView(R.id.head31)
    RoundedImageView head31;
    @BindView(R.id.head32)
    RoundedImageView head32;
    @BindView(R.id.head33)
    RoundedImageView head33;
    /**
     * Stays null until getUserInfoV4 succeeds. While it is null, the voice entry always takes the
     * dialog path.
     */
    private UserCenterInfo mUserCenterInfo;

    public static Fragment create() {
        Fragment fragment = new HeartMatchFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.dialog_home_heart_matching;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        tvHall.setOnClickListener(view -> {
            // The dismiss event is posted before the tab switch to index 2.
            EventBus.getDefault().post(new FastDismissEvent());
            EventBus.getDefault().post(new MainTabEvent(2));
        });
        appCompatImageView12.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), PlayMatchingActivity.class));
            EventBus.getDefault().post(new FastDismissEvent());

        });
        appCompatImageView13.setOnClickListener(view -> {
            // Every link in the chain is null-checked, because the info may not have loaded or may
            // lack a sound list.
            if (mUserCenterInfo != null && mUserCenterInfo.getUserBaseInfoVo() != null && mUserCenterInfo.getUserBaseInfoVo().getSoundList() != null
                    && mUserCenterInfo.getUserBaseInfoVo().getSoundList().size() > 0) {
                startActivity(new Intent(getContext(), VoiceMatchingActivity.class));
                EventBus.getDefault().post(new FastDismissEvent());
            } else {
                FavoriteVoiceDialog dialog = new FavoriteVoiceDialog(getContext());
                dialog.setSubmitOnClickListener(new FavoriteVoiceDialog.OnSubmitListener() {
                    @Override
                    public void submit(String sex, String voiceId) {

                        // The dialog reports an empty id when Done is pressed with nothing
                        // selected, and that case is ignored here.
                        if (!TextUtils.isEmpty(voiceId)) {
                            startActivity(new Intent(getContext(), VoiceMatchingActivity.class));
                            EventBus.getDefault().post(new FastDismissEvent());
                        }
                    }
                });
                dialog.show();
            }
        });
        appCompatImageView14.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), LookMeActivity.class));
            EventBus.getDefault().post(new FastDismissEvent());

        });
    }

    @Override
    public void lazyLoad() {
        // The two requests are not ordered, and neither response waits for the other.
        getUserInfoV4();
        queryPairList();
    }

    private void getUserInfoV4() {
        UserBean user = Preferences.getUser();
        // With no stored user or an empty uid, no request is made and mUserCenterInfo stays null.
        if (user != null && !TextUtils.isEmpty(user.getUid())) {
            RequestClient.getUserCenterInfoV4(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                }

                @Override
                public void onResponse(String response, int id) {
                    STResponse result = STResponse.init(response);
                    // A failed response is ignored without a toast and keeps any earlier value.
                    if (result.isSuccess()) {
                        mUserCenterInfo = result.getObject(UserCenterInfo.class);
                    }
                }
            });
        }
    }

    private void queryPairList() {
        RequestClient.queryPairList(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                // The response can arrive after the fragment is gone. Returning early avoids
                // touching unbound views or a null context.
                if (isDestroyed() || getContext() == null) {
                    return;
                }
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    List<HeartMatchBean> list = result.getList(HeartMatchBean.class);
                    initData(list);
                } else {
                    showToast(result.getMessage());
                }
            }
        });
    }

    /**
     * Each bean is routed by ctype to one of three rows: 1, 2 or 3. Any other ctype is skipped. A
     * null or empty list leaves all views unchanged.
     */
    private void initData(List<HeartMatchBean> list) {
        if (list != null && list.size() > 0) {
            for (HeartMatchBean heartMatchBean : list) {
                if (heartMatchBean.getCtype() == 1) {
                    // The people count is formatted into a row-specific string resource.
                    tvCount1.setText(getContext().getString(R.string.msg_res_fast_zxpd_count, heartMatchBean.getCountPeople()));
                    if (heartMatchBean.getAvatar() != null && heartMatchBean.getAvatar().size() > 0) {
                        for (int i = 0; i < heartMatchBean.getAvatar().size(); i++) {
                            // The avatar at index 1 goes to the first head, index 2 to the second
                            // and index 3 to the third. Index 0 and anything past 3 are not shown;
                            // the other two rows use the same mapping.
                            if (i == 1) {
                                head1.setImageUrl(heartMatchBean.getAvatar().get(i));
                            } else if (i == 2) {
                                head2.setImageUrl(heartMatchBean.getAvatar().get(i));
                            } else if (i == 3) {
                                head3.setImageUrl(heartMatchBean.getAvatar().get(i));
                            }
                        }
                    }
                } else if (heartMatchBean.getCtype() == 2) {
                    tvCount2.setText(getContext().getString(R.string.msg_res_fast_sysp_count, heartMatchBean.getCountPeople()));
                    if (heartMatchBean.getAvatar() != null && heartMatchBean.getAvatar().size() > 0) {
                        for (int i = 0; i < heartMatchBean.getAvatar().size(); i++) {
                            if (i == 1) {
                                head21.setImageUrl(heartMatchBean.getAvatar().get(i));
                            } else if (i == 2) {
                                head22.setImageUrl(heartMatchBean.getAvatar().get(i));
                            } else if (i == 3) {
                                head23.setImageUrl(heartMatchBean.getAvatar().get(i));
                            }
                        }
                    }
                } else if (heartMatchBean.getCtype() == 3) {
                    tvCount3.setText(getContext().getString(R.string.msg_res_fast_llzy_count, heartMatchBean.getCountPeople()));
                    if (heartMatchBean.getAvatar() != null && heartMatchBean.getAvatar().size() > 0) {
                        for (int i = 0; i < heartMatchBean.getAvatar().size(); i++) {
                            if (i == 1) {
                                head31.setImageUrl(heartMatchBean.getAvatar().get(i));
                            } else if (i == 2) {
                                head32.setImageUrl(heartMatchBean.getAvatar().get(i));
                            } else if (i == 3) {
                                head33.setImageUrl(heartMatchBean.getAvatar().get(i));
                            }
                        }
                    }
                }
            }
        }

    }
}
