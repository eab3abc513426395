// Stand-in for NetEase's IM SDK: an observer of the stand-in's events (see NimCloud).
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
