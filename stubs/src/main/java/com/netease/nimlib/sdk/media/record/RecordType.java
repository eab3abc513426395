// Stand-in for NetEase's IM SDK: the formats AudioRecorder writes.
package com.netease.nimlib.sdk.media.record;

public enum RecordType {
    AMR(".amr", new byte[]{'#', '!', 'A', 'M', 'R', '\n'}),
    /** an ADTS header: AAC LC, 16 kHz, mono */
    AAC(".aac", new byte[]{(byte) 0xFF, (byte) 0xF1, 0x60, 0x40, 0x00, (byte) 0xFF, (byte) 0xFC});

    private final String fileSuffix;
    final byte[] header;

    RecordType(String fileSuffix, byte[] header) {
        this.fileSuffix = fileSuffix;
        this.header = header;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }
}
