/*
 * Holds one page of music tracks as a list of Music records, which is read and replaced whole
 * through the getter and the setter.
 */
package com.gartavo.qiudai.avchart.backing;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the server's background music tracks.
 */
public class MusicBean implements Serializable {
    private List<Music> records;

    public List<Music> getRecords() {
        return records;
    }

    public void setRecords(List<Music> records) {
        this.records = records;
    }
}
