// Stand-in for NetEase's IM SDK: the result of a request, called on the main looper (see NimCloud).
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
