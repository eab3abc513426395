// Stand-in for ZoomPreviewPicture (com.previewlibrary): holds the image loader the preview screen displays with.
package com.previewlibrary;

import com.previewlibrary.loader.IZoomMediaLoader;

public class ZoomMediaLoader {
    private static final ZoomMediaLoader INSTANCE = new ZoomMediaLoader();
    private IZoomMediaLoader loader;

    public static ZoomMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IZoomMediaLoader loader) {
        this.loader = loader;
    }

    /** Null until init: the preview then shows no pictures. */
    public IZoomMediaLoader getLoader() {
        return loader;
    }
}
