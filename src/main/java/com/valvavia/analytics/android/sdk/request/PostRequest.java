/*
 * Holds one record with the handler that hears its outcome; isJson decides from the first
 * character how getUrl and getBody split the record between the address and the body.
 */
package com.valvavia.analytics.android.sdk.request;

import com.valvavia.analytics.android.sdk.net.RequestClient;

/**
 * One record for the collector. A query record ("&mq=...&data=...", from the build methods of
 * RequestClient) goes after the collector's address; a JSON record is the body.
 */
public class PostRequest {
    private final String data;
    private final HttpResponseHandler<ValvaviaResponse> handler;

    public PostRequest(String data, HttpResponseHandler<ValvaviaResponse> handler) {
        this.data = data;
        this.handler = handler;
    }

    public boolean isJson() {
        // A record that starts with "{" counts as JSON; a null record throws NullPointerException
        // here and so in getUrl and getBody.
        return data.startsWith("{");
    }

    public String getUrl() {
        // A query record such as "&mq=a&data=b" is appended to the address as it is, and getBody
        // then gives an empty body.
        return isJson() ? RequestClient.getIp() : RequestClient.getIp() + data;
    }

    public String getBody() {
        return isJson() ? data : "";
    }

    public HttpResponseHandler<ValvaviaResponse> getHandler() {
        return handler;
    }
}
