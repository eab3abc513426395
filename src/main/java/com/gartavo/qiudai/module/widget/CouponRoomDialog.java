/*
 * Shows a transparent, dimmed dialog with no title, holding a close icon and a room list that a
 * MoreAdapter renders with CouponRoomViewHolder.
 */
package com.gartavo.qiudai.module.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.werb.library.MoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class CouponRoomDialog extends Dialog {

    private ImageView ivClose;
    private RecyclerView rvRooms;
    private MoreAdapter mAdapter;

    public CouponRoomDialog(@NonNull Context context) {
        super(context);
        // Window setup runs in the constructor because requestWindowFeature must come before
        // onCreate calls setContentView.
        setDialogTheme();
    }

    private void setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon_room);

        ivClose = findViewById(com.solbevex.nuanting.R.id.iv_close);
        rvRooms = findViewById(R.id.rv_rooms);

        ivClose.setOnClickListener(view -> dismiss());

        mAdapter = new MoreAdapter();
        mAdapter.register(CouponRoomViewHolder.class, null, null);
        mAdapter.attachTo(rvRooms);

        // The list holds two empty strings, so two rows are bound and each holder receives an
        // empty string as its item.
        List data = new ArrayList();
        data.add("");
        data.add("");
        mAdapter.loadData(data);
    }
}
