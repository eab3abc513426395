// Stand-in for ZoomPreviewPicture (com.previewlibrary): told to play the video of a previewed item.
package com.previewlibrary.loader;

public interface VideoClickListener {
    void onPlayerVideo(String url);
}
