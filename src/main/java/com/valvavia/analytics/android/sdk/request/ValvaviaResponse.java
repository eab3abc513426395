/*
 * Immutable pair of a status code and body text, used as the payload type of PostRequest's
 * handler.
 */
package com.valvavia.analytics.android.sdk.request;

/**
 * The collector's answer: the HTTP status and the body.
 */
public class ValvaviaResponse {
    private final int code;
    private final String body;

    public ValvaviaResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public String getBody() {
        return body;
    }
}
