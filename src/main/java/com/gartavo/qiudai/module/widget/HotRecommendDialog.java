/*
 * Shows a three-column grid of recommended users fetched from the server, marks every fetched user
 * as selected, lets the user toggle each one, and then sends the follow and unfollow choices in
 * one batch request. onCreate wires the views, registers the item-click listener with the adapter
 * and starts the fetch. Tapping an item flips its focusStatus in place, and the done button reads
 * those flags back out of the adapter. The adapter's beans are the state shared by fetching,
 * toggling and submitting. The dialog closes from the close icon, or after the batch request
 * succeeds.
 */
package com.gartavo.qiudai.module.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.bean.HotRecommendBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class HotRecommendDialog extends AppCompatDialog {
    private ImageView ivClose;
    private RecyclerView rvHotRecommend;
    private Button btnDone;

    private MoreAdapter mAdapter;

    public HotRecommendDialog(@NonNull Context context) {
        super(context);
        setDialogTheme();
    }

    private void setDialogTheme() {
        // requestWindowFeature has to run before any content view is set; the constructor runs
        // before onCreate, so it comes ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hot_recommend);
        // Touches outside the dialog do not dismiss it, so the selection is left through the close
        // icon or the done button.
        setCanceledOnTouchOutside(false);

        //close
        ivClose = findViewById(R.id.ivClose);
        ivClose.setOnClickListener(v -> {
            dismiss();
        });

        rvHotRecommend = findViewById(R.id.rvHotRecommend);
        btnDone = findViewById(R.id.btnDone);
        // Three columns with the six-item cap in getGodStar gives at most two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        rvHotRecommend.setLayoutManager(layoutManager);
        mAdapter = new MoreAdapter();
        // The same listener receives every cell's clicks and flips that cell's bean, which is what
        // onKeyAC later reads.
        mAdapter.register(HotRecommendViewHolder.class, itemClick, null);
        mAdapter.attachTo(rvHotRecommend);
        // Loading is asynchronous, so the grid starts empty until the response fills the adapter.
        getGodStar();
        btnDone.setOnClickListener((v -> onKeyAC()));
    }

    /**
     * Splits the adapter's beans into two comma-separated uid strings by focusStatus. For example,
     * uids 11 (1), 12 (0) and 13 (1) give fv "11,13" and cancelV "12". A status other than 0 or 1
     * puts the uid in neither string, and an empty grid sends two empty strings.
     */
    private void onKeyAC() {
        String fv = "";
        String cancelV = "";
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            HotRecommendBean bean = (HotRecommendBean) mAdapter.getData(i);
            // The isEmpty check keeps a separator from being put before the first uid.
            if (bean.getFocusStatus() == 1) {
                if (TextUtils.isEmpty(fv)) {
                    fv = fv + bean.getUid();
                } else {
                    fv = fv + "," + bean.getUid();
                }
            }
            if (bean.getFocusStatus() == 0) {
                if (TextUtils.isEmpty(cancelV)) {
                    cancelV = cancelV + bean.getUid();
                } else {
                    cancelV = cancelV + "," + bean.getUid();
                }
            }
        }
        // The dialog stays open until the server answers; focusBatch decides whether to dismiss.
        focusBatch(fv, cancelV);
    }

    /**
     * Success dismisses the dialog. A server-side failure shows the server's message and keeps the
     * dialog open so the user can retry, and a network error shows a generic toast.
     */
    private void focusBatch(String fv, String cancelV) {
        RequestClient.focusBatch(fv, cancelV, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The toast uses DemoCache's context rather than the dialog's.
                Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_network_error),
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse st = STResponse.init(response);
                if (st.isSuccess()) {
                    HotRecommendDialog.this.dismiss();
                } else {
                    Toast.makeText(getContext(), st.getMessage(),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Toggles the tapped bean between followed (1) and not followed (0) only in memory; nothing is
     * sent until done is pressed. Any status other than 0 is treated as followed and becomes 0.
     */
    private MoreClickListener itemClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            HotRecommendBean bean = (HotRecommendBean) mAdapter.getData(position);
            if (bean.getFocusStatus() == 0) {
                //ADD
                bean.setFocusStatus(1);
                mAdapter.notifyItemChanged(position);
            } else {
                //CANCEL
                bean.setFocusStatus(0);
                mAdapter.notifyItemChanged(position);
            }
        }
    };

    /**
     * Follows one user right away. When isOriginKey is true a success closes the dialog; otherwise
     * it shows a toast and marks the row at position as followed. Network errors are silent.
     */
    private void setFollow(String uid, int position, boolean isOriginKey) {
        RequestClient.setFollower(uid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // A response that arrives after the dialog has closed is ignored, so it doesn't
                // touch a hidden adapter.
                if (isShowing()) {
                    STResponse stResponse = STResponse.init(response);
                    if (stResponse.isSuccess()) {
                        if (isOriginKey) {
                            dismiss();
                        } else {
                            Toast.makeText(getContext(), getContext().getString(R.string.msg_code_chat_attention_success),
                                    Toast.LENGTH_SHORT).show();
                            HotRecommendBean bean = (HotRecommendBean) mAdapter.getData(position);
                            bean.setFocusStatus(1);
                            mAdapter.notifyItemChanged(position);
                        }
                    } else {
                        Toast.makeText(getContext(), stResponse.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void cancelFollower(String uid, int position) {
        RequestClient.cancelFollower(uid, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // Same guard as in setFollow; on success the row at position is set to not
                // followed and redrawn.
                if (isShowing()) {
                    STResponse stResponse = STResponse.init(response);
                    if (stResponse.isSuccess()) {
                        HotRecommendBean bean = (HotRecommendBean) mAdapter.getData(position);
                        bean.setFocusStatus(0);
                        mAdapter.notifyItemChanged(position);
                    } else {
                        Toast.makeText(getContext(), stResponse.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Fetches the recommended users, clears the adapter, sets each one to status 1, and loads at
     * most the first six.
     */
    private void getGodStar() {
        RequestClient.getGodStar(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_network_error),
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse st = STResponse.init(response);
                if (st.isSuccess()) {

                    List<HotRecommendBean> list = st.getList(HotRecommendBean.class);
                    // Clearing first means a repeated fetch replaces the grid instead of appending
                    // to it.
                    mAdapter.removeAllData();
                    //默认全选
                    for (int i = 0; i < list.size(); i++) {
                        HotRecommendBean bean =list.get(i);
                        bean.setFocusStatus(1);
                    }
                    // With ten results only items 0 to 5 are shown; subList is a view of the same
                    // list, so the status set above carries over.
                    if(list.size()>6){
                        mAdapter.loadData(list.subList(0,6));

                    }else {
                        mAdapter.loadData(list);
                    }
              } else {
                    Toast.makeText(DemoCache.getContext(), st.getMessage(),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
