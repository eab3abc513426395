/*
 * Shows a confirmation dialog with the same head picture in a before image and an after image,
 * next to an animated GIF, and passes taps on the submit text to a listener the caller supplies.
 * The caller should call setData before the dialog is first shown, because onCreate reads
 * mHeadIcon once when it binds the views. The confirm listener is read at each tap, so it can be
 * set at any time.
 */
package com.gartavo.qiudai.wallet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

import java.util.HashMap;

public class EditHeadPicConfirmDialog extends Dialog{
    /**
     * Layout set as content in onCreate. The two shorter constructors delegate with -1 and then
     * assign the default confirm layout here.
     */
    private int resourceId;
    private Context context;
    private HashMap<Integer, View.OnClickListener> mViewListener = new HashMap<Integer, View.OnClickListener>();
    private RoundedImageView iv_before;
    private RoundedImageView iv_after;
    private ImageView iv_long;
    private TextView tv_submit;
    private View.OnClickListener positiveBtnListener;
    private String mHeadIcon;

    /**定义构造方法*/
    public EditHeadPicConfirmDialog(Context context ,int resourceId, int style) {
        super(context, style);
        this.context = context;
        if (-1 != resourceId) {
            setContentView(resourceId);
            this.resourceId = resourceId;
        }
    }

    public EditHeadPicConfirmDialog(Context context, int style) {
        this(context, -1, style);
        this.resourceId = R.layout.dialog_edit_head_pic_cofirm;
    }

    public EditHeadPicConfirmDialog(Context context) {
        this(context, R.style.dialog_default_style);
        this.resourceId = R.layout.dialog_edit_head_pic_cofirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the content again on each creation, so the views looked up below always come from
        // resourceId.
        setContentView(resourceId);
        try {
            ViewGroup layout = (ViewGroup) findViewById(R.id.easy_alert_dialog_layout);

            iv_before = (RoundedImageView) findViewById(R.id.iv_before);
            iv_after = (RoundedImageView) findViewById(R.id.iv_after);
            iv_long = (ImageView) findViewById(R.id.iv_long);
            tv_submit= (TextView) findViewById(R.id.tv_submit);
            // The listener is read when the tap happens, so setting it after show still takes
            // effect. If none is set, taps do nothing.
            tv_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (positiveBtnListener != null) {
                        positiveBtnListener.onClick(view);
                    }
                }
            });
            iv_before.setImageUrl(mHeadIcon);
            iv_after.setImageUrl(mHeadIcon);
            // Loads the drawable as an animated GIF through the application context from
            // DemoCache, not the dialog's context.
            Glide.with(DemoCache.getContext())
                    .asGif()
                    .load(R.drawable.icon_userlevel_long)
                    .into(iv_long);

        } catch (Exception e) {
            // Any failure while binding, such as a missing id or a failed cast, is only printed.
            // The dialog then shows with whatever was bound before the failure.
            e.printStackTrace();
        }
    }

public void setConfirmButtomListener(View.OnClickListener listener) {
    this.positiveBtnListener=listener;
}
public void setData(String headIcon){
    this.mHeadIcon=headIcon;
}
}
