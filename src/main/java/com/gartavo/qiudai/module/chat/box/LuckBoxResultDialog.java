/*
 * Shows the gifts won from opening boxes in a grid whose height and column count depend on how
 * many there are, with close, retry and open-bag buttons. Retry calls RetryCallBack only when
 * showRetry is true and a callback is set, but it always closes the dialog. Open-bag posts an
 * OpenPacketEvent on the default EventBus for its subscribers and then closes. gifts must be
 * non-null, because onCreate reads its size without a check.
 */
package com.gartavo.qiudai.module.chat.box;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.BottleResultGiftBean;
import com.gartavo.qiudai.module.event.OpenPacketEvent;
import com.werb.library.MoreAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

class LuckBoxResultDialog extends Dialog {

    private List<BottleResultGiftBean> gifts;
    private MoreAdapter mAdapter;
    private RecyclerView rvResult;
    private RelativeLayout rlResult;
    private ImageView ivClose;
    private Button btnRetry;
    private Button openBag;
    /**
     * Controls whether retry calls the callback. It is read at click time, so setShowRetry can
     * change it after the dialog is shown.
     */
    private boolean showRetry;

    private RetryCallBack retryCallBack;

    public LuckBoxResultDialog(Context context, List<BottleResultGiftBean> giftBeans, boolean showRetry) {
        super(context, R.style.dialog_default_style);
        setDialogTheme();
        this.gifts = giftBeans;
        this.showRetry = showRetry;
    }

    private void setDialogTheme() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The NoAnimationDialog style sets this window's animations, with transparent background
        // and dim as in the other box dialogs.
        this.getWindow().setWindowAnimations(R.style.NoAnimationDialog);
    }

    public void setShowRetry(boolean showRetry) {
        this.showRetry = showRetry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_result_luck_box_one);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        rvResult = findViewById(R.id.rvResult);
        btnRetry = findViewById(R.id.btnRetry);
        ivClose = findViewById(R.id.ivClose);
        openBag = findViewById(R.id.btnOpenBag);

        ivClose.setOnClickListener(v -> dismiss());
        btnRetry.setOnClickListener(v -> {
            if (retryCallBack != null && showRetry) {
                retryCallBack.retry();
            }
            dismiss();
        });

        openBag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new OpenPacketEvent());
                LuckBoxResultDialog.this.dismiss();
            }
        });

        // With fewer than 3 gifts the grid gets a fixed 160dp height and a 20dp top margin; this
        // branch casts to RelativeLayout params, so rvResult's parent must be a RelativeLayout.
        // With more than 6 gifts the height is 352dp, and with 3 to 6 the layout's own height
        // stays.
        if (gifts.size() < 3) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rvResult.getLayoutParams();
            layoutParams.height = dp2px(160);
            layoutParams.topMargin = dp2px(20);
            rvResult.setLayoutParams(layoutParams);
        } else if (gifts.size() > 6) {
            ViewGroup.LayoutParams layoutParams = rvResult.getLayoutParams();
            layoutParams.height = dp2px(352);
            rvResult.setLayoutParams(layoutParams);
        }
        mAdapter = new MoreAdapter();
        // Columns are min(size, 3): 1 gift gives 1 column, 2 gives 2, and 7 gives 3 columns over 3
        // rows. An empty list gives 0 columns, which GridLayoutManager rejects with an exception.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), Math.min(gifts.size(), 3));
        rvResult.setLayoutManager(layoutManager);
        // Result tiles are display-only, so no click listeners are registered.
        mAdapter.register(LuckBoxResultViewHolder.class, null, null);
        mAdapter.attachTo(rvResult);
        mAdapter.loadData(gifts);
    }

    /**
     * Converts dp to pixels with the display density and truncates. At a density of 2.75, 160dp
     * becomes 440px.
     */
    private int dp2px(int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, getContext().getResources().getDisplayMetrics());
    }

    public void setRetryCallBack(RetryCallBack retryCallBack) {
        this.retryCallBack = retryCallBack;
    }

    /**
     * Implemented by the caller to start another open; it is called only from the retry button.
     */
    public interface RetryCallBack {
        void retry();
    }
}
