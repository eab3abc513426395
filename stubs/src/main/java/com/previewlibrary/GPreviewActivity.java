// Stand-in for ZoomPreviewPicture (com.previewlibrary): the preview screen: the pictures in a ViewPager, one
// BasePhotoFragment (or the app's subclass) each, with "current/total" above them for IndicatorType.Number; a tap on a
// picture closes it.
package com.previewlibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.view.BasePhotoFragment;

import java.util.ArrayList;

public class GPreviewActivity extends FragmentActivity {
    static final String KEY_ITEMS = "imagePaths";
    static final String KEY_INDEX = "position";
    static final String KEY_FRAGMENT = "className";
    static final String KEY_TYPE = "type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<IThumbViewInfo> items = getIntent().getParcelableArrayListExtra(KEY_ITEMS);
        final int total = items == null ? 0 : items.size();
        final String fragmentClass = getIntent().getStringExtra(KEY_FRAGMENT);
        // The pictures open in place, with no zoom from the thumbnail's getBounds and no drag-down
        // to close, unlike the library, whose preview screen animates from the thumbnail and can
        // be dragged away.
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        root.addView(pager);
        final TextView number = new TextView(this);
        number.setTextColor(Color.WHITE);
        root.addView(number, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        number.setVisibility(getIntent().getSerializableExtra(KEY_TYPE) == GPreviewBuilder.IndicatorType.Number
                ? View.VISIBLE : View.GONE);
        setContentView(root);

        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                BasePhotoFragment page;
                try {
                    page = fragmentClass == null ? new BasePhotoFragment()
                            : (BasePhotoFragment) Class.forName(fragmentClass).newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create " + fragmentClass, e);
                }
                Bundle args = new Bundle();
                args.putParcelable(BasePhotoFragment.KEY_ITEM, items.get(position));
                page.setArguments(args);
                return page;
            }

            @Override
            public int getCount() {
                return total;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                number.setText((position + 1) + "/" + total);
            }
        });
        int index = Math.max(0, Math.min(getIntent().getIntExtra(KEY_INDEX, 0), total - 1));
        pager.setCurrentItem(index, false);
        number.setText((index + 1) + "/" + total);
    }

    @Override
    protected void onDestroy() {
        // Unlike the library's preview screen, which asks the loader to clearMemory when it is
        // destroyed, this stub never calls clearMemory.
        super.onDestroy();
        if (isFinishing()) {
            GPreviewBuilder.videoClickListener = null;
        }
    }
}
