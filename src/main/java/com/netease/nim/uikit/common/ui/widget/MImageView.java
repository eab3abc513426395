/*
 * An ImageView that loads remote images into itself through the Universal Image Loader singleton.
 * Each setImageUrl overload turns the given URL into a loading URL with StaticData.formatImageUrl,
 * initialises the loader with the default configuration if nothing has yet, builds display options
 * from the cache and loading flags, and hands the URL and this view to displayImage. The flag
 * setters only affect loads started after they are called, because their values are read while the
 * options are built. loadImage instead fetches a raw URL and sets the finished bitmap directly.
 */
package com.netease.nim.uikit.common.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.util.StaticData;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 图片加载类
 */
public class MImageView extends ImageView {
	// 原链接
	private String originalUrl;
	// 合成链接
	private String url;
	/**
	 * Reassigned from ImageLoader.getInstance() on every load call rather than once in a
	 * constructor.
	 */
	protected ImageLoader imageLoader;
	// 是否加载
	private boolean isDownload;
	// 是否缓存内存
	private boolean isCacheInMemory = true;
	// 是否缓存磁盘
	private boolean isCacheOnDisk = true;
	// 加载显示等待
	private boolean isShowLoading;
	// 压缩图片使用的参数
	private String methord;
	private String arg;
	private int imageWidth;
	private int imageHeight;
	// 是否默认加载
	private boolean loadDefault;

	public MImageView(Context context) {
		super(context);
	}

	public MImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Stores methord before delegating, so it is set even when the URL is empty and no load
	 * happens.
	 */
	public void setImageUrl(String originalUrl, String methord) {
		this.methord = methord;
		setImageUrl(originalUrl);
	}

	public void setImageUrl(String originalUrl) {
		// An empty or null URL returns before any field changes, so the previous image, url and
		// originalUrl stay as they were.
		if (TextUtils.isEmpty(originalUrl)) {
			return;
		}

		this.originalUrl = originalUrl;
		// The formatted URL is what gets loaded and what getUrl returns; getOriginalUrl returns
		// the input.
		url = StaticData.formatImageUrl(originalUrl);

		imageLoader = ImageLoader.getInstance();

		// Initialises the global loader only when no other code has done so, so a configuration
		// set up elsewhere is kept.
		if (!imageLoader.isInited()) {
			imageLoader.init(ImageLoaderConfiguration.createDefault(getContext()));
		}

		DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
		// Without this flag, no placeholder is set while loading; the failure image is always set.
		if (isShowLoading) {
			optionsBuilder.showImageOnLoading(R.mipmap.ic_default);
		}
		optionsBuilder.showImageOnFail(R.mipmap.nim_avatar_default_circle);
		// Read at call time, so setCacheInMemory or setCacheOnDisk must come before setImageUrl to
		// affect this load.
		optionsBuilder.cacheInMemory(isCacheInMemory);
		optionsBuilder.cacheOnDisk(isCacheOnDisk);
		optionsBuilder.considerExifParams(true);
		// RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, so transparent areas do not
		// stay transparent.
		optionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
		// IN_SAMPLE_INT lets the decoder shrink large images by an integer factor toward the
		// view's size to save memory.
		optionsBuilder.imageScaleType(ImageScaleType.IN_SAMPLE_INT);
		DisplayImageOptions options = optionsBuilder.build();
	
		imageLoader.displayImage(url, this, options);
	}

	public void setImageUrl(String originalUrl, int failedImageId) {
		if (TextUtils.isEmpty(originalUrl)) {
			return;
		}

		this.originalUrl = originalUrl;
		url = StaticData.formatImageUrl(originalUrl);

		imageLoader = ImageLoader.getInstance();

		if (!imageLoader.isInited()) {
			imageLoader.init(ImageLoaderConfiguration.createDefault(getContext()));
		}

		DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
		if (isShowLoading) {
			optionsBuilder.showImageOnLoading(R.mipmap.ic_default);
		}
		// Same steps as the single-argument overload, except that failedImageId replaces the fixed
		// failure image.
		optionsBuilder.showImageOnFail(failedImageId);
		optionsBuilder.cacheInMemory(isCacheInMemory);
		optionsBuilder.cacheOnDisk(isCacheOnDisk);
		optionsBuilder.considerExifParams(true);
		optionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
		optionsBuilder.imageScaleType(ImageScaleType.IN_SAMPLE_INT);
		DisplayImageOptions options = optionsBuilder.build();
	
		imageLoader.displayImage(url, this, options);
	}

	public void setImageUrl(String originalUrl, boolean isDefault) {
		if (TextUtils.isEmpty(originalUrl)) {
			return;
		}

		this.originalUrl = originalUrl;
		url = StaticData.formatImageUrl(originalUrl);

		imageLoader = ImageLoader.getInstance();

		if (!imageLoader.isInited()) {
			imageLoader.init(ImageLoaderConfiguration.createDefault(getContext()));
		}

		// This overload ignores isShowLoading and always shows the same avatar image while loading
		// and on failure.
		DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
		optionsBuilder.showImageOnLoading(R.mipmap.nim_avatar_default);
		optionsBuilder.showImageOnFail(R.mipmap.nim_avatar_default);
		optionsBuilder.cacheInMemory(isCacheInMemory);
		optionsBuilder.cacheOnDisk(isCacheOnDisk);
		optionsBuilder.considerExifParams(true);
		optionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
		optionsBuilder.imageScaleType(ImageScaleType.IN_SAMPLE_INT);
		DisplayImageOptions options = optionsBuilder.build();
	
		imageLoader.displayImage(url, this, options);
	}

	public String getUrl() {
		return url;
	}

	public String getOriginalUrl() {
		return originalUrl;
	}
	

	/**
	 * Uses the URL as given, without formatting, and leaves url and originalUrl unchanged, so
	 * getUrl still reports the previous setImageUrl call.
	 */
	public void loadImage(String url) {
		if (TextUtils.isEmpty(url)) {
			return;
		}

		imageLoader = ImageLoader.getInstance();

		if (!imageLoader.isInited()) {
			imageLoader.init(ImageLoaderConfiguration.createDefault(getContext()));
		}

		// Bypasses displayImage, so no placeholder, failure image or cache flags from this view
		// apply; the bitmap is set only when loading succeeds, and on failure the view keeps its
		// current image.
		imageLoader.loadImage(url, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
				setImageBitmap(bitmap);
			}

		});
	}

	public boolean isDownload() {
		return isDownload;
	}

	public void setDownload(boolean isDownload) {
		this.isDownload = isDownload;
	}

	public boolean isCacheInMemory() {
		return isCacheInMemory;
	}

	public void setCacheInMemory(boolean isCacheInMemory) {
		this.isCacheInMemory = isCacheInMemory;
	}

	public boolean isCacheOnDisk() {
		return isCacheOnDisk;
	}

	public void setCacheOnDisk(boolean isCacheOnDisk) {
		this.isCacheOnDisk = isCacheOnDisk;
	}

	public boolean isShowLoading() {
		return isShowLoading;
	}

	public void setShowLoading(boolean isShowLoading) {
		this.isShowLoading = isShowLoading;
	}

	public int getImageWidth() {
		return imageWidth;
	}

	public void setImageWidth(int imageWidth) {
		this.imageWidth = imageWidth;
	}

	public int getImageHeight() {
		return imageHeight;
	}

	public void setImageHeight(int imageHeight) {
		this.imageHeight = imageHeight;
	}

	public String getMethord() {
		return methord;
	}

	public void setMethord(String methord) {
		this.methord = methord;
	}

	public boolean isLoadDefault() {
		return loadDefault;
	}

	public void setLoadDefault(boolean loadDefault) {
		this.loadDefault = loadDefault;
	}
}
