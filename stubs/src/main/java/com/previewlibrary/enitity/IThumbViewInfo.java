// Stand-in for ZoomPreviewPicture (com.previewlibrary): one picture (or video cover) to preview.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    /** Where the thumbnail sits on screen (may be null). */
    Rect getBounds();

    /** Null or empty for a plain picture. */
    String getVideoUrl();
}
