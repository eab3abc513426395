// Stand-in for NetEase's IM SDK: a pending result whose callback can be called off.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
