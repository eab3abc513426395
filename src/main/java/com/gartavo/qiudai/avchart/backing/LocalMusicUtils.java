/*
 * Queries the media store once on the calling thread and copies every music row, sorted by title,
 * into a local Music.
 */
package com.gartavo.qiudai.avchart.backing;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The music files on the device (the media store's music), as local background tracks.
 */
public class LocalMusicUtils {

    public static List<Music> getLocalMusic(Context context) {
        List<Music> musics = new ArrayList<>();
        String[] columns = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION};
        // IS_MUSIC != 0 leaves out ringtones, alarms and other non-music audio. try-with-resources
        // closes the cursor, and a null cursor is skipped, which gives an empty list.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE)) {
            while (cursor != null && cursor.moveToNext()) {
                // The indices follow the columns array: DATA, the file path, becomes fileUrl, and
                // DURATION is in ms.
                musics.add(new Music(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getInt(4)));
            }
        }
        return musics;
    }
}
