// Stand-in for SVGAPlayer (com.opensource.svgaplayer): "parses" an SVGA file from the assets or a URL. The renderer is
// not copied: nothing is read, and the completion gets an empty animation on the main thread, so that the code run
// on completion (and after the animation) still runs.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        complete(callback);
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        complete(callback);
    }

    /**
     * onError is never called in this stub, and the name, URL and context are ignored.
     */
    private static void complete(final ParseCompletion callback) {
        MAIN.post(() -> callback.onComplete(new SVGAVideoEntity()));
    }
}
