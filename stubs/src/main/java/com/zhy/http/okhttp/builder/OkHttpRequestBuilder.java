// Stand-in for zhy's okhttputils (OkHttpRequestBuilder): what GetBuilder and PostFormBuilder share, the
// url, headers and params of one request.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {

    protected String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> params = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addHeader(String key, String value) {
        headers.put(key, value == null ? "" : value);
        return (T) this;
    }

    /** A null value is sent as an empty one, as the form and query encoders take no nulls. */
    @SuppressWarnings("unchecked")
    public T addParams(String key, String value) {
        params.put(key, value == null ? "" : value);
        return (T) this;
    }

    public abstract RequestCall build();
}
