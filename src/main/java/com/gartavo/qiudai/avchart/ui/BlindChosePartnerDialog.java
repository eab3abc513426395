/*
 * Shows a chosen partner's index, avatar and nickname in a dialog with a confirm button. setData
 * must be called before the dialog is first created, because onCreate copies the stored values
 * into the views only once. The confirm handler reads positiveBtnListener at click time, so the
 * listener can be set before or after the dialog is shown.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

import java.util.HashMap;

public class BlindChosePartnerDialog extends Dialog {
    private int resourceId;
    private Button confirm;
    private TextView tv_index, name;
    private RoundedImageView headPic;
    private View.OnClickListener positiveBtnListener;
    private Context context;
    private HashMap<Integer, View.OnClickListener> mViewListener = new HashMap<>();

    private int mIndex;
    private String mHeadIcon;
    private String mNickName;

    public BlindChosePartnerDialog(Context context, int res, int defaultTheme) {
        super(context, defaultTheme);
        this.context = context;
        // A value of -1 skips setting the content view here, and the layout is applied later in
        // onCreate.
        if (-1 != res) {
            setContentView(res);
            this.resourceId = res;
        }
    }

    public BlindChosePartnerDialog(Context context, int res) {
        // The second argument is used as the theme; passing -1 as the layout defers the content
        // view to onCreate.
        this(context, -1, res);
        resourceId = R.layout.dialog_chose_partner_layout;
    }

    public BlindChosePartnerDialog(Context context) {
        this(context, R.style.dialog_default_style);
        resourceId = R.layout.dialog_chose_partner_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception while finding or filling views is caught and printed, which can leave the
        // dialog only partly filled.
        setContentView(resourceId);
        try {
            ViewGroup dialog = (ViewGroup) findViewById(R.id.easy_alert_dialog_layout);
            confirm = (Button) findViewById(R.id.btn_ok);
            tv_index = (TextView) findViewById(R.id.tv_index);
            headPic = (RoundedImageView) findViewById(R.id.iv_head);
            // This id is looked up through a different R class than the other views.
            name = (TextView) findViewById(com.solbevex.nuanting.R.id.tv_name);
            confirm.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != positiveBtnListener)
                        positiveBtnListener.onClick(v);

                }
            });
            // Shows the index followed by a suffix from a string resource, so index 3 is shown as
            // "3" plus that suffix.
            tv_index.setText(mIndex + DemoCache.getContext().getString(R.string.msg_code_chat_hao));
            headPic.setImageUrl(mHeadIcon);
            name.setText(mNickName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setConfirmButtomListener(View.OnClickListener l) {
        this.positiveBtnListener = l;
    }

    /**
     * Only stores the values; views that are already shown are not refreshed.
     */
    public void setData(int index, String headIcon, String nickName) {
        this.mIndex = index;
        this.mHeadIcon = headIcon;
        this.mNickName = nickName;
    }
}
