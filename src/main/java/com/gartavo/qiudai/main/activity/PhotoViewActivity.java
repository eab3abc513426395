/*
 * Shows a set of image URLs full screen in a swipeable pager and keeps a "current / total" counter
 * in step with the selected page. onCreate sets the layout, makes the status bar translucent and
 * finds the views, then reads a start index, an array of picture paths and a user id from the
 * intent. Each path passes through StaticData.formatImageUrl before reaching the adapter. Every
 * page change updates the counter and sends an analytics event carrying the user id.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.adapter.MyImageAdapter;
import com.gartavo.qiudai.widget.PhotoViewPager;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.util.StaticData;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.valvavia.analytics.android.sdk.ValvaviaDataAPI;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends UI implements View.OnClickListener {
    public static final String TAG = PhotoViewActivity.class.getSimpleName();
    private PhotoViewPager mViewPager;
    private TextView mTvSaveImage;
    private TextView mTvImageCount;
    private MyImageAdapter adapter;
    private int currentPosition;
    private List<String> urls;
    private String mGodUid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        QMUIStatusBarHelper.translucent(this);
        initView();
        initData();
    }

    private void initView() {
        mViewPager = findViewById(com.solbevex.nuanting.R.id.viewPager);
        mTvImageCount = findViewById(R.id.tv_image_count);
    }

    private void initData() {
        Intent intent = getIntent();
        currentPosition = intent.getIntExtra("currentPosition", 0);
        String[] pics = intent.getStringArrayExtra("picList");
        mGodUid = intent.getStringExtra("uid");
        urls = new ArrayList<>();
        // A missing array leaves the list empty, so the counter then reads "1/0".
        if (pics != null) for (String pic : pics) urls.add(StaticData.formatImageUrl(pic));
        adapter = new MyImageAdapter(urls, this);
        mViewPager.setAdapter(adapter);
        // false jumps straight to the start page without a scroll animation. The page listener is
        // added only afterwards, so the first label is set by hand on the next line.
        mViewPager.setCurrentItem(currentPosition, false);
        // Java evaluates left to right, so currentPosition + 1 is summed before the string join:
        // index 2 of 5 shows "3/5".
        mTvImageCount.setText(currentPosition + 1 + "/" + urls.size());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
                mTvImageCount.setText((currentPosition + 1) + "/" + urls.size());
                ValvaviaDataAPI.sharedInstance().onEvent(PhotoViewActivity.this, null, "主播主页", "search", "全屏滑动查看主播照片", mGodUid);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
