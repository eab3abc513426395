/*
 * Shows a comment already left on an order, taken from the serialized detail extra, with its
 * stars, formatted time and text. The stars, the comment status, the isGod extra and the days
 * since the order end time decide whether a tip and the two buttons are visible. btn1 asks for
 * confirmation, then deleteOrderComment removes the comment on the server, posts
 * OrderListRefreshEvent and closes. btn2 opens EvaluateActivity with the order id, stars, content
 * and an update title, which puts that screen into edit mode. Without the detail extra the screen
 * toasts and closes in initData.
 */
package com.gartavo.qiudai.module.order;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.bean.CommentDetailBean;
import com.gartavo.qiudai.module.event.OrderListRefreshEvent;
import com.gartavo.qiudai.widget.RatingBarView;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Date;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class EvaluateDetailActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.ratingBar)
    RatingBarView mRatingBar;
    @BindView(com.solbevex.nuanting.R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvValue)
    TextView tvValue;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.btn1)
    Button btn1;
    @BindView(R.id.btn2)
    Button btn2;

    /**
     * Null when the detail extra is absent; initData checks this before any use.
     */
    private CommentDetailBean orderDetailBean;

    @Override
    public int layoutId() {
        return R.layout.activity_evaluate_detail;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        setShowFloatWindow(true);
        initTopBarHeight();
        mTopBar.setTitle(getString(R.string.msg_code_view_comment));
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> {
            finish();
        });
        if (getIntent().hasExtra("detail")) {
            orderDetailBean = (CommentDetailBean) getIntent().getSerializableExtra("detail");
        }
    }

    @Override
    public void initData() {
        if (orderDetailBean == null) {
            showToast(getString(R.string.msg_code_lack_arg));
            finish();
            // Returning here keeps the code below from dereferencing the null bean after finish is
            // called.
            return;
        }
        mRatingBar.setStarShow(orderDetailBean.getStar());
        tvDate.setText(Tools.fomatDate(orderDetailBean.getContentTime(), "yyyy-MM-dd HH:mm:ss"));
        tvValue.setText(getString(R.string.msg_code_evaluate_comment_text) + orderDetailBean.getContent());
        boolean isGod = getIntent().getBooleanExtra("isGod", false);
        // With five stars or isGod, both buttons are hidden. A tip appears only for isGod with
        // fewer than five stars while TimeUtil.betweenDays from the order end is under 3. For
        // example, isGod with 4 stars one day after the end shows msg_code_evaluate_c, while five
        // days after the end it shows nothing.
        if (orderDetailBean.getStar() == 5 || isGod) {
            btn1.setVisibility(View.GONE);
            btn2.setVisibility(View.GONE);
            if (isGod && orderDetailBean.getStar() < 5) {
                if (TimeUtil.betweenDays(orderDetailBean.getOrderEndTime(), new Date().getTime()) < 3) {
                    tvTip.setVisibility(View.VISIBLE);
                    tvTip.setText(getString(R.string.msg_code_evaluate_c));
                } else {
                    tvTip.setVisibility(View.GONE);
                }

            } else {
                tvTip.setVisibility(View.GONE);
            }

        } else if (orderDetailBean.getCommentStatus() == 4 &&
                TimeUtil.betweenDays(orderDetailBean.getOrderEndTime(), new Date().getTime()) < 3) {
            // Status 4 inside the three-day window shows both buttons. The tip names the deadline:
            // the order end time plus getMillisecondByDay(3), formatted like the comment date.
            btn1.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.VISIBLE);
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(getString(R.string.msg_code_evaluate_a)
                    + Tools.fomatDate(orderDetailBean.getOrderEndTime() + Tools.getMillisecondByDay(3), "yyyy-MM-dd HH:mm:ss")
                    + getString(R.string.msg_code_evaluate_b));
        } else if (orderDetailBean.getCommentStatus() == 5 &&
                TimeUtil.betweenDays(orderDetailBean.getOrderEndTime(), new Date().getTime()) < 3) {
            // Status 5 inside the window offers only delete; editing and the tip are hidden.
            btn1.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.GONE);
            tvTip.setVisibility(View.GONE);
        } else {
            // Any other status, or a window that has passed, hides everything.
            tvTip.setVisibility(View.GONE);
            btn1.setVisibility(View.GONE);
            btn2.setVisibility(View.GONE);
            tvTip.setVisibility(View.GONE);
        }
        // Listeners are attached whatever the visibility above; they only matter when the buttons
        // are shown.
        btn1.setOnClickListener(view -> {
            EasyAlertDialogHelper.OnDialogActionListener listener = new EasyAlertDialogHelper.OnDialogActionListener() {
                @Override
                public void doOkAction() {
                    deleteOrderComment();
                }

                @Override
                public void doCancelAction() {

                }
            };
            // Only the OK action leads to deleteOrderComment; cancel does nothing.
            EasyAlertDialogHelper.createOkCancelDiolag(this, null, getString(R.string.msg_code_delete_this_comment),
                    getString(R.string.confirm),
                    getString(R.string.cancel), true, listener).show();
        });

        btn2.setOnClickListener(view -> {
            // Passing both star and content is what makes EvaluateActivity.initData enter edit
            // mode. This screen then closes, so it is not left showing the old comment behind the
            // edit screen.
            Intent intent = new Intent(this, EvaluateActivity.class);
            intent.putExtra("orderId", orderDetailBean.getOrderId());
            intent.putExtra("star", orderDetailBean.getStar());
            intent.putExtra("content", orderDetailBean.getContent());
            intent.putExtra("title", getString(R.string.msg_code_update_comment));
            startActivity(intent);
            finish();
        });
    }

    /**
     * Sends only the order id and shows no loading dialog. Success is read from isSuccess, and the
     * refresh goes out as an EventBus event rather than a broadcast. On failure the screen stays
     * open and shows the server message.
     */
    final void deleteOrderComment() {
        RequestClient.deleteOrderComment(orderDetailBean.getOrderId(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    showToast(getString(R.string.delete_success));
                    EventBus.getDefault().post(new OrderListRefreshEvent());
                    finish();
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

}
