/*
 * Shows a full-width dialog for a single BoxGiftBean draw: a random slogan and advice pair, a
 * background chosen by luck status, and the gift's picture, name and price. Construction creates
 * and shows the dialog and binds the layout through ButterKnife. setData fills the views and shows
 * the dialog, and the listener setters pass straight through to the AlertDialog. Close dismisses,
 * while retry calls the IDialogButtonClick listener and then dismisses.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartavo.qiudai.avchart.model.BoxGiftBean;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.solbevex.nuanting.R;

public class DrawLotsResultDialog {
    @BindView(com.gartavo.qiudai.R.id.rela_one_lots)
    RelativeLayout rela_one_lots;
    @BindView(com.gartavo.qiudai.R.id.tv_lots_slogan)
    TextView tvLotsSlogan;
    @BindView(com.gartavo.qiudai.R.id.tv_lots_advise)
    TextView tvLotsAdvise;
    @BindView(com.gartavo.qiudai.R.id.iv_lots_lucky)
    MImageView ivLotsLucky;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(com.gartavo.qiudai.R.id.tv_lots_lucky_price)
    TextView tvLotsLuckyPrice;
    @BindView(com.gartavo.qiudai.R.id.tv_lots_lucky_name)
    TextView tvLotsLuckyName;
    @BindView(R.id.btn_retry)
    TextView btnRetry;
    private Context mContext;
    private AlertDialog mAlertDialog;
    private IDialogButtonClick click;
    private String[] array_slogan;
    private String[] array_advise;

    public DrawLotsResultDialog(Context context, int type) {
        this.mContext = context;
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(mContext, com.gartavo.qiudai.R.style.DialogTheme).create();
            // Show comes before initView because the first show of an AlertDialog installs its own
            // layout, which would replace a content view set earlier. A failing show is only
            // logged.
            try {
                mAlertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            initView();
        }
    }

    private void initView() {
        Window window = mAlertDialog.getWindow();
        // Zero decor padding with MATCH_PARENT width stretches the dialog across the screen, and
        // WRAP_CONTENT lets its height follow the content.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);
        View view = LayoutInflater.from(mContext).inflate(com.gartavo.qiudai.R.layout.layout_lots_result, null);
        mAlertDialog.setContentView(view);
        // Binding has to follow inflation and setContentView, because
        // DrawLotsResultDialog_ViewBinding looks up every field's view inside this view.
        ButterKnife.bind(this, view);
        array_slogan = mContext.getResources().getStringArray(com.gartavo.qiudai.R.array.lots_slogan);
        array_advise = mContext.getResources().getStringArray(com.gartavo.qiudai.R.array.lots_advise);

    }

    public void setData(BoxGiftBean boxGiftBean) {
        // The index runs from 0 to length minus 1, so 5 entries give 0 to 4. The same index reads
        // the slogan array, so that array needs at least as many entries.
        int random = (int) (Math.random() * array_advise.length);
        tvLotsSlogan.setText(array_slogan[random]);
        tvLotsAdvise.setText(array_advise[random]);

        // Only a luck status of exactly 1 selects the lucky background; any other value, 0
        // included, gets the common one.
        if (boxGiftBean.getLuckStatus() == 1) {
            rela_one_lots.setBackgroundResource(com.gartavo.qiudai.R.drawable.lots_once_lucky);
        } else {
            rela_one_lots.setBackgroundResource(com.gartavo.qiudai.R.drawable.lots_once_common);
        }
        ivLotsLucky.setImageUrl(boxGiftBean.getGiftPic());
        tvLotsLuckyName.setText(boxGiftBean.getGiftTitle());
        // The price and the diamond string are joined with no separator, so a price of 520 is
        // followed directly by that text.
        tvLotsLuckyPrice.setText(boxGiftBean.getGiftPrice() + mContext.getString(com.gartavo.qiudai.R.string.msg_code_diamond));
        // Because setData ends by showing, it also reopens a dialog that was dismissed earlier.
        show();
    }

    public void setOnDialogClickListener(IDialogButtonClick click) {
        this.click = click;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismiss) {
        mAlertDialog.setOnDismissListener(onDismiss);
    }

    public void setCanceledOnTouchOutside(boolean isCanc) {

        mAlertDialog.setCanceledOnTouchOutside(isCanc);
    }

    public void setOnCancelLitener(DialogInterface.OnCancelListener onCancel) {
        mAlertDialog.setOnCancelListener(onCancel);
    }

    public void dismiss() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    public void show() {
        if (mAlertDialog != null) {
            mAlertDialog.show();
        }
    }

    @OnClick({R.id.iv_close, R.id.btn_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;

            case R.id.btn_retry:
                // Without a listener, retry does nothing; with one, the listener runs before the
                // dialog closes.
                if (click != null) {
                    click.OnDialogClick();
                    dismiss();
                }
                break;
        }
    }
}
