/*
 * Shows a prize pop-up: a caption above a grid of won prizes, which closes itself three seconds
 * after show() unless it is dismissed first. The constructor stores a raw list of maps and the
 * text. onCreate turns each map into an ActsAwardBean and hands the list to a MoreAdapter that
 * renders them with ActsAwardViewHolder. One Handler is shared by show() and dismiss(), which
 * schedule and cancel the timed close.
 */
package com.gartavo.qiudai.module.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.bean.ActsAwardBean;
import com.werb.library.MoreAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActsAwardDialog extends AppCompatDialog {

    private ImageView ivClose;
    private TextView tvContent;
    private RecyclerView rvAward;
    private MoreAdapter mAdapter;
    private String awardTxt;

    private Handler handler = new Handler();
    /**
     * Each element is expected to be a HashMap with optional keys number (an Integer), img and
     * name (Strings); onCreate casts them without checks.
     */
    private ArrayList prizeList;

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public ActsAwardDialog(@NonNull Context context, ArrayList prize, String awardTxt) {
        super(context);
        // Called in the constructor because window features must be requested before content is
        // set, and onCreate sets the content later.
        setDialogTheme();
        this.prizeList = prize;
        this.awardTxt = awardTxt;
    }

    private void setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_acts_award);

        rvAward = findViewById(R.id.rvAward);
        tvContent = findViewById(com.solbevex.nuanting.R.id.tvContent);

        ivClose = findViewById(R.id.ivClose);
        ivClose.setOnClickListener(v -> {
            dismiss();
        });

        tvContent.setText(awardTxt);

        // The column count is the prize count capped at four: 2 prizes give 2 columns, and 6
        // prizes give 4 columns over two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), prizeList.size() < 4 ? prizeList.size() : 4);
        rvAward.setLayoutManager(gridLayoutManager);
        mAdapter = new MoreAdapter();
        mAdapter.register(ActsAwardViewHolder.class, null, null);
        mAdapter.attachTo(rvAward);

        List<ActsAwardBean> beanList = new ArrayList<>();
        for (int i = 0; i < prizeList.size(); i++) {
            HashMap<String, Object> map = ((HashMap) prizeList.get(i));
            // A missing key falls back to 0 for number or to an empty string for img and name.
            int number = map.containsKey("number") ? ((int) map.get("number")) : 0;
            String img = map.containsKey("img") ? ((String) map.get("img")) : "";
            String name = map.containsKey("name") ? ((String) map.get("name")) : "";

            // The last argument is true only when more than one prize is shown.
            ActsAwardBean bean = new ActsAwardBean(number, img, name, prizeList.size() > 1 ? true : false);
            beanList.add(bean);
        }
        mAdapter.removeAllData();
        mAdapter.loadData(beanList);
    }

    public void show() {
        super.show();
        // Schedules dismiss() 3000 ms later on the Handler's thread.
        handler.postDelayed(runnable, 3000);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removing the callback stops a pending timer from calling dismiss() again after a manual
        // close.
        handler.removeCallbacks(runnable);
    }
}
