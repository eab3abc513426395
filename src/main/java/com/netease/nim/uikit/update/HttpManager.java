/*
 * Declares asynchronous GET, POST and file-download operations. Results come back through Callback
 * (text or error) or FileCallback (start, progress, saved file or error). Because the interface
 * extends Serializable, an implementation can be carried in a serializable container such as an
 * Intent extra.
 */
package com.netease.nim.uikit.update;

import java.io.File;
import java.io.Serializable;
import java.util.Map;

public interface HttpManager extends Serializable {
    void asyncGet(String url, Map<String, String> params, HttpManager.Callback callBack);

    void asyncPost(String url, Map<String, String> params, HttpManager.Callback callBack);

    void download(String url, String path, String fileName, HttpManager.FileCallback callback);

    public interface FileCallback {
        void onBefore();

        void onProgress(float progress, long total);

        void onError(String error);

        void onResponse(File file);
    }

    public interface Callback {
        void onResponse(String result);

        void onError(String error);
    }
}
