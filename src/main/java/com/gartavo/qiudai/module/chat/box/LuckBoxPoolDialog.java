/*
 * Bottom-anchored, full-width sheet that lists the box's prize pool in a three-column grid, with
 * the gift count shown in tvCount. Tapping a tile opens LuckBoxGiftDetailDialog on that gift
 * through the given FragmentManager, unless setData(true) marked this sheet as opened from the
 * gift panel. An open from that detail dialog is passed on to this sheet's OpenBoxCallBack as type
 * 1 with no box, and then this sheet closes too.
 */
package com.gartavo.qiudai.module.chat.box;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.BoxGiftBean;
import com.gartavo.qiudai.avchart.model.BoxTypeBean;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;

import java.util.List;
import java.util.Objects;

public class LuckBoxPoolDialog extends Dialog {

    private List<BoxGiftBean> gifts;
    private MoreAdapter      mAdapter;
    private boolean          mFromGiftPanel;
    private FragmentManager fragmentManager;

    private TextView     tvCount;
    private RecyclerView rvPool;

    private OpenBoxCallBack openBoxCallBack;

    /**
     * pos is the tapped index into gifts, so the detail pager starts on the same gift. For
     * example, the third tile gives pos 2.
     */
    private MoreClickListener itemClick = new MoreClickListener() {
        @Override
        public void onItemClick(View v, int pos) {
            // When opened from the gift panel, taps do nothing.
            if (mFromGiftPanel) return;
            LuckBoxGiftDetailDialog luckBoxGiftDetail = new LuckBoxGiftDetailDialog();
            // The inner callback ignores its arguments and always forwards 1 and null, so this
            // sheet closes along with the detail dialog.
            luckBoxGiftDetail.setData(pos, gifts).setOpenBoxCallBack(new OpenBoxCallBack() {
                @Override
                public void open(int type, BoxTypeBean boxBean) {
                    if (openBoxCallBack != null) {
                        openBoxCallBack.open(1, null);
                    }
                    LuckBoxPoolDialog.this.dismiss();
                }
            }).show(fragmentManager, "luckBoxGiftDetailDialog");
        }
    };

    /**
     * The window theme is applied before content exists. The FragmentManager is kept because the
     * detail dialog is shown through it.
     */
    public LuckBoxPoolDialog(Context context, List<BoxGiftBean> gifts, FragmentManager fragmentManager) {
        super(context, R.style.dialog_default_style);
        setDialogTheme();
        this.gifts = gifts;
        this.fragmentManager = fragmentManager;
    }

    private void setDialogTheme() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_luck_box_pool);

        Objects.requireNonNull(getWindow()).setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Window settings happen before this check. With no gifts the dialog closes before any
        // view is bound, so tvCount and rvPool stay null.
        if (gifts == null || gifts.size() == 0) {
            dismiss();
            return;
        }

        tvCount = findViewById(com.solbevex.nuanting.R.id.tvCount);
        rvPool = findViewById(R.id.rvPool);

        tvCount.setText("" + gifts.size());

        mAdapter = new MoreAdapter();
        // Three tiles per row, filled in gifts order.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        rvPool.setLayoutManager(layoutManager);
        // Tiles use LuckBoxPoolViewHolder, and taps go to itemClick.
        mAdapter.register(LuckBoxPoolViewHolder.class, itemClick, null);
        mAdapter.attachTo(rvPool);

        mAdapter.loadData(gifts);
    }

    /**
     * Read only when a tile is tapped, so it takes effect even if called after show.
     */
    public void setData(boolean fromGiftPanel) {
        mFromGiftPanel = fromGiftPanel;
    }

    /**
     * Returns this so the call can be chained.
     */
    public LuckBoxPoolDialog setOpenBoxCallBack(OpenBoxCallBack openBoxCallBack) {
        this.openBoxCallBack = openBoxCallBack;
        return this;
    }
}
