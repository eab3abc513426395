/*
 * One method gets both outcomes, so callers branch on success.
 */
package com.netease.nim.uikit.api.model;

/**
 * The answer of an asynchronous UI kit call: whether it worked, its result and the SDK's code.
 */
public interface SimpleCallback<T> {
    void onResult(boolean success, T result, int code);
}
