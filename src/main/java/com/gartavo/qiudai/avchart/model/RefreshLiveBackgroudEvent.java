/*
 * Carries an id and name set once in the constructor; since there are no setters, receivers cannot
 * change a posted event's values.
 */
package com.gartavo.qiudai.avchart.model;

public class RefreshLiveBackgroudEvent {
    private int id;
    private String name;

    public RefreshLiveBackgroudEvent(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
