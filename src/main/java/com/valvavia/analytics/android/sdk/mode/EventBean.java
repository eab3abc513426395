/*
 * Holds one event: header fields plus two nested beans, properties and lib. Both nested beans are
 * created with the event, so their getters return non-null until a setter replaces them. No logic
 * runs here; values are stored and returned as given.
 */
package com.valvavia.analytics.android.sdk.mode;

/**
 * One recorded event: when, of what kind, by whom, in which session, with its properties.
 */
public class EventBean {
    /**
     * 0 until set, as is sessionId.
     */
    private int _track_id;
    private long time;
    private String type;
    private String distinct_id;
    private String event;
    /**
     * An int here, while ValvaviaDataAPI stamps its V2 records with a UUID string, so the two ids
     * are different kinds.
     */
    private int sessionId;
    private String loginId;
    private AppStartBean properties = new AppStartBean();
    private LibBean lib = new LibBean();

    public int get_track_id() {
        return _track_id;
    }

    public void set_track_id(int _track_id) {
        this._track_id = _track_id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDistinct_id() {
        return distinct_id;
    }

    public void setDistinct_id(String distinct_id) {
        this.distinct_id = distinct_id;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public AppStartBean getProperties() {
        return properties;
    }

    public void setProperties(AppStartBean properties) {
        // Replaces the object outright; edits made earlier through getProperties stay on the old
        // instance.
        this.properties = properties;
    }

    public LibBean getLib() {
        return lib;
    }

    /**
     * The same holds for lib: a replaced LibBean does not carry over earlier edits.
     */
    public void setLib(LibBean lib) {
        this.lib = lib;
    }
}
