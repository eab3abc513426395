/*
 * Shows a bottom sheet that fills the screen except for the status bar and a 40dp gap, and hosts
 * an AddCashTypeFragment built with the chosen withdraw type. setWithDrawType has to be called
 * before the view is bound, because init reads withdrawType only once, when it creates the
 * fragment. The dialog registers itself as the fragment's success listener, so a success from the
 * fragment closes the sheet and is then passed on to the outer listener.
 */
package com.gartavo.qiudai.main.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.util.DensityUtils;
import com.gartavo.qiudai.main.fragment.AddCashTypeFragment;
import com.gartavo.qiudai.main.helper.AddDataSuccessInterface;
import com.solbevex.nuanting.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import me.shaohui.bottomdialog.BottomDialog;

public class AddTiXianTypeDialog extends BottomDialog implements AddDataSuccessInterface {

    @BindView(com.gartavo.qiudai.R.id.container)
    FrameLayout mContainer;
    @BindView(R.id.close)
    ImageView mClose;
    private AddCashTypeFragment mCardFragment;
    private AddDataSuccessInterface mListener;

    /**
     * Defaults to 1 when setWithDrawType is never called.
     */
    private int withdrawType = 1;

    public void setWithDrawType(int withdrawType) {
        this.withdrawType = withdrawType;
    }

    @Override
    public int getLayoutRes() {
        return com.gartavo.qiudai.R.layout.dialog_add_tixian_type;
    }

    @Override
    public void bindView(View v) {
        ButterKnife.bind(this, v);
        init();
    }

    public void setAddDataSuccessListener(AddDataSuccessInterface listener){
        this.mListener = listener;
    }

    private void init() {
        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        int screenH = DensityUtils.getScreenH(getActivity());

        // For example, a 2000px screen with a 60px status bar and 40dp at density 3 (120px) gives
        // a 1820px sheet.
        setHeight(screenH - statusbarHeight - DensityUtils.dip2px(getContext(),40));

        mCardFragment = AddCashTypeFragment.newInstance(withdrawType);
        mCardFragment.setAddDataSuccessListener(this);
        // commitAllowingStateLoss lets the add go through even after state was saved, at the risk
        // of the transaction being lost on restore.
        getChildFragmentManager().beginTransaction()
                .setTransition(0)
                .add(com.gartavo.qiudai.R.id.container, mCardFragment)
                .show(mCardFragment).commitAllowingStateLoss();

        mClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public void success() {
        // Dismisses first and then notifies; with no listener set it only closes.
        dismiss();
        if(mListener != null){
            mListener.success();
        }
    }
}
