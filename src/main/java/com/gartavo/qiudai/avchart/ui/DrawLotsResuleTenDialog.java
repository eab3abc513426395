/*
 * Shows a full-width dialog listing several BoxGiftBean results in a two-column grid, under a
 * randomly chosen slogan and advice pair. The constructor builds and shows the dialog, inflates
 * the layout and lets ButterKnife fill the annotated fields and route close and retry clicks to
 * onViewClicked. setData then fills the grid and shows the dialog again. Retry hands control to
 * the IDialogButtonClick listener before closing.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartavo.qiudai.avchart.adapter.LotsResultAdapter;
import com.gartavo.qiudai.avchart.model.BoxGiftBean;
import com.solbevex.nuanting.R;

import java.util.List;

public class DrawLotsResuleTenDialog {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(com.gartavo.qiudai.R.id.tv_lots_slogan)
    TextView tvLotsSlogan;
    @BindView(com.gartavo.qiudai.R.id.tv_lots_advise)
    TextView tvLotsAdvise;
    @BindView(com.gartavo.qiudai.R.id.recycle_lots_result)
    RecyclerView recycleLotsResult;
    @BindView(R.id.btn_retry)
    TextView btnRetry;
    private Context mContext;
    private AlertDialog mAlertDialog;
    private IDialogButtonClick click;
    private String[] array_slogan;
    private String[] array_advise;

    public DrawLotsResuleTenDialog(Context context){
        this.mContext = context;
        // With a null context no dialog is built, and show and dismiss then do nothing because
        // both check mAlertDialog first.
        if(mAlertDialog == null && mContext !=null){
            mAlertDialog = new AlertDialog.Builder(mContext, com.gartavo.qiudai.R.style.DialogTheme).create();
            try {
                mAlertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            initView();
        }
    }

    public void setData(List<BoxGiftBean> list){
        // One index picks a paired slogan and advice; the cast truncates, so with 5 advice entries
        // the index falls between 0 and 3.
        int random = (int) (Math.random()*(array_advise.length - 1));
        tvLotsSlogan.setText(array_slogan[random]);
        tvLotsAdvise.setText(array_advise[random]);
        recycleLotsResult.setLayoutManager(new GridLayoutManager(mContext,2));
        // No detached item views are cached, so every item that scrolls back into view is bound
        // again by the adapter.
        recycleLotsResult.setItemViewCacheSize(0);
        // Each call installs a fresh layout manager and adapter, which replaces any earlier result
        // list.
        LotsResultAdapter adapter = new LotsResultAdapter(mContext,list);
        recycleLotsResult.setAdapter(adapter);
        show();
    }

    public void setOnDialogClickListener(IDialogButtonClick click){
        this.click = click;
    }

    private void initView() {
        Window window = mAlertDialog.getWindow();
        // Zero decor padding together with MATCH_PARENT width makes the dialog span the full
        // screen width, while its height follows the content.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        View view = LayoutInflater.from(mContext).inflate(com.gartavo.qiudai.R.layout.layout_lots_result_ten, null);
        mAlertDialog.setContentView(view);
        // Binding has to follow inflation and setContentView, because
        // DrawLotsResuleTenDialog_ViewBinding looks up every bound view inside this view.
        ButterKnife.bind(this, view);
        array_slogan = mContext.getResources().getStringArray(com.gartavo.qiudai.R.array.lots_slogan);
        array_advise = mContext.getResources().getStringArray(com.gartavo.qiudai.R.array.lots_advise);

    }

    @OnClick({R.id.iv_close, R.id.btn_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;

            case R.id.btn_retry:
                if (click !=null){
                    // With no listener set, retry does nothing and the dialog stays open.
                    click.OnDialogClick();
                    dismiss();
                }
                break;
        }
    }
    public void dismiss() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    public void show() {
        if (mAlertDialog != null){
            mAlertDialog.show();
        }
    }
}
