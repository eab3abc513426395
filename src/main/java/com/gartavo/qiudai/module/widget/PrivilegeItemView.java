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

/**
 * Privilege row with icon, titles, level and an on/off switch image.
 */
public class PrivilegeItemView extends FrameLayout {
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
        // Styleable indices: 0 level, 1 subtitle, 2 icon, 3 checked, 4 title; they must match the
        // declared attribute order.
        if (typedArray.hasValue(2)) {
            Drawable icon = typedArray.getDrawable(2);
            ivIcon.setImageDrawable(icon);
        }

        if (typedArray.hasValue(3)) {
            isChecked = typedArray.getBoolean(3, false);
        }
        ivSwitch.setImageResource(isChecked ? R.mipmap.icon_switch_open_msg : R.mipmap.icon_switch_close_msg);

        if (typedArray.hasValue(4)) {
            String title = typedArray.getString(4);
            tvTitle.setText(title);
        }

        if (typedArray.hasValue(0)) {
            String level = typedArray.getString(0);
            tvLevel.setText(level);
        }

        if (typedArray.hasValue(1)) {
            String subTitle = typedArray.getString(1);
            tvSubTitle.setText(subTitle);
        }

        typedArray.recycle();

        // A switch tap only reports the requested new state; the image changes when the caller
        // calls setChecked.
        ivSwitch.setOnClickListener(v -> {
            if (vClickListener != null)
                vClickListener.onClick(!isChecked);
        });
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
        ivSwitch.setImageResource(isChecked ? R.mipmap.icon_switch_open_msg : R.mipmap.icon_switch_close_msg);
    }

    public interface OnVClickListener {
        void onClick(boolean isChecked);
    }
}
