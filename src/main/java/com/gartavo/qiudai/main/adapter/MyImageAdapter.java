/*
 * Feeds a ViewPager one ImageView per URL, building a new view each time a page is created and
 * removing it again when the pager drops that page. The view itself serves as the page key, which
 * is why isViewFromObject compares by identity. URLs go to Glide as given, without formatImageUrl.
 */
package com.gartavo.qiudai.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * PhotoViewActivity's pages: one full-screen picture per image URL.
 */
public class MyImageAdapter extends PagerAdapter {
    private final List<String> mUrls;
    private final Context mContext;

    public MyImageAdapter(List<String> urls, Context context) {
        this.mUrls = urls;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(mContext).load(mUrls.get(position)).into(image);
        // The page view must be added to the container here; the pager keeps only the returned key
        // and would otherwise show nothing.
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }
}
