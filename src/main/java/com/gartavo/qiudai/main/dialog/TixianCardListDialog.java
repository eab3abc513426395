/*
 * Bottom sheet listing the TixianSettingBean entries given to setData, with a close icon and an
 * add button. setData must be called before the sheet is shown, because binding hands the list to
 * the adapter once. Tapping an entry reports it to the listener and closes the sheet; the add
 * button closes the sheet and then calls addCashType.
 */
package com.gartavo.qiudai.main.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.adapter.TixianCardListAdapter;
import com.gartavo.qiudai.main.model.TixianSettingBean;

import java.util.List;

import me.shaohui.bottomdialog.BottomDialog;

public class TixianCardListDialog extends BottomDialog implements View.OnClickListener {
    @BindView(R.id.cardList)
    RecyclerView cardList;
    @BindView(com.solbevex.nuanting.R.id.close)
    ImageView mClose;
    @BindView(R.id.btnAdd)
    TextView mBtnAdd;

    TixianCardListAdapter mAdapter;
    List<TixianSettingBean> mDatas;

    /**
     * Optional; both callbacks check it for null, so the sheet still closes without one.
     */
    private OnChooseTixianDialogListener mListener;

    @Override
    public void bindView(View view) {
        ButterKnife.bind(this, view);
        init();
    }

    public void setOnChooseTixianDialogListener(OnChooseTixianDialogListener listener) {
        this.mListener = listener;
    }

    private void init() {
        mBtnAdd.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        cardList.setLayoutManager(manager);
        // mDatas is read only here, so a later setData call does not reach the shown list.
        mAdapter = new TixianCardListAdapter(getContext(), mDatas);
        mAdapter.setOnItemClickListener(bean -> {
            if (mListener != null) {
                mListener.cashTypeClick(bean);
            }
            dismiss();
        });
        cardList.setAdapter(mAdapter);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setData(List<TixianSettingBean> datas) {
        this.mDatas = datas;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAdd://添加银行卡
                // The sheet is dismissed before the callback, so the listener runs while it is
                // closing.
                dismiss();
                if (mListener != null) {
                    mListener.addCashType();
                }
                break;
        }
    }

    /**
     * cashTypeClick receives the tapped entry; addCashType is called for the add button.
     */
    public interface OnChooseTixianDialogListener {
        void cashTypeClick(TixianSettingBean bean);

        void addCashType();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_tixian_type_list;
    }
}
