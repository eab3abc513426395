/*
 * Callback pair through which each request reports either its result or its exception.
 */
package com.valvavia.analytics.android.sdk.request;

/**
 * Told the outcome of a request, on the sending thread.
 */
public interface HttpResponseHandler<T> {

    void onResponse(T response);

    void onFailure(Exception e);
}
