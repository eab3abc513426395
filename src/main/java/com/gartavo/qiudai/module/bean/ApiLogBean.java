/*
 * Plain holder for one logged API call, grouping caller context, request details, the response and
 * two separate message fields. It has only the default constructor and no logic, so a record is
 * built field by field, and anything not set stays null, or 0 for responseCode.
 */
package com.gartavo.qiudai.module.bean;

public class ApiLogBean {
    private String uid;
    private String roomId;
    private String version;
    private String appChannel;
    private String method;
    private String url;
    private String contentType;
    /**
     * body holds the request text and responseBody holds the reply; both are stored exactly as
     * given.
     */
    private String body;
    /**
     * responseCode is an int, so an unset code reads as 0 rather than null.
     */
    private int responseCode;
    /**
     * tookMs is a String, not a number, so sorting or summing timings needs parsing first.
     */
    private String tookMs;
    private String responseBody;
    /**
     * exceptionMsg and errorMsg are kept apart, and nothing here fills one from the other.
     */
    private String exceptionMsg;
    private String errorMsg;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getTookMs() {
        return tookMs;
    }

    public void setTookMs(String tookMs) {
        this.tookMs = tookMs;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public String getExceptionMsg() {
        return exceptionMsg;
    }

    public void setExceptionMsg(String exceptionMsg) {
        this.exceptionMsg = exceptionMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
