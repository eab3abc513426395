/*
 * Settings row showing an icon, a title, a level, a subtitle and an on/off switch image, set up
 * from XML attributes. The switch does not change itself when tapped: it passes the opposite of
 * its current state to the listener, and the row changes only when the caller calls setChecked.
 * This lets the caller confirm the change, for example with the server, before the switch flips.
 */
package com.gartavo.qiudai.module.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartavo.qiudai.R;

public class PrivilegeItemView extends FrameLayout {
    /**
     * Starts off and changes only through the privilege_checked attribute or setChecked.
     */
    private boolean isChecked = false;
    private ImageView ivIcon;
    private ImageView ivSwitch;
    private TextView tvTitle;

    private TextView tvLevel;
    private TextView tvSubTitle;
    private OnVClickListener vClickListener;

    public void setvClickListener(OnVClickListener vClickListener) {
        this.vClickListener = vClickListener;
    }

    public PrivilegeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_privilege, this);
        ivIcon = findViewById(com.solbevex.nuanting.R.id.ivIcon);
        ivSwitch = findViewById(com.solbevex.nuanting.R.id.ivSwitch);
        tvTitle = findViewById(com.solbevex.nuanting.R.id.tvTitle);
        tvLevel = findViewById(com.solbevex.nuanting.R.id.tvLevel);
        tvSubTitle = findViewById(R.id.tvSubTitle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PrivilegeItemView);
        if (typedArray.hasValue(R.styleable.PrivilegeItemView_privilege_icon)) {
            Drawable icon = typedArray.getDrawable(R.styleable.PrivilegeItemView_privilege_icon);
            ivIcon.setImageDrawable(icon);
        }

        // The image is set after this block, so a row without the attribute still shows the closed
        // switch.
        if (typedArray.hasValue(R.styleable.PrivilegeItemView_privilege_checked)) {
            isChecked = typedArray.getBoolean(R.styleable.PrivilegeItemView_privilege_checked, false);
        }
        ivSwitch.setImageResource(isChecked ? R.mipmap.icon_switch_open_msg : R.mipmap.icon_switch_close_msg);

        if (typedArray.hasValue(R.styleable.PrivilegeItemView_privilege_title)) {
            String title = typedArray.getString(R.styleable.PrivilegeItemView_privilege_title);
            tvTitle.setText(title);
        }

        if (typedArray.hasValue(R.styleable.PrivilegeItemView_privilege_level)) {
            String level = typedArray.getString(R.styleable.PrivilegeItemView_privilege_level);
            tvLevel.setText(level);
        }

        if (typedArray.hasValue(R.styleable.PrivilegeItemView_privilege_sub_title)) {
            String subTitle = typedArray.getString(R.styleable.PrivilegeItemView_privilege_sub_title);
            tvSubTitle.setText(subTitle);
        }

        typedArray.recycle();

        // Tapping reports the requested state, for example false while the switch is on, and does
        // nothing when no listener is set.
        ivSwitch.setOnClickListener(v -> {
            if (vClickListener != null)
                vClickListener.onClick(!isChecked);
        });
    }

    /**
     * The only way to flip the switch after inflation; the flag and the image are updated together
     * so the next tap reports the right opposite.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
        ivSwitch.setImageResource(isChecked ? R.mipmap.icon_switch_open_msg : R.mipmap.icon_switch_close_msg);
    }

    public interface OnVClickListener {
        void onClick(boolean isChecked);
    }
}
