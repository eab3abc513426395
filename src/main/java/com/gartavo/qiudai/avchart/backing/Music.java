/*
 * Holds one track for the music lists and is Serializable, so it can travel in an Intent or a
 * Bundle. The no-argument constructor and the setters fill server tracks, which leave local false.
 * LocalMusicUtils uses the package-private constructor, which sets local to true. pIndex and
 * playing are view state, set by whatever shows the list.
 */
package com.gartavo.qiudai.avchart.backing;

import java.io.Serializable;

/**
 * A background music track: the server's (played from fileUrl through the server) or a local file.
 */
public class Music implements Serializable {
    private String id;
    private String name;
    private String author;
    private String fileUrl;
    private int duration;
    /**
     * Set only by the local constructor; no setter changes it.
     */
    private boolean local;
    private int pIndex;
    private boolean playing;

    /** A server's track, as the music list's records give it. */
    public Music() {
    }

    /** A local track (a file of the device's music). */
    Music(String id, String name, String author, String fileUrl, int duration) {
        this.id = id;
        this.name = name;
        this.author = author;
        // For a local track, this is the file path from the media store.
        this.fileUrl = fileUrl;
        this.duration = duration;
        this.local = true;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    /** The track's length in ms. */
    public int getDuration() {
        return duration;
    }

    public boolean isLocal() {
        return local;
    }

    /** The track's place in the list it is shown in. */
    public int getpIndex() {
        return pIndex;
    }

    public void setpIndex(int pIndex) {
        this.pIndex = pIndex;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
